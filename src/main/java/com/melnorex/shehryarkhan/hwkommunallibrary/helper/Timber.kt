package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.util.Log

/**
 * Debug log. Call as Timber.logMessage(tag, message), or after importing
 * Timber.Companion.logMessage as logMessage(tag, message) or "tag".logMessage(message).
 */
class Timber {
    companion object {
        fun logMessage(msg: String?, value: Any?) {
            Log.d(msg, value.toString())
        }

        @JvmName("logMessageTagged")
        fun String.logMessage(value: Any?) = logMessage(this, value)
    }
}
