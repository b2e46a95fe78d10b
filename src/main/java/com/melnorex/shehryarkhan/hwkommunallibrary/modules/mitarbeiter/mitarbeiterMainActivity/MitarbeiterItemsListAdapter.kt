/*
 * Feeds a RecyclerView with a list of MitarbeiterItemsEntity rows mixed with section header rows,
 * and answers SectionIndexer and fast-scroll queries over the same list. getItemViewType tells the
 * two row kinds apart by a marker id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it: for people a name, a position text and a Glide-loaded or default
 * profile picture; for sections an upper-cased title and a text color. The shown list is
 * mitarbeiterObject, given in the constructor and replaced through items, which also rebinds every
 * row. Styling comes from dashboardMicrositeItem when one was passed, otherwise from
 * GlobalApplication values.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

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
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter.SectionFastScroll

import java.util.Locale

/**
 * Both styling parameters default to null; whenever dashboardMicrositeItem is non-null it wins
 * over the GlobalApplication values in every bind.
 */
class MitarbeiterItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private var mitarbeiterObject: List<MitarbeiterItemsEntity>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer,
    SectionFastScroll {

    /**
     * These codes link getItemViewType to onCreateViewHolder, which only tests for
     * VIEW_TYPE_SECTION, so any other value inflates a person row.
     */
    val VIEW_TYPE_ITEM = 1
    var VIEW_TYPE_SECTION = 0
        private set

    private val mSections =
        "A\u00c4BCDEFGHIJKLMNO\u00d6PQRSTU\u00dcVWXYZ#"
    private var sectionsTranslator = HashMap<Int, Int>()
    private var mSectionPositions: ArrayList<Int>? = null
    private var mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * Changes no styling; it only logs which styling source later binds will use, reading
     * progressBarTintColor on the non-null path.
     */
    init {
        if (this.dashboardMicrositeItem != null){
            this.dashboardMicrositeItem = this.dashboardMicrositeItem
            Timber.logMessage("dashboardMicrositeItem is Micro Mitar", dashboardMicrositeItem!!.progressBarTintColor+"   "+javaClass.name)

        }else{
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null mitar: "+javaClass.name.toString())
        }
    }

    /**
     * Assigning replaces the list the adapter reads from and calls notifyDataSetChanged, so all
     * visible rows are rebound. The getter returns only what was last assigned, so it reads empty
     * until the first assignment even while the constructor list is shown.
     */
    var items: List<MitarbeiterItemsEntity> = ArrayList()
        set(value) {
            field = value
            mitarbeiterObject = value
            notifyDataSetChanged()
        }

    /**
     * The label is built from the first character of nachname, passed through
     * config.normalizeSectionCharUppercase and then upper-cased with Locale.ROOT so the result
     * does not depend on the device language. An empty nachname makes test[0] throw.
     */
    override fun getSectionName(position: Int): String {
        val entity = mitarbeiterObject[position]
        val test = entity.nachname
        val sections = config.normalizeSectionCharUppercase(test[0]).toString().uppercase(Locale.ROOT)
        Timber.logMessage("getSectionName", "Sections: $sections")
        return sections
    }

    /**
     * Always returns an empty array, so no section labels are offered through SectionIndexer.
     */
    override fun getSections(): Array<out Any> {
        val sections: MutableList<String> = ArrayList()
        return sections.toTypedArray()
    }

    /**
     * Maps sectionIndex through sectionsTranslator to an index into mSectionPositions and returns
     * the adapter position stored there; both lookups use !!, so an index missing from
     * sectionsTranslator or a null mSectionPositions throws NullPointerException.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        Timber.logMessage("getPositionForSection", "Sections: ${sectionsTranslator[sectionIndex]!!}")
        return mSectionPositions!![sectionsTranslator[sectionIndex]!!]

    }

    /**
     * Section rows and person rows use different layouts and holder classes, which
     * onBindViewHolder tells apart with is checks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_SECTION) {
            val v = LayoutInflater.from(activity).inflate(R.layout.mitarbeiter_section_item, parent, false)
            return MitarbeiterSectionViewHolder(v)
        } else {
            val v = LayoutInflater.from(activity).inflate(R.layout.mitarbeiter_item, parent, false)
            return MitarbeiterCustomViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return mitarbeiterObject.size
    }

    /**
     * Rows are recycled, so every branch below sets text, image, padding and margin again;
     * otherwise a row would keep the previous person's values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MitarbeiterCustomViewHolder) {
            val entity = mitarbeiterObject[position]
            val vorname = entity.vorname
            val nachname = entity.nachname
            val bild = entity.bild
            val gender = entity.anrede
            val abteilung = entity.position


            val customViewHolder = holder as MitarbeiterCustomViewHolder

            //Views of this row
            val mitarbeiterNameTextView = customViewHolder.mitarbeiterNameTextView
            val mitarbeiterDetailsTextView = customViewHolder.mitarbeiterDetailsTextView
            val mitarbeiterProfileImageView = customViewHolder.mitarbeiterProfileImageView
            val mitarbeiterBackgroundImageView = customViewHolder.mitarbeiterBackgroundImageView


            // With microsite styling, a non-empty background image name sets dummy_empty and an
            // empty name only logs. The !! means a null name throws here. Without microsite
            // styling the GlobalApplication name is checked the same way.
            if (this.dashboardMicrositeItem != null){
                val imageNameFromJson = dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName!!
                if (imageNameFromJson.isNotEmpty()){
                    mitarbeiterBackgroundImageView.setImageResource(R.drawable.dummy_empty)
                }else if(dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName == ""){
                    Timber.logMessage("mitarbeiterSingleItemBackgroundImageName is Empty",javaClass.name.toString())
                }else{
                    mitarbeiterBackgroundImageView.setImageResource(R.drawable.dummy_empty)
                }
            }else{
                val imageName = GlobalApplication.mitarbeiterSingleItemBackgroundImageNameLayout
                if (imageName.isNotEmpty() || imageName != ""){
                    mitarbeiterBackgroundImageView.setImageResource(R.drawable.dummy_empty)
                }else{
                    Timber.logMessage("mitarbeiterSingleItemBackgroundImageName String is Empty",javaClass.name.toString())
                }
            }



            //Empty values leave the texts blank
            if (vorname.isNotEmpty()) {
                // Shown as "nachname, vorname", for example "Meier, Anna". Without vorname only
                // nachname is shown.
                mitarbeiterNameTextView.text = nachname + ", " + vorname
            } else {
                mitarbeiterNameTextView.text = nachname
            }
            if (abteilung.isNotEmpty()) {
                mitarbeiterDetailsTextView.text = abteilung
            } else {
                mitarbeiterDetailsTextView.text = ""
            }

            // A non-empty bild is treated as an image source for Glide; only when it is empty does
            // anrede pick a built-in drawable.
            if (bild.isNotEmpty()) {

                // The cast needs the parent layout to give MarginLayoutParams, or it throws
                // ClassCastException.
                val parameterProfileImg: ViewGroup.MarginLayoutParams =
                    mitarbeiterProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                // The bottom margin is 5 dp converted by helper.dpsToPixels, while setPadding
                // takes raw pixels, so the padding's size on screen varies with screen density.
                parameterProfileImg.bottomMargin = helper.dpsToPixels(activity, 5)
                mitarbeiterProfileImageView.setPadding(5, 0, 5, 5)
                mitarbeiterProfileImageView.layoutParams = parameterProfileImg
                mitarbeiterProfileImageView.requestLayout()

                // The placeholder shows while loading and the error drawable replaces a failed
                // load. With the memory cache skipped and disk caching off, every bind fetches the
                // image again.
                Glide.with(activity)
                    .load(bild)
                    .placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default)
                    .transform(CircleCrop())
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mitarbeiterProfileImageView)
            } else if (gender == config.genderManString) {
                // Drawable avatars get 30 pixels of padding instead of 5, so the built-in icon
                // sits smaller inside the view than a loaded photo.
                val parameterProfileImg: ViewGroup.MarginLayoutParams =
                    mitarbeiterProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                parameterProfileImg.bottomMargin = helper.dpsToPixels(activity, 5)
                mitarbeiterProfileImageView.setPadding(30, 0, 30, 30)
                mitarbeiterProfileImageView.layoutParams = parameterProfileImg
                mitarbeiterProfileImageView.requestLayout()
                mitarbeiterProfileImageView.setImageResource(R.drawable.ic_man_default)
            } else if (gender == config.genderWomanString) {
                val parameterProfileImg: ViewGroup.MarginLayoutParams =
                    mitarbeiterProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                parameterProfileImg.bottomMargin = helper.dpsToPixels(activity, 5)
                mitarbeiterProfileImageView.setPadding(30, 0, 30, 30)
                mitarbeiterProfileImageView.layoutParams = parameterProfileImg
                mitarbeiterProfileImageView.requestLayout()
                mitarbeiterProfileImageView.setImageResource(R.drawable.ic_woman_default)
            } else {
                // Any anrede matching neither config string, including an empty one, falls back to
                // the generic profile drawable.
                val parameterProfileImg: ViewGroup.MarginLayoutParams =
                    mitarbeiterProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                parameterProfileImg.bottomMargin = helper.dpsToPixels(activity, 5)
                mitarbeiterProfileImageView.setPadding(30, 0, 30, 30)
                mitarbeiterProfileImageView.layoutParams = parameterProfileImg
                mitarbeiterProfileImageView.requestLayout()
                mitarbeiterProfileImageView.setImageResource(R.drawable.ic_profile_default)
            }


        } else if (holder is MitarbeiterSectionViewHolder) {
            // For section rows the title text is read from the entity's bild field and upper-cased
            // with Locale.ROOT.
            val entity = mitarbeiterObject[position]
            val test = entity.bild.uppercase(Locale.ROOT)
            val sectionViewHolder = holder as MitarbeiterSectionViewHolder
            val alphaTextView = sectionViewHolder.mitarbeiterAlphabetTitleTextView
            alphaTextView.text = test

            // The color string goes through ColorConfig().isValidColorHex before Color.parseColor,
            // which throws IllegalArgumentException on a string it cannot parse.
            if (this.dashboardMicrositeItem != null){
                sectionViewHolder.mitarbeiterAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(this.dashboardMicrositeItem!!.listSectionTextColor)))
            }else{
                sectionViewHolder.mitarbeiterAlphabetTitleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
            }


        }
    }

    /* ViewHolders */
    class MitarbeiterCustomViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once when the holder is created and reused on every bind. A missing
         * id leaves findViewById returning null, which fails on assignment to these non-null
         * fields.
         */
        val mitarbeiterBackgroundImageView: ImageView = view.findViewById(R.id.mitarbeiter_background_imageView)
        val mitarbeiterNameTextView: TextView = view.findViewById(R.id.mitarbeiter_name_textView)
        val mitarbeiterDetailsTextView: TextView = view.findViewById(R.id.mitarbeiter_details_textView)
        val mitarbeiterProfileImageView: ImageView = view.findViewById(R.id.mitarbeiter_profile_imageView)
    }

    class MitarbeiterSectionViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Only the title view is looked up; section rows show no picture.
         */
        val mitarbeiterAlphabetTitleTextView: TextView = view.findViewById(R.id.mitarbeiter_alphabet_title_textView)
    }




    override fun getItemViewType(position: Int): Int { // Section header entries carry a marker id
        val entity = mitarbeiterObject[position]
        // Any id other than the marker, including zero or negative ids, is bound as a person row.
        return if (entity.id == -178456663) {
            VIEW_TYPE_SECTION
        } else {
            VIEW_TYPE_ITEM
        }
    }

    private fun getIdFromRes(
        defType: String,
        context: Context,
        name: String?
    ): Int {
        try {
            val loadImage = context.resources.getIdentifier(
                name,
                defType,
                context.packageName
            )
            return if (loadImage != 0) {
                Timber.logMessage("found", "getIdFromRes")
                loadImage
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                return R.drawable.dummy_empty
            }
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }

    /**
     * Every position reports section 0, whatever getSectionName returns for it.
     */
    override fun getSectionForPosition(position: Int): Int {
         return 0
    }


}
