/*
 * Binds a list of gastronomy entries to a RecyclerView, where every null entry in the list is
 * drawn as a loading row with a spinner instead of an entry. Each entry row shows its name, an
 * address row and a distance row, and each of these rows is hidden when its data is empty. Each
 * entry row also holds a nested flexbox list of category chips. A scroll listener on the outer
 * scroll view asks for more data through loadMore when the end is near, and it then stays blocked
 * until setLoaded is called. The user's position comes either from a coordinate string stored in
 * shared preferences or from GlobalApplication. Row colours come from the microsite item when one
 * is given, and otherwise from GlobalApplication.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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

import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class GastronomieItemsListAdapter(
    scrollView: LockableNestedScrollView,
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val gastronomieObject: List<GastronomieItemsEntity?>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * These are the view type ids that getItemViewType returns. onCreateViewHolder compares only
     * against VIEW_ITEMTYPE, so any other value gets a loading holder.
     */
    private var VIEW_ITEMTYPE = 0
    private val VIEW_LOADINGTYPE = 1
    internal var totalItemCount = 0
    internal var lastVisibleItem = 0
    /**
     * Load more fires once the last fully visible position is within this many positions of the
     * end of the list.
     */
    internal var visibleThreshold = 5
    /**
     * The scroll listener sets this to true after each trigger, and it stays true until setLoaded
     * runs, so only one load request is pending at a time.
     */
    internal var isLoading = false
    internal var loadMore: ILoadMore? = null
    private var mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var distance: String = ""
    /**
     * Holds the stored coordinate string from shared preferences. When it is empty,
     * onBindViewHolder falls back to the coordinates held in GlobalApplication.
     */
    private var userLatLng = ""
    /**
     * Every bind of an entry that has a latitude overwrites this from
     * GlobalApplication.userLocationFlag, so the values set by setLocationFlag or
     * getUserLocationStatus decide nothing there.
     */
    internal var isLocationFlag = false
    private var userLocationFlag = false
    private var sharedPreference: SharedPreference

    /**
     * The caller calls this after the next page has arrived, which lets the scroll listener
     * trigger again.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        loadMore = iLoadMore
    }

    /**
     * Passing false clears the stored coordinate string, and passing true reloads it and the flag
     * from shared preferences.
     */
    fun setLocationFlag(value: Boolean) {
        isLocationFlag = value
        if (!value) {
            userLatLng = ""
        } else {
            getUserLocationStatus()
        }
    }

    /**
     * Reads the stored user location and location flag
     * when both location permissions are granted.
     */
    fun getUserLocationStatus() {
        Timber.logMessage("TimberOut", "getUserLocationStatus called")
        // Both preference keys must be present. If either one is missing, userLatLng is left as it
        // was.
        if (sharedPreference.getValueString("USER_LOCATION") != null && sharedPreference.getValueString(
                AppConfig.USER_LOCATION_FLAG
            ) != null
        ) {
            Timber.logMessage("TimberOut", "getValueString called " )
            if (ContextCompat.checkSelfPermission(
                    activity,
                    FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "FINE_LOCATION: called " )
                if (ContextCompat.checkSelfPermission(
                        activity,
                        COURSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage("TimberOut", "COURSE_LOCATION: called granted")
                    // The values are read again after the null checks above, and only after both
                    // location permissions are granted.
                    val location = sharedPreference.getValueString("USER_LOCATION")!!
                    val flag = sharedPreference.getValueString(AppConfig.USER_LOCATION_FLAG)!!
                    Timber.logMessage("TimberOut", "sharedPreference flag $flag")
                    Timber.logMessage("TimberOut", "sharedPreference location $location")
                    userLatLng = location
                    // toBoolean gives true only for the text "true", in any case, and gives false
                    // for every other string.
                    isLocationFlag = flag.toBoolean()
                    Timber.logMessage("TimberOut", "getValueString called else 15" )
                } else {
                    Timber.logMessage("TimberOut", "getValueString called else 21" )
                    // Without the coarse permission the coordinate string is cleared, so distances
                    // use the coordinates in GlobalApplication.
                    userLatLng = ""
                }
                Timber.logMessage("TimberOut", "getValueString called else 32" )
            } else {
                Timber.logMessage("TimberOut", "getValueString called else 34" )
                // Without the fine permission the coordinate string is also cleared.
                userLatLng = ""
            }
            Timber.logMessage("TimberOut", "getValueString called else 44" )
        } else {
            Timber.logMessage("TimberOut", "getValueString called else 45" )
        }
        Timber.logMessage("TimberOut", "getValueString called else 57" )
    }

    /**
     * The count includes the null placeholder entries, and each of them is drawn as a loading row.
     */
    override fun getItemCount(): Int {
        return gastronomieObject.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(activity)
        viewHolder = if (viewType == VIEW_ITEMTYPE) {
            val row = inflater.inflate(R.layout.gastronomie_item, parent, false)
            GastronomieCustomViewHolder(row)
        } else {
            val row = inflater.inflate(R.layout.loading_layout, parent, false)
            GastronomieLoadingViewHolder(row)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks the spot where the loading spinner is shown while the next page is
        // fetched.
        return if (gastronomieObject[position] == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GastronomieCustomViewHolder) {
            // Holders are created per view type, so an item holder is only ever bound to a
            // non-null entry.
            val gastronomieInnerItem: GastronomieItemsEntity = gastronomieObject[position]!!
            val bezeichnung = gastronomieInnerItem.bezeichnung
            val strasse: String = gastronomieInnerItem.strasse
            val plz: String = gastronomieInnerItem.plz
            val ort: String = gastronomieInnerItem.ort
            val lat: String = gastronomieInnerItem.lat
            val lng: String = gastronomieInnerItem.lng
            val gastronomieInnerItemViewHolder = holder
            val nameTxt: TextView =
                gastronomieInnerItemViewHolder.titleTextView
            val detailsAddressTxt =
                gastronomieInnerItemViewHolder.detailsTextView
            val distanceTxt =
                gastronomieInnerItemViewHolder.distanceTextView
            val locationLayout: LinearLayout =
                gastronomieInnerItemViewHolder.locationLinearLayout
            val userDistanceLayout: LinearLayout =
                gastronomieInnerItemViewHolder.distanceLinearLayout
            val locationImg: ImageView = gastronomieInnerItemViewHolder.locationIconImageView
            val distanceImg: ImageView = gastronomieInnerItemViewHolder.distanceIconImageView
            if (bezeichnung.isNotEmpty()) {
                nameTxt.text = bezeichnung
            } else {
                nameTxt.text = bezeichnung
            }
            // When all three address parts are empty, the icon height is set to 0 and the location
            // row is set to GONE, so the row takes up no space.
            if (strasse.isEmpty() && plz.isEmpty() && ort.isEmpty()) {
                Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
                detailsAddressTxt.text = ""
                locationImg.layoutParams.height = 0
                locationImg.requestLayout()
                locationImg.setVisibility(View.GONE)
                locationLayout.layoutParams.height = -10
                locationLayout.requestLayout()
                locationLayout.setVisibility(View.GONE)
            } else {
                // Recycled holders may have been hidden by an earlier bind, so the row and the
                // icon are made visible again with a 15 dp icon.
                locationLayout.setVisibility(View.VISIBLE)
                detailsAddressTxt.text = config.addressProperString(strasse, plz, ort)
                detailsAddressTxt.requestLayout()
                locationImg.layoutParams.height = helper.dpsToPixels(activity, 15)
                locationImg.requestLayout()
                locationImg.setVisibility(View.VISIBLE)
            }
            if (lat.isEmpty()) {
                distanceTxt.text = ""
                distanceTxt.requestLayout()
                distanceImg.layoutParams.height = 0
                distanceImg.requestLayout()
                distanceImg.setVisibility(View.GONE)
                userDistanceLayout.layoutParams.height = -10
                userDistanceLayout.requestLayout()
                userDistanceLayout.setVisibility(View.GONE)
            } else {
                // GlobalApplication.userLocationFlag must be non-null here, or the !! throws.
                isLocationFlag = GlobalApplication.userLocationFlag!!
                if (!isLocationFlag) {
                    distanceTxt.text = ""
                    distanceTxt.requestLayout()
                    distanceImg.layoutParams.height = 0
                    distanceImg.requestLayout()
                    distanceImg.setVisibility(View.GONE)
                    userDistanceLayout.layoutParams.height = -10
                    userDistanceLayout.requestLayout()
                    userDistanceLayout.setVisibility(View.GONE)
                } else {
                    val userLatitude: Double
                    val userLongitude: Double
                    Timber.logMessage("TimberOut", "userLatLngww   $userLatLng")
                    if (userLatLng.isEmpty()) {
                        // Both global coordinates must be non-null when no stored string exists.
                        userLatitude = GlobalApplication.userLatitude!!
                        userLongitude = GlobalApplication.userLongitude!!
                    } else {
                        val list: MutableList<String> = ArrayList()
                        // This collects signed numbers that contain a dot, in order. For example,
                        // "lat/lng: (48.137,11.575)" yields "48.137" and then "11.575", which
                        // become the latitude and the longitude. Whole numbers with no dot are not
                        // matched. Fewer than two matches make list[1] throw
                        // IndexOutOfBoundsException.
                        val m: Matcher = Pattern.compile("-?\\d+\\.\\d*").matcher(userLatLng)
                        while (m.find()) {
                            val number = m.group(0)
                            if (number != null) {
                                Timber.logMessage("TimberOut", number)
                            }
                            val numberConverted = m.group(0)
                            list.add(numberConverted)
                        }
                        userLatitude = list[0].toDouble()
                        userLongitude = list[1].toDouble()
                    }

                    val origin1 = LatLng(userLatitude, userLongitude)
                    val dest1 = LatLng(
                        lat.toDouble(),
                        lng.toDouble()
                    )
                    Timber.logMessage("TimberOut", "userlatitude   $userLatitude")
                    Timber.logMessage("TimberOut", "userlatitude   $userLongitude")
                    Timber.logMessage("TimberOut", "gastronomie latitude   " + lat.toDouble())
                    Timber.logMessage("TimberOut", "gastronomie latitude   " + lng.toDouble())
                    userDistanceLayout.setVisibility(View.VISIBLE)
                    // The text shows the helper's distance string followed by the word "
                    // entfernt".
                    distanceTxt.text = "${
                        helper.getDistanceBetween(
                            origin1,
                            dest1
                        )
                    } entfernt"
                    distanceTxt.requestLayout()
                    distanceImg.layoutParams.height = helper.dpsToPixels(activity, 15)
                    distanceImg.requestLayout()
                    distanceImg.setVisibility(View.VISIBLE)

                }
            }
            //sub category RecyclerView Adapter
            val categoryReView: RecyclerView =
                gastronomieInnerItemViewHolder.categoryRecyclerView
            // The 25 px top padding separates the category chips from the rows above them.
            categoryReView.setPadding(0, 25, 0, 0)
            // A new manager is created on every bind. With wrap, row direction and start
            // justification, the chips flow left to right and break onto new lines.
            val gastronomieFlexBoxLayoutManager =
                FlexboxLayoutManager(gastronomieInnerItemViewHolder.view.getContext())
            gastronomieFlexBoxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            gastronomieFlexBoxLayoutManager.setFlexDirection(FlexDirection.ROW);
            gastronomieFlexBoxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            gastronomieFlexBoxLayoutManager.setAlignItems(AlignItems.STRETCH)
            Timber.logMessage(
                "TimberOut",
                "Picasso gastronomieInnerItem.category" +
                        gastronomieInnerItem.kategorienEntity.size
            )
            // When a microsite item is given, it is passed to the category adapter along with the
            // dashboard item. Otherwise the two-argument constructor is used.
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage(
                    "MicrositeItemFD",
                    "loading: " +
                            dashboardMicrositeItem!!.categoryLabelTextColor + " " +
                            this@GastronomieItemsListAdapter.javaClass.name
                )
                categoryReView.adapter =
                    GastronomieCategoryItemAdapter(
                        gastronomieInnerItem.kategorienEntity,
                        dashboardItem,
                        dashboardMicrositeItem
                    )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout
                )
                categoryReView.adapter =
                    GastronomieCategoryItemAdapter(
                        gastronomieInnerItem.kategorienEntity,
                        dashboardItem
                    )
            }
            categoryReView.layoutManager = gastronomieFlexBoxLayoutManager
        } else if (holder is GastronomieLoadingViewHolder) {
            // The spinner is tinted on every bind, using the microsite colour when there is one
            // and the GlobalApplication colour otherwise. Color.parseColor throws
            // IllegalArgumentException on a malformed colour string.
            val loadingViewHolder = holder as GastronomieLoadingViewHolder
            loadingViewHolder.progressBar.isIndeterminate = true
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage(
                    "dashboardMicrositeItem is Micro loading",
                    dashboardMicrositeItem!!.progressBarTintColor + "   " +
                            this@GastronomieItemsListAdapter.javaClass.name
                )
                // setTint recolours the indeterminate drawable with the microsite progress colour.
                DrawableCompat.setTint(
                    loadingViewHolder.progressBar
                        .getIndeterminateDrawable(),
                    Color.parseColor(dashboardMicrositeItem!!.progressBarTintColor)
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null loading: " +
                            this@GastronomieItemsListAdapter.javaClass.name
                )
                // The fallback path applies a SRC_IN colour filter, which keeps the drawable's
                // shape and replaces its colour.
                loadingViewHolder.progressBar
                    .getIndeterminateDrawable()
                    .setColorFilter(
                        Color.parseColor(GlobalApplication.progressBarTintColorLayout),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }

    init {
        // The RecyclerView must already have a LinearLayoutManager, or this cast throws
        // ClassCastException. Positions are read from the inner list, but the scroll events come
        // from the outer scroll view around it.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        sharedPreference = SharedPreference(activity)
        scrollView.setOnScrollChangeListener(object : NestedScrollForPagination() {
            override fun onScroll() {
                Timber.logMessage("TimberOut", "onScroll jnvjrf")
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // For example, with 20 items and the last fully visible position at 15, 20 <= 15 +
                // 5 holds and a load fires. At position 14 it does not fire.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null) {
                        Timber.logMessage("TimberOut", "i am load more called ....")
                        loadMore!!.onLoadMore(lastVisibleItem)
                    }
                    // This is set even when no loadMore is registered, so no further trigger fires
                    // until setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    companion object {
        //locations types constant
        const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        /**
         * These permission names are passed to ContextCompat.checkSelfPermission in
         * getUserLocationStatus.
         */
        const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        const val LOCATION_PERMISSION_REQUEST_CODE = 1234
    }
}
