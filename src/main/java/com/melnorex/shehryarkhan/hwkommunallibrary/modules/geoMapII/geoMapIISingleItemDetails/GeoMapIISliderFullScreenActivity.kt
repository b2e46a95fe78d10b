/*
 * Shows a full-screen image slider built from URL and title lists passed in the launching intent.
 * It opens at a chosen index and keeps a scrollable caption in step with the visible page.
 * onCreate binds the views, then initView reads the extras, sets the first caption and calls
 * sliderViewHandling. That method adds one slide per URL, jumps to the start position and
 * registers this activity as the page and click listener. Titles are matched to URLs only by
 * index, and both opening and closing use a fade transition.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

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

class GeoMapIISliderFullScreenActivity : BaseActivityOrientation(), BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    private val config: AppConfig = AppConfig()
    private var listImageTitles=ArrayList<String>()
    private var listUrlTest=ArrayList<String>()
    lateinit var mSlider: SliderLayout
    /**
     * Start position read from the intent, 0 if absent. It picks both the first caption and the
     * slider's initial page.
     */
    private var imageUrlIndex:Int=0
    private lateinit var imageTitleEditTextView:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_ii_slider_full_screen_activity)
        mSlider = findViewById<SliderLayout>(R.id.geo_map_ii_details_fullscreen_slider)
        imageTitleEditTextView=findViewById(R.id.geo_map_ii_details_fullscreen_slider_editText)
        initView()
    }

    private fun initView(){
        initStatusBar()
        imageTitleEditTextView.movementMethod=ScrollingMovementMethod()
        val displayMetrics: DisplayMetrics = DisplayMetrics().apply {
            windowManager.defaultDisplay.getMetrics(this)
        }
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // The caption is given a fixed share of the screen height, for example 2888 / 3.8 = 760
        // px. requestLayout makes the changed params take effect.
        imageTitleEditTextView.layoutParams.height=(height/3.8).toInt()
        imageTitleEditTextView.requestLayout()
        findViewById<Button>(R.id.geo_map_ii_slider_full_screen_close_button).setOnClickListener { finish() }
        // Both list extras are required: if one is missing, getStringArrayListExtra returns null
        // and the non-null cast throws.
        listUrlTest=intent.getStringArrayListExtra("IMAGES_URL_ARRAY") as ArrayList<String>
        listImageTitles=intent.getStringArrayListExtra("IMAGES_TITLES_ARRAY") as ArrayList<String>
        imageUrlIndex=intent.getIntExtra("INDEX_OF_SELECTED_URL",0)
        for (url in listUrlTest){
            Timber.logMessage("TimberOut","listUrlTest  $url")
        }
        for (title in listImageTitles){
            Timber.logMessage("TimberOut","listImageTitles  $title")
        }
        // An empty title list leaves the caption untouched. An index beyond the titles clears it,
        // so fewer titles than URLs does not crash.
        if(listImageTitles.isNotEmpty()){
            if (imageUrlIndex<listImageTitles.size) imageTitleEditTextView.text=listImageTitles[imageUrlIndex]
            else  imageTitleEditTextView.text=""
        }
        sliderViewHandling()
    }

    private fun initStatusBar(){
        window.statusBarColor=ContextCompat.getColor(this,R.color.colorBlack)
        val view=window.decorView
        view.systemUiVisibility=View.SYSTEM_UI_FLAG_VISIBLE
    }

    private fun sliderViewHandling(){
        val option= RequestOptions()
        option.centerInside() //The image will only be resized if it's bigger than the ImageView; smaller images will not be upscaled

        if(listUrlTest.isNotEmpty()) {
            for (i in 0 until listUrlTest.size) {
                val sliderView=TextSliderView(this)
                sliderView.image(listUrlTest[i])
                    .setRequestOption(option)
                    .setOnSliderClickListener(this)
                    .setProgressBarVisible(true)
                // Each slide stores its URL under "extra", which onSliderClick reads back to log
                // the tapped image.
                sliderView.bundle(Bundle())
                sliderView.bundle.putString("extra",listUrlTest[i])
                mSlider.addSlider(sliderView)
            }
        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
        mSlider.setCustomIndicator(findViewById<PagerIndicator>(R.id.geo_map_ii_details_fullscreen_slider_custom_indicator))
        // Jumps to the selected image before this activity is added as page listener. The matching
        // caption was already set in initView.
        mSlider.setCurrentPosition(imageUrlIndex)
        mSlider.clearAnimation()
        mSlider.addOnPageChangeListener(this)
        mSlider.stopAutoCycle()
        if(listUrlTest.size<2){
            mSlider.stopAutoCycle()
            // with a single image the pages are not transformed
            mSlider.setPagerTransformer(false,object : BaseTransformer() {
                override fun onTransform(view: View?, position: Float) {
                }
            })
        }
        // After the first layout pass the slider is made square by setting its height to its
        // measured width. The listener removes itself first so this size change does not trigger
        // it again. The cast assumes the slider sits in a ConstraintLayout.
        mSlider.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mSlider.viewTreeObserver.removeGlobalOnLayoutListener(this)
                val newSize=mSlider.measuredWidth
                val param=mSlider.layoutParams as ConstraintLayout.LayoutParams
                param.height=newSize
                mSlider.layoutParams=param
            }
        })
    }

    override fun finish() {
        super.finish()
        // The fade is applied after super.finish so it replaces the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onStop() {
        super.onStop()
        // Auto-cycling is stopped again whenever the activity leaves the screen.
        mSlider.stopAutoCycle()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }

    override fun onSliderClick(slider: BaseSliderView?) {
        // The bundle set in sliderViewHandling holds the slide's URL under "extra".
        Timber.logMessage("TimberOut",": "+slider!!.bundle.get("extra"))
        Timber.logMessage("TimberOut","onSliderClick ")
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut","onPageScrollStateChanged  $state")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        Timber.logMessage("TimberOut","onPageSelected  $position")
        if(listImageTitles.isNotEmpty()) {
            // Uses the same bounds rule as the initial caption. With 3 URLs and 2 titles, page 2
            // shows an empty caption.
            if(position<listImageTitles.size) imageTitleEditTextView.text=listImageTitles[position]
            else imageTitleEditTextView.text=""
        }
    }
}
