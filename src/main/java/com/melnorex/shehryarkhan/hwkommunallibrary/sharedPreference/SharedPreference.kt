package com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

// The app's stored settings (the default preferences file, shared with the screens that use it directly).
class SharedPreference(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun save(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    // Stored as "true"/"false", readable with getValueString
    fun save(key: String, value: Boolean) = save(key, value.toString())

    fun getValueString(key: String): String? = prefs.getString(key, null)

    fun removeValue(key: String) {
        prefs.edit().remove(key).apply()
    }
}
