/*
 * Styles one news category label. The text comes from the given string, and the text color comes
 * from the microsite entity or a global fallback. A rounded, tinted background is applied only
 * when a dashboard entity was given. The entities are fixed per holder, so every bind on it takes
 * the same branches.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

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

class NewsCategoryItemHolder(itemView: View,
                             private var dashboardItem: DashboardEntity? = null,
                             private var dashboardMicrositeItem: MicrositelayoutEntity? = null): RecyclerView.ViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.news_category_item_textView)

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
     * configured colors must be in a form it accepts, such as #RRGGBB.
     */
    internal fun bindTo(drawableRes: String) {
        textView.text = drawableRes


        val bg = MaterialShapeDrawable()

        val gd = GradientDrawable()
        gd.cornerRadius = 29f

        dashboardMicrositeItem?.let {
            dashboardMicrositeItem = it
            Timber.logMessage("MicrositeItemFD","categoryLabelTextColor: ${dashboardMicrositeItem!!.categoryLabelTextColor} ${javaClass.name}")
            textView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.categoryLabelTextColor))

        } ?: run {
            Timber.logMessage("MicrositeItemNull","categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
            textView.setTextColor(Color.parseColor(GlobalApplication.categoryLabelTextColorLayout))

        }

        // The solid color set first is replaced when gd becomes the background, so what shows is
        // the rounded drawable with the same tint and a corner radius of 29 px.
        dashboardItem?.let {

            textView.setBackgroundColor(Color.parseColor(GlobalApplication.newsTintColor))
            gd.setColor(Color.parseColor(GlobalApplication.newsTintColor))

            textView.background = gd

        } ?: run {
            Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
        }

        textView.gravity = Gravity.CENTER
        val lp = textView.layoutParams
        // With flexGrow 1, labels in one flex line share the leftover width; under other layout
        // managers the params stay as they are.
        if (lp is FlexboxLayoutManager.LayoutParams) {

            val flexboxLp = lp as FlexboxLayoutManager.LayoutParams
            flexboxLp.flexGrow = 1.0f
        }
    }
}
