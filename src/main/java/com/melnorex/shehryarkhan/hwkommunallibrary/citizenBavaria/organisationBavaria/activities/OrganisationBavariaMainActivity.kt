/*
 * Sets up the shared organisation tree screen with its own layout ids, a tint kept in a shared
 * global, and a tree adapter that knows which details screen a row opens. The class is open, so a
 * subclass can change detailsScreen and keep everything else.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter.RootAdapterOrganizationBavaria
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationMainParent

import kotlin.reflect.KClass

/**
 * The Bavarian organisation tree: the organisation tree screen (same answer, same colours) with
 * its own layout and tint; RootAdapterOrganizationBavaria shows the top units and nests the rest,
 * each row opens [detailsScreen] (OrganisationBavariaDetailsMainActivity).
 */
open class OrganisationBavariaMainActivity : OrganisationMainActivity() {

    /**
     * A subclass overrides this to send rows to another details screen; it reaches the adapter
     * through treeAdapter.
     */
    protected open val detailsScreen: KClass<out Activity> = OrganisationBavariaDetailsMainActivity::class

    override val screenLayout = R.layout.organisation_bavaria_main_activity
    override val toolbarId = R.id.organisation_bavaria_main_toolbar
    override val topLayoutId = R.id.organisation_bavaria_main_top_linearLayout

    /**
     * Both reading and writing go through the global, so whatever the base screen sets here is
     * visible to every other reader of organisationBavariaTintColor.
     */
    override var tintColor: String
        get() = GlobalApplication.organisationBavariaTintColor
        set(value) { GlobalApplication.organisationBavariaTintColor = value }

    /**
     * The base screen supplies the units and the colours; this screen adds its recycler view and
     * its dashboard, microsite and sub-item context.
     */
    override fun treeAdapter(units: List<OrganisationMainParent>, rowColor: String, unitTextColor: String,
                             topTextColor: String): RecyclerView.Adapter<*> =
        RootAdapterOrganizationBavaria(units, rootRecyclerView, this, rowColor, unitTextColor, topTextColor,
            dashboardItem, detailsScreen, dashboardMicrositeItem, dashboardSubSingleItem)
}
