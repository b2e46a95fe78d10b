/*
 * Feeds a RecyclerView with one flat list in which header rows, marked by a special id, sit among
 * ordinary rows, and supports an alphabet fast scroller. getItemViewType picks the kind of each
 * row, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in text and
 * colours. Colours come from the optional microsite entity when it is given, and otherwise from
 * GlobalApplication values. getSections must run before getPositionForSection, because it fills
 * mSectionPositions and sectionsTranslator, which the latter reads. Assigning items swaps the list
 * and rebinds every row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.CircumstancesBavariaItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.HelpersNew
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter.SectionFastScroll
import java.util.Locale

class CircumstancesBavarianItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private var circumstancesObject: List<CircumstancesBavariaItemsEntity>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SectionIndexer,
    SectionFastScroll {

    /**
     * These are the row kinds returned by getItemViewType. onCreateViewHolder treats any value
     * other than VIEW_TYPE_SECTION as an ordinary item.
     */
    var VIEW_TYPE_SECTION = 0
        private set
    val VIEW_TYPE_ITEM = 1

    /**
     * Holds the adapter index of the first row for each initial letter, in order of first
     * appearance. It stays null until getSections runs.
     */
    private var mSectionPositions: ArrayList<Int>? = null
    /**
     * The fixed 27-entry index shown by the scroller, with # as the last entry.
     */
    private val mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
    /**
     * Maps an index into mSections to an index into mSectionPositions, and is rebuilt on each
     * getSections call.
     */
    private var sectionsTranslator = HashMap<Int, Int>()

    private var mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()


    init {
        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage("MicrositeItemFD", "Cimaar: " + dashboardMicrositeItem!!.progressBarTintColor + "   " + this::class.java.name)
        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null cimar: " + this::class.java.name)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == VIEW_TYPE_SECTION) {
            val layoutView =
                LayoutInflater.from(activity).inflate(
                    R.layout.circumstances_main_section_item,
                    parent, false
                )
            return CircumstancesSectionViewHolder(layoutView)
        }

        val layoutView =
            LayoutInflater.from(activity).inflate(R.layout.circumstances_bavaria_main_item,
                parent, false)


        return CircumstancesCustomViewHolder(layoutView)
    }

    override fun getItemCount(): Int {
        return circumstancesObject.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder's class, fixed at creation by the view type, decides which branch binds it.
        if (holder is CircumstancesCustomViewHolder) {

            val currentItem = circumstancesObject[position]
            val viewHolder = holder

            viewHolder.titleTextView.text = currentItem.bezeichnung

            // Views are recycled, so both branches set the text, alpha and both margins every
            // time; skipping one would carry over a previous row's state. A non-empty category
            // shows the label with 16 dp above it and 28 dp below.
            if (currentItem.kategorie != "") {
                viewHolder.categoryTextView.text = currentItem.kategorie
                viewHolder.categoryTextView.alpha = 1F

                val params =
                    viewHolder.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams

                params.bottomMargin = helper.dpsToPixels(activity,28)
                params.topMargin = helper.dpsToPixels(activity, 16)

                viewHolder.categoryTextView.layoutParams = params
                viewHolder.categoryTextView.requestLayout()

            } else {
                // An empty category hides the label through alpha 0 rather than visibility, and
                // sets its margins from pixelsToDps of 0 and -30.
                viewHolder.categoryTextView.text = ""
                viewHolder.categoryTextView.alpha = 0F

                val params =
                    viewHolder.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams

                params.bottomMargin = helper.pixelsToDps(activity, 0)
                params.topMargin = helper.pixelsToDps(activity, -30)

                viewHolder.categoryTextView.layoutParams = params
                viewHolder.categoryTextView.requestLayout()


                        }

            // The arrow is tinted only when a dashboard entry was supplied. Color.parseColor
            // throws IllegalArgumentException if the stored tint string is not a valid colour.
            if (dashboardItem != null) {

                viewHolder.arrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.circumstancesTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + this::class.java.name
                )
            }
            /*** MICROSITE CHECK */

            if (dashboardMicrositeItem != null) {
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                // The !! throws if the microsite entity has no background image name; an empty
                // name is only logged.
                var backgroundImageNameOnlyDetails = dashboardMicrositeItem?.backgroundImageNameOnlyDetails!!
                if (backgroundImageNameOnlyDetails.isEmpty() || dashboardMicrositeItem?.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this::class.java.name)
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is CircumstancesSectionViewHolder) {
            val currentItem = circumstancesObject[position]
            val viewHolder = holder

            // Header rows show their bezeichnung upper-cased with the root locale, so the text
            // does not change with the device language.
            viewHolder.mainAlphabetTitleTextView.text =
                currentItem.bezeichnung.uppercase(Locale.ROOT)

            // The microsite colour takes precedence over the global layout colour, and either one
            // goes through isValidColorHex before it is parsed.
            if (dashboardMicrositeItem != null)
                viewHolder.mainAlphabetTitleTextView.setTextColor(
                    Color.parseColor(
                        ColorConfig().isValidColorHex(
                            dashboardMicrositeItem!!.listSectionTextColor
                        )
                    )
                )
            else {
                viewHolder.mainAlphabetTitleTextView.setTextColor(
                    Color.parseColor(
                        ColorConfig().isValidColorHex(
                            GlobalApplication.listSectionTextColorLayout
                        )
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = circumstancesObject[position]
        // Rows whose id equals this marker value are headers; every other id is an ordinary item.
        return if (currentItem.id == -178456663) {
            VIEW_TYPE_SECTION
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Setting items replaces the bound list and triggers a full rebind. The fast-scroll data stays
     * as it was until getSections is called again.
     */
    var items = listOf<CircumstancesBavariaItemsEntity>()
        set(value) {
            field = value
            circumstancesObject = value
            notifyDataSetChanged()
        }

    inner class CircumstancesCustomViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.circumstances_bavaria_items_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.circumstances_bavaria_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.circumstances_bavaria_item_arrow_icon_image)

        /**
         * These colours are applied once per holder when it is created, not on each bind, because
         * they depend only on adapter-level fields that are the same for every row.
         */
        init {
            categoryTextView.text = ""

            val materialShapeDrawable =
                MaterialShapeDrawable()

            val shape = GradientDrawable()
            shape.cornerRadius = 29F
            /*** MICROSITE CHECK */
            if (dashboardMicrositeItem != null) {
                this@CircumstancesBavarianItemsListAdapter.dashboardMicrositeItem =
                    dashboardMicrositeItem
                Timber.logMessage(
                    "MicrositeItemFD",
                    "categoryLabelTextColor: " + dashboardMicrositeItem!!.categoryLabelTextColor
                        .toString() + " " + this::class.java.name
                )

                // The microsite categoryLabelTextColor wins when present; otherwise the global
                // layout colour is used. In both cases parseColor throws on a string it cannot
                // parse.
                categoryTextView.setTextColor(
                    Color.parseColor(
                        dashboardMicrositeItem!!.categoryLabelTextColor
                    )
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout
                )


                categoryTextView.setTextColor(
                    Color.parseColor(
                        GlobalApplication.categoryLabelTextColorLayout
                    )
                )
            }

            // When a dashboard entry exists, the label first gets the tint as a plain background
            // colour and then as the rounded GradientDrawable that replaces it.
            if (dashboardItem != null) {
                categoryTextView.setBackgroundColor(
                    Color.parseColor(
                        GlobalApplication.circumstancesTintColor
                    )
                )

                shape.setColor(
                    Color.parseColor(
                        GlobalApplication.circumstancesTintColor
                    )
                )


                // Assigning the shape overrides the setBackgroundColor call above, so the visible
                // fill is the shape's colour with corners of 29 px.
                categoryTextView.background = shape
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + this::class.java.name
                )
            }

            categoryTextView.gravity = Gravity.CENTER

        }
    }

    class CircumstancesSectionViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val view = view
        val mainAlphabetTitleTextView: TextView = view.findViewById(R.id.circumstances_main_alphabet_title_textView)

    }


    /************************************************************/
    /************** FAST SCROLLING IMPLEMENTATION ***************/
    /************************************************************/

    override fun getSections(): Array<out Any> {
        // Walks the list in order and records each first-seen upper-cased initial of bezeichnung
        // together with the row index where it first appears. For example, Amt, Bau, Bürger give
        // sections A and B with positions 0 and 1. An empty bezeichnung makes the [0] lookup
        // throw.
        val sections: MutableList<String> = ArrayList(27)
        val helperSections = java.util.ArrayList<String>()

        mSectionPositions = java.util.ArrayList<Int>()
        for (i in 0 until circumstancesObject.size) {
            val section: String =
                circumstancesObject[i].bezeichnung[0].toString()
                    .uppercase(Locale.getDefault())
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions!!.add(i)
            }
        }

        // The returned array is always the full alphabet plus #, whichever letters actually occur.
        // sectionsHelper builds the translation from these fixed entries to the letters that were
        // found.
        for (i in 0 until mSections.length)
            helperSections.add(mSections[i].toString())


        sectionsTranslator = HelpersNew.sectionsHelper(sections, helperSections)

        return helperSections.toTypedArray()
    }

    /**
     * Translates the scroller's alphabet index into a found-section index and returns the first
     * row of that section. It throws if getSections has not run yet or if the translator has no
     * entry for sectionIndex.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return mSectionPositions!![sectionsTranslator[sectionIndex]!!]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    /**
     * The bubble letter is the row's first character passed through normalizeSectionCharUppercase
     * and then upper-cased with the root locale; an empty bezeichnung throws here.
     */
    override fun getSectionName(position: Int): String {
        val item = circumstancesObject[position]
        val section = config.normalizeSectionCharUppercase(item.bezeichnung[0]).toString()
            .uppercase(Locale.ROOT)
        Timber.logMessage("getSectionName", "Sections: $section")
        return section
    }
}
