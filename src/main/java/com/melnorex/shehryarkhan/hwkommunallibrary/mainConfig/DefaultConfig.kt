package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication

// Shared default configuration: colors, dialog and alert texts, map and view sizes,
// and screen titles.
/**
 * Holds every text, color string and number the app reads from its string resources, loaded once
 * when an instance is built. Each initializer dereferences GlobalApplication.resoursesIn with !!,
 * so constructing this class before that field is set throws a NullPointerException. Initializers
 * run top to bottom, and a parse failure in any numeric entry aborts the whole constructor, so no
 * half-filled instance is ever returned. Values are copied into fields at construction, so a later
 * locale or configuration change is seen only by a newly built instance.
 */
open class DefaultConfig {

    /**
     * The companion's field is static on the JVM, so it is set once, when DefaultConfig is first
     * loaded. That includes the first construction of any DefaultConfig instance, not only reads
     * of defaultTintColor. At that moment GlobalApplication.resoursesIn must be non-null.
     * Otherwise the !! throws a NullPointerException inside class initialization, the JVM reports
     * an ExceptionInInitializerError, and every later use of DefaultConfig in the same process
     * fails with NoClassDefFoundError. Touch this class only after the application's resources are
     * available. The color is resolved with a null theme, so no theme attributes are applied, and
     * the result is a packed ARGB Int. It is read from resources only that one time: a later
     * configuration change does not refresh it unless code assigns the var again.
     */
    companion object {
        // Default tint color, loaded from the app's resources
        var defaultTintColor : Int = GlobalApplication.resoursesIn!!.getColor(R.color.colorDefaultTint, null)
    }

    /**
     * Unlike the resource-backed properties below, this is a fixed zero. It is typed Int, so where
     * a Float is needed it has to be converted, for example zeroFloat.toFloat() gives 0.0f.
     */
    var zeroFloat : Int = 0

    //-------------------------- Title Nav Color
    //------------------------------
    /**
     * getDefaultGrayColor: default gray color used in layout
     *
     * @return String for default gray color
     */
    val defaultGrayColor = GlobalApplication.resoursesIn!!.getString(R.string.defaultGrayColor)

    //--------------------------- Settings Background
    //-----------------------
    /**
     * getSettingFragBackgroundColor: sep background color used in layout, search bar
     * background color
     *
     * @return String for sep background color
     */
    val settingFragBackgroundColor =
        GlobalApplication.resoursesIn!!.getString(R.string.settingFragBackgroundColor)

    //--------------------------- Dialog Background
    //---------------------------
    /**
     * getCustomDialogBackgroundColor: cutom dialog background color
     *
     * @return String for cutom dialog background color
     */
    val customDialogBackgroundColor =
        GlobalApplication.resoursesIn!!.getString(R.string.customDialogBackgroundColor)

    //--------------------------- TextField Color
    //----------------------------
    /**
     * getColorSearchBarHintText: search bar search icon tint color
     *
     * @return String for search bar search icon tint color
     */
    val colorSearchBarHintText = GlobalApplication.resoursesIn!!.getString(R.string.colorSearchBarHintText)

    //--------------------------- Green Color
    //--------------------------------
    /**
     * getSuccessGreenColor: server  success response color
     *
     * @return String for server  success response color
     */
    val successGreenColor = "#2E7D32"

    //--------------------------- Red Color
    //----------------------------------
    /**
     * getErrorRedColor: server  response error color
     *
     * @return String for server  response error color
     */
    val errorRedColor = GlobalApplication.resoursesIn!!.getString(R.string.errorRedColor)

    //-------------------------- TableView Background
    //-------------------------------
    /**
     * getColorTableViewBackground: background tableview color
     *
     * @return String for background tableview color
     */
    val colorTableViewBackground = GlobalApplication.resoursesIn!!.getString(R.string.colorTableViewBackground)

    //-------------------------- App Updater update type
    //-------------------------------
    /**
     * getAppUpdateTypeImmediate: dialog alert type
     *
     * @return String for dialog alert type
     */
    var appUpdateTypeImmediate = GlobalApplication.resoursesIn!!.getString(R.string.appUpdateImmediate)

    //-------------------------- Update Alert Title
    //-------------------------------
    /**
     * getAlertUpdateActionTitle: dialog alert title
     *
     * @return String for dialog alert title
     */
    var alertUpdateActionTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertUpdateActionTitle)

    //-------------------------- Update Finished Message
    //-------------------------------
    /**
     * getUpdateDownloaded: dialog alert message
     *
     * @return String for dialog alert message
     */
    var updateDownloaded = GlobalApplication.resoursesIn!!.getString(R.string.updateDownloaded)

    //-------------------------- Settings Update button text
    //-------------------------------
    /**
     * getUpdateButtonSettingsText
     *
     * @return String for update button text in settings
     */
    var updateButtonSettingsText =
        GlobalApplication.resoursesIn!!.getString(R.string.updateButtonSettingsText)

    //-------------------------- Main Menu Titles
    //-------------------------------
    /**
     * getDashboardItemsTitles: dashboard item title list
     *
     * @return List<String> list contain dashboard item titles
     */
    val dashboardItemsTitles = mutableListOf("News", "Mängelmeldungs Formular", "Homepage","ÄF", "Abfallkalender", "Notdienste", "Mitarbeiter", "Veranstaltungen",  "ÄF", "Vereinsliste", "Geomap","Geomap-II", "ÄF", "Wetter", "Gastronomie", "Firmenliste")

    //-------------------------- Base URL
    //-------------------------------
    /**
     * getBaseUrl
     *
     * @return String for Base url
     */
    val baseUrl = ""

    //-------------------------- No More Item
    //-------------------------------
    /**
     * getNoMoreItemText
     *
     * @return String for no more items in list
     */
    val noMoreItemText = GlobalApplication.resoursesIn!!.getString(R.string.noMoreItemText)
    /**
     * getNoMoreItemSnackBarMessage
     *
     * Both snackbar messages are resource-backed and loaded at construction.
     *
     * @return String for no more items snackbar message
     */
    val noMoreItemSnackBarMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.noMoreItemSnackBarMessage)
    /**
     * getNoMarkersMapSnackBarMessage
     *
     * @return String for no markers found on map snackbar message
     */
    val noMarkersMapSnackBarMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.noMarkersMapSnackBarMessage)

    //-------------------------- TopImageHeight
    //-------------------------------
    /**
     * getTopImageHeight: dimentionResource topImageHeight
     *
     * @return Int for dimentionResource topImageHeight
     */
    val topImageHeight =
        GlobalApplication.resoursesIn!!.getString(R.string.topImageHeight).toInt()

    //-------------------------- Email Services
    //-------------------------------
    /**
     * getAlertEmailServicesTitle
     *
     * @return String for no email fingure alert title
     */
    var alertEmailServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEmailServicesTitle)
    /**
     * getAlertEmailServicesMessage
     *
     * @return String for no email fingure alert message
     */
    var alertEmailServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEmailServicesMessage)
    /**
     * getEmailServicesActionTitleTwo
     *
     * The action titles are read in the order Two then One. Each is an independent lookup, so this
     * order has no effect.
     *
     * @return String for no email fingure alert title two
     */
    var emailServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.emailServicesActionTitleTwo)
    /**
     * getEmailServicesActionTitleOne
     *
     * @return String for no email fingure alert title one
     */
    var emailServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.emailServicesActionTitleOne)

    //-------------------------- Push Notification
    //-------------------------------
    /**
     * getNotificationOpenTitle
     *
     * @return String for notification title in app settings
     */
    var notificationOpenTitle = GlobalApplication.resoursesIn!!.getString(R.string.notification_open)

    //-------------------------- Browser Services
    //-------------------------------
    /**
     * getAlertBrowserServicesTitle
     *
     * @return String for browser yes no alert title
     */
    var alertBrowserServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertBrowserServicesTitle)
    /**
     * getAlertBrowserServicesMessage
     *
     * @return String for browser yes no alert message
     */
    var alertBrowserServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertBrowserServicesMessage)
    /**
     * getBrowserServicesActionTitleTwo
     *
     * As with the email entries, Two is read before One, and the order does not matter.
     *
     * @return String for browser yes no alert title two
     */
    var browserServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.browserServicesActionTitleTwo)
    /**
     * getBrowserServicesActionTitleOne
     *
     * @return String for browser yes no alert title one
     */
    var browserServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.browserServicesActionTitleOne)

    //-------------------------- Mangelmeldung
    //-------------------------------
    /**
     * getNoteForMaengelmeldung
     *
     * @return String for note code for pin additional showing in mängelmeldung
     */
    var noteForMaengelmeldung =
        GlobalApplication.resoursesIn!!.getString(R.string.noteForMaengelmeldung)

    //-------------------------- Maps
    //-------------------------------
    /**
     * getDefaultLatitude
     *
     * @return double for LocationManager default Latitude
     */
    var defaultLatitude =
        GlobalApplication.resoursesIn!!.getString(R.string.default_latitude).toDouble()
    /**
     * getDefaultLongitude
     *
     * @return double for LocationManager default Longitude
     */
    var defaultLongitude =
        GlobalApplication.resoursesIn!!.getString(R.string.default_longitude).toDouble()

    /**
     * getDefaultMapZoomLevel
     *
     * Parsed with toFloat, so fractional values such as "14.5" are accepted. A comma separator or
     * any unit suffix throws.
     *
     * @return Float for default map Zoom Level
     */
    var defaultMapZoomLevel =
        GlobalApplication.resoursesIn!!.getString(R.string.defaultMapZoomLevel).toFloat()
    /**
     * getDefaultMapPinsZoomLevel
     *
     * Unlike the other zoom levels, this one is parsed with toInt, so the resource must be a whole
     * number. "12" works, while "12.5" throws during construction.
     *
     * @return Int for LocationManager default pins Zoom Level
     */
    var defaultMapPinsZoomLevel =
        GlobalApplication.resoursesIn!!.getString(R.string.defaultMapPinsZoomLevel).toInt()
    /**
     * getDetailsScreenPinZoom
     *
     * Float zoom used for the details screen. The parsing rules are the same as for
     * defaultMapZoomLevel.
     *
     * @return Float for details screen pin Zoom Level
     */
    var detailsScreenPinZoom =
        GlobalApplication.resoursesIn!!.getString(R.string.detailsScreenPinZoom).toFloat()
    /**
     * getMangelmeldungDefaultMapZoomLevel
     *
     * Float zoom for the Mängelmeldung map, parsed like the other float zoom levels. The resource
     * value may be continued on the next line of the chain.
     *
     * @return Float for map Zoom Level Maengelmeldung map
     */
    var mangelmeldungDefaultMapZoomLevel =
        GlobalApplication.resoursesIn!!.getString(R.string.mangelmeldungDefaultMapZoomLevel)
            .toFloat()

    //-------------------------- Camera/Gallery
    //-------------------------------
    /**
     * getTitleDialog
     *
     * @return String for alert title title for image selection
     */
    var titleDialog = GlobalApplication.resoursesIn!!.getString(R.string.titleDialog)
    /**
     * getCameraTitle
     *
     * These dialog labels are independent resource lookups.
     *
     * @return String for alert title title for camera selection
     */
    var cameraTitle = GlobalApplication.resoursesIn!!.getString(R.string.cameraTitle)
    /**
     * getGalleryTitle
     *
     * @return String for alert title title for gallery selection
     */
    var galleryTitle = GlobalApplication.resoursesIn!!.getString(R.string.galleryTitle)
    /**
     * getCancelDialog
     *
     * @return String for alert title title for image selection cancel title
     */
    var cancelDialog = GlobalApplication.resoursesIn!!.getString(R.string.cancelDialog)

    //-------------------------- Validate Messages
    //-------------------------------
    /**
     * getNameEmailDetailsMessage
     *
     * @return String for maengelmelden screen MessageTextField name title message
     */
    var nameEmailDetailsMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.nameEmailDetailsMessage)
    /**
     * getNameMessage
     *
     * Each validation message is read from its own resource key.
     *
     * @return String for maengelmelden screen MessageTextField name title
     */
    var nameMessage = GlobalApplication.resoursesIn!!.getString(R.string.nameMessage)
    /**
     * getEmailMessage
     *
     * @return String for maengelmelden screen MessageTextField Email title
     */
    var emailMessage = GlobalApplication.resoursesIn!!.getString(R.string.emailMessage)
    /**
     * getDetailsMessage
     *
     * @return String for maengelmelden screen MessageTextField details title
     */
    var detailsMessage = GlobalApplication.resoursesIn!!.getString(R.string.detailsMessage)
    /**
     * getMessageMaengleAlert
     *
     * Reads the resource key messageMaengleAlert. The success and failure variants below are
     * separate keys.
     *
     * @return String for maengelmelden screen maengleAlert title
     */
    var messageMaengleAlert = GlobalApplication.resoursesIn!!.getString(R.string.messageMaengleAlert)
    /**
     * getTitleMaengleSuccessAlert
     *
     * @return String for maengelmelden success screen title
     */
    var titleMaengleSuccessAlert =
        GlobalApplication.resoursesIn!!.getString(R.string.titleMaengleSuccessAlert)
    /**
     * getMessageMaengleAlertSuccessServer
     *
     * Reads the success text that goes with titleMaengleSuccessAlert.
     *
     * @return String for maengelmelden screen success message
     */
    var messageMaengleAlertSuccessServer =
        GlobalApplication.resoursesIn!!.getString(R.string.messageMaengleAlertSuccessServer)
    /**
     * getWaitMessage
     *
     * This text is a literal, not a resource, so changing the string resources or their
     * translations does not affect it.
     *
     * @return String for maengelmelden email sending message
     */
    var waitMessage = "Bitte warten Sie, während Ihr Anliegen übertragen wird."
    /**
     * getTitleMaengleFailureAlert
     *
     * @return String for maengelmelden screen message
     */
    var titleMaengleFailureAlert =
        GlobalApplication.resoursesIn!!.getString(R.string.titleMaengleFailureAlert)
    /**
     * getMessageMaengleAlertServerNotReach
     *
     * Reads the failure text that goes with titleMaengleFailureAlert.
     *
     * @return String for maengelmelden email send failure
     */
    var messageMaengleAlertServerNotReach =
        GlobalApplication.resoursesIn!!.getString(R.string.messageMaengleAlertServerNotReach)
    /**
     * getNoticeTermsAlert
     *
     * @return String for maengelmelden screen notice message for terms check box
     */
    var noticeTermsAlert = GlobalApplication.resoursesIn!!.getString(R.string.noticeTermsAlert)
    /**
     * getTermsTitleString
     *
     * @return String for for green message in maengelmelden screen
     */
    var termsTitleString = GlobalApplication.resoursesIn!!.getString(R.string.termsTitleString)
    /**
     * getFieldEmptyMessage
     *
     * @return String for maengelmelden screen notice message for terms check box
     */
    var fieldEmptyMessage = GlobalApplication.resoursesIn!!.getString(R.string.fieldEmptyMessage)
    /**
     * getPasswordSimpleEmptyMessage
     *
     * See passwordEmptySimpleMessage, which is a distinct key with a similar name.
     *
     * @return String for change password, reset password and add all password fields empty alert title
     */
    var passwordSimpleEmptyMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordSimpleEmptyMessage)
    /**
     * getPasswordEmptyMessage
     *
     * @return String for change password, reset password screen old, new fields title
     */
    var passwordEmptyMessage = GlobalApplication.resoursesIn!!.getString(R.string.passwordEmptyMessage)
    /**
     * getPasswordAgainEmptyMessage
     *
     * @return String for password again field title
     */
    var passwordAgainEmptyMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordAgainEmptyMessage)
    /**
     * getPasswordNotMatchAtertTitle
     *
     * Property and key share the spelling passwordNotMatchAtertTitle. Any rename must change both
     * together.
     *
     * @return String for new and repeat password not match alert title
     */
    var passwordNotMatchAtertTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordNotMatchAtertTitle)
    /**
     * getPasswordNotMatchAtertMessage
     *
     * Property and key share the spelling passwordNotMatchAtertMessage, so renaming one requires
     * renaming the other.
     *
     * @return String for new and repeat password not match alert message
     */
    var passwordNotMatchAtertMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordNotMatchAtertMessage)
    /**
     * getCloudServiceDetailsLabelText
     *
     * The property name differs from its resource key (cloud_sync_details). Search for the key,
     * not the property name, when editing the text.
     *
     * @return String for add all privacy detail label
     */
    var cloudServiceDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.cloud_sync_details)
    /**
     * getCloudServiceTitleLabelText
     *
     * Reads the resource key cloud_services.
     *
     * @return String for add all privacy title label
     */
    var cloudServiceTitleLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.cloud_services)
    /**
     * getCloudServiceAcceptLabelText
     *
     * Reads the resource key cloud_sync_ja.
     *
     * @return String for add all privacy disolay off data label
     */
    var cloudServiceAcceptLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.cloud_sync_ja)
    /**
     * getPasswordEmptySimpleMessage
     *
     * This is a separate resource from passwordSimpleEmptyMessage even though the names differ
     * only in word order. Changing one does not change the other.
     *
     * @return String for reset and add all privacy password fields empty error description
     */
    var passwordEmptySimpleMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordEmptySimpleMessage)
    /**
     * getResetPasswordDetailsLabelText
     *
     * This text is a literal rather than a resource lookup. Translated resource files will not
     * replace it.
     *
     * @return String for reset password screen title
     */
    var resetPasswordDetailsLabelText =
        "Wenn Sie Ihre Zugangsdaten nicht mehr kennen, können Sie diese neu anfordern. Hierzu geben Sie bitte Ihre E-Mail-Adresse, mit der Sie Ihren Account erstellt haben, ein und drücken Sie auf 'Passwort zurücksetzen'"
    /**
     * getAlertResetMessage
     *
     * @return String for reset password alert message
     */
    var alertResetMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertResetMessage)
    /**
     * getAlertResetTitle
     *
     * Reads the title resource that goes with alertResetMessage.
     *
     * @return String for reset password alert title
     */
    var alertResetTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertResetTitle)
    /**
     * getBookmarkDeleteMessage
     *
     * @return String for delete bookmark show message
     */
    var bookmarkDeleteMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.bookmarkDeleteMessage)
    /**
     * getBookmarkAddMessage
     *
     * @return String for bookmark id show message
     */
    var bookmarkAddMessage = GlobalApplication.resoursesIn!!.getString(R.string.bookmarkAddMessage)
    /**
     * getBookmarkEdit
     *
     * @return String to show on bookmark select
     */
    var bookmarkEdit = GlobalApplication.resoursesIn!!.getString(R.string.bookmarkEdit)
    /**
     * getSkyBlueColor
     *
     * This color is a raw string and is not validated at construction.
     *
     * @return String for bookmark select color
     */
    var skyBlueColor = GlobalApplication.resoursesIn!!.getString(R.string.skyBlueColor)
    /**
     * getSelectedText
     *
     * @return String for week item show text
     */
    var selectedText = GlobalApplication.resoursesIn!!.getString(R.string.selectedText)
    /**
     * getDeleteBookmarksTitle
     *
     * @return String for delete bookmark alert title
     */
    var deleteBookmarksTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksTitle)
    /**
     * getDeleteBookmarksMessage
     *
     * @return String for delete bookmark alert message
     */
    var deleteBookmarksMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksMessage)
    /**
     * getDeleteBookmarksActionTitleOne
     *
     * @return String for delete bookmark  yes option title
     */
    var deleteBookmarksActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksActionTitleOne)
    /**
     * getDeleteBookmarksActionTitleTwo
     *
     * @return String for delete bookmark  no option title
     */
    var deleteBookmarksActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksActionTitleTwo)
    /**
     * getServerErrorTitle
     *
     * These error strings are declared with val and cannot be reassigned, unlike most entries
     * here, which are var and may be overwritten on an instance after construction.
     *
     * @return String for server error alert title
     */
    val serverErrorTitle = GlobalApplication.resoursesIn!!.getString(R.string.serverErrorTitle)
    /**
     * getServerErrorMessage
     *
     * @return String for  server error alert message
     */
    val serverErrorMessage = GlobalApplication.resoursesIn!!.getString(R.string.serverErrorMessage)
    /**
     * getServerErrorActionTitle
     *
     * @return String for  server error alert OK button title
     */
    val serverErrorActionTitle = GlobalApplication.resoursesIn!!.getString(R.string.serverErrorActionTitle)
    /**
     * getFilterActiveTitle
     *
     * @return String for  filter option show text
     */
    val filterActiveTitle = GlobalApplication.resoursesIn!!.getString(R.string.filterActiveTitle)
    /**
     * getExportTerminTextTitle
     *
     * Reads the resource key termine_exportieren.
     *
     * @return String for  export termin text title
     */
    val exportTerminTextTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.termine_exportieren)
    /**
     * getErrorLabelText
     *
     * @return String for  error label text
     */
    var errorLabelText = GlobalApplication.resoursesIn!!.getString(R.string.errorLabelText)
    /**
     * getAlertInternetBrokenServicesTitle
     *
     * @return String for diorder cannot perform internet alert error title
     */
    var alertInternetBrokenServicesTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertInternetBrokenServicesTitle)
    /**
     * getAlertInternetBrokenServicesMessage
     *
     * @return String for diorder cannot perform internet alert error message
     */
    var alertInternetBrokenServicesMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertInternetBrokenServicesMessage)
    /**
     * getInternetBrokenServicesActionTitleTwo
     *
     * @return String for diorder cannot perform internet alert error button title back
     */
    var internetBrokenServicesActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.internetBrokenServicesActionTitleTwo)
    /**
     * getInternetBrokenServicesActionTitleOne
     *
     * @return String for diorder cannot perform internet alert error button title exit
     */
    var internetBrokenServicesActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.internetBrokenServicesActionTitleOne)
    //-------------------------- Terminmodul Messages
    /**
     * getAlertExportTerminEmptyTitle
     *
     * @return String for event export empty no event export alert title
     */
    var alertExportTerminEmptyTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertExportTerminEmptyTitle)
    /**
     * getAlertExportTerminEmptyMessage
     *
     * Reads the message that goes with alertExportTerminEmptyTitle.
     *
     * @return String for event export empty no event export alert message
     */
    var alertExportTerminEmptyMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertExportTerminEmptyMessage)
    /**
     * getAlertExportTerminEmptyActionTitleTwo
     *
     * @return String for event export empty no event export alert button title
     */
    var alertExportTerminEmptyActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.alertExportTerminEmptyActionTitleTwo)
    /**
     * getAlertNoEventFoundFilterTitle
     *
     * @return String for event export wirh filters empty no event alert title
     */
    var alertNoEventFoundFilterTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertNoEventFoundFilterTitle)
    /**
     * getAlertNoEventFoundFilterMessage
     *
     * Reads the message that goes with alertNoEventFoundFilterTitle.
     *
     * @return String for event export wirh filters empty no event alert message
     */
    var alertNoEventFoundFilterMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertNoEventFoundFilterMessage)
    /**
     * getAlertNoEventFoundFilterActionTitleTwo
     *
     * @return String for event export wirh filters empty no event alert button title
     */
    var alertNoEventFoundFilterActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.alertNoEventFoundFilterActionTitleTwo)
    /**
     * getAlertSuccessExportTerminTitle
     *
     * @return String for event export success alert title
     */
    var alertSuccessExportTerminTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertSuccessExportTerminTitle)
    /**
     * getAlertSuccessExportTerminActionTitleTwo
     *
     * @return String for event export success alert button titlr
     */
    var alertSuccessExportTerminActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.alertSuccessExportTerminActionTitleTwo)
    /**
     * getMapViewHeight
     *
     * These heights are parsed with toInt, so each resource must hold only digits, optionally with
     * a leading minus. "250" yields 250, but "250dp" or "250.0" throws NumberFormatException while
     * the config is being built.
     *
     * @return int for map view controller map view height
     */
    val mapViewHeight = GlobalApplication.resoursesIn!!.getString(R.string.mapViewHeight).toInt()
    /**
     * getVereinMapViewHeight
     *
     * @return int for map view controller map view height
     */
    val vereinMapViewHeight = GlobalApplication.resoursesIn!!.getString(R.string.vereinMapViewHeight).toInt()
    /**
     * getFirmenMapViewHeight
     *
     * @return int for map view controller map view height
     */
    val firmenMapViewHeight = GlobalApplication.resoursesIn!!.getString(R.string.firmenMapViewHeight).toInt()
    //-------------------------- Contact Services
    //-------------------------------
    /**
     * getAlertContactServicesTitle
     *
     * @return string for persons view controller contact button action alert title
     */
    var alertContactServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertContactServicesTitle)
    /**
     * getAlertContactServicesMessage
     *
     * @return string for persons view controller contact button action alert message
     */
    var alertContactServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertContactServicesMessage)
    /**
     * getContactServicesActionTitleOne
     *
     * @return string for persons view controller contact button action alert button title one
     */
    var contactServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.contactServicesActionTitleOne)
    /**
     * getContactServicesActionTitleTwo
     *
     * @return string for persons view controller contact button action alert button title two
     */
    var contactServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.contactServicesActionTitleTwo)
    /**
     * getWindowPositionX
     *
     * Parsed with toInt, so negative offsets such as "-20" are accepted. Decimals or unit suffixes
     * throw during construction.
     *
     * @return Int for window potion in screen
     */
    var windowPositionX = GlobalApplication.resoursesIn!!.getString(R.string.windowPositionX).toInt()
    /**
     * getWindowPositionY
     *
     * Same parsing rule as windowPositionX.
     *
     * @return Int for window potion in screen
     */
    var windowPositionY = GlobalApplication.resoursesIn!!.getString(R.string.windowPositionY).toInt()

    //-------------------------- Camera Services
    //-------------------------------
    /**
     * getAlertCameraServicesTitle
     *
     * @return String for add photos in advance camera alert title
     */
    var alertCameraServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertCameraServicesTitle)
    /**
     * getAlertCameraServicesMessage
     *
     * @return String for add photos in advance camera alert message
     */
    var alertCameraServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertCameraServicesMessage)
    /**
     * getCameraServicesActionTitleOne
     *
     * @return String for add photos in advance camera alert button title
     */
    var cameraServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.cameraServicesActionTitleOne)
    /**
     * getCameraServicesActionTitleTwo
     *
     * @return String for add photos in advance camera alert button title
     */
    var cameraServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.cameraServicesActionTitleTwo)

    //-------------------------- Gallery Services
    //-------------------------------
    /**
     * getAlertGalleryServicesTitle
     *
     * @return String for add photos in advance gallary alert title
     */
    var alertGalleryServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertGalleryServicesTitle)
    /**
     * getAlertGalleryServicesMessage
     *
     * @return String for add photos in advance gallary alert message
     */
    var alertGalleryServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertGalleryServicesMessage)
    /**
     * getGalleryServicesActionTitleOne
     *
     * @return String for add photos in advance gallary alert button title
     */
    var galleryServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.galleryServicesActionTitleOne)
    /**
     * getGalleryServicesActionTitleTwo
     *
     * @return String for add photos in advance gallary alert button title
     */
    var galleryServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.galleryServicesActionTitleTwo)

    //-------------------------- Max Images Added
    //-------------------------------
    /**
     * getAlertMaxImageTitle
     *
     * @return String for add photos in advance alert max image title
     */
    var alertMaxImageTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertMaxImageTitle)
    /**
     * getAlertMaxImageMessage
     *
     * @return String for add photos in advance alert max image message
     */
    var alertMaxImageMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertMaxImageMessage)
    /**
     * getMaxImageActionTitleOne
     *
     * @return String for add photos in advance alert max image button title
     */
    var maxImageActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.maxImageActionTitleOne)
    /**
     * getMaxImageActionTitleTwo
     *
     * @return String for add photos in advance alert max image button title
     */
    var maxImageActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.maxImageActionTitleTwo)

    //-------------------------- Image remove after added
    //-------------------------------
    /**
     * getAlertRemoveImageTitle
     *
     * @return String for add photos in advance alert remove image title
     */
    var alertRemoveImageTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertRemoveImageTitle)
    /**
     * getAlertRemoveImageMessage
     *
     * @return String for add photos in advance alert remove image message
     */
    var alertRemoveImageMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertRemoveImageMessage)
    /**
     * getRemoveImageActionTitleOne
     *
     * @return String for add photos in advance alert remove image button title
     */
    var removeImageActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.removeImageActionTitleOne)
    /**
     * getRemoveImageActionTitleTwo
     *
     * @return String for add photos in advance alert remove image button title
     */
    var removeImageActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.removeImageActionTitleTwo)

    //-------------------------- Map type settings
    //-------------------------------
    /**
     * getMapTypeTitle
     *
     * @return String for map type alert in map view controller
     */
    val mapTypeTitle = GlobalApplication.resoursesIn!!.getString(R.string.mapTypeTitle)
    /**
     * getMapTypeStandardTitle
     *
     * @return String for map type alert in map view controller
     */
    val mapTypeStandardTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.mapTypeStandardTitle)
    /**
     * getMapTypeSatelliteTitle
     *
     * @return String for map type alert in map view controller
     */
    val mapTypeSatelliteTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.mapTypeSatelliteTitle)
    /**
     * getMapTypeGroundsTitle
     *
     * @return String for map type alert in map view controller
     */
    val mapTypeGroundsTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.mapTypeGroundsTitle)
    /**
     * getColorSelectedTypeTitleText
     *
     * @return String for settings screen category color on click
     */
    val colorSelectedTypeTitleText =
        GlobalApplication.resoursesIn!!.getString(R.string.colorSelectedTypeTitleText)
    /**
     * getColorUnSelectedTypeTitleText
     *
     * @return String for settings screen category color on unclick
     */
    val colorUnSelectedTypeTitleText =
        GlobalApplication.resoursesIn!!.getString(R.string.colorUnSelectedTypeTitleText)

    //-------------------------- Settings Section Titles
    //-------------------------------
    /**
     * getSectionAccountTitle
     *
     * @return String for settings screen secteon title
     */
    var sectionAccountTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.sectionAccountTitle)
    /**
     * getSectionNotificationTitle
     *
     * @return String for settings screen secteon title
     */
    var sectionNotificationTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.sectionNotificationTitle)
    /**
     * getSectionGeneralTitle
     *
     * @return String for settings screen secteon title
     */
    var sectionGeneralTitle = GlobalApplication.resoursesIn!!.getString(R.string.sectionGeneralTitle)

    //-------------------------- Settings Section Data Persistence
    //-------------------------------
    /**
     * getDataSyncDetailsLabelText
     *
     * @return String for settings screen data sync details
     */
    private var dataSyncDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.dataSyncDetailsLabelText)
    /**
     * getYes
     *
     * These are plain yes/no labels taken from resources. The data-sync buttons use their own
     * resources instead.
     *
     * @return String for Yes title
     */
    var yes = GlobalApplication.resoursesIn!!.getString(R.string.yes)
    /**
     * getNo
     *
     * @return String for No title
     */
    var no = GlobalApplication.resoursesIn!!.getString(R.string.no)
    /**
     * getDataSyncBtnTitleText
     *
     * A single space is prepended to the resource text, so this value is never empty and always
     * starts with a blank. A resource "Abc" yields " Abc".
     *
     * @return String for data sync button text
     */
    var dataSyncBtnTitleText =
        " " + GlobalApplication.resoursesIn!!.getString(R.string.dataSyncBtnTitleText)
    /**
     * getNoSyncBtnTitleText
     *
     * Gets the same leading space as dataSyncBtnTitleText. Keep the two consistent if either
     * changes.
     *
     * @return String for no sync button text
     */
    var noSyncBtnTitleText =
        " " + GlobalApplication.resoursesIn!!.getString(R.string.noSyncBtnTitleText)

    //-------------------------- Settings Section UVC data
    //-------------------------------
    /**
     * getDataSyncVCDetailsLabelText
     *
     * @return String for contacnt add data sync label detail text
     */
    private var dataSyncVCDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.dataSyncVCDetailsLabelText)

    //-------------------------- Settings Section Information About App Data
    //-------------------------------
    /**
     * getInformationDetailsLabelText
     *
     * @return String for information label text
     */
    private var informationDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.informationDetailsLabelText)

    //-------------------------- Snack Bar Location Hint
    //-------------------------------
    /**
     * getSnackbarLocationBtnTitle
     *
     * @return String for snackbar contact location not selected button label
     */
    var snackbarLocationBtnTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarLocationBtnTitle)
    /**
     * getSnackbarLocationMessage
     *
     * Reads the message that goes with snackbarLocationBtnTitle.
     *
     * @return String for snackbar contact location not selected message
     */
    var snackbarLocationMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarLocationMessage)

    //-------------------------- Location Services
    //-------------------------------
    /**
     * getAlertLocationServicesTitle
     *
     * @return String for add location contact edit screen alert title
     */
    var alertLocationServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertLocationServicesTitle)
    /**
     * getAlertLocationServicesMessage
     *
     * @return String for add location contact edit screen alert message
     */
    var alertLocationServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertLocationServicesMessage)
    /**
     * getLocationServicesActionTitleOne
     *
     * @return String for add location contact edit screen alert button title one
     */
    var locationServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.locationServicesActionTitleOne)
    /**
     * getLocationServicesActionTitleTwo
     *
     * @return String for add location contact edit screen alert button title two
     */
    var locationServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.locationServicesActionTitleTwo)

    //-------------------------- Event/Calendar Services
    //-------------------------------
    /**
     * getAlertEventServicesTitle
     *
     * @return String for add title alert title
     */
    var alertEventServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEventServicesTitle)
    /**
     * getAlertEventServicesMessage
     *
     * @return String for add title alert message
     */
    var alertEventServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEventServicesMessage)
    /**
     * getEventServicesActionTitleOne
     *
     * @return String for add title alert button title one
     */
    var eventServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.eventServicesActionTitleOne)
    /**
     * getEventServicesActionTitleTwo
     *
     * @return String for add title alert button title two
     */
    var eventServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.eventServicesActionTitleTwo)

    //-------------------------- Snack Bar Calendar Hint
    //-------------------------------
    /**
     * getSnackbarCalendarBtnTitle
     *
     * @return String for snackbar contact location not selected button text
     */
    var snackbarCalendarBtnTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarCalendarBtnTitle)
    /**
     * getSnackbarCalendarMessage
     *
     * Reads the message that goes with snackbarCalendarBtnTitle.
     *
     * @return String for snackbar contact location not selected message
     */
    var snackbarCalendarMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarCalendarMessage)

    //-------------------------- Snack Bar Contact Hint
    //-------------------------------
    /**
     * getSnackbarContactBtnTitle
     *
     * @return String for snackbar location not selected button text
     */
    var snackbarContactBtnTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarContactBtnTitle)
    /**
     * getSnackbarContactMessage
     *
     * Reads the message that goes with snackbarContactBtnTitle.
     *
     * @return String for snackbar location not select message
     */
    var snackbarContactMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarContactMessage)

    //-------------------------- Snack Bar Max Lines
    //-------------------------------
    /**
     * getMaxLinesSnackBar
     *
     * @return Int for snackbar multiline all event
     */
    var maxLinesSnackBar =
        GlobalApplication.resoursesIn!!.getString(R.string.maxLinesSnackBar).toInt()

    //-------------------------- Speaking
    //-------------------------------
    /**
     * getTitleSpeaking
     */
    var titleSpeaking =
        GlobalApplication.resoursesIn!!.getString(R.string.sprechzeit)

    //-------------------------- Responsibilities
    //-------------------------------
    /**
     * getTitleResponsibilities
     */
    var titleResponsibilities =
        GlobalApplication.resoursesIn!!.getString(R.string.zust_ndigkeiten)

    //-------------------------- Location Access Error Message
    //-------------------------------
    /**
     * getNoLocationSelectedMessage
     *
     * @return String for add location contact screen alert message when open location screen without selected location
     */
    var noLocationSelectedMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.noLocationSelectedMessage)
    /**
     * getNoLocationSelectedActionTitleOne
     *
     * The action titles that go with noLocationSelectedMessage are read in the order One then Two.
     *
     * @return String for details alert message location button label one
     */
    var noLocationSelectedActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.noLocationSelectedActionTitleOne)
    /**
     * getNoLocationSelectedActionTitleTwo
     *
     * @return String for details alert message location button label two
     */
    var noLocationSelectedActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.noLocationSelectedActionTitleTwo)

    //-------------------------- Location Access Error Flag
    //-------------------------------
    /**
     * getNoLocationSetMaengelShowDialogFlag
     *
     * @return String for details alert message location button label two
     */
    var noLocationSetMaengelShowDialogFlag =
        GlobalApplication.resoursesIn!!.getString(R.string.no_location_set_maengel_show_dialog_flag)

    //-------------------------- App permissions
    //-------------------------------
    /**
     * getTitleSettings
     *
     * @return String for settings screen title
     */
    var titleSettings = "Einstellungen"

    //-------------------------- App UCV data
    //-------------------------------
    /**
     * getSectionAccountItem
     *
     * @return String for setting screen datum item
     */
    var sectionAccountItem = GlobalApplication.resoursesIn!!.getString(R.string.sectionAccountItem)
    /**
     * getDateschutz
     *
     * Property and key share the spelling dateschutz.
     *
     * @return String for setting screen datum item
     */
    var dateschutz = GlobalApplication.resoursesIn!!.getString(R.string.dateschutz)
    /**
     * getImpresum
     *
     * Property and key share the spelling impresum.
     *
     * @return String for setting screen impresum item
     */
    var impresum = GlobalApplication.resoursesIn!!.getString(R.string.impresum)
    /**
     * getAccessibility
     *
     * @return String for setting screen Erklärung zur Barrierefreiheit item
     */
    var accessibility = GlobalApplication.resoursesIn!!.getString(R.string.accessibility)
    /**
     * getNewsName
     *
     * @return String for news section title
     */
    var newsName = GlobalApplication.resoursesIn!!.getString(R.string.newsName)
    /**
     * getCalendarName
     *
     * @return String for calendar section title
     */
    var calendarName = GlobalApplication.resoursesIn!!.getString(R.string.calendarName)
    /**
     * getAlertPushNotificationServicesTitle
     *
     * @return String for details alert message location button label two
     */
    var alertPushNotificationServicesTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertPushNotificationServicesTitle)
    /**
     * getAlertPushNotificationServicesMessage
     *
     * @return String for details alert message location button label two
     */
    var alertPushNotificationServicesMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertPushNotificationServicesMessage)
    /**
     * getPushNotificationServicesActionTitleOne
     *
     * @return String for details alert message location button label two
     */
    var pushNotificationServicesActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.pushNotificationServicesActionTitleOne)
    /**
     * getPushNotificationServicesActionTitleTwo
     *
     * @return String for details alert message location button label two
     */
    var pushNotificationServicesActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.pushNotificationServicesActionTitleTwo)
    /**
     * getPushServerUrl
     *
     * The URL is stored exactly as the resource gives it, and its format is not checked here.
     *
     * @return String for server push notification server url
     */
    var pushServerUrl = GlobalApplication.resoursesIn!!.getString(R.string.pushServerUrl)
    /**
     * getAppFrameVersion
     *
     * The value comes from a string resource, so it changes only when that resource is edited. It
     * is not derived from the installed package.
     *
     * @return String for version at settings screen
     */
    var appFrameVersion = GlobalApplication.resoursesIn!!.getString(R.string.appFrameVersion)
    /**
     * getCategoryLabelTextColor
     *
     * This is a read-only color string, stored unparsed like the other color entries.
     *
     * @return String for category label text color
     */
    val categoryLabelTextColor = GlobalApplication.resoursesIn!!.getString(R.string.categoryLabelTextColor)

    //-------------------------- Module Account Titles
    //-------------------------------
    /**
     * getVersiontitle
     *
     * @return String for setting screen version title
     */
    var versiontitle =
        GlobalApplication.resoursesIn!!.getString(R.string.versiontitle)
    /**
     * getVersion
     *
     * The value is resource-backed and, like appFrameVersion, is not derived from the installed
     * package.
     *
     * @return String for setting screen app version
     */
    var version =
        GlobalApplication.resoursesIn!!.getString(R.string.version)

    /**
     * getSectionAccountDatensyncTitle
     *
     * The account module labels below are all resource-backed except the two password-dialog
     * literals.
     *
     * @return String for account setting screen data sync heading title
     */
    var sectionAccountDatensyncTitle = GlobalApplication.resoursesIn!!.getString(R.string.sectionAccountDatensyncTitle)
    /**
     * getEinloggenItem
     *
     * @return String for account setting screen login message
     */
    var einloggenItem = GlobalApplication.resoursesIn!!.getString(R.string.einloggenItem)
    /**
     * getRegistrierenItem
     *
     * @return String for account setting screen registration message
     */
    var registrierenItem = GlobalApplication.resoursesIn!!.getString(R.string.registrierenItem)
    /**
     * getSettingsHinweis
     *
     * @return String for account setting screen hin message
     */
    var settingsHinweis = GlobalApplication.resoursesIn!!.getString(R.string.settingsHinweis)
    /**
     * getLoginBtnTitleText
     *
     * @return String for account log in title
     */
    var loginBtnTitleText = GlobalApplication.resoursesIn!!.getString(R.string.loginBtnTitleText)
    /**
     * getTitleRegister
     *
     * @return String for account register title
     */
    var titleRegister = GlobalApplication.resoursesIn!!.getString(R.string.titleRegister)
    /**
     * getLoginHinweis
     *
     * @return String for account hin of log in
     */
    var loginHinweis = GlobalApplication.resoursesIn!!.getString(R.string.loginHinweis)
    /**
     * getRegisterHinweis
     *
     * @return String for account hin of rign up
     */
    var registerHinweis = GlobalApplication.resoursesIn!!.getString(R.string.registerHinweis)
    /**
     * getDeleteTextFieldAlertMessage
     *
     * This text is a literal, while its neighbour deleteTextFieldPlaceholder comes from resources.
     * Only the resource-backed one follows resource changes.
     *
     * @return String for account details alert description of TextField
     */
    var deleteTextFieldAlertMessage = "Bitte geben Sie Ihr Passwort korrekt ein."
    /**
     * getDeleteTextFieldPlaceholder
     *
     * @return String for account details alert  TextField Placeholder
     */
    var deleteTextFieldPlaceholder = GlobalApplication.resoursesIn!!.getString(R.string.deleteTextFieldPlaceholder)
    /**
     * getDeleteTextFieldAlertTitle
     *
     * This title is a literal, so editing resources leaves it unchanged.
     *
     * @return String for account details alert  title
     */
    var deleteTextFieldAlertTitle = "Passwort eingeben"
    /**
     * getAlertDeleteTitle
     *
     * @return String for account logout alert title
     */
    var alertDeleteTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertDeleteTitle)
    /**
     * getAlertDeleteMessage
     *
     * @return String for account logout alert message
     */
    var alertDeleteMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertDeleteMessage)
    /**
     * getDeleteLogoutActionTitleOne
     *
     * @return String for account logout alert button one title
     */
    var deleteLogoutActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.deleteLogoutActionTitleOne)
    /**
     * getDeleteLogoutActionTitleTwo
     *
     * @return String for account logout alert button two title
     */
    var deleteLogoutActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.deleteLogoutActionTitleTwo)
    /**
     * getTitleLoggedAccount
     *
     * @return String for account logged account title
     */
    var titleLoggedAccount = GlobalApplication.resoursesIn!!.getString(R.string.titleLoggedAccount)
    /**
     * getAlertLogoutTitle
     *
     * @return String for account logout alert title
     */
    var alertLogoutTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertLogoutTitle)
    /**
     * getAlertLogoutMessage
     *
     * @return String for account logout alert message
     */
    var alertLogoutMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertLogoutMessage)
    /**
     * getLogoutActionTitleOne
     *
     * @return String for account logout alert button one title
     */
    var logoutActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.logoutActionTitleOne)
    /**
     * getLogoutActionTitleTwo
     *
     * @return String for account logout alert button two title
     */
    var logoutActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.logoutActionTitleTwo)
    /**
     * getChangePasswordTitle
     *
     * @return String for account change password screen title
     */
    var changePasswordTitle = GlobalApplication.resoursesIn!!.getString(R.string.changePasswordTitle)
    /**
     * getUnknownUser
     *
     * @return String for account change password screen unknown user error
     */
    var unknownUser = GlobalApplication.resoursesIn!!.getString(R.string.unknownUser)
    /**
     * getAllPasswordSame
     *
     * This is the last entry of the account module group.
     *
     * @return String for account change password screen all password same error
     */
    var allPasswordSame = GlobalApplication.resoursesIn!!.getString(R.string.allPasswordSame)

    //-------------------------- Module Home Titles
    //-------------------------------
    /**
     * getTitleRequirements
     *
     * @return String for dienste details reqirement heading
     */
    var titleRequirements = GlobalApplication.resoursesIn!!.getString(R.string.titleRequirements)
    /**
     * getTitleProcedure
     *
     * @return String for dienste details actionCanbe heading
     */
    var titleProcedure = GlobalApplication.resoursesIn!!.getString(R.string.titleProcedure)
    /**
     * getTitleDeadline
     *
     * @return String for dienste details deadline heading
     */
    var titleDeadline = GlobalApplication.resoursesIn!!.getString(R.string.titleDeadline)
    /**
     * getTitleDocuments
     *
     * @return String for dienste details documents heading
     */
    var titleDocuments = GlobalApplication.resoursesIn!!.getString(R.string.titleDocuments)
    /**
     * getTitleCost
     *
     * @return String for dienste details cost heading
     */
    var titleCost = GlobalApplication.resoursesIn!!.getString(R.string.titleCost)
    /**
     * getTitleOthers
     *
     * @return String for dienste details others heading
     */
    var titleOthers = GlobalApplication.resoursesIn!!.getString(R.string.titleOthers)
    /**
     * getTitleLegalBasis
     *
     * @return String for dienste details legal heading
     */
    var titleLegalBasis = GlobalApplication.resoursesIn!!.getString(R.string.titleLegalBasis)
    /**
     * getTitleDuration
     *
     * @return String for dienste details duration heading
     */
    var titleDuration = GlobalApplication.resoursesIn!!.getString(R.string.titleDuration)
    /**
     * getTitleResponsibility
     *
     * @return String for dienste details reponsibility heading
     */
    var titleResponsibility = GlobalApplication.resoursesIn!!.getString(R.string.titleResponsibility)
    /**
     * getTitleAdditional
     *
     * @return String for dienste details additional heading
     */
    var titleAdditional = GlobalApplication.resoursesIn!!.getString(R.string.titleAdditional)
    /**
     * getTitleReleaseNotes
     *
     * @return String for dienste release note heading
     */
    var titleReleaseNotes = GlobalApplication.resoursesIn!!.getString(R.string.titleReleaseNotes)
    /**
     * getTitleBavariaRequirements
     *
     * Every entry in this group has its own resource key. Adding a heading needs both a key and a
     * property.
     *
     * @return String for dienste bavaria requirement
     */
    var titleBavariaRequirements = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRequirements)
    /**
     * getTitleBavariaProcedure
     *
     * @return String for dienste bavaria procedure
     */
    var titleBavariaProcedure = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaProcedure)
    /**
     * getTitleBavariaDeadline
     *
     * @return String for dienste bavaria deadline
     */
    var titleBavariaDeadline = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaDeadline)
    /**
     * getTitleBavariaCost
     *
     * @return String for dienste bavaria price
     */
    var titleBavariaCost = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaCost)
    /**
     * getTitleBavariaDuration
     *
     * @return String for dienste bavaria duration
     */
    var titleBavariaDuration = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaDuration)
    /**
     * getTitleBavariaNotes
     *
     * @return String for dienste bavaria notes heading
     */
    var titleBavariaNotes = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaNotes)
    /**
     * getTitleBavariaLegalization
     *
     * @return String for dienste bavaria legalization
     */
    var titleBavariaLegalization = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaLegalization)
    /**
     * getTitleBavariaRequiredDocuments
     *
     * @return String for dienste bavaria doc heading
     */
    var titleBavariaRequiredDocuments = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRequiredDocuments)
    /**
     * getTitleBavariaLegalBasis
     *
     * @return String for dienste bavaria legal basis
     */
    var titleBavariaLegalBasis = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaLegalBasis)
    /**
     * getTitleBavariaOnlineProcesses
     *
     * @return String for dienste bavaria online process heading
     */
    var titleBavariaOnlineProcesses = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaOnlineProcesses)
    /**
     * getTitleBavariaFormular
     *
     * @return String for dienste bavaria formulars heading
     */
    var titleBavariaFormular = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaFormular)
    /**
     * getTitleBavariaSupplementaryForms
     *
     * @return String for dienste bavaria supplementary forms heading
     */
    var titleBavariaSupplementaryForms = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaSupplementaryForms)
    /**
     * getTitleBavariaFurtherLinks
     *
     * @return String for dienste bavaria furtherlink heading
     */
    var titleBavariaFurtherLinks = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaFurtherLinks)
    /**
     * getTitleBavariaResponsibility
     *
     * @return String for dienste bavaria responsibility
     */
    var titleBavariaResponsibility = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaResponsibility)
    /**
     * getTitleBavariaRelatedTopics
     *
     * @return String for dienste bavaria related topics heading
     */
    var titleBavariaRelatedTopics = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRelatedTopics)
    /**
     * getTitleBavariaRelatedLifeSituations
     *
     * @return String for dienste bavaria related lifesituation heading
     */
    var titleBavariaRelatedLifeSituations = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRelatedLifeSituations)
    /**
     * getTitleBavariaContactPersons
     *
     * @return String for dienste bavaria contact person
     */
    var titleBavariaContactPersons = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaContactPersons)
    /**
     * getTitleBavariaOrganizational
     *
     * @return String for dienste bavaria organizational
     */
    var titleBavariaOrganizational = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaOrganizational)
    /**
     * getTitleBavariaResponsibleAuthority
     *
     * @return String for dienste bavaria responsible authority
     */
    var titleBavariaResponsibleAuthority = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaResponsibleAuthority)
    /**
     * getTitleTSARequirements
     *
     * Every entry in this group reads its own resource key, following the same pattern as the
     * group above.
     *
     * @return String for services details detail requirement heading
     */
    var titleTSARequirements = GlobalApplication.resoursesIn!!.getString(R.string.titleTSARequirements)
    /**
     * getTitleTSADelivery
     *
     * @return String for services details detail delivery heading
     */
    var titleTSADelivery = GlobalApplication.resoursesIn!!.getString(R.string.titleTSADelivery)
    /**
     * getTitleTSAProcedure
     *
     * @return String for services details detail procedure heading
     */
    var titleTSAProcedure = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAProcedure)
    /**
     * getTitleTSADeadline
     *
     * @return String for services details detail deadline heading
     */
    var titleTSADeadline = GlobalApplication.resoursesIn!!.getString(R.string.titleTSADeadline)
    /**
     * getTitleTSADuration
     *
     * @return String for services details detail duration heading
     */
    var titleTSADuration = GlobalApplication.resoursesIn!!.getString(R.string.titleTSADuration)
    /**
     * getTitleTSALegalization
     *
     * @return String for services details detail legalization heading
     */
    var titleTSALegalization = GlobalApplication.resoursesIn!!.getString(R.string.titleTSALegalization)
    /**
     * getTitleTSAResponsibleAuthority
     *
     * @return String for services details detail resposible authority heading
     */
    var titleTSAResponsibleAuthority = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAResponsibleAuthority)
    /**
     * getTitleTSACost
     *
     * @return String for services details detail cost heading
     */
    var titleTSACost = GlobalApplication.resoursesIn!!.getString(R.string.titleTSACost)
    /**
     * getTitleTSASupplementaryForms
     *
     * @return String for services details detail supplementary heading
     */
    var titleTSASupplementaryForms = GlobalApplication.resoursesIn!!.getString(R.string.titleTSASupplementaryForms)
    /**
     * getTitleTSAOnlineProcesses
     *
     * @return String for services details detail online process heading
     */
    var titleTSAOnlineProcesses = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAOnlineProcesses)
    /**
     * getTitleTSAFormular
     *
     * @return String for services details detail formulars heading
     */
    var titleTSAFormular = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAFormular)
    /**
     * getTitleTSARelease
     *
     * @return String for services details detail related release heading
     */
    var titleTSARelease = GlobalApplication.resoursesIn!!.getString(R.string.titleTSARelease)
    /**
     * getTitleTSARelatedLifeSituations
     *
     * @return String for services details detail related lifesituation heading
     */
    var titleTSARelatedLifeSituations = GlobalApplication.resoursesIn!!.getString(R.string.titleTSARelatedLifeSituations)
    /**
     * getTitleTSAContactPersons
     *
     * @return String for services details detail contact person heading
     */
    var titleTSAContactPersons = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAContactPersons)
    /**
     * getTitleTSAOrganizational
     *
     * @return String for services details detail organizational heading
     */
    var titleTSAOrganizational = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAOrganizational)
    /**
     * getTitleTSALegalBasis
     *
     * @return String for services details detail legal basis heading
     */
    var titleTSALegalBasis = GlobalApplication.resoursesIn!!.getString(R.string.titleTSALegalBasis)
    /**
     * getTitleTSABemerkung
     *
     * @return String for services details detail Bemerkung heading
     */
    var titleTSABemerkung = GlobalApplication.resoursesIn!!.getString(R.string.titleTSABemerkung)
    /**
     * getTitleTSAWeitereinfo
     *
     * @return String for services details detail weitere info heading
     */
    var titleTSAWeitereinfo = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWeitereinfo)
    /**
     * getTitleTSAWenwenden
     *
     * @return String for services details detail wenwenden heading
     */
    var titleTSAWenwenden = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWenwenden)
    /**
     * getTitleTSAWaswissen
     *
     * @return String for services details detail waswissen heading
     */
    var titleTSAWaswissen = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWaswissen)
    /**
     * getTitleTSAWasmitbringen
     *
     * @return String for services details detail wasmitbringen heading
     */
    var titleTSAWasmitbringen = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWasmitbringen)
    /**
     * getTitleTSAInstitution
     *
     * @return String for services details detail institution heading
     */
    var titleTSAInstitution = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAInstitution)
    /**
     * getTitleAccessibility
     */
    var titleAccessibility = GlobalApplication.resoursesIn!!.getString(R.string.titleAccessibility)
    /**
     * getTitleBriefly
     */
    var titleBriefly = GlobalApplication.resoursesIn!!.getString(R.string.titleBriefly)
    /**
     * getTitleServicecenter
     */
    var titleServicecenter = GlobalApplication.resoursesIn!!.getString(R.string.titleServicecenter)
    /**
     * getTitleParking
     */
    var titleParking = GlobalApplication.resoursesIn!!.getString(R.string.titleParking)
    /**
     * getTitleDirections
     */
    var titleDirections = GlobalApplication.resoursesIn!!.getString(R.string.titleDirections)
    /**
     * getTitleDetails
     */
    var titleDetails = GlobalApplication.resoursesIn!!.getString(R.string.titleDetails)
    /**
     * getTitleOpeningHours
     */
    var titleOpeningHours = GlobalApplication.resoursesIn!!.getString(R.string.titleOpeningHours)
    /**
     * getTitlePublicTransport
     */
    var titlePublicTransport = GlobalApplication.resoursesIn!!.getString(R.string.titlePublicTransport)
    /**
     * getTitleAddress
     */
    var titleAddress = GlobalApplication.resoursesIn!!.getString(R.string.titleAddress)
    /**
     * getTitlePostAddress
     */
    var titlePostAddress = GlobalApplication.resoursesIn!!.getString(R.string.titlePostAddress)
    /**
     * getSecTitleCircumstances
     */
    var secTitleCircumstances = GlobalApplication.resoursesIn!!.getString(R.string.secTitleCircumstances)
    /**
     * getSecTitleParentCircumstances
     */
    var secTitleParentCircumstances = GlobalApplication.resoursesIn!!.getString(R.string.secTitleParentCircumstances)
    /**
     * getServicesModuleOnlineProcessText
     * Reads the resource key service_online_process.
     *
     */
    var servicesModuleOnlineProcessText = GlobalApplication.resoursesIn!!.getString(R.string.service_online_process)

    //-------------------------- Module Details Titles
    //-------------------------------
    /**
     * getFormulaOnlinePrefilledForm
     */
    var formulaOnlinePrefilledForm = GlobalApplication.resoursesIn!!.getString(R.string.formulaOnlinePrefilledForm)
    /**
     * getProcessOnlineCashType
     */
    var processOnlineCashType = GlobalApplication.resoursesIn!!.getString(R.string.processOnlineCashType)
    /**
     * getSecTitleCommunicationsOrganisation
     */
    var secTitleCommunicationsOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleCommunicationsOrganisation)
    /**
     * getSecTitleAddressesMoreOrganisation
     */
    var secTitleAddressesMoreOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleAddressesMoreOrganisation)
    /**
     * getSecTitleImagesOrganisation
     */
    var secTitleImagesOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleImagesOrganisation)
    /**
     * getSecTitleContactPersonDienst
     */
    var secTitleContactPersonDienst = GlobalApplication.resoursesIn!!.getString(R.string.secTitleContactPersonDienst)
    /**
     * getSecTitleOrganisation
     */
    var secTitleOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleOrganisation)
    /**
     * getSecTitleContactPersonOrganis
     */
    var secTitleContactPersonOrganis = GlobalApplication.resoursesIn!!.getString(R.string.secTitleContactPersonOrganis)
    /**
     * getSecTitleFormular
     */
    var secTitleFormular = GlobalApplication.resoursesIn!!.getString(R.string.secTitleFormular)
    /**
     * getSecTitleProcess
     */
    var secTitleProcess = GlobalApplication.resoursesIn!!.getString(R.string.secTitleProcess)
    /**
     * getSecTitleServices
     */
    var secTitleServices = GlobalApplication.resoursesIn!!.getString(R.string.secTitleServices)
    /**
     * getSecTitleParentOrganisation
     */
    var secTitleParentOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleParentOrganisation)
    /**
     * getSecTitleChildrenOrganisation
     */
    var secTitleChildrenOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleChildrenOrganisation)

    //-------------------------- Titles
    //-------------------------------
    /**
     * getTitleCircumstances
     */
    var titleCircumstances = GlobalApplication.resoursesIn!!.getString(R.string.titleCircumstances)
    /**
     * getTitleServices
     * These are generic section titles, separate from the secTitle entries above.
     *
     */
    var titleServices = GlobalApplication.resoursesIn!!.getString(R.string.titleServices)
    /**
     * getTitleEmployees
     */
    var titleEmployees = GlobalApplication.resoursesIn!!.getString(R.string.titleEmployees)
    /**
     * getTitleOrganisations
     */
    var titleOrganisations = GlobalApplication.resoursesIn!!.getString(R.string.titleOrganisations)
    /**
     * getTitleFormula
     */
    var titleFormula = GlobalApplication.resoursesIn!!.getString(R.string.titleFormula)
    /**
     * getTitleProcess
     */
    var titleProcess = GlobalApplication.resoursesIn!!.getString(R.string.titleProcess)
    /**
     * getTitleNews
     */
    var titleNews = GlobalApplication.resoursesIn!!.getString(R.string.titleNews)
    /**
     * getTitleCalendar
     */
    var titleCalendar = GlobalApplication.resoursesIn!!.getString(R.string.titleCalendar)

    //-------------------------- Number of Markers required to be displayed on the map to show cluster icon
    //-------------------------------
    /**
     * getMapClusterItemsMinimum
     *
     * @return int for map  minimum cluster items
     */
    var mapClusterItemsMinimum =
        GlobalApplication.resoursesIn!!.getString(R.string.mapClusterItemsMinimum).toInt()

    //-------------------------- News Push Notification Not Found Alert Title Text
    //-------------------------------
    /**
     * getAlertTitleNewsPushNotFound
     *
     *
     * @return String for push notification permission disable alert title for news settings
     */
    var alertTitleNewsPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertTitleNewsPushNotFound)

    //-------------------------- News Push Notification Not Found Alert Message Text
    //-------------------------------
    /**
     * getAlertMessageNewsPushNotFound
     *
     *
     * @return String for push notification permission disable alert message for news settings
     */
    var alertMessageNewsPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertMessageNewsPushNotFound)

    //-------------------------- Calendar Push Notification Not Found Alert Title Text
    //-------------------------------
    /**
     * getAlertTitleCalendarPushNotFound
     *
     *
     * @return String for push notification permission disable alert title for calendar settings
     */
    var alertTitleCalendarPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertTitleCalendarPushNotFound)

    //-------------------------- Calendar Push Notification Not Found Alert Message Text
    //-------------------------------
    /**
     * getAlertMessageCalendarPushNotFound
     *
     *
     * @return String for push notification permission disable alert message for calendar settings
     */
    var alertMessageCalendarPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertMessageCalendarPushNotFound)

    //-------------------------- No WhatsApp Found Alert
    //-------------------------------
    /**
     * getNoWhatsAppFoundAlert
     *
     *
     * @return String for no WhatsApp found on device alert message
     */
    var noWhatsAppFoundAlert =
        GlobalApplication.resoursesIn!!.getString(R.string.noWhatsAppFoundAlert)

    //--------------------------WeatherFragment
    /**
     * getDateDayLabelTextColor
     *
     *
     * @return String for date day label text color at calendar detail screen
     */
    var dateDayLabelTextColor = GlobalApplication.resoursesIn!!.getString(R.string.dateDayLabelTextColor)
    /**
     * getWeatherIconTextColor
     *
     *
     * Colors are kept as raw strings. Unlike the numeric entries, nothing here checks their
     * format, so a malformed value is not caught when the config is built.
     *
     * @return String for weather icon text color at weather widget
     */
    var weatherIconTextColor = GlobalApplication.resoursesIn!!.getString(R.string.weatherIconTextColor)
    /**
     * getTemperatureLabelTextColor
     *
     *
     * @return String for temperatureLabel text color at weather widget
     */
    var temperatureLabelTextColor = GlobalApplication.resoursesIn!!.getString(R.string.temperatureLabelTextColor)
    /**
     * getWeatherTintColor
     *
     *
     * @return String for weatherTint color  at weather widget
     */
    var weatherTintColor = GlobalApplication.resoursesIn!!.getString(R.string.weatherTintColor)
    /**
     * getSettingsIconTintColor
     *
     *
     * This is a tint color stored as a raw string, like the weather colors above it.
     *
     * @return String for settings icon tint color
     */
    var settingsIconTintColor = GlobalApplication.resoursesIn!!.getString(R.string.settingsIconTintColor)

    /*-alert-reset-filter-----------------------------------------------------------------------*/

    // alert for resetting the filter, offering a choice between two radio options
    var alertResetFilterTitle: String = // [alert-title]
            (GlobalApplication.resoursesIn?.getString(R.string.alertResetFilterTitle) as String)

    /**
     * These resource texts are read once, in declaration order, while the object is built. If
     * resoursesIn is still null then, the "as String" cast throws, so create this config only
     * after the resources are set.
     */
    var alertResetFilterMessage: String = // [alert-message]
            (GlobalApplication.resoursesIn?.getString(R.string.alertResetFilterMessage) as String)

    var alertResetRadioText: String = // [alert-radio-One]
            (GlobalApplication.resoursesIn?.getString(R.string.alertResetRadioText) as String)

    var alertResetRadioTextTwo: String = // [alert-radio-Two]
            (GlobalApplication.resoursesIn?.getString(R.string.alertResetRadioTextTwo) as String)

    // fills the number of exported items in place of the "$" placeholder
    open fun alertSuccessExportTerminMessage(itemSuccess : Int): String {
        // Unlike the properties, this reads the resource on every call, and "!!" throws if
        // resoursesIn is null at that time. Every "$" is replaced, so "$ exported" with
        // itemSuccess 3 gives "3 exported".
        return GlobalApplication.resoursesIn!!.getString(R.string.alertSuccessExportTerminMessage).replace("\$", itemSuccess.toString())
    }

    /*-Privacy-policies-url--------------------------------------------------------------------*/

    var privacyAllgemein = "https://www.vendor.example/datenschutzbestimmungen/"

    /*-Zählerstände-SubTitle-------------------------------------------------------------------*/

    // subtitle label for water
    var labelSubtitleTextWasser : String = // [labelSubtitleTextWasser]
            (GlobalApplication.resoursesIn?.getString(R.string.labelSubtitleTextWasser) as String)

    // subtitle label for gas
    var labelSubtitleTextGas : String = // [labelSubtitleTextGas]
            (GlobalApplication.resoursesIn?.getString(R.string.labelSubtitleTextGas) as String)

    /*-MobileEventOverview-(limit-exceeded)----------------------------------------------------*/

    var alertLimiExceededTitle: String = // [alertLimiExceededTitle]
            (GlobalApplication.resoursesIn?.getString(R.string.alertLimiExceededTitle) as String)

    /**
     * These two are not open, so a subclass cannot override them; it can only reassign them after
     * construction.
     */
    var alertLimiExceededMessage: String = // [alertLimiExceededMessage]
            (GlobalApplication.resoursesIn?.getString(R.string.alertLimiExceededMessage) as String)
}
