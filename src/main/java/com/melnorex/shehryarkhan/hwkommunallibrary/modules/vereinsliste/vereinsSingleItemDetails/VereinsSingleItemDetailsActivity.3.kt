package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.content.Context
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity

class VereinsSingleItemDetailsActivity : BaseActivityOrientation(),
        OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    companion object

    //images viewer
    private lateinit var mSlider: SliderLayout
    private var imageOnSliderSelected = 0
    private lateinit var imagesTitleTextView: TextView
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout

    // full details viewer
    private lateinit var imageViewer: ImageViewer
    private var currentOverlay: ImageViewerOverlay? = null
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var fullDetailsBtnImageView: ImageView

    // helpers vars
    private val helper = HelperDate() // date helper

    /**
     * Source of the image URL, which is read with a non-null assertion.
     */
    private var vereinsItem: VereinsItemsEntity? = null

    /**
     * Opens the full-screen viewer at the given image and wires its overlay. The close button
     * dismisses it, the text button toggles the bottom sheet between expanded and collapsed, and
     * paging keeps the slider and the title text in step.
     */
    private fun showPicker(position: Int) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")
        val context: Context = this
        val ivOverlay = ImageViewerOverlay(context)
        currentOverlay = ivOverlay
        fullDetailsBtnImageView = ivOverlay.text_segment_imageView
        ivOverlay.close_btn.setOnClickListener { imageViewer.onDismiss() }
        detailsFullScreenTextView = ivOverlay.upon_image_view_text
        // Titles can be fewer than image URLs, so the text is only set when this position has a
        // title.
        if (position < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[position]
        }
        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()
        val bottomSheetLayout: NestedScrollView = ivOverlay.findViewById(R.id.bottom_sheet)
        ivOverlay.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        // The sheet fills the screen less 110 dp. For example, on a 1920 px tall screen where 110
        // dp comes to 330 px, the sheet is 1590 px tall.
        bottomSheetLayout.layoutParams.height = height - helper.dpsToPixels(this, 110)
        bottomSheetLayout.requestLayout()
        fullDetailsBtnImageView.setOnClickListener {
            if (ivOverlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                ivOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                ivOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        val config1 = ImagePipelineConfig.newBuilder(context)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        // Fresco is set up before the viewer is built, and this runs again on every call to
        // showPicker.
        Fresco.initialize(context, config1)
        imageViewer = ImageViewer.Builder(context, listImagesUrl)
                .setStartPosition(position)
                .setImageChangeListener { i ->
                    try {
                        // Keeps the inline slider on the same page as the full-screen viewer. An
                        // IllegalStateException here is logged so that paging in the viewer does
                        // not crash.
                        mSlider.currentPosition = i
                        changeFullImageDetails(i)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        Timber.logMessage("CrashTeZT", "Url_Not_found_error")
                    }
                }.setOverlayView(ImageViewerOverlay(context))
                .setOverlayView(ivOverlay)
                .setOnDismissListener {
                    // With the overlay cleared, changeFullImageDetails does nothing after the
                    // viewer is closed.
                    currentOverlay = null
                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    // Restores the status bar that onSliderClick turned black.
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()
    }

    private var listImagesUrl = ArrayList<String>()
    private fun imagesUrlsFetchForSlider() {
        // vereinsItem must be set before this runs. Only a non-null bild is added, so this call
        // adds at most one URL.
        vereinsItem!!.let {
            it.bild?.let {
                listImagesUrl.add(it)
            }
        }
    }

    private var listImageTitles = ArrayList<String>()
    private fun imagesTitlesFetchForSlider() {
        // After this add the list is never empty and index 0 holds an empty title, so the first
        // title below is blank and the title row ends up GONE.
        listImageTitles.add("")
        if (listImageTitles.isEmpty()) {
            Timber.logMessage(
                    "listImageTitles else()",
                    " empty"
            )
            sliderImagesTitlesLinearLayout.layoutParams.height = 0
            sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
            sliderImagesTitlesLinearLayout.requestLayout()
            sliderImagesTitlesLinearLayout.visibility = View.GONE
        } else {
            Timber.logMessage(
                    "listImageTitles()",
                    " " + listImageTitles.size
            )
            imagesTitleTextView.text = listImageTitles[0]
            if (imagesTitleTextView.text == "") { // bedeutet das erste slider Bild hat keine titel
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }// end of else
    }

    /**
     * Builds one slide per URL. Auto-cycling is stopped and the slider starts at page 0.
     */
    private fun prepareImagesSliderView() {
        // With no URL, or an empty first URL, the whole slider block is hidden.
        if (listImagesUrl.isEmpty() || listImagesUrl[0] == "") {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE
        } else {
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE
            val requestOptions = RequestOptions()
            requestOptions.centerInside()
            for (i in listImagesUrl.indices) {
                // one slider view per image url
                val textSliderView = DefaultSliderView(this)
                textSliderView
                        .image(listImagesUrl[i])
                        .setRequestOption(requestOptions)
                        .setOnSliderClickListener(this)
                        .setProgressBarVisible(true)
                //add your extra information
                textSliderView.bundle(Bundle())
                // Each slide carries its own URL under the key "extra".
                textSliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(textSliderView)
            }
            mSlider.apply {
                setPresetTransformer(SliderLayout.Transformer.Default)
                currentPosition = 0
                clearAnimation()
                addOnPageChangeListener(this@VereinsSingleItemDetailsActivity)
                stopAutoCycle()
                // With one image there is no paging, so it gets a transformer that draws no
                // animation.
                if (listImagesUrl.size < 2) {
                    stopAutoCycle()
                    // a single image gets a transformer without any page animation
                    setPagerTransformer(false, object : BaseTransformer() {
                        override fun onTransform(view: View, position: Float) {}
                    })
                }
            }
        }
    }

    override fun onSliderClick(slider: BaseSliderView?) {
        // The viewer is shown on a black status bar, and its dismiss listener sets it back to
        // white.
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)
        showPicker(imageOnSliderSelected)
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged" + "  " + state)
    }

    override fun onPageSelected(position: Int) {
        setDetailsChangeForSlider(position)
    }
    /**
     * Shows the title for the given page in the overlay's bottom sheet. When the page has no
     * title, the sheet is hidden and the toggle button is made invisible.
     */
    private fun changeFullImageDetails(position: Int) {
        // This only acts while the full-screen overlay is open, which is between showPicker and
        // dismiss.
        currentOverlay?.let { imageViewerOverlay ->
            imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if (listImageTitles.isEmpty()) {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                // A position past the last title hides the sheet and its toggle button.
                if (position < listImageTitles.size) {
                    if (listImageTitles[position].isNotEmpty() && listImageTitles[position] != "") {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = listImageTitles[position]
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } // end of else of if (position < listImageTitles.size)
            } // end of else of if (listImageTitles.isEmpty())
        }
    }
}
