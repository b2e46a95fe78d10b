package com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The weather answer: {"items": {"hwwetter": {"aktuell": {...}, "vorhersage": [...]}}}. The first
 * forecast day is today.
 */
data class WeatherDataModel(
    @Expose @SerializedName("items")
    val items: WeatherItemsEntity
) : Serializable

data class WeatherItemsEntity(
    @Expose @SerializedName("hwwetter")
    val hwwetter: HwWetterEntity
) : Serializable

data class HwWetterEntity(
    @Expose @SerializedName("aktuell")
    val aktuell: AktuellEntity,
    @Expose @SerializedName("vorhersage")
    val vorhersageEntity: List<VorhersageEntity>
) : Serializable

/**
 * icon is the glyph shown for the weather, text its description.
 */
data class WetterEntity(
    @Expose @SerializedName("icon")
    val icon: String,
    @Expose @SerializedName("text")
    val text: String
) : Serializable

/**
 * Degrees Celsius; aktuell is set for the current values, tag for a forecast day.
 */
data class TemperaturEntity(
    @Expose @SerializedName("aktuell")
    val aktuell: String = "",
    @Expose @SerializedName("tag")
    val tag: String = "",
    @Expose @SerializedName("tiefstwert")
    val tiefstwert: String = "",
    @Expose @SerializedName("hoechstwert")
    val hoechstwert: String = ""
) : Serializable

/**
 * geschwindigkeit in km/h, richtung as a compass point, staerke in Beaufort.
 */
data class WindEntity(
    @Expose @SerializedName("geschwindigkeit")
    val geschwindigkeit: String,
    @Expose @SerializedName("richtung")
    val richtung: String,
    @Expose @SerializedName("staerke")
    val staerke: String
) : Serializable
