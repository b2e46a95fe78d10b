/*
 * Handles the reply to a load-more request for the gastronomy list. It parses the body into a
 * GastronomieDataModel and, on the UI thread, appends the new items to the activity's list. Then
 * it either tells the user once that no more items exist or scrolls the first new item into view.
 * beforeCount is the list size taken before the request and links the old list to the new one: if
 * the size is the same afterwards, nothing was added, and beforeCount is also the adapter position
 * of the first new item. Unlike the refresh callback, it uses no dispatch group and sets no
 * spinner state.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.view.View

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException
import java.util.logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

class OnLoadMoreCallback(private val activity: GastronomieMainActivity, private val beforeCount: Int) : Callback{
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        // Only a dialog is shown here. The list, the adapter and the snackbar flag stay as they
        // were.
        activity.showInternetErrorDialog()

    }

    override fun onResponse(call: Call, response: Response) {
        val jsonResponseString = response.body?.string() ?: return
        val gson = GsonBuilder().create() ?: return
        try {
            // An HTML body means the server returned an error page instead of JSON
            if (jsonResponseString.startsWith("<")){
                activity.config.showCustomDialogForServerError(activity)
            }else {
                val jsonDataModel =
                    gson.fromJson(jsonResponseString, GastronomieDataModel::class.java) ?: return

                // Logs the number of items received in this page.
                Timber.logMessage("TimberOut", ": ${jsonDataModel.itemsEntity.size}")
                activity.runOnUiThread {
                    for (item in jsonDataModel.itemsEntity) {
                        activity.gastronomieItems.add(item)
                    }
                    try {
                        // notifyDataSetChanged rebinds every row instead of naming the inserted
                        // range. setLoaded follows it, as in the refresh path.
                        activity.adapter.notifyDataSetChanged()
                        activity.adapter.setLoaded()

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    val afterCount = activity.gastronomieItems.size
                    Logger.getLogger(javaClass.name).warning("afterCount$afterCount")
                    // Example: with beforeCount 20 and a reply of 0 items, afterCount is also 20,
                    // so this branch runs. noMoreItemsOnceSnack makes the snackbar appear only on
                    // the first such empty page until a page with items clears the flag.
                    if (beforeCount == afterCount) {
                        if (!activity.noMoreItemsOnceSnack) {
                            activity.noMoreItemsOnceSnack = true
                            activity.noMoreItemsSnackBar()
                        } else {
                            Timber.logMessage("snackbar", "already displayed")
                        }
                    } else {
                        // Resets the one-time flag so a later empty page shows the snackbar again.
                        activity.noMoreItemsOnceSnack = false
                        /**
                         * Scrolls so that the first newly added item comes into view
                         * at the bottom of the scroll view.
                         */
                        val scrollViewHeight = activity.scrollView.height
                        // Posted so the RecyclerView lays out the new rows before the view at
                        // beforeCount is looked up. findViewByPosition returns null for a position
                        // with no laid-out view, and then no scroll happens.
                        activity.gastronomieRecyclerView.post {
                            val firstNewlyAddedItemView: View? = activity.gastronomieRecyclerView.layoutManager?.findViewByPosition(
                                beforeCount
                            )
                            firstNewlyAddedItemView?.let {
                                // Puts the bottom of the new item at the bottom of the scroll
                                // view, shifted by the action bar size and the extra offset.
                                // Example: item top 2000, recycler top 300, scroll view height
                                // 1500, item height 200, actionBarSize 56 and additionalOffset 0
                                // give 2000 + 300 - 1500 + 200 + 56 = 1056.
                                val scrollTo: Int = (it.top
                                        + activity.gastronomieRecyclerView.top
                                        - scrollViewHeight
                                        + it.height
                                        + activity.actionBarSize
                                        + activity.additionalOffset)
                                // Posted to the scroll view so the scroll starts after the work
                                // already queued on it.
                                activity.scrollView.post {
                                    Timber.logMessage("scrollView", "slowScrollTo: $beforeCount")
                                    activity.slowScrollTo(
                                        activity.scrollView,
                                        scrollTo,
                                        300
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // A JSONException is only logged, and no dialog is shown for it.
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        }
    }
}
