/*
 * Binds each DashboardEntity of a fixed list to one card, sizing it from the screenWidth given at
 * construction. onBindViewHolder reads every colour, image and logo field of the item on each
 * bind. drawableId turns drawable names into resource ids for both images.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.DashboardItemLayoutBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity

/**
 * Tiles of the app dashboard in a two-column grid: a square card per DashboardEntity with its
 * image, colours, logo and title; a fullWidth tile spans both columns. Taps are handled by the
 * DashboardRecyclerItemClickListener of the RecyclerView.
 */
class DashboardItemsAdapter(
    private val activity: Activity,
    private val dashboardItems: List<DashboardEntity>,
    private val screenWidth: Int
) : RecyclerView.Adapter<DashboardItemsAdapter.TileHolder>() {

    override fun getItemCount(): Int = dashboardItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(DashboardItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val item = dashboardItems[position]
        with(holder.binding) {
            (root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = item.fullWidth
            // Worked example: with screenWidth 1080, a full-width tile is 360 pixels high and a
            // one-column tile 540.
            dashboardItemRelativeLayout.layoutParams.height = if (item.fullWidth) screenWidth / 3 else screenWidth / 2
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every colour field of the entity must hold a valid colour such as #RRGGBB.
            dashboardItemCardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
            dashboardItemOneCell1ImageView.setImageResource(drawableId(item.imagename))
            dashboardItemOneCell1Gradient.setBackgroundColor(Color.parseColor(item.gradientColor))
            dashboardItemOneCell1TextView.text = item.title
            dashboardItemOneCell1TextView.setTextColor(Color.parseColor(item.titleColor))
            // The logo is hidden for an empty name but still set below, where drawableId gives the
            // placeholder.
            dashboardItemLogoImageView.visibility = if (item.logoImageName.isEmpty()) View.GONE else View.VISIBLE
            dashboardItemLogoImageView.setImageResource(drawableId(item.logoImageName))
            dashboardItemLogoImageView.setColorFilter(Color.parseColor(item.logoTintColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * An empty or unknown drawable name gives R.drawable.dummy_empty.
     */
    private fun drawableId(name: String): Int {
        // getIdentifier returns 0 when no drawable has that name; an empty name is not looked up
        // at all.
        val id = if (name.isEmpty()) 0 else activity.resources.getIdentifier(name, "drawable", activity.packageName)
        return if (id != 0) id else R.drawable.dummy_empty
    }

    class TileHolder(val binding: DashboardItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
