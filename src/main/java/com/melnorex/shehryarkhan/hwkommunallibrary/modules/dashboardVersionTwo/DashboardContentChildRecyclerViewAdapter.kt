package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.ContentLinks
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * ADAPTER FOR THE CHILD ROWS OF ONE DASHBOARD BLOCK. ROWS WHOSE URLTYPE IS "TYPE_TOP_CONTENT" GET
 * THE IMAGE HEADER LAYOUT; ALL OTHER ROWS GET THE TITLE ROW WITH A TINTED ICON.
 */
class DashboardContentChildRecyclerViewAdapter(
    private var activity: Activity,
    private val mList: List<ContentLinks>,
    private var collapseBlock: DashboardCollapseBlockObjectModel? = null,
    private var dashboardItem: DashboardEntity? = null,
    var tintColorFetch: String?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * MUST STAY DIFFERENT FROM TYPE_TITLE_DETAILS, BECAUSE ONCREATEVIEWHOLDER ONLY COMPARES
     * AGAINST THIS VALUE AND TREATS EVERYTHING ELSE AS A DETAIL ROW.
     */
    var TYPE_TOP_CONTENT = 0
        private set
    val TYPE_TITLE_DETAILS = 1

    internal var passDataListen: IDashContentChildToParentListen? = null
    internal var passChildClickListen: IDashContentChildCitizenClickListen? = null

    // CREATE VIEW HOLDER FUNCTION USED TO CHECK BETWEEN DIFFERENT VIEW HOLDERS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // CHECKING BETWEEN DIFFERENT VIEW HOLDERS
        return if (viewType == TYPE_TOP_CONTENT) {
            // TOP ITEM VIEW HOLDER
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dashboard_content_child_top_item_layout, parent, false)
            NestedTopViewHolder(view)
        }else {
            // REST OF ITEMS VIEW HOLDER
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dashboard_content_child_item_layout, parent, false)
            NestedViewHolder(view)
        }

    }

    // ASSIGN INTERFACE FOR PASSING DATA FROM CHILD TO PARENT
    fun setContentDataItem(iExpandListen: IDashContentChildToParentListen){
        // MUST BE CALLED BEFORE THE HEADER ROW CAN BE CLICKED, BECAUSE THE CLICK HANDLER
        // DEREFERENCES THIS LISTENER WITH !!.
        this@DashboardContentChildRecyclerViewAdapter.passDataListen = iExpandListen
    }

    // ASSIGN INTERFACE FOR PASSING CHILD ITEM CLICK INFORMATION
    fun setCitizenClickDataItem(iClickCitizenListen: IDashContentChildCitizenClickListen){
        // MUST BE CALLED BEFORE ANY DETAIL ROW CAN BE CLICKED, BECAUSE THE CLICK HANDLER
        // DEREFERENCES THIS LISTENER WITH !!.
        this@DashboardContentChildRecyclerViewAdapter.passChildClickListen = iClickCitizenListen
    }


    // BIND VIEW HOLDER FUNCTION USED TO ASSIGN DATA TO THE VIEWS REFERENCED IN THE VIEW HOLDERS
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // CHECKING WHICH VIEW HOLDER TO APPLY DATA TO ACCORDING TO (TYPE)
        if(holder is NestedTopViewHolder){   // TOP VIEW HOLDER

            // HIDING THE ARROW VIEWS
            holder.imageCircleView.visibility = View.GONE
            holder.contentItemArrowImage.visibility = View.GONE

            holder.contentItemTitleTextView.text = this.mList[position].bezeichnung
            // ASSIGN BACKGROUND FOR GRADIENT VIEW ON TOP IMAGE VIEW
            holder.contentItemGradientView.background = ContextCompat.getDrawable(this@DashboardContentChildRecyclerViewAdapter.activity, R.drawable.gray_gradient)


            // ASSIGN CALLBACK FOR ARROW ANIMATION
            GlobalApplication.listenerAnimateImageView = { }

            // VALIDATING IF COLLAPSE BLOCK IS NOT NULL
            if(this.collapseBlock != null) {

                // FETCHING URL FOR THE TOP IMAGE
                val picUrl = this.collapseBlock!!.topImageUrl

                Timber.logMessage("PatopImageUrl" + this.collapseBlock!!.topImageUrl, "topImageUrl")


                // LOADING THE TOP IMAGE FROM THE CACHE, FALLING BACK TO THE NETWORK
                val targetImageView = holder.contentImageViewTop
               // NETWORKPOLICY.OFFLINE LETS PICASSO SERVE THE IMAGE ONLY FROM ITS CACHE. ON A
               // CACHE MISS THE ONERROR CALLBACK RUNS.
               Picasso.get().load(picUrl).networkPolicy(NetworkPolicy.OFFLINE).into(
                   targetImageView, object : Callback {
                       override fun onSuccess() {
                       }

                       override fun onError(e: Exception?) {
                           // RETRIES THE SAME URL WITH THE DEFAULT POLICY, SO THE NETWORK IS ONLY
                           // USED WHEN THE CACHE HAS NO COPY.
                           Picasso.get().load(picUrl).into(targetImageView)
                       }
                   }
               )
            }
            else{
                Timber.logMessage("NullFoundPicasso", this::class.java.name)
            }

            // CHECKING IF PARENT ITEM IS CLICKED AND PASSING THE BUTTON INFORMATION TO PASS BACK TO PARENT FRAGMENT
            holder.topMainConstraintLayout.setOnClickListener {

                // THE COLLAPSE BLOCK IS READ WHEN THE CLICK HAPPENS, NOT WHEN THE ROW IS BOUND.
                if(this@DashboardContentChildRecyclerViewAdapter.collapseBlock != null){

                    val fetchTableTypeA: Int
                    // THE BLOCK'S UNIQUE ID IS SENT TO THE PARENT AS THE TABLE TYPE, TOGETHER WITH
                    // A FIXED TRUE FLAG.
                    fetchTableTypeA = this@DashboardContentChildRecyclerViewAdapter.collapseBlock!!.uniqueIDFetch
                    val clickedBlockHeading = this@DashboardContentChildRecyclerViewAdapter.collapseBlock!!.titleText
                    val parentExpansionState = this@DashboardContentChildRecyclerViewAdapter.collapseBlock!!.isExpanded

                    Timber.logMessage("ParentTitle $clickedBlockHeading", "Clicked")
                    Timber.logMessage("ParentExpand $parentExpansionState", "Clicked")
                    Timber.logMessage("ParentTable $fetchTableTypeA", "Clicked")

                    // Passing data from child to parent through listener
                    this@DashboardContentChildRecyclerViewAdapter.passDataListen!!.dashContentPassData(fetchTableTypeA,true)
                }else {
                    Timber.logMessage(
                        "MicrositeItemNull",
                        "dashboardMicrositeItem is null: ${this::class.java.name}"
                    )
                }

            }
        }
        else if(holder is NestedViewHolder){   // VIEW HOLDER FOR REST OF THE ITEMS

            // SETTING THE TEXT
            holder.titleTextView.text = this.mList[position].bezeichnung


            // CHECKING IF THE LAST ITEM IS BEING PROCESSED
            if(position == mList.size - 1){
                Timber.logMessage("LastItem", this.mList[position].toString())
                // ADDS BOTTOM SPACING ONLY BELOW THE FINAL ROW, USING THE
                // DASHBOARD_CONTENT_CHILD_CELL_MARGINS DIMENSION CONVERTED TO PIXELS.
                activity.runOnUiThread {
                    val lp: ViewGroup.MarginLayoutParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                    lp.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.dashboard_content_child_cell_margins)
                    // THE LAYOUT PARAMS ARE ASSIGNED BACK AND A LAYOUT IS REQUESTED SO THE NEW
                    // MARGIN TAKES EFFECT.
                    holder.topConstraintLayout.layoutParams = lp
                    holder.topConstraintLayout.requestLayout()
                }
            } else {
                val lp: ViewGroup.MarginLayoutParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                if (lp.bottomMargin != holder.defaultBottomMargin) {
                    lp.bottomMargin = holder.defaultBottomMargin
                    holder.topConstraintLayout.layoutParams = lp
                }
            }


            // CHECKING IF CHILD ITEM IS CLICKED AND PASSING THE BUTTON INFORMATION TO PASS BACK
            holder.topConstraintLayout.setOnClickListener {

                Timber.logMessage("childTable", this.mList[position].urlType.toString())
                // USES THE POSITION CAPTURED AT BIND TIME, SO THE CLICK SENDS THE ITEM THAT WAS
                // SHOWN WHEN THE ROW WAS LAST BOUND.
                this@DashboardContentChildRecyclerViewAdapter.passChildClickListen!!.contentCitizenClickPass(this.mList[position])
            }


            // ASSIGN FUNCTION TO ASSIGN COLOR FOR ICON
            if(this@DashboardContentChildRecyclerViewAdapter.dashboardItem != null){

                // THE DASHBOARD ITEM'S TINT TAKES PRIORITY OVER TINTCOLORFETCH. COLOR.PARSECOLOR
                // ACCEPTS "#RRGGBB", "#AARRGGBB" OR A COLOR NAME, AND THROWS ON ANY OTHER STRING.
                // SRC_ATOP TINTS ONLY THE ICON'S OPAQUE PIXELS.
                holder.hammerImageView.setColorFilter(Color.parseColor(this@DashboardContentChildRecyclerViewAdapter.dashboardItem!!.tintcolor), PorterDuff.Mode.SRC_ATOP)

            }else {

                Timber.logMessage("dashboardMicrositeItem is null", this::class.java.name)
                // THIS FALLBACK COLOR MUST ALSO BE A STRING THAT COLOR.PARSECOLOR CAN READ.
                holder.hammerImageView.setColorFilter(Color.parseColor(tintColorFetch), PorterDuff.Mode.SRC_ATOP)

            }

        }
    }

    // FUNCTION TO ANIMATE IMAGE
    fun animateArrow() {
        Timber.logMessage("animateArrow", "called")
        // CALLS WHATEVER CALLBACK WAS ASSIGNED LAST, BY ANY ADAPTER. A CALLBACK MUST HAVE BEEN
        // ASSIGNED FIRST, FOR EXAMPLE BY BINDING A HEADER ROW.
        GlobalApplication.listenerAnimateImageView!!()
    }

    override fun getItemCount(): Int {
        // ONE ROW PER LIST ENTRY. THE HEADER ROW COUNTS AS ONE OF THEM.
        return mList.size
    }


    // CREATION OF VIEW HOLDER CLASS FOR THE TOP ITEM
    inner class NestedTopViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // INITIALIZING THE VIEWS
        val topMainConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.dashboard_content_top_main_constraint_layout)
        val contentCardView: CardView = itemView.findViewById(R.id.dashboard_content_top_image_card_view)
        val contentImageViewTop: ImageView = itemView.findViewById(R.id.dashboard_content_top_imageView)
        val contentItemGradientView: View = itemView.findViewById(R.id.dashboard_content_top_imageView_gradient)
        val contentItemTitleTextView: TextView = itemView.findViewById(R.id.dashboard_content_title_text_view)
        val imageCircleView: ImageView = itemView.findViewById(R.id.dashboard_content_arrow_circle_view)
        val contentItemArrowImage: ImageView = itemView.findViewById(R.id.dashboard_content_arrow_image_view)


        init {
            contentCardView.apply {
                // CARDELEVATION IS IN PIXELS, SO THIS IS 3PX, NOT 3DP.
                cardElevation = 3.0F
            }

        }

    }

    // ASSIGNING THE VIEW HOLDER FOR EACH ITEM
    inner class NestedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        // INITIALIZING THE VIEWS
        val titleTextView: TextView = itemView.findViewById(R.id.dashboard_content_child_text_view)
        val hammerImageView: ImageView = itemView.findViewById(R.id.dashboard_content_child_hammer_icon_image)
        val topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.dashboard_content_child_constrain_layout)
        val defaultBottomMargin: Int = (topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }

    // SETTING THE VIEW TYPE
    override fun getItemViewType(position: Int): Int {
        // ONLY AN EXACT MATCH OF THE STRING "TYPE_TOP_CONTENT" GIVES A HEADER ROW. ANY OTHER
        // URLTYPE, INCLUDING NULL, GIVES A DETAIL ROW.
        return if (mList[position].urlType== "TYPE_TOP_CONTENT") TYPE_TOP_CONTENT else TYPE_TITLE_DETAILS
    }
}
