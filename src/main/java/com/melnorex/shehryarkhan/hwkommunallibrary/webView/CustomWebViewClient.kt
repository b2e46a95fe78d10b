/*
 * Intercepts every link a WebView tries to open and sends it somewhere outside the page: phone and
 * mail links go to system apps, "showpic" links open an in-app image gallery, file links go to an
 * external viewer chosen by a substring match, two kinds of detail links open app screens, and
 * anything else opens in a Custom Tab. When a page finishes loading, onPageFinished runs three
 * scripts that collect image sources, image captions and anchor hrefs into delimited strings,
 * stores them in fields and also posts them through NotificationCenter. A later "showpic" tap
 * rebuilds the gallery list, titles and start index from those stored strings, so the gallery
 * depends on those script callbacks having arrived first. A missing mail app or browser is
 * reported as a NotificationCenter post rather than thrown. The private PDF helpers ask
 * PackageManager which activities can handle a URL and then launch one app directly, show a
 * chooser, or fall back to a browser.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.webView

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.MailTo
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.widget.NestedScrollView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType

import java.io.Serializable
import java.util.logging.Logger

/**
 * activity is used both to start every outgoing intent and as the context for NotificationCenter
 * posts; webViewInner is the view the onPageFinished scripts run on, not the view passed into the
 * callbacks. The three optional dashboard entities are only forwarded as extras to the detail
 * screens and used to pick a tint colour.
 */
class CustomWebViewClient(private val activity: Activity, private val webViewInner: WebView, private val dashboardItem: DashboardEntity? = null, private val dashboardSubSingleItem: SubmodulesEntity? = null, private val dashboardMicrositeItem: MicrositelayoutEntity? = null) : WebViewClient() {

    private val config = AppConfig()
    private val mainConfig = MainConfig()

    /**
     * These three hold the raw results of the onPageFinished scripts (image sources, image
     * captions, anchor hrefs) and stay empty until those callbacks arrive; they are overwritten on
     * each page load.
     */
    private var imgString = ""
    private var imgTitleString = ""
    private var imgLongString = ""
    /**
     * Parsed lists built on a "showpic" tap: anchor hrefs for finding the start index, captions
     * for the overlay text, and image sources (listUrlTest) handed to the gallery. They keep the
     * previous page's contents whenever a fresh string parses to nothing.
     */
    private var listImageLongUrls: ArrayList<String> = ArrayList()
    private var listImageTitles: MutableList<String> = ArrayList()
    private var listUrlTest: MutableList<String> = ArrayList()
    /**
     * noEmailApp and noBrowserApp are used both as the key and as the value in the maps posted
     * when no mail app or browser can take an intent.
     */
    companion object {
        const val noEmailApp  = "noEmailApp"
        const val noBrowserApp  = "noBrowserApp"
        const val imagesString  = "imagesString"
        const val imagesTitleString  = "imagesTitleString"
        const val indexOfImageUrl  = "indexOfImageUrl"
    }

    private var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    private lateinit var imageViewer: ImageViewer
    /**
     * Both views are assigned in showPicker from the overlay it creates, so changeFullImageDetails
     * may only touch them after showPicker has run at least once.
     */
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var fullDetailsBtnImageView: ImageView
    /**
     * Non-null only while a gallery is on screen: set in showPicker and cleared by the viewer's
     * dismiss listener, which is what makes changeFullImageDetails a no-op afterwards.
     */
    private var currentOverlay: ImageViewerOverlay? = null

    /**
     * Older String-based callback; returning true on every path that returns means the WebView
     * itself never loads the tapped URL, and all navigation is handed to other apps or screens.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Timber.logMessage("toast reform", "shouldOverrideUrlLoading  ${url}")

        Logger.getLogger(CustomWebViewClient::class.java.name).warning("shouldOverrideUrlLoading  ${url}")
        Timber.logMessage("TimberOut", "shouldOverrideUrlLoading  ${url}")


        // A URL that passes this prefix test goes to the dialer with ACTION_DIAL, which only shows
        // the number and does not place a call. No catch wraps this start, so a missing dialer app
        // is not handled here.
        if (url!!.startsWith("")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            activity.startActivity(intent)
            return true
        }
        // MailTo.parse splits the mailto URI into recipient, cc, subject and body, which are
        // copied into a compose intent.
        if (url.startsWith("mailto:")) {
            Timber.logMessage("TimberOut", "mailto  ${url}")
            val mt = MailTo.parse(url)
            val i = Intent(Intent.ACTION_SEND)
            // EXTRA_EMAIL expects an array of addresses, so the single parsed recipient string is
            // wrapped in a one-element array.
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mt.to))
            i.putExtra(Intent.EXTRA_TEXT, mt.body)
            i.putExtra(Intent.EXTRA_SUBJECT, mt.subject)
            i.putExtra(Intent.EXTRA_CC, mt.cc)
            // The message/rfc822 type narrows the candidates to apps that register for mail
            // messages.
            i.type = "message/rfc822"
            // NEW_TASK starts the target in its own task, and EXCLUDE_FROM_RECENTS keeps that task
            // out of the recent-apps list; every external launch below uses the same pair.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            try {
                activity.startActivity(i)
            } catch (ee: ActivityNotFoundException) {
                Timber.logMessage("TimberOut", "ActivityNotFoundException MailToee3 $ee")
                Timber.logMessage("toast reform", "no email app installed")
                val intent3 = HashMap<String, Any>()
                intent3[noEmailApp] = noEmailApp
                NotificationCenter.postNotification(activity, NotificationType.NoEmailAppFound, intent3)
            }
            return true
        }
        // The branches below are tested in order and the first match wins, so a URL holding both
        // "showpic" and ".jpg" opens the in-app gallery, and a details link that also contains
        // ".pdf" goes to the PDF viewer.
        if (url.isNotEmpty()) {
            Timber.logMessage("TimberOut", "$url")
            try {
                // The case-sensitive "showpic" marker identifies a link meant for the in-app
                // gallery rather than an external viewer.
                if (url.contains("showpic", false)) {

                    var indexOfUrl = 0
                    // Parses the anchor hrefs captured by the getLongImages script; if
                    // onPageFinished has not delivered them yet, the list is empty and the gallery
                    // starts at position 0.
                    val listUrl: List<String> = stringToWords(imgLongString)

                    if (listUrl.isNotEmpty()) {

                        // The first and last pieces are removed before filtering, so only the
                        // inner entries remain to be searched.
                        listImageLongUrls = listUrl as ArrayList<String>
                        listImageLongUrls.removeAt(0)
                        listImageLongUrls.removeAt(listImageLongUrls.size - 1)
                        Timber.logMessage("TimberOut", "listImageLongUrls" + listImageLongUrls.size)
                        // Removing through the iterator while walking the list avoids the
                        // ConcurrentModificationException that a plain for-loop removal would
                        // raise.
                        val myIter = listImageLongUrls.iterator()
                        while (myIter.hasNext()) {
                            val nextUrl = myIter.next()
                            if (!nextUrl.contains("showpic")) {
                                myIter.remove()
                            }
                        }
                        for (i in listImageLongUrls) {
                            Timber.logMessage("TimberOut", "listImageLongUrls $i")

                        }
                        // The index is found among the anchor links but is then applied to the
                        // image and caption lists in showPicker. It points at the tapped picture
                        // only when the showpic anchors and the page's images appear in the same
                        // order, one to one.
                        indexOfUrl = listImageLongUrls.indexOf(url)
                        Timber.logMessage("TimberOut", "indexOfUrl $indexOfUrl")
                    }

                    // The status bar turns black to match the full-screen viewer; the dismiss
                    // listener in showPicker sets it back to white.
                    activity.window.statusBarColor = activity.resources.getColor(R.color.colorBlack, activity.theme)

                    showPicker(indexOfUrl)

                }
                //pdf
                else if (url.contains(".pdf")) {
                    // isBrowserInstalled is only logged here; the launch below goes ahead whatever
                    // it returns.
                    Timber.logMessage("TimberOut", "" + isBrowserInstalled(url))
                    // Setting both data and type makes the system pick among apps that declare
                    // this MIME type. If none exists, startActivity throws
                    // ActivityNotFoundException, which the outer catch turns into a
                    // NoBrowserAppFound post.
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/pdf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //doc
                } else if (url.contains(".doc") || url.contains("")) {
                    Timber.logMessage("TimberOut", "doc $url")

                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/pdf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains(".pdf")) {
                    Timber.logMessage("TimberOut", "" + url)
                    Timber.logMessage("TimberOut", "" + isBrowserInstalled(url))
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/pdf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //ppt
                } else if (url.contains("") || url.contains("")) {
                    Timber.logMessage("TimberOut", "" + url)
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/vnd.ms-powerpoint")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //excel
                } else if (url.contains("") || url.contains("")) {
                    Timber.logMessage("TimberOut", "Excel $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/vnd.ms-excel")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains(".zip") || url.contains("")) {
                    Timber.logMessage("TimberOut", "zip $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/x-wav")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains("")) {
                    Timber.logMessage("TimberOut", "" + url)
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/rtf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //wav
                } else if (url.contains(".wav") || url.contains("")) {
                    Timber.logMessage("TimberOut", "WAV $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "audio/x-wav")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //GIF
                } else if (url.contains(".gif")) {
                    Timber.logMessage("TimberOut", "GIF $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "image/gif")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //JPG
                } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                    Timber.logMessage("TimberOut", "JPG $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "image/jpeg")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                //text
                } else if (url.contains(".txt")) {
                    Timber.logMessage("TimberOut", "Text $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "text/plain")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains("") || url.contains("") || url.contains(".mpeg") || url.contains("") || url.contains("") || url.contains(".avi")) {
                    Timber.logMessage("TimberOut", "Video $url")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "video/*")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains("getSBWLeistungenDetails")) {
                    Timber.logMessage("IAMSERVICES", "LINK $url")


                    val intent = Intent(activity, ServiceDetailsMainActivity::class.java)
                    // The tint is handed over through a static field on GlobalApplication rather
                    // than as an extra, so it must be set before startActivity and is shared by
                    // every caller.
                    GlobalApplication.servicesTintColor = tintString()
                    intent.putExtra("SERVICES_SINGLE_ITEM_URL", url)
                    intent.putExtra("NAVIGATION_TITLE", mainConfig.titleServices as String)
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    // The sub item and microsite item are added only when present, while
                    // DASHBOARD_ITEM is put unconditionally.
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)


                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("micrositeIsNull", "iSNull")
                    }

                    activity.startActivity(intent)

                } else if (url.contains("getSBWLebenslagenDetails")) {
                    Timber.logMessage("IAMCircumst", "LINK $url")

                    val intent = Intent(activity, CircumstancesDetailsMainActivity::class.java)
                    // The circumstances screen gets its tint through its own global field,
                    // separate from the services tint, so the two screens do not overwrite each
                    // other's colour.
                    GlobalApplication.circumstancesTintColor = tintString()

                    intent.putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances as String)

                    intent.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", url)
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("micrositeISNull", "name")
                    }
                    activity.startActivity(intent)

                } else{
                    try {
                        Timber.logMessage("TimberOut", "teretre $url")
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        customTabsIntent.launchUrl(activity, Uri.parse(url))
                    } catch (e: ActivityNotFoundException) {
                        Timber.logMessage("TimberOut", "ActivityNotFoundException CustomTabsIntent $e")
                        callNoBrowserAlert(url)
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Timber.logMessage("TimberOut", "ActivityNotFoundException jjjjjjj  $e")
                val intent = HashMap<String, Any>()
                intent[noBrowserApp] = noBrowserApp

                NotificationCenter.postNotification(activity, NotificationType.NoBrowserAppFound, intent)
            }

            return true
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {

            try {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                customTabsIntent.launchUrl(activity, Uri.parse(url))
            } catch (e: ActivityNotFoundException) {
                Timber.logMessage("TimberOut", "ActivityNotFoundException https $e")


            }

            return true
        }
        return true
    }

    /**
     * Picks the colour string for the detail screens: the sub item's subTintcolor when a sub item
     * was given, otherwise the dashboard item's tintcolor, and otherwise the app default from
     * AppConfig. For example, with only dashboardItem supplied, its tintcolor is returned.
     */
    private fun tintString(): String {
        val tintColorString = if (dashboardSubSingleItem != null) {

            dashboardSubSingleItem.subTintcolor.toString()
        } else if (dashboardItem != null) {

            dashboardItem.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }

        return tintColorString
    }

/**
 * Takes the text after the last dot as the extension and asks Android's MimeTypeMap for its type.
 * For example, "files/report.pdf" yields "pdf" and then "application/pdf", but
 * "files/report.pdf?v=1" yields "pdf?v=1", which MimeTypeMap does not know, so the result is null.
 */
private fun getMimeType(url: String): String? {

    // dropLastWhile removes empty pieces at the end, so a trailing dot does not leave an empty
    // extension. A URL with no dot at all is treated as one whole extension.
    val extension = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)


    return mimeType
}

    /**
     * Returns true when at least one activity resolves a plain ACTION_VIEW for this URI. It never
     * actually returns null, despite the nullable return type.
     */
    fun isBrowserInstalled(url: String): Boolean? {
        val uri = Uri.parse(url)

        return Intent(Intent.ACTION_VIEW, uri).resolveActivity(activity.packageManager) != null
    }
    /**
     * Trims the string, splits it on the delimiter characters passed to splitToSequence and drops
     * empty pieces, so adjacent delimiters add no blank entries.
     */
    private fun stringToWords(s: String) = s.trim().splitToSequence(*charArrayOf()).filter { it.isNotEmpty() }.toList()
    /**
     * Same body as stringToWords; this one is the variant showPicker uses for the image and
     * caption strings.
     */
    private fun stringToWordsPlus(s: String) = s.trim().splitToSequence(*charArrayOf()).filter { it.isNotEmpty() }.toList()

    /**
     * Request-based callback used on newer Android versions. It mirrors the String overload with
     * two differences: an ".html" branch that goes straight to a Custom Tab, and an outer catch
     * that reports the failing URL through callNoBrowserAlert.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.logMessage("TimberOut", "shouldOvgNextLine449 ")

        // With a null request, the safe call yields null and Kotlin's toString on null gives the
        // text "null", so the string checks below still run instead of throwing.
        val url = request?.url.toString()
        if (url.startsWith("")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            activity.startActivity(intent)
            return true
        }
        // The mail handling here is the same as in the String overload: build a compose intent
        // from the parsed mailto parts and post NoEmailAppFound if no app accepts it.
        if (url.startsWith("mailto:")) {

            Timber.logMessage("TimberOut", "mailto  ${url}")
            val mt = MailTo.parse(url)
            val i = Intent(Intent.ACTION_SEND)
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mt.to))
            i.putExtra(Intent.EXTRA_TEXT, mt.body)
            i.putExtra(Intent.EXTRA_SUBJECT, mt.subject)
            i.putExtra(Intent.EXTRA_CC, mt.cc)
            i.type = "message/rfc822"
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            try {
                activity.startActivity(i)
            } catch (ee: ActivityNotFoundException) {
                Timber.logMessage("TimberOut", "ActivityNotFoundException MailTo  $ee")

                Timber.logMessage("toast reform", "no email app installed")

                val intent = HashMap<String, Any>()
                intent[noEmailApp] = noEmailApp


                NotificationCenter.postNotification(activity, NotificationType.NoEmailAppFound, intent)
            }

            return true
        }
        if (url.isNotEmpty()) {
            Timber.logMessage("TimberOut", "" + url)
            try {
                // Same gallery path as the String overload: filter the stored anchor links down to
                // "showpic" entries, find the tapped URL's position, darken the status bar and
                // open the viewer.
                if (url.contains("showpic")) {

                    Timber.logMessage("TimberOut", "contains  showpic")
                    var indexOfUrl = 0

                    val listUrl: List<String> = stringToWords(imgLongString)
                    if (listUrl.isNotEmpty()) {

                        // The cast relies on toList returning an ArrayList so the removals below
                        // can change the list in place.
                        listImageLongUrls = listUrl as ArrayList<String>
                        listImageLongUrls.removeAt(0)
                        listImageLongUrls.removeAt(listImageLongUrls.size - 1)
                        Timber.logMessage("TimberOut", "listImageLongUrls" + listImageLongUrls.size)
                        val myIter = listImageLongUrls.iterator()
                        while (myIter.hasNext()) {
                            val nextUrl = myIter.next()
                            if (!nextUrl.contains("showpic")) {
                                myIter.remove()
                            }
                        }
                        for (i in listImageLongUrls) {
                            Timber.logMessage("TimberOut", "listImageLongUrls $i")

                        }
                        // The result is -1 when the tapped URL is not among the filtered anchors;
                        // it stays 0 when no anchor data has arrived yet.
                        indexOfUrl = listImageLongUrls.indexOf(url)
                        Timber.logMessage("TimberOut", "indexOfUrl $indexOfUrl")
                    }

                    activity.window.statusBarColor = activity.resources.getColor(R.color.colorBlack, activity.theme)

                    showPicker(indexOfUrl)

                } else if (url.contains(".pdf")) {
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/pdf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //docx
                } else if (url.contains(".doc") || url.contains("")) {
                    Timber.logMessage("TimberOut", "erdocdoc-docx")

                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/pdf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //ppt
                } else if (url.contains("") || url.contains("")) {
                    Timber.logMessage("TimberOut", "Powerpoint")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/vnd.ms-powerpoint")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //excel
                } else if (url.contains("") || url.contains("")) {
                    Timber.logMessage("TimberOut", "Excel")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/vnd.ms-excel")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains(".zip") || url.contains("")) {
                    Timber.logMessage("TimberOut", "WAV")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/x-wav")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains("")) {
                    Timber.logMessage("TimberOut", "")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "application/rtf")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //wav
                } else if (url.contains(".wav") || url.contains("")) {
                    Timber.logMessage("TimberOut", "WAV")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "audio/x-wav")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //GIF
                } else if (url.contains(".gif")) {
                    Timber.logMessage("TimberOut", "GIF")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "image/gif")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //JPG
                } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                    Timber.logMessage("TimberOut", "JPG")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "image/jpeg")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                    //text
                } else if (url.contains(".txt")) {
                    Timber.logMessage("TimberOut", "Text")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "text/plain")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains(".html")) {
                    Timber.logMessage("TimberOut", "html")
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    customTabsIntent.launchUrl(activity, Uri.parse(url))

                } else if (url.contains("") || url.contains("") || url.contains(".mpeg") || url.contains("") || url.contains("") || url.contains(".avi")) {
                    Timber.logMessage("TimberOut", "Video")
                    val objIntent = Intent(Intent.ACTION_VIEW)
                    objIntent.setDataAndType(Uri.parse(url), "video/*")
                    objIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(objIntent)
                } else if (url.contains("getSBWLeistungenDetails")) {
                    Timber.logMessage("IAMSERVICES", "LINK $url")


                    val intent = Intent(activity, ServiceDetailsMainActivity::class.java)
                    GlobalApplication.servicesTintColor = tintString()

                    intent.putExtra("SERVICES_SINGLE_ITEM_URL", url)
                    intent.putExtra("NAVIGATION_TITLE", mainConfig.titleServices as String)
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }

                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("micrositeIsNull", "iSNull")
                    }

                    activity.startActivity(intent)

                } else if (url.contains("getSBWLebenslagenDetails")) {
                    Timber.logMessage("IAMCircumst", "LINK $url")

                    val intent = Intent(activity, CircumstancesDetailsMainActivity::class.java)
                    GlobalApplication.circumstancesTintColor = tintString()
                    intent.putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances as String)

                    intent.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", url)
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("micrositeISNull", "name")
                    }
                    activity.startActivity(intent)
                } else {
                    Timber.logMessage("TimberOut", "eceecece")
                    try {
                        Timber.logMessage("externalBrow4", "ebrowserOpen4")

                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        customTabsIntent.launchUrl(activity, Uri.parse(url))
                    } catch (e: ActivityNotFoundException) {
                        Timber.logMessage("TimberOut", "ActivityNotFoundException CustomTabsIntent  $e")
                        callNoBrowserAlert(url)

                    }
                }


            } catch (e: ActivityNotFoundException) {
                Timber.logMessage("TimberOut", "ActivityNotFoundException hhhhhhh  $e")
                callNoBrowserAlert(url)
            }

            return true
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {

            try {
                Timber.logMessage("externalBrow", "ebrowserOpen")

                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                customTabsIntent.launchUrl(activity, Uri.parse(url))
            } catch (e: ActivityNotFoundException) {
                Timber.logMessage("TimberOut", "ActivityNotFoundException httpee  $e")
                callNoBrowserAlert(url)
            }

            return true
        }
        return true
    }


    /**
     * Gathers every activity that could open the URL as a PDF by querying several intent variants,
     * removes duplicates, and then acts on the count. With no handlers it returns openInBrowser's
     * result; with one or more it returns true without waiting for the launch; it returns false if
     * anything throws along the way.
     */
    private fun handlePdfLikeGmail(url: String): Boolean {
        return try {
            val packageManager = activity.packageManager


            // Gmail-style: Collect all possible PDF handlers
            val possibleHandlers = mutableMapOf<String, ResolveInfo>()

            // Try multiple intent strategies to catch all possible handlers
            val intents = listOf(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(url), "application/pdf") },
                Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(url), "application/*") },
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(url), "application/pdf")
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                },
                Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, Uri.parse(url))
                },
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                    type = "application/pdf"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            )

            // Collect all handlers, keeping the first one per activity
            intents.forEach { intent ->
                try {
                    // MATCH_DEFAULT_ONLY limits the results to activities that accept
                    // CATEGORY_DEFAULT, which are the only ones an implicit startActivity can
                    // reach. A query that throws is skipped so the remaining variants still run.
                    val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (info in resolveInfoList) {
                        // The key joins the package and activity name, so a viewer matched by
                        // several of the six intents is stored once, keeping the ResolveInfo from
                        // the first intent that found it.
                        val key = "${info.activityInfo.packageName}.${info.activityInfo.name}"
                        if (!possibleHandlers.containsKey(key)) {
                            possibleHandlers[key] = info
                        }
                    }
                } catch (e: Exception) {
                    // Continue with next intent
                }
            }

            // Filter out non-real PDF viewers
            val realHandlers = possibleHandlers.values.filter { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                // System file-browser, HTML-viewer and package-installer activities can match
                // these broad intents, so they are filtered out as non-viewers by package-name
                // substring.
                !packageName.contains("com.android.documentsui") &&
                        !packageName.contains("com.android.htmlviewer") &&
                        !packageName.contains("com.google.android.packageinstaller")
            }

            Timber.logMessage("TimberOut", "Found ${realHandlers.size} PDF-capable apps:")
            realHandlers.forEach { resolveInfo ->
                val label = resolveInfo.loadLabel(packageManager)
                val packageName = resolveInfo.activityInfo.packageName
                Timber.logMessage("TimberOut", "App: $label ($packageName)")
            }

            when {
                // Counting after the filter decides the route. For example, if only one viewer is
                // left after three system packages are removed, it opens directly with no chooser.
                realHandlers.isEmpty() -> {
                    // Last resort: just try opening in browser
                    openInBrowser(url)
                }
                // This branch reports true even when openWithSpecificApp fails and returns false.
                realHandlers.size == 1 -> {
                    // Single app - open directly
                    openWithSpecificApp(url, realHandlers[0])
                    true
                }
                else -> {
                    // Multiple apps - show enhanced chooser
                    showEnhancedChooser(url, realHandlers)
                    true
                }
            }

        } catch (e: Exception) {
            Timber.logMessage("TimberOut", "Advanced PDF handler failed: $e")
            false
        }
    }

    /**
     * Naming the exact package and activity bypasses intent resolution, so the chosen viewer opens
     * without a chooser. Any launch failure is logged and reported as false instead of being
     * thrown.
     */
    private fun openWithSpecificApp(url: String, resolveInfo: ResolveInfo): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(url), "application/pdf")
                setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            Timber.logMessage("TimberOut", "Failed to open with specific app: $e")
            false
        }
    }

    /**
     * Wraps each handler in a LabeledIntent that carries the app's own label and icon, so the
     * chooser lists exactly the filtered apps under readable names.
     */
    private fun showEnhancedChooser(url: String, resolveInfoList: List<ResolveInfo>) {
        try {
            // Create enhanced chooser with better titles
            val intentList = arrayListOf<LabeledIntent>()
            val packageManager = activity.packageManager

            resolveInfoList.forEach { resolveInfo ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(url), "application/pdf")
                    setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                val label = resolveInfo.loadLabel(packageManager).toString()
                intentList.add(LabeledIntent(intent, resolveInfo.activityInfo.packageName, label, resolveInfo.activityInfo.icon))
            }

            if (intentList.isNotEmpty()) {
                // createChooser takes a single target, so the first labeled intent becomes the
                // main one and the rest follow as EXTRA_INITIAL_INTENTS. For example, three
                // handlers give one target plus two extra entries.
                val chooser = Intent.createChooser(intentList[0], "Open PDF with...")
                if (intentList.size > 1) {
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.drop(1).toTypedArray())
                }
                // The chooser is started from the WebView client's activity but still gets
                // NEW_TASK, matching the other external launches in this class.
                chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(chooser)
            }

        } catch (e: Exception) {
            // Fallback to simple chooser
            Timber.logMessage("TimberOut", "Enhanced chooser failed: $e")
            // If building the labeled chooser throws, a plain PDF chooser is shown instead. That
            // final startActivity has no catch, so a failure there reaches the caller.
            val simpleIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(url), "application/pdf")
            }
            val chooser = Intent.createChooser(simpleIntent, "Open PDF with...")
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(chooser)
        }
    }

    /**
     * Opens the URL in a Custom Tab and returns true. On any exception it posts the no-browser
     * notification with the URL and returns false.
     */
    private fun openInBrowser(url: String): Boolean {
        return try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            customTabsIntent.launchUrl(activity, Uri.parse(url))
            true
        } catch (e: Exception) {
            callNoBrowserAlert(url)
            false
        }
    }

    /**
     * With a MIME type, the intent matches by data and type; without one, only the URI is set and
     * the system infers the type. CATEGORY_BROWSABLE narrows matches to activities that declare
     * themselves safe to open from links.
     */
    private fun createFlexibleIntent(url: String, mimeType: String? = null): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            if (mimeType != null) {
                setDataAndType(Uri.parse(url), mimeType)
            } else {
                data = Uri.parse(url)
            }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
    }

    /**
     * Returns true once an activity has been started, and false when nothing matches or the launch
     * throws, so callers can try the next strategy.
     */
    private fun launchWithChooser(
        url: String,
        mimeType: String? = null,
        chooserTitle: String = "Open with..."
    ): Boolean {
        return try {
            val intent = createFlexibleIntent(url, mimeType)
            // Flags 0 counts every matching activity, including ones without CATEGORY_DEFAULT, so
            // the count can be higher than what an implicit start would actually reach.
            val apps = activity.packageManager.queryIntentActivities(intent, 0)

            if (apps.isNotEmpty()) {
                // A single match is launched directly; two or more go through a chooser under the
                // given title.
                if (apps.size == 1) {
                    activity.startActivity(intent)
                } else {
                    val chooser = Intent.createChooser(intent, chooserTitle)
                    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(chooser)
                }
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Timber.logMessage("TimberOut", "Failed to launch intent: $e")
            false
        }
    }

    private fun handlePdfUrl(url: String): Boolean {
        Timber.logMessage("TimberOut", "Handling PDF: $url")

        // 1. Try without specifying MIME type (most flexible)
        if (launchWithChooser(url, chooserTitle = "Open PDF with...")) {
            return true
        }

        // 2. Try with PDF MIME type
        if (launchWithChooser(url, "application/pdf", "Open PDF with...")) {
            return true
        }

        // 3. Try with generic application MIME type
        if (launchWithChooser(url, "application/*", "Open with...")) {
            return true
        }

        // 4. Browser fallback
        return try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            customTabsIntent.launchUrl(activity, Uri.parse(url))
            true
        } catch (e: Exception) {
            Timber.logMessage("TimberOut", "Browser fallback failed: $e")
            callNoBrowserAlert(url)
            false
        }
    }

    /**
     * Builds and shows the full-screen image viewer starting at postion. It parses the stored
     * image and caption strings, creates the overlay with its caption bottom sheet, initialises
     * Fresco and wires page changes to changeFullImageDetails.
     */
    private  fun showPicker(postion:Int) {


        val displayMetrics = DisplayMetrics()
        // The display metrics give the screen size in pixels; only the height is used, to size the
        // caption sheet.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        Timber.logMessage("showPicker()", "")


        // The image sources captured by the getImages script become the gallery list, with the
        // outer pieces removed as for the anchor list. If this parses to nothing, listUrlTest
        // keeps the previous page's images.
        val listUrl: List<String> = stringToWordsPlus(imgString)

        if (listUrl.isNotEmpty()) {

            listUrlTest = listUrl as ArrayList<String>
            listUrlTest.removeAt(0)
            listUrlTest.removeAt(listUrlTest.size - 1)
            Timber.logMessage("TimberOut", "listUrlTest" + listUrlTest.size)

            for (i in listUrlTest) {
                Timber.logMessage("TimberOut", "listUrlTest $i")

            }
        }
        // Captions from the getImagesTitle script are parsed the same way, and their indices are
        // expected to follow the image list's indices.
        val listTitles: List<String> = stringToWordsPlus(imgTitleString)

        if (listTitles.isNotEmpty()) {

            listImageTitles = listTitles as ArrayList<String>

            listImageTitles.removeAt(0)
            listImageTitles.removeAt(listImageTitles.size - 1)
            Timber.logMessage("TimberOut", "listImageTitles" + listImageTitles.size)


            if (listImageTitles.isNotEmpty()) {
                for (i in listImageTitles) {
                    Timber.logMessage("TimberOut", "listImageTitles $i")

                }
            }
        }
        // The overlay is kept in currentOverlay and its text and button views in the lateinit
        // fields, so changeFullImageDetails can update the caption as the user swipes.
        val overlay = ImageViewerOverlay(activity)
        currentOverlay = overlay
        detailsFullScreenTextView = overlay.upon_image_view_text
        fullDetailsBtnImageView = overlay.text_segment_imageView
        // The close button dismisses through imageViewer, which is assigned further down in this
        // method before the user can press anything.
        overlay.close_btn.setOnClickListener {
            imageViewer.onDismiss()

        }
        // The size check guards the initial caption lookup when there are fewer captions than the
        // start position.
        if(postion<listImageTitles.size){
            overlay.upon_image_view_text.setText(listImageTitles[postion])

        }
        // ScrollingMovementMethod lets long captions scroll inside the TextView instead of being
        // clipped.
        overlay.upon_image_view_text.movementMethod = ScrollingMovementMethod()
        val bottomSheet = overlay.findViewById<NestedScrollView>(R.id.bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        overlay.bottomSheetBehavior = behavior
        overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The sheet's height is the screen height minus the pixel value of 110 dp. For example, a
        // 2000 px screen with a 330 px result gives a 1670 px sheet.
        bottomSheet.layoutParams.height = height - HelperDate().dpsToPixels(activity, 110)
        bottomSheet.requestLayout()
        // The caption button toggles the sheet: anything other than expanded becomes expanded, and
        // expanded goes back to collapsed.
        overlay.text_segment_imageView.setOnClickListener {
            if (overlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // Fresco is initialised with progressive JPEG and network downsampling before every
        // gallery, because the viewer loads listUrlTest's images through Fresco's pipeline.
        val builder = ImagePipelineConfig.newBuilder(activity)
            .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
            .setResizeAndRotateEnabledForNetwork(true)
            .setDownsampleEnabled(true)
        Fresco.initialize(activity, builder.build())
        // The viewer receives the image source list and the start index computed from the anchor
        // list; each swipe calls changeFullImageDetails with the new position.
        imageViewer = ImageViewer.Builder(activity, listUrlTest)
            .setStartPosition(postion)
            .setImageChangeListener { i ->
                changeFullImageDetails(i)

            }
            .setOverlayView(ImageViewerOverlay(activity))
            .setOverlayView(overlay)
            .setOnDismissListener{
                    // On dismiss, clearing currentOverlay stops later caption updates, and the
                    // status bar returns to white, undoing the black set before showPicker.
                    currentOverlay = null
                      Timber.logMessage("listGaso()", "setOnDismissListener")
                    activity.window.statusBarColor = activity.resources.getColor(R.color.colorWhite, activity.theme)


            }
            .show()

    }

    /**
     * Updates the overlay for the image now shown. A non-empty caption shows the details button
     * and the text in a collapsed sheet; an empty caption, a position past the caption list, or no
     * captions at all hides both the button and the sheet. For example, with captions ["Hall",
     * ""], position 1 hides the sheet.
     */
    private fun changeFullImageDetails(position: Int) {
        currentOverlay?.let {
            // Collapsing first resets a sheet the user left expanded on the previous image before
            // the new caption is decided.
            it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (listImageTitles.isNotEmpty()) {
                if(position<listImageTitles.size){
                    if (listImageTitles[position].isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = listImageTitles[position]

                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN


                    }
                }else{
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

                }


            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

            }
        }
    }
    /**
     * Posts NoBrowserAppFound with the failing URL under "isUrl", so an observer can offer it to
     * the user in another way.
     */
    private fun callNoBrowserAlert(url: String) {
        val intent = HashMap<String, Any>()
        intent[noBrowserApp] = noBrowserApp
        intent["isUrl"] = url

        NotificationCenter.postNotification(activity, NotificationType.NoBrowserAppFound, intent)
    }

    /**
     * Once loading finishes, this restyles the page and starts three asynchronous scripts whose
     * callbacks fill imgString, imgTitleString and imgLongString. Each callback also posts its raw
     * result, so observers learn when each string is ready.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.logMessage("toast reform", "web view load finished SDK_INT")

        Timber.logMessage("TimberOut", "loadfinished SDK_INT ")

        // These two scripts set the body's font family and text size adjustment; a null callback
        // means their results are ignored.
        webViewInner.evaluateJavascript("javascript:window.document.getElementsByTagName('body')[0].style.fontFamily =\\\"-apple-system\\\";", null)
        webViewInner.evaluateJavascript("javascript:window.document.getElementsByTagName('body')[0].style.webkitTextSizeAdjust='\\(300)%';",null)

        // Forces every image to full width with auto height, so pictures scale to the WebView's
        // width while keeping their aspect ratio.
        webViewInner.evaluateJavascript("""
            for (var j=0;j<document.images.length;j++) {
                document.images[j].style.width = '100%';
                document.images[j].style.height = 'auto';
            }
            """, null)



        // Joins every img src into one string that starts and ends with '+'. For example, two
        // images a.jpg and b.jpg give "+a.jpg+b.jpg+". evaluateJavascript delivers this to the
        // callback JSON-encoded, so it arrives wrapped in double quotes.
        webViewInner.evaluateJavascript("""
                (function getImages(){
            var objs = window.document.getElementsByTagName('img');
            var imgScr = '+';
            for(var i=0;i<objs.length;i++){
            imgScr = imgScr + objs[i].src + '+';
            };
            return imgScr;
            })();
            """) { src ->


            Timber.logMessage("TimberOut", "images SDK_INT $src")
            // The stored string is only read when the next "showpic" tap is handled, not here.
            imgString = src.toString()



            // The raw result goes out under "isSuccess" in a WebViewOnPageFinished post, which
            // also tells observers that loading has completed.
            val intent = HashMap<String, Any>()
            intent["isSuccess"] = src

            NotificationCenter.postNotification(activity, NotificationType.WebViewOnPageFinished, intent)

        }

        // Builds a '+'-joined caption per image, using the image's title attribute or, when that
        // is empty, the innerHTML of a figcaption that is the second child of the image's
        // grandparent figure. For example,
        // <figure><a><img></a><figcaption>Hall</figcaption></figure> yields "Hall". An image with
        // neither leaves an empty slot between two '+'.
        webViewInner.evaluateJavascript("""
                (function getImagesTitle(){
    var objs = document.getElementsByTagName('img');
    var title = '+';
    for(var i=0;i<objs.length;i++){
		var titleTemp = objs[i].title;

		if ( titleTemp === '' ) {
			var figure = objs[i].parentNode.parentNode;

			if ( typeof figure !== 'undefined' && figure ) {
				var tagName = figure.tagName.toUpperCase();

				if ( tagName === 'FIGURE' ) {

					var figcaption = figure.children[1];

					if ( typeof figcaption !== 'undefined' && figcaption ) {
                        var tagNameCaption = figcaption.tagName.toUpperCase();

                        if ( tagNameCaption === 'FIGCAPTION' ) {

                            titleTemp = figcaption.innerHTML;

                        }


                    }

                }


            }
        }

         title = title + titleTemp + '+';
    };
    return title;

})();
            """) { value ->

            Timber.logMessage("TimberOut", "images SDK_INT $value")
            // Stored for showPicker and posted under "isTitle" as WebViewOnPageFinishedTitles.
            imgTitleString = value.toString()
            val intent = HashMap<String, Any>()
            intent["isTitle"] = value

            NotificationCenter.postNotification(activity, NotificationType.WebViewOnPageFinishedTitles, intent)

        }


        // Collects every anchor's href joined by 'Ü' instead of '+', so query strings containing
        // '+' stay intact. The "showpic" taps are later searched for in this anchor list.
        webViewInner.evaluateJavascript("""
                (function getLongImages(){
            var objs = window.document.getElementsByTagName('a');
            var imgScr = 'Ü';
            for(var i=0;i<objs.length;i++){
            imgScr = imgScr + objs[i].href + 'Ü';
            };
            return imgScr;
            })();
            """) { src ->


            Timber.logMessage("TimberOut", "images SDK_INT $src")
            // Stored for the "showpic" index lookup and posted under "isLongImages" as
            // WebViewOnPageFinishedLongImages.
            imgLongString = src.toString()



            val intent = HashMap<String, Any>()
            intent["isLongImages"] = src

            NotificationCenter.postNotification(activity, NotificationType.WebViewOnPageFinishedLongImages, intent)

        }
    }

}
