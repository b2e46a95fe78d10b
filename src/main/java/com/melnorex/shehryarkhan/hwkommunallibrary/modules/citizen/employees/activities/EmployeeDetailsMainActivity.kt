/*
 * Employee details screen built on the generic EmployeeDetailsScreen base. The class supplies
 * layout and view ids, the intent extra key for the fetch url, the tint color, the Gson answer
 * class, and the hooks the base declares. rows turns a parsed EmployeeDetailsDataModel into the
 * list's rows, and listAdapter shows blockObjectModel in the RecyclerView. background styles the
 * backdrop. serviceDetails and unitDetails build the intents for tapped rows, writing shared
 * GlobalApplication tint and title state before returning them.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.adapter.EmployeeDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model.EmployeeDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity

import java.io.Serializable

/**
 * Details of one employee, fetched from EMPLOYEE_SINGLE_ITEM_URL (EmployeeDetailsScreen): photo,
 * name and position, call and e-mail buttons, "add to contacts", building/phone/fax/e-mail labels,
 * office hours, responsibilities, and the services and units the employee works for, which open
 * their own details screens.
 */
class EmployeeDetailsMainActivity : EmployeeDetailsScreen<EmployeeDetailsDataModel>() {

    override val screenLayout = R.layout.employee_details_main_activity
    /**
     * This is the key of the intent extra that holds the url, not the url itself.
     */
    override val urlExtra = EMPLOYEE_SINGLE_ITEM_URL
    override val swipeContainerId = R.id.employee_details_swipeContainer
    override val toolbarId = R.id.employee_details_toolbar
    override val listId = R.id.employee_details_RecyclerView
    override val noItemsId = R.id.employee_details_no_data_item_textView
    override val coordinatorLayoutId = R.id.employee_details_activity_coordinatorLayout
    /**
     * A getter, not a stored value, so every read returns the current shared GlobalApplication
     * color.
     */
    override val tintColor: String
        get() = GlobalApplication.employeeTintColor
    /**
     * Gson target class for the answer body.
     */
    override val answerClass = EmployeeDetailsDataModel::class.java

    /**
     * The details background image, its size and its end/bottom margins come from the microsite
     * item if there is one, else from the app's layout values; the list is transparent over it.
     */
    override fun background() {
        val backgroundImageView: ImageView = findViewById(R.id.employee_details_activity_background_imageView)
        // Read once. Null means there is no microsite item, and every value below falls back to
        // the GlobalApplication layout defaults.
        val micro = dashboardMicrositeItem
        val imageName = micro?.backgroundImageNameOnlyDetails ?: GlobalApplication.backgroundImageNameOnlyDetailsLayout
        // A name with no matching drawable resolves to dummy_empty through getIdFromRes instead of
        // id 0.
        backgroundImageView.setImageDrawable(ContextCompat.getDrawable(this, getIdFromRes("drawable", this, imageName)))
        val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
        // Microsite sizes go through toInt; the layout defaults are used as they are.
        params.height = micro?.detailsViewBackgroundImageHeightConstant?.toInt() ?: GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
        params.width = micro?.detailsViewBackgroundImageWidthConstant?.toInt() ?: GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
        backgroundImageView.layoutParams = params
        val constraintLayout: ConstraintLayout = findViewById(R.id.employee_details_background_image_constraintLayout)
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // end and bottom edges connected below.
        constraintSet.clone(constraintLayout)
        // The last argument is the margin between the image's end and the parent's end; the bottom
        // connection uses the same microsite-or-layout fallback.
        constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
            micro?.detailsViewBackgroundImageRightConstraint?.toInt() ?: GlobalApplication.detailsViewBackgroundImageRightConstraintLayout)
        constraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
            micro?.detailsViewBackgroundImageBottomConstraint?.toInt() ?: GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout)
        constraintSet.applyTo(constraintLayout)
        findViewById<RecyclerView>(listId).background = ContextCompat.getDrawable(this, android.R.color.transparent)
    }

    /**
     * An unknown drawable name gives dummy_empty.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        // getIdentifier returns 0 when this package has no resource of that name and type.
        val id = context.resources.getIdentifier(name, defType, context.packageName)
        return if (id != 0) id else R.drawable.dummy_empty
    }

    override fun serviceDetails(): Intent {
        // The services screen takes the employee tint through this shared field, which is set
        // before the intent is returned; this intent carries no extras.
        GlobalApplication.servicesTintColor = GlobalApplication.employeeTintColor
        return Intent(this, ServiceDetailsMainActivity::class.java)
    }

    override fun unitDetails(url: String): Intent {
        val i = Intent(this, OrganisationDetailsMainActivity::class.java)
        GlobalApplication.organisationTintColor = GlobalApplication.employeeTintColor
        GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
        // An empty url adds no extra, so the organisation screen starts without
        // ORGANISATION_FETCH_URL.
        if (url.isNotEmpty()) {
            i.putExtra("ORGANISATION_FETCH_URL", url as Serializable)
        }
        return i
    }

    override fun listAdapter(): RecyclerView.Adapter<*> =
        EmployeeDetailsListAdapter(detailsRecyclerView, this, blockObjectModel, dashboardItem, dashboardMicrositeItem).also { it.setClickItem(this) }

    /**
     * The rows in screen order (employeeRows); the name row shows first and last name and the
     * position, the labels building and fax too, a unit its street, house number, postcode and
     * place.
     */
    override fun rows(answer: EmployeeDetailsDataModel): List<EmployeeBlockObjectModel> {
        val item = answer.singleItem
        // The title row keeps first and last name in its two text fields; the position is stored
        // separately.
        val name = EmployeeBlockObjectModel(item.vorname, item.nachname, TYPE_TITLE_DETAILS)
        name.position = item.position
        val labels = EmployeeBlockObjectModel(item.telefon, item.email, TYPE_INFORMATION_LABELS)
        labels.buildingString = item.gebaeude
        labels.faxString = item.fax
        // A null unit list gives no unit rows. Each unit's url goes into the row's second text
        // field, and its address parts go into the organisation fields.
        val units = item.organisationseinheitenEntity.orEmpty().map { unit ->
            val row = EmployeeBlockObjectModel(unit.bezeichnung, unit.url, TYPE_ORGANISATION)
            row.organisationModuleStreet = unit.strasse
            row.organisationModuleHouseNumber = unit.hausnummer
            row.organisationModulePost = unit.plz
            row.organisationModulePlace = unit.ort
            row
        }
        // Null service lists become empty lists of (name, url) pairs. The fourth argument joins
        // first and last name with one space.
        return employeeRows(item.anrede, item.bild, name, "${item.vorname} ${item.nachname}", labels, item.sprechzeiten,
            item.zustaendigkeit, item.leistungenEntity.orEmpty().map { it.bezeichnung to it.url }, units)
    }

    companion object {
        const val EMPLOYEE_SINGLE_ITEM_URL = "EMPLOYEE_SINGLE_ITEM_URL"
    }
}
