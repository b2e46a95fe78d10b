package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication

/**
 * Holds the alert, bookmark, server, export, map, camera, gallery and image-limit texts and sizes.
 */
open class DefaultConfig {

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

    /*-alert-reset------------------------------------------------------------------------------*/

    open var alertResetMessage: String = "" // [alert-Message]

    /**
     * Open texts default to an empty string, so a dialog shows blank text unless a subclass
     * overrides the property or the value is assigned later.
     */
    open var alertResetTitle: String = "" // [alert-title]

    /*-Bookmark--------------------------------------------------------------------------------*/

    open var bookmarkDeleteMessage : String = ""

    open var bookmarkAddMessage : String = ""

    open var bookmarkEdit : String = ""

    open var skyBlueColor : String = ""

    /*-Bookmark-and-presetBookmark-selected-filter-text----------------------------------------*/

    open var selectedText : String = ""

    /*-delete-all-bookmarks--------------------------------------------------------------------*/

    open var deleteBookmarksTitle : String = ""

    open var deleteBookmarksMessage : String = ""

    open var deleteBookmarksActionTitleOne : String = ""

    open var deleteBookmarksActionTitleTwo : String = ""

    /*-server-error-dialog---------------------------------------------------------------------*/

    open val serverErrorTitle : String = ""

    /**
     * Server-error texts are open val, so overriding in a subclass is the only way to give them
     * text; they cannot be assigned on an instance.
     */
    open val serverErrorMessage : String = ""

    open val serverErrorActionTitle : String = ""

    /*-filter-active-dialog--------------------------------------------------------------------*/

    open val filterActiveTitle : String = ""

    /*-exporttermin-save-dialog----------------------------------------------------------------*/

    open val exportTerminTextTitle : String = ""

    /*-error-class-----------------------------------------------------------------------------*/

    open var errorLabelText : String = ""

    /*-alert-class-----------------------------------------------------------------------------*/

    open var alertInternetBrokenServicesTitle : String = ""

    open var alertInternetBrokenServicesMessage : String = ""

    open var internetBrokenServicesActionTitleTwo : String = ""

    open var internetBrokenServicesActionTitleOne : String = ""

    open var alertExportTerminEmptyTitle : String = ""

    open var alertExportTerminEmptyMessage : String = ""

    open var alertExportTerminEmptyActionTitleTwo : String = ""

    open var alertNoEventFoundFilterTitle : String = ""

    open var alertNoEventFoundFilterMessage : String = ""

    open var alertNoEventFoundFilterActionTitleTwo : String = ""

    open var alertSuccessExportTerminTitle : String = ""

    // fills the number of exported items in place of the "$" placeholder
    open fun alertSuccessExportTerminMessage(itemSuccess : Int): String {
        // Unlike the properties, this reads the resource on every call, and "!!" throws if
        // resoursesIn is null at that time. Every "$" is replaced, so "$ exported" with
        // itemSuccess 3 gives "3 exported".
        return GlobalApplication.resoursesIn!!.getString(R.string.alertSuccessExportTerminMessage).replace("\$", itemSuccess.toString())
    }

    open var alertSuccessExportTerminActionTitleTwo : String = ""

    /*-static-maps-class-----------------------------------------------------------------------*/

    open val mapViewHeight : Int = 0

    /**
     * Map heights are val and stay 0 unless a subclass overrides them.
     */
    open val vereinMapViewHeight : Int = 0

    open val firmenMapViewHeight : Int = 0

    /*-contacts-class--------------------------------------------------------------------------*/

    open var alertContactServicesTitle : String = ""

    open var alertContactServicesMessage : String = ""

    open var contactServicesActionTitleOne : String = ""

    open var contactServicesActionTitleTwo : String = ""

    /*-search-filter-class---------------------------------------------------------------------*/

    open var windowPositionX: Int = 0

    /**
     * Unlike the map heights, these positions are var, so they can be changed on an existing
     * instance as well as overridden.
     */
    open var windowPositionY: Int = 0

    /*-camera-services-class-------------------------------------------------------------------*/

    open var alertCameraServicesTitle : String = ""

    open var alertCameraServicesMessage : String = ""

    open var cameraServicesActionTitleOne : String = ""

    open var cameraServicesActionTitleTwo : String = ""

    /*-gallery-services-class------------------------------------------------------------------*/

    open var alertGalleryServicesTitle : String = ""

    open var alertGalleryServicesMessage : String = ""

    open var galleryServicesActionTitleOne : String = ""

    open var galleryServicesActionTitleTwo : String = ""

    /*-MobileEventOverview-(Bilder/max-Bilder-erreicht)----------------------------------------*/

    open var alertMaxImageTitle : String = ""

    open var alertMaxImageMessage : String = ""

    open var maxImageActionTitleOne : String = ""

    open var maxImageActionTitleTwo : String = ""

    /*-MobileEventOverview-(remove-image)------------------------------------------------------*/

    open var alertRemoveImageTitle : String = ""

    open var alertRemoveImageMessage : String = ""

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
