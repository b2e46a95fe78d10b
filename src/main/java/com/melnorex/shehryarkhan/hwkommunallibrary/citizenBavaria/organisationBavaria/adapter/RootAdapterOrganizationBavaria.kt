/*
 * Shows a list of organisation root entries in a RecyclerView, each row having a title, an expand
 * toggle and a button that opens a details screen. Binding a row builds a nested
 * ParentAdapterOrganizationBavaria over that root's children inside the row's own RecyclerView, so
 * the tree is drawn as nested lists. The colour strings passed in are parsed on every bind and
 * tint the row background, the title and both icons. Tapping the title box shows or hides the
 * nested list, and the open button starts activityDetails with the dashboard entities and the
 * root's URL. activityDetails and dashboardItem must be non-null before any row binds, or binding
 * throws.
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainParent
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity

import java.io.Serializable

import kotlin.reflect.KClass

/**
 * The three colour parameters must be strings that Color.parseColor accepts, such as "#RRGGBB".
 * dashboardItem and activityDetails default to null but are required once a row is bound.
 */
class RootAdapterOrganizationBavaria(
    rootItemList: List<OrganisationMainParent>,
    recyclerView: RecyclerView,
    private var activity: Activity,
    private var secondaryTintcolor: String,
    private var mainTextcolor: String,
    private var secondaryTextcolor: String,
    private var dashboardItem: DashboardEntity? = null,
    private val activityDetails: KClass<out Activity>? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned from the row's context on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextRootAdapter: Context
    private val rootItemList: List<OrganisationMainParent>
    private val config = AppConfig()
    private val helper = HelperDate()
    private val mainConfig = MainConfig()

    init {
        this.rootItemList = rootItemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.organisation_tree_root_item_layout, parent, false)
        return RootViewHolder(
            view
        )
    }

    /**
     * Runs inside with(holder), so itemView refers to the holder's root view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder) {
        val parent = rootItemList[position]
        contextRootAdapter = itemView.context
        if (holder is RootViewHolder) {
            holder.titleTextViewRoot.setText(parent.title)
            holder.titleTextViewRoot.setTextColor(Color.parseColor(secondaryTextcolor))
            // Throws NullPointerException if this root has no children list, as opposed to an
            // empty one.
            val children = parent.children!!
            val expandButtonRoot: ImageView = holder.expandButtonRoot
            val parentRecyclerView: RecyclerView = holder.parentRecyclerView
            val topMainLinearLayout = holder.topMainLinearLayout
            topMainLinearLayout.setBackgroundColor(Color.parseColor(secondaryTintcolor))

            holder.expandButtonRoot.setColorFilter(
                Color.parseColor(secondaryTextcolor),
                PorterDuff.Mode.SRC_ATOP)
            holder.arrowImageView.setColorFilter(
                Color.parseColor(secondaryTextcolor),
                PorterDuff.Mode.SRC_ATOP)
            if (children.isEmpty()) {
                expandButtonRoot.visibility = View.INVISIBLE
                val params: ViewGroup.LayoutParams = expandButtonRoot.getLayoutParams()
                params.width = 0
                expandButtonRoot.requestLayout()
            }
            // This is a local copy. Toggling it in the click listener never writes back to
            // parent.collapsed, so a row that is rebound after scrolling shows the model's state
            // again.
            var collapsed: Boolean = parent.collapsed
            if (collapsed) {
                parentRecyclerView.visibility = View.GONE
                expandButtonRoot.setImageResource(R.drawable.ic_plus_organisation)
            } else {
                parentRecyclerView.visibility = View.VISIBLE
                expandButtonRoot.setImageResource(R.drawable.ic_minus_organisation)
            }
            // A fresh LinearLayoutManager and child adapter are attached on each bind, because the
            // nested list must show the children of whichever root this recycled holder now holds.
            parentRecyclerView.setLayoutManager(LinearLayoutManager(contextRootAdapter))
            // Fails fast with IllegalStateException rather than passing a null destination down to
            // the child adapter.
            val details = activityDetails
                ?: throw IllegalStateException("activityDetails must not be null")
            // Microsite dashboards also hand the microsite and sub-single items to the child
            // adapter. Other dashboards use the seven-argument constructor.
            if (dashboardItem!!.microsite) {
                parentRecyclerView.setAdapter(ParentAdapterOrganizationBavaria(children,
                    activity,
                    secondaryTintcolor,
                    mainTextcolor,
                    secondaryTextcolor,
                    dashboardItem!!,
                    details,
                    dashboardMicrositeItem,
                    dashboardSubSingleItem
                ))
            } else {
                parentRecyclerView.setAdapter(ParentAdapterOrganizationBavaria(children,
                    activity,
                    secondaryTintcolor,
                    mainTextcolor,
                    secondaryTextcolor,
                    dashboardItem!!,
                    details
                ))
            }

            // Holders are reused, so the button width is set in both directions. For example, a
            // holder first bound to a childless root gets width 0. If it is later bound to a root
            // with three children, the width is restored from expandButtonRootWidth, which was
            // captured when the holder was created.
            if (children.isEmpty()) {
                expandButtonRoot.visibility = View.INVISIBLE
                val params: ViewGroup.LayoutParams = expandButtonRoot.getLayoutParams()
                params.width = 0
                expandButtonRoot.requestLayout()
            } else {
                expandButtonRoot.visibility = View.VISIBLE
                expandButtonRoot.getLayoutParams().width = holder.expandButtonRootWidth
                expandButtonRoot.requestLayout()
                // The toggle is registered only for roots that have children. It flips the
                // captured collapsed flag and swaps the plus and minus icons to match.
                holder.rootTextViewBox.setOnClickListener {
                    collapsed = !collapsed
                    if (collapsed) {
                        parentRecyclerView.visibility = View.GONE
                        expandButtonRoot.setImageResource(R.drawable.ic_plus_organisation)
                    } else {
                        parentRecyclerView.visibility = View.VISIBLE
                        expandButtonRoot.setImageResource(R.drawable.ic_minus_organisation)
                    }
                }
            }
            holder.newScreenButtonRoot.setOnClickListener {
                organisationDetailsScreen(parent)
                Timber.logMessage("Vlic", "detailzOrganisation")
            }
        }
    }

    /**
     * Builds the details Intent from the adapter's dashboard entities plus this root's URL, then
     * launches it from the adapter's activity.
     */
    private fun organisationDetailsScreen(childItemInner: OrganisationMainParent) {
        val details = activityDetails
            ?: throw IllegalStateException("activityDetails must not be null")
        val intent: Intent = Intent(activity, details.java)
        // This cast throws if mainConfig.titleOrganisations is null or is not a String.
        val titleOrganisations: String = mainConfig.titleOrganisations as String
        intent.putExtra("NAVIGATION_TITLE", titleOrganisations)
        // The fetch URL extra is added only when the URL is non-empty. For an empty URL the
        // receiving screen gets no ORGANISATION_FETCH_URL at all.
        if (childItemInner.url.length > 0) {
            val url = childItemInner.url
            intent.putExtra("ORGANISATION_FETCH_URL", url as Serializable)
        }
        // The shared GlobalApplication title is set before launch. It takes the sub-single item's
        // navTitle when that item is present and otherwise the dashboard item's navTitle.
        if (dashboardSubSingleItem != null) {
            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
            GlobalApplication.organisationGlobalTitle = (dashboardSubSingleItem!!.navTitle)
        } else
            GlobalApplication.organisationGlobalTitle = (dashboardItem!!.navTitle)
        // Casting a null dashboardItem to Serializable throws, so a details screen can only be
        // opened when a dashboard item exists.
        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        // The microsite extra is optional. When it is absent, only a log line is written and the
        // Intent still launches.
        if (dashboardMicrositeItem != null) {
            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        } else {
            Timber.logMessage("microsite is null", " " + javaClass.name)
        }
        activity.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return rootItemList.size
    }

    /**
     * Caches the row's views once per holder, so binds do not repeat findViewById lookups.
     */
    class RootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextViewRoot: TextView
        val expandButtonRoot: ImageView
        val rootTextViewBox: RelativeLayout
        val newScreenButtonRoot: TextView
        val parentRecyclerView: RecyclerView
        val topMainLinearLayout: LinearLayout
        val arrowImageView: ImageView
        val expandButtonRootWidth: Int

        init {
            titleTextViewRoot = itemView.findViewById(R.id.rootTitleTextView)
            expandButtonRoot = itemView.findViewById(R.id.ivExpandedRoot)
            rootTextViewBox = itemView.findViewById(R.id.root_title_text_view_box)
            newScreenButtonRoot = itemView.findViewById(R.id.organisation_main_opacity_textView)
            parentRecyclerView = itemView.findViewById(R.id.rvParent)
            topMainLinearLayout = itemView.findViewById(R.id.organisation_tree_root_top_linearLayout)
            arrowImageView = itemView.findViewById(R.id.organisation_item_parent_arrow_imageView)
            // Reads the width from the inflated layout params before any bind can set it to 0. The
            // bind step uses it to restore the expand button's width.
            expandButtonRootWidth = expandButtonRoot.layoutParams.width
        }
    }
}
