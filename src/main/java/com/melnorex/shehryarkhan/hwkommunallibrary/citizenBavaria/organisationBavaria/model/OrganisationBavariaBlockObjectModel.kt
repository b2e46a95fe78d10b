package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import java.io.Serializable

/**
 * One row of an organisation unit's details list; viewType picks the row, titleText and
 * descriptionText mean different things per row (for link rows descriptionText is the url the
 * row opens). The body properties start empty or false.
 */
data class OrganisationBavariaBlockObjectModel(
    var titleText: String,
    var descriptionText: String,
    var viewType : Int
) : Serializable {
    var servicesOnlineProcess : Boolean = false
    var topEmailButtonText : String = ""
    var completeAddress : String = ""
    var addressArrayTelephone : String = ""
    var addressArrayFax : String = ""
    var addressArrayWebViewHidden : Boolean = false
    var addressArrayOpeningTimes : String = ""
    var parentAddressOne : String = ""
    var parentAddressTwo : String = ""
    var parentAddressThree : String = ""
    var parentAddressFour : String = ""
    var parentAddressFive : String = ""
    var parentAddressSix : String = ""
    var childAddressOne : String = ""
    var childAddressTwo : String = ""
    var childAddressThree : String = ""
    var childAddressFour : String = ""
    var childAddressFive : String = ""
    var childAddressSix : String = ""
    var contactFullName : String = ""
    var contactFunction : String = ""
    var contactGender : String = ""
    var contactProfileImageUrl : String = ""
}
