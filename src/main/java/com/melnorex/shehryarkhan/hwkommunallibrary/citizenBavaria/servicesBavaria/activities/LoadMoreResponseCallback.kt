package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities

import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceDataModel

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp callback for one load-more page of ServicesBavariaMainActivity. beforeCount is the row
 * count before the request: the page's items are appended after it, unless the list was replaced
 * meanwhile (another letter or a filter), then the page is dropped; a page that adds nothing shows
 * the "no more items" toast once per run of empty pages.
 */
class LoadMoreResponseCallback(private val activity: ServicesBavariaMainActivity, private val beforeCount: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        activity.runOnUiThread {
            activity.removeLoadingItemRecyclerView()
            activity.adapter.setLoaded()
        }
        val dialog = GeneralDialogFragment.newInstance(
            activity.mainConfig.alertInternetBrokenServicesTitle,
            activity.mainConfig.alertInternetBrokenServicesMessage,
            activity.mainConfig.internetBrokenServicesActionTitleOne,
            activity.mainConfig.internetBrokenServicesActionTitleTwo
        )
        // show() throws once the activity's state is saved; the failure is only logged then.
        try {
            dialog.show(activity.supportFragmentManager, "dialog")
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        try {
            // A body starting with "<" is a server error page, not JSON.
            if (body.startsWith("<")) {
                activity.config.showCustomDialogForServerError(activity)
                return
            }
            val model = GsonBuilder().create().fromJson(body, ServiceDataModel::class.java) ?: return
            activity.runOnUiThread {
                activity.removeLoadingItemRecyclerView()
                val start = activity.serviceObjectModel.size
                if (start != beforeCount) {
                    Timber.logMessage("loadMoreServices", "list replaced, page dropped")
                    return@runOnUiThread
                }
                activity.serviceObjectModel.addAll(model.items)
                activity.adapter.notifyItemRangeInserted(start, model.items.size)
                activity.adapter.setLoaded()
                Timber.logMessage("loadMoreServices", "before $beforeCount after ${activity.serviceObjectModel.size}")
                if (model.items.isEmpty()) {
                    if (!activity.noMoreItemsOnceSnack) {
                        activity.noMoreItemsOnceSnack = true
                        Toast.makeText(activity, activity.mainConfig.noMoreItemText, Toast.LENGTH_LONG).show()
                    }
                } else {
                    activity.noMoreItemsOnceSnack = false
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            activity.showInternetErrorDialog()
        }
    }
}
