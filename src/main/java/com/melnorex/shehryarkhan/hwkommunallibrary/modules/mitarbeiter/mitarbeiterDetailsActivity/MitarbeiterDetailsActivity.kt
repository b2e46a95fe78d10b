package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterDetailsActivity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DoAsync
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.MitarbeiterItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * All screen state lives in instance properties filled in onCreate and initView, so the lateinit
 * view fields must not be read before initView has bound them.
 */
class MitarbeiterDetailsActivity : BaseActivityOrientation() {
    /**
     * Root of the screen; initView sets its background colour, and it anchors the Snackbar shown
     * when contact permission has been refused permanently.
     */
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    /**
     * Target of the Picasso load of profileImageUrl in imageContent.
     */
    private lateinit var topImageView: ImageView
    /**
     * Bound to the same id as curveView; imageContent sets its height to zero when there is no
     * photo and to screenWidth pixels otherwise.
     */
    private lateinit var curveViewLayout: ArcView
    /**
     * Row that holds the phone and email buttons; its height drops to 0 when both the phone number
     * and the email address are empty.
     */
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    /**
     * The dial button; it is bound to the same id as callBtnLinearLayout, and
     * buttonsWeightInLayout replaces its layout params.
     */
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    /**
     * Spacer between the two buttons: 7 dp wide when both buttons are shown, 0 in every other
     * case.
     */
    private lateinit var buttonsPaddingTextView: TextView
    private lateinit var fullNameTextView: TextView
    private lateinit var positionDetailsTextView: TextView

    /**
     * Bound to the same view as phoneBtnLinearLayout; only phoneBtnLinearLayout receives the click
     * listener and the weights.
     */
    private lateinit var callBtnLinearLayout: LinearLayout
    /**
     * Each tap starts the add-to-contacts flow through getContactsPermission.
     */
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    /**
     * The four info rows below each pair a LinearLayout with its TextView; the matching Content
     * method either gives the row 10 dp top padding or collapses it to zero height.
     */
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var locationTxtTextView: TextView
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var emailTextTextView: TextView
    /**
     * Containers around the two WebViews; they are collapsed to zero height in the same way when
     * their HTML string is empty.
     */
    private lateinit var webViewSpeakingRelativeLayout: RelativeLayout
    private lateinit var webViewRoleRelativeLayout: RelativeLayout


    /**
     * Receives the elevation and arc styling in initView when the curve flag of the active layout
     * source is set.
     */
    private lateinit var curveView: ArcView
    /**
     * Background image whose drawable, size and end and bottom margins come from the microsite
     * item when it is present, otherwise from GlobalApplication.
     */
    lateinit var backgroundImageView: ImageView


    private val mainConfig = MainConfig()
    private val config = AppConfig()
    /**
     * Used here only to convert dp values to pixels for the current screen density.
     */
    private val helper = HelperDate()
    /**
     * Opens the email composer for emailString in openEmailComposer.
     */
    private val emailHelper = EmailComposer()


    /**
     * Required record; valueInitialization reads every field of it with !!.
     */
    private var mitarbeiterItem: MitarbeiterItemsEntity? = null
    /**
     * Optional; it supplies the toolbar title only when no microsite item was passed.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Selects the layout source for the whole screen: when it is non-null, image, colours and
     * curve come from this item, and when it is null they come from GlobalApplication.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Supplies the toolbar title, but only in the microsite branch of onCreate.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Set from the "noEmailApp" extra of the notification; the dialog's yes handler clears it when
     * it equals "noEmailApp".
     */
    private var noEmailString = ""
    /**
     * Set from the "noBrowserApp" extra; only the exact value "noBrowserApp" makes the dialog's
     * yes button open urlIn.
     */
    private var noBrowserString = ""

    /**
     * URL taken from the "isUrl" extra of the NoBrowserAppFound notification and opened if the
     * user confirms the dialog.
     */
    private var urlIn = ""

    /**
     * Pixel size of the default display, filled by screenSize; screenWidth becomes the header
     * height, so the header is as tall as the screen is wide.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0

    /**
     * Copies of the record's fields made by valueInitialization; the Content methods and
     * addContactEntries read only these copies.
     */
    private var profileImageUrl = ""
    private var firstName = ""
    private var lastName = ""
    private var genderValue = ""
    private var detailsPosition = ""
    private var telephoneString = ""
    private var emailString = ""
    private var locationString = ""
    private var faxString = ""

    /**
     * HTML strings that webViewContent and webViewRoleContent load into the two WebViews.
     */
    private var webViewSpeakingContent = ""
    private var webViewRoleContent = ""
    /**
     * Toolbar title: taken from dashboardSubSingleItem when a microsite item exists, otherwise
     * from dashboardItem; it stays empty if the microsite item comes without a sub item.
     */
    private var navigationTitle = ""

    /**
     * Nullable because they are assigned with findViewById only inside initView.
     */
    private var webViewSpeak: WebView? = null
    private var webViewRole: WebView? = null

    /**
     * Written on the background thread by the download path, or on the main thread for the default
     * icons, and recycled as soon as it has been compressed.
     */
    private lateinit var profileImageBitmap: Bitmap
    @Volatile
    private lateinit var byteArray: ByteArray

    ///--Permissions
    private var mContactPermissionsGranted: Boolean = false

    ///--App States
    private var goToSettingsFlagForContact: Boolean = false


    /**
     * PERMISSIONS_REQUEST_WRITE_CONTACT identifies this screen's contact request in
     * onRequestPermissionsResult; the two permission names are always requested together, and both
     * must be held before a contact is added without asking.
     */
    companion object {
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val READ_CONTACTS = Manifest.permission.READ_CONTACTS
        private const val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS
    }

    /**
     * Reads the intent extras and applies the background image settings from one of two sources;
     * initView runs last because it depends on dashboardMicrositeItem and navigationTitle being
     * set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mitarbeiter_details_activity)

        // The extra is required: the cast is to a non-null type, so the screen cannot start
        // without it.
        mitarbeiterItem = intent.extras?.get("MITARBEITER_ITEM") as MitarbeiterItemsEntity

        // The optional extras are cast to nullable types, so a missing one simply stays null.
        val dashboardItemObject: DashboardEntity? =
            intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity?
        if (dashboardItemObject != null) {
            dashboardItem = dashboardItemObject
            Timber.logMessage(
                "dashboardItem",
                "${dashboardItem!!.navTitle} ${this::class.java.name}"
            )
        } else {
            Timber.logMessage(
                "dashboardItem",
                "null ${this::class.java.name}"
            )
        }


        // Only read in the microsite branch below, where it provides the toolbar title.
        val dashboardSubSingleItemObject: SubmodulesEntity? =
            intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        if (dashboardSubSingleItemObject != null) {
            dashboardSubSingleItem = dashboardSubSingleItemObject
            Timber.logMessage(
                "dashboardSubSingleItem",
                "${dashboardSubSingleItem!!.navTitle} ${this::class.java.name}"
            )
        } else {
            Timber.logMessage(
                "dashboardItem",
                "null ${this::class.java.name}"
            )
        }

        // Bound before the branch because both branches change its drawable and its layout params.
        backgroundImageView = findViewById(R.id.mitarbeiter_details_background_imageView)

        val dashboardMicrositeItemObject: MicrositelayoutEntity? =
            intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        if (dashboardMicrositeItemObject != null) {
            // Microsite branch: the image name, its size and its margins all come from the
            // microsite item.
            dashboardMicrositeItem = dashboardMicrositeItemObject
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }
            Timber.logMessage("IAmMicrosite", "${dashboardMicrositeItem!!.title}${this::class.java.name}")
            // getIdFromRes falls back to R.drawable.dummy_empty, so an unknown image name shows
            // that drawable instead of failing.
            val imagePath = getIdFromRes("drawable",  this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails )
            val myDrawable = resources.getDrawable(imagePath)
            backgroundImageView.setImageDrawable(myDrawable)
            backgroundImageView.requestLayout()

            //changing main image width and height
            val anImageView = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            // The item's values are converted with toInt() and used directly as layout-param
            // pixels, without any dp conversion.
            anImageView.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            anImageView.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = anImageView
            backgroundImageView.requestLayout()

            //change here overall settings
            val constraintLayout = findViewById<ConstraintLayout>(R.id.mitarbeiter_details_background_image_constraintLayout)
            // Cloning the current constraints keeps every other constraint of the layout, so only
            // the two connections below are replaced.
            val constraint = ConstraintSet()
            constraint.clone(constraintLayout)
            //image view
            constraint.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                0,
                ConstraintSet.END,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
            )
            // As with the end edge above, target id 0 equals ConstraintSet.PARENT_ID, so this pins
            // the image's bottom to the parent's bottom with the configured margin.
            constraint.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                0,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
            )
            // applyTo writes the edited set back to the layout; without it the connections above
            // would have no effect.
            constraint.applyTo(constraintLayout)
            constraintLayout.requestLayout()

        } else {
            Timber.logMessage("IAmNULLMicrosite", "${this::class.java.name}")
            // In this branch dashboardItem is read with !!, so the caller must pass either
            // "DASHBOARD_MICROSITE_ITEM" or "DASHBOARD_ITEM".
            navigationTitle = dashboardItem!!.navTitle
            //going in detailsLayout
            val imagePath = getIdFromRes("drawable",  this, GlobalApplication.backgroundImageNameOnlyDetailsLayout )
            val myDrawable = resources.getDrawable(imagePath)
            backgroundImageView.setImageDrawable(myDrawable)
            backgroundImageView.requestLayout()

            //changing main image width and height
            val anImageView = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            // Same steps as the microsite branch, but reading app-wide values from
            // GlobalApplication instead of from the item.
            anImageView.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            anImageView.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = anImageView
            backgroundImageView.requestLayout()

            //change here overall settings
            val constraintLayout = findViewById<ConstraintLayout>(R.id.mitarbeiter_details_background_image_constraintLayout)
            val constraint = ConstraintSet()
            constraint.clone(constraintLayout)
            //image view
            constraint.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                0,
                ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            constraint.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                0,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            constraint.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        }

        // Runs after the branch above because it reads dashboardMicrositeItem and navigationTitle.
        initView()
    }

    /**
     * Looks up a resource id by name and type in this app's package; getIdentifier returns 0 when
     * no such resource exists, and both that case and a RuntimeException lead to
     * R.drawable.dummy_empty, so callers always receive a drawable id they can load.
     */
    private fun getIdFromRes(defType:String, context: Context, imgDrawableName : String) : Int{
        try {
            val resId = context.resources.getIdentifier(imgDrawableName, defType, context.packageName)
            if (resId != 0) {
                Timber.logMessage("found", "getIdFromRes")
                return resId
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                // Resource not found!
                return R.drawable.dummy_empty
            }
        }catch(e: RuntimeException){
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
        }
        // Reached only after the catch block has run.
        return R.drawable.dummy_empty
    }


    /**
     * Registers the two notification observers, binds the views, styles the curve and the toolbar,
     * and then fills every section of the screen.
     */
    private fun initView(){
        // Must stay paired with the removeObserver calls in onDestroy, which pass the same
        // receiver objects.
        NotificationCenter.addObserver(
            this,
            NotificationType.NoEmailAppFound,
            noEmailAppFoundResponseReceiver
        )

        NotificationCenter.addObserver(
            this,
            NotificationType.NoBrowserAppFound,
            noBrowserAppFoundResponseReceiver
        )

        val toolbar = findViewById<Toolbar>(R.id.mitarbeiter_details_toolbar)
        mainTopCoordinatorLayout = findViewById(R.id.mitarbeiter_details_coordinator_layout)
        topImageView = findViewById(R.id.mitarbeiter_details_top_imageView)
        phoneEmailBtnsLinearLayout = findViewById(R.id.mitarbeiter_details_buttons_linearLayout)
        phoneBtnLinearLayout = findViewById(R.id.mitarbeiter_details_phone_btn_linearLayout)
        emailBtnLinearLayout = findViewById(R.id.mitarbeiter_details_email_btn_linearLayout)
        curveViewLayout = findViewById(R.id.mitarbeiter_details_top_curve)
        fullNameTextView = findViewById(R.id.mitarbeiter_details_name_textView)
        buttonsPaddingTextView = findViewById(R.id.mitarbeiter_details_btn_padding_textView)
        positionDetailsTextView = findViewById(R.id.mitarbeiter_details_details_textView)


        callBtnLinearLayout = findViewById(R.id.mitarbeiter_details_phone_btn_linearLayout)
        contactBtnRelativeLayout = findViewById(R.id.mitarbeiter_details_contact_btn_relativeLayout)
        locationTxtLinearLayout = findViewById(R.id.mitarbeiter_details_location_linearLayout)
        telephoneTextLinearLayout = findViewById(R.id.mitarbeiter_details_phone_linearLayout)
        faxTextLinearLayout = findViewById(R.id.mitarbeiter_details_fax_linearLayout)
        emailTextLinearLayout = findViewById(R.id.mitarbeiter_details_email_linearLayout)
        webViewSpeakingRelativeLayout = findViewById(R.id.mitarbeiter_details_webView_speak_relativeLayout)
        webViewRoleRelativeLayout = findViewById(R.id.mitarbeiter_details_webView_role_relativeLayout)
        locationTxtTextView = findViewById(R.id.mitarbeiter_details_location_textView)
        telephoneTextTextView = findViewById(R.id.mitarbeiter_details_phone_textView)
        faxTextTextView = findViewById(R.id.mitarbeiter_details_fax_textView)
        emailTextTextView = findViewById(R.id.mitarbeiter_details_email_textView)


        curveView = findViewById(R.id.mitarbeiter_details_top_curve)

        // The curve styling follows the same source choice as onCreate: the microsite item's flag
        // when that item is present, otherwise GlobalApplication's flag.
        if(dashboardMicrositeItem != null){
            if(dashboardMicrositeItem!!.curveViewTopFlag){
                // 2 dp of elevation converted to pixels for the current density; the arc height is
                // 20 dp, converted the same way.
                val px: Float = helper.dpsToPixels(this, 2).toFloat()
                curveView.elevation = px
                curveView.setArcPosition(1)
                curveView.setArcHeight(helper.dpsToPixels(this, 20))
                curveView.setCropDirection(2)
            }
        }else{
            if(GlobalApplication.curveViewTopFlagLayout){
                val px: Float = helper.dpsToPixels(this, 2).toFloat()
                curveView.elevation = px
                curveView.setArcPosition(1)
                curveView.setArcHeight(helper.dpsToPixels(this, 20))
                curveView.setCropDirection(2)
            }
        }

        // The WebViews must be bound before webViewContent runs at the end of this method.
        webViewSpeak = findViewById(R.id.mitarbeiter_details_speak_webView)
        webViewRole = findViewById(R.id.mitarbeiter_details_role_webView)

        // screenSize must run before imageContent, which uses screenWidth, and valueInitialization
        // must run before every Content method, because they read the copied strings.
        screenSize()
        valueInitialization()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // employeeTintColor must hold a valid colour such as "#RRGGBB".
        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))

        // The background colour follows the same source choice as the background image.
        if(dashboardMicrositeItem == null){
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }else {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }


        setSupportActionBar(toolbar)
        val mSupportActionBar = supportActionBar
        if (mSupportActionBar != null) {
            setSupportActionBar(toolbar)
            mSupportActionBar.setDisplayHomeAsUpEnabled(true)
            mSupportActionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // This second set-up block repeats the first and adds black title colours, the navigation
        // title and the title size; its navigation listener replaces the one set above.
        setSupportActionBar(toolbar)
        val mSupportActionBar2 = supportActionBar
        if (mSupportActionBar2 != null) {
            setSupportActionBar(toolbar)
            mSupportActionBar2.setDisplayHomeAsUpEnabled(true)
            mSupportActionBar2.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            mSupportActionBar2.title = navigationTitle
            // The title view is taken as the toolbar's child at index 0 and given a text size of
            // 18 sp.
            val title: TextView = toolbar.getChildAt(0) as TextView
            title.textSize = 18f
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Tints the back arrow with employeeTintColor; SRC_ATOP keeps the icon's shape and
        // replaces its colour.
        if (toolbar.navigationIcon != null) {
            toolbar.navigationIcon!!.setColorFilter(
                Color.parseColor(GlobalApplication.employeeTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }


        // Each call below fills one section from the strings copied by valueInitialization;
        // webViewContent also calls webViewRoleContent, so both HTML blocks are handled by that
        // single call.
        imageContent()
        titleNameContent()
        detailsRoleContent()
        telephoneEmailContent()
        contactAddBtnContent()
        locationContent()
        telephoneTextContent()
        faxTextContent()
        emailTextContent()
        webViewContent()
    }

    /**
     * Stores the default display's width and height in pixels for later layout use.
     */
    private fun screenSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        screenHeight = height
        screenWidth = width

        Timber.logMessage("TimberOut", "screenHeight  $height")
        Timber.logMessage("TimberOut", "screenWidth  $width")
    }


    /**
     * Copies the record's fields into the string properties and then prepares the contact photo.
     */
    private fun valueInitialization(){
        profileImageUrl = mitarbeiterItem!!.bild
        firstName = mitarbeiterItem!!.vorname
        lastName = mitarbeiterItem!!.nachname
        genderValue = mitarbeiterItem!!.anrede
        detailsPosition = mitarbeiterItem!!.position
        telephoneString = mitarbeiterItem!!.telefon
        emailString = mitarbeiterItem!!.email
        locationString = mitarbeiterItem!!.gebaeude
        faxString = mitarbeiterItem!!.fax
        webViewSpeakingContent = mitarbeiterItem!!.sprechzeiten
        webViewRoleContent = mitarbeiterItem!!.zustaendigkeit


        // Runs after the copies above because it branches on profileImageUrl and genderValue.
        bitmapProfileImageForContactAdd()
    }


    /**
     * Without a URL the header collapses to mainConfig.zeroFloat height; otherwise it becomes
     * screenWidth pixels tall, for example 1080 on a 1080 x 2340 display, and Picasso fills
     * topImageView.
     */
    private fun imageContent(){
        Timber.logMessage("profileImageUrl", profileImageUrl)
        if(profileImageUrl.isEmpty()){
            curveViewLayout.layoutParams.height = mainConfig.zeroFloat
            curveViewLayout.requestLayout()
        }else{
            curveViewLayout.layoutParams.height = screenWidth.toInt()
            curveViewLayout.requestLayout()

            // The first attempt skips Picasso's memory cache and the HTTP cache, so the picture is
            // fetched from the network again.
            Picasso.get().load(profileImageUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(topImageView, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        Timber.logMessage("PicssoSuccess", profileImageUrl)
                    }
                    // On failure a second load is made with default cache policies and
                    // R.drawable.one_dash as the error image, so if that attempt also fails,
                    // topImageView shows that drawable.
                    override fun onError(e: Exception) {
                        Picasso.get()
                            .load(profileImageUrl)
                            .error(R.drawable.one_dash)
                            .into(topImageView, object : Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception) {
                                }
                            })
                    }
                })
        }
    }


    /**
     * Fills byteArray with PNG bytes of the contact photo: downloaded on a background thread when
     * profileImageUrl is set, otherwise rendered on the calling thread from the man or woman
     * vector icon chosen by genderValue.
     */
    private fun bitmapProfileImageForContactAdd(){
        if(profileImageUrl.isNotEmpty()){
            // downloads the profile picture in the background so it can be stored with the contact
            DoAsync {
                val url = URL(profileImageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Read timeout of 5 s and connect timeout of 7 s; a timeout throws out of this
                // block before byteArray is set.
                connection.readTimeout = 5000
                connection.connectTimeout = 7000
                connection.requestMethod = "GET" // GET or POST
                connection.doInput = true
                try {
                    connection.connect()
                    val inputStream = connection.inputStream
                    // use closes the stream once decodeStream has read it.
                    profileImageBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // The connection is released even when connect or decoding throws.
                    connection.disconnect()
                }

                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 does not change the output.
                profileImageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                // Volatile write: from this point the main thread can see the bytes, and
                // addContactEntries attaches them.
                byteArray = stream.toByteArray()

                // The bitmap is freed as soon as its bytes are stored, so profileImageBitmap must
                // not be drawn after this line.
                profileImageBitmap.recycle()
            }
        }else{
            // Compared with config.genderManString; any other value, including an empty string,
            // gets the woman icon.
            if (genderValue == config.genderManString) {
                profileImageBitmap = getBitmapFromVectorDrawable(
                    this,
                    R.drawable.ic_man_default
                )!!
            } else {
                profileImageBitmap = getBitmapFromVectorDrawable(
                    this,
                    R.drawable.ic_woman_default
                )!!
            }

            // Same compression as the download path, but done synchronously, so byteArray is ready
            // before initView returns.
            val stream = ByteArrayOutputStream()
            profileImageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
            byteArray = stream.toByteArray()
            profileImageBitmap.recycle()
        }
    }
    /**
     * Renders a drawable at its intrinsic size into a new ARGB_8888 bitmap, and returns null when
     * the drawable cannot be loaded.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        ) ?: return null

        val canvas = Canvas(bitmap)
        // Bounds must be set before draw; here they match the canvas, so the drawable fills the
        // whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }


    /**
     * Shows the name as "lastName, firstName"; only firstName is tested, so an empty last name
     * produces text that starts with ", ".
     */
    private fun titleNameContent(){
        Timber.logMessage("TimberOut", "firstName $firstName")
        if(firstName.isNotEmpty()){
            fullNameTextView.text = "$lastName, $firstName"
        }else{
            fullNameTextView.text = ""
        }
    }


    /**
     * An empty position produces empty text; unlike the info rows, this view is not collapsed.
     */
    private fun detailsRoleContent(){
        Timber.logMessage("TimberOut", "detailsPosition $detailsPosition")
        if(detailsPosition.isNotEmpty()){
            positionDetailsTextView.text = detailsPosition
        }else{
            positionDetailsTextView.text = ""
        }
    }


    /**
     * Wires both buttons and sizes them according to which of phone and email are present.
     */
    private fun telephoneEmailContent(){
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")
        Timber.logMessage("TimberOut", "emailString $emailString")

        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "phoneBtnLinearLayout tapped")
            callPhoneOnNumber()
        }

        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            // The email button does nothing when there is no address.
            if(emailString.isNotEmpty()){
                openEmailComposer()
            }
        }


        // With MATCH_PARENT widths in a horizontal LinearLayout, the row is overfilled by one
        // width W, and weight shares out that negative excess: (2, 0) gives the phone button W −
        // W·2/2 = 0 and email keeps W, while (1, 1) gives each W − W/2 = W/2, less the spacer.
        if(telephoneString.isEmpty() && emailString.isNotEmpty()){
            buttonsWeightInLayout(2, 0) //two,zero
            buttonsPaddingTextView.layoutParams.width = 0
        }else if(telephoneString.isNotEmpty() && emailString.isEmpty()){
            Timber.logMessage("TimberOut", "jnekjnc")
            buttonsWeightInLayout(0, 2) //zero,two
            buttonsPaddingTextView.layoutParams.width = 0
        }else if(telephoneString.isEmpty() && emailString.isEmpty()){
            //both empty
            Timber.logMessage("TimberOut", "both empty")
            // With neither value set, the whole button row is collapsed instead of reweighted.
            phoneEmailBtnsLinearLayout.layoutParams.height = 0
            buttonsPaddingTextView.layoutParams.width = 0
            buttonsPaddingTextView.requestLayout()
        }else if(telephoneString.isNotEmpty() && emailString.isNotEmpty()) {
            buttonsWeightInLayout(1, 1) //one, one
            // The 7 dp gap appears only when both buttons share the row.
            buttonsPaddingTextView.layoutParams.width = helper.dpsToPixels(this, 7)
            buttonsPaddingTextView.requestLayout()
        }
    }


    /**
     * Every tap goes through getContactsPermission, which opens the contact editor directly when
     * both contact permissions are already held.
     */
    private fun contactAddBtnContent(){
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")
        contactBtnRelativeLayout.setOnClickListener {
            getContactsPermission()
        }
    }


    /**
     * Shows the location row with 10 dp top padding, or, when the value is empty, sets its height
     * to mainConfig.zeroFloat and removes its padding; nothing here restores the height once it is
     * collapsed.
     */
    private fun locationContent(){
        Timber.logMessage("TimberOut", "locationString $locationString")
        if(locationString.isNotEmpty()){
            locationTxtTextView.text = locationString
            locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            locationTxtLinearLayout.requestLayout()
        }else{
            locationTxtTextView.text = locationString
            locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
            locationTxtLinearLayout.setPadding(0, 0, 0, 0)
            locationTxtLinearLayout.requestLayout()
        }
    }


    /**
     * Same pattern as locationContent, applied to the phone number row.
     */
    private fun telephoneTextContent(){
        Timber.logMessage("TimberOut", "profileImageUrl $profileImageUrl")
        if(telephoneString.isNotEmpty()){
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            telephoneTextLinearLayout.requestLayout()
        }else{
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
            telephoneTextLinearLayout.requestLayout()
        }
    }


    /**
     * Same pattern as locationContent, applied to the fax row.
     */
    private fun faxTextContent(){
        Timber.logMessage("TimberOut", "faxString $faxString")
        if(faxString.isNotEmpty()){
            faxTextTextView.text = faxString
            faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            faxTextLinearLayout.requestLayout()
        }else{
            faxTextTextView.text = faxString
            faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            faxTextLinearLayout.setPadding(0, 0, 0, 0)
            faxTextLinearLayout.requestLayout()
        }
    }

    /**
     * Same pattern as locationContent, applied to the email row.
     */
    private fun emailTextContent(){
        Timber.logMessage("TimberOut", "profileImageUrl $profileImageUrl")
        if(emailString.isNotEmpty()){
            emailTextTextView.text = emailString
            emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            emailTextLinearLayout.requestLayout()
        }else{
            emailTextTextView.text = emailString
            emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            emailTextLinearLayout.setPadding(0, 0, 0, 0)
            emailTextLinearLayout.requestLayout()
        }
    }

    /**
     * Loads the HTML with JavaScript enabled and a null base URL, so the page's base is
     * about:blank; an empty string collapses the container and leaves the WebView without content.
     */
    private fun webViewContent(){
        Timber.logMessage("TimberOut", "webViewSpeakingContent $webViewSpeakingContent")
        if(webViewSpeakingContent.isNotEmpty()){
            webViewSpeak?.settings?.javaScriptEnabled = true
            webViewSpeak?.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The client needs the WebView itself, which initView has already bound.
            webViewSpeak?.webViewClient = CustomWebViewClient(
                this,
                webViewSpeak!!
            )
            webViewSpeak?.webChromeClient = CustomWebChromeClient(this)
            webViewSpeak?.loadDataWithBaseURL(null, webViewSpeakingContent, "text/html", "UTF-8", null)
            // Transparent so the screen's background colour shows behind the HTML.
            webViewSpeak?.setBackgroundColor(Color.TRANSPARENT)

            webViewSpeakingRelativeLayout.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
            webViewSpeakingRelativeLayout.requestLayout()
        }else{
            webViewSpeakingRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewSpeakingRelativeLayout.setPadding(0, 0, 0, 0)
            webViewSpeakingRelativeLayout.requestLayout()
        }
        // Called in both branches, so the role block is handled whether or not the speaking block
        // had content.
        webViewRoleContent()
    }

    /**
     * Same steps as webViewContent, except that the container gets 10 dp at the top and bottom
     * instead of 15 dp at the top.
     */
    private fun webViewRoleContent(){
        Timber.logMessage("TimberOut", "webViewRoleContent $webViewRoleContent")
        if(webViewRoleContent.isNotEmpty()){
            webViewRole?.settings?.javaScriptEnabled = true
            webViewRole?.settings?.javaScriptCanOpenWindowsAutomatically = true
            webViewRole?.webViewClient = CustomWebViewClient(
                this,
                webViewRole!!
            )
            webViewRole?.webChromeClient = CustomWebChromeClient(this)
            webViewRole?.loadDataWithBaseURL(null, webViewRoleContent, "text/html", "UTF-8", null)
            webViewRole?.setBackgroundColor(Color.TRANSPARENT)

            webViewRoleRelativeLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, helper.dpsToPixels(this, 10))
            webViewRoleRelativeLayout.requestLayout()
        }else{
            webViewRoleRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRoleRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRoleRelativeLayout.requestLayout()
        }
    }


    /**
     * Opens the system contact editor pre-filled rather than writing to the contacts provider:
     * name, job title and postal text go in as Insert extras, and phone, email, street and photo
     * go in as data rows under Insert.DATA, each tagged with its MIMETYPE.
     */
    private fun addContactEntries() {
        val contactData = ArrayList<ContentValues>()

        //phone number
        val phoneRow = ContentValues()
        phoneRow.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )
        // Rows are added even when their value is an empty string.
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.NUMBER, telephoneString)
        contactData.add(phoneRow)

        //email
        val emailRow = ContentValues()

        emailRow.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        )
        emailRow.put(ContactsContract.CommonDataKinds.Email.ADDRESS, emailString)
        contactData.add(emailRow)

        //location
        val locationRow = ContentValues()
        locationRow.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
        )
        locationRow.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, locationString)
        contactData.add(locationRow)

        //image
        val imageRow = ContentValues()
        imageRow.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )
        // The photo row is still added, without PHOTO, while the download is unfinished or after
        // it failed, because reading an uninitialized lateinit property would throw.
        if (::byteArray.isInitialized) {
            imageRow.put(ContactsContract.CommonDataKinds.Photo.PHOTO, byteArray)
        }
        contactData.add(imageRow)

        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "$lastName, $firstName")
        // COMPANY is set to an empty string.
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, "")
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, detailsPosition)
        // The location is passed twice: once as the POSTAL extra and once as the STREET of the
        // postal data row.
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, locationString)
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData)
        // NEW_TASK together with EXCLUDE_FROM_RECENTS starts the editor in its own task, which is
        // left out of the recents list.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        startActivity(intent)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no phone
     * permission is requested.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun callPhoneOnNumber(){
        // a number that contains letters is dialled only up to its first letters
        val regex = Regex(pattern = ".*[a-zA-Z]+.*")
        // matches requires the whole string to fit, which the leading and trailing .* allow, so
        // this is true when at least one ASCII letter appears anywhere; letters such as umlauts do
        // not count.
        val atLeastOneAlpha = regex.matches(input = telephoneString)
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")
        if(atLeastOneAlpha){
            // Letters and colons, plus any spaces after them, act as separators, and the first
            // non-blank piece is dialled. For example, "0123 456 Durchwahl: 78" splits into
            // ["0123 456 ", "78"], and "0123 456 " is dialled.
            val temp =  telephoneString.split("[a-zA-Z:]+\\s*".toRegex())
            // firstOrNull skips blank pieces: "Tel: 0123" splits into ["", "0123"] and "0123" is
            // dialled; if every piece is blank, the URI is just "tel:".
            val str: String = temp.firstOrNull { it.isNotBlank() } ?: ""
            // This loop variable shadows str only inside the loop. The dial URI below still uses
            // the piece picked above.
            for(str in temp){
                Timber.logMessage("str", "str  $str")
            }
            //it can have number and alphbets so handel it
            var intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$str"))
            startActivity(intent)
        }else{
            //only number is present
            var intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telephoneString"))
            // Without letters the raw string is used as it is, so "0123 456-78" keeps its spaces
            // and dash in the URI.
            startActivity(intent)
        }
    }

    /**
     * Hands the address to EmailComposer; the button's listener has already checked that it is not
     * empty.
     */
    private fun openEmailComposer(){
        Timber.logMessage("TimberOut", "emailstgg $emailString")
        emailHelper.emailOpenInDefault(
            this,
            emailString
        )
    }

    /**
     * Replaces both buttons' layout params with new ones that are 50 dp tall and MATCH_PARENT
     * wide; the constructor's weight of 2 is overwritten by the argument, and margins set in the
     * layout file do not carry over to the fresh params.
     */
    private fun buttonsWeightInLayout(buttonFirst: Int, buttonSecond: Int){
        val buttonsFirstLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            helper.dpsToPixels(this, 50),
            2f
        )
        buttonsFirstLayoutParams.weight = buttonFirst.toFloat()
        phoneBtnLinearLayout.layoutParams = buttonsFirstLayoutParams

        val buttonsSecondLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            helper.dpsToPixels(this, 50),
            2f
        )
        buttonsSecondLayoutParams.weight = buttonSecond.toFloat()
        emailBtnLinearLayout.layoutParams = buttonsSecondLayoutParams
    }


//////////////////////////----notifications starts----//////////////////////////////
//////////////////////////----Dialogs with button Action----//////////////////////////////
    private val noEmailAppFoundResponseReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Runs when NotificationCenter delivers NoEmailAppFound; it stores the extra and shows
            // the dialog even when the extra is missing.
            override fun onReceive(context: Context, intent: Intent) {
                val result = intent.getStringExtra("noEmailApp")
                if (result != null) {
                    noEmailString = result
                }
                showNoEmailAppErrorDialog()
                Timber.logMessage("TimberOut", "noEmailApp$result")
            }
        }


    private val noBrowserAppFoundResponseReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val result = intent.getStringExtra("noBrowserApp")
                // A missing "isUrl" extra becomes the text "null" through toString().
                urlIn = intent.getStringExtra("isUrl").toString()
                if (result != null) {
                    noBrowserString = result
                }
                showNoBrowserAppErrorDialog()
                Timber.logMessage("TimberOut", "noBrowserApp$result")
                Timber.logMessage("TimberOut", "urlIn$urlIn")
            }
        }


    /**
     * This dialog only informs the user: its yes button clears noEmailString, and its no button
     * just logs.
     */
    private fun showNoEmailAppErrorDialog() {
        val newFragment =
            CustomAlertDialogFragment.newInstance(
                mainConfig.alertEmailServicesTitle,
                mainConfig.alertEmailServicesMessage,
                mainConfig.emailServicesActionTitleOne,
                mainConfig.emailServicesActionTitleTwo,
                1,
            )
        // show can throw, for example after the activity's state has been saved; the error is
        // logged and the listener below is still attached.
        try {
            newFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        newFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if (noEmailString == "noEmailApp") {
                    noEmailString = ""
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Unlike the email dialog, the yes button here retries opening urlIn in a new task, and a
     * second failure is only logged.
     */
    private fun showNoBrowserAppErrorDialog() {
        val newFragment =
            CustomAlertDialogFragment.newInstance(
                mainConfig.alertBrowserServicesTitle,
                mainConfig.alertBrowserServicesMessage,
                mainConfig.browserServicesActionTitleOne,
                mainConfig.browserServicesActionTitleTwo,
                2,
            )
        try {
            newFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        newFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                // Only the exact value "noBrowserApp" triggers the retry; the field is cleared
                // afterwards, so another retry needs a fresh notification.
                if (noBrowserString == "noBrowserApp") {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlIn))
                    browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    noBrowserString = ""
                }
            }
            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

//////////////////////////----Dialogs with button Action----//////////////////////////////
//////////////////////////----notifications ends----//////////////////////////////



//////////////////////////------Permissions starts------//////////////////////////////
    private fun getContactsPermission() {
        // Both permissions are checked and requested together, and both must be granted to skip
        // the dialog.
        val permissions: Array<String> = arrayOf(READ_CONTACTS, WRITE_CONTACTS)
        if (ContextCompat.checkSelfPermission(
                this.applicationContext,
                READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this.applicationContext, WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
        ) {
            // Already granted, so the contact editor opens at once.
            addContactEntries()
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 4")
            // Explains the request in an app dialog first; the system prompt is requested only
            // when the user taps yes.
            val newFragment = CustomAlertDialogFragment.newInstance(
                mainConfig.alertContactServicesTitle,
                mainConfig.alertContactServicesMessage,
                mainConfig.contactServicesActionTitleOne,
                mainConfig.contactServicesActionTitleTwo,
                2,
            )
            try {
                newFragment.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
            newFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")
                    // The answer arrives in onRequestPermissionsResult under
                    // PERMISSIONS_REQUEST_WRITE_CONTACT.
                    ActivityCompat.requestPermissions(
                        this@MitarbeiterDetailsActivity,
                        permissions,
                        PERMISSIONS_REQUEST_WRITE_CONTACT
                    )
                }
                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")
                }
            })

        }
    }

    /**
     * Only grantResults[0], which belongs to READ_CONTACTS as the first requested name, decides
     * whether the contact is added; on refusal each permission is checked for a permanent refusal,
     * and if one is found a Snackbar offers the app's settings page.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")

        var permissionDenied = false

        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_CONTACT -> {
                Timber.logMessage("TimberOut", "PERMISSIONS_REQUEST_WRITE_CONTACT")
                // Reset before every evaluation so that a true value from an earlier grant does
                // not remain.
                mContactPermissionsGranted = false
                // An empty result array, as when the request is cancelled, leaves everything else
                // unchanged.
                if (grantResults.isNotEmpty()) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mContactPermissionsGranted = true
                        //permission granted
                        addContactEntries()
                    } else {
                        Timber.logMessage(
                            "TimberOut",
                            "onRequestPermissionsResult: permission not granted"
                        )
                        mContactPermissionsGranted = false


                        // shouldShowRequestPermissionRationale returns false both for a permission
                        // that was never asked for and for one refused permanently; combined with
                        // the self-check, a false rationale plus a missing grant is treated as
                        // "never ask again".
                        for (i in permissions.indices) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    permissions[i]
                                )
                            ) {
                                Timber.logMessage("TimberOut", "denied  " + permissions[i])
                                //denied
                            } else {
                                if (ActivityCompat.checkSelfPermission(
                                        this,
                                        permissions[i]
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    Timber.logMessage("TimberOut", "allowed  " + permissions[i])
                                    //allowed
                                } else {
                                    Timber.logMessage(
                                        "TimberOut",
                                        "set to never ask again  " + permissions[i]
                                    )
                                    permissionDenied = true
                                    //set to never ask again
                                }
                            }
                        }

                        if (permissionDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            // The Snackbar action opens this app's details page in Settings, and
                            // onResume adds the contact if the user grants the permissions there.
                            val snackbar: Snackbar = Snackbar.make(
                                mainTopCoordinatorLayout,
                                mainConfig.snackbarContactMessage,
                                Snackbar.LENGTH_LONG
                            )
                                .setAction(mainConfig.snackbarContactBtnTitle) {
                                    // Set before leaving so that onResume knows the return came
                                    // from Settings.
                                    goToSettingsFlagForContact = true
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.action =
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS

                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                    // The "package:" URI selects this app's own page in Settings.
                                    intent.data =
                                        Uri.parse("package:$packageName")
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    startActivity(intent)
                                }

                            //increase snackBar maxLines
                            val sbView: View = snackbar.view
                            // The message view is found through the Material library's
                            // snackbar_text id so that long text can wrap to
                            // mainConfig.maxLinesSnackBar lines.
                            val textView =
                                sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            textView.maxLines = mainConfig.maxLinesSnackBar

                            snackbar.setCallback(object : Snackbar.Callback() {})
                            snackbar.show()
                        }
                    }
                }
            }
        }
    }


//////////////////////////------Permission Ends------//////////////////////////////

//////////////////////////------Lifecycle Starts------//////////////////////////////

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "mit onResume")
        // Acts only after the Settings detour: the flag is cleared first so later resumes do
        // nothing, then the contact editor opens if both permissions are now held.
        if(goToSettingsFlagForContact){
            goToSettingsFlagForContact = false
            if (ContextCompat.checkSelfPermission(
                    this.applicationContext,
                    READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.applicationContext, WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
            ) {
                addContactEntries()
            }else{
                Timber.logMessage("TimberOut", "nop permission")
            }
        }
    }

    /**
     * Removes the receivers registered in initView, passing the same objects, so
     * NotificationCenter stops delivering to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "mit onDestroy")
        NotificationCenter.removeObserver(
            this,
            noEmailAppFoundResponseReceiver
        )
        NotificationCenter.removeObserver(
            this,
            noBrowserAppFoundResponseReceiver
        )
    }
//////////////////////////------Lifecycle Ends------//////////////////////////////


}
