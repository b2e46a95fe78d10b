/*
 * Holds the data for one organisation block. The constructor takes title, description and
 * viewType, and every other detail is a mutable body property with an empty or false default. Body
 * properties fall outside the data class's equals, hashCode, toString and copy, so blocks
 * differing only there compare equal.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import java.io.Serializable

/**
 * Adapter Model for an organisation block; viewType selects the row layout.
 */

data class OrganisationTSABlockObjectModel(
    var titleText: String,
    var descriptionText: String,
    var viewType : Int
) : Serializable{
    var isExpanded: Boolean = false
    var servicesOnlineProcess : Boolean = false
    var completeAddress : String = ""
    var addressType : String = ""
    var emailSingle : String = ""
    var telephoneSingle : String = ""
    var faxSingle : String = ""
    var externalLinks : String = ""
    var parkAreaSingle : String = ""
    /**
     * Each instance gets its own list, and copy() does not carry it over, so a copied block starts
     * with an empty list.
     */
    var imageUrlArray : ArrayList<String> = arrayListOf()
    var contactFullName : String = ""
    var contactFunction : String = ""
    var contactGender : String = ""
    var contactProfileImageUrl : String = ""
    var lastElementSingle: String = ""
    /**
     * The custom setter only stores the value, like the default setter.
     */
    var addressModuleTitle : String = ""
        set(value) {
            field = value
        }
}
