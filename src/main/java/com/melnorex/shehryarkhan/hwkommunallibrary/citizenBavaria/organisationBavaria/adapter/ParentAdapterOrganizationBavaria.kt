/*
 * Shows a list of OrganisationMainChild parents as expandable rows, each holding a nested list
 * built by ChildAdapterOrganizationBavaria with the same colours and dashboard data. Each bind
 * colours the row from mainTextcolor, sets the starting expand state from the item's collapsed
 * flag, and lets a tap on the title box show or hide the nested list. A tap on the row's
 * new-screen view builds an Intent to activityDetails carrying the title, URL and dashboard items,
 * sets GlobalApplication.organisationGlobalTitle, then starts the activity. Binding needs non-null
 * activityDetails, dashboardItem and children, and colour strings that Color.parseColor accepts.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainChild
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity

import java.io.Serializable

import kotlin.reflect.KClass

/**
 * Class: ParentAdapterOrganizationBavaria
 * This is Parent Adapter for the Tree
 */
class ParentAdapterOrganizationBavaria(
    private val parentItemList: List<OrganisationMainChild>,
    private var activity: Activity,
    private var secondaryTintcolor : String,
    private var mainTextcolor : String,
    private var secondaryTextcolor : String,
    private var dashboardItem: DashboardEntity? = null,
    private val activityDetails: KClass<out Activity>? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null,
                                    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Initialize config
     */
    private val config: AppConfig = AppConfig()

    /**
     * Initialize MainConfig
     */
    private val mainConfig: MainConfig = MainConfig()

    /**
     * Initialize variable helper
     */
    private val helper: HelperDate = HelperDate()

    /**
     * Context of the last bound item view
     */
    lateinit var context : Context

    /**
     * Method override fun onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same parent layout, whatever the viewType.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.organisation_tree_parent_item_layout, parent, false)
        return ParentViewHolder(view)
    }

    /**
     * Method override fun onBindViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The context field is overwritten on each bind, so it always holds the context of the
        // most recently bound row.
        val parentItem =parentItemList[position]
        context = holder.itemView.context
        // onCreateViewHolder only returns ParentViewHolder, so this check passes and smart-casts
        // holder for the lines below.
        if (holder !is ParentViewHolder) return

        holder.parentTitleTextView.text = parentItem.title
        // Color.parseColor throws IllegalArgumentException if mainTextcolor is not a form such as
        // "#RRGGBB" or "#AARRGGBB".
        holder.parentTitleTextView.setTextColor(Color.parseColor(mainTextcolor))
        holder.parentExpandButton.setColorFilter(Color.parseColor(mainTextcolor), PorterDuff.Mode.SRC_ATOP)
        holder.arrowImageView.setColorFilter(Color.parseColor(mainTextcolor), PorterDuff.Mode.SRC_ATOP)

        // An empty list is allowed and handled below; a null children list throws
        // NullPointerException here.
        val childItemList = parentItem.children!!
        val childRecyclerView = holder.childRecyclerView
        val imgExpandButton = holder.parentExpandButton

        dashboardItem?.let {
            // The background is tinted only when dashboardItem is set; otherwise the row keeps its
            // layout background.
            holder.topMainLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
        } ?: run {
            Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
        }

        // Set Initial Expand / Collapse State
        var isExpandable = parentItem.collapsed
        // true means collapsed: the nested list is hidden and the plus icon shows; false shows the
        // list with the minus icon.
        if(isExpandable){
            childRecyclerView.visibility = View.GONE
            imgExpandButton.setImageResource(R.drawable.ic_plus_organisation)
        }else{
            childRecyclerView.visibility = View.VISIBLE
            imgExpandButton.setImageResource(R.drawable.ic_minus_organisation)
        }


        // If no children → hide expand button only
        if (childItemList.isEmpty()) {
            // INVISIBLE alone would keep the button's space, so its width is also set to 0 to let
            // the title take that room.
            imgExpandButton.visibility = View.INVISIBLE
            imgExpandButton.layoutParams.width = 0
            imgExpandButton.requestLayout()
        } else {
            imgExpandButton.visibility = View.VISIBLE
            // A recycled holder may have had its width zeroed by an earlier bind, so the width
            // captured when the holder was built is restored.
            imgExpandButton.layoutParams.width = holder.parentExpandButtonWidth
            imgExpandButton.requestLayout()
            // The state flips only inside this closure and is not written back to
            // parentItem.collapsed, so a rebind of the row starts again from collapsed.
            holder.parentTextViewBox.setOnClickListener {

                //Change state
                isExpandable = !isExpandable

                if (isExpandable) {
                    childRecyclerView.visibility = View.GONE
                    imgExpandButton.setImageResource(R.drawable.ic_plus_organisation)
                } else {
                    childRecyclerView.visibility = View.VISIBLE
                    imgExpandButton.setImageResource(R.drawable.ic_minus_organisation)
                }
            }
        }


        // A new LinearLayoutManager is attached on every bind, replacing any from an earlier item
        // in this holder.
        childRecyclerView.layoutManager = LinearLayoutManager(context)

        // activityDetails is required for the child adapter
        if (activityDetails == null) {
            // The throw comes during binding, before any child adapter is built.
            throw IllegalStateException("activityDetails must not be null")
        }

        val activityClass = requireNotNull(activityDetails)

        // Only microsite dashboards also pass the microsite and sub item into the child adapter;
        // dashboardItem!! throws if it is null.
        if(dashboardItem!!.microsite){        // Microsite: pass microsite and sub item along
            childRecyclerView.adapter = ChildAdapterOrganizationBavaria(
                childItemList,
                activity,
                secondaryTintcolor,
                mainTextcolor,
                secondaryTextcolor,
                dashboardItem,
                activityClass,
                dashboardMicrositeItem,
                dashboardSubSingleItem
            )
        }else{
            childRecyclerView.adapter = ChildAdapterOrganizationBavaria(
                childItemList,
                activity,
                secondaryTintcolor,
                mainTextcolor,
                secondaryTextcolor,
                dashboardItem,
                activityClass
            )
        }

        // Open the details screen when the parent button is clicked
        holder.parentNewScreenButton.setOnClickListener {

            Timber.logMessage("Vlic","detailzOrganisation")

            // parentItem is the one captured in this bind, so the tap opens the row that was last
            // bound to this holder.
            organisationDetailsScreen(parentItem)

        }
    }

    /**
     * Navigate to organisation details screen
     */
    private fun organisationDetailsScreen(childItemInner: OrganisationMainChild) {

        if (activityDetails == null) {
            throw IllegalStateException("activityDetails must not be null")
        }

        // Intent for the details activity
        val intent = Intent(activity, activityDetails.java)

        // Calling NavigationTitle getter
        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)

        // Sending URL if its not empty
        if (childItemInner.url.isNotEmpty()) {
            // An empty URL adds no extra, so the details screen gets no ORGANISATION_FETCH_URL at
            // all in that case.
            intent.putExtra("ORGANISATION_FETCH_URL", childItemInner.url as Serializable)
        }

        // Sending DASHBOARD_SUB_SINGLE_ITEM if exists
        dashboardSubSingleItem?.let {
            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", it as Serializable)
            // The global title comes from the sub item when one exists, else from
            // dashboardItem.navTitle on the next branch.
            GlobalApplication.organisationGlobalTitle = dashboardSubSingleItem!!.navTitle
        } ?: run {
            // dashboardItem!! throws NullPointerException here if no sub item and no dashboard
            // item were given.
            GlobalApplication.organisationGlobalTitle = dashboardItem!!.navTitle
        }

        // Sending DASHBOARD_ITEM
        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

        // Sending DASHBOARD_MICROSITE_ITEM
        dashboardMicrositeItem?.let {
            // Added only when present; without it the Intent simply lacks the
            // DASHBOARD_MICROSITE_ITEM extra.
            intent.putExtra("DASHBOARD_MICROSITE_ITEM", it as Serializable)
        } ?: run {
            Timber.logMessage("microsite is null"," ${javaClass.name}")
        }

        // Start new activity
        activity.startActivity(intent)

    }

    /**
     * Method fun getItemCount
     */
    override fun getItemCount(): Int {
        // One row per parent; children are counted by the nested adapters.
        return parentItemList.size
    }

    /**
     * Class: ParentViewHolder
     */
    class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentTitleTextView: TextView =
            itemView.findViewById(R.id.parentTitleTextView)
        val parentTextViewBox: RelativeLayout =
            itemView.findViewById(R.id.parent_title_text_view_box)


        val parentNewScreenButton: TextView =
            itemView.findViewById(R.id.organisation_main_opacity_textView)

        val childRecyclerView: RecyclerView =
            itemView.findViewById(R.id.rvChild)

        val parentExpandButton: ImageView =
            itemView.findViewById(R.id.ivExpandedParent)

        /**
         * Read when the holder is built, before any bind can set it to 0, so it keeps the layout's
         * own width for restoring on later binds.
         */
        val parentExpandButtonWidth: Int = parentExpandButton.layoutParams.width

        val topMainLinearLayout: LinearLayout =
            itemView.findViewById(R.id.organisation_tree_root_top_linearLayout)

        val arrowImageView: ImageView =
            itemView.findViewById(R.id.organisation_item_parent_arrow_imageView)
    }
}
