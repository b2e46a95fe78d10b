package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType

open class EmailComposer {

    /**
     * Opens a new e-mail to the address in the user's mail app. Without one, posts
     * NoEmailAppFound with "noEmailApp", as the web view does.
     */
    open fun emailOpenInDefault(activity: Activity, email: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.type = "message/rfc822"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.logMessage("TimberOut", "ActivityNotFoundException email $e")
            NotificationCenter.postNotification(activity, NotificationType.NoEmailAppFound, hashMapOf("noEmailApp" to "noEmailApp"))
        }
    }
}
