/*
 * Holds the views of one list item, each looked up once from the inflated row so the adapter's
 * bind step can set them directly. The calendar and location parts each pair a container, a text
 * view and an icon, so the adapter can show or collapse each part as a unit, while the three day
 * and month views hold the split date.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class AbfallCustomViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val titleTextView: TextView = view.findViewById(R.id.abfall_item_title_textView)

    val calendarLinearLayout: LinearLayout = view.findViewById(R.id.abfall_item_calendar_linearLayout)
    val detailsCalendarTextView: TextView = view.findViewById(R.id.abfall_item_calendar_textView)
    val calendarIconImageView: ImageView = view.findViewById(R.id.abfall_item_calendar_imageView)

    val locationLinearLayout: LinearLayout = view.findViewById(R.id.abfall_item_location_linearLayout)
    val detailsLocationTextView: TextView = view.findViewById(R.id.abfall_item_location_textView)
    val locationIconImageView: ImageView = view.findViewById(R.id.abfall_item_map_pin_imageView)

    val alphabeticDay: TextView = view.findViewById(R.id.abfall_item_alphabet_day_textView)
    val numericDay: TextView = view.findViewById(R.id.abfall_item_day_textView)
    val monthForm: TextView = view.findViewById(R.id.abfall_item_month_textView)
}
