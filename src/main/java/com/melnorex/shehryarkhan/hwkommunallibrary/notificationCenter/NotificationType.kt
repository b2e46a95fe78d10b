/*
 * NotificationCenter uses each constant's name as the intent action it broadcasts and filters on,
 * so renaming a constant changes the action string; poster and observer only need to use the same
 * constant.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter

// Events passed between screens through NotificationCenter.
enum class NotificationType {
    AbfallFilterUrlPass,
    AlphabetSelectUrlPass,
    CalendarFilterUrlPass,
    CircumstancesFilterUrlPass,
    FirmenFilterUrlPass,
    FormulaFilterUrlPass,
    GastronomieFilterUrlPass,
    GeoMapIFilterUrlPass,
    GeoMapIIFilterUrlPass,
    InternetIsAvailable,
    MitarbeiterFilterUrlPass,
    NewsFilterUrlPass,
    NoBrowserAppFound,
    NoEmailAppFound,
    ProcessFilterUrlPass,
    ServerSendData,
    ServerSuccess,
    ServiceFilterUrlPass,
    VereinsFilterUrlPass,
    WebViewOnPageFinished,
    WebViewOnPageFinishedLongImages,
    WebViewOnPageFinishedTitles
}
