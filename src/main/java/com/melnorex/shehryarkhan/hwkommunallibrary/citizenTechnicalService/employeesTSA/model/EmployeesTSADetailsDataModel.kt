/*
 * Gson maps a single-record response: the "singleItem" object becomes an
 * EmployeeTSASingleItemEntity and "status" a string, both mutable after parsing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmployeesTSADetailsDataModel(
    @Expose
    @SerializedName("singleItem")
    var singleItem: EmployeeTSASingleItemEntity,
    @Expose
    @SerializedName("status")
    var status: String
) : Serializable
