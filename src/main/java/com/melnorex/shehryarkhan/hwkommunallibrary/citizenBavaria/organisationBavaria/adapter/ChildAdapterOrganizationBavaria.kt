/*
 * Shows one level of an organisation tree as a list, where each row has a title, a toggle that
 * shows or hides a nested list of that row's own children, and a button that opens a details
 * screen. getItemViewType gives the last row its own layout and holder, and onBindViewHolder hands
 * either holder to codeBindViewHolder. That method takes its views from whichever holder it gets,
 * tints the connector lines, and fills the nested RecyclerView with a
 * GrandChildAdapterOrganizationBavaria. Expanded or collapsed state starts from the item's
 * collapsed flag but then lives only in the click listener. organisationDetailsScreen builds an
 * Intent from the row's url and the dashboard entries, sets a global title and starts the activity
 * class given to the constructor.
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
 * dashboardItem and activityDetails default to null, but binding dereferences both, so a row can
 * only bind once both are supplied; secondaryTintcolor must be a string that Color.parseColor
 * accepts.
 */
class ChildAdapterOrganizationBavaria(
    private val newItemList: List<OrganisationMainChild>, private var activity: Activity,
    private var secondaryTintcolor: String,
    private var mainTextcolor: String,
    private var secondaryTextcolor: String,
    private var dashboardItem: DashboardEntity? = null,
    private val activityDetails: KClass<out Activity>? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val config: AppConfig = AppConfig()
    private val helper = HelperDate()
    /**
     * Supplies the navigation title that is passed to the details screen.
     */
    private val mainConfig = MainConfig()
    /**
     * Set on every bind from the holder's view and used for the nested layout manager; reading it
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    companion object {
        private const val VIEW_TYPE_DEAL_MIDDLE_ITEM = 2
        private const val VIEW_TYPE_DEAL_LAST_ITEM =
            3
    }

    /**
     * The last position gets its own type, so with 4 items positions 0 to 2 return 2 (middle) and
     * position 3 returns 3 (last); a single item is always of the last type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) VIEW_TYPE_DEAL_LAST_ITEM else VIEW_TYPE_DEAL_MIDDLE_ITEM
    }


    /**
     * type must match the holder's real class, because the holder is cast to MiddleDealHolder for
     * type 2 and to LastDealHolder for any other value.
     */
    private fun codeBindViewHolder(
        position: Int,
        item: OrganisationMainChild,
        type: Int,
        holder: RecyclerView.ViewHolder
    ) {

        // Throws NullPointerException if the item has no children list; the same list is handed to
        // the nested adapter.
        val children: MutableList<OrganisationMainChild> = item.children!!
        // A local copy: toggling changes only this variable, which the click listener captures,
        // and never item.collapsed, so a rebind restores the model's value.
        var collapse = item.collapsed
        var parentRecyclerView: RecyclerView
        var expandButton: ImageView
        var parentTextViewBox: RelativeLayout
        var parentTextView: TextView
        var parentButton: TextView
        var viewVertical: View

        when (type) {
            VIEW_TYPE_DEAL_MIDDLE_ITEM -> {
                // Middle rows have a second vertical line below the title (viewVerticalBottom),
                // which last rows lack.
                val middleHolder = holder as MiddleDealHolder
                middleHolder.titleTextView.text = item.title  // name of Child
                parentRecyclerView = middleHolder.parentRecyclerView
                expandButton = middleHolder.expandButton
                parentTextViewBox = middleHolder.parentTextViewBox
                parentTextView = middleHolder.titleTextView
                parentButton = middleHolder.parentNewScreenButton
                viewVertical = middleHolder.viewVertical
                val viewVerticalSecond = middleHolder.viewVerticalBottom //for second view
                // Parsed on every bind; Color.parseColor throws IllegalArgumentException for a
                // string it cannot read.
                middleHolder.designYStart.setBackgroundColor(
                    Color.parseColor(
                        secondaryTintcolor
                    )
                )
                // The global tint is applied only when dashboardItem is non-null; otherwise only a
                // log message is written.
                dashboardItem?.let {
                    viewVertical.setBackgroundColor(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        )
                    )
                    viewVerticalSecond.setBackgroundColor(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        )
                    )
                    middleHolder.designXMinus.setBackgroundColor(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        )
                    )
                    // SRC_ATOP tints only the icon's opaque pixels, so the plus or minus shape
                    // keeps its outline.
                    middleHolder.expandButton.setColorFilter(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                } ?: Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }
            else -> {
                val lastHolder = holder as LastDealHolder
                //its for last item
                lastHolder.titleTextView.text = item.title  // name of Child
                parentRecyclerView = lastHolder.parentRecyclerView
                expandButton = lastHolder.expandButton
                parentTextViewBox = lastHolder.parentTextViewBox
                parentTextView = lastHolder.titleTextView
                parentButton = lastHolder.parentNewScreenButton
                viewVertical = lastHolder.viewVertical
                lastHolder.designYStartLast.setBackgroundColor(Color.parseColor(secondaryTintcolor))
                dashboardItem?.let {

                    viewVertical.setBackgroundColor(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        )
                    )
                    lastHolder.designXMinusLast.setBackgroundColor(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        )
                    )
                    lastHolder.expandButton.setColorFilter(
                        Color.parseColor(
                            GlobalApplication.organisationBavariaTintColor
                        ), PorterDuff.Mode.SRC_ATOP
                    )


                } ?: Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }
        }

        // Only the first row moves its vertical line down with extra margins; the values are raw
        // pixels, not dp.
        if (position == 0) {
            val layoutParams = viewVertical.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(12, 25, 10, 0) // Set margin in pixels
            viewVertical.layoutParams = layoutParams
        }


        // Collapsed means the nested list is GONE and the plus icon shows; expanded means the list
        // is visible and the minus icon shows.
        if (collapse)
            parentRecyclerView.visibility = View.GONE
        else
            parentRecyclerView.visibility = View.VISIBLE
        if (collapse)
            expandButton.setImageResource(R.drawable.ic_plus_organisation)
        else
            expandButton.setImageResource(R.drawable.ic_minus_organisation)

        // A new layout manager and a new adapter are set on every bind, replacing whatever a
        // recycled row held before.
        parentRecyclerView.layoutManager = LinearLayoutManager(context)

        // Checked before any nested adapter is built, so a missing details class fails with
        // IllegalStateException at bind time rather than on click.
        val activityDetails =
            activityDetails ?: throw IllegalStateException("activityDetails must not be null")
        // dashboardItem must be non-null here; its microsite flag decides whether the microsite
        // and sub item entries are also passed down to the nested adapter.
        if (dashboardItem!!.microsite) {

            parentRecyclerView.adapter =
                GrandChildAdapterOrganizationBavaria(
                    children,
                    activity,
                    dashboardItem,
                    activityDetails,
                    dashboardMicrositeItem,
                    dashboardSubSingleItem
                )

        } else {

            parentRecyclerView.adapter =
                GrandChildAdapterOrganizationBavaria(
                    children,
                    activity,
                    dashboardItem,
                    activityDetails


                )
        }

        // With no children, the expand button takes zero width so the title can move into its
        // space. No toggle listener is attached. The layout's width is kept in a tag, so a
        // recycled row with children gets it back.
        if (expandButton.getTag(R.id.ivExpandedRoot) == null) expandButton.setTag(R.id.ivExpandedRoot, expandButton.layoutParams.width)
        if (children.isEmpty()) {

            expandButton.visibility = View.INVISIBLE
            expandButton.layoutParams.width = 0
            expandButton.requestLayout()
        } else {
            expandButton.visibility = View.VISIBLE
            // Restores the width saved in the tag, so a row that was shrunk to 0 by an earlier
            // childless bind gets its first-seen width back.
            expandButton.layoutParams.width = expandButton.getTag(R.id.ivExpandedRoot) as Int
            expandButton.requestLayout()
            // The whole title box acts as the toggle, not just the icon.
            parentTextViewBox.setOnClickListener {
                // Flipping the captured local keeps the state across clicks while the row stays
                // bound.
                collapse = !collapse

                if (collapse)
                    parentRecyclerView.visibility = View.GONE
                else
                    parentRecyclerView.visibility = View.VISIBLE
                if (collapse)
                    expandButton.setImageResource(R.drawable.ic_plus_organisation)
                else
                    expandButton.setImageResource(R.drawable.ic_minus_organisation)
            }
        }

        // The details button works whether or not the row has children.
        parentButton.setOnClickListener {
            Timber.logMessage("Vlic", "detailzOrganisation")
            organisationDetailsScreen(item)
        }
    }

    /**
     * The casts here match the holder class that onCreateViewHolder made for the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val childItemInner = newItemList[position]
        context = holder.itemView.context
        // Any view type other than 2 or 3 would bind nothing, but getItemViewType only returns
        // those two.
        when (holder.getItemViewType()) {
            VIEW_TYPE_DEAL_MIDDLE_ITEM -> {
                codeBindViewHolder(
                    position,
                    childItemInner, VIEW_TYPE_DEAL_MIDDLE_ITEM, holder as MiddleDealHolder
                )
            }
            VIEW_TYPE_DEAL_LAST_ITEM -> {

                codeBindViewHolder(
                    position,
                    childItemInner, VIEW_TYPE_DEAL_LAST_ITEM, holder as LastDealHolder
                )

            }

        }
    }


    /**
     * Any viewType other than the middle type gets the end layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_DEAL_MIDDLE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.organisation_tree_child_item_layout_middle,
                    parent, false
                )
            return MiddleDealHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.organisation_tree_child_item_layout_end, parent, false)
            return LastDealHolder(view)
        }
    }


    /**
     * Views are looked up once per inflation; an id missing from the middle layout makes the
     * non-null property fail with NullPointerException when the holder is created.
     */
    private class MiddleDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.parentTitleTextView)
        val parentTextViewBox: RelativeLayout = itemView.findViewById(R.id.parent_title_text_view_box)
        val parentNewScreenButton: TextView = itemView.findViewById(R.id.organisation_main_opacity_textView)
        val parentRecyclerView: RecyclerView = itemView.findViewById(R.id.rvParent)
        val expandButton: ImageView = itemView.findViewById(R.id.ivExpandedRoot)
        val viewVertical: View = itemView.findViewById(R.id.viewVertical)
        val viewVerticalBottom: View = itemView.findViewById(R.id.secondViewTypeStand)
        val designXMinus: TextView = itemView.findViewById(R.id.organisation_tree_minus_design_textView)
        val designYStart: LinearLayout = itemView.findViewById(R.id.organisation_tree_design_y_start_linearLayout)

    }

    /**
     * Uses the same ids as MiddleDealHolder for the shared views, so codeBindViewHolder can treat
     * both alike; its horizontal segment is view5.
     */
    private class LastDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewVertical: View = itemView.findViewById(R.id.viewVertical)
        val titleTextView: TextView = itemView.findViewById(R.id.parentTitleTextView)

        val parentTextViewBox: RelativeLayout = itemView.findViewById(R.id.parent_title_text_view_box)
        val parentNewScreenButton: TextView = itemView.findViewById(R.id.organisation_main_opacity_textView)
        val parentRecyclerView: RecyclerView = itemView.findViewById(R.id.rvParent)
        val expandButton: ImageView = itemView.findViewById(R.id.ivExpandedRoot)
        val designXMinusLast: View = itemView.findViewById(R.id.view5)
        val designYStartLast: LinearLayout = itemView.findViewById(R.id.organisation_tree_design_y_start_linearLayout)

    }


    /**
     * The Intent targets the activity class given to the constructor and carries string keys that
     * the receiving screen must read under the same names.
     */
    private fun organisationDetailsScreen(childItemInner: OrganisationMainChild) {
        val activityDetails =
            activityDetails ?: throw IllegalStateException("activityDetails must not be null")

        // Create the Intent to start the activity
        val intent = Intent(activity, activityDetails.java)

        // Add the navigation title to the Intent extras
        val titleOrganisations = mainConfig.titleOrganisations as String
        intent.putExtra("NAVIGATION_TITLE", titleOrganisations)

        // Add the ORGANISATION_FETCH_URL to the Intent extras if it's not empty
        if (childItemInner.url.isNotEmpty()) {
            intent.putExtra("ORGANISATION_FETCH_URL", childItemInner.url as Serializable)
        }

        // Add the sub item to the Intent extras if present, and set the global title
        if (dashboardSubSingleItem != null) {
            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
            // When both exist, the sub item's navTitle wins over the dashboard item's.
            GlobalApplication.organisationGlobalTitle = dashboardSubSingleItem!!.navTitle
        } else {
            // dashboardItem must be non-null here, or this throws NullPointerException.
            GlobalApplication.organisationGlobalTitle = dashboardItem!!.navTitle
        }
        // Add the dashboard item to the Intent extras
        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

        // Add the microsite item to the Intent extras
        if (dashboardMicrositeItem != null) {
            // The microsite extra is optional; when it is absent only a log line is written.
            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        } else {
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }

        // Start the Activity with the Intent
        activity.startActivity(intent)
    }

    /**
     * This size also decides which position counts as the last row in getItemViewType.
     */
    override fun getItemCount(): Int {
        return newItemList.size
    }
}
