/*
 * Runs the dashboard screen. onCreate parses the two raw JSON resources into GlobalApplication's
 * shared lists and layout fields, then measures the screen width. It then builds the header and
 * the two-column tile grid, and both read what loadDashboard stored, so that call must come first.
 * Tile taps, the settings button and push launches start other screens and hand over entities as
 * Serializable extras. The weather strip is fetched with OkHttp off the main thread and drawn back
 * on it through runOnUiThread, while the nested MyNetworkTask posts a JSON string to the push
 * server and only logs the reply.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.activities.FormulaTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities.OrganisationTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.activities.ProcessTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.ActivityMainLibraryBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setStatusBarIconsLight
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.BavarianCircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities.EmployeesBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities.FormulaBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.activities.ProcessBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails.CalendarPushItemCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.activities.FormulaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.activities.ProcessMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServicesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardItemsAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.dashboardVersionThree.DashboardSubModuleMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.Span.SpaceItemDecorator
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.homepage.HomepageMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsSingleItemDetailsView.NewsSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo.SettingsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.MitarbeiterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenlisteMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity.NotdiensteMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.AktuellEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.WeatherDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.WeatherMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity.MaengelmeldungsMainActivity
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The app dashboard. It reads the raw dashboard_modules (tiles) and dashboard_modules_layout
 * (layouts; the first is the default) into GlobalApplication, shows the header of the default
 * layout and the tiles, routes a tile tap by its module type and a push launch by its
 * "module_name" extra.
 */
class MainActivityLibrary : BaseActivityOrientation() {

    /**
     * Inflated in onCreate before any view is touched; every other method reaches its views
     * through it, so none of them may run before onCreate sets it.
     */
    private lateinit var binding: ActivityMainLibraryBinding
    /**
     * Set only by loadDashboard to the first entry of the layouts JSON. setUpHeader reads it, so a
     * call before loadDashboard throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultLayout: MicrositelayoutEntity
    /**
     * Stays 0 until onCreate reads the display width in pixels. setUpLayout passes it to the
     * adapter, so the measuring has to happen before setUpLayout runs.
     */
    private var screenWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the header and grid are built, because both read defaultLayout and
        // GlobalApplication.dashboardModulesModel, which this call fills.
        loadDashboard()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The full display width in pixels, taken from DisplayMetrics, which the tile adapter
        // receives in setUpLayout.
        screenWidth = displayMetrics.widthPixels

        setUpHeader()
        setUpLayout()

        binding.dashboardToolbarSettingImageView.setOnClickListener {
            // The microsite lists go along only when there are microsites.
            val intent = Intent(this, SettingsActivity::class.java)
            // The full tile list always goes along. loadDashboard stores the lists as ArrayList
            // instances, so the cast to Serializable holds.
            intent.putExtra("DASHBOARD_ITEMS_ALL", GlobalApplication.dashboardModulesModel as Serializable)
            if (GlobalApplication.dashboardSubmodulesModel.isNotEmpty()) {
                intent.putExtra("DASHBOARD_SUB_ITEMS_ALL", GlobalApplication.dashboardSubmodulesModel as Serializable)
                intent.putExtra("DASHBOARD_MICROSITE_ITEMS_ALL", GlobalApplication.dashboardMicrositeLayoutModel as Serializable)
            }
            startActivity(intent)
        }

        // A missing extra becomes the empty string, which routePush only logs. It runs after the
        // grid is built, so a detail screen opened here sits on top of a ready dashboard.
        routePush(intent.getStringExtra("module_name") ?: "", intent.getStringExtra("item_url") ?: "")
    }

    /**
     * Fills GlobalApplication's dashboard lists, the default layout id and the default layout's
     * values. dashboardSubmodulesModel holds the submodules of every microsite tile.
     */
    private fun loadDashboard() {
        val gson = GsonBuilder().create()
        // Both raw resources must hold JSON arrays. Malformed JSON makes Gson throw here, and
        // onCreate fails with it.
        val modules = gson.fromJson(readJsonFile(R.raw.dashboard_modules), Array<DashboardEntity>::class.java)
        val layouts = gson.fromJson(readJsonFile(R.raw.dashboard_modules_layout), Array<MicrositelayoutEntity>::class.java)
        // The Gson arrays are wrapped in ArrayList so the same lists can go out as Serializable
        // extras and be indexed by grid position.
        GlobalApplication.dashboardModulesModel = ArrayList(modules.toList())
        // Submodules are gathered in tile order. For example, microsite tile A with two
        // submodules, plain tile B and microsite tile C with one give a list of three: A's two,
        // then C's one.
        GlobalApplication.dashboardSubmodulesModel = ArrayList(modules.filter { it.microsite }.flatMap { it.submodules })
        GlobalApplication.dashboardMicrositeLayoutModel = ArrayList(layouts.toList())

        // first() throws NoSuchElementException when the layouts array is empty, so the JSON needs
        // at least one layout.
        defaultLayout = layouts.first()
        GlobalApplication.defaultMicrositeLayoutID = defaultLayout.id
        // Copies the default layout's colours, image names, size constants and defect-report city
        // fields into the matching GlobalApplication ...Layout fields, one field per property.
        with(defaultLayout) {
            GlobalApplication.listViewBackgroundColorLayout = listViewBackgroundColor
            GlobalApplication.detailViewBackgroundColorLayout = detailViewBackgroundColor
            GlobalApplication.listSectionTextColorLayout = listSectionTextColor
            GlobalApplication.categoryLabelTextColorLayout = categoryLabelTextColor
            GlobalApplication.progressBarTintColorLayout = progressBarTintColor
            GlobalApplication.mitarbeiterSectionIndexColorLayout = mitarbeiterSectionIndexColor
            GlobalApplication.mitarbeiterSingleItemBackgroundImageNameLayout = mitarbeiterSingleItemBackgroundImageName
            GlobalApplication.backgroundImageNameOnlyDetailsLayout = backgroundImageNameOnlyDetails
            GlobalApplication.curveViewTopFlagLayout = curveViewTopFlag
            GlobalApplication.detailsViewBackgroundImageHeightConstantLayout = detailsViewBackgroundImageHeightConstant
            GlobalApplication.detailsViewBackgroundImageWidthConstantLayout = detailsViewBackgroundImageWidthConstant
            GlobalApplication.detailsViewBackgroundImageRightConstraintLayout = detailsViewBackgroundImageRightConstraint
            GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout = detailsViewBackgroundImageBottomConstraint
            GlobalApplication.maengelCityNameLayout = maengelCityName
            GlobalApplication.maengelCityEmailLayout = maengelCityEmail
            GlobalApplication.maengelCityUrlLayout = maengelCityUrl
        }
        GlobalApplication.version = packageManager.getPackageInfo(packageName, 0).versionName
        // The device's Settings.Secure ANDROID_ID, kept in GlobalApplication.deviceID.
        GlobalApplication.deviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        Timber.logMessage("dashboardModulesModel", "${modules.size} tiles, ${layouts.size} layouts")
    }

    /**
     * Background image, header height and logo of the default layout; sizes are pixels. An empty
     * background image name hides the image.
     */
    private fun setUpHeader() {
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, so every
        // colour in the layout JSON must be a valid one.
        window.decorView.setBackgroundColor(Color.parseColor(defaultLayout.dashboardViewBackgroundColor))
        binding.dashboardParentModuleMainTopRelativelayout.setBackgroundColor(Color.parseColor(defaultLayout.dashboardViewBackgroundColor))
        val backgroundImageView = binding.dashboardParentModuleBackgroundImageView
        if (defaultLayout.backgroundImageNameOnlyDashboard.isEmpty()) {
            backgroundImageView.layoutParams.height = 0
            backgroundImageView.layoutParams.width = 0
        } else {
            backgroundImageView.layoutParams.height = defaultLayout.dashboardBackgroundImgHeightConstraint
            backgroundImageView.layoutParams.width = defaultLayout.dashboardBackgroundImgWidthConstraint
            // The ConstraintSet is cloned from the current layout first, so the other constraints
            // survive when applyTo writes it back. Only the end and top links of the image get new
            // margins.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.dashboardParentBackgroundImageConstraintLayout)
            constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, defaultLayout.dashboardBackgroundImgRightConstraint)
            constraintSet.connect(backgroundImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, defaultLayout.dashboardBackgroundImgTopConstraint)
            constraintSet.applyTo(binding.dashboardParentBackgroundImageConstraintLayout)
            // A name with no drawable falls back to dummy_empty through getIdFromRes instead of
            // failing.
            backgroundImageView.setImageResource(getIdFromRes(defaultLayout.backgroundImageNameOnlyDashboard))
        }
        binding.dashboardParentModuleHeaderMainTopRelativeLayout.layoutParams.height = defaultLayout.dashboardHeaderViewHeight

        val logo = binding.dashboardParentModuleHeaderTopLogoImageView
        // The params are changed and then assigned back to the logo, so the new size and margins
        // take effect on the next layout pass.
        val paramsHeaderLogo = logo.layoutParams as ViewGroup.MarginLayoutParams
        paramsHeaderLogo.height = defaultLayout.dashboardTopLogoHeight
        paramsHeaderLogo.width = defaultLayout.dashboardTopLogoWidth
        logo.layoutParams = paramsHeaderLogo
        logo.setImageResource(getIdFromRes(defaultLayout.logoImageName))
        val logoConstraintSet = ConstraintSet()
        logoConstraintSet.clone(binding.dashboardParentHeaderTopLogoImageConstraintLayout)
        // Only the logo's top link to its parent is replaced, with the layout's top margin.
        logoConstraintSet.connect(logo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, defaultLayout.dashboardLogoTopConstraint)
        logoConstraintSet.applyTo(binding.dashboardParentHeaderTopLogoImageConstraintLayout)

        // The spinner's indeterminate drawable is tinted with SRC_IN, so its shape keeps its alpha
        // but takes the layout colour.
        binding.dashboardParentModuleHeaderWeatherProgressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor(defaultLayout.progressBarTintColor), PorterDuff.Mode.SRC_IN
        )
        // The weather strip shows today's date, weather glyph and temperature from
        // AppConfig.weatherUrl unless wetter_module_top_in_dashboard_hide_flag hides it
        // (wetter_date_module_top_in_dashboard_hide_flag hides the date alone). After a failed
        // load the refresh icon loads again.
        if (getString(R.string.wetter_module_top_in_dashboard_hide_flag).toBoolean()) {
            binding.dashboardParentModuleHeaderWeatherRelativeLayout.visibility = View.GONE
        } else {
            if (!getString(R.string.wetter_date_module_top_in_dashboard_hide_flag).toBoolean()) {
                // The date is filled once, here. A later weather reload does not touch it.
                binding.dashboardParentModuleHeaderDateTextView.text = HelperDate().todayDateWithDay()
            }
            // The icon colour string from MainConfig first passes through
            // ColorConfig.isValidColorHex, and parseColor then parses what that call returns.
            binding.dashboardParentModuleHeaderIconTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(MainConfig().weatherIconTextColor)))
            // showWeather makes the refresh icon visible only when no data arrived, and
            // loadWeather hides it again as soon as it starts.
            binding.dashboardParentModuleHeaderWeatherRefreshImageView.setOnClickListener { loadWeather() }
            loadWeather()
        }

        if (defaultLayout.topNavigationTransparent) {
            binding.dashboardParentModuleToolbar.setBackgroundColor(Color.TRANSPARENT)
            window.statusBarColor = Color.parseColor(defaultLayout.dashboardViewBackgroundColor)
            val isLight = defaultLayout.topNavigationStatusBarIconsLight
            // isLight is read before the post, and the call is queued on the decor view, so it
            // runs on a later main-thread pass after onCreate has returned.
            window.decorView.post { setStatusBarIconsLight(this, isLight) }
        }
    }

    private fun loadWeather() {
        // The refresh icon is hidden and the spinner shown until showWeather runs from one of the
        // two callbacks.
        binding.dashboardParentModuleHeaderWeatherRefreshImageView.visibility = View.GONE
        binding.dashboardParentModuleHeaderWeatherProgressBar.visibility = View.VISIBLE
        val request = Request.Builder().url(AppConfig().weatherUrl).addHeader("X-App-Version", MainConfig().appFrameVersion).build()
        // Each load builds a fresh client with a 30-second read timeout. enqueue returns at once,
        // and its callbacks run on OkHttp's own thread, not the main thread.
        OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes "", which Gson turns into null, so that case also ends
                // with the refresh icon.
                val body = response.body?.string() ?: ""
                val today = try {
                    // A body that starts with "<" is markup, such as an error page, so it is not
                    // parsed. Any null step in the items.hwwetter.aktuell chain also yields null.
                    if (body.startsWith("<")) null else GsonBuilder().create().fromJson(body, WeatherDataModel::class.java)?.items?.hwwetter?.aktuell
                } catch (e: JsonSyntaxException) {
                    null
                }
                // View changes must happen on the main thread, hence runOnUiThread.
                runOnUiThread { showWeather(today) }
            }

            override fun onFailure(call: Call, e: IOException) {
                // A network failure shows the same empty state as an unusable body.
                runOnUiThread { showWeather(null) }
            }
        })
    }

    /**
     * With null, the spinner goes, the refresh icon shows and both texts are cleared. With data,
     * the temperature gets a degree sign: temperatur.aktuell 12 shows "12°C".
     */
    private fun showWeather(today: AktuellEntity?) {
        binding.dashboardParentModuleHeaderWeatherProgressBar.visibility = View.GONE
        binding.dashboardParentModuleHeaderWeatherRefreshImageView.visibility = if (today == null) View.VISIBLE else View.GONE
        binding.dashboardParentModuleHeaderIconTextView.text = today?.wetter?.icon ?: ""
        binding.dashboardParentModuleHeaderTempTextView.text = if (today == null) "" else "${today.temperatur.aktuell}\u00b0C"
    }

    private fun setUpLayout() {
        val recyclerView = binding.dashboardParentModuleRecyclerView
        // Two columns that scroll vertically; tiles of different heights pack into whichever
        // column is shorter.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(SpaceItemDecorator(5, 3, 5, 3))
        recyclerView.isNestedScrollingEnabled = false
        // The adapter gets the same list instance that onItemClick indexes, so a tapped position
        // maps to the tile shown there.
        recyclerView.adapter = DashboardItemsAdapter(this, GlobalApplication.dashboardModulesModel, screenWidth)
        recyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(this, recyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The position given by the touch listener indexes dashboardModulesModel
                    // directly, so that list must not change while the grid is visible.
                    openModule(GlobalApplication.dashboardModulesModel[position])
                }

                override fun onItemLongClick(view: View, position: Int) {
                    // A long press only logs its position.
                    Timber.logMessage("onItemLongClick", "$position")
                }
            })
        )
    }

    /**
     * Routes a tile tap. A microsite tile opens DashboardSubModuleMainActivity with DASHBOARD_ITEM
     * and DASHBOARD_MICROSITE_ITEM (the layout whose id is micrositeLayoutId); an app-store tile
     * opens its app or store link; a content tile does nothing; every other module type opens its
     * module's main screen through startModule.
     */
    private fun openModule(dashboardItem: DashboardEntity) {
        Timber.logMessage("MainActivityLibrary module", "${dashboardItem.moduleType} ${dashboardItem.title}")
        // The microsite flag is checked before the module type, so a microsite tile never reaches
        // the when below, whatever its type.
        if (dashboardItem.microsite) {
            startActivity(Intent(this, DashboardSubModuleMainActivity::class.java)
                .putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                .putExtra("DASHBOARD_MICROSITE_ITEM", GlobalApplication.dashboardMicrositeLayoutModel.first { it.id == dashboardItem.micrositeLayoutId } as Serializable))
            return
        }
        // The tile's moduleType is compared with each enum entry's moduleType value in order, and
        // the first equal branch runs.
        when (dashboardItem.moduleType) {
            DashboardModuleType.APPSTORE.moduleType -> {
                val appData = dashboardItem.appStoreData
                // Both the store URL and the bundle id must be non-empty. If either is empty, the
                // tap only logs the two values.
                if (appData.androidURL.isNotEmpty() && appData.androidBundleId.isNotEmpty()) {
                    launchApp(appData.androidBundleId, appData.androidURL)
                } else {
                    Timber.logMessage("appStoreDataFetchError", "URL: ${appData.androidURL}, bundle: ${appData.androidBundleId}")
                }
            }
            DashboardModuleType.CONTENTTILE.moduleType -> Timber.logMessage("MainACContent", "ContentTile")
            DashboardModuleType.ABFALLKALENDAR.moduleType -> startModule(dashboardItem, AbfallMainActivity::class.java)
            DashboardModuleType.CALENDAR.moduleType -> startModule(dashboardItem, CalendarMainActivity::class.java)
            DashboardModuleType.NOTDIENSTE.moduleType -> startModule(dashboardItem, NotdiensteMainActivity::class.java)
            DashboardModuleType.MITARBEITER.moduleType -> startModule(dashboardItem, MitarbeiterMainActivity::class.java)
            DashboardModuleType.WETTER.moduleType -> {
                // The tile's tint colour goes into GlobalApplication before the weather module
                // starts.
                GlobalApplication.weatherTintColor = dashboardItem.tintcolor
                startModule(dashboardItem, WeatherMainActivity::class.java)
            }
            DashboardModuleType.GASTRONOMIE.moduleType -> startModule(dashboardItem, GastronomieMainActivity::class.java)
            DashboardModuleType.FIRMENLISTE.moduleType -> startModule(dashboardItem, FirmenlisteMainActivity::class.java)
            // GEOMAP opens GeoMapII and GEOMAPOLD opens GeoMapI.
            DashboardModuleType.GEOMAP.moduleType -> startModule(dashboardItem, GeoMapIIMainActivity::class.java)
            DashboardModuleType.GEOMAPOLD.moduleType -> startModule(dashboardItem, GeoMapIMainActivity::class.java)
            DashboardModuleType.VEREINSLISTE.moduleType -> startModule(dashboardItem, VereinsMainActivity::class.java)
            DashboardModuleType.SERVICES.moduleType -> startModule(dashboardItem, ServicesMainActivity::class.java)
            DashboardModuleType.PROCESS.moduleType -> startModule(dashboardItem, ProcessMainActivity::class.java)
            DashboardModuleType.FORMULA.moduleType -> startModule(dashboardItem, FormulaMainActivity::class.java)
            DashboardModuleType.ORGANISATIONS.moduleType -> startModule(dashboardItem, OrganisationMainActivity::class.java)
            DashboardModuleType.SERVICESBAVARIAN.moduleType -> startModule(dashboardItem, ServicesBavariaMainActivity::class.java)
            DashboardModuleType.PROCESSBAVARIAN.moduleType -> startModule(dashboardItem, ProcessBavariaMainActivity::class.java)
            DashboardModuleType.FORMULABAVARIAN.moduleType -> startModule(dashboardItem, FormulaBavariaMainActivity::class.java)
            DashboardModuleType.ORGANISATIONSBAVARIA.moduleType -> startModule(dashboardItem, OrganisationBavariaMainActivity::class.java)
            DashboardModuleType.CIRCUMSTANCESBAVARIAN.moduleType -> startModule(dashboardItem, BavarianCircumstancesMainActivity::class.java)
            DashboardModuleType.EMPLOYEESBAVARIA.moduleType -> startModule(dashboardItem, EmployeesBavariaMainActivity::class.java)
            DashboardModuleType.CIRCUMSTANCES.moduleType -> startModule(dashboardItem, CircumstancesMainActivity::class.java)
            DashboardModuleType.MAENGELMELDUNG.moduleType -> startModule(dashboardItem, MaengelmeldungsMainActivity::class.java)
            DashboardModuleType.SERVICESTSA.moduleType -> startModule(dashboardItem, ServicesTSAMainActivity::class.java)
            DashboardModuleType.PROCESSTSA.moduleType -> startModule(dashboardItem, ProcessTSAMainActivity::class.java)
            DashboardModuleType.FORMULATSA.moduleType -> startModule(dashboardItem, FormulaTSAMainActivity::class.java)
            DashboardModuleType.ORGANISATIONSTSA.moduleType -> startModule(dashboardItem, OrganisationTSAMainActivity::class.java)
            DashboardModuleType.CIRCUMSTANCESTSA.moduleType -> startModule(dashboardItem, CircumstancesTSAMainActivity::class.java)
            DashboardModuleType.EMPLOYEESTSA.moduleType -> startModule(dashboardItem, EmployeesTSAMainActivity::class.java)
            // A type no branch knows opens the homepage.
            DashboardModuleType.NEWS.moduleType -> startModule(dashboardItem, NewsMainActivity::class.java)
            else -> startModule(dashboardItem, HomepageMainActivity::class.java)
        }
    }

    /**
     * Every module screen gets the tapped tile as the DASHBOARD_ITEM extra, so it can read the
     * tile's own settings.
     */
    private fun startModule(dashboardItem: DashboardEntity, activityClass: Class<out Activity>) {
        val intent = Intent(this, activityClass)
        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        startActivity(intent)
    }

    /**
     * Opens the detail screen a push notification names: "news" opens the news item at itemUrl,
     * "veranstaltungen" the event at itemUrl.
     */
    private fun routePush(moduleName: String, itemUrl: String) {
        // Names are matched exactly. The "news" item is a NewsItems with empty texts, 0, no
        // categories and no full teaser image, so only urlDetails carries the push target. An
        // unknown name only logs.
        when (moduleName) {
            "" -> Timber.logMessage("PushNotify", "none")
            "news" -> startActivity(
                Intent(this, NewsSingleItemDetailsActivity::class.java)
                    .putExtra("module_name", moduleName)
                    .putExtra("news_item", NewsItems("", "", "", 0, kategorien = arrayListOf(), teaser_img_full = false,
                        teaserbild = "", teasertext = "", urlDetails = itemUrl) as Serializable)
            )
            "veranstaltungen" -> CalendarPushItemCallback.open(this, itemUrl)
            else -> Timber.logMessage("PushNotify", "$moduleName unknown: $itemUrl")
        }
    }

    private fun launchApp(pack: String, storeLink: String) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launch intent, for
            // example when it is not installed. The null becomes an ActivityNotFoundException, so
            // that case also takes the store-link path.
            startActivity(packageManager.getLaunchIntentForPackage(pack) ?: throw ActivityNotFoundException(pack))
        } catch (e: ActivityNotFoundException) {
            Timber.logMessage("AppNotFound", pack)
            try {
                // The store link opens with ACTION_VIEW. A malformed link, or one no app handles,
                // is caught and printed, so the tap then does nothing visible.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An unknown drawable name gives R.drawable.dummy_empty.
     */
    private fun getIdFromRes(name: String): Int {
        // Looks the name up among the app's own drawables. getIdentifier returns 0 when there is
        // no match, and 0 is what triggers the fallback.
        val id = resources.getIdentifier(name, "drawable", packageName)
        return if (id != 0) id else R.drawable.dummy_empty
    }

    /**
     * Reads the whole raw resource as UTF-8 text, Kotlin's default for bufferedReader, and use
     * closes the stream even when reading fails.
     */
    private fun Context.readJsonFile(resourceId: Int): String =
        resources.openRawResource(resourceId).bufferedReader().use { it.readText() }

    /**
     * Sends the push settings JSON (built by SettingsActivity) to MainConfig().pushServerUrl.
     */
    class MyNetworkTask(private val activity: Activity) {
        /**
         * One client per task instance, so all posts from it share the same pool and its 10-second
         * connect and write limits and 30-second read limit.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        /**
         * Returns at once. The POST runs on OkHttp's thread and its result is only logged, so the
         * caller never learns whether it worked.
         */
        fun execute(json: String) {
            val request = Request.Builder()
                .url(MainConfig().pushServerUrl)
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The activity is used only for its class name in the log. string() reads the
                    // whole body, and close releases the response afterwards.
                    Timber.logMessage("PushServerResponse", "${activity.javaClass.simpleName} ${response.code} ${response.body?.string()}")
                    response.close()
                }

                override fun onFailure(call: Call, e: IOException) {
                    // A failed post is printed and logged; it is not retried.
                    e.printStackTrace()
                    Timber.logMessage("PushServerResponse", "failed")
                }
            })
        }
    }
}
