/*
 * Shows an organisation tree loaded from a single url. onCreate reads the intent's dashboard
 * extras, picks the url, title and tint, and stores the title and tint in GlobalApplication. It
 * then sets up the toolbar and list, shows the HUD and starts the request. The OkHttp callback
 * parses "items" into OrganisationMainParent units, then on the UI thread sets the adapter built
 * by treeAdapter and dismisses the HUD. If the request fails, the server-error dialog or the error
 * dialog is shown instead; that dialog's buttons only dismiss the HUD. Subclasses swap in their
 * layout ids, tint storage and adapter.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter.RootAdapterOrganization
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainParent
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The organisation tree: the tile's url answers {"items": [units]}, each unit with the units below
 * it ("children", three levels). RootAdapterOrganization shows the top units and nests the rest;
 * each row opens OrganisationDetailsMainActivity. The Bavarian tree is this screen with its own
 * layout, tint and adapters (OrganisationBavariaMainActivity).
 */
open class OrganisationMainActivity : BaseActivityOrientation() {

    /** The screen's layout, its toolbar and the box behind the tree. */
    protected open val screenLayout = R.layout.organisation_main_activity
    /**
     * Both ids must exist in screenLayout, since onCreate uses them on non-null views;
     * R.id.root_rv_organization is fixed, so every variant's layout must contain it as well.
     */
    protected open val toolbarId = R.id.organisation_main_toolbar
    protected open val topLayoutId = R.id.organisation_main_top_linearLayout

    /** The tree's tint, kept where its rows and details screen read it. */
    protected open var tintColor: String
        get() = GlobalApplication.organisationTintColor
        set(value) { GlobalApplication.organisationTintColor = value }

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    /**
     * Null until onCreate creates it; it is dismissed by the tree callback or by a dialog button.
     */
    private var hud: KProgressHUD? = null
    /**
     * Protected so that a variant's treeAdapter can pass these extras on to the rows it builds.
     */
    protected var dashboardItem: DashboardEntity? = null
    protected var dashboardMicrositeItem: MicrositelayoutEntity? = null
    protected var dashboardSubSingleItem: SubmodulesEntity? = null
    protected lateinit var rootRecyclerView: RecyclerView
    /**
     * Each request gets the X-App-Version header from mainConfig, with a 10 s connect and write
     * timeout, a 30 s read timeout and retries on connection failure.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-App-Version", mainConfig.appFrameVersion).build())
        }
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(screenLayout)

        // DASHBOARD_ITEM is required; a sub-module's url and title win over the tile's.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        // The nullable casts give null when the sub-module or microsite extra is absent.
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        val treeUrl = dashboardSubSingleItem?.url ?: dashboardItem!!.url
        val navigationTitle = dashboardSubSingleItem?.navTitle ?: dashboardItem!!.navTitle
        // The assignment goes through the setter and so writes
        // GlobalApplication.organisationTintColor; it happens before the toolbar tint below and
        // before treeAdapter runs.
        tintColor = dashboardSubSingleItem?.subTintcolor ?: dashboardItem!!.tintcolor
        // Global, so each tree that is opened overwrites the previous title.
        GlobalApplication.organisationGlobalTitle = navigationTitle

        val toolbar: Toolbar = findViewById(toolbarId)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = navigationTitle
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // navigationIcon can be null, in which case nothing is tinted.
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_ATOP)
        // A microsite's list background replaces the app-wide default.
        findViewById<LinearLayout>(topLayoutId).setBackgroundColor(
            Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor ?: GlobalApplication.listViewBackgroundColorLayout))
        rootRecyclerView = findViewById(R.id.root_rv_organization)
        rootRecyclerView.layoutManager = LinearLayoutManager(this)

        // The HUD can be cancelled by the user, but the request keeps running and its result still
        // sets the adapter.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
        // The request starts only after rootRecyclerView exists, because the callback sets its
        // adapter.
        jsonOrganisationTree(treeUrl)
    }

    private fun jsonOrganisationTree(treeUrl: String) {
        // OkHttp runs the callbacks on a background thread, so view changes are posted with
        // runOnUiThread.
        client.newCall(Request.Builder().url(treeUrl).build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A null body returns early, and the HUD stays on screen.
                val body = response.body?.string() ?: return
                // A body starting with "<" is a server error page, not JSON.
                if (body.startsWith("<")) {
                    config.showCustomDialogForServerError(this@OrganisationMainActivity)
                    runOnUiThread { hud?.dismiss() }
                    return
                }
                try {
                    // For example, {"items": []} gives an empty tree. A top level that is not an
                    // object makes asJsonObject throw IllegalStateException, and a missing "items"
                    // makes fromJson return null, which becomes a JsonParseException.
                    val units: List<OrganisationMainParent> = GsonBuilder().create().fromJson<List<OrganisationMainParent>?>(
                        JsonParser.parseString(body).asJsonObject.get("items"),
                        object : TypeToken<List<OrganisationMainParent>>() {}.type
                    ) ?: throw JsonParseException("items missing")
                    runOnUiThread {
                        // The top rows and the units below them are drawn on the module colour: their
                        // names white.
                        rootRecyclerView.adapter = treeAdapter(units, tintColor, "#FFFFFF", "#FFFFFF")
                        hud?.dismiss()
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    // The HUD stays on screen until one of the dialog's buttons is pressed.
                    showInternetErrorDialog()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }

            // Reached on timeouts and on connection errors that remain after the client's retry.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                showInternetErrorDialog()
            }
        })
    }

    /**
     * The tree's rows: [rowColor] behind the top rows, [unitTextColor] for the names of the units
     * below them, [topTextColor] for the top rows' names.
     */
    protected open fun treeAdapter(units: List<OrganisationMainParent>, rowColor: String, unitTextColor: String,
                                   topTextColor: String): RecyclerView.Adapter<*> =
        RootAdapterOrganization(units, rootRecyclerView, this, rowColor, unitTextColor, topTextColor,
            dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem)

    /**
     * Both buttons only close the HUD.
     */
    private fun showInternetErrorDialog() {
        val dialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            // If showing the dialog fails, the error is logged rather than thrown, and the
            // listener below is still attached.
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                runOnUiThread { hud?.dismiss() }
            }

            override fun onNoClicked() {
                runOnUiThread { hud?.dismiss() }
            }
        })
    }
}
