package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings

/**
 * One module's push group: its title, its key in the push settings and its category switches.
 */
data class SettingsSubModuleCategoryObjectModel(
    var title: String,
    var pushInternalKey: String,
    var settingsCategoryObjectModel: ArrayList<NotificationSettingsSelectedDataModel>
)
