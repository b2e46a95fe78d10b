/*
 * Shows geo-map filter entries as checkable rows and tracks which ones the user switches on. When
 * a row is bound, its check state and tinted check mark come from the entry's isSelected field.
 * Tapping the row flips that field, adds the entry to checkedItems or removes it, and passes the
 * entry to the listener lambda given to the constructor. Because the entries are changed in place,
 * the caller's list reflects the user's choices, while checkedItems starts empty and changes only
 * through taps here. A NewsFilterItemClickListener can also be set with setItemClickListener and
 * is called by the view holder's own click handler.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIFilterView

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.NewsFilterItemClickListener

class GeoMapIFilterItemsListAdapter(private var activity: Activity,
                                    private val geoMapIFilterObject: List<GeoMapIFilterSelectedDataModel?>,
                                    private var dashboardItem: DashboardEntity? = null,
                                    val listener: (GeoMapIFilterSelectedDataModel)->Unit
                                        ) : RecyclerView.Adapter<GeoMapIFilterItemsListAdapter.CustomGeoMapIFilterViewHolder>() {

    /**
     * Because this is lateinit, the view holder's onClick throws if it runs before
     * setItemClickListener has been called.
     */
    private lateinit var mItemClickListener: NewsFilterItemClickListener
    /**
     * Holds entries switched on by tapping, in tap order. Entries already selected in the data are
     * not in this list until they are tapped off and on again.
     */
    var checkedItems: ArrayList<GeoMapIFilterSelectedDataModel> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomGeoMapIFilterViewHolder {
        // Reuses the news filter row layout, and only its CheckedTextView is used here.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.news_filter_item, parent, false)
        return CustomGeoMapIFilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return geoMapIFilterObject.size
    }

    override fun onBindViewHolder(holder: CustomGeoMapIFilterViewHolder, position: Int) {
        val item = geoMapIFilterObject[position]
        val filterItemCheckView: CheckedTextView = holder.view.findViewById(R.id.news_filter_item_textView)
        // If the title is null, toString gives the text "null".
        filterItemCheckView.text = item?.title.toString()
        filterItemCheckView.isChecked = item?.isSelected ?: false

        if (
            item?.isSelected!!
        ){

            // The check mark is wrapped and then tinted with GlobalApplication.geomapOneTintColor.
            // That value must be a string Color.parseColor accepts, such as "#RRGGBB", or
            // parseColor throws IllegalArgumentException.
            var drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
            drawable = DrawableCompat.wrap(drawable!!);
            DrawableCompat.setTint(drawable, Color.parseColor(GlobalApplication.geomapOneTintColor))

            filterItemCheckView.setCheckMarkDrawable(drawable)
            filterItemCheckView.isChecked = true;
        }else {
            // Unselected rows get a transparent check mark. This is set on every bind because a
            // recycled row would otherwise keep the previous row's drawable.
            filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
            filterItemCheckView.isChecked = false;
        }

        // A new listener is set on each bind and holds this position's item, so a recycled row
        // acts on the entry it shows now.
        filterItemCheckView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Timber.logMessage("TimberOut", "beforecheckedItems $checkedItems" + ".size" + checkedItems.size)

                // The direction of the toggle comes from the view's current checked state, not
                // from item.isSelected. The bind above keeps the two equal.
                if (!filterItemCheckView.isChecked){
                    var drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
                    drawable = DrawableCompat.wrap(drawable!!);
                    DrawableCompat.setTint(drawable, Color.parseColor(GlobalApplication.geomapOneTintColor))

                    filterItemCheckView.setCheckMarkDrawable(drawable)
                    filterItemCheckView.isChecked = true;
                    item.isSelected = true
                    checkedItems.add(item)
                }else{
                    filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                    filterItemCheckView.isChecked = false;
                    item.isSelected = false
                    // remove drops the first equal entry. Removing an entry that was never added
                    // leaves the list unchanged.
                    checkedItems.remove(item)

                }
                Timber.logMessage("TimberOut", "clikjkkik  onClick $position")
                Timber.logMessage("TimberOut", "aftercheckedItems $checkedItems" + ".size" + checkedItems.size)
                // The listener receives the entry after isSelected and checkedItems have been
                // updated.
                listener.invoke(item)
            }
        })

    }

    fun setItemClickListener(iItClickListener: NewsFilterItemClickListener) {
        this.mItemClickListener = iItClickListener
    }
    /**
     * When the holder is created, it sets its own click listener on the row's CheckedTextView.
     */
    inner class CustomGeoMapIFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val itemTextView: CheckedTextView = view.findViewById(R.id.news_filter_item_textView)

        init {
            itemTextView.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            // layoutPosition is the row's position in the latest layout, and the clicked view is
            // asserted non-null.
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }

}
