package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One answer of the staff list, under "items".
 */
data class EmployeesBavariaDataModel(
    @Expose @SerializedName("items")
    var items: List<EmployeesBavariaItemsEntity>
) : Serializable
