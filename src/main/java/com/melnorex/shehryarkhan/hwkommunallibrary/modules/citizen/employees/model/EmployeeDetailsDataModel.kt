package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of an employee's details url.
 */
data class EmployeeDetailsDataModel(
    @SerializedName("singleItem")
    @Expose
    val singleItem: EmployeeSingleItemEntity
) : Serializable
