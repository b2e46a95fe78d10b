/*
 * Displays an employee's detail screen as one scrolling list, where each entry of the supplied
 * list becomes one row such as a header image, a name line, phone and email buttons, contact
 * labels, HTML sections, or service and organisation rows. getItemViewType reads each entry's
 * viewType, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder from the same entry's fields. Taps on phone, email and contact are passed to the
 * IClickItemListen set through setClickItem; the email label instead goes straight to
 * EmailComposer. Tint colour and the header curve come from GlobalApplication unless a microsite
 * item supplies the curve flag.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.adapter

import android.app.Activity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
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
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeBlockObjectModel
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
 * Adapter whose rows come one per entry of employeeBlockObjectModel, in list order. Entries reuse
 * the same generic fields with a different meaning per row type: titleText is the phone number for
 * the button and label rows but the heading for the HTML and header rows, and details is the image
 * URL, email address or HTML body depending on the type. Every bind dereferences its entry with
 * !!, so a null entry in the list throws as soon as its row is typed or bound.
 */
class EmployeeDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val employeeBlockObjectModel: List<EmployeeBlockObjectModel?>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type codes; they must equal the viewType values stored in the model entries, because
     * getItemViewType compares against them directly. TYPE_TOP_IMAGE is also the fallback for any
     * unknown code.
     */
    var TYPE_TOP_IMAGE = 0
        private set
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
     * Receiver for the phone, email and contact taps; it is dereferenced with !! inside the click
     * handlers, so setClickItem must be called before the user can tap one of those rows.
     */
    internal var clickListen: IClickItemListen? = null
    /**
     * Supplies the collapsed height (zeroFloat) and the online-process label used for service
     * rows.
     */
    private var mainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()
    private val emailHelper: EmailComposer = EmailComposer()
    /**
     * Shared by every top-image holder: each new EmployeeTopImageItemViewHolder overwrites it in
     * its init block before reading it.
     */
    private var curveFlag: Boolean = true
    /**
     * Left and right margin value, passed through helper.dpsToPixels, for the header, service and
     * organisation rows so those three line up with each other.
     */
    private val leftRightPadFetch = 23

    /**
     * Must be called before the list is shown if the row types with tap handlers are present; see
     * clickListen.
     */
    fun setClickItem(iClickListen: IClickItemListen) {
        this.clickListen = iClickListen
    }

    /**
     * Picks the layout and holder class for a type code coming from getItemViewType; the holder
     * class chosen here is what onBindViewHolder later tests with its is-checks to decide how to
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when {
            viewType == TYPE_TOP_IMAGE -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_top_image_item, parent, false)
                EmployeeTopImageItemViewHolder(view)
            }
            viewType == TYPE_TITLE_DETAILS -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_title_details_item, parent, false)
                EmployeeNameItemViewHolder(view)
            }
            viewType == TYPE_MAJOR_BUTTON -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_details_button_items, parent, false)
                EmployeeButtonsItemViewHolder(view)
            }
            viewType == TYPE_CONTACT_BUTTON -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_contact_add_item, parent, false)
                EmployeeContactAddItemViewHolder(view)
            }
            viewType == TYPE_INFORMATION_LABELS -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_info_label_items, parent, false)
                EmployeeInfoLabelItemViewHolder(view)
            }
            viewType == TYPE_SPEAKING_WEBVIEW -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_speaking_items, parent, false)
                EmployeeSpeakingItemViewHolder(view)
            }
            viewType == TYPE_RESPONSIBILITIES_WEBVIEW -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_role_items, parent, false)
                EmployeeRoleItemViewHolder(view)
            }
            viewType == TYPE_HEADER_TITLE -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.service_details_title_header_item, parent, false)
                ServiceDetailsTitleViewHolder(view)
            }
            viewType == TYPE_SERVICES -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_details_service_item, parent, false)
                ServicesInternalItemViewHolder(view)
            }
            viewType == TYPE_ORGANISATION -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_service_item, parent, false)
                OrganisationItemViewHolder(view)
            }
            else -> {
                // Any other code gets the top-image layout, the same fallback getItemViewType
                // uses.
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.employee_top_image_item, parent, false)
                EmployeeTopImageItemViewHolder(view)
            }
        }
    }

    /**
     * One row per list entry, null entries included.
     */
    override fun getItemCount(): Int {
        return employeeBlockObjectModel.size
    }

    /**
     * Dispatches on the holder's class rather than on the type code, so each branch reads the
     * entry at position and configures only the views of that holder. Every branch sets both the
     * shown and the hidden state of its views, because a recycled holder still carries the sizes,
     * texts and visibility left by the entry it was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Timber.logMessage("onBindViewHolder", " " + position)
        // Header image row: details holds the image URL, and the image area's height is sized from
        // the entry's screen fields or collapsed when there is no URL.
        if (holder is EmployeeTopImageItemViewHolder) {
            val topEmployeeImageItem = employeeBlockObjectModel[position]
            val topImageView = holder.topImageView

            val profileImageUrl = topEmployeeImageItem!!.details

            Timber.logMessage(
                "profileImageUrl",
                " " + profileImageUrl
            )
            Timber.logMessage(
                "getOrientationNoe",
                " " + activity.resources.configuration.orientation
            )
            if (profileImageUrl.isNotEmpty()) {
                // The height source depends on orientation: landscape takes the entry's
                // screenHeight, any other orientation its screenWidth. For an entry with
                // screenWidth 1080 and screenHeight 1920 viewed in portrait, both the arc view and
                // the relative layout get a height of 1080 pixels.
                when (activity.resources.configuration.orientation) {
                    ORIENTATION_LANDSCAPE -> {
                        //Landscape orientation For Handset/Tablets
                        Timber.logMessage("getOrientationNoe", " TabletLandscape")
                        Timber.logMessage(
                            "getscreenHeight",
                            topEmployeeImageItem.screenHeight.toString()
                        )
                        Timber.logMessage(
                            "getscreenWidth",
                            topEmployeeImageItem.screenWidth.toString()
                        )
                        // The arc view and its surrounding relative layout are given the same
                        // height so the curve and the image box end together; requestLayout is
                        // needed because only the existing params object is changed.
                        holder.curveViewLayout.layoutParams.height =
                            topEmployeeImageItem.screenHeight
                        holder.curveViewLayout.requestLayout()

                        holder.topRelativeLayout.layoutParams.height =
                            topEmployeeImageItem.screenHeight
                        holder.topRelativeLayout.requestLayout()
                    }
                    else -> {
                        //Portrait orientation For Handset/Tablets
                        Timber.logMessage("getOrientationNoe", " TabletPortrait")
                        Timber.logMessage(
                            "getscreenHeightP",
                            topEmployeeImageItem.screenHeight.toString()
                        )
                        Timber.logMessage(
                            "getscreenWidthP",
                            topEmployeeImageItem.screenWidth.toString()
                        )
                        holder.curveViewLayout.layoutParams.height =
                            topEmployeeImageItem.screenWidth
                        holder.curveViewLayout.requestLayout()

                        holder.topRelativeLayout.layoutParams.height =
                            topEmployeeImageItem.screenWidth
                        holder.topRelativeLayout.requestLayout()
                    }
                }


                // The memory and network NO_CACHE policies make Picasso skip reading its memory
                // cache and the HTTP disk cache, so the image is fetched again on every bind of
                // this row.
                Picasso.get().load(profileImageUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(topImageView, object : Callback {
                        override fun onSuccess() {
                            Timber.logMessage("profileImageUrl", " loaded " + profileImageUrl)
                        }

                        override fun onError(e: Exception?) {
                            Timber.logMessage("profileImageUrl", " failed " + profileImageUrl)
                            // Clearing the drawable on failure stops a recycled holder from still
                            // showing the previous entry's image.
                            topImageView.setImageDrawable(null)
                        }
                    })
            } else {
                Timber.logMessage(
                    "EmployeeTopImgEmpty",
                    "TopEmployee"
                )

                // With no URL, both layouts are shrunk to mainConfig.zeroFloat so the header takes
                // no space; the next bind with a URL sets the heights again in the branches above.
                holder.curveViewLayout.layoutParams.height = mainConfig.zeroFloat
                holder.curveViewLayout.requestLayout()

                holder.topRelativeLayout.layoutParams.height = mainConfig.zeroFloat
                holder.topRelativeLayout.requestLayout()
            }
        } else if (holder is EmployeeNameItemViewHolder) {
            val employeesNameTitleItem = employeeBlockObjectModel[position]

            val firstNameTextView = holder.firstNameTextView
            val lastNameTextView = holder.lastNameTextView

            // Name row: the title line is hidden only when both details and titleText are empty.
            if (employeesNameTitleItem!!.details.isEmpty() &&
                employeesNameTitleItem.titleText.isEmpty()
            ) {
                firstNameTextView.text = ""
                firstNameTextView.visibility = View.GONE
            } else {
                firstNameTextView.visibility = View.VISIBLE
                // Joins the two parts with a comma; details "A" and titleText "B" give "A, B", and
                // if only titleText is empty the line still reads "A, ".
                firstNameTextView.text = employeesNameTitleItem.details +
                        ", " + employeesNameTitleItem.titleText
            }

            // Subtitle line showing the entry's position field, hidden when that field is empty.
            if (employeesNameTitleItem.position.isEmpty()) {
                lastNameTextView.text = ""
                lastNameTextView.visibility = View.GONE
            } else {
                lastNameTextView.visibility = View.VISIBLE
                lastNameTextView.text = employeesNameTitleItem.position
            }
        } else if (holder is EmployeeButtonsItemViewHolder) {
            val employeesButtonsItem = employeeBlockObjectModel[position]
            val phoneBtnLinearLayout = holder.phoneBtnLinearLayout
            val emailBtnLinearLayout = holder.emailBtnLinearLayout

            val buttonsPaddingTextView = holder.buttonsPaddingTextView
            val phoneEmailBtnsLinearLayout = holder.phoneEmailBtnsLinearLayout


            // For the button row, titleText carries the phone number and details the email
            // address.
            val mPhoneNumber = employeesButtonsItem!!.titleText
            val mEmail = employeesButtonsItem.details

            // Sends the number, even when empty, to the listener tagged "EMPLOYEE_PHONE"; when the
            // number is empty that button is given no width by the branches below.
            phoneBtnLinearLayout.setOnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_PHONE",
                    mPhoneNumber
                )
            }
            // Email taps reach the listener only when an address is present, tagged
            // "EMPLOYEE_EMAIL".
            emailBtnLinearLayout.setOnClickListener {
                if (mEmail.isNotEmpty())
                    clickListen!!.onItemClickDash(
                        position,
                        "EMPLOYEE_EMAIL",
                        mEmail
                    )
            }

            // Four cases decide the button widths: only email, only phone, neither, or both. In
            // the single-button cases the spacer width goes to 0 so the remaining button is not
            // offset.
            if (mPhoneNumber.isEmpty() && mEmail.isNotEmpty()) {

                buttonsWeightInLayout(
                    phoneBtnLinearLayout, emailBtnLinearLayout, 2, 0
                )

                buttonsPaddingTextView.layoutParams.width = 0
            } else if (mPhoneNumber.isNotEmpty() && mEmail.isEmpty()) {
                Timber.logMessage(
                    "TimberOut",
                    "jnekjnc"
                )
                buttonsWeightInLayout(
                    phoneBtnLinearLayout, emailBtnLinearLayout, 0, 2
                )

                buttonsPaddingTextView.layoutParams.width = 0
            } else if (mPhoneNumber.isEmpty() && mEmail.isEmpty()) {
                Timber.logMessage(
                    "TimberOut",
                    "both empty"
                )
                // With neither value, the whole button row's height is set to 0 and the spacer is
                // narrowed, so the row takes no vertical space.
                phoneEmailBtnsLinearLayout.layoutParams.height = 0
                buttonsPaddingTextView.layoutParams.width = 0
                buttonsPaddingTextView.requestLayout()
            } else if (mPhoneNumber.isNotEmpty() && mEmail.isNotEmpty()) {
                buttonsWeightInLayout(
                    phoneBtnLinearLayout, emailBtnLinearLayout, 1, 1
                )

                // With both buttons present, each gets weight 1 and the spacer between them gets
                // the width helper.dpsToPixels returns for 7, leaving a gap between the two
                // buttons.
                buttonsPaddingTextView.layoutParams.width =
                    helper.dpsToPixels(activity, 7)
                buttonsPaddingTextView.requestLayout()
            }
        } else if (holder is EmployeeContactAddItemViewHolder) {
            val employeesContactAddItem = employeeBlockObjectModel[position]

            val contactBtnRelativeLayoutLayout =
                holder.contactBtnRelativeLayout

            // Passes the entry's titleText to the listener tagged "EMPLOYEE_CONTACT"; the entry is
            // read when the tap happens, not when the row is bound.
            contactBtnRelativeLayoutLayout.setOnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_CONTACT",
                    employeesContactAddItem!!.titleText
                )
            }
        } else if (holder is EmployeeInfoLabelItemViewHolder) {
            val employeeLabelItem = employeeBlockObjectModel[position]
            // Label row fields: buildingString is the location, titleText the phone, faxString the
            // fax and details the email.
            val mLocationText = employeeLabelItem!!.buildingString
            val mPhoneText = employeeLabelItem.titleText
            val mFaxText = employeeLabelItem.faxString
            val mEmailText = employeeLabelItem.details

            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            val locationTxtTextView = holder.locationTxtTextView
            val telephoneTextTextView = holder.telephoneTextTextView
            val faxTextTextView = holder.faxTextTextView
            val emailTextTextView = holder.emailTextTextView

            val locationTxtLinearLayout = holder.locationTxtLinearLayout
            val telephoneTextLinearLayout = holder.telephoneTextLinearLayout
            val faxTextLinearLayout = holder.faxTextLinearLayout
            val emailTextLinearLayout = holder.emailTextLinearLayout

            // All four label texts become selectable with the app's highlight and handle colours;
            // see textViewHighlight.
            textViewHighlight(locationTxtTextView)

            textViewHighlight(telephoneTextTextView)

            textViewHighlight(faxTextTextView)

            textViewHighlight(emailTextTextView)

            // Bottom margin on the coordinator layout separates this block from the next row; the
            // cast assumes its parent gives it margin params.
            val p = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            p.bottomMargin = helper.dpsToPixels(activity, 20)
            mainTopCoordinatorLayout.requestLayout()


            // The phone label uses the same "EMPLOYEE_PHONE" tag as the phone button, so the
            // listener handles both alike.
            telephoneTextTextView.setOnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_PHONE",
                    mPhoneText
                )
            }

            telephoneTextTextView.setLinkTextColor(
                activity.resources.getColor(R.color.colorDarkTintGray)
            )

            // Email link colour follows GlobalApplication.employeeTintColor; Color.parseColor
            // throws if that string is not a colour it can parse.
            emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.employeeTintColor))
            emailTextTextView.setOnClickListener {


                Timber.logMessage(
                    "TimberOut",
                    "emailstgg $mEmailText"
                )
                // The email label bypasses clickListen and hands the address, even an empty one,
                // to EmailComposer.emailOpenInDefault.
                emailHelper.emailOpenInDefault(activity, mEmailText)

            }

            // Each of the four labels follows the same rule: a non-empty value gets a wrap-content
            // row with top padding from helper.dpsToPixels for 10, an empty one collapses to
            // zeroFloat height with no padding.
            if (mLocationText.isNotEmpty()) {
                locationTxtTextView.text = mLocationText
                locationTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0);
                locationTxtLinearLayout.requestLayout()
            } else {
                // The text is still set on the empty path so a recycled holder does not keep the
                // previous entry's value.
                locationTxtTextView.text = mLocationText
                locationTxtLinearLayout.layoutParams.height =
                    mainConfig.zeroFloat
                locationTxtLinearLayout.setPadding(0, 0, 0, 0);
                locationTxtLinearLayout.requestLayout()
            }

            if (mPhoneText.isNotEmpty()) {
                telephoneTextTextView.text = mPhoneText
                telephoneTextLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0);
                telephoneTextLinearLayout.requestLayout()

            } else {
                telephoneTextTextView.text = mPhoneText
                telephoneTextLinearLayout.layoutParams.height =
                    mainConfig.zeroFloat
                telephoneTextLinearLayout.setPadding(0, 0, 0, 0);
                telephoneTextLinearLayout.requestLayout()
            }

            if (mFaxText.isNotEmpty()) {
                faxTextTextView.text = mFaxText
                faxTextLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                faxTextLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0);
                faxTextLinearLayout.requestLayout()

            } else {
                faxTextTextView.text = mFaxText
                faxTextLinearLayout.layoutParams.height =
                    mainConfig.zeroFloat
                faxTextLinearLayout.setPadding(0, 0, 0, 0);
                faxTextLinearLayout.requestLayout()
            }

            if (mEmailText.isNotEmpty()) {
                emailTextTextView.text = mEmailText
                emailTextLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                emailTextLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0);
                emailTextLinearLayout.requestLayout()


            } else {
                emailTextTextView.text = mEmailText
                emailTextLinearLayout.layoutParams.height =
                    mainConfig.zeroFloat
                emailTextLinearLayout.setPadding(0, 0, 0, 0);
                emailTextLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeSpeakingItemViewHolder) {

            // HTML section row: titleText becomes the tinted heading and details is loaded into
            // the WebView as an HTML document.
            val employeeSpeakingItem = employeeBlockObjectModel[position]
            val titleTextView = holder.titleTextView

            val webViewSpeaking = holder.webViewSpeaking

            val p =
                webViewSpeaking.layoutParams as ViewGroup.MarginLayoutParams
            p.bottomMargin = helper.dpsToPixels(activity, 10)
            webViewSpeaking.requestLayout()

            val mSpeakingContentVal = employeeSpeakingItem!!.details

            titleTextView.text = employeeSpeakingItem.titleText
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeeTintColor))
            webViewSpeaking.visibility = View.VISIBLE
            // JavaScript is turned on, and pages may open windows without a user gesture; the
            // custom clients below receive the navigation and chrome events those produce.
            webViewSpeaking.settings?.javaScriptEnabled = true
            webViewSpeaking.settings?.javaScriptCanOpenWindowsAutomatically = true
            webViewSpeaking.webViewClient = CustomWebViewClient(activity, webViewSpeaking)
            webViewSpeaking.webChromeClient = CustomWebChromeClient(activity)
            // A null base URL and null history URL load the string as a stand-alone UTF-8 HTML
            // page; the content is reloaded on every bind of the row.
            webViewSpeaking.loadDataWithBaseURL(
                null,
                mSpeakingContentVal,
                "text/html",
                "UTF-8",
                null
            )
            // A transparent background lets the row's own background show behind the HTML.
            webViewSpeaking.setBackgroundColor(Color.TRANSPARENT)


        } else if (holder is EmployeeRoleItemViewHolder) {

            // Same handling as the speaking section, but with the role layout and without
            // adjusting the WebView's margin.
            val employeeRoleItem = employeeBlockObjectModel[position]

            val titleTextView = holder.titleTextView

            val webViewRole = holder.webViewRoleContent

            val roleContent = employeeRoleItem!!.details

            titleTextView.text = employeeRoleItem.titleText
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeeTintColor))
            webViewRole.visibility = View.VISIBLE
            webViewRole.settings?.javaScriptEnabled = true
            webViewRole.settings?.javaScriptCanOpenWindowsAutomatically = true
            webViewRole.webViewClient = CustomWebViewClient(activity, webViewRole)
            webViewRole.webChromeClient = CustomWebChromeClient(activity)
            webViewRole.loadDataWithBaseURL(
                null,
                roleContent,
                "text/html",
                "UTF-8",
                null
            )
            webViewRole.setBackgroundColor(Color.TRANSPARENT)
        } else if (holder is ServiceDetailsTitleViewHolder) {
            // Section header row: shows titleText with fixed top, bottom and side margins.
            val servicesDetailItem = employeeBlockObjectModel[position]

            holder.titleTextView.visibility = View.VISIBLE
            val servicesDetailsTitleTextView =
                holder.titleTextView
            servicesDetailsTitleTextView.text = servicesDetailItem!!.titleText

            // The title's params are changed in place and then set back, so the margins apply even
            // after the view has already been laid out.
            val p = holder.titleTextView.layoutParams as ViewGroup.MarginLayoutParams
            p.topMargin = helper.dpsToPixels(activity, 10)
            p.bottomMargin = helper.dpsToPixels(activity, 25)

            p.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            p.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)

            holder.titleTextView.layoutParams = p
            holder.titleTextView.requestLayout()

            // Tinting happens only when a dashboard item was given; otherwise the title keeps the
            // colour from its layout.
            if (dashboardItem != null) {
                holder.titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeeTintColor))
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name

                )
            }

            // The microsite checks here only write log messages; they change no view.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name

                )
                if ((it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "")) {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + javaClass.name
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name

                )
            }
        } else if (holder is ServicesInternalItemViewHolder) {
            // Service row: shows titleText, and when servicesOnlineProcess is true an extra label
            // with the online-process text.
            val mServices = employeeBlockObjectModel[position]
            val servicesItemTitleTextView = holder.titleTextView
            servicesItemTitleTextView.text = mServices!!.titleText

            val p =
                (holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams)
            p.bottomMargin = helper.dpsToPixels(activity, 15)

            p.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            p.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)

            holder.topConstraintLayout.layoutParams = p
            holder.topConstraintLayout.requestLayout()
            val categoryTxtTextView = holder.serviceCategoryTextView

            // Visible label: full opacity and top and bottom margins from helper.dpsToPixels for
            // 16 and 28.
            if (mServices.servicesOnlineProcess) {
                categoryTxtTextView.text =
                    mainConfig.servicesModuleOnlineProcessText
                categoryTxtTextView.alpha = 1.0f

                val buttonDas = categoryTxtTextView.layoutParams
                        as ViewGroup.MarginLayoutParams
                buttonDas.bottomMargin = helper.dpsToPixels(activity, 28)
                buttonDas.topMargin = helper.dpsToPixels(activity, 16)
                categoryTxtTextView.layoutParams = buttonDas
                categoryTxtTextView.requestLayout()
            } else {
                // Hidden label: text cleared and alpha 0, so the view keeps its place in the
                // layout but is not seen; its margins are replaced using pixelsToDps instead.
                categoryTxtTextView.text = ""
                categoryTxtTextView.alpha = 0.0f

                val buttonDas =
                    categoryTxtTextView.layoutParams as ViewGroup.MarginLayoutParams
                buttonDas.bottomMargin = helper.pixelsToDps(activity, 0)
                buttonDas.topMargin = helper.pixelsToDps(activity, -30)
                categoryTxtTextView.layoutParams = buttonDas
                categoryTxtTextView.requestLayout()
            }

            // Arrow icon takes the tint colour only when a dashboard item was given.
            if (dashboardItem != null) {
                holder.arrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.employeeTintColor),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            } else {

                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name

                )
            }
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name

                )
                if ((it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "")) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + javaClass.name
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name

                )
            }


        } else if (holder is OrganisationItemViewHolder) {

            // Organisation row: name from titleText and a two-line address built from street,
            // house number, post and place.
            val organisationItem = employeeBlockObjectModel[position]

            val p =
                (holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams)
            p.bottomMargin = helper.dpsToPixels(activity, 15)

            p.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            p.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)

            holder.topConstraintLayout.layoutParams = p
            holder.topConstraintLayout.requestLayout()

            holder.arrowIconImageView.visibility = View.VISIBLE
            val organisationNameTextView = holder.organisationNameTextView
            organisationNameTextView.text = organisationItem!!.titleText

            // The address is treated as absent only when all four parts are empty; any one
            // non-empty part shows both lines and the map pin.
            if (organisationItem.organisationModuleStreet.isEmpty() &&
                organisationItem.organisationModuleHouseNumber.isEmpty() &&
                organisationItem.organisationModulePost.isEmpty() &&
                organisationItem.organisationModulePlace.isEmpty()
            ) {
                holder.organisationDetailsStreetTextView.text = ""
                holder.organisationDetailsStreetTextView.visibility = View.GONE
                holder.organisationDetailsPlaceTextView.text = ""
                // The place line stays visible but empty with bottom margin 0, while the street
                // line and pin are removed.
                holder.organisationDetailsPlaceTextView.visibility = View.VISIBLE

                holder.mapPinImageView.visibility = View.GONE

                val params =
                    holder.organisationDetailsPlaceTextView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                holder.organisationDetailsPlaceTextView.layoutParams = params
                holder.organisationDetailsPlaceTextView.requestLayout()

            } else {
                // Each line joins two parts with a single space; with only the street "A" set, the
                // lines read "A " and " ".
                holder.organisationDetailsStreetTextView.visibility = View.VISIBLE
                holder.organisationDetailsStreetTextView.text =
                    organisationItem.organisationModuleStreet + " " +
                            organisationItem.organisationModuleHouseNumber

                holder.organisationDetailsPlaceTextView.visibility = View.VISIBLE
                holder.organisationDetailsPlaceTextView.text =
                    organisationItem.organisationModulePost + " " +
                            organisationItem.organisationModulePlace

                holder.mapPinImageView.visibility = View.VISIBLE

                val params =
                    holder.organisationDetailsPlaceTextView.layoutParams as ViewGroup.MarginLayoutParams
                // The bottom margin comes from the organisation_details_bottom_margin dimension,
                // replacing the 0 a previous bind may have left.
                params.bottomMargin = activity.resources.getDimensionPixelSize(
                    R.dimen.organisation_details_bottom_margin
                )
                holder.organisationDetailsPlaceTextView.layoutParams = params
                holder.organisationDetailsPlaceTextView.requestLayout()
            }

            // Arrow and map pin are tinted only when a dashboard item was given.
            if (dashboardItem != null) {


                holder.arrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.employeeTintColor),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.employeeTintColor),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            } else {

                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name

                )
            }
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name

                )
                if ((it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "")) {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + javaClass.name
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name

                )
            }

        }
    }

    /**
     * Replaces both buttons' layout params with MATCH_PARENT width, a height from
     * helper.dpsToPixels for 50, and the given weights. If the parent row is horizontal, both
     * buttons start at the full row width and the weights share out the overflow: with weights 2
     * and 0 the row is one width short, the weight-2 button absorbs all of it and shrinks to zero,
     * and the weight-0 button keeps the full width; with weights 1 and 1 each ends at half.
     */
    private fun buttonsWeightInLayout(
        phoneBtnLinearLayout: LinearLayout,
        emailBtnLinearLayout: LinearLayout,
        buttonFirst: Int,
        buttonSecond: Int
    ) {
        // The 2f given to the constructor is overwritten on the next line, so only buttonFirst and
        // buttonSecond take effect.
        val linearParamPhone = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            helper.dpsToPixels(activity, 50),
            2f
        )

        linearParamPhone.weight = buttonFirst.toFloat()
        phoneBtnLinearLayout.layoutParams = linearParamPhone

        val linearParamEmail = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            helper.dpsToPixels(activity, 50),
            2f
        )
        linearParamEmail.weight = buttonSecond.toFloat()
        emailBtnLinearLayout.layoutParams = linearParamEmail
    }

    /**
     * Passes each entry's viewType through when it equals one of the ten TYPE_ codes and returns
     * TYPE_TOP_IMAGE for any other value, so an unknown code shows as a header image row. A null
     * entry throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return if (employeeBlockObjectModel[position]!!.viewType == TYPE_TOP_IMAGE) {
            TYPE_TOP_IMAGE
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_TITLE_DETAILS) {
            TYPE_TITLE_DETAILS
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_MAJOR_BUTTON) {
            TYPE_MAJOR_BUTTON
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_CONTACT_BUTTON) {
            TYPE_CONTACT_BUTTON
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_INFORMATION_LABELS) {
            TYPE_INFORMATION_LABELS
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_SPEAKING_WEBVIEW) {
            TYPE_SPEAKING_WEBVIEW
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_RESPONSIBILITIES_WEBVIEW) {
            TYPE_RESPONSIBILITIES_WEBVIEW
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_HEADER_TITLE) {
            TYPE_HEADER_TITLE
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_SERVICES) {
            TYPE_SERVICES
        } else if (employeeBlockObjectModel[position]!!.viewType == TYPE_ORGANISATION) {
            TYPE_ORGANISATION
        } else {
            TYPE_TOP_IMAGE
        }
    }

    /**
     * Ids equal positions, so an id follows the row's position rather than the entry shown there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holds the header image, the arc view that shapes its edge, and the relative layout whose
     * height is set during binding.
     */
    inner class EmployeeTopImageItemViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {
        var topImageView: ImageView =
            v.findViewById(R.id.employee_details_top_imageView)
        var curveViewLayout: ArcView =
            v.findViewById(R.id.employee_top_image_item_top_curve)
        var topRelativeLayout: RelativeLayout =
            v.findViewById(R.id.employee_top_image_item_main_relativeLayout)

        /**
         * The curve setting is taken from the microsite item when one was given, otherwise from
         * GlobalApplication, and it is stored in the adapter's shared curveFlag before being read.
         */
        init {
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem?.let {
                    curveFlag = it.curveViewTopFlag
                }
            } else {
                curveFlag = GlobalApplication.curveViewTopFlagLayout
            }
            // When the flag is off the arc view keeps the settings from its layout; when on, it
            // gets a small elevation and an arc height from helper.dpsToPixels for 2 and 20.
            if (curveFlag) {
                curveViewLayout.elevation = helper.dpsToPixels(activity, 2).toFloat()
                // arc at the bottom edge
                curveViewLayout.setArcPosition(1)
                curveViewLayout.setArcHeight(helper.dpsToPixels(activity, 20).toFloat())
                // crop outside the arc
                curveViewLayout.setCropDirection(2)
            }
        }
    }

    /**
     * Views for the name row: the first text shows the joined name, the second the position.
     */
    inner class EmployeeNameItemViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {
        var firstNameTextView: TextView =
            v.findViewById(R.id.employee_title_details_items_title_textView)
        var lastNameTextView: TextView =
            v.findViewById(R.id.employee_title_details_items_subtitle_textView)
    }

    /**
     * Views for the button row: the spacer text view, the row containing both buttons, and the two
     * buttons whose params buttonsWeightInLayout replaces.
     */
    inner class EmployeeButtonsItemViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {
        var buttonsPaddingTextView: TextView =
            v.findViewById(R.id.employee_details_btn_padding_textView)
        var phoneEmailBtnsLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_buttons_linearLayout)
        var phoneBtnLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_phone_btn_linearLayout)
        var emailBtnLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_email_btn_linearLayout)


        /**
         * Button colours come from the global tint when the holder is created, so a tint change
         * does not reach holders that already exist.
         */
        init {


            phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))

            emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))
        }
    }


    /**
     * Holds the contact button, tinted once when the holder is created.
     */
    inner class EmployeeContactAddItemViewHolder constructor(v: View) :
        RecyclerView.ViewHolder(v) {
        var contactBtnRelativeLayout: RelativeLayout =
            v.findViewById(R.id.employee_details_contact_btn_relativeLayout)

        init {
            contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))
        }
    }


    /**
     * Views for the label row: each label's text view sits in its own linear layout, and it is the
     * layout that is collapsed or expanded.
     */
    inner class EmployeeInfoLabelItemViewHolder constructor(v: View) :
        RecyclerView.ViewHolder(v) {
        var mainTopCoordinatorLayout: CoordinatorLayout =
            v.findViewById(R.id.employee_details_coordinator_layout)
        var locationTxtLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_location_linearLayout)
        var telephoneTextLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_phone_linearLayout)

        var faxTextLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_fax_linearLayout)

        var emailTextLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_details_email_linearLayout)

        var locationTxtTextView: TextView =
            v.findViewById(R.id.employee_details_location_textView)

        var telephoneTextTextView: TextView =
            v.findViewById(R.id.employee_details_phone_textView)

        var faxTextTextView: TextView =
            v.findViewById(R.id.employee_details_fax_textView)
        var emailTextTextView: TextView =
            v.findViewById(R.id.employee_details_email_textView)

    }


    /**
     * Views for an HTML section: the heading and the WebView that onBindViewHolder loads.
     */
    inner class EmployeeSpeakingItemViewHolder constructor(v: View) :
        RecyclerView.ViewHolder(v) {
        var titleTextView: TextView =
            v.findViewById(R.id.employee_speaking_header_title_textView)
        var webViewSpeaking: WebView =
            v.findViewById(R.id.employee_speaking_header_html_webView)
        var webViewParentLinearLayout: LinearLayout =
            v.findViewById(R.id.employee_speaking_webview_linear_layout)
    }

    /**
     * Views for the role section: its heading and its WebView.
     */
    inner class EmployeeRoleItemViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {
        var titleTextView: TextView =
            v.findViewById(R.id.employee_role_header_title_textView)
        var webViewRoleContent: WebView =
            v.findViewById(R.id.employee_role_header_html_webView)
    }

    /**
     * Holds the single title text used by the section header row.
     */
    inner class ServiceDetailsTitleViewHolder constructor(v: View) :
        RecyclerView.ViewHolder(v) {
        var titleTextView: TextView =
            v.findViewById(R.id.services_items_title_header_textView)
    }

    /**
     * Views for a service row: title, online-process label, the outer constraint layout whose
     * margins are set, and the arrow icon.
     */
    inner class ServicesInternalItemViewHolder constructor(v: View) :
        RecyclerView.ViewHolder(v) {
        var titleTextView: TextView =
            v.findViewById(R.id.organisation_details_service_items_title_textView)
        var serviceCategoryTextView: TextView =
            v.findViewById(R.id.organisation_category_item_textView)
        var topConstraintLayout: ConstraintLayout =
            v.findViewById(R.id.organisation_details_service_items_constrain_layout)
        var arrowIconImageView: ImageView =
            v.findViewById(R.id.organisation_details_service_item_arrow_icon_image)
    }

    /**
     * Views for an organisation row: outer layout, name, the street and place address lines, the
     * map pin and the arrow icon.
     */
    inner class OrganisationItemViewHolder constructor(v: View) :
        RecyclerView.ViewHolder(v) {

        var topConstraintLayout: ConstraintLayout =
            v.findViewById(R.id.organisation_item_constrain_layout)

        var organisationNameTextView: TextView =
            v.findViewById(R.id.organisation_item_name_textView)

        var organisationDetailsStreetTextView: TextView =
            v.findViewById(R.id.organisation_item_details_street_textView)

        var organisationDetailsPlaceTextView: TextView =
            v.findViewById(R.id.organisation_item_details_place_textView)

        var mapPinImageView: ImageView =
            v.findViewById(R.id.organisation_item_map_pin_imageView)

        var arrowIconImageView: ImageView =
            v.findViewById(R.id.organisation_item_arrow_icon_image)
    }

    /**
     * Makes a label selectable for copying, with the highlight colour for the selection, no
     * visible cursor and a transparent background; it is applied to all four labels on every bind.
     */
    private fun textViewHighlight(textViewCustom: TextView) {
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(activity, R.color.colorHighlighted)
        textViewCustom.isCursorVisible = false
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)
        // setHandlesColor is an extension from the helper package, given the bubble colour for the
        // selection handles.
        textViewCustom.setHandlesColor(
            ContextCompat.getColor(
                activity,
                R.color.colorHighlightedBubbles
            )
        )
    }

}
