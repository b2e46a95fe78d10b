package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

/**
 * Open so a subclass can override the open members; members declared without open keep this
 * class's accessors, and a subclass can only assign them.
 */
open class DefaultConfig {

    open var alertRemoveImageMessage: String

    open var removeImageActionTitleOne : String

    open var removeImageActionTitleTwo: String

    /**
     * A val here can still be overridden as a var in a subclass, but code holding a DefaultConfig
     * reference can only read it.
     */
    open val mapTypeTitle: String

    open val mapTypeStandardTitle: String
    open val mapTypeSatelliteTitle: String
    open val mapTypeGroundsTitle: String

    //TODO: has to save the colors in hex value.
    open val  colorSelectedTypeTitleText: String

    //TODO: has to save the colors in hex value.
    open val  colorUnSelectedTypeTitleText: String

    open var  dataSyncDetailsLabelText: String

    /**
     * Not open, like the five properties after it. A subclass cannot override these, so any
     * different text has to be assigned to the inherited property.
     */
    var yes: String

    var no: String

    var dataSyncBtnTitleText: String

    var noSyncBtnTitleText: String

    var informationDetailsLabelText: String

    var dataSyncVCDetailsLabelText: String


    /**
     *  Location Request SnackBar
     */
    open val snackbarLocationBtnTitle: String

    open var snackbarLocationMessage: String

    open var alertLocationServicesTitle: String

    open var alertLocationServicesMessage: String

    open var locationServicesActionTitleOne: String

    open var locationServicesActionTitleTwo: String


    /**
     *  Event Request SnackBar
     */
    open var alertEventServicesTitle: String

    open var alertEventServicesMessage: String

    open var eventServicesActionTitleOne: String

    open var eventServicesActionTitleTwo: String

    open val snackbarCalendarBtnTitle: String

    open var snackbarCalendarMessage: String



    /**
     *  Contact Request SnackBar
     */

    open val snackbarContactBtnTitle: String

    open var snackbarContactMessage: String


    /*  maxLines for MessageheightOfContainer.
    This Variable will be used to calculate the height of the messageContainer. */
    open var maxLinesSnackBar : Int = 0


    /* Location not selected message*/

    open var noLocationSelectedMessage: String

    open var noLocationSelectedActionTitleOne : String

    open var noLocationSelectedActionTitleTwo: String

    open var noLocationSetMaengelShowDialogFlag: String




    /* NavegationSettings Item Titles */

    open val titleSettings: String

    //Section headers settings
    open val sectionAccountTitle: String
    open val sectionNotificationTitle: String
    open val sectionGeneralTitle: String
    open val  versiontitle : String
    /**
     * Unlike versiontitle above, this is a var, so the shown version text can be reassigned on any
     * instance without subclassing.
     */
    open var  version : String

    open val  sectionAccountItem: String


    //SectionGaeneral Items

    open val dateschutz: String
    open val impresum: String
    open val accessibility: String
    open val newsName: String
    open val calendarName: String


    /*####### Alert for push Notification settings */
    open var alertPushNotificationServicesTitle: String
    open var alertPushNotificationServicesMessage: String
    open var pushNotificationServicesActionTitleOne: String
    open var  pushNotificationServicesActionTitleTwo: String

    open var pushServerUrl: String

    open var appFrameVersion: String

    open var categoryLabelTextColor: String



    //Section Account
    open val sectionAccountDatensyncTitle: String
    open val einloggenItem: String
    open val registrierenItem: String

    open val settingsHinweis: String

    open var loginBtnTitleText : String

    open var titleRegister: String

    open var loginHinweis: String

    open var registerHinweis: String

    /*########## Delete Alert  ########*/
    open var deleteTextFieldAlertMessage: String

    open var deleteTextFieldPlaceholder: String

    open var deleteTextFieldAlertTitle: String


    //DeleteAlert
    open var alertDeleteTitle: String

    open var alertDeleteMessage: String

}
