package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.animation

import android.view.View
import android.view.ViewGroup

/**
 * Animations of the collapsible sections of the details lists: the drop-down arrow turns and the
 * section's layout opens or closes.
 */
object AnimationsExpand {

    /**
     * Turns the arrow up (180°) for an expanded section, back down otherwise, and returns
     * isExpanded.
     */
    fun toggleArrow(v: View, isExpanded: Boolean): Boolean {
        v.animate().setDuration(200).rotation(if (isExpanded) 180f else 0f)
        return isExpanded
    }

    /**
     * Shows the view at its natural height, fading it in.
     */
    fun expand(v: View) {
        v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        v.alpha = 0f
        v.visibility = View.VISIBLE
        v.animate().setDuration(200).alpha(1f)
    }

    /**
     * Fades the view out and removes it from the layout.
     */
    fun collapses(v: View) {
        v.animate().setDuration(200).alpha(0f).withEndAction { v.visibility = View.GONE }
    }
}
