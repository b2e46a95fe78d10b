package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings

/**
 * One category switch; isOn is its state while nothing is stored for it.
 */
data class NotificationSettingsSelectedDataModel(
    var title: String,
    var id: Int,
    var isOn: Boolean?
)
