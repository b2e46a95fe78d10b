package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model

import java.io.Serializable

/**
 * One row of an employee's details list (default and Bavarian, EmployeesBavariaBlockObjectModel);
 * viewType picks the row, and titleText and details mean different things per row (see
 * EmployeeDetailsListAdapter and EmployeesBavariaDetailsListAdapter). The body properties start
 * empty, false or zero; each list reads its own.
 */
data class EmployeeBlockObjectModel(
    var titleText: String, var details: String,
    var viewType: Int
) : Serializable {

    var position: String = ""
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var servicesOnlineProcess: Boolean = false
    var roomString: String = ""
    var mobileString: String = ""
    var buildingString: String = ""
    var faxString: String = ""
    var organisationModuleStreet: String = ""
    var organisationModuleHouseNumber: String = ""
    var organisationModulePost: String = ""
    var organisationModulePlace: String = ""
    var organisationModuleAddressOne: String = ""
    var organisationModuleAddressTwo: String = ""
    var organisationModuleAddressThree: String = ""
    var organisationModuleAddressFour: String = ""
    var organisationModuleAddressFive: String = ""
}
