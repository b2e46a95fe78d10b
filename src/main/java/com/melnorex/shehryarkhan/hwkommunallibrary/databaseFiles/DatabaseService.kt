package com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles

import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * ResultHandler and the tag constants are declared here. getInstance reads a lateinit property and
 * throws UninitializedPropertyAccessException if instance has not been assigned yet.
 */
class DatabaseService {

    interface ResultHandler<T> {
        fun onSuccess(data: T)
        fun onFailure(titleMessage: String, message: String)
    }

    companion object{
        private lateinit var instance: DatabaseService
        fun getInstance() = instance

        const val MAIN_ACTIVITY_LIBRARY = "MainActivityLibrary"
        const val SIGNOUT = "SIGNOUT"
        const val TITLE = "title"
        const val DATA_SYNC_ACTIVITY = "DataSyncMainActivity"
    }

    private var sharedPreference: SharedPreference? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()

}
