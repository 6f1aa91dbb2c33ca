/*
 * Shared helpers and tests for the charge statistics screen. The helpers launch MainActivity as
 * the launcher does, open a tool from its 功能 tile, and feed battery state as sticky broadcasts.
 * They also set the current that BatteryManager reports and advance the main looper. The tests
 * check the status, temperature, voltage, current and charge-amount texts, where the chart markers
 * sit, and the link to the power consumption screen.
 */
package com.albevex.scene.homepage

import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.albevex.scene.MainActivity
import com.albevex.scene.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts MainActivity as the launcher does, taps the 功能 tab and then [tileId]; returns the started intent. */
internal fun openFromHomeTile(tileId: Int): Intent {
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setComponent(ComponentName("com.albevex.scene", MainActivity::class.java.name))
    val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    // Climbs from the title view to the first ancestor with a click listener, which is the view
    // that selects the tab.
    var tab: View = main.binding.ctLayout.getTitleView(0)
    while (!tab.hasOnClickListeners()) tab = tab.parent as View
    tab.performClick()
    idle()
    // The tile lives in the hosted fragment, and findViewById on the activity reaches it through
    // the view tree.
    main.findViewById<View>(tileId).performClick()
    // Null when the tile started nothing.
    return shadowOf(main).nextStartedActivity
}

/** Opens [cls] from its 功能 tile as [openFromHomeTile] does; fails if the tile opens another screen. */
internal fun <T : android.app.Activity> startFromHomeTile(tileId: Int, cls: Class<T>): T {
    val intent = openFromHomeTile(tileId)
    // Checks the target before building it, so a wrong tile fails here rather than inside setup.
    assertEquals(cls.name, intent.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/**
 * With the default 0, it runs only tasks that are already due.
 */
internal fun idle(seconds: Long = 0) =
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Sends a battery broadcast as the system does (sticky), with temperature in 0.1 °C and voltage in mV. */
internal fun sendBattery(level: Int, status: Int, temperature: Int = 300, voltage: Int = 3800) {
    // Discharging reports no plug source; every other status claims USB.
    val plugged = if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) 0 else BatteryManager.BATTERY_PLUGGED_USB
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature).putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
            .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
    )
    // Lets the screen's receiver handle the broadcast before the caller asserts.
    idle()
}

/** Sets the current the screen reads from BatteryManager, in µA. */
internal fun setCurrentNow(activity: android.app.Activity, microAmps: Int) =
    shadowOf(activity.getSystemService(BatteryManager::class.java))
        .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microAmps)

@RunWith(RobolectricTestRunner::class)
class ChargeStatisticsActivityTest {

    private fun start() = startFromHomeTile(R.id.ll_charge_statistics, ChargeStatisticsActivity::class.java)

    @Test
    fun tileOpensScreenThatShowsBroadcastsAndOpensPowerConsumption() {
        val activity = start()
        val b = activity.binding
        // A positive current flows into the battery.
        setCurrentNow(activity, 1_500_000)
        // 365 tenths of a degree is expected as 36.5°C, and 4012 mV as 4v.
        sendBattery(57, BatteryManager.BATTERY_STATUS_CHARGING, temperature = 365, voltage = 4012)
        assertEquals("57%", b.tvBatteryPercentage.text.toString())
        assertEquals(true, b.tvTotalCapacity.text.matches(Regex("\\d+mAh")))
        assertEquals("充电中", b.tvChargingStatus.text.toString())
        assertEquals("当前温度: 36.5°C", b.tvTemperature.text.toString())
        assertEquals("当前电压: 4v", b.tvVoltage.text.toString())
        assertEquals("当前电流: 1500mA (充电)", b.tvCurrent.text.toString())

        // The periodic update places the markers in their laid-out chart areas.
        idle(3)
        val point = b.viewCurrentDataPoint
        val area = point.parent as ViewGroup
        // Markers sit at a fraction of the free space (area size minus marker size), truncated by
        // toInt. Level 57 puts the current marker 0.57 across.
        assertEquals(((area.width - point.width) * 0.57f).toInt(), point.left)
        assertEquals(((area.height - point.height) * 0.5f).toInt(), point.top)
        val temp = b.viewTemperatureDataPoint
        assertEquals(((area.height - temp.height) * (1 - 1.5 / 15)).toInt(), temp.top)

        b.tvPowerConsumptionStats.performClick()
        assertEquals(PowerConsumptionActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun statusChargeAmountAndMarkersFollowBroadcasts() {
        val activity = start()
        val b = activity.binding
        // Lets the periodic update run before the broadcasts.
        idle(3)
        val statuses = mapOf(
            BatteryManager.BATTERY_STATUS_FULL to "已充满",
            BatteryManager.BATTERY_STATUS_DISCHARGING to "放电中",
            BatteryManager.BATTERY_STATUS_NOT_CHARGING to "未充电",
            BatteryManager.BATTERY_STATUS_UNKNOWN to "未知状态",
        )
        for ((status, text) in statuses) {
            sendBattery(50, status)
            assertEquals(text, b.tvChargingStatus.text.toString())
        }
        // The level stayed at 50 through every status, so the amount text reports no change.
        assertEquals("充电量变化不明显", b.tvChargeAmount.text.toString())
        val capacity = b.tvTotalCapacity.text.toString().removeSuffix("mAh").toInt()
        setCurrentNow(activity, 0)
        // Going from 50 to 60 is 10% of the shown capacity, formatted with "#.#". With 4000mAh the
        // text reads 400mAh.
        sendBattery(60, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals("约充入 ${java.text.DecimalFormat("#.#").format(capacity * 0.1)}mAh", b.tvChargeAmount.text.toString())
        // A zero current is reported as unavailable.
        assertEquals("当前电流: 无法获取", b.tvCurrent.text.toString())
        idle(1)
        val point = b.viewCurrentDataPoint
        val area = point.parent as ViewGroup
        assertEquals(((area.width - point.width) * 0.6f).toInt(), point.left)
        setCurrentNow(activity, -800_000)
        // Going from 60 to 40 is 20% out, and -800 000 µA reads as 800mA discharging. A
        // temperature of 500 tenths puts its marker at top 0.
        sendBattery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 500)
        assertEquals("约放出 ${java.text.DecimalFormat("#.#").format(capacity * 0.2)}mAh", b.tvChargeAmount.text.toString())
        assertEquals("当前电流: 800mA (放电)", b.tvCurrent.text.toString())
        idle(1)
        assertEquals(((area.width - point.width) * 0.4f).toInt(), point.left)
        assertEquals(0, b.viewTemperatureDataPoint.top)
        // The time line sits 0.6 of the way down its free height.
        assertEquals(((area.height - b.viewTimeDataLine.height) * 0.6f).toInt(), b.viewTimeDataLine.top)
    }
}
