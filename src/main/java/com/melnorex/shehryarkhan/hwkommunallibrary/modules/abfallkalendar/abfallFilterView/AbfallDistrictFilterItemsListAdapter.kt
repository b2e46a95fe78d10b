/*
 * Shows district filter entries as checkable rows and keeps three things in step: each entry's
 * isSelected flag, the check mark on its row and the checkedItems list. onBindViewHolder draws a
 * row from its entry and installs a click handler that flips that entry. selectItem flips an entry
 * by position and redraws its row through notifyItemChanged. Both paths end by passing the changed
 * entry to listener. The entries are the caller's own objects, so changes to their isSelected show
 * to anyone holding them.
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
 * listener receives the entry after every toggle, whether it came from a tap or from selectItem;
 * activity is used to inflate rows and to load the check mark drawable.
 */
class AbfallDistrictFilterItemsListAdapter(
    private var activity : Activity,
    private val abfallFilterObject: List<AbfallDistrictFilterSelectedDataModel?>,
    private var dashboardItem: DashboardEntity? = null,
    val listener: (AbfallDistrictFilterSelectedDataModel) -> Unit,
) :
    RecyclerView.Adapter<AbfallDistrictFilterItemsListAdapter.CustomAbfallDistrictFilterViewHolder>() {
    /**
     * Reading this lateinit property before setItemClickListener has run throws, so it must be set
     * before the holder's own onClick can run.
     */
    private lateinit var mItemClickListener: AbfallFilterItemClickListener

    /**
     * Entries toggled on through a tap or selectItem, in the order they were toggled on; toggling
     * off removes the first equal entry. This class does not add entries that were already
     * selected in the list passed in.
     */
    var checkedItems = ArrayList<AbfallDistrictFilterSelectedDataModel?>()
    inner class CustomAbfallDistrictFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val itemTextView: CheckedTextView = view.findViewById(R.id.abfall_filter_item_textView)

        init {
            // onBindViewHolder later sets another listener on this same view, and a view keeps
            // only one, so this one is replaced once the row is bound.
            itemTextView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            mItemClickListener.onItemClick(v!!, layoutPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomAbfallDistrictFilterViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.abfall_filter_item,parent,false)
        return CustomAbfallDistrictFilterViewHolder(view)
    }

    override fun getItemCount(): Int = abfallFilterObject.size

    override fun onBindViewHolder(holder: CustomAbfallDistrictFilterViewHolder, position: Int) {
        // Entries must be non-null; a null entry throws on the !! assertion.
        val item = abfallFilterObject[position]!!
        val checkView =
            holder.view.findViewById<View>(R.id.abfall_filter_item_textView) as CheckedTextView
        checkView.text = item.title.toString()
        if(item.isSelected){
            checkView.isChecked = true
        }else{
            checkView.isChecked = false
        }


        // A selected entry gets the check mark tinted with GlobalApplication.abfallTintColor,
        // which must be a string Color.parseColor accepts, such as #RRGGBB, or it throws. An
        // unselected entry gets a transparent mark, so a recycled row does not keep an earlier
        // row's mark.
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
        // A new listener is set on each bind and captures item, so a tap acts on the entry bound
        // last to this row; position is used only for logging.
        checkView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Timber.logMessage("TimberOut","beforecheckedItems "+checkedItems+".size"+checkedItems.size)
                // The checked state mirrors item.isSelected after binding and decides the
                // direction. For example, an entry at false becomes true on a tap and is added to
                // checkedItems; a second tap sets it back to false and removes it.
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
                // Runs after the flag, the mark and checkedItems are updated, so listener sees the
                // new isSelected.
                listener.invoke(item)
            }
        })

    }


    fun setItemClickListener(ic: AbfallFilterItemClickListener) {
        this.mItemClickListener = ic
    }

    // Toggles the entry at position, as a tap on its row does.
    fun selectItem(position: Int) {
        // Unlike a tap, this flips the model first and leaves the redraw to onBindViewHolder
        // through notifyItemChanged. position must be inside the list and point at a non-null
        // entry.
        val item = abfallFilterObject[position]!!
        item.isSelected = !item.isSelected
        if (item.isSelected) checkedItems.add(item) else checkedItems.remove(item)
        notifyItemChanged(position)
        listener.invoke(item)
    }

}
