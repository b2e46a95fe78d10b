/*
 * Styles one category chip. It shows a text label and takes the label colour from the microsite
 * entity, or from a global value when that entity is null. It adds a rounded, tinted background
 * only when a dashboard entity is present. bindTo runs again each time a row is reused, so every
 * colour is reapplied on each bind.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.shape.MaterialShapeDrawable
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * Holder class which holds and manipulates category view.
 */
class CalendarCategoryItemHolder(itemView: View,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder. The result goes into a non-null TextView, so a layout without
     * this id makes construction throw a NullPointerException.
     */
    private val textView: TextView = itemView.findViewById(R.id.news_category_item_textView)

    /**
     * Changes TextView content.
     */
    internal fun bindTo(drawableRes: String) {
        // The parameter holds the label text itself, not a drawable resource.
        textView.text = drawableRes
        // Make the Category items rounded at the corners:
        val shape = MaterialShapeDrawable()

        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = 29F
        dashboardMicrositeItem?.also {
            dashboardMicrositeItem = it
            Timber.logMessage(
                "MicrositeItemFD", "categoryLabelTextColor: ${it.categoryLabelTextColor} " +
                        "${CalendarCategoryItemHolder::class.java.name}"
            )
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the entity's colour text must be valid.
            textView.setTextColor(Color.parseColor(it.categoryLabelTextColor))
        } ?: run {
            Timber.logMessage(
                "MicrositeItemNull", "categoryLabelTextColor: " +
                        "${GlobalApplication.categoryLabelTextColorLayout}"
            )
            textView.setTextColor(Color.parseColor(GlobalApplication.categoryLabelTextColorLayout))
        }

        dashboardItem?.also {
            textView.setBackgroundColor(Color.parseColor(GlobalApplication.calendarTintColor))
            shapeDrawable.setColor(Color.parseColor(GlobalApplication.calendarTintColor))
            // Replaces the plain colour set just before with the rounded drawable, so the chip
            // ends up tinted with 29-pixel corners.
            textView.background = shapeDrawable
        } ?: run {
            Timber.logMessage(
                "MicrositeItemNull", "dashboardMicrositeItem is null: " +
                        "${CalendarCategoryItemHolder::class.java.name}"
            )
        }
        // Adjust Gravity and Proportion for Drawables:
        textView.gravity = Gravity.CENTER
        val p = textView.layoutParams
        // Only applies under a FlexboxLayoutManager, where flexGrow 1 lets each chip stretch to
        // share spare width on its line.
        if (p is FlexboxLayoutManager.LayoutParams) {
            p.flexGrow = 1f
        }
    }
}
