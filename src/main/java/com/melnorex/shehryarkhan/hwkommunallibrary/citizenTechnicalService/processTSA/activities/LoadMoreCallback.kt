/*
 * Handles the OkHttp reply to a load-more request and appends the results to the activity's list.
 * On failure it clears the adapter's loading state and shows a dialog. On a response it parses the
 * body into ProcessTSADataModel and flattens each item entity into a header row followed by its
 * process rows. It then appends those rows on the UI thread. Comparing beforeCount with the new
 * list size decides between a one-time "no more items" toast and scrolling to the first new row;
 * noMoreItemsOnceSnack on the activity is the shared flag that stops that toast from repeating.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.activities

import android.os.Handler
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSADataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSAObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.smoothSnapToPosition
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

class LoadMoreCallback(
    private val activity: ProcessTSAMainActivity,
    private val beforeCount:Int
) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        // OkHttp calls back on a background thread, so adapter changes are posted to the UI
        // thread.
        activity.runOnUiThread { activity.adapter.setLoaded() }
        val generalDialogFragment = GeneralDialogFragment.newInstance(
            activity.mainConfig.alertInternetBrokenServicesTitle,
            activity.mainConfig.alertInternetBrokenServicesMessage,
            activity.mainConfig.internetBrokenServicesActionTitleOne,
            activity.mainConfig.internetBrokenServicesActionTitleTwo
        )
        // Showing the dialog can throw, for example once the activity's state is saved; the
        // exception is only printed, so the callback ends without crashing.
        try {
            generalDialogFragment.show(activity.supportFragmentManager, "dialog")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body can be read only once. A null body leaves the list untouched.
        val bodyString = response.body?.string()
        val gson = GsonBuilder().create()
        if (bodyString != null) {
            try {
                // A body starting with "<" is markup rather than JSON, so it is not parsed; the
                // list stays unchanged and the loading state is still cleared below.
                if (bodyString.startsWith("<")) {
                    activity.config.showCustomDialogForServerError(activity)
                } else {
                    val data = gson.fromJson(bodyString, ProcessTSADataModel::class.java)
                    if (data != null) {
                        val jsData = data.js
                        val cssData = data.css
                        val itemsEntitySize = data.itemsEntity.size
                        // Rows are built here off the UI thread, and the activity's list is only
                        // changed inside runOnUiThread.
                        val newRows = ArrayList<ProcessTSAObjectModel>()
                        // Example: two entities, the first with 3 processes and the second with
                        // none, give 5 rows: a header, 3 children, then a header.
                        for (i in 0 until itemsEntitySize) {
                            // Header rows carry only a title, with false and empty strings in the
                            // other fields; TYPE_TOP_HEADER marks them apart from TYPE_CHILD rows.
                            newRows.add(
                                ProcessTSAObjectModel(
                                    data.itemsEntity[i].bezeichnung, false, "", "", "", "", activity.TYPE_TOP_HEADER
                                )
                            )

                            // An entity without processes still keeps its header row.
                            if (data.itemsEntity[i].prozesseEntity.size == 0) {
                                Timber.logMessage("onLZero8ie", "caled")
                            } else {
                                for (allItems in data.itemsEntity[i].prozesseEntity) {
                                    // The HTML is built per process from the response-wide js and
                                    // css plus that process's bezahlarten and
                                    // identifikationsarten.
                                    val timeString = activity.config.prepareTwoHTMLContent(
                                        jsData,
                                        cssData,
                                        allItems.bezahlarten,
                                        allItems.identifikationsarten
                                    )
                                    newRows.add(
                                        ProcessTSAObjectModel(
                                            allItems.bezeichnung,
                                            allItems.onlineBezahlbar,
                                            allItems.bezahlarten,
                                            allItems.identifikationsarten,
                                            timeString,
                                            allItems.url,
                                            activity.TYPE_CHILD
                                        )
                                    )
                                    Timber.logMessage("renObject8i", allItems.bezeichnung.toString())
                                }
                            }
                            Timber.logMessage("loadMore8i", data.itemsEntity[i].toString())
                        }
                        activity.runOnUiThread {
                            activity.processTSABlockObjectModel.addAll(newRows)
                            activity.adapter.notifyDataSetChanged()
                            activity.adapter.setLoaded()

                            val afterCount =
                                activity.processTSABlockObjectModel.size

                            Timber.logMessage(
                                "bafterrrd",
                                "afterCount$afterCount"
                            )

                            // Example: beforeCount 20 with no new rows leaves afterCount at 20, so
                            // the toast is shown once. With 5 new rows, afterCount is 25, the flag
                            // resets and the list scrolls to position 20, the first new row.
                            if (beforeCount == afterCount) {
                                if (!activity.noMoreItemsOnceSnack) {
                                    activity.noMoreItemsOnceSnack = true
                                    Toast.makeText(
                                        activity,
                                        activity.mainConfig.noMoreItemText.toString(),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    Timber.logMessage(
                                        "snackbar",
                                        "already displayed"
                                    )
                                }
                            }else{
                                activity.noMoreItemsOnceSnack = false
                                // Handler() binds to the UI thread's looper here, and the 300 ms
                                // delay runs the scroll after the current UI work that follows
                                // notifyDataSetChanged.
                                Handler().postDelayed({
                                    activity.processTSARecyclerView.smoothSnapToPosition(
                                        activity.processTSARecyclerView,
                                        activity,
                                        (beforeCount)
                                    )
                                }, 300)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                // A JSONException is only printed. The two catches below show the internet error
                // dialog when Gson cannot map the body to the model.
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                activity.showInternetErrorDialog()
                e.printStackTrace()
            } catch (e: JsonSyntaxException) {
                activity.showInternetErrorDialog()
                e.printStackTrace()
            }
        }
        // This runs on every path that returns normally, including a null body, the markup branch
        // and the caught exceptions, so the loading state is always cleared; after a successful
        // append setLoaded runs twice.
        activity.runOnUiThread { activity.adapter.setLoaded() }
    }
}
