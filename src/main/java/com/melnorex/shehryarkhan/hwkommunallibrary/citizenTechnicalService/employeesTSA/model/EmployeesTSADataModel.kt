/*
 * Gson reads the "items" array into EmployeesTSAItemsEntity objects and "status" into a string;
 * @Expose keeps both when Gson filters to exposed fields.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmployeesTSADataModel(
    @Expose @SerializedName("items")
    var items: List<EmployeesTSAItemsEntity>,
    @Expose
    @SerializedName("status")
    val status: String
) : Serializable
