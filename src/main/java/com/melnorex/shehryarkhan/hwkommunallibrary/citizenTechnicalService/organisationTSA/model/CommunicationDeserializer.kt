package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Reads the kommunikation object: each channel arrives as one primitive or as an array and becomes
 * a list ("a" becomes ["a"]; a missing channel an empty list). Anything but an object (an empty
 * array, JSON null) gives null.
 */
class CommunicationDeserializer : JsonDeserializer<KommunikationTSA?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): KommunikationTSA? {
        if (!json.isJsonObject) return null
        val obj = json.asJsonObject
        fun channel(name: String): List<String> {
            val value = obj.get(name)
            return when {
                value == null -> emptyList()
                value.isJsonPrimitive -> listOf(value.asString)
                value.isJsonArray -> value.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
                else -> emptyList()
            }
        }
        return KommunikationTSA(channel("telefon"), channel("fax"), channel("email"), channel("url"))
    }
}
