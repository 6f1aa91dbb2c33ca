package com.albevex.scene.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base fragment: binds the view inflated from its data-binding layout, then calls initView and
 * initData.
 */
abstract class EngineFragment<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the view is not the root of a data-binding layout. The binding is
        // reassigned each time the view is recreated.
        binding = DataBindingUtil.bind(view)!!
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
