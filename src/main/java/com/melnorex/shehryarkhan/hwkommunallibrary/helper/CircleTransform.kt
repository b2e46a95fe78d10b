/*
 * A Picasso transformation that crops the source to a centred square and draws it onto a new
 * ARGB_8888 bitmap as a square with 8-pixel rounded corners, not a full circle. The source and the
 * intermediate square are recycled and the new bitmap is returned. key() names the transform for
 * Picasso's cache.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

import kotlin.math.min

class CircleTransform : Transformation {
    private var margin = 0
    private var x = 0
    private var y = 0

    override fun transform(source: Bitmap): Bitmap {
        // E.g. 400x300 gives side 300, x 50 and y 0, keeping the middle 300x300.
        val sideSize = min(source.width, source.height)
        x = (source.width - sideSize) / 2
        y = (source.height - sideSize) / 2

        var squaredBitmap: Bitmap =
            Bitmap.createBitmap(source, x, y, sideSize, sideSize)
        // createBitmap can return the source itself when the crop covers all of it, so the source
        // is recycled only when a new square was made.
        if (squaredBitmap != source) {
            source.recycle()
        }
        val bitmap = Bitmap.createBitmap(sideSize, sideSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader =
            BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        paint.shader = shader
        paint.isAntiAlias = true


        val r = Rect(0, 0, bitmap.width, bitmap.height)
        val rF = RectF(r)
        val radius = 8f
        canvas.drawRoundRect(rF, radius, radius, paint);
        // The canvas has already drawn the square's pixels into bitmap, so the square is no longer
        // needed.
        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * Picasso uses this in its cache key, and every instance returns the same value.
     */
    override fun key(): String {
        return "rounded"
    }
}
