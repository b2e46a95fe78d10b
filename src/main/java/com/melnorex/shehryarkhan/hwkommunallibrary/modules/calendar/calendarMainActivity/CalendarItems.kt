package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One event as the CMS lists it. Dates and times are epoch seconds: startDatum/endeDatum give the
 * day, startUhrzeit/endeUhrzeit the clock time (read as Berlin time); 0 means "not set".
 */
data class CalendarItems(
 @Expose @SerializedName("autor") val autor: String,
 @Expose @SerializedName("beschreibung") val beschreibung: String,
 @Expose @SerializedName("bezeichnung") val bezeichnung: String,
 @Expose @SerializedName("bild") val bild: String,
 @Expose @SerializedName("bildCopyright") val bildCopyright: String,
 @Expose @SerializedName("bilder") val bilder: MutableList<Bilder>,
 @Expose @SerializedName("dateien") val dateien: MutableList<Dateien>,
 @Expose @SerializedName("datum") val datum: String,
 @Expose @SerializedName("eintritt") val eintritt: String,
 @Expose @SerializedName("email") val email: String,
 @Expose @SerializedName("endeDatum") val endeDatum: Int,
 @Expose @SerializedName("endeUhrzeit") val endeUhrzeit: Int,
 @Expose @SerializedName("externerLink") val externerLink: String,
 @Expose @SerializedName("fax") val fax: String,
 @Expose @SerializedName("gemeinde") val gemeinde: String,
 @Expose @SerializedName("hausnummer") val hausnummer: String,
 @Expose @SerializedName("hinweis") val hinweis: String,
 @Expose @SerializedName("homepage") val homepage: String,
 @Expose @SerializedName("icsUrl") val icsUrl: String,
 @Expose @SerializedName("id") val id: Int,
 @Expose @SerializedName("isGanztag") val isGanztag: Boolean,
 @Expose @SerializedName("kategorien") val kategorien: MutableList<CalendarCategory>,
 @Expose @SerializedName("lat") val lat: String,
 @Expose @SerializedName("lng") val lng: String,
 @Expose @SerializedName("ort") val ort: String,
 @Expose @SerializedName("plz") val plz: String,
 @Expose @SerializedName("raum") val raum: String,
 @Expose @SerializedName("startDatum") val startDatum: Int,
 @Expose @SerializedName("startUhrzeit") val startUhrzeit: Int,
 @Expose @SerializedName("strasse") val strasse: String,
 @Expose @SerializedName("urlDetails") val urlDetails: String,
 @Expose @SerializedName("veranstalter") val veranstalter: String,
 @Expose @SerializedName("veranstaltungsort") val veranstaltungsort: String): Serializable
