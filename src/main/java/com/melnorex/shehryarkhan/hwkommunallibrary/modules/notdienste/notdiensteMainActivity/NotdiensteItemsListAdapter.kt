/*
 * Shows a list of emergency-service entries, grouped under day headers, with an address, an
 * optional distance from the user and start and end times, plus loading rows for paging. Binding
 * reads each entry's second-based timestamps, sorts the row into a today, tomorrow or later group
 * by calendar day, and collapses rows whose end falls on yesterday. Three flags put a header on
 * the first bound row of each group, and setDateFlags arms them again. A scroll listener on the
 * enclosing scroll view asks loadMore for the next page, and setLoaded allows the next request.
 * The user location comes from shared preferences when permissions allow, or else from the global
 * application values.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.NestedScrollForPagination
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * The RecyclerView must use a LinearLayoutManager, or the cast in init throws. The pagination
 * listener goes on scrollView, not on recyclerView. The list is kept as the same object that was
 * passed in, so rows added to it by the caller are shown after the caller notifies the adapter.
 */
class NotdiensteItemsListAdapter(scrollView: LockableNestedScrollView, recyclerView: RecyclerView, activity: Activity, notdiensteObject: List<NotdiensteItemsEntity?>, dashboardItem: DashboardEntity? = null, dashboardMicrositeItem: MicrositelayoutEntity? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var activity: Activity
    private val notdiensteObject: List<NotdiensteItemsEntity?>
    private var dashboardItem: DashboardEntity?
    private var todayFlag: Boolean = false
    /**
     * Like todayFlag and dayAfterFlag, this is true while its day group still needs a header.
     * Binding clears it on the first matching row, so the header lands on whichever matching row
     * is bound first after the flags were last set.
     */
    private var tomorrowFlag: Boolean = false
    /**
     * The scroll listener sets this to true once the threshold is reached, and no further
     * onLoadMore call happens until setLoaded clears it.
     */
    internal var isLoading: Boolean = false
    internal var totalItemCount: Int = 0
    internal var lastVisibleItem: Int = 0
    internal var loadMore: ILoadMore? = null
    /**
     * onBindViewHolder overwrites this from GlobalApplication.userLocationFlag for every row that
     * has coordinates, so that global value decides whether a distance is shown.
     */
    internal var isLocationFlag: Boolean = false
    /**
     * Set to 1 in init. VIEW_ITEMTYPE stays 0, so the two view types differ.
     */
    private val VIEW_LOADINGTYPE: Int
    private var VIEW_ITEMTYPE: Int = 0
    /**
     * Set to 5 in init: a page is requested when the last completely visible row is within five
     * positions of the end.
     */
    internal var visibleThreshold: Int = 0
    private var dayAfterFlag: Boolean = false
    private val config: AppConfig
    private val helper: HelperDate
    /**
     * Stored location text that holds the user's coordinates. When it is empty, binding falls back
     * to GlobalApplication.userLatitude and userLongitude.
     */
    private var userLatLng: String
    private var userLocationFlag: Boolean = false
    private var distance: String
    private var sharedPreference: SharedPreference
    private var dashboardMicrositeItem: MicrositelayoutEntity?
    private var mainConfig: MainConfig
    private val removed: MutableList<NotdiensteItemsEntity>


    /**
     * Call this after a requested page has been added. Until then, isLoading stays true and
     * scrolling never asks for more.
     */
    fun setLoaded() {
        isLoading = false
    }

    /**
     * Arms all three day headers again, so the next rows bound for today, tomorrow and later each
     * get a header.
     */
    fun setDateFlags() {
        todayFlag = true
        tomorrowFlag = true
        dayAfterFlag = true
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        this.loadMore = iLoadMore
    }

    /**
     * Turning it on reads the stored location through getUserLocationStatus, which can replace the
     * passed value with the stored flag. Turning it off clears userLatLng, so binding then uses
     * the global coordinates.
     */
    fun setLocationFlag(isLocationFlag: Boolean) {
        this.isLocationFlag = isLocationFlag
        if (isLocationFlag) {
            getUserLocationStatus()
        } else {
            userLatLng = ""
        }
    }


    /**
     * Copies the stored location and its flag into userLatLng and isLocationFlag only when both
     * preferences exist and both fine and coarse location are granted. If only a permission is
     * missing, userLatLng is cleared.
     */
    fun getUserLocationStatus() {
        Timber.logMessage("TimberOut", "getUserLocationStatus called")
        // only when a stored location and its flag exist
        if (sharedPreference.getValueString("USER_LOCATION") != null && sharedPreference.getValueString(AppConfig.USER_LOCATION_FLAG) != null) {
            Timber.logMessage("TimberOut", "getValueString called ")
            //returns 0 if permission is granted
            if (ContextCompat.checkSelfPermission(activity!!, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                Timber.logMessage("TimberOut", "FINE_LOCATION: called ")
                //returns 0 if permission is granted
                if (ContextCompat.checkSelfPermission(activity!!, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    Timber.logMessage("TimberOut", "COURSE_LOCATION: called granted")
                    val valueString = sharedPreference!!.getValueString("USER_LOCATION")!!
                    val flagValue = sharedPreference!!.getValueString(AppConfig.USER_LOCATION_FLAG)!!
                    Timber.logMessage("TimberOut", "sharedPreference flag $flagValue")
                    Timber.logMessage("TimberOut", "sharedPreference location $valueString")
                    userLatLng = valueString
                    // toBoolean gives true only for "true", ignoring case. Any other stored text
                    // turns the flag off.
                    isLocationFlag = flagValue.toBoolean()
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
            // With either preference missing, userLatLng and isLocationFlag keep the values they
            // had.
            Timber.logMessage("TimberOut", "getValueString called else 45")
        }

        Timber.logMessage("TimberOut", "getValueString called else 57")
    }

    override fun getItemCount(): Int {
        return notdiensteObject.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the item type, here the loading type, inflates the loading
        // layout.
        if (viewType == VIEW_ITEMTYPE) {
            val view = LayoutInflater.from(activity).inflate(R.layout.notdienste_item, parent, false)!!
            return NotdiensteCustomViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false)!!
            return NotdiensteLoadingViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry stands for the loading row at the end of the list.
        return if (notdiensteObject.get(position) == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotdiensteCustomViewHolder) {
            val notdiensteEntity: NotdiensteItemsEntity
            // Only non-null entries get this holder type, through getItemViewType, so the non-null
            // assertion holds for rows added the usual way.
            notdiensteEntity = notdiensteObject[position]!!
            val bezeichnung = notdiensteEntity.getBezeichnung()
            val strasse = notdiensteEntity.getStrasse()
            val plz = notdiensteEntity.getPlz()
            val ort = notdiensteEntity.getOrt()
            val lat = notdiensteEntity.getLat()
            val lng = notdiensteEntity.getLng()
            val von = notdiensteEntity.getVon()
            val bis = notdiensteEntity.getBis()
            val notdiensteCustomViewHolder = holder as NotdiensteCustomViewHolder
            val titleTextView = notdiensteCustomViewHolder.titleTextView
            val detailsTextView = notdiensteCustomViewHolder.detailsTextView
            val distanceTextView = notdiensteCustomViewHolder.distanceTextView
            val timeTextView = notdiensteCustomViewHolder.timeTextView
            val distanceLinearLayout = notdiensteCustomViewHolder.distanceLinearLayout
            val headerTextView = notdiensteCustomViewHolder.headerTextView
            // The microsite section text colour wins over the global one. ColorConfig checks the
            // hex text before it is parsed.
            if (dashboardMicrositeItem != null) {
                headerTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))
            } else {
                headerTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
            }

            val distanceIconImageView = notdiensteCustomViewHolder.distanceIconImageView

            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams

            // Rows whose end falls on yesterday are bound fully but collapsed to zero size below.
            // This branch gives the other rows their normal size back, which matters because
            // holders are reused.
            if (!helper.isYesterday(bis.toLong())) {
                Timber.logMessage("ShownDates", "From: " + helper.convertTimestampToDateTime(von.toLong()) + " - Till: " + helper.convertTimestampToDateTime(bis.toLong()))

                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                params.width = RecyclerView.LayoutParams.MATCH_PARENT
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.requestLayout()
                // von and bis are Unix seconds and are turned into milliseconds for Date.
                val dateFrom = Date(von.toLong() * 1000)
                val dateTill = Date(bis.toLong() * 1000)

                val c = Calendar.getInstance()
                val cTomorrow = Calendar.getInstance()
                // Formatting without a time and parsing back through the helper reduces each
                // moment to its calendar day. So y, tomorrow, x and tillDate can be compared with
                // equality, whatever the hours.
                val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                val sdfShortYear = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val y = helper.getStringToTimestampFormat(sdf.format(c.time))
                cTomorrow.add(Calendar.DAY_OF_MONTH, 1)
                val tomorrow = helper.getStringToTimestampFormat(sdf.format(cTomorrow.time))

                val x = helper.getStringToTimestampFormat(sdf.format(dateFrom))
                val tillDate = helper.getStringToTimestampFormat(sdf.format(dateTill))



                // An item whose start or end day is today, or that runs through today, goes under
                // "Heute". Otherwise, a start day of tomorrow goes under "Morgen", and anything
                // else goes under "Ab".
                if (y != x && y != tillDate && !(dateFrom.before(c.time) && dateTill.after(c.time))) {
                    // Take today as day D. Start D, end D+1 goes under Heute. Start D+1 goes under
                    // Morgen. Start D+3 goes under Ab. Start D-1, end D also goes under Heute,
                    // through tillDate equal to y.
                    if (tomorrow == x) {
                        Timber.logMessage("I am tomorrow", dateFrom.toString())
                        if (tomorrowFlag) {
                            val weekDay = helper.getOnlyDaySpell(tomorrow!!)
                            headerTextView.text = "Morgen (" + weekDay + ", " + sdfShortYear.format(cTomorrow.time) + ")"
                            tomorrowFlag = false

                            headerTextView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                            headerTextView.setPadding(helper.dpsToPixels(activity, 6), helper.dpsToPixels(activity, 16), 0, helper.dpsToPixels(activity, 16))
                            headerTextView.requestLayout()
                        } else {
                            headerTextView.text = ""
                            headerTextView.layoutParams.height = helper!!.dpsToPixels(activity, 16)
                            headerTextView.setPadding(0, 0, 0, 0)
                            headerTextView.requestLayout()
                        }
                    } else {
                        // Moving cTomorrow forward a second time makes it the day after tomorrow.
                        // The Ab header always shows that date, even for a row that starts several
                        // days later.
                        cTomorrow.add(Calendar.DAY_OF_MONTH, 1)
                        val dayAfter = helper.getStringToTimestampFormat(sdf.format(cTomorrow.time))

                        if (dayAfterFlag) {

                            val weekDay = helper.getOnlyDaySpell(dayAfter!!)
                            headerTextView.text = "Ab (" + weekDay + ", " + sdfShortYear.format(cTomorrow.time) + ")"
                            dayAfterFlag = false
                            headerTextView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                            headerTextView.setPadding(helper.dpsToPixels(activity, 6), helper.dpsToPixels(activity, 16), 0, helper.dpsToPixels(activity, 16))
                            headerTextView.requestLayout()
                        } else {
                            // Rows after the first in a group keep the header view as an empty 16
                            // dp spacer with no padding.
                            headerTextView.text = ""
                            headerTextView.layoutParams.height = helper!!.dpsToPixels(activity, 16)
                            headerTextView.setPadding(0, 0, 0, 0)
                            headerTextView.requestLayout()
                        }
                    }

                } else {
                    Timber.logMessage("I am equal", dateFrom.toString())
                    // Unlike the Morgen and Ab headers, this path sets no padding, so the header
                    // keeps whatever padding its reused view already had.
                    if (todayFlag) {
                        val weekDay = helper.getOnlyDaySpell(y!!)
                        headerTextView.text = "Heute (" + weekDay + ", " + sdfShortYear.format(c.time) + ")"
                        todayFlag = false
                        headerTextView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                        headerTextView.requestLayout()
                    } else {
                        headerTextView.text = ""
                        headerTextView.layoutParams.height = helper!!.dpsToPixels(activity, 16)
                        headerTextView.requestLayout()
                    }

                }
            } else {
                Timber.logMessage("HiddenDates", "From: " + helper.convertTimestampToDateTime(von.toLong()) + " - Till: " + helper.convertTimestampToDateTime(bis.toLong()))
                // Hiding the view and setting both sizes to 0 keeps the row in the adapter but
                // takes up no space. The text and distance binding below still runs for it.
                holder.itemView.visibility = View.GONE
                params.height = 0
                params.width = 0
                holder.itemView.requestLayout()


            }


            if (bezeichnung.length > 0) {
                titleTextView.text = bezeichnung
            } else {
                titleTextView.text = bezeichnung
            }
            detailsTextView.text = strasse + " \n" + plz + " " + ort
            // An entry without latitude hides the whole distance row, whatever the location
            // setting.
            if (lat.length == 0) {
                distanceTextView.text = ""
                distanceTextView.requestLayout()
                distanceIconImageView.layoutParams.height = 0
                distanceIconImageView.requestLayout()
                distanceIconImageView.visibility = View.GONE
                distanceLinearLayout.layoutParams.height = -10
                distanceLinearLayout.requestLayout()
                //hide both
                distanceLinearLayout.visibility = View.GONE
            } else {
                isLocationFlag = GlobalApplication.userLocationFlag!!
                if (!isLocationFlag) {
                    distanceTextView.text = ""
                    distanceTextView.requestLayout()
                    distanceIconImageView.layoutParams.height = 0
                    distanceIconImageView.requestLayout()
                    distanceIconImageView.visibility = View.GONE
                    distanceLinearLayout.layoutParams.height = -10
                    distanceLinearLayout.requestLayout()
                    //hide both
                    distanceLinearLayout.visibility = View.GONE
                } else {
                    Timber.logMessage("TimberOut", "userLatLngww   $userLatLng")



                    var userLatitude: Double
                    var userLongitude: Double
                    // No stored location text, so the global coordinates are used. They must be
                    // non-null here, or the assertion throws.
                    if (userLatLng.length == 0) {
                        userLatitude = GlobalApplication.userLatitude!!
                        userLongitude = GlobalApplication.userLongitude!!


                    } else {

                        val cordinates = ArrayList<String>()
                        // Only decimals with a dot are matched, with their sign. The first match becomes
                        // the latitude and the second the longitude. For example, "lat/lng:
                        // (48.137,11.575)" gives 48.137 and 11.575. A leading minus is part of
                        // the match. Fewer than two matches make get(1) throw.
                        val regex = "-?\\d+\\.\\d*"
                        val p = Pattern.compile(regex)
                        val m = p.matcher(userLatLng)

                        while (m.find()) {
                            val group0 = m.group(0)
                            if (group0 != null)
                                Timber.logMessage("TimberOut", group0)
                            cordinates.add(m.group(0))
                        }
                        userLatitude = java.lang.Double.valueOf(cordinates.get(0))
                        userLongitude = java.lang.Double.valueOf(cordinates.get(1))
                    }

                    // This local value hides the userLatLng field for the rest of this block.
                    val userLatLng = LatLng(userLatitude, userLongitude)
                    // lat and lng must parse as decimals, or valueOf throws.
                    val notdiensteLatLng = LatLng(java.lang.Double.valueOf(lat), java.lang.Double.valueOf(lng))

                    Timber.logMessage("TimberOut", "userlatitude   $userLatitude")
                    Timber.logMessage("TimberOut", "userlatitude   $userLongitude")
                    Timber.logMessage("TimberOut", "notdienste latitude   ${lat.toDouble()}")
                    Timber.logMessage("TimberOut", "notdienste latitude   ${lng.toDouble()}")

                    distanceLinearLayout.visibility = View.VISIBLE
                    // HelperDate gives the formatted distance, and " entfernt" is added after it.
                    distanceTextView.text = helper.getDistanceBetween(userLatLng, notdiensteLatLng) + " entfernt"

                    distanceTextView.requestLayout()
                    distanceIconImageView.layoutParams.height = helper.dpsToPixels(activity, 15)
                    distanceIconImageView.requestLayout()
                    distanceIconImageView.visibility = View.VISIBLE
                }
            }


            // Both times are shown as 24-hour clock times from the same second-based timestamps.
            timeTextView.text = "Von: " + helper.getDate24HTime(von.toLong()) + " Uhr \nBis: " + helper.getDate24HTime(bis.toLong()) + " Uhr"
        } else if (holder is NotdiensteLoadingViewHolder) {
            val notdiensteLoadingViewHolder = holder as NotdiensteLoadingViewHolder
            notdiensteLoadingViewHolder.progressBar.setIndeterminate(true)
            // The loading spinner is tinted with the global progress bar colour, and SRC_IN keeps
            // only the drawable's shape.
            notdiensteLoadingViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout), PorterDuff.Mode.SRC_IN)
        }
    }


    /**
     * Sets the header flags to true, so the first bind shows all three headers. Reads preferences
     * through the activity, and attaches the pagination listener.
     */
    init {
        this.activity = activity
        this.notdiensteObject = notdiensteObject
        this.dashboardItem = dashboardItem
        mainConfig = MainConfig()
        config = AppConfig()
        helper = HelperDate()
        VIEW_LOADINGTYPE = 1
        visibleThreshold = 5
        this.dashboardMicrositeItem = dashboardMicrositeItem
        distance = ""
        userLatLng = ""
        removed = ArrayList()
        todayFlag = true
        tomorrowFlag = true
        dayAfterFlag = true


        // Taken once here, so the listener always reads the layout manager the RecyclerView had
        // when the adapter was built.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        sharedPreference = SharedPreference(this.activity)

        // setOnScrollChangeListener replaces any listener already on this scroll view.
        scrollView.setOnScrollChangeListener(object : NestedScrollForPagination() {
            override fun onScroll() {
                Timber.logMessage("TimberOut", "onScroll jnvjrf")
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // With 20 rows and the last completely visible position at 15, 20 <= 15 + 5 holds,
                // so a page is requested. At 14, 20 <= 19 fails and nothing happens.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null) {
                        Timber.logMessage("TimberOut", "i am load more called ....")
                        loadMore!!.onLoadMore(lastVisibleItem)
                    }
                    // isLoading is set even when no loadMore is registered, so later scrolls
                    // request nothing until setLoaded is called.
                    isLoading = true
                }
            }

        })

    }

    /**
     * The two permission strings match the literals checked in getUserLocationStatus.
     */
    companion object {

        const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        const val LOCATION_PERMISSION_REQUEST_CODE = 1234
    }
}
