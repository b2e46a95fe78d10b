/*
 * OkHttp callback for the calendar list's refresh request. Its methods run on OkHttp's worker
 * thread, so every view change goes through runOnUiThread. onResponse parses the body into
 * CalendarDataModel and writes into the activity's shared calendarItems list and adapter.
 * onFailure and the parse errors end in the activity's internet error dialog.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.view.View

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * Fills the list doRefresh emptied with the first page and stops the refresh spinner; an empty
 * page disables pull-to-refresh and shows the no-data text.
 */
class DoRefreshCallback(private val activity: CalendarMainActivity) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        try {
            // A body starting with "<" is markup, not JSON: only the spinner stops, the server
            // error dialog shows and nothing is added.
            if (body.startsWith("<")) {
                activity.runOnUiThread { activity.swipeToRefreshLayout.isRefreshing = false }
                activity.config.showCustomDialogForServerError(activity)
            } else {
                val model = GsonBuilder().create().fromJson(body, CalendarDataModel::class.java) ?: return
                activity.runOnUiThread {
                    activity.calendarItems.addAll(model.items)
                    // The inserted range runs from 0 over the whole list size, which matches the
                    // new page only when doRefresh left the list empty.
                    activity.adapter.notifyItemRangeInserted(0, activity.calendarItems.size)
                    activity.adapter.setLoaded()
                    activity.swipeToRefreshLayout.isRefreshing = false
                    // Tests the page, not the whole list: an empty page leaves pull-to-refresh
                    // disabled until a later refresh returns items.
                    if (model.items.isEmpty()) {
                        activity.swipeToRefreshLayout.isEnabled = false
                        activity.noItemsFetchedTextView.visibility = View.VISIBLE
                    } else {
                        activity.swipeToRefreshLayout.isEnabled = true
                        activity.noItemsFetchedTextView.visibility = View.GONE
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            // Wrong JSON shapes and malformed JSON both show the internet error dialog; a
            // JSONException is only printed.
            activity.showInternetErrorDialog()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // On a network failure the spinner stops on the UI thread, then the error dialog is shown.
        activity.runOnUiThread { activity.swipeToRefreshLayout.isRefreshing = false }
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        activity.showInternetErrorDialog()
    }
}
