package com.albevex.scene

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.albevex.scene.utils.DisplayUtils

/**
 * A LinearLayout whose content is clipped to corners rounded by 8dp.
 */
class ComRoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        // The 8dp radius goes through DisplayUtils.dp2px once, at construction.
        roundCorners(this, DisplayUtils.dp2px(context, 8f).toFloat())
    }
}

/** Clips [view] to its bounds with corners of [radius] px; a negative radius makes it a circle. */
internal fun roundCorners(view: View, radius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The radius is worked out at each outline query, so a circle follows resizes. For
            // example, 120x80 px gives r = 40.
            val r = if (radius < 0) minOf(view.width, view.height) / 2f else radius
            outline.setRoundRect(0, 0, view.width, view.height, r)
        }
    }
    // Without this the outline only shapes the shadow, and content is drawn past the rounded
    // corners.
    view.clipToOutline = true
}
