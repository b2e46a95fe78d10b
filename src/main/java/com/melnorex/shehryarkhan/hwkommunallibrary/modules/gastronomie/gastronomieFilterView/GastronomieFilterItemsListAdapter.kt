/*
 * Renders gastronomy filter options as CheckedTextView rows that the user can toggle. Each bind
 * sets the row text and the check mark from the model's isSelected, tinting the mark with
 * GlobalApplication.gastronomieTintColor. A click flips the view, the model's isSelected and its
 * membership in checkedItems, then hands the model to the listener lambda. The view holder also
 * forwards clicks with their layoutPosition to mItemClickListener, which must be set first through
 * setItemClickListener.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView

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
 * listener receives the toggled model after each click; gastronomieFilterObject is the backing
 * list, read by position.
 */
class GastronomieFilterItemsListAdapter(private var activity: Activity, private val gastronomieFilterObject: List<GastronomieFilterSelectedDataModel?>, private var dashboardItem: DashboardEntity? = null, val listener: (GastronomieFilterSelectedDataModel) -> Unit) : RecyclerView.Adapter<GastronomieFilterItemsListAdapter.CustomGastronomieFilterViewHolder>() {

    /**
     * Because this is lateinit, reading it before setItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: NewsFilterItemClickListener
    /**
     * Holds models switched on by a click here. A row already selected at bind time is never
     * added, and clicking it off calls remove on an item that is not in the list.
     */
    var checkedItems = ArrayList<GastronomieFilterSelectedDataModel?>()

fun setItemClickListener(ic: NewsFilterItemClickListener){
    mItemClickListener = ic
}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomGastronomieFilterViewHolder {
        return CustomGastronomieFilterViewHolder(LayoutInflater.from(activity).inflate(R.layout.news_filter_item, parent, false))
    }

    override fun getItemCount() = gastronomieFilterObject.size

    override fun onBindViewHolder(holder: CustomGastronomieFilterViewHolder, position: Int) {

        val gastronomieInnerItem = gastronomieFilterObject[position]

        val filterItemCheckView = holder.view.findViewById<CheckedTextView>(R.id.news_filter_item_textView)

        filterItemCheckView.text = gastronomieInnerItem?.title.toString()
        filterItemCheckView.isChecked = gastronomieInnerItem?.isSelected ?: false

        // Entries must be non-null, because !! throws NullPointerException for a null model.
        if (gastronomieInnerItem?.isSelected!!) {

            val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
            checkNotNull(drawable)
            val wrapDrawable = DrawableCompat.wrap(drawable)
            // parseColor throws IllegalArgumentException unless the tint string is a valid color
            // such as "#FF0000".
            DrawableCompat.setTint(wrapDrawable, Color.parseColor(GlobalApplication.gastronomieTintColor))

            filterItemCheckView.setCheckMarkDrawable(wrapDrawable)
            filterItemCheckView.isChecked = true
        } else {
            // Unselected rows get a transparent check mark, so no tick shows.
            filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
            filterItemCheckView.isChecked = false
        }

        // The lambda captures this bind's model and position, and it decides from the view's
        // isChecked, which the bind above set from the model.
        filterItemCheckView.setOnClickListener { view ->


            Timber.logMessage("TimberOut", "beforecheckedItems " + checkedItems + ".size" + checkedItems.size)

            // Unchecked to checked shows the tinted tick, selects the model and adds it to
            // checkedItems; checked to unchecked reverses each of these steps.
            if (!filterItemCheckView.isChecked) {

                val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
                checkNotNull(drawable)
                val wrapDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrapDrawable, Color.parseColor(GlobalApplication.gastronomieTintColor))

                filterItemCheckView.setCheckMarkDrawable(wrapDrawable)
                filterItemCheckView.isChecked = true
                gastronomieInnerItem.isSelected = true
                checkedItems.add(gastronomieInnerItem)
            } else {
                filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                filterItemCheckView.isChecked = false
                gastronomieInnerItem.isSelected = false
                checkedItems.remove(gastronomieInnerItem)
            }
            Timber.logMessage("TimberOut", "clikjkkik  onClick " + position)
            Timber.logMessage("TimberOut", "aftercheckedItems " + checkedItems + ".size" + checkedItems.size)
            // The listener sees the model after isSelected has been updated.
            listener(gastronomieInnerItem)
        }
    }

    /**
     * Declared inner so onClick can reach the adapter's mItemClickListener.
     */
    inner class CustomGastronomieFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val itemTextView = view.findViewById(R.id.news_filter_item_textView) as CheckedTextView
        init {
            itemTextView.setOnClickListener(this)

        }
        override fun onClick(v: View?) {
            // Forwards the clicked view and its current layout position.
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }
}
