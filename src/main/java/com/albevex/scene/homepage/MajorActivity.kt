/*
 * Shows a live dashboard of storage, RAM, CPU, battery and temperature, refreshed every two
 * seconds on the main thread. initView fills the views once, then posts a runnable that redraws
 * everything and reposts itself until onDestroy removes it. Each refresh calls five updaters in a
 * fixed order. Each updater reads its own source (StatFs, ActivityManager, SystemInfoUtil and
 * sysfs files, BatteryManager and the sticky battery broadcast) and catches its own exceptions, so
 * a failing source leaves only its own views unchanged. Tapping the CPU card opens
 * ProcessorInfoActivity.
 */
package com.albevex.scene.homepage

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.ActivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.base.throttleClick
import com.albevex.scene.databinding.ActivityMajorBinding
import com.albevex.scene.utils.SystemInfoUtil
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.text.DecimalFormat

class MajorActivity : EngineToolbarActivity<ActivityMajorBinding>(R.layout.activity_major) {

    /**
     * Bound to the main looper, so every posted refresh runs on the UI thread and may touch the
     * binding views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    // One instance keeps the previous /proc/stat sample that each usage reading is measured from.
    private val systemInfoUtil by lazy { SystemInfoUtil(this) }
    /**
     * Refreshes, then reposts itself, forming a loop with a two-second gap after each refresh; it
     * stops only when its callbacks are removed from the handler.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            updateDeviceInfo()
            handler.postDelayed(this, 2000) // 每2秒更新一次
        }
    }

    /**
     * The first refresh runs synchronously so the screen is filled at once; the loop's first tick
     * comes two seconds later.
     */
    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        title = "设备监控"
        
        // 初始化更新数据
        updateDeviceInfo()
        
        // 启动定时更新
        handler.postDelayed(updateRunnable, 2000)
        
        // 跳转到CPU监测界面
        binding.llCpu.throttleClick {
            ProcessorInfoActivity.start(this@MajorActivity)
        }
    }

    override fun initData() {
        
    }

    /**
     * Removing the pending runnable ends the loop; without this the handler would keep refreshing
     * the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updateRunnable)
    }
    
    private fun updateDeviceInfo() {
        // 更新存储信息
        updateStorageInfo()
        
        // 更新内存信息
        updateMemoryInfo()
        
        // 更新CPU信息
        updateCpuInfo()
        
        // 更新电池信息
        updateBatteryInfo()
        
        // 更新温度信息
        updateTemperatureInfo()
    }
    
    private fun updateStorageInfo() {
        try {
            val statFs = StatFs(Environment.getDataDirectory().path)
            val blockSize = statFs.blockSizeLong
            val totalBlocks = statFs.blockCountLong
            val availableBlocks = statFs.availableBlocksLong
            
            val totalSize = totalBlocks * blockSize
            val availableSize = availableBlocks * blockSize
            // Used space counts every block not available to apps, so space the system reserves
            // shows as used. The percentage below uses Long division and truncates: 40 GB used of
            // 128 GB gives 4000/128 = 31. A zero total throws ArithmeticException, which the catch
            // absorbs.
            val usedSize = totalSize - availableSize
            
            // 格式化存储大小
            val totalSizeStr = formatSize(totalSize)
            val usedSizeStr = formatSize(usedSize)
            val availableSizeStr = formatSize(availableSize)
            
            // 计算使用百分比
            val usagePercentage = (usedSize * 100 / totalSize).toInt()
            
            // 更新UI
            binding.progressStorage.progress = usagePercentage
            binding.tvStorageUsed.text = usedSizeStr
            binding.tvStorageTotal.text = "/" + totalSizeStr
            binding.tvStoragePercentage.text = "$usagePercentage%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun updateMemoryInfo() {
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            
            val totalMemory = memoryInfo.totalMem
            val availableMemory = memoryInfo.availMem
            // availMem is what the system can still hand out, so used is the remainder; for 8 GiB
            // total and 3 GiB available the percentage below is 5*100/8 = 62, truncated from 62.5.
            val usedMemory = totalMemory - availableMemory
            
            // 格式化内存大小
            val totalMemoryStr = formatSize(totalMemory)
            val usedMemoryStr = formatSize(usedMemory)
            
            // 计算使用百分比
            val usagePercentage = (usedMemory * 100 / totalMemory).toInt()
            
            // 更新UI
            binding.progressRam.progress = usagePercentage
            binding.tvRamUsed.text = usedMemoryStr
            binding.tvRamTotal.text = "/" + totalMemoryStr
            binding.tvRamPercentage.text = "$usagePercentage%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun updateCpuInfo() {
        try {
            // 获取CPU使用率
            // Averaged over the device's cores, not the list padded to eight.
            val cpuUsage = systemInfoUtil.getCpuUsage().take(Runtime.getRuntime().availableProcessors()).average()
            // toInt truncates the Double average, so 37.75 shows as 37.
            val cpuUsagePercentage = cpuUsage.toInt()
            
            binding.tvCpuPercentage.text = "${cpuUsagePercentage}%"
            binding.progressCpu.progress = cpuUsagePercentage
            
            // 获取CPU频率
            val cpuFrequency = getCpuFrequency()
            binding.tvCpuFrequency.text = "${cpuFrequency}MHz"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun updateBatteryInfo() {
        try {
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            
            // 获取电池电量
            val batteryLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } else {
                // ACTION_BATTERY_CHANGED is sticky, so registering a null receiver just returns
                // the last broadcast without subscribing. Level is scaled to a percentage: level
                // 45 of scale 50 gives 90, and a missing intent gives 0*100/100 = 0.
                val intent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
                val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
                (level * 100 / scale)
            }
            
            // 获取电池电流
            val batteryCurrent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The property is reported in microamps, so dividing by 1000 gives milliamps. For
                // example, -1,500,000 becomes -1500.
                // Integer.MIN_VALUE means the gauge cannot report a current; it counts as 0.
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW).let { if (it == Integer.MIN_VALUE) 0 else it } / 1000
            } else {
                // Before Lollipop no current is read, so the status text below always shows
                // discharging.
                0
            }
            
            // 获取电池电压
            val batteryVoltage = getBatteryVoltage()
            
            // 更新UI
            binding.progressBattery.progress = batteryLevel
            binding.tvBatteryPercentage.text = "${batteryLevel}%"
            // The sign is dropped for display; direction appears only in the status text.
            binding.tvBatteryCurrent.text = "${Math.abs(batteryCurrent)}mA"
            binding.tvBatteryVoltage.text = "${batteryVoltage} V"
            
            // 更新电池状态 (a positive current flows into the battery)
            val isCharging = batteryCurrent > 0
            // Zero current, including an unreported one, falls on the discharging side.
            binding.tvBatteryStatus.text = if (isCharging) "充电中" else "放电中"
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun updateTemperatureInfo() {
        try {
            // 获取电池温度
            val batteryTemperature = getBatteryTemperature()
            
            // 获取CPU温度
            val cpuTemperature = getCpuTemperature()
            
            // 更新UI
            binding.tvBatteryTemperature.text = "${batteryTemperature}°C"
            binding.tvCpuTemperature.text = "${cpuTemperature}°C"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // 获取CPU使用率
    private fun getCpuUsage(): Int {
        // Reads the aggregate first line of /proc/stat, whose counters are cumulative since boot,
        // so the result is the busy share over the whole uptime rather than over a recent
        // interval.
        try {
            // 读取/proc/stat文件获取CPU信息
            val reader = BufferedReader(FileReader("/proc/stat"))
            val cpuLine = reader.readLine()
            reader.close()
            
            val toks = cpuLine.split("\\s+".toRegex())
            val user = toks[1].toLong()
            val nice = toks[2].toLong()
            val system = toks[3].toLong()
            val idle = toks[4].toLong()
            val iowait = toks[5].toLong()
            // Sums seven fields: user, nice, system, idle, iowait and the next two counters (irq
            // and softirq in the standard layout); any later fields are left out of the total.
            val total = user + nice + system + idle + iowait + toks[6].toLong() + toks[7].toLong()
            
            // Idle and iowait count as not busy: total 1000, idle 600 and iowait 50 give
            // 350*100/1000 = 35.
            return ((total - (idle + iowait)) * 100 / total).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }
    
    // 获取CPU频率
    private fun getCpuFrequency(): Int {
        try {
            // scaling_cur_freq holds kilohertz, so 1804800 becomes 1804 MHz after integer
            // division.
            val file = File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")
            if (file.exists()) {
                val reader = BufferedReader(FileReader(file))
                val line = reader.readLine()
                reader.close()
                val frequency = line.toLong() / 1000 // 转换为MHz
                return frequency.toInt()
            }
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }
    
    // 获取电池电压
    private fun getBatteryVoltage(): Float {
        try {
            // EXTRA_VOLTAGE is in millivolts, so 3850 becomes 3.85 V; with no broadcast the result
            // is 0.
            val intent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val voltage = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
            return (voltage / 1000.0f) // 转换为伏特
        } catch (e: Exception) {
            e.printStackTrace()
            return 0f
        }
    }
    
    // 获取电池温度
    private fun getBatteryTemperature(): Float {
        try {
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 becomes 31.2.
            val intent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val temperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
            return temperature / 10.0f // 转换为摄氏度
        } catch (e: Exception) {
            e.printStackTrace()
            return 0f
        }
    }
    
    // 获取CPU温度
    private fun getCpuTemperature(): Float {
        try {
            // 尝试通过多种方式获取CPU温度
            val paths = arrayOf(
                "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
                "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
                "/sys/class/thermal/thermal_zone0/temp",
                "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
                "/sys/devices/platform/coretemp.0/temp1_input",
                "/sys/devices/platform/coretemp.0/temp2_input",
                "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
                "/sys/devices/platform/tegra_tmon/temp1_input",
                "/sys/kernel/debug/tegra_thermal/temp_tj",
                "/sys/devices/platform/s5p-tmu/temperature",
                "/sys/class/hwmon/hwmon0/device/temp1_input",
                "/sys/devices/virtual/thermal/thermal_zone0/temp",
                "/sys/devices/virtual/thermal/thermal_zone1/temp"
            )
            
            // Paths are tried in order and the first one that opens and parses as an integer wins;
            // a missing file makes FileReader throw, which also moves on to the next path.
            for (path in paths) {
                try {
                    // use closes the reader even when readLine fails. Values above 1000 are
                    // treated as millidegrees, so 45000 gives 45.0, while 1000 and below pass
                    // through as degrees, so 48 stays 48.0.
                    val line = BufferedReader(FileReader(path)).use { it.readLine() }
                    // An empty or non-numeric line fails here, and the next path is tried.
                    val temperature = line.toInt()
                    // 如果读取到的温度值大于1000，需要除以1000转换为摄氏度
                    return if (temperature > 1000) (temperature / 1000.0f) else temperature.toFloat()
                } catch (e: Exception) {
                    // 继续尝试下一个路径
                    continue
                }
            }
            
            // 如果无法获取真实值，返回0
            return 0f
        } catch (e: Exception) {
            e.printStackTrace()
            return 0f
        }
    }
    
    // 格式化存储大小
    private fun formatSize(size: Long): String {
        // Picks the largest binary unit whose value exceeds 1 and prints at most two decimals, so
        // 1536 gives 1.5KB. The comparisons are strict: exactly 1 GiB prints as 1024MB, and 1024
        // bytes or fewer print in bytes.
        val df = DecimalFormat("#.##")
        val kb = size / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        
        return when {
            gb > 1 -> df.format(gb) + "GB"
            mb > 1 -> df.format(mb) + "MB"
            kb > 1 -> df.format(kb) + "KB"
            else -> df.format(size) + "B"
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, MajorActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
