package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One employee of the staff list. The list screen also builds letter header rows from it: the
 * letter in bild and nachname, "sec" in the other texts and -178456663 in both numbers.
 * sprechzeiten and zustaendigkeit are HTML; urlDetails answers EmployeeDetailsDataModel.
 */
data class MitarbeiterItemsEntity(
    @Expose @SerializedName("bild")
    val bild: String,
    @Expose @SerializedName("anrede")
    val anrede: String,
    @Expose @SerializedName("email")
    val email: String,
    @Expose @SerializedName("fax")
    val fax: String,
    @Expose @SerializedName("nachname")
    val nachname: String,
    @Expose @SerializedName("gebaeude")
    val gebaeude: String,
    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("position")
    val position: String,
    @Expose @SerializedName("sprechzeiten")
    val sprechzeiten: String,
    @Expose @SerializedName("telefon")
    val telefon: String,
    @Expose @SerializedName("titel")
    val titel: String,
    @Expose @SerializedName("vorname")
    val vorname: String,
    @Expose @SerializedName("zustaendigkeit")
    val zustaendigkeit: String,
    @Expose @SerializedName("abteilung")
    val abteilung: String,
    @Expose @SerializedName("raum")
    val raum: String,
    @Expose @SerializedName("sortierung")
    val sortierung: Int,
    @Expose @SerializedName("urlDetails")
    val urlDetails: String
) : Serializable
