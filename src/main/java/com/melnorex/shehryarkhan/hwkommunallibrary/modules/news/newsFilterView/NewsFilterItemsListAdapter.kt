/*
 * RecyclerView adapter that lists news filter options as check rows the user can toggle. Each bind
 * draws the check mark from the item's isSelected flag. A tap flips both the view and that flag,
 * keeps checkedItems in step, and then passes the item to listener. setItemClickListener must be
 * called before a holder's own click handler can run, because that listener is lateinit.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView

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

class NewsFilterItemsListAdapter(
    private var activity: Activity,
    private val newsFilterObject: List<NewsFilterSelectedDataModel?>,
    private var dashboardItem: DashboardEntity? = null,
    val listener: (NewsFilterSelectedDataModel) -> Unit
) : RecyclerView.Adapter<NewsFilterItemsListAdapter.CustomNewsFilterViewHolder>() {

    /**
     * This is lateinit, so reading it in the holder's onClick before setItemClickListener has been
     * called throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: NewsFilterItemClickListener

    /**
     * Starts empty and only gains items that are checked by a tap here, so items that arrive
     * already selected are not in it. Removing an item that is absent leaves the list unchanged.
     */
    var checkedItems: ArrayList<NewsFilterSelectedDataModel?> = ArrayList()

    /** View holder that describes an item view and metadata
     * about its place within the RecyclerView */
    inner class CustomNewsFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        private val itemTextView: CheckedTextView = view.findViewById(R.id.news_filter_item_textView)
        init {
            itemTextView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            mItemClickListener.onItemClick(v, layoutPosition)
        }
    }

    /** onCreateViewHolder returns a new ViewHolder object that holds the View for each item in the RV */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomNewsFilterViewHolder {

        val view = LayoutInflater.from(this.activity)
            .inflate(R.layout.news_filter_item, parent, false)
        return CustomNewsFilterViewHolder(
            view
        )
    }

    /** Returns the size of items in data collection */
    override fun getItemCount() = newsFilterObject.size

    /** Associates data with a ViewHolder corresponding to particular position in RecyclerView */
    override fun onBindViewHolder(holder: CustomNewsFilterViewHolder, position: Int) {
        // The !! means a null entry at a bound position throws NullPointerException.
        val newsInnerItem = newsFilterObject[position]!!
        with(holder) {
            val filterItemCheckView = view.findViewById<CheckedTextView>(R.id.news_filter_item_textView)
            filterItemCheckView.text = newsInnerItem.title.toString()
            filterItemCheckView.isChecked = newsInnerItem.isSelected
            // Selected rows get ic_check_mark tinted with GlobalApplication.newsTintColor, and
            // Color.parseColor throws IllegalArgumentException if that string is not a valid
            // color. Unselected rows get a transparent check mark, so a recycled view drops its
            // old tick.
            if (newsInnerItem.isSelected) {
                val wrappedDrawable: Drawable = DrawableCompat.wrap(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_check_mark
                    )!!
                )
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor(GlobalApplication.newsTintColor)
                )
                filterItemCheckView.setCheckMarkDrawable(wrappedDrawable)
                filterItemCheckView.isChecked = true
            } else {
                filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                filterItemCheckView.isChecked = false
            }
            // This replaces the listener the holder set in init on the same view, so taps on a
            // bound row run this handler.
            filterItemCheckView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Timber.logMessage("TimberOut", "beforecheckedItems ${checkedItems}.size${checkedItems.size}")
                    // The view's checked state decides which way the row toggles. It matches the
                    // model because binding and every tap set both together.
                    if (filterItemCheckView.isChecked.not()) {
                        val wrappedDrawable: Drawable = DrawableCompat.wrap(
                            AppCompatResources.getDrawable(
                                activity,
                                R.drawable.ic_check_mark
                            )!!
                        )
                        DrawableCompat.setTint(
                            wrappedDrawable,
                            Color.parseColor(GlobalApplication.newsTintColor)
                        )
                        filterItemCheckView.setCheckMarkDrawable(wrappedDrawable)
                        filterItemCheckView.isChecked = true
                        newsInnerItem.isSelected = true
                        // Adds the same object that stays in newsFilterObject, so checkedItems
                        // shares it and sees later isSelected changes.
                        checkedItems.add(newsInnerItem)
                    } else {
                        filterItemCheckView.setCheckMarkDrawable(android.R.color.transparent)
                        filterItemCheckView.isChecked = false
                        newsInnerItem.isSelected = false
                        checkedItems.remove(newsInnerItem)
                    }
                    // position is the value captured at bind time, so it can be stale if rows move
                    // without being rebound.
                    Timber.logMessage("TimberOut", "clikjkkik  onClick $position")
                    Timber.logMessage("TimberOut", "aftercheckedItems ${checkedItems}.size${checkedItems.size}")
                    // Runs after the view, the flag and checkedItems have been updated, so the
                    // callback sees the new state.
                    listener(newsInnerItem)
                }
            })
        }
    }

    fun setItemClickListener(ic: NewsFilterItemClickListener) {
        this.mItemClickListener = ic
    }
}
