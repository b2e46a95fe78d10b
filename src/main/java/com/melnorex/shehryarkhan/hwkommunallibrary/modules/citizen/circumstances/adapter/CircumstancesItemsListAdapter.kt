/*
 * Feeds a RecyclerView an alphabetical list of circumstance entries mixed with letter header rows,
 * and answers fast-scroll index queries over that list. getItemViewType marks entries with a
 * sentinel id as headers. onCreateViewHolder and onBindViewHolder then build and fill the matching
 * nested holder, taking colours from the optional microsite item or from global app settings.
 * getSections scans the list for first letters and must run before getPositionForSection, which
 * reads the positions and the translation map that getSections stores.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.HelpersNew
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter.SectionFastScroll

import java.util.Locale

/**
 * A non-null dashboardItem turns on arrow tinting; a non-null dashboardMicrositeItem supplies the
 * header text colour in place of the global default.
 */
class CircumstancesItemsListAdapter(recyclerView: RecyclerView,
                                    private var activity: Activity,
                                    private var circumstancesObject: List<CircumstancesItemsEntity>,
                                    private var dashboardItem: DashboardEntity? = null,
                                    private var dashboardMicrositeItem: MicrositelayoutEntity? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SectionIndexer, SectionFastScroll{
    private var mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()

    /**
     * Only logs whether a microsite item was passed; a null one leaves the global colour fallbacks
     * in effect.
     */
    init {
        when(dashboardMicrositeItem){
            is MicrositelayoutEntity -> {
                this.dashboardMicrositeItem = dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD", "Cimaar: ${dashboardMicrositeItem?.progressBarTintColor}   ${javaClass.name}")
            } else -> {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null cimaar: ${javaClass.name}")
            }
        }

    }



    /**
     * Assigning replaces circumstancesObject, the list every adapter method reads, and redraws all
     * rows; the getter returns only what was last assigned here.
     */
    var items: List<CircumstancesItemsEntity> = ArrayList()
        set(value) {
            field = value
            circumstancesObject = value
            notifyDataSetChanged()
        }

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder; any other type gets an
     * ordinary item row.
     */
    var VIEW_TYPE_SECTION = 0
        private set
    val VIEW_TYPE_ITEM = 1

    /**
     * Index of the first row for each distinct first letter, in the order found; stays null until
     * getSections runs.
     */
    private var mSectionPositions: ArrayList<Int>? = null
    /**
     * Fixed 27 labels offered to the fast scroller, A to Z then #, whatever letters the data
     * holds.
     */
    private val mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"


    /**
     * Maps an index in mSections to an index in mSectionPositions; rebuilt on every getSections
     * call.
     */
    private var sectionsTranslator = HashMap<Int, Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_SECTION) {
            val view = LayoutInflater.from(activity).inflate(R.layout.circumstances_main_section_item, parent, false)
            CircumstancesSectionViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(R.layout.circumstances_main_item, parent, false)
            CircumstancesCustomViewHolder(view)


        }

    }

    override fun getItemCount(): Int {
        return circumstancesObject.size
    }

    /**
     * Item rows parse GlobalApplication.circumstancesTintColor with Color.parseColor, which throws
     * IllegalArgumentException on an unparseable string; the arrow is tinted only when
     * dashboardItem is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is CircumstancesCustomViewHolder){
           val item = circumstancesObject[position]
           holder.circumstancesMainItemTitleTextView.text = item.bezeichnung
           if(dashboardItem is DashboardEntity){
               holder.circumstancesMainItemArrowImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor), PorterDuff.Mode.SRC_ATOP)
           }else{
               Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
           }
           if (dashboardMicrositeItem is MicrositelayoutEntity){
               this.dashboardMicrositeItem = dashboardMicrositeItem
               Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")

               val imageName = dashboardMicrositeItem?.backgroundImageNameOnlyDetails
               if (imageName!!.isEmpty() || imageName == "") {
                   Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n ${javaClass.name}")


               }


           }else{
               Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
           }
       }else if(holder is CircumstancesSectionViewHolder){
           val item = circumstancesObject[position]
           // Locale.ROOT keeps the upper-casing the same on every device language.
           holder.mainAlphabetTitleTextView.text = item.bezeichnung.uppercase(Locale.ROOT)
           // Uses the microsite colour when present, otherwise the global layout colour; both pass
           // through ColorConfig().isValidColorHex before parsing.
           if (dashboardMicrositeItem is MicrositelayoutEntity){
               holder.mainAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex((dashboardMicrositeItem!!.listSectionTextColor))))
           }else{
               holder.mainAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
           }
       }

    }

    override fun getItemViewType(position: Int): Int {
        // Entries with this id are alphabet section headers
        return if (circumstancesObject[position].id == -178456663) {
            VIEW_TYPE_SECTION
        } else{
            VIEW_TYPE_ITEM
        }
    }


    /**
     * Example: bezeichnung values Amt, Antrag, Bau give sectionList [A, B] and mSectionPositions
     * [0, 2]. Header rows are counted too, so a header A at index 0 is the row recorded. An empty
     * bezeichnung makes [0] throw.
     */
    override fun getSections(): Array<Any> {
        val sectionList = ArrayList<String>(27)
        val sList: MutableList<String> = ArrayList()
        mSectionPositions = ArrayList()

        var i = 0
        val size = circumstancesObject.size
        while (i < size) {
            val section = circumstancesObject[i].bezeichnung[0].toString().uppercase(Locale.getDefault())
            if (!sectionList.contains(section)) {
                sectionList.add(section)
                mSectionPositions!!.add(i)
            }
            i++
        }
        // The returned array is always the full mSections list, not just the letters found.
        var i2 = 0
        val mSectionPositionsSize = mSections.length
        while (i2 < mSectionPositionsSize) {
            sList.add(mSections[i2].toString())
            i2++
        }

        sectionsTranslator = HelpersNew.sectionsHelper(sectionList, sList)
        val sectionArray = sList.toTypedArray()
        @Suppress("UNCHECKED_CAST")
        return sectionArray as Array<Any>
    }

    /**
     * Translates the scroller's alphabet index, then looks up the row. In the example above, if
     * index 1 (B) maps to 1, this returns 2. Calling it before getSections, or with an index
     * missing from sectionsTranslator, throws.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return mSectionPositions!![sectionsTranslator[sectionIndex]!!]
    }

    /**
     * Always reports section 0, whatever the position.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    /**
     * Fast-scroll label for a row: its first character after normalizeSectionCharUppercase,
     * upper-cased with Locale.ROOT.
     */
    override fun getSectionName(position: Int): String {
        val vareablez = config.normalizeSectionCharUppercase(circumstancesObject[position].bezeichnung[0]).toString()
        Timber.logMessage("getSectionName", "Sections: ${vareablez.uppercase(Locale.ROOT)}")

        return vareablez.uppercase(Locale.ROOT)
    }


    /**
     * Holder for ordinary entries: a title plus an arrow icon tinted in onBindViewHolder.
     */
    class CircumstancesCustomViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val circumstancesMainItemTitleTextView: TextView = view.findViewById(R.id.circumstances_main_items_title_textView)
        val circumstancesMainItemArrowImageView: ImageView = view.findViewById(R.id.circumstances_main_item_arrow_icon_image)
    }


    class CircumstancesSectionViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val mainAlphabetTitleTextView: TextView = view.findViewById(R.id.circumstances_main_alphabet_title_textView)
    }
}
