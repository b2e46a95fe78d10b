/*
 * Lists the microsite layouts from the intent and opens the chosen one's accessibility declaration
 * in the default browser. onCreate filters the extra once into layouts, then builds one
 * SettingsAdapter row per layout from its title, in the same order. onItemTextViewClick maps the
 * clicked row position straight back into that list, so rows and layouts must keep sharing
 * indices.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ListView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.SettingsAdapter

/**
 * One row per layout of DASHBOARD_MICROSITE_ITEMS_ALL that has an accessibility declaration; a row
 * opens the declaration in the browser. The title is ACCESSIBILITY_LIST_TITLE.
 */
class SettingsMicrositeAccessibilityMainActivity : BaseActivityOrientation(), SettingsAdapter.SettingsItemClickListener {

    private val mainConfig = MainConfig()
    /**
     * Rows are built from this list in order, so an index here must stay equal to the adapter
     * position.
     */
    private var layouts: List<MicrositelayoutEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_microsite_accessibility_main_activity)
        // An absent extra gives an empty list. Null entries and layouts whose URL is null, empty
        // or whitespace are dropped, so URLs "a", "" and null leave one row.
        layouts = (intent.extras?.get("DASHBOARD_MICROSITE_ITEMS_ALL") as List<MicrositelayoutEntity?>?).orEmpty().filterNotNull()
            .filter { !it.accessibilityDeclarationUrl.isNullOrBlank() }

        findViewById<CoordinatorLayout>(R.id.settings_microsite_accessibility_list_main_coordinatorLayout)
            .setBackgroundColor(Color.parseColor(mainConfig.settingFragBackgroundColor))
        val toolbar = findViewById<Toolbar>(R.id.settings_microsite_accessibility_list_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra(SettingsActivity.ACCESSIBILITY_LIST_TITLE) ?: ""
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(toolbar.resources.getColor(R.color.colorDefaultTint), PorterDuff.Mode.SRC_ATOP)
        // Pull-to-refresh is switched off because the list is built once from the extras and
        // nothing reloads it.
        findViewById<SwipeRefreshLayout>(R.id.settings_microsite_accessibility_list_swipeContainer).isEnabled = false
        val rows = ArrayList<SettingsActivity.Item>(layouts.map { SettingsActivity.EntryItem(it.title) })
        findViewById<ListView>(R.id.settings_microsite_accessibility_list_listView).adapter = SettingsAdapter(this, rows, this, true)
    }

    override fun onItemTextViewClick(itemSettings: SettingsActivity.Item, pos: Int) {
        // The !! holds because the filter in onCreate kept only layouts with a non-blank URL.
        BrowserExternalComposer().browserOpenInDefault(this, layouts[pos].accessibilityDeclarationUrl!!)
    }
}
