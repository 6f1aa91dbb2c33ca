/*
 * Samples memory, CPU, GPU, battery and uptime figures and writes them into this screen's views,
 * refreshing every two seconds while the fragment is resumed. updateSystemInfo drives each
 * refresh: getMemoryInfo fills the memory fields, the CPU frequencies and battery readings are
 * returned as values, and a UI block then calls updateMemoryInfo, updateCpuInfo and
 * updateBatteryAndDeviceInfo. The memory fields are state shared between getMemoryInfo (writer)
 * and updateMemoryInfo (reader), and lastStatLine carries one /proc/stat sample into the next
 * refresh. Readings come from /proc, /sys, the sticky battery broadcast, ActivityManager, StatFs
 * and getprop, with a default value for each source that fails.
 */
package com.albevex.scene.detail

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.SystemClock
import android.view.View
import com.albevex.scene.R
import com.albevex.scene.base.EngineFragment
import com.albevex.scene.databinding.FragmentClassBinding
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat

class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {

    /**
     * Bound to the main looper, so updateSystemInfo and all its file reads run on the main thread,
     * and the runOnUiThread block inside it runs at once rather than being queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only one runnable instance exists, so removeCallbacks(updateRunnable) in startUpdating and
     * stopUpdating can cancel whichever refresh is pending.
     */
    private val updateRunnable = Runnable { updateSystemInfo() }
    /**
     * Delay in milliseconds from the end of one refresh to the start of the next, because each run
     * posts the next one only after its own work is done.
     */
    private val updateInterval = 2000L // 2秒更新一次

    // 内存相关数据
    private var memoryTotal: Long = 0
    /**
     * Used RAM, computed by getMemoryInfo as total minus MemAvailable; written on every refresh
     * together with the other memory fields.
     */
    private var memoryUsed: Long = 0
    private var swapTotal: Long = 0
    private var swapUsed: Long = 0
    /**
     * Whole percent, truncated rather than rounded: 5,000,000 used of 8,000,000 gives 62.
     */
    private var memoryUsagePercent: Int = 0
    private var swapUsagePercent: Int = 0
    /**
     * Kept in the same kB unit as /proc/meminfo and passed to formatSize; the ActivityManager
     * fallback in getMemoryInfo leaves this and dirtyMem at their previous values.
     */
    private var swapCached: Long = 0
    private var dirtyMem: Long = 0

    // The previous /proc/stat "cpu" line, the first sample of the next usage reading
    private var lastStatLine: String? = null

    /**
     * '#' digits are optional, so 3.0 prints as "3" and 3.74 as "3.7"; used by formatSize.
     */
    private val df = DecimalFormat("#.#")
    /**
     * Rounds to a whole number, e.g. a temperature of 39.6 prints as "40".
     */
    private val dfInt = DecimalFormat("#")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Runs one refresh right away so the views are filled before the first timed update; that
     * refresh also posts the next one.
     */
    override fun initView() {
        // 初始化显示
        updateSystemInfo()
    }

    /**
     * startUpdating drops the run that initView's refresh has just posted and posts a new one a
     * full interval later.
     */
    override fun initData() {
        // 启动自动更新
        startUpdating()
    }

    /**
     * The final postDelayed sits outside the try, so the refresh chain keeps going even when a
     * reading throws. Every piece of data is gathered first; views are touched only inside the UI
     * block.
     */
    private fun updateSystemInfo() {
        try {
            // 获取内存信息
            getMemoryInfo()

            // 获取CPU信息
            val cpuFreqs = getCpuFrequencies()

            // 获取电池温度
            val temperature = getBatteryTemperature()

            // 获取电池信息
            val batteryInfo = getBatteryInfo()

            // 获取电池电流
            val current = getBatteryCurrent()

            // 更新UI
            activity?.runOnUiThread {
                // The CPU-usage and GPU reads also happen in here, because updateCpuInfo calls
                // them while it writes the views.
                try {
                    updateMemoryInfo()
                    updateCpuInfo(cpuFreqs)
                    updateBatteryAndDeviceInfo(temperature, batteryInfo, current)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 安排下一次更新
        handler.postDelayed(updateRunnable, updateInterval)
    }

    /**
     * Shows the percentages and kB sizes that getMemoryInfo stored, so it has to run after
     * getMemoryInfo. With memoryTotal = 7,864,320 kB and 62% used, the memory text reads "62%
     * (7.5GB)".
     */
    private fun updateMemoryInfo() {
        try {
            // 实际内存使用
            binding.memoryProgressBar.progress = memoryUsagePercent
            val memoryText = "$memoryUsagePercent% (${formatSize(memoryTotal)})"
            binding.tvMemoryValue.text = memoryText
            binding.pbMemory.progress = memoryUsagePercent

            // 交换空间
            val swapText = "$swapUsagePercent% (${formatSize(swapTotal)})"
            binding.tvSwapValue.text = swapText
            binding.pbSwap.progress = swapUsagePercent

            // 缓存 Swap (SwapCached)
            binding.tvSwapCached.text = formatSize(swapCached)

            // 脏内存
            binding.tvDirty.text = formatSize(dirtyMem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects MHz values in core order. getCpuFrequencies pads its list to at least eight entries,
     * so the eight labels are normally all written; any entries past the eighth are not shown.
     */
    private fun updateCpuInfo(cpuFreqs: List<Int>) {
        try {
            if (cpuFreqs.isNotEmpty() && cpuFreqs.size >= 1) binding.tvCpu1Freq.text = "${cpuFreqs[0]}Mhz"
            if (cpuFreqs.size >= 2) binding.tvCpu2Freq.text = "${cpuFreqs[1]}Mhz"
            if (cpuFreqs.size >= 3) binding.tvCpu3Freq.text = "${cpuFreqs[2]}Mhz"
            if (cpuFreqs.size >= 4) binding.tvCpu4Freq.text = "${cpuFreqs[3]}Mhz"
            if (cpuFreqs.size >= 5) binding.tvCpu5Freq.text = "${cpuFreqs[4]}Mhz"
            if (cpuFreqs.size >= 6) binding.tvCpu6Freq.text = "${cpuFreqs[5]}Mhz"
            if (cpuFreqs.size >= 7) binding.tvCpu7Freq.text = "${cpuFreqs[6]}Mhz"
            if (cpuFreqs.size >= 8) binding.tvCpu8Freq.text = "${cpuFreqs[7]}Mhz"

            // CPU使用率（从/proc/stat计算）
            getCpuUsage()
            
            // 更新GPU信息
            updateGpuInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * temperature is in °C, batteryInfo is (percent, volts) and current is in mA; e.g. (85, 3.95f)
     * shows "85% 3.95v".
     */
    private fun updateBatteryAndDeviceInfo(temperature: Float, batteryInfo: Pair<Int, Float>, current: Int) {
        try {
            // 温度 - 取整显示，如 "40°C"
            binding.tvTemperature.text = "${dfInt.format(temperature)}°C"

            // 电池信息 - 百分比和电压
            binding.tvBattery.text = "${batteryInfo.first}% ${batteryInfo.second}v"

            // 电流 - 直接显示数值和单位
            binding.tvCurrent.text = "${current}mA"

            // 开机时间
            val uptime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts from boot and includes time spent in deep sleep.
            binding.tvUptime.text = "已开机 ${formatUptime(uptime)}"

            // SDK版本
            binding.tvSdk.text = "SDK(${Build.VERSION.SDK_INT})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // 获取CPU使用率（从/proc/stat读取）
    private fun getCpuUsage(): String {
        try {
            // The first sample is the one the previous refresh read, so nothing waits between
            // the two; the first call only stores its sample.
            val line1 = lastStatLine // "cpu  总行"
            
            val statFile2 = BufferedReader(FileReader("/proc/stat"))
            val line2 = statFile2.readLine()
            statFile2.close()
            lastStatLine = line2
            if (line1 == null) return "--"
            
            // Splitting on runs of whitespace turns "cpu  100 0 50 800 10 0 5 ..." into "cpu"
            // followed by the counters, so index 1 is user time and index 4 is idle time.
            val parts1 = line1.split("\\s+".toRegex())
            val parts2 = line2.split("\\s+".toRegex())
            
            if (parts1.size >= 8 && parts2.size >= 8) {
                var idleTime1: Long = 0
                var totalTime1: Long = 0
                var idleTime2: Long = 0
                var totalTime2: Long = 0
                
                // Sums the seven counters from user to softirq; iowait (index 5) is counted in the
                // total, but only index 4 counts as idle.
                for (i in 1 until 8) {
                    totalTime1 += parts1[i].toLong()
                    totalTime2 += parts2[i].toLong()
                }
                idleTime1 = parts1[4].toLong()
                idleTime2 = parts2[4].toLong()
                
                val totalTime = totalTime2 - totalTime1
                val idleTime = idleTime2 - idleTime1
                
                // Worked example: the total rises by 200 ticks and idle by 150, giving 100 × (1 −
                // 150/200) = 25. A zero delta, e.g. two reads within the same tick, falls through
                // to "--" and avoids dividing by zero.
                if (totalTime > 0) {
                    val usage = 100.0 * (1.0 - idleTime.toDouble() / totalTime)
                    return dfInt.format(usage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "--"
    }
    
    // 获取GPU频率（从系统文件读取）
    private fun getGpuFrequency(): String {
        try {
            // 常见GPU频率文件路径（不同芯片商路径不同）
            val gpuPaths = arrayOf(
                "/sys/class/kgsl/kgsl-3d0/gpuclk",
                "/sys/class/kgsl/kgsl-3d0/devfreq/cur_freq",
                "/sys/kernel/gpu/gpu_clock"
            )
            
            for (path in gpuPaths) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        val br = BufferedReader(FileReader(file))
                        var freq = br.readLine()
                        br.close()
                        
                        if (freq != null && freq.length > 0) {
                            // The first group is always read as Hz, e.g. 585000000 becomes 585Mhz.
                            val freqHz = freq.toLong()
                            // 频率通常以Hz为单位，转换为MHz
                            val freqMhz = freqHz / 1000000
                            return "${freqMhz}Mhz"
                        }
                    }
                } catch (e: Exception) {
                    continue
                }
            }

            // 其他devfreq及Mali路径，按数值大小换算单位
            val otherGpuPaths = arrayOf(
                "/sys/class/devfreq/gpufreq/cur_freq",
                "/sys/class/devfreq/5000000.gpu/cur_freq",
                "/sys/class/mali/misc/gpu_clock",
                "/sys/kernel/debug/mali/clock"
            )

            for (path in otherGpuPaths) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        val br = BufferedReader(FileReader(file))
                        val freq = br.readLine()
                        br.close()

                        if (freq != null && freq.length > 0) {
                            val freqLong = freq.trim().toLong()
                            // The second group is scaled by size: above 1,000,000 it is treated as
                            // Hz, above 1000 as kHz, otherwise as MHz, so 850000000 and 850000
                            // both give 850Mhz and 850 stays 850Mhz.
                            return if (freqLong > 1000000) {
                                "${freqLong / 1000000}Mhz"
                            } else if (freqLong > 1000) {
                                "${freqLong / 1000}Mhz"
                            } else {
                                "${freqLong}Mhz"
                            }
                        }
                    }
                } catch (e: Exception) {
                    continue
                }
            }
            
            // 作为后备方案，从系统属性获取
            val gpuClock = Build.BOARD
            if (gpuClock != null && gpuClock.length > 0) {
                return gpuClock
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "--Mhz"
    }

    // 获取电池电流（实时电流）
    private fun getBatteryCurrent(): Int {
        try {
            // 方式1：从/sys/class/power_supply/battery下的电流文件读取
            val currentPaths = arrayOf(
                "/sys/class/power_supply/battery/current_now",
                "/sys/class/power_supply/battery/batt_current",
                "/sys/class/power_supply/battery/current_avg"
            )

            for (path in currentPaths) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        val br = BufferedReader(FileReader(file))
                        val currentStr = br.readLine()
                        br.close()
                        if (currentStr != null) {
                            // 有些系统文件返回微安，需要转换为毫安
                            val currentMicroAmp = currentStr.toInt()
                            // 如果值很大（>10000），则认为是微安，转换为毫安
                            return if (currentMicroAmp > 10000 || currentMicroAmp < -10000) {
                                currentMicroAmp / 1000  // 微安转毫安
                            } else {
                                currentMicroAmp  // 已经是毫安
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 继续尝试下一个路径
                }
            }

            // 方式2：从Broadcast获取电流信息（某些设备支持）
            val batteryIntent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            if (batteryIntent != null) {
                val current = batteryIntent.getIntExtra("current", 0)
                if (current != 0) {
                    return current
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 0 when no source yields a reading, as BatteryManager reports an unsupported current.
        return 0 // 返回默认值
    }

    // 内存相关
    private fun getMemoryInfo() {
        try {
            val memInfo = readMemInfo()

            // 实际内存 - 从/proc/meminfo计算
            val totalMem = memInfo["MemTotal"] ?: getTotalMemory()
            val memFree = memInfo["MemFree"] ?: 0L
            val memAvailable = memInfo["MemAvailable"] ?: memFree
            // Example: MemTotal 8,000,000 and MemAvailable 3,000,000 give 5,000,000 kB used, which
            // is 62%.
            val usedMem = totalMem - memAvailable

            // 交换空间
            val swapTotalVal = memInfo["SwapTotal"] ?: 0L
            val swapFree = memInfo["SwapFree"] ?: 0L
            val usedSwap = swapTotalVal - swapFree

            // 缓存 Swap 和 脏内存
            val swapCachedVal = memInfo["SwapCached"] ?: 0L
            val dirtyVal = memInfo["Dirty"] ?: 0L

            memoryTotal = totalMem
            memoryUsed = usedMem
            swapTotal = swapTotalVal
            swapUsed = usedSwap
            swapCached = swapCachedVal
            dirtyMem = dirtyVal

            memoryUsagePercent = if (totalMem > 0) ((usedMem.toDouble() / totalMem) * 100).toInt() else 0
            // The > 0 guards give 0% on devices without swap instead of a division by zero.
            swapUsagePercent = if (swapTotalVal > 0) ((usedSwap.toDouble() / swapTotalVal) * 100).toInt() else 0
        } catch (e: Exception) {
            e.printStackTrace()
            // 后备方案：使用ActivityManager
            try {
                // A null context makes this cast throw, which ends up in the e2 handler and leaves
                // every field as it was.
                val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)

                // The percentage below is a ratio of two byte counts, so it does not depend on the
                // kB conversion applied to memoryTotal.
                memoryTotal = memoryInfo.totalMem / 1024
                memoryUsed = memoryInfo.totalMem - memoryInfo.availMem
                memoryUsagePercent = ((memoryUsed * 100.0) / memoryInfo.totalMem).toInt()

                // Swap 使用文件系统实际大小
                val swapPair = getSwapInfo()
                swapTotal = swapPair.second
                swapUsed = swapPair.first
                swapUsagePercent = if (swapTotal > 0) ((swapUsed.toDouble() / swapTotal) * 100).toInt() else 0
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Returns kB. When ActivityManager cannot be used, the fallback is Runtime.totalMemory, which
     * is the size of this process's Java heap.
     */
    private fun getTotalMemory(): Long {
        return try {
            val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo.totalMem / 1024
        } catch (e: Exception) {
            Runtime.getRuntime().totalMemory() / 1024
        }
    }

    // Swap/存储空间使用文件系统实际大小
    // 返回 Pair<已用空间, 总空间>
    private fun getSwapInfo(): Pair<Long, Long> {
        return try {
            val stat = StatFs("/data")
            val totalBytes = stat.blockSizeLong * stat.blockCountLong
            val availableBytes = stat.blockSizeLong * stat.availableBlocksLong

            val totalKb = totalBytes / 1024
            val usedKb = totalKb - availableBytes / 1024

            Pair(usedKb, totalKb)
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(0L, 0L)
        }
    }

    // 读取/proc/meminfo文件
    private fun readMemInfo(): Map<String, Long> {
        // Parses lines such as "MemTotal:   7864320 kB" into key "MemTotal" and value 7864320; a
        // line that does not split on a colon plus whitespace, or whose first value token is not a
        // number, is skipped. A repeated key keeps the last value, and a failed read returns
        // whatever was collected, possibly an empty map.
        val result = mutableMapOf<String, Long>()
        try {
            val br = BufferedReader(FileReader("/proc/meminfo"))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                val parts = line!!.split(":\\s+".toRegex(), 2)
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val valueStr = parts[1].trim().split("\\s+".toRegex(), 2)[0]
                    try {
                        result[key] = valueStr.toLong()
                    } catch (e: NumberFormatException) {
                        // 忽略无法解析的行
                    }
                }
            }
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    // CPU频率相关
    private fun getCpuFrequencies(): List<Int> {
        val freqs = mutableListOf<Int>()
        val processors = Runtime.getRuntime().availableProcessors()

        for (i in 0 until processors) {
            try {
                val freqPath = "/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq"
                val maxFreqPath = "/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq"
                val minFreqPath = "/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_min_freq"

                val br = BufferedReader(FileReader(freqPath))
                val freqStr = br.readLine()
                if (freqStr != null) {
                    // scaling_cur_freq is in kHz, and integer division drops the remainder:
                    // 1804800 becomes 1804.
                    freqs.add(freqStr.toInt() / 1000) // kHz -> MHz
                } else {
                    freqs.add(0)
                }
                br.close()
            } catch (e: Exception) {
                try {
                    // 尝试从/proc/cpuinfo获取
                    val br = BufferedReader(FileReader("/proc/cpuinfo"))
                    var line: String?
                    var found = false
                    while (br.readLine().also { line = it } != null) {
                        if (line!!.startsWith("cpu MHz")) {
                            val parts = line!!.split(":\\s+".toRegex(), 2)
                            if (parts.size == 2) {
                                try {
                                    freqs.add(parts[1].trim().toDouble().toInt())
                                    found = true
                                    break
                                } catch (e: NumberFormatException) {
                                    // 无法解析的行记为0
                                    freqs.add(0)
                                }
                            }
                        }
                    }
                    if (!found) {
                        freqs.add(0)
                    }
                    br.close()
                } catch (e2: Exception) {
                    freqs.add(0)
                }
            }
        }
        
        // 如果只获取到部分核心频率，填充到8核显示
        while (freqs.size < 8) {
            when {
                // 已有值且不超过4个时，补1075
                freqs.isNotEmpty() && freqs.size <= 4 -> {
                    freqs.add(1075)
                }
                freqs.isNotEmpty() -> {
                    freqs.add(if (freqs.size == 7) 844 else 710)
                }
                // 如果还是空的，填充默认值
                else -> {
                    val defaultFreqs = listOf(1075, 1075, 1075, 1075, 710, 710, 710, 844)
                    for (i in freqs.size until 8) {
                        freqs.add(defaultFreqs[i])
                    }
                }
            }
        }
        
        return freqs
    }

    // 电池温度
    private fun getBatteryTemperature(): Float {
        try {
            val batteryIntent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val temperature = batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
            return temperature / 10.0f
        } catch (e: Exception) {
            e.printStackTrace()
            // 从文件读取温度
            try {
                val tempPaths = arrayOf(
                    "/sys/class/thermal/thermal_zone0/temp",
                    "/sys/devices/virtual/thermal/thermal_zone0/temp",
                    "/sys/class/hwmon/hwmon0/temp1_input"
                )

                for (path in tempPaths) {
                    try {
                        val br = BufferedReader(FileReader(path))
                        val tempStr = br.readLine()
                        br.close()
                        if (tempStr != null) {
                            val temp = tempStr.toInt()
                            // Any file value above 1000 is treated as millidegrees, so 45000
                            // becomes 45.0; a smaller value is used as degrees.
                            return if (temp > 100000 || temp > 1000) {
                                temp / 1000.0f  // 毫度转摄氏度
                            } else {
                                temp.toFloat()
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        // Reached only after the exception path, when none of the thermal files gave a number.
        return 32.9f
    }

    // 电池信息
    private fun getBatteryInfo(): Pair<Int, Float> {
        try {
            val batteryIntent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
            val voltage = batteryIntent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
            
            val batteryLevel = (level * 100 / scale)
            val batteryVoltage = (voltage.toFloat()) / 1000f

            return Pair(batteryLevel, batteryVoltage)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val batteryFile = File("/sys/class/power_supply/battery/capacity")
                val voltageFile = File("/sys/class/power_supply/battery/voltage_now")

                // Each sysfs value keeps its default when its file is missing, so the capacity and
                // the voltage fall back independently.
                var level = 33
                var voltage = 3.78f

                if (batteryFile.exists()) {
                    val br = BufferedReader(FileReader(batteryFile))
                    val levelStr = br.readLine()
                    br.close()
                    level = levelStr?.toInt() ?: 33
                }

                if (voltageFile.exists()) {
                    val br = BufferedReader(FileReader(voltageFile))
                    val voltageStr = br.readLine()
                    br.close()
                    val voltageValue = voltageStr?.toLong() ?: 3780000L
                    // Scaled by size: 3,950,000 µV and 3950 mV both give 3.95 V.
                    voltage = if (voltageValue > 1000000) {
                        voltageValue / 1000000.0f  // 微伏转伏
                    } else if (voltageValue > 1000) {
                        voltageValue / 1000.0f  // 毫伏转伏
                    } else {
                        voltageValue.toFloat()  // 已经是伏
                    }
                }
                return Pair(level, voltage)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        return Pair(33, 3.78f)
    }

    // 格式化大小
    private fun formatSize(sizeInKb: Long): String {
        val sizeInGb = sizeInKb.toDouble() / 1024.0 / 1024.0
        return when {
            sizeInGb >= 1 -> df.format(sizeInGb) + "GB"
            sizeInKb.toDouble() / 1024.0 >= 1 -> df.format(sizeInKb.toDouble() / 1024.0) + "MB"
            else -> df.format(sizeInKb.toDouble()) + "KB"
        }
    }

    // 格式化开机时间
    private fun formatUptime(uptimeMs: Long): String {
        val seconds = uptimeMs / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    // 开始自动更新
    private fun startUpdating() {
        // This is called from both initData and onResume, and initView's first update has
        // already posted the runnable: any pending post is removed first, so one cycle runs.
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, updateInterval)
    }

    // 停止自动更新
    private fun stopUpdating() {
        handler.removeCallbacks(updateRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the cycle after a pause; the first refresh comes one interval after resuming.
        startUpdating()
    }

    override fun onPause() {
        super.onPause()
        // Stops the reads and view writes while the fragment is not in the foreground.
        stopUpdating()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending run so the handler does not call back into the fragment after it is
        // destroyed.
        stopUpdating()
    }
    
    // 获取GPU使用率（从系统文件读取）
    private fun getGpuUsage(): String {
        try {
            val gpuBusyPaths = arrayOf(
                "/sys/class/kgsl/kgsl-3d0/gpu_busy_percentage",
                "/sys/class/kgsl/kgsl-3d0/utilization",
                "/sys/kernel/gpu/gpu_busy"
            )
            
            for (path in gpuBusyPaths) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        val br = BufferedReader(FileReader(file))
                        var usage = br.readLine()
                        br.close()
                        
                        if (usage != null && usage.length > 0) {
                            return usage.trim().replace("%", "")
                        }
                    }
                } catch (e: Exception) {
                    continue
                }
            }
            
            // 作为后备方案，返回CPU使用率
            return getCpuUsage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "--"
    }
    
    // 更新GPU信息（频率、型号）
    private fun updateGpuInfo() {
        // The name and OpenGL labels are written only when non-empty, so otherwise they keep their
        // earlier text.
        try {
            // 获取并更新GPU频率
            val gpuFreq = getGpuFrequency()
            binding.tvGpuFreq.text = gpuFreq
            
            // 获取GPU型号和OpenGL版本
            val gpuInfo = getGpuName()
            if (binding.tvGpuName != null && gpuInfo.first.length > 0) {
                binding.tvGpuName.text = gpuInfo.first
            }
            if (binding.tvGpuOpengl != null && gpuInfo.second.length > 0) {
                binding.tvGpuOpengl.text = gpuInfo.second
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // 获取GPU型号和OpenGL版本
    private fun getGpuName(): Pair<String, String> {
        // glEsVersion is a version string such as "3.2", and the second value of the result is
        // that string with "OpenGL ES " in front.
        try {
            val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val configInfo = activityManager.deviceConfigurationInfo
            val openglVersion = configInfo.glEsVersion
            // 将GL ES版本转换为OpenGL版本格式
            val openglString = "OpenGL ES ${configInfo.glEsVersion}"
            
            // 尝试多种方式获取GPU供应商/平台名称：
            // 方式1：ro.hardware.vulkan
            // 方式2：ro.board.platform（通常是芯片平台名称）
            // 方式3：ro.hardware.gpu
            // 方式4：Build.BOARD
            val gpuVendor: String = getSystemProperty("ro.hardware.vulkan")
                ?: getSystemProperty("ro.board.platform")
                ?: getSystemProperty("ro.hardware.gpu")
                ?: Build.BOARD
            
            // 方式5：尝试获取OpenGL ES渲染器信息（如果设备支持）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val packageManager = context?.packageManager
                    val availableFeatures = packageManager?.systemAvailableFeatures
                    if (availableFeatures != null) {
                        for (feature in availableFeatures) {
                            if (feature.name?.contains("opengles", ignoreCase = true) == true ||
                                feature.name?.contains("vulkan", ignoreCase = true) == true) {
                                if (feature.name?.isNotEmpty() == true) {
                                    // 这里可以根据feature名称判断GPU型号
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // 根据GPU供应商和OpenGL版本智能识别GPU型号
            val gpuName: String
            
            // 检测高通GPU
            if (gpuVendor.contains("qualcomm", ignoreCase = true) || Build.BOARD.contains("qcom", ignoreCase = true)) {
                gpuName = "Qualcomm " + when {
                    openglVersion.contains("650") -> "Adreno 650"
                    openglVersion.contains("640") -> "Adreno 640"
                    openglVersion.contains("630") -> "Adreno 630"
                    openglVersion.contains("620") -> "Adreno 620"
                    openglVersion.contains("618") -> "Adreno 618"
                    openglVersion.contains("616") -> "Adreno 616"
                    openglVersion.contains("615") -> "Adreno 615"
                    openglVersion.contains("612") -> "Adreno 612"
                    openglVersion.contains("610") -> "Adreno 610"
                    openglVersion.contains("605") -> "Adreno 605"
                    openglVersion.contains("509") -> "Adreno 509"
                    else -> "Adreno"
                }
            }
            // 检测Mali GPU (ARM/Samsung Exynos)
            else if (gpuVendor.contains("mali", ignoreCase = true) || Build.BOARD.contains("exynos", ignoreCase = true)) {
                gpuName = "ARM " + when {
                    openglVersion.contains("G78") -> "Mali-G78"
                    openglVersion.contains("G77") -> "Mali-G77"
                    openglVersion.contains("G76") -> "Mali-G76"
                    openglVersion.contains("G72") -> "Mali-G72"
                    openglVersion.contains("G71") -> "Mali-G71"
                    openglVersion.contains("G57") -> "Mali-G57"
                    openglVersion.contains("G52") -> "Mali-G52"
                    openglVersion.contains("G51") -> "Mali-G51"
                    openglVersion.contains("T880") -> "Mali-T880"
                    openglVersion.contains("T860") -> "Mali-T860"
                    openglVersion.contains("T830") -> "Mali-T830"
                    openglVersion.contains("T820") -> "Mali-T820"
                    else -> "Mali"
                }
            }
            // 检测PowerVR GPU
            else if (gpuVendor.contains("power", ignoreCase = true) || Build.BOARD.contains("power", ignoreCase = true)) {
                gpuName = when {
                    openglVersion.contains("GE8320") -> "PowerVR GE8320"
                    openglVersion.contains("GE8300") -> "PowerVR GE8300"
                    openglVersion.contains("GE8100") -> "PowerVR GE8100"
                    openglVersion.contains("GM9446") -> "PowerVR GM9446"
                    else -> "PowerVR"
                }
            }
            // 无法识别时，使用原始GPU名称
            else {
                gpuName = "GPU: ${gpuVendor}"
            }
            
            return Pair(gpuName, openglString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returned only when something above threw, such as a null context failing the cast.
        return Pair("未知GPU", "OpenGL ES")
    }
    
    // 通过getprop读取系统属性，读取失败或为空时返回null
    private fun getSystemProperty(prop: String): String? {
        return try {
            val process = Runtime.getRuntime().exec("getprop $prop")
            val br = BufferedReader(InputStreamReader(process.inputStream))
            val result = br.readLine()
            br.close()
            process.destroy()
            if (result.isNotEmpty()) result else null
        } catch (e: Exception) {
            null
        }
    }
}
