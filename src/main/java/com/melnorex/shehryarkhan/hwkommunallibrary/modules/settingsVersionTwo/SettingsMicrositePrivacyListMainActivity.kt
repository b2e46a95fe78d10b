/*
 * Lists the microsite tiles from the intent and opens DatenPrivacyMicrositeActivity for the tapped
 * tile. The list title received from the caller also decides between the privacy and imprint
 * extras. onItemTextViewClick compares that title with mainConfig.dateschutz. Rows and microsites
 * share indices because the rows are mapped from the filtered list in order.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ListView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.SettingsAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy.DatenPrivacyMicrositeActivity

import java.io.Serializable

/**
 * One row per microsite tile of DASHBOARD_ITEMS_ALL; a row opens that microsite's privacy
 * statement or imprint, whichever PRIVACY_LIST_TITLE names (mainConfig.dateschutz / impresum).
 */
class SettingsMicrositePrivacyListMainActivity : BaseActivityOrientation(), SettingsAdapter.SettingsItemClickListener {

    private val mainConfig = MainConfig()
    private var microsites: List<DashboardEntity> = listOf()
    /**
     * This is kept after onCreate because the click handler chooses privacy or imprint by
     * comparing against it.
     */
    private var listTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_microsite_privacy_list_main_activity)
        listTitle = intent.getStringExtra(SettingsActivity.PRIVACY_LIST_TITLE) ?: ""
        // Only tiles whose microsite flag is true are listed. An absent extra or null entries
        // simply contribute nothing.
        microsites = (intent.extras?.get("DASHBOARD_ITEMS_ALL") as List<DashboardEntity?>?).orEmpty().filterNotNull().filter { it.microsite }

        findViewById<CoordinatorLayout>(R.id.settings_microsite_privacy_list_main_coordinatorLayout)
            .setBackgroundColor(Color.parseColor(mainConfig.settingFragBackgroundColor))
        val toolbar = findViewById<Toolbar>(R.id.settings_microsite_privacy_list_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = listTitle
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(toolbar.resources.getColor(R.color.colorDefaultTint), PorterDuff.Mode.SRC_ATOP)
        findViewById<SwipeRefreshLayout>(R.id.settings_microsite_privacy_list_swipeContainer).isEnabled = false
        // A tile with an empty navTitle falls back to its title, so navTitle "" with title
        // "Museum" shows "Museum".
        val rows = ArrayList<SettingsActivity.Item>(microsites.map { SettingsActivity.EntryItem(it.navTitle.ifEmpty { it.title }) })
        findViewById<ListView>(R.id.settings_microsite_privacy_list_listView).adapter = SettingsAdapter(this, rows, this, true)
    }

    override fun onItemTextViewClick(itemSettings: SettingsActivity.Item, pos: Int) {
        val intent = Intent(this, DatenPrivacyMicrositeActivity::class.java)
        // The whole tile is handed over under DASHBOARD_ITEM, taken from microsites at the same
        // index as the clicked row.
        intent.putExtra("DASHBOARD_ITEM", microsites[pos] as Serializable)
        // Any title other than mainConfig.dateschutz opens the imprint, including the empty title
        // from a missing extra.
        if (listTitle == mainConfig.dateschutz) {
            intent.putExtra(SettingsActivity.DATENSCHUTZ, mainConfig.dateschutz)
        } else {
            intent.putExtra(SettingsActivity.IMPRESSUM, mainConfig.impresum)
        }
        startActivity(intent)
    }
}
