/*
 * Builds a screen of push switches for every module of one type. onCreate collects each module's
 * title, push key and base URL from the intent extras and hands them to fetchGroups on a
 * background task. fetchGroups downloads each module's category filter and turns it into a group
 * of switches. Back on the UI thread, it installs the adapter and wires the master switch. Switch
 * states live in SharedPreference under per-category keys, and each change is saved first and then
 * announced through NotificationCenter. Subclasses change the module type, name, layout ids,
 * filter URL and GlobalApplication slot through the open members.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.Switch

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DoAsync
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView.NewsFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings.NotificationSettingsSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings.NotificationSettingsVersionTwoItemsAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings.SettingsSubModuleCategoryObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Push switches of the news modules: one group per news tile or submodule in the extras
 * (DASHBOARD_ITEMS_ALL, DASHBOARD_SUB_ITEMS_ALL), its categories read from the module's filter
 * URL. A switch stores its state under moduleName + group title + pushInternalKey + category title
 * + category id and posts ServerSendData, on which SettingsActivity sends the push settings. The
 * top switch sets every category. SettingsPushVeranstaltungActivity does the same for events.
 */
open class SettingsPushNewsActivity : BaseActivityOrientation(), NotificationSettingsVersionTwoItemsAdapter.SwitchItemToggleListener {

    protected val mainConfig = MainConfig()
    protected val config = AppConfig()
    /**
     * The open members are the only differences between the news and event screens. The ids must
     * exist in the layout named by layoutId, since onCreate looks them all up in it.
     */
    protected open val moduleType = DashboardModuleType.NEWS.moduleType
    /**
     * This is read on every call and forms part of every preference key and of the BackNotify
     * value. If what it returns changes, every stored switch state is orphaned.
     */
    protected open val moduleName: String get() = mainConfig.newsName
    protected open val layoutId = R.layout.settings_push_news_activity
    protected open val toolbarId = R.id.notification_settings_news_main_toolbar
    protected open val allSwitchId = R.id.notification_settings_news_all_switch
    protected open val recyclerViewId = R.id.notification_settings_news_recyclerView
    protected open val swipeContainerId = R.id.notification_settings_news_swipeContainer

    /**
     * Maps a module's base URL to the URL its categories are fetched from. fetchGroups calls it
     * once per module.
     */
    protected open fun filterUrl(base: String) = config.newsFilterUrl(baseUrl = base)

    /**
     * Called on the UI thread with the freshly fetched groups, and publishes them in
     * GlobalApplication.
     */
    protected open fun storeGroups(groups: ArrayList<SettingsSubModuleCategoryObjectModel>) {
        GlobalApplication.newsNotificationVersionTwoObjectModel = groups
    }

    /**
     * One client serves every request of this screen. Calls are made synchronously from the
     * background task.
     */
    private val client = OkHttpClient()
    private lateinit var sharedPreference: SharedPreference
    private lateinit var recyclerView: RecyclerView
    private lateinit var allSwitch: Switch
    /**
     * This list is replaced, not updated, when fetching ends. The adapter and the master switch
     * listener both read it.
     */
    private var groups = ArrayList<SettingsSubModuleCategoryObjectModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        sharedPreference = SharedPreference(this)
        // Read once here. fetchGroups later applies !! to it, which holds because it is set from a
        // non-null Boolean before DoAsync starts.
        GlobalApplication.notificationStateFlag = NotificationManagerCompat.from(this).areNotificationsEnabled()

        val toolbar = findViewById<Toolbar>(toolbarId)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = moduleName
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(toolbar.resources.getColor(R.color.colorDefaultTint), PorterDuff.Mode.SRC_ATOP)
        findViewById<SwipeRefreshLayout>(swipeContainerId).isEnabled = false
        recyclerView = findViewById(recyclerViewId)
        recyclerView.layoutManager = LinearLayoutManager(this)
        allSwitch = findViewById(allSwitchId)
        // Kept disabled until fetchGroups has loaded the groups and attached the listener.
        allSwitch.isEnabled = false

        // (title, pushInternalKey, base url) of every module of this type
        val modules = ((intent.extras?.get("DASHBOARD_ITEMS_ALL") as List<DashboardEntity?>?).orEmpty().filterNotNull()
            .filter { it.moduleType == moduleType }.map { Triple(it.navTitle, it.pushInternalKey, it.url) }) +
            (intent.extras?.get("DASHBOARD_SUB_ITEMS_ALL") as List<SubmodulesEntity?>?).orEmpty().filterNotNull()
                .filter { it.moduleType == moduleType }.map { Triple(it.navTitle, it.pushInternalKey, it.url) }
        // Tiles come before submodules, each in extra order, and fetchGroups keeps that order. For
        // example, two news tiles and one news submodule give up to three groups.
        DoAsync { fetchGroups(modules) }
    }

    /**
     * Runs off the UI thread; the modules are read one after the other so the groups keep their
     * order. A failed or unreadable answer leaves its module out.
     */
    private fun fetchGroups(modules: List<Triple<String, String, String>>) {
        // Built locally and handed to the UI thread only at the end, so the adapter never sees a
        // half-filled list.
        val fetched = ArrayList<SettingsSubModuleCategoryObjectModel>()
        for ((title, pushInternalKey, url) in modules) {
            try {
                val request = Request.Builder().addHeader("X-App-Version", mainConfig.appFrameVersion).url(filterUrl(url)).build()
                // use closes the response. A missing body skips the module without showing a
                // dialog.
                val body = client.newCall(request).execute().use { it.body?.string() } ?: continue
                // A body starting with "<" is treated as an HTML error page rather than JSON. The
                // server-error dialog is shown and the module is skipped.
                if (body.startsWith("<")) {
                    config.showCustomDialogForServerError(this)
                    continue
                }
                // Gson returns null for an empty body, which also skips the module.
                val filter = GsonBuilder().create().fromJson(body, NewsFilterDataModel::class.java) ?: continue
                // Every category starts with isOn true, so a switch with no stored state shows as
                // on. For example, filter items (Sport, 4) and (Kultur, 7) give two switches, both
                // on.
                val categories = ArrayList(filter.items.map { NotificationSettingsSelectedDataModel(it.bezeichnung, it.id, true) })
                fetched.add(SettingsSubModuleCategoryObjectModel(title, pushInternalKey, categories))
            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread { showInternetErrorDialog() }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                runOnUiThread { showInternetErrorDialog() }
            }
        }
        runOnUiThread {
            groups = fetched
            storeGroups(groups)
            recyclerView.adapter = NotificationSettingsVersionTwoItemsAdapter(this, moduleName, groups, this)
            // The master switch is on if at least one category is on, whether stored or by
            // default. With no groups it is off. This is set before the listener is attached, so
            // restoring it here writes nothing.
            allSwitch.isChecked = groups.any { group -> group.settingsCategoryObjectModel.any { isOn(group, it) } }
            // Follows the system notification permission read in onCreate. pushSettingsStatus can
            // change it later.
            allSwitch.isEnabled = GlobalApplication.notificationStateFlag!!
            // Toggling writes the same state into every category key of every group. It then
            // redraws the list so the cells reread their state, and sends one ServerSendData for
            // the whole change.
            allSwitch.setOnCheckedChangeListener { _, state ->
                for (group in groups) for (item in group.settingsCategoryObjectModel) sharedPreference.save(key(group, item), state)
                recyclerView.adapter?.notifyDataSetChanged()
                postServerSendData()
            }
        }
    }

    /**
     * Keys are plain concatenations with no separator. For example, moduleName "News", group
     * "Town", key "n1", category "Sport" and id 4 give "NewsTownn1Sport4".
     */
    private fun key(group: SettingsSubModuleCategoryObjectModel, item: NotificationSettingsSelectedDataModel) =
        moduleName + group.title + group.pushInternalKey + item.title + item.id

    /**
     * The stored string is parsed with toBoolean, so anything other than "true" (ignoring case)
     * reads as off. With nothing stored, it falls back to the category's isOn.
     */
    private fun isOn(group: SettingsSubModuleCategoryObjectModel, item: NotificationSettingsSelectedDataModel) =
        sharedPreference.getValueString(key(group, item))?.toBoolean() ?: item.isOn!!

    /**
     * BackNotify tells the listener which module's switches changed.
     */
    private fun postServerSendData() {
        NotificationCenter.postNotification(this, NotificationType.ServerSendData, hashMapOf("BackNotify" to moduleName))
    }

    /**
     * Failures while showing the dialog are printed and ignored, so an error during display does
     * not end the screen.
     */
    private fun showInternetErrorDialog() {
        val dialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2
        )
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A cell toggle stores only that category and sends the notification at once. The master
     * switch is not updated here.
     */
    override fun onSwitchClick(sectionItem: SettingsSubModuleCategoryObjectModel, item: NotificationSettingsSelectedDataModel, state: Boolean, pos: Int) {
        sharedPreference.save(key(sectionItem, item), state)
        postServerSendData()
    }

    /**
     * This is only logged, and the stored state is left unchanged.
     */
    override fun onSwitchClickPermissionOffState(sectionItem: SettingsSubModuleCategoryObjectModel, item: NotificationSettingsSelectedDataModel, state: Boolean, pos: Int) {
        Timber.logMessage("pushPermissionOff", "${sectionItem.title} ${item.title}")
    }

    /**
     * The adapter reports whether pushing is allowed, and the master switch follows it.
     */
    override fun pushSettingsStatus(statusFlag: Boolean) {
        allSwitch.isEnabled = statusFlag
    }

    override fun didChangeSwitchStateOnCell(statusFlag: Boolean) {
        Timber.logMessage("didChangeSwitchStateOnCell", statusFlag.toString())
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
