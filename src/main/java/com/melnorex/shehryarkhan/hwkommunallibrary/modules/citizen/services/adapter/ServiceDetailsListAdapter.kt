/*
 * Feeds a RecyclerView from a list of ServiceCollapseBlockObjectModel rows, where each row's
 * viewType picks one of nine layouts and holder classes. getItemViewType maps a row's viewType to
 * a TYPE_ constant, falling back to TYPE_COLLAPSE for unknown values. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills the holder from the row at the same position.
 * Collapsible rows keep their open state in the model's mutable isExpanded flag: a tap flips the
 * flag and calls notifyItemChanged, so the next bind shows or clears the WebView content. The
 * three optional dashboard entities decide which CustomWebViewClient constructor the WebViews get
 * and whether titles and icons are tinted with GlobalApplication.servicesTintColor.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.DecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.animation.AnimationsExpand
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * Every callback reads serviceCollapesBlockObjectModel by position, so its size and order must
 * match what the RecyclerView was last told. The adapter never adds, removes or reorders rows; it
 * only flips their isExpanded flags. dashboardItem gates the tinting in most bind branches. The
 * WebView clients use the five-argument constructor only when both dashboardSubSingleItem and
 * dashboardMicrositeItem are non-null.
 */
class ServiceDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val serviceCollapesBlockObjectModel: List<ServiceCollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The values 0 to 8 must match the viewType numbers stored in the models, because
     * getItemViewType compares against them. TYPE_TOP_HEADER is a var with a private setter, but
     * no code in this class assigns it, so it stays 0.
     */
    var TYPE_TOP_HEADER = 0
        private set
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES = 4
    val TYPE_CONTACT_PERSON = 5
    val TYPE_ORGANISATION = 6
    val TYPE_FORMULA = 7
    val TYPE_PROCESS = 8

    private var mainConfig: MainConfig = MainConfig()
    /**
     * config supplies genderManString and genderWomanString, which are compared with a contact
     * row's titleText to choose a default avatar.
     */
    private val config: AppConfig = AppConfig()
    /**
     * helper turns the dp margins used in the top-header, footer and contact bindings into pixel
     * values for the current activity.
     */
    private val helper = HelperDate()

    /**
     * Each TYPE_ value inflates its own layout with attachToRoot false, because RecyclerView
     * attaches the view itself. TYPE_FORMULA and TYPE_PROCESS both inflate formula_service_item
     * but get different holder classes, so both holders must find their views in that one layout.
     * Any other viewType reaches the final else and gets an expandable holder, the same fallback
     * that getItemViewType uses.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TOP_HEADER) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.service_details_item_top_header, parent, false
            )
            return ServiceDetailsTopHeaderViewHolder(view)
        }
        if (viewType == TYPE_COLLAPSE) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.service_details_item_expand, parent, false
            )
            return ServiceDetailsExpandedViewHolder(view)
        }
        if (viewType == TYPE_FOOTER_LINE) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.bottom_footer_line_separation, parent, false
            )
            return FooterLineViewHolder(view)
        }
        if (viewType == TYPE_HEADER_TITLE) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.service_details_title_header_item, parent, false
            )

            return ServiceDetailsTitleViewHolder(view)
        }
        if (viewType == TYPE_CIRCUMSTANCES) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.citizen_title_item, parent, false
            )
            return CircumstancesViewHolder(view)
        }

        if (viewType == TYPE_CONTACT_PERSON) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.contact_person_item, parent, false
            )
            return ContactPersonItemViewHolder(view)
        }

        if (viewType == TYPE_ORGANISATION) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.organisation_service_item, parent, false
            )
            return OrganisationItemViewHolder(view)
        }
        if (viewType == TYPE_FORMULA) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.formula_service_item, parent, false
            )
            return FormulaItemViewHolder(view)
        }
        // TYPE_PROCESS
        if (viewType == TYPE_PROCESS) {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.formula_service_item, parent, false
            )
            return ProcessItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.service_details_item_expand, parent, false
            )
            return ServiceDetailsExpandedViewHolder(view)
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type, and each branch reads the model at
     * position; a holder of any other class is left unbound. Branches that tint call
     * Color.parseColor on GlobalApplication.servicesTintColor, which throws
     * IllegalArgumentException if that string is not a valid color.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.logMessage("iMA", "Vaclled")
        if (holder is ServiceDetailsExpandedViewHolder) {
            // Do your binding here
            val model = serviceCollapesBlockObjectModel[position]

            holder.titleTextView.text = model.titleText
            // expanded is a snapshot taken at bind time. The click listeners below read this
            // captured value to decide whether to unload the WebView, but they flip
            // model.isExpanded itself, and the rebind that follows reads the new value.
            val expanded = model.isExpanded
            //isExpanded tracks which one are expanded


            if (expanded) {
                // HTML is loaded only while the row is open. A null base URL loads the content as
                // about:blank, so relative links in descriptionHtml have no page address to
                // resolve against.
                holder.webView.loadDataWithBaseURL(
                    null, model.descriptionHtml, "text/html", "UTF-8", null
                )
                holder.expandLayout.visibility = VISIBLE

                // Only the end value is given, so ObjectAnimator starts from the WebView's current
                // alpha. A view left at 0 by an earlier collapse fades back to 1 over 500 ms.
                val fadeIn = ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                fadeIn.duration = 500
                fadeIn.start()

            } else {
                // Holders are recycled, so this WebView may still show another row's page. Loading
                // an empty document and clearing history drops that content before the row is
                // hidden.
                holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)

                // Clear this WebView's history
                holder.webView.clearHistory()

                // The fade-out runs for 500 ms, but the visibility change below takes effect at
                // once rather than after the animation. The WebView's alpha still ends at 0, which
                // the next expanded bind's fade-in reverses.
                val fadeOut = ObjectAnimator.ofFloat(holder.webView, "alpha", 0f)
                fadeOut.duration = 500
                fadeOut.start()


                holder.expandLayout.visibility = GONE // this will make the view gone


            }

            //Handle Expand with recyclerview notifyItemChanged(position)
            holder.itemView.setOnClickListener {

                // A tap anywhere on the row flips model.isExpanded and requests a rebind of this
                // position, and the rebind loads or clears the HTML. Example: a row bound with
                // isExpanded false is tapped; its WebView is emptied, the arrow is toggled toward
                // true, the flag becomes true, and onBindViewHolder runs again and takes the
                // expanded branch.
                if (!expanded) {
                    //Unload and Un Reference previous Webview
                    holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)

                    // Clear this WebView's history
                    holder.webView.clearHistory()
                }
                Timber.logMessage("SelectBefore" + model.titleText, "wwww")
                // The arrow is toggled before the flag is written, so passing !model.isExpanded
                // gives it the state the row is about to enter.
                AnimationsExpand.toggleArrow(holder.imageButtonView, !model.isExpanded)
                model.isExpanded = !model.isExpanded

                // Alpha is pushed to 1 before the rebind, so a WebView left transparent by a
                // collapse is visible once the expanded branch loads its content.
                val holderAlpha = ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                holderAlpha.duration = 500
                holderAlpha.start()

                // The position captured at bind time is reused here. It still names this row
                // because the adapter itself never inserts, removes or moves rows.
                notifyItemChanged(position)
            }


            // The arrow button is clickable and consumes its own taps, so the row listener above
            // does not fire for them. This path flips the flag and rebinds, but skips the WebView
            // unload and the alpha reset that the row tap performs.
            holder.imageButtonView.setOnClickListener { view ->

                Timber.logMessage("SelectBefore" + model.titleText, "wwww")
                AnimationsExpand.toggleArrow(view, !model.isExpanded)
                model.isExpanded = !model.isExpanded

                notifyItemChanged(position)
            }
        } else if (holder is ServiceDetailsTopHeaderViewHolder) {
            // Do your binding here

            val model = serviceCollapesBlockObjectModel[position]
            holder.topHeaderTitleTextView.text = model.titleText

            holder.topHeaderTitleTextView.setTextColor(
                Color.parseColor(GlobalApplication.servicesTintColor)
            )

            // The header HTML may run JavaScript and open windows from script. Navigation and
            // chrome events go to the custom clients set below.
            holder.topHeaderHTMLwebView.visibility = VISIBLE
            holder.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            holder.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The five-argument client is used only when both the submodule and the microsite
            // entity exist. If either is missing, only dashboardItem is passed, and it may itself
            // be null.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                holder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity, holder.topHeaderHTMLwebView, dashboardItem, dashboardSubSingleItem,
                    dashboardMicrositeItem
                )
            } else {
                holder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity, holder.topHeaderHTMLwebView, dashboardItem
                )
            }
            holder.topHeaderHTMLwebView.webChromeClient =
                CustomWebChromeClient(activity)
            // The clients are attached before this load, so they already receive the callbacks for
            // the header's first page.
            holder.topHeaderHTMLwebView.loadDataWithBaseURL(
                null, model.descriptionHtml, "text/html", "UTF-8", null
            )

            holder.topHeaderHTMLwebView.setBackgroundColor(Color.TRANSPARENT)

            // The cast requires the WebView's parent to provide MarginLayoutParams. The bottom
            // margin is reset to 0 on every bind, so a recycled header view does not keep another
            // value.
            val params: MarginLayoutParams =
                holder.topHeaderHTMLwebView.layoutParams as MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, 0)

            holder.topHeaderHTMLwebView.layoutParams = params
            holder.topHeaderHTMLwebView.requestLayout()
            holder.topHeaderHTMLwebView.alpha = 1F

        } else if (holder is FooterLineViewHolder) {
            // Do your binding here
            holder.bottomFooterSeparationView.visibility = VISIBLE

            val model = serviceCollapesBlockObjectModel[position]
            // descriptionHtml is used as a marker here. The exact string CITIZEN_TOP_BORDER_REMOVE
            // gives a visible line with 21 dp above and 2 dp below. CITIZEN_BOTTOM_PADDING_SPACER
            // gives an invisible spacer with 3 dp above. Any other value gives a visible line with
            // 12 dp above. Each case sets both margins and the alpha, so a recycled footer holder
            // never carries over the previous row's spacing.
            if (model.descriptionHtml == "CITIZEN_TOP_BORDER_REMOVE") {
                Timber.logMessage("IAmTopHeaderLine", "LineHeader")
                val params: MarginLayoutParams =
                    holder.bottomFooterSeparationView.layoutParams as MarginLayoutParams
                params.topMargin = helper.dpsToPixels(activity, 21)
                params.bottomMargin = helper.dpsToPixels(activity, 2)

                holder.bottomFooterSeparationView.layoutParams = params
                holder.bottomFooterSeparationView.requestLayout()
                holder.bottomFooterSeparationView.alpha = 1f
            } else {
                if (model.descriptionHtml == "CITIZEN_BOTTOM_PADDING_SPACER") {

                    val params: MarginLayoutParams =
                        holder.bottomFooterSeparationView.layoutParams as MarginLayoutParams
                    params.topMargin = helper.dpsToPixels(activity, 3)
                    params.bottomMargin = helper.dpsToPixels(activity, 2)

                    holder.bottomFooterSeparationView.layoutParams = params
                    holder.bottomFooterSeparationView.requestLayout()

                    // Alpha 0 hides the line but keeps its place in the layout, so the spacer
                    // still adds its margins and height to the list.
                    holder.bottomFooterSeparationView.alpha = 0f

                } else {
                    val params: MarginLayoutParams =
                        holder.bottomFooterSeparationView.layoutParams as MarginLayoutParams
                    params.topMargin = helper.dpsToPixels(activity, 12)
                    params.bottomMargin = helper.dpsToPixels(activity, 2)

                    holder.bottomFooterSeparationView.layoutParams = params
                    holder.bottomFooterSeparationView.requestLayout()

                    holder.bottomFooterSeparationView.alpha = 1f
                }


            }

        } else if (holder is CircumstancesViewHolder) {
            // Do your binding here
            val model = serviceCollapesBlockObjectModel[position]
            holder.serviceCitizenTitleTextView.visibility = VISIBLE
            holder.serviceCitizenTitleTextView.text = model.titleText

            // The arrow is tinted only when a dashboardItem was passed. Otherwise this code leaves
            // the drawable's color as the layout gives it.
            if (dashboardItem != null) {
                holder.serviceCitizenArrowIconImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            // The microsite entity is only inspected here to write log entries. Because of the !!
            // below, a null backgroundImageNameOnlyDetails throws NullPointerException during
            // binding, so any microsite entity given to this adapter must have that field set. An
            // empty value only produces a log entry.
            if (dashboardMicrositeItem != null) {
                val model = dashboardMicrositeItem as MicrositelayoutEntity

                dashboardMicrositeItem = model

                Timber.logMessage("MicrositeItemFD", "$" + javaClass.name)
                if (model.backgroundImageNameOnlyDetails!!.isEmpty() || model.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}"
                    )
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        } else if (holder is ServiceDetailsTitleViewHolder) {
            // Do your binding here

            val model = serviceCollapesBlockObjectModel[position]
            holder.serviceItemTitleTextView.visibility = VISIBLE
            holder.serviceItemTitleTextView.text = model.titleText

            // In this row the title text itself takes the service tint, not an icon.
            if (dashboardItem != null) {
                holder.serviceItemTitleTextView.setTextColor(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    )
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            // Same microsite check as in the circumstances branch, with the same non-null
            // requirement on backgroundImageNameOnlyDetails.
            if (dashboardMicrositeItem != null) {
                val model = dashboardMicrositeItem as MicrositelayoutEntity

                dashboardMicrositeItem = model

                Timber.logMessage("MicrositeItemFD", "$" + javaClass.name)
                if (model.backgroundImageNameOnlyDetails!!.isEmpty() || model.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}"
                    )
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        } else if (holder is ContactPersonItemViewHolder) {
            val model = serviceCollapesBlockObjectModel[position]

            // Do your binding here
            holder.contactPersonProfileImageView.visibility = VISIBLE
            // The name shows as last name, a comma and a space, then first name. For example,
            // first "A" and last "B" gives "B, A".
            holder.contactItemNameTextView.text =
                model.contactModuleLastName.plus(", ").plus(model.contactModuleFirstName)
            holder.contactPersonItemDetailsTextView.text = model.contactModuleposition

            val titleText = model.titleText

            val contactModuleImageUrl = model.contactModuleImageUrl

            // With an image URL, Glide loads it circle-cropped and skips both the memory and the
            // disk cache, so every bind fetches the image again. The default profile drawable
            // shows while the image loads and if loading fails.
            if (contactModuleImageUrl.isNotEmpty()) {
                Glide.with(activity).load(contactModuleImageUrl)
                    .placeholder(R.drawable.ic_profile_default).error(R.drawable.ic_profile_default)
                    .transform(CircleCrop()).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.contactPersonProfileImageView)
            } else {
                // Without a URL, any pending Glide request on this recycled view is cleared first,
                // so a late result cannot overwrite the default drawable set below. titleText is
                // compared with config's gender strings to choose a man, woman or generic avatar.
                // All three cases apply a 5 dp bottom margin and a padding of 30 pixels (not dp)
                // on the left, right and bottom.
                Glide.with(activity).clear(holder.contactPersonProfileImageView)
                if (titleText == config.genderManString) {
                    val params: MarginLayoutParams =
                        holder.contactPersonProfileImageView.layoutParams as MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 5)
                    holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)

                    holder.contactPersonProfileImageView.layoutParams = params
                    holder.contactPersonProfileImageView.requestLayout()
                    holder.contactPersonProfileImageView.setImageResource(R.drawable.ic_man_default)

                } else if (titleText == config.genderWomanString) {
                    val params: MarginLayoutParams =
                        holder.contactPersonProfileImageView.layoutParams as MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 5)
                    holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)

                    holder.contactPersonProfileImageView.layoutParams = params
                    holder.contactPersonProfileImageView.requestLayout()


                    holder.contactPersonProfileImageView.setImageResource(R.drawable.ic_woman_default)
                } else {
                    val params: MarginLayoutParams =
                        holder.contactPersonProfileImageView.layoutParams as MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 5)
                    holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)

                    holder.contactPersonProfileImageView.layoutParams = params
                    holder.contactPersonProfileImageView.requestLayout()

                    holder.contactPersonProfileImageView.setImageResource(R.drawable.ic_profile_default)
                }

            }



            // As in the other rows, the arrow takes the service tint only when dashboardItem is
            // present.
            if (dashboardItem != null) {
                holder.contactPersonArrowIconImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            // Same microsite check as above; a null backgroundImageNameOnlyDetails throws here as
            // well.
            if (dashboardMicrositeItem != null) {
                val model = dashboardMicrositeItem as MicrositelayoutEntity

                dashboardMicrositeItem = model

                Timber.logMessage("MicrositeItemFD", "$" + javaClass.name)
                if (model.backgroundImageNameOnlyDetails!!.isEmpty() || model.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}"
                    )
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        } else if (holder is OrganisationItemViewHolder) {
            // Do your binding here
            val model = serviceCollapesBlockObjectModel[position]

            holder.organisationArrowImageView.visibility = VISIBLE
            holder.organisationDetailsNameTextView.text = model.titleText
            // When all four address parts are empty, the street line is hidden, the place line
            // stays visible but empty with no bottom margin, and the map pin is hidden. If any
            // part has text, both lines and the pin are shown. Example: with only the house number
            // "5" set, the street line reads " 5" and the place line reads " ".
            if (model.organisationModuleStreet.isEmpty() && model.organisationModuleHouseNumber.isEmpty() && model.organisationModulePost.isEmpty() && model.organisationModulePlace.isEmpty()) {
                holder.organisationDetailsStreetTextView.text = ""
                holder.organisationDetailsStreetTextView.visibility = GONE
                holder.organisationDetailsPlaceTextView.text = ""
                holder.organisationDetailsPlaceTextView.visibility = VISIBLE
                holder.organisationMapPinImageView.visibility = GONE

                val params: MarginLayoutParams =
                    holder.organisationDetailsPlaceTextView.layoutParams as MarginLayoutParams
                params.bottomMargin = 0

                holder.organisationDetailsPlaceTextView.layoutParams = params
                holder.organisationDetailsPlaceTextView.requestLayout()
            } else {
                holder.organisationDetailsStreetTextView.visibility = VISIBLE
                holder.organisationDetailsStreetTextView.text =
                    model.organisationModuleStreet.plus(" ").plus(model.organisationModuleHouseNumber)
                holder.organisationDetailsPlaceTextView.visibility = VISIBLE
                holder.organisationDetailsPlaceTextView.text =
                    model.organisationModulePost.plus(" ").plus(model.organisationModulePlace)
                holder.organisationMapPinImageView.visibility = VISIBLE

                val params: MarginLayoutParams =
                    holder.organisationDetailsPlaceTextView.layoutParams as MarginLayoutParams
                // getDimensionPixelSize already returns a pixel value scaled for the screen, so no
                // dpsToPixels conversion is needed here.
                params.bottomMargin = activity.resources.getDimensionPixelSize(
                    R.dimen.organisation_details_bottom_margin
                )

                holder.organisationDetailsPlaceTextView.layoutParams = params
                holder.organisationDetailsPlaceTextView.requestLayout()
            }


            // The arrow and the map pin get the same tint, and only when dashboardItem is present;
            // a hidden pin is tinted too.
            if (dashboardItem != null) {
                holder.organisationArrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                holder.organisationMapPinImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            // Same microsite check as in the other branches, with the same non-null requirement.
            if (dashboardMicrositeItem != null) {
                val model = dashboardMicrositeItem as MicrositelayoutEntity

                dashboardMicrositeItem = model

                Timber.logMessage("MicrositeItemFD", "$" + javaClass.name)
                if (model.backgroundImageNameOnlyDetails!!.isEmpty() || model.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}"
                    )
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        } else if (holder is FormulaItemViewHolder) {
            // Do your binding here
            val model = serviceCollapesBlockObjectModel[position]

            holder.formulaItemTitleTextView.visibility = VISIBLE
            holder.formulaItemTitleTextView.text = model.titleText
            // The link icon and the arrow share the service tint when dashboardItem is present.
            if (dashboardItem != null) {
                holder.formulaItemLinkImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                holder.formulaItemArrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            // Same microsite check as above; only its log output differs by nothing but the class
            // name.
            if (dashboardMicrositeItem != null) {
                val model = dashboardMicrositeItem as MicrositelayoutEntity

                dashboardMicrositeItem = model

                Timber.logMessage("MicrositeItemFD", "$" + javaClass.name)
                if (model.backgroundImageNameOnlyDetails!!.isEmpty() || model.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}"
                    )
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        } else if (holder is ProcessItemViewHolder) {
            // Do your binding here
            val model = serviceCollapesBlockObjectModel[position]

            holder.processItemTitleTextView.visibility = VISIBLE
            holder.processItemTitleTextView.text = model.titleText
            // The process row mirrors the formula row: same layout file, title text, and both
            // icons tinted when dashboardItem is present.
            if (dashboardItem != null) {
                holder.processItemLinkImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                holder.processItemArrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.servicesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

            // Same microsite check as above, with the same NullPointerException on a null
            // backgroundImageNameOnlyDetails.
            if (dashboardMicrositeItem != null) {
                val model = dashboardMicrositeItem as MicrositelayoutEntity

                dashboardMicrositeItem = model

                Timber.logMessage("MicrositeItemFD", "$" + javaClass.name)
                if (model.backgroundImageNameOnlyDetails!!.isEmpty() || model.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}"
                    )
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        }
    }

    /**
     * Returns the model's viewType unchanged when it is one of 0 to 8, and TYPE_COLLAPSE for
     * anything else. For example, 9 or -1 both give 1, which makes that row an expandable block.
     * onCreateViewHolder switches on the value returned here.
     */
    override fun getItemViewType(position: Int): Int {
        // Note that unlike in ListView adapters, types don't have to be contiguous
        val viewType = serviceCollapesBlockObjectModel[position].viewType
        return if (viewType == TYPE_TOP_HEADER) {
            TYPE_TOP_HEADER
        } else if (viewType == TYPE_COLLAPSE) {
            TYPE_COLLAPSE
        } else if (viewType == TYPE_FOOTER_LINE) {
            TYPE_FOOTER_LINE
        } else if (viewType == TYPE_HEADER_TITLE) {
            TYPE_HEADER_TITLE
        } else if (viewType == TYPE_CIRCUMSTANCES) {
            TYPE_CIRCUMSTANCES
        } else if (viewType == TYPE_CONTACT_PERSON) {
            TYPE_CONTACT_PERSON
        } else if (viewType == TYPE_ORGANISATION) {
            TYPE_ORGANISATION
        } else if (viewType == TYPE_FORMULA) {
            TYPE_FORMULA
        } else if (viewType == TYPE_PROCESS) {
            TYPE_PROCESS
        } else {
            TYPE_COLLAPSE
        }
    }




    /**
     * Animates v's height from its current height to targetHeight over duration milliseconds, with
     * deceleration. Each frame writes the animated value into layoutParams.height and requests
     * layout. A view that was GONE reports height 0, so it grows from 0. For example, a 0 to 300
     * run over 250 ms moves quickly at first and slows near 300.
     */
    fun expand(v: View, duration: Int, targetHeight: Int) {
        val animator = ValueAnimator.ofInt(v.height, targetHeight)
        v.visibility = VISIBLE
        animator.addUpdateListener { animation ->
            val layoutParams = v.layoutParams
            layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        animator.interpolator = DecelerateInterpolator()
        animator.duration = duration.toLong()
        animator.start()
    }

    /**
     * Sets the arrow for isExpanded, then opens or closes layoutExpand through AnimationsExpand.
     * It returns the flag it was given, so a caller can store it in one step.
     */
    private fun toggleLayout(isExpanded: Boolean, v: View, layoutExpand: LinearLayout): Boolean {
        AnimationsExpand.toggleArrow(v, isExpanded)
        if (isExpanded) {
            AnimationsExpand.expand(layoutExpand)
        } else {
            AnimationsExpand.collapses(layoutExpand)
        }
        return isExpanded
    }

    /**
     * One item per model row. An empty list shows nothing, and none of the bind callbacks runs for
     * it.
     */
    override fun getItemCount(): Int {
        return serviceCollapesBlockObjectModel.size
    }

    /**
     * The tint, the arrow icon and the WebView setup do not depend on the row, so they are done
     * once per holder in init. Binding then changes only the title, the content and the
     * visibility.
     */
    inner class ServiceDetailsExpandedViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView =
            itemView.findViewById(R.id.service_details_expand_title_textView)

        // ImageButtonView gives us the reference to the image button that shows the drop down arrow
        // Click this button to make visible and non visible the below dropdown inflatable layout
        val imageButtonView: ImageButton =
            itemView.findViewById(R.id.service_details_expand_viewMoreBtn)

        // The below expand layout shows the WebVIew to display the HTML CONtent of the service
        val expandLayout: LinearLayout =
            itemView.findViewById(R.id.service_details_expand_layoutExpand)

        // The below WebView shows the WebView to display the HTML CONtent of the service
        val webView: WebView = itemView.findViewById(R.id.service_details_expand_html_webView)

        init {
            titleTextView.setTextColor(
                Color.parseColor(GlobalApplication.servicesTintColor)
            )

            val icon =
                AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)!!
            val wrappedDrawable = DrawableCompat.wrap(icon)

            DrawableCompat.setTint(
                wrappedDrawable, Color.parseColor(GlobalApplication.servicesTintColor)
            )

            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            // SRC_IN keeps the arrow's shape and replaces its color with the service tint.
            imageButtonView.setColorFilter(
                Color.parseColor(GlobalApplication.servicesTintColor), PorterDuff.Mode.SRC_IN
            )

            // The same JavaScript settings as the top header are applied once here rather than on
            // every bind.
            webView.settings?.javaScriptEnabled = true
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The client is chosen when the holder is created, using the adapter's dashboard
            // fields at that moment. Like the top header, it uses the five-argument form only when
            // both the submodule and the microsite entity are set.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                webView.webViewClient = CustomWebViewClient(
                    activity, webView, dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                webView.webViewClient = CustomWebViewClient(
                    activity, webView, dashboardItem
                )
            }

            webView.webChromeClient =
                CustomWebChromeClient(activity)

            // A transparent background lets the row's own background show behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular row.
     * RecyclerView uses these ids only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
