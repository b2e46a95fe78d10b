/*
 * Receives the filter lists, dashboard item and base URL from its launching intent, then lets the
 * user change ticks and dates. The export builds one query URL from the adapters' checked items
 * and the two timestamps. The request runs on OkHttp's worker threads, and every result returns
 * through runOnUiThread. There, an HTML answer, an unparsable or missing list, an empty list and a
 * real list each take their own path. A non-empty list becomes calendar text, passed to the next
 * screen as a String extra. The reset link's visibility is recomputed through a callback given to
 * both adapters and after every date change.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.AbfallExportAppointmentActivityBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallDistrictFilterItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallDistrictFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallTypeFilterItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallTypeFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.abfallInterface.AbfallFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Export of collection dates: the user picks waste types, districts and a date range; the
 * matching dates are fetched and written as all-day calendar entries (ICS text), which
 * AbfallCustomCalendarMainActivity shows. Nothing picked means all types, all districts, no bounds.
 */
class AbfallExportAppointmentActivity : BaseActivityOrientation() {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * The spinner of the current export, kept in a field so both network callbacks can dismiss it.
     */
    private var hud: KProgressHUD? = null

    private lateinit var binding: AbfallExportAppointmentActivityBinding
    private lateinit var typeAdapter: AbfallTypeFilterItemsListAdapter
    private lateinit var districtAdapter: AbfallDistrictFilterItemsListAdapter
    /**
     * The nullable element type matches the cast from the extras, but every use applies !!, so the
     * lists must not contain null.
     */
    private lateinit var typeItems: MutableList<AbfallTypeFilterSelectedDataModel?>
    private lateinit var districtItems: MutableList<AbfallDistrictFilterSelectedDataModel?>

    private var baseUrl = ""

    // Chosen days as epoch seconds of local midnight; 0 leaves that side of the range open.
    private var fromTimestamp = 0L
    private var tillTimestamp = 0L

    /**
     * One client per screen: 10-second connect and write timeouts, a 30-second read timeout, and
     * an interceptor that adds the app-frame version header to every request.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-App-Version", MainConfig().appFrameVersion).build())
            }
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbfallExportAppointmentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is cast directly, and a missing one makes the cast throw, so the launching
        // screen must supply all of them.
        typeItems = intent.extras?.get(AbfallMainActivity.ABFALL_TYPE_FILTER_ITEMS) as MutableList<AbfallTypeFilterSelectedDataModel?>
        districtItems = intent.extras?.get(AbfallMainActivity.ABFALL_DISTRICT_FILTER_ITEMS) as MutableList<AbfallDistrictFilterSelectedDataModel?>
        val dashboardItem = intent.extras?.get(AbfallMainActivity.ABFALL_FILTER_DASHBOARD_ITEM) as DashboardEntity
        baseUrl = intent.getStringExtra(AbfallMainActivity.ABFALL_FILTER_BASE_URL).toString()
        // parseColor throws on text it does not accept, so GlobalApplication.abfallTintColor must
        // already hold a valid colour.
        val tint = Color.parseColor(GlobalApplication.abfallTintColor)

        val toolbar = binding.abfallExportTerminToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = intent.getStringExtra(AbfallMainActivity.ABFALL_NAVIGATION_TITLE)
        }
        // The toolbar arrow behaves like the back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
        binding.abfallExportTerminToolbarResetTextView.setTextColor(tint)
        binding.abfallExportTerminToolbarResetTextView.setOnClickListener { resetPressed() }

        // The trailing lambda lets the adapter ask for a reset-link refresh.
        typeAdapter = AbfallTypeFilterItemsListAdapter(this, typeItems, dashboardItem) { checkValuesForResetBtn() }
        // The adapter's checked list starts with the items already ticked in the extras, so
        // exportUrl sees earlier choices without any new tap.
        typeAdapter.checkedItems.addAll(typeItems.filter { it!!.isSelected })
        typeAdapter.setItemClickListener(object : AbfallFilterItemClickListener {
            // Taps are passed back to the adapter's own selectItem.
            override fun onClick(view: View, position: Int) = typeAdapter.selectItem(position)
        })
        binding.abfallTypeExportTerminRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.abfallTypeExportTerminRecyclerView.adapter = typeAdapter

        districtAdapter = AbfallDistrictFilterItemsListAdapter(this, districtItems, dashboardItem) { checkValuesForResetBtn() }
        districtAdapter.checkedItems.addAll(districtItems.filter { it!!.isSelected })
        districtAdapter.setItemClickListener(object : AbfallFilterItemClickListener {
            override fun onClick(view: View, position: Int) = districtAdapter.selectItem(position)
        })
        binding.abfallDistrictExportTerminRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.abfallDistrictExportTerminRecyclerView.adapter = districtAdapter

        binding.abfallExportTerminFromDateCrossImageView.setColorFilter(tint)
        binding.abfallExportTerminTillDateCrossImageView.setColorFilter(tint)
        binding.abfallExportTerminFromMainRelativeLayout.setOnClickListener {
            // The From picker has no lower bound. The Till picker gets fromTimestamp as read at
            // tap time, so changing From later does not move a Till date already chosen.
            showDatePickerDialog(binding.abfallExportTerminFromDateValueTextView, binding.abfallExportTerminFromDateCrossImageView, 0L) { fromTimestamp = it }
        }
        binding.abfallExportTerminTillMainRelativeLayout.setOnClickListener {
            showDatePickerDialog(binding.abfallExportTerminTillDateValueTextView, binding.abfallExportTerminTillDateCrossImageView, fromTimestamp) { tillTimestamp = it }
        }
        binding.abfallExportTerminFromDateCrossImageView.setOnClickListener {
            // The timestamp is zeroed before clearDate, because clearDate runs
            // checkValuesForResetBtn and must see the new value.
            fromTimestamp = 0L
            clearDate(binding.abfallExportTerminFromDateValueTextView, binding.abfallExportTerminFromDateCrossImageView)
        }
        binding.abfallExportTerminTillDateCrossImageView.setOnClickListener {
            tillTimestamp = 0L
            clearDate(binding.abfallExportTerminTillDateValueTextView, binding.abfallExportTerminTillDateCrossImageView)
        }

        binding.abfallExportTerminBtnRelativeLayout.setBackgroundColor(tint)
        binding.abfallExportTerminBtnTextView.text = mainConfig.exportTerminTextTitle
        binding.abfallExportTerminBtnRelativeLayout.setOnClickListener { exportPressed() }
        // Sets both date labels to the empty state and hides the crosses. This must come after
        // both adapters exist, since clearDate's reset check reads their checked lists.
        clearDate(binding.abfallExportTerminFromDateValueTextView, binding.abfallExportTerminFromDateCrossImageView)
        clearDate(binding.abfallExportTerminTillDateValueTextView, binding.abfallExportTerminTillDateCrossImageView)
    }

    /**
     * The picker opens on the current day; minDay (epoch seconds, 0 = none) is the earliest day
     * offered. The chosen day is kept as its local midnight.
     */
    private fun showDatePickerDialog(valueView: TextView, crossView: ImageView, minDay: Long, onPicked: (Long) -> Unit) {
        // Starts at the current date and time. The picker opens there, and the callback overwrites
        // the fields with the picked day.
        val myCalender = Calendar.getInstance()
        // DatePicker's month is zero-based like Calendar's, so it goes into set unchanged.
        val myDialog = DatePickerDialog(this, R.style.DialogTheme, { _, year, monthOfYear, dayOfMonth ->
            myCalender.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
            // set keeps the millisecond field from getInstance, but that field is below 1000, so
            // integer division drops it and the result is exactly local midnight in seconds.
            val timestamp = myCalender.timeInMillis / 1000
            onPicked(timestamp)
            valueView.text = helper.getDateOnlyDatePicker(timestamp)
            crossView.visibility = View.VISIBLE
            checkValuesForResetBtn()
        }, myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH))
        // minDate takes milliseconds, hence the factor 1000. Because From is stored as midnight,
        // the From day itself can still be picked as Till.
        if (minDay != 0L) myDialog.datePicker.minDate = minDay * 1000
        myDialog.show()
    }

    private fun clearDate(valueView: TextView, crossView: ImageView) {
        valueView.text = "--"
        crossView.visibility = View.INVISIBLE
        checkValuesForResetBtn()
    }

    private fun checkValuesForResetBtn() {
        // Any tick in either adapter, or any set date, shows the reset link; when all are empty
        // the link is hidden with GONE.
        val anyChoice = typeAdapter.checkedItems.isNotEmpty() || districtAdapter.checkedItems.isNotEmpty() ||
                fromTimestamp != 0L || tillTimestamp != 0L
        binding.abfallExportTerminToolbarResetTextView.visibility = if (anyChoice) View.VISIBLE else View.GONE
    }

    private fun resetPressed() {
        // Both the item flags and the adapters' checked lists are cleared, since onCreate builds
        // the checked lists from the flags and exportUrl reads the checked lists.
        typeItems.forEach { it!!.isSelected = false }
        districtItems.forEach { it!!.isSelected = false }
        typeAdapter.checkedItems.clear()
        districtAdapter.checkedItems.clear()
        // The rows are redrawn after their flags changed.
        typeAdapter.notifyDataSetChanged()
        districtAdapter.notifyDataSetChanged()
        fromTimestamp = 0L
        tillTimestamp = 0L
        // With both timestamps already zero, these clearDate calls also hide the reset link.
        clearDate(binding.abfallExportTerminFromDateValueTextView, binding.abfallExportTerminFromDateCrossImageView)
        clearDate(binding.abfallExportTerminTillDateValueTextView, binding.abfallExportTerminTillDateCrossImageView)
    }

    /**
     * Same parameters as the filter screen (types as kategories[], districts as kategories2[],
     * dates as epoch seconds), all matching dates in one answer.
     */
    private fun exportUrl(): String {
        var url = config.abfallkalenderUrl(baseUrl, 0, EXPORT_LIMIT_AMOUNT)
        // Each ticked type and district adds a repeated array parameter; types 3 and 7 give
        // &kategories[]=3&kategories[]=7.
        typeAdapter.checkedItems.forEach { url += "&kategories[]=${it!!.id}" }
        districtAdapter.checkedItems.forEach { url += "&kategories2[]=${it!!.id}" }
        // A zero timestamp adds no date parameter, so that side of the range stays open.
        if (fromTimestamp != 0L) url += "&date_from=$fromTimestamp"
        if (tillTimestamp != 0L) url += "&date_to=$tillTimestamp"
        return url
    }

    private fun exportPressed() {
        val url = exportUrl()
        Timber.logMessage("AbfallExport", url)
        // The spinner can be cancelled by the user, but that does not stop the request, and its
        // result is still handled when it arrives.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setDimAmount(0.5f)
                .show()
        val request = Request.Builder().url(url).build()
        // enqueue runs the call off the main thread, and both callbacks arrive on an OkHttp worker
        // thread, so views are touched only inside runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    hud?.dismiss()
                    showInternetErrorDialog()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the worker thread, because string() reads from the network;
                // a null body becomes an empty string.
                val body = response.body?.string().orEmpty()
                runOnUiThread {
                    hud?.dismiss()
                    // An answer beginning with "<" is treated as an HTML page and gets the
                    // server-error dialog without a parse attempt.
                    if (body.startsWith("<")) {
                        config.showCustomDialogForServerError(this@AbfallExportAppointmentActivity)
                        return@runOnUiThread
                    }
                    // Malformed JSON gives null here instead of a crash; Gson also returns null
                    // for an empty body, and both cases end in the retry dialog.
                    val model = try {
                        GsonBuilder().create().fromJson(body, AbfallDataModel::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    // A null list means there was no usable answer, and the retry dialog is shown.
                    // An empty list means no dates matched, and only a snackbar appears.
                    if (model?.itemsEntity == null) {
                        showInternetErrorDialog()
                    } else if (model.itemsEntity.isEmpty()) {
                        Snackbar.make(binding.root, mainConfig.noMoreItemSnackBarMessage, Snackbar.LENGTH_LONG).show()
                    } else {
                        val intent = Intent(this@AbfallExportAppointmentActivity, AbfallCustomCalendarMainActivity::class.java)
                        intent.putExtra("icsContent", icsContent(model.itemsEntity))
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * One all-day VEVENT per collection date (DTEND is the following day), the waste type as
     * summary and the district as location; lines end in CRLF as RFC 5545 asks.
     */
    private fun icsContent(items: List<AbfallItemsEntity>): String {
        // Locale.GERMANY fixes only the digit style. dayFormat uses the default time zone, the
        // same one Calendar uses below.
        val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.GERMANY)
        val stampFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.GERMANY)
        // The DTSTAMP value ends in Z, which means UTC, so the formatter has to run in UTC.
        stampFormat.timeZone = TimeZone.getTimeZone("UTC")
        // One stamp, the moment of export, is shared by every event.
        val stamp = stampFormat.format(Date())
        val lines = mutableListOf("BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//${getString(R.string.app_name)}//Abfallkalender//DE", "CALSCALE:GREGORIAN")
        items.forEachIndexed { index, item ->
            val day = Calendar.getInstance()
            // Only the part of datum.date before the first dot goes to HelperDate, and a null
            // result throws at !!.
            day.timeInMillis = helper.getStringToTimestamp(item.datum.date.split(".")[0])!! * 1000
            val start = dayFormat.format(day.time)
            // DTEND of an all-day event is exclusive, so the next day makes a one-day event.
            // Calendar rolls over month and year ends, so the 31st gives the 1st of the next
            // month.
            day.add(Calendar.DATE, 1)
            // The UID joins the start day, the list index and the package name, so two events on
            // the same day still differ.
            lines += listOf("BEGIN:VEVENT", "UID:$start-$index@$packageName", "DTSTAMP:$stamp",
                    "DTSTART;VALUE=DATE:$start", "DTEND;VALUE=DATE:${dayFormat.format(day.time)}",
                    "SUMMARY:${icsText(item.muelltypenEntity[0].bezeichnung)}",
                    "LOCATION:${icsText(item.bezirkeEntity[0].bezeichnung)}", "END:VEVENT")
        }
        lines += "END:VCALENDAR"
        // The postfix also ends the last line with CRLF.
        return lines.joinToString("\r\n", postfix = "\r\n")
    }

    /**
     * Escapes as iCalendar TEXT values need, with the backslash replaced first so the backslashes
     * added for ; , and newlines are not doubled again; "A,B" becomes "A\,B".
     */
    private fun icsText(text: String) = text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n")

    private fun showInternetErrorDialog() {
        val yesNoAlert = CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo, 2)
        yesNoAlert.show(supportFragmentManager, "yesNoAlert")
        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            // Yes repeats the whole export with the current choices, building a fresh URL and a
            // new spinner.
            override fun onYesClicked() = exportPressed()

            // No only closes the dialog.
            override fun onNoClicked() {}
        })
    }

    companion object {
        // One answer holds every matching date; far more than a year of collections.
        const val EXPORT_LIMIT_AMOUNT = 1000
    }
}
