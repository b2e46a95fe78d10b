/*
 * Builds an insert intent for the system contacts app and starts it from the given activity. No
 * contact is written here; the user's contacts app does the saving. Name, phone and e-mail travel
 * as plain Insert extras, while the website and the structured address go as extra data rows in a
 * list. A missing contacts app is caught and only logged.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website

open class ContactEntities {

    /**
     * Opens the contacts app's "new contact" screen filled with the entry's name, phone, e-mail,
     * website and address; the user saves it there.
     */
    open fun addContactEntries(activity: Activity, telephone: String, email: String, web: String, location: String,
                               name: String, street: String, ort: String, plz: String) {
        // Each ContentValues is one data row, and its MIMETYPE decides which columns the contacts
        // app reads from it, so the type is set together with the values.
        val website = ContentValues()
        website.put(ContactsContract.Data.MIMETYPE, Website.CONTENT_ITEM_TYPE)
        website.put(Website.URL, web)
        val address = ContentValues()
        address.put(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
        // The formatted address and the separate street, postcode and city columns are all filled,
        // so the contacts app gets both forms.
        address.put(StructuredPostal.FORMATTED_ADDRESS, location)
        address.put(StructuredPostal.STREET, street)
        address.put(StructuredPostal.POSTCODE, plz)
        address.put(StructuredPostal.CITY, ort)

        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        // Together with the Insert action, the raw-contact content type selects the new-contact
        // editor.
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, telephone)
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
        // DATA carries the extra rows as a parcelable list: the website row first, then the
        // address row.
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(website, address))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without a contacts app the tap shows nothing to the user; only a debug line is
            // written.
            Timber.logMessage("TimberOut", "ActivityNotFoundException contacts $e")
        }
    }
}
