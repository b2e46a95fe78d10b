package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.adapter.EmployeesBavariaDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DoAsync
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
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
 * Details of one Bavarian employee, fetched from EMPLOYEES_BAVARIA_SINGLE_ITEM_URL: photo, name
 * and function, call and e-mail buttons, "add to contacts", room/building/phone/mobile/fax/e-mail
 * labels, office hours, responsibilities, and the services and organisation units the employee
 * works for, which open their own details screens. The photo is also downloaded
 * (ProfileImageDownloader) into byteArray for the contact entry.
 */
class EmployeesBavariaDetailsMainActivity : BaseActivityOrientation(), IClickItemListen {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val emailHelper = EmailComposer()
    private var hud: KProgressHUD? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var navigationTitle = ""
    private var fetchUrlIndex = ""
    lateinit var adapter: EmployeesBavariaDetailsListAdapter
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var employeesDetailsRecyclerView: RecyclerView
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Set by ProfileImageDownloader on a background thread: the photo and its PNG bytes.
     */
    lateinit var profileImageBitmap: Bitmap
    var byteArray: ByteArray? = null
    /**
     * The rows shown; onItemClick indexes it by position.
     */
    private val employeesBavariaBlockObjectModel: MutableList<EmployeesBavariaBlockObjectModel?> = ArrayList()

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
     * The row types of EmployeesBavariaDetailsListAdapter.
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
        setContentView(R.layout.employees_bavaria_details_main_activity)

        intent.extras?.get(EMPLOYEES_BAVARIA_SINGLE_ITEM_URL)?.let { fetchUrlIndex = it as String }
        intent.extras?.get("DASHBOARD_ITEM")?.let { dashboardItem = it as DashboardEntity }
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let { dashboardSubSingleItem = it as SubmodulesEntity }
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let { dashboardMicrositeItem = it as MicrositelayoutEntity }
        // Without NAVIGATION_TITLE the title comes from DASHBOARD_ITEM, which must then be there.
        navigationTitle = intent.extras?.get(NAVIGATION_TITLE) as String? ?: dashboardItem!!.navTitle

        progressLoadingView()
        swipeToRefreshLayout = findViewById(R.id.employees_bavaria_details_swipeContainer)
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

    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.employees_bavaria_details_toolbar)
        employeesDetailsRecyclerView = findViewById(R.id.employees_bavaria_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.employees_bavaria_details_no_data_item_textView)
        val mainCoordinatorLayout: CoordinatorLayout = findViewById(R.id.employees_bavaria_details_activity_coordinatorLayout)
        mainCoordinatorLayout.setBackgroundColor(Color.parseColor(
            dashboardMicrositeItem?.detailViewBackgroundColor ?: GlobalApplication.detailViewBackgroundColorLayout))
        employeesDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        employeesDetailsRecyclerView.addItemDecoration(divider)
        employeesDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = navigationTitle
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)

        employeesDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                employeesDetailsRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val item = employeesBavariaBlockObjectModel[position]!!
                        // Services and units carry their details url in details.
                        if (item.viewType == TYPE_SERVICES) {
                            val i = Intent(this@EmployeesBavariaDetailsMainActivity, ServicesBavariaDetailsMainActivity::class.java)
                            GlobalApplication.servicesBavariaTintColor = GlobalApplication.employeesBavariaTintColor
                            i.putExtra("SERVICES_SINGLE_ITEM_URL", item.details)
                            i.putExtra(NAVIGATION_TITLE, mainConfig.titleServices as String)
                            startDetails(i)
                        } else if (item.viewType == TYPE_ORGANISATION) {
                            val i = Intent(this@EmployeesBavariaDetailsMainActivity, OrganisationBavariaDetailsMainActivity::class.java)
                            GlobalApplication.organisationBavariaTintColor = GlobalApplication.employeesBavariaTintColor
                            i.putExtra("ORGANISATION_FETCH_URL", item.details as Serializable)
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
                        config.showCustomDialogForServerError(this@EmployeesBavariaDetailsMainActivity)
                        runOnUiThread { hud?.dismiss() }
                        return
                    }
                    val model = GsonBuilder().create().fromJson(body, EmployeesBavariaDetailsDataModel::class.java) ?: return
                    val rows = buildRows(model)
                    val photoUrl = model.singleItem.bild
                    if (photoUrl.isNotEmpty()) {
                        DoAsync {
                            try {
                                ProfileImageDownloader(photoUrl, this@EmployeesBavariaDetailsMainActivity)()
                            } catch (e: IOException) {
                                Timber.logMessage("profileImage", "not loaded: $photoUrl")
                            }
                        }
                    }
                    runOnUiThread {
                        employeesBavariaBlockObjectModel.clear()
                        employeesBavariaBlockObjectModel.addAll(rows)
                        adapter = EmployeesBavariaDetailsListAdapter(employeesDetailsRecyclerView, this@EmployeesBavariaDetailsMainActivity,
                            employeesBavariaBlockObjectModel, dashboardItem, dashboardMicrositeItem)
                        adapter.setClickItem(this@EmployeesBavariaDetailsMainActivity)
                        employeesDetailsRecyclerView.adapter = adapter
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
     * the service and unit sections when they have no entries. Name reads "Nachname, Vorname
     * (Titel)".
     */
    private fun buildRows(model: EmployeesBavariaDetailsDataModel): List<EmployeesBavariaBlockObjectModel> {
        val item = model.singleItem
        val rows = ArrayList<EmployeesBavariaBlockObjectModel>()
        if (item.bild.isNotEmpty()) {
            val metrics = resources.displayMetrics
            val top = EmployeesBavariaBlockObjectModel(item.titel, item.bild, TYPE_TOP_IMAGE)
            top.screenHeight = metrics.heightPixels
            top.screenWidth = metrics.widthPixels
            rows.add(top)
        }
        val name = listOf(item.nachname, item.vorname).filter { it.isNotEmpty() }.joinToString(", ") +
                (if (item.titel.isNotEmpty()) " (${item.titel})" else "")
        rows.add(EmployeesBavariaBlockObjectModel(name, item.funktion, TYPE_TITLE_DETAILS))
        rows.add(EmployeesBavariaBlockObjectModel(item.telefon, item.email, TYPE_MAJOR_BUTTON))
        rows.add(EmployeesBavariaBlockObjectModel(name, "", TYPE_CONTACT_BUTTON))
        val labels = EmployeesBavariaBlockObjectModel(item.telefon, item.email, TYPE_INFORMATION_LABELS)
        labels.roomString = item.zimmer
        labels.buildingString = item.gebaeude
        labels.mobileString = item.mobil
        labels.faxString = item.fax
        rows.add(labels)
        if (item.sprechzeiten.isNotEmpty()) {
            rows.add(EmployeesBavariaBlockObjectModel(mainConfig.titleSpeaking, item.sprechzeiten, TYPE_SPEAKING_WEBVIEW))
        }
        if (item.zustaendigkeit.isNotEmpty()) {
            rows.add(EmployeesBavariaBlockObjectModel(mainConfig.titleResponsibilities, item.zustaendigkeit, TYPE_RESPONSIBILITIES_WEBVIEW))
        }
        val services = item.leistungenEntity.orEmpty()
        if (services.isNotEmpty()) {
            rows.add(EmployeesBavariaBlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE))
            services.forEach { rows.add(EmployeesBavariaBlockObjectModel(it.bezeichnung, it.url, TYPE_SERVICES)) }
        }
        val units = item.organisationseinheitenEntity.orEmpty()
        if (units.isNotEmpty()) {
            rows.add(EmployeesBavariaBlockObjectModel(mainConfig.secTitleOrganisation, "details", TYPE_HEADER_TITLE))
            for (unit in units) {
                val row = EmployeesBavariaBlockObjectModel(unit.bezeichnung, unit.url, TYPE_ORGANISATION)
                // Up to five buildings, each "name\nstreet\npostcode place".
                val addresses = unit.gebaeude.orEmpty().filterNotNull().map { "${it.bezeichnung}\n${it.strasse}\n${it.plz} ${it.ort}" }
                row.organisationModuleAddressOne = addresses.getOrElse(0) { "" }
                row.organisationModuleAddressTwo = addresses.getOrElse(1) { "" }
                row.organisationModuleAddressThree = addresses.getOrElse(2) { "" }
                row.organisationModuleAddressFour = addresses.getOrElse(3) { "" }
                row.organisationModuleAddressFive = addresses.getOrElse(4) { "" }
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
     * The adapter's buttons: phone and mobile open the dialer, e-mail the mail app, and "add to
     * contacts" the contacts app's insert screen filled with name, function, phone, mobile,
     * e-mail and, once downloaded, the photo.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        when (title) {
            "EMPLOYEE_PHONE", "EMPLOYEE_MOBILE" -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$details")))
            "EMPLOYEE_EMAIL" -> emailHelper.emailOpenInDefault(this, details)
            "EMPLOYEE_CONTACT" -> {
                val labels = employeesBavariaBlockObjectModel.first { it!!.viewType == TYPE_INFORMATION_LABELS }!!
                val function = employeesBavariaBlockObjectModel.first { it!!.viewType == TYPE_TITLE_DETAILS }!!.details
                val insert = Intent(ContactsContract.Intents.Insert.ACTION)
                insert.type = ContactsContract.RawContacts.CONTENT_TYPE
                insert.putExtra(ContactsContract.Intents.Insert.NAME, details)
                insert.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, function)
                insert.putExtra(ContactsContract.Intents.Insert.PHONE, labels.titleText)
                insert.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, labels.mobileString)
                insert.putExtra(ContactsContract.Intents.Insert.EMAIL, labels.details)
                byteArray?.let {
                    val photo = ContentValues()
                    photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, it)
                    insert.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(photo))
                }
                startActivity(insert)
            }
        }
    }

    companion object {
        const val EMPLOYEES_BAVARIA_SINGLE_ITEM_URL = "EMPLOYEES_BAVARIA_SINGLE_ITEM_URL"
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }
}
