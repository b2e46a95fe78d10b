package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication

/**
 * Holds every text, color string and number the app reads from its string resources, loaded once
 * when an instance is built. Each initializer dereferences GlobalApplication.resoursesIn with !!,
 * so constructing this class before that field is set throws a NullPointerException. Initializers
 * run top to bottom, and a parse failure in any numeric entry aborts the whole constructor, so no
 * half-filled instance is ever returned. Values are copied into fields at construction, so a later
 * locale or configuration change is seen only by a newly built instance.
 */
class DefaultConfig {

    //-------------------------- Title Nav Color
    //------------------------------
    val defaultGrayColor = GlobalApplication.resoursesIn!!.getString(R.string.defaultGrayColor)

    //--------------------------- Settings Background
    //-----------------------
    val settingFragBackgroundColor =
        GlobalApplication.resoursesIn!!.getString(R.string.settingFragBackgroundColor)

    //--------------------------- Dialog Background
    //---------------------------
    val customDialogBackgroundColor =
        GlobalApplication.resoursesIn!!.getString(R.string.customDialogBackgroundColor)

    //--------------------------- TextField Color
    //----------------------------
    val colorSearchBarHintText = GlobalApplication.resoursesIn!!.getString(R.string.colorSearchBarHintText)

    //--------------------------- Green Color
    //--------------------------------
    val successGreenColor = "#2E7D32"

    //--------------------------- Red Color
    //----------------------------------
    val errorRedColor = GlobalApplication.resoursesIn!!.getString(R.string.errorRedColor)

    //-------------------------- TableView Background
    //-------------------------------
    val colorTableViewBackground = GlobalApplication.resoursesIn!!.getString(R.string.colorTableViewBackground)

    //-------------------------- App Updater update type
    //-------------------------------
    var appUpdateTypeImmediate = GlobalApplication.resoursesIn!!.getString(R.string.appUpdateImmediate)

    //-------------------------- Update Alert Title
    //-------------------------------
    var alertUpdateActionTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertUpdateActionTitle)

    //-------------------------- Update Finished Message
    //-------------------------------
    var updateDownloaded = GlobalApplication.resoursesIn!!.getString(R.string.updateDownloaded)

    //-------------------------- Settings Update button text
    //-------------------------------
    var updateButtonSettingsText =
        GlobalApplication.resoursesIn!!.getString(R.string.updateButtonSettingsText)

    //-------------------------- Main Menu Titles
    //-------------------------------
    val dashboardItemsTitles = mutableListOf("News", "Mängelmeldungs Formular", "Homepage","ÄF", "Abfallkalender", "Notdienste", "Mitarbeiter", "Veranstaltungen",  "ÄF", "Vereinsliste", "Geomap","Geomap-II", "ÄF", "Wetter", "Gastronomie", "Firmenliste")

    //-------------------------- Base URL
    //-------------------------------
    val baseUrl = ""

    //-------------------------- No More Item
    //-------------------------------
    val noMoreItemText = GlobalApplication.resoursesIn!!.getString(R.string.noMoreItemText)
    /**
     * Both snackbar messages are resource-backed and loaded at construction.
     */
    val noMoreItemSnackBarMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.noMoreItemSnackBarMessage)
    val noMarkersMapSnackBarMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.noMarkersMapSnackBarMessage)

    //-------------------------- TopImageHeight
    //-------------------------------
    val topImageHeight =
        GlobalApplication.resoursesIn!!.getString(R.string.topImageHeight).toInt()

    //-------------------------- Email Services
    //-------------------------------
    var alertEmailServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEmailServicesTitle)
    var alertEmailServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEmailServicesMessage)
    /**
     * The action titles are read in the order Two then One. Each is an independent lookup, so this
     * order has no effect.
     */
    var emailServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.emailServicesActionTitleTwo)
    var emailServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.emailServicesActionTitleOne)

    //-------------------------- Push Notification
    //-------------------------------
    var notificationOpenTitle = GlobalApplication.resoursesIn!!.getString(R.string.notification_open)

    //-------------------------- Browser Services
    //-------------------------------
    var alertBrowserServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertBrowserServicesTitle)
    var alertBrowserServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertBrowserServicesMessage)
    /**
     * As with the email entries, Two is read before One, and the order does not matter.
     */
    var browserServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.browserServicesActionTitleTwo)
    var browserServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.browserServicesActionTitleOne)

    //-------------------------- Mangelmeldung
    //-------------------------------
    var noteForMaengelmeldung =
        GlobalApplication.resoursesIn!!.getString(R.string.noteForMaengelmeldung)

    //-------------------------- Maps
    //-------------------------------
    var defaultLatitude =
        GlobalApplication.resoursesIn!!.getString(R.string.default_latitude).toDouble()
    var defaultLongitude =
        GlobalApplication.resoursesIn!!.getString(R.string.default_longitude).toDouble()

    /**
     * Parsed with toFloat, so fractional values such as "14.5" are accepted. A comma separator or
     * any unit suffix throws.
     */
    var defaultMapZoomLevel =
        GlobalApplication.resoursesIn!!.getString(R.string.defaultMapZoomLevel).toFloat()
    /**
     * Unlike the other zoom levels, this one is parsed with toInt, so the resource must be a whole
     * number. "12" works, while "12.5" throws during construction.
     */
    var defaultMapPinsZoomLevel =
        GlobalApplication.resoursesIn!!.getString(R.string.defaultMapPinsZoomLevel).toInt()
    /**
     * Float zoom used for the details screen. The parsing rules are the same as for
     * defaultMapZoomLevel.
     */
    var detailsScreenPinZoom =
        GlobalApplication.resoursesIn!!.getString(R.string.detailsScreenPinZoom).toFloat()
    /**
     * Float zoom for the Mängelmeldung map, parsed like the other float zoom levels. The resource
     * value may be continued on the next line of the chain.
     */
    var mangelmeldungDefaultMapZoomLevel =
        GlobalApplication.resoursesIn!!.getString(R.string.mangelmeldungDefaultMapZoomLevel)
            .toFloat()

    //-------------------------- Camera/Gallery
    //-------------------------------
    var titleDialog = GlobalApplication.resoursesIn!!.getString(R.string.titleDialog)
    /**
     * These dialog labels are independent resource lookups.
     */
    var cameraTitle = GlobalApplication.resoursesIn!!.getString(R.string.cameraTitle)
    var galleryTitle = GlobalApplication.resoursesIn!!.getString(R.string.galleryTitle)
    var cancelDialog = GlobalApplication.resoursesIn!!.getString(R.string.cancelDialog)

    //-------------------------- Validate Messages
    //-------------------------------
    var nameEmailDetailsMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.nameEmailDetailsMessage)
    /**
     * Each validation message is read from its own resource key.
     */
    var nameMessage = GlobalApplication.resoursesIn!!.getString(R.string.nameMessage)
    var emailMessage = GlobalApplication.resoursesIn!!.getString(R.string.emailMessage)
    var detailsMessage = GlobalApplication.resoursesIn!!.getString(R.string.detailsMessage)
    /**
     * Reads the resource key messageMaengleAlert. The success and failure variants below are
     * separate keys.
     */
    var messageMaengleAlert = GlobalApplication.resoursesIn!!.getString(R.string.messageMaengleAlert)
    var titleMaengleSuccessAlert =
        GlobalApplication.resoursesIn!!.getString(R.string.titleMaengleSuccessAlert)
    /**
     * Reads the success text that goes with titleMaengleSuccessAlert.
     */
    var messageMaengleAlertSuccessServer =
        GlobalApplication.resoursesIn!!.getString(R.string.messageMaengleAlertSuccessServer)
    /**
     * This text is a literal, not a resource, so changing the string resources or their
     * translations does not affect it.
     */
    var waitMessage = "Bitte warten Sie, während Ihr Anliegen übertragen wird."
    var titleMaengleFailureAlert =
        GlobalApplication.resoursesIn!!.getString(R.string.titleMaengleFailureAlert)
    /**
     * Reads the failure text that goes with titleMaengleFailureAlert.
     */
    var messageMaengleAlertServerNotReach =
        GlobalApplication.resoursesIn!!.getString(R.string.messageMaengleAlertServerNotReach)
    var noticeTermsAlert = GlobalApplication.resoursesIn!!.getString(R.string.noticeTermsAlert)
    var termsTitleString = GlobalApplication.resoursesIn!!.getString(R.string.termsTitleString)
    var fieldEmptyMessage = GlobalApplication.resoursesIn!!.getString(R.string.fieldEmptyMessage)
    /**
     * See passwordEmptySimpleMessage, which is a distinct key with a similar name.
     */
    var passwordSimpleEmptyMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordSimpleEmptyMessage)
    var passwordEmptyMessage = GlobalApplication.resoursesIn!!.getString(R.string.passwordEmptyMessage)
    var passwordAgainEmptyMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordAgainEmptyMessage)
    /**
     * Property and key share the spelling passwordNotMatchAtertTitle. Any rename must change both
     * together.
     */
    var passwordNotMatchAtertTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordNotMatchAtertTitle)
    /**
     * Property and key share the spelling passwordNotMatchAtertMessage, so renaming one requires
     * renaming the other.
     */
    var passwordNotMatchAtertMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordNotMatchAtertMessage)
    /**
     * The property name differs from its resource key (cloud_sync_details). Search for the key,
     * not the property name, when editing the text.
     */
    var cloudServiceDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.cloud_sync_details)
    /**
     * Reads the resource key cloud_services.
     */
    var cloudServiceTitleLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.cloud_services)
    /**
     * Reads the resource key cloud_sync_ja.
     */
    var cloudServiceAcceptLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.cloud_sync_ja)
    /**
     * This is a separate resource from passwordSimpleEmptyMessage even though the names differ
     * only in word order. Changing one does not change the other.
     */
    var passwordEmptySimpleMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.passwordEmptySimpleMessage)
    /**
     * This text is a literal rather than a resource lookup. Translated resource files will not
     * replace it.
     */
    var resetPasswordDetailsLabelText =
        "Wenn Sie Ihre Zugangsdaten nicht mehr kennen, können Sie diese neu anfordern. Hierzu geben Sie bitte Ihre E-Mail-Adresse, mit der Sie Ihren Account erstellt haben, ein und drücken Sie auf 'Passwort zurücksetzen'"
    var alertResetMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertResetMessage)
    /**
     * Reads the title resource that goes with alertResetMessage.
     */
    var alertResetTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertResetTitle)
    var bookmarkDeleteMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.bookmarkDeleteMessage)
    var bookmarkAddMessage = GlobalApplication.resoursesIn!!.getString(R.string.bookmarkAddMessage)
    var bookmarkEdit = GlobalApplication.resoursesIn!!.getString(R.string.bookmarkEdit)
    /**
     * This color is a raw string and is not validated at construction.
     */
    var skyBlueColor = GlobalApplication.resoursesIn!!.getString(R.string.skyBlueColor)
    var selectedText = GlobalApplication.resoursesIn!!.getString(R.string.selectedText)
    var deleteBookmarksTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksTitle)
    var deleteBookmarksMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksMessage)
    var deleteBookmarksActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksActionTitleOne)
    var deleteBookmarksActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.deleteBookmarksActionTitleTwo)
    /**
     * These error strings are declared with val and cannot be reassigned, unlike most entries
     * here, which are var and may be overwritten on an instance after construction.
     */
    val serverErrorTitle = GlobalApplication.resoursesIn!!.getString(R.string.serverErrorTitle)
    val serverErrorMessage = GlobalApplication.resoursesIn!!.getString(R.string.serverErrorMessage)
    val serverErrorActionTitle = GlobalApplication.resoursesIn!!.getString(R.string.serverErrorActionTitle)
    val filterActiveTitle = GlobalApplication.resoursesIn!!.getString(R.string.filterActiveTitle)
    /**
     * Reads the resource key termine_exportieren.
     */
    val exportTerminTextTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.termine_exportieren)
    var errorLabelText = GlobalApplication.resoursesIn!!.getString(R.string.errorLabelText)
    var alertInternetBrokenServicesTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertInternetBrokenServicesTitle)
    var alertInternetBrokenServicesMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertInternetBrokenServicesMessage)
    var internetBrokenServicesActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.internetBrokenServicesActionTitleTwo)
    var internetBrokenServicesActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.internetBrokenServicesActionTitleOne)
    //-------------------------- Terminmodul Messages
    var alertExportTerminEmptyTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertExportTerminEmptyTitle)
    /**
     * Reads the message that goes with alertExportTerminEmptyTitle.
     */
    var alertExportTerminEmptyMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertExportTerminEmptyMessage)
    var alertExportTerminEmptyActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.alertExportTerminEmptyActionTitleTwo)
    var alertNoEventFoundFilterTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertNoEventFoundFilterTitle)
    /**
     * Reads the message that goes with alertNoEventFoundFilterTitle.
     */
    var alertNoEventFoundFilterMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertNoEventFoundFilterMessage)
    var alertNoEventFoundFilterActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.alertNoEventFoundFilterActionTitleTwo)
    var alertSuccessExportTerminTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertSuccessExportTerminTitle)
    var alertSuccessExportTerminActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.alertSuccessExportTerminActionTitleTwo)
    /**
     * These heights are parsed with toInt, so each resource must hold only digits, optionally with
     * a leading minus. "250" yields 250, but "250dp" or "250.0" throws NumberFormatException while
     * the config is being built.
     */
    val mapViewHeight = GlobalApplication.resoursesIn!!.getString(R.string.mapViewHeight).toInt()
    val vereinMapViewHeight = GlobalApplication.resoursesIn!!.getString(R.string.vereinMapViewHeight).toInt()
    val firmenMapViewHeight = GlobalApplication.resoursesIn!!.getString(R.string.firmenMapViewHeight).toInt()
    //-------------------------- Contact Services
    //-------------------------------
    var alertContactServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertContactServicesTitle)
    var alertContactServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertContactServicesMessage)
    var contactServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.contactServicesActionTitleOne)
    var contactServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.contactServicesActionTitleTwo)
    /**
     * Parsed with toInt, so negative offsets such as "-20" are accepted. Decimals or unit suffixes
     * throw during construction.
     */
    var windowPositionX = GlobalApplication.resoursesIn!!.getString(R.string.windowPositionX).toInt()
    /**
     * Same parsing rule as windowPositionX.
     */
    var windowPositionY = GlobalApplication.resoursesIn!!.getString(R.string.windowPositionY).toInt()

    //-------------------------- Camera Services
    //-------------------------------
    var alertCameraServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertCameraServicesTitle)
    var alertCameraServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertCameraServicesMessage)
    var cameraServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.cameraServicesActionTitleOne)
    var cameraServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.cameraServicesActionTitleTwo)

    //-------------------------- Gallery Services
    //-------------------------------
    var alertGalleryServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertGalleryServicesTitle)
    var alertGalleryServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertGalleryServicesMessage)
    var galleryServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.galleryServicesActionTitleOne)
    var galleryServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.galleryServicesActionTitleTwo)

    //-------------------------- Max Images Added
    //-------------------------------
    var alertMaxImageTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertMaxImageTitle)
    var alertMaxImageMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertMaxImageMessage)
    var maxImageActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.maxImageActionTitleOne)
    var maxImageActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.maxImageActionTitleTwo)

    //-------------------------- Image remove after added
    //-------------------------------
    var alertRemoveImageTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertRemoveImageTitle)
    var alertRemoveImageMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertRemoveImageMessage)
    var removeImageActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.removeImageActionTitleOne)
    var removeImageActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.removeImageActionTitleTwo)

    //-------------------------- Map type settings
    //-------------------------------
    private val mapTypeTitle = GlobalApplication.resoursesIn!!.getString(R.string.mapTypeTitle)
    /**
     * This and the other map-type entries are private, so they can only be read inside this class.
     */
    private val mapTypeStandardTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.mapTypeStandardTitle)
    private val mapTypeSatelliteTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.mapTypeSatelliteTitle)
    private val mapTypeGroundsTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.mapTypeGroundsTitle)
    private val colorSelectedTypeTitleText =
        GlobalApplication.resoursesIn!!.getString(R.string.colorSelectedTypeTitleText)
    private val colorUnSelectedTypeTitleText =
        GlobalApplication.resoursesIn!!.getString(R.string.colorUnSelectedTypeTitleText)

    //-------------------------- Settings Section Titles
    //-------------------------------
    var sectionAccountTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.sectionAccountTitle)
    var sectionNotificationTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.sectionNotificationTitle)
    var sectionGeneralTitle = GlobalApplication.resoursesIn!!.getString(R.string.sectionGeneralTitle)

    //-------------------------- Settings Section Data Persistence
    //-------------------------------
    private var dataSyncDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.dataSyncDetailsLabelText)
    /**
     * These are plain yes/no labels taken from resources. The data-sync buttons use their own
     * resources instead.
     */
    var yes = GlobalApplication.resoursesIn!!.getString(R.string.yes)
    var no = GlobalApplication.resoursesIn!!.getString(R.string.no)
    /**
     * A single space is prepended to the resource text, so this value is never empty and always
     * starts with a blank. A resource "Abc" yields " Abc".
     */
    var dataSyncBtnTitleText =
        " " + GlobalApplication.resoursesIn!!.getString(R.string.dataSyncBtnTitleText)
    /**
     * Gets the same leading space as dataSyncBtnTitleText. Keep the two consistent if either
     * changes.
     */
    var noSyncBtnTitleText =
        " " + GlobalApplication.resoursesIn!!.getString(R.string.noSyncBtnTitleText)

    //-------------------------- Settings Section UVC data
    //-------------------------------
    private var dataSyncVCDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.dataSyncVCDetailsLabelText)

    //-------------------------- Settings Section Information About App Data
    //-------------------------------
    private var informationDetailsLabelText =
        GlobalApplication.resoursesIn!!.getString(R.string.informationDetailsLabelText)

    //-------------------------- Snack Bar Location Hint
    //-------------------------------
    var snackbarLocationBtnTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarLocationBtnTitle)
    /**
     * Reads the message that goes with snackbarLocationBtnTitle.
     */
    var snackbarLocationMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarLocationMessage)

    //-------------------------- Location Services
    //-------------------------------
    var alertLocationServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertLocationServicesTitle)
    var alertLocationServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertLocationServicesMessage)
    var locationServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.locationServicesActionTitleOne)
    var locationServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.locationServicesActionTitleTwo)

    //-------------------------- Event/Calendar Services
    //-------------------------------
    var alertEventServicesTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEventServicesTitle)
    var alertEventServicesMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.alertEventServicesMessage)
    var eventServicesActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.eventServicesActionTitleOne)
    var eventServicesActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.eventServicesActionTitleTwo)

    //-------------------------- Snack Bar Calendar Hint
    //-------------------------------
    var snackbarCalendarBtnTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarCalendarBtnTitle)
    /**
     * Reads the message that goes with snackbarCalendarBtnTitle.
     */
    var snackbarCalendarMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarCalendarMessage)

    //-------------------------- Snack Bar Contact Hint
    //-------------------------------
    var snackbarContactBtnTitle =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarContactBtnTitle)
    /**
     * Reads the message that goes with snackbarContactBtnTitle.
     */
    var snackbarContactMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.snackbarContactMessage)

    //-------------------------- Snack Bar Max Lines
    //-------------------------------
    private var maxLinesSnackBar =
        GlobalApplication.resoursesIn!!.getString(R.string.maxLinesSnackBar).toInt()

    //-------------------------- Speaking
    //-------------------------------
    var titleSpeaking =
        GlobalApplication.resoursesIn!!.getString(R.string.sprechzeit)

    //-------------------------- Responsibilities
    //-------------------------------
    var titleResponsibilities =
        GlobalApplication.resoursesIn!!.getString(R.string.zust_ndigkeiten)

    //-------------------------- Location Access Error Message
    //-------------------------------
    var noLocationSelectedMessage =
        GlobalApplication.resoursesIn!!.getString(R.string.noLocationSelectedMessage)
    /**
     * The action titles that go with noLocationSelectedMessage are read in the order One then Two.
     */
    var noLocationSelectedActionTitleOne =
        GlobalApplication.resoursesIn!!.getString(R.string.noLocationSelectedActionTitleOne)
    var noLocationSelectedActionTitleTwo =
        GlobalApplication.resoursesIn!!.getString(R.string.noLocationSelectedActionTitleTwo)

    //-------------------------- Location Access Error Flag
    //-------------------------------
    var noLocationSetMaengelShowDialogFlag =
        GlobalApplication.resoursesIn!!.getString(R.string.no_location_set_maengel_show_dialog_flag)

    //-------------------------- App permissions
    //-------------------------------
    var titleSettings = "Einstellungen"

    //-------------------------- App UCV data
    //-------------------------------
    var sectionAccountItem = GlobalApplication.resoursesIn!!.getString(R.string.sectionAccountItem)
    /**
     * Property and key share the spelling dateschutz.
     */
    var dateschutz = GlobalApplication.resoursesIn!!.getString(R.string.dateschutz)
    /**
     * Property and key share the spelling impresum.
     */
    var impresum = GlobalApplication.resoursesIn!!.getString(R.string.impresum)
    var accessibility = GlobalApplication.resoursesIn!!.getString(R.string.accessibility)
    var newsName = GlobalApplication.resoursesIn!!.getString(R.string.newsName)
    var calendarName = GlobalApplication.resoursesIn!!.getString(R.string.calendarName)
    var alertPushNotificationServicesTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertPushNotificationServicesTitle)
    var alertPushNotificationServicesMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertPushNotificationServicesMessage)
    var pushNotificationServicesActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.pushNotificationServicesActionTitleOne)
    var pushNotificationServicesActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.pushNotificationServicesActionTitleTwo)
    /**
     * The URL is stored exactly as the resource gives it, and its format is not checked here.
     */
    var pushServerUrl = GlobalApplication.resoursesIn!!.getString(R.string.pushServerUrl)
    /**
     * The value comes from a string resource, so it changes only when that resource is edited. It
     * is not derived from the installed package.
     */
    var appFrameVersion = GlobalApplication.resoursesIn!!.getString(R.string.appFrameVersion)
    /**
     * This is a read-only color string, stored unparsed like the other color entries.
     */
    val categoryLabelTextColor = GlobalApplication.resoursesIn!!.getString(R.string.categoryLabelTextColor)

    //-------------------------- Module Account Titles
    //-------------------------------
    var versiontitle =
        GlobalApplication.resoursesIn!!.getString(R.string.versiontitle)
    /**
     * The value is resource-backed and, like appFrameVersion, is not derived from the installed
     * package.
     */
    var version =
        GlobalApplication.resoursesIn!!.getString(R.string.version)

    /**
     * The account module labels below are all resource-backed except the two password-dialog
     * literals.
     */
    var sectionAccountDatensyncTitle = GlobalApplication.resoursesIn!!.getString(R.string.sectionAccountDatensyncTitle)
    var einloggenItem = GlobalApplication.resoursesIn!!.getString(R.string.einloggenItem)
    var registrierenItem = GlobalApplication.resoursesIn!!.getString(R.string.registrierenItem)
    var settingsHinweis = GlobalApplication.resoursesIn!!.getString(R.string.settingsHinweis)
    var loginBtnTitleText = GlobalApplication.resoursesIn!!.getString(R.string.loginBtnTitleText)
    var titleRegister = GlobalApplication.resoursesIn!!.getString(R.string.titleRegister)
    var loginHinweis = GlobalApplication.resoursesIn!!.getString(R.string.loginHinweis)
    var registerHinweis = GlobalApplication.resoursesIn!!.getString(R.string.registerHinweis)
    /**
     * This text is a literal, while its neighbour deleteTextFieldPlaceholder comes from resources.
     * Only the resource-backed one follows resource changes.
     */
    var deleteTextFieldAlertMessage = "Bitte geben Sie Ihr Passwort korrekt ein."
    var deleteTextFieldPlaceholder = GlobalApplication.resoursesIn!!.getString(R.string.deleteTextFieldPlaceholder)
    /**
     * This title is a literal, so editing resources leaves it unchanged.
     */
    var deleteTextFieldAlertTitle = "Passwort eingeben"
    var alertDeleteTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertDeleteTitle)
    var alertDeleteMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertDeleteMessage)
    var deleteLogoutActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.deleteLogoutActionTitleOne)
    var deleteLogoutActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.deleteLogoutActionTitleTwo)
    var titleLoggedAccount = GlobalApplication.resoursesIn!!.getString(R.string.titleLoggedAccount)
    var alertLogoutTitle = GlobalApplication.resoursesIn!!.getString(R.string.alertLogoutTitle)
    var alertLogoutMessage = GlobalApplication.resoursesIn!!.getString(R.string.alertLogoutMessage)
    var logoutActionTitleOne = GlobalApplication.resoursesIn!!.getString(R.string.logoutActionTitleOne)
    var logoutActionTitleTwo = GlobalApplication.resoursesIn!!.getString(R.string.logoutActionTitleTwo)
    var changePasswordTitle = GlobalApplication.resoursesIn!!.getString(R.string.changePasswordTitle)
    var unknownUser = GlobalApplication.resoursesIn!!.getString(R.string.unknownUser)
    /**
     * This is the last entry of the account module group.
     */
    var allPasswordSame = GlobalApplication.resoursesIn!!.getString(R.string.allPasswordSame)

    //-------------------------- Module Home Titles
    //-------------------------------
    var titleRequirements = GlobalApplication.resoursesIn!!.getString(R.string.titleRequirements)
    var titleProcedure = GlobalApplication.resoursesIn!!.getString(R.string.titleProcedure)
    var titleDeadline = GlobalApplication.resoursesIn!!.getString(R.string.titleDeadline)
    var titleDocuments = GlobalApplication.resoursesIn!!.getString(R.string.titleDocuments)
    var titleCost = GlobalApplication.resoursesIn!!.getString(R.string.titleCost)
    var titleOthers = GlobalApplication.resoursesIn!!.getString(R.string.titleOthers)
    var titleLegalBasis = GlobalApplication.resoursesIn!!.getString(R.string.titleLegalBasis)
    var titleDuration = GlobalApplication.resoursesIn!!.getString(R.string.titleDuration)
    var titleResponsibility = GlobalApplication.resoursesIn!!.getString(R.string.titleResponsibility)
    var titleAdditional = GlobalApplication.resoursesIn!!.getString(R.string.titleAdditional)
    var titleReleaseNotes = GlobalApplication.resoursesIn!!.getString(R.string.titleReleaseNotes)
    /**
     * Every entry in this group has its own resource key. Adding a heading needs both a key and a
     * property.
     */
    var titleBavariaRequirements = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRequirements)
    var titleBavariaProcedure = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaProcedure)
    var titleBavariaDeadline = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaDeadline)
    var titleBavariaCost = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaCost)
    var titleBavariaDuration = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaDuration)
    var titleBavariaNotes = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaNotes)
    var titleBavariaLegalization = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaLegalization)
    var titleBavariaRequiredDocuments = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRequiredDocuments)
    var titleBavariaLegalBasis = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaLegalBasis)
    var titleBavariaOnlineProcesses = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaOnlineProcesses)
    var titleBavariaFormular = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaFormular)
    var titleBavariaSupplementaryForms = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaSupplementaryForms)
    var titleBavariaFurtherLinks = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaFurtherLinks)
    var titleBavariaResponsibility = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaResponsibility)
    var titleBavariaRelatedTopics = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRelatedTopics)
    var titleBavariaRelatedLifeSituations = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaRelatedLifeSituations)
    var titleBavariaContactPersons = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaContactPersons)
    var titleBavariaOrganizational = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaOrganizational)
    var titleBavariaResponsibleAuthority = GlobalApplication.resoursesIn!!.getString(R.string.titleBavariaResponsibleAuthority)
    /**
     * Every entry in this group reads its own resource key, following the same pattern as the
     * group above.
     */
    var titleTSARequirements = GlobalApplication.resoursesIn!!.getString(R.string.titleTSARequirements)
    var titleTSADelivery = GlobalApplication.resoursesIn!!.getString(R.string.titleTSADelivery)
    var titleTSAProcedure = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAProcedure)
    var titleTSADeadline = GlobalApplication.resoursesIn!!.getString(R.string.titleTSADeadline)
    var titleTSADuration = GlobalApplication.resoursesIn!!.getString(R.string.titleTSADuration)
    var titleTSALegalization = GlobalApplication.resoursesIn!!.getString(R.string.titleTSALegalization)
    var titleTSAResponsibleAuthority = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAResponsibleAuthority)
    var titleTSACost = GlobalApplication.resoursesIn!!.getString(R.string.titleTSACost)
    var titleTSASupplementaryForms = GlobalApplication.resoursesIn!!.getString(R.string.titleTSASupplementaryForms)
    var titleTSAOnlineProcesses = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAOnlineProcesses)
    var titleTSAFormular = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAFormular)
    var titleTSARelease = GlobalApplication.resoursesIn!!.getString(R.string.titleTSARelease)
    var titleTSARelatedLifeSituations = GlobalApplication.resoursesIn!!.getString(R.string.titleTSARelatedLifeSituations)
    var titleTSAContactPersons = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAContactPersons)
    var titleTSAOrganizational = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAOrganizational)
    var titleTSALegalBasis = GlobalApplication.resoursesIn!!.getString(R.string.titleTSALegalBasis)
    var titleTSABemerkung = GlobalApplication.resoursesIn!!.getString(R.string.titleTSABemerkung)
    var titleTSAWeitereinfo = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWeitereinfo)
    var titleTSAWenwenden = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWenwenden)
    var titleTSAWaswissen = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWaswissen)
    var titleTSAWasmitbringen = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAWasmitbringen)
    var titleTSAInstitution = GlobalApplication.resoursesIn!!.getString(R.string.titleTSAInstitution)
    var titleAccessibility = GlobalApplication.resoursesIn!!.getString(R.string.titleAccessibility)
    var titleBriefly = GlobalApplication.resoursesIn!!.getString(R.string.titleBriefly)
    var titleServicecenter = GlobalApplication.resoursesIn!!.getString(R.string.titleServicecenter)
    var titleParking = GlobalApplication.resoursesIn!!.getString(R.string.titleParking)
    var titleDirections = GlobalApplication.resoursesIn!!.getString(R.string.titleDirections)
    var titleDetails = GlobalApplication.resoursesIn!!.getString(R.string.titleDetails)
    var titleOpeningHours = GlobalApplication.resoursesIn!!.getString(R.string.titleOpeningHours)
    var titlePublicTransport = GlobalApplication.resoursesIn!!.getString(R.string.titlePublicTransport)
    var titleAddress = GlobalApplication.resoursesIn!!.getString(R.string.titleAddress)
    var titlePostAddress = GlobalApplication.resoursesIn!!.getString(R.string.titlePostAddress)
    var secTitleCircumstances = GlobalApplication.resoursesIn!!.getString(R.string.secTitleCircumstances)
    var secTitleParentCircumstances = GlobalApplication.resoursesIn!!.getString(R.string.secTitleParentCircumstances)
    /**
     * Reads the resource key service_online_process.
     */
    var servicesModuleOnlineProcessText = GlobalApplication.resoursesIn!!.getString(R.string.service_online_process)

    //-------------------------- Module Details Titles
    //-------------------------------
    var formulaOnlinePrefilledForm = GlobalApplication.resoursesIn!!.getString(R.string.formulaOnlinePrefilledForm)
    var processOnlineCashType = GlobalApplication.resoursesIn!!.getString(R.string.processOnlineCashType)
    /**
     * This entry is private, unlike the other section titles here.
     */
    private var secTitleCommunicationsOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleCommunicationsOrganisation)
    var secTitleAddressesMoreOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleAddressesMoreOrganisation)
    var secTitleImagesOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleImagesOrganisation)
    var secTitleContactPersonDienst = GlobalApplication.resoursesIn!!.getString(R.string.secTitleContactPersonDienst)
    var secTitleOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleOrganisation)
    var secTitleContactPersonOrganis = GlobalApplication.resoursesIn!!.getString(R.string.secTitleContactPersonOrganis)
    var secTitleFormular = GlobalApplication.resoursesIn!!.getString(R.string.secTitleFormular)
    var secTitleProcess = GlobalApplication.resoursesIn!!.getString(R.string.secTitleProcess)
    var secTitleServices = GlobalApplication.resoursesIn!!.getString(R.string.secTitleServices)
    var secTitleParentOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleParentOrganisation)
    var secTitleChildrenOrganisation = GlobalApplication.resoursesIn!!.getString(R.string.secTitleChildrenOrganisation)

    //-------------------------- Titles
    //-------------------------------
    var titleCircumstances = GlobalApplication.resoursesIn!!.getString(R.string.titleCircumstances)
    /**
     * These are generic section titles, separate from the secTitle entries above.
     */
    var titleServices = GlobalApplication.resoursesIn!!.getString(R.string.titleServices)
    var titleEmployees = GlobalApplication.resoursesIn!!.getString(R.string.titleEmployees)
    var titleOrganisations = GlobalApplication.resoursesIn!!.getString(R.string.titleOrganisations)
    var titleFormula = GlobalApplication.resoursesIn!!.getString(R.string.titleFormula)
    var titleProcess = GlobalApplication.resoursesIn!!.getString(R.string.titleProcess)
    var titleNews = GlobalApplication.resoursesIn!!.getString(R.string.titleNews)
    var titleCalendar = GlobalApplication.resoursesIn!!.getString(R.string.titleCalendar)

    //-------------------------- Number of Markers required to be displayed on the map to show cluster icon
    //-------------------------------
    var mapClusterItemsMinimum =
        GlobalApplication.resoursesIn!!.getString(R.string.mapClusterItemsMinimum).toInt()

    //-------------------------- News Push Notification Not Found Alert Title Text
    //-------------------------------
    var alertTitleNewsPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertTitleNewsPushNotFound)

    //-------------------------- News Push Notification Not Found Alert Message Text
    //-------------------------------
    var alertMessageNewsPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertMessageNewsPushNotFound)

    //-------------------------- Calendar Push Notification Not Found Alert Title Text
    //-------------------------------
    var alertTitleCalendarPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertTitleCalendarPushNotFound)

    //-------------------------- Calendar Push Notification Not Found Alert Message Text
    //-------------------------------
    var alertMessageCalendarPushNotFound =
        GlobalApplication.resoursesIn!!.getString(R.string.alertMessageCalendarPushNotFound)

    //-------------------------- No WhatsApp Found Alert
    //-------------------------------
    var noWhatsAppFoundAlert =
        GlobalApplication.resoursesIn!!.getString(R.string.noWhatsAppFoundAlert)

    //--------------------------WeatherFragment
    var dateDayLabelTextColor = GlobalApplication.resoursesIn!!.getString(R.string.dateDayLabelTextColor)
    /**
     * Colors are kept as raw strings. Unlike the numeric entries, nothing here checks their
     * format, so a malformed value is not caught when the config is built.
     */
    var weatherIconTextColor = GlobalApplication.resoursesIn!!.getString(R.string.weatherIconTextColor)
    var temperatureLabelTextColor = GlobalApplication.resoursesIn!!.getString(R.string.temperatureLabelTextColor)
    var weatherTintColor = GlobalApplication.resoursesIn!!.getString(R.string.weatherTintColor)
    /**
     * This is a tint color stored as a raw string, like the weather colors above it.
     */
    var settingsIconTintColor = GlobalApplication.resoursesIn!!.getString(R.string.settingsIconTintColor)
}
