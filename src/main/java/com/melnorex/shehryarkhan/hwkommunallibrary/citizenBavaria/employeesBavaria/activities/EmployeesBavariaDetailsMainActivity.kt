/*
 * Fits the shared employee details screen to the Bavarian answer. The overridden ids and
 * answerClass tell the base screen which layout and JSON class to use. rows turns a parsed answer
 * into list rows. The two intent builders copy this screen's tint into the globals of the screens
 * a row opens. rows may start a background photo download that fills byteArray, and contactExtras
 * reads it later, so the contact entry gets a photo only if the download has finished by then.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.ContactsContract

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.adapter.EmployeesBavariaDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DoAsync
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsScreen

import java.io.IOException
import java.io.Serializable

/**
 * Details of one Bavarian employee, fetched from EMPLOYEES_BAVARIA_SINGLE_ITEM_URL
 * (EmployeeDetailsScreen): photo, name and function, call and e-mail buttons, "add to contacts",
 * room/building/phone/mobile/fax/e-mail labels, office hours, responsibilities, and the services
 * and organisation units the employee works for, which open their own details screens. The photo
 * is also downloaded (ProfileImageDownloader) into byteArray for the contact entry.
 */
class EmployeesBavariaDetailsMainActivity : EmployeeDetailsScreen<EmployeesBavariaDetailsDataModel>() {

    override val screenLayout = R.layout.employees_bavaria_details_main_activity
    override val urlExtra = EMPLOYEES_BAVARIA_SINGLE_ITEM_URL
    override val swipeContainerId = R.id.employees_bavaria_details_swipeContainer
    override val toolbarId = R.id.employees_bavaria_details_toolbar
    override val listId = R.id.employees_bavaria_details_RecyclerView
    override val noItemsId = R.id.employees_bavaria_details_no_data_item_textView
    override val coordinatorLayoutId = R.id.employees_bavaria_details_activity_coordinatorLayout
    /**
     * Read on every access, so a change to the global elsewhere shows up here without restarting
     * the screen.
     */
    override val tintColor: String
        get() = GlobalApplication.employeesBavariaTintColor
    override val answerClass = EmployeesBavariaDetailsDataModel::class.java

    /**
     * Set by ProfileImageDownloader on a background thread: the photo and its PNG bytes.
     */
    lateinit var profileImageBitmap: Bitmap
    var byteArray: ByteArray? = null

    /**
     * Building the intent also overwrites the shared services tint, and it stays changed for any
     * services screen opened afterwards.
     */
    override fun serviceDetails(): Intent {
        GlobalApplication.servicesBavariaTintColor = GlobalApplication.employeesBavariaTintColor
        return Intent(this, ServicesBavariaDetailsMainActivity::class.java)
    }

    override fun unitDetails(url: String): Intent {
        val i = Intent(this, OrganisationBavariaDetailsMainActivity::class.java)
        GlobalApplication.organisationBavariaTintColor = GlobalApplication.employeesBavariaTintColor
        // The cast picks the Serializable overload of putExtra; a String is Serializable, so it
        // always succeeds. The opened screen has to read the same key.
        i.putExtra("ORGANISATION_FETCH_URL", url as Serializable)
        return i
    }

    /**
     * The adapter gets the shared row list and the dashboard context, and this screen is
     * registered as its click target before it is returned.
     */
    override fun listAdapter(): RecyclerView.Adapter<*> =
        EmployeesBavariaDetailsListAdapter(detailsRecyclerView, this, blockObjectModel, dashboardItem, dashboardMicrositeItem).also { it.setClickItem(this) }

    /**
     * The rows in screen order (employeeRows); the name reads "Nachname, Vorname (Titel)" over the
     * function, the labels show room, building, mobile and fax too, a unit up to five buildings.
     * A photo starts its download.
     */
    override fun rows(answer: EmployeesBavariaDetailsDataModel): List<EmployeesBavariaBlockObjectModel> {
        val item = answer.singleItem
        // Empty parts are dropped before joining. Nachname "Meier", vorname "Anna", titel "Dr."
        // gives "Meier, Anna (Dr.)"; with vorname empty it is "Meier (Dr.)"; with all three empty
        // it is "".
        val name = listOf(item.nachname, item.vorname).filter { it.isNotEmpty() }.joinToString(", ") +
                (if (item.titel.isNotEmpty()) " (${item.titel})" else "")
        // Phone and e-mail go into the row's constructor texts; room, building, mobile and fax are
        // set as properties afterwards.
        val labels = EmployeesBavariaBlockObjectModel(item.telefon, item.email, TYPE_INFORMATION_LABELS)
        labels.roomString = item.zimmer
        labels.buildingString = item.gebaeude
        labels.mobileString = item.mobil
        labels.faxString = item.fax
        // A null unit list gives no unit rows.
        val units = item.organisationseinheitenEntity.orEmpty().map { unit ->
            val row = EmployeesBavariaBlockObjectModel(unit.bezeichnung, unit.url, TYPE_ORGANISATION)
            // Up to five buildings, each "name\nstreet\npostcode place".
            val addresses = unit.gebaeude.orEmpty().filterNotNull().map { "${it.bezeichnung}\n${it.strasse}\n${it.plz} ${it.ort}" }
            // Null buildings are removed first, so they don't take a slot. Slots past the fifth
            // building are dropped and missing ones stay "". With two buildings, three to five are
            // "".
            row.organisationModuleAddressOne = addresses.getOrElse(0) { "" }
            row.organisationModuleAddressTwo = addresses.getOrElse(1) { "" }
            row.organisationModuleAddressThree = addresses.getOrElse(2) { "" }
            row.organisationModuleAddressFour = addresses.getOrElse(3) { "" }
            row.organisationModuleAddressFive = addresses.getOrElse(4) { "" }
            row
        }
        // employeeRows sets the screen order. Services go in as name-to-url pairs, and a null
        // service list gives none.
        val rows = employeeRows(item.titel, item.bild, EmployeesBavariaBlockObjectModel(name, item.funktion, TYPE_TITLE_DETAILS), name,
            labels, item.sprechzeiten, item.zustaendigkeit, item.leistungenEntity.orEmpty().map { it.bezeichnung to it.url }, units)
        val photoUrl = item.bild
        // With an empty photo url nothing is downloaded and byteArray stays null.
        if (photoUrl.isNotEmpty()) {
            // The rows are returned without waiting for the download. Only an IOException is
            // caught and logged.
            DoAsync {
                try {
                    ProfileImageDownloader(photoUrl, this@EmployeesBavariaDetailsMainActivity)()
                } catch (e: IOException) {
                    Timber.logMessage("profileImage", "not loaded: $photoUrl")
                }
            }
        }
        return rows
    }

    /**
     * The contact entry also gets the function, the mobile number and, once downloaded, the photo.
     */
    override fun contactExtras(insert: Intent, labels: EmployeesBavariaBlockObjectModel) {
        // rows puts the function into the details of the title row, so it is read back from
        // blockObjectModel here. first throws if the list holds no such row.
        val function = blockObjectModel.first { it!!.viewType == TYPE_TITLE_DETAILS }!!.details
        insert.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, function)
        insert.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, labels.mobileString)
        // The photo is added only once the bytes exist, as one Photo data row in the DATA extra.
        byteArray?.let {
            val photo = ContentValues()
            photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
            photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, it)
            insert.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(photo))
        }
    }

    companion object {
        /**
         * Intent extra key, used as urlExtra.
         */
        const val EMPLOYEES_BAVARIA_SINGLE_ITEM_URL = "EMPLOYEES_BAVARIA_SINGLE_ITEM_URL"
    }
}
