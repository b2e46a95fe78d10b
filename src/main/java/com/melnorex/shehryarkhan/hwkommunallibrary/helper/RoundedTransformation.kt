package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the image's corners by radius (px) inside a margin; the
 * top and bottom corners are rounded only where their flag is set.
 */
class RoundedTransformation(
    private val radius: Int,
    private val margin: Int,
    private val roundTop: Boolean,
    private val roundBottom: Boolean
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val r = radius.toFloat()
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
        // Square off the corners that stay sharp
        if (!roundTop) canvas.drawRect(rect.left, rect.top, rect.right, rect.centerY(), paint)
        if (!roundBottom) canvas.drawRect(rect.left, rect.centerY(), rect.right, rect.bottom, paint)
        if (source != output) source.recycle()
        return output
    }

    override fun key(): String = "rounded_${radius}_${margin}_${roundTop}_${roundBottom}"
}
