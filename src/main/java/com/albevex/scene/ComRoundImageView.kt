package com.albevex.scene

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to a circle, for avatars.
 */
class ComRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        // A negative radius makes roundCorners use half the shorter side, which gives a circle.
        roundCorners(this, -1f)
    }
}
