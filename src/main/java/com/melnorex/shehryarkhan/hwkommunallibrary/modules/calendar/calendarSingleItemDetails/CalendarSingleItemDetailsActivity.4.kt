package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient
import java.util.ArrayList

/**
 * Shows one calendar entry. Every fill method below reads calendarItem with !!, so calendarItem
 * must be set before any of them runs, or it throws a NullPointerException.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    GeneralDialogFragment.OnDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    companion object

    private lateinit var titleTextView: TextView
    private lateinit var locationTextView: TextView
    private lateinit var organizerTextView: TextView
    private lateinit var personMainLinearLayout: LinearLayout
    private lateinit var locationMainLinearLayout: LinearLayout
    private var calendarItem: CalendarItems? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private val helper = HelperDate()
    private var mainTitleIn = ""
    private var locationString = ""
    private var organizerString = ""
    private var latitude = ""
    private var longitude = ""
    private var webView: WebView? = null
    private var webHtmlString = ""
    private lateinit var categoryRecyclerView: RecyclerView
    private var mapExistenceFlag = true

    /**
     * Only longitude decides mapExistenceFlag; latitude is read but not checked, so an entry with
     * a longitude and an empty latitude still counts as having a map.
     */
    private fun latLngFetch() {
        longitude = calendarItem!!.lng
        latitude = calendarItem!!.lat
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag" + longitude)
        if (longitude.isNotEmpty()) {
            mapExistenceFlag = true
        } else {
            mapExistenceFlag = false
        }
        Timber.logMessage("TimberOut", "mapExistenceFlag" + mapExistenceFlag)
    }

    private fun categoryRecyclerView() {
        categoryRecyclerView = findViewById<RecyclerView>(R.id.calendar_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        // Category chips run left to right and wrap onto new rows instead of scrolling sideways.
        val layoutManager = FlexboxLayoutManager(this)
        //set flex wrap, direction, justification and alignment
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        Timber.logMessage("TimberOut", "Picasso calendar.calendar" + calendarItem!!.kategorien.size)
        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage(
                "MicrositeItemFD",
                "LabelTextColor: ${dashboardMicrositeItem!!.categoryLabelTextColor} ${javaClass.name}"
            )
            // The microsite item is passed only when it is present; otherwise the adapter is built
            // from the category list and the dashboard item alone.
            categoryRecyclerView.adapter =
                CalendarCategoryItemAdapter(calendarItem!!.kategorien, dashboardItem, dashboardMicrositeItem)
        } else {
            Timber.logMessage(
                "MicrositeItemNull",
                "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout
            )
            categoryRecyclerView.adapter =
                CalendarCategoryItemAdapter(calendarItem!!.kategorien, dashboardItem)
        }

        categoryRecyclerView.layoutManager = layoutManager
        helper.getCalendarStartDateTime(1567288800L, 1567321200L)
    }

    private fun titleTextView() {
        mainTitleIn = calendarItem!!.bezeichnung
        // The 12dp top padding is applied only for a non-empty title, so a missing title leaves no
        // gap above the content.
        if (mainTitleIn.isNotEmpty()) {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
    }

    private fun locationTextView() {
        locationString = calendarItem!!.veranstaltungsort
        val address_strasse = calendarItem!!.strasse
        val address_hausnummer = calendarItem!!.hausnummer
        val address_plz = calendarItem!!.plz
        val address_ort = calendarItem!!.ort

        if (locationString.isNotEmpty()) {
            val list = ArrayList<String>()
            list.add(locationString)
            if (address_strasse.isNotEmpty() || address_hausnummer.isNotEmpty()) list.add("$address_strasse $address_hausnummer".trim())
            if (address_plz.isNotEmpty() || address_ort.isNotEmpty()) list.add("$address_plz $address_ort".trim())
            locationTextView.text = list.joinToString("\n")
            val streetHousenumber = "$address_strasse $address_hausnummer".trim()
            val plzOrt = "$address_plz $address_ort".trim()
            // Lines are joined as place, then street and house number, then postcode and town, and
            // blank lines are left out. For example, place "Stadthalle", street "Hauptstraße" and
            // no number, postcode or town gives "Stadthalle\nHauptstraße". trim drops the trailing
            // space when only one half of a pair is set.
            locationTextView.text = if (streetHousenumber.isNotEmpty() && plzOrt.isNotEmpty())
                "$locationString\n$streetHousenumber\n$plzOrt"
            else if (streetHousenumber.isNotEmpty())
                "$locationString\n$streetHousenumber"
            else if (plzOrt.isNotEmpty())
                "$locationString\n$plzOrt"
            else
                locationString
            locationMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
            locationMainLinearLayout.requestLayout()
        } else {
            locationTextView.text = locationString
            locationMainLinearLayout.layoutParams.height = -15
            locationMainLinearLayout.setPadding(0, 0, 0, 0)
            locationMainLinearLayout.requestLayout()
            // GONE removes the location block from layout entirely when there is no place name.
            locationMainLinearLayout.visibility = View.GONE
        }
    }

    private fun webViewContentSettings() {
        webHtmlString = calendarItem!!.beschreibung
        if (webHtmlString.isNotEmpty()) {
            webView?.visibility = View.VISIBLE
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true // let javascript open windows
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            webView?.isFocusable = false
            // A null base URL means relative links in the description have no page address to
            // resolve against.
            webView?.loadDataWithBaseURL(null, webHtmlString, "text/html", "UTF-8", null)
            webView?.isFocusable = false
            webView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // Make web view invisible
            webView?.layoutParams?.height = 0
            webView?.visibility = View.INVISIBLE
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun organizerTextViewFetch() {
        organizerString = calendarItem!!.veranstalter
        if (organizerString.isNotEmpty()) {
            organizerTextView.text = organizerString
            personMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            personMainLinearLayout.requestLayout()
        } else {
            organizerTextView.text = organizerString
            personMainLinearLayout.layoutParams.height = -15
            personMainLinearLayout.setPadding(0, 0, 0, 0)
            personMainLinearLayout.requestLayout()
            // INVISIBLE, unlike the location block's GONE, still takes part in layout.
            personMainLinearLayout.visibility = View.INVISIBLE
        }
    }
}
