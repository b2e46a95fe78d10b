/*
 * Shows a dialog-styled activity whose title, message and two button labels all come from the
 * launching intent's extras, with both buttons tinted by DefaultConfig.defaultTintColor. The
 * cancel button closes it. It also closes itself when a NotificationType.InternetIsAvailable
 * notification reaches its receiver, after logging the stored INTERNET_AVAILABLE_FLAG value. The
 * receiver is registered with NotificationCenter in onCreate and removed in onDestroy, so the two
 * calls stay paired over the activity's life.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialogAsActivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.DefaultConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.util.Locale

class DialogActivity : AppCompatActivity() {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private lateinit var titleTextView: TextView
    private lateinit var detailsTextView: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var okBtn: TextView

    private lateinit var sharedPreference: SharedPreference


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in force when the window and
        // content views are created.
        setTheme(R.style.DialogActivityTheme)
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_activity)
        // The portrait_only boolean resource decides the orientation: when true the activity is
        // locked to portrait and logged as a phone, otherwise orientation is left free and logged
        // as a tablet.
        if (resources.getBoolean(R.bool.portrait_only)) {
            // Set screen orientation to portrait
            Timber.logMessage("deviceInfo= Phone", "256 ${this.javaClass.name}")
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            Timber.logMessage("deviceInfo= Tablet", "256  ${this.javaClass.name}")
        }


        // The receiver is a property set at construction, so it already exists here even though it
        // is declared further down.
        NotificationCenter.addObserver(
            this,
            NotificationType.InternetIsAvailable, internetAvailableResponseReceiver
        )
        // initView also creates sharedPreference, which the receiver reads.
        initView()
    }

    private fun initView() {
        sharedPreference = SharedPreference(this)

        titleTextView = findViewById(R.id.dialog_activity_title_textView)
        detailsTextView = findViewById(R.id.dialog_activity_details_textView)

        cancelBtn = findViewById(R.id.dialog_activity_cancel_button)
        okBtn = findViewById(R.id.dialog_activity_ok_button)
        cancelBtn.setTextColor(DefaultConfig.defaultTintColor)
        okBtn.setTextColor(DefaultConfig.defaultTintColor)

        cancelBtn.setOnClickListener {
            Timber.logMessage("cancelBtn", "cancelBtn ")
            finish()
        }
        okBtn.setOnClickListener {
            Timber.logMessage("okBtn", "okBtn ")
        }

        // fetching title from last activity
        val args = intent.extras
        val title = args?.get("DIALOG_ACTIVITY_TITLE")
        // Each of the four extras must be present and a String: a missing key gives null and the
        // cast throws. Callers must therefore supply DIALOG_ACTIVITY_TITLE,
        // DIALOG_ACTIVITY_DETAILS, DIALOG_ACTIVITY_CANCEL_TEXT and DIALOG_ACTIVITY_OK_TEXT.
        titleTextView.text = title as String

        // fetching details from last activity
        val argsDetails = intent.extras
        val details = argsDetails?.get("DIALOG_ACTIVITY_DETAILS")
        detailsTextView.text = details as String

        // fetching cancelBtn text from last activity
        val argsCancelBtnText = intent.extras
        val cancelBtnText = argsCancelBtnText?.get("DIALOG_ACTIVITY_CANCEL_TEXT")
        // Button labels are upper-cased in the default locale, so an extra of "cancel" is shown as
        // "CANCEL".
        cancelBtn.text = (cancelBtnText as String).uppercase(Locale.getDefault())

        // fetching ok btn text from the last activity
        val argsOkBtnText = intent.extras
        val okBtnText = argsOkBtnText?.get("DIALOG_ACTIVITY_OK_TEXT")
        okBtn.text = (okBtnText as String).uppercase(Locale.getDefault())
    }

    /***
     * Internet Status response
     */
    private val internetAvailableResponseReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
            // The flag value is only logged; the activity finishes whether or not a value is
            // stored.
            if (sharedPreference.getValueString("INTERNET_AVAILABLE_FLAG") != null) {
                val isInternetAvailableFlag =
                    sharedPreference.getValueString("INTERNET_AVAILABLE_FLAG")!!
                Timber.logMessage("onReceive", "isInternetAvailableFlag $isInternetAvailableFlag")
            }
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("onDestroy", "onDestroy ")
        NotificationCenter.removeObserver(
            this, internetAvailableResponseReceiver
        )
    }

}
