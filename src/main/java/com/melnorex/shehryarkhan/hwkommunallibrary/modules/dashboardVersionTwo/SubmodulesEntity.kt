package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import java.io.Serializable

/**
 * One block of a microsite (a header, footer, module tile or content block), read with Gson as part
 * of DashboardEntity.submodules; the JSON names are the property names.
 */
data class SubmodulesEntity(
    var block: String,
    var title: String,
    var navTitle: String,
    var subTitle: String,
    var descriptionText: String,
    var id: Int,
    var imagename: String,
    var logoImageName: String,
    var backgroundColor: String,
    var textColor: String,
    var url: String,
    var pushInternalKey: String,
    var moduleType: String = "",
    var subTintcolor: String = "",
    var dividerLine: Boolean? = false,
    var appStoreData: AppStoreDataEntity? = null
) : Serializable
