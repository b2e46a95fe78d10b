package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface

// Asks a list's screen for the next page.
interface ILoadMore {
    fun onLoadMore(position: Int)
}
