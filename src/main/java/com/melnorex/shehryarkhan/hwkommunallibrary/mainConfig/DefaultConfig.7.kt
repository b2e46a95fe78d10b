package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

open class DefaultConfig {



    // Weather
    open val dateDayLabelTextColor: String = "#000000"
    /**
     * Copies the day label colour once, when the object is built. A subclass that wants icons in a
     * different colour overrides this property as well.
     */
    open val weatherIconTextColor: String = dateDayLabelTextColor
    open val temperatureLabelTextColor: String = "#FFFFFFFF"
    open val weatherTintColor: String = "#FFFFFFFF"

    // others
    open val settingsIconTintColor: String = "#000000"

    companion object {
        /**
         * Unlike the open properties, this is one value shared by every instance and subclass. It
         * stays 0 until something assigns it.
         */
        var defaultTintColor: Int = 0
    }

    // VZKM
    open var titleTSAContactPersons = "Pers√∂nlicher Kontakt"
    open var titleTSAOrganizational = "Organisatorisches"
    open var titleTSALegalBasis = "Rechtsgrundlage"
    open var titleTSABemerkung = "Bemerkungen"
    open var titleTSAWeitereinfo = "Weitere Informationen"
    open var titleTSAWenwenden = "Wen wenden"
    open var titleTSAWaswissen = "Was ich vorher wissen sollte"
    open var titleTSAWasmitbringen = "Was ich zum Termin mitbringen sollte"
    open var titleTSAInstitution = "Institution"
    open var titleAccessibility = "Barrierefreiheit"

    open var titleBriefly = "Kurz gesagt..."
    open var titleServicecenter = "Servicecenter"
    /**
     * Shares its text with titleDirections but is a separate property. Changing one leaves the
     * other unchanged.
     */
    open var titleParking = "Anfahrt"
    open var titleDirections = "Anfahrt"
    open var titleDetails = "Weitere Infos"
    open var titleOpeningHours = "√ñffnungszeiten"
    /**
     * Holds only a %s placeholder, so it reads as a format pattern. An override should keep
     * exactly one %s or the inserted value is lost.
     */
    open var titlePublicTransport = "%s"
    open var titleAddress = "Adresse"
    open var titlePostAddress = "Postadresse"

    open var secTitleCircumstances = "VORAUSSETZUNGEN"
    open var secTitleParentCircumstances = "Vor√ºbergehend"
    open var servicesModuleOnlineProcessText = "Zum Online-Verfahren"
    open var formulaOnlinePrefilledForm = "Online ausf√ºllen"
    /**
     * Same single-placeholder pattern as titlePublicTransport.
     */
    open var processOnlineCashType = "%s"
    open var secTitleCommunicationsOrganisation = "COMMUNICATIONS_ORGANISATION"
    open var secTitleAddressesMoreOrganisation = "ADDRESSES_MORE_ORGANISATION"
    open var secTitleImagesOrganisation = "IMAGES_ORGANISATION"
    open var secTitleContactPersonDienst = "CONTACT_PERSON_DIENST"
    open var secTitleOrganisation = "ORGANISATION"
    open var secTitleContactPersonOrganis = "CONTACT_PERSON_ORGANIS"
    open var secTitleFormular = "FORMULAR"
    open var secTitleProcess = "PROCESS"
	open var secTitleServices = "SERVICES"
    open var secTitleParentOrganisation = "PARENT-ORGANISATION"
    open var secTitleChildrenOrganisation = "CHILDREN-ORGANISATION"

    open var titleCircumstances = "Voraussetzungen"
    open var titleServices = "Services"
    open var titleEmployees = "Abteilungen"
    open var titleOrganisations = "Organisationseinheiten"
    open var titleFormula = "Formulare"
    open var titleProcess = "Verfahren"
    open var titleNews = "Newsliste"
    open var titleCalendar = "Kalenderliste"
    open var titleSpeaking = "Kontakt"
    open var titleResponsibilities = "Kontakt"
    open var mapClusterItemsMinimum = 10

    open var alertTitleNewsPushNotFound = "Push Notifications"
    /**
     * The embedded \n breaks the message mid-sentence. Overrides need their own line breaks.
     */
    open var alertMessageNewsPushNotFound = "Diese Newsletter-Push konnte nicht gefunden werden. Dies bedeutet auch, dass keine Newsletter-Push konfiguriert ist und\n" +
            "keine Benachrichtigungen erhalten werden."
    open var alertTitleCalendarPushNotFound = "Push Notifications"
    open var alertMessageCalendarPushNotFound = "Diese Kalender-Push konnte nicht gefunden werden. Dies bedeutet auch, dass keine Kalender-Push konfiguriert ist und\n" +
            "keine Benachrichtigungen erhalten werden."
    open var noWhatsAppFoundAlert = "WhatsApp ist nicht installiert."
}
