/*
 * Binds a mutable list of calendar entries to a RecyclerView and requests more entries as the user
 * scrolls. A null entry is drawn as a loading row with a tinted progress bar; any other entry is
 * drawn as an item row with its first type's name, its date split into weekday, day and month, a
 * days-until text and its first district's name. Paging is driven by a listener on the enclosing
 * scroll view that fires the ILoadMore callback once and then stays idle, so the owner calls
 * setLoadMore before scrolling and setLoaded after each batch is in the list.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.NestedScrollForPagination
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * The RecyclerView must already carry a LinearLayoutManager because init casts its layoutManager.
 * The list is held by reference, not copied, so the owner changes that same list and then notifies
 * the adapter.
 */
class AbfallItemsListAdapter(scrollView: LockableNestedScrollView, recyclerView: RecyclerView, activity: Activity,
                             abfallObject: MutableList<AbfallItemsEntity?>,
                             dashboardItem: DashboardEntity? = null,
                             dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var activity: Activity
    private val abfallObject: MutableList<AbfallItemsEntity?>
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var mainConfig: MainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * View type codes returned by getItemViewType: 0 for a real entry, 1 for a null placeholder;
     * onCreateViewHolder treats every value other than 0 as the loading type.
     */
    val VIEW_ITEMTYPE = 0
    val VIEW_LOADINGTYPE = 1

    internal var loadMore: ILoadMore? = null

    /**
     * True from the moment a load is requested until setLoaded is called; while it is true,
     * scrolling never triggers another request.
     */
    internal var isLoading: Boolean = false
    /**
     * How close to the end of the list, counted in rows, the last fully visible row must be before
     * a load is requested.
     */
    internal var visibleThreshold = 5

    /**
     * Both are overwritten on every scroll callback and are read only by the threshold test.
     */
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0

    init {
        this.activity = activity
        this.abfallObject = abfallObject
        this.dashboardItem = dashboardItem
        this.dashboardMicrositeItem = dashboardMicrositeItem

        // Captured once here and queried on each scroll, so swapping the RecyclerView's layout
        // manager later leaves this listener reading the old one.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        scrollView.setOnScrollChangeListener(object : NestedScrollForPagination() {
            override fun onScroll() {
                Timber.logMessage("TimberOut", "onScroll jnvjrf")
                totalItemCount = linearLayoutManager.itemCount
                Timber.logMessage("onScrolled", "totalItemCount: $totalItemCount")
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                Timber.logMessage("onScrolled", "lastVisibleItem: $lastVisibleItem")
                // Example: with 20 items and row 15 the last fully visible one, 20 <= 15 + 5 holds
                // and a load starts. If no row is fully visible the position is
                // RecyclerView.NO_POSITION (-1), so a list of 4 items or fewer also triggers.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if(loadMore != null) {
                        Timber.logMessage("onScrolled", "loadMoreCalled")
                        loadMore!!.onLoadMore(lastVisibleItem)
                    }
                    // Set whether or not a callback is registered, so scrolling stays inert until
                    // setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    /**
     * Re-arms the threshold check; the owner calls it once the requested batch has been added.
     */
    fun setLoaded(){
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore){
        this.loadMore = iLoadMore
    }
    override fun getItemCount(): Int {
        return abfallObject.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == VIEW_ITEMTYPE){
            val view: View = LayoutInflater.from(activity).inflate(R.layout.abfall_item,
                parent, false)
            return AbfallCustomViewHolder(view)
        }
        else{
            val view: View = LayoutInflater.from(activity).inflate(R.layout.loading_layout,
                parent, false)
            return AbfallLoadingViewHolder(view)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // A null slot marks the loading row, so the spinner appears wherever the owner puts a null
        // in the list.
        return if(abfallObject[position] == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AbfallCustomViewHolder){
            // Cannot be null here because getItemViewType maps null to the loading type. Only the
            // first type and the first district are read, so both lists must hold at least one
            // element.
            val abfallObject: AbfallItemsEntity = abfallObject[position]!!
            val muelltypenEntity: MuelltypenEntity = abfallObject.muelltypenEntity[0]
            val bezirkeEntity: BezirkeEntity = abfallObject.bezirkeEntity[0]

            val bezeichnungMuelltypenEntity = muelltypenEntity.bezeichnung
            // Keeps only the text before the first dot of the date string, and a string without a
            // dot is kept whole; both helpers below receive this trimmed text.
            val datumAsString = abfallObject.datum.date.split(".")[0]
            val datumAsMilliSeconds = helper.getStringToTimestamp(datumAsString)
            val daysFromNow = helper.getNumberOfDaysBetDate(datumAsString)
            val bezeichnungBezirkeEntity = bezirkeEntity.bezeichnung

            val uiHoldersOfAbfallItem = holder as AbfallCustomViewHolder
            val titleTextView = uiHoldersOfAbfallItem.titleTextView

            val calendarLinearLayout = uiHoldersOfAbfallItem.calendarLinearLayout
            val detailsCalendarTextView = uiHoldersOfAbfallItem.detailsCalendarTextView
            val calendarIconImageView = uiHoldersOfAbfallItem.calendarIconImageView

            val locationLinearLayout = uiHoldersOfAbfallItem.locationLinearLayout
            val detailsLocationTextView = uiHoldersOfAbfallItem.detailsLocationTextView
            val locationIconImageView = uiHoldersOfAbfallItem.locationIconImageView

            val alphabeticDay = uiHoldersOfAbfallItem.alphabeticDay
            val numericDay = uiHoldersOfAbfallItem.numericDay
            val month = uiHoldersOfAbfallItem.monthForm

            // FOR ABFALLTYPE
            if (bezeichnungMuelltypenEntity.isNotEmpty()){
                // Every branch in this method writes each view it touches, so a recycled holder
                // never keeps text, sizes or visibility from the item it showed before.
                titleTextView.setText(bezeichnungMuelltypenEntity)
            }
            else{
                titleTextView.setText("")
            }

            // FOR TIME AND DATE
            if (datumAsMilliSeconds == 12L){
                // When the helper returns 12L for the date, the weekday, day and month all show
                // "!" instead of calendar values.
                alphabeticDay.setText("!")
                alphabeticDay.setTextColor(Color.parseColor(GlobalApplication.abfallTintColor))
                numericDay.setText("!")
                month.setText("!")
            }
            else{
                // Otherwise the timestamp feeds three helpers for the weekday, day and month
                // labels; only the weekday label gets the global tint, which must be a string
                // Color.parseColor accepts or it throws.
                alphabeticDay.setText(helper.getDayOfWeek(datumAsMilliSeconds!!))
                alphabeticDay.setTextColor(Color.parseColor(GlobalApplication.abfallTintColor))
                numericDay.setText(helper.getDatePrefix(datumAsMilliSeconds))
                month.setText(helper.getMonthPrefix(datumAsMilliSeconds))
            }

            // FOR CALENDAR SECTION
            if (daysFromNow.isNotEmpty()){
                // Height and visibility are restored here because the empty branch below collapses
                // this part and holders are reused.
                calendarLinearLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                calendarLinearLayout.setVisibility(View.VISIBLE)

                // FOR DETAILS TEXT VIEW
                if (daysFromNow.toInt() == 0){
                    // "0" gives Heute, "1" gives Morgen, and any other count such as "3" gives "In
                    // 3 Tagen"; a non-empty value that is not an integer makes toInt throw
                    // NumberFormatException.
                    detailsCalendarTextView.setText("Heute")
                }
                else if (daysFromNow.toInt() == 1){
                    detailsCalendarTextView.setText("Morgen")
                }
                else{
                    detailsCalendarTextView.setText("In "+ daysFromNow + " Tagen")
                }
                detailsCalendarTextView.requestLayout()

                // FOR HEIGHT OF THE ICON
                calendarIconImageView.getLayoutParams().height = helper.dpsToPixels(activity, 15)
                // The height set just above is 15 dp converted to pixels, undoing the height of 0
                // that the empty branch may have left on a reused holder.
                calendarIconImageView.requestLayout()
                calendarIconImageView.setVisibility(View.VISIBLE)
            }
            else{
                // No day count: the text is cleared, the icon is shrunk to zero height and hidden,
                // and the whole part is set GONE so it takes no space in the row.
                detailsCalendarTextView.setText("")
                detailsCalendarTextView.requestLayout()

                calendarIconImageView.getLayoutParams().height = 0
                calendarIconImageView.requestLayout()
                calendarIconImageView.setVisibility(View.GONE)

                calendarLinearLayout.getLayoutParams().height = -10
                calendarLinearLayout.requestLayout()
                calendarLinearLayout.setVisibility(View.GONE)
            }

            // FOR LOCATION SECTION
            if (bezeichnungBezirkeEntity.isNotEmpty()){
                // Same show-or-collapse pattern as the calendar part, driven by the district name
                // instead of the day count.
                locationLinearLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                locationLinearLayout.setVisibility(View.VISIBLE)

                // FOR THE BODY
                detailsLocationTextView.setText(bezeichnungBezirkeEntity)
                detailsLocationTextView.requestLayout()

                // FOR HEIGHT OF THE ICON
                locationIconImageView.getLayoutParams().height = helper.dpsToPixels(activity, 15)
                locationIconImageView.requestLayout()
                locationIconImageView.setVisibility(View.VISIBLE)
            }
            else{
                detailsLocationTextView.setText("")
                detailsLocationTextView.requestLayout()

                locationIconImageView.getLayoutParams().height = 0
                locationIconImageView.requestLayout()
                locationIconImageView.setVisibility(View.GONE)

                locationLinearLayout.getLayoutParams().height = -10
                locationLinearLayout.requestLayout()
                locationLinearLayout.setVisibility(View.GONE)
            }
        }
        else if (holder is AbfallLoadingViewHolder){
            val loadingViewHolder: AbfallLoadingViewHolder = holder as AbfallLoadingViewHolder
            // The spinner's tint comes from the microsite item when one was passed to the
            // constructor, otherwise from the global layout color; either way the string must
            // parse with Color.parseColor.
            loadingViewHolder.progressBar.isIndeterminate = true
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "loading: "+this.dashboardMicrositeItem!!.progressBarTintColor+"   " + this.javaClass.name)

                DrawableCompat.setTint(loadingViewHolder.progressBar.indeterminateDrawable, Color.parseColor(it.progressBarTintColor))
            } ?: run {
                Timber.logMessage("dashboardMicrositeItem is null loading", this.javaClass.name)
                // The fallback tints through a SRC_IN color filter on the drawable instead of
                // DrawableCompat.setTint.
                loadingViewHolder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout),
                    PorterDuff.Mode.SRC_IN);
            }

        }

    }

}
