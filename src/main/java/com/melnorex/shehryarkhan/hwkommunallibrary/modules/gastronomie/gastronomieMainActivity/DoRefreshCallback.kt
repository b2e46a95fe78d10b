/*
 * Handles the OkHttp reply to a pull-to-refresh request for the gastronomy list. The body is
 * parsed with Gson into a GastronomieDataModel, and on the UI thread its items are appended to the
 * activity's list, the adapter is told about them and the refresh spinner is stopped. The success
 * path, the HTML error-page path, the caught exceptions and network failure each end by clearing
 * the spinner and calling leave on the shared DispatchGroup, so whoever waits on that group is
 * released once this request is done. The callback writes straight into the activity's fields, so
 * it must get the activity that owns the list and adapter.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.view.View

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DispatchGroup
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * dispatchGroup should already have been entered for this request, since each finishing path below
 * calls leave on it once.
 */
class DoRefreshCallback(private val activity: GastronomieMainActivity, private val dispatchGroup: DispatchGroup) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")

        activity.showInternetErrorDialog()
        endRefresh()
    }

    /**
     * Shared ending for the non-success paths. It runs on the UI thread because the spinner is a
     * view, and leave is called there so it happens after the spinner is cleared.
     */
    private fun endRefresh() {
        activity.runOnUiThread {
            activity.swipeToRefreshLayout.isRefreshing = false
            dispatchGroup.leave()
        }
    }

    override fun onResponse(call: Call, response: Response) {

        // string() reads and closes the body, so it can be called only once per response.
        val jsonResponseString = response.body?.string() ?: return

        val gson = GsonBuilder().create() ?: return
        try {
            // An HTML body means the server returned an error page instead of JSON
            if (jsonResponseString.startsWith("<")){
                activity.config.showCustomDialogForServerError(activity)
                endRefresh()
            }else{
                // Gson throws JsonSyntaxException on malformed JSON, and the catch below handles
                // it.
                val jsonDataModel: GastronomieDataModel = gson.fromJson(jsonResponseString, GastronomieDataModel::class.java)
                    ?: return

                // OkHttp runs this callback on a worker thread, so the list and adapter are
                // changed only inside runOnUiThread.
                activity.runOnUiThread {
                    for (i in 0 until jsonDataModel.itemsEntity.size) {
                        activity.gastronomieItems.add(jsonDataModel.itemsEntity[i])
                    }
                    try {
                        // Reports the whole list as inserted from position 0. For example, an
                        // empty list that receives 10 items gives positions 0 to 9.
                        activity.adapter.notifyItemRangeInserted(0, activity.gastronomieItems.size)
                        activity.adapter.setLoaded()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    activity.swipeToRefreshLayout.isRefreshing = false

                    // An empty result turns off pull-to-refresh and shows the placeholder text.
                    // Any items turn it back on and hide the text.
                    if (jsonDataModel.itemsEntity.isEmpty()) {
                        activity.swipeToRefreshLayout.isEnabled = false
                        activity.noItemsFetchedTextView.visibility = View.VISIBLE
                    } else {
                        activity.swipeToRefreshLayout.isEnabled = true
                        activity.noItemsFetchedTextView.visibility = View.GONE
                    }
                    // The flag is set before leave, so code released by the group already sees the
                    // fetch as finished.
                    activity.itemsJsonFetchCompletionFlag = true
                    dispatchGroup.leave()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            endRefresh()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
            endRefresh()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
            endRefresh()
        }
    }
}
