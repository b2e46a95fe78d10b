/*
 * Styles one category chip as a TextView. Its text colour comes from the microsite entity when one
 * is given, otherwise from the app-wide GlobalApplication value. It gets a rounded fill in the
 * gastronomy tint only when a dashboard entity is given. The two optional entities are fixed when
 * the holder is built, so each bindTo call on a holder applies the same colour choice.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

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

class GastronomieCategoryItemHolder(
    itemView: View,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.ViewHolder(itemView) {


    /**
     * The view is looked up once and reused across binds. If the inflated layout lacks this id,
     * construction fails, because the property type does not allow null.
     */
    private val textView: TextView = itemView.findViewById(R.id.news_category_item_textView)

    /**
     * The string argument is used directly as the label text.
     */
    internal fun bindTo(drawableRes: String) {

        textView.text = drawableRes


        // A new drawable is made on every bind, so recycled chips do not share one mutable
        // background.
        val shape = GradientDrawable()
        shape.cornerRadius = 29.0F


        // check if microsite layout item is null.
        if (dashboardMicrositeItem != null) {
            dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage(
                "MicrositeItemFD",
                "categoryLabelTextColor: ${this.dashboardMicrositeItem!!.categoryLabelTextColor} ${this::class.java.name}"
            )

            // category label text color
            textView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.categoryLabelTextColor))

        } else {

            // category label text color
            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
            textView.setTextColor(Color.parseColor(GlobalApplication.categoryLabelTextColorLayout))
        }


        if (dashboardItem != null) {

            // The plain colour set here is right away replaced by the rounded shape assigned two
            // lines below.
            textView.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
            shape.setColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
            // With a 29-pixel corner radius, the fill is clipped to rounded corners. When no
            // dashboard item is present, the previous background of the view stays.
            textView.background = shape


        } else {
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${this::class.java.name}")

        }
        textView.gravity = Gravity.CENTER

        val layoutParams = textView.layoutParams
        // flexGrow is only set when the parent uses FlexboxLayoutManager. A value of 1 lets chips
        // stretch to share the spare width of their row. Under other layout managers this step is
        // skipped.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexGrow = 1.0f
        }


    }
}
