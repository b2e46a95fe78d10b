/*
 * Shows a list of gastronomy categories as label chips, one per GastronomieKategorienEntity. The
 * adapter gets the optional dashboard and microsite entities at construction and hands the same
 * pair to every holder it creates, so all chips of one list share the same colour rules.
 * onBindViewHolder sends only the entity's bezeichnung to the holder, which sets the text and the
 * styling.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

class GastronomieCategoryItemAdapter(
    private val gastronomieCategoryItemObject: List<GastronomieKategorienEntity>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<GastronomieCategoryItemHolder>() {

    private var mainConfig = MainConfig()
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


    /**
     * Inflates news_category_item with attachToRoot set to false, because the RecyclerView
     * attaches the view itself. The dashboard and microsite items are passed in once here, not per
     * bind, so a recycled holder keeps them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GastronomieCategoryItemHolder {
        return GastronomieCategoryItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.news_category_item, parent, false),
            dashboardItem,
            dashboardMicrositeItem
        )
    }

    /**
     * Only the bezeichnung string reaches the holder. Any other field of the entity is not shown
     * in the chip.
     */
    override fun onBindViewHolder(holder: GastronomieCategoryItemHolder, position: Int) {
        holder.bindTo(
            gastronomieCategoryItemObject[position].bezeichnung

        )
    }

    /**
     * The count is the list's size, so an empty list shows no chips. The list is held as given, so
     * the adapter does not see changes made to the caller's list unless it is notified.
     */
    override fun getItemCount(): Int {
        return gastronomieCategoryItemObject.size
    }


}
