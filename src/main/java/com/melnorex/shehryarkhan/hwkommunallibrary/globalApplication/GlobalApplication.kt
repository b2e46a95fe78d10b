/*
 * Holds the process-wide state in companion-object fields, which any screen reads or writes
 * directly. onCreate runs before any activity; it stores the resources for MainConfig and starts
 * Fresco.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication

import android.app.Application
import android.content.res.Resources
import com.facebook.drawee.backends.pipeline.Fresco
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings.SettingsSubModuleCategoryObjectModel

/**
 * The application: keeps the state the screens share (resources for the configuration, the
 * dashboard definition, the default layout's values, each module's tint and the user's location).
 */
open class GlobalApplication : Application() {

    /**
     * These are plain static fields. They live only as long as the process; when the process is
     * recreated they return to the defaults shown here until something sets them again.
     */
    companion object {
        // Read by every MainConfig; set in onCreate before any screen starts
        var resoursesIn: Resources? = null

        // Dashboard definition (filled by MainActivityLibrary)
        var dashboardModulesModel: ArrayList<DashboardEntity> = ArrayList()
        var dashboardSubmodulesModel: ArrayList<SubmodulesEntity> = ArrayList()
        var dashboardMicrositeLayoutModel: ArrayList<MicrositelayoutEntity> = ArrayList()
        /**
         * Stays 0 until a dashboard definition sets it.
         */
        var defaultMicrositeLayoutID: Int = 0
        var version: String? = null
        var updateAvailable: Boolean = false
        var deviceID: String? = null
        var deviceToken: String? = null
        /**
         * Nullable with a false default, so a reader must also handle null if null is ever
         * assigned.
         */
        var notificationStateFlag: Boolean? = false
        // Push groups the push settings screens load (sent by SettingsActivity)
        var newsNotificationVersionTwoObjectModel: ArrayList<SettingsSubModuleCategoryObjectModel> = ArrayList()
        var calendarNotificationVersionTwoObjectModel: ArrayList<SettingsSubModuleCategoryObjectModel> = ArrayList()
        // HTML of the privacy statement and the imprint
        var datenschutzUrl: String? = ""
        var impressumUrl: String? = ""
        var listenerAnimateImageView: (() -> Unit)? = null
        var organisationGlobalTitle: String = ""
        var maengelCityUrlHold: String = ""

        // Location
        var settingForLocationFlag: Boolean? = false
        var userLocationFlag: Boolean? = false
        /**
         * 0.0 is a valid coordinate, so these defaults alone cannot show that no location is
         * stored.
         */
        var userLatitude: Double? = 0.0
        var userLongitude: Double? = 0.0

        // Values of the default microsite layout
        var listViewBackgroundColorLayout: String = ""
        var detailViewBackgroundColorLayout: String = ""
        var listSectionTextColorLayout: String = ""
        var categoryLabelTextColorLayout: String = ""
        var progressBarTintColorLayout: String = ""
        var mitarbeiterSectionIndexColorLayout: String = ""
        var mitarbeiterSingleItemBackgroundImageNameLayout: String = ""
        var backgroundImageNameOnlyDetailsLayout: String = ""
        var curveViewTopFlagLayout: Boolean = false
        /**
         * Size and constraint values are 0 until the layout sets them.
         */
        var detailsViewBackgroundImageHeightConstantLayout: Int = 0
        var detailsViewBackgroundImageWidthConstantLayout: Int = 0
        var detailsViewBackgroundImageRightConstraintLayout: Int = 0
        var detailsViewBackgroundImageBottomConstraintLayout: Int = 0
        var maengelCityNameLayout: String = ""
        var maengelCityEmailLayout: String = ""
        var maengelCityUrlLayout: String = ""

        // Tint colour of each module ("#RRGGBB")
        var abfallTintColor: String = ""
        var calendarTintColor: String = ""
        var circumstancesTintColor: String = ""
        var circumstancesTSATintColor: String = ""
        var contentItemTintColor: String = ""
        var contentTitleTintColor: String = ""
        var employeeTintColor: String = ""
        var employeesBavariaTintColor: String = ""
        var employeesTSATintColor: String = ""
        var firmenTintColor: String = ""
        var formulaTintColor: String = ""
        var formulaBavariaTintColor: String = ""
        var formulaTSATintColor: String = ""
        var gastronomieTintColor: String = ""
        var geomapOneTintColor: String = ""
        var geomapTwoTintColor: String = ""
        var maengelTintColor: String = ""
        var newsTintColor: String = ""
        var notdiensteTintColor: String = ""
        var organisationTintColor: String = ""
        var organisationBavariaTintColor: String = ""
        var processTintColor: String = ""
        var processBavariaTintColor: String = ""
        var processTSATintColor: String = ""
        var servicesTintColor: String = ""
        /**
         * Read by ServicesBavarianItemsListAdapter.tintColor on each bind.
         */
        var servicesBavariaTintColor: String = ""
        /**
         * Read by ServicesTSAItemsListAdapter's tintColor override on each bind.
         */
        var servicesTSATintColor: String = ""
        var vereinsTintColor: String = ""
        var weatherTintColor: String = ""
    }

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity's onCreate, so each MainConfig created
        // later finds this set.
        resoursesIn = resources
        // Fresco must be initialised before any of its views are inflated; doing it here covers
        // every screen.
        Fresco.initialize(this)
    }
}
