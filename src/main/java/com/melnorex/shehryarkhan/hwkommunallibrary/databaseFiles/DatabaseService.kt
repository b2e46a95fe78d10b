/*
 * Keeps one shared DatabaseService, a generic callback that reports either a typed result or a
 * failure with a title and a message, and fixed string constants. The instance is built on the
 * first getInstance call and the same object is returned on every later call.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles

import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * ResultHandler and the tag constants are declared here. getInstance creates the instance on first
 * use and returns it.
 */
class DatabaseService {

    interface ResultHandler<T> {
        /**
         * onSuccess receives the typed result, while onFailure carries two plain strings rather
         * than an exception.
         */
        fun onSuccess(data: T)
        fun onFailure(titleMessage: String, message: String)
    }

    companion object{
        private lateinit var instance: DatabaseService
        fun getInstance(): DatabaseService {
            if (!::instance.isInitialized) instance = DatabaseService()
            return instance
        }

        const val MAIN_ACTIVITY_LIBRARY = "MainActivityLibrary"
        const val SIGNOUT = "SIGNOUT"
        const val TITLE = "title"
        const val DATA_SYNC_ACTIVITY = "DataSyncMainActivity"
    }

    private var sharedPreference: SharedPreference? = null
    /**
     * Each DatabaseService builds its own MainConfig and AppConfig when it is constructed, so the
     * first getInstance call also creates them.
     */
    private val mainConfig = MainConfig()
    private val config = AppConfig()

}
