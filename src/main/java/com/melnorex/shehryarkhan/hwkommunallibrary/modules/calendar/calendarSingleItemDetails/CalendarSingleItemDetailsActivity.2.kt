package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.Bilder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarCategory
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.Dateien
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.AppStoreDataEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Detail screen for one calendar item. All content comes from intent extras, and extras read later
 * in onCreate can overwrite values set by earlier ones.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    GeneralDialogFragment.OnDialogFragmentClickListener, BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    companion object

    private var calendarItem: CalendarItems? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private lateinit var sharedPreference: SharedPreference
    private val mainConfig = MainConfig()
    /**
     * Empty submodule list, used only for the dashboard item built in the module_name branch.
     */
    private var dashboardSubmodulesModelDummmy: List<SubmodulesEntity> = ArrayList()
    /**
     * Default title, kept only if none of the later extras supply one.
     */
    private var navigationTitle: String = MainConfig().titleCalendar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calendar_single_item_details_activity)

        sharedPreference = SharedPreference(this)


        // The extra is cast directly, so a value under CALENDAR_ITEM that is not a CalendarItems
        // throws ClassCastException.
        if (intent?.extras != null && intent?.extras?.get("CALENDAR_ITEM") != null) {
            calendarItem = intent?.extras?.get("CALENDAR_ITEM") as CalendarItems
            Timber.logMessage("calendarItem", calendarItem.toString() + " " + this.javaClass.name)
        } else {
            // Without an extra, an all-empty item with one empty image, file and category entry is
            // used, so later code can read calendarItem and its lists without null checks.
            calendarItem = CalendarItems(
                "",
                "",
                "",
                "",
                "",
                mutableListOf(Bilder("", 0, "")),
                mutableListOf(
                    Dateien(
                        "", 0, ""
                    )
                ),
                "",
                "",
                "",
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                true,
                mutableListOf(CalendarCategory("", 0)),
                "",
                "",
                "",
                "",
                "",
                0,
                0,
                "",
                "",
                "",
                ""
            )
            Timber.logMessage("calendarItem", "null " + this.javaClass.name)
        }

        if (intent?.extras != null && intent?.extras?.get("DASHBOARD_ITEM") != null) {
            dashboardItem = intent?.extras?.get("DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this.javaClass.name)
        } else {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        if (intent?.extras != null && intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            dashboardSubSingleItem =
                intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            Timber.logMessage(
                "dashboardSubSingleItem",
                dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name
            )
        } else {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        // Whenever module_name is present, this synthetic dashboard item replaces any
        // DASHBOARD_ITEM read above, because this check runs after that one.
        if (intent?.extras != null && intent?.extras?.get("module_name") != null) {
            GlobalApplication.calendarTintColor = AppConfig().defaultTintColorHex
            dashboardItem = DashboardEntity(
                mainConfig.titleCalendar,
                "",
                "",
                "veranstaltungen",
                false,
                "calendar.push.notify",
                1,
                GlobalApplication.calendarTintColor,
                "#ffffff",
                "#ffffff",
                "#ffffff",
                "#ffffff", "", "", false,
                AppStoreDataEntity("", "", "", ""),
                dashboardSubmodulesModelDummmy
            )
            GlobalApplication.calendarTintColor = AppConfig().defaultTintColorHex
            Timber.logMessage(
                "PushNotify",
                "calendarDetailsItem: " + GlobalApplication.calendarTintColor
            )
        } else {
            Timber.logMessage("calendarSingleItem", "null " + this.javaClass.name)
        }

        // Must be looked up before either branch below sets its drawable, size and constraints.
        backgroundImageView = findViewById<View>(R.id.calendar_details_background_imageView) as ImageView

        // Layout values come from the microsite item when one is passed, otherwise from the
        // GlobalApplication defaults. Both branches apply the same drawable, size and constraint
        // steps.
        if (intent?.extras != null && intent?.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            dashboardMicrositeItem =
                intent?.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity


            // In this branch the title changes only if a sub-item was passed. Otherwise it keeps
            // the calendar default.
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this.javaClass.name)

            // getIdFromRes never returns 0, so getDrawable always gets a real id, at worst the
            // empty drawable.
            val drawable: Drawable =
                resources.getDrawable(
                    getIdFromRes(
                        "drawable",
                        this,
                        dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
                    )
                )
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            // The cast requires the parent's layout params to extend MarginLayoutParams. Height
            // and width are raw pixel values or the MATCH_PARENT/WRAP_CONTENT constants.
            var layoutParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height =
                dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant
            layoutParams.width =
                dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant

            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            val rotatorConstraintLayout_layoutParams: ConstraintLayout =
                findViewById(R.id.calendar_details_background_image_constraintLayout)
            // Cloning first keeps every constraint from the XML. Only the right and bottom anchors
            // are replaced, with the margin in pixels, before applyTo writes them back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(rotatorConstraintLayout_layoutParams)
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint
            )
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint
            )
            constraintSet.applyTo(rotatorConstraintLayout_layoutParams)
            rotatorConstraintLayout_layoutParams.requestLayout()
        } else {
            Timber.logMessage("IAmNULLMicrosite", this.javaClass.name.toString())
            // When no DASHBOARD_MICROSITE_ITEM extra is passed, dashboardItem must already be set,
            // either from DASHBOARD_ITEM or from the module_name branch, because it is
            // dereferenced with !! here.
            navigationTitle = dashboardItem!!.navTitle

            val drawable: Drawable =
                resources.getDrawable(
                    getIdFromRes(
                        "drawable",
                        this,
                        GlobalApplication.backgroundImageNameOnlyDetailsLayout
                    )
                )
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            var layoutParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height =
                GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            layoutParams.width =
                GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            val rotatorConstraintLayout_layoutParams: ConstraintLayout =
                findViewById(R.id.calendar_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(rotatorConstraintLayout_layoutParams)
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout
            )
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout
            )
            constraintSet.applyTo(rotatorConstraintLayout_layoutParams)
            rotatorConstraintLayout_layoutParams.requestLayout()
        }

        // This runs after both background branches, so a NAVIGATION_TITLE extra always wins over
        // the sub-item or dashboard title.
        if (intent?.extras != null && intent?.extras?.get("NAVIGATION_TITLE") != null) {
            navigationTitle = intent?.extras?.get("NAVIGATION_TITLE") as String
            GlobalApplication.calendarTintColor = AppConfig().defaultTintColorHex
            Timber.logMessage("PushNavi", "Title: " + navigationTitle)
        } else {
            Timber.logMessage("PushNavi", "TitleNull")
        }


        latLngFetch()
        initView()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Looks up a resource id by name, falling back to an empty drawable when it is missing.
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            val identifier = context.resources.getIdentifier(name, defType, context.packageName)
            if (identifier != 0) {
                Timber.logMessage("found", "getIdFromRes")
                identifier
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException) {
            Timber.logMessage("eefrfrfrf", e.printStackTrace().toString())
            R.drawable.dummy_empty
        }
    }
}
