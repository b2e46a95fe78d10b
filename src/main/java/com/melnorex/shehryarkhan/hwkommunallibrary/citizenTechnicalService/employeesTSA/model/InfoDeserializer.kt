/*
 * Turns a JSON value into one string for Gson: primitives pass through as text, arrays become a
 * comma-separated list, and objects yield null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class InfoDeserializer : JsonDeserializer<String?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String? {
        return when {
            json.isJsonPrimitive -> {
                json.asString
            }
            json.isJsonArray -> {
                val jsonArray = json.asJsonArray
                // Nested objects and JSON nulls are dropped before joining, so ["a", null, 3]
                // gives "a, 3", and an empty array gives an empty string.
                jsonArray.mapNotNull { if (it.isJsonNull || it.isJsonObject) null else it.asString }.joinToString(", ")
            }
            else -> {
                null
            }
        }
    }
}
