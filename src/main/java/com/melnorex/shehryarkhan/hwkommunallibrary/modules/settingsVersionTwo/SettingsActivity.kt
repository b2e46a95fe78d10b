/*
 * Shows a settings list built from dashboard lists passed in intent extras, loads imprint and
 * privacy HTML over OkHttp into GlobalApplication, routes taps on list entries to detail screens,
 * the browser or the store, and sends push-category preferences to a server when a broadcast
 * arrives. onCreate reads the three extras before initView runs, so the lists are filled before
 * they pick the mode. The modes are both lists empty, both non-empty, or exactly one empty, and
 * the same three-way choice is repeated in initView, checkPrivacyEnable, the retry dialog and
 * onItemTextViewClick. The fetch callbacks run off the main thread, write into GlobalApplication
 * and then refresh the adapter on the UI thread, which is why the adapter must be built before any
 * fetch starts.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.SettingsAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy.DatenPrivacyMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy.PrivacyDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings.SettingsSubModuleCategoryObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.io.IOException
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for its own SettingsAdapter, so every tap lands in
 * onItemTextViewClick, keyed by the entry's title.
 */
class SettingsActivity : BaseActivityOrientation(), SettingsAdapter.SettingsItemClickListener {

    /**
     * Assigned at the start of initView; internetAvailableResponseReceiver and
     * sendPushDataToServer both read it.
     */
    private lateinit var sharedPreference: SharedPreference

    /**
     * These strings serve as intent extra keys for the detail screens and as the item tag that
     * fetchJson uses to choose which GlobalApplication field to fill.
     */
    companion object {
        const val IMPRESSUM = "IMPRESSUM"
        const val DATENSCHUTZ = "DATENSCHUTZ"
        const val PRIVACY_LIST_TITLE = "PRIVACY_LIST_TITLE"
        const val ACCESSIBILITY_LIST_TITLE = "ACCESSIBILITY_LIST_TITLE"
    }

    private lateinit var listView: ListView
    /**
     * Created in initView before any fetch starts; the fetchJson callbacks call
     * notifyDataSetChanged on it.
     */
    lateinit var adapter: SettingsAdapter
    private lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout

    /**
     * The client allows 10 s to connect, 10 s to write and 30 s to read, and retries on connection
     * failure; the interceptor runs on every call made through it.
     */
    private val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true).writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS).addInterceptor{ chain ->
            val originale = chain.request()
            val newRequest = originale.newBuilder().apply {
                // Request.Builder.header replaces any earlier value with the same name, so each
                // request carries a single X-App-Version value even though fetchJson also adds
                // one.
                header("X-App-Version", MainConfig().appFrameVersion)
            }
            chain.proceed(newRequest.build())
        }.build()
    /**
     * Supplies the section and entry titles; onItemTextViewClick compares tapped titles against
     * these same values, so titles and dispatch stay in step.
     */
    private val mainConfig: MainConfig = MainConfig()
    private val config: AppConfig= AppConfig()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings_activity)
        // The cast is unchecked; when the extra is missing, the list keeps its empty initializer
        // value.
        if (intent.extras?.get("DASHBOARD_ITEMS_ALL") != null) {
            dashboardItemsAll = intent.extras?.get("DASHBOARD_ITEMS_ALL") as MutableList<DashboardEntity?>
            logMessage("dashboardItemsFetched", "${dashboardItemsAll.size} ${javaClass.name}")
        } else {
            logMessage("baseUrl", "${dashboardItemsAll.size} ${javaClass.name}")
        }
        if (intent.extras?.get("DASHBOARD_SUB_ITEMS_ALL") != null) {
            dashboardSubmodulesAll = intent.extras?.get("DASHBOARD_SUB_ITEMS_ALL") as MutableList<SubmodulesEntity?>
            logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${dashboardSubmodulesAll.size}${javaClass.name}")

        } else {
            logMessage("SubmodulesNull", "SubmodulesEntityISNull" + javaClass.name)
        }

        if (intent.extras?.get("DASHBOARD_MICROSITE_ITEMS_ALL") != null) {
            dashboardMicrositeLayoutAll = intent.extras?.get("DASHBOARD_MICROSITE_ITEMS_ALL") as MutableList<MicrositelayoutEntity?>
            logMessage("MicrositeItemFD", "${dashboardMicrositeLayoutAll.size}${javaClass.name}")
        }else{
            logMessage("MicrositeItemNull","dashboardMicrositeItem is null: "+ javaClass.name)
        }

        // Registered before initView and removed in onDestroy; the receiver may call
        // sendPushDataToServer.
        NotificationCenter.addObserver(this,NotificationType.ServerSendData,notificationListenerResponseReceiver)
        initView()
    }

    /**
     * Property initializers run when the object is constructed, before onCreate, so each list
     * starts empty and is replaced only when its extra is present.
     */
    private var dashboardItemsAll: List<DashboardEntity?> = arrayListOf()
    private var dashboardSubmodulesAll: List<SubmodulesEntity?> = arrayListOf()
    private var dashboardMicrositeLayoutAll: List<MicrositelayoutEntity?> = arrayListOf()

    private fun initView() {
        // Must run before the internet receiver is registered on the next line, because that
        // receiver reads sharedPreference.
        sharedPreference = SharedPreference(this)
        NotificationCenter.addObserver(
            this,
            NotificationType.InternetIsAvailable,
            internetAvailableResponseReceiver
        )
        window.statusBarColor =
            resources.getColor(
                R.color.colorSettingFragBackgroundColor,
                theme
            )
        mainTopCoordinatorLayout = findViewById(R.id.settings_version_two_coordinatorLayout)
        val toolbar = findViewById(R.id.settings_version_two_toolbar) as Toolbar
        listView = findViewById(R.id.settings_version_two_listView)
        swipeToRefreshLayout = findViewById(R.id.settings_version_two_swipeContainer)
        // Pull-to-refresh is switched off; the layout only hosts the list.
        swipeToRefreshLayout.isRefreshing = false
        swipeToRefreshLayout.isEnabled = false
        mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(mainConfig.settingFragBackgroundColor))
        // The action bar is set to this toolbar and configured with up navigation; both
        // back-navigation listeners call onBackPressed.
        this.setSupportActionBar(toolbar)
        val supportActionBar: ActionBar? = this.supportActionBar
        if (supportActionBar != null) {
            this.setSupportActionBar(toolbar)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        this.setSupportActionBar(toolbar)
        val actionBar: ActionBar? = this.supportActionBar
        if (actionBar != null) {
            this.setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = getString(R.string.nav_settings)
            // Treats the toolbar's first child as its title view and sets its size to 18 sp.
            val titleTextView = toolbar.getChildAt(0) as TextView
            titleTextView.textSize = 18f
        }
        toolbar.setNavigationOnClickListener{onBackPressed()}
        /**Tint the Toolbar backIcon*/
        toolbar.navigationIcon?.setColorFilter(toolbar.resources.getColor(R.color.colorDefaultTint), PorterDuff.Mode.SRC_ATOP)
        // Rows are added in display order. For example, with only a NEWS module and no
        // accessibility URL the list is: notification section, news entry, general section,
        // privacy entry, imprint entry, version section, version entry.
        val tmpData: ArrayList<Item> = ArrayList()
        val hasCalendarModule = hasModuleType(moduleType = DashboardModuleType.CALENDAR.moduleType)
        val hasNewsModule = hasModuleType(moduleType = DashboardModuleType.NEWS.moduleType)
        // The notification section appears only when at least one of the two module types exists,
        // so the header never stands without entries.
        if (hasCalendarModule || hasNewsModule){
            tmpData.add(SectionItem(mainConfig.sectionNotificationTitle))
            if (hasNewsModule){
                tmpData.add(EntryItem(title = mainConfig.newsName))
            }
            if (hasCalendarModule){
                tmpData.add(EntryItem(title = mainConfig.calendarName))
            }
        }
        tmpData.add(SectionItem(mainConfig.sectionGeneralTitle))
        tmpData.add(EntryItem( mainConfig.dateschutz))
        tmpData.add(EntryItem(mainConfig.impresum))
        // any returns false on an empty list, so with no microsite layouts the accessibility entry
        // is left out. One layout with a non-blank accessibilityDeclarationUrl is enough to add
        // it.
        dashboardMicrositeLayoutAll.any{!it!!.accessibilityDeclarationUrl.isNullOrBlank()}.let { it ->
            when(it){
                true -> {
                    logMessage("accessB&ISFound","Some URLs are non-empty and contain valid content." )
                    tmpData.add(EntryItem(mainConfig.accessibility))
                }
                else -> {
                    logMessage("accessBNotFound","All URLs are empty or contain only whitespace.")
                }
            }
        }
        tmpData.add(SectionItem(mainConfig.versiontitle))
        // The version string is used as an entry title. When it matches none of the config titles,
        // a tap on it reaches the else branch of onItemTextViewClick.
        tmpData.add(EntryItem(GlobalApplication.version!!))


        logMessage("chfzffuf",dashboardSubmodulesAll.size.toString())
        logMessage("wxcewcwe",dashboardMicrositeLayoutAll.size.toString())
        // The adapter's last argument is true only when both lists are non-empty; the both-empty
        // case and the exactly-one-empty case both pass false.
        when {
            ( dashboardSubmodulesAll.isEmpty() && dashboardMicrositeLayoutAll.isEmpty()) -> {
               adapter = SettingsAdapter(
                    applicationContext,
                    tmpData, this@SettingsActivity, false
                )
            }
            (dashboardSubmodulesAll.isNotEmpty() && dashboardMicrositeLayoutAll.isNotEmpty()) -> {

                adapter = SettingsAdapter(
                    applicationContext,
                    tmpData, this@SettingsActivity, true
                )
            }
            else -> {
                logMessage("NoMoreCrashed", "nonOfTheCaseAzu")
                adapter = SettingsAdapter(
                    applicationContext,
                    tmpData, this@SettingsActivity, false
                )
            }
        }
        listView.adapter = adapter
        // The transparent divider together with a height of 0 removes the visible separators
        // between rows.
        listView.divider = ColorDrawable(
            resources.getColor(
                android.R.color.transparent
            )
        )
        listView.dividerHeight = 0
        // Imprint and privacy texts are loaded unless both submodules and microsite layouts are present
        when {
            ( dashboardSubmodulesAll.isEmpty() && dashboardMicrositeLayoutAll.isEmpty() ) -> {
                // Two independent asynchronous requests; either may finish first, and each fills
                // only its own GlobalApplication field.
                fetchJson(config.impressumUrl, IMPRESSUM)
                fetchJson(config.datenschutzUrl, DATENSCHUTZ)
            }
            (dashboardSubmodulesAll.isEmpty() || dashboardMicrositeLayoutAll.isEmpty()) -> {
                // Reached only when exactly one list is empty, because the both-empty case is
                // taken above; the requests made are the same.
                logMessage("caetNonezurwsws","noneCeeSer")
                fetchJson(config.impressumUrl, IMPRESSUM)
                fetchJson(config.datenschutzUrl, DATENSCHUTZ)

            }
        }
    }

    /**
     * Returns true when any entry in dashboardItemsAll or dashboardSubmodulesAll has this
     * moduleType; null entries never match and microsite layouts are not searched. For example,
     * CALENDAR present only among submodules still gives true.
     */
    fun hasModuleType(moduleType: String): Boolean {
        // Check if the moduleType exists in dashboardItemsAll
        val existsInDashboardItems = dashboardItemsAll.any { it?.moduleType == moduleType }
        // Check if the moduleType exists in dashboardSubmodulesAll
        val existsInDashboardSubmodules = dashboardSubmodulesAll.any { it?.moduleType == moduleType }

        // Return true if moduleType is found in either list, otherwise false
        return existsInDashboardItems || existsInDashboardSubmodules
    }

    /**
     * Runs asynchronously and returns at once; the callbacks run on an OkHttp thread. A body
     * starting with "<" gets the server-error dialog, otherwise it is parsed as PrivacyDataModel
     * and its htmlContent is stored under the field chosen by item.
     */
    private fun fetchJson(url: String, item: String) {
        logMessage("TimberOut", "daten $url")
        val appFrameVersionKey= MainConfig().appFrameVersion

        val request = Request.Builder().addHeader("X-App-Version",appFrameVersionKey).url(url).build()
        client.newCall(request).enqueue(object : Callback {
            // Any network failure shows the retry dialog; tapping its yes button repeats the
            // mode-dependent fetches.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory; a null body ends the callback
                // silently.
                val responseData = response.body?.string()
                if(responseData != null){
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // A leading "<" is taken to mean an HTML page, such as a server error
                            // page, instead of the expected JSON.
                            if(responseData.startsWith("<")){
                                config.showCustomDialogForServerError(this@SettingsActivity)
                            }else {
                                // Gson returns null for an empty body, and in that case
                                // privacy?.let skips storing anything.
                                val privacy = it.fromJson(responseData, PrivacyDataModel::class.java)
                                privacy?.let {
                                // An item other than DATENSCHUTZ or IMPRESSUM parses but stores
                                // nothing.
                                if (item == DATENSCHUTZ){
                                    GlobalApplication.datenschutzUrl = privacy.htmlContent

                                    // notifyDataSetChanged has to run on the main thread, so the
                                    // refresh is posted there after the field is written.
                                    runOnUiThread {
                                            adapter.notifyDataSetChanged()
                                    }
                                }else if (item == IMPRESSUM){
                                    GlobalApplication.impressumUrl = privacy.htmlContent
                                    runOnUiThread {
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                                }
                            }
                        }catch (e: JSONException) {
                            // A JSONException is only printed; the other two exception types below
                            // also show the retry dialog.
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }catch (e: JsonSyntaxException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }


    /**
     * Fires on InternetIsAvailable. Any stored flag value dismisses the current alert, but only
     * the exact string "true" triggers a refetch through checkPrivacyEnable.
     */
    private val internetAvailableResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (sharedPreference.getValueString("INTERNET_AVAILABLE_FLAG") != null){
                val isInternetAvailableFlag = sharedPreference.getValueString("INTERNET_AVAILABLE_FLAG")!!
                logMessage("setFrag", "isInternetAvailableFlag $isInternetAvailableFlag")
                dismissAlert()
                if (isInternetAvailableFlag == "true"){
                    checkPrivacyEnable()
                }
            }
        }
    }

    /**
     * May be called from OkHttp threads. It shows the retry dialog and attaches yes/no handlers;
     * an exception from show is caught and logged, so the listener is still set afterwards.
     */
    private fun showInternetErrorDialog() {
        dismissAlert()
        val yesNoAlert = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        dismissAlert()
        try {
            yesNoAlert.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("e",  Unit.toString())
        }
        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {

            // Repeats the same mode-dependent fetches as initView: nothing is fetched when both
            // lists are non-empty.
            override fun onYesClicked() {
                logMessage("TimberOut", "onYesClicked")
                dismissAlert()
                when {
                    ( dashboardSubmodulesAll.isEmpty() && dashboardMicrositeLayoutAll.isEmpty() ) -> {
                        fetchJson(config.impressumUrl, IMPRESSUM)
                        fetchJson(config.datenschutzUrl, DATENSCHUTZ)
                    }
                    (dashboardSubmodulesAll.isEmpty() || dashboardMicrositeLayoutAll.isEmpty()) -> {
                        logMessage("caetNonezur","noneCeeSer")
                        fetchJson(config.impressumUrl, IMPRESSUM)
                        fetchJson(config.datenschutzUrl, DATENSCHUTZ)
                    }
                }
            }

            // Dismissal only; the texts stay unloaded until internet availability triggers
            // checkPrivacyEnable.
            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
                dismissAlert()
            }
        })
    }
    /**
     * Posting to the main looper lets this be called from OkHttp threads. The inner Handler takes
     * the main looper as well, and the dialog tagged "yesNoAlert" when the posted task runs is
     * dismissed about 50 ms later, not at once.
     */
    private fun dismissAlert() {
        Handler(Looper.getMainLooper()).post(Runnable {
            val prev = supportFragmentManager.findFragmentByTag("yesNoAlert")
            Handler().postDelayed({
                if (prev != null) {
                    val fragment = prev as CustomAlertDialogFragment
                    fragment.dismiss()
                }
            }, 50)
        })

    }
    /**
     * Refetches both texts only when the privacy HTML is still empty and at least one list is
     * empty; an empty imprint alone does not trigger a fetch.
     */
    private fun checkPrivacyEnable() {
        when {
            ( dashboardSubmodulesAll.isEmpty() && dashboardMicrositeLayoutAll.isEmpty() ) -> {
                if (GlobalApplication.datenschutzUrl!!.isEmpty()){

                    fetchJson(config.impressumUrl, IMPRESSUM)
                    fetchJson(config.datenschutzUrl, DATENSCHUTZ)
                }

            }
            (dashboardSubmodulesAll.isEmpty() || dashboardMicrositeLayoutAll.isEmpty()) -> {
                if (GlobalApplication.datenschutzUrl!!.isEmpty()){
                    logMessage("caetNonezurDID", "noneCeeSerDIDtheTaske")
                    fetchJson(config.impressumUrl, IMPRESSUM)
                    fetchJson(config.datenschutzUrl, DATENSCHUTZ)
                }
            }
        }
    }

    /**
     * The when branches are tested in order, so if two config titles were equal the first matching
     * branch would win. Titles that match nothing fall through to the else branch.
     */
    override fun onItemTextViewClick(itemSettings: Item, pos: Int) {
        when (itemSettings.getTitle()) {
            mainConfig.newsName -> {
                logMessage("click", itemSettings.getTitle())
                val intent = Intent(this, SettingsPushNewsActivity::class.java)
                // The submodule and microsite lists are forwarded only when both are non-empty, so
                // the next screen finds those extras missing in the other cases.
                intent.putExtra("DASHBOARD_ITEMS_ALL", dashboardItemsAll as Serializable)
                if (dashboardSubmodulesAll.isNotEmpty() && dashboardMicrositeLayoutAll.isNotEmpty()){
                    intent.putExtra("DASHBOARD_SUB_ITEMS_ALL", dashboardSubmodulesAll as Serializable)
                    intent.putExtra("DASHBOARD_MICROSITE_ITEMS_ALL", dashboardMicrositeLayoutAll as Serializable)
                }

                startActivity(intent)
            }

            mainConfig.calendarName -> {
                logMessage("click", itemSettings.getTitle())
                val intent = Intent(this, SettingsPushVeranstaltungActivity::class.java)
                intent.putExtra("DASHBOARD_ITEMS_ALL", dashboardItemsAll as Serializable)
                if (dashboardSubmodulesAll.isNotEmpty() && dashboardMicrositeLayoutAll.isNotEmpty()){
                    intent.putExtra("DASHBOARD_SUB_ITEMS_ALL", dashboardSubmodulesAll as Serializable)
                    intent.putExtra("DASHBOARD_MICROSITE_ITEMS_ALL", dashboardMicrositeLayoutAll as Serializable)
                }

                startActivity(intent)
            }

            // Both-empty and exactly-one-empty open DatenPrivacyMainActivity, but only after
            // fetchJson has filled datenschutzUrl; before that, a tap does nothing. Both-non-empty
            // opens the list screen instead.
            mainConfig.dateschutz -> {
                logMessage("click", itemSettings.getTitle())
                when {
                    ( dashboardSubmodulesAll.isEmpty() && dashboardMicrositeLayoutAll.isEmpty() ) -> {
                            if (GlobalApplication.datenschutzUrl!!.isNotEmpty()){
                                val intent = Intent(this,DatenPrivacyMainActivity::class.java)
                                intent.putExtra(DATENSCHUTZ,mainConfig.dateschutz)
                                startActivity(intent)
                            }

                    }
                    (dashboardSubmodulesAll.isNotEmpty() && dashboardMicrositeLayoutAll.isNotEmpty()) -> {
                        val intent = Intent(this, SettingsMicrositePrivacyListMainActivity::class.java)
                        // This branch passes the models held in GlobalApplication, not this
                        // activity's own lists.
                        intent.putExtra("DASHBOARD_ITEMS_ALL", GlobalApplication.dashboardModulesModel as Serializable)
                        intent.putExtra("DASHBOARD_SUB_ITEMS_ALL", GlobalApplication.dashboardSubmodulesModel as Serializable)
                        intent.putExtra("DASHBOARD_MICROSITE_ITEMS_ALL", GlobalApplication.dashboardMicrositeLayoutModel as Serializable)
                        intent.putExtra(PRIVACY_LIST_TITLE, mainConfig.dateschutz)
                        startActivity(intent)
                    }
                    else->{
                        logMessage("wcwCaseNoune","NonECasee")
                        if (GlobalApplication.datenschutzUrl!!.isNotEmpty()){
                            val intent = Intent(this,DatenPrivacyMainActivity::class.java)
                            intent.putExtra(DATENSCHUTZ,mainConfig.dateschutz)
                            startActivity(intent)
                        }
                    }
                }
            }

            // Follows the same three cases as the privacy branch, gated on impressumUrl and
            // passing the IMPRESSUM key, so DatenPrivacyMainActivity can tell which text to show.
            mainConfig.impresum -> {
                logMessage("click", itemSettings.getTitle())
                when {
                    ( dashboardSubmodulesAll.isEmpty() && dashboardMicrositeLayoutAll.isEmpty() ) -> {
                        if (GlobalApplication.impressumUrl!!.isNotEmpty()){
                            val intent = Intent(this,DatenPrivacyMainActivity::class.java)
                            intent.putExtra(IMPRESSUM,mainConfig.impresum)
                            startActivity(intent)
                        }

                    }
                    (dashboardSubmodulesAll.isNotEmpty() && dashboardMicrositeLayoutAll.isNotEmpty()) -> {
                        val intent = Intent(this, SettingsMicrositePrivacyListMainActivity::class.java)
                        intent.putExtra("DASHBOARD_ITEMS_ALL", GlobalApplication.dashboardModulesModel as Serializable)
                        intent.putExtra("DASHBOARD_SUB_ITEMS_ALL", GlobalApplication.dashboardSubmodulesModel as Serializable)
                        intent.putExtra("DASHBOARD_MICROSITE_ITEMS_ALL", GlobalApplication.dashboardMicrositeLayoutModel as Serializable)
                        intent.putExtra(PRIVACY_LIST_TITLE, mainConfig.impresum)
                        startActivity(intent)
                    }
                    else->{
                        logMessage("wcwCaseNoune32","NonECasee")
                        if (GlobalApplication.impressumUrl!!.isNotEmpty()){
                            val intent = Intent(this,DatenPrivacyMainActivity::class.java)
                            intent.putExtra(IMPRESSUM,mainConfig.impresum)
                            startActivity(intent)
                        }
                    }
                }
            }

            // Does nothing when both lists are empty. Both non-empty opens the accessibility list
            // screen; exactly one non-empty opens the declaration URL of the layout whose id is
            // GlobalApplication.defaultMicrositeLayoutID.
            mainConfig.accessibility -> {
                logMessage("accessibility", "${itemSettings.getTitle()}")
                if (dashboardSubmodulesAll.isNotEmpty() || dashboardMicrositeLayoutAll.isNotEmpty()){

                    if (dashboardSubmodulesAll.isNotEmpty() && dashboardMicrositeLayoutAll.isNotEmpty()){
                        val intent = Intent(this, SettingsMicrositeAccessibilityMainActivity::class.java)
                        intent.putExtra("DASHBOARD_ITEMS_ALL", GlobalApplication.dashboardModulesModel as Serializable)
                        intent.putExtra("DASHBOARD_SUB_ITEMS_ALL", GlobalApplication.dashboardSubmodulesModel as Serializable)
                        intent.putExtra("DASHBOARD_MICROSITE_ITEMS_ALL", GlobalApplication.dashboardMicrositeLayoutModel as Serializable)
                        intent.putExtra(ACCESSIBILITY_LIST_TITLE, mainConfig.accessibility)
                        startActivity(intent)
                    }else{
                        logMessage("NoMicrosite","NoThemen&Microsites")
                        // firstOrNull gives null when no layout has that id, and then nothing
                        // opens.
                        val data= dashboardMicrositeLayoutAll.firstOrNull{ it!!.id == GlobalApplication.defaultMicrositeLayoutID } ?: return
                        // The URL is opened only when it is non-empty; browserExternal then also
                        // requires an http: or https: prefix.
                        if (data.accessibilityDeclarationUrl != ""){
                            logMessage("wcwCaseNoune32eded","${data.accessibilityDeclarationUrl}")
                            browserExternal(data.accessibilityDeclarationUrl)
                        }
                    }
                }
            }
            else -> {
                logMessage("else", "${itemSettings.getTitle()}")
                // This covers the version entry: the store opens only when
                // GlobalApplication.updateAvailable is true, otherwise the tap is only logged.
                if (GlobalApplication.updateAvailable){
                    openAppstoreUpdate()
                }
            }
        }
    }

    /**
     * Tries the market: scheme first and falls back to the Play Store web page if no activity can
     * handle it; the fallback startActivity is not wrapped in a try block.
     */
    private fun openAppstoreUpdate() {
        logMessage("called", "openAppstoreUpdate")
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=${this.packageName}".toUri()
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${this.packageName}".toUri()
                )
            )
        }
    }
    /**
     * The prefix check is case-sensitive, so for example "HTTPS:" is logged as invalid. If no
     * activity can show the tab, the error is only logged.
     */
    private fun browserExternal(url: String) {
        when {
            url.startsWith("http:") || url.startsWith("https:")->{
                try {
                    val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
                    val customTabsIntent: CustomTabsIntent = builder.build()
                    // setFlags replaces the intent's existing flags with NEW_TASK and
                    // EXCLUDE_FROM_RECENTS.
                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    customTabsIntent.launchUrl(this, url.toUri())
                } catch (e: ActivityNotFoundException) {
                    logMessage("TimberOut", "ActivityNotFoundException https $e")
                }
            }
            else -> {
                logMessage("TimberOut", "invalidUrlFound")
            }
        }
    }

    /**
     * A single list row: isSection separates header rows from tappable entries, and getTitle is
     * both the shown text and the dispatch key in onItemTextViewClick.
     */
    interface Item {
        fun isSection(): Boolean
        fun getTitle(): String
    }

    /**
     * Header row whose title comes from MainConfig section titles.
     */
    class SectionItem(private val title: String) : Item {


        override fun isSection(): Boolean {
            return true
        }

        override fun getTitle(): String {
            return title
        }

    }

    /**
     * Entry row; its title must equal a MainConfig name to reach a specific branch of
     * onItemTextViewClick.
     */
    class EntryItem(private val title: String) : Item {


        override fun isSection(): Boolean {
            return false
        }

        override fun getTitle(): String {
            return title
        }

    }

    /**
     * Unregisters the internet-availability receiver added in initView and the server-data
     * receiver added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.removeObserver(this,internetAvailableResponseReceiver)
        NotificationCenter.removeObserver(this,notificationListenerResponseReceiver)
    }

    /**
     * Fires on ServerSendData. It reads the BackNotify extra for logging and sends preferences
     * only when GlobalApplication.notificationStateFlag is true.
     */
    private val notificationListenerResponseReceiver= object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val bNotify: String =intent.getStringExtra("BackNotify") as String
            logMessage("bNotify",bNotify)
            val notificationStateFlag = GlobalApplication.notificationStateFlag!!
            if (notificationStateFlag){
                sendPushDataToServer()
            }
        }
    }

    /**
     * Builds the payload {"settings":{"push":[node]}}, where node holds "News" and
     * "Veranstaltungen" objects that map each pushInternalKey to {categoryId: Boolean}. An empty
     * list leaves its key out of node.
     */
    fun sendPushDataToServer() {
        logMessage("SettingActvity", "sendPushDataToServer $packageName")
        val jsonObjectNode= JSONObject()
        val jsonObjectNews= JSONObject()
        val jsonObjectCalendar= JSONObject()
        var newsList :ArrayList<SettingsSubModuleCategoryObjectModel>
        var calendarList :ArrayList<SettingsSubModuleCategoryObjectModel>

        newsList = GlobalApplication.newsNotificationVersionTwoObjectModel
        calendarList = GlobalApplication.calendarNotificationVersionTwoObjectModel
        logMessage("newsItems.size","   ${newsList.size}")
        if (newsList.size!=0) {
            for (i in 0 until newsList.size) {
                var jsonObjectIds = JSONObject()
                for (j in 0 until newsList[i].settingsCategoryObjectModel.size) {
                    // The preference key is the concatenation newsName + list title +
                    // pushInternalKey + category title + category id. For example, "N", "A", "k",
                    // "Sport" and 5 give "NSportk"-style keys such as "NAkSport5"; a stored
                    // "false" puts "5": false.
                    if (sharedPreference.getValueString(mainConfig.newsName+newsList[i].title+newsList[i].pushInternalKey+newsList[i].settingsCategoryObjectModel[j].title+newsList[i].settingsCategoryObjectModel[j].id)!=null){
                        val StrID=newsList[i].settingsCategoryObjectModel[j].id.toString()

                        jsonObjectIds.put(StrID,
                            sharedPreference.getValueString(mainConfig.newsName+newsList[i].title+newsList[i].pushInternalKey+
                                    newsList[i].settingsCategoryObjectModel[j].title+
                                    newsList[i].settingsCategoryObjectModel[j].id).toString().toBoolean())
                    }
                    else {
                        logMessage("step 233ee"," i am null")
                        jsonObjectIds.put(
                            newsList[i].settingsCategoryObjectModel[j].id.toString(),
                            true
                        )
                    }
                    var pushNewsIdData= jsonObjectIds.toString(2)
                    logMessage("pushNewsIdData",pushNewsIdData)
                }
                // JSONObject.put overwrites, so two lists sharing a pushInternalKey keep only the
                // later one's ids.
                jsonObjectNews.put(
                    newsList[i].pushInternalKey,
                    jsonObjectIds
                )


            }
            jsonObjectNode.put("News",jsonObjectNews)
            var pushNewsNodeData= jsonObjectNode.toString(2)
            logMessage("pushNewsNodeData a",pushNewsNodeData)

        }else{
            logMessage("sorry","newsItems.size == 0")
        }
        if (calendarList.size!=0) {

            for (i in 0 until calendarList.size) {
                var jsonObjectIds = JSONObject()
                for (j in 0 until calendarList[i].settingsCategoryObjectModel.size) {
                    // Same key scheme as news but prefixed with calendarName, so news and calendar
                    // settings for equal titles and ids never collide.
                    if (sharedPreference.getValueString(mainConfig.calendarName+calendarList[i].title+calendarList[i].pushInternalKey+calendarList[i].settingsCategoryObjectModel[j].title+calendarList[i].settingsCategoryObjectModel[j].id)!=null){
                        val StrID=calendarList[i].settingsCategoryObjectModel[j].id.toString()

                        jsonObjectIds.put(StrID,
                            sharedPreference.getValueString(mainConfig.calendarName+calendarList[i].title+calendarList[i].pushInternalKey+
                                    calendarList[i].settingsCategoryObjectModel[j].title+
                                    calendarList[i].settingsCategoryObjectModel[j].id).toString().toBoolean())
                    }
                    else {
                        logMessage("calendar"," i am null")
                        jsonObjectIds.put(
                            calendarList[i].settingsCategoryObjectModel[j].id.toString(),
                            true
                        )
                    }
                    var pushNewsIdData= jsonObjectIds.toString(2)
                    logMessage("pushCalendarIdData",pushNewsIdData)
                }
                jsonObjectCalendar.put(
                    calendarList[i].pushInternalKey,
                    jsonObjectIds
                )


            }
            // Added to the same node as News, so the payload's single push element carries both
            // groups.
            jsonObjectNode.put("Veranstaltungen",jsonObjectCalendar)
            var pushCalendarNodeData= jsonObjectNode.toString(2)
            logMessage("pushCalendarNodeData a",pushCalendarNodeData)

        }else{
            logMessage("sorry","calendarItems.size == 0")
        }

        val jsonObjectPayload= JSONObject()
        val jsonObjectSettings= JSONObject()
        val jsonArrayPush = JSONArray()

        try {
            jsonArrayPush.put(jsonObjectNode)
            val appFrameAppFrameVersion=MainConfig().appFrameVersion
            logMessage("appFrameVersion",appFrameAppFrameVersion )
            val frameworkVersionKey=AppConfig().frameworkVersionPushServer
            logMessage("frameworkVersionPushServer", frameworkVersionKey)
            jsonObjectSettings.put("push",jsonArrayPush)
            jsonObjectPayload.put("device_id",GlobalApplication.deviceID)
            jsonObjectPayload.put("project",this.packageName)
            jsonObjectPayload.put("device_token", GlobalApplication.deviceToken)
            jsonObjectPayload.put("platform", "android")
            jsonObjectPayload.put("framework_version",frameworkVersionKey)
            // Unix time in seconds, obtained by integer-dividing milliseconds by 1000.
            jsonObjectPayload.put("timestamp", Date().time/1000)
            jsonObjectPayload.put("delete_device",false)
            jsonObjectPayload.put("settings",jsonObjectSettings)
            val printPos = jsonObjectPayload.toString(2)
            logMessage("printPos", printPos)


            // on below line we are executing our http request task.
            val settings= MainActivityLibrary.MyNetworkTask(this)
            // The payload is handed to MainActivityLibrary.MyNetworkTask as a string, and
            // PUSH_SERVER_FIRST is saved as false right after execute returns, without waiting for
            // the server's answer.
            settings.execute(jsonObjectPayload.toString())
            sharedPreference.save("PUSH_SERVER_FIRST", false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
