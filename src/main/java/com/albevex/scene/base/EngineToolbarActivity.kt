/*
 * Puts a toolbar above each screen's content inside a vertical LinearLayout built in code, in
 * place of the base initContentView. The toolbar title is kept equal to the activity title, first
 * when the views are built and then on each onTitleChanged. The left action is throttled to one
 * back press per interval.
 */
package com.albevex.scene.base

import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.albevex.scene.databinding.LayoutEngineToolbarBinding

/**
 * Base activity with its own bar (layout_engine_toolbar) above the content: the title follows
 * setTitle, actionLeft goes back and actionRight is left to the screen.
 */
abstract class EngineToolbarActivity<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int) :
    EngineActivity<B>(contentLayoutId) {

    lateinit var toolbarBinding: LayoutEngineToolbarBinding

    val actionLeft: TextView get() = toolbarBinding.actionLeft
    val actionRight: TextView get() = toolbarBinding.actionRight

    override fun initContentView() {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // Inflated before the content so that it comes first, at the top, in the vertical root.
        toolbarBinding = LayoutEngineToolbarBinding.inflate(layoutInflater, root, true)
        binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, root, true)
        setContentView(root)
        toolbarBinding.actionTitle.text = title
        actionLeft.throttleClick { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // onTitleChanged can run before initContentView has set toolbarBinding, so this check
        // avoids reading an unset lateinit; the copy made in initContentView then shows that
        // earlier title.
        if (::toolbarBinding.isInitialized) toolbarBinding.actionTitle.text = title
    }
}
