/*
 * Fills a details screen from one weather record passed in the intent. onCreate styles the screen
 * through initView first. It then picks the record type by WEATHER_ITEM_FIRST and flattens either
 * record into the same fifteen strings for showValues. showValues only appends units and writes
 * the text views. The tint, background colour, background image and top curve come from
 * GlobalApplication.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherDetailsActivity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.WeatherDetailsActivityBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.AktuellEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.VorhersageEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.WeatherMainActivity

/**
 * One day's weather. WEATHER_ITEM_FIRST says which extra holds it: WEATHER_ITEM_FIRST means today's
 * current values in WEATHER_ITEM_TODAY (AktuellEntity), WEATHER_ITEM_ELSE a forecast day in
 * WEATHER_ITEM (VorhersageEntity).
 */
class WeatherDetailsActivity : BaseActivityOrientation() {

    /**
     * Set first in onCreate. initView and showValues both use it, so they must run after it.
     */
    private lateinit var binding: WeatherDetailsActivityBinding
    private val helper = HelperDate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Any other value, or a missing extra, takes the forecast branch, where WEATHER_ITEM is
        // cast to VorhersageEntity.
        if (intent.getStringExtra(WeatherMainActivity.WEATHER_ITEM_FIRST) == WeatherMainActivity.WEATHER_ITEM_FIRST) {
            val today = intent.extras?.get(WeatherMainActivity.WEATHER_ITEM_TODAY) as AktuellEntity
            // Today's title is "Heute" plus today's date, and it shows the current temperature. A
            // forecast day instead uses its weekday, its date and its day temperature.
            showValues("Heute, " + helper.getDateTime(helper.todayDateDefaultTimestamp()), today.wetter.icon, today.wetter.text,
                today.temperatur.aktuell, today.temperatur.hoechstwert, today.temperatur.tiefstwert, today.luftfeuchtigkeit,
                today.bewoelkung, today.luftdruck, today.regen, today.schnee, today.sonnenaufgang, today.sonnenuntergang,
                today.wind.geschwindigkeit + " km/h " + today.wind.richtung, today.wind.staerke)
        } else {
            val day = intent.extras?.get(WeatherMainActivity.WEATHER_ITEM) as VorhersageEntity
            // Wind speed and direction are joined into one line, so "12" and "NW" give "12 km/h
            // NW"; the strength is passed separately.
            showValues(helper.getOnlyDaySpell(day.datum) + ", " + helper.getDateTime(day.datum), day.wetter.icon, day.wetter.text,
                day.temperatur.tag, day.temperatur.hoechstwert, day.temperatur.tiefstwert, day.luftfeuchtigkeit,
                day.bewoelkung, day.luftdruck, day.regen, day.schnee, day.sonnenaufgang, day.sonnenuntergang,
                day.wind.geschwindigkeit + " km/h " + day.wind.richtung, day.wind.staerke)
        }
    }

    private fun initView() {
        // The tint goes through ColorConfig before parsing and colours both the icon text and the
        // back arrow.
        val tint = Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.weatherTintColor))
        binding.weatherDetailsCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        binding.weatherDetailsIconTextView.setTextColor(tint)
        // getIdentifier returns 0 when no drawable has the configured name, and then the empty
        // placeholder drawable is shown.
        val imageId = resources.getIdentifier(GlobalApplication.backgroundImageNameOnlyDetailsLayout, "drawable", packageName)
        binding.weatherDetailsBackgroundImageView.setImageResource(if (imageId != 0) imageId else R.drawable.dummy_empty)
        // With the curve flag set, the curve view is 40 dp high, converted to pixels for this
        // device. Otherwise it has zero height.
        binding.weatherDetailsTopCurveView.layoutParams.height = if (GlobalApplication.curveViewTopFlagLayout) helper.dpsToPixels(this, 40) else 0

        val toolbar = binding.weatherDetailsToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.weather_title)
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * All values arrive as text and are shown as given, with only units appended. For example,
     * high "21" shows "21°C" and pressure "1013" shows "1013 hPa".
     */
    private fun showValues(title: String, icon: String, text: String, temperature: String, high: String, low: String, humidity: String,
                           cloud: String, pressure: String, rain: String, snow: String, sunrise: String, sunset: String,
                           wind: String, windStrength: String) {
        // The icon string is set as text of the tinted text view.
        binding.weatherDetailsIconTextView.text = icon
        binding.weatherDetailsTopTempTextView.text = "$temperature\u00b0C"
        // The title and the weather description share one view, on two lines.
        binding.weatherDetailsTopDetailsTextView.text = "$title\n$text"
        binding.weatherDetailsHighTempValueTextView.text = "$high\u00b0C"
        binding.weatherDetailsLowTempValueTextView.text = "$low\u00b0C"
        binding.weatherDetailsHumidityValueTextView.text = "$humidity%"
        binding.weatherDetailsCloudValueTextView.text = "$cloud%"
        binding.weatherDetailsPressureValueTextView.text = "$pressure hPa"
        binding.weatherDetailsRainValueTextView.text = "$rain mm"
        binding.weatherDetailsSnowValueTextView.text = "$snow cm"
        binding.weatherDetailsSunriseValueTextView.text = "$sunrise Uhr"
        binding.weatherDetailsSunsetValueTextView.text = "$sunset Uhr"
        binding.weatherDetailsWindValueTextView.text = wind
        binding.weatherDetailsWindStockValueTextView.text = "$windStrength Bft"
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
