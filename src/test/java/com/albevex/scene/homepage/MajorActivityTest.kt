/*
 * Tests the device monitor and processor screens with faked storage, memory and battery sources.
 * The monitor test sets StatFs stats, ActivityManager memory info, a battery capacity, a sticky
 * battery broadcast and a current. It launches through the screen's start method, checks the
 * derived figures, then changes the battery and advances the main looper's clock. That shows a
 * two-second refresh which stops after destroy. The processor test checks the per-core rows at
 * launch and after one second, and that refreshing stops while paused and restarts on resume.
 */
package com.albevex.scene.homepage

import android.app.ActivityManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import com.albevex.scene.utils.SystemInfoUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MajorActivityTest {
    /** Starts [start]'s screen from a plain activity, as a screen of the app would. */
    private fun <T : android.app.Activity> launch(cls: Class<T>, start: (android.content.Context) -> Unit) =
        Robolectric.buildActivity(android.app.Activity::class.java).create().get().let { from ->
            start(from)
            Robolectric.buildActivity(cls, shadowOf(from).nextStartedActivity)
        }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the main looper instead of keeping one.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Sets both battery sources the screens read. The sticky broadcast carries voltage in mV and
     * temperature in tenths of a degree, and BatteryManager holds the current in microamps. A
     * later call replaces the sticky intent, so the next refresh sees the new values.
     */
    private fun battery(voltageMv: Int, tenthsC: Int, currentUa: Int) {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, voltageMv).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsC))
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, currentUa)
    }

    @Test
    fun monitorShowsItsSourcesRefreshesEveryTwoSecondsUntilDestroyedAndOpensTheProcessor() {
        // 64 GiB in 4096-byte blocks, 12.5 GiB available: 51.5 GB used, 80.47% shown as 80%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 3276800, 3276800)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 1000 MiB total with 250 MiB free gives 750MB used of 1000MB, 75%.
            totalMem = 1000L shl 20; availMem = 250L shl 20
        })
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76)
        // 4235 mV is shown as 4.235 V, 325 tenths as 32.5°C, and -1500000 µA as 1500mA.
        battery(4235, 325, -1_500_000)

        val controller = launch(MajorActivity::class.java) { MajorActivity.start(it) }.setup()
        val activity = controller.get()
        val b = activity.binding
        assertEquals("设备监控", activity.title)
        assertEquals(listOf("51.5GB", "/64GB", "80%", 80), listOf(b.tvStorageUsed.text.toString(),
            b.tvStorageTotal.text.toString(), b.tvStoragePercentage.text.toString(), b.progressStorage.progress))
        assertEquals(listOf("750MB", "/1000MB", "75%", 75), listOf(b.tvRamUsed.text.toString(),
            b.tvRamTotal.text.toString(), b.tvRamPercentage.text.toString(), b.progressRam.progress))
        // A negative current flows out of the battery: discharging.
        assertEquals(listOf("76%", 76, "1500mA", "4.235 V", "放电中", "32.5°C"), listOf(b.tvBatteryPercentage.text.toString(),
            b.progressBattery.progress, b.tvBatteryCurrent.text.toString(), b.tvBatteryVoltage.text.toString(),
            b.tvBatteryStatus.text.toString(), b.tvBatteryTemperature.text.toString()))
        // CPU load varies by machine, so the text and the progress bar only have to agree.
        assertEquals(b.tvCpuPercentage.text.toString(), "${b.progressCpu.progress}%")
        assertTrue(b.tvCpuFrequency.text.endsWith("MHz") && b.tvCpuTemperature.text.endsWith("°C"))

        battery(3900, 298, 500_000)
        // At 1.9 s the old voltage still shows and at 2.0 s the new one does, which fixes the
        // refresh period at two seconds.
        looper.idleFor(Duration.ofMillis(1900))
        assertEquals("4.235 V", b.tvBatteryVoltage.text.toString())
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(listOf("500mA", "3.9 V", "充电中", "29.8°C"), listOf(b.tvBatteryCurrent.text.toString(),
            b.tvBatteryVoltage.text.toString(), b.tvBatteryStatus.text.toString(), b.tvBatteryTemperature.text.toString()))

        // Tapping the CPU block must start the processor screen.
        b.llCpu.performClick()
        val cpu = shadowOf(activity).nextStartedActivity
        assertEquals(ProcessorInfoActivity::class.java.name, cpu.component!!.className)

        // After destroy, a new battery state and four more seconds still leave 3.9 V, so no
        // refresh runs once the screen is gone.
        controller.pause().stop().destroy()
        battery(4100, 400, -100_000)
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals("3.9 V", b.tvBatteryVoltage.text.toString())
    }

    @Test
    fun processorScreenShowsModelCoresAndEightCoresEverySecondWhileResumed() {
        val controller = launch(ProcessorInfoActivity::class.java) { ProcessorInfoActivity.start(it) }.setup()
        val b = controller.get().binding
        assertEquals(SystemInfoUtil(app).getCpuInfo(), b.tvProcessorModel.text.toString())
        // The core count comes from the runtime's available processors, followed by the word for
        // cores.
        assertEquals("${Runtime.getRuntime().availableProcessors()} 核心", b.tvCoreCount.text.toString())
        val usage = listOf(b.tvCore1Usage, b.tvCore2Usage, b.tvCore3Usage, b.tvCore4Usage,
            b.tvCore5Usage, b.tvCore6Usage, b.tvCore7Usage, b.tvCore8Usage)
        val freq = listOf(b.tvCore1Freq, b.tvCore2Freq, b.tvCore3Freq, b.tvCore4Freq,
            b.tvCore5Freq, b.tvCore6Freq, b.tvCore7Freq, b.tvCore8Freq)
        // The first reading only takes the /proc/stat baseline; nothing is made up.
        assertEquals(List(8) { "0%" } + "0%", (usage + b.tvCpuUsage).map { it.text.toString() })
        // Frequencies depend on the machine, so each of the eight rows only has to be a positive
        // whole number of MHz.
        assertTrue(freq.all { it.text.matches(Regex("[1-9]\\d*MHz")) })

        // A non-numeric marker: if no refresh rewrites the row, toInt below fails.
        b.tvCore1Usage.text = "-"
        looper.idleFor(Duration.ofSeconds(1))
        // Measured since the baseline; the average covers the device's cores, not the padded rows.
        val cores = Runtime.getRuntime().availableProcessors().coerceAtMost(8)
        val shown = usage.map { it.text.toString().removeSuffix("%").toInt() }
        // Rows past the device's core count, up to eight, must stay at 0%.
        assertTrue("$shown", shown.all { it in 0..100 } && shown.drop(cores).all { it == 0 })
        // The expected average is the integer part of the mean of the real cores. For example, 10,
        // 20, 30 and 41 give 25.25, shown as 25.
        val average = shown.take(cores).average().toInt()
        assertEquals(listOf("$average%", average), listOf(b.tvCpuUsage.text.toString(), b.progressCpu.progress))
        controller.pause()
        b.tvCore1Usage.text = "-"
        // While paused, three seconds pass and the marker survives, so no refresh ran.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("-", b.tvCore1Usage.text.toString())
        controller.resume()
        looper.idleFor(Duration.ofSeconds(1))
        // Resuming restarts the one-second refresh, which rewrites the row.
        assertTrue(b.tvCore1Usage.text.endsWith("%"))
    }
}
