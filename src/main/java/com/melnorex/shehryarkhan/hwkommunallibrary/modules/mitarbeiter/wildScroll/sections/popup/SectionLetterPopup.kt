package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The big letter shown in the middle of the list while a finger is on the index bar: text colour,
 * text size, typeface, background and the padding around the letter.
 */
class SectionLetterPopup(context: Context, @ColorRes textColor: Int, @DimenRes textSize: Int, typeface: Typeface,
                         @DrawableRes background: Int, @DimenRes padding: Int) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, textColor)
        this.textSize = context.resources.getDimension(textSize)
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
    }
    private val background = ContextCompat.getDrawable(context, background)
    private val padding = context.resources.getDimensionPixelSize(padding)

    /**
     * Draws [letter] on a square of the background centred at ([x], [y]).
     */
    fun draw(canvas: Canvas, letter: String, x: Float, y: Float) {
        val half = (maxOf(paint.measureText(letter), paint.textSize) / 2).toInt() + padding
        background?.setBounds(x.toInt() - half, y.toInt() - half, x.toInt() + half, y.toInt() + half)
        background?.draw(canvas)
        canvas.drawText(letter, x, y - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
