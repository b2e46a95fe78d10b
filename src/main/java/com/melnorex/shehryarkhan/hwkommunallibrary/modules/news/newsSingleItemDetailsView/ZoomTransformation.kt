/*
 * Picasso transformation that enlarges a bitmap by zoomFactor. The key includes the factor, so
 * each zoom level is cached separately.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsSingleItemDetailsView

import android.graphics.Bitmap

import com.squareup.picasso.Transformation

/** Picasso transformation that scales the bitmap by zoomFactor */
class ZoomTransformation(private val zoomFactor: Float = 1.2f) : Transformation {
    override fun key(): String {
        return "zoom_fit($zoomFactor)"
    }

    override fun transform(source: Bitmap): Bitmap {
        // Sizes are truncated: a 100x50 source at 1.2 becomes 120x60.
        val newWidth = (source.width * zoomFactor).toInt()
        val newHeight = (source.height * zoomFactor).toInt()
        val bitmap = Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
        // When the size is unchanged, createScaledBitmap may return source itself, so only a
        // different bitmap causes source to be recycled.
        if (bitmap != source) {
            source.recycle()
        }
        return bitmap
    }

}
