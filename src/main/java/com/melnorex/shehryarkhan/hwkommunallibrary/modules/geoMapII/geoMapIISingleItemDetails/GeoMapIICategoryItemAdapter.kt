package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIKategorienEntity

/**
 * The details' category labels: rounded chips in the module tint (with a dashboard item), text in
 * the microsite's label colour, else the app's.
 */
class GeoMapIICategoryItemAdapter(
    private val geoMapIICategoryItemObject: List<GeoMapIIKategorienEntity>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<GeoMapIICategoryItemAdapter.GeoMapIICategoryItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GeoMapIICategoryItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_category_item, parent, false))

    override fun onBindViewHolder(holder: GeoMapIICategoryItemHolder, position: Int) {
        holder.bindTo(geoMapIICategoryItemObject[position].bezeichnung)
    }

    override fun getItemCount(): Int = geoMapIICategoryItemObject.size

    inner class GeoMapIICategoryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.news_category_item_textView)

        fun bindTo(title: String) {
            textView.text = title
            textView.setTextColor(Color.parseColor(dashboardMicrositeItem?.categoryLabelTextColor ?: GlobalApplication.categoryLabelTextColorLayout))
            if (dashboardItem != null) {
                textView.background = GradientDrawable().apply {
                    cornerRadius = 29F
                    setColor(Color.parseColor(GlobalApplication.geomapTwoTintColor))
                }
            }
            textView.gravity = Gravity.CENTER
            (textView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.flexGrow = 1f
        }
    }
}
