/*
 * Drives the defect report form through the app's own screens and checks what reaches the CMS and
 * which dialogs answer. Each test opens the form from its dashboard tile, fills it with the
 * helpers, sets a map position by tapping, and adds photos by camera or gallery. It then sends and
 * waits for the resulting dialog. Photos come from two sources: a camera activity registered on
 * the shadow package manager, whose result the test writes itself, and a PhotoProvider registered
 * under the "photos" authority. Assertions read both the activity's own fields (latitude,
 * longitude, imagesBitmapList) and the JSON the CMS recorded under "maengel".
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.maengelmeldungs

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.Address
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity.MaengelmeldungsMainActivity
import java.io.File
import java.nio.file.Files
import java.util.Base64
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment

/**
 * Job 41: the defect report form, opened from its dashboard tile, against the stand-in CMS. Native graphics, as the
 * start command runs the app: its photo decoding needs the JVM's --add-opens=java.base/java.io (pom argLine).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaengelmeldungTest : AppScreenTest() {

    private lateinit var form: MaengelmeldungsMainActivity
    private val config by lazy { MainConfig() }

    companion object {
        /** One storage folder for all tests: FileProvider keeps the roots it saw first. */
        private val storage = Files.createTempDirectory("maengel-storage")
    }

    @Before
    fun openFromTile() {
        // Runs before every test, so each test starts on a fresh form activity opened through the
        // tile rather than by a direct launch; idle() lets the form finish its first layout before
        // any view is touched.
        form = openTile(DashboardModuleType.MAENGELMELDUNG.moduleType, MaengelmeldungsMainActivity::class.java).also { idle() }
    }

    private fun fill(name: String, email: String, text: String) {
        form.findViewById<EditText>(R.id.maengel_name_editText).setText(name)
        form.findViewById<EditText>(R.id.maengel_email_editText).setText(email)
        form.findViewById<EditText>(R.id.maengel_details_editText).setText(text)
        form.findViewById<CheckBox>(R.id.maengel_terms_checkBox).isChecked = true
    }

    /** Taps the middle of the map through the transparent view lying over it. */
    private fun tapMap() {
        val map = form.findViewById<View>(R.id.maengel_map_main_relativeLayout)
        // The touch lands at the map view's centre, so with no geocoder result the position the
        // form takes is the map's starting point, which the first test expects to be within 0.01
        // of the config defaults.
        touch(map, map.width / 2f, map.height / 2f)
    }

    /** Opens the chooser from the add icon and picks [row]; returns the intent that starts. */
    private fun choose(row: Int): Intent {
        form.findViewById<View>(R.id.maengel_add_image_button_imageView).performClick()
        idle()
        (form.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.findViewById<View>(row).performClick()
        idle()
        // The same intent object must be handed back to receiveResult, because the shadow matches
        // a result to the request that started it.
        return shadowOf(form).nextStartedActivityForResult.intent
    }

    /**
     * Writes a 40×30 JPEG at quality 90 and creates missing folders first; it returns the file
     * itself, so callers can chain on its path.
     */
    private fun jpeg(file: File) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Adds one photo the way a camera app delivers it: written to the EXTRA_OUTPUT uri. */
    private fun takePhoto() {
        // External storage must read as mounted and point at the shared temp folder before the
        // chooser is opened, because the camera path builds its output file from these values.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        val camera = ComponentName("camera.app", "camera.app.Capture")
        // The camera chooser row only starts a capture if some activity answers
        // ACTION_IMAGE_CAPTURE with the default category, so a fake component is registered with
        // that filter.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val capture = choose(R.id.choose_dialog_camera_linearLayout)
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output uri must come from the app's FileProvider, whose authority is the package
        // name plus ".provider".
        assertEquals(app.packageName + ".provider", output.authority)
        // The uri's path after "/external_files/" is treated as relative to the storage folder,
        // which the lines above made the external storage root. The JPEG therefore lands where the
        // app will read it back, as a camera app would leave it.
        jpeg(File(storage.toFile(), output.path!!.substringAfter("/external_files/")))
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null)
        // The result is a null data intent, like a camera that only writes to EXTRA_OUTPUT, so the
        // form must read the photo from the uri it handed out.
        idle(100)
    }

    /** Picks [count] photos in the gallery the chooser opens; returns the picker's intent. */
    private fun pickPhotos(count: Int): Intent {
        ShadowContentResolver.registerProviderInternal("photos", PhotoProvider(jpeg(File(app.filesDir, "p.jpg")).path))
        val pick = choose(R.id.choose_dialog_gallery_linearLayout)
        // newRawUri holds item 0, and the loop adds items 1 to count-1. For count 2 this gives
        // photos/0 and photos/1.
        val photos = ClipData.newRawUri("", Uri.parse("content://photos/0")).apply { for (i in 1 until count) addItem(ClipData.Item(Uri.parse("content://photos/$i"))) }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = photos })
        idle()
        return pick
    }

    /** Sends the form and waits for the dialog that answers it. */
    private fun send(): AlertDialog = clickAndWaitForDialog(form.findViewById(R.id.maengel_send_button_linearLayout))

    private fun clickAndWaitForDialog(button: View): AlertDialog {
        // Remembering the dialog shown before the click keeps an older dialog that is still
        // showing from satisfying the wait; the check compares by identity, so a new dialog with
        // the same text still counts.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        button.performClick()
        waitFor("the answer's dialog") { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before && it.isShowing } }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun message(dialog: AlertDialog) = shadowOf(dialog).message.toString()

    @Test
    fun reportWithPositionAndPhotoReachesCmsAndItsStatusShows() {
        fill("Erika Muster", "erika@example.org", "Schlagloch vor Haus 3")
        tapMap()
        val lat = form.latitude
        val lng = form.longitude
        // A tolerance of 0.01 accepts small offsets from the map's centring while still catching a
        // position that was never set.
        assertEquals(config.defaultLatitude, lat, 0.01)
        assertEquals(config.defaultLongitude, lng, 0.01)
        takePhoto()
        assertEquals(1, form.imagesBitmapList.size)

        val dialog = send()
        val received = cms.received("maengel").single()
        assertEquals("Erika Muster", received["name"].asString)
        assertEquals("erika@example.org", received["email"].asString)
        assertEquals("Schlagloch vor Haus 3", received["beschreibung"].asString)
        // Tolerance 1e-9: the CMS must receive exactly the coordinates the form holds, not a
        // rounded or geocoded value.
        assertEquals(lat, received["latitude"].asDouble, 1e-9)
        assertEquals(lng, received["longitude"].asDouble, 1e-9)
        val image = received["images"].asJsonArray.single().asString
        // Each image travels as a JPEG data URI; only the part after the comma is Base64, so that
        // part alone is decoded.
        assertTrue(image.startsWith("data:image/jpeg;base64,"))
        assertTrue(Base64.getDecoder().decode(image.substringAfter(",")).isNotEmpty())
        assertEquals("Meldung Nr. 1 eingegangen", shadowOf(dialog).title.toString())
        // "1 Bild" is singular here, while the two-photo test expects "2 Bildern", so the
        // message's wording depends on the photo count.
        assertTrue(message(dialog), message(dialog).startsWith("Danke, Erika Muster. Ihre Meldung \"Schlagloch vor Haus 3\" mit 1 Bild an Position"))
        // After a successful send the form is emptied, both the text fields and the list of
        // photos.
        assertEquals("", form.findViewById<EditText>(R.id.maengel_name_editText).text.toString())
        assertEquals(0, form.imagesBitmapList.size)
    }

    /** Without a position the app asks first: "Standort wählen" goes back to the form, "Ohne Standort fortfahren" sends. */
    @Test
    fun reportWithoutPositionAsksFirstThenSendsTwoGalleryPhotos() {
        fill("Erika Muster", "erika@example.org", "Laterne defekt")
        pickPhotos(2)
        assertEquals(2, form.imagesBitmapList.size)
        // Of the positive and negative buttons, this returns the one whose text matches; single()
        // fails the test if neither or both match.
        fun button(ask: AlertDialog, text: String) =
            listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).map { ask.getButton(it) }.single { it.text == text }

        var ask = send()
        assertEquals(config.noLocationSelectedMessage, message(ask))
        button(ask, "Standort wählen").performClick()
        idle(500)
        // Choosing to set a position closes the question without posting anything and leaves the
        // typed text in place.
        assertTrue(!ask.isShowing && cms.received("maengel").isEmpty())
        assertEquals("Laterne defekt", form.findViewById<EditText>(R.id.maengel_details_editText).text.toString())

        ask = send()
        val dialog = clickAndWaitForDialog(button(ask, "Ohne Standort fortfahren"))
        val received = cms.received("maengel").single()
        // With no position the report still goes out, with latitude exactly 0.0.
        assertEquals(0.0, received["latitude"].asDouble, 0.0)
        assertEquals(2, received["images"].asJsonArray.size())
        assertTrue(message(dialog), message(dialog).startsWith("Danke, Erika Muster. Ihre Meldung \"Laterne defekt\" mit 2 Bildern an Position"))
    }

    @Test
    fun emptyNameEmailOrDescriptionIsRefusedWithConfigMessage() {
        val cases = listOf(
            Triple("", "erika@example.org", "Laterne defekt") to config.nameMessage,
            Triple("Erika", "", "Laterne defekt") to config.emailMessage,
            Triple("Erika", "erika@example.org", "") to config.detailsMessage,
            Triple("", "", "") to config.nameEmailDetailsMessage,
        )
        // fill sets every field and ticks the terms box on each pass, so no value leaks from one
        // case into the next; each refusal must raise a new dialog, or send() would time out
        // waiting.
        for ((fields, expected) in cases) {
            fill(fields.first, fields.second, fields.third)
            assertEquals(expected, message(send()))
        }
        // None of the four refused attempts may reach the CMS.
        assertEquals(0, cms.received("maengel").size)
    }

    @Test
    fun unreachableServerShowsFailureDialogAndKeepsForm() {
        fill("Erika", "erika@example.org", "Laterne defekt")
        tapMap()
        // The CMS stops after the map tap, so the form has a position and gets past the
        // no-position question to a real request that cannot connect.
        stopCms()
        val dialog = send()
        assertEquals(config.titleMaengleFailureAlert, shadowOf(dialog).title.toString())
        assertEquals(config.messageMaengleAlertServerNotReach, message(dialog))
        assertEquals("Laterne defekt", form.findViewById<EditText>(R.id.maengel_details_editText).text.toString())
    }

    @Test
    fun tapWithGeocoderResultTitlesMarkerWithStreet() {
        val address = Address(Locale.GERMANY).apply {
            thoroughfare = "Hauptstraße"
            featureName = "12"
            postalCode = "88696"
            locality = "Owingen"
        }
        // The shadow geocoder answers any lookup with this address. The marker title is
        // thoroughfare plus featureName ("Hauptstraße 12"), and the snippet is postal code plus
        // locality.
        shadowOf(form.geocoder).setFromLocation(listOf(address))
        tapMap()
        val marker = map(form, R.id.maengel_map).markers.single()
        assertEquals("Hauptstraße 12", marker.title)
        assertEquals("88696 Owingen", marker.snippet)
        assertEquals(LatLng(form.latitude, form.longitude), marker.position)
    }

    @Test
    fun termsLinkWritesToCity() {
        val terms = form.findViewById<TextView>(R.id.maengel_terms_notice_details_textView)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single().onClick(terms)
        val mail = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // EXTRA_EMAIL must hold just the one city address from GlobalApplication.
        assertEquals(listOf(GlobalApplication.maengelCityEmailLayout), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun removingPhotoAsksFirst() {
        takePhoto()
        // findViewById on the RecyclerView returns the first matching delete icon, which is the
        // only one after a single photo.
        form.findViewById<View>(R.id.maengel_image_recyclerView).findViewById<View>(R.id.maengel_image_item_delete_imageView).performClick()
        idle()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(config.alertRemoveImageMessage, message(ask))
        // Asking alone removes nothing; only the positive button does.
        assertEquals(1, form.imagesBitmapList.size)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, form.imagesBitmapList.size)
        // With the photo gone the add icon must show again.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.maengel_add_image_button_imageView).visibility)
    }

    @Test
    fun galleryPickOfFiveKeepsFourAndSaysSo() {
        val pick = pickPhotos(5)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        // The picker is opened with a maximum of 4. The test still delivers 5 uris, and the form
        // keeps only 4 and shows the max-image message.
        assertEquals(4, pick.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
        assertEquals(config.alertMaxImageMessage, message(ShadowAlertDialog.getLatestAlertDialog()))
        assertEquals(4, form.imagesBitmapList.size)
    }
}

/** A media store of one photo: every uri's DATA column is its path. */
private class PhotoProvider(private val path: String) : ContentProvider() {
    override fun onCreate() = true
    /**
     * MatrixCursor.addRow needs as many values as the projection has columns, so the app's query
     * must request four columns. The path fills the first requested one, and every uri gets this
     * same single row.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { addRow(arrayOf(path, 1, 0, 0)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
