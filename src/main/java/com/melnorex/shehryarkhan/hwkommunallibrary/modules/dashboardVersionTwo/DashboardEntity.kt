package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import java.io.Serializable

/**
 * One tile of the app dashboard, read with Gson from the raw dashboard_modules file; the JSON names
 * are the property names. A microsite tile (microsite = true) opens its submodules with the
 * MicrositelayoutEntity whose id is micrositeLayoutId; appStoreData is used by an app-store tile.
 */
data class DashboardEntity(
    var navTitle: String,
    var title: String,
    var url: String,
    var moduleType: String,
    var microsite: Boolean,
    var pushInternalKey: String,
    var id: Int,
    var tintcolor: String,
    var titleColor: String,
    var backgroundColor: String,
    var gradientColor: String,
    var logoTintColor: String,
    var imagename: String,
    var logoImageName: String,
    var fullWidth: Boolean,
    var appStoreData: AppStoreDataEntity,
    var submodules: List<SubmodulesEntity>,
    var micrositeLayoutId: Int = 0
) : Serializable
