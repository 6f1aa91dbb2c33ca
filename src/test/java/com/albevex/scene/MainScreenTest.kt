/*
 * Drives MainActivity through Robolectric. It covers switching tabs, opening settings from the
 * gear, each 功能 tile, and the inclination record sub-page. That sub-page is left by its back
 * arrow, the Back key or a tab. The helpers tap a tab, find the single HomePageFragment, and check
 * the main-content state: pager shown, container hidden and empty, no back stack, bar and pager on
 * the same page.
 */
package com.albevex.scene

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.albevex.scene.homepage.ChargeStatisticsActivity
import com.albevex.scene.homepage.DisplayTestActivity
import com.albevex.scene.homepage.HomePageFragment
import com.albevex.scene.homepage.InclinationRecordFragment
import com.albevex.scene.homepage.PowerConsumptionActivity
import com.albevex.scene.homepage.ThermalControlActivity
import com.albevex.scene.mine.MineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen's tabs, its 功能 tiles and the record sub-page. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A plain launch, without the launcher intent that AppStartTest uses.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Past throttleClick's 500 ms, and lets fragment transactions run.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * The bar's first child holds one view per tab. Clicking the i-th selects it as a user tap
     * would.
     */
    private fun tapTab(a: MainActivity, i: Int) {
        (a.binding.ctLayout.getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        idle()
    }

    /**
     * single() fails if the fragment is missing or was added twice.
     */
    private fun home(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()

    private fun assertMainContent(a: MainActivity, page: Int) {
        assertEquals(View.VISIBLE, a.binding.vp2.visibility)
        assertEquals(View.GONE, a.binding.container.visibility)
        assertEquals(0, a.supportFragmentManager.backStackEntryCount)
        assertNull(a.supportFragmentManager.findFragmentById(R.id.container))
        assertEquals(page, a.binding.vp2.currentItem)
        assertEquals(page, a.binding.ctLayout.currentTab)
    }

    @Test
    fun tabsSwitchPagesAndGearOpensSettings() {
        val a = launch()
        assertMainContent(a, 1)
        tapTab(a, 0)
        assertMainContent(a, 0)
        tapTab(a, 1)
        assertMainContent(a, 1)

        a.binding.setting.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MineActivity::class.java.name, next.component!!.className)
        // Builds MineActivity from the very intent the gear sent.
        val mine = Robolectric.buildActivity(MineActivity::class.java, next).setup().get()
        assertEquals("设置", mine.toolbarBinding.actionTitle.text.toString())
        // The left toolbar action finishes the activity.
        mine.actionLeft.performClick()
        assertTrue(mine.isFinishing)
    }

    @Test
    fun homeTilesOpenTheirTools() {
        val a = launch()
        tapTab(a, 0)
        val b = home(a).binding
        // Each tile must start its own activity, and that activity must not finish itself during
        // setup.
        mapOf(
            b.llChargeStatistics to ChargeStatisticsActivity::class.java,
            b.llPowerConsumption to PowerConsumptionActivity::class.java,
            b.llTemperatureControl to ThermalControlActivity::class.java,
            b.llScreenTest to DisplayTestActivity::class.java,
        ).forEach { (tile, cls) ->
            tile.performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees only its
            // own tile's start.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(cls.name, next.component!!.className)
            assertFalse(Robolectric.buildActivity(cls, next).setup().get().isFinishing)
        }
        // initView gives this tile no listener, so nothing starts and the screen stays on the 功能
        // page.
        b.llAppManagement.performClick()
        assertNull(shadowOf(a).nextStartedActivity)
        assertMainContent(a, 0)
    }

    @Test
    fun inclinationRecordOpensAsSubPage() {
        val a = launch()
        tapTab(a, 0)
        // The record tile swaps the pager for the container holding an InclinationRecordFragment.
        home(a).binding.llInclinationRecord.performClick()
        idle()
        assertEquals(View.GONE, a.binding.vp2.visibility)
        assertEquals(View.VISIBLE, a.binding.container.visibility)
        val f = a.supportFragmentManager.findFragmentById(R.id.container) as InclinationRecordFragment
        assertEquals("V2244A", f.binding.tvModel.text.toString())
        assertEquals("SDK(34)", f.binding.tvOs.text.toString())
        f.binding.ivDelete.performClick()
        // Each button answers with a toast, read back as the latest one.
        assertEquals("删除记录", ShadowToast.getTextOfLatestToast())
        f.binding.fabAdd.performClick()
        assertEquals("添加新记录", ShadowToast.getTextOfLatestToast())

        // Back returns to the pager.
        f.binding.ivBack.performClick()
        idle()
        assertFalse(a.isFinishing)
        assertNull(a.supportFragmentManager.findFragmentById(R.id.container))
        assertMainContent(a, 0)

        // So does the system Back key.
        home(a).binding.llInclinationRecord.performClick()
        idle()
        // A full key press: down, then up.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle()
        // Back closes only the sub-page, not the activity.
        assertFalse(a.isFinishing)
        assertMainContent(a, 0)
    }

    @Test
    fun tabsReturnFromSubPage() {
        val a = launch()
        tapTab(a, 0)
        val tile = home(a).binding.llInclinationRecord
        // Selecting the other tab leaves the sub-page for that tab's page.
        tile.performClick()
        idle()
        // Selecting 概述 while the sub-page is open must close it and show page 1.
        tapTab(a, 1)
        assertMainContent(a, 1)
        // Re-selecting 功能 leaves the sub-page for the 功能 page.
        tapTab(a, 0)
        tile.performClick()
        idle()
        // Tapping the already selected 功能 tab must also close the sub-page.
        tapTab(a, 0)
        assertMainContent(a, 0)
    }

    @Test
    fun changeTabMovesBarAndPagerAndRestoresFirstTitle() {
        // changeTab(0) leaves a changed first title alone. changeTab(1) puts back its text 功能 and
        // makes it visible again. Both calls move the tab bar and the pager together.
        val a = launch()
        val first = a.binding.ctLayout.getTitleView(0)
        first.text = "x"
        first.visibility = View.GONE
        a.changeTab(0)
        idle()
        assertMainContent(a, 0)
        assertEquals("x", first.text.toString())
        a.changeTab(1)
        idle()
        assertMainContent(a, 1)
        assertEquals("功能", first.text.toString())
        assertEquals(View.VISIBLE, first.visibility)
    }
}
