package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

/**
 * One row of a service's details list; viewType picks the row. descriptionHtml is the prepared
 * HTML (or the url of a link row), descriptionPreHtmlCheck the raw text: a row whose raw text is
 * empty is left out. The body properties start empty or false.
 */
class ServicesBavariaCollapseBlockObjectModel(
    var titleText: String,
    var descriptionHtml: String,
    var descriptionPreHtmlCheck: String,
    var viewType: Int
) {
    var isExpanded = false
    var detailsUrl = ""
    var regionalAdditionTitle = ""
    var regionalAdditionBool = false
    var organisationCompleteAddress = ""
    var organisationAddressTelephone = ""
    var organisationAddressFax = ""
    var organisationAddressWebViewHidden = false
    var organisationChildAddressOne = ""
    var organisationChildAddressTwo = ""
    var organisationChildAddressThree = ""
    var organisationChildAddressFour = ""
    var organisationChildAddressFive = ""
    var organisationChildAddressSix = ""
    var contactModuleFullName = ""
    var contactModuleFunction = ""
    var contactModuleImageUrl = ""
    var contactModuleSaturation = ""
}
