/*
 * Lists the moduleType strings a dashboard tile may carry, one constant per string. Regional
 * variants mostly end in Bavarian, whereas DashboardCitizenModule uses Bavaria, so a module type
 * and a link type for the same subject are different strings.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

/**
 * Match a tile's moduleType against these strings, not against the constant names.
 */
enum class DashboardModuleType(val moduleType: String) {
    ABFALLKALENDAR("abfallkalender"),
    APPSTORE("appstore"),
    /**
     * Constant names and strings do not always match, as here with veranstaltungen.
     */
    CALENDAR("veranstaltungen"),
    CIRCUMSTANCES("circumstances"),
    CIRCUMSTANCESBAVARIAN("circumstancesBavarian"),
    CIRCUMSTANCESTSA("circumstancesTSA"),
    CONTENTTILE("contentTile"),
    EMPLOYEESBAVARIA("employeesBavaria"),
    EMPLOYEESTSA("employeesTSA"),
    FIRMENLISTE("firmenliste"),
    FORMULA("formula"),
    FORMULABAVARIAN("formulaBavarian"),
    FORMULATSA("formulaTSA"),
    GASTRONOMIE("gastronomie"),
    GEOMAP("geomap"),
    GEOMAPOLD("geomapOld"),
    MAENGELMELDUNG("maengelmeldung"),
    MITARBEITER("mitarbeiter"),
    NEWS("news"),
    NOTDIENSTE("notdienste"),
    ORGANISATIONS("organisations"),
    ORGANISATIONSBAVARIA("organisationsBavaria"),
    ORGANISATIONSTSA("organisationsTSA"),
    PROCESS("process"),
    PROCESSBAVARIAN("processBavarian"),
    PROCESSTSA("processTSA"),
    SERVICES("services"),
    SERVICESBAVARIAN("servicesBavarian"),
    SERVICESTSA("servicesTSA"),
    VEREINSLISTE("vereinsliste"),
    WETTER("wetter"),
}
