/*
 * Maps each link type string to a constant. There is one browser type and five subjects, each with
 * a general, a Bavaria and a TSA variant, plus EMPTY.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

/**
 * Match ContentLinks.urlType against citizenType, not against the constant names.
 */
enum class DashboardCitizenModule(val citizenType: String) {
    BROWSER("browser"),
    SERVICES("services"),
    SERVICES_BAVARIA("servicesBavaria"),
    SERVICES_TSA("servicesTSA"),
    CIRCUMSTANCES("circumstances"),
    CIRCUMSTANCES_BAVARIA("circumstancesBavaria"),
    CIRCUMSTANCES_TSA("circumstancesTSA"),
    PROCESS("process"),
    PROCESS_BAVARIA("processBavaria"),
    PROCESS_TSA("processTSA"),
    FORMULA("formula"),
    FORMULA_BAVARIA("formulaBavaria"),
    FORMULA_TSA("formulaTSA"),
    ORGANISATION("organisation"),
    ORGANISATION_BAVARIA("organisationBavaria"),
    ORGANISATION_TSA("organisationTSA"),
    EMPTY(""),
}
