/*
 * Renders one level of an organisation tree as a RecyclerView list, where each row shows a title,
 * an expand/collapse icon and a nested RecyclerView. The nested list gets a fresh instance of this
 * same adapter over the row's children, so the tree is drawn recursively, one adapter per level.
 * onBindViewHolder stores the row's context and hands off to codeBindViewHolder, which picks the
 * middle or last-row holder, applies the tint, restores margins and icon width, and wires the
 * click listeners. Each row's details button goes through organisationDetailsScreen, which builds
 * an Intent for activityDetails and writes a shared title into GlobalApplication before the start.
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
 * activityDetails must be non-null by the time any row binds or a detail button is pressed,
 * because both paths call error() otherwise. dashboardItem must also be non-null when a row binds,
 * since the nested-adapter choice dereferences it with !!.
 */
class GrandChildAdapterOrganizationBavaria(
    private val newItemList: List<OrganisationMainChild>,
    private var activity: Activity,
    private var dashboardItem: DashboardEntity? = null,
    private val activityDetails: KClass<out Activity>? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the holder's itemView on every onBindViewHolder and read by codeBindViewHolder for
     * the nested LinearLayoutManager, so it must not be read before the first bind.
     */
    lateinit var context: Context
    private val config = AppConfig()
    private val helper = HelperDate()
    private val mainConfig = MainConfig()
    override fun getItemViewType(position: Int): Int {
        // Only the final position uses the "last" layout. With 4 items, positions 0 to 2 get type
        // 2 and position 3 gets type 3. A one-item list makes position 0 the last row.
        return if (position == itemCount - 1) VIEW_TYPE_DEAL_LAST_ITEM else VIEW_TYPE_DEAL_MIDDLE_ITEM
    }

    /**
     * The literal 2 matches VIEW_TYPE_DEAL_MIDDLE_ITEM, and any other type is treated as the last
     * row. The !! on children throws if the item has no child list, so every node passed in must
     * carry a list, even an empty one.
     */
    private fun codeBindViewHolder(position: Int, item: OrganisationMainChild, type: Int, holder: RecyclerView.ViewHolder) {


        var parentTextViewBox: RelativeLayout
        var parentTextViewTitle: TextView
        var parentNewScreenButton: TextView
        var recyclerView: RecyclerView
        var expandIcon: ImageView
        var childItemInner = item
        val children = childItemInner.children!!
        // This is a local copy of the item's collapsed flag, and true means the nested list is
        // hidden. The click listener flips only this captured variable, so a later rebind of the
        // row shows the state stored in the item again.
        var isExpandable = childItemInner.collapsed
        var viewVertical:View
        if (type == 2){

            val customHolder = holder as MiddleDealHolder
            val title: TextView = customHolder.titleTextView as TextView
            title.text =  childItemInner.title
            recyclerView = customHolder.parentRecyclerView as RecyclerView
            expandIcon = customHolder.expandButton as ImageView
            parentTextViewBox = customHolder.parentTextViewBox as RelativeLayout
            parentTextViewTitle = customHolder.titleTextView as TextView
            parentNewScreenButton = customHolder.parentNewScreenButton as TextView
             viewVertical = customHolder.viewVertical as View
            val viewVerticalBottom = customHolder.viewVerticalBottom as View

            if(dashboardItem != null){

                // The tint string comes from shared application state, and Color.parseColor throws
                // IllegalArgumentException if it is not a parseable colour.
                viewVertical.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                viewVerticalBottom.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                customHolder.designXMinus.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                customHolder.expandButton.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            }
            else{
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: "+this.javaClass.name)
            }

        } else {
            val customHolder = holder as LastDealHolder
            val title: TextView = customHolder.titleTextView as TextView
            title.text =  childItemInner.title
            recyclerView = customHolder.parentRecyclerView as RecyclerView
            expandIcon = customHolder.expandButton as ImageView
            parentTextViewBox = customHolder.parentTextViewBox as RelativeLayout
            parentTextViewTitle = customHolder.titleTextView as TextView
            parentNewScreenButton = customHolder.parentNewScreenButton as TextView
            viewVertical = customHolder.viewVertical as View


            if(dashboardItem != null){

                viewVertical.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                customHolder.designXMinusLast.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                customHolder.expandButton.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            }
            else{
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: "+this.javaClass.name)
            }
        }

        // params is the view's own MarginLayoutParams and is mutated in place. Before any change,
        // a copy of the inflated margins is stored once under the R.id.viewVertical tag.
        val params = viewVertical.layoutParams as ViewGroup.MarginLayoutParams
        if (viewVertical.getTag(R.id.viewVertical) == null) viewVertical.setTag(R.id.viewVertical, ViewGroup.MarginLayoutParams(params))
        // Position 0 gets fixed pixel margins (left 12, top 25, right 10, bottom 0). Every other
        // position restores the saved copy. That restore matters because a holder first bound at
        // position 0 can be recycled to a later position and would otherwise keep the shifted
        // margins.
        if(position == 0){
            params.setMargins(12,25,10,0)
        } else {
            val original = viewVertical.getTag(R.id.viewVertical) as ViewGroup.MarginLayoutParams
            params.setMargins(original.leftMargin, original.topMargin, original.rightMargin, original.bottomMargin)
        }
        viewVertical.layoutParams = params
        // Collapsed shows the plus icon and hides the children. Expanded shows the minus icon and
        // the children.
        if (isExpandable) {
            recyclerView.visibility = View.GONE
            expandIcon.setImageResource(R.drawable.ic_plus_organisation)

        } else {
            recyclerView.visibility = View.VISIBLE
            expandIcon.setImageResource(R.drawable.ic_minus_organisation)

        }

        // The layout manager and the nested adapter are rebuilt on every bind. The recursion stops
        // at a node whose children list is empty.
        recyclerView.layoutManager = LinearLayoutManager(context)

        if(activityDetails !=null){

            // Only microsite dashboards forward the microsite and sub-module items. Otherwise they
            // default to null in the child adapter, so detail screens opened from deeper levels
            // receive neither extra.
            if(dashboardItem!!.microsite == true){
                recyclerView.adapter = GrandChildAdapterOrganizationBavaria(children, activity,dashboardItem,activityDetails,dashboardMicrositeItem,dashboardSubSingleItem)
            }
            else{
                recyclerView.adapter = GrandChildAdapterOrganizationBavaria(children, activity,dashboardItem,activityDetails)
            }
        }else{
            // error() throws IllegalStateException, so a row cannot be bound without a target
            // detail activity.
            error("activityDetails must not be null" )
        }

        // The icon's inflated width is saved once so it can be restored after a leaf row shrank it
        // to zero.
        if (expandIcon.getTag(R.id.ivExpandedRoot) == null) expandIcon.setTag(R.id.ivExpandedRoot, expandIcon.layoutParams.width)
        // For a leaf, the icon becomes invisible and takes no width, so the title moves into its
        // place. The toggle listener is only attached when there are children to show.
        if(children.isEmpty()){
            expandIcon.visibility = View.INVISIBLE
            expandIcon.layoutParams.width = 0
            expandIcon.requestLayout()

        }else{
            expandIcon.visibility = View.VISIBLE
            expandIcon.layoutParams.width = expandIcon.getTag(R.id.ivExpandedRoot) as Int
            expandIcon.requestLayout()
            parentTextViewBox.setOnClickListener {
                isExpandable = !isExpandable

                if (isExpandable) {
                    recyclerView.visibility = View.GONE
                    expandIcon.setImageResource(R.drawable.ic_plus_organisation)

                } else {
                    recyclerView.visibility = View.VISIBLE
                    expandIcon.setImageResource(R.drawable.ic_minus_organisation)

                }
            }


        }

        // The details button opens a screen for this node whether or not it has children.
        parentNewScreenButton.setOnClickListener {

            Timber.logMessage("Vlic","detailzOrganisation")
            organisationDetailsScreen(childItemInner)

        }
    }

    /**
     * The context is refreshed before dispatch because codeBindViewHolder needs it for the nested
     * layout manager.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = newItemList[position]
        context = holder.itemView.context
        when (holder.itemViewType) {
            VIEW_TYPE_DEAL_LAST_ITEM -> {
                codeBindViewHolder(position,model, VIEW_TYPE_DEAL_LAST_ITEM, holder as LastDealHolder)

            }
            VIEW_TYPE_DEAL_MIDDLE_ITEM -> {
                codeBindViewHolder(position,model, VIEW_TYPE_DEAL_MIDDLE_ITEM, holder as MiddleDealHolder)

            }
        }


    }

    /**
     * Middle rows inflate the "_start" layout and the last row inflates the "_end" layout. The two
     * layouts differ in which connector views they contain.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_DEAL_MIDDLE_ITEM) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.organisation_tree_grand_child_item_layout_start, parent, false)
            holder = MiddleDealHolder(view)
        } else {

            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.organisation_tree_grand_child_item_layout_end, parent, false)
            holder = LastDealHolder(view)
        }
        return holder
    }


    /**
     * All views are looked up once at creation. This holder has no bottom connector and tints
     * view5 instead of the minus-design text view.
     */
    private class LastDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

            var dealProductImage: LinearLayout = itemView.findViewById<LinearLayout>(R.id.dealProductImage)
            val viewVertical: View = itemView.findViewById<View>(R.id.viewVertical)
            val titleTextView: TextView = itemView.findViewById<TextView>(R.id.parentTitleTextView)
            val parentTextViewBox: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.parent_title_text_view_box)
            val parentNewScreenButton: TextView = itemView.findViewById<TextView>(R.id.organisation_main_opacity_textView)
            val parentRecyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvParent)
            val expandButton: ImageView = itemView.findViewById<ImageView>(R.id.ivExpandedRoot)
            val designXMinusLast: View = itemView.findViewById<View>(R.id.view5)



    }
    /**
     * This holder adds the bottom connector (secondViewTypeStand) that the last row lacks, and
     * codeBindViewHolder tints it alongside viewVertical.
     */
    private class MiddleDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

            var dealProductImage: LinearLayout = itemView.findViewById<LinearLayout>(R.id.dealProductImage)
            val titleTextView: TextView = itemView.findViewById<TextView>(R.id.parentTitleTextView)
            val parentTextViewBox: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.parent_title_text_view_box)
            val parentNewScreenButton: TextView = itemView.findViewById<TextView>(R.id.organisation_main_opacity_textView)
            val parentRecyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvParent)
            val expandButton: ImageView = itemView.findViewById<ImageView>(R.id.ivExpandedRoot)
            val viewVertical: View = itemView.findViewById<View>(R.id.viewVertical)
            val viewVerticalBottom: View = itemView.findViewById<View>(R.id.secondViewTypeStand)
            val designXMinus: TextView = itemView.findViewById<TextView>(R.id.organisation_tree_minus_design_textView)




    }
    private fun organisationDetailsScreen(childItemInner: OrganisationMainChild) {
        if(activityDetails !=null){
            val intent = Intent(activity, activityDetails.java)
            val titleOrganisations = mainConfig.titleOrganisations
            // The cast throws if titleOrganisations is not a non-null String.
            intent.putExtra("NAVIGATION_TITLE",titleOrganisations as String)

            // The fetch URL is added only when non-empty, so the detail screen receives no URL
            // extra for nodes with a blank url.
            if(childItemInner.url.isNotEmpty())
                intent.putExtra("ORGANISATION_FETCH_URL",childItemInner.url as Serializable)

            // The shared organisationGlobalTitle is taken from the sub-module item when present,
            // otherwise from dashboardItem, whose !! throws if both are null. It is written before
            // startActivity.
            if(dashboardSubSingleItem != null){
                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM",dashboardSubSingleItem as Serializable)
                GlobalApplication.organisationGlobalTitle= dashboardSubSingleItem!!.navTitle


            }
            else
                GlobalApplication.organisationGlobalTitle= dashboardItem!!.navTitle

            // The dashboard item is always attached, and the microsite item is attached only when
            // this adapter level received one.
            intent.putExtra("DASHBOARD_ITEM",dashboardItem as Serializable)

            if(dashboardMicrositeItem != null){
                intent.putExtra("DASHBOARD_MICROSITE_ITEM",dashboardMicrositeItem as Serializable)
            }
            else
                Timber.logMessage("microsite is null"," "+this.javaClass.name)


            activity.startActivity(intent)
        }else{
            error("activityDetails must not be null" )
        }


    }


    override fun getItemCount(): Int {
        // Counts only this level's nodes, because children are counted by their own nested
        // adapters.
        return newItemList.size
    }

    /**
     * These values are the view types returned by getItemViewType and switched on in
     * onBindViewHolder and onCreateViewHolder.
     */
    companion object {

        private const val VIEW_TYPE_DEAL_LAST_ITEM = 3
        private const val VIEW_TYPE_DEAL_MIDDLE_ITEM = 2
    }
}
