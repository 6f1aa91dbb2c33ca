/*
 * A Glide transformation that returns a blurred copy of a bitmap at reduced size. transform scales
 * the input down and runs boxBlur twice over one pixel array, first along rows and then along
 * columns. It writes the result into a bitmap taken from Glide's pool. The cache key, equals and
 * hashCode all derive from radius and sampling.
 */
package com.albevex.scene.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the picture: it is scaled down by [sampling], given a box blur of [radius] px across and
 * down, and drawn back at the reduced size, which Glide scales to the view.
 */
class BlurTransformation @JvmOverloads constructor(
    context: Context,
    private val radius: Int = 15,
    private val sampling: Int = 2,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division shrinks each side, kept at least 1. A 1000x600 input at sampling 2
        // gives 500x300, and a 1-pixel side stays 1.
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        // The first pass runs along rows (step 1, each next row width pixels on). The second runs
        // along columns (step width, each next column 1 on). Together they give a square blur.
        boxBlur(pixels, width, height, 1, width)
        boxBlur(pixels, height, width, width, 1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        // createScaledBitmap can return its input when the size already matches, as with sampling
        // 1. Recycling it then would destroy the bitmap passed in.
        if (scaled !== toTransform) scaled.recycle()
        return result
    }

    /** Averages each pixel with its [radius] neighbours along lines of [length] (step [step]). */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            val start = l * lineStep
            // The line is copied first so each average reads original values, not ones this pass
            // already wrote.
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // Windows are clipped at the ends, and n shrinks with them. With radius 15, pixel
                // 5 averages pixels 0 to 20, so n = 21.
                val from = maxOf(0, i - radius)
                val to = minOf(length - 1, i + radius)
                for (j in from..to) {
                    val c = line[j]
                    // ushr keeps alpha from sign-extending. Channel sums stay small: at most 255 ×
                    // 31 = 7905 at radius 15.
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation$radius$sampling".toByteArray())
    }

    override fun equals(other: Any?) =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = "BlurTransformation".hashCode() + radius * 100 + sampling
}
