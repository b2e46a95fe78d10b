/*
 * Adds RectF helpers that test whether two rectangles touch or overlap.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.Span

import android.graphics.RectF

/**
 * Edges must match exactly as floats, and the other axis is not compared.
 */
fun RectF.isAdjacentTo(rect: RectF): Boolean {
    return this.right == rect.left || this.top == rect.bottom || this.left == rect.right || this.bottom == rect.top
}

fun RectF.intersects(rect: RectF): Boolean {
    return this.intersects(rect.left, rect.top, rect.right, rect.bottom)
}
