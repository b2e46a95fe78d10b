package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity

class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    companion object

    private lateinit var categoryRecyclerView: RecyclerView

    private lateinit var titleTextView: TextView
    private var mainTitleIn = ""
    private val helper = HelperDate()
    private var dashboardItem: DashboardEntity? = null
    private var gastronomieItem: GastronomieItemsEntity? = null

    private var locationString = ""
    private var telephoneString = ""
    private var faxString = ""
    private var emailString = ""
    private var webString = ""
    private var imageUrlString = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var webHtmlString = ""

    private var mapExistenceFlag = true
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private var listImageTitles = ArrayList<String>()


    private lateinit var imagesTitleTextView: TextView
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout


    private var imageOnSliderSelected: Int = 0

    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    override fun onSliderClick(slider: BaseSliderView?) {
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)

        // Opens at the last page seen by onPageSelected, which starts at 0, so without a swipe the
        // first image is shown.
        showPicker(imageOnSliderSelected)

    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")
    }

    override fun onPageSelected(position: Int) {
        setDetailsChangeForSlider(position)
    }

    /**
     * Stored before any check, so a later slider click opens the picker at this page even when no
     * title bar changes.
     */
    private fun setDetailsChangeForSlider(position: Int) {
        imageOnSliderSelected = position
        // With no titles at all the title bar keeps whatever state it had; only a non-empty list
        // drives showing or hiding.
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imagesTitleTextView.text = listImageTitles[position]
                (if (listImageTitles[position].isNotEmpty()) {
                    sliderImagesTitlesLinearLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = ""
                    // Height and padding are zeroed as well as GONE so the bar takes no space;
                    // requestLayout is needed because the params are changed in place.
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                })
            } else {
                imagesTitleTextView.text = ""
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE

            }
        }
    }

    private fun screenSize() {
        // Pixel size of the default display, not dp.
        val metrics : android.util.DisplayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  " + screenHeight)
        Timber.logMessage("TimberOut", "screenWidth  " + screenWidth)

    }

    private fun latLngFetch() {

        // Requires gastronomieItem to be set; a null item throws here.
        longitude = gastronomieItem!!.lng
        latitude = gastronomieItem!!.lat


        Timber.logMessage("TimberOut", "mapExist longitude enceFlag$longitude")
        // Only longitude decides whether the map is shown; an empty latitude with a set longitude
        // still counts as a map.
        mapExistenceFlag = longitude.isNotEmpty()
        Timber.logMessage("TimberOut", "mapExistenceFlag$mapExistenceFlag")


    }

    private fun categoryRecyclerViewGastronomie() {
        categoryRecyclerView = findViewById(R.id.gastronomie_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // set flex wrap, direction and alignment
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.STRETCH

        Timber.logMessage("TimberOut", "Picasso gastronomie.gastronomie" + gastronomieItem!!.kategorienEntity.size)


        // Without a microsite item the adapter gets no microsite styling; otherwise the microsite
        // item is passed through.
        if (dashboardMicrositeItem == null) {


            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout)



            categoryRecyclerView.adapter =
                    GastronomieCategoryItemAdapter(
                        gastronomieItem!!.kategorienEntity,
                        dashboardItem
                    )

        } else {
            this.dashboardMicrositeItem = dashboardMicrositeItem!!
            Timber.logMessage(
                "MicrositeItemFD", "loading: "
                    + dashboardMicrositeItem!!.categoryLabelTextColor + " " + javaClass.name
            )

            categoryRecyclerView.adapter =
                    GastronomieCategoryItemAdapter(
                        gastronomieItem!!.kategorienEntity,
                        dashboardItem,
                        dashboardMicrositeItem
                    )
        }
        // set LayoutManager to RecyclerView
        categoryRecyclerView.layoutManager = flexboxLayoutManager
    }

    private fun valueInitialization() {
        telephoneString = gastronomieItem!!.telefon
        emailString = gastronomieItem!!.email
        // Street on the first line, postcode and town on the second, e.g. "A 1", "1010", "B" gives
        // "A 1\n1010 B". With all parts empty the result is still "\n ", never an empty string.
        locationString = gastronomieItem!!.strasse + "\n" + gastronomieItem!!.plz + " " + gastronomieItem!!.ort
        faxString = gastronomieItem!!.fax
        webString = gastronomieItem!!.homepage
        imageUrlString = gastronomieItem!!.bild
        webHtmlString = gastronomieItem!!.beschreibung
    }


    /**
     * Title text setting
     */
    private fun titleTextView() {
        mainTitleIn = gastronomieItem!!.bezeichnung
        if (mainTitleIn.isNotEmpty()) {
            titleTextView.text = mainTitleIn
            // The 12 dp top gap is only added for a non-empty title, so a missing title takes no
            // vertical space.
            titleTextView.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
        textViewHighlight(titleTextView)
    }

}
