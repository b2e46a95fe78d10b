package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIBilderEntity

/**
 * The details' files: one row per file with its title in the module tint; the screen opens a tapped
 * file's url.
 */
class GeoMapIIDataItemAdapter(
    private val geoMapIIDataItemObject: List<GeoMapIIBilderEntity>,
    private var dashboardItem: DashboardEntity? = null
) : RecyclerView.Adapter<GeoMapIIDataItemAdapter.GeoMapIIDataItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GeoMapIIDataItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.data_recycler_item, parent, false))

    override fun onBindViewHolder(holder: GeoMapIIDataItemHolder, position: Int) {
        holder.textView.text = geoMapIIDataItemObject[position].bezeichnung
        holder.textView.setTextColor(Color.parseColor(GlobalApplication.geomapTwoTintColor))
    }

    override fun getItemCount(): Int = geoMapIIDataItemObject.size

    class GeoMapIIDataItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.data_recycler_item_textView)
    }
}
