package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.model

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaDataModel

/**
 * A page of online processes has the shape of a forms page: entries with their links.
 */
typealias ProcessDataModel = FormulaDataModel
