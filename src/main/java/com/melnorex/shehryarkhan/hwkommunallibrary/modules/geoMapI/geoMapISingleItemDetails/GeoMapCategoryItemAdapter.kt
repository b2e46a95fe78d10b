/*
 * Binds a list of category titles to label chips in a RecyclerView: each row inflates a label, and
 * bindTo colours its text and, when a dashboard item is set, gives it a rounded background. The
 * tint is a function called at each bind, so a chip takes the tint at the moment it is bound, not
 * the one at construction. Subclasses only map their entities to titles and pick the tint.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * The GeoMap details' category labels: rounded chips in the module's [tint] (with a dashboard item),
 * text in the microsite's label colour, else the app's. GeoMapICategoryItemAdapter and
 * GeoMapIICategoryItemAdapter are this one for their modules.
 */
open class GeoMapCategoryItemAdapter(
    private val titles: List<String>,
    private val tint: () -> String,
    private var dashboardItem: DashboardEntity?,
    private var dashboardMicrositeItem: MicrositelayoutEntity?
) : RecyclerView.Adapter<GeoMapCategoryItemAdapter.CategoryItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_category_item, parent, false))

    override fun onBindViewHolder(holder: CategoryItemHolder, position: Int) {
        holder.bindTo(titles[position])
    }

    override fun getItemCount(): Int = titles.size

    inner class CategoryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.news_category_item_textView)

        fun bindTo(title: String) {
            textView.text = title
            // The microsite label colour wins over the global one; either is a colour string for
            // Color.parseColor, which throws on one it cannot parse.
            textView.setTextColor(Color.parseColor(dashboardMicrositeItem?.categoryLabelTextColor ?: GlobalApplication.categoryLabelTextColorLayout))
            // Without a dashboard item the label keeps the layout's own background.
            if (dashboardItem != null) {
                textView.background = GradientDrawable().apply {
                    cornerRadius = 29F
                    setColor(Color.parseColor(tint()))
                }
            }
            // Centred text and a flexGrow of 1 let the chips stretch along each line under a
            // FlexboxLayoutManager; under another layout manager the cast yields null and no grow
            // is set.
            textView.gravity = Gravity.CENTER
            (textView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.flexGrow = 1f
        }
    }
}
