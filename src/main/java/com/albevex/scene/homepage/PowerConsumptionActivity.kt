/*
 * Shows live battery drain statistics: capacity, temperature, voltage, status, peak discharge and
 * charge current, and a chart of battery percentage over the last four hours with a straight-line
 * forecast. Battery broadcasts reach the inner receiver, which updates the peaks and the
 * discharged total on every broadcast, then appends throttled samples to three parallel lists and
 * refreshes the text fields. Separately, a main-looper runnable redraws the chart every two
 * seconds by rebuilding a container full of plain child views from those lists. The delete menu
 * item empties the lists and peaks, and onDestroy stops the runnable and unregisters the receiver.
 */
package com.albevex.scene.homepage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityPowerConsumptionBinding

import java.text.DecimalFormat
import java.util.LinkedList

import kotlin.jvm.JvmStatic
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * On the chart the horizontal centre is the present moment and each hour spans one eighth of the
 * width, so the left edge is four hours ago and the right edge four hours ahead. Vertically, 0% is
 * the bottom and 100% the top.
 */
class PowerConsumptionActivity : EngineToolbarActivity<ActivityPowerConsumptionBinding>(R.layout.activity_power_consumption) {

    /**
     * Holds the entry point used by other screens and the capacity lookup run from initView.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PowerConsumptionActivity::class.java)
            context.startActivity(intent)
        }
        
        // 获取电池容量（mAh）
        private fun getBatteryCapacity(context: Context): Int {
            // Any exception from the reflective lookup falls through to the fixed default, whether
            // the class is missing, a member is missing or the cast fails.
            return try {
                // 使用反射获取PowerProfile
                val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(context)
                // The capacity comes back as a Double and is truncated, so 4500.0 becomes 4500.
                val batteryCapacity = powerProfileClass.getMethod("getBatteryCapacity").invoke(powerProfile) as Double
                batteryCapacity.toInt()
            } catch (e: Exception) {
                // 如果反射失败，返回默认值
                4000 // 默认4000mAh
            }
        }
    }

    // 声明变量
    private var batteryCapacity = 0
    /**
     * Written by the receiver and read both by the percentage text and by the chart's horizontal
     * level line. It is not reset by the delete action.
     */
    private var currentBatteryPercentage = 0
    /**
     * These three lists are parallel: index i in each describes the same sample. Every add,
     * removeFirst and clear touches all three together, so their sizes stay equal, which the chart
     * relies on when it indexes the percentage list by the time list's indices.
     */
    private val batteryPercentageHistory = LinkedList<Int>()  // 电量百分比历史
    private val consumptionHistory = LinkedList<Int>()  // 功耗历史数据
    private val timePoints = LinkedList<Long>()  // 时间点历史
    private val startTime = System.currentTimeMillis()  // 记录开始时间
    /**
     * Bound to the main looper, so the redraw runs on the same thread that, by default, delivers
     * the receiver's broadcasts. The lists are therefore only touched from one thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Nullable so that onDestroy can tell whether a receiver is registered, and it is cleared
     * after a successful unregister.
     */
    private var batteryReceiver: BatteryReceiver? = null
    
    // 添加变量跟踪峰值和总和
    private var maxTemperature = 0.0
    /**
     * The peaks keep their highest values since the screen opened or since the last delete, in °C
     * and whole mA.
     */
    private var maxConsumption = 0
    private var maxCharging = 0
    /**
     * A Double, so that the small fractions added on each broadcast are not lost.
     */
    private var totalConsumption = 0.0 // 累计总和 (mAh)
    /**
     * Zero means no broadcast has arrived yet, and the first interval is then treated as empty.
     */
    private var lastBroadcastTime = 0L // 上一次电池广播的时间

    
    /**
     * Reschedules itself after each redraw, so it keeps running until onDestroy removes it. The 2
     * s gap is measured from the end of each redraw.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            updateChartDisplay()
            handler.postDelayed(this, 2000) // 每2秒更新一次图表
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置状态栏
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        
        // 电池容量已在 initView（由 super.onCreate 调用）中读取
        
        // 显示当前电量百分比
        currentBatteryPercentage = 33 // 设置默认值
        // Shows the placeholder until the first broadcast. Battery-changed is a sticky broadcast,
        // so the receiver is normally called with the current state soon after registration.
        updateBatteryPercentageDisplay()
        
        // 注册电池状态接收器
        batteryReceiver = BatteryReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        // Because the intent is sticky, the receiver also gets the last known battery state right
        // away, which seeds the first sample.
        registerReceiver(batteryReceiver, intentFilter)
        
        // 开始定时更新图表
        handler.postDelayed(updateRunnable, 1000) // 延迟1秒后开始更新
    }
    
    override fun onDestroy() {
        super.onDestroy()
        
        // 移除更新回调
        handler.removeCallbacks(updateRunnable)
        
        // 取消注册电池接收器
        batteryReceiver?.let {
            // unregisterReceiver throws if the receiver is not registered. That exception is
            // caught and logged, and the field then stays set.
            try {
                unregisterReceiver(it)
                batteryReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return true
    }

    /**
     * Clearing the lists makes the next broadcast record again, because the empty-history check
     * passes. lastBroadcastTime is kept, so the next interval for the total is still measured from
     * the last broadcast.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // 执行删除操作
            // 清除所有历史数据
            batteryPercentageHistory.clear()
            consumptionHistory.clear()
            timePoints.clear()
            maxConsumption = 0
            maxCharging = 0
            maxTemperature = 0.0
            totalConsumption = 0.0
            
            // 更新UI
            updatePeakData()
            // The detail fields show zeros and the placeholder status until a new sample is
            // recorded.
            updateBatteryInfo(0.0, 0.0, "未知")
            // With the histories empty, the chart is redrawn as its no-data stub.
            updateBatteryConsumptionChart()
            // Re-shows the kept current percentage, which the clear does not touch.
            updateBatteryPercentageDisplay()
            
            // After the clear the periodic redraw skips drawing while the lists are empty, so the
            // chart stays as drawn here until a new sample arrives.
            showToast("已清除所有记录")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
    }
    /**
     * Runs inside super.onCreate, before the rest of onCreate. The chart container has not been
     * measured yet at this point.
     */
    override fun initView() {
        // 设置标题
        setTitle("耗电统计")
        
        // 设置电池容量显示
        batteryCapacity = getBatteryCapacity(this) // 单位为 mAh
        binding.tvBatteryCapacity.text = "${batteryCapacity}mAh"

        // 设置默认的电池信息
        binding.tvBatteryTemperature.text = "33.0°C"
        binding.tvBatteryVoltage.text = "3.781v"
        binding.tvChargingStatus.text = "充电中"

        // 初始化电量曲线图表
        updateBatteryConsumptionChart()
        
        // 更新 X 轴标签
        updateXAxisLabels()
        
        val unitStandardButton = binding.tvBatteryUnitStandard
        unitStandardButton?.setOnClickListener {}
        
        val chargeStatsButton = binding.tvChargeStats
        // Because the screen finishes itself, onDestroy runs and the receiver and runnable are
        // cleaned up.
        chargeStatsButton?.setOnClickListener {
            // 跳转到充电统计页面
            ChargeStatisticsActivity.start(this)
            // 关闭当前页面（避免返回时回到耗电统计页面）
            finish()
        }
    }
    /**
     * Inner, so it can write the activity's fields and lists directly.
     */
    private inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // Integer division scales the level to a 0–100 percentage. For example, level 150
                // with scale 200 gives 75, and level 57 with scale 100 gives 57.
                val batteryPercentage = (level * 100) / scale
                currentBatteryPercentage = batteryPercentage

                val temperatureRaw = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                // The temperature extra is in tenths of a degree Celsius, so 331 becomes 33.1.
                val temperature = temperatureRaw / 10.0
                val voltageRaw = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                // The voltage extra is in millivolts, so 3781 becomes 3.781.
                val voltage = voltageRaw / 1000.0
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)

                // This label is only shown when the broadcast is recorded, so between recorded
                // samples the shown status can lag behind.
                val statusString = when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> "充电中"
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> "放电中"
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "未充电"
                    BatteryManager.BATTERY_STATUS_FULL -> "已充满"
                    else -> "未知状态"
                }

                var currentNow = 0
                // getIntProperty exists from API 21 on. Below that, the current stays 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
                    // BATTERY_PROPERTY_CURRENT_NOW is in microamps; dividing by 1000 gives whole
                    // mA and drops the fraction. Below API 21, or when the gauge reports no current
                    // (Integer.MIN_VALUE), the current stays 0, so consumption and charging are both 0.
                    val currentRaw = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    if (currentRaw != Integer.MIN_VALUE) currentNow = currentRaw / 1000
                }

                // 更新峰值数据
                if (temperature > maxTemperature) maxTemperature = temperature
                // A negative current (out of the battery) counts as consumption and a positive one
                // as charging. A current of exactly 0 counts as neither.
                val consumption = if (currentNow < 0) kotlin.math.abs(currentNow) else 0
                val charging = if (currentNow > 0) currentNow else 0
                // The peaks are updated on every broadcast, including broadcasts that are not
                // recorded, but they only reach the screen when a sample is recorded or the delete
                // action runs.
                if (consumption > maxConsumption) maxConsumption = consumption
                if (charging > maxCharging) maxCharging = charging

                // 计算总和（只在放电时累加）
                val currentTime = System.currentTimeMillis()
                // The interval is measured from the last broadcast, recorded or not, so each span
                // is added once. With no earlier broadcast, the interval is 0 and nothing is added.
                val previousTime = if (lastBroadcastTime > 0) lastBroadcastTime else currentTime
                lastBroadcastTime = currentTime
                // For example, a broadcast 30 s after the previous one gives 30.0.
                val timeDiffSeconds = (currentTime - previousTime) / 1000.0
                // Only broadcasts that report discharging status add to the total. A negative
                // current while charging or full still counts toward the peak, but not toward the
                // total.
                if (status == BatteryManager.BATTERY_STATUS_DISCHARGING && consumption > 0 && timeDiffSeconds > 0) {
                    // 累计本次消耗
                    totalConsumption += consumption * (timeDiffSeconds / 3600.0)
                }

                // 只有电量变化或距离上次记录超过10秒才记录数据
                val shouldRecord = batteryPercentageHistory.isEmpty() ||
                        batteryPercentageHistory.last() != batteryPercentage ||
                        (timePoints.isNotEmpty() && (currentTime - timePoints.last()) > 10000) // 节流处理，避免频繁记录

                if (shouldRecord) {
                    batteryPercentageHistory.add(batteryPercentage)
                    consumptionHistory.add(consumption)
                    timePoints.add(currentTime)

                    // 最多保留1000条记录
                    if (batteryPercentageHistory.size > 1000) {
                        batteryPercentageHistory.removeFirst()
                        consumptionHistory.removeFirst()
                        timePoints.removeFirst()
                    }

                    // 更新页面显示
                    updatePeakData()
                    updateBatteryInfo(temperature, voltage, statusString)
                    updateBatteryPercentageDisplay()
                }
            }
        }
    }
    
    private fun updateBatteryPercentageDisplay() {
        // 找到显示电量百分比的TextView并更新
        val batteryPercentageText = findViewById<TextView>(R.id.tv_battery_percent)
        batteryPercentageText?.text = "${currentBatteryPercentage}%"
    }
    
    /**
     * Runs every two seconds from the runnable. When the lists are empty it leaves the current
     * drawing in place, so the no-data chart drawn by the delete action is not redrawn here.
     */
    private fun updateChartDisplay() {
        try {
            if (batteryPercentageHistory.isEmpty() || consumptionHistory.isEmpty()) {
                return
            }
            updateBatteryConsumptionChart()
            updateXAxisLabels()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Rebuilds the whole chart as child views, removing all earlier views first. It adds, in
     * order: grid, current-level line, now line and label, then either the no-data lines or the
     * prediction, data line and time marker. Later children draw over earlier ones.
     */
    private fun updateBatteryConsumptionChart() {
        try {
            val chartContainer = binding.batteryConsumptionChart ?: return
            chartContainer.removeAllViews()
            val width = chartContainer.width
            val height = chartContainer.height
            // Nothing is drawn until the container has been laid out. The container is emptied
            // even in that case.
            if (width <= 0 || height <= 0) return
            // 添加网格线
            addGridLines(chartContainer, width, height)
            // 绘制电量曲线
            val currentTime = System.currentTimeMillis()
            // 添加电量百分比的水平线（基于当前电量）
            val percentageLine = View(this).apply {
                setBackgroundColor(Color.parseColor("#2196F3"))
            }
            // Converts 2 dp to pixels, so a density of 3 gives 6 px.
            val lineThickness = (2 * resources.displayMetrics.density).toInt()
            val params = ViewGroup.LayoutParams(width / 3, lineThickness) // 电量百分比线的宽度
            val marginParams = ViewGroup.MarginLayoutParams(params)
            // The percentage is mapped to y from the bottom. For example, at a height of 300, 57%
            // gives 300 − 171 = 129.
            val currentY = height - (currentBatteryPercentage / 100f * height).toInt()
            // The clamp keeps the line inside the chart: 100% stays at 0, and 0% moves up by one
            // line thickness from the bottom.
            marginParams.topMargin = currentY.coerceIn(0, height - lineThickness)
            chartContainer.addView(percentageLine, marginParams)
            
            // 添加"现在"的垂直线标记
            val nowLine = View(this).apply {
                setBackgroundColor(Color.parseColor("#FF9800")) // 橙色表示"现在"
            }
            val nowLineThickness = (2 * resources.displayMetrics.density).toInt()
            val nowLineParams = ViewGroup.LayoutParams(nowLineThickness, height)
            val nowMarginParams = ViewGroup.MarginLayoutParams(nowLineParams)
            // 将"现在"线固定在图表水平中间
            nowMarginParams.leftMargin = (width / 2) - (nowLineThickness / 2)
            chartContainer.addView(nowLine, nowMarginParams)
            
            // 添加"现在"标签
            val nowLabel = TextView(this).apply {
                text = "现在"
                setTextColor(Color.parseColor("#FF9800"))
                textSize = 10f
            }
            val labelParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val labelMarginParams = ViewGroup.MarginLayoutParams(labelParams)
            labelMarginParams.leftMargin = (width / 2) - 20
            labelMarginParams.topMargin = 10
            chartContainer.addView(nowLabel, labelMarginParams)
            
            // Reached after the delete action, or when the timer runs with empty lists. Points
            // older than four hours do not count as missing data here.
            if (batteryPercentageHistory.isEmpty() || timePoints.isEmpty()) {
                // 如果没有数据，显示缺失数据的连线
                val leftX = (width / 2) - (width / 4)
                val midX = width / 2
                val rightX = (width / 2) + (width / 4)
                
                // 左侧缺失数据连线（实线）
                val leftLine = View(this).apply {
                    setBackgroundColor(Color.parseColor("#2196F3"))
                }
                val leftLineWidth = midX - leftX
                val leftParams = ViewGroup.LayoutParams(leftLineWidth, lineThickness)
                val leftMarginParams = ViewGroup.MarginLayoutParams(leftParams)
                leftMarginParams.leftMargin = leftX
                leftMarginParams.topMargin = currentY
                chartContainer.addView(leftLine, leftMarginParams)
                
                // 右侧缺失数据连线（预测颜色）
                val rightLine = View(this).apply {
                    setBackgroundColor(Color.parseColor("#80DEEA")) // 淡青色表示预测
                }
                val rightLineWidth = rightX - midX
                val rightParams = ViewGroup.LayoutParams(rightLineWidth, lineThickness)
                val rightMarginParams = ViewGroup.MarginLayoutParams(rightParams)
                rightMarginParams.leftMargin = midX
                rightMarginParams.topMargin = currentY
                chartContainer.addView(rightLine, rightMarginParams)
                
                return // 直接返回，不绘制其他内容
            }

            // Pixels per hour. For example, a width of 800 gives 100 px per hour, matching the
            // vertical grid spacing.
            val xStepFactor = width / 8.0

            val dataPointCoords = mutableListOf<Pair<Int, Int>>() // 用于预测计算
            for (i in timePoints.indices) {
                // Negative for past samples. For example, a sample 90 minutes old gives −1.5.
                val hoursDifference = (timePoints[i] - currentTime) / (1000.0 * 60 * 60)
                // Skipping by index keeps each time paired with its percentage. Samples older than
                // four hours would fall left of the chart.
                if (hoursDifference < -4.0) continue  // 只显示前4小时的数据

                // Continuing the example at a width of 800: 400 + (−1.5 × 100) = 250. The clamp
                // keeps any out-of-range time on the chart.
                val x = (width / 2 + hoursDifference * xStepFactor).toInt().coerceIn(0, width)
                val y = height - (batteryPercentageHistory[i] / 100f * height).toInt()
                dataPointCoords.add(Pair(x, y))
            }

            if (dataPointCoords.isNotEmpty()) {
                try {
                    // 使用最近的数据点计算预测
                    val recentPoints = if (dataPointCoords.size > 5) {
                        dataPointCoords.takeLast(5)
                    } else {
                        dataPointCoords
                    }
                    
                    // The slope is taken from the first and last of those points only. When they
                    // share the same x, for example samples taken within the same pixel, deltaX is
                    // 0 and no forecast is drawn.
                    if (recentPoints.size >= 2) {
                        val first = recentPoints.first()
                        val last = recentPoints.last()
                        val deltaX = last.first - first.first
                        val deltaY = last.second - first.second

                        if (deltaX > 0) {
                            val lastDataPoint = dataPointCoords.last()
                            // 预测点位于图表右端
                            val fractionalMultiplier = (width / 2).toFloat() / xStepFactor.toFloat()
                            val predictedX = (width / 2 + fractionalMultiplier * xStepFactor).toInt()
                            
                            val slope = deltaY.toFloat() / deltaX.toFloat()
                            val xOffsetFromLast = predictedX - lastDataPoint.first
                            // Extends the line from the newest point to the right edge. For
                            // example, the slope from (300,150) to (400,160) is 0.1, so from
                            // (400,160) the forecast is 160 + 0.1 × 400 = 200, then clamped to the
                            // chart height.
                            val predictedY = (lastDataPoint.second + slope * xOffsetFromLast).toInt()

                            // 绘制从最后一个数据点到预测点的线
                            drawPredictionLine(
                                chartContainer,
                                listOf(lastDataPoint, Pair(predictedX, predictedY.coerceIn(0, height))),
                                lineThickness
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A failure here ends the redraw, so neither the data line nor the time marker
                    // is added.
                    e.printStackTrace()
                    return
                }

                // 将数据点连接成曲线
                try {
                    // Drawn after the forecast, so the data segments and dots sit on top of the
                    // forecast line where they meet.
                    drawBatteryPercentageLine(chartContainer, dataPointCoords, lineThickness)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            
            // 在最后一个数据点添加时间标记
            try {
                if (dataPointCoords.isNotEmpty()) {
                    val lastPoint = dataPointCoords.last()
                    // The label is the age of the newest sample in hours, to one decimal place.
                    // For example, a sample six minutes old shows −0.1.
                    val hoursDifference = (timePoints.last() - currentTime) / (1000.0 * 60 * 60)
                    val timeLabel = "%.1f小时".format(hoursDifference)
                    addTimeMarker(chartContainer, lastPoint, timeLabel, Color.parseColor("#2196F3"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Horizontal lines sit at 25%, 50% and 75% from the bottom. For example, a height of 300 gives
     * y values of 225, 150 and 75.
     */
    private fun addGridLines(container: ViewGroup, width: Int, height: Int) {
        // 添加水平网格线
        val horizontalLevels = listOf(0.25f, 0.5f, 0.75f)
        val gridColor = Color.parseColor("#EEEEEE")
        val lineThickness = (1 * resources.displayMetrics.density).toInt()
        
        for (level in horizontalLevels) {
            val lineY = (height * (1 - level)).toInt()
            val line = View(this).apply {
                setBackgroundColor(gridColor)
            }
            val params = ViewGroup.LayoutParams(width, lineThickness)
            val marginParams = ViewGroup.MarginLayoutParams(params)
            marginParams.topMargin = lineY
            container.addView(line, marginParams)
        }
        
        // 添加垂直网格线
        // 以中间为基准，向左右两侧添加等间距的网格线（每格代表1小时）
        val verticalStepFactor = 0.125f // Each step is 12.5% of width
        for (step in -4..4) { // Lines for -4,-3,-2,-1,0,1,2,3,4 (step 0 is center)
            if (step == 0) continue // Skip center line, it's drawn as the "now" orange line
            
            // Steps −4 to 4 map to x from 0 to the full width, one hour apart. The step 4 line
            // therefore starts at the right edge.
            val lineX = ((0.5f + step * verticalStepFactor) * width).toInt()
            val verticalLine = View(this).apply {
                setBackgroundColor(gridColor)
            }
            val params = ViewGroup.LayoutParams(lineThickness, height)
            val marginParams = ViewGroup.MarginLayoutParams(params)
            marginParams.leftMargin = lineX
            container.addView(verticalLine, marginParams)
        }
    }
    
    /**
     * Each segment is a thin view whose length is the distance between two points. It is rotated
     * by the atan2 angle, and because y grows downward a falling percentage gives a positive,
     * clockwise angle. For example, dx = 100 and dy = 100 gives length 141 at 45°.
     */
    private fun drawBatteryPercentageLine(container: ViewGroup, points: List<Pair<Int, Int>>, lineThickness: Int) {
        if (points.size < 2) return
        
        // 绘制连接点的线条
        for (i in 0 until points.size - 1) {
            val startPoint = points[i]
            val endPoint = points[i + 1]
            
            val dx = endPoint.first - startPoint.first
            val dy = endPoint.second - startPoint.second
            
            // 计算线长度和角度
            val length = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            // Coincident points produce no segment, but each still gets a dot below.
            if (length <= 0) continue
            
            val angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()))
            
            val line = View(this).apply {
                setBackgroundColor(Color.parseColor("#2196F3"))
            }
            
            val params = ViewGroup.LayoutParams(length, lineThickness)
            val marginParams = ViewGroup.MarginLayoutParams(params)
            marginParams.leftMargin = startPoint.first
            marginParams.topMargin = startPoint.second
            // Rotated about its start, so the segment runs from startPoint to endPoint.
            line.pivotX = 0f
            line.pivotY = 0f
            line.rotation = angle.toFloat()
            container.addView(line, marginParams)
        }
        
        // 添加蓝色数据点
        for (point in points) {
            val dotSize = (6 * resources.displayMetrics.density).toInt()
            val dot = View(this).apply {
                setBackgroundResource(R.drawable.bg_dot_circle)
            }
            val params = ViewGroup.LayoutParams(dotSize, dotSize)
            val marginParams = ViewGroup.MarginLayoutParams(params)
            // Subtracting half the dot size centres the dot on the point.
            marginParams.leftMargin = point.first - (dotSize / 2)
            marginParams.topMargin = point.second - (dotSize / 2)
            container.addView(dot, marginParams)
        }
    }
    
    /**
     * Called with exactly two points, from the newest sample to the forecast. It uses the same
     * rotated-view geometry as the data line and adds a larger dot and a label at the end.
     */
    private fun drawPredictionLine(container: ViewGroup, points: List<Pair<Int, Int>>, lineThickness: Int) {
        if (points.size < 2) return
        
        // 绘制预测线
        for (i in 0 until points.size - 1) {
            val startPoint = points[i]
            val endPoint = points[i + 1]
            
            val dx = endPoint.first - startPoint.first
            val dy = endPoint.second - startPoint.second
            
            // 计算线长度和角度
            val length = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            if (length <= 0) continue
            
            val angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()))
            
            val predictionLine = View(this).apply {
                setBackgroundColor(Color.parseColor("#80DEEA")) // 预测线使用淡青色
            }
            
            val params = ViewGroup.LayoutParams(length, lineThickness)
            val marginParams = ViewGroup.MarginLayoutParams(params)
            marginParams.leftMargin = startPoint.first
            marginParams.topMargin = startPoint.second
            predictionLine.pivotX = 0f
            predictionLine.pivotY = 0f
            predictionLine.rotation = angle.toFloat()
            container.addView(predictionLine, marginParams)
        }
        
        // 在预测点添加一个标记
        val lastPoint = points.last()
        val dotSize = (8 * resources.displayMetrics.density).toInt()
        val dot = View(this).apply {
            setBackgroundResource(R.drawable.bg_prediction_dot)
        }
        val params = ViewGroup.LayoutParams(dotSize, dotSize)
        val marginParams = ViewGroup.MarginLayoutParams(params)
        marginParams.leftMargin = lastPoint.first - (dotSize / 2)
        marginParams.topMargin = lastPoint.second - (dotSize / 2)
        container.addView(dot, marginParams)
        
        // 添加预测标签
        addTimeMarker(container, lastPoint, "预测", Color.parseColor("#00ACC1"))
    }
    
    /**
     * The offsets and padding are raw pixels, not dp. The text is shifted 40 px up and left of the
     * point rather than centred on its measured size.
     */
    private fun addTimeMarker(container: ViewGroup, point: Pair<Int, Int>, text: String, color: Int) {
        val marker = TextView(this).apply {
            this.text = text
            setTextColor(color)
            textSize = 10f
            setPadding(8, 4, 8, 4)
            background = ContextCompat.getDrawable(context, R.drawable.bg_time_marker)
        }
        
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val marginParams = ViewGroup.MarginLayoutParams(params)
        marginParams.leftMargin = point.first - 40  // 调整文本位置以居中
        marginParams.topMargin = point.second - 40  // 调整文本位置以在点上方
        container.addView(marker, marginParams)
    }
    
    private fun updateXAxisLabels() {
        try {
            // The first five views show −4h, −2h, now, +2h and +4h, matching the two-hour grid
            // positions. The sixth view is hidden.
            val labelTextViews = listOf(
                binding.root.findViewById<TextView>(R.id.tv_x_label_1),
                binding.root.findViewById<TextView>(R.id.tv_x_label_2),
                binding.root.findViewById<TextView>(R.id.tv_x_label_3),
                binding.root.findViewById<TextView>(R.id.tv_x_label_4),
                binding.root.findViewById<TextView>(R.id.tv_x_label_5),
                binding.root.findViewById<TextView>(R.id.tv_x_label_6)
            )

            if (labelTextViews[0] != null) labelTextViews[0]?.text = "-4h"
            if (labelTextViews[1] != null) labelTextViews[1]?.text = "-2h"
            if (labelTextViews[2] != null) labelTextViews[2]?.text = "现在"
            if (labelTextViews[3] != null) labelTextViews[3]?.text = "+2h"
            if (labelTextViews[4] != null) labelTextViews[4]?.text = "+4h"
            if (labelTextViews[5] != null) labelTextViews[5]?.visibility = View.GONE

            labelTextViews.forEach { it?.setTextColor(Color.parseColor("#666666")) }
            // Must run after the forEach, which first sets every label to the shared grey.
            labelTextViews[2]?.setTextColor(Color.parseColor("#FF9800"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun updatePeakData() {
        // 更新峰值数据
        val df = DecimalFormat("#.#")
        binding.tvTemperature.text = "${df.format(maxTemperature)}°C"
        binding.tvConsumption.text = "$maxConsumption mA"
        binding.tvCharging.text = "$maxCharging mA"
        // The total is truncated to whole mAh, so 3.75 shows as 3.
        binding.tvTotalValue?.text = "SUM ≈ ${totalConsumption.toInt()}"
    }
    
    /**
     * Uses the same one-decimal format, so a voltage of 3.781 shows as "3.8v" and the cleared
     * value 0.0 as "0v".
     */
    private fun updateBatteryInfo(temperature: Double, voltage: Double, status: String) {
        // 更新详细信息
        val df = DecimalFormat("#.#")
        binding.tvBatteryTemperature?.text = "${df.format(temperature)}°C"
        binding.tvBatteryVoltage?.text = "${df.format(voltage)}v"
        binding.tvChargingStatus?.text = status
    }
    
    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
