/*
 * Shows the blocks of one microsite. Each DashboardCollapseBlockObjectModel picks one of three
 * holder kinds from its block string, and onBindViewHolder fills that holder and sets its span.
 * Content rows rebuild a child list of their ContentLinks on each bind. The child's callbacks
 * either call toggle, which flips isExpanded in blockItems and rebinds that row, or pass a chosen
 * link to the current clickItem. blockItems is mutated in place, so the caller's list sees the
 * expand state too.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.dashboardVersionThree

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.DashboardSubModuleContentHeaderBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.DashboardSubModuleMainItemBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.DashboardSubModuleThemenItemBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardBlockCode
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardContentChildRecyclerViewAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.IDashContentChildCitizenClickListen
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.IDashContentChildToParentListen
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.IDashSubModuleContentItemClickListen
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.ContentLinks
import com.squareup.picasso.Picasso

/**
 * Grid of one microsite: header and footer blocks and content tiles span both columns, module
 * tiles take one column. A content tile expands to its links when tapped; a link tap goes to the
 * click listener set with setClickItem.
 */
class DashboardSubModuleAdapter(
    recyclerView: RecyclerView,
    private val activity: Activity,
    private var clickItem: IDashSubModuleContentItemClickListen,
    private val screenWidth: Int,
    private val blockItems: MutableList<DashboardCollapseBlockObjectModel>,
    private val dashboardItem: DashboardEntity,
    private val dashboardMicrositeItem: MicrositelayoutEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they only need to differ.
     */
    private val TYPE_HEADER = 0
    private val TYPE_CONTENT = 1
    private val TYPE_THEMEN = 2

    /**
     * Content rows bound earlier also use the new listener, since their callback reads clickItem
     * at tap time.
     */
    fun setClickItem(iClickItemListen: IDashSubModuleContentItemClickListen) {
        clickItem = iClickItemListen
    }

    /**
     * All four header and footer codes map to TYPE_HEADER; any block string not listed falls to
     * TYPE_THEMEN. For example "rectangleContentFooter" gives TYPE_HEADER and "rectangleContent"
     * gives TYPE_CONTENT.
     */
    override fun getItemViewType(position: Int): Int = when (blockItems[position].block) {
        DashboardBlockCode.RECTANGLECONTENT.blockCode -> TYPE_CONTENT
        DashboardBlockCode.RECTANGLECONTENTHEADER.blockCode, DashboardBlockCode.RECTANGLECONTENTFOOTER.blockCode,
        DashboardBlockCode.RECTANGLETHEMENHEADER.blockCode, DashboardBlockCode.RECTANGLETHEMENFOOTER.blockCode -> TYPE_HEADER
        else -> TYPE_THEMEN
    }

    override fun getItemCount(): Int = blockItems.size

    /**
     * Every type other than header or content gets a ThemenHolder, mirroring the else branch of
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(DashboardSubModuleContentHeaderBinding.inflate(inflater, parent, false))
            TYPE_CONTENT -> ContentHolder(DashboardSubModuleMainItemBinding.inflate(inflater, parent, false))
            else -> ThemenHolder(DashboardSubModuleThemenItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = blockItems[position]
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = holder !is ThemenHolder
        when (holder) {
            is HeaderHolder -> with(holder.binding) {
                dashboardSubContentHeaderTitleTextView.text = item.titleText
                dashboardSubContentHeaderTitleTextView.visibility = if (item.titleText.isEmpty()) View.GONE else View.VISIBLE
                dashboardSubContentHeaderSeparatorTextView.visibility = if (item.dividerLine) View.VISIBLE else View.GONE
                // Header rows never show their image or child list.
                dashboardSubContentHeaderImageView.visibility = View.GONE
                dashboardSubContentHeaderChildRecyclerView.visibility = View.GONE
                // Without a microsite layout, the title's text colour is left unchanged.
                dashboardMicrositeItem?.let { dashboardSubContentHeaderTitleTextView.setTextColor(Color.parseColor(it.listSectionTextColor)) }
            }
            is ContentHolder -> with(holder.binding) {
                dashboardSubMainTitleTextView.text = item.titleText
                // On a reused holder with no image URL, the pending Picasso load is cancelled
                // before clearing, so an earlier tile's image cannot land on this one.
                if (item.topImageUrl.isNotEmpty()) Picasso.get().load(item.topImageUrl).into(dashboardSubMainCellImageView)
                else { Picasso.get().cancelRequest(dashboardSubMainCellImageView); dashboardSubMainCellImageView.setImageDrawable(null) }
                // The arrow turns 180 degrees while the links are shown.
                dashboardSubMainArrowImageView.rotation = if (item.isExpanded) 180f else 0f
                // The tile's own tint wins; if tintColorContent is empty, the dashboard tile's
                // tintcolor is used. Either must parse as a colour.
                dashboardSubMainArrowCircleView.setColorFilter(Color.parseColor(item.tintColorContent.ifEmpty { dashboardItem.tintcolor }))
                // bindingAdapterPosition is read when the tap happens, so the right row toggles
                // even after rows have moved.
                dashboardSubMainCardView.setOnClickListener { toggle(holder.bindingAdapterPosition) }
                // Only ContentLinks entries of childItems reach the child list; other objects are
                // dropped.
                val links = item.childItems.filterIsInstance<ContentLinks>()
                // A new child adapter is built on every bind, so the open or closed state is kept
                // in the block's isExpanded, not in the child adapter.
                val childAdapter = DashboardContentChildRecyclerViewAdapter(activity, links, item, dashboardItem, item.tintColorContent)
                childAdapter.setContentDataItem(object : IDashContentChildToParentListen {
                    // Any call from the child flips this tile, whatever tableType and flag it
                    // carries.
                    override fun dashContentPassData(tableType: Int, flag: Boolean) = toggle(holder.bindingAdapterPosition)
                })
                childAdapter.setCitizenClickDataItem(object : IDashContentChildCitizenClickListen {
                    // Link taps go unchanged to whichever clickItem is set at that moment.
                    override fun contentCitizenClickPass(item: ContentLinks) = clickItem.contentChildClickPass(item)
                })
                dashboardSubMainChildRecyclerView.layoutManager = LinearLayoutManager(activity)
                dashboardSubMainChildRecyclerView.adapter = childAdapter
                // A collapsed tile still builds and attaches its child adapter and only hides the
                // list.
                dashboardSubMainChildRecyclerView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            }
            is ThemenHolder -> with(holder.binding) {
                dashboardSubThemenTitleTextView.text = item.titleText
                // Module tiles are half the screen width tall, e.g. 540 pixels on a
                // 1080-pixel-wide screen.
                dashboardSubThemenCardView.layoutParams.height = screenWidth / 2
                dashboardSubThemenColorView.setBackgroundColor(Color.parseColor(dashboardItem.tintcolor))
                // getIdentifier returns 0 for a name with no drawable, which selects the
                // placeholder below.
                val imageId = activity.resources.getIdentifier(item.dashboardImageName, "drawable", activity.packageName)
                dashboardSubThemenBackgroundImageView.setImageResource(if (imageId != 0) imageId else R.drawable.dummy_empty)
                // Module tiles hide the child list and both arrow views; they have nothing to
                // expand.
                dashboardSubThemenChildRecyclerView.visibility = View.GONE
                dashboardSubThemenArrowCircleView.visibility = View.GONE
                dashboardSubThemenArrowImageView.visibility = View.GONE
            }
        }
    }

    /**
     * Opens or closes the links of the content tile at this position.
     */
    private fun toggle(position: Int) {
        // A tap on a holder that is being removed or not yet laid out reports NO_POSITION and is
        // ignored.
        if (position == RecyclerView.NO_POSITION) return
        blockItems[position].isExpanded = !blockItems[position].isExpanded
        // Rebinds only this row, which rebuilds its child adapter and updates the arrow and list
        // visibility.
        notifyItemChanged(position)
    }

    class HeaderHolder(val binding: DashboardSubModuleContentHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class ContentHolder(val binding: DashboardSubModuleMainItemBinding) : RecyclerView.ViewHolder(binding.root)
    class ThemenHolder(val binding: DashboardSubModuleThemenItemBinding) : RecyclerView.ViewHolder(binding.root)
}
