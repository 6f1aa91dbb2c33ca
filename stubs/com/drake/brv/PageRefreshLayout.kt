// Stand-in for com.drake.brv's PageRefreshLayout (not served by the registry): the container that
// fragment_item_home declares, holding its page content.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
