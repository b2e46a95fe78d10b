/*
 * Shows a single news item in detail: it reads the item and its styling sources from the launching
 * intent, can re-fetch the item over HTTP, and then builds the toolbar, teaser image, category
 * list, texts and an HTML WebView. onCreate fills newsItem, dashboardItem, dashboardSubSingleItem
 * and dashboardMicrositeItem from the extras and sizes the background image from the microsite
 * item or from GlobalApplication. When a fetch runs, the layout stays transparent behind a
 * progress HUD until initView has run and the teaser image has settled. Four NotificationCenter
 * observers are registered in onCreate and removed in onDestroy. Two of them set flags that
 * onOkClicked reads when the user confirms a GeneralDialogFragment.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsSingleItemDetailsView

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.AppStoreDataEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsCategory
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsSinglePushItemDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * Implements the GeneralDialogFragment click listener, so onOkClicked and onCancelClicked act on
 * the flags left by the no-email and no-browser receivers.
 */
class NewsSingleItemDetailsActivity : BaseActivityOrientation(), GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * After onCreate this always holds a value, either the "news_item" extra or an empty
     * placeholder, so initView can read it with !!. jsonNewsDetails may replace it with the
     * fetched item before initView runs.
     */
    private var newsItem: NewsItems? = null
    /**
     * When non-null, this item's background image, sizes, constraint margins, colours and curve
     * flag take the place of the GlobalApplication layout values everywhere in this screen.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Only its navTitle is read, and only on the microsite path of onCreate.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Empty submodule list passed into the DashboardEntity that onCreate builds for a push opened
     * with "module_name".
     */
    private var dashboardSubmodulesModelDummy = listOf<SubmodulesEntity>()
    /**
     * Set by noEmailAppFoundResponseReceiver. onOkClicked compares it to "noEmailApp" and clears
     * it.
     */
    private var noEmailString : String = ""
    /**
     * Set by noBrowserAppFoundResponseReceiver. onOkClicked opens urlIn only while this equals
     * "noBrowserApp", then clears it.
     */
    private var noBrowserString : String = ""
    /**
     * Link captured with the no-browser broadcast. If the "isUrl" extra is missing, the string
     * template stores the text "null".
     */
    private var urlIn : String = ""
    /**
     * Stays empty unless the pushed item carries urlDetails. Empty means no network fetch.
     */
    private var fetchNewsDetailsUrl = ""
    /**
     * Created only on the fetch path. Every dismiss call is null-safe, so paths that never showed
     * the HUD pass through without effect.
     */
    private var hud: KProgressHUD? = null

    private var dashboardItem: DashboardEntity? = null
    /**
     * Overwritten in order by the sub item's navTitle (microsite path) or dashboardItem's navTitle
     * (other path), then by the NAVIGATION_TITLE extra. The last assignment wins.
     */
    private var navigationTitle : String = MainConfig().titleNews


    /**
     * Assigned in onCreate before any use. The lateinit would throw if it were read earlier.
     */
    lateinit var backgroundImageView: ImageView
    lateinit var topImageView: ImageView

    private lateinit var titleTextView : TextView
    private lateinit var dateTextView : TextView
    private lateinit var detailsTextView : TextView
    private var webView: WebView? = null
    private lateinit var dateAndIconLinearLayout : LinearLayout
    private lateinit var curveView : ArcView
    private lateinit var categoryRecyclerView: RecyclerView

    /**
     * Shared by every request from this screen: 10 s to connect, 10 s to write, 30 s to read, with
     * retries on connection failure. The interceptor's header() replaces any existing
     * X-App-Version value, so a request still carries a single value after jsonNewsDetails has
     * also added the header.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val newRequest: Request = chain.request().newBuilder()
                .header("X-App-Version", MainConfig().appFrameVersion)
                .build()
            chain.proceed(newRequest)
        }
        .build()

    /**
     * Resolved on first access, which must come after setContentView. Its first use is either the
     * fetch branch of onCreate or initView.
     */
    val baseCoordinatorLayout: CoordinatorLayout by lazy {
        findViewById<CoordinatorLayout>(R.id.news_details_coordinator_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById below, or the lookups return null and the lateinit
        // assignments fail.
        setContentView(R.layout.news_single_item_details_activity)

        //Register the observers for the web view and the missing app notifications.
        NotificationCenter.addObserver(this, NotificationType.WebViewOnPageFinished, webViewResponseReceiver)
        // Each observer added here has a matching removeObserver in onDestroy. Adding one without
        // removing it keeps the receiver tied to a destroyed activity.
        NotificationCenter.addObserver(this, NotificationType.WebViewOnPageFinishedTitles, webViewImageTitlesResponseReceiver)
        NotificationCenter.addObserver(this, NotificationType.NoEmailAppFound, noEmailAppFoundResponseReceiver)
        NotificationCenter.addObserver(this, NotificationType.NoBrowserAppFound, noBrowserAppFoundResponseReceiver)

        topImageView = findViewById(R.id.news_details_top_imageView)
        backgroundImageView = findViewById(R.id.news_details_background_imageView)

        // Each extra below is optional. A null bundle makes every lookup null, so the screen falls
        // back to the placeholder item and to dashboardItem, and onCreate then needs dashboardItem
        // to have been set.
        val bundle = intent.extras

        val myObjectNewsPush = bundle?.get("news_item")
        if (myObjectNewsPush != null) {
            // The cast throws ClassCastException if the extra holds another type.
            newsItem = myObjectNewsPush as NewsItems
            Timber.logMessage("newsItemPush", "${newsItem!!.autor} ${this.javaClass.name}")
            if (newsItem?.urlDetails == null) {
                Timber.logMessage("newsItemDetails", "Crashes")
                // A missing urlDetails leaves the fetch URL empty, so the later check shows the
                // passed item without a network call.
                fetchNewsDetailsUrl = ""

            } else {
                Timber.logMessage("newsItemDetails", "${newsItem!!.urlDetails} ${this.javaClass.name}")
                //The details are fetched later if the urlDetails isn't empty.
                fetchNewsDetailsUrl = newsItem!!.urlDetails
            }
        } else {
            // Placeholder values drive initView's collapse rules: an empty teaserbild removes the
            // top image, datum 0 hides the date row, and empty title and teaser text shrink their
            // views. The single empty category still gives the adapter one entry.
            newsItem = NewsItems(
                bezeichnung = "",
                teasertext = "",
                content = "",
                datum = 0,
                typ_online_nachrichten = 0,
                kategorien = arrayListOf(NewsCategory("", 0)),
                hauptbild = false,
                url = "",
                autor = "",
                teaser_img_full = false,
                teaserbild = ""
            )
            Timber.logMessage("newsItemPush", "null ${this.javaClass.name}")
        }

        val myObjectDashboard = bundle?.get("DASHBOARD_ITEM")
        if (myObjectDashboard != null) {
            // Styling and the default title source when no microsite item is passed.
            dashboardItem = myObjectDashboard as DashboardEntity
            Timber.logMessage("dashboardItem", "${dashboardItem!!.navTitle} ${this.javaClass.name}")
        } else {
            Timber.logMessage("dashboardItem", "null ${this.javaClass.name}")
        }

        val myObjectSubSingleItem = bundle?.get("DASHBOARD_SUB_SINGLE_ITEM")
        if (myObjectSubSingleItem != null) {
            dashboardSubSingleItem = myObjectSubSingleItem as SubmodulesEntity
            Timber.logMessage("dashSubSingleItem", "${dashboardSubSingleItem!!.navTitle} ${this.javaClass.name}")
        } else {
            Timber.logMessage("dashSubSingleItem", "null ${this.javaClass.name}")
        }

        val myObjectNewsDetails = bundle?.get("module_name")
        // Any non-null value for "module_name" triggers this branch. It replaces any
        // DASHBOARD_ITEM with a news entity that uses the default tint, and it writes that tint to
        // the shared GlobalApplication.newsTintColor, which the toolbar arrow in initView then
        // uses.
        if (myObjectNewsDetails != null) {
            val appStoreDataEntity = AppStoreDataEntity("","","","")
            GlobalApplication.newsTintColor = AppConfig().defaultTintColorHex
            dashboardItem = DashboardEntity(mainConfig.titleNews,"","","news",false,"news.push.notify",1,GlobalApplication.newsTintColor,
                "#ffffff","#ffffff","#ffffff","#ffffff","","",false,
                    appStoreDataEntity, dashboardSubmodulesModelDummy
                )
            Timber.logMessage("PushNotify", "newsDetailsItem: ${GlobalApplication.newsTintColor}")
        } else {
            Timber.logMessage("newsSingleItem", "null ${this.javaClass.name}")
        }

        val myObjectMicroSiteDetails = bundle?.get("DASHBOARD_MICROSITE_ITEM")

        //Initialize the Background Image.

        if (myObjectMicroSiteDetails != null) {
            dashboardMicrositeItem = myObjectMicroSiteDetails as MicrositelayoutEntity
            if (dashboardSubSingleItem != null) {
                // Without a sub item, navigationTitle keeps its default here and only
                // NAVIGATION_TITLE can still change it.
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }
            Timber.logMessage("IAmMicrosite", "${dashboardMicrositeItem!!.title}${this.javaClass.name}")

            val backImageName: String = dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
            // getIdFromRes returns dummy_empty when the name has no drawable, so getDrawable
            // always receives a valid id.
            val identifier = getIdFromRes("drawable", this@NewsSingleItemDetailsActivity, backImageName)
            backgroundImageView.setImageDrawable(resources.getDrawable(identifier))
            backgroundImageView.requestLayout()
            // The cast requires the parent to supply margin layout params. The height and width
            // come straight from the microsite item as pixel values.
            val layoutParamsBackgroundImageView =
                backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsBackgroundImageView.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant
            layoutParamsBackgroundImageView.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant
            backgroundImageView.layoutParams = layoutParamsBackgroundImageView
            backgroundImageView.requestLayout()

            val constraintLayoutBackground =
                findViewById<ConstraintLayout>(R.id.news_details_background_image_constraintLayout)
            // Cloning first copies the layout's current constraints into the set, so applying it
            // back keeps them and adds only the two anchors connected below.
            val set = ConstraintSet()
            set.clone(constraintLayoutBackground)
            //Constraint the ImageView
            set.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint
            )
            // Pins the image's bottom to the parent's bottom, with the microsite item's value as
            // the margin. Together with the end anchor above, this places the image in the
            // bottom-right corner when the layout runs left to right.
            set.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint
            )

            // Writes the constraints into the layout. The requestLayout that follows makes the new
            // margins take effect on the next layout pass.
            set.applyTo(constraintLayoutBackground)
            constraintLayoutBackground.requestLayout();

        } else {
            // The non-microsite path mirrors the branch above, reading every value from the
            // GlobalApplication layout fields instead.
            Timber.logMessage("IAmNULLMicrosite", "${this.javaClass.name}")

            // On this path, dashboardItem must have been set by DASHBOARD_ITEM or "module_name",
            // because the !! throws otherwise.
            navigationTitle = dashboardItem!!.navTitle
            //Dimens of the background ImageView.
            val backImageName: String = GlobalApplication.backgroundImageNameOnlyDetailsLayout
            val identifier = getIdFromRes("drawable",this@NewsSingleItemDetailsActivity, backImageName)
            backgroundImageView.setImageDrawable(resources.getDrawable(identifier))
            backgroundImageView.requestLayout()
            val layoutParamsBackgroundImageView =
                backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsBackgroundImageView.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            layoutParamsBackgroundImageView.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = layoutParamsBackgroundImageView
            backgroundImageView.requestLayout()

            val constraintLayoutBackground = findViewById<ConstraintLayout>(R.id.news_details_background_image_constraintLayout)
            val set = ConstraintSet()
            set.clone(constraintLayoutBackground)
            //Constraint the ImageView
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout)
            // Same end and bottom anchoring as the microsite branch, with margins taken from
            // GlobalApplication.
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout)

            set.applyTo(constraintLayoutBackground)
            constraintLayoutBackground.requestLayout();

        }

        val navigationTitleString = bundle?.get("NAVIGATION_TITLE")
        if (navigationTitleString != null) {
            // Overrides every earlier title choice and resets the shared tint to the default,
            // which also affects the toolbar arrow colour.
            navigationTitle = navigationTitleString as String
            GlobalApplication.newsTintColor = AppConfig().defaultTintColorHex
            Timber.logMessage("PushNavi", "Title: $navigationTitle")
        } else {
            Timber.logMessage("PushNavi", "TitleNull")
        }


        //Fetch the details if there is a valid url, otherwise show the item directly.
        if (fetchNewsDetailsUrl.isNotEmpty() && !fetchNewsDetailsUrl.contains(" ")) {
            // For example, a details URL containing a space skips this branch and shows the passed
            // item at once. On this branch the layout becomes visible only when initView's image
            // callbacks, or its no-teaser path, set the alpha back to 1.
            baseCoordinatorLayout.alpha = 0f
            progressLoadingView()
            // The handler is called from OkHttp's background thread, so initView is posted to the
            // UI thread because it touches views.
            jsonNewsDetails(fetchNewsDetailsUrl, object : DatabaseService.ResultHandler<String> {
                override fun onSuccess(data: String) {
                    Timber.logMessage("onSuccesserw","$data")
                    this@NewsSingleItemDetailsActivity.runOnUiThread {
                        initView()
                    }
                }

                // Only the HUD is dismissed here. initView is not called on this path, so the
                // layout keeps alpha 0.
                override fun onFailure(titleMessage: String, message: String) {
                    Timber.logMessage("onFailure", message)
                    hud?.dismiss()

                }
            })
        } else {
            Timber.logMessage("fetchUrlIndexIsNotGood","${fetchNewsDetailsUrl}")
            // On this path no HUD was created, so the dismiss call does nothing and initView shows
            // the item immediately.
            hud?.dismiss()
            initView()
            Timber.logMessage("TimberOut", "Numberf${newsItem?.bezeichnung}")
        }

    }

    /**
     * Called only when a fetch starts. Because the HUD can be cancelled, the user can close it
     * before the fetch finishes.
     */
    private fun progressLoadingView() {
        //Progress Dialog View
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * OkHttp runs this callback on a background thread. On a parsed body, newsItem is replaced
     * with the fetched singleItem before onSuccess, so initView shows the fetched data. A null
     * body returns without calling the handler; JSON that parses to null keeps the current
     * newsItem and calls onSuccess.
     */
    private fun jsonNewsDetails (fetchUrl: String, handler: DatabaseService.ResultHandler<String>) {
        // Built with the shared client, so the interceptor's timeouts and version header apply to
        // this request too.
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(fetchUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is kept in a local value for the checks
                // below.
                val body = response.body?.string()
                if (body != null) {
                    val gsonBuilder = GsonBuilder().create()
                    gsonBuilder?.let {
                        try {
                            // A body that starts with "<" is treated as an HTML error page rather
                            // than JSON. The server-error dialog is shown and onFailure is
                            // reported.
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@NewsSingleItemDetailsActivity)
                                handler.onFailure("failed","doubleFailed")
                            } else {
                                // The return inside run leaves onResponse itself, so the
                                // assignment below is skipped and the current newsItem is kept.
                                val categoryJson = it.fromJson(body, NewsSinglePushItemDataModel::class.java) ?: run {
                                    handler.onSuccess("alphabetA.url")
                                    return
                                }
                                newsItem = categoryJson.singleItem
                                handler.onSuccess("alphabetA.url")
                            }
                        } catch (e : JSONException) {
                            // This path only prints the trace and never calls the handler, so the
                            // HUD and the transparent layout stay as they are.
                            e.printStackTrace()

                        } catch (e: IllegalStateException) {
                            // Reports failure to the caller and also shows the retry dialog, whose
                            // buttons dismiss the HUD.
                            handler.onFailure("failed","doubleFailed")
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            // A malformed body shows the dialog without calling the handler. The
                            // HUD is then closed only through the dialog's buttons or by
                            // cancelling it.
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            }

            // A network failure, including the timeouts set on client, shows the dialog but never
            // calls the handler, so initView does not run.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()

            }


        })
    }

    private fun showInternetErrorDialog() {
        // The fifth argument is passed straight to CustomAlertDialogFragment and is not
        // interpreted here.
        val dialog =
            CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo,
                2
            )
        // Show Alert DialogFragment
        try {
            // If show throws, for example because the activity's state is already saved, the
            // exception is logged and the listener is still attached below.
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e : Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // Both answers only dismiss the HUD on the UI thread. Neither retries the fetch or runs
        // initView.
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {

            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                this@NewsSingleItemDetailsActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
                this@NewsSingleItemDetailsActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * Observes WebViewOnPageFinished. It only logs the "SuccessfulResponse" extra, and the !!
     * throws if a null intent is delivered.
     */
    private val webViewResponseReceiver = object : BroadcastReceiver() {


        override fun onReceive(p0: Context?, intent: Intent?) {
            // get the status from the Intent
            val statusWebViewResponse = intent!!.getStringExtra("SuccessfulResponse")
            Timber.logMessage("TimberOut", "statusResponse$statusWebViewResponse")

        }
    }

    /**
     * Short-duration toast for the given context.
     */
    fun showToast(context: Context, message: String){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private val webViewImageTitlesResponseReceiver = object : BroadcastReceiver() {


        override fun onReceive(p0: Context?, intent: Intent?) {
            // get the status from the Intent
            val statusWebViewTitlesResponse = intent!!.getStringExtra("SuccessfulImageResponse")

        }
    }

    /**
     * Returns a drawable id for a resource name. getIdentifier gives 0 when nothing matches, and
     * both that case and any RuntimeException map to dummy_empty, so callers can always pass the
     * result to getDrawable. For example, a name with no matching drawable in this package yields
     * dummy_empty.
     */
    @SuppressLint("ResourceType")
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {
            // The lookup uses the given context's package, so only resources of this app's package
            // are found.
            val id = context.resources.getIdentifier(name, defType, context.packageName)

            if (id != 0) {
                Timber.logMessage("found","getIdFromRes")
                return id // resource found
            }
            Timber.logMessage("NotFound","getIdFromRes")
            return R.drawable.dummy_empty // Not found

        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }


    /**
     * Requires newsItem to be non-null and must run on the UI thread. It is reached once per
     * launch, either directly from onCreate or after a successful fetch.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {

        val toolbar: Toolbar = findViewById(R.id.news_details_toolbar)
        // Color.parseColor throws IllegalArgumentException if the configured colour string is not
        // a valid colour.
        if (dashboardMicrositeItem == null) {
            baseCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            baseCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }

        setSupportActionBar(toolbar)
        val ab = supportActionBar;
        if (ab != null) {
            setSupportActionBar(toolbar);
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        this.setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            this.setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            // Shows the title chosen in onCreate, with the title and subtitle drawn in black.
            actionBar.title = navigationTitle
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val upArrow = toolbar.navigationIcon
        // Tints the up arrow with the shared news tint, which onCreate may have just reset to the
        // default.
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.newsTintColor), PorterDuff.Mode.SRC_ATOP)


        //Set Height and dimens
        if (newsItem!!.teaserbild.isEmpty()) {
            // With no teaser image, the curve is collapsed and the HUD is closed here, because no
            // image callback will run to reveal the layout.
            val layoutParamsCurve =  findViewById<ArcView>(R.id.news_details_top_curve).layoutParams
            layoutParamsCurve.height = mainConfig.zeroFloat
            findViewById<ArcView>(R.id.news_details_top_curve).requestLayout()

            hud?.dismiss()
            baseCoordinatorLayout.alpha = 1f
        } else {
            val layoutParamsCurve =  findViewById<ArcView>(R.id.news_details_top_curve).layoutParams
            // The curve is given the configured top image height and a white background resource
            // behind the teaser.
            layoutParamsCurve.height = mainConfig.topImageHeight
            findViewById<ArcView>(R.id.news_details_top_curve).setBackgroundColor(this.getColor(R.color.colorWhite))
            findViewById<ArcView>(R.id.news_details_top_curve).setBackgroundResource(R.drawable.bg_white_news)
            findViewById<ArcView>(R.id.news_details_top_curve).requestLayout();
            Timber.logMessage("teaser_img_full","${newsItem!!.teaser_img_full.toString()}")

            // A full teaser is shown whole with CENTER_INSIDE and no outline clipping. Its
            // negative bottom margin of 7 dp pulls the following content up under the image.
            // Otherwise the image is cropped to fill the view and clipped to its outline.
            if (newsItem!!.teaser_img_full) {
                topImageView.setBackgroundResource(R.drawable.bg_white_news)
                topImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                topImageView.setClipToOutline(false);
                val layoutParams =
                    topImageView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = helper.dpsToPixels(
                    this,
                   - 7
                )
                topImageView.layoutParams = layoutParams
                topImageView.requestLayout()
            } else {
                topImageView.setClipToOutline(true);
                topImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                topImageView.setPadding(0, 0, 0, 0)
                topImageView.requestLayout()
            }

            // Tries Picasso's cache first, because NetworkPolicy.OFFLINE forbids the network. On a
            // cache miss, onError repeats the load online. Every final outcome dismisses the HUD
            // and restores alpha 1, so the screen becomes visible even when both attempts fail.
            if (newsItem!!.teaser_img_full) {
                val picasso = Picasso.get()
                    .load(newsItem!!.teaserbild)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                // RequestCreator methods modify and return the same creator, so fit and
                // centerInside apply to the into call below without reassignment.
                picasso.fit().centerInside()
                picasso.into(
                    topImageView,
                    object : com.squareup.picasso.Callback {
                        override fun onSuccess() {
                            hud?.dismiss()
                            baseCoordinatorLayout.alpha = 1f
                        }

                        // The online retry shows dummy_empty if it also fails.
                        override fun onError(e: Exception) {
                            Timber.logMessage("TimberOut","Picasso Could not fetch image")
                            // Try again online if cache failed
                            val picassoElse = Picasso.get()
                                .load(newsItem!!.teaserbild)
                                .error(R.drawable.dummy_empty)
                            picassoElse.fit().centerInside()
                            picassoElse.into(
                                topImageView, object : com.squareup.picasso.Callback {
                                    override fun onSuccess() {
                                        hud?.dismiss()
                                        baseCoordinatorLayout.alpha = 1f
                                    }

                                    override fun onError(e: Exception) {
                                        hud?.dismiss()
                                        baseCoordinatorLayout.alpha = 1f
                                    }
                                }
                            )
                        }
                    })

            } else {
                // Without fit, the bitmap loads at its natural size and the CENTER_CROP scale type
                // set above positions it in the view.
                val picasso = Picasso.get()
                    .load(newsItem!!.teaserbild)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                picasso.into(
                    topImageView,
                    object : com.squareup.picasso.Callback {
                        override fun onSuccess() {
                            hud?.dismiss()
                            baseCoordinatorLayout.alpha = 1f
                        }

                        // This retry falls back to one_dash rather than dummy_empty when it fails.
                        override fun onError(e: Exception) {
                            Timber.logMessage("TimberOut","Picasso could not fetch image from cache, retrying online...")

                            // Try again online if cache failed
                            val picassoElse = Picasso.get()
                                .load(newsItem!!.teaserbild)
                                .error(R.drawable.one_dash)
                            picassoElse.into(
                                topImageView,
                                object : com.squareup.picasso.Callback {
                                    override fun onSuccess() {
                                        hud?.dismiss()
                                        baseCoordinatorLayout.alpha = 1f
                                    }

                                    override fun onError(e: Exception) {
                                        hud?.dismiss()
                                        baseCoordinatorLayout.alpha = 1f
                                    }
                                }
                            )
                        }
                    })

            }

        }




        //Categories
        categoryRecyclerView = findViewById(R.id.news_details_category_recyclerView)
        // The 25 is in raw pixels, not dp, so the visible gap varies with screen density.
        categoryRecyclerView.setPadding(0, 25, 0, 0)
        // Category items flow left to right, wrap onto new lines when a row is full, start at the
        // left edge, and stretch to the height of their row.
        val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        Timber.logMessage("TimberOut","Picasso newsInnerItem.newsCategorye${newsItem!!.kategorien.size}")

        //Microsite check
        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage("MicrositeItemFD", "LabelTextColor: ${dashboardMicrositeItem!!.categoryLabelTextColor} ${this.javaClass.name}")

            // The three-argument adapter receives the microsite item so that its colours are used.
            // The branch below uses the two-argument form that takes only the dashboard item.
            categoryRecyclerView.adapter = NewsCategoryItemAdapter(
                newsItem!!.kategorien,
                dashboardItem,
                dashboardMicrositeItem
            )
        } else {
            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
            categoryRecyclerView.adapter = NewsCategoryItemAdapter(
                newsItem!!.kategorien,
                dashboardItem
            )
        }
        categoryRecyclerView.layoutManager = layoutManager




        //Text Views
        dateTextView = findViewById(R.id.news_details_date_textView)
        // These lookups run only in initView, so the lateinit text views must not be touched
        // before it has run.
        titleTextView = findViewById(R.id.news_details_title_textView)
        detailsTextView = findViewById(R.id.news_details_details_textView)
        dateAndIconLinearLayout = findViewById(R.id.news_details_calendar_date_linearLayout)
        curveView = findViewById(R.id.news_details_top_curve)

        // Arc position 1 and crop direction 2 as used by ArcView
        if (dashboardMicrositeItem != null) {
            // Applies the arc only when the flag is set: 2 dp of elevation and a 20 dp arc height,
            // converted to pixels through helper.dpsToPixels.
            if (dashboardMicrositeItem!!.curveViewTopFlag) {
                curveView.elevation = helper.dpsToPixels(this, 2).toFloat()
                curveView.arcPosition = 1
                curveView.arcHeight = helper.dpsToPixels(this, 20)
                curveView.cropDirection = 2
            }
        } else {
            // The same arc settings, taken from the global layout flag when no microsite item
            // exists.
            if (GlobalApplication.curveViewTopFlagLayout) {
                curveView.elevation = helper.dpsToPixels(this, 2).toFloat()
                curveView.arcPosition = 1
                curveView.arcHeight = helper.dpsToPixels(this, 20)
                curveView.cropDirection = 2
            }
        }



        // Compared with the exact text "true". Separately, datum 0, as in the placeholder item,
        // hides the date row whatever the resource says.
        val dateIconHidden = getString(R.string.newsCellDateAndIconHidden)
        // Setting the size to zero and the visibility to GONE removes the row from layout, not
        // just its text.
        if (dateIconHidden == "true" || newsItem!!.datum == 0) {
            dateTextView.text = ""
            dateAndIconLinearLayout.layoutParams.height = 0
            dateAndIconLinearLayout.layoutParams.width = 0
            dateAndIconLinearLayout.visibility = View.GONE
            dateAndIconLinearLayout.requestLayout()
        } else {
            // The integer datum is widened to Long and formatted by helper.getDateTime.
            val dateToBeFormatted = helper.getDateTime(newsItem!!.datum.toLong())
            dateTextView.text = dateToBeFormatted
            dateAndIconLinearLayout.visibility = View.VISIBLE
            dateAndIconLinearLayout.requestLayout()
        }
        //add padding to align the text.
        dateTextView.setPadding(0,-5,0,0)
        // The -5 px top padding, kept together with font padding, lifts the date text into line
        // with its icon.
        dateTextView.setIncludeFontPadding(true)
        // An empty title collapses the view's height to mainConfig.zeroFloat and drops its
        // padding, so no blank gap is left.
        if (newsItem!!.bezeichnung.isEmpty()) {
            titleTextView.text = ""
            titleTextView.layoutParams.height = mainConfig.zeroFloat
            titleTextView.setPadding(0,0,0,0)
        } else {
            titleTextView.text = newsItem!!.bezeichnung
            titleTextView.setPadding(0, 25,0,0)
        }

        if (newsItem!!.teasertext.isEmpty()) {
            detailsTextView.text = ""
            detailsTextView.layoutParams.height = mainConfig.zeroFloat
            detailsTextView.setPadding(0,0,0,0)
        } else {
            // toBoolean is true only for "true" in any letter case. For example, "TRUE" hides the
            // teaser while "yes" shows it, which differs from the exact match used for the date
            // flag above.
            val hideIntro = getString(R.string.news_details_top_teaser_text_hide)
            if (hideIntro.toBoolean()) {
                detailsTextView.text = ""
                detailsTextView.layoutParams.height = mainConfig.zeroFloat
                detailsTextView.setPadding(0,0,0,0)
            } else {
                // Restores automatic height in case this view was collapsed earlier.
                detailsTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                detailsTextView.text = newsItem!!.teasertext
                detailsTextView.setPadding(0, 25,0,0)
            }

        }

        //WebView initialize
        webView = findViewById(R.id.news_details_webView)
        // Enables JavaScript, window opening and DOM storage for the article HTML, blocks file and
        // content URL access, and allows pinch zoom without on-screen zoom buttons. Media may
        // start without a user tap.
        webView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            // Replaces the WebView's default user agent with this fixed mobile browser string.
            userAgentString =
                "Mozilla/5.0 (iPhone; CPU iPhone OS 11_0 like Mac OS X) AppleWebKit/604.1.38 (KHTML, like Gecko) Version/11.0 Mobile/15A356 Safari/604.1"
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = false
            allowContentAccess = false
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = false
        }
        Timber.logMessage("webView","settings-apply")
        // The !! relies on the layout containing the WebView. The client receives both the
        // activity and the view.
        webView?.webViewClient = CustomWebViewClient(this, webView!!)
        webView?.webChromeClient = object : WebChromeClient() {
            // Rather than creating a WebView window, this opens the link from the last hit test in
            // a Custom Tab. Returning false tells WebView that no window was created, so resultMsg
            // is never sent.
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val href = view?.hitTestResult?.extra
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this@NewsSingleItemDetailsActivity, Uri.parse(href))
                return false
            }

            // State for a full-screen view that WebView hands over, for example when a video
            // enters full screen. It is kept inside this client so that show and hide can share
            // it.
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null
            private var originalSystemUiVisibility = 0

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // A second show request while a custom view is already active hides the current
                // one instead of stacking another.
                if (customView != null) {
                    onHideCustomView()
                    return
                }
                customView = view
                customViewCallback = callback
                // Saved so that onHideCustomView can restore the exact system UI flags afterwards.
                originalSystemUiVisibility = window.decorView.systemUiVisibility

                // Hides the status and navigation bars. With the sticky flag, a swipe reveals them
                // only for a moment.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

                // Show the custom view on top of the window
                (window.decorView as FrameLayout).addView(
                    customView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                // Hide surrounding views
                findViewById<CoordinatorLayout>(R.id.news_details_coordinator_layout)?.visibility =
                    View.GONE

            }

            // Undoes onShowCustomView in reverse order: remove the overlay, show the content,
            // restore the saved flags, then tell WebView through its callback that the view is
            // gone.
            override fun onHideCustomView() {
                (window.decorView as FrameLayout).removeView(customView)
                customView = null

                findViewById<CoordinatorLayout>(R.id.news_details_coordinator_layout)?.visibility = View.VISIBLE

                window.decorView.systemUiVisibility = originalSystemUiVisibility
                // Must be called so that WebView leaves its full-screen state. The callback is
                // cleared afterwards so it is not called twice.
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }
        }


        webView?.isFocusable = false
        // With a null base URL the page is loaded as about:blank, so relative links and images in
        // content do not resolve against any server.
        webView?.loadDataWithBaseURL(null, newsItem!!.content, "text/html", "UTF-8", null)
        webView?.isFocusable = false
        // Transparent so that the coordinator's background colour set at the start of initView
        // shows behind the article.
        webView?.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Loads an image into the view and then calls onComplete. The URL is first fetched once on a
     * worker thread to read only its dimensions; with valid dimensions, Glide loads the bitmap and
     * the scale type is chosen from those values. Otherwise it falls back to a plain Glide load.
     */
    fun loadImageWithSmartScaling(
        imageView: ImageView,
        imageUrl: String?,
        onComplete: (() -> Unit)? = null
    ) {
        // An empty URL completes at once without touching the view.
        if (imageUrl.isNullOrEmpty()) {
            onComplete?.invoke()
            return
        }

        // First, we'll need to get the image dimensions
        getImageDimensions(imageUrl) { imageWidth, imageHeight ->
            if (imageWidth > 0 && imageHeight > 0) {
                // Reached only when both dimensions are positive. A decode failure reports -1 and
                // an exception reports 0, and both go to the fallback branch.
                Glide.with(imageView.context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Choose scaling based on image and ImageView dimensions
                            val scaleType =
                                determineOptimalScaleType(imageView, imageWidth, imageHeight)
                            imageView.scaleType = scaleType

                            // The matrix is built only for MATRIX, because an imageMatrix has
                            // effect only under that scale type.
                            if (scaleType == ImageView.ScaleType.MATRIX) {
                                applySmartScalingMatrix(imageView, imageWidth, imageHeight)
                            }

                            imageView.setImageBitmap(resource)
                            onComplete?.invoke()
                        }

                        // Glide calls this when the request is cleared. The placeholder it
                        // supplies is shown in place of the released bitmap.
                        override fun onResourceCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Fallback to simple CENTER_CROP
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            // onComplete runs right after this fallback starts, before the
                            // fallback image has finished loading.
                            loadImageWithGlide(imageView, imageUrl)
                            onComplete?.invoke()
                        }
                    })
            } else {
                // Fallback if we can't get dimensions
                loadImageWithGlide(imageView, imageUrl)
                // Here too, onComplete fires as soon as the asynchronous Glide load is started.
                onComplete?.invoke()
            }
        }
    }

    // Function to load with custom Matrix scaling
    private fun loadImageWithCustomMatrix(
        imageView: ImageView,
        imageUrl: String,
        imageWidth: Int,
        imageHeight: Int,
        onComplete: (() -> Unit)? = null
    ) {
        // Applies the matrix without changing the view's scale type, so the caller must have set
        // MATRIX for the scaling to show. On failure it falls back to a Picasso centre-crop load.
        Glide.with(imageView.context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    applySmartScalingMatrix(imageView, imageWidth, imageHeight)
                    imageView.setImageBitmap(resource)
                    onComplete?.invoke()
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadImageWithPicasso(imageView, imageUrl)
                    onComplete?.invoke()
                }
            })
    }

    /**
     * Scales the image to fit into the view while keeping its aspect ratio and centers it.
     */
    private fun applySmartScalingMatrix(imageView: ImageView, imageWidth: Int, imageHeight: Int) {
        // Uses the view's current measured size, so the result depends on the view having been
        // laid out.
        val viewWidth = imageView.width.toFloat()
        val viewHeight = imageView.height.toFloat()

        // Handle edge cases
        if (viewWidth <= 0 || viewHeight <= 0) {
            // Before layout the size is 0, and the view's existing matrix is left unchanged.
            return // View not laid out yet
        }

        // imageWidth and imageHeight must be positive. A zero height would make this ratio
        // infinite.
        val imageAspectRatio = imageWidth.toFloat() / imageHeight.toFloat()
        val viewAspectRatio = viewWidth / viewHeight

        // Calculate scale and translate based on aspect ratio comparison
        val (scale, dx, dy) = if (imageAspectRatio > viewAspectRatio) {
            // Image is wider than view
            // Scale to fit width and center vertically
            val scaleToFitWidth = viewWidth / imageWidth
            // Example: a 1000x500 view (ratio 2) and a 2000x500 image (ratio 4) give scale
            // 1000/2000 = 0.5, a scaled height of 250 and translateY = (500 - 250) / 2 = 125.
            val scaledHeight = imageHeight * scaleToFitWidth
            val translateY = (viewHeight - scaledHeight) / 2f

            Triple(scaleToFitWidth, 0f, translateY)
        } else {
            // Image is taller than view
            // Scale to fit height and center horizontally
            val scaleToFitHeight = viewHeight / imageHeight
            // Example: the same 1000x500 view and a 500x1000 image (ratio 0.5) give scale 500/1000
            // = 0.5, a scaled width of 250 and translateX = (1000 - 250) / 2 = 375.
            val scaledWidth = imageWidth * scaleToFitHeight
            val translateX = (viewWidth - scaledWidth) / 2f

            Triple(scaleToFitHeight, translateX, 0f)
        }

        // The scale is applied first and the translation after it, so dx and dy are measured in
        // view pixels rather than image pixels.
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }

        imageView.imageMatrix = matrix
    }

    /**
     * Get image dimensions before loading the full image
     */
    private fun getImageDimensions(imageUrl: String, callback: (Int, Int) -> Unit) {
        // The network read runs on a new thread because it blocks. Both outcomes are posted back
        // to the main looper, so the callback can touch views.
        Thread {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection()
                connection.doInput = true
                connection.connect()

                val input = connection.getInputStream()
                // With inJustDecodeBounds, BitmapFactory reads only the header into outWidth and
                // outHeight and allocates no pixels. If decoding fails, both values are -1.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(input, null, options)
                input.close()

                // The dimensions are delivered as they are, including the -1 values from a failed
                // decode. Callers treat any value that is not positive as unknown.
                Handler(Looper.getMainLooper()).post {
                    callback(options.outWidth, options.outHeight)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, such as a malformed URL or a network error, reports 0x0.
                Handler(Looper.getMainLooper()).post {
                    callback(0, 0)
                }
            }
        }.start()
    }

    /**
     * Determine the ScaleType based on image and view dimensions; both cases currently use CENTER_CROP
     */
    private fun determineOptimalScaleType(imageView: ImageView, imageWidth: Int, imageHeight: Int): ImageView.ScaleType {
        val viewWidth = imageView.width
        val viewHeight = imageView.height

        // If view dimensions are not available, use the display width and a default height
        val width = if (viewWidth <= 0) getDisplayWidth() else viewWidth
        // Before layout, the full display width and a default height of 390 dp stand in for the
        // view's real size.
        val height = if (viewHeight <= 0) helper.dpsToPixels(this, 390) else viewHeight

        // Example: a 1080x810 image has ratio 1.33. A 1080-pixel-wide view with the 390 dp default
        // height at density 3 (1170 px) has ratio about 0.92, so the first branch is taken.
        val imageAspectRatio = imageWidth.toFloat() / imageHeight
        val viewAspectRatio = width.toFloat() / height

        return if (imageAspectRatio > viewAspectRatio) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Width of the display in pixels
     */
    private fun getDisplayWidth(): Int {
        // Reads the system-wide display metrics, so the value is the full screen width in pixels
        // and does not depend on this window's size.
        return Resources.getSystem().displayMetrics.widthPixels
    }




    /**
     * Scales so the image covers the whole view and centres it, cropping the overflow. For
     * example, a 1000x500 view and a 500x500 image give scale max(2, 1) = 2, dx = 0 and dy = (500
     * - 1000) / 2 = -250, which crops 250 px from the top and the bottom.
     */
    private fun applyCustomMatrix(imageView: ImageView, imageWidth: Int, imageHeight: Int) {
        val viewWidth = imageView.width.toFloat()
        val viewHeight = imageView.height.toFloat()

        // Nothing is applied before layout, because the view size is still 0.
        if (viewWidth <= 0 || viewHeight <= 0) return

        // Scale so the image covers the whole view and center it
        val scale: Float = Math.max(viewWidth / imageWidth, viewHeight / imageHeight)
        val dx: Float = (viewWidth - imageWidth * scale) / 2f
        val dy: Float = (viewHeight - imageHeight * scale) / 2f

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }

        imageView.imageMatrix = matrix
    }

    /**
     * Centre-crop load that uses dummy_empty both while loading and on error.
     */
    private fun loadImageWithGlide(imageView: ImageView, imageUrl: String) {
        Glide.with(imageView.context)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.drawable.dummy_empty)
            .error(R.drawable.dummy_empty)
            .into(imageView)
    }

    // Alternative using Picasso
    private fun loadImageWithPicasso(imageView: ImageView, imageUrl: String) {
        // fit makes Picasso wait until the view has been measured, then resizes the image to
        // exactly those bounds before the centre crop.
        Picasso.get()
            .load(imageUrl)
            .fit()
            .centerCrop()
            .placeholder(R.drawable.dummy_empty)
            .error(R.drawable.dummy_empty)
            .into(imageView)
    }

    /**
     * Observes NoEmailAppFound. It keeps the "noEmailApp" extra only when present, so a missing
     * extra leaves the previous flag, and then shows the email dialog with the tag "dialog".
     */
    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(con: Context, intent: Intent) {
            // get the status from the Intent
            val statusWebViewTitlesResponse = intent.getStringExtra("noEmailApp")
            if (statusWebViewTitlesResponse != null) {
                noEmailString = statusWebViewTitlesResponse
            }

            // create the custom alert dialog fragment
            val dialog =
                GeneralDialogFragment.newInstance(mainConfig.alertEmailServicesTitle,
                    mainConfig.alertEmailServicesMessage,
                    mainConfig.emailServicesActionTitleOne,
                    mainConfig.emailServicesActionTitleTwo
                )

            // Show Alert DialogFragment
            try {
                // A failure to show, for example after the activity's state is saved, is logged.
                // The flag set above stays in place.
                dialog.show(supportFragmentManager, "dialog")
            } catch (e : Exception) {
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
            Timber.logMessage("TimberOut","${"noEmailApp"}$statusWebViewTitlesResponse")
        }
    }

    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        // Observes NoBrowserAppFound and stores the link and flag for onOkClicked.
        override fun onReceive(con: Context, intent: Intent) {
            // get the status from the Intent
            val statusWebViewNoBrowser = intent.getStringExtra("noBrowserApp")
            urlIn = "${intent.getStringExtra("isUrl")}"
            // Clearing the email flag matters because onOkClicked checks it first. Without this, a
            // stale email flag would take precedence over this browser request.
            noEmailString = ""

            if (statusWebViewNoBrowser != null) {
                noBrowserString = statusWebViewNoBrowser
            }

            // create the custom alert dialog fragment
            val dialog =
                GeneralDialogFragment.newInstance(
                    mainConfig.alertBrowserServicesTitle,
                    mainConfig.alertBrowserServicesMessage,
                    mainConfig.browserServicesActionTitleOne,
                    mainConfig.browserServicesActionTitleTwo
                )

            // Show Alert DialogFragment
            try {
                // Uses the same "dialog" tag as the email dialog.
                dialog.show(supportFragmentManager, "dialog")
            } catch (e : Exception) {
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
            Timber.logMessage("TimberOut","${"noBrowserApp" + statusWebViewNoBrowser}")
            Timber.logMessage("TimberOut","urlIn$urlIn")

        }
    }


    /**
     * Reacts to the dialog's OK button. The email flag is checked first and only cleared. The
     * browser branch runs only while the email flag is not "noEmailApp" and the browser flag
     * equals "noBrowserApp" exactly.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut","onOkClicked")
        //Email Intent
        if (noEmailString == "noEmailApp") {
            // Clearing the flag here is the only action for the email case.
            noEmailString = ""
        }

        //Browser Intent
        else if (noBrowserString == "noBrowserApp") {
            //Open the url with a simple view intent

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlIn))
            // NEW_TASK starts the viewer in its own task. EXCLUDE_FROM_RECENTS keeps that task out
            // of the recent apps list.
            intent.flags =(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            // If no app can handle the link, the exception is caught and printed, and the flag is
            // still cleared below.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            // Cleared whether or not an activity started, so the next OK does nothing until
            // another no-browser broadcast arrives.
            noBrowserString = ""
        }
    }

    /**
     * Cancel only logs. Any flag set by a receiver stays set until a later OK clears it.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut","onCancelClicked")
    }

    //Actionbar
    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button, and returning true marks the event
        // as handled.
        onBackPressed()
        return true
    }

    /**
     * Removes the four observers added in onCreate before the activity is torn down, so no
     * broadcast reaches this instance after destruction.
     */
    override fun onDestroy() {
        //Unregister the observers on destroy
        NotificationCenter.removeObserver(this, webViewResponseReceiver)
        NotificationCenter.removeObserver(this, webViewImageTitlesResponseReceiver)
        NotificationCenter.removeObserver(this, noEmailAppFoundResponseReceiver)
        NotificationCenter.removeObserver(this, noBrowserAppFoundResponseReceiver)
        super.onDestroy()
    }

}
