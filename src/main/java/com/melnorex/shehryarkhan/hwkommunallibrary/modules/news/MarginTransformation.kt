/*
 * Picasso transformation that draws a loaded image into a taller bitmap, leaving top and bottom
 * margins that can be filled with a color.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

import com.squareup.picasso.Transformation

class MarginTransformation(
    private val topMarginPx: Int,
    private val bottomMarginPx: Int,
    private val backgroundColor: Int = Color.TRANSPARENT
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val newWidth = source.width
        // For example, a 400x300 source with margins 20 and 10 yields a 400x330 bitmap, with the
        // source drawn from y = 20.
        val newHeight = source.height + topMarginPx + bottomMarginPx
        val newBitmap = Bitmap.createBitmap(newWidth, newHeight, source.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(newBitmap)

        // Füllt den neuen Hintergrund mit der gewünschten Farbe
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor)
        }

        // Zeichnet das Original-Bild vertikal versetzt
        canvas.drawBitmap(source, 0f, topMarginPx.toFloat(), null)

        // Picasso expects the source to be recycled when a transformation returns a new bitmap.
        source.recycle()
        return newBitmap
    }

    override fun key(): String {
        // Picasso caches results by this key, so it carries all three settings.
        return "margin_transform_top_${topMarginPx}_bottom_${bottomMarginPx}_bg_${backgroundColor}"
    }
}
