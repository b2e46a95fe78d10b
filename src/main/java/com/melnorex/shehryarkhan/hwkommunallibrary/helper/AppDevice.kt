/*
 * Checks whether the activity's screen size class is large or extra-large. For such screens it
 * logs a message and sets the orientation to unspecified, leaving the choice to the system. It
 * returns nothing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration

class AppDevice {
    companion object {
        fun isTablet(context: Context) {
            // Throws ClassCastException for any context that is not an Activity, such as an
            // application context.
            val activity = context as Activity
            // The mask keeps only the size bits, so a phone reporting SCREENLAYOUT_SIZE_NORMAL
            // skips the block.
            val screenLayout =
                activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val isTab = (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
                    || screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE)

            if (isTab) {
                Timber.logMessage(
                    "deviceInfoTTablet",
                    "TabletG"
                )
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
}
