/*
 * Gives activities one start-up order: onCreate sets the content view and the binding, then calls
 * initView, then initData, so both hooks can use binding.
 */
package com.albevex.scene.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base activity: inflates its data-binding layout as the content, then calls initView and initData.
 */
abstract class EngineActivity<B : ViewDataBinding>(@LayoutRes protected val contentLayoutId: Int) :
    AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first: binding is lateinit, and reading it before initContentView assigns
        // it throws UninitializedPropertyAccessException.
        initContentView()
        initView()
        initData()
    }

    protected open fun initContentView() {
        binding = DataBindingUtil.setContentView(this, contentLayoutId)
    }

    abstract fun initView()

    abstract fun initData()

    fun requireActivity(): AppCompatActivity = this
}
