package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import java.io.Serializable

/**
 * Colours, images and sizes of a dashboard and the screens opened from it, read with Gson from the
 * raw dashboard_modules_layout file (the JSON names are the property names). Sizes are pixels;
 * image fields name drawables.
 */
data class MicrositelayoutEntity(
    var id: Int,
    var title: String,
    var accessibilityDeclarationUrl: String,
    var topNavigationTransparent: Boolean,
    var topNavigationStatusBarIconsLight: Boolean,
    var dashboardViewBackgroundColor: String,
    var backgroundImageNameOnlyDashboard: String,
    var dashboardBackgroundImgHeightConstraint: Int,
    var dashboardBackgroundImgWidthConstraint: Int,
    var dashboardBackgroundImgRightConstraint: Int,
    var dashboardBackgroundImgTopConstraint: Int,
    var dashboardHeaderViewHeight: Int,
    var dashboardHeaderTitleText: String,
    var dashboardHeaderSubTitleText: String,
    var dashboardTopLogoHeight: Int,
    var dashboardTopLogoWidth: Int,
    var dashboardLogoTopConstraint: Int,
    var logoImageName: String,
    var progressBarTintColor: String,
    var listViewBackgroundColor: String,
    var listSectionTextColor: String,
    var detailViewBackgroundColor: String,
    var categoryLabelTextColor: String,
    var mitarbeiterSectionIndexColor: String,
    var mitarbeiterSingleItemBackgroundImageName: String,
    var backgroundImageNameOnlyDetails: String,
    var curveViewTopFlag: Boolean,
    var detailsViewBackgroundImageHeightConstant: Int,
    var detailsViewBackgroundImageWidthConstant: Int,
    var detailsViewBackgroundImageRightConstraint: Int,
    var detailsViewBackgroundImageBottomConstraint: Int,
    var maengelCityName: String,
    var maengelCityEmail: String,
    var maengelCityUrl: String
) : Serializable
