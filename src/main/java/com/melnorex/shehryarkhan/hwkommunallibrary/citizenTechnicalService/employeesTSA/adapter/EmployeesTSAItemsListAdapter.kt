/*
 * Binds a list of employee entries to a RecyclerView in which some entries act as alphabet section
 * headers and the rest as employee rows, and supports an alphabetic fast scroller. getItemViewType
 * picks the row kind from each entry's id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Binding takes the background image and section text color from the
 * microsite item when one was passed, and otherwise from GlobalApplication. getSections builds the
 * index labels and records where each letter's first entry sits, which getPositionForSection later
 * reads, so getSections must run before any jump to a section. Every entry needs a non-empty
 * nachname, since several methods read its first character.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSAItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.HelpersNew
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter.SectionFastScroll
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * employeesTSAObject holds headers and employees in display order and is what every position in
 * this adapter indexes into; a non-null dashboardMicrositeItem takes precedence over the global
 * styling values.
 */
class EmployeesTSAItemsListAdapter(recyclerView: RecyclerView,
                                   private var activity: Activity,
                                   private val employeesTSAObject: List<EmployeesTSAItemsEntity>,
                                   private var dashboardItem: DashboardEntity? = null,
                                   private var dashboardMicrositeItem: MicrositelayoutEntity? = null
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer, SectionFastScroll{


    val VIEW_TYPE_ITEM = 1
    var VIEW_TYPE_SECTION = 0
        private set
    /**
     * Index in employeesTSAObject of the first entry for each distinct first letter, in order of
     * first appearance; null until getSections runs.
     */
    private var mSectionPositions: ArrayList<Int>? = null
    /**
     * The 27 labels offered to the fast scroller: A to Z followed by '#'.
     */
    private val mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"

    /**
     * Filled by getSections from HelpersNew.sectionsHelper and read by getPositionForSection to
     * turn an index into the 27 labels into an index into mSectionPositions.
     */
    private var sectionsTranslator = HashMap<Int, Int>()

    /**
     * Assigning a new list triggers a full rebind through notifyDataSetChanged.
     */
    var items: List<EmployeesTSAItemsEntity> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Per-adapter helper instances: config supplies the section-character normalization and the
     * gender strings, helper the dp-to-pixel conversion used for margins.
     */
    private var mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()

    /**
     * Only logs whether a microsite item was passed; no state changes here.
     */
    init {
        if (dashboardMicrositeItem != null) {
            Timber.logMessage("dashboardMicrositeItem is Micro Mitar", "${dashboardMicrositeItem!!.progressBarTintColor}   ${javaClass.name}")
        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null mitar: ${javaClass.name}")
        }
    }


    /**
     * Returns the normalized, uppercased first character of the entry's nachname for the bubble
     * shown while fast scrolling; an empty nachname makes the index access throw.
     */
    override fun getSectionName(position: Int): String {
        val sections: String = config.normalizeSectionCharUppercase(employeesTSAObject[position].nachname[0]).toString().uppercase()
        Timber.logMessage("getSectionName","Sections: $sections")
        return sections
    }
    /**
     * Example: nachname values Bauer, Berg, Maier give sections [B, M] and mSectionPositions [0,
     * 2], while the returned array is always the full 27 labels. Only the first occurrence of a
     * letter is recorded, so entries must be grouped by first letter for each recorded position to
     * mark the start of its group.
     */
    override fun getSections(): Array<out Any> {
        val sections: MutableList<String> = ArrayList(27)
        val sectionsArray: MutableList<String> = ArrayList()
        mSectionPositions = ArrayList()
        for (i in employeesTSAObject.indices) {
            val section = employeesTSAObject[i].nachname[0].toString().uppercase(Locale.getDefault())
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions!!.add(i)
            }
        }
        for (i in 0 until mSections.length) {
            sectionsArray.add(mSections[i].toString())
        }

        sectionsTranslator = HelpersNew.sectionsHelper(sections, sectionsArray)
        return sectionsArray.toTypedArray()
    }

    class EmployeesTSASectionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val mitarbeiterAlphabetTitleTextView: TextView = view.findViewById(R.id.mitarbeiter_alphabet_title_textView)
    }

    class EmployeesTSACustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val mitarbeiterBackgroundImageView: ImageView  = view.findViewById(R.id.mitarbeiter_background_imageView)
        val mitarbeiterNameTextView: TextView = view.findViewById(R.id.mitarbeiter_name_textView)
        val mitarbeiterDetailsTextView: TextView = view.findViewById(R.id.mitarbeiter_details_textView)
        val mitarbeiterProfileImageView: ImageView = view.findViewById(R.id.mitarbeiter_profile_imageView)
    }

    /**
     * Looks the label index up in sectionsTranslator and then in mSectionPositions; throws a
     * NullPointerException if getSections has not run yet or the label has no entry in the
     * translator.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return mSectionPositions!![sectionsTranslator[sectionIndex]!!]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    /**
     * VIEW_TYPE_SECTION (0) inflates the header layout; any other type gets the employee row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SECTION) {
            val sectionView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.mitarbeiter_section_item, parent, false)
            EmployeesTSASectionViewHolder(sectionView)
        } else {
            val itemView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.mitarbeiter_item, parent, false)
            EmployeesTSACustomViewHolder(itemView)
        }
    }

    /**
     * Counts headers and employees alike, since both live in employeesTSAObject.
     */
    override fun getItemCount(): Int {
        return employeesTSAObject.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is EmployeesTSACustomViewHolder) {

            val title: String = employeesTSAObject[position].titel
            val vorname: String = employeesTSAObject[position].vorname
            val nachname: String = employeesTSAObject[position].nachname
            val bild: String = employeesTSAObject[position].bild
            val funktion: String = employeesTSAObject[position].funktion
            val gender: String = employeesTSAObject[position].geschlecht

            holder.apply {


                val mitarbeiterNameText: TextView = mitarbeiterNameTextView
                val mitarbeiterDetailsText: TextView = mitarbeiterDetailsTextView

                val mitarbeiterProfileImage: ImageView = mitarbeiterProfileImageView

                val mitarbeiterBackgroundImage: ImageView = mitarbeiterBackgroundImageView

                // The background comes from the microsite item when present, otherwise from the
                // global layout value; an empty name leaves the image view as it was, so a
                // recycled holder keeps its earlier background.
                if (dashboardMicrositeItem != null) {

                    if ((dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName!!.isNotEmpty()) || (dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName != "")) {
                        mitarbeiterBackgroundImage.setImageResource(getIdFromRes("drawable", activity, dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName!!))
                    }
                    else {
                        Timber.logMessage("mitarbeiterSingleItemBackgroundImageName is Empty", this@EmployeesTSAItemsListAdapter.javaClass.name)
                    }
                }
                else {
                    if ((GlobalApplication.mitarbeiterSingleItemBackgroundImageNameLayout.isNotEmpty()) || (GlobalApplication.mitarbeiterSingleItemBackgroundImageNameLayout != "")) {
                        mitarbeiterBackgroundImage.setImageResource(getIdFromRes("drawable", activity, GlobalApplication.mitarbeiterSingleItemBackgroundImageNameLayout))
                    }
                    else {
                        Timber.logMessage("mitarbeiterSingleItemBackgroundImageName String is Empty", this@EmployeesTSAItemsListAdapter.javaClass.name)
                    }
                }

                when {

                    // Example: Huber, Anna, Dr. gives "Huber, Anna (Dr.)"; Huber with no vorname
                    // and title Dr. gives "Huber (Dr.)". Every other combination falls to the last
                    // branch, so Huber alone gives "Huber " with a trailing space, and an empty
                    // nachname yields a leading space.
                    nachname.isNotEmpty() && vorname.isNotEmpty() && title.isNotEmpty() -> mitarbeiterNameText.text = "$nachname, $vorname ($title)"
                    nachname.isNotEmpty() && vorname.isEmpty() && title.isNotEmpty() -> mitarbeiterNameText.text = "$nachname ($title)"
                    nachname.isNotEmpty() && vorname.isNotEmpty() && title.isEmpty() -> mitarbeiterNameText.text = "$nachname, $vorname"

                    else -> mitarbeiterNameText.text =  "$nachname $vorname"
                }

                // Set on both paths so a recycled holder never keeps the previous employee's
                // function text.
                if (funktion.isNotEmpty()) {
                    mitarbeiterDetailsText.text = funktion
                }
                else {
                    mitarbeiterDetailsText.text = ""
                }

                when {
                    // A non-empty bild is treated as an image URL. Glide loads it circle-cropped
                    // with neither memory nor disk cache, so it is fetched on every bind, and the
                    // default profile drawable stands in while loading and on failure. The photo
                    // gets 5 px side padding, the fallback icons 30 px.
                    bild.isNotEmpty() -> {
                        mitarbeiterProfileImage.layoutParams
                                .apply {
                                    // The cast assumes the row layout gives the image view
                                    // margin-capable layout params; otherwise a ClassCastException
                                    // is thrown.
                                    val x = this as ViewGroup.MarginLayoutParams
                                    x.bottomMargin = helper.dpsToPixels(activity, 5)
                                    mitarbeiterProfileImage.setPadding(5, 0, 5, 5)
                                    mitarbeiterProfileImage.layoutParams = x
                                    mitarbeiterProfileImage.requestLayout()
                                }


                        Glide.with(activity)
                                .load(bild)
                                .placeholder(R.drawable.ic_profile_default)
                                .error(R.drawable.ic_profile_default)
                                .transform(CircleCrop())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mitarbeiterProfileImage)


                    }
                    // Without a URL, the icon follows geschlecht compared against the gender
                    // strings in AppConfig; any other value gets the neutral default.
                    gender == config.genderBavariaManString -> {

                        mitarbeiterProfileImage.layoutParams
                                .apply {
                                    val x = this as ViewGroup.MarginLayoutParams
                                    x.bottomMargin = helper.dpsToPixels(activity, 5)
                                    mitarbeiterProfileImage.setPadding(30, 0, 30, 30)
                                    mitarbeiterProfileImage.layoutParams = x
                                    mitarbeiterProfileImage.requestLayout()
                                }

                        mitarbeiterProfileImage.setImageResource(R.drawable.ic_man_default)
                    }
                    gender == config.genderBavariaWomanString -> {

                        mitarbeiterProfileImage.layoutParams
                                .apply {
                                    val x = this as ViewGroup.MarginLayoutParams
                                    x.bottomMargin = helper.dpsToPixels(activity, 5)
                                    mitarbeiterProfileImage.setPadding(30, 0, 30, 30)
                                    mitarbeiterProfileImage.layoutParams = x
                                    mitarbeiterProfileImage.requestLayout()
                                }

                        mitarbeiterProfileImage.setImageResource(R.drawable.ic_woman_default)
                    }

                    else -> {
                        mitarbeiterProfileImage.layoutParams
                                .apply {
                                    val x = this as ViewGroup.MarginLayoutParams
                                    x.bottomMargin = helper.dpsToPixels(activity, 5)
                                    mitarbeiterProfileImage.setPadding(30, 0, 30, 30)
                                    mitarbeiterProfileImage.layoutParams = x
                                    mitarbeiterProfileImage.requestLayout()
                                }

                        mitarbeiterProfileImage.setImageResource(R.drawable.ic_profile_default)
                    }
                }

            }
        }
        else if (holder is EmployeesTSASectionViewHolder) {
            // Header entries carry their label in bild, which is shown uppercased.
            val item: EmployeesTSAItemsEntity = employeesTSAObject[position]
            val vh: EmployeesTSASectionViewHolder = holder
            vh.mitarbeiterAlphabetTitleTextView.text = item.bild.uppercase()

            if (dashboardMicrositeItem != null) {

                // The color string goes through ColorConfig.isValidColorHex before
                // Color.parseColor, which throws IllegalArgumentException on a string it cannot
                // parse.
                vh.mitarbeiterAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))

            } else {
                vh.mitarbeiterAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
            }


        }

    }

    /**
     * An entry whose id equals this fixed sentinel is a section header; every other id is an
     * employee row.
     */
    override fun getItemViewType(position: Int): Int {
        val item: EmployeesTSAItemsEntity = employeesTSAObject[position]
        return if (item.id == -178456663) {
            //section
            VIEW_TYPE_SECTION
        }
        //item
        else VIEW_TYPE_ITEM
    }



    /**
     * Resolves a resource by name and type in the app package. getIdentifier returns 0 for an
     * unknown name, and both that case and a RuntimeException fall back to dummy_empty, so the
     * caller never receives 0.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {

            val id = context.resources.getIdentifier(name, defType, context.packageName)
            if (id != 0) {
                Timber.logMessage("found", "getIdFromRes")
                id
            }
            else {
                Timber.logMessage("NotFound", "getIdFromRes")

                R.drawable.dummy_empty
            }

        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())

            R.drawable.dummy_empty
        }


    }

}
