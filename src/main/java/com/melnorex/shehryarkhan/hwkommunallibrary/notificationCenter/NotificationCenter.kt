package com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-app notifications over LocalBroadcastManager: the action is the type's name, each entry of
 * the posted map becomes a String extra (read with intent.getStringExtra(key)).
 */
object NotificationCenter {

    fun addObserver(context: Context, notificationType: NotificationType, broadcastReceiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, IntentFilter(notificationType.name))
    }

    fun removeObserver(context: Context, broadcastReceiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    fun <T : Map<String, Any>> postNotification(context: Context, notificationType: NotificationType, bundle: T) {
        val intent = Intent(notificationType.name)
        for ((key, value) in bundle) intent.putExtra(key, value.toString())
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
