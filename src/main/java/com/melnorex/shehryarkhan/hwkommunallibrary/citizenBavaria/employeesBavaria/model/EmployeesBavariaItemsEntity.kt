package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSAItemsEntity

/**
 * One employee of the staff list, read as a TSA one is; section header rows are built with id
 * -178456663 and the letter in bild and nachname.
 */
typealias EmployeesBavariaItemsEntity = EmployeesTSAItemsEntity
