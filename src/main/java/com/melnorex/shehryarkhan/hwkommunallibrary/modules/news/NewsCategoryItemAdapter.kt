/*
 * Feeds a list of news categories into a RecyclerView as labels. Each row is inflated from the
 * category item layout and gets a NewsCategoryItemHolder that carries the adapter's dashboard and
 * microsite entities. Each row is then bound with its category's bezeichnung text.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * The two entities drive styling in the holder; when they are null, the holder falls back to
 * global colors or leaves the background unchanged.
 */
class NewsCategoryItemAdapter(
    private val newsCategoryItemObject: List<NewsCategory>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<NewsCategoryItemHolder>() {

    private var mainConfig: MainConfig = MainConfig()
    private val config = AppConfig()

    companion object {
        private val CAT_IMAGE_IDS = arrayOf(
            "testq",
            "test3crrcecwsececcer4",
            "testsdwq",
            "tessstq",
            "t3rcecececcer4",
            "testqeefef",
            "tq",
            "test3crcecececcer4",
            "testgdfq",
            "tesssstq",
            "test3cececcer4",
            "testqfgsdvsd"
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsCategoryItemHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_category_item, parent, false)
        return NewsCategoryItemHolder(view, dashboardItem, dashboardMicrositeItem)
    }

    override fun onBindViewHolder(
        holder: NewsCategoryItemHolder,
        position: Int
    ) {
        val category = newsCategoryItemObject[position]
        holder.bindTo(category.bezeichnung)
    }

    override fun getItemCount(): Int {
        // One row per category; an empty list shows no rows.
        return newsCategoryItemObject.size
    }
}
