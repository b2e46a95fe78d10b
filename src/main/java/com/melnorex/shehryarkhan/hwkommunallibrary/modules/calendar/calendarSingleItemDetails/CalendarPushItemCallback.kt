/*
 * Fetches a single calendar event named by a push notification and opens its details screen. open
 * is the entry point: it parses the url, sends one GET with the app version header and hands the
 * answer to a new instance of this callback. onResponse and onFailure run on OkHttp's thread. Each
 * ends either in starting the details activity or in notFound, and touches the UI only through
 * runOnUiThread.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems

import java.io.IOException
import java.io.Serializable

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Opens the event a push notification names: the item url answers with the event itself, which
 * goes to CalendarSingleItemDetailsActivity as CALENDAR_ITEM together with "module_name". Anything
 * else shows the "event not found" alert.
 */
class CalendarPushItemCallback(private val activity: Activity) : Callback {

    companion object {
        fun open(activity: Activity, itemUrl: String) {
            // A url that does not parse never makes a request; the not-found alert shows at once.
            val url = itemUrl.toHttpUrlOrNull() ?: return CalendarPushItemCallback(activity).notFound()
            // Each call builds its own OkHttpClient and MainConfig.
            val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
            OkHttpClient().newCall(request).enqueue(CalendarPushItemCallback(activity))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // A missing body reads as empty text, which Gson turns into null, so it ends in notFound.
        val body = response.body?.string() ?: ""
        val item = try {
            // A non-2xx status or a markup body, such as an HTML error page, counts as no event
            // without being parsed.
            if (!response.isSuccessful || body.startsWith("<")) null
            else GsonBuilder().create().fromJson(body, CalendarItems::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // Gson leaves a field the answer lacks null, so an answer without a title is no event.
        if (item?.bezeichnung == null) return notFound()
        activity.runOnUiThread {
            val intent = Intent(activity, CalendarSingleItemDetailsActivity::class.java)
            intent.putExtra("module_name", "veranstaltungen")
            // The cast picks the Serializable overload of putExtra, so the whole item travels in
            // the intent.
            intent.putExtra("CALENDAR_ITEM", item as Serializable)
            activity.startActivity(intent)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        notFound()
    }

    /**
     * Reached from open on the caller's thread or from OkHttp's thread; either way the alert is
     * built on the UI thread, with texts from a fresh MainConfig.
     */
    private fun notFound() {
        Timber.logMessage("PushNotify", "calendar item not found")
        activity.runOnUiThread {
            AlertDialog.Builder(activity).setTitle(MainConfig().alertTitleCalendarPushNotFound)
                .setMessage(MainConfig().alertMessageCalendarPushNotFound)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
