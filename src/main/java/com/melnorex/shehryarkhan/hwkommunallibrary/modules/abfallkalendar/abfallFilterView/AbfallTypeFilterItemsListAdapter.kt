/*
 * Shows waste type filter entries as checkable rows, keeping each entry's isSelected flag, its
 * row's check mark and the checkedItems list in step. Binding a row draws it from its entry and
 * installs a click handler that toggles that entry. selectItem toggles an entry by position
 * instead and lets notifyItemChanged redraw the row. Either way, the changed entry is then handed
 * to listener. The list holds the caller's own objects, so their isSelected changes are visible
 * outside this adapter.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.abfallInterface.AbfallFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity

/**
 * listener is called with the entry after each toggle, from a tap or from selectItem; activity
 * serves to inflate rows and load the check mark drawable.
 */
class AbfallTypeFilterItemsListAdapter(
    private var activity : Activity,
    private val abfallFilterObject: List<AbfallTypeFilterSelectedDataModel?>,
    private var dashboardItem: DashboardEntity? = null,
    val listener: (AbfallTypeFilterSelectedDataModel) -> Unit,
) :
    RecyclerView.Adapter<AbfallTypeFilterItemsListAdapter.CustomAbfallTypeFilterViewHolder>() {
    /**
     * An unset lateinit property throws when read, so setItemClickListener must run before the
     * holder's own onClick can fire.
     */
    private lateinit var mItemClickListener: AbfallFilterItemClickListener

    /**
     * Holds entries toggled on by a tap or selectItem, in toggle order; toggling off removes the
     * first equal entry. Entries already selected in the list passed in are not added by this
     * class.
     */
    var checkedItems = ArrayList<AbfallTypeFilterSelectedDataModel?>()

    inner class CustomAbfallTypeFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val itemTextView: CheckedTextView = view.findViewById(R.id.abfall_filter_item_textView)

        init {
            // Binding sets a different listener on this same view, which replaces this one,
            // because a view holds a single click listener.
            itemTextView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomAbfallTypeFilterViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.abfall_filter_item,parent,false)
        return CustomAbfallTypeFilterViewHolder(view)
    }

    override fun getItemCount(): Int = abfallFilterObject.size

    override fun onBindViewHolder(holder: CustomAbfallTypeFilterViewHolder, position: Int) {
        // A null entry makes the !! assertion throw, so the list must hold no nulls.
        val item = abfallFilterObject[position]!!
        val checkView =
            holder.view.findViewById<View>(R.id.abfall_filter_item_textView) as CheckedTextView
        checkView.text = item.title.toString()
        if(item.isSelected){
            checkView.isChecked = true
        }else{
            checkView.isChecked = false
        }


        // Selected entries show the check mark tinted with GlobalApplication.abfallTintColor,
        // which Color.parseColor must accept, for example #RRGGBB, or it throws. Unselected
        // entries show a transparent mark, so a recycled row drops any earlier mark.
        if(item.isSelected) {
            var drawable =
                AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
            drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(drawable, Color.parseColor(GlobalApplication.abfallTintColor))
            checkView.setCheckMarkDrawable(drawable)
            checkView.isChecked = true
        }else{
            checkView.setCheckMarkDrawable(android.R.color.transparent)
            checkView.isChecked = false
        }
        // Set anew on every bind and capturing item, so a tap changes the entry most recently
        // bound to this row; position only goes to the log.
        checkView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Timber.logMessage("TimberOut","beforecheckedItems "+checkedItems+".size"+checkedItems.size)
                // After binding, the checked state equals item.isSelected and picks the direction.
                // An entry at false becomes true on a tap and is appended to checkedItems; tapping
                // again resets it to false and removes it.
                if (!checkView.isChecked) {
                    var drawable =
                        AppCompatResources.getDrawable(activity, R.drawable.ic_check_mark)
                    drawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(
                        drawable,
                        Color.parseColor(GlobalApplication.abfallTintColor)
                    )
                    checkView.setCheckMarkDrawable(drawable)
                    checkView.isChecked = true
                    item.isSelected = true
                    checkedItems.add(item)
                } else {
                    checkView.setCheckMarkDrawable(android.R.color.transparent)
                    checkView.isChecked = false
                    item.isSelected = false
                    checkedItems.remove(item)
                }
                Timber.logMessage("TimberOut","clikjkkik  onClick "+position)
                Timber.logMessage("TimberOut","aftercheckedItems "+checkedItems+".size"+checkedItems.size)
                // Called only after the flag, mark and checkedItems have changed, so listener
                // reads the updated isSelected.
                listener.invoke(item)
            }
        })

    }


    fun setItemClickListener(ic: AbfallFilterItemClickListener) {
        this.mItemClickListener = ic
    }

    // Toggles the entry at position, as a tap on its row does.
    fun selectItem(position: Int) {
        // Flips the model first and relies on notifyItemChanged to rebind and redraw the row;
        // position must lie inside the list and reference a non-null entry.
        val item = abfallFilterObject[position]!!
        item.isSelected = !item.isSelected
        if (item.isSelected) checkedItems.add(item) else checkedItems.remove(item)
        notifyItemChanged(position)
        listener.invoke(item)
    }

}
