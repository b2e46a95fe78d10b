/*
 * Shows a list of top-level organisation entries, each as a row with a themed title bar and a
 * nested list of its children, which is handed to ParentAdapterOrganization. Binding colours the
 * row from hex strings, shows or hides the nested list from the item's collapsed flag, and wires
 * two taps. Tapping the title box flips the nested list between shown and hidden. Tapping the
 * detail text opens OrganisationDetailsMainActivity with the dashboard entities that were passed
 * in. The expand button's inflated width is kept in the view holder so it can be restored after a
 * childless row has shrunk it to zero.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainParent
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity

import java.io.Serializable

/**
 * The three colour strings must be formats Color.parseColor accepts, such as "#FF0000", or every
 * bind throws IllegalArgumentException. dashboardItem defaults to null, but binding dereferences
 * it with !!, so it must be set before any row is shown.
 */
class RootAdapterOrganization(
    private val rootItemList: List<OrganisationMainParent>,
    recyclerView: RecyclerView,
    private var activity: Activity,
    private var secondaryTintcolor: String,
    private var mainTextcolor: String,
    private var secondaryTextcolor: String,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    private val config = AppConfig()
    private val helper = HelperDate()
    private val mainConfig = MainConfig()
    /**
     * Set again on every bind from the bound row's view. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextRootAdapter: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.organisation_tree_root_item_layout, parent, false)
        return RootViewHolder(view)
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val parentItem = rootItemList[position]

        contextRootAdapter = holder.itemView.context



        if(holder is RootViewHolder){

            holder.titleTextViewRoot.text = parentItem.title

            holder.titleTextViewRoot.setTextColor(Color.parseColor(secondaryTextcolor))

            // Each root item must carry a non-null children list; a null list throws
            // NullPointerException here.
            val childItemList = parentItem.children!!
            val expandButtonRoot: ImageView = holder.expandButtonRoot
            val ParentRecyclerView: RecyclerView = holder.parentRecyclerView
            val topLinearlayout = holder.topMainLinearLayout
            val arrowImageView = holder.arrowImageView

            topLinearlayout.setBackgroundColor(Color.parseColor(secondaryTintcolor))

            expandButtonRoot.setColorFilter(Color.parseColor(secondaryTextcolor), android.graphics.PorterDuff.Mode.SRC_ATOP)


            arrowImageView.setColorFilter(Color.parseColor(secondaryTextcolor), android.graphics.PorterDuff.Mode.SRC_ATOP)


            if (childItemList.isEmpty()) {
                // Hide the expand button if there are no children
                expandButtonRoot.visibility = View.INVISIBLE

                // Remove space used by the button
                expandButtonRoot.layoutParams.width = 0
                expandButtonRoot.requestLayout()
            }

            // Despite the local name, a true collapsed flag hides the nested list and shows the
            // plus icon. The value lives only in this bind's closure, so taps never write back to
            // parentItem.collapsed. When the row is rebound, for example after scrolling off and
            // back, it returns to the stored flag.
            var isExpanded: Boolean = parentItem.collapsed


            if (isExpanded){

                ParentRecyclerView.visibility = View.GONE

                expandButtonRoot.setImageResource(R.drawable.ic_plus_organisation)


            }else{

                ParentRecyclerView.visibility = View.VISIBLE
                expandButtonRoot.setImageResource(R.drawable.ic_minus_organisation)


            }

            // A fresh layout manager and child adapter are created on every bind, so the nested
            // list is rebuilt each time the row is reused.
            ParentRecyclerView.layoutManager = LinearLayoutManager(contextRootAdapter)



            // Only microsite dashboards pass the microsite and sub-module entities down; otherwise
            // the child adapter gets just dashboardItem.
            if (dashboardItem!!.microsite){
                ParentRecyclerView.adapter = ParentAdapterOrganization(childItemList,activity,
                    secondaryTintcolor,mainTextcolor,secondaryTextcolor,dashboardItem,dashboardMicrositeItem,
                    dashboardSubSingleItem)
            }
            else {
                ParentRecyclerView.adapter = ParentAdapterOrganization(childItemList,activity,
                    secondaryTintcolor,mainTextcolor,secondaryTextcolor,dashboardItem)
            }




            // Holders are recycled, so both branches must set visibility and width. For example,
            // if the layout gives the button a width of 48, a childless row sets it to 0. The next
            // row with children bound to the same holder puts it back to 48.
            if (childItemList.isEmpty()) {
                // Hide the expand button if there are no children
                expandButtonRoot.visibility = View.INVISIBLE

                // Remove space used by the button
                expandButtonRoot.layoutParams.width = 0
                expandButtonRoot.requestLayout()
            }else{

                // Show the expand button if there are children
                expandButtonRoot.visibility = View.VISIBLE
                expandButtonRoot.layoutParams.width = holder.expandButtonWidth
                expandButtonRoot.requestLayout()

                // The toggle is wired only for rows that have children. Each tap flips the
                // captured flag and swaps the list visibility and the plus/minus icon together.
                holder.rootTextViewBox.setOnClickListener {



                    isExpanded = !isExpanded // means isExpanded changes to its opposite

                    if (isExpanded){

                        ParentRecyclerView.visibility = View.GONE

                        expandButtonRoot.setImageResource(R.drawable.ic_plus_organisation)

                    }else{

                        ParentRecyclerView.visibility = View.VISIBLE
                        expandButtonRoot.setImageResource(R.drawable.ic_minus_organisation)

                    }

                }
            }

                // The detail screen opens whether or not the entry has children.
                holder.newScreenButtonRoot.setOnClickListener {

                    organisationDetailsScreen(parentItem)

                    Timber.logMessage("Vlic", "detailzOrganisation")
                }
            }



    }


    /**
     * Builds the launch Intent and adds the organisation URL only when it is non-empty. It also
     * sets the shared GlobalApplication.organisationGlobalTitle before starting the activity. That
     * title comes from the sub-module entity when one exists, otherwise from dashboardItem.
     */
    private fun organisationDetailsScreen(childItemInner: OrganisationMainParent) {


        val subIntent = Intent(activity, OrganisationDetailsMainActivity::class.java)
        subIntent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)

        if (childItemInner.url.isNotEmpty()) {
            subIntent.putExtra("ORGANISATION_FETCH_URL", childItemInner.url as Serializable)
        }
        if (dashboardSubSingleItem != null) {
            subIntent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
            GlobalApplication.organisationGlobalTitle = dashboardSubSingleItem!!.navTitle
        } else {
            // With no sub-module entity, dashboardItem must be non-null or this throws
            // NullPointerException.
            GlobalApplication.organisationGlobalTitle = dashboardItem!!.navTitle
        }
        subIntent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

        // A missing microsite entity is only logged; the extra is left out.
        if (dashboardMicrositeItem != null) {
            subIntent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        } else {
            Timber.logMessage("microsite is null", " ${this.javaClass.name}")
        }

        activity.startActivity(subIntent)
    }

    override fun getItemCount(): Int {
        return rootItemList.size
    }

    /**
     * Looks up each row's views once, at inflation, so binding does no view searches.
     */
    class RootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextViewRoot: TextView =
            itemView.findViewById(R.id.rootTitleTextView)
        val expandButtonRoot: ImageView = itemView.findViewById(R.id.ivExpandedRoot)
        /**
         * Read straight after inflation, before any bind changes it, so it holds the width from
         * the layout file.
         */
        val expandButtonWidth: Int = expandButtonRoot.layoutParams.width
        val rootTextViewBox: RelativeLayout = itemView.findViewById(R.id.root_title_text_view_box)
        val newScreenButtonRoot: TextView = itemView.findViewById(R.id.organisation_main_opacity_textView)

        val parentRecyclerView: RecyclerView = itemView.findViewById(R.id.rvParent)

        val topMainLinearLayout: LinearLayout = itemView.findViewById(R.id.organisation_tree_root_top_linearLayout)

        val arrowImageView: ImageView = itemView.findViewById(R.id.organisation_item_parent_arrow_imageView)


    }

  
}
