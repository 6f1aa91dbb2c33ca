/*
 * Settings screen that sends taps on to other screens. initView styles the status bar and sets a
 * fixed title. It then wires four rows through throttleClick: two open the about and contact
 * activities, and two open web pages in WebViewActivity. Last, it empties the feed container and
 * asks AdUtil for a feed ad.
 */
package com.albevex.scene.mine

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.SerialConfig
import com.albevex.scene.WebViewActivity
import com.albevex.scene.ad.AdUtil
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.base.throttleClick
import com.albevex.scene.databinding.ActivityMineBinding

class MineActivity : EngineToolbarActivity<ActivityMineBinding>(R.layout.activity_mine) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MineActivity::class.java))
        }
    }

    override fun initView() {
        statusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(this, true)
        setTitle("设置")
        binding.rlAbout.throttleClick {
            AboutUsActivity.start(this@MineActivity)
        }
        binding.rlMessage.throttleClick {
            ContactActivity.start(this@MineActivity)
        }
        binding.rlPrivacy.throttleClick {
            WebViewActivity.start(this@MineActivity, "https://www.appsite.example/privacy.html")
        }
        binding.rlClean.throttleClick {
            WebViewActivity.start(this@MineActivity, "https://www.appsite.example/user.html")
        }
        // The ?. skips clearing when feedContainer is null. Otherwise, any views left in the
        // container are dropped before a new ad may be placed.
        binding.feedContainer?.removeAllViews()
        // A feed ad is requested only when AdFlag is exactly 1; any other value leaves the
        // container empty.
        if (SerialConfig.AdFlag == 1) {
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    override fun initData() {
    }

}
