package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities

import android.app.Activity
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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter.RootAdapterOrganizationBavaria
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainParent
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The organisation tree: the tile's url answers {"items": [units]}, each unit with the units below
 * it ("children", three levels). RootAdapterOrganizationBavaria shows the top units and nests the
 * rest; each row opens [detailsScreen] (OrganisationBavariaDetailsMainActivity).
 */
open class OrganisationBavariaMainActivity : BaseActivityOrientation() {

    protected open val detailsScreen: KClass<out Activity> = OrganisationBavariaDetailsMainActivity::class

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private var hud: KProgressHUD? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private lateinit var rootRecyclerView: RecyclerView
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("X-App-Version", mainConfig.appFrameVersion).build())
        }
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.organisation_bavaria_main_activity)

        // DASHBOARD_ITEM is required; a sub-module's url and title win over the tile's.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        val treeUrl = dashboardSubSingleItem?.url ?: dashboardItem!!.url
        val navigationTitle = dashboardSubSingleItem?.navTitle ?: dashboardItem!!.navTitle
        GlobalApplication.organisationBavariaTintColor = dashboardSubSingleItem?.subTintcolor ?: dashboardItem!!.tintcolor
        GlobalApplication.organisationGlobalTitle = navigationTitle

        val toolbar: Toolbar = findViewById(R.id.organisation_bavaria_main_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = navigationTitle
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
        findViewById<LinearLayout>(R.id.organisation_bavaria_main_top_linearLayout).setBackgroundColor(
            Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor ?: GlobalApplication.listViewBackgroundColorLayout))
        rootRecyclerView = findViewById(R.id.root_rv_organization)
        rootRecyclerView.layoutManager = LinearLayoutManager(this)

        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
        jsonOrganisationTree(treeUrl)
    }

    private fun jsonOrganisationTree(treeUrl: String) {
        client.newCall(Request.Builder().url(treeUrl).build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: return
                // A body starting with "<" is a server error page, not JSON.
                if (body.startsWith("<")) {
                    config.showCustomDialogForServerError(this@OrganisationBavariaMainActivity)
                    runOnUiThread { hud?.dismiss() }
                    return
                }
                try {
                    val units: List<OrganisationMainParent> = GsonBuilder().create().fromJson(
                        JsonParser.parseString(body).asJsonObject.get("items"),
                        object : TypeToken<List<OrganisationMainParent>>() {}.type
                    )
                    runOnUiThread {
                        // Top rows: white text on the module colour; the levels below: module colour.
                        val tint = GlobalApplication.organisationBavariaTintColor
                        rootRecyclerView.adapter = RootAdapterOrganizationBavaria(units, rootRecyclerView, this@OrganisationBavariaMainActivity,
                            tint, tint, "#FFFFFF", dashboardItem, detailsScreen,
                            dashboardMicrositeItem, dashboardSubSingleItem)
                        hud?.dismiss()
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                showInternetErrorDialog()
            }
        })
    }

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
