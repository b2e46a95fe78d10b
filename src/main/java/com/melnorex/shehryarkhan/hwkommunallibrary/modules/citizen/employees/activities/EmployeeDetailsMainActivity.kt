package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.adapter.EmployeeDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.IClickItemListen
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Details of one employee, fetched from EMPLOYEE_SINGLE_ITEM_URL: photo, name and position, call
 * and e-mail buttons, "add to contacts", building/phone/fax/e-mail labels, office hours,
 * responsibilities, and the services and units the employee works for, which open their own
 * details screens.
 */
class EmployeeDetailsMainActivity : BaseActivityOrientation(), IClickItemListen {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val emailHelper = EmailComposer()
    private var hud: KProgressHUD? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var navigationTitle = ""
    private var fetchUrlIndex = ""
    lateinit var adapter: EmployeeDetailsListAdapter
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var employeeDetailsRecyclerView: RecyclerView
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * The rows shown; onItemClick indexes it by position.
     */
    private val employeeBlockObjectModel: MutableList<EmployeeBlockObjectModel?> = ArrayList()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("X-App-Version", mainConfig.appFrameVersion).build())
        }
        .build()

    /**
     * The row types of EmployeeDetailsListAdapter.
     */
    val TYPE_TOP_IMAGE = 0
    val TYPE_TITLE_DETAILS = 1
    val TYPE_MAJOR_BUTTON = 2
    val TYPE_CONTACT_BUTTON = 3
    val TYPE_INFORMATION_LABELS = 4
    val TYPE_SPEAKING_WEBVIEW = 5
    val TYPE_RESPONSIBILITIES_WEBVIEW = 6
    val TYPE_HEADER_TITLE = 7
    val TYPE_SERVICES = 8
    val TYPE_ORGANISATION = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.employee_details_main_activity)

        intent.extras?.get(EMPLOYEE_SINGLE_ITEM_URL)?.let { fetchUrlIndex = it as String }
        intent.extras?.get("DASHBOARD_ITEM")?.let { dashboardItem = it as DashboardEntity }
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let { dashboardSubSingleItem = it as SubmodulesEntity }
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let { dashboardMicrositeItem = it as MicrositelayoutEntity }
        // Without NAVIGATION_TITLE the title comes from DASHBOARD_ITEM, which must then be there.
        navigationTitle = intent.extras?.get(NAVIGATION_TITLE) as String? ?: dashboardItem!!.navTitle

        backgroundImage()
        progressLoadingView()
        swipeToRefreshLayout = findViewById(R.id.employee_details_swipeContainer)
        initView()
        // The list stays invisible until the rows are shown; pull-to-refresh is off.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.alpha = 0F

        if (fetchUrlIndex.isNotEmpty() && !fetchUrlIndex.contains(" ")) {
            jsonEmployeeDetails(fetchUrlIndex)
        } else {
            Timber.logMessage("fetchUrlIndexIsNotGood", fetchUrlIndex)
            showInternetErrorDialog()
        }
    }

    /**
     * The details background image, its size and its end/bottom margins come from the microsite
     * item if there is one, else from the app's layout values.
     */
    private fun backgroundImage() {
        val backgroundImageView: ImageView = findViewById(R.id.employee_details_activity_background_imageView)
        val micro = dashboardMicrositeItem
        val imageName = micro?.backgroundImageNameOnlyDetails ?: GlobalApplication.backgroundImageNameOnlyDetailsLayout
        backgroundImageView.setImageDrawable(ContextCompat.getDrawable(this, getIdFromRes("drawable", this, imageName)))
        val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
        params.height = micro?.detailsViewBackgroundImageHeightConstant?.toInt() ?: GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
        params.width = micro?.detailsViewBackgroundImageWidthConstant?.toInt() ?: GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
        backgroundImageView.layoutParams = params
        val constraintLayout: ConstraintLayout = findViewById(R.id.employee_details_background_image_constraintLayout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
            micro?.detailsViewBackgroundImageRightConstraint?.toInt() ?: GlobalApplication.detailsViewBackgroundImageRightConstraintLayout)
        constraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
            micro?.detailsViewBackgroundImageBottomConstraint?.toInt() ?: GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * An unknown drawable name gives dummy_empty.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, defType, context.packageName)
        return if (id != 0) id else R.drawable.dummy_empty
    }

    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.employee_details_toolbar)
        employeeDetailsRecyclerView = findViewById(R.id.employee_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.employee_details_no_data_item_textView)
        val mainCoordinatorLayout: CoordinatorLayout = findViewById(R.id.employee_details_activity_coordinatorLayout)
        mainCoordinatorLayout.setBackgroundColor(Color.parseColor(
            dashboardMicrositeItem?.detailViewBackgroundColor ?: GlobalApplication.detailViewBackgroundColorLayout))
        employeeDetailsRecyclerView.background = ContextCompat.getDrawable(this, android.R.color.transparent)
        employeeDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        employeeDetailsRecyclerView.addItemDecoration(divider)
        employeeDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = navigationTitle
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.employeeTintColor), PorterDuff.Mode.SRC_ATOP)

        employeeDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                employeeDetailsRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val item = employeeBlockObjectModel[position]!!
                        // Services and units carry their details url in details.
                        if (item.viewType == TYPE_SERVICES) {
                            val i = Intent(this@EmployeeDetailsMainActivity, ServiceDetailsMainActivity::class.java)
                            GlobalApplication.servicesTintColor = GlobalApplication.employeeTintColor
                            i.putExtra("SERVICES_SINGLE_ITEM_URL", item.details)
                            i.putExtra(NAVIGATION_TITLE, mainConfig.titleServices as String)
                            startDetails(i)
                        } else if (item.viewType == TYPE_ORGANISATION) {
                            val i = Intent(this@EmployeeDetailsMainActivity, OrganisationDetailsMainActivity::class.java)
                            GlobalApplication.organisationTintColor = GlobalApplication.employeeTintColor
                            GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
                            if (item.details.isNotEmpty()) {
                                i.putExtra("ORGANISATION_FETCH_URL", item.details as Serializable)
                            }
                            i.putExtra(NAVIGATION_TITLE, mainConfig.titleOrganisations as String)
                            startDetails(i)
                        }
                    }

                    override fun onItemLongClick(view: View, position: Int) {
                        Timber.logMessage("onItemLongClick", "$position")
                    }
                })
        )
    }

    /**
     * Starts a details screen with the dashboard, sub-module and microsite extras this screen got.
     */
    private fun startDetails(i: Intent) {
        if (dashboardSubSingleItem != null) {
            i.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
        }
        i.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        if (dashboardMicrositeItem != null) {
            i.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
        }
        startActivity(i)
    }

    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    private fun jsonEmployeeDetails(detailsUrl: String) {
        val request = Request.Builder().url(detailsUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: return
                try {
                    // A body starting with "<" is a server error page, not JSON.
                    if (body.startsWith("<")) {
                        config.showCustomDialogForServerError(this@EmployeeDetailsMainActivity)
                        runOnUiThread { hud?.dismiss() }
                        return
                    }
                    val rows = buildRows(GsonBuilder().create().fromJson(body, EmployeeDetailsDataModel::class.java) ?: return)
                    runOnUiThread {
                        employeeBlockObjectModel.clear()
                        employeeBlockObjectModel.addAll(rows)
                        adapter = EmployeeDetailsListAdapter(employeeDetailsRecyclerView, this@EmployeeDetailsMainActivity,
                            employeeBlockObjectModel, dashboardItem, dashboardMicrositeItem)
                        adapter.setClickItem(this@EmployeeDetailsMainActivity)
                        employeeDetailsRecyclerView.adapter = adapter
                        noItemsFetchedTextView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                        swipeToRefreshLayout.alpha = 1F
                        hud?.dismiss()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException) {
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
     * The rows in screen order. Photo, office hours and responsibilities are left out when empty,
     * the service and unit sections when they have no entries.
     */
    private fun buildRows(model: EmployeeDetailsDataModel): List<EmployeeBlockObjectModel> {
        val item = model.singleItem
        val rows = ArrayList<EmployeeBlockObjectModel>()
        if (item.bild.isNotEmpty()) {
            val metrics = resources.displayMetrics
            val top = EmployeeBlockObjectModel(item.anrede, item.bild, TYPE_TOP_IMAGE)
            top.screenHeight = metrics.heightPixels
            top.screenWidth = metrics.widthPixels
            rows.add(top)
        }
        val name = EmployeeBlockObjectModel(item.vorname, item.nachname, TYPE_TITLE_DETAILS)
        name.position = item.position
        rows.add(name)
        rows.add(EmployeeBlockObjectModel(item.telefon, item.email, TYPE_MAJOR_BUTTON))
        rows.add(EmployeeBlockObjectModel("${item.vorname} ${item.nachname}", "", TYPE_CONTACT_BUTTON))
        val labels = EmployeeBlockObjectModel(item.telefon, item.email, TYPE_INFORMATION_LABELS)
        labels.buildingString = item.gebaeude
        labels.faxString = item.fax
        rows.add(labels)
        if (item.sprechzeiten.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.titleSpeaking, item.sprechzeiten, TYPE_SPEAKING_WEBVIEW))
        }
        if (item.zustaendigkeit.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.titleResponsibilities, item.zustaendigkeit, TYPE_RESPONSIBILITIES_WEBVIEW))
        }
        val services = item.leistungenEntity.orEmpty()
        if (services.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE))
            services.forEach { rows.add(EmployeeBlockObjectModel(it.bezeichnung, it.url, TYPE_SERVICES)) }
        }
        val units = item.organisationseinheitenEntity.orEmpty()
        if (units.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.secTitleOrganisation, "details", TYPE_HEADER_TITLE))
            for (unit in units) {
                val row = EmployeeBlockObjectModel(unit.bezeichnung, unit.url, TYPE_ORGANISATION)
                row.organisationModuleStreet = unit.strasse
                row.organisationModuleHouseNumber = unit.hausnummer
                row.organisationModulePost = unit.plz
                row.organisationModulePlace = unit.ort
                rows.add(row)
            }
        }
        return rows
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
            e.printStackTrace()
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

    /**
     * The adapter's buttons: phone opens the dialer, e-mail the mail app, and "add to contacts"
     * the contacts app's insert screen filled with name, phone and e-mail.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        when (title) {
            "EMPLOYEE_PHONE" -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$details")))
            "EMPLOYEE_EMAIL" -> emailHelper.emailOpenInDefault(this, details)
            "EMPLOYEE_CONTACT" -> {
                val labels = employeeBlockObjectModel.first { it!!.viewType == TYPE_INFORMATION_LABELS }!!
                val insert = Intent(ContactsContract.Intents.Insert.ACTION)
                insert.type = ContactsContract.RawContacts.CONTENT_TYPE
                insert.putExtra(ContactsContract.Intents.Insert.NAME, details)
                insert.putExtra(ContactsContract.Intents.Insert.PHONE, labels.titleText)
                insert.putExtra(ContactsContract.Intents.Insert.EMAIL, labels.details)
                startActivity(insert)
            }
        }
    }

    companion object {
        const val EMPLOYEE_SINGLE_ITEM_URL = "EMPLOYEE_SINGLE_ITEM_URL"
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }
}
