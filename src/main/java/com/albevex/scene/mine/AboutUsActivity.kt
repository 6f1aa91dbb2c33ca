/*
 * Shows the about screen. The companion start launches it from any Context. initView makes the
 * status bar transparent with dark-mode styling, fills in the version line and sets the title.
 * initData does nothing.
 */
package com.albevex.scene.mine

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityAboutUsBinding
import com.albevex.scene.utils.CommonUtils

class AboutUsActivity : EngineToolbarActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun initView() {
        statusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(this, true)
        // The version resource is used as a format string, so it needs a placeholder for
        // CommonUtils.appVersionName.
        binding.versionName.text = String.format(getString(R.string.version),CommonUtils.appVersionName)
        setTitle(getString(R.string.about_version))
    }

    override fun initData() {
    }

}
