/*
 * Shows a list of club entries in a RecyclerView and loads more entries as the user scrolls the
 * outer scroll view. Null entries in the list become a loading row with a tinted spinner. When the
 * last fully visible row comes within five rows of the end, the listener calls
 * ILoadMore.onLoadMore once and then waits until setLoaded is called. Each entry row shows a
 * title, an address, an optional distance to the user and a wrapping list of categories. The user
 * position comes from the stored location string filled by getUserLocationStatus, or from
 * GlobalApplication when that string is empty.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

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

/**
 * The recyclerView must already have a LinearLayoutManager, because init casts to it and throws
 * ClassCastException otherwise. The given list is kept and read on every count and bind, so it is
 * never copied.
 */
class VereinsItemsListAdapter(
    scrollView: LockableNestedScrollView,
    recyclerView: RecyclerView,
    activity: Activity,
    vereinsObject: List<VereinsItemsEntity?>,
    dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var activity: Activity = activity
    private val vereinsObject: List<VereinsItemsEntity?> = vereinsObject
    private var dashboardItem: DashboardEntity? = dashboardItem
    private var dashboardMicrositeItem: MicrositelayoutEntity? = dashboardMicrositeItem


    private var mainConfig: MainConfig
    private val config: AppConfig
    private val helper: HelperDate
    /**
     * View type 0 marks a club row and 1 marks the loading row; getItemViewType chooses between
     * them from whether the entry is null.
     */
    private val VIEW_ITEMTYPE: Int
    private val VIEW_LOADINGTYPE: Int
    /**
     * Set to true once a load is triggered and stays true until setLoaded, so scroll events in
     * between never call onLoadMore again.
     */
    internal var isLoading: Boolean = false
    /**
     * A load is triggered when the item count is at most the last fully visible position plus this
     * value; with 20 items and position 15 visible, 20 <= 15 + 5 triggers it.
     */
    internal var visibleThreshold: Int = 5
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0
    internal var loadMore: ILoadMore? = null
    private var distance = ""
    /**
     * Holds the location string from shared preferences; when it is empty, onBindViewHolder uses
     * GlobalApplication coordinates instead.
     */
    private var userLatLng = ""
    private var userLocationFlag = false
    /**
     * onBindViewHolder overwrites this from GlobalApplication.userLocationFlag for every row that
     * has a latitude.
     */
    internal var isLocationFlag = false
    private var sharedPreference: SharedPreference

    companion object {
        /**
         * These permission names are the ones getUserLocationStatus checks before it reads the
         * stored location.
         */
        const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        const val LOCATION_PERMISSION_REQUEST_CODE = 1234
    }

    init {
        mainConfig = MainConfig()
        config = AppConfig()
        helper = HelperDate()
        VIEW_ITEMTYPE = 0
        VIEW_LOADINGTYPE = 1
        // The layout manager is fetched once here and captured by the scroll listener below.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        sharedPreference = SharedPreference(this.activity)
        // The listener is attached to the enclosing scroll view, and the listener reads the inner
        // list's positions through the captured layout manager.
        scrollView.setOnScrollChangeListener(object : NestedScrollForPagination() {

            override fun onScroll() {
                Timber.logMessage("TimberOut", "onScroll jnvjrf")
                totalItemCount = linearLayoutManager.itemCount
                // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // so a list of four or fewer items still triggers a load.
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null) {
                        Timber.logMessage("TimberOut", "i am load more called ....")
                        loadMore!!.onLoadMore(lastVisibleItem)
                    }
                    // isLoading is set even when no listener is registered, so pagination stays
                    // blocked until setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    /**
     * The caller must call this after new entries arrive; otherwise onLoadMore is never called
     * again.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        this.loadMore = iLoadMore
    }

    /**
     * Passing false clears the stored location string, so rows fall back to GlobalApplication
     * coordinates. Passing true reloads the string from preferences.
     */
    fun setLocationFlag(value:Boolean){
        this.isLocationFlag = value
        if (!value){
            this.userLatLng = ""
        }else{
            getUserLocationStatus()
        }

    }

    /**
     * Both the location string and the flag must be stored, and both location permissions granted,
     * before the location is copied. The flag becomes true only for the text "true", in any letter
     * case. A missing permission clears userLatLng, and missing preferences leave all state
     * unchanged.
     */
    fun getUserLocationStatus(){
        Timber.logMessage("TimberOut", "getUserLocationStatus called")
        if (sharedPreference.getValueString("USER_LOCATION") != null && sharedPreference.getValueString(
                AppConfig.USER_LOCATION_FLAG)!=null) {
            Timber.logMessage("TimberOut", "getValueString called ")

            if (ContextCompat.checkSelfPermission(
                    activity,
                    VereinsItemsListAdapter.FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "FINE_LOCATION: called ")
                if (ContextCompat.checkSelfPermission(
                        activity,
                        VereinsItemsListAdapter.COURSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.logMessage("TimberOut", "COURSE_LOCATION: called granted")
                    val latlng: String = sharedPreference.getValueString("USER_LOCATION")!!
                    val flagCheck: String = sharedPreference.getValueString(AppConfig.USER_LOCATION_FLAG)!!
                    Timber.logMessage("TimberOut","sharedPreference flag " +flagCheck)
                    Timber.logMessage("TimberOut","sharedPreference location " +latlng)

                    this.userLatLng = latlng
                    this.isLocationFlag = flagCheck.toBoolean()
                    Timber.logMessage("TimberOut", "getValueString called else 15")
                } else {
                    Timber.logMessage("TimberOut", "getValueString called else 21")
                    userLatLng = ""
                }
                Timber.logMessage("TimberOut", "getValueString called else 32")
            } else {
                Timber.logMessage("TimberOut", "getValueString called else 34")
                userLatLng = ""
            }
            Timber.logMessage("TimberOut", "getValueString called else 44")
        } else {
            Timber.logMessage("TimberOut", "getValueString called else 45")
        }
        Timber.logMessage("TimberOut", "getValueString called else 57")

    }
    /**
     * The count includes null loading entries, so the loading row occupies a real position.
     */
    override fun getItemCount(): Int {
        return vereinsObject.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_ITEMTYPE) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.vereins_item, parent,
                false
            )
            return VereinsCustomViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.loading_layout, parent,
                false
            )
            return VereinsLoadingViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // null entries stand for the loading row at the end of the list
        return if (vereinsObject[position] == null)
            VIEW_LOADINGTYPE
        else
            VIEW_ITEMTYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VereinsCustomViewHolder) {
            // The !! holds here because onCreateViewHolder builds this holder type only for
            // non-null entries.
            val vereinsInnerItem: VereinsItemsEntity = vereinsObject[position]!!
            val title: String = vereinsInnerItem.bezeichnung
            val street: String = vereinsInnerItem.strasse
            val postcode: String = vereinsInnerItem.plz
            val location: String = vereinsInnerItem.ort
            val lat: String = vereinsInnerItem.lat
            val lng: String = vereinsInnerItem.lng
            val vereinsCustomViewHolder: VereinsCustomViewHolder =
                holder as VereinsCustomViewHolder
            val theme = vereinsCustomViewHolder.titleTextView
            val location_text_view = vereinsCustomViewHolder.detailsTextView
            val distance_text_view = vereinsCustomViewHolder.distanceTextView
            val details_layout = vereinsCustomViewHolder.locationLinearLayout
            val details_layout_two = vereinsCustomViewHolder.distanceLinearLayout
            val details_icon = vereinsCustomViewHolder.locationIconImageView
            val details_icon_two = vereinsCustomViewHolder.distanceIconImageView

            if (title.isNotEmpty()) {
                theme.text = title
            } else {
                theme.text = title
            }

            //show location
            if (street.isEmpty() && postcode.isEmpty() && location.isEmpty()) {
                Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
                location_text_view.text = ""
                details_icon.layoutParams.height = 0
                details_icon.requestLayout()
                details_icon.visibility = View.GONE
                details_layout.layoutParams.height = -10
                details_layout.requestLayout()
                details_layout.visibility = View.GONE
            } else {
                details_layout.visibility = View.VISIBLE
                // The three address parts are passed separately, and the helper returns the text
                // to display.
                val addressTemp = config.addressProperString(street, postcode, location)
                location_text_view.text = addressTemp
                location_text_view.requestLayout()
                // A height of 15 dp is converted to pixels to restore the icon height that another
                // binding may have set to 0.
                details_icon.layoutParams.height = helper.dpsToPixels(activity, 15)
                details_icon.requestLayout()
                details_icon.visibility = View.VISIBLE
            }

            if (lat.isEmpty()) {
                distance_text_view.text = ""
                distance_text_view.requestLayout()
                details_icon_two.layoutParams.height = 0
                details_icon_two.requestLayout()
                details_icon_two.visibility = View.GONE
                details_layout_two.layoutParams.height = -10
                details_layout_two.requestLayout()
                details_layout_two.visibility = View.GONE
            }else{
                    // The global flag decides distance display for every row; the !! throws if
                    // GlobalApplication.userLocationFlag is null.
                    this.isLocationFlag = GlobalApplication.userLocationFlag!!
            if (!isLocationFlag) {
                distance_text_view.text = ""
                distance_text_view.requestLayout()
                details_icon_two.layoutParams.height = 0
                details_icon_two.requestLayout()
                details_icon_two.visibility = View.GONE
                details_layout_two.layoutParams.height = -10
                details_layout_two.requestLayout()
                details_layout_two.visibility = View.GONE
            } else {
                var userLayers: Double = 0.0
                var userLatitude: Double = 0.0
                var userLongitude: Double = 0.0

                Timber.logMessage("TimberOut", "userLatLngww   " + userLatLng)
                // An empty stored string means the GlobalApplication coordinates are used, and the
                // !! on them throws if they are null.
                if (userLatLng.isEmpty()) {
                    userLayers = GlobalApplication.userLatitude!!
                    userLatitude = userLayers
                    userLayers = GlobalApplication.userLongitude!!
                    userLongitude = userLayers
                } else {
                    // the stored location string holds latitude and longitude as decimal numbers
                    val myList = ArrayList<String>()
                    // Each match is an optional minus, digits, a dot, then optional digits. The first match is
                    // latitude and the second is longitude; for example, "48.1,11.5" gives 48.1
                    // and 11.5. A string with fewer than two matches makes myList[1] throw.
                    val pattern = "-?\\d+\\.\\d*"
                    val r = Pattern.compile(pattern)
                    val m = r.matcher(userLatLng)
                    while (m.find()) {
                        if (m.group(0) != null) {
                            Timber.logMessage("TimberOut", m.group(0))
                        }
                        myList.add(m.group(0))
                    }
                    userLayers = myList[0].toDouble()
                    userLatitude = userLayers
                    userLayers = myList[1].toDouble()
                    userLongitude = userLayers
                }

                val userLocations = LatLng(userLatitude, userLongitude)
                // The entry's coordinates are stored as strings and parsed here; non-numeric text
                // throws NumberFormatException.
                val vereinsLocations =
                    LatLng(lat.toDouble(), lng.toDouble())

                Timber.logMessage("TimberOut", "userlatitude   $userLatitude")
                Timber.logMessage("TimberOut", "userlatitude   $userLongitude")
                Timber.logMessage("TimberOut", "vereins latitude   " + lat.toDouble())
                Timber.logMessage("TimberOut", "vereins latitude   " + lng.toDouble())


                details_layout_two.visibility = View.VISIBLE
                // The helper's distance text gets the German suffix "entfernt" appended.
                distance_text_view.text = "${helper.getDistanceBetween(userLocations, vereinsLocations)} entfernt"
                distance_text_view.requestLayout()
                details_icon_two.layoutParams.height = helper.dpsToPixels(activity, 15)
                details_icon_two.requestLayout()
                details_icon_two.visibility = View.VISIBLE
            }
        }
            //set up Category recycler view
            val vereinsSubItemListRecyclerView = vereinsCustomViewHolder.categoryRecyclerView
            // The top padding of 25 is in pixels, not dp.
            vereinsSubItemListRecyclerView.setPadding(0, 25, 0, 0)
            // A new FlexboxLayoutManager is made on each bind; categories flow in rows from the
            // left, wrap onto new lines and stretch to the line height.
            val flexboxLayoutManagerVereinsItem = FlexboxLayoutManager(vereinsCustomViewHolder.view.context)
            flexboxLayoutManagerVereinsItem.setFlexWrap(FlexWrap.WRAP)
            flexboxLayoutManagerVereinsItem.setFlexDirection(FlexDirection.ROW)
            flexboxLayoutManagerVereinsItem.setJustifyContent(JustifyContent.FLEX_START)
            flexboxLayoutManagerVereinsItem.setAlignItems(AlignItems.STRETCH)
            val sizeTemp = vereinsInnerItem.kategorienEntity.size
            Timber.logMessage("TimberOut", "Picasso vereinsInnerItem.category" + sizeTemp);
            // With a microsite item, it is passed to the category adapter so categories can use
            // its colours. Without one, the two-argument constructor is used.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD","loading: "+ dashboardMicrositeItem!!.categoryLabelTextColor+" "+ this::class.java.name)

                vereinsSubItemListRecyclerView.adapter = VereinsCategoryItemAdapter(vereinsInnerItem.kategorienEntity,dashboardItem,dashboardMicrositeItem)
            } ?:
             let{
                 Timber.logMessage("MicrositeItemNull","categoryLabelTextColor: "+ GlobalApplication.categoryLabelTextColorLayout)
                 vereinsSubItemListRecyclerView.adapter = VereinsCategoryItemAdapter(vereinsInnerItem.kategorienEntity,dashboardItem)
             }

            // The layout manager is set after the adapter, and both are replaced on every bind of
            // this row.
            vereinsSubItemListRecyclerView.layoutManager = flexboxLayoutManagerVereinsItem
        } else if (holder is VereinsLoadingViewHolder) {
            val viewHolder: VereinsLoadingViewHolder = holder as VereinsLoadingViewHolder
            // The spinner is indeterminate because the loading row has no progress value to show.
            viewHolder.progressBar.setIndeterminate(true)

            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("dashboardMicrositeItem is Micro loading",dashboardMicrositeItem!!.progressBarTintColor+"   "+ this::class.java.name)
                // The microsite tint colour is parsed with Color.parseColor, which throws
                // IllegalArgumentException for unparseable text.
                DrawableCompat.setTint(
                    viewHolder.progressBar.indeterminateDrawable,
                    Color.parseColor(it.progressBarTintColor)
                )
            } ?: let {
                Timber.logMessage("dashboardMicrositeItem is null loading","${this::class.java.name}")
                // Without a microsite item, the global layout colour is applied as an SRC_IN
                // colour filter on the spinner drawable.
                viewHolder.progressBar.indeterminateDrawable.setColorFilter(
                    Color.parseColor(GlobalApplication.progressBarTintColorLayout),
                    PorterDuff.Mode.SRC_IN
                )

            }
        }
    }


}
