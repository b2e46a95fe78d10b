package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity

/**
 * Company detail screen: shows the company image in a slider and opens a full-screen viewer with a
 * title bottom sheet when a slide is tapped.
 */
class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener,
  ViewPagerEx.OnPageChangeListener {
  companion object {


  }

  private val helper = HelperDate()

  private var firmenItem: FirmenItemsEntity? = null

  //ImageSlider//Images
  private lateinit var mSlider: SliderLayout
  private var listImagesUrl = ArrayList<String>()
  private var imageOnSliderSelected: Int = 0
  private var listImageTitles = ArrayList<String>()

  private lateinit var imagesTitleTextView: TextView
  private lateinit var cameraIconImageView: ImageView


  private lateinit var imageViewer: ImageViewer
  private var currentOverlay: ImageViewerOverlay? = null

  private lateinit var fullDetailsBtnImageView: ImageView
  private lateinit var detailsFullScreenTextView: TextView

  private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
  private lateinit var sliderMainRelativeLayout: RelativeLayout




  private fun showPicker(i: Int) {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val height = displayMetrics.heightPixels
    val width = displayMetrics.widthPixels

    Timber.logMessage("showPicker()", " zubi")

    val overlayView = ImageViewerOverlay(this)
    currentOverlay = overlayView
    detailsFullScreenTextView = overlayView.upon_image_view_text
    fullDetailsBtnImageView = overlayView.text_segment_imageView
    overlayView.close_btn.setOnClickListener(View.OnClickListener {
      imageViewer.onDismiss()
    })
    // The titles list can be shorter than the URL list. Without this guard, the title text is left
    // unset instead of throwing.
    if (i < listImageTitles.size) {
      detailsFullScreenTextView.setText(listImageTitles[i])
    }
    detailsFullScreenTextView.movementMethod = ScrollingMovementMethod();

    val nestedScrollView: NestedScrollView = overlayView.findViewById(R.id.bottom_sheet)

    val bottomSheetBehavior =
      BottomSheetBehavior.from(nestedScrollView)
    overlayView.bottomSheetBehavior = bottomSheetBehavior

    // The sheet fills the screen height less 110dp. For example, with 1920px at density 3, 110dp
    // is 330px, so the sheet is 1590px tall.
    nestedScrollView.layoutParams.height = (height - helper.dpsToPixels(this, 110))
    nestedScrollView.requestLayout()


    fullDetailsBtnImageView.setOnClickListener(View.OnClickListener {
      // Any state other than expanded, such as collapsed or dragging, goes to expanded. Only an
      // expanded sheet collapses.
      if (overlayView.bottomSheetBehavior!!.getState() != BottomSheetBehavior.STATE_EXPANDED) {
        overlayView.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
      } else {
        overlayView.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
      }
    })
    // Fresco is set up again each time, before the viewer is built, with downsampling and resizing
    // of network images turned on.
    Fresco.initialize(
      this,
      ImagePipelineConfig.newBuilder(this)
        .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
        .setResizeAndRotateEnabledForNetwork(true)
        .setDownsampleEnabled(true)
        .build()
    )
    imageViewer = ImageViewer.Builder(this, listImagesUrl)
      .setStartPosition(i)
      .setImageChangeListener {
        // Paging in the viewer keeps the slider and the title text in step. An
        // IllegalStateException here is only logged, so the viewer stays open.
        try {
          mSlider.setCurrentPosition(it)
          changeFullImageDetails(it)
        } catch (e: IllegalStateException) {
          e.printStackTrace()
          Timber.logMessage("CrashTeZT", "Url_Not_found_error")
        }
      }
      .setOverlayView(ImageViewerOverlay(this))
      .setOverlayView(overlayView)
      .setOnDismissListener {
        currentOverlay = null
        Timber.logMessage("listGaso()", "setOnDismissListener")
        // This restores the white status bar that onSliderClick turned black.
        window.setStatusBarColor(resources.getColor(R.color.colorWhite, theme))


      }
      .show()


  }


  private fun imagesUrlsFetchForSlider() {
    // This needs firmenItem to be set first, or the !! throws. A null bild adds nothing, so the
    // slider gets hidden.
    firmenItem!!.bild?.let { listImagesUrl.add(it) }

  }

  private fun imagesTitlesFetchForSlider() {

    // Once this add has run, the list is never empty.
    listImageTitles.add("")
    if (listImageTitles.isNotEmpty()) {
      Timber.logMessage("listImageTitles()", " " + listImageTitles.size.toString())
      Timber.logMessage("findTextImag", " " + listImageTitles[0].toString())

      imagesTitleTextView.text = listImageTitles[0]
      cameraIconImageView.visibility = View.VISIBLE
      // An empty first title collapses the title row to zero height and hides the camera icon.
      if (imagesTitleTextView.text != "" && listImageTitles[0] != "") {

      } else {
        Timber.logMessage("imagesTitleTextwse", " empty")
        sliderImagesTitlesLinearLayout.layoutParams.height = 0
        sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
        sliderImagesTitlesLinearLayout.requestLayout()
        sliderImagesTitlesLinearLayout.visibility = View.GONE
        cameraIconImageView.visibility = View.GONE
      }


    } else {
      Timber.logMessage("listImageTitles else()", " empty")
      sliderImagesTitlesLinearLayout.layoutParams.height = 0
      sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
      sliderImagesTitlesLinearLayout.requestLayout()
      sliderImagesTitlesLinearLayout.visibility = View.GONE
      cameraIconImageView.visibility = View.GONE


    }

  }


  private fun prepareImagesSliderView() {
    if (listImagesUrl.isNotEmpty()) {
      // Only the first URL is checked for emptiness. Later entries are added to the slider as they
      // are.
      if (listImagesUrl[0] != "") {
        sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
        sliderMainRelativeLayout.requestLayout()
        sliderMainRelativeLayout.visibility = View.VISIBLE
        val rq = RequestOptions()
        rq.centerInside()
        for (i in listImagesUrl.indices) {

          val textSliderView = DefaultSliderView(this)
          textSliderView
            .image(listImagesUrl[i])
            .setRequestOption(rq)
            .setOnSliderClickListener(this)
            .setProgressBarVisible(true)
          textSliderView.bundle(Bundle())
          // Each slide carries its own URL under "extra".
          textSliderView.bundle.putString("extra", listImagesUrl[i])
          mSlider.addSlider(textSliderView)

        }

        mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
        mSlider.setCurrentPosition(0)
        mSlider.clearAnimation()
        mSlider.addOnPageChangeListener(this)
        mSlider.stopAutoCycle()
        // With a single image, auto-cycling stays off and a no-op transformer stops the page from
        // animating.
        if (listImagesUrl.size < 2) {
          mSlider.stopAutoCycle()
          mSlider.setPagerTransformer(false, object : BaseTransformer() {
            override fun onTransform(view: View?, position: Float) {}
          })
        }

      } else {
        sliderMainRelativeLayout.layoutParams.height = -15
        sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0)
        sliderMainRelativeLayout.requestLayout()
        sliderMainRelativeLayout.visibility = View.GONE
      }
    } else {
      sliderMainRelativeLayout.layoutParams.height = -15
      sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0)
      sliderMainRelativeLayout.requestLayout()
      sliderMainRelativeLayout.visibility = View.GONE

    }

  }


  override fun onSliderClick(slider: BaseSliderView?) {
    window.setStatusBarColor(resources.getColor(R.color.colorBlack, theme))
    // The viewer opens at imageOnSliderSelected, not at the slider passed in. The status bar stays
    // black until the viewer is dismissed.
    showPicker(imageOnSliderSelected)
  }

  override fun onPageScrollStateChanged(state: Int) {
    Timber.logMessage("TimberOut", "onPageScrollStateChanged  " + state)

  }

  override fun onPageSelected(position: Int) {
    // Each page change updates the details shown for that slide.
    setDetailsChangeForSlider(position)
  }


}
