package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeBlockObjectModel

/**
 * One row of a Bavarian employee's details list: the row of every employee's details list (see
 * EmployeesBavariaDetailsListAdapter for what titleText and details mean per row).
 */
typealias EmployeesBavariaBlockObjectModel = EmployeeBlockObjectModel
