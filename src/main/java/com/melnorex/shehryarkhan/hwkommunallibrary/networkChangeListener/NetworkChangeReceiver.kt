/*
 * On each connectivity broadcast the receiver reads the active network once and writes the result
 * through SharedPreference before acting. It then branches: online goes out as a local broadcast
 * through NotificationCenter, offline starts a dialog activity whose texts come from MainConfig.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.networkChangeListener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogAsActivity.DialogActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Records whether the device is online in INTERNET_AVAILABLE_FLAG ("true"/"false") and tells the
 * open screens with InternetIsAvailable once it is (DialogActivity closes on it); offline it opens
 * DialogActivity as the offline notice.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info (no network at all) counts as offline, the same as a network
        // that exists but is not connected.
        val online = connectivityManager.activeNetworkInfo?.isConnected == true
        // Written before the branch, so the stored flag already matches the state when the
        // notification is posted or the dialog opens.
        SharedPreference(context).save("INTERNET_AVAILABLE_FLAG", online)
        if (online) {
            // The empty map means the broadcast carries only the action and no extras.
            NotificationCenter.postNotification(context, NotificationType.InternetIsAvailable, hashMapOf())
        } else {
            val mainConfig = MainConfig()
            // A receiver's context need not be an activity, and starting an activity from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, DialogActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("DIALOG_ACTIVITY_TITLE", mainConfig.alertInternetBrokenServicesTitle)
                .putExtra("DIALOG_ACTIVITY_DETAILS", mainConfig.alertInternetBrokenServicesMessage)
                .putExtra("DIALOG_ACTIVITY_CANCEL_TEXT", mainConfig.internetBrokenServicesActionTitleTwo)
                .putExtra("DIALOG_ACTIVITY_OK_TEXT", mainConfig.internetBrokenServicesActionTitleOne))
        }
    }
}
