/*
 * Constructing the renderer installs the info window adapter and click listener on the map. A
 * click maps the marker back to its cluster item, derives the URL with urlPopUp and calls
 * openDetails. There, one shared OkHttp client fetches the body asynchronously, Gson turns it into
 * the entity class, and an intent to the details class carrying the item and dashboard extras is
 * started on the UI thread. Subclasses such as the GeoMap II renderer only change how pins look.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Puts the pins on the map with an info window of the entry's name. A tap on the info window fetches
 * the entry from the pin's urlPopUp ([urlPopUp] of its item) as an [entity] and opens the [details]
 * screen with it under [itemKey] and the screen's dashboard extras, as a list row does. The Firmen,
 * Gastronomie, Vereine and GeoMap II renderers are this one for their own entries.
 */
open class PinClusterRenderer<T : ClusterItem>(
    protected val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<T>,
    private val dashboardItem: DashboardEntity?,
    private val dashboardMicrositeItem: MicrositelayoutEntity?,
    private val dashboardSubSingleItem: SubmodulesEntity?,
    private val entity: Class<out Serializable>,
    private val details: Class<out Activity>,
    private val itemKey: String,
    urlPopUp: (T) -> String
) : DefaultClusterRenderer<T>(context, map, clusterManager) {

    /**
     * One client per renderer, reused for every tap; connecting waits at most 10 s and reading at
     * most 30 s.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * These calls replace whatever adapter and click listener the map had, so the last renderer
     * built for a map owns its info windows.
     */
    init {
        map.setInfoWindowAdapter(CustomMarkerInfoWindow(context))
        // getClusterItem gives null for a marker that is not a single item, such as a cluster
        // marker; then a tap does nothing.
        map.setOnInfoWindowClickListener { marker ->
            getClusterItem(marker)?.let { openDetails(urlPopUp(it)) }
        }
    }

    private fun openDetails(url: String) {
        // The context must be an AppCompatActivity; any other context throws ClassCastException
        // here at tap time.
        val activity = context as AppCompatActivity
        // Every detail request carries the app frame version in the X-App-Version header.
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
        // enqueue returns at once and runs the callbacks on OkHttp's worker thread. A network
        // failure is only logged, so the user sees no reaction.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.logMessage("TimberOut", "urlPopUp failed $e")
            }

            override fun onResponse(call: Call, response: Response) {
                // With no body the tap ends silently; string() reads the whole body into memory.
                val body = response.body?.string() ?: return
                // A body starting with "<" is taken as an HTML error page rather than JSON and
                // shows the server error dialog instead of details.
                if (body.startsWith("<")) {
                    AppConfig().showCustomDialogForServerError(activity)
                    return
                }
                val item: Serializable = try {
                    // Gson may return null, for example for a blank body, and then nothing opens.
                    // Malformed JSON is logged and likewise ends the tap.
                    GsonBuilder().create().fromJson(body, entity) ?: return
                } catch (e: JsonSyntaxException) {
                    Timber.logMessage("TimberOut", "urlPopUp $e")
                    return
                }
                // The extras mirror a list row's: the item under itemKey plus each non-null
                // dashboard extra under its fixed key.
                val intent = Intent(activity, details)
                intent.putExtra(itemKey, item)
                if (dashboardSubSingleItem != null) {
                    intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                }
                if (dashboardItem != null) {
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                }
                if (dashboardMicrositeItem != null) {
                    intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                }
                // Starting an activity is handed back to the UI thread because this callback runs
                // on OkHttp's worker thread.
                activity.runOnUiThread { activity.startActivity(intent) }
            }
        })
    }
}
