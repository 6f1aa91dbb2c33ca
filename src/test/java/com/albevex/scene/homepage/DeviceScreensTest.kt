/*
 * Checks two device screens against faked Build fields and battery sources. Each test sets the
 * fakes, starts the screen through its own start method, then compares the binding's text views
 * with the faked values or with the same sources the screen reads. launch() creates a throwaway
 * host activity and lets the start method fire its intent from it. It then builds the target from
 * the intent Robolectric recorded, so the screen gets exactly the intent its start method makes.
 * Values that cannot be faked, such as the kernel line and the CPU info, are checked against what
 * this machine reports.
 */
package com.albevex.scene.homepage

import android.content.Intent
import android.os.Build
import android.os.BatteryManager
import com.albevex.scene.utils.SystemInfoUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {
    /** Starts [start]'s screen from a plain activity, as a screen of the app would. */
    private fun <T : android.app.Activity> launch(cls: Class<T>, start: (android.content.Context) -> Unit) =
        Robolectric.buildActivity(android.app.Activity::class.java).create().get().let { from ->
            start(from)
            // nextStartedActivity takes the intent that start fired from the host. The controller
            // comes back uncreated, which leaves setup() to the caller.
            Robolectric.buildActivity(cls, shadowOf(from).nextStartedActivity)
        }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun deviceInfoShowsTheBuildFieldsSerialBasebandAndKernel() {
        // The fakes are set before launch so they are in place when the screen fills its views.
        ShadowBuild.setManufacturer("Albevex"); ShadowBuild.setModel("AX-1"); ShadowBuild.setVersionRelease("15")
        ShadowBuild.setSerial("SN0042"); ShadowBuild.setHardware("qcom"); ShadowBuild.setRadioVersion("MPSS.HI.4.3")
        val activity = launch(DeviceInfoActivity::class.java) { DeviceInfoActivity.start(it) }.setup().get()
        val b = activity.binding
        assertEquals("设备信息", activity.title)
        // The SDK number and display string are not faked, so those two expected values come from
        // Build itself, in the order of the eight views below.
        assertEquals(listOf("Albevex", "AX-1", "15", "${Build.VERSION.SDK_INT}", Build.DISPLAY, "SN0042", "qcom", "MPSS.HI.4.3"),
            listOf(b.tvManufacturer, b.tvModel, b.tvAndroidVersion, b.tvSdkVersion, b.tvSystemVersion,
                b.tvSerialNumber, b.tvCpuModel, b.tvBasebandVersion).map { it.text.toString() })
        val kernel = b.tvKernelVersion.text.toString()
        // The kernel text only has to be a non-empty prefix of this machine's /proc/version, so
        // the check holds on whatever kernel runs the tests.
        assertTrue(kernel.isNotEmpty() && File("/proc/version").readText().startsWith(kernel))
    }

    @Test
    fun inclinationShowsProcessorModelSdkTimeBatteryLineAndDeleteToast() {
        ShadowBuild.setModel("AX-1")
        // Level 38 of scale 50 is 76%, the percentage the battery line must start with.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 38).putExtra(BatteryManager.EXTRA_SCALE, 50))
        // The current is in microamps and negative; the expected line uses its absolute value in
        // mA.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -350_000)
        val activity = launch(InclinationActivity::class.java) { InclinationActivity.start(it) }.setup().get()
        val b = activity.binding
        assertEquals("倾率记录", activity.title)
        // The current comes from the battery files where the machine has them, else from BatteryManager.
        val current = abs(SystemInfoUtil(app).getBatteryCurrent())
        assertEquals(listOf(SystemInfoUtil(app).getCpuInfo(), "AX-1", "SDK(${Build.VERSION.SDK_INT})", "76% ${current}mA", "3m"),
            listOf(b.tvPlatform, b.tvModel, b.tvOs, b.tvBatteryInfo, b.tvDuration).map { it.text.toString() })
        // The clock changes between runs, so only the HH:mm:ss shape of the time is checked.
        assertTrue(b.tvTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        b.ivDelete.performClick()
        // The delete button shows only a toast here; nothing else is checked after the click.
        assertEquals("删除记录", ShadowToast.getTextOfLatestToast())
    }
}
