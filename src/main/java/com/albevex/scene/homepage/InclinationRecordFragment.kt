/*
 * A fragment form of the record page, showing a fixed model and a fixed SDK string instead of
 * device values. The back icon calls the host activity's onBackPressed, and the delete and add
 * buttons only show toasts.
 */
package com.albevex.scene.homepage

import android.widget.Toast
import com.albevex.scene.R
import com.albevex.scene.base.EngineFragment
import com.albevex.scene.databinding.FragmentInclinationRecordBinding

class InclinationRecordFragment : EngineFragment<FragmentInclinationRecordBinding>(R.layout.fragment_inclination_record) {

    companion object {
        fun newInstance(): InclinationRecordFragment {
            return InclinationRecordFragment()
        }
    }

    override fun initView() {
        setupListeners()
        // 设置设备信息
        binding.tvModel.text = "V2244A"  // 固定显示的型号
        binding.tvOs.text = "SDK(34)"  // 固定显示的SDK版本
    }

    override fun initData() {
        // 初始化数据，如需加载实际数据可在此处添加
    }

    private fun setupListeners() {
        // 设置返回按钮
        binding.ivBack.setOnClickListener {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the click arrives.
            requireActivity().onBackPressed()
        }

        // 设置删除按钮
        binding.ivDelete.setOnClickListener {
            showToast("删除记录")
        }

        // 设置添加按钮
        binding.fabAdd.setOnClickListener {
            showToast("添加新记录")
        }
    }

    private fun showToast(message: String) {
        // requireContext likewise throws if the fragment is detached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
