package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// Tints the text selection handles and the cursor of the text view.
fun TextView.setHandlesColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textSelectHandle?.let { it.setTint(color); setTextSelectHandle(it) }
        textSelectHandleLeft?.let { it.setTint(color); setTextSelectHandleLeft(it) }
        textSelectHandleRight?.let { it.setTint(color); setTextSelectHandleRight(it) }
        textCursorDrawable?.let { it.setTint(color); setTextCursorDrawable(it) }
    }
}

@JvmName("setHandlesColorOf")
fun setHandlesColor(textView: TextView, color: Int) = textView.setHandlesColor(color)

// Light (white) status bar icons when isLight, else dark ones.
fun setStatusBarIconsLight(activity: Activity, isLight: Boolean) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !isLight
}

// Scrolls smoothly until the item at position is at the top; msPerInch sets the speed.
fun RecyclerView.smoothSnapToPosition(recyclerView: RecyclerView, activity: Activity, position: Int, msPerInch: Float = 100f) {
    val smoothScroller = object : LinearSmoothScroller(activity) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = msPerInch / displayMetrics.densityDpi
    }
    smoothScroller.targetPosition = position
    recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
}
