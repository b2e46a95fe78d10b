package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface

import android.view.View

// Taps on a filter list's rows; a screen overrides the form it needs.
interface NewsFilterItemClickListener {
    fun onItemClick(view: View, position: Int) {}

    fun onItemClick(position: Int) {}
}
