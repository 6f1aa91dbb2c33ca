/*
 * A ViewPager that reads two XML flags once, at construction. When scrolling is off, both touch
 * hooks return false, so swipes never change the page. When height wrapping is on, onMeasure sizes
 * the pager to its tallest child.
 */
package com.albevex.scene.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.albevex.scene.R

/**
 * A ViewPager whose swiping can be turned off (pager_scrollable) and that can take the height of
 * its tallest page (wrap_height).
 */
class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val scrollable: Boolean
    private val wrapHeight: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FixedViewPager)
        scrollable = a.getBoolean(R.styleable.FixedViewPager_pager_scrollable, true)
        wrapHeight = a.getBoolean(R.styleable.FixedViewPager_wrap_height, false)
        a.recycle()
    }

    /**
     * With scrollable false, the && skips the super call, so the pager neither intercepts nor
     * handles the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (wrapHeight) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // An UNSPECIFIED height lets each child report its natural height. For example,
                // pages of 120 and 300 px give 300, and no children give 0.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            // EXACTLY fixes the pager at that height, whatever height the parent offered.
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
