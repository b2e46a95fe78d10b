/*
 * Handles the OkHttp response to a "load more" request for the list in ProcessBavariaMainActivity.
 * On failure it posts adapter.setLoaded() to the UI thread and shows a dialog whose texts come
 * from mainConfig. On success it reads the body once and treats a body starting with "<" as a
 * server error; otherwise Gson parses it into ProcessBavariaDataModel, and its items are flattened
 * into header and child rows on the callback thread. Those rows are then appended to the
 * activity's list on the UI thread. The list size before the request, beforeCount, then decides
 * between a one-time "no more items" toast and snapping to the first new row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.activities

import android.os.Handler
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model.ProcessBavariaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model.ProcessBavariaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.smoothSnapToPosition

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * beforeCount is the list size taken before the request; it is compared with the size after
 * appending and is also the index of the first appended row.
 */
class LoadMoreCallback(private val activity: ProcessBavariaMainActivity, private val beforeCount: Int)
    : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        // OkHttp runs this callback off the main thread, so adapter state is changed only inside
        // runOnUiThread.
        activity.runOnUiThread { activity.adapter.setLoaded() }

        // Warning: No Internet Connection.
        val fragment1 = GeneralDialogFragment.newInstance(
                activity.mainConfig.alertInternetBrokenServicesTitle,
                activity.mainConfig.alertInternetBrokenServicesMessage,
                activity.mainConfig.internetBrokenServicesActionTitleOne,
                activity.mainConfig.internetBrokenServicesActionTitleTwo
        )

        // Any exception from showing the dialog is logged and swallowed so the failure callback
        // itself does not crash.
        try {
            fragment1.show(activity.supportFragmentManager, "dialog")
        } catch (e1: Exception) {
            e1.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val getBody = response.body
        // The body can be read only once, so its string is kept for both the HTML check and Gson;
        // a null body skips all handling.
        val getBodyString = getBody?.string()
        getBodyString?.let {
            val gson = GsonBuilder().create()
            gson?.let {
                try {
                    // A leading "<" means HTML came back instead of JSON; the early return skips
                    // parsing after the server-error dialog.
                    val isJSONDataEmbeddedWithHTMLString = getBodyString.startsWith("<")
                    if (isJSONDataEmbeddedWithHTMLString) {
                        activity.config.showCustomDialogForServerError(activity)
                        activity.runOnUiThread { activity.adapter.setLoaded() }
                        return
                    } else {
                        // Malformed JSON throws JsonSyntaxException, caught below; a null result
                        // skips the list update.
                        val processBavariaData: ProcessBavariaDataModel? =
                                gson.fromJson(getBodyString, ProcessBavariaDataModel::class.java)

                        processBavariaData?.let {
                            val jsLink = processBavariaData.js
                            val cssLink = processBavariaData.css
                            val processBavariaItems = processBavariaData.itemsEntity
                            val size = processBavariaItems.size
                            // Flattening order: for each item one TYPE_TOP_HEADER row, then one
                            // TYPE_CHILD row per formulare entry; e.g. two items with 3 and 0
                            // forms give 5 rows: header, child, child, child, header.
                            val newRows = ArrayList<ProcessBavariaObjectModel>()
                            for (i in 0 until size) {
                                newRows.add(
                                        ProcessBavariaObjectModel(
                                                bezeichnungTitle = processBavariaItems[i].bezeichnung,
                                                formulaRegionalErgaenzungTitle = "",
                                                beschreibungHTMLString = "",
                                                beschreibungHTMLRegionalBool = false,
                                                url = "",
                                                type = activity.TYPE_TOP_HEADER
                                        )

                                )

                                val childFormulaDataItems = processBavariaItems[i].formulareEntity
                                val childFormulaDataItemsSize = childFormulaDataItems.size
                                // An item without forms still adds its header row.
                                if (childFormulaDataItemsSize == 0) {
                                    Timber.logMessage("onLZero8ie", "caled")
                                } else {
                                    for (f in childFormulaDataItems) {
                                        // Each child's description HTML is wrapped with the js and
                                        // css links from the same response.
                                        val preparedHTMLString = activity.config.prepareHTMLContent(
                                                jsLink,
                                                cssLink,
                                                f.beschreibung
                                        )

                                        newRows.add(
                                                ProcessBavariaObjectModel(
                                                        bezeichnungTitle = f.bezeichnung,
                                                        beschreibungHTMLString = preparedHTMLString,
                                                        formulaRegionalErgaenzungTitle = f.regionaleErgaenzungTitle,
                                                        beschreibungHTMLRegionalBool = f.regionaleErgaenzungBool,
                                                        url = f.url,
                                                        type = activity.TYPE_CHILD

                                                )
                                        )

                                        Timber.logMessage("renObject8i", f.bezeichnung.toString())

                                    }
                                }
                                Timber.logMessage("loadMore8i", processBavariaItems[i].toString())
                            }

                            // Appending, notifying and clearing the loading state all run together
                            // on the UI thread, so the adapter sees the whole page at once.
                            activity.runOnUiThread {
                                activity.processBavariaBlockObjectModel.addAll(newRows)
                                activity.adapter.notifyDataSetChanged()
                                activity.adapter.setLoaded()

                                val afterCount = activity.processBavariaBlockObjectModel.size
                                Timber.logMessage("bafterrrd", "afterCount$afterCount")
                                // Sizes are equal only when no rows were appended, e.g.
                                // beforeCount 20 and an empty item list gives 20 == 20; any item
                                // adds at least its header row, so the size reaches at least 21.
                                if (beforeCount == afterCount) {
                                    // noMoreItemsOnceSnack shows the toast only once until a later
                                    // page appends rows, which resets it below.
                                    if (!activity.noMoreItemsOnceSnack) {
                                        activity.noMoreItemsOnceSnack = true
                                        Toast.makeText(activity, activity.mainConfig.noMoreItemText.toString(), Toast.LENGTH_LONG).show()
                                    } else {
                                        Timber.logMessage("snackbar", "already displayed")
                                    }
                                } else {
                                    activity.noMoreItemsOnceSnack = false
                                    // Existing rows occupy positions 0 to beforeCount-1, so
                                    // beforeCount is the first new header row.
                                    val snapToFirstNewRow = Runnable {
                                        activity.processBavariaRecyclerView.smoothSnapToPosition(
                                                activity.processBavariaRecyclerView,
                                                activity,
                                                beforeCount
                                        )

                                    }
                                    // Handler() binds to the UI thread's looper here; the 300 ms
                                    // delay lets notifyDataSetChanged lay out the new rows before
                                    // snapping.
                                    Handler().postDelayed(snapToFirstNewRow, 300)
                                }
                            }
                        }
                    }
                } catch (jsone: JSONException) {
                    // Each handler clears the loading state; JSON parse errors only log, while the
                    // other two also show the internet error dialog.
                    activity.runOnUiThread { activity.adapter.setLoaded() }
                    jsone.printStackTrace()
                } catch (IllegalStateException: IllegalStateException) {
                    activity.runOnUiThread { activity.adapter.setLoaded() }
                    activity.showInternetErrorDialog()
                    IllegalStateException.printStackTrace()
                } catch (jsonSyntaxException: JsonSyntaxException) {
                    activity.runOnUiThread { activity.adapter.setLoaded() }
                    activity.showInternetErrorDialog()
                    jsonSyntaxException.printStackTrace()
                }
            }
        }
    }

}
