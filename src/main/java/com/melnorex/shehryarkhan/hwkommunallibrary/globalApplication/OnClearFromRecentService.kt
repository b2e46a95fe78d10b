package com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication

import android.app.Service
import android.content.Intent
import android.os.IBinder

// Started with the app; stops itself when the user swipes the app away from the recent tasks.
class OnClearFromRecentService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }
}
