package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.glide.slider.library.Indicators.PagerIndicator
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.glide.slider.library.Transformers.BaseTransformer
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems

/**
 * Detail screen for one calendar item, with an image slider and a full-screen viewer whose overlay
 * shows each image's title.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, GeneralDialogFragment.OnDialogFragmentClickListener {

    private var calendarItem: CalendarItems? = null

    private val helper = HelperDate()

    private var imageOnSliderSelected: Int = 0
    private var listImagesUrl = ArrayList<String>()
    private var listImageTitles = ArrayList<String>()

    private lateinit var imageViewer: ImageViewer

    private lateinit var imagesTitleTextView: TextView
    private lateinit var mSlider: SliderLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var customSliderIndicatorPager: PagerIndicator

    private var currentOverlay: ImageViewerOverlay? = null
    /*
    collecting all image titles in a list for the slider
     */
    private fun imagesTitlesFetchForSlider() {

        // calendarItem must be set before this runs; a null value throws here.
        val bilder = calendarItem!!.bilder
        for (i in bilder.indices) {

            listImageTitles.add(bilder[i].bezeichnung)
        }
        // The slider caption starts on the first title. With no titles it stays unchanged.
        if(listImageTitles.isNotEmpty()) {
            imagesTitleTextView.text = listImageTitles.get(0)
        }
    }

    private fun prepareImagesSliderView() {

        // Without image URLs the slider area is collapsed and hidden rather than left empty.
        if (listImagesUrl.isNotEmpty()) {
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE

            val requestOptions = RequestOptions()
            requestOptions.centerCrop()

            for (i in listImagesUrl.indices) {
                // one slide per image url
                val sliderView = DefaultSliderView(this)
                sliderView
                        .image(listImagesUrl[i])
                        .setRequestOption(requestOptions)
                        .setOnSliderClickListener(this)
                        .setProgressBarVisible(true)

                // keep the image url with the slide
                sliderView.bundle(Bundle())
                // Each slide carries its own URL under the "extra" key.
                sliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(sliderView)
            }
            mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
            mSlider.setCustomIndicator(customSliderIndicatorPager)
            mSlider.setCurrentPosition(0)
            mSlider.clearAnimation()
            mSlider.addOnPageChangeListener(this)
            mSlider.stopAutoCycle()
            // With fewer than two images, an empty transformer leaves the pager without page
            // animation.
            if (listImagesUrl.size < 2) {
                mSlider.stopAutoCycle()

                // a single image needs no page transition
                mSlider.setPagerTransformer(false, object : BaseTransformer() {
                    override fun onTransform(view: View, position: Float) {
                    }
                })
            }
        } else {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(0, 0, 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE
        }
    }

    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var fullDetailsBtnImageView: ImageView

    /**
     * Opens the full-screen viewer at firstImageToShow, which indexes listImagesUrl and
     * listImageTitles.
     */
    private fun showPicker(firstImageToShow: Int) {

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val currentHeight = displayMetrics.heightPixels
        val currentWidth = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")

        val overlay = ImageViewerOverlay(this@CalendarSingleItemDetailsActivity)
        currentOverlay = overlay

        // These fields always point at the latest overlay, so changeFullImageDetails edits the one
        // on screen.
        detailsFullScreenTextView = overlay.getUpon_image_view_text()
        fullDetailsBtnImageView = overlay.getText_segment_imageView()

        overlay.getClose_btn().setOnClickListener { imageViewer.onDismiss() }

        // The start index may exceed the titles list; in that case the text is left unset.
        if (firstImageToShow < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[firstImageToShow]
        }

        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()

        val bottomSheet = overlay.findViewById<NestedScrollView>(R.id.bottom_sheet)
        overlay.bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
        // The sheet fills the screen height minus 110 dp. For example, a 2000 px screen where 110
        // dp comes to 330 px gives a 1670 px sheet.
        bottomSheet.layoutParams.height = currentHeight - helper.dpsToPixels(this@CalendarSingleItemDetailsActivity, 110)
        bottomSheet.requestLayout()

        fullDetailsBtnImageView.setOnClickListener {
            // Tapping the button toggles the sheet between expanded and collapsed.
            if (overlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        val config = ImagePipelineConfig.newBuilder(this@CalendarSingleItemDetailsActivity)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        // Fresco is configured before the viewer is built, and this repeats on every opening.
        Fresco.initialize(this@CalendarSingleItemDetailsActivity, config)


        // The viewer, the slider and listImageTitles share one index, so a viewer position also
        // selects the slide and the title.
        imageViewer = ImageViewer.Builder(this@CalendarSingleItemDetailsActivity, listImagesUrl)
                .setStartPosition(firstImageToShow)
                .setImageChangeListener { position ->
                    mSlider.setCurrentPosition(position) //syncing slider
                    changeFullImageDetails(position)
                }
                .setOverlayView(ImageViewerOverlay(this@CalendarSingleItemDetailsActivity))
                .setOverlayView(overlay)

                .setOnDismissListener {
                    // Dropping the overlay turns later image-change callbacks into no-ops.
                    currentOverlay = null

                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    // Restores the white status bar that onSliderClick turned black.
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()
    }

    /**
     * Shows the title for the given index in the open viewer. It only acts while an overlay is
     * showing, and does nothing after dismiss clears currentOverlay.
     */
    private fun changeFullImageDetails(position: Int) {
        if (currentOverlay != null) {
            currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (listImageTitles.isNotEmpty()) {
                // There can be fewer titles than images, so an index past the titles hides the
                // sheet and its button instead of throwing.
                if (position < listImageTitles.size) {
                    val text = listImageTitles[position]
                    // An empty title hides the sheet. A non-empty one shows the button with the
                    // sheet collapsed.
                    if (text.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                        detailsFullScreenTextView.text = text
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onSliderClick(slider: BaseSliderView) {
        Timber.logMessage("TimberOut", "onSliderClick ")
        // Black status bar while the full-screen viewer is open; the dismiss listener sets it back
        // to white.
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)
        showPicker(imageOnSliderSelected)
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")

    }


    companion object

}
