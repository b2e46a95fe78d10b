/*
 * Activity that only shows the test_news_activity layout and changes what back navigation does.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.content.Intent
import android.os.Bundle

import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber

class TestNewsActivity : BaseActivityOrientation() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_news_activity)

    }

    override fun onBackPressed() {
        // When this is the task's root activity, MainActivityLibrary is started before finishing,
        // so leaving here does not leave the user with no screen of the app.
        if (isTaskRoot) {
            Timber.logMessage("onBackPressed","isTaskRoot")
            startActivity(Intent(this, MainActivityLibrary::class.java))
        }

        super.onBackPressed()
    }

}
