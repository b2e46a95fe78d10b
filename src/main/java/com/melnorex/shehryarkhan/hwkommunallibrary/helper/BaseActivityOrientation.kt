/*
 * Base activity that sets orientation and system-bar appearance for its subclasses. onCreate picks
 * the orientation from the screen size class before calling super. On API 34 and above it then
 * makes the content fit within the system windows, colours the status bar white and pads the
 * content view by the system-bar insets. A task posted to the decor view then shows the system
 * bars and asks for dark status-bar icons to suit the white bar. Subclasses must call
 * super.onCreate for these steps to run.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.melnorex.shehryarkhan.hwkommunallibrary.R

open class BaseActivityOrientation: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the orientation is requested before the window and
        // subclass layouts are set up.
        lockPortraitForPhones()
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, true)

            window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)

            // Each insets pass pads the content by the bar sizes, e.g. a 24px status bar and a
            // 48px navigation bar give top padding 24 and bottom padding 48. The lambda returns
            // insets, its last expression.
            findViewById<View?>(android.R.id.content)?.setOnApplyWindowInsetsListener { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                WindowInsetsCompat.CONSUMED
                insets
            }
        }

        val activity = this
        // Posting defers this work until the decor view's queue runs it, after onCreate has
        // returned.
        window.decorView.post {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                activity.window.insetsController?.apply {

                    show(WindowInsets.Type.systemBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Passing APPEARANCE_LIGHT_STATUS_BARS as both value and mask changes only
                    // that flag, giving dark icons on the white status bar.
                    activity.window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            }
        }
    }

    /**
     * Large and extra-large screens follow the sensor in any rotation; every other size class is
     * held in portrait.
     */
    private fun lockPortraitForPhones() {
        val screenLayout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isTablet = (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE)
        if (isTablet) {
            Timber.logMessage("deviceInfoTTablet", "TabletG")
        }
        requestedOrientation = if (isTablet)
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }
}
