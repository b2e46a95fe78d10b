package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import java.io.Serializable

/**
 * One row of an employee's details list; viewType picks the row, and titleText and details mean
 * different things per row (see EmployeesBavariaDetailsListAdapter). The body properties start
 * empty, false or zero.
 */
data class EmployeesBavariaBlockObjectModel(
    var titleText: String, var details: String,
    var viewType: Int
) : Serializable {

    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var servicesOnlineProcess: Boolean = false
    var roomString: String = ""
    var mobileString: String = ""
    var faxString: String = ""
    var buildingString: String = ""
    var organisationModuleAddressOne: String = ""
    var organisationModuleAddressTwo: String = ""
    var organisationModuleAddressThree: String = ""
    var organisationModuleAddressFour: String = ""
    var organisationModuleAddressFive: String = ""
}
