package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model

import java.io.Serializable

/**
 * One row of an employee's details list; viewType picks the row, and titleText and details mean
 * different things per row (see EmployeeDetailsListAdapter). The body properties start empty.
 */
data class EmployeeBlockObjectModel(
    var titleText: String, var details: String,
    var viewType: Int
) : Serializable {

    var position: String = ""
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var servicesOnlineProcess: Boolean = false
    var buildingString: String = ""
    var faxString: String = ""
    var organisationModuleStreet: String = ""
    var organisationModuleHouseNumber: String = ""
    var organisationModulePost: String = ""
    var organisationModulePlace: String = ""
}
