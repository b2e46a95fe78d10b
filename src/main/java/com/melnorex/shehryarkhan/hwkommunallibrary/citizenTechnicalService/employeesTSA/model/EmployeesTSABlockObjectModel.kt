/*
 * Holds one block's title, details and view-type number, plus mutable display, contact and address
 * fields that default to false, zero or empty.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import java.io.Serializable

data class EmployeesTSABlockObjectModel(
    var titleText: String, var details: String,
    var viewType: Int
) : Serializable {

    /**
     * Body fields like this one are left out of the generated equals, hashCode, toString and copy,
     * so copy() resets them to their defaults.
     */
    var isExpanded: Boolean = false
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var servicesOnlineProcess: Boolean = false
    var imageVcard: String = ""
    var titleFetch: String = ""
    var roomString: String = ""
    var telephoneString: String = ""
    var mobileString: String = ""
    var emailString: String = ""
    var faxString: String = ""
    var buildingString: String = ""
    var organisationModuleAddressOne: String = ""
    var organisationModuleAddressTwo: String = ""
    var organisationModuleAddressThree: String = ""
    var organisationModuleAddressFour: String = ""
    var organisationModuleAddressFive: String = ""
}
