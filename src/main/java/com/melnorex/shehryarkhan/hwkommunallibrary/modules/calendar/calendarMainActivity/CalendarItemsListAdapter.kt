/*
 * Binds a list of calendar entries to a RecyclerView: null entries become loading rows with an
 * indeterminate progress bar, and other entries become event cards with a title, location,
 * organizer, date and a wrapping list of categories. The constructor adds a scroll listener that
 * calls the registered ILoadMore once the last fully visible row comes within visibleThreshold
 * rows of the end. It then sets isLoading, so it stays quiet until the caller calls setLoaded.
 * Colors come from the optional microsite entity when one is given, and from GlobalApplication
 * values otherwise.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

class CalendarItemsListAdapter(recyclerView: RecyclerView, activity: Activity, calendarObject: List<CalendarItems?>, dashboardItem: DashboardEntity? = null, dashboardMicrositeItem: MicrositelayoutEntity? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    /**
     * How many rows from the end loading starts: with 20 items and lastVisibleItem 15, 20 <= 15 +
     * 5 fires; with lastVisibleItem 14, 20 <= 19 does not.
     */
    internal var visibleThreshold = 5
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0
    /**
     * Guards against repeated onLoadMore calls while scrolling; only setLoaded clears it, so if it
     * is never called, no further loads are requested.
     */
    internal var isLoading: Boolean = false
    internal var loadMore:ILoadMore? = null

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to choose the layout.
     */
    val VIEW_ITEMTYPE = 0
    val VIEW_LOADINGTYPE = 1
    private var activity: Activity
    private val calendarObject: List<CalendarItems?>
    private val helper: HelperDate = HelperDate()

    private var dashboardItem: DashboardEntity? =null
    private var dashboardMicrositeItem: MicrositelayoutEntity? =null

    init {
        this.activity = activity
        this.calendarObject = calendarObject
        this.dashboardItem = dashboardItem
        this.dashboardMicrositeItem = dashboardMicrositeItem
        // The cast fails if the RecyclerView has no layout manager yet or has another kind, so the
        // LinearLayoutManager must be set before this adapter is built.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.logMessage("onScrolled", "dx: "+dx+" dy: "+dy)
                // Both values are read again on every scroll callback, so the check always uses
                // the current item count.
                totalItemCount = linearLayoutManager.itemCount
                // Gives -1 when no row is fully visible, which only passes the check when there
                // are at most 4 items.
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()

                if(!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold){
                    if(loadMore != null){
                        loadMore!!.onLoadMore(lastVisibleItem)
                    }
                    // This is set even when no listener is registered, so a listener added later
                    // gets no call until setLoaded runs.
                    isLoading = true
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Re-enables the scroll trigger; the caller is expected to call it once a requested load has
     * finished.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        this.loadMore = iLoadMore
    }

    override fun getItemCount(): Int {
        return calendarObject.size
    }

    /**
     * Any view type other than VIEW_ITEMTYPE gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == VIEW_ITEMTYPE){
            val view = LayoutInflater.from(activity).inflate(R.layout.calendar_item, parent, false)
            return CalendarCustomViewHolder(view)
        }else{
            val view = LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false)
            return CalendarLoadingViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks a loading row, and any non-null entry is an event row.
        return if(calendarObject.get(position) == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CalendarCustomViewHolder){
            // This holder type only comes from non-null positions (see getItemViewType), which is
            // what the !! relies on.
            val calendarInnerItem = calendarObject.get(position)!!
            //Getting Fields
            val bezeichnung: String = calendarInnerItem.bezeichnung
            val veranstaltungsort: String = calendarInnerItem.veranstaltungsort
            val veranstalter: String = calendarInnerItem.veranstalter
            val startingDate: Int = calendarInnerItem.startDatum
            val strasse: String = calendarInnerItem.strasse
            val hausnummer: String = calendarInnerItem.hausnummer
            val plz: String = calendarInnerItem.plz
            val ort: String = calendarInnerItem.ort

            //Data Validation and Acquisition
            if (bezeichnung.length > 0) {
                holder.titleTextView.setText(bezeichnung)
            } else {
                holder.titleTextView.text = ""
            }
            if (veranstaltungsort.length > 0) {
                holder.locationLinearLayout.visibility = View.VISIBLE
                val locationStringList: ArrayList<String> = ArrayList()
                locationStringList.add(veranstaltungsort)
                if (strasse.length > 0 || hausnummer.length > 0) {
                    locationStringList.add((strasse +" "+hausnummer).trim())
                }
                if (plz.length > 0 || ort.length > 0) {
                    locationStringList.add((plz+" "+ort).trim())
                }
                holder.detailsLocationTextView.text = locationStringList.joinToString(separator = "\n")
                // Street with house number and postcode with city each become one trimmed line,
                // and a line with both parts empty is dropped. For example, strasse "Hauptstr."
                // with an empty hausnummer and an empty plz and ort gives "venue\nHauptstr.".
                val address = "$strasse $hausnummer".trim()
                val city = "$plz $ort".trim()
                holder.detailsLocationTextView.text = if (address.isNotEmpty() && city.isNotEmpty()) {
                    "$veranstaltungsort\n$address\n$city"
                } else if (address.isNotEmpty()) {
                    "$veranstaltungsort\n$address"
                } else if (city.isNotEmpty()) {
                    "$veranstaltungsort\n$city"
                } else {
                    veranstaltungsort
                }
                holder.detailsLocationTextView.requestLayout()
                // The height is reset to 15dp here because the else branch shrinks it to 0, and
                // holders are reused between items.
                holder.locationIconImageView.layoutParams.height = helper.dpsToPixels(activity, 15)
                holder.locationIconImageView.requestLayout()
                holder.locationIconImageView.visibility = View.VISIBLE
            } else {
                // Clears the text and hides the icon and row, so a recycled holder shows nothing
                // of an earlier item's location.
                holder.detailsLocationTextView.text = ""
                holder.detailsLocationTextView.requestLayout()
                holder.locationIconImageView.layoutParams.height = 0
                holder.locationIconImageView.requestLayout()
                holder.locationIconImageView.visibility = View.GONE
                holder.locationLinearLayout.layoutParams.height = -10
                holder.locationLinearLayout.requestLayout()
                holder.locationLinearLayout.visibility = View.GONE
            }
            if (veranstalter.length > 0) {
                holder.organizerPersonLinearLayout.visibility = View.VISIBLE
                // The organizer name is shown in detailsCityTextView, with the same show and hide
                // handling as the location block.
                holder.detailsCityTextView.setText(veranstalter)
                holder.detailsCityTextView.requestLayout()
                holder.personIconImageView.layoutParams.height = helper.dpsToPixels(activity, 15)
                holder.personIconImageView.requestLayout()
                holder.personIconImageView.visibility = View.VISIBLE
            } else {
                holder.detailsCityTextView.text = ""
                holder.detailsCityTextView.requestLayout()
                holder.personIconImageView.layoutParams.height = 0
                holder.personIconImageView.requestLayout()
                holder.personIconImageView.visibility = View.GONE
                holder.organizerPersonLinearLayout.layoutParams.height = -10
                holder.organizerPersonLinearLayout.requestLayout()
                holder.organizerPersonLinearLayout.visibility = View.GONE
            }
            // An Int's string form is never empty, so this block runs for every item. The same
            // value, widened to Long, gives HelperDate's weekday, day and month texts.
            if (startingDate.toString().length > 0) {
                helper.getDayOfWeek(startingDate.toLong())
                Timber.logMessage("TimberOut","helper.getDatePrefix(startingDate.toLong()) "+position+"     "+helper.getMonthPrefix(startingDate.toLong()))
                holder.alphabeticDay.text = helper.getDayOfWeek(startingDate.toLong())
                // Color.parseColor throws IllegalArgumentException if the global tint string is
                // not a parseable color.
                holder.alphabeticDay.setTextColor(Color.parseColor(GlobalApplication.calendarTintColor))
                holder.numericDay.text = helper.getDatePrefix(startingDate.toLong())
                holder.monthForm.text =helper.getMonthPrefix(startingDate.toLong())
            }

            val recycler = holder.calendarItemCategoryRecyclerView
            // setPadding takes pixels, so this top gap of 25 is not scaled by screen density.
            recycler.setPadding(0,25,0,0)
            // Each bind makes a new FlexboxLayoutManager, so category chips wrap into left-aligned
            // rows of stretched items.
            val layoutManager = FlexboxLayoutManager(holder.view.context)

            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.alignItems = AlignItems.STRETCH
            //Create CalendarCategoryItemAdapter
            Timber.logMessage("TimberOut","Picasso calendarInnerItem.category"+calendarInnerItem.kategorien.size)
            // When a microsite entity is present, it is passed on so the category adapter can use
            // its styling; otherwise the two-argument constructor is used.
            if(dashboardMicrositeItem != null){
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD","loading: "+dashboardMicrositeItem!!.categoryLabelTextColor+" "+javaClass.name)
                recycler.adapter = CalendarCategoryItemAdapter(calendarInnerItem.kategorien,dashboardItem,this.dashboardMicrositeItem)
            }else{
                Timber.logMessage("MicrositeItemNull","categoryLabelTextColor: "+GlobalApplication.categoryLabelTextColorLayout)
                recycler.adapter = CalendarCategoryItemAdapter(calendarInnerItem.kategorien,dashboardItem)
            }

            // The layout manager is set after the adapter, so the nested list lays out its new
            // categories with the flex settings above.
            recycler.layoutManager = layoutManager

        }else if(holder is CalendarLoadingViewHolder){

            // Loading rows only tint the progress bar and show no item data.
            holder.progressBar.isIndeterminate = true
            if(dashboardMicrositeItem != null){
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD","loading: "+dashboardMicrositeItem!!.progressBarTintColor+"   "+javaClass.name)
                // The microsite color tints the indeterminate drawable directly, while the
                // fallback below applies a SRC_IN color filter with the global color. Both fail in
                // Color.parseColor if the string cannot be parsed.
                DrawableCompat.setTint(holder.progressBar.indeterminateDrawable, Color.parseColor(dashboardMicrositeItem!!.progressBarTintColor))
            }else{
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null loading: "+javaClass.name)
                holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout), PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
