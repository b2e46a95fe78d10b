/*
 * Loads the next page of formula entries for FormulaMainActivity and appends them to its list.
 * Gson parses the OkHttp response body into FormulaDataModel, which is flattened into header and
 * child rows. Those rows are then added to activity.formulaBlockObjectModel on the UI thread
 * before the adapter is notified. The caller passes in the list size from before the request, and
 * comparing it with the size afterwards chooses between an end-of-list toast and scrolling to the
 * first new row. Handled errors release the adapter's loading state through resetLoading.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.activities

import android.os.Handler
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.smoothSnapToPosition
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaObjectModel

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

class FormulaLoadMoreCallback(private val activity: FormulaMainActivity, private val beforeCount: Int) : Callback {
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A null body ends the call with no dialog; only the loading flag is reset.
        val resBody = response.body?.string() ?: return resetLoading()
        val gson = GsonBuilder().create() ?: return
        try {
            // A body starting with "<" is markup rather than JSON, so it is reported as a server
            // error instead of being handed to Gson.
            if (resBody.startsWith("<")) {
                activity.config.showCustomDialogForServerError(activity)
                resetLoading()
            } else {
                val formulaDataModel = gson.fromJson(resBody, FormulaDataModel::class.java)
                    ?: return resetLoading()
                val newRows = ArrayList<FormulaObjectModel>()
                // Each group becomes one TYPE_TOP_HEADER row followed by one TYPE_CHILD row per
                // form, carrying that form's url. For example, groups with two forms and with zero
                // forms yield header, child, child, header: four rows.
                for (i in 0 until formulaDataModel.itemsEntity.size) {
                    newRows.add(
                        FormulaObjectModel(
                            formulaDataModel.itemsEntity[i].bezeichnung,
                            "",
                            activity.TYPE_TOP_HEADER
                        )
                    )
                    if (formulaDataModel.itemsEntity[i].formulareEntity.size == 0) {
                        Timber.logMessage("onLZero8ie", "caled")

                    } else {
                        for (k in formulaDataModel.itemsEntity[i].formulareEntity) {
                            newRows.add(
                                FormulaObjectModel(
                                    k.bezeichnung,
                                    k.url,
                                    activity.TYPE_CHILD
                                )
                            )
                            Timber.logMessage("renObject8i", k.bezeichnung.toString())
                        }
                    }

                    Timber.logMessage("loadMore8i", formulaDataModel.itemsEntity[i].toString())
                }
                // OkHttp runs this callback on a background thread, so the shared list and the
                // adapter are only touched inside runOnUiThread.
                activity.runOnUiThread {
                    activity.formulaBlockObjectModel.addAll(newRows)
                    activity.adapter.notifyDataSetChanged()
                    activity.adapter.setLoaded()
                    // beforeCount is the size before this request, e.g. 20. If no rows were added,
                    // afterCount is also 20 and the end-of-list branch runs.
                    val afterCount = activity.formulaBlockObjectModel.size
                    Timber.logMessage("bafterrrd", "afterCount$afterCount")

                    //checking that the count is changed or not, if not changed, then show toast warning for end of list.
                    if (beforeCount == afterCount) {
                        //show the end-of-list message only once
                        if (!activity.noMoreItemsOnceSnack) {
                            // This flag stops further empty pages from repeating the toast. It
                            // goes back to false as soon as a page adds rows.
                            activity.noMoreItemsOnceSnack = true
                            //displaying toast.
                            Toast.makeText(
                                activity,
                                activity.mainConfig.noMoreItemText.toString(),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else {
                            Timber.logMessage("snackbar", "already displayed")
                        }
                    } else {
                        //scrolling to the first newly added item after a short delay.
                        activity.noMoreItemsOnceSnack = false
                        // beforeCount is the index of the first appended row, so the list snaps
                        // there 300 ms later. The Handler is created here on the UI thread and
                        // posts to that thread's looper.
                        Handler().postDelayed(Runnable {
                            activity.formulaRecyclerView.smoothSnapToPosition(
                                activity.formulaRecyclerView,
                                activity,
                                beforeCount
                            )
                        }, 300)
                    }

                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
            resetLoading()
        } catch (e: IllegalStateException) {
            // Gson parse and state failures show the internet error dialog, unlike the
            // JSONException branch above, which only logs.
            activity.showInternetErrorDialog()
            e.printStackTrace()
            resetLoading()
        } catch (e: JsonSyntaxException) {
            activity.showInternetErrorDialog()
            e.printStackTrace()
            resetLoading()
        }
    }

    /**
     * Posts setLoaded to the UI thread so the adapter stops waiting for a page; the early-exit and
     * failure paths use this.
     */
    private fun resetLoading() {
        activity.runOnUiThread { activity.adapter.setLoaded() }
    }

    /**
     * On a network-level failure the loading state is released first, then a dialog is built from
     * the mainConfig title, message and two action labels.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")
        resetLoading()
        val dialogFragment: GeneralDialogFragment = GeneralDialogFragment.newInstance(
            activity.mainConfig.alertInternetBrokenServicesTitle,
            activity.mainConfig.alertInternetBrokenServicesMessage,
            activity.mainConfig.internetBrokenServicesActionTitleOne,
            activity.mainConfig.internetBrokenServicesActionTitleTwo
        )
        // show can throw, for example once the activity's state has been saved, so the exception
        // is logged and the dialog is not shown.
        try {
            dialogFragment.show(activity.supportFragmentManager, "dialog")

        } catch (e: Exception) {
            e.printStackTrace()

            Timber.logMessage("e", e.toString())
        }
    }


}
