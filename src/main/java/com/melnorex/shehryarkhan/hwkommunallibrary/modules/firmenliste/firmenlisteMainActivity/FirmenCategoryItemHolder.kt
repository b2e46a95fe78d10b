/*
 * Styles a single category label. bindTo sets the text and takes the text color from the microsite
 * entity when one was given, or from the global categoryLabelTextColorLayout otherwise. Only when
 * a dashboard entity is present does it paint a rounded background in the global firmenTintColor.
 * Both entities are fixed when the holder is built, so every bind of one holder takes the same
 * branches.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

internal class FirmenCategoryItemHolder(
    itemView: View,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) :
    RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.news_category_item_textView)

    internal fun bindTo(drawableRes: String) {
        this.textView.text = drawableRes
        val drawable = GradientDrawable()
        // The radius is in pixels, so the corners do not scale with screen density.
        drawable.cornerRadius = 29f

        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage(
                "MicrositeItemFD", "categoryLabelTextColor: " + dashboardMicrositeItem!!.categoryLabelTextColor + " " + this.javaClass.getName()
            )
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed color fails the bind.
            textView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.categoryLabelTextColor))
        } else {
            Timber.logMessage(
                "MicrositeItemNull",
                "categoryLabelTextColor: " + GlobalApplication.Companion.categoryLabelTextColorLayout
            )
            textView.setTextColor(Color.parseColor(GlobalApplication.Companion.categoryLabelTextColorLayout))
        }

        if (dashboardItem != null) {
            this.textView.setBackgroundColor((Color.parseColor(GlobalApplication.Companion.firmenTintColor)))
            drawable.setColor((Color.parseColor(GlobalApplication.Companion.firmenTintColor)))
            // This replaces the plain background color set just above, so the visible background
            // is the rounded drawable filled with the same tint.
            this.textView.background = drawable
        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.getName())
        }
        this.textView.gravity = Gravity.CENTER

        val params = this.textView.layoutParams
        // flexGrow is changed only when the parent uses FlexboxLayoutManager. A value of 1 lets
        // the labels in a row share its leftover width.
        if (params is FlexboxLayoutManager.LayoutParams) {
            params.flexGrow = 1.0f
        }
    }
}
