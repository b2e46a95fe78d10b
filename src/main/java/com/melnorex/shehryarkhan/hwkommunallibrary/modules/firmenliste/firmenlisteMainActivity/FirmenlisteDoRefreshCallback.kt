/*
 * Handles the HTTP response of a list refresh. The body is read as text, a leading '<' is treated
 * as a server error page, and otherwise Gson parses it into FirmenDataModel, whose items are
 * appended to the activity's firmenItems on the UI thread. That UI step updates the adapter, stops
 * the swipe spinner, toggles the empty-list text and sets itemsJsonFetchCompletionFlag before
 * leaving dispatchGroup. Server-page, empty-body, parse-error and network-failure paths call
 * finishRefresh instead, which stops the spinner and leaves the group on the UI thread.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DispatchGroup
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import java.io.IOException

/**
 * Holds the activity whose list and views it changes, and the dispatch group it leaves when a
 * refresh ends.
 */
class FirmenlisteDoRefreshCallback(private val activity: FirmenlisteMainActivity, private val dispatchGroup: DispatchGroup) : Callback {



        /**
         * OkHttp calls this on a background thread, so each view and list change below is wrapped
         * in runOnUiThread.
         */
        override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body once; a null body skips the let block.
                response.body?.string()?.let { responseBody ->
                        GsonBuilder().create()?.let { gson ->
                                try {
                                        // A body starting with '<' is markup rather than JSON, for
                                        // example an HTML error page, so the server-error dialog
                                        // is shown and nothing is parsed.
                                        if (responseBody.startsWith("<")) {
                                                activity.config.showCustomDialogForServerError(activity)
                                                finishRefresh()
                                        } else {
                                                // Gson returns null for an empty body; the callback
                                                // then only ends the refresh and returns.
                                                val firmenData = gson.fromJson(responseBody, FirmenDataModel::class.java) ?: return finishRefresh()
                                                activity.runOnUiThread {
                                                        // Items are appended on the main thread,
                                                        // before the UI update.
                                                        for (i in firmenData.itemsEntity.indices) {
                                                                activity.firmenItems.add(firmenData.itemsEntity[i])
                                                        }
                                                        try {
                                                                // Reports positions 0 up to the list's new size as
                                                                // inserted; for example, 20 items added to an empty
                                                                // list gives (0, 20).
                                                                activity.adapter.notifyItemRangeInserted(0, activity.firmenItems.size)
                                                                activity.adapter.setLoaded()
                                                        } catch (e: Exception) {
                                                                e.printStackTrace()
                                                        }
                                                        activity.swipeToRefreshLayout.isRefreshing = false
                                                        // An empty page disables pull-to-refresh and shows
                                                        // the no-items text; a page with items enables it
                                                        // again and hides the text.
                                                        if (firmenData.itemsEntity.isEmpty()) {
                                                                activity.swipeToRefreshLayout.isEnabled = false
                                                                activity.noItemsFetchedTextView.visibility = View.VISIBLE
                                                        } else {
                                                                activity.swipeToRefreshLayout.isEnabled = true
                                                                activity.noItemsFetchedTextView.visibility = View.GONE
                                                        }
                                                        // Set before dispatchGroup.leave(), so the flag is
                                                        // already true when the group is left.
                                                        activity.itemsJsonFetchCompletionFlag = true
                                                        dispatchGroup.leave()
                                                }
                                        }
                                } catch (e: JSONException) {
                                        // A JSONException is only logged; the two catches below
                                        // also show the internet error dialog, and all three end
                                        // the refresh.
                                        e.printStackTrace()
                                        finishRefresh()
                                } catch (ex: IllegalStateException) {
                                        ex.printStackTrace()
                                        activity.showInternetErrorDialog()
                                        finishRefresh()
                                } catch (ex: JsonSyntaxException) {
                                        // Gson throws JsonSyntaxException for malformed JSON or
                                        // JSON that does not match the model.
                                        ex.printStackTrace()
                                        activity.showInternetErrorDialog()
                                        finishRefresh()
                                }
                        }
                }
        }

        /**
         * Called for network-level failures such as no connection, a timeout or a cancelled call.
         * It logs the failure, shows the dialog and ends the refresh.
         */
        override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                activity.showInternetErrorDialog()
                finishRefresh()
        }

        /**
         * Shared exit for paths that add no items. It runs on the UI thread because it touches the
         * view, and it leaves dispatchGroup so the refresh counts as finished.
         */
        private fun finishRefresh() {
                activity.runOnUiThread {
                        activity.swipeToRefreshLayout.isRefreshing = false
                        dispatchGroup.leave()
                }
        }

}
