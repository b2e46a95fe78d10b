package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity

/**
 * Detail screen for one FirmenItemsEntity, acting as its own map-ready callback, map type dialog
 * listener and image slider listener.
 */
class FirmenSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    // Layouts
    private lateinit var sliderImagesTitlesLinearLayout : LinearLayout

    // TextViews
    private lateinit var titleTextView : TextView
    private lateinit var detailsFullScreenTextView : TextView
    private lateinit var imagesTitleTextView : TextView

    // RecyclerView
    private lateinit var categoryRecyclerView: RecyclerView

    // ImageView
    private lateinit var fullDetailsBtnImageView : ImageView

    // Model
    private var firmenItem : FirmenItemsEntity? = null
    private var dashboardItem: DashboardEntity? = null
    private val helper = HelperDate()

    // Strings
    private var mainTitleIn = ""
    private var locationString = ""
    private var telephoneString = ""
    private var faxString = ""
    private var emailString = ""
    private var webString = ""
    private var imageUrlString = ""
    private var latitude = ""
    private var longitude = ""
    // HTML Contents
    private var webHtmlString = ""
    /**
     * Starts true and is recomputed in latLngFetch from the longitude alone.
     */
    private var mapExistenceFlag: Boolean = true
    // Image Overlay
    private var currentOverlay: ImageViewerOverlay? = null
    private var screenHeight = 0
    private var screenWidth = 0
    // Image Pager
    private var imageOnSliderSelected = 0
    /**
     * Caption per slider image by index; may be shorter than the image list, so every read is
     * bounds-checked.
     */
    private var listImageTitles = arrayListOf<String>()
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    companion object

    /**
     * Syncs the overlay caption with the image at position; does nothing while no overlay is open.
     * The sheet is hidden and the details button made invisible when there are no titles, the
     * position is past the end of the titles, or the title is empty.
     */
    private fun changeFullImageDetails(position: Int) {
        currentOverlay?.let { overlay ->
            overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (!listImageTitles.isEmpty()) {

                if (position < listImageTitles.size) {
                    val imageDetail = listImageTitles[position]

                    if (imageDetail.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = imageDetail
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * The position is stored even when no titles exist; with an empty title list the caption
     * layout is left as it was.
     */
    private fun setDetailsChangeForSlider(position: Int) {
        imageOnSliderSelected = position
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imagesTitleTextView.text = listImageTitles[position]
                if (listImageTitles[position].isNotEmpty()) {

                    // Restores what the empty branches collapse: wrap-content height plus 10 dp
                    // top padding.
                    sliderImagesTitlesLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()

                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = listImageTitles[position]

                    // Height and padding are zeroed as well as GONE so the empty caption leaves no
                    // gap.
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()

                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }
            } else {
                imagesTitleTextView.text = ""

                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()

                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the default display size in physical pixels, e.g. 1080 x 2340 on such a screen.
     */
    private fun screenSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Exact physical pixels
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels

        Timber.logMessage("TimberOut", "screenHeight  " + screenHeight)
        Timber.logMessage("TimberOut", "screenWidth  " + screenWidth)
    }

    /**
     * Requires firmenItem to be set; the !! throws otherwise.
     */
    private fun latLngFetch() {
        longitude = firmenItem!!.lng
        latitude = firmenItem!!.lat

        Timber.logMessage("TimberOut", "mapExist longitude enceFlag" + longitude)

        // Only longitude decides whether a map is shown; null or empty means no map.
        mapExistenceFlag = !longitude.isNullOrEmpty()
        Timber.logMessage("TimberOut", "mapExistenceFlag" + mapExistenceFlag)
    }

    /**
     * Categories flow left to right and wrap onto new rows, each item stretched to its row height.
     */
    private fun categoryRecyclerViewFirmen() {
        categoryRecyclerView = findViewById(R.id.firmen_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH

        Timber.logMessage("TimberOut", "Picasso firmen.firmen" + firmenItem!!.kategorienEntity.size)

        // With a microsite layout the adapter also receives it; otherwise the two-argument
        // constructor is used.
        dashboardMicrositeItem?.let {microsite ->
            dashboardMicrositeItem = microsite
            Timber.logMessage("MicrositeItemFD", "loading: ${microsite.categoryLabelTextColor} ${this::class.java.name}")
            categoryRecyclerView.adapter = FirmenCategoryItemAdapter(
                firmenItem!!.kategorienEntity,
                dashboardItem,
                dashboardMicrositeItem)
        } ?: run {
            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
            categoryRecyclerView.adapter = FirmenCategoryItemAdapter(
                firmenItem!!.kategorienEntity,
                dashboardItem)
        }
        categoryRecyclerView.layoutManager = layoutManager
    }

    /**
     * Copies the entity fields into the screen strings; requires firmenItem to be set.
     */
    private fun valueInitialization() {
        telephoneString = firmenItem!!.telefon
        emailString = firmenItem!!.email
        // Two lines: street, then postcode and town, e.g. "Hauptstraße 1" and "1234 Stadt" give
        // "Hauptstraße 1\n1234 Stadt".
        locationString = firmenItem!!.strasse + "\n" + firmenItem!!.plz + " " + firmenItem!!.ort
        faxString = firmenItem!!.fax
        webString = firmenItem!!.homepage
        imageUrlString = firmenItem!!.bild
        webHtmlString = this.firmenItem!!.beschreibung
    }

    private fun titleTextView() {
        mainTitleIn = firmenItem!!.bezeichnung
        val length = mainTitleIn.length
        // The 12 dp top padding is applied only for a non-empty title, so an empty one takes no
        // extra space.
        if (length > 0) {
            titleTextView.text = mainTitleIn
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
