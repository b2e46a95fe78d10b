/*
 * Drives a RecyclerView that shows one employee or organisation detail page as a stack of typed
 * rows built from a flat list of EmployeesTSABlockObjectModel entries. getItemViewType reads each
 * entry's viewType, onCreateViewHolder inflates the matching layout into an inner holder class,
 * and onBindViewHolder picks its branch by the holder's class, reading whichever generic model
 * fields that row type uses. Taps on the phone button, contact button, telephone and mobile rows
 * are forwarded to the IClickItemListen given to setClickItem, while the email label opens mail
 * through EmailComposer itself. Tint colours come from GlobalApplication.employeesTSATintColor;
 * dashboardItem gates part of that tinting and dashboardMicrositeItem decides whether the top arc
 * is styled.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.adapter

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSABlockObjectModel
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
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * getItemCount and every bind read the constructor's list directly. Entries are nullable in the
 * type, but getItemViewType dereferences each one with !!, so every position must hold a non-null
 * model. The meaning of titleText and details changes with the row type, as each bind branch
 * shows.
 */
class EmployeesTSADetailsListAdapter internal constructor(
        recyclerView: RecyclerView,
        private var activity: Activity,
        private val employeesTSABlockObjectModel: List<EmployeesTSABlockObjectModel?>,
        private var dashboardItem: DashboardEntity? = null,
        private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes compared against each model's viewType. TYPE_TOP_IMAGE is also the fallback
     * for unknown codes in both getItemViewType and onCreateViewHolder; it can be read from
     * outside, but only this class can reassign it.
     */
    var TYPE_TOP_IMAGE: Int = 0
        private set
    /**
     * Receives taps from the phone button, contact button, telephone row and mobile row. The click
     * lambdas dereference it with !!, so setClickItem must run before the user can tap any of
     * those rows.
     */
    internal var clickListen: IClickItemListen? = null
    val TYPE_TITLE_DETAILS = 1
    val TYPE_MAJOR_BUTTON = 2
    val TYPE_CONTACT_BUTTON = 3
    val TYPE_ROOM_LABEL = 4
    val TYPE_ADDRESSES_LABELS = 5
    val TYPE_TELEPHONE_LABEL = 6
    val TYPE_MOBILE_LABEL = 7
    val TYPE_FAX_LABEL = 8
    val TYPE_EMAIL_LABEL = 9
    val TYPE_HEADER_TITLE = 10
    val TYPE_SERVICES = 11
    val TYPE_ORGANISATION = 12

    /**
     * Helpers created once per adapter: mainConfig supplies the collapsed-row height and the
     * online-process label, helper converts between dp and pixels, and emailHelper opens the mail
     * app from the email row.
     */
    private var mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()
    private val emailHelper: EmailComposer = EmailComposer()

    /**
     * Written by each EmployeeTopImageItemViewHolder as it is created and read right away in the
     * same init to decide whether the arc is styled; it is not consulted at bind time.
     */
    private var curveFlag = true

    /**
     * Side margin in dp for the header, service and organisation rows; it goes through
     * helper.dpsToPixels on each bind to become the left and right margins.
     */
    private val leftRightPadFetch: Int = 23

    /**
     * Must be called before taps reach any row that forwards to clickListen.
     */
    fun setClickItem(iClickListen: IClickItemListen) {
        this.clickListen = iClickListen
    }

    /**
     * Inflates one layout per row type into its holder with attachToRoot false, because the
     * RecyclerView attaches the view itself. A holder is created per viewType and then reused for
     * any position of the same type, so binds must reset every property an earlier position may
     * have changed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_TOP_IMAGE -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employee_top_image_item, parent, false)
                return EmployeeTopImageItemViewHolder(view)
            }
            TYPE_TITLE_DETAILS -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employee_title_details_item, parent, false)
                return EmployeeNameItemViewHolder(view)
            }
            TYPE_MAJOR_BUTTON -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employee_details_button_items, parent, false)
                return EmployeeButtonsItemViewHolder(view)
            }
            TYPE_CONTACT_BUTTON -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employee_contact_add_item, parent, false)
                return EmployeeContactAddItemViewHolder(view)
            }
            TYPE_ROOM_LABEL -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employees_tsa_room_label_items, parent, false)
                return EmployeeRoomLabelItemViewHolder(view)
            }
            TYPE_ADDRESSES_LABELS -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employees_tsa_address_label_items, parent, false)
                return EmployeeAddressLabelItemViewHolder(view)
            }
            TYPE_TELEPHONE_LABEL -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employees_tsa_telephone_label_items, parent, false)
                return EmployeeTelephoneLabelItemViewHolder(view)
            }
            TYPE_MOBILE_LABEL -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employees_tsa_mobile_label_items, parent, false)
                return EmployeeMobileLabelItemViewHolder(view)
            }
            TYPE_FAX_LABEL -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employees_tsa_fax_label_items, parent, false)
                return EmployeeFaxLabelItemViewHolder(view)
            }
            TYPE_EMAIL_LABEL -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employees_tsa_email_label_items, parent, false)
                return EmployeeEmailLabelItemViewHolder(view)
            }
            TYPE_HEADER_TITLE -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.service_details_title_header_item, parent, false)
                return ServiceDetailsTitleViewHolder(view)
            }
            TYPE_SERVICES -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.organisation_details_service_item, parent, false)
                return ServicesInternalItemViewHolder(view)
            }
            TYPE_ORGANISATION -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.organisation_employees_bavaria_item, parent, false)
                return OrganisationItemViewHolder(view)
            }
            else -> {
                // getItemViewType already maps unknown codes to TYPE_TOP_IMAGE, so this branch
                // mirrors that fallback and gives the same top-image holder.
                val view: View = LayoutInflater.from(activity).inflate(R.layout.employee_top_image_item, parent, false)
                return EmployeeTopImageItemViewHolder(view)
            }
        }
    }


    /**
     * One row per list entry, so the list size is the row count.
     */
    override fun getItemCount(): Int {
        return employeesTSABlockObjectModel.size
    }

    /**
     * Dispatches on the holder's class rather than the viewType. Each holder class is made for
     * exactly one type, the top-image class also for the fallback, so this reaches the same
     * branch. Most branches set and also clear the sizes, margins, visibility and text they touch,
     * because a recycled holder still carries whatever the previous position left there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.logMessage("onBindViewHolder", " " + position)
        if (holder is EmployeeTopImageItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!

            // set curve item height
            val topImageView: ImageView = holder.topImageView
            // For this row type the model's details field carries the image URL. An empty value
            // collapses the arc and its container instead of loading anything.
            val profileImageUrl: String = employeesTSABlockObjectModels.details
            Timber.logMessage("profileImageUrl", " " + profileImageUrl)
            Timber.logMessage("getOrientationNoe", " " + activity.resources.configuration.orientation)
            if (profileImageUrl.isNotEmpty()) {
                // In landscape the header height comes from screenHeight, otherwise from
                // screenWidth; both are pixel heights written straight into layoutParams. A
                // portrait model with screenWidth 1080 gives both the arc and its RelativeLayout a
                // height of 1080 px. requestLayout follows each change because the params object
                // is edited in place and the view would not otherwise be measured again.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Timber.logMessage("getOrientationNoe", " TabletLandscape")
                    Timber.logMessage("getscreenHeight", employeesTSABlockObjectModels.screenHeight.toString())
                    Timber.logMessage("getscreenWidth", employeesTSABlockObjectModels.screenWidth.toString())
                    holder.curveViewLayout.layoutParams.height = employeesTSABlockObjectModels.screenHeight
                    holder.curveViewLayout.requestLayout()
                    holder.topRelativeLayout.layoutParams.height = employeesTSABlockObjectModels.screenHeight
                    holder.topRelativeLayout.requestLayout()
                } else {
                    Timber.logMessage("getOrientationNoe", " TabletPortrait")
                    Timber.logMessage("getscreenHeightP", employeesTSABlockObjectModels.screenHeight.toString())
                    Timber.logMessage("getscreenWidthP", employeesTSABlockObjectModels.screenWidth.toString())
                    holder.curveViewLayout.layoutParams.height = employeesTSABlockObjectModels.screenWidth
                    holder.curveViewLayout.requestLayout()
                    holder.topRelativeLayout.layoutParams.height = employeesTSABlockObjectModels.screenWidth
                    holder.topRelativeLayout.requestLayout()
                }
                // MemoryPolicy.NO_CACHE skips Picasso's memory cache and NetworkPolicy.NO_CACHE
                // bypasses the disk cache, so every bind of this row downloads the image again.
                // The success callback has nothing to do.
                Picasso.get().load(profileImageUrl)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(topImageView, object : Callback {
                            override fun onSuccess() {
                            }

                            // After the first failure the same URL is requested once more, this
                            // time with default_pictures_services as the error drawable, so a
                            // second failure leaves that placeholder in the ImageView. The inner
                            // callback does nothing, so there is no third attempt.
                            override fun onError(e: Exception) {
                                Picasso.get()
                                        .load(profileImageUrl)
                                        .error(R.drawable.default_pictures_services) // if error then set drawable Placeholders
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(topImageView, object : Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: Exception) {
                                            }
                                        })
                            }
                        })
            } else {
                // With no URL, the arc and its container both take mainConfig.zeroFloat as height
                // in place of the screen-derived value.
                Timber.logMessage("EmployeeTopImgEmpty", "TopEmployee")
                holder.curveViewLayout.layoutParams.height = mainConfig.zeroFloat
                holder.curveViewLayout.requestLayout()
                holder.topRelativeLayout.layoutParams.height = mainConfig.zeroFloat
                holder.topRelativeLayout.requestLayout()
            }

        } else if (holder is EmployeeNameItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val firstNameTextView = holder.firstNameTextView
            val lastNameTextView = holder.lastNameTextView
            // For this row, titleText fills the first line and details the second. An empty value
            // hides its TextView with GONE so the other line moves up, and the text is blanked so
            // a recycled holder shows nothing stale.
            if (employeesTSABlockObjectModels.titleText.isEmpty()) {
                firstNameTextView.text = ""
                firstNameTextView.visibility = View.GONE
            } else {
                firstNameTextView.visibility = View.VISIBLE
                firstNameTextView.text = employeesTSABlockObjectModels.titleText
            }
            if (employeesTSABlockObjectModels.details.isEmpty()) {
                lastNameTextView.text = ""
                lastNameTextView.visibility = View.GONE
            } else {
                lastNameTextView.visibility = View.VISIBLE
                lastNameTextView.text = employeesTSABlockObjectModels.details
            }
        } else if (holder is EmployeeButtonsItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val phoneBtnLinearLayout = holder.phoneBtnLinearLayout
            val emailBtnLinearLayout = holder.emailBtnLinearLayout
            val buttonsPaddingTextView = holder.buttonsPaddingTextView
            val phoneEmailBtnsLinearLayout = holder.phoneEmailBtnsLinearLayout
            // The button row reuses the generic fields: titleText is the phone number and details
            // the email address.
            val sTel: String = employeesTSABlockObjectModels.titleText
            val sEmail: String = employeesTSABlockObjectModels.details
            // set buttons weight and width if button type field have any value like empty
            phoneBtnLinearLayout.setOnClickListener {
                clickListen!!.onItemClickDash(position, "EMPLOYEE_PHONE", sTel)
            }

            emailBtnLinearLayout.setOnClickListener {
                if (sEmail.isNotEmpty()) {
                    clickListen!!.onItemClickDash(position, "EMPLOYEE_EMAIL", sEmail)
                }
            }

            // Reset to WRAP_CONTENT first, because the both-empty case below sets this height to 0
            // and the holder may later be recycled into a row that has numbers.
            phoneEmailBtnsLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The four cases cover every empty/non-empty combination. buttonsWeightInLayout gives
            // both buttons MATCH_PARENT width, and with that width a horizontal LinearLayout makes
            // the larger weight the narrower view: weights 2 and 0 in a parent of width W leave W
            // − 2W = −W to share, so the phone button gets W − W·2/2 = 0 and the email button
            // keeps W. The padding view is set to width 0 so it takes no space.
            if (sTel.isEmpty() && sEmail.isNotEmpty()) { // if only email button has a value
                buttonsWeightInLayout(phoneBtnLinearLayout, emailBtnLinearLayout, 2, 0)
                buttonsPaddingTextView.layoutParams.width = 0
            } else if (sTel.isNotEmpty() && sEmail.isEmpty()) { // if only phone button has a value
                Timber.logMessage("TimberOut", "jnekjnc")
                buttonsWeightInLayout(phoneBtnLinearLayout, emailBtnLinearLayout, 0, 2)
                buttonsPaddingTextView.layoutParams.width = 0
            } else if (sTel.isEmpty() && sEmail.isEmpty()) { // if phone and email button empty
                Timber.logMessage("TimberOut", "both empty")
                phoneEmailBtnsLinearLayout.layoutParams.height = 0
                buttonsPaddingTextView.layoutParams.width = 0
                buttonsPaddingTextView.requestLayout()
            } else if (sTel.isNotEmpty() && sEmail.isNotEmpty()) { // if phone and email button not empty
                buttonsWeightInLayout(phoneBtnLinearLayout, emailBtnLinearLayout, 1, 1)
                buttonsPaddingTextView.layoutParams.width = helper.dpsToPixels(activity, 7)
                buttonsPaddingTextView.requestLayout()
            }
        } else if (holder is EmployeeContactAddItemViewHolder) {
            // This entry is read without !! at bind time; only the tap dereferences it, forwarding
            // its titleText under the EMPLOYEE_CONTACT key.
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel? = employeesTSABlockObjectModel[position]
            val contactBtnRelativeLayout = holder.contactBtnRelativeLayout
            contactBtnRelativeLayout.setOnClickListener {
                clickListen!!.onItemClickDash(position, "EMPLOYEE_CONTACT", employeesTSABlockObjectModels!!.titleText)
            }
        } else if (holder is EmployeeRoomLabelItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            // The room row reads roomString. The address, telephone, mobile and fax rows below
            // follow the same steps with buildingString, telephoneString, mobileString and
            // faxString.
            val sRoom: String = employeesTSABlockObjectModels.roomString
            val roomTxtTextView = holder.roomTxtTextView
            val roomTxtLinearLayout = holder.roomTxtLinearLayout


            // set highlight color on textview
            textViewHighlight(roomTxtTextView)

            // The bottom margin is reset to 0 dp on every bind; the cast needs the
            // CoordinatorLayout's params to be margin-capable, as set by its parent in the layout.
            val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, 0)
            mainTopCoordinatorLayout.requestLayout()
            // A non-empty room shows with WRAP_CONTENT height and 10 dp top padding; an empty one
            // gets mainConfig.zeroFloat as height and no padding. The text is written in both
            // branches so a recycled holder never keeps an earlier room.
            if (sRoom.isNotEmpty()) {
                roomTxtTextView.text = sRoom
                roomTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                roomTxtLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0)
                roomTxtLinearLayout.requestLayout()
            } else {
                roomTxtTextView.text = sRoom
                roomTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                roomTxtLinearLayout.setPadding(0, 0, 0, 0)
                roomTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeAddressLabelItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            // Same reset-then-show-or-collapse sequence as the room row, driven by buildingString.
            val sAddress: String = employeesTSABlockObjectModels.buildingString
            val locationTxtTextView = holder.locationTxtTextView
            val locationTxtLinearLayout = holder.locationTxtLinearLayout


            // set highlight color on textview
            textViewHighlight(locationTxtTextView)
            val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, 0)
            mainTopCoordinatorLayout.requestLayout()
            if (sAddress.isNotEmpty()) {
                locationTxtTextView.text = sAddress
                locationTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0)
                locationTxtLinearLayout.requestLayout()
            } else {
                locationTxtTextView.text = sAddress
                locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                locationTxtLinearLayout.setPadding(0, 0, 0, 0)
                locationTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeTelephoneLabelItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            // Same layout handling as the room row, plus a tap that forwards telephoneString to
            // clickListen under EMPLOYEE_PHONE.
            val sTelephone: String = employeesTSABlockObjectModels.telephoneString
            val telephoneTxtTextView = holder.telephoneTxtTextView
            val telephoneTxtLinearLayout = holder.telephoneTxtLinearLayout


            // set highlight color on textview
            textViewHighlight(telephoneTxtTextView)
            val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, 0)
            mainTopCoordinatorLayout.requestLayout()
            telephoneTxtTextView.setOnClickListener {
                clickListen!!.onItemClickDash(position, "EMPLOYEE_PHONE", sTelephone)
            }
            // Link text here is coloured colorDarkTintGray, while the email row takes the
            // dashboard tint.
            telephoneTxtTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))
            if (sTelephone.isNotEmpty()) {
                telephoneTxtTextView.text = sTelephone
                telephoneTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                telephoneTxtLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0)
                telephoneTxtLinearLayout.requestLayout()
            } else {
                telephoneTxtTextView.text = sTelephone
                telephoneTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                telephoneTxtLinearLayout.setPadding(0, 0, 0, 0)
                telephoneTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeMobileLabelItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            // Mobile numbers share the EMPLOYEE_PHONE key with the telephone row and the phone
            // button, so the listener can only tell them apart by position.
            val sMobile: String = employeesTSABlockObjectModels.mobileString
            val mobileTxtTextView = holder.mobileTxtTextView
            val mobileTxtLinearLayout = holder.mobileTxtLinearLayout


            // set highlight color on textview
            textViewHighlight(mobileTxtTextView)

            val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, 0)
            mainTopCoordinatorLayout.requestLayout()
            mobileTxtTextView.setOnClickListener {
                clickListen!!.onItemClickDash(position, "EMPLOYEE_PHONE", sMobile)
            }
            mobileTxtTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))
            if (sMobile.isNotEmpty()) {
                mobileTxtTextView.text = sMobile
                mobileTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mobileTxtLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0)
                mobileTxtLinearLayout.requestLayout()
            } else {
                mobileTxtTextView.text = sMobile
                mobileTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                mobileTxtLinearLayout.setPadding(0, 0, 0, 0)
                mobileTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeFaxLabelItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            // The fax row has the same collapse handling as the other number rows but no click
            // listener.
            val sFax: String = employeesTSABlockObjectModels.faxString
            val faxTxtTextView = holder.faxTxtTextView
            val faxTxtLinearLayout = holder.faxTxtLinearLayout


            // set highlight color on textview
            textViewHighlight(faxTxtTextView)

            val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, 0)
            mainTopCoordinatorLayout.requestLayout()
            if (sFax.isNotEmpty()) {
                faxTxtTextView.text = sFax
                faxTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                faxTxtLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0)
                faxTxtLinearLayout.requestLayout()
            } else {
                faxTxtTextView.text = sFax
                faxTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                faxTxtLinearLayout.setPadding(0, 0, 0, 0)
                faxTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeEmailLabelItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val sEmail: String = employeesTSABlockObjectModels.emailString
            val mainTopCoordinatorLayout = holder.mainTopCoordinatorLayout
            val emailTextTextView = holder.emailTextTextView
            val emailTextLinearLayout = holder.emailTextLinearLayout


            // set highlight color on textview
            textViewHighlight(emailTextTextView)

            // The entry whose details equal LAST_UPDATE gets a 20 dp bottom margin. Every other
            // email row is reset to 0 so a recycled holder loses that extra space.
            if (employeesTSABlockObjectModels.details == "LAST_UPDATE") {
                val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 20)
                mainTopCoordinatorLayout.requestLayout()
            } else {
                val params = mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 0)
                mainTopCoordinatorLayout.requestLayout()
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // employeesTSATintColor must hold a valid colour such as #RRGGBB or #AARRGGBB.
            emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
            // Unlike the phone rows, the email tap does not go through clickListen; it asks
            // emailHelper to open the address directly, and it is attached even when sEmail is
            // empty.
            emailTextTextView.setOnClickListener {
                Timber.logMessage("TimberOut", "emailstgg " + sEmail)
                emailHelper.emailOpenInDefault(activity, sEmail)
            }
            if (sEmail.isNotEmpty()) {
                emailTextTextView.text = sEmail
                emailTextLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                emailTextLinearLayout.setPadding(0, helper.dpsToPixels(activity, 10), 0, 0)
                emailTextLinearLayout.requestLayout()
            } else {
                emailTextTextView.text = sEmail
                emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                emailTextLinearLayout.setPadding(0, 0, 0, 0)
                emailTextLinearLayout.requestLayout()
            }
        } else if (holder is ServiceDetailsTitleViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val titleTextView = holder.titleTextView
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = employeesTSABlockObjectModels.titleText
            // Header margins are 10 dp top, 25 dp bottom and leftRightPadFetch on both sides. The
            // params are assigned back and requestLayout follows so the new margins are measured.
            val paramsTitle: ViewGroup.MarginLayoutParams = holder.titleTextView.layoutParams as ViewGroup.MarginLayoutParams
            paramsTitle.topMargin = helper.dpsToPixels(activity, 10)
            paramsTitle.bottomMargin = helper.dpsToPixels(activity, 25)
            // margin start and end
            paramsTitle.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            paramsTitle.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)

            holder.titleTextView.layoutParams = paramsTitle
            holder.titleTextView.requestLayout()
            // Only the title tint depends on dashboardItem; without it the title keeps the colour
            // it already has.
            if (dashboardItem != null) { // set color from dashboard
                holder.titleTextView.setTextColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
            // This microsite branch only logs; it changes no view.
            if (dashboardMicrositeItem != null) {
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + javaClass.name)
                val backgroundImageNameOnlyDetails: String = this.dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                if (backgroundImageNameOnlyDetails.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check" + "\n " + javaClass.name)
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
        } else if (holder is ServicesInternalItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val arrowIconImageView = holder.arrowIconImageView

            val titleTextView = holder.titleTextView
            // The service row shows titleText as its title and uses the same 15 dp bottom and
            // leftRightPadFetch side margins as the organisation row.
            titleTextView.text = employeesTSABlockObjectModels.titleText

            val paramsTitle: ViewGroup.MarginLayoutParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            paramsTitle.bottomMargin = helper.dpsToPixels(activity, 15)
            // margin start and end
            paramsTitle.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            paramsTitle.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)

            holder.topConstraintLayout.layoutParams = paramsTitle
            holder.topConstraintLayout.requestLayout()
            val serviceCategoryTextView = holder.serviceCategoryTextView

            // servicesOnlineProcess decides whether the category label shows
            // mainConfig.servicesModuleOnlineProcessText at full opacity with 16 dp top and 28 dp
            // bottom margins. Otherwise the label is emptied and given alpha 0, which hides it but
            // keeps it in the layout, and its margins are set through helper.pixelsToDps with 0
            // and −30.
            if (employeesTSABlockObjectModels.servicesOnlineProcess) {
                serviceCategoryTextView.text = mainConfig.servicesModuleOnlineProcessText
                serviceCategoryTextView.alpha = 1.0f
                val paramsOnlineButton: ViewGroup.MarginLayoutParams = serviceCategoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                paramsOnlineButton.bottomMargin = helper.dpsToPixels(activity, 28)
                paramsOnlineButton.topMargin = helper.dpsToPixels(activity, 16)
                serviceCategoryTextView.layoutParams = paramsOnlineButton
                serviceCategoryTextView.requestLayout()
            } else {
                serviceCategoryTextView.text = ""
                serviceCategoryTextView.alpha = 0.0f
                val paramsOnlineButton: ViewGroup.MarginLayoutParams = serviceCategoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                paramsOnlineButton.bottomMargin = helper.pixelsToDps(activity, 0)
                paramsOnlineButton.topMargin = helper.pixelsToDps(activity, (-30))
                serviceCategoryTextView.layoutParams = paramsOnlineButton
                serviceCategoryTextView.requestLayout()
            }

            // The arrow is tinted only when dashboardItem is present. SRC_ATOP paints the tint
            // where the icon has pixels and keeps the icon's alpha, so the shape stays and only
            // the colour changes.
            if (dashboardItem != null) { // set color from dashboard
                arrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
            if (dashboardMicrositeItem != null) {
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + javaClass.name)
                val backgroundImageNameOnlyDetails: String = this.dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                if (backgroundImageNameOnlyDetails.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check" + "\n " + javaClass.name)
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
        } else if (holder is OrganisationItemViewHolder) {
            val employeesTSABlockObjectModels: EmployeesTSABlockObjectModel = employeesTSABlockObjectModel[position]!!
            val arrowIconImageView = holder.arrowIconImageView

            // Same 15 dp bottom and leftRightPadFetch side margins as the service row.
            val paramsTitle: ViewGroup.MarginLayoutParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            paramsTitle.bottomMargin = helper.dpsToPixels(activity, 15)
            // margin start and end
            paramsTitle.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            paramsTitle.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)

            holder.topConstraintLayout.layoutParams = paramsTitle
            holder.topConstraintLayout.requestLayout()

            // The arrow is set VISIBLE on every bind, so no earlier state can leave it hidden.
            arrowIconImageView.visibility = View.VISIBLE

            val organisationTitleTextView = holder.organisationTitleTextView
            organisationTitleTextView.text = employeesTSABlockObjectModels.titleText

            // Each of the five address lines shows together with its map pin when non-empty, and
            // both are hidden with GONE otherwise; the text is cleared as well, so a recycled
            // holder never shows an earlier address. With only lines one and three filled, two
            // pins show and the other three pairs take no space.
            if (employeesTSABlockObjectModels.organisationModuleAddressOne.isNotEmpty()) {
                holder.organisationAddressOneTextView.visibility = View.VISIBLE
                holder.organisationAddressOneTextView.text = employeesTSABlockObjectModels.organisationModuleAddressOne
                holder.mapPinOneImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressOneTextView.text = ""
                holder.organisationAddressOneTextView.visibility = View.GONE
                holder.mapPinOneImageView.visibility = View.GONE
            }

            if (employeesTSABlockObjectModels.organisationModuleAddressTwo.isNotEmpty()) {
                holder.organisationAddressTwoTextView.visibility = View.VISIBLE
                holder.organisationAddressTwoTextView.text = employeesTSABlockObjectModels.organisationModuleAddressTwo
                holder.mapPinTwoImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressTwoTextView.text = ""
                holder.organisationAddressTwoTextView.visibility = View.GONE
                holder.mapPinTwoImageView.visibility = View.GONE
            }

            if (employeesTSABlockObjectModels.organisationModuleAddressThree.isNotEmpty()) {
                holder.organisationAddressThreeTextView.visibility = View.VISIBLE
                holder.organisationAddressThreeTextView.text = employeesTSABlockObjectModels.organisationModuleAddressThree
                holder.mapPinThreeImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressThreeTextView.text = ""
                holder.organisationAddressThreeTextView.visibility = View.GONE
                holder.mapPinThreeImageView.visibility = View.GONE
            }

            if (employeesTSABlockObjectModels.organisationModuleAddressFour.isNotEmpty()) {
                holder.organisationAddressFourTextView.visibility = View.VISIBLE
                holder.organisationAddressFourTextView.text = employeesTSABlockObjectModels.organisationModuleAddressFour
                holder.mapPinFourImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressFourTextView.text = ""
                holder.organisationAddressFourTextView.visibility = View.GONE
                holder.mapPinFourImageView.visibility = View.GONE
            }

            if (employeesTSABlockObjectModels.organisationModuleAddressFive.isNotEmpty()) {
                holder.organisationAddressFiveTextView.visibility = View.VISIBLE
                holder.organisationAddressFiveTextView.text = employeesTSABlockObjectModels.organisationModuleAddressFive
                holder.mapPinFiveImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressFiveTextView.text = ""
                holder.organisationAddressFiveTextView.visibility = View.GONE
                holder.mapPinFiveImageView.visibility = View.GONE
            }

            // All five pins are tinted even when their line is hidden, so a pin that becomes
            // visible on a later bind already has the colour.
            if (dashboardItem != null) { // set color from dashboard
                arrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinOneImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinTwoImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinThreeImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinFourImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinFiveImageView.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
            if (dashboardMicrositeItem != null) {
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + javaClass.name)
                val backgroundImageNameOnlyDetails: String = this.dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                if (backgroundImageNameOnlyDetails.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check" + "\n " + javaClass.name)
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
        }

    }

    /**
     * Replaces both buttons' LayoutParams with fresh LinearLayout params, MATCH_PARENT wide and 50
     * dp tall. The 2.0f given to the constructor is then overwritten by the weights passed in,
     * buttonFirst for the phone button and buttonSecond for the email button. Because the width is
     * MATCH_PARENT rather than 0, the larger weight gives the narrower button, as traced in
     * onBindViewHolder.
     */
    private fun buttonsWeightInLayout(phoneBtnLinearLayout: LinearLayout, emailBtnLinearLayout: LinearLayout, buttonFirst: Int, buttonSecond: Int) {
        val params =
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        helper.dpsToPixels(activity, 50),
                        2.0f
                )
        params.weight = buttonFirst.toFloat()
        phoneBtnLinearLayout.layoutParams = params
        val params2 =
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        helper.dpsToPixels(activity, 50),
                        2.0f
                )
        params2.weight = buttonSecond.toFloat()
        emailBtnLinearLayout.layoutParams = params2

    }


    // set highlight color on textview
    private fun textViewHighlight(textViewCustom: TextView) {
        // Makes the text selectable with a colorHighlighted selection and colorHighlightedBubbles
        // handles, hides the cursor and makes the background transparent. It runs on every bind,
        // so recycled holders get the same settings again.
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(activity, R.color.colorHighlighted)
        textViewCustom.isCursorVisible = false
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)
        textViewCustom.setHandlesColor(ContextCompat.getColor(activity, R.color.colorHighlightedBubbles))
    }

    //return view type of item
    override fun getItemViewType(position: Int): Int {
        // Maps each model's viewType to the constant of the same value and sends any other code to
        // TYPE_TOP_IMAGE. A model with viewType 42 therefore becomes a top-image row whose details
        // field is treated as an image URL.
        return when (employeesTSABlockObjectModel[position]!!.viewType) {
            TYPE_TOP_IMAGE -> TYPE_TOP_IMAGE
            TYPE_TITLE_DETAILS -> TYPE_TITLE_DETAILS
            TYPE_MAJOR_BUTTON -> TYPE_MAJOR_BUTTON
            TYPE_CONTACT_BUTTON -> TYPE_CONTACT_BUTTON
            TYPE_ROOM_LABEL -> TYPE_ROOM_LABEL
            TYPE_ADDRESSES_LABELS -> TYPE_ADDRESSES_LABELS
            TYPE_TELEPHONE_LABEL -> TYPE_TELEPHONE_LABEL
            TYPE_MOBILE_LABEL -> TYPE_MOBILE_LABEL
            TYPE_FAX_LABEL -> TYPE_FAX_LABEL
            TYPE_EMAIL_LABEL -> TYPE_EMAIL_LABEL
            TYPE_HEADER_TITLE -> TYPE_HEADER_TITLE
            TYPE_SERVICES -> TYPE_SERVICES
            TYPE_ORGANISATION -> TYPE_ORGANISATION
            else -> TYPE_TOP_IMAGE
        }
    }

    /**
     * Ids equal positions, so an item's id changes if it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * The arc styling is applied once when the holder is created, not per bind, so a change to
     * dashboardMicrositeItem or GlobalApplication.curveViewTopFlagLayout afterwards reaches only
     * holders created later.
     */
    inner class EmployeeTopImageItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var topImageView: ImageView = itemView.findViewById(R.id.employee_details_top_imageView)
        var curveViewLayout: ArcView = itemView.findViewById(R.id.employee_top_image_item_top_curve)
        var topRelativeLayout: RelativeLayout = itemView.findViewById(R.id.employee_top_image_item_main_relativeLayout)

        /**
         * A present dashboardMicrositeItem decides the flag through curveViewTopFlag; otherwise
         * the app-wide GlobalApplication.curveViewTopFlagLayout is used.
         */
        init {
            if (dashboardMicrositeItem != null) {
                curveFlag = dashboardMicrositeItem!!.curveViewTopFlag
            } else {
                curveFlag = GlobalApplication.curveViewTopFlagLayout
            }

            // When the flag is set, the arc gets 2 dp elevation and a 20 dp arc height along with
            // fixed position and crop settings; when it is not, the ArcView keeps whatever its
            // layout defines.
            if (curveFlag) {
                curveViewLayout.elevation = helper.dpsToPixels(activity, 2).toFloat()
                curveViewLayout.setArcPosition(1)
                curveViewLayout.setArcHeight(helper.dpsToPixels(activity, 20).toFloat())
                curveViewLayout.setCropDirection(2)
            }
        }
    }

    /**
     * firstNameTextView shows titleText and lastNameTextView shows details; onBindViewHolder hides
     * either one when its value is empty.
     */
    inner class EmployeeNameItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var firstNameTextView: TextView = itemView.findViewById(R.id.employee_title_details_items_title_textView)
        var lastNameTextView: TextView = itemView.findViewById(R.id.employee_title_details_items_subtitle_textView)

    }

    inner class EmployeeButtonsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var buttonsPaddingTextView: TextView = itemView.findViewById(R.id.employee_details_btn_padding_textView)
        var phoneEmailBtnsLinearLayout: LinearLayout = itemView.findViewById(R.id.employee_details_buttons_linearLayout)
        var phoneBtnLinearLayout: LinearLayout = itemView.findViewById(R.id.employee_details_phone_btn_linearLayout)
        var emailBtnLinearLayout: LinearLayout = itemView.findViewById(R.id.employee_details_email_btn_linearLayout)

        /**
         * Both buttons get the tint background once at creation. buttonsWeightInLayout later swaps
         * their LayoutParams but leaves the background alone.
         */
        init {
            phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
            emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
        }

    }

    /**
     * The contact button is tinted at creation whether or not dashboardItem is present.
     */
    inner class EmployeeContactAddItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contactBtnRelativeLayout: RelativeLayout = itemView.findViewById(R.id.employee_details_contact_btn_relativeLayout)
        // set tint color
        init {
            contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
        }
    }

    /**
     * The room, address, telephone, mobile, fax and email holders share one shape: an outer
     * CoordinatorLayout whose bottom margin is set per bind, a LinearLayout that is shown or
     * collapsed, and the TextView inside it.
     */
    inner class EmployeeRoomLabelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_tsa_room_details_coordinator_layout)
        var roomTxtTextView: TextView = itemView.findViewById(R.id.employees_tsa_room_details_location_textView)
        var roomTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_tsa_room_details_location_linearLayout)
    }

    inner class EmployeeAddressLabelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_tsa_info_details_coordinator_layout)
        var locationTxtTextView: TextView = itemView.findViewById(R.id.employees_tsa_info_details_location_textView)
        var locationTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_tsa_info_details_location_linearLayout)
    }

    inner class EmployeeTelephoneLabelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_tsa_telephone_details_coordinator_layout)
        var telephoneTxtTextView: TextView = itemView.findViewById(R.id.employees_tsa_telephone_details_location_textView)
        var telephoneTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_tsa_telephone_details_location_linearLayout)
    }

    inner class EmployeeMobileLabelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_tsa_mobile_details_coordinator_layout)
        var mobileTxtTextView: TextView = itemView.findViewById(R.id.employees_tsa_mobile_details_location_textView)
        var mobileTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_tsa_mobile_details_location_linearLayout)
    }

    inner class EmployeeFaxLabelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_tsa_fax_details_coordinator_layout)
        var faxTxtTextView: TextView = itemView.findViewById(R.id.employees_tsa_fax_details_location_textView)
        var faxTxtLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_tsa_fax_details_location_linearLayout)
    }

    inner class EmployeeEmailLabelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout = itemView.findViewById(R.id.employees_tsa_email_details_coordinator_layout)
        var emailTextTextView: TextView = itemView.findViewById(R.id.employees_tsa_email_details_location_textView)
        var emailTextLinearLayout: LinearLayout = itemView.findViewById(R.id.employees_tsa_email_details_location_linearLayout)
    }

    /**
     * Title header row; its margins and optional tint are set in onBindViewHolder.
     */
    inner class ServiceDetailsTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.services_items_title_header_textView)
    }

    /**
     * Service row: title, online-process label, arrow icon and the ConstraintLayout whose margins
     * are set on each bind.
     */
    inner class ServicesInternalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
        var serviceCategoryTextView: TextView = itemView.findViewById(R.id.organisation_category_item_textView)
        var topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.organisation_details_service_items_constrain_layout)
        var arrowIconImageView: ImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)
    }

    /**
     * Organisation row: a title, five address lines each paired with its own map-pin icon, and an
     * arrow. onBindViewHolder shows or hides each line and its pin together.
     */
    inner class OrganisationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.organisation_employees_bavaria_item_constrain_layout)
        var arrowIconImageView: ImageView = itemView.findViewById(R.id.organisation_employees_bavaria_item_arrow_icon_image)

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

    }

}
