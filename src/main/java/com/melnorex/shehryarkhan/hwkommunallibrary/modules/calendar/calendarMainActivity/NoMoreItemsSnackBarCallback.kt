package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

/**
 * Logs when the "no more items" snackbar is shown and dismissed.
 */
class NoMoreItemsSnackBarCallback : Snackbar.Callback() {
    override fun onShown(sb: Snackbar?) {
        Timber.logMessage("snackbar", "no more items shown")
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        Timber.logMessage("snackbar", "no more items dismissed $event")
    }
}
