/*
 * Handles the asynchronous answer to a request for more form rows on the FormulaTSAMainActivity
 * list. A network failure opens a dialog built from mainConfig texts. A readable body is parsed
 * with Gson into FormulaTSADataModel, flattened into header and child rows, and appended to the
 * activity's formulaBlockObjectModel on the UI thread. The caller's beforeCount then decides
 * between a one-time "no more items" toast and a smooth scroll to the first new row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.activities

import android.app.Activity
import android.os.Handler
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model.FormulaTSADataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model.FormulaTSAObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.smoothSnapToPosition
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException

/**
 * beforeCount is compared with the list size after the new rows are appended, so equal sizes mean
 * this response added nothing.
 */
class FormulaTSALoadMoreCallback(val activity: FormulaTSAMainActivity, val beforeCount: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Timber.logMessage("TimberOut", "failed")

        val alertDialog = GeneralDialogFragment.newInstance(
                title = activity.mainConfig.alertInternetBrokenServicesTitle,
                msg = activity.mainConfig.alertInternetBrokenServicesMessage,
                textPositiveButton = activity.mainConfig.internetBrokenServicesActionTitleOne,
                textNegativeButton = activity.mainConfig.internetBrokenServicesActionTitleTwo
        )

        // Showing a fragment can throw, for example after the activity has saved its state, so the
        // exception is caught and logged and the callback does not crash.
        try {
            alertDialog.show(activity.supportFragmentManager, "dialog")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", "$Unit")
        }
    }

    override fun onResponse(call: Call, response: Response) {

        // The body can be consumed only once; a null body ends the callback without touching the
        // adapter.
        val dataRes = response.body?.string()
        if (dataRes !== null) {
            val gson = GsonBuilder().create()

            try {
                if (gson !== null) {

                    // An HTML answer means the server failed
                    if (dataRes.startsWith("<")) {
                        activity.config.showCustomDialogForServerError(activity)
                        // setLoaded is posted to the UI thread because OkHttp delivers this
                        // callback on a worker thread.
                        activity.runOnUiThread { activity.adapter.setLoaded() }

                    } else {
                        // Gson returns null for an empty body, and in that case the loading state
                        // is reset and no rows are added.
                        val mainDataItem = gson.fromJson(dataRes, FormulaTSADataModel::class.java) ?: run {
                            activity.runOnUiThread { activity.adapter.setLoaded() }
                            return
                        }

                        val removeJSCSSScript_cssVal = mainDataItem.css
                        val removeJSCSSScript_jsVal = mainDataItem.js


                        // Each itemsEntity entry yields one TYPE_TOP_HEADER row followed by one
                        // TYPE_CHILD row per form. For example, entries with 3 forms and 0 forms
                        // give 1+3+1 = 5 rows.
                        val newRows = ArrayList<FormulaTSAObjectModel>()
                        for (i in 0 until mainDataItem.itemsEntity.size) {
                            newRows.add(
                                    FormulaTSAObjectModel(
                                            titleText = mainDataItem.itemsEntity[i].bezeichnung,
                                            detailsSubtitle = "", localForm = false, externalType = "", detailsUrl = "", viewType = activity.TYPE_TOP_HEADER
                                    )
                            )

                            // An entry with no forms still keeps its header row.
                            if (mainDataItem.itemsEntity[i].formulareEntity.size == 0) {
                                Timber.logMessage("onLZero8ie", "caled")
                            } else {
                                mainDataItem.itemsEntity[i].formulareEntity.forEach {
                                    newRows.add(
                                            FormulaTSAObjectModel(
                                                    it.bezeichnung, it.beschreibung, it.localForm, it.type, it.url, activity.TYPE_CHILD
                                            )
                                    )
                                    Timber.logMessage("renObject8i", "${it.bezeichnung}")
                                }
                            }
                            Timber.logMessage("loadMore8i", "${mainDataItem.itemsEntity[i]}")
                        }

                        activity.apply {
                            // The list is changed on the same thread that calls
                            // notifyDataSetChanged.
                            this.runOnUiThread {

                                formulaBlockObjectModel.addAll(newRows)
                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()

                                val afterCount = formulaBlockObjectModel.size
                                Timber.logMessage("bafterrrd", "afterCount" + afterCount)
                                // Example: beforeCount 20 with no new rows leaves the size at 20,
                                // so the toast path runs. noMoreItemsOnceSnack limits this to one
                                // toast until a later response adds rows and clears the flag.
                                if (beforeCount == afterCount) {
                                    if (noMoreItemsOnceSnack == false) {
                                        noMoreItemsOnceSnack = true

                                        Toast.makeText(activity, "${mainConfig.noMoreItemText}", Toast.LENGTH_LONG).show()
                                    } else {
                                        Timber.logMessage("snackbar", "already displayed")
                                    }
                                } else {
                                    noMoreItemsOnceSnack = false

                                    // The delay lets the RecyclerView lay out the appended rows
                                    // before snapping to index beforeCount. That index is the
                                    // first new row when beforeCount was the old size.
                                    Handler().postDelayed({
                                                                formulaTSARecyclerView.smoothSnapToPosition(formulaTSARecyclerView, activity as Activity, beforeCount)
                                    }, 300)
                                }
                            }
                        }
                    }
                }

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            } catch (illegalException: IllegalStateException) {
                // On a parse failure, the internet error dialog is shown and the loading state is
                // reset.
                activity.showInternetErrorDialog()
                illegalException.printStackTrace()
                activity.runOnUiThread { activity.adapter.setLoaded() }
            } catch (syntaxExp: JsonSyntaxException) {
                activity.showInternetErrorDialog()
                syntaxExp.printStackTrace()
                activity.runOnUiThread { activity.adapter.setLoaded() }
            }
        }
    }
}
