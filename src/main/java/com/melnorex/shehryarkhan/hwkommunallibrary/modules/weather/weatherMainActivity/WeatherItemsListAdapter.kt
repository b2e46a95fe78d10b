/*
 * Binds a list of daily forecast entries to a RecyclerView, inflating one weather_item row per
 * entry. Each row shows an icon glyph, temperature, title, description, low and high temperatures
 * and humidity, with every temperature suffixed by a degree sign and "C". Row 0 is the exception:
 * it shows the separate current-weather object rather than the first forecast entry. The view
 * holder looks up the row's TextViews once, and onBindViewHolder fills them in on every bind.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

/**
 * The row count comes only from weatherObject. With three forecast entries there are three rows:
 * row 0 shows today's values, and rows 1 and 2 show forecast entries 1 and 2.
 */
class WeatherItemsListAdapter(recyclerView: RecyclerView, private var activity: Activity, private val weatherObject: List<VorhersageEntity>, private val weatherTodayObject: AktuellEntity?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view  = LayoutInflater.from(activity).inflate(R.layout.weather_item,parent,false)
        return WeatherCustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return weatherObject.size
    }

    /**
     * Holders that are not WeatherCustomViewHolder are left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeatherCustomViewHolder){
            val rowList = weatherObject[position]
            val icon = holder.iconTextView
            val temp = holder.temperature
            val title = holder.titleTextView
            val details = holder.detailsTextView
            val lowestTemp = holder.lowTempTextView
            val topTemp = holder.highTempTextView
            val humidity = holder.humidityTextView

            // The non-null assertion is evaluated for every row, not only row 0. A null
            // weatherTodayObject therefore throws as soon as any row is bound.
            val weatherHumidity = weatherTodayObject!!.luftfeuchtigkeit
            val weatherIcon = weatherTodayObject.wetter.icon
            val weatherTemp = weatherTodayObject.temperatur.aktuell
            val weatherLowestTemp = weatherTodayObject.temperatur.tiefstwert
            val weatherTopTemp = weatherTodayObject.temperatur.hoechstwert
            val weatherText = weatherTodayObject.wetter.text

            val rowHumidity = rowList.luftfeuchtigkeit
            val rowIcon = rowList.wetter.icon
            // Forecast rows show temperatur.tag, while row 0 shows the current reading
            // temperatur.aktuell.
            val rowTemp = rowList.temperatur.tag
            val rowLowestTemp = rowList.temperatur.tiefstwert
            val rowTopTemp = rowList.temperatur.hoechstwert
            val rowText = rowList.wetter.text


            // The tint runs through ColorConfig before Color.parseColor. parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            icon.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.weatherTintColor)))

            // rowList is still read for row 0, but only the today values are shown there. The date
            // comes from the helper's default timestamp for today, not from the entry's datum.
            if (position == 0){
                val weatherDate = helper.getDateTime(helper.todayDateDefaultTimestamp())

                icon.text = weatherIcon
                temp.text = "$weatherTemp\u00b0C"
                title.text = "Heute, $weatherDate"
                details.text = weatherText
                lowestTemp.text = "$weatherLowestTemp\u00b0C"
                topTemp.text = "$weatherTopTemp\u00b0C"
                humidity.text = "$weatherHumidity%"


            }else{
                // Both the date text and the spelled day name come from the entry's datum. The
                // title has the form "<day>, <date>".
                val date = helper.getDateTime(rowList.datum)

                val day = helper.getOnlyDaySpell(rowList.datum)

                icon.text = rowIcon
                temp.text = "$rowTemp\u00b0C"
                title.text = "$day, $date"
                details.text = rowText
                lowestTemp.text = "$rowLowestTemp\u00b0C"
                topTemp.text = "$rowTopTemp\u00b0C"
                humidity.text = "$rowHumidity%"

            }

            // These padding values are set on every bind, so a recycled holder never keeps stale
            // padding. The low and high temperature views get a negative top padding of -2, and
            // the icon gets +2.
            icon.setPadding(0, 2, 0, 0)
            icon.includeFontPadding = true

            icon.requestLayout()


            lowestTemp.setPadding(0,-2, 0, 0)
            lowestTemp.includeFontPadding = true
            lowestTemp.requestLayout()

            topTemp.setPadding(0,-2, 0, 0)
            topTemp.includeFontPadding = true
            topTemp.requestLayout()

        }

    }


    /**
     * Resolves all seven TextViews once, when the holder is created, so binding does no view
     * lookups.
     */
    class WeatherCustomViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val iconTextView: TextView = view.findViewById(R.id.weather_item_icon_textView)
        val temperature: TextView = view.findViewById(R.id.weather_item_temp_textView)
        val titleTextView: TextView = view.findViewById(R.id.weather_item_title_textView)
        val detailsTextView: TextView = view.findViewById(R.id.weather_item_details_textView)
        val lowTempTextView: TextView = view.findViewById(R.id.weather_item_low_temp_textView)
        val highTempTextView: TextView = view.findViewById(R.id.weather_item_high_temp_textView)
        val humidityTextView: TextView = view.findViewById(R.id.weather_item_humidity_temp_textView)


    }
}
