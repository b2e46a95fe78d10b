package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException
import java.util.logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * beforeCount is the list size before this page was added. It detects an empty page and gives the
 * position of the first new item.
 */
class VereinsLoadMoreCallback(private val outer: VereinsMainActivity, private val beforeCount: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        outer.showInternetErrorDialog()
    }

    override fun onResponse(call: Call, response: Response) {
        // A response without a body returns here without any dialog or snackbar.
        val jsonData = response.body?.string() ?: return

        val gson = GsonBuilder().create()

        gson?.let {
            try {
                /**
                 * checks if the server is responding with a json array or a HTML string.
                 * * HTML starts with '<' sign.
                 */
                if (jsonData.startsWith("<")) outer.config.showCustomDialogForServerError(outer)
                else {
                    val items = gson.fromJson(jsonData, VereinsDataModel::class.java)

                    items?.let {
                        Timber.logMessage("TimberOut", ": " + it.itemsEntity.size)
                        /**
                         * runs on the main thread to update the list and the UI components.
                         */
                        outer.runOnUiThread {
                            for (i in 0 until it.itemsEntity.size) {
                                outer.vereinsItems.add(it.itemsEntity[i])
                            }
                            try {
                                // The whole data set is redrawn rather than an inserted range, so
                                // nothing depends on where the new items sit.
                                outer.adapter.notifyDataSetChanged()
                                outer.adapter.setLoaded()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //number of items after the newly loaded items were added.
                            val afterCount = outer.vereinsItems.size

                            Logger.getLogger(javaClass.name).warning("afterCount" + afterCount)

                            //if no more items were added to the recycler view then after the recycler view stops loading more items,
                            // we show him a snack bar that there aren't more items.
                            if (beforeCount == afterCount) {
                                // The snackbar shows once per run of empty pages. A page with
                                // items clears the flag below.
                                if (!outer.noMoreItemsOnceSnack) {
                                    outer.noMoreItemsOnceSnack = true
                                    outer.noMoreItemsSnackBar()
                                } else {
                                    Timber.logMessage("snackbar", "already displayed")
                                }
                            } else {
                                // set back to false, so the snack bar can be shown again the next time
                                // no more items are loaded.
                                outer.noMoreItemsOnceSnack = false

                                // Read before the posts below, so the offset uses the height at
                                // this moment.
                                val viewHeight = outer.scrollView.height

                                //only called when loading more items is successful and not when there are no more items.
                                //scrolls to the first of the newly loaded items.
                                outer.vereinsRecyclerView.post {
                                    val layoutManager = outer.vereinsRecyclerView.layoutManager
                                    val viewHolder = layoutManager?.findViewByPosition(beforeCount)

                                    viewHolder?.let {
                                        val childRecyclerView = viewHolder.top
                                        // Example: row top 800 + recycler top 200 - view height
                                        // 1000 + row height 150 + action bar 56 + additional 0 =
                                        // 206.
                                        val offset = childRecyclerView + outer.vereinsRecyclerView.top - viewHeight + viewHolder.height + outer.actionBarSize + outer.additionalOffset
                                        outer.scrollView.post {
                                            Timber.logMessage("scrollView", "slowScrollTo: $beforeCount")
                                            outer.slowScrollTo(outer.scrollView, offset, 300)
                                        }
                                    }


                                }
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                outer.showInternetErrorDialog()
                e.printStackTrace()
            } catch (e: JsonSyntaxException) {
                outer.showInternetErrorDialog()
                e.printStackTrace()
            }
        }
    }
}
