package com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One emergency service of the list answer. Java getters, because the list adapter reads the
 * fields as getX() and the details screen as Kotlin properties. von and bis are unix seconds;
 * lat and lng are strings, empty when the service has no position.
 */
public class NotdiensteItemsEntity implements Serializable {
    @Expose @SerializedName("bezeichnung") private String bezeichnung = "";
    @Expose @SerializedName("strasse") private String strasse = "";
    @Expose @SerializedName("plz") private String plz = "";
    @Expose @SerializedName("ort") private String ort = "";
    @Expose @SerializedName("telefon") private String telefon = "";
    @Expose @SerializedName("lat") private String lat = "";
    @Expose @SerializedName("lng") private String lng = "";
    @Expose @SerializedName("von") private long von;
    @Expose @SerializedName("bis") private long bis;

    public String getBezeichnung() { return bezeichnung; }
    public String getStrasse() { return strasse; }
    public String getPlz() { return plz; }
    public String getOrt() { return ort; }
    public String getTelefon() { return telefon; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public long getVon() { return von; }
    public long getBis() { return bis; }
}
