/*
 * Gson maps the JSON keys Hautplatz and HinterdemHaus onto two string properties, kept
 * Serializable for Java serialization.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmployeesParkSpaceTSAEntity(@SerializedName("Hautplatz")var Hautplatz:String,
                                       @SerializedName("HinterdemHaus")var HinterdemHaus:String):Serializable
