package com.albevex.scene.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

/**
 * Crops the picture to the target's size from its centre, then rounds its corners by [dp] (at the
 * system density). It does the crop itself because a transform replaces an earlier centerCrop().
 */
class GlideRoundTransform(private val dp: Int = 4) : CenterCrop() {
    /**
     * The radius is fixed in px at construction from the system density: 4 dp at density 3 is 12
     * px. The cache key uses dp.
     */
    private val radius = Resources.getSystem().displayMetrics.density * dp

    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // CenterCrop first scales and crops to outWidth x outHeight; the rounding is drawn on
        // that.
        val toTransform = super.transform(pool, source, outWidth, outHeight)
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius, radius, paint)
        // The intermediate crop goes back to the pool once it has been drawn, but only when it is
        // a new bitmap and not the caller's source.
        if (toTransform !== source) pool.put(toTransform)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key carries dp, matching equals and hashCode.
        messageDigest.update("GlideRoundTransform$dp".toByteArray())
    }

    override fun equals(other: Any?) = other is GlideRoundTransform && other.dp == dp

    override fun hashCode() = "GlideRoundTransform".hashCode() + dp
}
