/*
 * Shows filter options as a list of checkable text rows, each with the option's title and, when
 * selected, a check mark tinted in the club tint color. Tapping a row flips that option's
 * isSelected flag in place, adds the option to or removes it from checkedItems, and then passes it
 * to the listener lambda. Each bind reads the flag from the model, so a recycled row always shows
 * the state of the option it now holds.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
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
 * The listener runs once per tap, after the option's flag and checkedItems have already been
 * updated, and receives the option that was toggled.
 */
class VereinsFilterItemsListAdapter(private var activity : Activity, private val vereinsFilterObject: List<VereinsFilterSelectedDataModel?>, private var dashboardItem: DashboardEntity? = null,
                                    val listener: (VereinsFilterSelectedDataModel) -> Unit) :
    RecyclerView.Adapter<VereinsFilterItemsListAdapter.CustomVereinsFilterViewHolder>() {

    /**
     * Set through setItemClickListener; because it is lateinit, it must be assigned before the
     * holder's onClick runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: NewsFilterItemClickListener

    /**
     * Holds only the options toggled on through taps in this adapter, starting empty; options that
     * were already selected when the list was passed in are not added here.
     */
    var checkedItems: ArrayList<VereinsFilterSelectedDataModel?> =
        ArrayList<VereinsFilterSelectedDataModel?>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVereinsFilterViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.news_filter_item, parent, false)
        return CustomVereinsFilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vereinsFilterObject.size
    }

    override fun onBindViewHolder(holder: CustomVereinsFilterViewHolder, position: Int) {

        val vereinsInnerItem = vereinsFilterObject[position]

        // The view is looked up again on every bind rather than being kept in the holder.
        val filterItemCheckView = holder.view.findViewById<View>(R.id.news_filter_item_textView) as CheckedTextView
        filterItemCheckView.text = vereinsInnerItem?.title.toString()

        filterItemCheckView.isChecked = vereinsInnerItem?.isSelected ?: false
        if (vereinsInnerItem?.isSelected!!) {


            // Color.parseColor throws IllegalArgumentException if
            // GlobalApplication.vereinsTintColor is not a valid color string.
            val drawable: Drawable? = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
            val wrap = DrawableCompat.wrap(drawable!!)

            DrawableCompat.setTint(wrap, Color.parseColor(GlobalApplication.vereinsTintColor))

            filterItemCheckView.setCheckMarkDrawable(wrap)
            filterItemCheckView.isChecked = true

        } else {
            // A transparent resource hides the check mark for unselected rows.
            filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
            filterItemCheckView.isChecked = false
        }

        // A view holds a single click listener, so this one replaces the listener the holder set
        // in its init block, and taps on the row run this code.
        filterItemCheckView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Timber.logMessage( "TimberOut" ,"beforecheckedItems $checkedItems"+".size" +checkedItems.size)
                // The view's check state, synced with the model at bind, decides the branch:
                // tapping an unchecked row shows the tinted mark, sets isSelected to true and
                // appends the option; tapping it again reverses all three steps.
                if (!filterItemCheckView.isChecked) {


                    val drawable: Drawable? = AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
                    val wrap = DrawableCompat.wrap(drawable!!)

                    DrawableCompat.setTint(wrap, Color.parseColor(GlobalApplication.vereinsTintColor))

                    filterItemCheckView.setCheckMarkDrawable(wrap)
                    filterItemCheckView.isChecked = true

                    vereinsInnerItem.isSelected = true
                    checkedItems.add(vereinsInnerItem)


                } else {
                    filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                    filterItemCheckView.isChecked = false
                    vereinsInnerItem.isSelected = false
                    // remove takes out the first element equal to the option, so one tap-on
                    // followed by one tap-off leaves checkedItems as it was.
                    checkedItems.remove(vereinsInnerItem)

                }
                Timber.logMessage("TimberOut" ,"clikjkkik  onClick $position")

                Timber.logMessage( "TimberOut" ,"aftercheckedItems $checkedItems"+".size" +checkedItems.size)


                listener(vereinsInnerItem)

            }
        })
    }






    inner class CustomVereinsFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view),

        View.OnClickListener {
        private val itemTextView = view.findViewById<View>(R.id.news_filter_item_textView) as CheckedTextView

        override fun onClick(v: View?) {

            // Passes the position in the current layout together with the clicked view.
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }

        init {

            itemTextView.setOnClickListener(this)

        }


    }


    fun setItemClickListener(ic: NewsFilterItemClickListener) {
        this.mItemClickListener = ic
    }

}
