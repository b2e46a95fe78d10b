package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model

/**
 * One row of an organisational unit's details list. For link rows descriptionHtml holds the url
 * the row opens; the other fields carry what address, contact and unit rows show.
 */
class OrganisationCollapseBlockObjectModel(
    var titleText: String,
    var descriptionHtml: String,
    var viewType: Int
) {
    var isExpanded = false
    var servicesOnlineProcess = false
    var addressModuleTitle = ""
    var addressModuleStreet = ""
    var addressModuleHouseNumber = ""
    var addressModulePostalCode = ""
    var addressModulePlace = ""
    var addressModuleTelephone = ""
    var addressModuleFax = ""
    var addressModuleEmail = ""
    var addressLModuleTitle = ""
    var addressLModuleStreet = ""
    var addressLModuleHouseNumber = ""
    var addressLModulePostalCode = ""
    var addressLModulePlace = ""
    var organisationModuleStreet = ""
    var organisationModuleHouseNumber = ""
    var organisationModulePost = ""
    var organisationModulePlace = ""
    var contactModuleFirstName = ""
    var contactModuleLastName = ""
    var contactModuleposition = ""
    var contactModuleImageUrl = ""
}
