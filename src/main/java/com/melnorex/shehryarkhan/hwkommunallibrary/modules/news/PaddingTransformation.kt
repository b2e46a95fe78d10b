/*
 * Picasso transformation that copies the source bitmap into a larger one with paddingPx of margin
 * on every side, filling the margin with backgroundColor unless that is transparent. key()
 * includes both values, so each padding and color pair is cached separately.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

import com.squareup.picasso.Transformation

class PaddingTransformation(private val paddingPx: Int, private val backgroundColor: Int = Color.TRANSPARENT) :
    Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // For example, a 100x60 source with paddingPx 8 becomes 116x76.
        val newWidth = source.width + (2 * paddingPx)
        val newHeight = source.height + (2 * paddingPx)

        // Allocate bitmap that includes padding
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val paddedBitmap = Bitmap.createBitmap(newWidth, newHeight, config)
        val canvas = Canvas(paddedBitmap)
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor)
        }
        canvas.drawBitmap(source, paddingPx.toFloat(), paddingPx.toFloat(), null)
        source.recycle()
        return paddedBitmap
    }

    override fun key(): String {
        return "padding_transform_${paddingPx}_bg_$backgroundColor"
    }
}
