/*
 * Shows one dashboard sub-page: it reads a dashboard entity and a microsite layout entity from the
 * intent extras, drops empty divider blocks from the entity's submodules, and styles the toolbar,
 * header, logo and background from the microsite values. The remaining submodules go into two
 * lists that must stay index-aligned: dashboardSubmodulesModel holds the raw entities and
 * dashboardBlockObjectModel holds the models the DashboardSubModuleAdapter draws in a two-column
 * staggered grid. If a rectangleContent submodule has a valid URL, onCreate fetches JSON with
 * OkHttp, and jsonContentFetch replaces that placeholder in both lists with one entry per fetched
 * tile before setUpLayout builds the grid. On any failure the placeholder is removed instead. Grid
 * taps choose a target activity by module type and forward the same three extras, while link taps
 * inside content tiles come back through contentChildClickPass.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.dashboardVersionThree

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.BavarianCircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.CircumstancesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities.EmployeesBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities.FormulaBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.activities.ProcessBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.activities.FormulaTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities.OrganisationTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities.OrganisationTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.activities.ProcessTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setStatusBarIconsLight
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.activities.FormulaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.activities.ProcessMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServicesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.AppStoreDataEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardBlockCode
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardCitizenModule
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.IDashSubModuleContentItemClickListen
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.Span.SpaceItemDecorator
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.ContentItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.ContentLinks
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.DashboardContentModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenlisteMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.homepage.HomepageMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity.MaengelmeldungsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.MitarbeiterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity.NotdiensteMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.WeatherMainActivity
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException

/**
 * Implementing IDashSubModuleContentItemClickListen lets the adapter report link taps inside
 * content tiles: setUpLayout passes this activity to adapter.setClickItem, and the adapter later
 * calls contentChildClickPass with the tapped ContentLinks entry.
 */
class DashboardSubModuleMainActivity : BaseActivityOrientation(),
    IDashSubModuleContentItemClickListen {

    /**
     * Assigned once in onCreate from the DASHBOARD_ITEM extra. The rest of the class dereferences
     * it with !!, so every method here assumes onCreate has already run.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * The first submodule whose block is rectangleContent, or null when there is none.
     * jsonContentFetch copies its pushInternalKey into every tile entity it generates. It is set
     * in the same branch that sets contentItemIndex, so it is non-null whenever that index is not
     * -1.
     */
    private var singleContentRawItem: SubmodulesEntity? = null
    /**
     * Source of every layout value the page uses: background and progress colours, header height
     * and texts, logo and background image names, sizes and constraint margins, and the
     * transparent-navigation flags.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * These lateinit views are bound with findViewById in onCreate after setContentView. Reading
     * one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardSubViewBackgroundImageView: ImageView
    private lateinit var backBtnImageView: ImageButton
    private lateinit var mainTopRelativeLayout: RelativeLayout
    private lateinit var dashboardWeatherRelativeLayout: RelativeLayout
    private lateinit var dashboardWeatherProgressBar: ProgressBar
    /**
     * The weather header views are only hidden and cleared in onCreate; tapping the weather area
     * only writes a log line.
     */
    private lateinit var dashboardWeatherRefreshIcon: ImageView

    private lateinit var todayIconTextView: TextView
    private lateinit var todayTempTextView: TextView
    private lateinit var todayDateTextView: TextView
    private lateinit var dashboardHeaderTopLogo: ImageView
    /**
     * Created in setUpLayout from dashboardBlockObjectModel. Reading it before setUpLayout has run
     * throws UninitializedPropertyAccessException, and each call to setUpLayout replaces it.
     */
    lateinit var adapter: DashboardSubModuleAdapter

    /**
     * Display width in pixels, taken from DisplayMetrics in onCreate and handed to the adapter. It
     * is 0 until then.
     */
    private var screenWidth: Int = 0

    /**
     * Supplies the navigation titles for the detail screens, the texts of the internet error
     * dialog and the app frame version sent in the X-App-Version header.
     */
    private val mainConfig = MainConfig()
    private val helper = HelperDate()
    /**
     * Set only by progressLoadingView, which runs only when a content block exists. In the
     * no-content path it stays null, so the ?. calls in setUpLayout and onNoClicked skip the
     * dismiss.
     */
    private var hud: KProgressHUD? = null

    /**
     * Shared client for the content request: connect and write time out after 10 seconds and read
     * after 30 seconds, and a failed connection is retried. Every request through it passes the
     * interceptor below.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // Request.Builder.header replaces any existing header of the same name. The
            // X-App-Version value that jsonContentFetch adds with addHeader is therefore
            // overwritten, not sent twice. A fresh MainConfig is built for each request to read
            // the version.
            request.header("X-App-Version", MainConfig().appFrameVersion)
            chain.proceed(request.build())
        }.build()

    /**
     * Builds the full content URL from a submodule's url, shows the server error dialog, and
     * supplies the default tint used by tintString.
     */
    private val config = AppConfig()
    /**
     * Position of the content placeholder in both parallel lists, or -1 when no rectangleContent
     * block exists. The success path removes the entry at this index and inserts the tiles there.
     * The failure paths only remove it.
     */
    private var contentItemIndex = -1
    /**
     * The lazy views resolve on first access. The first access happens in onCreate after
     * setContentView, so findViewById finds them in the inflated layout.
     */
    val dashboardHeaderMainTopRelativeLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.dashboard_sub_module_header_main_top_relativeLayout) }
    val dashboardSubViewNestedScrollView: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.dashboard_sub_module_nestedScrollView) }
    val dashboardSubViewRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.dashboard_sub_module_recyclerView) }

    /**
     * The filtered submodules in display order. onItemClick indexes this list with the adapter
     * position, so entry i must describe the same block as entry i of dashboardBlockObjectModel.
     */
    private val dashboardSubmodulesModel: MutableList<SubmodulesEntity> = mutableListOf()
    /**
     * One DashboardCollapseBlockObjectModel per entry of dashboardSubmodulesModel, at the same
     * index. This is the list the adapter renders. The content fetch inserts and removes entries
     * in both lists at the same positions to keep them aligned.
     */
    private val dashboardBlockObjectModel: MutableList<DashboardCollapseBlockObjectModel> = mutableListOf()
    /**
     * The order is: read extras, filter submodules, style the window and views, then either lay
     * out at once or fetch content first. setUpLayout is called exactly once on each path,
     * directly or from the fetch callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge lets content draw behind the system bars. It runs before the layout is
        // inflated, and the status bar colour and icon style are set further down to match the
        // page.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard_sub_module_main_activity)
        // Both extras are required. If one is missing, extras?.get yields null and the cast to a
        // non-null type throws, so the activity fails in onCreate.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        dashboardMicrositeItem =
            intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
        // Clearing first ensures the filter below starts from an empty list.
        dashboardSubmodulesModel.clear()
        // Skip header/footer dividers that have neither a divider line nor a title
        for (i in 0 until dashboardItem!!.submodules.size) {
            // A content or themen header is dropped only when dividerLine is false and the title
            // is empty. A header titled "Info" with no line is kept. The footer checks below
            // ignore the title and drop any footer whose dividerLine is false. A null dividerLine
            // makes the !! throw.
            if (dashboardItem!!.submodules[i].block == DashboardBlockCode.RECTANGLECONTENTHEADER.blockCode && !dashboardItem!!.submodules[i].dividerLine!! && dashboardItem!!.submodules[i].title == "") {
                Timber.logMessage("dividerFoundConH", "removeIt")
            } else if (dashboardItem!!.submodules[i].block == DashboardBlockCode.RECTANGLETHEMENHEADER.blockCode && !dashboardItem!!.submodules[i].dividerLine!! && dashboardItem!!.submodules[i].title == "") {
                Timber.logMessage("dividerFoundThemH", "removeIt")
            } else if (dashboardItem!!.submodules[i].block == DashboardBlockCode.RECTANGLECONTENTFOOTER.blockCode && !dashboardItem!!.submodules[i].dividerLine!!) {
                Timber.logMessage("dividerFoundConF", "removeIt")
            } else if (dashboardItem!!.submodules[i].block == DashboardBlockCode.RECTANGLETHEMENFOOTER.blockCode && !dashboardItem!!.submodules[i].dividerLine!!) {
                Timber.logMessage("dividerFoundThemF", "removeIt")
            } else {
                dashboardSubmodulesModel.add(dashboardItem!!.submodules[i])
            }
            // This log runs for every submodule, including the ones that were skipped.
            Timber.logMessage(
                "dashboardItem",
                "${dashboardItem!!.submodules[i].title} ${javaClass.name}"
            )
        }

        // getMetrics on the default display fills the metrics in pixels. Only the width is kept
        // for the adapter; the height is only logged.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")
        Timber.logMessage("sescreenWidth", screenWidth.toString())

        // The toolbar becomes the support action bar so that the up arrow appears, and taps on its
        // navigation icon go to onBackPressed.
        val toolbar = findViewById<Toolbar>(R.id.dashboard_sub_module_nav_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            // Title and subtitle are drawn in black and the title comes from the dashboard item's
            // navTitle.
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            title = dashboardItem!!.navTitle
            // This assumes the toolbar's first child is a TextView once a title is set. If another
            // view comes first, the cast throws ClassCastException.
            val titleView: TextView = (toolbar.getChildAt(0)) as TextView
            titleView.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The back arrow takes the dashboard tint. Color.parseColor accepts "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException for text it cannot parse, so tintcolor
        // must be in one of these forms.
        toolbar.navigationIcon?.setColorFilter(
            Color.parseColor(dashboardItem!!.tintcolor),
            PorterDuff.Mode.SRC_ATOP
        )
        // The window background follows the microsite background colour, so areas not covered by
        // views match the page.
        window.decorView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.dashboardViewBackgroundColor))
        // backBtnImageView is the back control used when the top navigation is transparent and the
        // toolbar is collapsed to zero height.
        backBtnImageView = findViewById(R.id.dashboard_sub_module_toolbar_back_imageView)

        dashboardSubViewBackgroundImageView =
            findViewById(R.id.dashboard_sub_module_background_imageView)
        mainTopRelativeLayout =
            findViewById(R.id.dashboard_sub_module_main_top_relativelayout) as RelativeLayout

        // With an empty background image name the image view is shrunk to 0 by 0 pixels instead of
        // being hidden, so it takes no space in its ConstraintLayout. A null name makes the !!
        // throw.
        mainTopRelativeLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.dashboardViewBackgroundColor))
        if (dashboardMicrositeItem!!.backgroundImageNameOnlyDashboard!!.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDashboard == "") {
            //imagehidden

            dashboardSubViewBackgroundImageView.layoutParams.height = 0
            dashboardSubViewBackgroundImageView.layoutParams.width = 0
            dashboardSubViewBackgroundImageView.requestLayout()
        } else {

            // Otherwise the view is sized in raw pixels from the microsite constraint values,
            // converted with toInt(). The image is then pinned below.
            val paramsHeaderBgHiden =
                dashboardSubViewBackgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            paramsHeaderBgHiden.height =
                dashboardMicrositeItem!!.dashboardBackgroundImgHeightConstraint.toInt()
            paramsHeaderBgHiden.width =
                dashboardMicrositeItem!!.dashboardBackgroundImgWidthConstraint.toInt()
            dashboardSubViewBackgroundImageView.layoutParams = paramsHeaderBgHiden
            dashboardSubViewBackgroundImageView.requestLayout()

            // ConstraintSet.clone copies the current constraints, connect ties the image's END and
            // TOP to the parent with the microsite margins, and applyTo writes them back.
            // Constraints not touched here are kept.
            val layout = findViewById<ConstraintLayout>(R.id.dashboard_sub_module_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            constraintSet.connect(dashboardSubViewBackgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.dashboardBackgroundImgRightConstraint.toInt())// image margin right
            constraintSet.connect(dashboardSubViewBackgroundImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dashboardMicrositeItem!!.dashboardBackgroundImgTopConstraint.toInt())// image margin top
            constraintSet.applyTo(layout)
            layout.requestLayout()


            // getIdFromRes resolves the drawable by name and returns R.drawable.dummy_empty when
            // the name does not exist, so getDrawable always receives a valid id.
            val idSubViewBgImg = getIdFromRes(
                "drawable",
                this,
                dashboardMicrositeItem!!.backgroundImageNameOnlyDashboard
            )
            val drawable = resources.getDrawable(idSubViewBgImg)
            Timber.logMessage("this i agree\n", javaClass.name)
            dashboardSubViewBackgroundImageView.setImageDrawable(drawable)
            dashboardSubViewBackgroundImageView.requestLayout()
        }
        //Header

        //setHeight
        val publicParam = dashboardHeaderMainTopRelativeLayout.layoutParams
        // The header height is set in pixels from the microsite value. A null
        // dashboardHeaderViewHeight makes the !! throw.
        publicParam.height = dashboardMicrositeItem!!.dashboardHeaderViewHeight!!.toInt()
        //set view
        dashboardHeaderMainTopRelativeLayout.requestLayout()

        // Only when the header has height 0 and both its title and subtitle are empty does the
        // grid get a top margin of dashboard_no_header_pad and a 10 px bottom margin, so it does
        // not start under the bar area.
        if (dashboardMicrositeItem!!.dashboardHeaderViewHeight == 0 && dashboardMicrositeItem!!.dashboardHeaderTitleText!!.isEmpty() && dashboardMicrositeItem!!.dashboardHeaderSubTitleText!!.isEmpty()) {

            val paramsSubViewRecyclerView =
                dashboardSubViewRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
            paramsSubViewRecyclerView.setMargins(
                0,
                resources.getDimensionPixelSize(R.dimen.dashboard_no_header_pad),
                0,
                10
            )
            dashboardSubViewRecyclerView.layoutParams = paramsSubViewRecyclerView
            dashboardSubViewRecyclerView.requestLayout()
        }

        dashboardHeaderTopLogo =
            findViewById<View>(R.id.dashboard_sub_module_header_top_logo_imageView) as ImageView
        dashboardWeatherRelativeLayout =
            findViewById<View>(R.id.dashboard_sub_module_header_weather_relativeLayout) as RelativeLayout
        todayDateTextView =
            findViewById<View>(R.id.dashboard_sub_module_header_date_textView) as TextView
        dashboardWeatherProgressBar =
            findViewById<View>(R.id.dashboard_sub_module_header_weather_progressBar) as ProgressBar
        todayTempTextView =
            findViewById<View>(R.id.dashboard_sub_module_header_temp_textView) as TextView
        todayIconTextView =
            findViewById<View>(R.id.dashboard_sub_module_header_icon_textView) as TextView
        dashboardWeatherRefreshIcon =
            findViewById<View>(R.id.dashboard_sub_module_header_weather_refresh_imageView) as ImageView

        // The indeterminate spinner is tinted with the microsite progress colour; SRC_IN keeps the
        // drawable's shape and replaces its colour.
        dashboardWeatherProgressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor(dashboardMicrositeItem!!.progressBarTintColor),
            PorterDuff.Mode.SRC_IN
        )
        todayIconTextView.setText("")
        todayTempTextView.setText("")
        todayDateTextView.setText("")

        // The header logo is sized in pixels from the microsite logo width and height before its
        // drawable is set.
        val paramsHeaderLogo = dashboardHeaderTopLogo.layoutParams as ViewGroup.MarginLayoutParams
        paramsHeaderLogo.height =
            dashboardMicrositeItem!!.dashboardTopLogoHeight.toInt()
        paramsHeaderLogo.width =
            dashboardMicrositeItem!!.dashboardTopLogoWidth.toInt()
        dashboardHeaderTopLogo.layoutParams = paramsHeaderLogo
        dashboardHeaderTopLogo.requestLayout()

        // A missing logo name also falls back to dummy_empty through getIdFromRes.
        val logoTopID = getIdFromRes(
            "drawable", this,
            dashboardMicrositeItem!!.logoImageName
        )

        val logoTopDrawable = resources.getDrawable(logoTopID)
        dashboardHeaderTopLogo.setImageDrawable(logoTopDrawable)
        dashboardHeaderTopLogo.requestLayout()

        val headlogoMainLayout =
            findViewById<ConstraintLayout>(R.id.dashboard_sub_module_header_top_logo_image_constraintLayout)

        // Only the logo's TOP-to-parent constraint is changed, using the microsite top margin. Its
        // horizontal placement stays as the layout defines it.
        val constraintSet = ConstraintSet()
        constraintSet.clone(headlogoMainLayout)

        constraintSet.connect(
            dashboardHeaderTopLogo.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            dashboardMicrositeItem!!.dashboardLogoTopConstraint.toInt()
        )// logo margin top
        constraintSet.applyTo(headlogoMainLayout)
        headlogoMainLayout.requestLayout()

        // The weather header is shown without data: the refresh icon and spinner are GONE and the
        // three texts are blank.
        dashboardWeatherRefreshIcon.visibility = View.GONE
        dashboardWeatherProgressBar.visibility = View.GONE
        todayIconTextView.setText("")
        todayTempTextView.setText("")
        todayDateTextView.setText("")
        dashboardWeatherRelativeLayout.setOnClickListener {
            Timber.logMessage("loadmore", "null")
        }
        Timber.logMessage(
            "dashboardSubmodulesModel.size",
            dashboardSubmodulesModel.size.toString()
        )
        Timber.logMessage(
            "dashboardMicrositeItem.id",
            dashboardMicrositeItem!!.id.toString()
        )

        // With a transparent top navigation, the floating back button fades out as the page
        // scrolls. Both listeners write the shared overallXScroll.
        if (dashboardMicrositeItem!!.topNavigationTransparent) {
            dashboardSubViewNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (v.getChildAt(v.childCount - 1) != null) {
                    // maxDiff is half the measured height of the scroll view's last child. For a
                    // 2000 px child, maxDiff is 1000. At scrollY 1200 the button goes to alpha 0
                    // and is disabled. At scrollY 200 the alpha is 1 - 200 / (1000 / 2.3) ≈ 0.54.
                    // When scrollY equals maxDiff exactly, neither branch runs and the button
                    // keeps its state.
                    val maxDiff =
                        (v.getChildAt(v.childCount - 1).measuredHeight) / 2
                    // Here overallXScroll is overwritten with the absolute scroll position, while
                    // the RecyclerView listener adds deltas to it. Whichever listener fires last
                    // sets the value used for the alpha.
                    overallXScroll = scrollY

                    if (scrollY > maxDiff) {
                        backBtnImageView.alpha = 0f
                        backBtnImageView.isEnabled = false
                    } else if (scrollY < maxDiff) {
                        backBtnImageView.alpha = 1 - overallXScroll / (maxDiff / 2.3).toFloat()
                        backBtnImageView.isEnabled = true
                    }

                    //below code will check that each time when scroll reach the end scrollview's bottom
                    if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {
                        Timber.logMessage("dashboardSubViewNestedScrollView", "${overallXScroll/500.0f}")
                    }
                }
            })

            // This listener adds each vertical delta to overallXScroll and fades the back button
            // over the first 500 px. At 250 the alpha is 0.5; above 500 it is 0 and the button is
            // disabled. At exactly 500 nothing changes.
            dashboardSubViewRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    overallXScroll += dy
                    Timber.logMessage("overallXScroll(divide)", "${overallXScroll/500.0f}")
                    if (overallXScroll > 500) {
                        backBtnImageView.alpha = 0f
                        backBtnImageView.isEnabled = false
                    } else if (overallXScroll < 500) {
                        backBtnImageView.alpha =
                            1 - overallXScroll / (500.0f)
                        backBtnImageView.isEnabled = true
                    }
                }
                // Scroll state changes are only logged.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // RecyclerView offers 3 states : IDLE, DRAGGING, SETTLING
                        RecyclerView.SCROLL_STATE_IDLE -> Timber.logMessage("scroll", "idle")
                        RecyclerView.SCROLL_STATE_DRAGGING -> Timber.logMessage("scroll", "dragging")
                        RecyclerView.SCROLL_STATE_SETTLING -> Timber.logMessage("scroll", "settling")
                    }
                }
            })
        }

        // For a transparent top bar, the status bar takes the page background colour. On API 30
        // and later the light-status-bar appearance asks for dark icons.
        if (dashboardMicrositeItem!!.topNavigationTransparent) {
            Timber.logMessage(
                "TopNavStatusLight",
                "topNavigationStatusBarIconsLight: ${dashboardMicrositeItem!!.topNavigationStatusBarIconsLight}"
            )
            val contextView = window.decorView
            contextView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.dashboardViewBackgroundColor))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.statusBarColor =
                    Color.parseColor(dashboardMicrositeItem!!.dashboardViewBackgroundColor)
            } else {
                window.statusBarColor =
                    Color.parseColor(dashboardMicrositeItem!!.dashboardViewBackgroundColor)
            }
            window.statusBarColor =
                Color.parseColor(dashboardMicrositeItem!!.dashboardViewBackgroundColor)
            val isLight = dashboardMicrositeItem!!.topNavigationStatusBarIconsLight


            // setStatusBarIconsLight is posted to the decor view, so it runs after onCreate's
            // synchronous window calls. Whatever icon style it applies is applied last.
            window.decorView.post{
                setStatusBarIconsLight(this,isLight)
            }


            Timber.logMessage("TopNavTrans", "topNavigationTransparentTRUE")
            // The toolbar is made transparent and collapsed to height 0, so the tinted
            // backBtnImageView is the only visible back control in this mode.
            toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
            val param =
                toolbar.layoutParams
            param.height = 0
            toolbar.layoutParams = param
            toolbar.requestLayout()



            backBtnImageView.setColorFilter(Color.parseColor(dashboardItem!!.tintcolor))

            backBtnImageView.setOnClickListener {
                onBackPressed()
                Timber.logMessage("TimberOut", "backBtnImageView   ")
            }
        } else {
            // With an opaque top bar, the window and status bar are white. On API 30 and later the
            // light-status-bar appearance gives dark icons on that white bar.
            Timber.logMessage("TopNavTrans", "topNavigationTransparentFalse")

            window.decorView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)

            } else {
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
            }

            window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        }

        // Content Section - Fetch Content from Server And ADD

        //Main Content
        // -Step1: Check visible "block": "rectangleContent",
        val contentSubSize =
            dashboardSubmodulesModel.firstOrNull { it.block == DashboardBlockCode.RECTANGLECONTENT.blockCode }
        // Only the first rectangleContent block is fetched and replaced. Any later block with the
        // same code stays in the lists as it is.
        if (contentSubSize != null) {
            Timber.logMessage("contentItemFound", "content")

            // The same element as contentSubSize. It is kept in a field so jsonContentFetch can
            // copy its pushInternalKey into the generated tiles.
            singleContentRawItem =
                dashboardSubmodulesModel.first { it.block == DashboardBlockCode.RECTANGLECONTENT.blockCode }
            // The spinner is shown and the header and grid are made fully transparent while
            // content loads. setUpLayout's delayed task restores alpha 1 and dismisses the
            // spinner.
            progressLoadingView()
            mainTopRelativeLayout.alpha = 0f
            dashboardSubViewRecyclerView.alpha = 0f
            // object model contentItemIndex
            contentItemIndex = dashboardSubmodulesModel.indexOf(contentSubSize)

            // contentItemIndex was set with indexOf, which returns the position of the first
            // element equal to contentSubSize, which is that same first content block.
            Timber.logMessage(
                "fetchContentUrlIndex $contentItemIndex",
                contentSubSize.url.toString()
            )
            // Each model is built from the submodule's title and id with !!, so a null title or id
            // throws here. This loop also copies dividerLine; the no-content loop further down
            // does not.
            for (item in dashboardSubmodulesModel) {
                val dashboardCollapseBlockObjectModel = DashboardCollapseBlockObjectModel(
                    item.title!!,
                    item.block,
                    item.id!!
                )
                dashboardCollapseBlockObjectModel.dashboardImageName =
                    item.imagename.toString()
                dashboardCollapseBlockObjectModel.dividerLine = item.dividerLine!!
                dashboardBlockObjectModel.add(dashboardCollapseBlockObjectModel)
            }

            // The global content tint comes from tintString: the block's own subTintcolor if it is
            // not empty, else the dashboard tint. The log line's subTintcolor!! throws if the
            // value is null.
            if (contentSubSize.block == DashboardBlockCode.RECTANGLECONTENT.blockCode) {
                Timber.logMessage("ocoElemgzitlelor", contentSubSize.subTintcolor!!)
                GlobalApplication.contentItemTintColor = tintString(contentSubSize)
            }
            // Only a URL that passes IsValidUrl is expanded by config.dashboardContentUrl and
            // fetched. Any other value takes the else path, which drops the placeholder and lays
            // out at once.
            if (IsValidUrl(contentSubSize.url)) {
                jsonContentFetch(
                    config.dashboardContentUrl(contentSubSize.url!!),
                    object : DatabaseService.ResultHandler<String> {
                        // jsonContentFetch calls this from OkHttp's background thread after it has
                        // already spliced the tiles into both lists. The layout work is therefore
                        // posted to the UI thread.
                        override fun onSuccess(data: String) {
                            Timber.logMessage("onSuccesserw", data)
                            Timber.logMessage(
                                "fetchitemsmms",
                                dashboardBlockObjectModel.size.toString()
                            )
                            // Every content header sets the global title tint in turn, so with
                            // several headers the last one in list order wins.
                            for (item in dashboardSubmodulesModel) {
                                Timber.logMessage("onSuccitemsSub", item.block)
                                if (item.block == DashboardBlockCode.RECTANGLECONTENTHEADER.blockCode) {
                                    Timber.logMessage("ocontentTitlelor", item.subTintcolor!!)
                                    GlobalApplication.contentTitleTintColor = tintString(item)
                                }
                            }
                            for (item in dashboardBlockObjectModel) {
                                Timber.logMessage("onBlockCodecon", item.descriptionHtml)
                            }
                            runOnUiThread{
                                dashboardSubViewRecyclerView.isNestedScrollingEnabled = false
                                setUpLayout()
                            }
                        }

                        // On failure the content header tint is still applied. The placeholder is
                        // removed from both lists at the same index, so no empty content tile is
                        // drawn and the positions stay aligned.
                        override fun onFailure(titleMessage: String, message: String) {
                            for (item in dashboardSubmodulesModel) {
                                Timber.logMessage("onFailure", item.block)
                                if (item.block == DashboardBlockCode.RECTANGLECONTENTHEADER.blockCode) {
                                    GlobalApplication.contentTitleTintColor = tintString(item)
                                }
                            }
                            // With [header, content, services] and index 1, both lists become
                            // [header, services] before setUpLayout runs.
                            if (contentItemIndex != -1) {
                                dashboardSubmodulesModel.removeAt(contentItemIndex)
                                dashboardBlockObjectModel.removeAt(contentItemIndex)
                                Timber.logMessage(
                                    "onFailure",
                                    "SubContentItemRemoveAt: $contentItemIndex"
                                )
                            }
                            runOnUiThread {
                                dashboardSubViewRecyclerView.isNestedScrollingEnabled = false
                                setUpLayout()
                            }
                            Timber.logMessage("onFailure", message.toString())
                        }
                    })
            } else {
                // Without a valid URL, the same steps as the failure callback run synchronously.
                // runOnUiThread runs its block at once here because onCreate is already on the UI
                // thread.
                Timber.logMessage("ContentInvalid", "url")

                for (item in dashboardSubmodulesModel) {
                    Timber.logMessage("onFailure", item.block)
                    if (item.block == DashboardBlockCode.RECTANGLECONTENTHEADER.blockCode) {
                        GlobalApplication.contentTitleTintColor = tintString(item)
                    }
                }
                if (contentItemIndex != -1) {
                    dashboardSubmodulesModel.removeAt(contentItemIndex)
                    dashboardBlockObjectModel.removeAt(contentItemIndex)
                    Timber.logMessage(
                        "onFailure",
                        "SubContentItemRemoveAt: $contentItemIndex"
                    )
                }
                runOnUiThread {
                    dashboardSubViewRecyclerView.isNestedScrollingEnabled = false
                    setUpLayout()
                }
            }

        } else {
            // Without a content block there is no spinner and the views were never made
            // transparent. The models are built without dividerLine and the grid is laid out at
            // once.
            Timber.logMessage("NoContentUrl", "ExistnoContent")
            for (item in dashboardSubmodulesModel) {
                val dashboardCollapseBlockObjectModel =
                    DashboardCollapseBlockObjectModel(
                        item.title!!,
                        item.block,
                        item.id!!
                    )
                dashboardCollapseBlockObjectModel.dashboardImageName =
                    item.imagename.toString()
                dashboardBlockObjectModel.add(dashboardCollapseBlockObjectModel)
            }
            dashboardSubViewRecyclerView.isNestedScrollingEnabled = false
            setUpLayout()
        }
    }


    /**
     * The submodule's own tint is preferred. For example, "#FF0000" is returned as it is, an empty
     * string falls back to the dashboard tintcolor, and if dashboardItem is null AppConfig's
     * default hex is used.
     */
    private fun tintString(dashboardSubSingleItemIntern: SubmodulesEntity): String {
        return if (dashboardSubSingleItemIntern.subTintcolor != "") dashboardSubSingleItemIntern.subTintcolor.toString() else {
            dashboardItem?.let { it.tintcolor.toString() } ?: AppConfig().defaultTintColorHex
        }
    }

    /**
     * The adapter calls this for a link inside an expanded content tile. urlType chooses the
     * action. Browser, process and formula links open in the external browser. Services,
     * circumstances and organisation links open a detail activity with the link URL, a navigation
     * title from MainConfig and both dashboard extras, after storing the dashboard tint in a
     * GlobalApplication field that the target reads.
     */
    override fun contentChildClickPass(itemChild: ContentLinks) {
        Timber.logMessage("clickChild", itemChild.urlType.toString())
        when (itemChild.urlType) {
            DashboardCitizenModule.BROWSER.citizenType -> {
                Timber.logMessage("BROWSER", " ${itemChild.url}")
                BrowserExternalComposer().browserOpenInDefault(this, itemChild.url)
            }
            DashboardCitizenModule.SERVICES.citizenType -> {
                Timber.logMessage("SERVICES", " ${itemChild.url}")
                // The link URL is passed as SERVICES_SINGLE_ITEM_URL. A null url makes the !!
                // throw before the activity starts.
                val activityServices = Intent(this, ServiceDetailsMainActivity::class.java)
                val mainColorTint: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.servicesTintColor = mainColorTint
                activityServices.putExtra("SERVICES_SINGLE_ITEM_URL", itemChild.url!!)
                activityServices.putExtra("NAVIGATION_TITLE", mainConfig.titleServices!!)
                activityServices.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityServices.putExtra(
                    "DASHBOARD_MICROSITE_ITEM",
                    dashboardMicrositeItem as Serializable
                )
                startActivity(activityServices)
            }
            // This branch matches the services branch but targets the Bavaria detail screen and
            // stores the tint in servicesBavariaTintColor.
            DashboardCitizenModule.SERVICES_BAVARIA.citizenType -> {
                Timber.logMessage(
                    "SERVICES_BAVARIA",
                    " ${itemChild.url}"
                )
                val activityServicesBavaria =
                    Intent(this, ServicesBavariaDetailsMainActivity::class.java)
                val mainColorTintBavaria: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.servicesBavariaTintColor = mainColorTintBavaria
                activityServicesBavaria.putExtra("SERVICES_SINGLE_ITEM_URL", itemChild.url!!)
                activityServicesBavaria.putExtra(
                    "NAVIGATION_TITLE",
                    mainConfig.titleServices!!
                )
                activityServicesBavaria.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityServicesBavaria.putExtra(
                    "DASHBOARD_MICROSITE_ITEM",
                    dashboardMicrositeItem as Serializable
                )
                startActivity(activityServicesBavaria)
            }
            // Circumstances links pass their URL as CIRCUMSTANCES_SINGLE_ITEM_URL and the
            // circumstances title from MainConfig.
            DashboardCitizenModule.CIRCUMSTANCES.citizenType -> {
                Timber.logMessage(
                    "CIRCUMSTANCES",
                    " ${itemChild.url}"
                )
                val activityCircumstances =
                    Intent(this, CircumstancesDetailsMainActivity::class.java)
                val mainColorCircumstancesTint: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.circumstancesTintColor = mainColorCircumstancesTint
                activityCircumstances.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", itemChild.url!!)
                activityCircumstances.putExtra(
                    "NAVIGATION_TITLE",
                    mainConfig.titleCircumstances!!
                )
                activityCircumstances.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityCircumstances.putExtra(
                    "DASHBOARD_MICROSITE_ITEM",
                    dashboardMicrositeItem as Serializable
                )
                startActivity(activityCircumstances)
            }
            DashboardCitizenModule.CIRCUMSTANCES_BAVARIA.citizenType -> {
                Timber.logMessage(
                    "CIRCUMSTANCES_BAVARIA",
                    " ${itemChild.url}"
                )
                val activityCircumstancesBavaria =
                    Intent(this, CircumstancesBavariaDetailsMainActivity::class.java)
                val mainColorCircumstancesTint: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.circumstancesTintColor = mainColorCircumstancesTint
                activityCircumstancesBavaria.putExtra(
                    "CIRCUMSTANCES_SINGLE_ITEM_URL",
                    itemChild.url!!
                )
                activityCircumstancesBavaria.putExtra(
                    "NAVIGATION_TITLE",
                    mainConfig.titleCircumstances!!
                )
                activityCircumstancesBavaria.putExtra(
                    "DASHBOARD_ITEM",
                    dashboardItem as Serializable
                )
                activityCircumstancesBavaria.putExtra(
                    "DASHBOARD_MICROSITE_ITEM",
                    dashboardMicrositeItem as Serializable
                )
                startActivity(activityCircumstancesBavaria)
            }
            // Process links of all three variants are not opened inside the app; the URL goes
            // straight to the default browser.
            DashboardCitizenModule.PROCESS.citizenType,
            DashboardCitizenModule.PROCESS_BAVARIA.citizenType,
            DashboardCitizenModule.PROCESS_TSA.citizenType -> {
                Timber.logMessage("PROCESS", " ${itemChild.url}")
                BrowserExternalComposer().browserOpenInDefault(this, itemChild.url)
            }
            DashboardCitizenModule.FORMULA.citizenType,
            DashboardCitizenModule.FORMULA_BAVARIA.citizenType,
            DashboardCitizenModule.FORMULA_TSA.citizenType -> {
                Timber.logMessage("FORMULA", " ${itemChild.url}")
                BrowserExternalComposer().browserOpenInDefault(this, itemChild.url)
            }
            // The organisation title is stored both globally and as NAVIGATION_TITLE.
            // ORGANISATION_FETCH_URL is added only for a non-empty URL, so an empty link opens the
            // screen without that extra.
            DashboardCitizenModule.ORGANISATION.citizenType -> {
                Timber.logMessage(
                    "ORGANISATION",
                    " ${itemChild.url}"
                )
                val activityOrganisation =
                    Intent(this, OrganisationDetailsMainActivity::class.java)
                val mainColorOrganisation: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.organisationTintColor = mainColorOrganisation
                GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations!!
                activityOrganisation.putExtra(
                    "NAVIGATION_TITLE",
                    mainConfig.titleOrganisations!!
                )
                if (itemChild.url!!.isNotEmpty()) {
                    activityOrganisation.putExtra(
                        "ORGANISATION_FETCH_URL",
                        itemChild.url!! as Serializable
                    )
                }
                activityOrganisation.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityOrganisation.putExtra(
                    "DASHBOARD_MICROSITE_ITEM",
                    dashboardMicrositeItem as Serializable
                )
                startActivity(activityOrganisation)
            }
            DashboardCitizenModule.ORGANISATION_BAVARIA.citizenType -> {
                Timber.logMessage(
                    "ORGANISATION_BAVARIA",
                    " ${itemChild.url}"
                )

                val activityOrganisationBavaria =
                    Intent(this, OrganisationBavariaDetailsMainActivity::class.java)
                val mainColorOrganisation: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.organisationBavariaTintColor = mainColorOrganisation
                GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations!!
                activityOrganisationBavaria.putExtra(
                    "NAVIGATION_TITLE",
                    mainConfig.titleOrganisations!!
                )
                if (itemChild.url!!.isNotEmpty()) {
                    activityOrganisationBavaria.putExtra(
                        "ORGANISATION_FETCH_URL",
                        itemChild.url!! as Serializable
                    )
                }
                activityOrganisationBavaria.putExtra(
                    "DASHBOARD_ITEM",
                    dashboardItem as Serializable
                )
                activityOrganisationBavaria.putExtra(
                    "DASHBOARD_MICROSITE_ITEM",
                    dashboardMicrositeItem as Serializable
                )
                startActivity(activityOrganisationBavaria)
            }
            // The TSA circumstances screen receives the same extras as the other circumstances
            // branches, with its tint stored in circumstancesTSATintColor.
            DashboardCitizenModule.CIRCUMSTANCES_TSA.citizenType -> {
                Timber.logMessage("CIRCUMSTANCES_TSA", " ${itemChild.url}")
                val activityCircumstancesBavaria = Intent(this,
                    CircumstancesTSADetailsMainActivity::class.java)
                val mainColorCircumstancesTint: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.circumstancesTSATintColor = mainColorCircumstancesTint
                activityCircumstancesBavaria.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", itemChild.url!!)
                activityCircumstancesBavaria.putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances!!)
                activityCircumstancesBavaria.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityCircumstancesBavaria.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                startActivity(activityCircumstancesBavaria)
            }
            DashboardCitizenModule.SERVICES_TSA.citizenType -> {
                Timber.logMessage("SERVICES_TSA", " ${itemChild.url}")
                val activityServicesBavaria = Intent(this,
                    ServicesTSADetailsMainActivity::class.java)
                val mainColorTintBavaria: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.servicesTSATintColor = mainColorTintBavaria
                activityServicesBavaria.putExtra("SERVICES_SINGLE_ITEM_URL", itemChild.url!!)
                activityServicesBavaria.putExtra("NAVIGATION_TITLE", mainConfig.titleServices!!)
                activityServicesBavaria.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityServicesBavaria.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                startActivity(activityServicesBavaria)
            }
            // The TSA organisation branch follows the same rule as the other organisation
            // branches: the fetch URL extra is sent only when the link URL is non-empty.
            DashboardCitizenModule.ORGANISATION_TSA.citizenType -> {
                val activityOrganisationBavaria = Intent(this, OrganisationTSADetailsMainActivity::class.java)
                val mainColorOrganisation: String = dashboardItem!!.tintcolor.toString()
                GlobalApplication.organisationBavariaTintColor = mainColorOrganisation
                GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations!!
                activityOrganisationBavaria.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations!!)
                if (itemChild.url!!.isNotEmpty()) {
                    activityOrganisationBavaria.putExtra("ORGANISATION_FETCH_URL", itemChild.url!! as Serializable)
                }
                activityOrganisationBavaria.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                activityOrganisationBavaria.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                startActivity(activityOrganisationBavaria)
            }
            // An empty link type and any type not listed above only produce a log line, so the tap
            // has no visible effect.
            DashboardCitizenModule.EMPTY.citizenType -> Timber.logMessage(
                "ModuleEmpty",
                "NoURLFound"
            )
            else -> Timber.logMessage("ModuleNotFound", "NoValidModule")
        }
    }

    /**
     * Builds the adapter from dashboardBlockObjectModel and sets up the grid. It then schedules
     * the reveal of the page and adds the tap listener. Each call adds another item decoration and
     * touch listener, and every onCreate path calls it once.
     */
    fun setUpLayout(){
        Timber.logMessage("setUpLayoutCalled", "(dashboardContentSizeObjectModel.size).toString()")

        // The adapter receives the RecyclerView, this activity twice, the screen width in pixels,
        // the block models and both dashboard entities. The block models list is the one the fetch
        // code edits.
        adapter = DashboardSubModuleAdapter(
            dashboardSubViewRecyclerView, this, this, screenWidth,
            dashboardBlockObjectModel, dashboardItem!!, dashboardMicrositeItem
        )
        // ClickItemListener
        adapter.setClickItem(this)


        // Two vertical columns: tiles of different heights are stacked in whichever column is
        // shorter.
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        dashboardSubViewRecyclerView.layoutManager = staggeredGridLayoutManager
        dashboardSubViewRecyclerView.addItemDecoration(SpaceItemDecorator(5, 3, 5, 3))

        (dashboardSubViewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        (dashboardSubViewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // setItemViewCacheSize(50) keeps up to 50 off-screen item views bound before they return
        // to the shared pool.
        dashboardSubViewRecyclerView.setHasFixedSize(true)
        dashboardSubViewRecyclerView.setHasFixedSize(true)
        dashboardSubViewRecyclerView.setItemViewCacheSize(50)
        dashboardSubViewRecyclerView.adapter = adapter

        // Handler() binds to the current thread's looper, which is the UI thread here. After 800
        // ms the header and grid get alpha 1 again and the spinner, if one exists, is dismissed.
        Handler().postDelayed({
            mainTopRelativeLayout.alpha = 1f
            dashboardSubViewRecyclerView.alpha = 1f
            hud?.dismiss()


        }, 800)

        // position comes from the touch listener and indexes dashboardSubmodulesModel. It only
        // points at the tapped tile while that list stays aligned with the adapter's block models.
        dashboardSubViewRecyclerView.addOnItemTouchListener(
            // itemClickListener
            DashboardRecyclerItemClickListener(
                this,
                dashboardSubViewRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val itemModuleType =
                            dashboardSubmodulesModel[position].moduleType
                        val itemBlockCode =
                            dashboardSubmodulesModel[position].block
                        val dashMainSingleItem = dashboardSubmodulesModel[position]
                        // Header and footer blocks, content or themen, do nothing on tap beyond a
                        // log line.
                        if (itemBlockCode== DashboardBlockCode.RECTANGLETHEMENHEADER.blockCode
                            || itemBlockCode== DashboardBlockCode.RECTANGLETHEMENFOOTER.blockCode
                            || itemBlockCode== DashboardBlockCode.RECTANGLECONTENTHEADER.blockCode
                            || itemBlockCode== DashboardBlockCode.RECTANGLECONTENTFOOTER.blockCode
                        ){
                            Timber.logMessage("Header","Footer Tapped")
                        }else {

                            // Navigation happens only when the dashboard item is a microsite;
                            // otherwise the tap only prints a message.
                            if (dashboardItem!!.microsite) {
                                // Content tiles handle their own clicks
                                if (itemModuleType != DashboardModuleType.CONTENTTILE.moduleType) {

                                    // Each branch in this chain starts its target with the same
                                    // three extras: DASHBOARD_ITEM, DASHBOARD_SUB_SINGLE_ITEM
                                    // holding the tapped submodule, and DASHBOARD_MICROSITE_ITEM.
                                    // To add a module type, add another branch before the final
                                    // else.
                                    if (itemModuleType == DashboardModuleType.CALENDAR.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Calendar",
                                            "$position ${dashboardItem!!.title}"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            CalendarMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.NOTDIENSTE.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Notdienste",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            NotdiensteMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.NEWS.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Newssxs",
                                            "${dashboardItem!!.title}"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            NewsMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.ABFALLKALENDAR.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Abfall",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            AbfallMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.FIRMENLISTE.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Firmen",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            FirmenlisteMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.GASTRONOMIE.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Gastro",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            GastronomieMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.WETTER.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Weaher",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            WeatherMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.VEREINSLISTE.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Vereins",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            VereinsMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.MITARBEITER.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Mitarbeiter",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            MitarbeiterMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.MAENGELMELDUNG.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Maengel",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            MaengelmeldungsMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.GEOMAP.moduleType) {

                                        // GEOMAP opens GeoMapIIMainActivity, while GEOMAPOLD below
                                        // opens GeoMapIMainActivity.
                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module GeoMap2",
                                            "$position"
                                        )
                                        val intent =
                                            Intent(this@DashboardSubModuleMainActivity, GeoMapIIMainActivity::class.java)
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.GEOMAPOLD.moduleType) {

                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module GeoMap1",
                                            "$position"
                                        )
                                        val intent =
                                            Intent(this@DashboardSubModuleMainActivity, GeoMapIMainActivity::class.java)
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.SERVICES.moduleType) {

                                        Timber.logMessage(
                                            "MainActivityLibrary module Dienstleistungen",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            ServicesMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.CIRCUMSTANCES.moduleType) {

                                        Timber.logMessage(
                                            "MainActivityLibrary module Circumstances",
                                            "$position"
                                        )
                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            CircumstancesMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.FORMULA.moduleType) {

                                        Timber.logMessage(
                                            "MainActivityLibrary module FORMULA",
                                            "$position"
                                        )
                                        val intent =
                                            Intent(this@DashboardSubModuleMainActivity, FormulaMainActivity::class.java)
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    } else if (itemModuleType == DashboardModuleType.PROCESS.moduleType) {

                                        Timber.logMessage(
                                            "MainActivityLibrary module PROCESS",
                                            "$position"
                                        )
                                        val intent =
                                            Intent(this@DashboardSubModuleMainActivity, ProcessMainActivity::class.java)
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)

                                    } else if (itemModuleType == DashboardModuleType.ORGANISATIONS.moduleType) {

                                        Timber.logMessage(
                                            " $position",
                                            "ORGANISATIONS"
                                        )
                                        val activityOrganisation = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            OrganisationMainActivity::class.java
                                        )
                                        activityOrganisation.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        activityOrganisation.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        activityOrganisation.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )

                                        startActivity(activityOrganisation)

                                    } else if (itemModuleType == DashboardModuleType.PROCESSBAVARIAN.moduleType) {

                                        Timber.logMessage(" $position", "ProcessBavariaViewController")
                                        val activityProcessBavaria = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            ProcessBavariaMainActivity::class.java
                                        )
                                        activityProcessBavaria.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        activityProcessBavaria.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        activityProcessBavaria.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(activityProcessBavaria)

                                    } else if (itemModuleType == DashboardModuleType.FORMULABAVARIAN.moduleType) {

                                        Timber.logMessage(" $position", "FormulaBavariaViewController")

                                        val intentFormulaBavaria = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            FormulaBavariaMainActivity::class.java
                                        )
                                        intentFormulaBavaria.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        intentFormulaBavaria.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        intentFormulaBavaria.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intentFormulaBavaria)
                                    } else if (itemModuleType == DashboardModuleType.EMPLOYEESBAVARIA.moduleType) {
                                        Timber.logMessage(
                                            "EMPLOYEESBAVARIA",
                                            "EmployeesBavariaMainActivity $position"
                                        )
                                        val intentEmployeesBavaria =
                                            Intent(
                                                this@DashboardSubModuleMainActivity,
                                                EmployeesBavariaMainActivity::class.java
                                            )
                                        intentEmployeesBavaria.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        intentEmployeesBavaria.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        intentEmployeesBavaria.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intentEmployeesBavaria)
                                    } else if (itemModuleType == DashboardModuleType.ORGANISATIONSBAVARIA.moduleType) {
                                        Timber.logMessage(
                                            "ORGANISATIONSBAVARIA",
                                            "OrganisationBavariaMainActivity $position"
                                        )
                                        val intentOrganisationBavaria = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            OrganisationBavariaMainActivity::class.java
                                        )
                                        intentOrganisationBavaria.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        intentOrganisationBavaria.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        intentOrganisationBavaria.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intentOrganisationBavaria)
                                    } else if (itemModuleType == DashboardModuleType.CIRCUMSTANCESBAVARIAN.moduleType) {

                                        Timber.logMessage(
                                            "CIRCUMSTANCESBAVARIAN",
                                            "BavarianCircumstancesMainActivity $position"
                                        )
                                        val intentCircumstancesBavaria = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            BavarianCircumstancesMainActivity::class.java
                                        )
                                        intentCircumstancesBavaria.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        intentCircumstancesBavaria.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        intentCircumstancesBavaria.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intentCircumstancesBavaria)
                                    } else if (itemModuleType == DashboardModuleType.SERVICESBAVARIAN.moduleType) {
                                        Timber.logMessage(
                                            "SERVICESBAVARIAN",
                                            "ServicesBavariaMainActivity $position"
                                        )
                                        val intentServicesBavaria = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            ServicesBavariaMainActivity::class.java
                                        )
                                        intentServicesBavaria.putExtra(
                                            "DASHBOARD_ITEM",
                                            dashboardItem as Serializable
                                        )
                                        intentServicesBavaria.putExtra(
                                            "DASHBOARD_SUB_SINGLE_ITEM",
                                            dashMainSingleItem as Serializable
                                        )
                                        intentServicesBavaria.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intentServicesBavaria)
                                    }
                                    else if (itemModuleType == DashboardModuleType.FORMULATSA.moduleType) {
                                        Timber.logMessage("FORMULATSA", "FORMULATSA $position")
                                        val intentFormulaTSA = Intent(this@DashboardSubModuleMainActivity, FormulaTSAMainActivity::class.java)
                                        intentFormulaTSA.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intentFormulaTSA.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intentFormulaTSA.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                        startActivity(intentFormulaTSA)
                                    }
                                    else if (itemModuleType == DashboardModuleType.PROCESSTSA.moduleType) {
                                        Timber.logMessage("PROCESSTSA", "PROCESSTSA $position")
                                        val intentProcessTSA = Intent(this@DashboardSubModuleMainActivity, ProcessTSAMainActivity::class.java)
                                        intentProcessTSA.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intentProcessTSA.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intentProcessTSA.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                        startActivity(intentProcessTSA)
                                    }
                                    else if (itemModuleType == DashboardModuleType.CIRCUMSTANCESTSA.moduleType) {
                                        Timber.logMessage("CIRCUMSTANCESTSA", "CIRCUMSTANCESTSA $position")
                                        val intentCircumstancesTSA = Intent(this@DashboardSubModuleMainActivity, CircumstancesTSAMainActivity::class.java)
                                        intentCircumstancesTSA.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intentCircumstancesTSA.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intentCircumstancesTSA.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                        startActivity(intentCircumstancesTSA)
                                    }
                                    else if (itemModuleType == DashboardModuleType.EMPLOYEESTSA.moduleType) {
                                        Timber.logMessage("EMPLOYEESTSA", "EMPLOYEESTSA $position")
                                        val intentEmployeesTSA = Intent(this@DashboardSubModuleMainActivity, EmployeesTSAMainActivity::class.java)
                                        intentEmployeesTSA.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intentEmployeesTSA.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intentEmployeesTSA.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                        startActivity(intentEmployeesTSA)
                                    }
                                    else if (itemModuleType == DashboardModuleType.ORGANISATIONSTSA.moduleType) {
                                        Timber.logMessage("ORGANISATIONSTSA", "ORGANISATIONSTSA $position")
                                        val intentOrganisationTSA = Intent(this@DashboardSubModuleMainActivity, OrganisationTSAMainActivity::class.java)
                                        intentOrganisationTSA.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intentOrganisationTSA.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intentOrganisationTSA.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                        startActivity(intentOrganisationTSA)
                                    }
                                    else if (itemModuleType == DashboardModuleType.SERVICESTSA.moduleType) {
                                        Timber.logMessage("SERVICESTSA", "SERVICESTSA $position")
                                        val intentServicesTSA = Intent(this@DashboardSubModuleMainActivity, ServicesTSAMainActivity::class.java)
                                        intentServicesTSA.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intentServicesTSA.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intentServicesTSA.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                        startActivity(intentServicesTSA)
                                    }
                                    else if (itemModuleType == DashboardModuleType.APPSTORE.moduleType) {
                                        Timber.logMessage(" $position", "APPSTORE")
                                        // App store tiles need appStoreData. A null value makes
                                        // the !! throw. Both the Android URL and the bundle id
                                        // must be non-empty before launchApp is tried; otherwise
                                        // the values are only logged.
                                        val appData: AppStoreDataEntity = dashMainSingleItem.appStoreData!!
                                        if (appData.androidURL!!.isNotEmpty() && appData.androidBundleId!!.isNotEmpty()) {
                                            try {
                                                launchApp(appData.androidBundleId!!, appData.androidURL!!)
                                            } catch (ex: PackageManager.NameNotFoundException) {
                                                Timber.logMessage("AppNotFound", position.toString())
                                            }
                                        } else {

                                            Timber.logMessage("appStoreDataFetchError", "URL: ${appData.androidURL!!}, bundle: ${appData.androidBundleId!!}")
                                        }
                                    } else if (itemBlockCode == DashboardBlockCode.RECTANGLECONTENT.blockCode
                                    ) {
                                        //Root content
                                        Timber.logMessage("MainACContent", "ContentBlock")

                                    } else {
                                        // Any module type not matched above, other than
                                        // rectangleContent blocks, opens HomepageMainActivity with
                                        // the usual three extras.
                                        Timber.logMessage(
                                            "DashboardSubModuleMainActivity module Homepage",
                                            "$position"
                                        )

                                        val intent = Intent(
                                            this@DashboardSubModuleMainActivity,
                                            HomepageMainActivity::class.java
                                        )
                                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashMainSingleItem as Serializable)
                                        intent.putExtra(
                                            "DASHBOARD_MICROSITE_ITEM",
                                            dashboardMicrositeItem as Serializable
                                        )
                                        startActivity(intent)
                                    }
                                }
                            }else{
                                print("not microsite")
                            }
                        }

                    }

                    // Long presses only print a message.
                    override fun onItemLongClick(view: View?, position: Int) {
                        print("wvdveveerv")
                    }
                })
        )




    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity. That null is turned into ActivityNotFoundException, so one catch handles both
     * cases and falls back to opening storeLink with ACTION_VIEW. An error from the fallback is
     * only printed.
     */
    private fun launchApp(pack: String, storeLink: String) {
        try {
            Timber.logMessage("launchIntent", "AppFound")
            val intent = packageManager.getLaunchIntentForPackage(pack)
                ?: throw ActivityNotFoundException()
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.logMessage("AppNotFound", "NameNotFoundException")
            try {
                startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)), 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches the content feed in the background. The HTML, parse, empty and network failure cases
     * all end in resultHandler.onFailure. If at least one item exists, the placeholder in both
     * lists is replaced with the tiles of the first item and onSuccess is called. The list edits
     * happen on OkHttp's thread before onSuccess posts the layout to the UI thread.
     */
    private fun jsonContentFetch(
        detailsUrl: String,
        resultHandler: DatabaseService.ResultHandler<String>
    ) {

        Timber.logMessage("jsonContentFetch", "SubModuleCalled: $detailsUrl")
        val formRequest: Request = Request.Builder()
            .addHeader("X-App-Version", mainConfig.appFrameVersion)
            .url(detailsUrl)
            .build()
        client.newCall(formRequest).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so string() is called a single time and the text
                // is parsed from that copy. When the body is null, neither resultHandler method is
                // called.
                response.body?.let {
                    val responseMessage =
                        response.body!!.string()
                    val gson = GsonBuilder().create()
                    try {
                        // A body that starts with "<" is treated as an HTML page, not JSON. The
                        // server error dialog is shown and the fetch is reported as failed without
                        // parsing.
                        if (responseMessage.startsWith("<")) {
                            // Invalid JSON
                            config.showCustomDialogForServerError(this@DashboardSubModuleMainActivity)
                            resultHandler.onFailure("failed", "doubleFailed")

                        } else {
                            // Valid JSON
                            val obj: DashboardContentModel? = gson.fromJson(
                                responseMessage,
                                DashboardContentModel::class.java
                            )
                            if (obj != null) {
                                Timber.logMessage("contentfeedss", " $obj")
                                // Only items[0] is used. Its tiles become the content blocks, and
                                // any further items in the response are ignored.
                                if (obj.items.isNotEmpty()) {
                                    val dashboardContentModelItem =
                                        obj.items[0] as ContentItems

                                    // Replace the content placeholder item with the fetched tiles
                                    if (contentItemIndex != -1) {
                                        // The placeholder is removed first, so the tiles take its
                                        // place. With [header, content, footer] and index 1, both
                                        // lists become [header, footer] before the inserts.
                                        dashboardSubmodulesModel.removeAt(contentItemIndex)
                                        dashboardBlockObjectModel.removeAt(contentItemIndex)
                                        Timber.logMessage(
                                            "contentIteremoveAt",
                                            "$contentItemIndex"
                                        )
                                    }

                                    // Tile i is inserted at contentItemIndex + i. With index 1 and
                                    // tiles A, B and C, the result is [header, A, B, C, footer],
                                    // and every later entry moves down by the number of tiles
                                    // minus one.
                                    for ((i, _) in dashboardContentModelItem.tiles.withIndex()) {
                                        Timber.logMessage(
                                            "contentItemUuniqueID ${contentItemIndex + i}",
                                            "uniqueID"
                                        )
                                        Timber.logMessage(
                                            "contentTitekdzz ${contentItemIndex + i}",
                                            dashboardContentModelItem.tiles[i].bezeichnung.toString()
                                        )
                                        if (contentItemIndex != -1) {
                                            // The generated entity uses the rectangleContent block
                                            // code, carries the tile's bezeichnung in four text
                                            // fields and its image, and reuses pushInternalKey
                                            // from the original content submodule.
                                            // singleContentRawItem is non-null here because
                                            // contentItemIndex is not -1.
                                            dashboardSubmodulesModel.add(
                                                contentItemIndex + i,
                                                SubmodulesEntity(
                                                    DashboardBlockCode.RECTANGLECONTENT.blockCode,
                                                    dashboardContentModelItem.tiles[i].bezeichnung,
                                                    dashboardContentModelItem.tiles[i].bezeichnung,
                                                    dashboardContentModelItem.tiles[i].bezeichnung,
                                                    dashboardContentModelItem.tiles[i].bezeichnung,
                                                    0,
                                                    dashboardContentModelItem.tiles[i].image,
                                                    "",
                                                    "",
                                                    "",
                                                    "urlDumm",
                                                    singleContentRawItem!!.pushInternalKey
                                                )
                                            )

                                            //Add Body Nested Items
                                            val dashboardCollapseBlockObjectModel =
                                                DashboardCollapseBlockObjectModel(
                                                    dashboardContentModelItem.tiles[i].bezeichnung,
                                                    DashboardBlockCode.RECTANGLECONTENT.blockCode,
                                                    0
                                                )
                                            // The tile's links are copied into the child list that
                                            // the adapter shows when the tile is expanded. Tiles
                                            // start collapsed.
                                            val listChild = mutableListOf<Any>()
                                            for (jLink in dashboardContentModelItem.tiles[i].links.indices) {
                                                listChild.add(
                                                    dashboardContentModelItem.tiles[i].links[jLink]
                                                )
                                            }
                                            dashboardCollapseBlockObjectModel.childItems = listChild
                                            //with collapse state
                                            dashboardCollapseBlockObjectModel.isExpanded =
                                                false
                                            dashboardCollapseBlockObjectModel.topImageUrl =
                                                dashboardContentModelItem.tiles[i].image
                                            // Each fetched tile uses the dashboard tint, not the
                                            // content block's own subTintcolor.
                                            dashboardCollapseBlockObjectModel.tintColorContent =
                                                dashboardItem!!.tintcolor.toString()
                                            dashboardBlockObjectModel.add(
                                                contentItemIndex + i,
                                                dashboardCollapseBlockObjectModel
                                            )
                                        }
                                    }

                                    resultHandler.onSuccess("ContentTilesSuccess")

                                } else {
                                    Timber.logMessage("NoContentItems", " Empty")

                                    // An empty items array counts as a failure, so the caller
                                    // removes the placeholder instead of showing an empty block.
                                    resultHandler.onFailure("failed", "NoContentItems124")
                                }
                            } else {
                                resultHandler.onFailure("failed", "NoContentBody")
                            }

                        }
                    } catch (e: JSONException) {
                        // Handle the exception
                        e.printStackTrace()
                        showInternetErrorDialog()
                        resultHandler.onFailure("failed", "doubleFailed141")
                    } catch (illegalException: IllegalStateException) {
                        // App State Exception
                        resultHandler.onFailure("failed", "doubleFailed0193")
                        showInternetErrorDialog()
                        illegalException.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                        resultHandler.onFailure("failed", "doubleFailed14564")
                    }

                }
            }


            // OkHttp calls this for connection errors and timeouts: 10 s to connect, 30 s to read.
            // The user sees the internet error dialog and the caller's failure path removes the
            // placeholder.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
                resultHandler.onFailure("failed", "doubleFailed7221")
            }
        })

    }

    /**
     * The spinner can be cancelled by the user and dims the background by half. It is stored in
     * hud so the delayed reveal in setUpLayout and the dialog's "no" action can dismiss it.
     */
    private fun progressLoadingView() {
        this.hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(.5f)
            .show()
    }

    private fun showInternetErrorDialog() {
        // dismissAlert removes the fragment tagged yesNoAlert after a 50 ms delay. It looks the
        // fragment up in a main-looper post that runs before the new dialog below is added, so
        // only an earlier dialog is closed.
        dismissAlert()
        // The dialog takes its title, message and both button texts from MainConfig. show is
        // wrapped in try because FragmentManager can throw once the activity's state has been
        // saved; the exception is only printed.
        val dialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            dialogFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // The listener is attached after show. Choosing "no" dismisses the loading spinner on the
        // UI thread, and "yes" only logs.
        dialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread { hud?.let { it.dismiss() } }
            }
        })
    }

    /**
     * The fragment is looked up when the posted block runs, and that instance is the one dismissed
     * 50 ms later. A dialog added after the lookup is not affected.
     */
    private fun dismissAlert() {
        // Create a handler for the UI thread
        val handler = Handler(Looper.getMainLooper())


        // Run the task on the UI thread
        handler.post {
            val frag =
                supportFragmentManager.findFragmentByTag("yesNoAlert")
            Handler().postDelayed({
                if (frag != null) {
                    val customAlertDialogFragment =
                        frag as CustomAlertDialogFragment?
                    customAlertDialogFragment!!.dismiss()
                }
            }, 50)
        }
    }

    /**
     * A URL must pass three checks: java.net.URL must parse it, URLUtil.isValidUrl must accept its
     * scheme prefix, and Patterns.WEB_URL must match the whole string. A bare host name without a
     * scheme fails the URL constructor, and a null string lands in the MalformedURLException
     * catch. Both cases return false.
     */
    fun IsValidUrl(urlString: String?): Boolean {
        try {
            URL(urlString)
            return URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
        } catch (e: MalformedURLException) {
        }
        return false
    }

    /**
     * getIdentifier returns 0 for an unknown name. That case, and any RuntimeException from the
     * lookup, returns R.drawable.dummy_empty, so callers always get a usable drawable id.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String?): Int {
        val resources = context.resources
        try {
            val id = resources.getIdentifier(name, defType, context.packageName)
            if (id != 0) {
                Timber.logMessage("found", "getIdFromRes")
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                return R.drawable.dummy_empty
            }
            return id
        } catch (r: RuntimeException) {
            r.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }

    /**
     * Reads a raw resource as text line by line and appends '\n' after every line, including the
     * last. If reading fails, the error is printed and the text read so far is returned. useLines
     * already closes the reader, and the second close in finally does nothing.
     */
    fun Context.readJsonFile(resourceId: Int): String {
        val inputStream = resources.openRawResource(resourceId)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

        val stringBuilder = StringBuilder()
        try {
            bufferedReader.useLines { lines ->
                lines.forEach {
                    stringBuilder.append(it).append('\n')
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return stringBuilder.toString()
    }
    /**
     * Scroll offset shared by the NestedScrollView listener, which sets it to scrollY, and the
     * RecyclerView listener, which adds dy. Both use it to compute the back button's alpha.
     */
    var overallXScroll = 0


}
