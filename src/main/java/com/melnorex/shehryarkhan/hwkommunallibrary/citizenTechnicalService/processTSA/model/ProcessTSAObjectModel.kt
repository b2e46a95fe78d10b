/*
 * It has no Gson annotations, so it is built in code rather than parsed; it holds title, flag,
 * text fields, detailsUrl and a viewType number.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model

import android.annotation.SuppressLint
import java.io.Serializable

@SuppressLint("Invalid Data Type")
data class ProcessTSAObjectModel(
    var titleText: String,
    var onlineCashCategoryBool: Boolean,
    var cashTypeHtmlText: String,
    var identificationTypeHtmlText: String,
    var bothHtmlText: String,
    var detailsUrl: String,
    var viewType: Int
) : Serializable{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; every new instance
     * starts as false.
     */
    var isExpanded = false
}
