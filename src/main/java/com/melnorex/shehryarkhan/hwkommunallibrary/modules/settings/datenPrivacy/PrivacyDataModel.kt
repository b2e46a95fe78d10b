package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the privacy and imprint URLs: the page as HTML.
 */
data class PrivacyDataModel(
    @Expose
    @SerializedName("htmlContent")
    var htmlContent: String
)
