package com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Today's current values. Percentages, hPa, mm and cm as plain numbers; sunrise and sunset as
 * HH:mm.
 */
data class AktuellEntity(
    @Expose @SerializedName("wetter")
    val wetter: WetterEntity,
    @Expose @SerializedName("temperatur")
    val temperatur: TemperaturEntity,
    @Expose @SerializedName("luftfeuchtigkeit")
    val luftfeuchtigkeit: String,
    @Expose @SerializedName("bewoelkung")
    val bewoelkung: String,
    @Expose @SerializedName("luftdruck")
    val luftdruck: String,
    @Expose @SerializedName("regen")
    val regen: String,
    @Expose @SerializedName("schnee")
    val schnee: String,
    @Expose @SerializedName("sonnenaufgang")
    val sonnenaufgang: String,
    @Expose @SerializedName("sonnenuntergang")
    val sonnenuntergang: String,
    @Expose @SerializedName("wind")
    val wind: WindEntity
) : Serializable
