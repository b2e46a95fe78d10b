/*
 * Shows a full-screen image pager built from two string lists passed in the launching intent
 * (image URLs and their titles), plus the index of the page to open first. onCreate binds the
 * views and calls initView, which sizes the title view, reads the extras, shows the starting title
 * and then builds the slider in sliderViewHandling. Titles and URLs are paired by position, so
 * whenever a page is selected the title at the same index replaces the text. Both finish and
 * startActivity play a fade transition.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Indicators.PagerIndicator
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.TextSliderView
import com.glide.slider.library.Transformers.BaseTransformer
import com.glide.slider.library.Tricks.ViewPagerEx
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

class GeoMapISliderFullScreenActivity : BaseActivityOrientation(), BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    lateinit var mSlider: SliderLayout
    private lateinit var imageTitleEditTextView: TextView
    private val config: AppConfig = AppConfig()
    /**
     * Page to open first, and also the index into listImageTitles for the initial title text.
     */
    private var imageUrlIndex: Int =0
    private var listImageTitles = ArrayList<String>()
    private var listUrlTest = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_i_slider_full_screen_activity)
        mSlider = findViewById(R.id.geo_map_i_details_fullscreen_slider)
        imageTitleEditTextView = findViewById(R.id.geo_map_i_details_fullscreen_slider_editText)
        initView()
    }

    private fun initView() {
        initStatusBar()
        imageTitleEditTextView.movementMethod = ScrollingMovementMethod()

        val metrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        val height = metrics.heightPixels
        val width = metrics.widthPixels


        // Fixed title height of screen height / 3.8, for example 1920 px gives 505 px. The
        // ScrollingMovementMethod set above lets longer titles scroll inside that height.
        imageTitleEditTextView.layoutParams.height = (height / 3.8).toInt()

        imageTitleEditTextView.requestLayout()
        val activity = this
        val closeButton: Button = findViewById(R.id.geo_map_i_slider_full_screen_close_button)
        closeButton.setOnClickListener {
            activity.finish()
        }

        // Both extras are required, because casting a missing (null) list to the non-null
        // ArrayList<String> throws.
        listUrlTest = intent.getStringArrayListExtra("IMAGES_URL_ARRAY") as ArrayList<String>
        listImageTitles = intent.getStringArrayListExtra("IMAGES_TITLES_ARRAY") as ArrayList<String>


        // Falls back to the first page when the extra is absent.
        imageUrlIndex = intent.getIntExtra("INDEX_OF_SELECTED_URL", 0)

        for (item in listUrlTest) {
            Timber.logMessage("TimberOut", "listUrlTest  $item")
        }
        for (item in listImageTitles) {
            Timber.logMessage("TimberOut", "listImageTitles  $item")
        }
        // An empty title list leaves the text as inflated, and an index past the end clears it.
        // For example, with 3 titles and index 5 the text becomes "".
        if (listImageTitles.isNotEmpty()) {
            if (imageUrlIndex < listImageTitles.size) {
                imageTitleEditTextView.text = listImageTitles[imageUrlIndex]
            } else {
                imageTitleEditTextView.text = ""
            }
        }

        sliderViewHandling()
    }

    private fun initStatusBar() {
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)
        val decorView = window.decorView

        decorView.systemUiVisibility = 0
    }

    private fun sliderViewHandling() {
        val requestOptions = RequestOptions()
        // centerInside scales each image to fit inside the page without cropping or enlarging it.
        requestOptions.centerInside()
        if (listUrlTest.isNotEmpty()) {
            for (i in listUrlTest.indices) {

                val textSliderView = TextSliderView(this)
                textSliderView.image(listUrlTest[i])
                    .setRequestOption(requestOptions)
                    .setOnSliderClickListener(this)
                    .setProgressBarVisible(true)
                // Each slide keeps its own URL under "extra" so that onSliderClick can read it
                // back.
                textSliderView.bundle(Bundle())
                textSliderView.bundle.putString("extra", listUrlTest[i])
                mSlider.addSlider(textSliderView)
            }
        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
        mSlider.setCustomIndicator(findViewById<PagerIndicator>(R.id.geo_map_i_details_fullscreen_slider_custom_indicator))

        // Set only after every slide has been added, so the position refers to an existing page.
        mSlider.currentPosition = imageUrlIndex
        mSlider.clearAnimation()
        mSlider.addOnPageChangeListener(this)
        mSlider.stopAutoCycle()

        // With zero or one image, an empty transformer replaces the default, so no page animation
        // is applied.
        if (listUrlTest.size < 2) {
            mSlider.stopAutoCycle()
            mSlider.setPagerTransformer(false, object : BaseTransformer() {
                override fun onTransform(view: View, position: Float) {
                }
            })
        }

        // Runs once after the first layout pass, because the listener removes itself before
        // changing anything. It sets the height to the measured width to make the slider square,
        // for example 1080 px wide becomes 1080 px tall. Removing it first keeps the relayout it
        // triggers from calling it again.
        mSlider.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mSlider.viewTreeObserver.removeGlobalOnLayoutListener(this)
                val width = mSlider.measuredWidth
                val layoutParams = mSlider.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = width  // equal
                mSlider.layoutParams = layoutParams
            }
        })

    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onStop() {
        super.onStop()
        // Keeps the slider from cycling pages while the activity is not visible.
        mSlider.stopAutoCycle()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onSliderClick(slider: BaseSliderView?) {
        // Reads back the URL stored at 108. The !! throws if the library passes null.
        Timber.logMessage("TimberOut", ": ${slider!!.bundle.get("extra")}")
        Timber.logMessage("TimberOut", "onSliderClick ")

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")
    }

    override fun onPageSelected(position: Int) {
        Timber.logMessage("TimberOut", "onPageSelected  $position")
        // Same title rule as initView, so the title follows the page the user swipes to, including
        // the clear-on-missing-title case.
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imageTitleEditTextView.text = listImageTitles[position]
            } else {
                imageTitleEditTextView.text = ""
            }
        }
    }


}
