package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details answer of one employee, under "singleItem".
 */
data class EmployeesBavariaDetailsDataModel(
    @Expose @SerializedName("singleItem")
    var singleItem: EmployeesBavariaSingleItemEntity
) : Serializable
