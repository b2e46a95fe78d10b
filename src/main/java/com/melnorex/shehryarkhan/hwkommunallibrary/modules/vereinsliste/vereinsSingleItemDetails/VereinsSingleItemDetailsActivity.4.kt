package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.util.DisplayMetrics
import android.view.View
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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity

class VereinsSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    //imagesTitle TextView
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var imagesTitleTextView: TextView
    private val helper = HelperDate()

    private fun setDetailsChangeForSlider(position: Int) {
        // The position is recorded before any checks, so the selected index is kept even when no
        // title can be shown for it.
        imageOnSliderSelected = position
        // With an empty title list the title row keeps whatever height, padding and visibility it
        // already had.
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imagesTitleTextView.text = listImageTitles[position]
                if (listImageTitles[position].isNotEmpty()) {
                    // These layout params are changed in place, so requestLayout() is needed
                    // before the new height and the 10 dp top padding take effect.
                    sliderImagesTitlesLinearLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this,10), 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = listImageTitles[position]
                    // An empty title collapses the row to zero height with no padding as well as
                    // hiding it, so it leaves no gap above the slider.
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }
            } else {
                // A position past the end of the title list (more images than titles) clears the
                // text and hides the row, as for an empty title.
                imagesTitleTextView.text = ""
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }
    }

    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Values are in physical pixels of the default display, not dp.
     */
    private fun screenSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut","screenHeight  $screenHeight")
        Timber.logMessage("TimberOut","screenWidth  $screenWidth")
    }


    //LatLng fetch
    private var longitude = ""
    private var latitude = ""
    private var mapExistenceFlag: Boolean = true
    /**
     * Requires vereinsItem to be set, or the !! throws. Only longitude decides whether the map is
     * shown; latitude is copied but not checked.
     */
    private fun latLngFetch() {
        longitude = vereinsItem!!.lng
        latitude = vereinsItem!!.lat
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag$longitude")
        //Map visibility based on a present longitude value
        if (longitude.isNotEmpty()) {
            mapExistenceFlag = true
        } else {
            mapExistenceFlag = false
        }
        Timber.logMessage("TimberOut", "mapExistenceFlag$mapExistenceFlag")
    }


    //CategoryRecyclerView
    private lateinit var categoryRecyclerView: RecyclerView
    /**
     * Requires vereinsItem to be set before it is called. Items wrap into rows from the left and
     * stretch to the row height.
     */
    private fun categoryRecyclerViewVereins() {
        //label category recyclerview init
        categoryRecyclerView = findViewById(R.id.vereins_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        //flex layout manager for flexible item
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        Timber.logMessage("TimberOut", "Picasso vereins.vereins" + vereinsItem!!.kategorienEntity.size)

        //adapter with microsite colours if a microsite item exists, otherwise with the default layout
        if(dashboardMicrositeItem!=null) {
            dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage("MicrositeItemFD","loading: "+dashboardMicrositeItem!!.categoryLabelTextColor+" "+javaClass.name)
            // The microsite entity supplies the label colours. Without it, the adapter falls back
            // to the global defaults.
            categoryRecyclerView.adapter = VereinsCategoryItemAdapter(vereinsItem!!.kategorienEntity, dashboardItem, dashboardMicrositeItem)
        }
        else {
            Timber.logMessage("MicrositeItemNull","categoryLabelTextColor: "+GlobalApplication.categoryLabelTextColorLayout)
            categoryRecyclerView.adapter = VereinsCategoryItemAdapter(vereinsItem!!.kategorienEntity, dashboardItem)
        }
        //layout manager settings in recycler view in using flex layout
        categoryRecyclerView.layoutManager = layoutManager
    }


    //Detail view Values
    private var locationString = ""
    private var telephoneString = ""
    private var faxString = ""
    private var emailString = ""
    private var webString = ""
    private var imageUrlString = ""
    private var ownerNameString = ""
    private var webHtmlString = ""
    private fun valueInitialization() {
        telephoneString = vereinsItem!!.telefon
        emailString = vereinsItem!!.email
        // The street goes on the first line, then postcode and town joined by a space, e.g.
        // "Hauptstr. 1\n1234 Ort".
        locationString = vereinsItem!!.strasse + "\n" + vereinsItem!!.plz + " " + vereinsItem!!.ort
        faxString = vereinsItem!!.fax
        webString = vereinsItem!!.homepage
        imageUrlString = vereinsItem!!.bild
        webHtmlString = vereinsItem!!.beschreibung
        // A blank or single-space salutation goes to the name-only branch below. For example,
        // salutation "Herr", an empty first name and last name "Maier" give "Vorstand: Herr
        // Maier".
        if (vereinsItem!!.anrede != "" && vereinsItem!!.anrede != " " && vereinsItem!!.anrede != "") {
            ownerNameString = if (vereinsItem!!.vorname == "" && vereinsItem!!.nachname != "") {
                //anrede text
                "Vorstand: ${vereinsItem!!.anrede} ${vereinsItem!!.nachname}"
            } else if (vereinsItem!!.anrede != "" && vereinsItem!!.nachname == "" && vereinsItem!!.vorname != "") {
                //anrede text
                "Vorstand: ${vereinsItem!!.anrede} ${vereinsItem!!.vorname}"
            } else if (vereinsItem!!.vorname == "" && vereinsItem!!.nachname == "") {
                ""
            } else if (vereinsItem!!.anrede != "" && vereinsItem!!.vorname != "" && vereinsItem!!.nachname != "") {
                //anrede text
                "Vorstand: ${vereinsItem!!.anrede} ${vereinsItem!!.vorname} ${vereinsItem!!.nachname}"
            } else {
                ""
            }
        } else {
            // Without a salutation, a first name alone matches neither branch, so ownerNameString
            // keeps its previous value.
            if (vereinsItem!!.vorname == "" && vereinsItem!!.nachname != "") {
                ownerNameString = "Vorstand: ${vereinsItem!!.nachname}"
            } else if (vereinsItem!!.vorname != "" && vereinsItem!!.nachname != "") {
                ownerNameString = "Vorstand: ${vereinsItem!!.vorname} ${vereinsItem!!.nachname}"
            }
        }
    }

    private var vereinsItem: VereinsItemsEntity? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    //images list for slider
    private var listImageTitles = ArrayList<String>()
    //slider selected image variable
    private var imageOnSliderSelected = 0

    companion object {

    }

}
