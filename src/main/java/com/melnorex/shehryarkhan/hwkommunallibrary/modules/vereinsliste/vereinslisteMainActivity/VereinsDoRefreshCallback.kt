package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import android.view.View.GONE
import android.view.View.VISIBLE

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
 *
 *  * OkHttp callback of [VereinsMainActivity] that receives the json of Vereinsliste entries
 *  * when the Vereinsliste is refreshed.
 *  * the response is the VereinsItems that is parsed into [VereinsDataModel].
 *  * *
 */
class VereinsDoRefreshCallback(private val outer: VereinsMainActivity, private val dispatchGroup: DispatchGroup) : Callback {

    /**
     * Runs off the main thread, so every view change below is posted with runOnUiThread.
     */
    override fun onResponse(call: Call, response: Response) {
        // A response without a body returns here, before any parsing, dialog or UI update.
        val jsonData = response.body?.string() ?: return

        val gson = GsonBuilder().create()

        gson?.let {
            try {
                /**
                 * checks if the server is responding with a json array or a HTML string.
                 * * HTML starts with '<' sign.
                 */
                if (jsonData.startsWith("<")) { outer.config.showCustomDialogForServerError(outer); finishRefresh() }
                else {
                    // The body is read as one object holding itemsEntity. A null result skips the
                    // adding and the UI update.
                    val items = gson.fromJson(jsonData, VereinsDataModel::class.java)

                        items?.let {

                        /**
                         * runs on the main thread to update the UI components.
                         */
                        outer.runOnUiThread {
                            for (i in 0 until it.itemsEntity.size) {
                                outer.vereinsItems.add(it.itemsEntity[i])
                            }
                            try {
                                // Notifies positions 0 to size as newly inserted. With 12 items in
                                // the list that is range 0..11, which matches the adapter only if
                                // vereinsItems was empty before these adds.
                                outer.adapter.notifyItemRangeInserted(0, outer.vereinsItems.size)
                                outer.adapter.setLoaded()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            outer.swipeToRefreshLayout.isRefreshing = false
                            //shows the message in the event of empty data received from the server.
                            //disables swipe to refresh when no items are fetched.
                            if (it.itemsEntity.isEmpty()) {
                                // An empty result turns pull-to-refresh off and shows the empty
                                // message. Any later result with items turns it back on.
                                outer.swipeToRefreshLayout.isEnabled = false
                                outer.noItemsFetchedTextView.visibility = VISIBLE
                            } else {
                                outer.swipeToRefreshLayout.isEnabled = true
                                outer.noItemsFetchedTextView.visibility = GONE
                            }

                            //sets the flag when JSON is successfully parsed.
                            outer.itemsJsonFetchCompletionFlag = true
                            // Left last, after the completion flag is set, so code waiting on the
                            // group sees the list filled and the flag true.
                            dispatchGroup.leave()

                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                finishRefresh()
            } catch (e: IllegalStateException) {
                // An unexpected JSON shape shows the internet error dialog. A JSONException is
                // only printed.
                outer.showInternetErrorDialog()
                e.printStackTrace()
                finishRefresh()
            } catch (e: JsonSyntaxException) {
                outer.showInternetErrorDialog()
                e.printStackTrace()
                finishRefresh()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        outer.showInternetErrorDialog()
        finishRefresh()
    }

    private fun finishRefresh() {
        outer.runOnUiThread {
            outer.swipeToRefreshLayout.isRefreshing = false
            dispatchGroup.leave()
        }
    }
}
