/*
 * Handles taps on the defect map. It clears the map and stores the tapped coordinates on the
 * activity, then reverse-geocodes them to at most one address. From that address it builds a title
 * and snippet, and places one azure marker that uses the custom info window. The activity's
 * geocoder must be non-null, or the !! throws. Geocoding failures are only logged, which leaves
 * every address field empty.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity

import android.location.Address
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow

import java.io.IOException
import java.util.ArrayList

class MaengelmeldungsMapClickListener (
    private val map: GoogleMap,
    private val activity: MaengelmeldungsMainActivity): GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        // Clearing first keeps only the marker for the latest tap on the map.
        map.clear()
        Timber.logMessage("positionOfClick", "$latLng")
        activity.latitude = 0.0
        activity.longitude = 0.0
        activity.latitude = latLng.latitude
        activity.longitude = latLng.longitude
        //address lookup



        var addresses: List<Address> = ArrayList()
        try {
            // Asks for at most one result. An IOException is caught here and leaves addresses as
            // the empty list.
            addresses = activity.geocoder!!.getFromLocation(latLng.latitude, latLng.longitude, 1) as List<Address>

        }catch (ex: IndexOutOfBoundsException){
            Timber.logMessage("ssException", "IndexOutOfBoundsException${ex.printStackTrace()}")
        }catch (io: IOException){
            Timber.logMessage("IOException", "${io.printStackTrace()}")
        }

        var fullAddress = ""
        var streetName = ""
        var city = ""
        var state = ""
        var country = ""
        var postalCode = ""
        var feauture = ""

        // On an empty list the first addresses[0] throws IndexOutOfBoundsException before any
        // field is set, so all fields stay "".
        try {
            fullAddress = addresses[0].getAddressLine(0) ?: "" //returns full Address
            if(addresses[0].thoroughfare != null){
                streetName = addresses[0].thoroughfare //returns street name
            }
            city = addresses[0].locality ?: ""
            state = addresses[0].adminArea ?: ""
            country = addresses[0].countryName ?: ""
            postalCode = addresses[0].postalCode ?: ""
            feauture = addresses[0].featureName ?: ""
        }catch (ex: IndexOutOfBoundsException){
            Timber.logMessage("ssException", "IndexOutOfBoundsException${ex.printStackTrace()}")
        }catch (io: IOException){
            Timber.logMessage("IOException", "${io.printStackTrace()}")
        }

        Timber.logMessage("GeoCode", fullAddress + " \n " + streetName + " \n " +  state +  " \n " + country + " \n " + feauture)

        //details about location
        var locationName = ""
        // streetName is compared with the text "null" and with "". When it equals the placeholder "Straße ohne
        // Straßennamen", locationName stays "".
        if(streetName == "null" || streetName.isEmpty()){
            // Falls back to the full address line when there is no street name.
            locationName = fullAddress
        } else if (streetName != "Straße ohne Straßennamen"){
            locationName = streetName
        }

        // Replaces the placeholder feature with the postal code and city, e.g. "12345 Sample".
        if(feauture == "Straße ohne Straßennamen"){
            feauture = "$postalCode $city"
        }

        // For example, street "Main" with feature "7" gives the title "Main 7". If geocoding found
        // nothing, the title and snippet are just " ".
        val title = "$locationName $feauture"
        val snippet = "$postalCode $city"

        // adding the marker with location details
        val markerOptions = MarkerOptions().position(latLng).title(title).snippet(snippet).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        map.addMarker(markerOptions)
        // The adapter is created and set on every tap and draws the info window from the marker's
        // title and snippet.
        val markerInfoWindowAdapter: GoogleMap.InfoWindowAdapter = CustomMarkerInfoWindow(activity)
        map.setInfoWindowAdapter(markerInfoWindowAdapter)
    }

}
