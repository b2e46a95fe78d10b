/*
 * Only the pin's look is drawn here; the info window, the tap handling and the detail request come
 * from PinClusterRenderer, which gets the first snippet part as the URL. Before each single pin is
 * added, its snippet is split into URL, icon name and colour. A fresh marker layout is then
 * inflated, and the glyph is looked up by reflection over R.string with a fallback chain. Colours
 * are picked from the hex, and the view is measured, laid out and drawn into a bitmap that becomes
 * the marker icon.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.geoMapIIClusterItem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails.GeoMapIISingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.PinClusterRenderer

/**
 * Puts each point of interest on the map as a pin in its colour with its FontAwesome glyph (the
 * strings fa_<icon>_solid, else fa_<icon>), as the details screen draws it, and an info window of
 * its name. A tap on the info window fetches the item from its urlPopUp (the snippet's first part)
 * and opens its details with the screen's dashboard extras.
 */
class GeoMapIIClusterRenderer(
    context: Context, map: GoogleMap, clusterManager: ClusterManager<GeoMapIIClusterItem>,
    dashboardItem: DashboardEntity?, dashboardMicrositeItem: MicrositelayoutEntity?, dashboardSubSingleItem: SubmodulesEntity?
) : PinClusterRenderer<GeoMapIIClusterItem>(
    context, map, clusterManager, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem,
    GeoMapIIItemsEntity::class.java, GeoMapIISingleItemDetailsActivity::class.java, GeoMapIIMainActivity.GEOMAPII_ITEM, { it.snippet.split("ÄÜ")[0] }
) {

    // Called by the clustering library before each single item's marker is added. The snippet must
    // hold at least three "ÄÜ"-separated parts: "urlÄÜbankÄÜ#FF0000" gives parts ["url", "bank",
    // "#FF0000"], and with fewer parts, indexing parts[2] throws.
    override fun onBeforeClusterItemRendered(item: GeoMapIIClusterItem, markerOptions: MarkerOptions) {
        val parts = item.snippet.split("ÄÜ")
        markerOptions.title(item.title).icon(BitmapDescriptorFactory.fromBitmap(pin(parts[1], parts[2])))
    }

    // Inflates a new view for every pin with no parent, so it is only drawn offscreen into the
    // returned bitmap.
    private fun pin(icon: String, colorHex: String): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.gep_map_ii_custom_color_marker, null)
        val pin = view.findViewById<TextView>(R.id.geo_map_ii_marker_font_awesome)
        val glyph = view.findViewById<TextView>(R.id.geo_map_ii_marker_top_font_awesome)
        // Normalises the prefix, so "home" and "fa_home" both become "fa_home".
        val name = if (icon.startsWith("fa_")) icon else "fa_$icon"
        // Tries up to three R.string field names in order, and the first that exists wins. For
        // example, fa_map_marker_alt tries fa_map_marker_alt_solid, then fa_map_marker_alt, then
        // fa_map_marker_solid. A missing field throws inside runCatching and is skipped, and if
        // none exists the glyph stays blank.
        glyph.text = listOf(name + "_solid", name, name.replace("_alt", "") + "_solid")
            .firstNotNullOfOrNull { runCatching { context.getString(R.string::class.java.getDeclaredField(it).getInt(null)) }.getOrNull() } ?: ""
        // An empty colour, or exactly "#FFFFFF" (the comparison is case-sensitive, so "#ffffff"
        // counts as coloured), switches to a "#008000" pin with a black glyph. Any other colour
        // gets a white glyph. A malformed hex makes Color.parseColor throw.
        val colored = colorHex.isNotEmpty() && colorHex != "#FFFFFF"
        pin.setTextColor(Color.parseColor(if (colored) colorHex else "#008000"))
        glyph.setTextColor(if (colored) Color.WHITE else Color.BLACK)
        // The detached view must be measured and laid out by hand at its natural size before it
        // can draw. Otherwise its size stays zero and Bitmap.createBitmap rejects a zero width or
        // height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
