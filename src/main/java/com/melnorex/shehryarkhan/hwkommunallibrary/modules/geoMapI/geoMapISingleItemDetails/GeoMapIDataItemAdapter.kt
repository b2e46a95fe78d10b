package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIBilderEntity

/**
 * The details' files: one row per file with its title in the module tint; the screen opens a tapped
 * file's url.
 */
class GeoMapIDataItemAdapter(
    private val geoMapIDataItemObject: List<GeoMapIBilderEntity>,
    private var dashboardItem: DashboardEntity? = null
) : RecyclerView.Adapter<GeoMapIDataItemAdapter.GeoMapIDataItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GeoMapIDataItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.data_recycler_item, parent, false))

    override fun onBindViewHolder(holder: GeoMapIDataItemHolder, position: Int) {
        holder.textView.text = geoMapIDataItemObject[position].bezeichnung
        holder.textView.setTextColor(Color.parseColor(GlobalApplication.geomapOneTintColor))
    }

    override fun getItemCount(): Int = geoMapIDataItemObject.size

    class GeoMapIDataItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.data_recycler_item_textView)
    }
}
