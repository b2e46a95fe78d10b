/*
 * A two-type ListView adapter over the settings items: section rows show a title only, entry rows
 * show a title, an update note and an arrow. The arrow marks an entry as ready to open. A tap on
 * an entry's title goes to the listener with the item and its position.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo.SettingsActivity

/**
 * Rows of the settings list: section headers and tappable entries. Without microsites the privacy
 * and imprint entries show their arrow only once their HTML has arrived; the version entry shows
 * the update text while an update is available.
 */
class SettingsAdapter(
    private val context: Context,
    private val items: ArrayList<SettingsActivity.Item>,
    private val settingsItemClickListener: SettingsItemClickListener,
    private val micrositeMode: Boolean
) : BaseAdapter() {

    private val mainConfig = MainConfig()

    interface SettingsItemClickListener {
        fun onItemTextViewClick(itemSettings: SettingsActivity.Item, pos: Int)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Two view types ensure convertView comes from the layout of the row being bound: 0 for
     * sections, 1 for entries.
     */
    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (items[position].isSection()) 0 else 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val inflater = LayoutInflater.from(context)
        if (item.isSection()) {
            val view = convertView ?: inflater.inflate(R.layout.settings_section_item, parent, false)
            view.findViewById<TextView>(R.id.settings_section_item_textView).text = item.getTitle()
            return view
        }
        val view = convertView ?: inflater.inflate(R.layout.settings_item, parent, false)
        val titleTextView = view.findViewById<TextView>(R.id.settings_item_textView)
        val updateTextView = view.findViewById<TextView>(R.id.settings_item_update_textView)
        val indicatorImageView = view.findViewById<ImageView>(R.id.settings_indicator_imageView)
        titleTextView.text = item.getTitle()
        // The version entry is recognised by its title matching the app's version string.
        val isVersion = item.getTitle() == GlobalApplication.version
        updateTextView.text = if (isVersion && GlobalApplication.updateAvailable) mainConfig.updateButtonSettingsText else ""
        // Privacy and imprint are ready in microsite mode or once their URL is set; every other
        // entry except the version is ready. For example, without microsites and with an empty
        // datenschutzUrl the privacy arrow stays invisible.
        val ready = when (item.getTitle()) {
            mainConfig.dateschutz -> micrositeMode || !GlobalApplication.datenschutzUrl.isNullOrEmpty()
            mainConfig.impresum -> micrositeMode || !GlobalApplication.impressumUrl.isNullOrEmpty()
            else -> !isVersion
        }
        // INVISIBLE still takes the arrow's space in the layout, unlike GONE.
        indicatorImageView.visibility = if (ready) View.VISIBLE else View.INVISIBLE
        // Set anew on each bind, so a reused view reports its current item and position.
        titleTextView.setOnClickListener { settingsItemClickListener.onItemTextViewClick(item, position) }
        return view
    }
}
