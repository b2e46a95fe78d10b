package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.geoMapIIClusterItem

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails.GeoMapIISingleItemDetailsActivity
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Puts each point of interest on the map as a pin in its colour with its FontAwesome glyph (the
 * strings fa_<icon>_solid, else fa_<icon>), as the details screen draws it, and an info window of
 * its name. A tap on the info window fetches the item from its urlPopUp and opens its details with
 * the screen's dashboard extras.
 */
class GeoMapIIClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<GeoMapIIClusterItem>,
    private val dashboardItem: DashboardEntity?,
    private val dashboardMicrositeItem: MicrositelayoutEntity?,
    private val dashboardSubSingleItem: SubmodulesEntity?
) : DefaultClusterRenderer<GeoMapIIClusterItem>(context, map, clusterManager) {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    init {
        map.setInfoWindowAdapter(CustomMarkerInfoWindow(context))
        map.setOnInfoWindowClickListener { marker ->
            getClusterItem(marker)?.let { openDetails(it.snippet.split("ÄÜ")[0]) }
        }
    }

    override fun onBeforeClusterItemRendered(item: GeoMapIIClusterItem, markerOptions: MarkerOptions) {
        val parts = item.snippet.split("ÄÜ")
        markerOptions.title(item.title).icon(BitmapDescriptorFactory.fromBitmap(pin(parts[1], parts[2])))
    }

    private fun pin(icon: String, colorHex: String): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.gep_map_ii_custom_color_marker, null)
        val pin = view.findViewById<TextView>(R.id.geo_map_ii_marker_font_awesome)
        val glyph = view.findViewById<TextView>(R.id.geo_map_ii_marker_top_font_awesome)
        val name = if (icon.contains("fa")) icon else "fa_$icon"
        glyph.text = listOf(name + "_solid", name, name.replace("_alt", "") + "_solid")
            .firstNotNullOfOrNull { runCatching { context.getString(R.string::class.java.getDeclaredField(it).getInt(null)) }.getOrNull() } ?: ""
        val colored = colorHex.isNotEmpty() && colorHex != "#FFFFFF"
        pin.setTextColor(Color.parseColor(if (colored) colorHex else "#008000"))
        glyph.setTextColor(if (colored) Color.WHITE else Color.BLACK)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun openDetails(url: String) {
        val activity = context as AppCompatActivity
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.logMessage("TimberOut", "urlPopUp failed $e")
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: return
                if (body.startsWith("<")) {
                    AppConfig().showCustomDialogForServerError(activity)
                    return
                }
                val item = try {
                    GsonBuilder().create().fromJson(body, GeoMapIIItemsEntity::class.java) ?: return
                } catch (e: JsonSyntaxException) {
                    Timber.logMessage("TimberOut", "urlPopUp $e")
                    return
                }
                val intent = Intent(activity, GeoMapIISingleItemDetailsActivity::class.java)
                intent.putExtra(GeoMapIIMainActivity.GEOMAPII_ITEM, item as Serializable)
                intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                if (dashboardSubSingleItem != null) intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                if (dashboardMicrositeItem != null) intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                activity.runOnUiThread { activity.startActivity(intent) }
            }
        })
    }
}
