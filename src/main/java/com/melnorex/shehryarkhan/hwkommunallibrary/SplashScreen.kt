/*
 * Acts as the launch screen: it copies two optional string extras from the incoming intent, starts
 * a service, sends a broadcast to the network receiver and flips a first-launch flag. After a
 * delay read from resources, it opens MainActivityLibrary with those extras and closes itself. All
 * of this work happens in onCreate, and the moduleName and itemUrl fields carry the extras into
 * the next intent.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.OnClearFromRecentService
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.networkChangeListener.NetworkChangeReceiver
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

class SplashScreen : BaseActivityOrientation() {

    private lateinit var sharedPreference: SharedPreference


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.logMessage("evrevcerv", "Splash Screen" )

        @Suppress("NAME_SHADOWING")
        val context: Context = this@SplashScreen


        sharedPreference = SharedPreference(context)

        if (intent.extras != null) {
            val timeMS = System.currentTimeMillis()
            // Only the keys module_name and item_url are kept. If the value under either key is
            // missing or is not a String, getString returns null and the !! throws.
            for (key in intent.extras!!.keySet()) {
                // Getting value with help of key
                val value = intent.extras!!.getString(key)
                Timber.logMessage("tagii", "Key: $key Value: $value")


                if (key == MODULE_NAME) {
                    moduleName = value!!
                }

                if (key == ITEM_URL) {
                    itemUrl = value!!
                }


            }
        } else {
            Timber.logMessage("tagii", "nothing")
        }

        startService(Intent(baseContext, OnClearFromRecentService::class.java))

        sendBroadcast(Intent(context, NetworkChangeReceiver::class.java))

        val prefs: SharedPreferences =
            getSharedPreferences("MY_PREFS_FILE", MODE_PRIVATE)

        // The flag defaults to true when absent, so the first run logs First time and stores
        // false. The apply call writes the change asynchronously.
        if (prefs.getBoolean("FIRST_LAUNCH", true)) {

            Timber.logMessage("Comments", "First time")
            prefs.edit().putBoolean("FIRST_LAUNCH", false).apply()
        } else {
            Timber.logMessage("Comments", "not First time")
        }



        val mainActivityIntent = Intent(
            context,
            MainActivityLibrary::class.java
        )

        // When the extras were absent, these lines pass on the empty-string defaults of the
        // fields.
        mainActivityIntent.putExtra("module_name", moduleName)
        mainActivityIntent.putExtra("item_url", itemUrl)


        // Both runnables use the same delay on the current thread's looper and are posted in this
        // order, so the next activity starts before this one finishes.
        Handler().postDelayed(
            {
                startActivity(mainActivityIntent)
            }, resources.getInteger(R.integer.splash_milli_sec_duration).toLong()
        )
        Handler().postDelayed(
            {
                finish()
            }, resources.getInteger(R.integer.splash_milli_sec_duration).toLong()
        )
    }

    private var resultIntent: Intent? = null
    /**
     * These are initialised at construction, before onCreate runs, so they hold empty strings
     * unless the extras loop overwrites them.
     */
    private var moduleName = ""
    private var itemUrl = ""

    companion object {
        const val MODULE_NAME = "module_name"
        const val ITEM_URL = "item_url"
    }
}
