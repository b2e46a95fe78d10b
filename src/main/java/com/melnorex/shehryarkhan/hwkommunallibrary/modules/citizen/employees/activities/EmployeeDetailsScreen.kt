package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities

import android.content.Intent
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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeBlockObjectModel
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
 * Details of one employee, fetched from the url in the intent's [urlExtra]: photo, name, call and
 * e-mail buttons, "add to contacts", the labels, office hours, responsibilities, and the services
 * and units the employee works for, which open their own details screens. The default and the
 * Bavarian screens (EmployeeDetailsMainActivity, EmployeesBavariaDetailsMainActivity) give their
 * layout, tint, answer [D], rows, adapter and the screens the rows open.
 */
abstract class EmployeeDetailsScreen<D : Any> : BaseActivityOrientation(), IClickItemListen {

    protected abstract val screenLayout: Int
    protected abstract val urlExtra: String
    protected abstract val swipeContainerId: Int
    protected abstract val toolbarId: Int
    protected abstract val listId: Int
    protected abstract val noItemsId: Int
    protected abstract val coordinatorLayoutId: Int
    /** The screen's tint (the back arrow), where the variant keeps it. */
    protected abstract val tintColor: String
    /** What the details url answers. */
    protected abstract val answerClass: Class<D>

    protected val mainConfig = MainConfig()
    private val config = AppConfig()
    private val emailHelper = EmailComposer()
    private var hud: KProgressHUD? = null
    protected var dashboardItem: DashboardEntity? = null
    protected var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var navigationTitle = ""
    private var fetchUrlIndex = ""
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    protected lateinit var detailsRecyclerView: RecyclerView
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * The rows shown; onItemClick indexes it by position.
     */
    protected val blockObjectModel: MutableList<EmployeeBlockObjectModel?> = ArrayList()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-App-Version", mainConfig.appFrameVersion).build())
        }
        .build()

    /**
     * The row types of the details list adapters.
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
        setContentView(screenLayout)

        intent.extras?.get(urlExtra)?.let { fetchUrlIndex = it as String }
        intent.extras?.get("DASHBOARD_ITEM")?.let { dashboardItem = it as DashboardEntity }
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let { dashboardSubSingleItem = it as SubmodulesEntity }
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let { dashboardMicrositeItem = it as MicrositelayoutEntity }
        // Without NAVIGATION_TITLE the title comes from DASHBOARD_ITEM, which must then be there.
        navigationTitle = intent.extras?.get(NAVIGATION_TITLE) as String? ?: dashboardItem!!.navTitle

        background()
        progressLoadingView()
        swipeToRefreshLayout = findViewById(swipeContainerId)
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

    /** The screen's background image and the list's background, where the variant sets them. */
    protected open fun background() {}

    private fun initView() {
        val toolbar: Toolbar = findViewById(toolbarId)
        detailsRecyclerView = findViewById(listId)
        noItemsFetchedTextView = findViewById(noItemsId)
        val mainCoordinatorLayout: CoordinatorLayout = findViewById(coordinatorLayoutId)
        mainCoordinatorLayout.setBackgroundColor(Color.parseColor(
            dashboardMicrositeItem?.detailViewBackgroundColor ?: GlobalApplication.detailViewBackgroundColorLayout))
        detailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        detailsRecyclerView.addItemDecoration(divider)
        detailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = navigationTitle
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_ATOP)

        detailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                detailsRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val item = blockObjectModel[position]!!
                        // Services and units carry their details url in details.
                        if (item.viewType == TYPE_SERVICES) {
                            val i = serviceDetails()
                            i.putExtra("SERVICES_SINGLE_ITEM_URL", item.details)
                            i.putExtra(NAVIGATION_TITLE, mainConfig.titleServices as String)
                            startDetails(i)
                        } else if (item.viewType == TYPE_ORGANISATION) {
                            val i = unitDetails(item.details)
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

    /** The service details screen a service row opens, its tint set. */
    protected abstract fun serviceDetails(): Intent

    /** The unit details screen a unit row opens, for the unit's details [url], its tint set. */
    protected abstract fun unitDetails(url: String): Intent

    /**
     * Starts a details screen with the dashboard, sub-module and microsite extras this screen got.
     */
    private fun startDetails(i: Intent) {
        if (dashboardSubSingleItem != null) {
            i.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
        }
        i.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable?)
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
                        config.showCustomDialogForServerError(this@EmployeeDetailsScreen)
                        runOnUiThread { hud?.dismiss() }
                        return
                    }
                    val rows = rows(GsonBuilder().create().fromJson(body, answerClass) ?: run {
                        showInternetErrorDialog()
                        return
                    })
                    runOnUiThread {
                        blockObjectModel.clear()
                        blockObjectModel.addAll(rows)
                        detailsRecyclerView.adapter = listAdapter()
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
     * The rows in screen order, from the answer (on the request's thread).
     */
    protected abstract fun rows(answer: D): List<EmployeeBlockObjectModel>

    /**
     * The rows in screen order: the photo [photo] (left out when empty), [name], the call and
     * e-mail buttons and [labels] (both with the phone in titleText and the e-mail in details),
     * "add to contacts" for [contactName], office hours and responsibilities (left out when empty),
     * then the services (name and details url) and the [units] under their headers (left out when
     * there are none).
     */
    protected fun employeeRows(photoTitle: String, photo: String, name: EmployeeBlockObjectModel, contactName: String,
                               labels: EmployeeBlockObjectModel, officeHours: String, responsibilities: String,
                               services: List<Pair<String, String>>, units: List<EmployeeBlockObjectModel>): List<EmployeeBlockObjectModel> {
        val rows = ArrayList<EmployeeBlockObjectModel>()
        if (photo.isNotEmpty()) {
            val metrics = resources.displayMetrics
            val top = EmployeeBlockObjectModel(photoTitle, photo, TYPE_TOP_IMAGE)
            top.screenHeight = metrics.heightPixels
            top.screenWidth = metrics.widthPixels
            rows.add(top)
        }
        rows.add(name)
        rows.add(EmployeeBlockObjectModel(labels.titleText, labels.details, TYPE_MAJOR_BUTTON))
        rows.add(EmployeeBlockObjectModel(contactName, "", TYPE_CONTACT_BUTTON))
        rows.add(labels)
        if (officeHours.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.titleSpeaking, officeHours, TYPE_SPEAKING_WEBVIEW))
        }
        if (responsibilities.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.titleResponsibilities, responsibilities, TYPE_RESPONSIBILITIES_WEBVIEW))
        }
        if (services.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE))
            services.forEach { rows.add(EmployeeBlockObjectModel(it.first, it.second, TYPE_SERVICES)) }
        }
        if (units.isNotEmpty()) {
            rows.add(EmployeeBlockObjectModel(mainConfig.secTitleOrganisation, "details", TYPE_HEADER_TITLE))
            rows.addAll(units)
        }
        return rows
    }

    /** The adapter of [blockObjectModel], its buttons reporting to this screen. */
    protected abstract fun listAdapter(): RecyclerView.Adapter<*>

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
     * The adapter's buttons: phone (and mobile) open the dialer, e-mail the mail app, and "add to
     * contacts" the contacts app's insert screen filled with name, phone and e-mail and what
     * [contactExtras] adds.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        when (title) {
            "EMPLOYEE_PHONE", "EMPLOYEE_MOBILE" -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$details")))
            "EMPLOYEE_EMAIL" -> emailHelper.emailOpenInDefault(this, details)
            "EMPLOYEE_CONTACT" -> {
                val labels = blockObjectModel.first { it!!.viewType == TYPE_INFORMATION_LABELS }!!
                val insert = Intent(ContactsContract.Intents.Insert.ACTION)
                insert.type = ContactsContract.RawContacts.CONTENT_TYPE
                insert.putExtra(ContactsContract.Intents.Insert.NAME, details)
                insert.putExtra(ContactsContract.Intents.Insert.PHONE, labels.titleText)
                insert.putExtra(ContactsContract.Intents.Insert.EMAIL, labels.details)
                contactExtras(insert, labels)
                startActivity(insert)
            }
        }
    }

    /** More of the employee for the contact entry; [labels] is the labels row. */
    protected open fun contactExtras(insert: Intent, labels: EmployeeBlockObjectModel) {}

    companion object {
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }
}
