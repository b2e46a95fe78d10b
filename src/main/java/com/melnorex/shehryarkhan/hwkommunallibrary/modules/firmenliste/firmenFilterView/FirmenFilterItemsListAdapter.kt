/*
 * Shows the company filter options as checkable text rows and tracks which ones the user selects.
 * onBindViewHolder draws each row from its item's isSelected flag: a selected row gets a tinted
 * check mark, any other row a transparent one. A click flips three things together: the view's
 * checked state, the model's isSelected flag and the item's place in checkedItems. It then passes
 * the item to the listener lambda. The models are changed in place, so a selection persists when
 * rows are rebound or recycled.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView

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

class FirmenFilterItemsListAdapter(

    private val activity: Activity,
    private val firmenFilterObject: List<FirmenFilterSelectedDataModel?>,
    private val dashboardItem: DashboardEntity? = null,
    val listener: (FirmenFilterSelectedDataModel) -> Unit
) : RecyclerView.Adapter<FirmenFilterItemsListAdapter.CustomFirmenFilterViewHolder>() {

    /**
     * setItemClickListener must run before any click reaches the holder's onClick, because reading
     * this lateinit field before it is set throws.
     */
    private lateinit var mItemClickListener: NewsFilterItemClickListener

    /**
     * Starts empty and changes only through row clicks, so items that were already selected when
     * the adapter was built are never in it.
     */
    var checkedItems = ArrayList<FirmenFilterSelectedDataModel?>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomFirmenFilterViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.news_filter_item, parent, false)

        return CustomFirmenFilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return firmenFilterObject.size
    }

    override fun onBindViewHolder(holder: CustomFirmenFilterViewHolder, position: Int) {

        // The !! means a null entry in the list throws NullPointerException when its row is bound.
        val firmenInnerItem: FirmenFilterSelectedDataModel = firmenFilterObject[position]!!

        val filterItemCheckView = holder.view.findViewById<CheckedTextView>(R.id.news_filter_item_textView)
        filterItemCheckView.text = firmenInnerItem.title.toString()
        // Both branches below reset the drawable and the checked state, because a recycled view
        // still shows the previous row's check mark.
        filterItemCheckView.isChecked = firmenInnerItem.isSelected

        if (firmenInnerItem.isSelected) {
            val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
            val wrapped = DrawableCompat.wrap(drawable!!)
            // Color.parseColor throws IllegalArgumentException if firmenTintColor is not a valid
            // color string such as "#3366CC".
            DrawableCompat.setTint(wrapped, Color.parseColor(GlobalApplication.firmenTintColor))
            filterItemCheckView.setCheckMarkDrawable(wrapped)
            filterItemCheckView.isChecked = true
        } else {
            filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
            filterItemCheckView.isChecked = false
        }
        // Toggles the selection and keeps checkedItems in sync with it
        filterItemCheckView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Timber.logMessage("TimberOut", "beforecheckedItems ${checkedItems}.size${checkedItems.size}")

                // The view's checked state picks the direction. Binding and this handler keep it
                // equal to the model's isSelected flag.
                if (!filterItemCheckView.isChecked) {
                    val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
                    val wrapped = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(wrapped, Color.parseColor(GlobalApplication.firmenTintColor))
                    filterItemCheckView.setCheckMarkDrawable(wrapped)
                    filterItemCheckView.isChecked = true
                    firmenInnerItem.isSelected = true
                    checkedItems.add(firmenInnerItem)
                }
                else {
                    filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                    filterItemCheckView.isChecked = false
                    firmenInnerItem.isSelected = false
                    // remove drops the first equal entry, or leaves the list unchanged if the item
                    // was never added.
                    checkedItems.remove(firmenInnerItem)
                }
                Timber.logMessage("TimberOut", "clikjkkik  onClick $position")
                Timber.logMessage("TimberOut", "aftercheckedItems ${checkedItems}.size${checkedItems.size}")
                // The listener runs after the item's flag and checkedItems are already updated, so
                // it sees the new state.
                listener.invoke(firmenInnerItem)
            }
        })
    }

    fun setItemClickListener(ic: NewsFilterItemClickListener) {
        this.mItemClickListener = ic
    }

    inner class CustomFirmenFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        private val itemTextView: CheckedTextView = view.findViewById(R.id.news_filter_item_textView)

        init {
            itemTextView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }
}
