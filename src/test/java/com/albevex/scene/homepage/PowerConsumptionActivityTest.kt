package com.albevex.scene.homepage

import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import com.albevex.scene.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

// Instrumenting the screen's package makes its System.currentTimeMillis() follow the looper's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.albevex.scene.homepage"])
class PowerConsumptionActivityTest {

    private fun start() = startFromHomeTile(R.id.ll_power_consumption, PowerConsumptionActivity::class.java)

    @Test
    fun tileOpensScreenThatChartsBroadcastsClearsAndOpensChargeStatistics() {
        val activity = start()
        val b = activity.binding
        assertEquals("33%", activity.findViewById<TextView>(R.id.tv_battery_percent).text.toString())
        // A negative current flows out of the battery.
        setCurrentNow(activity, -800_000)
        // 321 tenths gives 32.1°C, and 3900 mV shows as "3.9v".
        sendBattery(60, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 321, voltage = 3900)
        assertEquals("60%", activity.findViewById<TextView>(R.id.tv_battery_percent).text.toString())
        assertEquals("800 mA", b.tvConsumption.text.toString())
        assertEquals("0 mA", b.tvCharging.text.toString())
        assertEquals("32.1°C", b.tvTemperature.text.toString())
        // The first record has no earlier record to measure from, so nothing is summed.
        assertEquals("SUM ≈ 0", b.tvTotalValue.text.toString())
        assertEquals("32.1°C", b.tvBatteryTemperature.text.toString())
        assertEquals("3.9v", b.tvBatteryVoltage.text.toString())
        assertEquals("放电中", b.tvChargingStatus.text.toString())

        // Once laid out, the periodic redraw fills the chart: grid, "now" line and the sample's time marker.
        idle(3)
        val chart = b.batteryConsumptionChart
        val markers = (0 until chart.childCount).map { chart.getChildAt(it) }
            .filterIsInstance<TextView>().map { it.text.toString() }
        // This normalises a comma decimal separator and a negative zero, so the marker reads
        // "0.0小时" on any locale.
        assertEquals(listOf("现在", "0.0小时"), markers.map { it.replace(',', '.').replace("-0.0", "0.0") })
        assertEquals("现在", b.tvXLabel3.text.toString())
        assertEquals(View.GONE, b.tvXLabel6.visibility)

        // Clearing resets the current, the temperature and the status texts.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        assertEquals("已清除所有记录", ShadowToast.getTextOfLatestToast())
        assertEquals("0 mA", b.tvConsumption.text.toString())
        assertEquals("0°C", b.tvTemperature.text.toString())
        assertEquals("未知", b.tvChargingStatus.text.toString())

        b.tvChargeStats.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChargeStatisticsActivity::class.java.name, next.component?.className)
        // Opening charge statistics also finishes this screen.
        assertTrue(activity.isFinishing)
        // Both screens show the capacity the device reports.
        val charge = Robolectric.buildActivity(ChargeStatisticsActivity::class.java, next).setup().get()
        assertEquals(charge.binding.tvTotalCapacity.text.toString(), b.tvBatteryCapacity.text.toString())
    }

    @Test
    fun sumCountsOnlyDischargingAndRecordsAreThrottled() {
        val activity = start()
        val b = activity.binding
        idle(2)
        // Charging: a positive current is a charging peak; nothing is summed.
        setCurrentNow(activity, 2_000_000)
        sendBattery(50, BatteryManager.BATTERY_STATUS_CHARGING, temperature = 300)
        // 20 s pass while charging, and the sum stays 0.
        idle(20)
        sendBattery(51, BatteryManager.BATTERY_STATUS_CHARGING, temperature = 300)
        assertEquals("2000 mA", b.tvCharging.text.toString())
        assertEquals("SUM ≈ 0", b.tvTotalValue.text.toString())

        // Discharging 3600 mA for 20 s from the last record adds 20 mAh.
        setCurrentNow(activity, -3_600_000)
        // 3600 mA × 20 s = 72000 mAs, which divided by 3600 is 20 mAh.
        idle(20)
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 310)
        assertEquals("SUM ≈ 20", b.tvTotalValue.text.toString())
        assertEquals("3600 mA", b.tvConsumption.text.toString())
        assertEquals("放电中", b.tvChargingStatus.text.toString())

        // Same percentage within 10 s of the last record: not recorded, the screen keeps its texts.
        idle(5)
        sendBattery(50, BatteryManager.BATTERY_STATUS_NOT_CHARGING, temperature = 350)
        assertEquals("放电中", b.tvChargingStatus.text.toString())
        // The texts still show the 310 tenths (31°C) from the last record.
        assertEquals("31°C", b.tvTemperature.text.toString())
        // More than 10 s after the last record it is recorded again.
        idle(6)
        sendBattery(50, BatteryManager.BATTERY_STATUS_NOT_CHARGING, temperature = 340)
        assertEquals("未充电", b.tvChargingStatus.text.toString())
        assertEquals("35°C", b.tvTemperature.text.toString())
        assertEquals("34°C", b.tvBatteryTemperature.text.toString())
        // The span recorded as not charging adds nothing, even though the current is still -3600
        // mA.
        assertEquals("SUM ≈ 20", b.tvTotalValue.text.toString())

        // Unrecorded broadcasts each add the span since the broadcast before them, once.
        repeat(3) { idle(4); sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING) }
        // Three spans of 4 s at 3600 mA add 12 mAh, so 20 becomes 32.
        assertEquals("SUM ≈ 32", b.tvTotalValue.text.toString())
        // Fractions of a mAh add up: 900 mA over 2 s five times and 3 s once is 3.25 mAh.
        setCurrentNow(activity, -900_000)
        // Each 2 s at 900 mA adds 0.5 mAh. Five of them make 2.5 mAh, and the 3 s below adds 0.75
        // mAh.
        repeat(5) { idle(2); sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING) }
        idle(3)
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING)
        // 32 + 3.25 = 35.25, shown as 35.
        assertEquals("SUM ≈ 35", b.tvTotalValue.text.toString())
    }

    // Native graphics give a view its real pivot: its centre unless one is set.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chartSegmentsJoinTheirPoints() {
        val activity = start()
        idle(2)
        setCurrentNow(activity, -1_000_000)
        sendBattery(80, BatteryManager.BATTERY_STATUS_DISCHARGING)
        // 1800 s at 1000 mA is half an hour, during which the level falls from 80 to 60.
        idle(1800)
        sendBattery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)
        idle(2)
        val chart = activity.binding.batteryConsumptionChart
        val views = (0 until chart.childCount).map { chart.getChildAt(it) }
        // The data points' dots (6dp) and the prediction's dot (8dp), centred on their points.
        val dots = listOf(6, 8).map { (it * activity.resources.displayMetrics.density).toInt() }
        // A dot's centre is its left or top plus half its width, since the dots are square.
        val points = views.filter { it.width in dots && it.height == it.width }.map { it.left + it.width / 2f to it.top + it.width / 2f }
        // Segments are rotated views, and only sloped ones are checked.
        val sloped = views.filter { it.rotation != 0f }
        assertTrue(points.size >= 3 && sloped.isNotEmpty())
        // Where a segment's two ends are drawn once it is rotated about its pivot.
        for (v in sloped) {
            // Rotation is in degrees, positive clockwise because the screen's y axis points down.
            val a = Math.toRadians(v.rotation.toDouble())
            val ends = listOf(0f, v.width.toFloat()).map { x ->
                val dx = x - v.pivotX
                // A segment's ends are taken on its top edge, at y 0 within the view.
                val dy = -v.pivotY
                (v.left + v.pivotX + dx * cos(a) - dy * sin(a)) to (v.top + v.pivotY + dx * sin(a) + dy * cos(a))
            }
            // Each end must lie within 3 px of some dot's centre.
            assertTrue("$ends vs $points", ends.all { (x, y) -> points.any { hypot(it.first - x, it.second - y) < 3 } })
        }
    }
}
