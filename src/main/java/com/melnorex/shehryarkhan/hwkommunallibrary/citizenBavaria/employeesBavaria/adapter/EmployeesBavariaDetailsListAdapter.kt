/*
 * Builds the scrolling detail page for one employee entry from a flat list of block models, each
 * row drawn by one of ten row layouts. getItemViewType turns a model's viewType number into a row
 * constant, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder from the model at the same position. Phone, mobile, contact and some email taps are
 * passed to the IClickItemListen set through setClickItem; taps on the email label text go to
 * EmailComposer instead. Colours come from GlobalApplication.employeesBavariaTintColor, applied in
 * most cases only when dashboardItem is non-null. The curve decoration on the top image depends on
 * dashboardMicrositeItem or a global flag.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.adapter

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.IClickItemListen
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * The recyclerView argument is neither stored nor read by the shown code. The model list may hold
 * nulls by type, but getItemViewType and every bind branch dereference entries with !!, so each
 * entry must be non-null or a NullPointerException is thrown. The two dashboard entities are
 * optional: when they are null, tinting and micrositeItem checks are skipped and only a log line
 * is written.
 */
class EmployeesBavariaDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val employeesBavariaBlockObjectModel: List<EmployeesBavariaBlockObjectModel?>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type constants compared against each model's viewType. TYPE_TOP_IMAGE is also the
     * fallback for any unknown viewType, both in getItemViewType and in the else branch of
     * onCreateViewHolder. The values 0 to 9 must stay distinct, or two row kinds would share one
     * holder class.
     */
    var TYPE_TOP_IMAGE = 0
        private set
    /**
     * Must be set through setClickItem before the user taps a phone, mobile, email button or
     * contact row, because those listeners call it with !! and would throw if it is still null.
     */
    internal var clickListen: IClickItemListen? = null
    val TYPE_TITLE_DETAILS = 1
    val TYPE_MAJOR_BUTTON = 2
    val TYPE_CONTACT_BUTTON = 3
    val TYPE_INFORMATION_LABELS = 4
    val TYPE_SPEAKING_WEBVIEW = 5
    val TYPE_RESPONSIBILITIES_WEBVIEW = 6
    val TYPE_HEADER_TITLE = 7
    val TYPE_SERVICES = 8
    val TYPE_ORGANISATION = 9

    /**
     * Supplies the zeroFloat height used to flatten empty rows and the online-process label text
     * for service rows.
     */
    private var mainConfig = MainConfig()
    private val config = AppConfig()
    /**
     * Converts dp to pixels for every margin, padding and button height set in this adapter. Every
     * call passes the activity as the context.
     */
    private val helper = HelperDate()
    /**
     * Opens the device mail app for taps on the email label text in the information row, without
     * going through clickListen.
     */
    private val emailHelper= EmailComposer()
    /**
     * Shared by every top-image holder: each new holder overwrites it in its init block. Nothing
     * outside that init reads it.
     */
    private var curveFlag = true

    /**
     * Stores the listener that receives tap events as onItemClickDash(position, tag, value). The
     * tags used are "EMPLOYEE_PHONE", "EMPLOYEE_EMAIL", "EMPLOYEE_MOBILE" and "EMPLOYEE_CONTACT".
     */
    fun setClickItem(iClickListen: IClickItemListen){
        this.clickListen = iClickListen
    }

    /**
     * Side margin in dp for the header, service and organisation rows. At bind time it is
     * converted to pixels through helper.dpsToPixels.
     */
    private val leftRightPadFetch = 23

    /**
     * Picks a layout and holder class from the viewType that getItemViewType returned. The holder
     * class chosen here decides which branch of onBindViewHolder runs, because onBindViewHolder
     * dispatches on the holder's class and not on the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TOP_IMAGE) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_top_image_item, parent, false)
            return EmployeeTopImageItemViewHolder(view)
        } else if (viewType == TYPE_TITLE_DETAILS) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_title_details_item, parent, false)
            return EmployeeNameItemViewHolder(view)
        } else if (viewType == TYPE_MAJOR_BUTTON) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_details_button_items, parent, false)
            return EmployeeButtonsItemViewHolder(view)
        } else if (viewType == TYPE_CONTACT_BUTTON) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_contact_add_item, parent, false)
            return EmployeeContactAddItemViewHolder(view)
        } else if (viewType == TYPE_INFORMATION_LABELS) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employees_bavaria_info_label_items, parent, false)
            return EmployeeInfoLabelItemViewHolder(view)
        } else if (viewType == TYPE_SPEAKING_WEBVIEW) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_speaking_items, parent, false)
            return EmployeeSpeakingItemViewHolder(view)
        } else if (viewType == TYPE_RESPONSIBILITIES_WEBVIEW) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_role_items, parent, false)
            return EmployeeRoleItemViewHolder(view)
        } else if (viewType == TYPE_HEADER_TITLE) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_title_header_item, parent, false)
            return ServiceDetailsTitleViewHolder(view)
        } else if(viewType == TYPE_SERVICES){
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_details_service_item, parent, false)
            return ServicesInternalItemViewHolder(view)
        } else if (viewType == TYPE_ORGANISATION) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_employees_bavaria_item, parent, false)
            return OrganisationItemViewHolder(view)
        } else {
            // Unknown view types fall back to the top-image layout. getItemViewType already maps
            // unknown model values to TYPE_TOP_IMAGE, so this branch only guards direct calls with
            // other numbers.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_top_image_item, parent, false)
            return EmployeeTopImageItemViewHolder(view)
        }
    }

    /**
     * One row per list entry, null entries included. Those entries still fail later on the !!
     * dereferences.
     */
    override fun getItemCount(): Int {
        return employeesBavariaBlockObjectModel.size
    }

    /**
     * Dispatches on the holder's class. Each branch reads the model at position and writes every
     * view it touches, because holders are recycled and can still carry values from an earlier
     * row. The model fields are reused per row kind: titleText and details hold the name parts,
     * the phone number and email, or the section title and its HTML body, depending on the branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Logs each bind with its position.
        Timber.logMessage("onBindViewHolder", " " + position)
        // Top image row: model.details carries the image URL.
        if (holder is EmployeeTopImageItemViewHolder) {

            val model = employeesBavariaBlockObjectModel[position]

            val topImageHolder = holder as EmployeeTopImageItemViewHolder

            val topImageView = topImageHolder.topImageView
            // An empty URL skips the image load and flattens the row instead.
            val profileImageUrl = model!!.details

            Timber.logMessage("profileImageUrl", " $profileImageUrl")
            Timber.logMessage("getOrientationNoe", " " + activity.resources.configuration.orientation)

            // With a URL, both the curve view and the wrapping RelativeLayout get a fixed height
            // taken from the model, then the image is loaded into the ImageView.
            if (profileImageUrl.isNotEmpty()) {
                // Landscape uses model.screenHeight as the row height and portrait uses
                // model.screenWidth. In portrait with screenWidth 1080 and screenHeight 1920, both
                // layouts become 1080 px tall.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Timber.logMessage("getOrientationNoe", " TabletLandscape")
                    Timber.logMessage("getscreenHeight", model.screenHeight.toString())
                    Timber.logMessage("getscreenWidth", model.screenWidth.toString())

                    // Both containers get the same height and requestLayout, so the curve overlay
                    // and the image area stay aligned.
                    topImageHolder.curveViewLayout.layoutParams.height = model.screenHeight
                    topImageHolder.curveViewLayout.requestLayout()
                    topImageHolder.topRelativeLayout.layoutParams.height = model.screenHeight
                    topImageHolder.topRelativeLayout.requestLayout()

                } else {
                    Timber.logMessage("getOrientationNoe", " TabletPortrait")
                    Timber.logMessage("getscreenHeightP", model.screenHeight.toString())
                    Timber.logMessage("getscreenWidthP", model.screenWidth.toString())

                    // Portrait case: the device width becomes the height, which gives a square
                    // image area as wide as the screen.
                    topImageHolder.curveViewLayout.layoutParams.height = model.screenWidth
                    topImageHolder.curveViewLayout.requestLayout()
                    topImageHolder.topRelativeLayout.layoutParams.height = model.screenWidth
                    topImageHolder.topRelativeLayout.requestLayout()

                }

                // Caching is off both in memory and on the network side, so the image is
                // downloaded again on every bind, scrolling back to this row included.
                Picasso.get()
                    .load(profileImageUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)  // Also prevent caching in memory
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(topImageView, object : Callback {
                        // Success and failure are only logged. On failure the ImageView keeps
                        // whatever it showed before.
                        override fun onSuccess() {
                            Timber.logMessage("profileImageUrl", "loaded $profileImageUrl")
                        }

                        override fun onError(e: Exception) {
                            Timber.logMessage("profileImageUrl", "failed $profileImageUrl")
                        }
                    })

            } else{
                Timber.logMessage("EmployeeTopImgEmpty", "TopEmployee")
                // No URL: both containers take mainConfig.zeroFloat as their height, so a recycled
                // holder does not keep an older image height.
                topImageHolder.curveViewLayout.layoutParams.height = mainConfig.zeroFloat
                topImageHolder.curveViewLayout.requestLayout()
                topImageHolder.topRelativeLayout.layoutParams.height = mainConfig.zeroFloat
                topImageHolder.topRelativeLayout.requestLayout()
            }

            //end TopImageItem
        } else if (holder is EmployeeNameItemViewHolder) {

            // Name row: titleText goes to the upper TextView and details to the lower one. Either
            // one is hidden with GONE when its string is empty.
            val model = employeesBavariaBlockObjectModel[position]
            val nameHolder = holder as EmployeeNameItemViewHolder

            val firstNameTextView = nameHolder.firstNameTextView
            val lastNameTextView = nameHolder.lastNameTextView

            // The text is cleared as well as hidden, so a recycled holder does not show an older
            // name if it is made visible later.
            if (model!!.titleText.isEmpty()) {
                firstNameTextView.text = ""
                firstNameTextView.visibility = View.GONE
            } else {
                firstNameTextView.visibility = View.VISIBLE
                firstNameTextView.text = model.titleText
            }

            if (model.details.isEmpty()) {
                lastNameTextView.text = ""
                lastNameTextView.visibility = View.GONE
            } else {
                lastNameTextView.visibility = View.VISIBLE
                lastNameTextView.text = model.details
            }
            //end titleItem

        } else if (holder is EmployeeButtonsItemViewHolder) {

            // Phone and email button row: titleText is the phone value and details is the email
            // value sent to the listener.
            val model = employeesBavariaBlockObjectModel[position]

            val buttonsHolder = holder as EmployeeButtonsItemViewHolder

            val phoneBtnLinearLayout = buttonsHolder.phoneBtnLinearLayout
            val emailBtnLinearLayout = buttonsHolder.emailBtnLinearLayout
            val buttonsPaddingTextView = buttonsHolder.buttonsPaddingTextView
            val phoneEmailBtnsLinearLayout = buttonsHolder.phoneEmailBtnsLinearLayout

            // Both strings are captured before the listeners are set, so each lambda uses the
            // values from this bind. Rebinding the holder replaces the listeners.
            val titleText = model!!.titleText
            val details = model.details

            phoneBtnLinearLayout.setOnClickListener {

                // The phone tap sends the phone value with the "EMPLOYEE_PHONE" tag, whether or
                // not the value is empty.
                clickListen!!.onItemClickDash(position, "EMPLOYEE_PHONE", titleText)

            }
            // The email tap does nothing when details is empty. Otherwise it sends the email with
            // the "EMPLOYEE_EMAIL" tag.
            emailBtnLinearLayout.setOnClickListener {
                if(details.isNotEmpty()) {
                    clickListen!!.onItemClickDash(position, "EMPLOYEE_EMAIL", details)
                }
            }

            // Four cases on (titleText empty, details empty) set the button weights and the spacer
            // width. With an empty phone value and an email present, the weights become phone 2
            // and email 0, and the spacer width is 0. The Boolean and here is non-short-circuit,
            // but both sides have no side effects.
            if (titleText.isEmpty() and details.isNotEmpty()) {
                buttonsWeightInLayout(
                    phoneBtnLinearLayout,
                    emailBtnLinearLayout,
                    2,
                    0
                )
                buttonsPaddingTextView.layoutParams.width = 0
            } else if (titleText.isNotEmpty() and details.isEmpty()) {
                Timber.logMessage("TimberOut", "jnekjnc")
                // Phone value present and no email: weights become phone 0 and email 2, and the
                // spacer collapses to width 0.
                buttonsWeightInLayout(
                    phoneBtnLinearLayout,
                    emailBtnLinearLayout,
                    0,
                    2
                )
                buttonsPaddingTextView.layoutParams.width = 0
            } else if (titleText.isEmpty() and details.isEmpty()) {
                Timber.logMessage("TimberOut", "both empty")
                // Neither value present: the whole button container gets height 0 and the spacer
                // width 0. Only this branch writes the container's height.
                phoneEmailBtnsLinearLayout.layoutParams.height = 0
                buttonsPaddingTextView.layoutParams.width = 0
                buttonsPaddingTextView.requestLayout()
            } else if (titleText.isNotEmpty() and details.isNotEmpty()) {
                // Both values present: weights 1 and 1, so each button takes half of the row. The
                // spacer between them becomes 7 dp wide, which is for example 21 px at a density
                // of 3.
                buttonsWeightInLayout(
                    phoneBtnLinearLayout,
                    emailBtnLinearLayout,
                    1,
                    1
                )
                buttonsPaddingTextView.layoutParams.width =
                    helper.dpsToPixels(activity, 7)
                buttonsPaddingTextView.requestLayout()
            }

            //end ButtonItem

        } else if (holder is EmployeeContactAddItemViewHolder) {

            // Contact row: a tap sends model.titleText with the "EMPLOYEE_CONTACT" tag. The model
            // is captured when the row is bound, so the listener reads the same entry later.
            val model = employeesBavariaBlockObjectModel[position]

            val employeeAddContactHolder = holder as EmployeeContactAddItemViewHolder

            val contactLinearLayout = employeeAddContactHolder.contactBtnRelativeLayout

            contactLinearLayout.setOnClickListener {
               clickListen!!.onItemClickDash(position, "EMPLOYEE_CONTACT", model!!.titleText)
            }

            //end ContactAddItem
        } else if (holder is EmployeeInfoLabelItemViewHolder) {

            // Information row: six strings, each shown on its own label row. The telephone value
            // comes from titleText and the email from details.
            val model = employeesBavariaBlockObjectModel[position]
            val roomString = model!!.roomString
            val buildingString = model.buildingString
            val telephoneString = model.titleText
            val mobileString = model.mobileString
            val faxString = model.faxString
            val emailString = model.details

            val infoLabelHolder = holder as EmployeeInfoLabelItemViewHolder
            val mainCoordinatorLayout = infoLabelHolder.mainTopCoordinatorLayout

            val roomTxtTextView = infoLabelHolder.roomTxtTextView
            val locationTxtTextView = infoLabelHolder.locationTxtTextView
            val telephoneTextTextView = infoLabelHolder.telephoneTextTextView
            val mobileTextTextView = infoLabelHolder.mobileTextTextView
            val faxTextTextView = infoLabelHolder.faxTextTextView
            val emailTextTextView = infoLabelHolder.emailTextTextView

            val roomTxtLinearLayout = infoLabelHolder.roomTxtLinearLayout
            val locationTxtLinearLayout = infoLabelHolder.locationTxtLinearLayout
            val telephoneTextLinearLayout = infoLabelHolder.telephoneTextLinearLayout
            val mobileTextLinearLayout = infoLabelHolder.mobileTextLinearLayout
            val faxTextLinearLayout = infoLabelHolder.faxTextLinearLayout
            val emailTextLinearLayout = infoLabelHolder.emailTextLinearLayout

            // Makes all six labels selectable, with the app's highlight and handle colours, so
            // users can copy the values.
            textViewHighlight(roomTxtTextView)
            textViewHighlight(locationTxtTextView)
            textViewHighlight(telephoneTextTextView)
            textViewHighlight(mobileTextTextView)
            textViewHighlight(faxTextTextView)
            textViewHighlight(emailTextTextView)

            // Adds a 20 dp bottom margin to the whole info block. The cast requires the
            // CoordinatorLayout's parent to provide MarginLayoutParams.
            val mainLayoutParams = mainCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            mainLayoutParams.bottomMargin = helper.dpsToPixels(activity, 20)
            mainCoordinatorLayout.requestLayout()


         //////////
            telephoneTextTextView.setOnClickListener {

                // Selectable text still receives this click listener, and the phone number goes to
                // the listener with the "EMPLOYEE_PHONE" tag.
                clickListen!!.onItemClickDash(position, "EMPLOYEE_PHONE", telephoneString)

            }
            telephoneTextTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))

            // The mobile number goes to the listener with the "EMPLOYEE_MOBILE" tag. An empty
            // string is sent unchanged if the user taps the collapsed row.
            mobileTextTextView.setOnClickListener {
                clickListen!!.onItemClickDash(position, "EMPLOYEE_MOBILE", mobileString)
            }
            mobileTextTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))

            // Color.parseColor throws IllegalArgumentException if the global tint string is not a
            // valid colour. The same holds everywhere this tint is parsed.
            emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
            // The email label opens the mail app directly through EmailComposer instead of calling
            // clickListen.
            emailTextTextView.setOnClickListener {
                Timber.logMessage("TimberOut", "emailstgg $emailString")
               emailHelper.emailOpenInDefault(activity, emailString)
            }
         ///////////

            if (roomString.isNotEmpty()) {
                // Each of the six label rows follows the same rule. A non-empty value gets its
                // text and 10 dp of top padding. An empty value gets an empty text, its row height
                // set to mainConfig.zeroFloat and no padding.
                roomTxtTextView.text = roomString
                roomTxtLinearLayout.setPadding(
                    0,
                    helper.dpsToPixels(activity, 10),
                    0,
                    0
                )
                roomTxtLinearLayout.requestLayout()
            } else {
                // Empty case: the text is still assigned so that a recycled row does not keep an
                // older value.
                roomTxtTextView.text = roomString
                roomTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                roomTxtLinearLayout.setPadding(0, 0, 0, 0)
                roomTxtLinearLayout.requestLayout()
            }
            if (buildingString.isNotEmpty()) {
                locationTxtTextView.text = buildingString
                locationTxtLinearLayout.setPadding(
                    0,
                    helper.dpsToPixels(activity, 10),
                    0,
                    0
                )
                locationTxtLinearLayout.requestLayout()
            } else {
                locationTxtTextView.text = buildingString
                locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                locationTxtLinearLayout.setPadding(0, 0, 0, 0)
                locationTxtLinearLayout.requestLayout()
            }
            if (telephoneString.isNotEmpty()) {
                telephoneTextTextView.text = telephoneString
                telephoneTextLinearLayout.setPadding(
                    0,
                    helper.dpsToPixels(activity, 10),
                    0,
                    0
                )
                telephoneTextLinearLayout.requestLayout()
            } else {
                telephoneTextTextView.text = telephoneString
                telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
                telephoneTextLinearLayout.requestLayout()
            }
            if (mobileString.isNotEmpty()) {
                mobileTextTextView.text = mobileString
                mobileTextLinearLayout.setPadding(
                    0,
                    helper.dpsToPixels(activity, 10),
                    0,
                    0
                )
                mobileTextLinearLayout.requestLayout()
            } else {
                mobileTextTextView.text = mobileString
                mobileTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                mobileTextLinearLayout.setPadding(0, 0, 0, 0)
                mobileTextLinearLayout.requestLayout()
            }
            if (faxString.isNotEmpty()) {
                faxTextTextView.text = faxString
                faxTextLinearLayout.setPadding(
                    0,
                    helper.dpsToPixels(activity, 10),
                    0,
                    0
                )
                faxTextLinearLayout.requestLayout()
            } else {
                faxTextTextView.text = faxString
                faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                faxTextLinearLayout.setPadding(0, 0, 0, 0)
                faxTextLinearLayout.requestLayout()
            }
            if (emailString.isNotEmpty()) {
                emailTextTextView.text = emailString
                emailTextLinearLayout.setPadding(
                    0,
                    helper.dpsToPixels(activity, 10),
                    0,
                    0
                )
                emailTextLinearLayout.requestLayout()
            } else {
                emailTextTextView.text = emailString
                emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                emailTextLinearLayout.setPadding(0, 0, 0, 0)
                emailTextLinearLayout.requestLayout()
            }

            //end InfoLabelItem
        } else if (holder is EmployeeSpeakingItemViewHolder) {

            val model = employeesBavariaBlockObjectModel[position]

            val speakingHolder = holder as EmployeeSpeakingItemViewHolder

            val titleTextView = speakingHolder.titleTextView
            val webViewSpeaking = speakingHolder.webViewSpeaking
            val webViewParentLinearLayout = speakingHolder.webViewParentLinearLayout

            // Speaking row: the WebView gets a 10 dp bottom margin, the title takes the tint
            // colour, and the HTML in details is rendered.
            val webViewParentLayoutParams = webViewSpeaking.layoutParams as ViewGroup.MarginLayoutParams
            webViewParentLayoutParams.bottomMargin = helper.dpsToPixels(activity, 10)
            webViewSpeaking.requestLayout()

            titleTextView.text = model!!.titleText
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
            webViewSpeaking.visibility = View.VISIBLE
            // JavaScript is turned on and allowed to open windows. The custom clients set below
            // handle navigation and window requests from the loaded HTML.
            webViewSpeaking.settings?.javaScriptEnabled = true
            webViewSpeaking.settings?.javaScriptCanOpenWindowsAutomatically = true
            // A new client pair is made on every bind, replacing those of the previous row this
            // holder showed.
            webViewSpeaking.webViewClient = CustomWebViewClient(activity, webViewSpeaking)
            webViewSpeaking.webChromeClient = CustomWebChromeClient(activity)

            // A null base URL means relative links in the HTML cannot resolve against a site. The
            // content is interpreted as UTF-8 HTML.
            webViewSpeaking.loadDataWithBaseURL(null, model.details, "text/html", "UTF-8", null)
            // A transparent background lets the row's own background show behind the HTML.
            webViewSpeaking.setBackgroundColor(Color.TRANSPARENT)


            //end SpeakingItem
        } else if (holder is EmployeeRoleItemViewHolder) {

            // Responsibilities row: set up the same way as the speaking row, without the extra
            // bottom margin.
            val model = employeesBavariaBlockObjectModel[position]

            val roleHolder = holder as EmployeeRoleItemViewHolder

            val titleTextView = roleHolder.titleTextView
            val webViewRoleContent = roleHolder.webViewRoleContent

            titleTextView.text = model!!.titleText
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
            webViewRoleContent.visibility = View.VISIBLE
            webViewRoleContent.settings?.javaScriptEnabled = true
            webViewRoleContent.settings?.javaScriptCanOpenWindowsAutomatically = true
            webViewRoleContent.webViewClient = CustomWebViewClient(activity, webViewRoleContent)
            webViewRoleContent.webChromeClient = CustomWebChromeClient(activity)

            // Loads the role HTML from model.details with the same settings as the speaking row.
            webViewRoleContent.loadDataWithBaseURL(null, model.details, "text/html", "UTF-8", null)
            webViewRoleContent.setBackgroundColor(Color.TRANSPARENT)

            //end RolesItem
        } else if (holder is ServiceDetailsTitleViewHolder){

            // Section header row: shows model.titleText with fixed margins of 10 dp top, 25 dp
            // bottom and leftRightPadFetch on both sides.
            val model = employeesBavariaBlockObjectModel[position]
            val titleHolder = holder as ServiceDetailsTitleViewHolder
            titleHolder.titleTextView.visibility = View.VISIBLE
            titleHolder.titleTextView.text= model!!.titleText

            val titleHolderMargin = titleHolder.titleTextView.layoutParams as ViewGroup.MarginLayoutParams
            titleHolderMargin.topMargin = helper.dpsToPixels(activity, 10)
            titleHolderMargin.bottomMargin = helper.dpsToPixels(activity, 25)
            titleHolderMargin.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            titleHolderMargin.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            // The changed params object is assigned back and requestLayout is called, so the new
            // margins take effect on a recycled view.
            titleHolder.titleTextView.layoutParams = titleHolderMargin
            titleHolder.titleTextView.requestLayout()

            // The tint is applied only when a dashboard entity was passed in. Otherwise the title
            // keeps its layout colour and a log line is written.
            dashboardItem?.let {
                titleHolder.titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
            }?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)

            // Assigning the value to the same field changes nothing. The block only logs.
            // backgroundImageNameOnlyDetails must be non-null whenever a microsite entity is
            // present, or the !! throws during bind.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + javaClass.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == ""){
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + javaClass.name)

                }
            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)


        } else if (holder is ServicesInternalItemViewHolder) {

            // Service row: title, margins, an optional online-process label, and the tinted arrow.
            val model = employeesBavariaBlockObjectModel[position]

            val servicesHolder = holder as ServicesInternalItemViewHolder

            val titleTextView = servicesHolder.titleTextView
            titleTextView.text= model!!.titleText

            // 15 dp bottom margin and leftRightPadFetch on both sides, written back to the
            // ConstraintLayout's params.
            val servicesItemLayoutParams = servicesHolder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            servicesItemLayoutParams.bottomMargin = helper.dpsToPixels(activity, 15)
            servicesItemLayoutParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            servicesItemLayoutParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            servicesHolder.topConstraintLayout.layoutParams = servicesItemLayoutParams
            servicesHolder.topConstraintLayout.requestLayout()

            val categoryItem = servicesHolder.serviceCategoryTextView
            // Online services show the configured label fully opaque with 16 dp above and 28 dp
            // below it.
            if (model.servicesOnlineProcess){
                categoryItem.text = mainConfig.servicesModuleOnlineProcessText
                categoryItem.alpha = 1f

                val categoryItemMargin = categoryItem.layoutParams as ViewGroup.MarginLayoutParams
                categoryItemMargin.bottomMargin = helper.dpsToPixels(activity, 28)
                categoryItemMargin.topMargin = helper.dpsToPixels(activity, 16)
                categoryItem.layoutParams = categoryItemMargin
                categoryItem.requestLayout()

            } else{
                // Other services blank the label and make it transparent. Its margins come from
                // helper.pixelsToDps with 0 and -30, replacing the 16 dp and 28 dp margins a
                // recycled holder may carry.
                categoryItem.text = ""
                categoryItem.alpha = 0f

                val categoryItemMargin = categoryItem.layoutParams as ViewGroup.MarginLayoutParams
                categoryItemMargin.bottomMargin = helper.pixelsToDps(activity, 0)
                categoryItemMargin.topMargin = helper.pixelsToDps(activity, -30)
                categoryItem.layoutParams = categoryItemMargin
                categoryItem.requestLayout()
            }

            // The arrow icon takes the tint only when dashboardItem is non-null.
            dashboardItem?.let {
                servicesHolder.arrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            }?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)

            // Same microsite check as the header row: it logs only, and the background image name
            // must not be null.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + javaClass.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == ""){
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + javaClass.name)

                }
            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)


        } else if (holder is OrganisationItemViewHolder) {

            // Organisation row: margins, title, up to five address lines each with its own map
            // pin, and optional tinting.
            val model = employeesBavariaBlockObjectModel[position]

            val organisationHolder = holder as OrganisationItemViewHolder

            val organisationItemLayoutParams = organisationHolder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            organisationItemLayoutParams.bottomMargin = helper.dpsToPixels(activity, 15)
            organisationItemLayoutParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            organisationItemLayoutParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            organisationHolder.topConstraintLayout.layoutParams = organisationItemLayoutParams
            organisationHolder.topConstraintLayout.requestLayout()

            // The arrow is always made visible here, since a recycled holder cannot have hidden it
            // through this adapter.
            organisationHolder.arrowIconImageView.visibility = View.VISIBLE
            val organisationTitleTextView = organisationHolder.organisationTitleTextView
            organisationTitleTextView.text= model!!.titleText

            // Each address line and its pin are shown together when the string is non-empty and
            // both hidden with GONE when it is empty. An organisation with only two addresses
            // shows two lines and two pins.
            if (model.organisationModuleAddressOne.isNotEmpty()) {
                organisationHolder.organisationAddressOneTextView.visibility = View.VISIBLE
                organisationHolder.organisationAddressOneTextView.text = model.organisationModuleAddressOne
                organisationHolder.mapPinOneImageView.visibility = View.VISIBLE
            }
            else{
                organisationHolder.organisationAddressOneTextView.text = ""
                organisationHolder.organisationAddressOneTextView.visibility = View.GONE
                organisationHolder.mapPinOneImageView.visibility = View.GONE
            }
            if (model.organisationModuleAddressTwo.isNotEmpty()) {
                organisationHolder.organisationAddressTwoTextView.visibility = View.VISIBLE
                organisationHolder.organisationAddressTwoTextView.text = model.organisationModuleAddressTwo
                organisationHolder.mapPinTwoImageView.visibility = View.VISIBLE
            }
            else{
                organisationHolder.organisationAddressTwoTextView.text = ""
                organisationHolder.organisationAddressTwoTextView.visibility = View.GONE
                organisationHolder.mapPinTwoImageView.visibility = View.GONE
            }
            if (model.organisationModuleAddressThree.isNotEmpty()) {
                organisationHolder.organisationAddressThreeTextView.visibility = View.VISIBLE
                organisationHolder.organisationAddressThreeTextView.text = model.organisationModuleAddressThree
                organisationHolder.mapPinThreeImageView.visibility = View.VISIBLE
            }
            else{
                organisationHolder.organisationAddressThreeTextView.text = ""
                organisationHolder.organisationAddressThreeTextView.visibility = View.GONE
                organisationHolder.mapPinThreeImageView.visibility = View.GONE
            }
            if (model.organisationModuleAddressFour.isNotEmpty()) {
                organisationHolder.organisationAddressFourTextView.visibility = View.VISIBLE
                organisationHolder.organisationAddressFourTextView.text = model.organisationModuleAddressFour
                organisationHolder.mapPinFourImageView.visibility = View.VISIBLE
            }
            else{
                organisationHolder.organisationAddressFourTextView.text = ""
                organisationHolder.organisationAddressFourTextView.visibility = View.GONE
                organisationHolder.mapPinFourImageView.visibility = View.GONE
            }
            if (model.organisationModuleAddressFive.isNotEmpty()) {
                organisationHolder.organisationAddressFiveTextView.visibility = View.VISIBLE
                organisationHolder.organisationAddressFiveTextView.text = model.organisationModuleAddressFive
                organisationHolder.mapPinFiveImageView.visibility = View.VISIBLE
            }
            else{
                organisationHolder.organisationAddressFiveTextView.text = ""
                organisationHolder.organisationAddressFiveTextView.visibility = View.GONE
                organisationHolder.mapPinFiveImageView.visibility = View.GONE
            }

            // With dashboardItem present, the arrow and all five pins take the tint, hidden pins
            // included, so they are already coloured if a later bind shows them.
            dashboardItem?.let {
                organisationHolder.arrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                organisationHolder.mapPinOneImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                organisationHolder.mapPinTwoImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                organisationHolder.mapPinThreeImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                organisationHolder.mapPinFourImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                organisationHolder.mapPinFiveImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            }?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)

            // Same microsite log-only check as the other rows. backgroundImageNameOnlyDetails must
            // not be null.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + javaClass.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == ""){
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + javaClass.name)

                }
            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)


        } // end Organisation Item

    }

    /**
     * Gives the phone and email buttons new LinearLayout params: MATCH_PARENT width, a 50 dp
     * height, and the given weights. The parent LinearLayout shares its space in proportion to
     * these weights, so a weight of 0 next to 2 leaves the zero-weight button nothing extra.
     */
    private fun buttonsWeightInLayout(
        phoneLinearLayout: LinearLayout,
        emailLinearLayout: LinearLayout,
        levelOne: Int,
        levelTwo: Int
    ) {

        // The 2.0f passed to the constructor is overwritten on the next line, so only levelOne
        // counts.
        val linearLayoutParamsLeft = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            helper.dpsToPixels(activity, 50),
            2.0f
        )
        // The weight is an Int converted to Float. The call sites use 0, 1 or 2.
        linearLayoutParamsLeft.weight = levelOne.toFloat()
        phoneLinearLayout.layoutParams = linearLayoutParamsLeft

        // Separate params objects are needed, because one object shared by both views would give
        // them the same weight.
        val linearLayoutParamsRight = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            helper.dpsToPixels(activity, 50),
            2.0f
        )
        // The email button's weight comes from levelTwo.
        linearLayoutParamsRight.weight = levelTwo.toFloat()
        emailLinearLayout.layoutParams = linearLayoutParamsRight

    }

    /**
     * Holder for the top image. Its init runs once per inflated view, so the curve style depends
     * on the adapter state at creation time, not at bind time.
     */
    inner class EmployeeTopImageItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var topImageView: ImageView = itemView.findViewById(R.id.employee_details_top_imageView)
        var curveViewLayout: ArcView = itemView.findViewById(R.id.employee_top_image_item_top_curve)
        var topRelativeLayout: RelativeLayout = itemView.findViewById(R.id.employee_top_image_item_main_relativeLayout)
        /**
         * The curve flag comes from the microsite entity when one exists, otherwise from
         * GlobalApplication.curveViewTopFlagLayout.
         */
        init {

            if (dashboardMicrositeItem!=null) {
                val microSiteItem = dashboardMicrositeItem!!
                curveFlag = microSiteItem.curveViewTopFlag
            } else{
                curveFlag = GlobalApplication.curveViewTopFlagLayout
            }

            // When the flag is set, the ArcView gets a 2 dp elevation, a 20 dp arc height, and the
            // arc position and crop direction passed to its setters. When the flag is false, the
            // view keeps the look defined in its layout.
            if (curveFlag) {
                curveViewLayout.elevation = helper.dpsToPixels(activity, 2).toFloat()
                curveViewLayout.setArcPosition(1)
                curveViewLayout.setArcHeight(helper.dpsToPixels(activity, 20).toFloat())
                curveViewLayout.setCropDirection(2)
            }
        }

    }

    /**
     * Two text lines of the name row. They are hidden by onBindViewHolder when their strings are
     * empty.
     */
    inner class EmployeeNameItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var firstNameTextView: TextView = itemView.findViewById(R.id.employee_title_details_items_title_textView)
        var lastNameTextView: TextView = itemView.findViewById(R.id.employee_title_details_items_subtitle_textView)
    }

    /**
     * Views of the phone and email button row. The spacer TextView sets the gap between the two
     * buttons.
     */
    inner class EmployeeButtonsItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var buttonsPaddingTextView: TextView = itemView.findViewById(R.id.employee_details_btn_padding_textView)
        var phoneEmailBtnsLinearLayout: LinearLayout = itemView.findViewById(R.id.employee_details_buttons_linearLayout)
        var phoneBtnLinearLayout: LinearLayout = itemView.findViewById(R.id.employee_details_phone_btn_linearLayout)
        var emailBtnLinearLayout: LinearLayout = itemView.findViewById(R.id.employee_details_email_btn_linearLayout)

        /**
         * Both buttons are filled with the global tint once, when the holder is created. A change
         * to the tint string later does not reach existing holders.
         */
        init {
            phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
            emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
        }
    }

    /**
     * The contact button container is tinted once, at creation.
     */
    inner class EmployeeContactAddItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var contactBtnRelativeLayout: RelativeLayout = itemView.findViewById(R.id.employee_details_contact_btn_relativeLayout)

        /**
         * Parses the tint string when the holder is created, and throws if it is not a valid
         * colour.
         */
        init {
            contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
        }
    }

    /**
     * The info row's outer container plus six pairs of a row layout and its TextView: room,
     * location, phone, mobile, fax and email.
     */
    inner class EmployeeInfoLabelItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_bavaria_info_details_coordinator_layout)

        /**
         * These row containers are what onBindViewHolder collapses or pads, depending on whether
         * each value is empty.
         */
        var roomTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_bavaria_info_room_linearLayout)
        var locationTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_bavaria_info_details_location_linearLayout)
        var telephoneTextLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_bavaria_info_details_phone_linearLayout)
        var mobileTextLinearLayout: LinearLayout =itemView.findViewById(R.id.employees_bavaria_info_details_mobile_linearLayout)
        var faxTextLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_bavaria_info_details_fax_linearLayout)
        var emailTextLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_bavaria_info_details_email_linearLayout)

        /**
         * Value labels that onBindViewHolder fills. textViewHighlight makes them selectable.
         */
        var roomTxtTextView: TextView = itemView.findViewById(R.id.employees_bavaria_info_room_textView)
        var locationTxtTextView: TextView = itemView.findViewById(R.id.employees_bavaria_info_details_location_textView)
        var telephoneTextTextView: TextView = itemView.findViewById(R.id.employees_bavaria_info_details_phone_textView)
        var mobileTextTextView: TextView = itemView.findViewById(R.id.employees_bavaria_info_details_mobile_textView)
        var faxTextTextView: TextView = itemView.findViewById(R.id.employees_bavaria_info_details_fax_textView)
        var emailTextTextView: TextView = itemView.findViewById(R.id.employees_bavaria_info_details_email_textView)

    }

    /**
     * Title and WebView of the speaking section. The parent LinearLayout is looked up but not used
     * by the bind code.
     */
    inner class EmployeeSpeakingItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.employee_speaking_header_title_textView)
        var webViewSpeaking: WebView = itemView.findViewById(R.id.employee_speaking_header_html_webView)
        var webViewParentLinearLayout: LinearLayout =itemView.findViewById(R.id.employee_speaking_webview_linear_layout)

    }

    /**
     * Title and WebView of the responsibilities section.
     */
    inner class EmployeeRoleItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.employee_role_header_title_textView)
        var webViewRoleContent: WebView = itemView.findViewById(R.id.employee_role_header_html_webView)

    }

    /**
     * Organisation row views. Address TextView N is paired with map pin N, and onBindViewHolder
     * shows or hides each pair together.
     */
    inner class OrganisationItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.organisation_employees_bavaria_item_constrain_layout)
        var organisationTitleTextView: TextView = itemView.findViewById(R.id.organisation_employees_bavaria_item_name_textView)
        var organisationAddressOneTextView: TextView = itemView.findViewById(R.id.organisation_employees_bavaria_item_address_one_textView)
        var organisationAddressTwoTextView: TextView = itemView.findViewById(R.id.organisation_employees_bavaria_item_address_two_textView)
        var organisationAddressThreeTextView: TextView = itemView.findViewById(R.id.organisation_employees_bavaria_item_address_three_textView)
        var organisationAddressFourTextView: TextView = itemView.findViewById(R.id.organisation_employees_bavaria_item_address_four_textView)
        var organisationAddressFiveTextView: TextView = itemView.findViewById(R.id.organisation_employees_bavaria_item_address_five_textView)
        var mapPinOneImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_map_pin_imageView)
        var mapPinTwoImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_map_pin_two_imageView)
        var mapPinThreeImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_map_pin_three_imageView)
        var mapPinFourImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_map_pin_four_imageView)
        var mapPinFiveImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_map_pin_five_imageView)
        var arrowIconImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_arrow_icon_image)

    }

    /**
     * Service row views. serviceCategoryTextView holds the online-process label, which is hidden
     * through alpha and margins instead of visibility.
     */
    inner class ServicesInternalItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
        var serviceCategoryTextView: TextView = itemView.findViewById(R.id.organisation_category_item_textView)
        var topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.organisation_details_service_items_constrain_layout)
        var arrowIconImageView: ImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)

    }

    /**
     * Single-title holder used for section headers.
     */
    inner class ServiceDetailsTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.services_items_title_header_textView)
    }


    /**
     * Configures a TextView for copying text: selectable, a custom highlight colour, no cursor, a
     * transparent background, and selection handles coloured through setHandlesColor.
     */
    private fun textViewHighlight(textViewCustom: TextView) {

        // setTextIsSelectable also makes the view focusable and clickable. The click listeners
        // added after it still fire on a tap.
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(activity, R.color.colorHighlighted)
        textViewCustom.setCursorVisible(false)
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)
        // Colours the selection handles with the bubble colour resource.
        setHandlesColor( textViewCustom,ContextCompat.getColor(activity, R.color.colorHighlightedBubbles))
    }

    /**
     * Maps a model's viewType to one of the ten row constants. A value outside 0 to 9 falls back
     * to TYPE_TOP_IMAGE: a model with viewType 7 becomes a header row, and one with viewType 42 is
     * drawn as a top-image row.
     */
    override fun getItemViewType(position: Int): Int {
        // Each comparison reads the entry again with !!, so a null entry throws here before
        // binding.
        return if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_TOP_IMAGE) {
            TYPE_TOP_IMAGE
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_TITLE_DETAILS) {
            TYPE_TITLE_DETAILS
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_MAJOR_BUTTON) {
            TYPE_MAJOR_BUTTON
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_CONTACT_BUTTON) {
            TYPE_CONTACT_BUTTON
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_INFORMATION_LABELS) {
            TYPE_INFORMATION_LABELS
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_SPEAKING_WEBVIEW) {
            TYPE_SPEAKING_WEBVIEW
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_RESPONSIBILITIES_WEBVIEW) {
            TYPE_RESPONSIBILITIES_WEBVIEW
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_HEADER_TITLE) {
            TYPE_HEADER_TITLE
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_SERVICES) {
            TYPE_SERVICES
        } else if (employeesBavariaBlockObjectModel[position]!!.viewType == TYPE_ORGANISATION) {
            TYPE_ORGANISATION
        } else
            TYPE_TOP_IMAGE
    }

    /**
     * The item id is just the position, so ids change when entries are inserted, removed or moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
