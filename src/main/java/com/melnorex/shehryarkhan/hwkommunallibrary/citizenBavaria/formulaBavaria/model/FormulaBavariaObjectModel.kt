package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model

import java.io.Serializable

/**
 * One row of the flat forms list: a header (title only), a form or the loading row, told apart by
 * viewType. twoHtmlContent (long description and written-form requirement in one page) is what
 * the contract overlay shows.
 */
data class FormulaBavariaObjectModel(
    var titleText: String,
    var twoHtmlContent: String,
    var longDetailsHtmlText: String,
    var writtenFormHtmlText: String,
    var prefillable: Boolean,
    var regionalAdditionTitle: String,
    var regionalAdditionBool: Boolean,
    var detailsUrl: String,
    var viewType: Int
) : Serializable
