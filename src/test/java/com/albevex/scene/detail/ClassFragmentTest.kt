/*
 * Tests the 概述 fragment that MainActivity shows first. It checks the battery, memory, swap, uptime
 * and CPU frequency texts. It checks that the periodic refresh runs only while the fragment is
 * resumed and keeps exactly one post queued, and how sizes are formatted. Battery data goes in
 * through sticky broadcasts. Memory values are checked against /proc/meminfo read before and after
 * the screen starts, since memory changes in between.
 */
package com.albevex.scene.detail

import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.ViewGroup
import com.albevex.scene.MainActivity
import com.albevex.scene.databinding.FragmentClassBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The 概述 tab that MainActivity opens on. */
@RunWith(RobolectricTestRunner::class)
class ClassFragmentTest {
    /**
     * The broadcast is sticky, so a receiver registered later still gets it. Level 150 of scale
     * 200 is expected as 75%, 3850 mV as 3.85v, and 367 tenths of a degree as 37°C.
     */
    private fun battery(level: Int, scale: Int, mV: Int, tenthsC: Int) =
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_VOLTAGE, mV)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsC),
        )

    /**
     * Maps each meminfo key to its first number, so "MemTotal:  16384 kB" gives MemTotal to 16384.
     * Keys with no parsable number get -1. It reads the file of the machine running the test.
     */
    private fun meminfo() = File("/proc/meminfo").readLines().associate {
        it.substringBefore(':') to (it.substringAfter(':').trim().substringBefore(' ').toLongOrNull() ?: -1L)
    }

    private fun start(): Pair<MainActivity, FragmentClassBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ClassFragment>().single().binding
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A shown size ("23.5GB") agrees with [kb] within the rounding of its one decimal. */
    private fun assertSize(kb: Long, shown: String) {
        // "23.5GB" splits into 23.5 and GB, and GB counts 1048576 kB.
        val (n, unit) = Regex("([\\d.]+)(KB|MB|GB)").matchEntire(shown)!!.destructured
        val k = mapOf("KB" to 1.0, "MB" to 1024.0, "GB" to 1048576.0).getValue(unit)
        // The allowed error is half of the last shown decimal in that unit, plus half a kB:
        // ±52429.3 kB for GB.
        assertTrue("$shown vs $kb kB", abs(n.toDouble() * k - kb) <= k * 0.05 + 0.5)
        // From 1024 kB on, a unit above KB must be chosen, and its number must be at least 1.
        assertTrue(shown, kb < 1024 || k > 1 && n.toDouble() >= 1)
    }

    /**
     * Gives a whole percent, truncated. A zero total gives 0 instead of dividing by zero.
     */
    private fun pct(used: Long, total: Long) = if (total > 0) (used * 100 / total).toInt() else 0

    @Test
    fun overviewShowsBatteryAndMeminfoAndRefreshesOnlyWhileResumed() {
        battery(150, 200, 3850, 367)
        val before = meminfo()
        val (activity, b) = start()
        val after = meminfo()
        assertEquals("75% 3.85v", b.tvBattery.text.toString())
        assertEquals("37°C", b.tvTemperature.text.toString())
        assertEquals("SDK(${Build.VERSION.SDK_INT})", b.tvSdk.text.toString())

        val (memPct, memTotal) = Regex("(\\d+)% \\((.+)\\)").matchEntire(b.tvMemoryValue.text)!!.destructured
        assertSize(after.getValue("MemTotal"), memTotal)
        val used = listOf(before, after).map { pct(it.getValue("MemTotal") - it.getValue("MemAvailable"), it.getValue("MemTotal")) }
        // The shown percentage may lie one point outside the range of the two readings.
        assertTrue("$memPct vs $used", memPct.toInt() in used.min() - 1..used.max() + 1)
        // The bar carries the same percentage as the text.
        assertEquals(memPct.toInt(), b.pbMemory.progress)
        // A zero SwapTotal (no swap) shows 0%.
        val (swapPct, swapTotal) = Regex("(\\d+)% \\((.+)\\)").matchEntire(b.tvSwapValue.text)!!.destructured
        assertSize(after.getValue("SwapTotal"), swapTotal)
        val swapUsed = listOf(before, after).map { pct(it.getValue("SwapTotal") - it.getValue("SwapFree"), it.getValue("SwapTotal")) }
        assertTrue("$swapPct vs $swapUsed", swapPct.toInt() in swapUsed.min() - 1..swapUsed.max() + 1)
        val cached = listOf(before, after).map { it.getValue("SwapCached") }
        // SwapCached may change between the two readings, so matching either one passes.
        assertTrue(cached.any { runCatching { assertSize(it, b.tvSwapCached.text.toString()) }.isSuccess })
        assertTrue(b.tvDirty.text.matches(Regex("[\\d.]+(KB|MB|GB)")))
        assertTrue(b.tvUptime.text.matches(Regex("已开机 \\d\\d:\\d\\d:\\d\\d")))

        battery(40, 100, 3700, 300)
        // 2.1 s lets one refresh pick up the new broadcast.
        idle(2100)
        assertEquals("40% 3.7v", b.tvBattery.text.toString())
        // On the 功能 tab the overview is paused and stops refreshing; back on 概述 it refreshes again.
        val tabs = activity.binding.ctLayout.getChildAt(0) as ViewGroup
        tabs.getChildAt(0).performClick()
        battery(10, 100, 3600, 250)
        // Five seconds on the other tab must bring no refresh.
        idle(5000)
        assertEquals("40% 3.7v", b.tvBattery.text.toString())
        tabs.getChildAt(1).performClick()
        idle(2100)
        assertEquals("10% 3.6v", b.tvBattery.text.toString())
        assertEquals("25°C", b.tvTemperature.text.toString())
    }

    /** How many posts of the fragment's refresh wait in the main queue. */
    private fun pendingRefreshes(f: ClassFragment): Int {
        // Reads the fragment's private runnable, then walks the main MessageQueue's private linked
        // list (mMessages, then next). It counts the messages that would run that runnable.
        val refresh = ReflectionHelpers.getField<Runnable>(f, "updateRunnable")
        var m = ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")
        var n = 0
        while (m != null) {
            if (m.callback === refresh) n++
            m = ReflectionHelpers.getField<Message?>(m, "next")
        }
        return n
    }

    @Test
    fun oneRefreshCycleRunsAndNoneBlocksTheMainThread() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val f = activity.supportFragmentManager.fragments.filterIsInstance<ClassFragment>().single()
        // Right after start, exactly one refresh waits in the queue.
        assertEquals(1, pendingRefreshes(f))
        // Five 2 s refreshes take far less than the half second each that a sleep would cost.
        val start = System.nanoTime()
        idle(10_000)
        // Ten seconds of scheduler time must pass in under two real seconds.
        assertTrue(Duration.ofNanos(System.nanoTime() - start).toMillis() < 2000)
        // Each run reposts itself once, so the count stays at one rather than growing.
        assertEquals(1, pendingRefreshes(f))
    }

    @Test
    fun uptimeKeepsHoursPast24AndEightFrequenciesAreShown() {
        val (_, b) = start()
        // 90 062 000 ms is 25 h 1 min 2 s, so the hours must not wrap at 24.
        SystemClock.setCurrentTimeMillis(90_062_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已开机 25:01:02", b.tvUptime.text.toString())

        // Cores the device lacks are filled up to eight: 1075 up to the fifth, 710, 710, 844.
        val shown = listOf(b.tvCpu1Freq, b.tvCpu2Freq, b.tvCpu3Freq, b.tvCpu4Freq,
            b.tvCpu5Freq, b.tvCpu6Freq, b.tvCpu7Freq, b.tvCpu8Freq).map { it.text.toString() }
        // The host's core count decides which fields must show live readings and which show fill
        // values.
        val cores = Runtime.getRuntime().availableProcessors()
        shown.forEachIndexed { i, text ->
            if (i < cores) assertTrue(text, text.matches(Regex("\\d+Mhz")))
            else assertEquals(if (i <= 4) "1075Mhz" else if (i == 7) "844Mhz" else "710Mhz", text)
        }
    }

    @Test
    fun sizesUseKbMbGb() {
        // formatSize is private, so the test reaches it by reflection.
        val format = ClassFragment::class.java.getDeclaredMethod("formatSize", Long::class.java)
            .apply { isAccessible = true }
        val f = ClassFragment()
        // 1023 stays KB, 1536 is 1.5MB and 2621440 is 2.5GB. Whole values drop the decimal.
        assertEquals(listOf("0KB", "1023KB", "1MB", "1.5MB", "1GB", "2.5GB"),
            listOf(0L, 1023L, 1024L, 1536L, 1048576L, 2621440L).map { format.invoke(f, it) })
    }
}
