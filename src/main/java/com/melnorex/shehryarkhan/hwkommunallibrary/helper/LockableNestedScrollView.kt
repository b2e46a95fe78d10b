/*
 * A flag set from outside gates both touch handling and touch interception. When it is off, the
 * view does not scroll on drag and leaves touches to its children; scrolling from code is not
 * affected.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

// NestedScrollView whose scrolling by touch can be switched off.
class LockableNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrollable = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }

    /**
     * With scrolling off, the short-circuit skips super entirely and reports the touch as not
     * handled.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)
}
