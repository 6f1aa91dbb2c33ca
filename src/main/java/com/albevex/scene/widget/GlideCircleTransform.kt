/*
 * A Glide transformation that returns a square bitmap as wide as the input's shorter side.
 * outWidth and outHeight are not used. A clamped shader draws the input into one circle filling
 * that square.
 */
package com.albevex.scene.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops the centre square of the picture to a circle.
 */
class GlideCircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // These are the offsets of the centred square. A 300x200 input gives size 200, x 50 and y
        // 0. The shader then shifts by -50, so column 50 lands at the circle's left edge.
        val x = (toTransform.width - size) / 2f
        val y = (toTransform.height - size) / 2f
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        // Needed so the corners outside the circle stay transparent.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply { setTranslate(-x, -y) })
        paint.shader = shader
        val r = size / 2f
        Canvas(result).drawCircle(r, r, r, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleTransform".toByteArray())
    }

    /**
     * All instances behave alike, so any two compare equal and share one constant cache key.
     */
    override fun equals(other: Any?) = other is GlideCircleTransform

    override fun hashCode() = "GlideCircleTransform".hashCode()
}
