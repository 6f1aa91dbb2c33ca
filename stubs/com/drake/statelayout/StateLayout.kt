// Stand-in for com.drake.statelayout's StateLayout (not served by the registry): the container that
// fragment_item_home declares around its list, showing its content.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
