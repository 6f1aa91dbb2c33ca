/*
 * Tests the full-screen colour test. Taps step through nine colours and wrap around, and a long
 * press toggles a timed change. shown() reads the background colour, the caption and the caption's
 * text colour, so one Triple compares everything a step changes. The first test launches through
 * the screen's start method and also checks that the screen is kept on. The second builds the
 * activity directly, drives time with the main looper's shadow and destroys the activity to show
 * the timer ends.
 */
package com.albevex.scene.homepage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenTestActivityTest {
    /** Starts [start]'s screen from a plain activity, as a screen of the app would. */
    private fun <T : android.app.Activity> launch(cls: Class<T>, start: (android.content.Context) -> Unit) =
        Robolectric.buildActivity(android.app.Activity::class.java).create().get().let { from ->
            start(from)
            Robolectric.buildActivity(cls, shadowOf(from).nextStartedActivity)
        }

    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * The cast assumes the layout's background is a ColorDrawable; any other background fails the
     * test with a ClassCastException.
     */
    private fun ScreenTestActivity.shown(): Triple<Int, String, Int> = Triple(
        (binding.fullscreenLayout.background as ColorDrawable).color,
        binding.tvColorInfo.text.toString(), binding.tvColorInfo.currentTextColor)

    @Test
    fun tapsCycleTheNineColoursWithReadableNamesAndWrap() {
        val activity = launch(ScreenTestActivity::class.java) { ScreenTestActivity.start(it) }.setup().get()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val w = Color.WHITE; val k = Color.BLACK
        // The caption is black on the light colours (white, green, yellow, cyan, gray) and white
        // on the dark ones. The tenth entry checks the wrap back to white.
        val expected = listOf(
            Triple(Color.WHITE, "白色 (WHITE)", k), Triple(Color.BLACK, "黑色 (BLACK)", w),
            Triple(Color.RED, "红色 (RED)", w), Triple(Color.GREEN, "绿色 (GREEN)", k),
            Triple(Color.BLUE, "蓝色 (BLUE)", w), Triple(Color.YELLOW, "黄色 (YELLOW)", k),
            Triple(Color.CYAN, "青色 (CYAN)", k), Triple(Color.MAGENTA, "洋红色 (MAGENTA)", w),
            Triple(Color.GRAY, "灰色 (GRAY)", k), Triple(Color.WHITE, "白色 (WHITE)", k))
        // Step 0 is the state right after launch; each later step follows one tap.
        expected.forEachIndexed { i, colour ->
            if (i > 0) activity.binding.fullscreenLayout.performClick()
            assertEquals("step $i", colour, activity.shown())
        }
    }

    @Test
    fun longPressTogglesTheTwoSecondAutoChangeAndLeavingStopsIt() {
        // Built without an intent, so this test does not depend on the start method.
        val controller = Robolectric.buildActivity(ScreenTestActivity::class.java).setup()
        val activity = controller.get()
        val layout = activity.binding.fullscreenLayout
        layout.performLongClick()
        // Runs the change the long press posts, which is expected at once rather than after a
        // period.
        looper.idle()
        assertEquals("黑色 (BLACK)", activity.shown().second) // the first change is immediate
        layout.performClick() // taps are ignored in auto mode
        assertEquals("黑色 (BLACK)", activity.shown().second)
        // 1.9 s leaves black and 2.0 s brings red, so auto changes come two seconds apart.
        looper.idleFor(Duration.ofMillis(1900))
        assertEquals("黑色 (BLACK)", activity.shown().second)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals("红色 (RED)", activity.shown().second)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("绿色 (GREEN)", activity.shown().second)

        layout.performLongClick() // off again: the timer stops, taps work
        // Six seconds with auto mode off span three periods, yet green stays.
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals("绿色 (GREEN)", activity.shown().second)
        layout.performClick()
        assertEquals("蓝色 (BLUE)", activity.shown().second)

        // Turning auto mode on again changes the colour at once, here from blue to yellow.
        layout.performLongClick()
        looper.idle()
        assertEquals("黄色 (YELLOW)", activity.shown().second)
        // After destroy, six seconds bring no change, so the timer does not outlive the activity.
        controller.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals("黄色 (YELLOW)", activity.shown().second)
    }
}
