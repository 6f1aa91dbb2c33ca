/*
 * Wires five of the 功能 tab's tiles to open their tools. One opens as a sub-page inside
 * MainActivity; the other four start their own activities.
 */
package com.albevex.scene.homepage

import com.albevex.scene.MainActivity
import com.albevex.scene.R
import com.albevex.scene.base.EngineFragment
import com.albevex.scene.base.throttleClick
import com.albevex.scene.databinding.FragmentHomepageBinding

/**
 * The 功能 tab: each tile opens its tool.
 */
class HomePageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {

    /**
     * The record tile needs the host to be MainActivity, or the cast throws. All five handlers go
     * through throttleClick.
     */
    override fun initView() {
        binding.llInclinationRecord.throttleClick {
            (requireActivity() as MainActivity).showSubFragment(InclinationRecordFragment.newInstance())
        }
        binding.llChargeStatistics.throttleClick { ChargeStatisticsActivity.start(requireContext()) }
        binding.llPowerConsumption.throttleClick { PowerConsumptionActivity.start(requireContext()) }
        binding.llTemperatureControl.throttleClick { ThermalControlActivity.start(requireContext()) }
        binding.llScreenTest.throttleClick { DisplayTestActivity.start(requireContext()) }
    }

    override fun initData() {
    }
}
