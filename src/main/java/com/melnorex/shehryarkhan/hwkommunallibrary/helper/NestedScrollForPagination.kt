package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import androidx.core.widget.NestedScrollView

// Calls onScroll when a NestedScrollView is scrolled down to the end of its content.
abstract class NestedScrollForPagination : NestedScrollView.OnScrollChangeListener {

    abstract fun onScroll()

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(v.childCount - 1) ?: return
        if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight) {
            onScroll()
        }
    }
}
