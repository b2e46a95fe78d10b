/*
 * Binds calendar filter entries to CheckedTextView rows and lets the user toggle each one. A tap
 * flips the row's check state and check-mark drawable, and writes the result into the entry's
 * isSelected. It then adds or removes the entry in checkedItems and passes the entry to the
 * listener lambda. Because each bind rebuilds a row from isSelected, toggles survive recycling.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView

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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarInterface.CalendarFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity

class CalendarFilterItemsListAdapter(
    private var activity: Activity,
    private val calendarFilterObject: List<CalendarFilterSelectedDataModel?>,
    private var dashboardItem: DashboardEntity? = null,
    val listener: (item: CalendarFilterSelectedDataModel) -> Unit
) : RecyclerView.Adapter<CalendarFilterItemsListAdapter.CustomCalendarFilterViewHolder>() {

    private lateinit var mItemClickListener: CalendarFilterItemClickListener

    /**
     * Starts empty and changes only on taps, so entries already selected when the adapter is built
     * are not in it.
     */
    var checkedItems: ArrayList<CalendarFilterSelectedDataModel?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCalendarFilterViewHolder {
        val mItemView =
            LayoutInflater.from(activity).inflate(R.layout.calendar_filter_item, parent, false)
        return CustomCalendarFilterViewHolder(mItemView)
    }

    inner class CustomCalendarFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val itemTextView: CheckedTextView = view.findViewById<View>(R.id.calendar_filter_item_textView) as CheckedTextView

        /**
         * onBindViewHolder later sets its own listener on this same view, which replaces this one.
         * After binding, taps reach the listener lambda, not mItemClickListener.
         */
        init {
            itemTextView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }

    override fun getItemCount(): Int {
        return calendarFilterObject.size
    }

    override fun onBindViewHolder(holder: CustomCalendarFilterViewHolder, position: Int) {
        val calendarInnerItem = calendarFilterObject[position]
        val filterItemCheckView: CheckedTextView =
            holder.view.findViewById<CheckedTextView>(R.id.calendar_filter_item_textView)
        filterItemCheckView.text = calendarInnerItem?.title.toString()
        filterItemCheckView.isChecked = calendarInnerItem?.isSelected ?: false

        // This throws if the entry or its isSelected is null, so every entry must be non-null with
        // isSelected set.
        if (calendarInnerItem?.isSelected!!) {
            val checkMarkDrawableRes = R.drawable.ic_check_mark
            // Wrapping lets setTint work across API levels. Color.parseColor throws if
            // calendarTintColor is not a valid color string such as "#RRGGBB".
            var drawable = AppCompatResources.getDrawable(activity, checkMarkDrawableRes)!!
            drawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(drawable, Color.parseColor(GlobalApplication.calendarTintColor))
            filterItemCheckView.setCheckMarkDrawable(drawable)
            filterItemCheckView.isChecked = true
        } else {
            filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
            filterItemCheckView.isChecked = false
        }

        filterItemCheckView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                logMessage("TimberOut", "beforecheckedItems $checkedItems.size${checkedItems.size}")
                // The branch follows the view's check state, not isSelected; the bind code and the
                // writes in both branches keep the two equal.
                if (!filterItemCheckView.isChecked) {
                    val checkMarkDrawableRes = R.drawable.ic_check_mark
                    var drawable = AppCompatResources.getDrawable(activity, checkMarkDrawableRes)!!
                    drawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(
                        drawable,
                        Color.parseColor(GlobalApplication.calendarTintColor)
                    )
                    filterItemCheckView.setCheckMarkDrawable(drawable)
                    filterItemCheckView.isChecked = true
                    calendarInnerItem.isSelected = true
                    checkedItems.add(calendarInnerItem)
                } else {
                    filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                    filterItemCheckView.isChecked = false
                    calendarInnerItem.isSelected = false
                    // remove drops the first element equal to the entry and does nothing if none
                    // is present.
                    checkedItems.remove(calendarInnerItem)
                }

                logMessage("TimberOut", "clikjkkik  onClick " + position)
                logMessage("TimberOut", "aftercheckedItems $checkedItems.size${checkedItems.size}")

                // The listener runs after the state change, so it sees the updated isSelected.
                listener(calendarInnerItem)
            }
        })
    }

    /**
     * This must be called before the view holder's own onClick can run, since mItemClickListener
     * is lateinit.
     */
    fun setItemClickListener(ic: CalendarFilterItemClickListener) {
        mItemClickListener = ic
    }
}
