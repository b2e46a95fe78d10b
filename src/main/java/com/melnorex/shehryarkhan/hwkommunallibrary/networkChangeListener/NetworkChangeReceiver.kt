package com.melnorex.shehryarkhan.hwkommunallibrary.networkChangeListener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Records whether the device is online in INTERNET_AVAILABLE_FLAG ("true"/"false") and tells the
 * open screens with InternetIsAvailable once it is.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivityManager.activeNetworkInfo?.isConnected == true
        SharedPreference(context).save("INTERNET_AVAILABLE_FLAG", online)
        if (online) {
            NotificationCenter.postNotification(context, NotificationType.InternetIsAvailable, hashMapOf())
        }
    }
}
