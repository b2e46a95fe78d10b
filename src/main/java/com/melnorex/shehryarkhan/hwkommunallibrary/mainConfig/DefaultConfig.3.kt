package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

// Configuration values: colors, update and email/browser alert texts, map coordinates
// and zoom levels, and the dialog, form and password messages.
data class DefaultConfig @JvmOverloads constructor(
    val defaultGrayColor: String = "",
    val customDialogBackgroundColor: String = "",
    val successGreenColor: String = "",
    val errorRedColor: String = "",
    val colorTableViewBackground: String = "",
    var appUpdateTypeImmediate: String = "",
    var alertUpdateActionTitle: String = "",
    var updateDownloaded: String = "",
    var updateButtonSettingsText: String = "",
    val dashboardItemsTitles: List<String> = listOf(),
    val baseUrl: String = "",
    val noMoreItemText: String = "",
    val noMoreItemSnackBarMessage: String = "",
    val noMarkersMapSnackBarMessage: String = "",
    var alertEmailServicesTitle: String = "",
    var alertEmailServicesMessage: String = "",
    var emailServicesActionTitleTwo: String = "",
    var emailServicesActionTitleOne: String = "",
    var notificationOpenTitle: String = "",
    var alertBrowserServicesTitle: String = "",
    var alertBrowserServicesMessage: String = "",
    var browserServicesActionTitleTwo: String = "",
    var browserServicesActionTitleOne: String = "",
    var noteForMaengelmeldung: String = "",
    var defaultLatitude: Double = 0.0,
    var defaultLongitude: Double = 0.0,
    var defaultMapZoomLevel: Float = 0f,
    var defaultMapPinsZoomLevel: Int = 0,
    var detailsScreenPinZoom: Float = 0f,
    var mangelmeldungDefaultMapZoomLevel: Float = 0f,
    var titleDialog: String = "",
    var cameraTitle: String = "",
    var galleryTitle: String = "",
    var cancelDialog: String = "",
    var nameEmailDetailsMessage: String = "",
    var nameMessage: String = "",
    var emailMessage: String = "",
    var detailsMessage: String = "",
    var messageMaengleAlert: String = "",
    var titleMaengleSuccessAlert: String = "",
    var messageMaengleAlertSuccessServer: String = "",
    var waitMessage: String = "",
    var titleMaengleFailureAlert: String = "",
    var messageMaengleAlertServerNotReach: String = "",
    var noticeTermsAlert: String = "",
    var termsTitleString: String = "",
    var fieldEmptyMessage: String = "",
    var passwordSimpleEmptyMessage: String = "",
    var passwordEmptyMessage: String = "",
    var passwordAgainEmptyMessage: String = "",
    var passwordNotMatchAtertTitle: String = "",
    var passwordNotMatchAtertMessage: String = ""
) {
    // Properties declared in the body are left out of equals, hashCode, toString and copy, so
    // copy() resets them to their defaults.
    val settingFragBackgroundColor: String = ""

    val colorSearchBarHintText: String = ""

    // Holds an Int despite its name and starts at 0; only this class can assign it.
    var zeroFloat: Int = 0
        private set

    // Takes zeroFloat's value once, when the object is built, so it starts at 0 and does not
    // follow later changes to zeroFloat.
    val topImageHeight: Int = zeroFloat

    var cloudServiceDetailsLabelText: String = ""

    var cloudServiceTitleLabelText: String = ""

    var cloudServiceAcceptLabelText: String = ""

    // This is a separate property from passwordSimpleEmptyMessage in the constructor; setting one
    // leaves the other unchanged.
    var passwordEmptySimpleMessage: String = ""

    var resetPasswordDetailsLabelText: String = ""

    // Readable from outside, but only this class can assign it.
    var alertResetMessage: String = ""
        private set
}
