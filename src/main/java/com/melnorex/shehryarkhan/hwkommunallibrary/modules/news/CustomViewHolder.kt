/*
 * Holds the views of one news row in a RecyclerView: each child view is looked up by id once when
 * the holder is created, so binding code can reach images, texts and the nested category list
 * through these fields.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup goes into a non-null property, so a layout missing one of these ids fails with a
     * NullPointerException as soon as the holder is built.
     */
    val newsItemTopImageView: ImageView = view.findViewById<ImageView>(R.id.news_items_topImage)

    val newsDateItemTextView: TextView = view.findViewById<TextView>(R.id.news_items_date_textView)

    val newsItemTitleTextView: TextView = view.findViewById<TextView>(R.id.news_items_title_textView)

    val newsItemDetailsTextView: TextView = view.findViewById<TextView>(R.id.news_items_details_textView)

    val newsCalendarIconImageView: ImageView = view.findViewById<ImageView>(R.id.news_calendar_icon_image)

    val newsCategoryRecyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.news_item_category_recyclerView)

    val newsItemHeightCornerImageView: ImageView = view.findViewById<ImageView>(R.id.news_item_hide_corners_imageView)

    val newsItemBackgroundImageView: ImageView = view.findViewById<ImageView>(R.id.news_item_background_image)

    val newsItemTopConstraintLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.news_items_constrain_layout)

}
