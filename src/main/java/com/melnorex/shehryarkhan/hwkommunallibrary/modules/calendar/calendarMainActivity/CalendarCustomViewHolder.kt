/*
 * Holds the child views of one calendar event row, looked up once when the holder is built.
 * Binding code can then fill the title, location, city line, weekday, day, month and a nested
 * category list directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Each lookup is stored in a non-null type, so a layout missing any of these ids makes
 * construction throw a NullPointerException.
 */
class CalendarCustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val titleTextView: TextView = view.findViewById(R.id.calendar_item_title_textView) // TextView
    val locationLinearLayout: LinearLayout = view.findViewById(R.id.calendar_item_location_linearLayout) // LinearLayout
    val detailsLocationTextView: TextView = view.findViewById(R.id.calendar_item_location_textView)
    val locationIconImageView: ImageView = view.findViewById(R.id.calendar_item_map_pin_imageView)
    /**
     * Read from the city row id, not from an organizer-specific one.
     */
    val organizerPersonLinearLayout: LinearLayout = view.findViewById(R.id.calendar_item_city_linearLayout) // LinearLayout
    val detailsCityTextView: TextView = view.findViewById(R.id.calendar_item_city_textView)
    val personIconImageView: ImageView = view.findViewById(R.id.calendar_item_person_imageView)
    val alphabeticDay: TextView = view.findViewById(R.id.calendar_item_alphabet_day_textView) // TextView
    val numericDay: TextView = view.findViewById(R.id.calendar_item_day_textView) // TextView
    val monthForm: TextView = view.findViewById(R.id.calendar_item_month_textView) // TextView
    /**
     * A nested list inside the row, so whoever binds the row must give it its own adapter and
     * layout manager before it shows items.
     */
    val calendarItemCategoryRecyclerView: RecyclerView = view.findViewById(R.id.calendar_item_category_recyclerView)
}
