/*
 * Styles one category label by setting its text and choosing its colors. The text color comes from
 * the microsite entity when one is given, and otherwise from the global layout color. When a
 * dashboard entity is present, the label gets a rounded background in the club tint color. Inside
 * a Flexbox layout, the label also stretches to share the free space in its line.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

class VereinsCategoryItemHolder(itemView: View, private var dashboardItem: DashboardEntity? = null,private var dashboardMicrositeItem: MicrositelayoutEntity? = null) :
    RecyclerView.ViewHolder(itemView) {

    private val textView: TextView = itemView
        .findViewById<View>(R.id.news_category_item_textView) as TextView


    internal fun bindTo(drawableRes:String) {

        textView.text = drawableRes


        // A new shape is built on each bind; the radius is in pixels, so the curve looks smaller
        // on denser screens.
        val shape = GradientDrawable()
        shape.cornerRadius = 29.0F

        // The microsite color takes precedence over the global one; both are parsed with
        // Color.parseColor, which throws on a malformed string.
        if (dashboardMicrositeItem != null){
            dashboardMicrositeItem=dashboardMicrositeItem as MicrositelayoutEntity
            Timber.logMessage("MicrositeItemFD", "categoryLabelTextColor: "+dashboardMicrositeItem!!.categoryLabelTextColor+" "+this::class.java.name)
            textView.setTextColor(Color.parseColor((dashboardMicrositeItem!!.categoryLabelTextColor)))
        } else {
            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: "+GlobalApplication.categoryLabelTextColorLayout)
            textView.setTextColor(Color.parseColor(GlobalApplication.categoryLabelTextColorLayout))
        }

        // Both entities are fixed for the life of the holder, so every bind of a given holder
        // takes the same branches.
        if (dashboardItem != null) {
            textView.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
            shape.setColor(Color.parseColor(GlobalApplication.vereinsTintColor))
            // Assigning the shape replaces the plain background color set above, which gives the
            // label rounded corners.
            textView.background = shape

        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: "+this::class.java.name)

        }
        textView.gravity = Gravity.CENTER
        val layoutParams = textView.layoutParams
        // This applies only when the parent list uses FlexboxLayoutManager; with a flexGrow of 1,
        // labels in the same line split any extra width evenly.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexGrow = 1.0f
        }
    }


}
