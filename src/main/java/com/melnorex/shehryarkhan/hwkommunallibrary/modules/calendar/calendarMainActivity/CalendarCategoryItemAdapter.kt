/*
 * Feeds a list of CalendarCategory entries into a RecyclerView, one text chip per entry. Each row
 * inflates the news_category_item layout and gets a CalendarCategoryItemHolder carrying the same
 * optional DashboardEntity and MicrositelayoutEntity given to the adapter, so every chip in one
 * list is styled alike. Binding then passes only the entry's bezeichnung text to the holder.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

class CalendarCategoryItemAdapter(
    private val calendarCategoryItemObject: List<CalendarCategory>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<CalendarCategoryItemHolder>() {

    private var mainConfig: MainConfig? = MainConfig()
    private val config = AppConfig()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarCategoryItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.news_category_item, parent, false
        )
        // Both optional entities pass through unchanged, and the holder picks its text and
        // background colours from them, so null values here change how every chip looks.
        return CalendarCategoryItemHolder(view, dashboardItem, dashboardMicrositeItem)
    }

    override fun onBindViewHolder(holder: CalendarCategoryItemHolder, position: Int) {

        // The list is read by position with no bounds check, so it must not change size unless the
        // adapter is notified, or an IndexOutOfBoundsException can follow.
        holder.bindTo(
            calendarCategoryItemObject[position].bezeichnung
        )
    }

    override fun getItemCount(): Int = calendarCategoryItemObject.size

    companion object {
        private val CAT_IMAGE_IDS: Array<String?> = arrayOf(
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
}
