/*
 * Binds a list of ProcessBavariaObjectModel rows into a RecyclerView, using each model's viewType
 * to pick one of three layouts: a title header, a child row with a title, an optional regional
 * title and an HTML body in a WebView, or a loading spinner. The constructor attaches a scroll
 * listener to the given RecyclerView. Once the list nears its end, that listener calls the
 * registered ILoadMore, then suppresses further calls through isLoading until the caller invokes
 * setLoaded. Colours come from GlobalApplication tint strings or from the optional microsite
 * entity, and whether dashboardItem and dashboardMicrositeItem are null decides which colouring
 * and logging paths a bind takes.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model.ProcessBavariaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.CustomViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.LoadingViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The RecyclerView must already have a LinearLayoutManager set, because the init block casts its
 * layoutManager and the cast throws otherwise. The adapter only reads the list, and its current
 * size and contents drive getItemCount and every bind.
 */
class ProcessBavariaItemsListAdapter(recyclerView: RecyclerView, private var activity: Activity, private val processBavariaBlockObjectModel: List<ProcessBavariaObjectModel>, private var dashboardItem: DashboardEntity? = null, private var dashboardMicrositeItem: MicrositelayoutEntity? = null) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val config: AppConfig = AppConfig()

    private val helper = HelperDate()

    //SOLVING LOAD MORE
    internal var loadMore: ILoadMore? = null
    /**
     * Set true right after a load request and cleared only by setLoaded, so crossing the threshold
     * yields one onLoadMore call per load until the caller reports it finished.
     */
    internal var isLoading: Boolean = false
    /**
     * Fixed to 1 here and VIEW_LOADINGTYPE to 2 in init; with TYPE_TOP_HEADER at 0, these are the
     * values compared against model.viewType.
     */
    val TYPE_CHILD: Int
    val VIEW_LOADINGTYPE: Int
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0
    internal var firstVisibleItem: Int = 0
    internal var visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.
    init {
        TYPE_CHILD = 1
        VIEW_LOADINGTYPE = 2

        // The cast happens once at construction, and the listener keeps this manager, so a manager
        // swapped in later is not read.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.logMessage("onScrolled","loadMore "+dy)

                // Example: with 20 items and position 15 the last fully visible, 20 <= 15 + 5
                // holds and a load is requested; at position 14, 20 <= 19 fails.
                // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible,
                // so then only lists of 4 or fewer items pass (4 <= -1 + 5).
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (!isLoading)
                {
                    if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                        if (loadMore != null)
                            loadMore!!.onLoadMore(lastVisibleItem)
                        // isLoading is set even when no ILoadMore is registered, so the trigger
                        // stays latched until setLoaded is called.
                        isLoading = true
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
    /**
     * Call after the new items have been added and the adapter notified; this re-arms the scroll
     * trigger for the next load.
     */
    fun setLoaded() {
        isLoading = false
    }
    fun setLoadMore(iLoadMore: ILoadMore) {
        this.loadMore = iLoadMore
    }
    /**
     * Readable from outside but set only inside the class, and no code here moves it from 0.
     */
    var TYPE_TOP_HEADER = 0
        private set

    /**
     * viewType comes from getItemViewType; any value other than the header or child type,
     * VIEW_LOADINGTYPE included, gets the loading layout and a LoadingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TOP_HEADER)
        {
            val layout: View = LayoutInflater.from(activity).inflate(R.layout.formula_item, parent, false)
            return CustomViewHolder(layout)
        }
        else if (viewType == TYPE_CHILD)
        {
            val layout: View = LayoutInflater.from(activity).inflate(R.layout.process_bavaria_child_item, parent, false)
            return CustomChildViewHolder(layout)
        }
        else
        {
            val layout: View = LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false)
            return LoadingViewHolder(layout)
        }
    }

    /**
     * Any viewType other than 0 or 1 maps to VIEW_LOADINGTYPE, so a model with viewType 7 is shown
     * as a spinner row.
     */
    override fun getItemViewType(position: Int): Int {
        if (processBavariaBlockObjectModel[position].viewType == TYPE_TOP_HEADER) {
            return TYPE_TOP_HEADER
        } else if (processBavariaBlockObjectModel[position].viewType == TYPE_CHILD) {
            return TYPE_CHILD
        }
        processBavariaBlockObjectModel[position].viewType
        return VIEW_LOADINGTYPE
    }

    override fun getItemCount(): Int {
        return processBavariaBlockObjectModel.size
    }


    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header title is tinted with processBavariaTintColor only when a dashboardItem was
        // given; Color.parseColor throws IllegalArgumentException if that string is not a valid
        // colour.
        if (holder is CustomViewHolder) {
            val model = processBavariaBlockObjectModel[position]
            holder.formulaSubItemTitleTextView.text = model.titleText
            dashboardItem?.let {
                holder.formulaSubItemTitleTextView.setTextColor(Color.parseColor(GlobalApplication.processBavariaTintColor))
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)
            }
            // With a microsite item this path only logs; backgroundImageNameOnlyDetails is
            // force-unwrapped, so a null value throws NullPointerException during bind.
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD","dashboardMicrositeItem is Micro: " + this.javaClass.name)

                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("BackgroundIMGEMty","dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this.javaClass.name)

                }

            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

            }


        } else if (holder is CustomChildViewHolder) {
            val model = processBavariaBlockObjectModel[position]
            holder.processChildItemTitleTextView.text = model.titleText


            holder.processChildRegionalTitleTextView.text = model.regionalAdditionTitle


            // GONE rather than INVISIBLE, so rows without a regional addition take no space for
            // that line.
            if (model.regionalAdditionBool) {
                holder.processChildRegionalTitleTextView.visibility = View.VISIBLE
            } else {
                holder.processChildRegionalTitleTextView.visibility = View.GONE
            }

            // Visibility and WebView settings are reapplied on every bind because holders are
            // recycled between positions.
            holder.processChildHTMLwebView.visibility= View.VISIBLE
            holder.processChildHTMLwebView.settings?.javaScriptEnabled = true
            holder.processChildHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true

            if (dashboardMicrositeItem != null) {
                holder.processChildHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.processChildHTMLwebView, dashboardItem)
            }else{
                holder.processChildHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.processChildHTMLwebView, dashboardItem)

            }
            holder.processChildHTMLwebView.webChromeClient = CustomWebChromeClient(activity)

            // Loads the model's HTML string directly, with no base URL and no history URL.
            holder.processChildHTMLwebView.loadDataWithBaseURL(null, model.detailsHtmlText, "text/html", "UTF-8", null)
            // Transparent background, so the row's own background shows behind the HTML.
            holder.processChildHTMLwebView.setBackgroundColor(0x00000000)
            // Returning true consumes every touch event, so the WebView neither scrolls nor
            // receives taps, and the RecyclerView handles the gesture instead.
            holder.processChildHTMLwebView.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
                Timber.logMessage("TimberOut", "hbvurebeiufc")

                true
            }//Prevent vertical scrolling
            // The cast assumes the parent layout supplies MarginLayoutParams. The -12dp bottom
            // margin, converted to pixels by HelperDate, pulls the content below the WebView
            // upward. The params are reassigned and a layout is requested so the change takes
            // effect.
            val param = holder.processChildHTMLwebView.layoutParams as MarginLayoutParams
            param.bottomMargin = helper.dpsToPixels(activity, -12)
            holder.processChildHTMLwebView.layoutParams = param
            holder.processChildHTMLwebView.requestLayout()
            holder.processChildHTMLwebView.alpha = 1.0f

            dashboardItem?.let {
                // Same rule as the header: the arrow is tinted only when a dashboardItem exists.
                // SRC_ATOP keeps the image's alpha and replaces its colour.
                holder.processChildArrowImageView.setColorFilter(Color.parseColor(GlobalApplication.processBavariaTintColor), PorterDuff.Mode.SRC_ATOP);
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)
            }
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD","dashboardMicrositeItem is Micro: " + this.javaClass.name)

                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("BackgroundIMGEMty","dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this.javaClass.name)

                }

            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

            }

        }
        else if (holder is LoadingViewHolder) {
            // The spinner takes its tint from the microsite's progressBarTintColor when a
            // microsite item exists, otherwise from GlobalApplication.progressBarTintColorLayout.
            // The let block returns the same item, so reassigning the field leaves it unchanged.
            run {
                holder.progressBar.setIndeterminate(true)
                this.dashboardMicrositeItem = dashboardMicrositeItem?.let {
                    Timber.logMessage("MicrositeItemFD","${dashboardMicrositeItem!!.progressBarTintColor} " + "  " + this.javaClass.name)

                    DrawableCompat.setTint(holder.progressBar.indeterminateDrawable, Color.parseColor(dashboardMicrositeItem!!.progressBarTintColor))


                    dashboardMicrositeItem
                }

                // Reached only when no microsite item exists; SRC_IN colours the spinner's drawn
                // pixels with the global layout tint.
                dashboardMicrositeItem ?: run {
                    Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

                    holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout), PorterDuff.Mode.SRC_IN)

                }
            }
        }
    }

}
