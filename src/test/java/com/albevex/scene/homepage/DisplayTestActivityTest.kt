/*
 * Opens the screen test from its home tile in a fixed 360×640dp xhdpi configuration. It checks the
 * text blocks the screen builds from the default display (size, modes, cutout insets, luminance
 * and HDR types) and that its button starts the colour test. The first test uses Robolectric's
 * default display. The second registers two modes and two HDR types through the display shadows
 * before opening, so the screen sees them when it builds its texts.
 */
package com.albevex.scene.homepage

import android.view.Display
import android.view.Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
import android.view.Display.HdrCapabilities.HDR_TYPE_HLG
import com.albevex.scene.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DisplayTestActivityTest {
    /**
     * Texts are read only after idle(), so work the screen posts to the main looper, like the
     * cutout block below, has already run.
     */
    private fun openFromHomeTile(): DisplayTestActivity =
        startFromHomeTile(R.id.ll_screen_test, DisplayTestActivity::class.java).also { idle() }

    @Test
    fun screenTestTileShowsTheDisplayAndStartsTheColourTest() {
        val activity = openFromHomeTile()
        val b = activity.binding
        assertEquals("屏幕测试", activity.title)
        // 360×640dp at xhdpi, which is 2×, gives 720×1280 pixels.
        assertEquals("# Display Size\n  720 × 1280", b.tvDisplaySize.text.toString())
        // Robolectric's display has no modes: the fixed list is shown. It reports no HDR types.
        assertEquals("# Display Mode\n  [1] 1080 × 2400 120.00001Hz\n  [2] 1080 × 2400 90.0Hz\n  [3] 1080 × 2400 60.000004Hz",
            b.tvDisplayMode.text.toString())
        // The posted block replaced the placeholder (Top 87) with the window's real insets.
        assertEquals("# Display Cutout\n  Top 0\n  Right 0\n  Bottom 0\n  Left 0", b.tvDisplayCutout.text.toString())
        assertEquals("# Desired Luminance\n  MaxAverage 400.002cd/m2\n  Min 0.004cd/m2\n  Max 800.0cd/m2", b.tvLuminance.text.toString())
        assertEquals("# Supported HDR Types\n  None", b.tvHdrTypes.text.toString())

        b.btnStartTest.performClick()
        // Only the started component's class name is compared.
        assertEquals(ScreenTestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun modesAreNumberedFromOneAndHdrTypesComeFromTheDisplay() {
        // Registered modes replace the fixed list, and the expected text numbers them from [1] in
        // the order given.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1080, 2400, 120f), Display.Mode(720, 1600, 60f))
        val shadowDisplay: ShadowDisplay = shadowOf(ShadowDisplay.getDefaultDisplay())
        // The expected listing puts HLG before Dolby Vision, the reverse of the order passed here.
        shadowDisplay.setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 800f, 400f, 0.5f, HDR_TYPE_DOLBY_VISION, HDR_TYPE_HLG)
        val b = openFromHomeTile().binding
        assertEquals("# Display Mode\n  [1] 1080 × 2400 120.0Hz\n  [2] 720 × 1600 60.0Hz", b.tvDisplayMode.text.toString())
        assertEquals("# Supported HDR Types\n  HLG\n  Dolby Vision", b.tvHdrTypes.text.toString())
    }
}
