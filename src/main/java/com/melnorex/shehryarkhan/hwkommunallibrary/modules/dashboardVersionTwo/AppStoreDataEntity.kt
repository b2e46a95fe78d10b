package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import java.io.Serializable

/**
 * Store data of an app-store tile: the Android package to open and the store link to fall back to.
 */
data class AppStoreDataEntity(
    var androidURL: String,
    var androidBundleId: String,
    var iosURL: String,
    var iosBundleId: String
) : Serializable
