/*
 * Fragment version of the settings rows. It wires the same four taps as MineActivity, opening the
 * same about and contact screens and the same web pages. It then empties the feed container, but
 * it never requests an ad.
 */
package com.albevex.scene.mine

import com.albevex.scene.R
import com.albevex.scene.WebViewActivity
import com.albevex.scene.base.EngineFragment
import com.albevex.scene.base.throttleClick
import com.albevex.scene.databinding.FragmentMineBinding

class MineFragment : EngineFragment<FragmentMineBinding>(
    R.layout.fragment_mine
) {

    override fun initView() {
        binding.rlAbout.throttleClick {
            // requireContext() runs at tap time, not in initView, so it throws if a tap arrives
            // after the fragment is detached.
            AboutUsActivity.start(requireContext())
        }
        binding.rlMessage.throttleClick {
            ContactActivity.start(requireContext())
        }
        binding.rlPrivacy.throttleClick {
            WebViewActivity.start(requireContext(), "https://www.appsite.example/privacy.html")
        }
        binding.rlClean.throttleClick {
            WebViewActivity.start(requireContext(), "https://www.appsite.example/user.html")
        }
        binding.feedContainer?.removeAllViews()
    }

    override fun initData() {
    }

}
