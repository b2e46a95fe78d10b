/*
 * Gives Google Maps a complete info-window view for each marker, inflated fresh on every call. The
 * view shows the marker's title and snippet and hides the region line. Because getInfoWindow
 * always returns a view, the map uses it in place of its default frame and never asks
 * getInfoContents.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.melnorex.shehryarkhan.hwkommunallibrary.R

// Info window of a map pin: the marker's title, and its snippet (e.g. postcode and town) below.
class CustomMarkerInfoWindow(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View {
        // Inflated without a parent; the map renders the returned view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.marker_info_window_no_image, null)
        view.findViewById<TextView>(R.id.info_window_pop_up_marker_title_textView).text = marker.title
        view.findViewById<TextView>(R.id.info_window_pop_up_marker_street_textView).text = marker.snippet
        // GONE rather than INVISIBLE, so the hidden line takes up no space.
        view.findViewById<TextView>(R.id.info_window_pop_up_marker_region_textView).visibility = View.GONE
        return view
    }

    override fun getInfoContents(marker: Marker): View? = null
}
