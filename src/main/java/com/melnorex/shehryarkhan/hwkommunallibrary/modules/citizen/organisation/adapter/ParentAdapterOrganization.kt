/*
 * Shows an organisation tree as a RecyclerView list of parent rows, each holding a nested
 * RecyclerView of its children driven by ChildAdapterOrganization. Text and icon colours come from
 * hex strings handed to the constructor. Tapping a row's title box shows or hides its children,
 * and tapping its detail text view opens OrganisationDetailsMainActivity with the row's URL and
 * the dashboard entities as extras. Each row's open or closed state starts from the item's
 * collapsed flag and is then kept only in a local variable that the click listener captures.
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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainChild
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import java.io.Serializable

/**
 * The colour strings must be valid for Color.parseColor, which throws IllegalArgumentException on
 * bad input during every bind. Any of the dashboard entities may be null, but opening a detail
 * screen needs at least one of dashboardSubSingleItem or dashboardItem.
 */
class ParentAdapterOrganization(
    private val parentItemList: List<OrganisationMainChild>,
    private var activity: Activity,
    private var secondaryTintcolor: String,
    private var mainTextcolor: String,
    private var secondaryTextcolor: String,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem:MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set again on every bind from the row's own view, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Supplies the navigation title passed to the detail screen.
     */
    private val mainConfig = MainConfig()

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is passed only so
     * the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.organisation_tree_parent_item_layout, parent, false)
        return ParentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parentingItem = parentItemList[position]
        val contextInner = holder.itemView.context
        context = contextInner

        if (holder is ParentViewHolder) {
            holder.parentTitleTextView.text = parentingItem.title

            /** Setting the main Text Color for title */
            holder.parentTitleTextView.setTextColor(Color.parseColor(mainTextcolor))
            // Both icons get the title colour; SRC_ATOP keeps each drawable's own shape and alpha
            // while replacing its colour.
            holder.parentExpandButton
                .setColorFilter(
                    Color.parseColor(mainTextcolor),
                    PorterDuff.Mode.SRC_ATOP
                )
            holder.arrowImageView
                .setColorFilter(
                    Color.parseColor(mainTextcolor),
                    PorterDuff.Mode.SRC_ATOP
                )

            // Children must not be null here; the !! throws NullPointerException on a null list,
            // while an empty list is handled below.
            val childArrayList = parentingItem.children!!
            val childRecyclerView = holder.childRecyclerView
            val parentExpandButton = holder.parentExpandButton

            // The row background uses the global organisation tint rather than secondaryTintcolor.
            // Because dashboardItem is the same for every row of this adapter, all rows either get
            // the tint or all only log.
            if (dashboardItem != null) {
                holder.topMainLinearLayout.setBackgroundColor(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    )
                )
            }else {
                logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            /** Set the parent expand drawable on the first start*/
            var collapsed = parentingItem.collapsed
            // Applied on each bind, so a recycled holder always shows the state from the model
            // flag and not the one left by its last row.
            if (collapsed) {
                childRecyclerView.visibility = View.GONE
                parentExpandButton.setImageResource(R.drawable.ic_plus_organisation)
            } else {
                childRecyclerView.visibility = View.VISIBLE
                parentExpandButton.setImageResource(R.drawable.ic_minus_organisation)
            }

            /** Hide the expand button when there are no sub items */
            if (childArrayList.isEmpty()) {
                // INVISIBLE still reserves space, so the width is also set to 0 to let the title
                // move into the button's slot.
                parentExpandButton.visibility = View.INVISIBLE
                val layoutParams = parentExpandButton.layoutParams
                layoutParams.width = 0
                parentExpandButton.requestLayout()
            } else {
                parentExpandButton.visibility = View.VISIBLE
                // Restores the width captured when the holder was created, since this holder may
                // have been zeroed while bound to a childless row.
                parentExpandButton.layoutParams.width = holder.parentExpandButtonWidth
                parentExpandButton.requestLayout()
                // Flips only the captured local copy; parentingItem.collapsed is never written, so
                // once the row scrolls away and is bound again it returns to the model's state.
                holder.parentTextViewBox.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        //toggle the local collapsed state of this row
                        collapsed = !collapsed
                        //change the drawable and expand or collapse the item according to the new state
                        if (collapsed) {
                            childRecyclerView.visibility = View.GONE
                            parentExpandButton.setImageResource(R.drawable.ic_plus_organisation)
                        } else {
                            childRecyclerView.visibility = View.VISIBLE
                            parentExpandButton.setImageResource(R.drawable.ic_minus_organisation)
                        }
                    }
                })
            }

            /** Show the children in the nested list */
            childRecyclerView.layoutManager =
                LinearLayoutManager(context)

            // Only a microsite dashboard passes the microsite and sub-module entities down to the
            // children; otherwise both are null. A new child adapter is built on every bind.
            if (dashboardItem?.microsite == true) {
                childRecyclerView.adapter = ChildAdapterOrganization(
                    childArrayList, activity, secondaryTintcolor, mainTextcolor,
                    secondaryTextcolor, dashboardItem, dashboardMicrositeItem,
                    dashboardSubSingleItem
                )
            } else {
                childRecyclerView.adapter = ChildAdapterOrganization(
                    childArrayList, activity, secondaryTintcolor, mainTextcolor,
                    secondaryTextcolor, dashboardItem, null, null
                )
            }

            /** Open the Organisation detail screen */
            holder.parentNewScreenButton.setOnClickListener(object : View.OnClickListener {
                // Passes the bound item captured in this bind, not one looked up by position at
                // click time.
                override fun onClick(v: View?) {
                    logMessage("Vlic", "detailzOrganisation")
                    organisationDetailsScreen(parentingItem)
                }
            })
        }

    }

    /**
     * Builds the detail Intent from the given row plus this adapter's dashboard entities, and
     * records a title in GlobalApplication before the activity starts.
     */
    private fun organisationDetailsScreen(childItemInner: OrganisationMainChild) {
        val intentSub = Intent(activity, OrganisationDetailsMainActivity::class.java)
        /** This intent is used for navigation title*/
        intentSub.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
        // With an empty URL the extra is left out rather than sent as an empty string.
        if (childItemInner.url.isNotEmpty()) {
            intentSub.putExtra("ORGANISATION_FETCH_URL", childItemInner.url as Serializable)
        }
        // A sub-module item takes precedence for the global title. Without one, dashboardItem must
        // be non-null or the !! on the else branch throws.
        if (dashboardSubSingleItem != null) {
            intentSub.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
            GlobalApplication.organisationGlobalTitle = dashboardSubSingleItem!!.navTitle
        } else {
            GlobalApplication.organisationGlobalTitle = dashboardItem!!.navTitle
        }
        // Casting a null dashboardItem to the non-null Serializable type throws, so this line also
        // requires dashboardItem.
        intentSub.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

        if (dashboardMicrositeItem != null){
            intentSub.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        }else{
            logMessage("microsite is null", " ${javaClass.name}")
        }
        // Started from the Activity passed in, not from the bound view's context.
        activity.startActivity(intentSub)

    }

    override fun getItemCount(): Int {
        return parentItemList.size
    }

    /**
     * Looks up every child view once per holder, so binds reuse these references.
     */
    class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentTitleTextView: TextView =
            itemView.findViewById(R.id.parentTitleTextView)
        val parentTextViewBox: RelativeLayout =
            itemView.findViewById(R.id.parent_title_text_view_box)
        val parentNewScreenButton: TextView =
            itemView.findViewById(R.id.organisation_main_opacity_textView)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.rvChild)
        val parentExpandButton: ImageView =
            itemView.findViewById(R.id.ivExpandedParent)
        /**
         * Read from the freshly inflated layout before any bind can zero it, giving the original
         * width that onBindViewHolder restores.
         */
        val parentExpandButtonWidth: Int = parentExpandButton.layoutParams.width
        val topMainLinearLayout: LinearLayout =
            itemView.findViewById(R.id.organisation_tree_root_top_linearLayout)
        val arrowImageView: ImageView =
            itemView.findViewById(R.id.organisation_item_parent_arrow_imageView)
    }
}
