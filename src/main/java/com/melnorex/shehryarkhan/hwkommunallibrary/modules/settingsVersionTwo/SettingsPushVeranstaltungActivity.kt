/*
 * Reuses the news push screen for calendar modules by overriding only its open members. These are:
 * which tiles are picked, the title and key prefix, the layout and its view ids, the filter URL,
 * and the GlobalApplication field the groups go to.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings.SettingsSubModuleCategoryObjectModel

/**
 * Push switches of the event (calendar) modules; works as SettingsPushNewsActivity.
 */
class SettingsPushVeranstaltungActivity : SettingsPushNewsActivity() {

    override val moduleType = DashboardModuleType.CALENDAR.moduleType
    /**
     * Calendar switch states are stored under keys starting with calendarName, so they stay apart
     * from the news states.
     */
    override val moduleName: String get() = mainConfig.calendarName
    override val layoutId = R.layout.settings_push_veranstaltung_activity
    override val toolbarId = R.id.notification_settings_veranstaltung_main_toolbar
    override val allSwitchId = R.id.notification_settings_veranstaltung_all_switch
    override val recyclerViewId = R.id.notification_settings_veranstaltung_recyclerView
    override val swipeContainerId = R.id.notification_settings_veranstaltung_swipeContainer

    /**
     * The calendar filter URL is built from each module's base URL, as the news one is.
     */
    override fun filterUrl(base: String) = config.calendarFilterUrl(base)

    override fun storeGroups(groups: ArrayList<SettingsSubModuleCategoryObjectModel>) {
        GlobalApplication.calendarNotificationVersionTwoObjectModel = groups
    }
}
