/*
 * Callback for a tapped row, given its position, title and details.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface

interface IClickItemListen {
    fun onItemClickDash(position: Int, title: String, details: String)
}
