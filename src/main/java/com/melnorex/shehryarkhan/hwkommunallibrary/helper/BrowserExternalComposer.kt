/*
 * Opens a URL in a Custom Tab, launched in a new task kept out of the recents list. If no activity
 * can handle the intent, the exception is logged and nothing opens. The method is open so
 * subclasses can replace it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

open class BrowserExternalComposer {

    open fun browserOpenInDefault(activity: Activity, url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            // Uri.parse does not validate, so a malformed URL only shows up when the launch fails.
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Timber.logMessage("TimberOut", "ActivityNotFoundException https ${e}")
        }
    }
}
