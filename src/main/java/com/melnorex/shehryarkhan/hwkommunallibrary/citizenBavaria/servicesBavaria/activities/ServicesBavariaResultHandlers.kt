package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities

import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

/**
 * The ends of ServicesBavariaMainActivity's reloads (letter picked, filter result, filter reset
 * to the letter list, "clear filter" bar): on success or failure the loading HUD is closed and
 * the refresh spinner stopped, as after a swipe refresh.
 */
open class ServicesBavariaReloadHandler(private val activity: ServicesBavariaMainActivity, private val from: String) :
    DatabaseService.ResultHandler<String> {

    override fun onSuccess(data: String) {
        Timber.logMessage(from, data)
        finish()
    }

    override fun onFailure(titleMessage: String, message: String) {
        Timber.logMessage(from, message)
        finish()
    }

    private fun finish() {
        activity.runOnUiThread {
            activity.dismissLoadingView(1500, from)
            activity.swipeToRefreshLayout.isRefreshing = false
        }
    }
}

class AlphabetSelectResultHandler(activity: ServicesBavariaMainActivity) : ServicesBavariaReloadHandler(activity, "alphabetSelect")

class FilterFetchResultHandler(activity: ServicesBavariaMainActivity) : ServicesBavariaReloadHandler(activity, "filterFetch")

class FilterRefreshResultHandler(activity: ServicesBavariaMainActivity) : ServicesBavariaReloadHandler(activity, "filterRefresh")

class ClearFilterResultHandler(activity: ServicesBavariaMainActivity) : ServicesBavariaReloadHandler(activity, "clearFilter")
