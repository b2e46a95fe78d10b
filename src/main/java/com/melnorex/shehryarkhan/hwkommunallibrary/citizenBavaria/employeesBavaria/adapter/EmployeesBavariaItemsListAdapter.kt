/*
 * A RecyclerView adapter that shows one flat list in which some entries are alphabet section
 * headers and the rest are employee rows with name, function and a round profile picture.
 * getItemViewType picks the row kind from each entry's id, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Styling comes from the optional microsite item
 * when one is given, and otherwise from the layout values held in GlobalApplication. getSections
 * builds the fixed letter index and also fills mSectionPositions and sectionsTranslator, so it
 * must run before getPositionForSection, which reads both.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.adapter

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaItemsEntity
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

class EmployeesBavariaItemsListAdapter(recyclerView: RecyclerView,
                                                                            activity: Activity,
                                                                            employeesBavariaObject: MutableList<EmployeesBavariaItemsEntity>,
                                                                            dashboardItem: DashboardEntity? = null,
                                                                            dashboardMicrositeItem: MicrositelayoutEntity? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer,
    SectionFastScroll {

    /**
     * The list the adapter actually reads for counts, view types and binding. Header entries and
     * employee entries sit together in it, in display order.
     */
    private val employeesBavariaObject: MutableList<EmployeesBavariaItemsEntity>
    /**
     * Returned by getItemViewType and compared in onCreateViewHolder. Any value other than 0 gets
     * the employee row layout.
     */
    val VIEW_TYPE_SECTION = 0
    val VIEW_TYPE_ITEM = 1
    /**
     * Every assignment calls notifyDataSetChanged, so the whole list is redrawn.
     */
    var items: MutableList<EmployeesBavariaItemsEntity> = mutableListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    private var activity: Activity? = null
    /**
     * Index of the first entry for each distinct initial, in order of first appearance. It stays
     * null until getSections has run.
     */
    private var mSectionPositions: ArrayList<Int>? = null

    /**
     * The 27 index labels: A to Z followed by '#'. Their count and order do not depend on the
     * data.
     */
    private val mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
    /**
     * Keys are section indices, and values are indices into mSectionPositions. It stays empty
     * until getSections fills it.
     */
    private var sectionsTranslator: HashMap<Int, Int> = hashMapOf()

    private var dashboardItem: DashboardEntity? = null

    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    private var mainConfig: MainConfig = MainConfig()

    private val config = AppConfig()

    private val helper = HelperDate()
    init {
        this.activity = activity
        this.employeesBavariaObject = employeesBavariaObject

        this.dashboardItem = dashboardItem
        this.dashboardMicrositeItem = dashboardMicrositeItem

        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage("dashboardMicrositeItem is Micro Mitar", "${dashboardMicrositeItem.progressBarTintColor}   ${javaClass.name}")
        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null mitar: ${javaClass.name}")
        }
    }

    class EmployeesBavariaCustomViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val mitarbeiterBackgroundImageView: ImageView = view.findViewById(R.id.mitarbeiter_background_imageView)
        val mitarbeiterNameTextView: TextView = view.findViewById(R.id.mitarbeiter_name_textView)
        val mitarbeiterDetailsTextView: TextView = view.findViewById(R.id.mitarbeiter_details_textView)
        val mitarbeiterProfileImageView: ImageView = view.findViewById(R.id.mitarbeiter_profile_imageView)
    }

    class EmployeesBavariaSectionViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val mitarbeiterAlphabetTitleTextView: TextView = view.findViewById(R.id.mitarbeiter_alphabet_title_textView)
    }

    /**
     * Takes the first character of the entry's nachname, normalizes it through AppConfig, and
     * uppercases it with Locale.ROOT. A null entry or nachname throws, and an empty nachname
     * throws on get(0).
     */
    override fun getSectionName(position: Int): String {
        val item = employeesBavariaObject.get(position)
        val sections = config.normalizeSectionCharUppercase(item!!.nachname!!.get(0)).toString().uppercase(Locale.ROOT)
        Timber.logMessage("getSectionName", "Sections: ${sections}")
        return sections
    }
    /**
     * Walks the list once and records every new initial together with the index where it first
     * appears. For nachnames Adler, Arndt, Braun, classes becomes [A, B] and mSectionPositions
     * becomes [0, 2]. The array returned is always the 27 fixed labels, whatever the data holds.
     * Here the initial is uppercased with the default locale, while getSectionName uses
     * Locale.ROOT.
     */
    override fun getSections(): Array<out Any> {
        val classes = ArrayList<String>(27)
        val mSectionsArray = ArrayList<String>()
        mSectionPositions = ArrayList()
        for (i in 0 until employeesBavariaObject.size) {
            val sectionClassification = employeesBavariaObject.get(i)!!.nachname!!.get(0).toString().uppercase(Locale.getDefault())
            if (!classes.contains(sectionClassification)) {
                classes.add(sectionClassification)
                mSectionPositions!!.add(i)
            }
        }
        for (char in mSections.indices) {
            mSectionsArray.add(mSections[char].toString())
        }
        // Links the initials found in the data to the fixed label list, and getPositionForSection
        // depends on the result.
        sectionsTranslator = HelpersNew.sectionsHelper(classes, mSectionsArray)
        return mSectionsArray.toTypedArray()
    }
    /**
     * Turns a label index into an adapter position in two steps: sectionsTranslator gives the slot
     * in mSectionPositions, and that slot holds the position. It throws when getSections has not
     * run yet or when the index has no entry in the translator.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return mSectionPositions!![sectionsTranslator[sectionIndex]!!]
    }

    /**
     * Reports section 0 for every position.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SECTION) {
            val view: View? = LayoutInflater.from(activity).inflate(R.layout.mitarbeiter_section_item, parent, false)
            EmployeesBavariaSectionViewHolder(view!!)
        } else {
            val view: View? = LayoutInflater.from(activity).inflate(R.layout.mitarbeiter_item, parent, false)
            EmployeesBavariaCustomViewHolder(view!!)
        }
    }

    /**
     * Section headers count as items too, so this is the number of header entries plus employee
     * entries.
     */
    override fun getItemCount(): Int {
        return employeesBavariaObject.size
    }

    /**
     * Binds by holder type, not by viewType, so each branch only needs the fields of its own
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmployeesBavariaCustomViewHolder) {

            val itemEmployees = employeesBavariaObject.get(position)
            // Each of these fields goes through !!, so a null titel, vorname, nachname, bild,
            // funktion or geschlecht throws during binding.
            val title = itemEmployees!!.titel!!
            val firstName = itemEmployees.vorname!!
            val lastName = itemEmployees.nachname!!
            val imageString = itemEmployees.bild!!
            val profession = itemEmployees.funktion!!
            val gender = itemEmployees.geschlecht!!
            val holder = holder as EmployeesBavariaCustomViewHolder
            val titleTextView = holder.mitarbeiterNameTextView
            val professionTextView = holder.mitarbeiterDetailsTextView
            val profileImageView = holder.mitarbeiterProfileImageView
            val backgroundImageView = holder.mitarbeiterBackgroundImageView

            if (dashboardMicrositeItem != null) {
                // The background is set to dummy_empty only when the microsite background name is
                // non-empty. A null name throws because of the !!, and an empty name leaves the
                // image as it is.
                if ((dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName!!.length > 0 || dashboardMicrositeItem!!.mitarbeiterSingleItemBackgroundImageName != "")) {
                    backgroundImageView.setImageResource(R.drawable.dummy_empty)
                } else {
                    Timber.logMessage("mitarbeiterSingleItemBackgroundImageName is Empty", javaClass.name)
                }
            } else {
                // With no microsite item, the global layout value decides the background in the
                // same way.
                val mitarbeiterSingleItemBg = GlobalApplication.mitarbeiterSingleItemBackgroundImageNameLayout
                if (mitarbeiterSingleItemBg.isNotEmpty() || mitarbeiterSingleItemBg != "") {
                    backgroundImageView.setImageResource(R.drawable.dummy_empty)
                } else {
                    Timber.logMessage("mitarbeiterSingleItemBackgroundImageName String is Empty", javaClass.name)
                }
            }
            // Builds the display name from the parts that are present. For Meier, Anna, Dr. it
            // gives "Meier, Anna (Dr.)". Without a first name it gives "Meier (Dr.)", and without
            // a title it gives "Meier, Anna". Any other combination, such as an empty last name,
            // ends up as last and first name joined by a single space.
            if (lastName.isNotEmpty() && firstName.isNotEmpty() && title.isNotEmpty()) {
                titleTextView.setText("$lastName, $firstName ($title)")
            } else if(lastName.isNotEmpty() && firstName.isEmpty() && title.isNotEmpty()) {
                titleTextView.setText("$lastName ($title)")
            } else if(lastName.isNotEmpty() && firstName.isNotEmpty() && title.isEmpty()) {
                titleTextView.setText("$lastName, $firstName")
            } else {
                titleTextView.setText("$lastName $firstName")
            }


            if (profession.isNotEmpty()) {
                professionTextView.setText(profession)
            } else {
                professionTextView.text = ""
            }

            // Every branch below resets margin, padding and image, so a recycled row never keeps
            // the picture settings of the person shown in it before. The bottom margin is
            // converted from 5 dp, but setPadding takes raw pixels.
            if (imageString.isNotEmpty() ) {
                val profileParams = profileImageView.layoutParams as ViewGroup.MarginLayoutParams
                profileParams.bottomMargin = helper.dpsToPixels(activity!!, 5)
                profileImageView.setPadding(5, 0, 5, 5)
                profileImageView.layoutParams = profileParams
                profileImageView.requestLayout()
                // Glide loads the picture and crops it to a circle. It skips both the memory cache
                // and the disk cache, so each bind fetches the image again. The default profile
                // icon is shown while the image loads and also when the load fails.
                Glide.with(activity!!)
                    .load(imageString).placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default)
                    .transform(CircleCrop())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(profileImageView)
            } else {
                // Without a photo, the gender string is compared with the two AppConfig constants
                // to choose the man, woman or generic icon. Padding is 30 px here, instead of 5 px
                // for photos.
                if (gender == config.genderBavariaManString) {
                    val profileParams = profileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    profileParams.bottomMargin = helper.dpsToPixels(activity!!, 5)
                    profileImageView.setPadding(30, 0, 30, 30)
                    profileImageView.layoutParams = profileParams
                    profileImageView.requestLayout()
                    profileImageView.setImageResource(R.drawable.ic_man_default)
                } else if (gender == config.genderBavariaWomanString) {
                    val profileParams = profileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    profileParams.bottomMargin = helper.dpsToPixels(activity!!, 5)
                    profileImageView.setPadding(30, 0, 30, 30)
                    profileImageView.layoutParams = profileParams
                    profileImageView.requestLayout()
                    profileImageView.setImageResource(R.drawable.ic_woman_default)
                } else {
                    val profileParams = profileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    profileParams.bottomMargin = helper.dpsToPixels(activity!!, 5)
                    profileImageView.setPadding(30, 0, 30, 30)
                    profileImageView.layoutParams = profileParams
                    profileImageView.requestLayout()
                    profileImageView.setImageResource(R.drawable.ic_profile_default)
                }
            }
        } else if (holder is EmployeesBavariaSectionViewHolder) {
            val item = employeesBavariaObject.get(position)

            val holder = holder as EmployeesBavariaSectionViewHolder
            val titleTextView = holder.mitarbeiterAlphabetTitleTextView
            // A header entry keeps its letter in the bild field, which is uppercased here and
            // shown as the title.
            val title = item!!.bild!!.uppercase(Locale.ROOT)
            titleTextView.setText(title)

            if (dashboardMicrositeItem != null) {
                // isValidColorHex runs before Color.parseColor. If the string it returns cannot be
                // parsed, parseColor throws IllegalArgumentException.
                titleTextView.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))
            } else {
                titleTextView
                    .setTextColor(Color.parseColor(
                        ColorConfig().isValidColorHex(
                            GlobalApplication.listSectionTextColorLayout)))
            }
        }
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package.
     * That case and any RuntimeException both give dummy_empty, so the caller always gets a usable
     * drawable id.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {
            // Looks up the resource id by name, falling back to an empty drawable
            val idString = context.resources.getIdentifier(name, defType, context.packageName)
            return if (idString != 0) {
                Timber.logMessage("found", "getIdFromRes")
                idString
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (exception: RuntimeException) {
            exception.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }

    /**
     * Every id other than the marker makes the entry an employee row. A null entry throws because
     * of the !!.
     */
    override fun getItemViewType(position: Int): Int {
        val item = employeesBavariaObject.get(position)

        // Entries carrying this id act as alphabet section headers
        return if (item!!.id == -178456663) {
            VIEW_TYPE_SECTION
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
