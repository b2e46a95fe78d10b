package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.model

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaObjectModel

/**
 * A row of the processes list is a row of the forms list.
 */
typealias ProcessObjectModel = FormulaObjectModel
