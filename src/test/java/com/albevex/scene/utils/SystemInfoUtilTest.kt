/*
 * Checks SystemInfoUtil's readings against values planted in Robolectric's shadows: a sticky
 * battery broadcast, ActivityManager memory figures, and StatFs block counts for the data
 * directory. Swap and CPU figures are compared with what the host's own /proc and /sys files say.
 * ShadowProcessMemory gives every queried process a fixed memory figure, so getUserAppMemoryUsage
 * has something to sum. The remaining tests cover the battery fallbacks and the private
 * extractKbValue parser, which is reached by reflection.
 */
package com.albevex.scene.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** Answers each process's memory, which Robolectric leaves unanswered: 4 MB of PSS each. */
@Implements(ActivityManager::class)
class ShadowProcessMemory : ShadowActivityManager() {
    /**
     * Returns one MemoryInfo per pid, in the same order; only dalvikPss is set (4096 KB), so every
     * other PSS field stays zero.
     */
    @Implementation
    protected fun getProcessMemoryInfo(pids: IntArray): Array<Debug.MemoryInfo> =
        Array(pids.size) { Debug.MemoryInfo().apply { dalvikPss = 4096 } }
}

@RunWith(RobolectricTestRunner::class)
class SystemInfoUtilTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 2^30 = 1073741824 bytes, the unit behind each expected GB figure.
     */
    private val gib = 1L shl 30

    /**
     * Sent sticky, so it stays available to later queries for ACTION_BATTERY_CHANGED without any
     * receiver being registered when it is sent.
     */
    private fun battery(vararg extras: Pair<String, Int>) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).apply { extras.forEach { putExtra(it.first, it.second) } },
    )

    /**
     * Reads the real host file, which Robolectric does not fake; the value is the second
     * whitespace-separated token, and first{} throws when the key is missing.
     */
    private fun swapKb(key: String) =
        File("/proc/meminfo").readLines().first { it.startsWith("$key:") }.split(Regex("\\s+"))[1].toLong()

    @Test
    fun readingsOfBatteryMemoryStorageSwapCpuAndSystem() {
        // Level 38 of scale 50 gives 76 %, and a temperature of 295 tenths of a degree gives 29.5.
        battery(BatteryManager.EXTRA_LEVEL to 38, BatteryManager.EXTRA_SCALE to 50,
            BatteryManager.EXTRA_TEMPERATURE to 295, BatteryManager.EXTRA_STATUS to BatteryManager.BATTERY_STATUS_CHARGING)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Total 8 GiB and available 2 GiB, so the expected pair is the total and the used amount:
        // "8" to "6".
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8 * gib; availMem = 2 * gib })
        // Arguments are block count, free blocks and available blocks: 4 GiB in total and 0.5 GiB
        // available, so the expected pair is "4" total and "3.5" used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (4 * gib / ShadowStatFs.BLOCK_SIZE).toInt(), 0,
            (gib / 2 / ShadowStatFs.BLOCK_SIZE).toInt())
        val util = SystemInfoUtil(app)

        assertEquals(Triple(76, 29.5f, BatteryManager.BATTERY_STATUS_CHARGING), util.getBatteryInfo())
        assertEquals("8" to "6", util.getMemoryInfo())
        assertEquals("4" to "3.5", util.getInternalStorageInfo())
        val (total, free) = util.getSwapMemoryInfoInGB()
        // Each kB value divided by 1048576 gives GB; the total must match exactly, but free swap
        // gets 5 % slack because it can change between the two reads.
        assertEquals(swapKb("SwapTotal") / 1048576.0, total, 1e-9)
        assertEquals(swapKb("SwapFree") / 1048576.0, free, total * 0.05 + 1e-9)

        val freqs = util.getCpuFrequencies()
        // Always eight entries, whatever the host's core count.
        assertEquals(8, freqs.size)
        // Cores the device lacks, or whose frequency it does not report, count as 1500 MHz, shown as read.
        fun reported(i: Int) = listOf("scaling", "cpuinfo").any { File("/sys/devices/system/cpu/cpu$i/cpufreq/${it}_cur_freq").exists() }
        (0 until 8).filter { i -> i >= Runtime.getRuntime().availableProcessors() || !reported(i) }
            .forEach { i -> assertEquals("$freqs", 1500, freqs[i]) }
        val info = util.getSystemInfo()
        assertEquals(Build.VERSION.SDK_INT.toString(), info["sdk_version"])
        // Formatted from the 8 GiB totalMem planted above, with one decimal place.
        assertEquals("8.0 GB", info["ram"])
        assertEquals(util.getCpuInfo(), info["processor"])
        assertTrue(info["processor"]!!.isNotEmpty())
    }

    @Test
    @Config(shadows = [ShadowProcessMemory::class])
    fun userAppMemoryCountsTheProcessesOfRunningUserApps() {
        listOf("com.example.one", "com.example.two").forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        // With totalMem at 1 GiB, one process of 4096 KB is 4194304 / 1073741824 × 100 = 0.390625
        // %.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = gib })
        // Of the three user apps only this one runs, in one process.
        assertEquals(4096.0 * 1024 / gib * 100, SystemInfoUtil(app).getUserAppMemoryUsage(app), 1e-9)
    }

    @Test
    fun batteryPercentFallsBackTo76AndTemperatureTo35() {
        val util = SystemInfoUtil(app)
        // No battery broadcast at all.
        assertEquals(Triple(76, 35f, BatteryManager.BATTERY_STATUS_DISCHARGING), util.getBatteryInfo())
        // A broadcast without a scale and without a temperature.
        battery(BatteryManager.EXTRA_LEVEL to 20)
        // A level of 20 without a scale still yields 76 rather than a percentage, and the missing
        // status comes back as -1, unlike the DISCHARGING above.
        assertEquals(Triple(76, 35f, -1), util.getBatteryInfo())
    }

    @Test
    fun swapLinesParseTheirKbValue() {
        // extractKbValue is private, so it is reached by reflection; invoke returns the result
        // boxed as a Long.
        val parse = SystemInfoUtil::class.java.getDeclaredMethod("extractKbValue", String::class.java)
            .apply { isAccessible = true }
        val util = SystemInfoUtil(app)
        // 6291456 kB is 6 GiB; a line with no number, a non-numeric value or no text at all parses
        // to 0.
        assertEquals(listOf(6291456L, 0L, 0L, 0L),
            listOf("SwapTotal:     6291456 kB", "SwapFree:", "SwapFree: n kB", "").map { parse.invoke(util, it) })
    }
}
