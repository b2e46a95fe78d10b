/*
 * The client is tied to one activity. A new-window request takes the tapped link from the
 * WebView's hit test and opens it in a Custom Tab. The custom-view callbacks add the full-screen
 * view to the decor view and later remove it, keeping the view, its callback and the previous
 * system UI flags in fields between the two calls.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.webView

import android.app.Activity
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Links that ask for a new window open in a Custom Tab; full-screen video is shown over the
 * activity's window.
 */
class CustomWebChromeClient(private val activity: Activity) : WebChromeClient() {

    /**
     * Non-null only between a show and the matching hide.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var originalSystemUiVisibility = 0

    // Returning false tells the WebView no window was created.
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // The link comes from the hit test, not from resultMsg; with no link, nothing opens.
        val href = view?.hitTestResult?.extra ?: return false
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(href))
        return false
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second show while a view is already up acts as a hide and does not add the new view.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        customViewCallback = callback
        val decorView = activity.window.decorView as FrameLayout
        // Saved so that hide can restore the bars exactly as they were.
        originalSystemUiVisibility = decorView.systemUiVisibility
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onHideCustomView() {
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null
        decorView.systemUiVisibility = originalSystemUiVisibility
        // Tells the WebView that its full-screen view is gone.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
