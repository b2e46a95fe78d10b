package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.content.Intent
import android.os.Handler
import android.provider.CalendarContract
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems

/**
 * calendarItem must be assigned before fromTillCase, fromOnlyTillTimeCase or onMapReady run, since
 * each dereferences it with !!.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    GeneralDialogFragment.OnDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    /**
     * Get the mainConfig and helper objects
     */
    private val mainConfig = MainConfig()
    private val helper = HelperDate()

    /**
     * Value variables
     */
    private val markerList: MutableList<MarkerOptions> = mutableListOf()
    /**
     * The values map to GoogleMap types as follows: STANDARD is MAP_TYPE_NORMAL, SATELLITE is
     * MAP_TYPE_HYBRID and GROUNDS is MAP_TYPE_TERRAIN.
     */
    private var selectedTypeMapView = "STANDARD"
    private var mainTitleIn = ""
    private var locationString = ""

    /**
     * Whether the map view is shown at all
     */
    private var mapExistenceFlag = true

    /**
     * Google maps variable
     */
    private var mMap: GoogleMap? = null

    /**
     * Get main layout scroll view
     */
    private lateinit var scrollView: LockableNestedScrollView

    /**
     * Map view container
     */
    private lateinit var mapMainRelativeLayout: RelativeLayout

    /**
     * Global data object that will hold all the calendar item details
     */
    private var calendarItem: CalendarItems? = null

    /**
     * Sets the calendar event in the users personal calendar
     */
    private fun fromOnlyTillTimeCase() {
        Timber.logMessage("fromOnly-TillTimeCase", "from-Till-Case")

        /**
         * Fetch all data
         */
        val fetchStartDate = calendarItem!!.startDatum
        val fetchStartTime = calendarItem!!.startUhrzeit
        // The end date is deliberately the start date, so the inserted event begins and ends on
        // the same day and only the clock time differs.
        val fetchEndDate = calendarItem!!.startDatum
        val fetchEndTime = calendarItem!!.endeUhrzeit

        /**
         * Extract the 24hr time
         */
        val startTimeConverted = helper.getOnly24HTimeNew(fetchStartTime)
        val endTimeConverted = helper.getOnly24HTimeNew(fetchEndTime)

        /**
         * Get the converted dates according to LONG
         * which is needed to create the event in the users personal calendar
         */
        val startDate = helper.getDateCorrectEventNew(fetchStartDate, startTimeConverted!!)
        // Both times must convert to a 24-hour value; a null from getOnly24HTimeNew throws at
        // these !! before any intent is built.
        val endDate = helper.getDateCorrectEventNew(fetchEndDate, endTimeConverted!!)

        Timber.logMessage("startTimeConverted", startTimeConverted.toString())
        Timber.logMessage("endTimeConverted", endTimeConverted.toString())
        Timber.logMessage("fetchStartDate", fetchStartDate.toString())
        Timber.logMessage("fetchEndDate", fetchEndDate.toString())
        Timber.logMessage("startFull", startDate.toString())
        Timber.logMessage("endFull", endDate.toString())

        /**
         * Get the calendar ready and set the event into it
         */
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort)

        /**
         * Start the activity and let the user drop the event in their calendar app
         * and save it wherever they want.
         */
        startActivity(intent)
    }

    /**
     * Sets the calendar event in the users personal calendar
     */
    private fun fromTillCase() {
        Timber.logMessage("Foro-fromTillCase", "from-Till-Case")

        /**
         * Fetch all data
         */
        val fetchStartDate = calendarItem!!.startDatum
        val fetchStartTime = calendarItem!!.startUhrzeit
        // Unlike fromOnlyTillTimeCase, the end date comes from endeDatum, so the event may span
        // several days.
        val fetchEndDate = calendarItem!!.endeDatum
        val fetchEndTime = calendarItem!!.endeUhrzeit

        /**
         * Extract the 24hr time
         */
        val startTimeConverted = helper.getOnly24HTimeNew(fetchStartTime)
        val endTimeConverted = helper.getOnly24HTimeNew(fetchEndTime)

        /**
         * Get the converted dates according to LONG
         * which is needed to create the event in the users personal calendar
         */
        val startDate = helper.getDateCorrectEventNew(fetchStartDate, startTimeConverted!!)
        // Both times must convert to a 24-hour value; a null from getOnly24HTimeNew throws at
        // these !! before any intent is built.
        val endDate = helper.getDateCorrectEventNew(fetchEndDate, endTimeConverted!!)

        /**
         * Get the calendar ready and set the event into it
         */
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort)

        /**
         * Start the activity and let the user drop the event in their calendar app
         * and save it wherever they want.
         */
        startActivity(intent)
    }

    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        // selectedTypeMapView is updated before mMap is touched, so the stored type changes even
        // if the map call throws.
        selectedTypeMapView = "STANDARD"

        Timber.logMessage("TimberOut", "onStandardClicked")
        // This handler assumes onMapReady has already assigned mMap; otherwise the !! throws.
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")

        selectedTypeMapView = "SATELLITE"

        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID

        dismissMapTypeDialog()
    }

    /**
     * Dismiss map type dialog with a slight delay
     */
    private fun dismissMapTypeDialog() {
        val runnable = Runnable {
            val prev: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                // The fragment tagged "dialog" must be a MapViewTypeCustomDialog, or this cast
                // throws ClassCastException.
                val df: MapViewTypeCustomDialog = prev as MapViewTypeCustomDialog
                df.dismiss()
            }
        }
        // Handler() binds to the calling thread's Looper. The click callbacks call this on the
        // main thread, so dismissal also runs there, 50 ms later.
        Handler().postDelayed(runnable, 50L)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")

        selectedTypeMapView = "GROUNDS"

        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN

        dismissMapTypeDialog()
    }

    /**
     * Set the MapView Height
     */
    private fun mapViewHeight() {
        if (mapExistenceFlag) {
            /**
             * Set the map view to the height you chose
             */
            runOnUiThread {
                // The configured height is in dp and is converted to pixels before it is assigned.
                mapMainRelativeLayout.layoutParams.height =
                    helper.dpsToPixels(this, mainConfig.mapViewHeight)
                mapMainRelativeLayout.requestLayout()

                // Dynamically alter the view height
                val pDefLayout = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    helper.dpsToPixels(this, mainConfig.mapViewHeight)
                )
                // These new params replace the previous ones completely, so only MATCH_PARENT
                // width and the configured height remain.
                mapMainRelativeLayout.layoutParams = pDefLayout
                mapMainRelativeLayout.requestLayout()

                // Fetch the support fragment from the layout
                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment?
                val fragmentLayout: View? = mapFragment?.requireView()

                // Get layout params
                val lp = fragmentLayout!!.layoutParams

                // Dynamically alter the layout params
                // -> set the height
                lp.height = helper.dpsToPixels(this, mainConfig.mapViewHeight)

                // Set the layout params of the fragment view
                mapFragment!!.requireView().layoutParams = lp
                // Scrolling is enabled only after the map container and fragment view have their
                // final height.
                scrollView.setScrollingEnabled(true)
            }
        } else {
            // When the map is hidden, the container collapses to zero height and is made
            // invisible. This branch runs on the calling thread, not through runOnUiThread.
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Initialise the google maps
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        // getMapAsync is requested only when the map is shown. Without it onMapReady never runs,
        // mMap stays null, and the map-type handlers must not be reached.
        if (mapExistenceFlag) {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")

        mMap = googleMap
        // clear removes markers from an earlier map, but markerList below is never cleared, so it
        // gains one entry on every call.
        mMap!!.clear()

        /**
         * Set the default values for the map
         */
        val defaultLatLng =
            LatLng(mainConfig.defaultLatitude.toDouble(), mainConfig.defaultLongitude.toDouble())
        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
        // The camera starts on the configured default position. The later moveCamera call then
        // moves it to the event's marker.
        mMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                defaultLatLng,
                mainConfig.defaultMapZoomLevel
            )
        )

        /** Set Map ICons  */
        mMap!!.uiSettings.isMyLocationButtonEnabled =
            false // Disable the my-location and compass buttons on the map view
        mMap!!.uiSettings.isCompassEnabled = false
        // Map padding is given in pixels, so this bottom inset of 100 is not scaled by screen
        // density.
        mMap!!.setPadding(0, 0, 0, 100)

        // Add new marker
        val markerLat = calendarItem!!.lat.toDouble()
        // calendarItem must be set before the map becomes ready, because every field access here
        // uses !!.
        val markerLng = calendarItem!!.lng.toDouble()
        val currentLocation = LatLng(markerLat, markerLng)

        // If street or city is present, the title spans three lines: venue, then street and
        // number, then postcode and city. Otherwise all parts are joined by single spaces, so a
        // venue "Hall" with four empty fields becomes "Hall" followed by four spaces.
        val markerOptions = if (calendarItem!!.strasse.isNotEmpty()
            || calendarItem!!.ort.isNotEmpty()
        ) {
            MarkerOptions()
                .position(currentLocation)
                .title(calendarItem!!.veranstaltungsort + "\n" + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + "\n" + calendarItem!!.plz + " " + calendarItem!!.ort)
                .snippet(calendarItem!!.veranstalter)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))

        } else {
            MarkerOptions()
                .position(currentLocation)
                .title(calendarItem!!.veranstaltungsort + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort)
                .snippet(calendarItem!!.veranstalter)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        }

        // Place the markers on the map
        mMap!!.addMarker(markerOptions)
        // markerList keeps every MarkerOptions added here, including ones that clear has already
        // removed from the map.
        markerList.add(markerOptions)

        // Get the standard map view animation going
        moveCamera(currentLocation, mainConfig.detailsScreenPinZoom)

        // Injects the custom info window adapter into the google maps view
        // in order to change the look of the info window itself
        mMap!!.setInfoWindowAdapter(CustomMarkerInfoWindow(this))
    }

}
