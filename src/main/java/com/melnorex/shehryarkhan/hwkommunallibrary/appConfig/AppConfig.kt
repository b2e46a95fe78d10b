package com.melnorex.shehryarkhan.hwkommunallibrary.appConfig

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.DefaultConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import java.text.Normalizer

/**
 * Builds the content server's URLs from a module's base URL (no trailing slash) and holds the
 * helpers the modules share: server-error and location dialogs, HTML wrapping, address texts.
 */
class AppConfig {

    companion object {
        // SharedPreference key: "true" once the user's location is saved
        const val USER_LOCATION_FLAG = "USER_LOCATION_FLAG"
    }

    private val baseUrl = GlobalApplication.resoursesIn!!.getString(R.string.base_url)

    // Fallback tint ("#RRGGBB") where a module has none
    val defaultTintColorHex: String = GlobalApplication.resoursesIn!!.getString(R.string.default_Tint_Color)
    val impressumUrl = baseUrl + "impressum"
    val datenschutzUrl = baseUrl + "datenschutz"
    val weatherUrl = baseUrl + "weather"
    val frameworkVersionPushServer = "1.0"
    // Padding (px) around the markers and the user when the map zooms to both
    val paddingMapUserLocation = 150
    val genderManString = "Herr"
    val genderWomanString = "Frau"
    val genderBavariaManString = "Herr"
    val genderBavariaWomanString = "Frau"

    //-------------------------- Lists, one page each
    private fun itemsUrl(base: String, limitStart: Int, limitAmount: Int) = "$base/items?start=$limitStart&amount=$limitAmount"

    fun newsUrl(base: String, limitStart: Int = 0, limitAmount: Int = 10) = itemsUrl(base, limitStart, limitAmount)
    fun calendarUrl(base: String, limitStart: Int = 0, limitAmount: Int = 10) = itemsUrl(base, limitStart, limitAmount)
    fun abfallkalenderUrl(base: String, limitStart: Int = 0, limitAmount: Int = 10) = itemsUrl(base, limitStart, limitAmount)
    fun firmenUrl(base: String, limitStart: Int = 0, limitAmount: Int = 10) = itemsUrl(base, limitStart, limitAmount)
    fun gastronomieUrl(base: String, limitStart: Int = 0, limitAmount: Int = 10) = itemsUrl(base, limitStart, limitAmount)
    fun vereinsUrl(base: String, limitStart: Int = 0, limitAmount: Int = 10) = itemsUrl(base, limitStart, limitAmount)
    fun mitarbeiterUrl(base: String) = "$base/items?all=1" // unpaged screen (no load-more): all items
    fun employeesBavariaItemUrl(base: String) = "$base/items?all=1" // unpaged screen (no load-more): all items
    fun employeesTSAItemUrl(base: String) = "$base/items?all=1" // unpaged screen (no load-more): all items

    // Pages any list URL; the server takes the last start/amount given
    fun unlimitedUrl(url: String, limitStart: Int, limitAmount: Int) =
        url + (if (url.contains("?")) "&" else "?") + "start=$limitStart&amount=$limitAmount"

    fun serviceLimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)
    fun processLimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)
    fun processBavariaLimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)
    fun processTSALimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)
    fun formulaLimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)
    fun formulaBavariaLimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)
    fun formulaTSALimitUrl(url: String, limitStart: Int, limitAmount: Int) = unlimitedUrl(url, limitStart, limitAmount)

    //-------------------------- Bases the filter screens append their parameters to
    // A base that is already a list url (the A–Z lists pass their letter's url) stays as it is: the lists
    // read it coming back unchanged as "no filter".
    private fun filterItemsUrl(base: String) = if (base.contains("?")) base else "$base/items?filter=1"

    fun serviceItemsUrl(base: String) = filterItemsUrl(base)
    fun processItemsUrl(base: String) = filterItemsUrl(base)
    fun formulaItemsUrl(base: String) = filterItemsUrl(base)
    fun circumstancesItemsUrl(base: String) = filterItemsUrl(base)
    fun circumstancesBavarianItemsUrl(base: String) = filterItemsUrl(base)
    fun circumstancesTSAItemsUrl(base: String) = filterItemsUrl(base)
    fun circumstancesFilterItemsUrl(base: String) = filterItemsUrl(base)
    fun employeesBavariaFilterItemsUrl(base: String) = filterItemsUrl(base)
    fun employeesTSAFilterItemsUrl(base: String) = filterItemsUrl(base)
    fun mitarbeiterFilterItemsUrl(base: String) = filterItemsUrl(base)

    //-------------------------- Filter options
    fun newsFilterUrl(baseUrl: String) = "$baseUrl/filter"
    fun calendarFilterUrl(base: String) = "$base/filter"
    fun firmenFilterUrl(base: String) = "$base/filter"
    fun gastronomieFilterUrl(base: String) = "$base/filter"
    fun vereinsFilterUrl(base: String) = "$base/filter"
    fun geoMapIIFilterUrl(base: String) = "$base/filter"
    fun abfallDistrictUrl(base: String) = "$base/districts"
    fun abfallMuelltypeUrl(base: String) = "$base/types"

    //-------------------------- Map markers (all items)
    fun firmenMarkersUrl(base: String) = "$base/markers?all=1"
    fun gastronomieMarkersUrl(base: String) = "$base/markers?all=1"
    fun vereinsMarkersUrl(base: String) = "$base/markers?all=1"
    fun geoMapIMarkersUrl(base: String) = "$base/markers?all=1"
    fun geoMapIIMarkersUrl(base: String) = "$base/markers?all=1"

    //-------------------------- Alphabets
    fun serviceAlphabetsUrl(base: String) = "$base/alphabet"
    fun serviceBavariaAlphabetsUrl(base: String) = "$base/alphabet"
    fun serviceTSAAlphabetsUrl(base: String) = "$base/alphabet"
    fun processAlphabetsUrl(base: String) = "$base/alphabet"
    fun processBavariaAlphabetsUrl(base: String) = "$base/alphabet"
    fun processTSAAlphabetsUrl(base: String) = "$base/alphabet"
    fun formulaAlphabetsUrl(base: String) = "$base/alphabet"
    fun formulaBavariaAlphabetsUrl(base: String) = "$base/alphabet"
    fun formulaTSAAlphabetsUrl(base: String) = "$base/alphabet"

    //-------------------------- Microsites
    fun dashboardContentUrl(url: String) = "$url/content"
    fun datenschutzMicrositeUrl(url: String) = "$url/datenschutz"
    fun impressumMicrositeUrl(url: String) = "$url/impressum"

    /**
     * Tells the user the server's answer could not be read (it sent a page, not data). May be
     * called from a network thread.
     */
    fun showCustomDialogForServerError(activity: AppCompatActivity) {
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            val mainConfig = MainConfig()
            val dialog = AlertDialog.Builder(activity)
                .setTitle(mainConfig.serverErrorTitle)
                .setMessage(mainConfig.serverErrorMessage)
                .setPositiveButton(mainConfig.serverErrorActionTitle, null)
                .create()
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DefaultConfig.defaultTintColor)
            }
            dialog.show()
        }
    }

    /**
     * Offers to open the device's location settings; on return the screen's onResume sees
     * settingForLocationFlag and asks for the location again.
     */
    fun showCustomDialogForInnerLocation(activity: AppCompatActivity) {
        val mainConfig = MainConfig()
        val dialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne,
            mainConfig.locationServicesActionTitleTwo,
            2
        )
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                GlobalApplication.settingForLocationFlag = true
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            override fun onNoClicked() {}
        })
        dialog.show(activity.supportFragmentManager, "yesNoAlert")
    }

    // True when the device's GPS or network location is switched on
    fun canGetLocation(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    // Section letter used to compare names: lower case, without accents ("Ä" and "a" give 'a')
    fun normalizeSectionChar(c: Char): Char =
        Normalizer.normalize(c.toString(), Normalizer.Form.NFD)[0].lowercaseChar()

    // Section letter shown as header: upper case, without accents
    fun normalizeSectionCharUppercase(c: Char): Char = normalizeSectionChar(c).uppercaseChar()

    /**
     * Wraps an HTML fragment of the server into a page that loads the server's script and
     * stylesheet.
     */
    fun prepareHTMLContent(js: String?, css: String?, html: String?): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                (if (css.isNullOrBlank()) "" else "<link rel=\"stylesheet\" href=\"$css\">") +
                (if (js.isNullOrBlank()) "" else "<script src=\"$js\"></script>") +
                "</head><body>${html.orEmpty()}</body></html>"

    // As prepareHTMLContent, with two fragments one after the other
    fun prepareTwoHTMLContent(js: String?, css: String?, htmlOne: String?, htmlTwo: String?): String =
        prepareHTMLContent(js, css, htmlOne.orEmpty() + htmlTwo.orEmpty())

    // One line for lists: "Street 1, 12345 Town"
    fun addressProperString(street: String, plz: String, ort: String): String =
        listOf(street, "$plz $ort".trim()).filter { it.isNotBlank() }.joinToString(", ")

    // Two lines for details: "Street 1" and "12345 Town"
    fun addressProperStringDetails(street: String, plz: String, ort: String): String =
        listOf(street, "$plz $ort".trim()).filter { it.isNotBlank() }.joinToString("\n")

    // Consent text of the defect report; the city's e-mail address is a link
    fun termsDetailsText(cityName: String, cityEmail: String): CharSequence =
        HtmlCompat.fromHtml(
            "Ich bin damit einverstanden, dass meine Angaben zur Bearbeitung der Meldung an " +
                    "$cityName (<a href=\"mailto:$cityEmail\">$cityEmail</a>) übermittelt werden.",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
}
