/*
 * Serializable item with texts, form link data and a view type.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model

import java.io.Serializable

data class FormulaTSAObjectModel(
    var titleText: String,
    var detailsSubtitle: String,
    var localForm: Boolean,
    var externalType: String,
    var detailsUrl: String,
    var viewType: Int
) : Serializable {
    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    var isExpanded: Boolean=false
}
