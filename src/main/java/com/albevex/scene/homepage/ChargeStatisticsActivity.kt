/*
 * Shows live battery statistics: a receiver for the battery-changed broadcast reads level, status,
 * temperature, voltage and current, estimates stored charge as percentage times capacity, and
 * fills the text views. When the percentage changes or the temperature moves by more than 0.5 °C,
 * it appends to bounded histories and moves three chart markers by setting margins inside their
 * parent containers. A main-thread Handler replays the last recorded values every 2 seconds with
 * forceUpdate, so a marker skipped while its container had no size is placed on a later tick
 * without adding history. onCreate starts both the receiver and the loop, and onDestroy stops
 * both.
 */
package com.albevex.scene.homepage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityChargeStatisticsBinding
import java.text.DecimalFormat
import kotlin.math.abs

class ChargeStatisticsActivity : EngineToolbarActivity<ActivityChargeStatisticsBinding>(R.layout.activity_charge_statistics) {
    
    // 电池广播接收器
    private var batteryReceiver: BroadcastReceiver? = null
    
    // 用于存储历史数据
    private val currentNowHistory = mutableListOf<Int>()
    /**
     * Grows and shrinks in step with currentNowHistory, both filled only by updateCurrentChart and
     * capped at 20, and its size sets the width of the time line.
     */
    private val batteryPercentageHistory = mutableListOf<Int>()
    /**
     * Filled only by updateTemperatureChart and trimmed on its own to 20 entries, so its length
     * can differ from the other two lists.
     */
    private val temperatureHistory = mutableListOf<Double>()
    
    // 更新控制
    private var batteryCapacity = 0
    /**
     * Bound to the main looper so the runnable runs on the UI thread, where the chart views may be
     * changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starting at 0 means the first broadcast redraws the charts unless it reports 0% with a
     * temperature within 0.5 °C of zero.
     */
    private var previousBatteryPercentage = 0
    private var previousTemperature = 0.0
    /**
     * Starting at 0.0 makes the first broadcast report no change in charge, because the difference
     * is only taken when this is positive.
     */
    private var previousEnergy = 0.0
    
    // 定期更新数据点位置的Runnable
    private val updateRunnable = object : Runnable {
        // Reschedules itself each time, so the loop keeps running until onDestroy removes the
        // callback.
        override fun run() {
            updateDataPoints()
            
            // 每2秒更新一次位置
            handler.postDelayed(this, 2000)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargeStatisticsActivity::class.java))
        }
        
        // 通过反射获取电池容量
        private fun getBatteryCapacity(context: Context): Int {
            try {
                val powerProfileClassName = "com.android.internal.os.PowerProfile"
                val powerProfile =
                    Class.forName(powerProfileClassName).getConstructor(Context::class.java)
                        .newInstance(context)!!
                val result =
                    Class.forName(powerProfileClassName).getMethod("getBatteryCapacity").invoke(powerProfile)!!
                return (result as Double).toInt() // 电池容量 (mAh)
            } catch (e: Exception) {
                val defaultCapacity = 4000 // 默认值
                return defaultCapacity
            }
        }
    }

    /**
     * The capacity is read before the receiver is registered because the receiver multiplies by
     * it, and the sticky battery broadcast can be delivered right after registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

        // 获取电池容量
        batteryCapacity = getBatteryCapacity(this)
        
        // 初始化电池广播接收器
        batteryReceiver = BatteryReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        registerReceiver(batteryReceiver, intentFilter)
        
        // 延迟启动定期更新
        handler.postDelayed(updateRunnable, 1000)
    }

    override fun initView() {
        setTitle("充电统计")
        binding.tvBatteryUnitStandard.setOnClickListener {

        }
        binding.tvPowerConsumptionStats.setOnClickListener {
            PowerConsumptionActivity.start(this)
        }
    }

    override fun initData() {
    }

    // 如果有历史数据，只更新位置
    private fun updateDataPoints() {
        // Both lists must hold data, which needs at least one non-forced chart update with a bound
        // data point. The replay passes the latest values with forceUpdate so the positions are
        // worked out again from the current container sizes without appending.
        if (batteryPercentageHistory.isNotEmpty() && temperatureHistory.isNotEmpty()) {
            val currentPercentage = batteryPercentageHistory.last()
            val currentTemp = temperatureHistory.last()
            
            // 只更新位置，不添加新数据
            updateCurrentChart(currentPercentage, 
                if (currentNowHistory.isNotEmpty()) currentNowHistory.last() else 0, 
                forceUpdate = true)
            updateTimeChart(currentPercentage, forceUpdate = true)
            updateTemperatureChart(currentPercentage, currentTemp, forceUpdate = true)
        }
    }
    
    // 电池广播接收器
    private inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // 获取电池信息
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // Integer division gives a whole percentage: level 45 with scale 50 gives 90, and
                // level 7 with scale 9 gives 77.
                val batteryPercentage = level * 100 / scale

                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                
                // The temperature extra is in tenths of a degree and the voltage in millivolts, so
                // 325 gives 32.5 °C and 4150 gives 4.15 V.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                
                // 获取电流信息
                var currentNow = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    // The property is read in microamperes and divided by 1000, truncating toward
                    // zero. For example, -1500000 becomes -1500 mA. The sign decides the charging
                    // or discharging label below; Integer.MIN_VALUE (no reading) leaves 0.
                    val currentRaw = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    if (currentRaw != Integer.MIN_VALUE) currentNow = currentRaw / 1000 // 转换为mA
                }


                // 基于电池容量和当前百分比直接计算充电量（mAh）
                val currentEnergy = (batteryPercentage / 100.0) * batteryCapacity // 当前实际存储的电量

                // 计算前后能量变化，判断充电或放电过程
                val energyChange = if (previousEnergy > 0) {
                    currentEnergy - previousEnergy
                } else 0.0

                previousEnergy = currentEnergy
                
                // 只有当电池百分比或温度发生明显变化时才更新图表
                if (previousBatteryPercentage != batteryPercentage || 
                    Math.abs(previousTemperature - temperature) > 0.5) {

                    updateCharts(batteryPercentage, currentNow, temperature)
                    previousBatteryPercentage = batteryPercentage
                    previousTemperature = temperature
                }
                
                // 更新UI
                val decimalFormat = DecimalFormat("#.#")
                
                // 更新电池状态
                binding.tvBatteryPercentage.text = "${batteryPercentage}%"
                binding.tvTotalCapacity.text = "${batteryCapacity}mAh"
                
                // 更新充电状态
                val chargingStatus = when {
                    status == BatteryManager.BATTERY_STATUS_FULL -> "已充满"
                    status == BatteryManager.BATTERY_STATUS_CHARGING -> "充电中"
                    status == BatteryManager.BATTERY_STATUS_DISCHARGING -> "放电中"
                    status == BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "未充电"
                    else -> "未知状态"
                }
                binding.tvChargingStatus.text = chargingStatus

                // 更新充电量
                binding.tvChargeAmount.text = 
                if (energyChange > 0) {
                    "约充入 ${decimalFormat.format(energyChange)}mAh"
                } else if (energyChange < 0) {
                    "约放出 ${decimalFormat.format(abs(energyChange))}mAh"
                } else "充电量变化不明显"
                
                // 更新温度
                binding.tvTemperature.text = "当前温度: ${decimalFormat.format(temperature)}°C"

                binding.tvVoltage.text = "当前电压: ${decimalFormat.format(voltage)}v"
                
                // 更新电流
                binding.tvCurrent.text = 
                    if (currentNow != 0) {
                        // A negative reading is shown as its absolute value with the discharging
                        // label.
                        if (currentNow > 0) "当前电流: ${currentNow}mA (充电)"
                        else "当前电流: ${abs(currentNow)}mA (放电)"
                    } else "当前电流: 无法获取"
            }
        }
    }

    // 更新图表
    private fun updateCharts(batteryPercentage: Int, currentNow: Int, temperature: Double) {
        // 更新充电电流图表
        updateCurrentChart(batteryPercentage, currentNow)
        
        // 更新充电时间图表
        updateTimeChart(batteryPercentage)
        
        // 更新温度图表
        updateTemperatureChart(batteryPercentage, temperature)
    }
    
    // 更新当前电流图表数据点
    private fun updateCurrentChart(batteryPercentage: Int, currentNow: Int, forceUpdate: Boolean = false) {
        // Only non-forced calls append. Once the list passes 20 entries the oldest entry is
        // removed from both lists at the same index, so percentage and current entries stay
        // paired.
        try {
            val dataPoint = binding.viewCurrentDataPoint
            
            if (dataPoint == null) {
                return
            }
            
            if (!forceUpdate) {
                // 存储当前数据（只在非强制更新时添加新数据）
                currentNowHistory.add(currentNow)
                batteryPercentageHistory.add(batteryPercentage)
                
                // 保持历史数据在一定范围内
                if (currentNowHistory.size > 20) {
                    currentNowHistory.removeAt(0)
                    batteryPercentageHistory.removeAt(0)
                }
            }
            
            // 电流值相对3000mA的比例
            val maxCurrent = 3000f
            // The current is scaled against 3000 mA: 1500 mA gives 0.5, so with 200 px of free
            // height the marker sits 100 px from the top. Above 3000 mA the ratio passes 1, and
            // coerceIn pins the marker to the top.
            val normalizedCurrent = Math.abs(currentNow).toFloat() / maxCurrent
            
            // 获取图表区域（父容器）
            val parentContainer = dataPoint.parent as? ViewGroup ?: return
            
            // 获取图表区域高度（减去数据点高度）
            val availableHeight = parentContainer.height - dataPoint.height
            
            // 如果图表高度不合适，直接返回
            if (availableHeight <= 0) return
            // The horizontal position is the percentage of the free width: 50% of 300 px places
            // the marker 150 px from the start.
            val availableWidth = parentContainer.width - dataPoint.width
            if (availableWidth <= 0) return

            // 电流值越大，位置应该越高（接近顶部，marginTop更小）
            // 电流值越小，位置应该越低（接近底部，marginTop更大）
            val yPosition = (availableHeight * (1 -normalizedCurrent)).toInt().coerceIn(0, availableHeight)
            
            // 计算水平位置（从左到右递增）
            val xPosition = availableWidth * (batteryPercentage / 100f)
            // 使用ViewGroup.MarginLayoutParams更新位置
            val layoutParams = dataPoint.layoutParams as ViewGroup.MarginLayoutParams
            // The margins are measured from the parent's start and top edges. A parent whose
            // params are not MarginLayoutParams makes the cast throw, and the catch below handles
            // that. Reassigning layoutParams asks the view to lay out again.
            layoutParams.marginStart = xPosition.toInt() // 水平位置（从左到右）
            layoutParams.topMargin = yPosition // 垂直位置（根据电流反向变化）
            dataPoint.layoutParams = layoutParams
            
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so a failed placement does not stop the
            // receiver or the replay loop.
            e.printStackTrace()
        }
    }

    // 更新充电时间图表水平线
    private fun updateTimeChart(batteryPercentage: Int, forceUpdate: Boolean = false) {
        // Places a horizontal line whose height follows the percentage and whose width grows with
        // the history size. With a 316 px container the usable width is 300, and 3 entries give
        // 300 × 0.1 × 3 + 16 = 106 px. From 10 entries on, the result (316 or more) is capped at
        // 300.
        try {
            val timeLine = binding.viewTimeDataLine
            
            if (timeLine == null) {
                return
            }
            
            // 获取图表区域容器
            val container = timeLine.parent as? ViewGroup ?: return
            
            // 确保容器尺寸有效
            if (container.width <= 0 || container.height <= 0) return
            
            // 图表可用宽度
            val containerWidth = container.width - 16

            // 计算可用高度（减去线的高度）
            val availableHeight = container.height - timeLine.height
            
            // 计算垂直位置 - 电量越高，位置越高
            val normalizedY = batteryPercentage / 100f
            // In a 200 px container with a 4 px line, 80% gives 196 × 0.2 = 39.2, truncated to a
            // 39 px top margin.
            val yPosition = (availableHeight * (1 - normalizedY)).toInt().coerceIn(0, availableHeight)
            
            // 计算水平宽度 - 基于历史数据点的数量
            val width = (containerWidth * 0.1 * batteryPercentageHistory.size).toInt() + 16 // 基础宽度
            
            // 更新宽度
            val widthParams = timeLine.layoutParams
            widthParams.width = width.coerceAtMost(containerWidth)
            timeLine.layoutParams = widthParams
            
            // 使用ViewGroup.MarginLayoutParams更新位置
            val layoutParams = timeLine.layoutParams as ViewGroup.MarginLayoutParams
            // This edits the params object just assigned with the new width, so both the width and
            // the top margin apply.
            layoutParams.topMargin = yPosition
            
            timeLine.layoutParams = layoutParams
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 更新温度图表数据点 - 使用从左到右递增的水平位置
    private fun updateTemperatureChart(batteryPercentage: Int, temperature: Double, forceUpdate: Boolean = false) {
        // The stored temperature history is trimmed to 20 on its own, independent of the paired
        // current and percentage lists.
        try {
            val dataPoint = binding.viewTemperatureDataPoint
            
            if (dataPoint == null) {
                return
            }
            
            if (!forceUpdate) {
                // 存储温度历史数据（只在非强制更新时添加新数据）
                temperatureHistory.add(temperature)
                
                // 保持历史数据在一定范围内
                if (temperatureHistory.size > 20) {
                    temperatureHistory.removeAt(0)
                }
            }
            
            // 获取图表区域（父容器）
            val parentContainer = dataPoint.parent as? ViewGroup ?: return
            
            // 确保容器尺寸有效
            if (parentContainer.width <= 0 || parentContainer.height <= 0) return
            
            // 根据温度计算垂直位置比例
            val minTemp = 35.0
            val maxTemp = 50.0
            // Maps 35 to 50 °C onto 0 to 1: 42.5 °C gives 0.5, and values outside the range are
            // clamped so the marker stays at the bottom or top. With 180 px of free height, 0.5
            // gives a 90 px top margin.
            val normalizedTemp = ((temperature - minTemp) / (maxTemp - minTemp))
                .coerceAtLeast(0.0).coerceAtMost(1.0)
            
            // 计算可用高度（减去数据点高度）
            val availableHeight = parentContainer.height - dataPoint.height
            
            // 计算水平位置（从左到右递增）
            // 注意和充电电流图表保持一致的水平方向
            val availableWidth = parentContainer.width - dataPoint.width
            // Uses the same percentage-to-width mapping as the current chart, so both markers
            // share a horizontal position for a given percentage.
            val xPosition = (availableWidth * (batteryPercentage / 100f)).toInt()

            // 计算垂直位置（温度高则位置高）
            val yPosition = (availableHeight * (1 - normalizedTemp)).toInt().coerceIn(0, availableHeight)
            
            // 更新位置
            val layoutParams = dataPoint.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = xPosition
            layoutParams.topMargin = yPosition
            
            dataPoint.layoutParams = layoutParams
            
            // 输出调试信息便于排查问题
            println("温度: $temperature, 百分比: $normalizedTemp, 位置: $yPosition")
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    
    /**
     * Removing the callback stops the replay loop from touching views after destruction. The
     * receiver reference is cleared only when unregistering succeeds, and a failure is printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理定期更新
        handler.removeCallbacks(updateRunnable)
        
        // 移除广播接收器
        batteryReceiver?.let {
            try {
                unregisterReceiver(it)
                batteryReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
