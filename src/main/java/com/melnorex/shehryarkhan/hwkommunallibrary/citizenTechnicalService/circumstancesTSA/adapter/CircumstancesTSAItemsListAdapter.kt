/*
 * Feeds a RecyclerView with CircumstancesTSAItemsEntity rows that are either alphabet section
 * headers or clickable entries, chosen per row by a sentinel id in getItemViewType. Colors come
 * from the optional microsite layout object when present, otherwise from GlobalApplication
 * defaults, and are applied partly at holder creation and partly at bind time. The adapter also
 * serves fast scrolling through SectionIndexer: getSections records the first row of each starting
 * letter and builds a translation table, and getPositionForSection reads both, so getSections must
 * run before any position lookup. Assigning items swaps the backing list and redraws everything.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model.CircumstancesTSAItemsEntity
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

class CircumstancesTSAItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private var circumstancesObject: List<CircumstancesTSAItemsEntity>,

    // Microsite Dashboard Objects
    private var dashboardItem : DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SectionIndexer,
    SectionFastScroll
{
    // Returned by getItemViewType for sentinel-id rows and checked by onCreateViewHolder; only the
    // adapter can change it.
    var VIEW_TYPE_SECTION = 0
        private set
    val VIEW_TYPE_ITEM = 1
    // Assigning here replaces circumstancesObject, which every other method reads, and redraws the
    // whole list. Until the first assignment the getter returns an empty list, not the
    // constructor's list.
    var items: List<CircumstancesTSAItemsEntity> = ArrayList()
        set(value) {
            field = value
            circumstancesObject = value
            notifyDataSetChanged()
        }

    // Indexes of the first row for each distinct uppercased first character, in list order. It
    // stays null until getSections runs, so getPositionForSection must not be called before that.
    private var mSectionPositions: ArrayList<Int>? = null
    // The fixed 27 section labels, A to Z plus #, that getSections always returns whatever the
    // data holds.
    private val mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
    // Maps an index into the fixed labels to an index into mSectionPositions.
    // HelpersNew.sectionsHelper rebuilds it on every getSections call.
    private var sectionsTranslator = HashMap<Int, Int>()

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    // Only logs whether a microsite layout object was passed in.
    init{
        // Main microSite layout Object
        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage("MicrositeItemFD","Cimaar: ${dashboardMicrositeItem!!.progressBarTintColor}   ${javaClass.name}")
        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null cimar: ${javaClass.name}")
        }
    }

    // Section rows get the section layout. Any other view type, including VIEW_TYPE_ITEM, gets the
    // item layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SECTION){
            val view = LayoutInflater.from(activity).inflate(R.layout.circumstances_main_section_item,parent,false)
            CircumstancesSectionViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(R.layout.circumstances_tsa_main_item,parent,false)
            CircumstancesCustomViewHolder(view)
        }
    }

    // MARK: - ITEM Layout View Holder
    inner class CircumstancesCustomViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val titleTextView: TextView = itemView.findViewById(R.id.circumstances_tsa_items_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.circumstances_tsa_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.circumstances_tsa_item_arrow_icon_image)

        /**
         * These colors are set once per created holder, not per bind, so every recycled item row
         * keeps them. Color.parseColor throws IllegalArgumentException on a string it cannot
         * parse, so each color value must be a valid color string.
         */
        init {

            categoryTextView.text = ""
            val materialShapeDrawable = MaterialShapeDrawable()
            // A 29 px corner radius makes the category label a rounded badge once it is set as the
            // background.
            val shapeDrawable = GradientDrawable().apply {
                cornerRadius = 29F
            }
            // MicrositeConfiguration Object
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "categoryLabelTextColor: ${dashboardMicrositeItem!!.categoryLabelTextColor} ${javaClass.name}")
                // A microsite label color takes precedence over the global default.
                categoryTextView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.categoryLabelTextColor))
            } else {
                Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
                categoryTextView.setTextColor(Color.parseColor(GlobalApplication.categoryLabelTextColorLayout))
            }

            // The tinted badge is applied only when a dashboard object was passed. Otherwise the
            // label keeps its layout background.
            if (dashboardItem != null) {
                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
                shapeDrawable.setColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
                categoryTextView.background = shapeDrawable
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            categoryTextView.gravity = Gravity.CENTER
        }


    }

    // MARK: - SECTION Layout View Holder
    class CircumstancesSectionViewHolder(val view: View): RecyclerView.ViewHolder(view){
        val mainAlphabetTitleTextView: TextView = view.findViewById(R.id.circumstances_main_alphabet_title_textView)

    }




    override fun getItemCount(): Int { return circumstancesObject.size }

    // Item rows get their title and an arrow tint. The category text stays empty because init
    // cleared it. Section rows show their bezeichnung uppercased, in the microsite or global
    // section color.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CircumstancesCustomViewHolder){
            val item = circumstancesObject[position]
            holder.titleTextView.text = item.bezeichnung
            val textViewLayout = holder.categoryTextView

            if (dashboardItem != null) {
                // SRC_ATOP paints the tint color only over the arrow's opaque pixels, keeping its
                // shape.
                holder.arrowImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // MicrositeConfiguration Object
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")
                // A null backgroundImageNameOnlyDetails is skipped.
                // An empty value is only logged.
                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails?.isEmpty() == true || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == ""){
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}")
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        }
        else if (holder is CircumstancesSectionViewHolder){
            val section = circumstancesObject[position]
            // For example, a section row with bezeichnung "a" shows "A".
            holder.mainAlphabetTitleTextView.text = section.bezeichnung.uppercase()
            if (dashboardMicrositeItem != null) {
                // The color string passes through ColorConfig().isValidColorHex before parsing,
                // for both the microsite and the global source.
                holder.mainAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))
            }else{
                holder.mainAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
            }
        }
    }

    // Only rows whose id equals -178456663 are drawn as section headers; every other id is an item
    // row.
    override fun getItemViewType(position: Int): Int {
        val item = circumstancesObject[position]
        return if (item.id == -178456663){ VIEW_TYPE_SECTION }else{ VIEW_TYPE_ITEM }

    }

    // Scans all rows, section headers included, and keeps the first index at which each new
    // uppercased first character appears. For example, rows "a", "Abfall", "Bau" give sections
    // ["A","B"] and positions [0,2], so "A" points at the header row. Every bezeichnung must be
    // non-empty, or indexing its first character throws.
    override fun getSections(): Array<*> {
        val sections: MutableList<String> = ArrayList(27)
        val sectionPositionsTranslator: MutableList<String> = ArrayList()

        mSectionPositions = ArrayList()

        for (i in 0 until circumstancesObject.size) {
            val model = circumstancesObject[i]
            // Locale.getDefault() governs the uppercasing, so the section letters can differ by
            // device locale.
            val section = model.bezeichnung[0].toString().uppercase(Locale.getDefault())
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions!!.add(i)
            }
        }

        for (i in 0 until mSections.length) { sectionPositionsTranslator.add(mSections[i].toString()) }
        sectionsTranslator = HelpersNew.sectionsHelper(sections, sectionPositionsTranslator)
        // The returned array is always the 27 fixed labels, not the sections found in the data.
        return sectionPositionsTranslator.toTypedArray()
    }

    // Two lookups: the label index goes through sectionsTranslator to an index into
    // mSectionPositions, which gives the row. Both lookups use !!, so the translator must hold the
    // key and getSections must have run.
    override fun getPositionForSection(sectionIndex: Int): Int { return mSectionPositions!![sectionsTranslator.get(sectionIndex)!!].toInt() }

    // Always reports section 0 for any position.
    override fun getSectionForPosition(position: Int): Int { return 0 }

    override fun getSectionName(position: Int): String {

        val model = circumstancesObject[position]
        // The first character is normalized by AppConfig.normalizeSectionCharUppercase and then
        // uppercased again. This can differ from the plain uppercasing in getSections.
        val section = config.normalizeSectionCharUppercase(model.bezeichnung[0]).toString().uppercase()
        Timber.logMessage("getSectionName", "Sections: $section")
        return section

    }

}
