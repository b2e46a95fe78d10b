package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.abfallInterface

import android.view.View

// Taps on a filter row: the adapters call onItemClick, the screens implement onClick.
interface AbfallFilterItemClickListener {
    fun onClick(view: View, position: Int)

    fun onItemClick(v: View, position: Int) = onClick(v, position)
}
