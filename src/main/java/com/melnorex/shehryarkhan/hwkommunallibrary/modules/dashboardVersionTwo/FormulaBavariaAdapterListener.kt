/*
 * Two click callbacks, each given the clicked view and an integer position.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import android.view.View

interface FormulaBavariaAdapterListener {
    fun itemSingleOnClick(v: View, position: Int)
    fun contractImageViewOnClick(v: View, position: Int)
}
