/*
 * Binds a list of entries to a RecyclerView, where null entries render as a loading spinner row,
 * and drives paging from a nested scroll view. The scroll listener installed in init compares the
 * linear layout manager's item count with the last fully visible position, calls the registered
 * ILoadMore, and blocks further calls until setLoaded clears isLoading. Each item row shows a
 * title, an address row, a distance row when the entry has a latitude and the global location flag
 * is on, and a flexbox grid of categories. Colors come from the microsite item when one is given,
 * otherwise from GlobalApplication.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.maps.model.LatLng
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
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import java.util.regex.Pattern

class FirmenItemsListAdapter(scrollView:LockableNestedScrollView, recyclerView: RecyclerView, activity: Activity, firmenObject: List<FirmenItemsEntity?>, dashboardItem: DashboardEntity? = null, dashboardMicrositeItem: MicrositelayoutEntity? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var activity: Activity
    private val config = AppConfig()
    private var dashboardItem:DashboardEntity?
    private var dashboardMicrositeItem:MicrositelayoutEntity?
    private val firmenObject: List<FirmenItemsEntity?>
    private var distance: String = ""
    /**
     * Stored location text copied from shared preferences; when empty, onBindViewHolder falls back
     * to the coordinates in GlobalApplication.
     */
    private var userLatLng: String = ""
    private var sharedPreference: SharedPreference
    private var userLocationFlag:Boolean = false
    private var mainConfig: MainConfig = MainConfig()
    private val helper = HelperDate()
    /**
     * Overwritten from GlobalApplication.userLocationFlag on every bind of an entry with a
     * latitude, so that global value, not setLocationFlag, decides whether distances show.
     */
    internal var isLocationFlag = false

    /**
     * Callback registered through setLoadMore; it receives the last fully visible position when
     * the end of the list nears.
     */
    internal var loadMore : ILoadMore?=null
    /**
     * True from the moment a load is triggered until setLoaded is called; while true the scroll
     * listener triggers nothing.
     */
    internal var isLoading : Boolean = false
    /**
     * Number of rows from the end at which loading starts: with 20 items a load triggers once the
     * last fully visible position reaches 15, since 20 <= 15 + 5.
     */
    internal var visibleThreshold: Int = 5
    internal var lastVisibleItem:Int = 0
    internal var totalItemCount: Int = 0
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    private var VIEW_ITEMTYPE :Int=0
    private val VIEW_LOADINGTYPE:Int=1

    init {
        this.activity = activity
        this.firmenObject = firmenObject
        this.dashboardItem = dashboardItem
        this.dashboardMicrositeItem = dashboardMicrositeItem

        // Throws ClassCastException unless the RecyclerView already has a LinearLayoutManager, so
        // the layout manager must be set before this adapter is built.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        this.sharedPreference = SharedPreference(this.activity)

        // Paging is triggered from scrolls of the outer scroll view, not from the RecyclerView's
        // own scroll events.
        scrollView.setOnScrollChangeListener(object : NestedScrollForPagination() {
            override fun onScroll() {
                Timber.logMessage("TimberOut", "onScroll jnvjrf")
                totalItemCount = linearLayoutManager.itemCount
                Timber.logMessage("onScrolled", "totalItemCount: $totalItemCount")

                // Position of the last row fully on screen, or RecyclerView.NO_POSITION (-1) when
                // there is none.
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null) {
                        Timber.logMessage("onScrolled", "loadMoreCalled")
                        loadMore!!.onLoadMore(lastVisibleItem)

                    }
                    // Set even when no ILoadMore is registered, so no further trigger fires until
                    // setLoaded runs.
                    isLoading = true

                }
            }
        })

    }

    /**
     * Must be called once the requested page has been handled, or paging stays blocked for good.
     */
    fun setLoaded(){
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore){
        this.loadMore = iLoadMore
    }

    /**
     * False clears the stored location text so binds fall back to GlobalApplication coordinates;
     * true reloads it from preferences.
     */
    fun setLocationFlag(value: Boolean){
        isLocationFlag = value
        if(!isLocationFlag){
            userLatLng = ""
        }
        else{
            getUserLocationStatus()
        }
    }

    /**
     * Copies the stored USER_LOCATION text into userLatLng only when both preference keys exist
     * and both location permissions are granted; a missing permission clears it, while a missing
     * key leaves the previous value in place. The flag value is read only for logging.
     */
    fun getUserLocationStatus(){
        Timber.logMessage("TimberOut", "getUserLocationStatus called")
        if(sharedPreference.getValueString("USER_LOCATION") != null && sharedPreference.getValueString(AppConfig.USER_LOCATION_FLAG) != null ){
            Timber.logMessage("TimberOut", "getValueString called ")
            if (ContextCompat.checkSelfPermission(this.activity, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                Timber.logMessage("TimberOut", "FINE_LOCATION: called ")
                if (ContextCompat.checkSelfPermission(this.activity, COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                    Timber.logMessage("TimberOut", "COURSE_LOCATION: called granted")

                    val userLocation = sharedPreference.getValueString("USER_LOCATION")!!
                    val userFlag = sharedPreference.getValueString(AppConfig.USER_LOCATION_FLAG)!!
                    Timber.logMessage("TimberOut", "sharedPreference flag $userFlag")

                    Timber.logMessage("TimberOut", "sharedPreference location $userLocation")
                    // Kept as raw text; onBindViewHolder extracts the two numbers from it with a
                    // regex on each bind.
                    userLatLng = userLocation

                    Timber.logMessage("TimberOut", "getValueString called else 15")
                }
                else {
                    Timber.logMessage("TimberOut", "getValueString called else 21")
                    userLatLng = ""
                }
                Timber.logMessage("TimberOut", "getValueString called else 32")
            }
            else
            {
                Timber.logMessage("TimberOut", "getValueString called else 34")
                userLatLng = ""
            }
            Timber.logMessage("TimberOut", "getValueString called else 44")
        }
        else{
            Timber.logMessage("TimberOut", "getValueString called else 45")
        }
        Timber.logMessage("TimberOut", "getValueString called else 57")



    }

    /**
     * Counts null placeholder entries too, since they are shown as loading rows.
     */
    override fun getItemCount(): Int {
        return this.firmenObject.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if(viewType == VIEW_ITEMTYPE){
            FirmenCustomViewHolder(LayoutInflater.from(activity).inflate(R.layout.firmen_item, parent, false))
        }
        else{
            FirmenLoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false))
        }

    }


    /**
     * A null entry marks a loading row; every other entry is a normal item row.
     */
    override fun getItemViewType(position: Int): Int {
        return (if(firmenObject.get(position) == null) VIEW_LOADINGTYPE
                else VIEW_ITEMTYPE)        }

    /**
     * Permissions checked by getUserLocationStatus before the stored location is used.
     */
    companion object {
        const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        const val LOCATION_PERMISSION_REQUEST_CODE = 1234
    }

    /**
     * Item rows are filled from the entry at this position; loading rows only get their spinner
     * tinted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is FirmenCustomViewHolder){

            // Not null here, because getItemViewType gives a FirmenCustomViewHolder only to
            // non-null entries.
            val firmenInnerItem  = firmenObject[position]!!
            val title = firmenInnerItem.bezeichnung
            val street = firmenInnerItem.strasse
            val plz = firmenInnerItem.plz
            val ort = firmenInnerItem.ort
            val userLatitude:Double
            val userLongitude:Double
            val receiverLatitude = firmenInnerItem.lat
            val receiverLongitude = firmenInnerItem.lng
            holder.titleTextView.text = title


            // With strasse, plz and ort all empty the address row is collapsed to no height and
            // hidden; otherwise the address is formatted by AppConfig.addressProperString.
            if(street.isEmpty() && plz.isEmpty() && ort.isEmpty()) {
                Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
                holder.detailsTextView.text = ""
                holder.locationIconImageView.layoutParams.height = 0
                holder.locationIconImageView.requestLayout()
                holder.locationIconImageView.visibility = View.GONE
                holder.locationLinearLayout.layoutParams.height = -10
                holder.locationLinearLayout.requestLayout()
                holder.locationLinearLayout.visibility = View.GONE
            }
            else{
                holder.locationLinearLayout.visibility = View.VISIBLE
                holder.detailsTextView.text = config.addressProperString(street, plz, ort)
                holder.detailsTextView.requestLayout()
                // Restores the icon height that the empty-address branch set to 0, since holders
                // are recycled across positions.
                holder.locationIconImageView.layoutParams.height = helper.dpsToPixels(activity,15)
                holder.locationIconImageView.requestLayout()
                holder.locationIconImageView.visibility = View.VISIBLE
            }

            // No latitude on the entry means no distance can be computed, so the distance row is
            // collapsed and hidden like the address row.
            if(receiverLatitude.isEmpty()) {
                holder.distanceTextView.text = ""
                holder.distanceTextView.requestLayout()
                holder.distanceIconImageView.layoutParams.height = 0
                holder.distanceIconImageView.requestLayout()
                holder.distanceIconImageView.visibility = View.GONE
                holder.distanceLinearLayout.layoutParams.height = -10
                holder.distanceLinearLayout.requestLayout()
                holder.distanceLinearLayout.visibility = View.GONE
            }
            else {
                // Throws if GlobalApplication.userLocationFlag is still null, so it must be set
                // before the list binds.
                isLocationFlag = GlobalApplication.userLocationFlag!!
                if(!isLocationFlag){
                    holder.distanceTextView.text = ""
                    holder.distanceTextView.requestLayout()
                    holder.distanceIconImageView.layoutParams.height = 0
                    holder.distanceIconImageView.requestLayout()
                    holder.distanceIconImageView.visibility = View.GONE
                    holder.distanceLinearLayout.layoutParams.height = -10
                    holder.distanceLinearLayout.requestLayout()
                    holder.distanceLinearLayout.visibility = View.GONE
                }
                else {
                    Timber.logMessage("TimberOut", "userLatLngww   $userLatLng")

                    // Without stored location text the user's position comes from
                    // GlobalApplication, whose latitude and longitude must both be set.
                    if(userLatLng.isEmpty()){
                        userLatitude = GlobalApplication.userLatitude!!
                        userLongitude = GlobalApplication.userLongitude!!

                    }
                    else{
                        // pull the decimal numbers (latitude, longitude) out of the stored location text
                        val list = ArrayList<String>()
                        val matcher = Pattern.compile("-?\\d+\\.\\d*").matcher(userLatLng)
                        while (matcher.find()) {
                            matcher.group(0)?.let { Timber.logMessage("TimberOut", it) }
                            list.add(matcher.group(0))
                        }
                        // The stored text needs at least two dotted numbers, or list[1] throws. A
                        // number without a dot is not matched, and a leading minus sign is kept
                        // in the match. Example: "(48.2082,16.3738)" gives 48.2082 and 16.3738.
                        userLatitude = list[0].toDouble()
                        userLongitude = list[1].toDouble()
                    }



                    val senderCoord = LatLng(userLatitude,userLongitude)
                    // parseDouble throws NumberFormatException if the entry's lat or lng text is
                    // not a number.
                    val receiverCoord = LatLng(java.lang.Double.parseDouble(receiverLatitude),java.lang.Double.parseDouble(receiverLongitude))
                    Timber.logMessage("TimberOut", "userlatitude   $userLatitude")
                    Timber.logMessage("TimberOut", "userlatitude   $userLongitude")
                    Timber.logMessage("TimberOut", "firmen latitude   ${java.lang.Double.parseDouble(receiverLatitude)}")
                    Timber.logMessage("TimberOut", "firmen latitude   ${java.lang.Double.parseDouble(receiverLongitude)}")


                    holder.distanceLinearLayout.visibility = View.VISIBLE
                    // The suffix " entfernt" is appended to whatever text
                    // helper.getDistanceBetween returns.
                    val distance = helper.getDistanceBetween(senderCoord,receiverCoord) + " entfernt"
                    holder.distanceTextView.text = distance
                    holder.distanceTextView.requestLayout()
                    holder.distanceIconImageView.layoutParams.height = helper.dpsToPixels(activity,15)
                    holder.distanceIconImageView.requestLayout()
                    holder.distanceIconImageView.visibility = View.VISIBLE
                }
            }

            // Top padding of 25 pixels, not dp, separates the category grid from the rows above
            // it.
            holder.categoryRecyclerView.setPadding(0,25, 0, 0)
            // A fresh flexbox manager per bind wraps category items into as many left-aligned rows
            // as needed.
            val flexboxLayoutManager = FlexboxLayoutManager(holder.view.context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.STRETCH
            Timber.logMessage("TimberOut",  "Picasso firmenInnerItem.category" + firmenInnerItem.kategorienEntity.size.toString())
            // With a microsite item the category adapter gets it as well; otherwise it receives
            // only dashboardItem.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "loading: ${dashboardMicrositeItem!!.categoryLabelTextColor} ${javaClass.name}")
                holder.categoryRecyclerView.adapter =FirmenCategoryItemAdapter(firmenInnerItem.kategorienEntity, dashboardItem, dashboardMicrositeItem)

            }?:run {
                Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
                holder.categoryRecyclerView.adapter =FirmenCategoryItemAdapter(firmenInnerItem.kategorienEntity, dashboardItem)
            }
            holder.categoryRecyclerView.layoutManager = flexboxLayoutManager


        }
        else if(holder is FirmenLoadingViewHolder){
            val viewHolder:FirmenLoadingViewHolder = holder
            // Loading rows show an indeterminate spinner whose color is set again on every bind.
            viewHolder.progressBar.isIndeterminate = true

            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("dashboardMicrositeItem is Micro loading", "${dashboardMicrositeItem!!.progressBarTintColor}   ${this.javaClass.name}")
                // Color.parseColor throws IllegalArgumentException if progressBarTintColor is not
                // a color string it accepts.
                DrawableCompat.setTint(viewHolder.progressBar.indeterminateDrawable,
                        Color.parseColor(it.progressBarTintColor))

            }?:run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null loading: ${this.javaClass.name}")
                // Without a microsite item the global tint color is applied as an SRC_IN color
                // filter, replacing the drawable's own color.
                viewHolder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout), PorterDuff.Mode.SRC_IN)
            }
        }

    }

}
