package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model

/**
 * One row of the flat forms/processes list: a header (entry name) or a child (link with its url),
 * or the loading row, told apart by viewType.
 */
class FormulaObjectModel(
    val title: String,
    val detailsUrl: String,
    val viewType: Int
)
