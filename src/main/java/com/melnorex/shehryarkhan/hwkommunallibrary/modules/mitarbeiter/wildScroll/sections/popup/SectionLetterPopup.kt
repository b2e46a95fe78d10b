package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The big letter shown in the middle of the list while a finger is on the index bar: the text in
 * the given colour, size and typeface on the given background, with the given padding.
 */
class SectionLetterPopup(
    context: Context,
    @ColorRes textColor: Int,
    @DimenRes textSize: Int,
    typeface: Typeface,
    @DrawableRes background: Int,
    @DimenRes padding: Int
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, textColor)
        this.textSize = context.resources.getDimension(textSize)
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
    }
    private val backgroundDrawable: Drawable? = ContextCompat.getDrawable(context, background)
    private val padding = context.resources.getDimensionPixelSize(padding)

    /**
     * Draws the letter centred on (centerX, centerY).
     */
    fun draw(canvas: Canvas, letter: String, centerX: Float, centerY: Float) {
        val half = (paint.textSize / 2 + padding * 2).toInt()
        backgroundDrawable?.setBounds(centerX.toInt() - half, centerY.toInt() - half, centerX.toInt() + half, centerY.toInt() + half)
        backgroundDrawable?.draw(canvas)
        canvas.drawText(letter, centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
