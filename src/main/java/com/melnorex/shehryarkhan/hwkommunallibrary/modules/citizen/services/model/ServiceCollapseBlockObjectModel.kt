package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

/**
 * One row of a service's details list. For link rows descriptionHtml holds the url the row opens;
 * the other fields carry what contact and organisation rows show.
 */
class ServiceCollapseBlockObjectModel(
    var titleText: String,
    var descriptionHtml: String,
    var viewType: Int
) {
    var isExpanded = false
    var contactModuleFirstName = ""
    var contactModuleLastName = ""
    var contactModuleposition = ""
    var contactModuleImageUrl = ""
    var organisationModuleStreet = ""
    var organisationModuleHouseNumber = ""
    var organisationModulePost = ""
    var organisationModulePlace = ""
}
