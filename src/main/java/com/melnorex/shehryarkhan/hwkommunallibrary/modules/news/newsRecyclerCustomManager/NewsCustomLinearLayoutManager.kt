package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// Vertical list layout of the module screens.
class NewsCustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
