package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity

class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback,MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    companion object

    private val helper = HelperDate()
    private var gastronomieItem: GastronomieItemsEntity? = null


    /* image slider */
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var mSlider: SliderLayout
    private lateinit var imagesTitleTextView: TextView
    /**
     * Filled in step with listImageTitles from the same bilderEntity list, so index i in both
     * lists refers to the same picture.
     */
    private var listImagesUrl = ArrayList<String>()
    private var listImageTitles = ArrayList<String>()

    /* image view full screen */
    private lateinit var imageViewer: ImageViewer
    private lateinit var detailsFullScreenTextView: TextView
    /**
     * Non-null only while the full-screen viewer is open. The dismiss listener clears it, so later
     * page changes do not touch a closed overlay.
     */
    private var currentOverlay: ImageViewerOverlay? = null
    private lateinit var fullDetailsBtnImageView: ImageView

    @SuppressLint("LongLogTag")
    private fun showPicker(position: Int) {
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")

        val context = this
        val overlay = ImageViewerOverlay(context)
        currentOverlay = overlay

        detailsFullScreenTextView = overlay.upon_image_view_text
        fullDetailsBtnImageView = overlay.text_segment_imageView

        overlay.close_btn.setOnClickListener {
            imageViewer.onDismiss()
        }


        // Guards against a position with no matching title. The text is then left unchanged.
        if (position < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[position]
        }

        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()

        val bottomSheet: NestedScrollView = overlay.findViewById(R.id.bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        overlay.bottomSheetBehavior = bottomSheetBehavior

        // The sheet height is the screen height less 110 dp, so an expanded sheet never covers the
        // whole screen.
        bottomSheet.layoutParams.height = height - helper.dpsToPixels(context, 110)
        bottomSheet.requestLayout()

        // Toggles the sheet. Any state other than expanded, including hidden, expands it. Expanded
        // collapses it.
        fullDetailsBtnImageView.setOnClickListener {
            if (overlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            } else {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }


        // feed zoomable imageView
        val progressiveJpegConfig =
                SimpleProgressiveJpegConfig()

        val config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(progressiveJpegConfig)
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()

        // Fresco is initialized here, before the viewer is built, on every call.
        Fresco.initialize(this, config)

        imageViewer = ImageViewer.Builder(context, listImagesUrl)
                .setStartPosition(position)
                .setImageChangeListener { pos ->
                    try {
                        mSlider.currentPosition = pos

                        changeFullImageDetails(pos)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        Timber.logMessage("CrashTeZT", "Url_Not_found_error")
                    }
                }
                .setOverlayView(ImageViewerOverlay(context))
                .setOverlayView(overlay)
                .setOnDismissListener {
                    currentOverlay = null
                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    // Restores the white status bar when the viewer closes.
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()
    }

    /**
     * A non-empty title shows the details button and a collapsed sheet. A missing or empty title
     * hides both.
     */
    private fun changeFullImageDetails(position: Int) {
        currentOverlay?.let {
            // Collapses first, so an expanded sheet from the previous image never carries over.
            it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED


            if (listImageTitles.isNotEmpty()) {

                if (position < listImageTitles.size) {
                    val title = listImageTitles[position]
                    if (title.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = title
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE

                it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

        }

    }

    @SuppressLint("LongLogTag")
    private fun imagesUrlsFetchForSlider() {
        // gastronomieItem must be set before this runs, or the !! throws. A null picture list adds
        // nothing. Each call appends, so calling twice would duplicate URLs.
        gastronomieItem!!.bilderEntity?.let {
            for (i in it.indices) {
                listImagesUrl.add(it[i].url)
                Timber.logMessage("listGaso()", " ${it[i].url}")
            }
        }

    }

    @SuppressLint("LongLogTag", "SetTextI18n")
    private fun imagesTitlesFetchForSlider() {
        // Same preconditions as the URL fetch, and this also appends on each call.
        gastronomieItem!!.bilderEntity?.let {
            for (i in it.indices) {
                listImageTitles.add( it[i].bezeichnung)
            }
            if (listImageTitles.isNotEmpty())
            {
                Timber.logMessage("listImageTitles()", " ${listImageTitles.size}")
                imagesTitleTextView.text = listImageTitles[0]
                // If the first picture has no title, the title bar is collapsed to zero height and
                // hidden. It stays hidden even when later pages have titles.
                if (imagesTitleTextView.text == "")
                {
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE

                }

            }
            else
            {
                Timber.logMessage("listImageTitles else()", " empty")
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }

        }

    }

    @SuppressLint("SetTextI18n", "LongLogTag")
    private fun prepareImagesSliderView() {

        // With no images, the whole slider area is hidden instead.
        if (listImagesUrl.isNotEmpty()) {
            sliderMainRelativeLayout.setPadding(
                0,
                helper.dpsToPixels(this,12),
                0,
                0
            )
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE


            val options = RequestOptions()
            options.centerInside()

            for (i in listImagesUrl.indices) {
                val defaultSliderView = DefaultSliderView(this)
                defaultSliderView.image(listImagesUrl[i])
                    .setRequestOption(options)
                    .setOnSliderClickListener(this)
                    .setProgressBarVisible(true)

                //add your extra information
                defaultSliderView.bundle(Bundle())
                // Each slide carries its own URL under "extra".
                defaultSliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(defaultSliderView)
            }
            mSlider.setPresetTransformer(SliderLayout.Transformer.Default)


            // The layout must contain this PagerIndicator, or the cast throws.
            mSlider.setCustomIndicator(findViewById<View>(R.id.gastronomie_details_slider_custom_indicator) as PagerIndicator)
            mSlider.currentPosition = 0

            mSlider.clearAnimation()
            mSlider.addOnPageChangeListener(this)
            // Auto-cycling is off for every slide count, so pages change only by swipe.
            mSlider.stopAutoCycle()

            // With zero or one image, an empty transformer means no page animation is applied.
            if (listImagesUrl.size < 2) {
                mSlider.stopAutoCycle()
                // a single image gets no page transition
                mSlider.setPagerTransformer(false, object : BaseTransformer() {
                    override fun onTransform(view: View, position: Float) {
                    }
                })
            }


        } else {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(
                0,
                helper.dpsToPixels(this,-9),
                0,
                0
            )
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE

        }
    }

    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {
        // do nothings here !
    }

    /**
     * Out-of-range positions are caught and logged, and the previous title stays on screen.
     */
    override fun onPageSelected(position: Int) {
        try {
            val title = listImageTitles[position]

            if (title.isNotEmpty()) {

                imagesTitleTextView.text = title

            } else {
                imagesTitleTextView.text = ""

            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.logMessage("crash_tezzt", "${e.message}")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothings here!
    }

    override fun onSliderClick(slider: BaseSliderView?) {


        // Slides were added in listImagesUrl order, so the slider position is also the index into
        // the viewer's URL list.
        val pos = mSlider.currentPosition


        showPicker(pos)


    }


}
