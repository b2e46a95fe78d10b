/*
 * Turns the list of club categories into a row of labels, one per VereinsKategorienEntity, each
 * showing its bezeichnung. The adapter only forwards the dashboard and microsite entities to each
 * holder, and the holder uses them to choose the label colors.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * The list is stored by reference and read on every count and bind, so later changes to it show
 * only after the adapter is notified.
 */
class VereinsCategoryItemAdapter(private val vereinsCategoryItemObject: List<VereinsKategorienEntity>, private var dashboardItem: DashboardEntity? = null,private var dashboardMicrositeItem: MicrositelayoutEntity? = null) :
    RecyclerView.Adapter<VereinsCategoryItemHolder>() {

    private var mainConfig = MainConfig()

    private val config = AppConfig()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VereinsCategoryItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every holder receives the same two entities, so all labels in this list are styled
        // alike.
        return VereinsCategoryItemHolder(layoutInflater.inflate(R.layout.news_category_item, parent, false),dashboardItem,dashboardMicrositeItem)
    }

    override fun onBindViewHolder(holder: VereinsCategoryItemHolder, position: Int) {
        // Only the label text reaches the holder; the holder does all of the styling.
        holder.bindTo(vereinsCategoryItemObject[position].bezeichnung)
    }

    override fun getItemCount(): Int {
        return vereinsCategoryItemObject.size
    }
    companion object {
        private val CAT_IMAGE_IDS = arrayOf("testq", "test3crrcecwsececcer4", "testsdwq", "tessstq", "t3rcecececcer4", "testqeefef", "tq",
            "test3crcecececcer4", "testgdfq", "tesssstq", "test3cececcer4", "testqfgsdvsd")
    }
}
