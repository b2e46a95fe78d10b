/*
 * Handles the OkHttp response for a paging request of the waste calendar list. The body is parsed
 * with Gson into AbfallDataModel, and its items are appended to abfallItems on the UI thread. The
 * adapter is then refreshed and its loading state ended. The caller's beforeCount decides between
 * a "no more items" snackbar and a smooth scroll to the first new row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage

import java.io.IOException
import java.util.logging.Logger

import kotlin.text.startsWith

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * beforeCount must be abfallItems.size when the request was sent, because it serves as both the
 * empty-page baseline and the index of the first appended row.
 */
class AbfallLoadMoreCallback(
    private val activity: AbfallMainActivity,
    private val beforeCount: Int
) :
    Callback {

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val resStr = response.body?.string() ?: return
        val gson = GsonBuilder().create() ?: return
        try {
            // A body starting with "<" is taken as an HTML error page, not JSON, so the
            // server-error dialog is shown instead of parsing.
            if (resStr.startsWith("<")) {
                activity.config.showCustomDialogForServerError(activity)
            } else {
                val abfallDataModel =
                    gson.fromJson(resStr, AbfallDataModel::class.java) ?: return

                logMessage("TimberOut", ": ${abfallDataModel.itemsEntity.size}")
                activity.runOnUiThread { // update your views here
                    for (element in abfallDataModel.itemsEntity.indices) {
                        activity.abfallItems.add(abfallDataModel.itemsEntity[element])
                    }
                    activity.adapter.notifyDataSetChanged()
                    activity.adapter.setLoaded()

                    //Item count after adding more items to List
                    val afterCount = activity.abfallItems.size
                    Logger.getLogger(AbfallMainActivity::class.java.name)
                        .warning("afterCount" + afterCount)

                    //Checking if More items are loaded or not
                    if (beforeCount == afterCount) {
                        //No more items were loaded, informing user
                        if (!activity.noMoreItemsOnceSnack)
                            // The snackbar shows only while noMoreItemsOnceSnack is false, and the
                            // other branch clears that flag whenever a page adds rows.
                            activity.noMoreItemsSnackBar()
                        else
                            logMessage("snackbar", "already displayed")
                    } else {
                        //More Items are there, scrolling to the count before
                        activity.noMoreItemsOnceSnack = false
                        val scrollViewH = activity.scrollView.height
                        // Posting defers the lookup until after the current UI message, so the new
                        // rows can be laid out first. If row beforeCount still has no view,
                        // findViewByPosition returns null and no scroll happens.
                        activity.abfallRecyclerView.post {
                            val layoutManager = activity.abfallRecyclerView.layoutManager
                            val view = layoutManager?.findViewByPosition(beforeCount)

                            if (view != null) {
                                // This places the row's bottom at the viewport bottom, then shifts
                                // by the offsets. For example, RecyclerView top 100, row top 2000,
                                // viewport 800, row height 150, bar 56 and offset 20 give 2100 -
                                // 800 + 150 + 56 + 20 = 1526.
                                val rvT = activity.abfallRecyclerView.top + view.top
                                var diff = rvT - scrollViewH
                                diff += view.height + activity.actionBarSize + activity.additionalOffset
                                val myScrollY = diff

                                activity.scrollView.post {
                                    activity.scrollView.fling(0) // Stop any running fling before scrolling
                                    activity.scrollView.smoothScrollTo(0, myScrollY)
                                    logMessage("scrollView", "slowScrollTo: $beforeCount")
                                }
                            }
                        }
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
     * This runs on cancellation, connectivity problems or timeouts, and leaves the list untouched.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        logMessage("TimberOut", "failed")
        activity.showInternetErrorDialog()
    }
}
