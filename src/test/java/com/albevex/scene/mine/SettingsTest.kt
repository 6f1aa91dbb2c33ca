/*
 * Clicks the about, message, privacy and clean rows on both MineActivity and MineFragment, and
 * checks which screen each opens and what that screen shows. It also checks that MineActivity
 * requests its feed ad according to SerialConfig.AdFlag. After each click, open() takes the next
 * intent started by the launching activity, asserts its target class and builds that activity from
 * the intent so its views can be inspected. ShadowAdUtil replaces AdUtil.requestFeedsAd with a
 * counter. The ad package is instrumented so that Robolectric can apply that shadow.
 */
package com.albevex.scene.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.albevex.scene.BuildConfig
import com.albevex.scene.MainActivity
import com.albevex.scene.R
import com.albevex.scene.SerialConfig
import com.albevex.scene.WebViewActivity
import com.albevex.scene.ad.AdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** The settings rows of MineActivity and MineFragment, and MineActivity's feed ad. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SettingsTest.ShadowAdUtil::class], instrumentedPackages = ["com.albevex.scene.ad"])
class SettingsTest {
    /** Counts the feed-ad requests that reach the ad service. */
    @Implements(AdUtil::class)
    class ShadowAdUtil {
        companion object {
            /**
             * A companion field, so it outlives each activity and each test; the test that reads
             * it resets it first.
             */
            var requests = 0
        }

        /**
         * Replaces the real request entirely, so nothing is ever added to the container.
         */
        @Implementation
        fun requestFeedsAd(activity: Activity, container: ViewGroup?) {
            requests++
        }
    }

    /**
     * nextStartedActivity consumes the intent, so each click must be matched by exactly one call
     * here, in order; the !! fails when the intent names no explicit component.
     */
    private fun started(from: Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * setup() carries the new activity through to resumed, so its bindings are filled and any web
     * page load has been issued.
     */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    private fun checkRows(from: Activity, about: View, message: View, privacy: View, clean: View) {
        about.performClick()
        val aboutUs = open(from, AboutUsActivity::class.java)
        // The version line is the fixed label followed by BuildConfig.VERSION_NAME.
        assertEquals("版本号：${BuildConfig.VERSION_NAME}", aboutUs.binding.versionName.text.toString())
        assertEquals("关于我们", aboutUs.toolbarBinding.actionTitle.text.toString())
        // The toolbar's left action finishes the about screen.
        aboutUs.actionLeft.performClick()
        assertTrue(aboutUs.isFinishing)

        message.performClick()
        assertEquals("联系我们", open(from, ContactActivity::class.java).toolbarBinding.actionTitle.text.toString())

        // Privacy and clean each open a separate WebViewActivity; ShadowWebView's lastLoadedUrl
        // records the page that each one loaded.
        privacy.performClick()
        val web = open(from, WebViewActivity::class.java)
        assertEquals("https://www.appsite.example/privacy.html", shadowOf(web.binding.webView).lastLoadedUrl)
        clean.performClick()
        val web2 = open(from, WebViewActivity::class.java)
        assertEquals("https://www.appsite.example/user.html", shadowOf(web2.binding.webView).lastLoadedUrl)
    }

    @Test
    fun settingsScreenRowsOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The setting button on the main screen is the way into MineActivity.
        main.binding.setting.performClick()
        val mine = open(main, MineActivity::class.java)
        val b = mine.binding
        checkRows(mine, b.rlAbout, b.rlMessage, b.rlPrivacy, b.rlClean)
    }

    @Test
    fun mineFragmentRowsOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the main looper clock by 600 ms, so that the fragment transaction and any work
        // posted within that time run before its binding is read.
        main.showSubFragment(MineFragment())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val b = (main.supportFragmentManager.findFragmentById(R.id.container) as MineFragment).binding
        // The fragment starts pages through its host, so the started intents are read from main.
        checkRows(main, b.rlAbout, b.rlMessage, b.rlPrivacy, b.rlClean)
    }

    @Test
    fun feedAdIsRequestedOnlyWhenAdFlagIsOne() {
        ShadowAdUtil.requests = 0
        // AdFlag is global and is read while the activity is set up, so it is set before each
        // build.
        SerialConfig.AdFlag = 0
        Robolectric.buildActivity(MineActivity::class.java).setup()
        assertEquals(0, ShadowAdUtil.requests)
        SerialConfig.AdFlag = 1
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // Only the activity built with AdFlag 1 counted, and it counted exactly once.
        assertEquals(1, ShadowAdUtil.requests)
        // The stand-in shows no ad.
        assertEquals(0, mine.binding.feedContainer.childCount)
    }
}
