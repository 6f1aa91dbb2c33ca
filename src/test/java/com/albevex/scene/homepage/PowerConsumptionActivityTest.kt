package com.albevex.scene.homepage

import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import com.albevex.scene.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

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
        setCurrentNow(activity, 800_000)
        sendBattery(60, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 321, voltage = 3900)
        assertEquals("60%", activity.findViewById<TextView>(R.id.tv_battery_percent).text.toString())
        assertEquals("800 mA", b.tvConsumption.text.toString())
        assertEquals("0 mA", b.tvCharging.text.toString())
        assertEquals("32.1°C", b.tvTemperature.text.toString())
        assertEquals("SUM ≈ 0", b.tvTotalValue.text.toString())
        assertEquals("32.1°C", b.tvBatteryTemperature.text.toString())
        assertEquals("3.9v", b.tvBatteryVoltage.text.toString())
        assertEquals("放电中", b.tvChargingStatus.text.toString())

        // Once laid out, the periodic redraw fills the chart: grid, "now" line and the sample's time marker.
        idle(3)
        val chart = b.batteryConsumptionChart
        val markers = (0 until chart.childCount).map { chart.getChildAt(it) }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("现在", "0.0小时"), markers.map { it.replace(',', '.').replace("-0.0", "0.0") })
        assertEquals("现在", b.tvXLabel3.text.toString())
        assertEquals(View.GONE, b.tvXLabel6.visibility)

        shadowOf(activity).clickMenuItem(R.id.action_delete)
        assertEquals("已清除所有记录", ShadowToast.getTextOfLatestToast())
        assertEquals("0 mA", b.tvConsumption.text.toString())
        assertEquals("0°C", b.tvTemperature.text.toString())
        assertEquals("未知", b.tvChargingStatus.text.toString())

        b.tvChargeStats.performClick()
        assertEquals(ChargeStatisticsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sumCountsOnlyDischargingAndRecordsAreThrottled() {
        val activity = start()
        val b = activity.binding
        idle(2)
        // Charging: a negative current is a charging peak; nothing is summed.
        setCurrentNow(activity, -2_000_000)
        sendBattery(50, BatteryManager.BATTERY_STATUS_CHARGING, temperature = 300)
        idle(20)
        sendBattery(51, BatteryManager.BATTERY_STATUS_CHARGING, temperature = 300)
        assertEquals("2000 mA", b.tvCharging.text.toString())
        assertEquals("SUM ≈ 0", b.tvTotalValue.text.toString())

        // Discharging 3600 mA for 20 s from the last record adds 20 mAh.
        setCurrentNow(activity, 3_600_000)
        idle(20)
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 310)
        assertEquals("SUM ≈ 20", b.tvTotalValue.text.toString())
        assertEquals("3600 mA", b.tvConsumption.text.toString())
        assertEquals("放电中", b.tvChargingStatus.text.toString())

        // Same percentage within 10 s of the last record: not recorded, the screen keeps its texts.
        idle(5)
        sendBattery(50, BatteryManager.BATTERY_STATUS_NOT_CHARGING, temperature = 350)
        assertEquals("放电中", b.tvChargingStatus.text.toString())
        assertEquals("31°C", b.tvTemperature.text.toString())
        // More than 10 s after the last record it is recorded again.
        idle(6)
        sendBattery(50, BatteryManager.BATTERY_STATUS_NOT_CHARGING, temperature = 340)
        assertEquals("未充电", b.tvChargingStatus.text.toString())
        assertEquals("35°C", b.tvTemperature.text.toString())
        assertEquals("34°C", b.tvBatteryTemperature.text.toString())
        assertEquals("SUM ≈ 20", b.tvTotalValue.text.toString())
    }
}
