/*
 * Renders a tree of OrganisationMainChild items in which each row shows a title, an expand icon
 * and a nested RecyclerView. That nested list is filled by a new instance of this same adapter,
 * built from the row's children, so the tree goes as deep as the data. The final row uses a
 * different layout from the rows above it. When dashboardItem is set, the connector lines and the
 * icon are tinted with GlobalApplication.organisationTintColor. Tapping the title box toggles the
 * nested list, and tapping the separate button opens OrganisationDetailsMainActivity with the item
 * and dashboard data as extras.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainChild
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity

import java.io.Serializable

/**
 * The three dashboard entities are handed down to every nested adapter, so all levels of the tree
 * share the same tint, microsite data and navigation title source.
 */
class GrandChildAdapterOrganization(
    private val newItemList: List<OrganisationMainChild>,
    private var activity: Activity,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Assigned from the holder's view in onBindViewHolder and read when the nested
     * LinearLayoutManager is built, so it is only set once a bind has happened.
     */
    lateinit var context: Context
    private val config = AppConfig()
    private val helper: HelperDate = HelperDate()
    private val mainConfig: MainConfig = MainConfig()

    /**
     * Only the final position gets the last-row layout. For example, with 4 items, position 3 is
     * type 3 and positions 0 to 2 are type 2. With a single item, position 0 is the last row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            VIEW_TYPE_DEAL_LAST_ITEM
        } else {
            VIEW_TYPE_DEAL_MIDDLE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return newItemList.size
    }

    /**
     * The type picks which holder class to cast to. Both branches fill the same local view
     * references, so everything after the branch is shared between the two layouts.
     */
    private fun codeBindViewHolder(
        position: Int,
        item: OrganisationMainChild,
        type: Int,
        viewHolder: RecyclerView.ViewHolder,
    ) {

        val childList = item.children!!
        // This is a local copy captured by the click listener, so toggling never writes back to
        // item.collapsed. A rebind shows the item's stored state again.
        var collapsed = item.collapsed
        val parentRecyclerView: RecyclerView
        val expandImage: ImageView
        val parentTextViewBox: RelativeLayout
        val titleTextViewClick: TextView
        val parentNewScreenButton: TextView
        val viewVertical: View
        var viewVerticalBottom: View
        var texView: View


        if (type == VIEW_TYPE_DEAL_MIDDLE_ITEM) {
            val middleDealHolder = viewHolder as MiddleDealHolder
            middleDealHolder.titleTextView.text = item.title
            parentRecyclerView = middleDealHolder.parentRecyclerView
            expandImage = middleDealHolder.expandButton
            parentTextViewBox = middleDealHolder.parentTextViewBox
            titleTextViewClick = middleDealHolder.titleTextView
            parentNewScreenButton = middleDealHolder.parentNewScreenButton
            viewVertical = middleDealHolder.viewVertical
            viewVerticalBottom = middleDealHolder.viewVerticalBottom
            texView = middleDealHolder.designXMinus
            if (dashboardItem != null) {
                viewVertical.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                viewVerticalBottom.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                texView.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                expandImage.setColorFilter(Color.parseColor(GlobalApplication.organisationTintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }


        } else {

            val lastDealHolder = viewHolder as LastDealHolder
            lastDealHolder.titleTextView.text = item.title
            parentRecyclerView = lastDealHolder.parentRecyclerView
            expandImage = lastDealHolder.expandButton
            parentTextViewBox = lastDealHolder.parentTextViewBox
            titleTextViewClick = lastDealHolder.titleTextView
            parentNewScreenButton = lastDealHolder.parentNewScreenButton
            viewVertical = lastDealHolder.viewVertical
            texView = lastDealHolder.designXMinusLast

            if (dashboardItem != null) {
                viewVertical.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                texView.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                expandImage.setColorFilter(Color.parseColor(GlobalApplication.organisationTintColor), PorterDuff.Mode.SRC_ATOP)

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }



        }


        // Only the first row's vertical line gets these margins, and setMargins takes raw pixel
        // values, not dp.
        if (position == 0) {
            val params = viewVertical.layoutParams
            val marginParams = params as ViewGroup.MarginLayoutParams
            marginParams.setMargins(12, 25, 10, 0)
            viewVertical.layoutParams = params
        }


        // The initial visibility and icon (plus when collapsed, minus when open) come from the
        // item's stored flag.
        if (collapsed) {
            parentRecyclerView.visibility = View.GONE
            expandImage.setImageResource(R.drawable.ic_plus_organisation)
        } else {
            parentRecyclerView.visibility = View.VISIBLE
            expandImage.setImageResource(R.drawable.ic_minus_organisation)
        }
        // A fresh layout manager and adapter are attached on every bind. A child whose children
        // list is empty gets an adapter with zero rows.
        parentRecyclerView.layoutManager = LinearLayoutManager(context)
        // With microsite set, the microsite and submodule entities pass down the tree. Otherwise
        // the nested levels receive only dashboardItem, and the details screen then takes its
        // title from dashboardItem.
        if (dashboardItem!!.microsite) {
            parentRecyclerView.adapter = GrandChildAdapterOrganization(
                childList,
                activity, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem
            )
        } else {
            parentRecyclerView.adapter =
                GrandChildAdapterOrganization(childList, activity, dashboardItem, null, null)
        }

        //hide empty
        if (childList.isEmpty()) {
            expandImage.visibility = View.INVISIBLE
            // The icon's original width is stored once in a view tag, so a recycled holder later
            // bound to an item with children can get it back. For example, a 24 px icon stores 24
            // here, shrinks to 0, and is restored to 24 on the next non-empty bind.
            if (expandImage.getTag(R.id.ivExpandedRoot) == null) {
                expandImage.setTag(R.id.ivExpandedRoot, expandImage.layoutParams.width)
            }
            // A zero width, together with INVISIBLE, removes the icon's space so the title shifts
            // over for leaf rows.
            expandImage.layoutParams.width = 0
            expandImage.requestLayout()

        } else {
            expandImage.visibility = View.VISIBLE
            (expandImage.getTag(R.id.ivExpandedRoot) as? Int)?.let {
                expandImage.layoutParams.width = it
                expandImage.requestLayout()
            }
            // The toggle listener is set only for rows that have children. It flips the captured
            // local flag and switches the nested list's visibility and the plus/minus icon.
            parentTextViewBox.setOnClickListener {
                collapsed = !collapsed
                if (collapsed) {
                    parentRecyclerView.visibility = View.GONE
                    expandImage.setImageResource(R.drawable.ic_plus_organisation)
                } else {
                    parentRecyclerView.visibility = View.VISIBLE
                    expandImage.setImageResource(R.drawable.ic_minus_organisation)
                }
            }
        }


        //open up new screen
        parentNewScreenButton.setOnClickListener {
            Timber.logMessage("Vlic", "detailzOrganisation")
            organisationDetailsScreen(item)
        }


    }

    /**
     * Stores the row's context before binding and dispatches on the holder's view type, which
     * matches the type chosen in getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item1 = newItemList[position]
        val messageContext = holder.itemView.context
        context = messageContext
        when (holder.itemViewType) {
            VIEW_TYPE_DEAL_MIDDLE_ITEM -> {
                codeBindViewHolder(
                    position,
                    item1,
                    VIEW_TYPE_DEAL_MIDDLE_ITEM, holder as MiddleDealHolder
                )
            }
            VIEW_TYPE_DEAL_LAST_ITEM -> {
                codeBindViewHolder(
                    position,
                    item1,
                    VIEW_TYPE_DEAL_LAST_ITEM, holder as LastDealHolder
                )
            }
        }

    }


    /**
     * The start layout serves every middle row and the end layout serves only the final row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_DEAL_MIDDLE_ITEM) {
            val rootView: View
            rootView = LayoutInflater.from(parent.context).inflate(R.layout.organisation_tree_grand_child_item_layout_start, parent, false)
            holder = MiddleDealHolder(rootView)

        } else {
            val rootView: View
            rootView = LayoutInflater.from(parent.context).inflate(R.layout.organisation_tree_grand_child_item_layout_end, parent, false)
            holder = LastDealHolder(rootView)
        }
        return holder


    }
    /**org details screen*/
    private fun organisationDetailsScreen(childItemInner: OrganisationMainChild) {

        // The navigation title always comes from MainConfig.titleOrganisations, whatever the
        // tapped item is.
        val intent = Intent(activity as Context, OrganisationDetailsMainActivity::class.java)
        val navigationTitleDetailed: String = mainConfig.titleOrganisations as String
        intent.putExtra("NAVIGATION_TITLE",navigationTitleDetailed)

       // The fetch URL extra is added only when the item's url is non-empty, so the activity
       // receives no ORGANISATION_FETCH_URL for an empty one.
       if(childItemInner.url.isNotEmpty()){
           val contactFetchURL: String = childItemInner.url
           intent.putExtra("ORGANISATION_FETCH_URL", contactFetchURL as Serializable)
       }
        //get screen title for original name
        if(dashboardSubSingleItem != null){
            // The global title comes from the submodule when one was passed down, and otherwise
            // from dashboardItem. It is set before startActivity so the new screen can read it.
            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM",dashboardSubSingleItem as Serializable)
            GlobalApplication.organisationGlobalTitle = dashboardSubSingleItem!!.navTitle
        }else{
            GlobalApplication.organisationGlobalTitle = dashboardItem!!.navTitle
        }
        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        //microsite layout
        dashboardMicrositeItem?.apply {
            // apply returns its receiver, so the logging branch after the elvis runs only when
            // dashboardMicrositeItem is null.
            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        } ?:  Timber.logMessage("microsite is null", " " + javaClass.name)
        activity.startActivity(intent)


    }


    /**
     * The last-row holder has no bottom connector view, and its horizontal dash is found under the
     * view5 id.
     */
    private class LastDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dealProductImage: LinearLayout = itemView.findViewById(R.id.dealProductImage)
        val viewVertical: View
        val titleTextView: TextView

        val designXMinusLast: View
        val parentTextViewBox: RelativeLayout
        val parentNewScreenButton: TextView
        val parentRecyclerView: RecyclerView
        val expandButton: ImageView

        init {
            viewVertical = itemView.findViewById(R.id.viewVertical)
            titleTextView= itemView.findViewById(R.id.parentTitleTextView)
            designXMinusLast = itemView.findViewById(R.id.view5)
            parentTextViewBox = itemView.findViewById(R.id.parent_title_text_view_box)
            parentNewScreenButton = itemView.findViewById(R.id.organisation_main_opacity_textView)
            parentRecyclerView = itemView.findViewById(R.id.rvParent)
            expandButton = itemView.findViewById(R.id.ivExpandedRoot)
        }
    }
    /**
     * The middle-row holder adds a bottom connector that extends the line to the next sibling, and
     * its dash is a TextView.
     */
    private class MiddleDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dealProductImage: LinearLayout = itemView.findViewById(R.id.dealProductImage)
        val titleTextView: TextView
        val parentTextViewBox: RelativeLayout
        val parentNewScreenButton: TextView
        val parentRecyclerView: RecyclerView
        val expandButton: ImageView
        val viewVertical: View
        val viewVerticalBottom: View
        val designXMinus: TextView

        init {
            titleTextView = itemView.findViewById(R.id.parentTitleTextView)
            parentTextViewBox = itemView.findViewById(R.id.parent_title_text_view_box)
            parentNewScreenButton = itemView.findViewById(R.id.organisation_main_opacity_textView)
            parentRecyclerView = itemView.findViewById(R.id.rvParent)
            expandButton = itemView.findViewById(R.id.ivExpandedRoot)
            viewVertical = itemView.findViewById(R.id.viewVertical)
            viewVerticalBottom = itemView.findViewById(R.id.secondViewTypeStand)
            designXMinus = itemView.findViewById(R.id.organisation_tree_minus_design_textView)

        }
    }
    companion object {

        /**
         * These values only need to differ from each other. They are compared in getItemViewType,
         * onCreateViewHolder and onBindViewHolder.
         */
        private const val VIEW_TYPE_DEAL_LAST_ITEM = 3
        private const val VIEW_TYPE_DEAL_MIDDLE_ITEM = 2

    }
}
