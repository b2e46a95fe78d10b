package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * Appends the next page to the activity's list. beforeCount is the list size before the page was
 * requested; an unchanged size afterwards means there are no more items, shown once by snackbar.
 */
class LoadMoreCallback(private val activity: CalendarMainActivity, private val beforeCount: Int) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        try {
            // Markup instead of JSON gets the server error dialog and nothing is appended.
            if (body.startsWith("<")) {
                activity.config.showCustomDialogForServerError(activity)
            } else {
                val model = GsonBuilder().create().fromJson(body, CalendarDataModel::class.java) ?: return
                // The items are added on the UI thread, after onLoadMore has removed its loading row.
                activity.runOnUiThread {
                    activity.calendarItems.addAll(model.items)
                    activity.adapter.notifyDataSetChanged()
                    activity.adapter.setLoaded()
                    if (beforeCount == activity.calendarItems.size) {
                        if (!activity.noMoreItemsOnceSnack) {
                            activity.noMoreItemsSnackBar()
                        } else {
                            Timber.logMessage("snackbar", "already displayed")
                        }
                    } else {
                        activity.noMoreItemsOnceSnack = false
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        activity.showInternetErrorDialog()
    }
}
