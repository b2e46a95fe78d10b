package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * The GeoMap details' files: one row per file with its title in the module's [tint]; the screen opens
 * a tapped file's url. GeoMapIDataItemAdapter and GeoMapIIDataItemAdapter are this one for their modules.
 */
open class GeoMapDataItemAdapter(
    private val titles: List<String?>,
    private val tint: () -> String
) : RecyclerView.Adapter<GeoMapDataItemAdapter.DataItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DataItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.data_recycler_item, parent, false))

    override fun onBindViewHolder(holder: DataItemHolder, position: Int) {
        holder.textView.text = titles[position]
        holder.textView.setTextColor(Color.parseColor(tint()))
    }

    override fun getItemCount(): Int = titles.size

    class DataItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.data_recycler_item_textView)
    }
}
