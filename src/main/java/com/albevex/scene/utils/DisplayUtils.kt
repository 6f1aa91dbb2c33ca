package com.albevex.scene.utils

import android.content.Context

/**
 * The +0.5 rounds half up for positive dp: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
 */
object DisplayUtils {
    /** Converts [dp] to pixels at the display's density, rounded. */
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
