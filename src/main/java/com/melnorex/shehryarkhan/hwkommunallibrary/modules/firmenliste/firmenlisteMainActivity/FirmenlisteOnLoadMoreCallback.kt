/*
 * Handles the response of a load-more request. Items parsed from JSON are appended to the
 * activity's firmenItems on the UI thread, and the whole adapter is redrawn. beforeCount, the list
 * size passed in by the caller, is compared with the size after appending. If they differ, the
 * view scrolls to the first new row; if they match, a "no more items" snackbar is shown once,
 * guarded by noMoreItemsOnceSnack. Unlike the refresh callback, it leaves no dispatch group and
 * does not touch the refresh spinner.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.util.logging.Logger

/**
 * beforeCount serves as the base for the count comparison and as the adapter position of the first
 * newly added row.
 */
class FirmenlisteOnLoadMoreCallback(private val activity: FirmenlisteMainActivity, private val beforeCount:Int) : Callback {

    override fun onResponse(call: Call, response: Response) {
        response.body?.string()?.let { responseBody ->
            GsonBuilder().create()?.let { gson ->
                try {
                    // A '<' body is read as an HTML error page, so the dialog is shown and nothing
                    // is appended.
                    if (responseBody.startsWith("<")) {
                        activity.config.showCustomDialogForServerError(activity)
                    } else {
                        // A null result from Gson, as for an empty body, returns with no change.
                        val firmenData = gson.fromJson(responseBody, FirmenDataModel::class.java) ?: return
                        Timber.logMessage("TimberOut", ": " + firmenData.itemsEntity.size)
                        activity.runOnUiThread {
                            for (i in firmenData.itemsEntity.indices) {
                                activity.firmenItems.add(firmenData.itemsEntity[i])
                            }
                            try {
                                // notifyDataSetChanged redraws every row, not only the appended
                                // range.
                                activity.adapter.notifyDataSetChanged()
                                activity.adapter.setLoaded()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //If afterCount and beforeCount are same, it means no more items to fetch so no need to scroll
                            val afterCount: Int = activity.firmenItems.size
                            //Scrolling down based on the previous count
                            Logger.getLogger(javaClass.name).warning("afterCount$afterCount")
                            if (beforeCount != afterCount) {
                                // Resetting the guard lets a later page that adds nothing show the
                                // snackbar again.
                                activity.noMoreItemsOnceSnack =  false

                                val scrollViewHeight = activity.scrollView.height

                                // Posted so the lookup runs after the RecyclerView has laid out
                                // the new rows. findViewByPosition returns null for a position
                                // with no view, and then no scroll happens.
                                activity.firmenRecyclerView.post {
                                    val position = beforeCount
                                    val firmenLayoutManager = activity.firmenRecyclerView.layoutManager
                                    var temp: View? = null
                                    if (firmenLayoutManager != null) {
                                        temp = firmenLayoutManager.findViewByPosition(position)
                                    }
                                    temp?.let {
                                        // Target is the row's bottom in scroll content minus the
                                        // viewport height, plus actionBarSize and
                                        // additionalOffset. For example, top 800, recycler top
                                        // 200, scroll height 1000, row height 100, action bar 56
                                        // and extra 0 give 800+200-1000+100+56 = 156.
                                        val offSet: Int = it.top + activity.firmenRecyclerView.top - scrollViewHeight + it.height + activity.actionBarSize + activity.additionalOffset

                                        activity.scrollView.post {
                                            Timber.logMessage("scrollView", "slowScrollTo: $position")
                                            activity.slowScrollTo(activity.scrollView, offSet, 300)
                                        }
                                    }
                                }

                            } else {
                                // Only the first page in a row that adds nothing shows the
                                // snackbar; the flag stays true until a page adds items.
                                if (!activity.noMoreItemsOnceSnack) {
                                    activity.noMoreItemsOnceSnack = true
                                    activity.noMoreItemsSnackBar()
                                } else {
                                    Timber.logMessage("snackbar", "already displayed")
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // A JSONException is only logged, while the other two parse errors also show
                    // the internet error dialog.
                    e.printStackTrace()
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                    activity.showInternetErrorDialog()
                } catch (ex: JsonSyntaxException) {
                    ex.printStackTrace()
                    activity.showInternetErrorDialog()
                }
            }
        }
    }

    /**
     * On network failure it only logs and shows the dialog; the list and adapter stay as they
     * were.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        activity.showInternetErrorDialog()
    }
}
