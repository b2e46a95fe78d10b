package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication

// Shared default configuration: colors, dialog and alert texts, map and view sizes,
// and screen titles.
class DefaultConfig {

    /**
     * The companion's field is static on the JVM, so it is set once, when DefaultConfig is first
     * loaded. That includes the first construction of any DefaultConfig instance, not only reads
     * of defaultTintColor. At that moment GlobalApplication.getResoursesIn() must return non-null.
     * Otherwise the !! throws a NullPointerException inside class initialization, the JVM reports
     * an ExceptionInInitializerError, and every later use of DefaultConfig in the same process
     * fails with NoClassDefFoundError. Touch this class only after the application's resources are
     * available. The color is resolved with a null theme, so no theme attributes are applied, and
     * the result is a packed ARGB Int. It is read from resources only that one time: a later
     * configuration change does not refresh it unless code assigns the var again.
     */
    companion object {
        // Default tint color, loaded from the app's resources
        var defaultTintColor : Int = GlobalApplication.getResoursesIn()!!.getColor(R.color.colorDefaultTint, null)
    }

    /**
     * Unlike the lateinit String and List properties below, which throw
     * UninitializedPropertyAccessException if read before they are assigned, this and the other
     * primitive fields (Int, Double, Float) start at zero and can be read at any time. A caller
     * cannot tell an unset value from a configured zero. This field is typed Int, so where a Float
     * is needed it has to be converted, for example zeroFloat.toFloat() gives 0.0f.
     */
    var zeroFloat : Int = 0

    /**
     * getDefaultGrayColor: default gray color used in layout
     *
     * @return String for default gray color
     */
    lateinit var defaultGrayColor: String

    /**
     * getSettingFragBackgroundColor: sep background color used in layout, search bar
     * background color
     *
     * @return String for sep background color
     */
    lateinit var settingFragBackgroundColor: String

    /**
     * getCustomDialogBackgroundColor: cutom dialog background color
     *
     * @return String for cutom dialog background color
     */
    lateinit var customDialogBackgroundColor: String

    /**
     * getColorSearchBarHintText: search bar search icon tint color
     *
     * @return String for search bar search icon tint color
     */
    lateinit var colorSearchBarHintText: String

    /**
     * getSuccessGreenColor: server  success response color
     *
     * @return String for server  success response color
     */
    lateinit var successGreenColor: String

    /**
     * getErrorRedColor: server  response error color
     *
     * @return String for server  response error color
     */
    lateinit var errorRedColor: String

    /**
     * getColorTableViewBackground: background tableview color
     *
     * @return String for background tableview color
     */
    lateinit var colorTableViewBackground: String

    /**
     * getAppUpdateTypeImmediate: dialog alert type
     *
     * @return String for dialog alert type
     */
    lateinit var appUpdateTypeImmediate: String

    /**
     * getAlertUpdateActionTitle: dialog alert title
     *
     * @return String for dialog alert title
     */
    lateinit var alertUpdateActionTitle: String

    /**
     * getUpdateDownloaded: dialog alert message
     *
     * @return String for dialog alert message
     */
    lateinit var updateDownloaded: String

    /**
     * getUpdateButtonSettingsText
     *
     * @return String for update button text in settings
     */
    lateinit var updateButtonSettingsText: String

    /**
     * getDashboardItemsTitles: dashboard item title list
     *
     * @return List<String> list contain dashboard item titles
     */
    lateinit var dashboardItemsTitles: List<String>

    /**
     * getBaseUrl
     *
     * @return String for Base url
     */
    lateinit var baseUrl: String

    /**
     * getNoMoreItemText
     *
     * @return String for no more items in list
     */
    lateinit var noMoreItemText: String

    /**
     * getNoMoreItemSnackBarMessage
     *
     * @return String for no more items snackbar message
     */
    lateinit var noMoreItemSnackBarMessage: String

    /**
     * getNoMarkersMapSnackBarMessage
     *
     * @return String for no markers found on map snackbar message
     */
    lateinit var noMarkersMapSnackBarMessage: String

    /**
     * getTopImageHeight: dimentionResource topImageHeight
     *
     * @return Int for dimentionResource topImageHeight
     */
    var topImageHeight:  Int = 0

    /**
     * getAlertEmailServicesTitle
     *
     * @return String for no email fingure alert title
     */
    lateinit var alertEmailServicesTitle: String

    /**
     * getAlertEmailServicesMessage
     *
     * @return String for no email fingure alert message
     */
    lateinit var alertEmailServicesMessage: String

    /**
     * getEmailServicesActionTitleTwo
     *
     * @return String for no email fingure alert title two
     */
    lateinit var emailServicesActionTitleTwo: String

    /**
     * getEmailServicesActionTitleOne
     *
     * @return String for no email fingure alert title one
     */
    lateinit var emailServicesActionTitleOne: String

    /**
     * getNotificationOpenTitle
     *
     * @return String for notification title in app settings
     */
    lateinit var notificationOpenTitle: String

    /**
     * getAlertBrowserServicesTitle
     *
     * @return String for browser yes no alert title
     */
    lateinit var alertBrowserServicesTitle: String

    /**
     * getAlertBrowserServicesMessage
     *
     * @return String for browser yes no alert message
     */
    lateinit var alertBrowserServicesMessage: String

    /**
     * getBrowserServicesActionTitleTwo
     *
     * @return String for browser yes no alert title two
     */
    lateinit var browserServicesActionTitleTwo: String

    /**
     * getBrowserServicesActionTitleOne
     *
     * @return String for browser yes no alert title one
     */
    lateinit var browserServicesActionTitleOne: String

    /**
     * getNoteForMaengelmeldung
     *
     * @return String for note code for pin additional showing in mängelmeldung
     */
    lateinit var noteForMaengelmeldung: String

    /**
     * getDefaultLatitude
     *
     * @return double for LocationManager default Latitude
     */
    var defaultLatitude: Double = 0.0

    /**
     * getDefaultLongitude
     *
     * @return double for LocationManager default Longitude
     */
    var defaultLongitude: Double = 0.0

    /**
     * getDefaultMapZoomLevel
     *
     * @return Float for default map Zoom Level
     */
    var defaultMapZoomLevel: Float = 0.0F

    /**
     * getDefaultMapPinsZoomLevel
     *
     * @return Int for LocationManager default pins Zoom Level
     */
    var defaultMapPinsZoomLevel: Int = 0

    /**
     * getDetailsScreenPinZoom
     *
     * @return Float for details screen pin Zoom Level
     */
    var detailsScreenPinZoom: Float = 0.0F

    /**
     * getMangelmeldungDefaultMapZoomLevel
     *
     * @return Float for map Zoom Level Maengelmeldung map
     */
    var mangelmeldungDefaultMapZoomLevel: Float = 0.0F

    /**
     * getTitleDialog
     *
     * @return String for alert title title for image selection
     */
    lateinit var titleDialog: String

    /**
     * getCameraTitle
     *
     * @return String for alert title title for camera selection
     */
    lateinit var cameraTitle: String

    /**
     * getGalleryTitle
     *
     * @return String for alert title title for gallery selection
     */
    lateinit var galleryTitle: String

    /**
     * getCancelDialog
     *
     * @return String for alert title title for image selection cancel title
     */
    lateinit var cancelDialog: String

    /**
     * getNameEmailDetailsMessage
     *
     * @return String for maengelmelden screen MessageTextField name title message
     */
    lateinit var nameEmailDetailsMessage: String

    /**
     * getNameMessage
     *
     * @return String for maengelmelden screen MessageTextField name title
     */
    lateinit var nameMessage: String

    /**
     * getEmailMessage
     *
     * @return String for maengelmelden screen MessageTextField Email title
     */
    lateinit var emailMessage: String

    /**
     * getDetailsMessage
     *
     * @return String for maengelmelden screen MessageTextField details title
     */
    lateinit var detailsMessage: String

    /**
     * getMessageMaengleAlert
     *
     * @return String for maengelmelden screen maengleAlert title
     */
    lateinit var messageMaengleAlert: String

    /**
     * getTitleMaengleSuccessAlert
     *
     * @return String for maengelmelden success screen title
     */
    lateinit var titleMaengleSuccessAlert: String

    /**
     * getMessageMaengleAlertSuccessServer
     *
     * @return String for maengelmelden screen success message
     */
    lateinit var messageMaengleAlertSuccessServer: String

    /**
     * getWaitMessage
     *
     * @return String for maengelmelden email sending message
     */
    lateinit var waitMessage: String

    /**
     * getTitleMaengleFailureAlert
     *
     * @return String for maengelmelden screen message
     */
    lateinit var titleMaengleFailureAlert: String

    /**
     * getMessageMaengleAlertServerNotReach
     *
     * @return String for maengelmelden email send failure
     */
    lateinit var messageMaengleAlertServerNotReach: String

    /**
     * getNoticeTermsAlert
     *
     * @return String for maengelmelden screen notice message for terms check box
     */
    lateinit var noticeTermsAlert: String

    /**
     * getTermsTitleString
     *
     * @return String for for green message in maengelmelden screen
     */
    lateinit var termsTitleString: String

    /**
     * getFieldEmptyMessage
     *
     * @return String for maengelmelden screen notice message for terms check box
     */
    lateinit var fieldEmptyMessage: String

    /**
     * getPasswordSimpleEmptyMessage
     *
     * @return String for change password, reset password and add all password fields empty alert title
     */
    lateinit var passwordSimpleEmptyMessage: String

    /**
     * getPasswordEmptyMessage
     *
     * @return String for change password, reset password screen old, new fields title
     */
    lateinit var passwordEmptyMessage: String

    /**
     * getPasswordAgainEmptyMessage
     *
     * @return String for password again field title
     */
    lateinit var passwordAgainEmptyMessage: String

    /**
     * getPasswordNotMatchAtertTitle
     *
     * @return String for new and repeat password not match alert title
     */
    lateinit var passwordNotMatchAtertTitle: String

    /**
     * getPasswordNotMatchAtertMessage
     *
     * @return String for new and repeat password not match alert message
     */
    lateinit var passwordNotMatchAtertMessage: String

    /**
     * getCloudServiceDetailsLabelText
     *
     * @return String for add all privacy detail label
     */
    lateinit var cloudServiceDetailsLabelText: String

    /**
     * getCloudServiceTitleLabelText
     *
     * @return String for add all privacy title label
     */
    lateinit var cloudServiceTitleLabelText: String

    /**
     * getCloudServiceAcceptLabelText
     *
     * @return String for add all privacy disolay off data label
     */
    lateinit var cloudServiceAcceptLabelText: String

    /**
     * getPasswordEmptySimpleMessage
     *
     * @return String for reset and add all privacy password fields empty error description
     */
    lateinit var passwordEmptySimpleMessage: String

    /**
     * getResetPasswordDetailsLabelText
     *
     * @return String for reset password screen title
     */
    lateinit var resetPasswordDetailsLabelText: String

    /**
     * getAlertResetMessage
     *
     * @return String for reset password alert message
     */
    lateinit var alertResetMessage: String

    /**
     * getAlertResetTitle
     *
     * @return String for reset password alert title
     */
    lateinit var alertResetTitle: String

    /**
     * getBookmarkDeleteMessage
     *
     * @return String for delete bookmark show message
     */
    lateinit var bookmarkDeleteMessage: String

    /**
     * getBookmarkAddMessage
     *
     * @return String for bookmark id show message
     */
    lateinit var bookmarkAddMessage: String

    /**
     * getBookmarkEdit
     *
     * @return String to show on bookmark select
     */
    lateinit var bookmarkEdit: String

    /**
     * getSkyBlueColor
     *
     * @return String for bookmark select color
     */
    lateinit var skyBlueColor: String

    /**
     * getSelectedText
     *
     * @return String for week item show text
     */
    lateinit var selectedText: String

    /**
     * getDeleteBookmarksTitle
     *
     * @return String for delete bookmark alert title
     */
    lateinit var deleteBookmarksTitle: String

    /**
     * getDeleteBookmarksMessage
     *
     * @return String for delete bookmark alert message
     */
    lateinit var deleteBookmarksMessage: String

    /**
     * getDeleteBookmarksActionTitleOne
     *
     * @return String for delete bookmark  yes option title
     */
    lateinit var deleteBookmarksActionTitleOne: String

    /**
     * getDeleteBookmarksActionTitleTwo
     *
     * @return String for delete bookmark  no option title
     */
    lateinit var deleteBookmarksActionTitleTwo: String

    /**
     * getServerErrorTitle
     *
     * @return String for server error alert title
     */
    lateinit var serverErrorTitle: String

    /**
     * getServerErrorMessage
     *
     * @return String for  server error alert message
     */
    lateinit var serverErrorMessage: String

    /**
     * getServerErrorActionTitle
     *
     * @return String for  server error alert OK button title
     */
    lateinit var serverErrorActionTitle: String

    /**
     * getFilterActiveTitle
     *
     * @return String for  filter option show text
     */
    lateinit var filterActiveTitle: String

    /**
     * getExportTerminTextTitle
     *
     * @return String for  export termin text title
     */
    lateinit var exportTerminTextTitle: String

    /**
     * getErrorLabelText
     *
     * @return String for  error label text
     */
    lateinit var errorLabelText: String

    /**
     * getAlertInternetBrokenServicesTitle
     *
     * @return String for diorder cannot perform internet alert error title
     */
    lateinit var alertInternetBrokenServicesTitle: String

    /**
     * getAlertInternetBrokenServicesMessage
     *
     * @return String for diorder cannot perform internet alert error message
     */
    lateinit var alertInternetBrokenServicesMessage: String

    /**
     * getInternetBrokenServicesActionTitleTwo
     *
     * @return String for diorder cannot perform internet alert error button title back
     */
    lateinit var internetBrokenServicesActionTitleTwo: String

    /**
     * getInternetBrokenServicesActionTitleOne
     *
     * @return String for diorder cannot perform internet alert error button title exit
     */
    lateinit var internetBrokenServicesActionTitleOne: String

    /**
     * getAlertExportTerminEmptyTitle
     *
     * @return String for event export empty no event export alert title
     */
    lateinit var alertExportTerminEmptyTitle: String

    /**
     * getAlertExportTerminEmptyMessage
     *
     * @return String for event export empty no event export alert message
     */
    lateinit var alertExportTerminEmptyMessage: String

    /**
     * getAlertExportTerminEmptyActionTitleTwo
     *
     * @return String for event export empty no event export alert button title
     */
    lateinit var alertExportTerminEmptyActionTitleTwo: String

    /**
     * getAlertNoEventFoundFilterTitle
     *
     * @return String for event export wirh filters empty no event alert title
     */
    lateinit var alertNoEventFoundFilterTitle: String

    /**
     * getAlertNoEventFoundFilterMessage
     *
     * @return String for event export wirh filters empty no event alert message
     */
    lateinit var alertNoEventFoundFilterMessage: String

    /**
     * getAlertNoEventFoundFilterActionTitleTwo
     *
     * @return String for event export wirh filters empty no event alert button title
     */
    lateinit var alertNoEventFoundFilterActionTitleTwo: String

    /**
     * getAlertSuccessExportTerminTitle
     *
     * @return String for event export success alert title
     */
    lateinit var alertSuccessExportTerminTitle: String

    /**
     * getAlertSuccessExportTerminActionTitleTwo
     *
     * @return String for event export success alert button titlr
     */
    lateinit var alertSuccessExportTerminActionTitleTwo: String

    /**
     * getMapViewHeight
     *
     * @return int for map view controller map view height
     */
    var mapViewHeight: Int = 0

    /**
     * getVereinMapViewHeight
     *
     * @return int for map view controller map view height
     */
    var vereinMapViewHeight: Int = 0

    /**
     * getFirmenMapViewHeight
     *
     * @return int for map view controller map view height
     */
    var firmenMapViewHeight: Int = 0

    /**
     * getAlertContactServicesTitle
     *
     * @return string for persons view controller contact button action alert title
     */
    lateinit var alertContactServicesTitle: String

    /**
     * getAlertContactServicesMessage
     *
     * @return string for persons view controller contact button action alert message
     */
    lateinit var alertContactServicesMessage: String

    /**
     * getContactServicesActionTitleOne
     *
     * @return string for persons view controller contact button action alert button title one
     */
    lateinit var contactServicesActionTitleOne: String

    /**
     * getContactServicesActionTitleTwo
     *
     * @return string for persons view controller contact button action alert button title two
     */
    lateinit var contactServicesActionTitleTwo: String

    /**
     * getWindowPositionX
     *
     * @return Int for window potion in screen
     */
    var windowPositionX: Int = 0

    /**
     * getWindowPositionY
     *
     * @return Int for window potion in screen
     */
    var windowPositionY: Int = 0

    /**
     * getAlertCameraServicesTitle
     *
     * @return String for add photos in advance camera alert title
     */
    lateinit var alertCameraServicesTitle: String

    /**
     * getAlertCameraServicesMessage
     *
     * @return String for add photos in advance camera alert message
     */
    lateinit var alertCameraServicesMessage: String

    /**
     * getCameraServicesActionTitleOne
     *
     * @return String for add photos in advance camera alert button title
     */
    lateinit var cameraServicesActionTitleOne: String

    /**
     * getCameraServicesActionTitleTwo
     *
     * @return String for add photos in advance camera alert button title
     */
    lateinit var cameraServicesActionTitleTwo: String

    /**
     * getAlertGalleryServicesTitle
     *
     * @return String for add photos in advance gallary alert title
     */
    lateinit var alertGalleryServicesTitle: String

    /**
     * getAlertGalleryServicesMessage
     *
     * @return String for add photos in advance gallary alert message
     */
    lateinit var alertGalleryServicesMessage: String

    /**
     * getGalleryServicesActionTitleOne
     *
     * @return String for add photos in advance gallary alert button title
     */
    lateinit var galleryServicesActionTitleOne: String

    /**
     * getGalleryServicesActionTitleTwo
     *
     * @return String for add photos in advance gallary alert button title
     */
    lateinit var galleryServicesActionTitleTwo: String

    /**
     * getAlertMaxImageTitle
     *
     * @return String for add photos in advance alert max image title
     */
    lateinit var alertMaxImageTitle: String

    /**
     * getAlertMaxImageMessage
     *
     * @return String for add photos in advance alert max image message
     */
    lateinit var alertMaxImageMessage: String

    /**
     * getMaxImageActionTitleOne
     *
     * @return String for add photos in advance alert max image button title
     */
    lateinit var maxImageActionTitleOne: String

    /**
     * getMaxImageActionTitleTwo
     *
     * @return String for add photos in advance alert max image button title
     */
    lateinit var maxImageActionTitleTwo: String

    /**
     * getAlertRemoveImageTitle
     *
     * @return String for add photos in advance alert remove image title
     */
    lateinit var alertRemoveImageTitle: String

    /**
     * getAlertRemoveImageMessage
     *
     * @return String for add photos in advance alert remove image message
     */
    lateinit var alertRemoveImageMessage: String

    /**
     * getRemoveImageActionTitleOne
     *
     * @return String for add photos in advance alert remove image button title
     */
    lateinit var removeImageActionTitleOne: String

    /**
     * getRemoveImageActionTitleTwo
     *
     * @return String for add photos in advance alert remove image button title
     */
    lateinit var removeImageActionTitleTwo: String

    /**
     * getMapTypeTitle
     *
     * @return String for map type alert in map view controller
     */
    lateinit var mapTypeTitle: String

    /**
     * getMapTypeStandardTitle
     *
     * @return String for map type alert in map view controller
     */
    lateinit var mapTypeStandardTitle: String

    /**
     * getMapTypeSatelliteTitle
     *
     * @return String for map type alert in map view controller
     */
    lateinit var mapTypeSatelliteTitle: String

    /**
     * getMapTypeGroundsTitle
     *
     * @return String for map type alert in map view controller
     */
    lateinit var mapTypeGroundsTitle: String

    /**
     * getColorSelectedTypeTitleText
     *
     * @return String for settings screen category color on click
     */
    lateinit var colorSelectedTypeTitleText: String

    /**
     * getColorUnSelectedTypeTitleText
     *
     * @return String for settings screen category color on unclick
     */
    lateinit var colorUnSelectedTypeTitleText: String

    /**
     * getDataSyncDetailsLabelText
     *
     * @return String for settings screen data sync details
     */
    lateinit var dataSyncDetailsLabelText: String

    /**
     * getYes
     *
     * @return String for Yes title
     */
    lateinit var yes: String

    /**
     * getNo
     *
     * @return String for No title
     */
    lateinit var no: String

    /**
     * getDataSyncBtnTitleText
     *
     * @return String for data sync button text
     */
    lateinit var dataSyncBtnTitleText: String

    /**
     * getNoSyncBtnTitleText
     *
     * @return String for no sync button text
     */
    lateinit var noSyncBtnTitleText: String

    /**
     * getInformationDetailsLabelText
     *
     * @return String for information label text
     */
    lateinit var informationDetailsLabelText: String

    /**
     * getDataSyncVCDetailsLabelText
     *
     * @return String for contacnt add data sync label detail text
     */
    lateinit var dataSyncVCDetailsLabelText: String

    /**
     * getSnackbarLocationBtnTitle
     *
     * @return String for snackbar contact location not selected button label
     */
    lateinit var snackbarLocationBtnTitle: String

    /**
     * getSnackbarLocationMessage
     *
     * @return String for snackbar contact location not selected message
     */
    lateinit var snackbarLocationMessage: String

    /**
     * getAlertLocationServicesTitle
     *
     * @return String for add location contact edit screen alert title
     */
    lateinit var alertLocationServicesTitle: String

    /**
     * getAlertLocationServicesMessage
     *
     * @return String for add location contact edit screen alert message
     */
    lateinit var alertLocationServicesMessage: String

    /**
     * getLocationServicesActionTitleOne
     *
     * @return String for add location contact edit screen alert button title one
     */
    lateinit var locationServicesActionTitleOne: String

    /**
     * getLocationServicesActionTitleTwo
     *
     * @return String for add location contact edit screen alert button title two
     */
    lateinit var locationServicesActionTitleTwo: String
    /**
     * getAlertEventServicesTitle
     *
     * @return String for add title alert title
     */
    lateinit var alertEventServicesTitle: String

    /**
     * getAlertEventServicesMessage
     *
     * @return String for add title alert message
     */
    lateinit var alertEventServicesMessage: String

    /**
     * getEventServicesActionTitleOne
     *
     * @return String for add title alert button title one
     */
    lateinit var eventServicesActionTitleOne: String

    /**
     * getEventServicesActionTitleTwo
     *
     * @return String for add title alert button title two
     */
    lateinit var eventServicesActionTitleTwo: String

    /**
     * getSnackbarCalendarBtnTitle
     *
     * @return String for snackbar contact location not selected button text
     */
    lateinit var snackbarCalendarBtnTitle: String

    /**
     * getSnackbarCalendarMessage
     *
     * @return String for snackbar contact location not selected message
     */
    lateinit var snackbarCalendarMessage: String

    /**
     * getSnackbarContactBtnTitle
     *
     * @return String for snackbar location not selected button text
     */
    lateinit var snackbarContactBtnTitle: String

    /**
     * getSnackbarContactMessage
     *
     * @return String for snackbar location not select message
     */
    lateinit var snackbarContactMessage: String

    /**
     * getMaxLinesSnackBar
     *
     * @return Int for snackbar multiline all event
     */
    var maxLinesSnackBar: Int = 0

    /**
     * getNoLocationSelectedMessage
     *
     * @return String for add location contact screen alert message when open location screen without selected location
     */
    lateinit var noLocationSelectedMessage: String

    /**
     * getNoLocationSelectedActionTitleOne
     *
     * @return String for details alert message location button label one
     */
    lateinit var noLocationSelectedActionTitleOne: String

    /**
     * getNoLocationSelectedActionTitleTwo
     *
     * @return String for details alert message location button label two
     */
    lateinit var noLocationSelectedActionTitleTwo: String

    /**
     * getNoLocationSetMaengelShowDialogFlag
     *
     * @return String for details alert message location button label two
     */
    lateinit var noLocationSetMaengelShowDialogFlag: String

    /**
     * getTitleSettings
     *
     * @return String for settings screen title
     */
    lateinit var titleSettings: String

    /**
     * getSectionAccountTitle
     *
     * @return String for settings screen secteon title
     */
    lateinit var sectionAccountTitle: String

    /**
     * getSectionNotificationTitle
     *
     * @return String for settings screen secteon title
     */
    lateinit var sectionNotificationTitle: String

    /**
     * getSectionGeneralTitle
     *
     * @return String for settings screen secteon title
     */
    lateinit var sectionGeneralTitle: String

    /**
     * getVersiontitle
     *
     * @return String for setting screen version title
     */
    lateinit var versiontitle: String

    /**
     * getVersion
     *
     * @return String for setting screen app version
     */
    lateinit var version: String

    /**
     * getSectionAccountItem
     *
     * @return String for setting screen datum item
     */
    lateinit var sectionAccountItem: String

    /**
     * getDateschutz
     *
     * @return String for setting screen datum item
     */
    lateinit var dateschutz: String

    /**
     * getImpresum
     *
     * @return String for setting screen impresum item
     */
    lateinit var impresum: String

    /**
     * getAccessibility
     *
     * @return String for setting screen Erklärung zur Barrierefreiheit item
     */
    lateinit var accessibility: String

    /**
     * getNewsName
     *
     * @return String for news section title
     */
    lateinit var newsName: String

    /**
     * getCalendarName
     *
     * @return String for calendar section title
     */
    lateinit var calendarName: String

    /**
     * getAlertPushNotificationServicesTitle
     *
     * @return String for details alert message location button label two
     */
    lateinit var alertPushNotificationServicesTitle: String

    /**
     * getAlertPushNotificationServicesMessage
     *
     * @return String for details alert message location button label two
     */
    lateinit var alertPushNotificationServicesMessage: String

    /**
     * getPushNotificationServicesActionTitleOne
     *
     * @return String for details alert message location button label two
     */
    lateinit var pushNotificationServicesActionTitleOne: String

    /**
     * getPushNotificationServicesActionTitleTwo
     *
     * @return String for details alert message location button label two
     */
    lateinit var pushNotificationServicesActionTitleTwo: String

    /**
     * getPushServerUrl
     *
     * @return String for server push notification server url
     */
    lateinit var pushServerUrl: String

    /**
     * getAppFrameVersion
     *
     * @return String for version at settings screen
     */
    lateinit var appFrameVersion: String

    /**
     * getCategoryLabelTextColor
     *
     * @return String for category label text color
     */
    lateinit var categoryLabelTextColor: String

    /**
     * getSectionAccountDatensyncTitle
     *
     * @return String for account setting screen data sync heading title
     */
    lateinit var sectionAccountDatensyncTitle: String

    /**
     * getEinloggenItem
     *
     * @return String for account setting screen login message
     */
    lateinit var einloggenItem: String

    /**
     * getRegistrierenItem
     *
     * @return String for account setting screen registration message
     */
    lateinit var registrierenItem: String

    /**
     * getSettingsHinweis
     *
     * @return String for account setting screen hin message
     */
    lateinit var settingsHinweis: String

    /**
     * getLoginBtnTitleText
     *
     * @return String for account log in title
     */
    lateinit var loginBtnTitleText: String

    /**
     * getTitleRegister
     *
     * @return String for account register title
     */
    lateinit var titleRegister: String

    /**
     * getLoginHinweis
     *
     * @return String for account hin of log in
     */
    lateinit var loginHinweis: String

    /**
     * getRegisterHinweis
     *
     * @return String for account hin of rign up
     */
    lateinit var registerHinweis: String

    /**
     * getDeleteTextFieldAlertMessage
     *
     * @return String for account details alert description of TextField
     */
    lateinit var deleteTextFieldAlertMessage: String

    /**
     * getDeleteTextFieldPlaceholder
     *
     * @return String for account details alert  TextField Placeholder
     */
    lateinit var deleteTextFieldPlaceholder: String

    /**
     * getDeleteTextFieldAlertTitle
     *
     * @return String for account details alert  title
     */
    lateinit var deleteTextFieldAlertTitle: String

    /**
     * getAlertDeleteTitle
     *
     * @return String for account logout alert title
     */
    lateinit var alertDeleteTitle: String

    /**
     * getAlertDeleteMessage
     *
     * @return String for account logout alert message
     */
    lateinit var alertDeleteMessage: String

    /**
     * getDeleteLogoutActionTitleOne
     *
     * @return String for account logout alert button one title
     */
    lateinit var deleteLogoutActionTitleOne: String

    /**
     * getDeleteLogoutActionTitleTwo
     *
     * @return String for account logout alert button two title
     */
    lateinit var deleteLogoutActionTitleTwo: String

    /**
     * getTitleLoggedAccount
     *
     * @return String for account logged account title
     */
    lateinit var titleLoggedAccount: String

    /**
     * getAlertLogoutTitle
     *
     * @return String for account logout alert title
     */
    lateinit var alertLogoutTitle: String

    /**
     * getAlertLogoutMessage
     *
     * @return String for account logout alert message
     */
    lateinit var alertLogoutMessage: String

    /**
     * getLogoutActionTitleOne
     *
     * @return String for account logout alert button one title
     */
    lateinit var logoutActionTitleOne: String

    /**
     * getLogoutActionTitleTwo
     *
     * @return String for account logout alert button two title
     */
    lateinit var logoutActionTitleTwo: String

    /**
     * getChangePasswordTitle
     *
     * @return String for account change password screen title
     */
    lateinit var changePasswordTitle: String

    /**
     * getUnknownUser
     *
     * @return String for account change password screen unknown user error
     */
    lateinit var unknownUser: String

    /**
     * getAllPasswordSame
     *
     * @return String for account change password screen all password same error
     */
    lateinit var allPasswordSame: String

    /**
     * getTitleRequirements
     *
     * @return String for dienste details reqirement heading
     */
    lateinit var titleRequirements: String

    /**
     * getTitleProcedure
     *
     * @return String for dienste details actionCanbe heading
     */
    lateinit var titleProcedure: String

    /**
     * getTitleDeadline
     *
     * @return String for dienste details deadline heading
     */
    lateinit var titleDeadline: String

    /**
     * getTitleDocuments
     *
     * @return String for dienste details documents heading
     */
    lateinit var titleDocuments: String

    /**
     * getTitleCost
     *
     * @return String for dienste details cost heading
     */
    lateinit var titleCost: String

    /**
     * getTitleOthers
     *
     * @return String for dienste details others heading
     */
    lateinit var titleOthers: String

    /**
     * getTitleLegalBasis
     *
     * @return String for dienste details legal heading
     */
    lateinit var titleLegalBasis: String

    /**
     * getTitleDuration
     *
     * @return String for dienste details duration heading
     */
    lateinit var titleDuration: String

    /**
     * getTitleResponsibility
     *
     * @return String for dienste details reponsibility heading
     */
    lateinit var titleResponsibility: String

    /**
     * getTitleAdditional
     *
     * @return String for dienste details additional heading
     */
    lateinit var titleAdditional: String

    /**
     * getTitleReleaseNotes
     *
     * @return String for dienste release note heading
     */
    lateinit var titleReleaseNotes: String

    /**
     * getTitleBavariaRequirements
     *
     * @return String for dienste bavaria requirement
     */
    lateinit var titleBavariaRequirements: String

    /**
     * getTitleBavariaProcedure
     *
     * @return String for dienste bavaria procedure
     */
    lateinit var titleBavariaProcedure: String

    /**
     * getTitleBavariaDeadline
     *
     * @return String for dienste bavaria deadline
     */
    lateinit var titleBavariaDeadline: String

    /**
     * getTitleBavariaCost
     *
     * @return String for dienste bavaria price
     */
    lateinit var titleBavariaCost: String

    /**
     * getTitleBavariaDuration
     *
     * @return String for dienste bavaria duration
     */
    lateinit var titleBavariaDuration: String

    /**
     * getTitleBavariaNotes
     *
     * @return String for dienste bavaria notes heading
     */
    lateinit var titleBavariaNotes: String

    /**
     * getTitleBavariaLegalization
     *
     * @return String for dienste bavaria legalization
     */
    lateinit var titleBavariaLegalization: String

    /**
     * getTitleBavariaRequiredDocuments
     *
     * @return String for dienste bavaria doc heading
     */
    lateinit var titleBavariaRequiredDocuments: String

    /**
     * getTitleBavariaLegalBasis
     *
     * @return String for dienste bavaria legal basis
     */
    lateinit var titleBavariaLegalBasis: String

    /**
     * getTitleBavariaOnlineProcesses
     *
     * @return String for dienste bavaria online process heading
     */
    lateinit var titleBavariaOnlineProcesses: String

    /**
     * getTitleBavariaFormular
     *
     * @return String for dienste bavaria formulars heading
     */
    lateinit var titleBavariaFormular: String

    /**
     * getTitleBavariaSupplementaryForms
     *
     * @return String for dienste bavaria supplementary forms heading
     */
    lateinit var titleBavariaSupplementaryForms: String

    /**
     * getTitleBavariaFurtherLinks
     *
     * @return String for dienste bavaria furtherlink heading
     */
    lateinit var titleBavariaFurtherLinks: String

    /**
     * getTitleBavariaResponsibility
     *
     * @return String for dienste bavaria responsibility
     */
    lateinit var titleBavariaResponsibility: String

    /**
     * getTitleBavariaRelatedTopics
     *
     * @return String for dienste bavaria related topics heading
     */
    lateinit var titleBavariaRelatedTopics: String

    /**
     * getTitleBavariaRelatedLifeSituations
     *
     * @return String for dienste bavaria related lifesituation heading
     */
    lateinit var titleBavariaRelatedLifeSituations: String

    /**
     * getTitleBavariaContactPersons
     *
     * @return String for dienste bavaria contact person
     */
    lateinit var titleBavariaContactPersons: String

    /**
     * getTitleBavariaOrganizational
     *
     * @return String for dienste bavaria organizational
     */
    lateinit var titleBavariaOrganizational: String

    /**
     * getTitleBavariaResponsibleAuthority
     *
     * @return String for dienste bavaria responsible authority
     */
    lateinit var titleBavariaResponsibleAuthority: String

    /**
     * getTitleTSARequirements
     *
     * @return String for services details detail requirement heading
     */
    lateinit var titleTSARequirements: String

    /**
     * getTitleTSADelivery
     *
     * @return String for services details detail delivery heading
     */
    lateinit var titleTSADelivery: String

    /**
     * getTitleTSAProcedure
     *
     * @return String for services details detail procedure heading
     */
    lateinit var titleTSAProcedure: String

    /**
     * getTitleTSADeadline
     *
     * @return String for services details detail deadline heading
     */
    lateinit var titleTSADeadline: String

    /**
     * getTitleTSADuration
     *
     * @return String for services details detail duration heading
     */
    lateinit var titleTSADuration: String

    /**
     * getTitleTSALegalization
     *
     * @return String for services details detail legalization heading
     */
    lateinit var titleTSALegalization: String

    /**
     * getTitleTSAResponsibleAuthority
     *
     * @return String for services details detail resposible authority heading
     */
    lateinit var titleTSAResponsibleAuthority: String

    /**
     * getTitleTSACost
     *
     * @return String for services details detail cost heading
     */
    lateinit var titleTSACost: String

    /**
     * getTitleTSASupplementaryForms
     *
     * @return String for services details detail supplementary heading
     */
    lateinit var titleTSASupplementaryForms: String

    /**
     * getTitleTSAOnlineProcesses
     *
     * @return String for services details detail online process heading
     */
    lateinit var titleTSAOnlineProcesses: String

    /**
     * getTitleTSAFormular
     *
     * @return String for services details detail formulars heading
     */
    lateinit var titleTSAFormular: String

    /**
     * getTitleTSARelease
     *
     * @return String for services details detail related release heading
     */
    lateinit var titleTSARelease: String

    /**
     * getTitleTSARelatedLifeSituations
     *
     * @return String for services details detail related lifesituation heading
     */
    lateinit var titleTSARelatedLifeSituations: String

    /**
     * getTitleTSAContactPersons
     *
     * @return String for services details detail contact person heading
     */
    lateinit var titleTSAContactPersons: String

    /**
     * getTitleTSAOrganizational
     *
     * @return String for services details detail organizational heading
     */
    lateinit var titleTSAOrganizational: String

    /**
     * getTitleTSALegalBasis
     *
     * @return String for services details detail legal basis heading
     */
    lateinit var titleTSALegalBasis: String

    /**
     * getTitleTSABemerkung
     *
     * @return String for services details detail Bemerkung heading
     */
    lateinit var titleTSABemerkung: String

    /**
     * getTitleTSAWeitereinfo
     *
     * @return String for services details detail weitere info heading
     */
    lateinit var titleTSAWeitereinfo: String

    /**
     * getTitleTSAWenwenden
     *
     * @return String for services details detail wenwenden heading
     */
    lateinit var titleTSAWenwenden: String

    /**
     * getTitleTSAWaswissen
     *
     * @return String for services details detail waswissen heading
     */
    lateinit var titleTSAWaswissen: String

    /**
     * getTitleTSAWasmitbringen
     *
     * @return String for services details detail wasmitbringen heading
     */
    lateinit var titleTSAWasmitbringen: String

    /**
     * getTitleTSAInstitution
     *
     * @return String for services details detail institution heading
     */
    lateinit var titleTSAInstitution: String

    /**
     * getTitleAccessibility
     */
    lateinit var titleAccessibility: String

    /**
     * getTitleBriefly
     */
    lateinit var titleBriefly: String

    /**
     * getTitleServicecenter
     */
    lateinit var titleServicecenter: String

    /**
     * getTitleParking
     */
    lateinit var titleParking: String

    /**
     * getTitleDirections
     */
    lateinit var titleDirections: String

    /**
     * getTitleDetails
     */
    lateinit var titleDetails: String

    /**
     * getTitleOpeningHours
     */
    lateinit var titleOpeningHours: String

    /**
     * getTitlePublicTransport
     */
    lateinit var titlePublicTransport: String

    /**
     * getTitleAddress
     */
    lateinit var titleAddress: String

    /**
     * getTitlePostAddress
     */
    lateinit var titlePostAddress: String

    /**
     * getSecTitleCircumstances
     */
    lateinit var secTitleCircumstances: String

    /**
     * getSecTitleParentCircumstances
     */
    lateinit var secTitleParentCircumstances: String

    /**
     * getServicesModuleOnlineProcessText
     */
    lateinit var servicesModuleOnlineProcessText: String

    /**
     * getFormulaOnlinePrefilledForm
     */
    lateinit var formulaOnlinePrefilledForm: String

    /**
     * getProcessOnlineCashType
     */
    lateinit var processOnlineCashType: String

    /**
     * getSecTitleCommunicationsOrganisation
     */
    lateinit var secTitleCommunicationsOrganisation: String

    /**
     * getSecTitleAddressesMoreOrganisation
     */
    lateinit var secTitleAddressesMoreOrganisation: String

    /**
     * getSecTitleImagesOrganisation
     */
    lateinit var secTitleImagesOrganisation: String

    /**
     * getSecTitleContactPersonDienst
     */
    lateinit var secTitleContactPersonDienst: String

    /**
     * getSecTitleOrganisation
     */
    lateinit var secTitleOrganisation: String

    /**
     * getSecTitleContactPersonOrganis
     */
    lateinit var secTitleContactPersonOrganis: String


    /**
     * getSecTitleFormular
     */
    lateinit var secTitleFormular: String

    /**
     * getSecTitleProcess
     */
    lateinit var secTitleProcess: String

    /**
     * getSecTitleServices
     */
    lateinit var secTitleServices: String

    /**
     * getSecTitleParentOrganisation
     */
    lateinit var secTitleParentOrganisation: String

    /**
     * getSecTitleChildrenOrganisation
     */
    lateinit var secTitleChildrenOrganisation: String


    /**
     * getTitleCircumstances
     */
    lateinit var titleCircumstances: String

    /**
     * getTitleServices
     */
    lateinit var titleServices: String

    /**
     * getTitleEmployees
     */
    lateinit var titleEmployees: String

    /**
     * getTitleOrganisations
     */
    lateinit var titleOrganisations: String

    /**
     * getTitleFormula
     */
    lateinit var titleFormula: String

    /**
     * getTitleProcess
     */
    lateinit var titleProcess: String

    /**
     * getTitleNews
     */
    lateinit var titleNews: String

    /**
     * getTitleCalendar
     */
    lateinit var titleCalendar: String

    /**
     * getTitleSpeaking
     */
    lateinit var titleSpeaking: String

    /**
     * getTitleResponsibilities
     */
    lateinit var titleResponsibilities: String

    /**
     * getMapClusterItemsMinimum
     *
     * @return int for map  minimum cluster items
     */
    var mapClusterItemsMinimum: Int = 0

    /**
     * getAlertTitleNewsPushNotFound
     *
     *
     * @return String for push notification permission disable alert title for news settings
     */
    lateinit var alertTitleNewsPushNotFound: String

    /**
     * getAlertMessageNewsPushNotFound
     *
     *
     * @return String for push notification permission disable alert message for news settings
     */
    lateinit var alertMessageNewsPushNotFound: String

    /**
     * getAlertTitleCalendarPushNotFound
     *
     *
     * @return String for push notification permission disable alert title for calendar settings
     */
    lateinit var alertTitleCalendarPushNotFound: String

    /**
     * getAlertMessageCalendarPushNotFound
     *
     *
     * @return String for push notification permission disable alert message for calendar settings
     */
    lateinit var alertMessageCalendarPushNotFound: String

    /**
     * getNoWhatsAppFoundAlert
     *
     *
     * @return String for no WhatsApp found on device alert message
     */
    lateinit var noWhatsAppFoundAlert: String

    /**
     * getDateDayLabelTextColor
     *
     *
     * @return String for date day label text color at calendar detail screen
     */
    lateinit var dateDayLabelTextColor: String

    /**
     * getWeatherIconTextColor
     *
     *
     * @return String for weather icon text color at weather widget
     */
    lateinit var weatherIconTextColor: String

    /**
     * getTemperatureLabelTextColor
     *
     *
     * @return String for temperatureLabel text color at weather widget
     */
    lateinit var temperatureLabelTextColor: String

    /**
     * getWeatherTintColor
     *
     *
     * @return String for weatherTint color  at weather widget
     */
    lateinit var weatherTintColor: String

    /**
     * getSettingsIconTintColor
     *
     *
     * @return String for settings icon tint color
     */
    lateinit var settingsIconTintColor: String

}
