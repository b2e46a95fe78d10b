/*
 * Shows one level of an organisation tree as RecyclerView rows, where every row but the final one
 * uses the middle layout and the final row uses the end layout. Both row kinds go through one
 * shared binding routine. Each row holds its own nested RecyclerView, filled by
 * GrandChildAdapterOrganization with that row's children, and tapping the title box opens or shuts
 * it. Line and icon colours come from the constructor strings and
 * GlobalApplication.organisationTintColor. The row's detail button starts
 * OrganisationDetailsMainActivity, with extras built from the dashboard entities.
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
 * The colour strings go to Color.parseColor, which throws IllegalArgumentException for text it
 * cannot parse. Binding a row and opening the details screen both read dashboardItem with !!, so
 * rows bind only when it is non-null.
 */
class ChildAdapterOrganization(
    private val newItemList: List<OrganisationMainChild>,
    private var activity: Activity,
    private var secondaryTintcolor: String,
    private var mainTextcolor: String,
    private var secondaryTextcolor: String,

    private var dashboardItem:DashboardEntity?=null,
    private var dashboardMicrositeItem: MicrositelayoutEntity?=null,
    private var dashboardSubSingleItem: SubmodulesEntity?=null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the holder's view at the start of every onBindViewHolder call, then read by
     * codeBindViewHolder for the nested LinearLayoutManager. Reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Supplies titleOrganisations, which is sent as the navigation title of the details screen.
     */
    private val mainConfig= MainConfig()


    /**
     * codeBindViewHolder compares its type argument with the literal 2, so the middle type must
     * keep the value 2.
     */
    companion object {
        private const val VIEW_TYPE_DEAL_MIDDLE_ITEM = 2
        private const val VIEW_TYPE_DEAL_LAST_ITEM = 3
    }

    /**
     * Holds the views of the end layout, whose horizontal connector is designXMinusLast. It has no
     * bottom vertical line, because no sibling follows it.
     */
    private class LastDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewVertical: View = itemView.findViewById(R.id.viewVertical)
        val titleTextView: TextView = itemView.findViewById(R.id.parentTitleTextView)
        val parentTextViewBox: RelativeLayout=itemView.findViewById(R.id.parent_title_text_view_box)
        val parentNewScreenButton: TextView = itemView.findViewById(R.id.organisation_main_opacity_textView)
        val parentRecyclerView: RecyclerView = itemView.findViewById(R.id.rvParent)
        val expandButton: ImageView = itemView.findViewById(R.id.ivExpandedRoot)
        val designXMinusLast: View = itemView.findViewById(R.id.view5)
        val designYStartLast: LinearLayout = itemView.findViewById(R.id.organisation_tree_design_y_start_linearLayout)
    }

    /**
     * Holds the views of the middle layout, which adds viewVerticalBottom to carry the tree line
     * down to the next sibling.
     */
    private class MiddleDealHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.parentTitleTextView)
        val parentTextViewBox: RelativeLayout=itemView.findViewById(R.id.parent_title_text_view_box)
        val parentNewScreenButton: TextView = itemView.findViewById(R.id.organisation_main_opacity_textView)
        val parentRecyclerView: RecyclerView = itemView.findViewById(R.id.rvParent)
        val expandButton: ImageView = itemView.findViewById(R.id.ivExpandedRoot)
        val viewVertical: View = itemView.findViewById(R.id.viewVertical)
        val viewVerticalBottom: View = itemView.findViewById(R.id.secondViewTypeStand)
        val designXMinus: TextView = itemView.findViewById(R.id.organisation_tree_minus_design_textView)
        val designYStart: LinearLayout = itemView.findViewById(R.id.organisation_tree_design_y_start_linearLayout)
    }


    /**
     * With 4 items, positions 0 to 2 get type 2 and position 3 gets type 3. With a single item,
     * position 0 is the last row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            VIEW_TYPE_DEAL_LAST_ITEM
        } else
            VIEW_TYPE_DEAL_MIDDLE_ITEM


    }

    /**
     * Casts the base holder by type, where 2 means middle and any other value is treated as last.
     * It copies the holder's views into shared locals so that the expand, adapter and click logic
     * after the branch is written only once.
     */
    private fun codeBindViewHolder(position: Int,
                                   item:OrganisationMainChild,
                                   type:Int,holderv:RecyclerView.ViewHolder){

            // The children list must be non-null, because !! throws NullPointerException
            // otherwise.
            val children=item.children!!
            // A local copy of collapsed, where true means collapsed and shows the plus icon. The
            // click listener flips only this captured copy and never item.collapsed, so rebinding
            // the row brings back the item's stored state.
            var isParentExpanded=item.collapsed

        lateinit var parentRecyclerView:RecyclerView
        lateinit var expandButton:ImageView
        lateinit var parentTextViewBox:RelativeLayout
        lateinit var parentNewScreenButton:TextView
        lateinit var viewVertical:View
        lateinit var  viewVerticalBottom:View
        if (type==2){
            val holder = holderv as MiddleDealHolder
            holder.titleTextView.text= item.title
            parentRecyclerView=holder.parentRecyclerView
            expandButton=holder.expandButton
            parentTextViewBox=holder.parentTextViewBox
            val titleTextView=holder.titleTextView
            parentNewScreenButton=holder.parentNewScreenButton
            viewVertical=holder.viewVertical
            viewVerticalBottom=holder.viewVerticalBottom
            val designYStart=holder.designYStart

            designYStart.setBackgroundColor(Color.parseColor(secondaryTintcolor))

            // The organisation tint is applied only when dashboardItem is present. Otherwise only
            // a log line is written, and the views keep their layout colours.
            dashboardItem?.let {
                viewVertical.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                viewVerticalBottom.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                holder.designXMinus.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                holder.expandButton.setColorFilter(Color.parseColor(GlobalApplication.organisationTintColor), PorterDuff.Mode.SRC_ATOP)


            }?:kotlin.run {
                Timber.logMessage("MicrositeItemNull"
                    , "dashboardMicrositeItem is null: ${this.javaClass.name}")
            }

        }else{
            val holder = holderv as LastDealHolder
            holder.titleTextView.text= item.title
            parentRecyclerView=holder.parentRecyclerView
            expandButton=holder.expandButton
            parentTextViewBox=holder.parentTextViewBox
            val titleTextView=holder.titleTextView
            parentNewScreenButton=holder.parentNewScreenButton
            viewVertical=holder.viewVertical
            val designYStartLast=holder.designYStartLast

            designYStartLast.setBackgroundColor(Color.parseColor(secondaryTintcolor))



            dashboardItem?.let {
                viewVertical.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                holder.designXMinusLast.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                holder.expandButton.setColorFilter(Color.parseColor(GlobalApplication.organisationTintColor), PorterDuff.Mode.SRC_ATOP)


            }?:kotlin.run {
                Timber.logMessage("MicrositeItemNull"
                    , "dashboardMicrositeItem is null: ${this.javaClass.name}")
            }

        }



        //set adapter on recyclerView and handle ui action (child and direct)
        if (position==0){
            // Only the first row gets these margins, so its vertical line starts 25 below the top.
            // The numbers are passed straight to setMargins, which takes pixels, not
            // density-independent units.
            val layoutParamsMovablePopupbtn = viewVertical
                .layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsMovablePopupbtn.setMargins(12, 25, 10, 0);
            viewVertical
                .layoutParams = layoutParamsMovablePopupbtn


        }

        // Collapsed hides the nested list and shows the plus icon. Expanded shows the list and the
        // minus icon.
        if (isParentExpanded) {
            parentRecyclerView.visibility = View.GONE
            expandButton.setImageResource(R.drawable.ic_plus_organisation)
        }else{
            parentRecyclerView.visibility = View.VISIBLE
            expandButton.setImageResource(R.drawable.ic_minus_organisation)
        }
        // A new layout manager and a new adapter are set on every bind, so a recycled row never
        // shows the previous item's children.
        parentRecyclerView.layoutManager = LinearLayoutManager(context)
        // The microsite flag decides whether the microsite and submodule entities are also passed
        // on to the grandchild adapter, or only dashboardItem.
        dashboardItem!!.let {
            if (it.microsite){
                parentRecyclerView.adapter = GrandChildAdapterOrganization(children, activity,dashboardItem,dashboardMicrositeItem,dashboardSubSingleItem)
            }else{
                parentRecyclerView.adapter = GrandChildAdapterOrganization(children, activity,dashboardItem)
            }
        }

        // With no children there is nothing to expand. Width 0 with requestLayout removes the
        // button's space instead of leaving an invisible gap, and no toggle listener is attached.
        // The layout's width is kept in a tag, so a recycled row with children gets it back.
        if (expandButton.getTag(R.id.ivExpandedRoot) == null) expandButton.setTag(R.id.ivExpandedRoot, expandButton.layoutParams.width)
        if(children.isEmpty()){
            expandButton.visibility=View.INVISIBLE


            val params = expandButton.layoutParams
            params.width = 0
            expandButton.requestLayout()

        }else{
            expandButton.visibility=View.VISIBLE
            expandButton.layoutParams.width = expandButton.getTag(R.id.ivExpandedRoot) as Int
            expandButton.requestLayout()
            // Each bind replaces the listener and uses the same mapping as above. For example,
            // collapsed true is tapped to become false, and the nested list becomes visible with
            // the minus icon.
            parentTextViewBox.setOnClickListener{
                isParentExpanded = !isParentExpanded

                if (isParentExpanded) {
                    parentRecyclerView.visibility = View.GONE
                    expandButton.setImageResource(R.drawable.ic_plus_organisation)
                }else{
                    parentRecyclerView.visibility = View.VISIBLE
                    expandButton.setImageResource(R.drawable.ic_minus_organisation)
                }
            }
        }

        // Opens the details screen for this row whether or not it has children.
        parentNewScreenButton.setOnClickListener {
            Timber.logMessage("Vlic", "detailzOrganisation")

            //open the details screen
            organisationDetailsScreen(item)



        }




    }
    /**
     * context has to be assigned before codeBindViewHolder runs, because that method builds the
     * nested layout manager from it. The dispatch uses holder.itemViewType, the type the holder
     * was created with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val childItem = newItemList[position]


        context = holder.itemView.context



        when (holder.itemViewType) {

            VIEW_TYPE_DEAL_MIDDLE_ITEM -> {
                codeBindViewHolder(position, childItem, VIEW_TYPE_DEAL_MIDDLE_ITEM, holder as MiddleDealHolder)
            }


            VIEW_TYPE_DEAL_LAST_ITEM -> {
                codeBindViewHolder(position, childItem, VIEW_TYPE_DEAL_LAST_ITEM, holder as LastDealHolder)
            }

        }
    }

    /**
     * viewType 2 inflates the middle layout, and any other value inflates the end layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when(viewType){
            VIEW_TYPE_DEAL_MIDDLE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.organisation_tree_child_item_layout_middle, parent, false)

                holder = MiddleDealHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.organisation_tree_child_item_layout_end, parent, false)

                holder = LastDealHolder(view)
            }
        }

        return holder
    }

    /**
     * The URL extra is added only when the URL is non-empty.
     * GlobalApplication.organisationGlobalTitle is shared state that is set before launch. It
     * takes the submodule's navTitle when one exists, or else dashboardItem's navTitle.
     * DASHBOARD_ITEM is always added, and the microsite extra only when it is present.
     */
    private fun organisationDetailsScreen(childItemInner:OrganisationMainChild){


        val intent= Intent(activity , OrganisationDetailsMainActivity::class.java)

        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
        if (childItemInner.url.isNotEmpty()){
            intent.putExtra("ORGANISATION_FETCH_URL", childItemInner.url as Serializable)
        }
        dashboardSubSingleItem?.let {
            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
            GlobalApplication.organisationGlobalTitle=dashboardSubSingleItem!!.navTitle
        }?:kotlin.run {
            GlobalApplication.organisationGlobalTitle=dashboardItem!!.navTitle
        }

        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

        dashboardMicrositeItem?.let {
            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        }?: kotlin.run {
            Timber.logMessage("microsite is null"," ${javaClass.name}")
        }



        activity.startActivity(intent)

    }


    /**
     * The row count is the size of the list passed in; the adapter never changes that list.
     */
    override fun getItemCount(): Int {
        return newItemList.size
    }
}
