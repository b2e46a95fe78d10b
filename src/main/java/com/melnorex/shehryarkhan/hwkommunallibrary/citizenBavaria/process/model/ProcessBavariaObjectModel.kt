package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model

/**
 * One row of the flat processes list: a header (title only), a process (title, HTML description,
 * regional addition, url) or the loading row, told apart by viewType.
 */
class ProcessBavariaObjectModel(
    bezeichnungTitle: String,
    beschreibungHTMLString: String,
    formulaRegionalErgaenzungTitle: String,
    beschreibungHTMLRegionalBool: Boolean,
    url: String,
    type: Int
) {
    val titleText = bezeichnungTitle
    val detailsHtmlText = beschreibungHTMLString
    val regionalAdditionTitle = formulaRegionalErgaenzungTitle
    val regionalAdditionBool = beschreibungHTMLRegionalBool
    val detailsUrl = url
    val viewType = type
}
