/*
 * Handles the OkHttp response for a pull-to-refresh load of the waste calendar list. Gson parses
 * the body into AbfallDataModel, whose items are added to abfallItems, and the refresh spinner is
 * stopped. An empty page disables pull-to-refresh and shows the no-items text, while a non-empty
 * one reverses both. HTML bodies, Gson parse errors and network failures lead to the server or
 * internet error dialogs.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.view.View

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage

import java.io.IOException

import kotlin.text.startsWith

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

class AbfallRefreshCallback(private val activity: AbfallMainActivity) : Callback {

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val resStr = response.body?.string() ?: return
        val gson = GsonBuilder().create() ?: return
        // Only exceptions thrown before the runOnUiThread block is queued land in these catches. A
        // JSONException is only printed, while Gson failures show the internet error dialog.
        try {
            if (resStr.startsWith("<")) {
                activity.config.showCustomDialogForServerError(activity)
            } else {
                val abfallDataModel =
                    gson.fromJson(resStr, AbfallDataModel::class.java) ?: return

                // onResponse runs off the main thread, so the list, the adapter and views are only
                // touched inside runOnUiThread.
                activity.runOnUiThread {
                    for (element in abfallDataModel.itemsEntity.indices) {
                        activity.abfallItems.add(abfallDataModel.itemsEntity[element])
                    }
                    activity.adapter.notifyItemRangeInserted(0, activity.abfallItems.size)
                    activity.adapter.setLoaded()
                    activity.swipeToRefreshLayout.isRefreshing = false

                    // The check uses the fetched page, not abfallItems, so the no-items state
                    // depends only on this response.
                    if (abfallDataModel.itemsEntity.isEmpty()) {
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
            activity.showInternetErrorDialog()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        }
    }

    /**
     * Covers cancellation, connectivity problems and timeouts; the list and the spinner are left
     * as they were.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        logMessage("TimberOut", "failed")
        activity.showInternetErrorDialog()
    }
}
