package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView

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

/**
 * just a adapter of Recycler that shows the filter items as checkable rows
 * and keeps track of the checked ones
 */
class GeoMapIIFilterItemsListAdapter(
        private val activity: Activity,
        private val geoMapIIFilterObject: List<GeoMapIIFilterSelectedDataModel>, private val dashboardItem: DashboardEntity? = null, val listener: (GeoMapIIFilterSelectedDataModel) -> Unit) :
    RecyclerView.Adapter<GeoMapIIFilterItemsListAdapter.CustomGeoMapIIFilterViewHolder>() {

    /**
     * Must be set through setItemClickListener before a row's holder handles a click, or this
     * lateinit throws.
     */
    private lateinit var mItemClickListener: NewsFilterItemClickListener
    /**
     * Filled only by row clicks in this adapter. Items that arrive with isSelected true are not
     * added, so this list can lag the models.
     */
    var checkedItems = ArrayList<GeoMapIIFilterSelectedDataModel>()

    /**
     * just for inflating the layout via the root Viewgroup
     * part of recycle view which inflate the layout xml
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomGeoMapIIFilterViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.news_filter_item, parent, false)
        return CustomGeoMapIIFilterViewHolder(view)
    }

    /**
     * just a custom view holder to store references of individual items in the layout which is needed to be repeated
     */
    inner class CustomGeoMapIIFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val itemTextView: CheckedTextView = view.findViewById(R.id.news_filter_item_textView)

        init {
            itemTextView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }

    /**
     * it's the count of the list items
     * the count of the list while displaying
     */
    override fun getItemCount(): Int {
        return geoMapIIFilterObject.size
    }

    /**
     * from onCreateViewHolder and get the position of  the individual item and set the data to the individual item
     * attach the data from the list to the individual items of list
     */
    override fun onBindViewHolder(holder: CustomGeoMapIIFilterViewHolder, position: Int) {
        val geoMapIIInnerItem = geoMapIIFilterObject[position]
        val filterItemCheckView: CheckedTextView = holder.view.findViewById(R.id.news_filter_item_textView) as CheckedTextView
        filterItemCheckView.text = geoMapIIInnerItem.title.toString()

        // isSelected must not be null here: the check on the next line asserts it.
        filterItemCheckView.isChecked = geoMapIIInnerItem.isSelected == true
        if (geoMapIIInnerItem.isSelected!!) {
            val drawableBoxChecked = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
            val drawable = DrawableCompat.wrap(drawableBoxChecked!!)
            DrawableCompat.setTint(drawable, Color.parseColor((GlobalApplication.geomapTwoTintColor)))
            filterItemCheckView.setCheckMarkDrawable(drawable)
            filterItemCheckView.isChecked = true
        } else {
            // The transparent resource hides the check mark while the row keeps its layout.
            filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
            filterItemCheckView.isChecked = false
        }

        // This replaces the click listener set in the holder's init. Once a row is bound, its
        // clicks run here, and mItemClickListener is not called for it.
        filterItemCheckView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Timber.logMessage("TimberOut", "beforecheckedItems $checkedItems.size${checkedItems.size}")
                // Toggles from the view's current checked state, which binding set from
                // isSelected.
                if (!filterItemCheckView.isChecked) {
                    val drawableBoxChecked = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
                    val drawable = DrawableCompat.wrap(drawableBoxChecked!!)
                    DrawableCompat.setTint(drawable, Color.parseColor((GlobalApplication.geomapTwoTintColor)))
                    filterItemCheckView.setCheckMarkDrawable(drawable)
                    filterItemCheckView.isChecked = true
                    // Model flag and checkedItems are changed together, so a rebind shows the same
                    // state as the click left.
                    geoMapIIInnerItem.isSelected = true
                    checkedItems.add(geoMapIIInnerItem)
                } else {
                    filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                    filterItemCheckView.isChecked = false
                    geoMapIIInnerItem.isSelected = false
                    checkedItems.remove(geoMapIIInnerItem)
                }
                Timber.logMessage("TimberOut", "clikjkkik  onClick $position")
                Timber.logMessage("TimberOut", "aftercheckedItems $checkedItems.size${checkedItems.size}")
                // Called after the model and checkedItems are updated, so the callback sees the
                // new isSelected value.
                listener(geoMapIIInnerItem)
            }

        })
    }

    fun setItemClickListener(ic: NewsFilterItemClickListener) {
        this.mItemClickListener = ic
    }
}
