/*
 * Shows a list of company categories as labels in a RecyclerView. Each row inflates the
 * news_category_item layout into a FirmenCategoryItemHolder, which receives the adapter's optional
 * dashboard and microsite entities. Binding passes only the category's bezeichnung to bindTo, and
 * bindTo does all the styling.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * The list is read in place, not copied, so its size and order at bind time decide what is shown.
 * Both entities default to null and are handed unchanged to every holder.
 */
internal class FirmenCategoryItemAdapter
(
    private val firmenCategoryItemObject: MutableList<FirmenKategorienEntity>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<FirmenCategoryItemHolder>() {
    private var mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirmenCategoryItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets the layout params from the XML apply, while
        // the RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.news_category_item, parent, false)

        return FirmenCategoryItemHolder(
            view,
            this.dashboardItem,
            this.dashboardMicrositeItem
        )
    }

    override fun onBindViewHolder(holder: FirmenCategoryItemHolder, position: Int) {


        holder.bindTo(firmenCategoryItemObject[position].bezeichnung)
    }

    override fun getItemCount(): Int {
        return firmenCategoryItemObject.size
    }

    companion object {
        private val CAT_IMAGE_IDS = arrayOf(
            "testq", "test3crrcecwsececcer4", "testsdwq",
            "tessstq", "t3rcecececcer4", "testqeefef", "tq", "test3crcecececcer4", "testgdfq",
            "tesssstq", "test3cececcer4", "testqfgsdvsd"
        )
    }
}
