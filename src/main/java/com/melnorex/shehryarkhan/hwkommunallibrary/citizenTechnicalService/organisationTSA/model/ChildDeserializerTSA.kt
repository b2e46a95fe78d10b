/*
 * Lets Gson read the child organisation field whether the JSON holds an array of children or a
 * single object, producing a list in either case and an empty list if parsing throws.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Deserializer for the Child Details
 */
class ChildDeserializerTSA : JsonDeserializer<List<ChildTSAOrganisation>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<ChildTSAOrganisation> {
        return try {
            // If Json to be Deserialized is an Array
            if (json.isJsonArray) {
                // The TypeToken keeps the element type of the list, which generic erasure would
                // otherwise lose.
                context.deserialize<List<ChildTSAOrganisation>>(json, object : TypeToken<List<ChildTSAOrganisation>>() {}.type)!!
            } else {
                // A lone object is wrapped into a one-element list.
                listOf<ChildTSAOrganisation>(
                    context.deserialize(
                        json,
                        ChildTSAOrganisation::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<ChildTSAOrganisation>()
        }
    }


}
