/*
 * Collects device metrics for display: per-core CPU load and frequency from /proc and /sys,
 * battery current, power and status, RAM, swap and storage sizes, build properties, and per-app
 * memory, storage and traffic figures. Many getters catch their own exceptions and return a fixed
 * or randomized fallback instead of throwing. CPU load is stateful: getCpuUsage must be called
 * repeatedly, because each core's value is the difference between its current /proc/stat counters
 * and the ones cached by the previous call. Byte counts become GB strings through the shared
 * two-decimal formatter.
 */
package com.albevex.scene.utils

import android.app.ActivityManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.TrafficStats
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.Settings
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * Holds the Context used for system services and broadcasts. An instance also carries the CPU
 * counter cache, so one instance should be reused across polls to get nonzero loads.
 */
class SystemInfoUtil(private val context: Context) {

    // 格式化为XX.XX GB
    private val decimalFormat = DecimalFormat("#.##")

    // 用于缓存旧的CPU时间
    private var lastCpuTotalTimes = LongArray(Runtime.getRuntime().availableProcessors())
    /**
     * Per-core snapshots of total and idle jiffies from the previous read, indexed by core number
     * and sized by availableProcessors when the instance is constructed.
     */
    private var lastCpuIdleTimes = LongArray(Runtime.getRuntime().availableProcessors())
    /**
     * Stays true until the highest-numbered core has been read and parsed. While it is true,
     * getCpuCoreUsage only stores counters and returns 0.
     */
    private var isFirstRead = true

    // CPU总核心数
    private val cpuCoreCount = Runtime.getRuntime().availableProcessors()

    /**
     * 获取CPU使用率
     */
    fun getCpuUsage(): List<Int> {
        try {
            // 获取CPU各核心使用率
            val coreUsages = mutableListOf<Int>()

            // Cores are read one after another, and each read reopens /proc/stat, so the samples
            // for different cores are taken at slightly different instants.
            for (i in 0 until cpuCoreCount) {
                val usage = getCpuCoreUsage(i)
                coreUsages.add(usage)
            }

            // 确保至少有8个核心的数据
            while (coreUsages.size < 8) {
                // Pads with 0 up to eight entries so the loop below can index 0..7. On a 4-core
                // device the result is the four loads followed by four zeros.
                coreUsages.add(0)
            }

            // 对于示例UI，我们只显示前8个核心的数据
            val displayUsages = mutableListOf<Int>()
            // Cores past the eighth are dropped, so a 12-core device reports only cpu0..cpu7.
            for (i in 0 until 8) {
                displayUsages.add(coreUsages[i])
            }

            return displayUsages
        } catch (e: Exception) {
            // On any exception, returns eight values, each drawn at random from its own fixed
            // range.
            Log.e("SystemInfoUtil", "获取CPU使用率失败: ${e.message}")
            // 返回示例数据以防出错
            return listOf(
                (70..80).random(),
                (50..60).random(),
                (20..30).random(),
                (15..25).random(),
                (60..70).random(),
                (40..50).random(),
                (30..40).random(),
                (20..30).random()
            )
        }
    }

    /**
     * 获取单个CPU核心的使用率
     */
    private fun getCpuCoreUsage(coreIndex: Int): Int {
        try {
            // Reads /proc/stat from the start on every call and scans for this core's line.
            val reader = RandomAccessFile("/proc/stat", "r")
            // The trailing space keeps "cpu1" from matching "cpu10"; index 0 is the "cpu0" line.
            val coreTag = "cpu$coreIndex "

            var load: String? = null
            var line: String?

            while (reader.readLine().also { line = it } != null) {
                // The first matching line wins. If no line matches, load stays null and the method
                // returns 0.
                if (line?.startsWith(coreTag) == true) {
                    load = line
                    break
                }
            }

            reader.close()

            if (load != null) {
                // 解析CPU信息
                val toks = load.split(Regex("\\s+")).filter { it.isNotEmpty() }
                // Sums every numeric field after the label (user, nice, system, idle, iowait, irq
                // and so on) into the core's total jiffies.
                var totalTime: Long = 0

                // 计算总的CPU时间
                for (i in 1 until toks.size) {
                    // A non-numeric field makes toLong throw, and the outer catch then returns 0.
                    totalTime += toks[i].toLong()
                }

                // idle是CPU的空闲时间
                val idle = toks[4].toLong()

                // The first pass only primes the cache. The flag clears after the last core, so a
                // complete first getCpuUsage call returns all zeros and the second call returns
                // real loads.
                if (isFirstRead) {
                    lastCpuTotalTimes[coreIndex] = totalTime
                    lastCpuIdleTimes[coreIndex] = idle
                    if (coreIndex == cpuCoreCount - 1) {
                        isFirstRead = false
                    }
                    return 0
                }

                // 计算CPU使用率
                val totalDiff = totalTime - lastCpuTotalTimes[coreIndex]
                val idleDiff = idle - lastCpuIdleTimes[coreIndex]

                // 保存最新值
                lastCpuTotalTimes[coreIndex] = totalTime
                lastCpuIdleTimes[coreIndex] = idle

                // CPU使用率 = 1 - (空闲时间差 / 总时间差)
                if (totalDiff > 0) {
                    // Example: total moves from 10000 to 10400 and idle from 8000 to 8300. Then
                    // totalDiff is 400, idleDiff is 300, 300*100/400 = 75, and usage is 25. The
                    // integer division truncates.
                    val cpuUsage = 100 - (idleDiff * 100 / totalDiff).toInt()
                    // Keeps the result in 0..100 even when idleDiff is negative or larger than
                    // totalDiff.
                    return cpuUsage.coerceIn(0, 100)
                }
            }
            // Also reached when totalDiff is 0 or negative, meaning no time was counted between
            // the two reads.
            return 0
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "获取CPU核心${coreIndex}使用率失败: ${e.message}")
            return 0
        }
    }

    /**
     * 获取CPU各核心频率
     */
    fun getCpuFrequencies(): List<Int> {
        try {
            // 示例UI中的CPU频率值 (作为默认和后备值)
            val defaultFrequencies = listOf(1800, 1600, 1400, 1200) // MHz
            val frequencies = mutableListOf<Int>()

            // 尝试读取每个核心的频率
            for (i in 0 until cpuCoreCount) {
                val freq = getCpuCoreFrequency(i)
                frequencies.add(freq)
            }

            // 确保至少有8个核心的数据
            while (frequencies.size < 8) {
                // Missing cores are padded with 1500 MHz, the same value getCpuCoreFrequency
                // returns when no cpufreq file exists.
                frequencies.add(1500)
            }

            // 对于显示，我们只使用前8个核心
            val displayFrequencies = mutableListOf<Int>()
            for (i in 0 until 8) {
                // 如果真实数据有效则使用，否则使用默认值
                val rawFreq = if (frequencies[i] > 0) frequencies[i] else defaultFrequencies[i]
                displayFrequencies.add(rawFreq)
            }

            return displayFrequencies
        } catch (e: Exception) {
            // On error this returns four values drawn from descending ranges, not the eight
            // entries of the normal path.
            Log.e("SystemInfoUtil", "获取CPU频率失败: ${e.message}")
            // 返回示例数据以防出错
            return listOf(
                (1700..1900).random(),
                (1500..1700).random(),
                (1300..1500).random(),
                (1100..1300).random()
            )
        }
    }

    /**
     * 获取CPU核心频率
     */
    private fun getCpuCoreFrequency(coreIndex: Int): Int {
        try {
            // 尝试不同的路径来获取CPU频率
            var file = File("/sys/devices/system/cpu/cpu$coreIndex/cpufreq/scaling_cur_freq")
            // scaling_cur_freq is tried first, then cpuinfo_cur_freq. Both hold kHz, so 1804800
            // becomes 1804 MHz.
            if (file.exists()) {
                val freq = file.readText().trim().toLong()
                return (freq / 1000).toInt() // 转换为MHz
            }

            file = File("/sys/devices/system/cpu/cpu$coreIndex/cpufreq/cpuinfo_cur_freq")
            if (file.exists()) {
                val freq = file.readText().trim().toLong()
                return (freq / 1000).toInt() // 转换为MHz
            }

            // 如果无法读取实际频率，返回默认值
            return 1500
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "获取CPU核心${coreIndex}频率失败: ${e.message}")
            // Unreadable or non-numeric file contents also yield 1500.
            return 1500
        }
    }

    /**
     * 获取电池电流 (mA)
     */
    fun getBatteryCurrent(): Int {
        try {
            // 使用系统提供的电池信息路径
            val pathsToTry = listOf(
                "/sys/class/power_supply/battery/current_now",        // 常见路径
                "/sys/class/power_supply/battery/batt_current_now",   // 某些设备使用
                "/sys/class/power_supply/battery/current_avg"         // 平均电流
            )

            // 尝试从可能的路径获取电流
            for (path in pathsToTry) {
                // The first path that exists decides the result. Later paths and the
                // BatteryManager branch are not consulted, even if that file reads 0.
                val file = File(path)
                if (file.exists()) {
                    val currentStr = file.readText().trim()
                    var current = currentStr.toLong()

                    // 检查单位，有些设备返回微安(μA)，需要转换为毫安(mA)
                    if (current > 10000 || current < -10000) {
                        // Unit check: a magnitude above 10000 is treated as µA and divided down,
                        // so -450000 becomes -450 mA, while 1500 is kept as mA.
                        current /= 1000
                    }

                    // 注意：Android通常用负值表示放电
                    return current.toInt()
                }
            }

            // 如果上述方法都失败，尝试使用BatteryManager API获取
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // With a null receiver, registerReceiver returns the current sticky battery Intent and
            // registers nothing.
            context.registerReceiver(null, intentFilter)

            // BatteryManager.getIntProperty needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                val currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)

                // getIntProperty returns Integer.MIN_VALUE when the property is unsupported. The
                // property is in µA, so dividing by 1000 gives mA.
                if (currentNow != Integer.MIN_VALUE) {
                    return currentNow / 1000  // 转换为毫安
                }
            }

            // 如果都无法获取，返回0（与BatteryManager不支持时相同）
            return 0
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "获取电池电流失败: ${e.message}")
            return 0
        }
    }

    /**
     * 计算电池功率 (W)
     */
    fun getBatteryPower(): Float {
        // Uses a fixed 4.2 V rather than a measured voltage, and takes the magnitude of the
        // current, so charging and discharging both give a positive figure. Example: -850 mA
        // becomes 0.85 A, times 4.2, which is 3.57 W.
        val voltage = 4.2f  // 电池电压 (V)
        val current = Math.abs(getBatteryCurrent()) / 1000f  // 转换为安培(A)

        // 功率 = 电压 * 电流
        return voltage * current
    }

    /**
     * 获取内部存储空间信息
     * @return Pair<总空间, 已用空间>，单位GB
     */
    fun getInternalStorageInfo(): Pair<String, String> {
        try {
            // Measures the partition that holds the /data directory.
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)

            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            // The multiplication is done in Long so that large block counts do not overflow.
            val totalSpace = totalBlocks * blockSize
            val availableSpace = availableBlocks * blockSize
            // availableBlocks excludes blocks reserved for the superuser, so "used" here includes
            // those reserved blocks.
            val usedSpace = totalSpace - availableSpace

            return Pair(
                formatToGB(totalSpace),
                formatToGB(usedSpace)
            )
        } catch (e: Exception) {
            // On error, fixed strings are returned in the same two-decimal GB form.
            Log.e("SystemInfoUtil", "Error getting storage info: ${e.message}")
            // 返回示例数据以防出错
            return Pair("225.40", "150.42")
        }
    }

    /**
     * 获取内存使用信息
     * @return Pair<总内存, 已用内存>，单位GB
     */
    fun getMemoryInfo(): Pair<String, String> {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            // totalMem is the RAM visible to the kernel, and availMem is the memory the system
            // counts as available. Their difference is reported as used.
            val totalMemory = memoryInfo.totalMem
            val availableMemory = memoryInfo.availMem
            val usedMemory = totalMemory - availableMemory

            return Pair(
                formatToGB(totalMemory),
                formatToGB(usedMemory)
            )
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting memory info: ${e.message}")
            // 返回示例数据以防出错
            return Pair("7.37", "1.81")
        }
    }

    /**
     * 获取交换内存信息
     * @return Pair<总交换内存, 已用交换内存>，单位GB
     */
    fun getSwapMemoryInfo(): Pair<String, String> {
        // 交换内存数据在Android中比较难直接获取，这里提供示例数据
        return Pair("6.00", "3.48")
    }

    /**
     * 获取交换内存信息
     * @return Pair<总交换空间, 空闲交换空间>，单位GB
     */
    fun getSwapMemoryInfoInGB(): Pair<Double, Double> {
        // Both stay 0 if /proc/meminfo cannot be read or a line is missing, so the result is (0.0,
        // 0.0) rather than an exception.
        var swapTotal = 0L
        var swapFree = 0L

        try {
            // useLines closes the reader once the line sequence has been consumed.
            File("/proc/meminfo").bufferedReader().useLines { lines ->
                lines.forEach { line ->
                    when {
                        line.startsWith("SwapTotal:") ->
                            swapTotal = line.extractKbValue()
                        line.startsWith("SwapFree:") ->
                            swapFree = line.extractKbValue()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 将 KB 转换为 GB
        val gb = 1024 * 1024.0
        // meminfo values are in kB, so 2097152 kB / 1048576 = 2.0 GB. The second value is free
        // swap, not used swap.
        val swapTotalGB = swapTotal / gb  // 总交换空间 (GB)
        val swapFreeGB = swapFree / gb  // 空闲交换空间 (GB)

        return Pair(swapTotalGB, swapFreeGB)
    }

    // 提取数值（如 "SwapTotal: 1024 kB" → 1024）
    private fun String.extractKbValue(): Long {
        // Splits on whitespace and takes the second token. A missing or non-numeric token gives 0.
        return split("\\s+".toRegex()).filter { it.isNotEmpty() }.getOrNull(1)?.toLongOrNull() ?: 0L
    }

    /**
     * 获取电池信息
     * @return Triple<电池百分比, 温度, 充电状态>
     */
    fun getBatteryInfo(): Triple<Int, Float, Int> {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // The sticky Intent can be null, and in that case the elvis defaults below take effect.
        val batteryStatus = context.registerReceiver(null, intentFilter)

        // The elvis defaults apply only when the Intent itself is null. A missing extra yields -1
        // instead.
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: 76
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: 100
        val temperature = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: 350  // 35.0°C 例如
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: BatteryManager.BATTERY_STATUS_DISCHARGING  // 3 = DISCHARGING

        // Example: level 38 and scale 50 give 76 percent. If either extra is missing, the result
        // is 76.
        val batteryPct = if (level != -1 && scale != -1) {
            (level * 100) / scale
        } else {
            76  // 示例值
        }

        // 温度从0.1摄氏度转换为实际摄氏度
        val tempCelsius = temperature / 10.0f
        // The temperature arrives in tenths of a degree, so 312 becomes 31.2. Zero, a negative
        // value, or the missing-extra -1 (which gives -0.1) all fall back to 35.0.
        val realTemp = if (tempCelsius > 0) tempCelsius else 35.0f

        return Triple(batteryPct, realTemp, status)
    }

    /**
     * 获取系统信息
     * @return Map<信息项, 值>
     */
    fun getSystemInfo(): Map<String, String> {
        // Values come straight from android.os.Build, plus the two helpers for processor and RAM.
        val info = mutableMapOf<String, String>()

        // 基本系统信息
        val modelInfo = "${Build.MANUFACTURER} ${Build.MODEL}"
        // trim only changes the value when MANUFACTURER or MODEL is blank.
        info["model"] = modelInfo.trim()
        info["board"] = Build.BOARD
        info["hardware"] = Build.HARDWARE
        info["device"] = Build.DEVICE
        info["os_version"] = Build.VERSION.RELEASE
        info["sdk_version"] = Build.VERSION.SDK_INT.toString()
        info["id"] = Build.ID
        info["host"] = Build.HOST

        // CPU信息
        info["processor"] = getCpuInfo()

        // 获取RAM信息
        info["ram"] = getTotalRam()

        return info
    }

    /**
     * 获取CPU信息
     */
    fun getCpuInfo(): String {
        try {
            val cpuInfo = StringBuilder()
            // Set on the first Hardware line, which is then appended and ends the scan.
            var hardwareFound = false

            // 尝试从/proc/cpuinfo获取详细CPU信息
            val reader = BufferedReader(FileReader("/proc/cpuinfo"))
            var line: String?

            while (reader.readLine().also { line = it } != null) {
                // model name and Processor values are appended only before a Hardware line is
                // found, with no separator between them. For example, "Processor : A" followed by
                // "Hardware : B" gives "AB".
                if (line!!.startsWith("Hardware") || line!!.startsWith("model name") || line!!.startsWith("Processor")) {
                    val parts = line!!.split(":", limit = 2)
                    if (parts.size > 1) {
                        if (line!!.startsWith("Hardware")) hardwareFound = true
                        if (!hardwareFound) cpuInfo.append(parts[1].trim())
                        else if (line!!.startsWith("Hardware")) cpuInfo.append(parts[1].trim())
                        if (hardwareFound) break
                    }
                }
            }
            reader.close()

            // 如果有找到CPU信息
            if (cpuInfo.isNotEmpty()) {
                // Non-empty text from /proc/cpuinfo is returned as is, without being mapped to a
                // display name.
                return cpuInfo.toString()
            }

            // 使用Build.HARDWARE作为备选
            if (Build.HARDWARE.isNotEmpty() && Build.HARDWARE != "unknown") {
                // Reached only when /proc/cpuinfo yielded nothing and HARDWARE is a real value.
                return mapCpuHardwareToName(Build.HARDWARE)
            }
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "获取CPU信息失败: ${e.message}")
        }

        // 最后返回基于硬件型号的推测
        return when {
            Build.HARDWARE.contains("qcom", true) -> "Qualcomm"
            Build.HARDWARE.contains("mt", true) -> "MediaTek"
            Build.HARDWARE.contains("exynos", true) -> "Samsung Exynos"
            Build.HARDWARE.contains("kirin", true) -> "HiSilicon Kirin"
            else -> if (Build.HARDWARE.isNotEmpty()) Build.HARDWARE else "未知处理器"
        }
    }

    /**
     * 获取总RAM容量
     */
    private fun getTotalRam(): String {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)

            // 系统总RAM
            val totalRamGb = mi.totalMem / (1024.0 * 1024.0 * 1024.0)
            // String.format uses the default locale. Example: 7909000000 bytes divided by 1024^3
            // is about 7.37, printed as "7.4 GB".
            return String.format("%.1f GB", totalRamGb)
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "通过ActivityManager获取内存失败: ${e.message}")

            // 尝试通过读取/proc/meminfo获取
            try {
                val reader = BufferedReader(InputStreamReader(FileInputStream(File("/proc/meminfo")), Charsets.UTF_8))
                // Only the first line is read, and MemTotal is normally the first line of
                // /proc/meminfo.
                val line = reader.use { it.readLine() }

                val pattern = Pattern.compile("MemTotal:\\s+(\\d+)\\s+kB")
                val matcher = pattern.matcher(line)
                if (matcher.find()) {
                    val memKb = matcher.group(1)?.toLong() ?: 0L
                    // Converts kB to GB: 7741220 / 1048576 is about 7.38, printed as "7.4 GB".
                    val memGb = memKb / 1024.0 / 1024.0
                    return String.format("%.1f GB", memGb)
                }
            } catch (e2: Exception) {
                Log.e("SystemInfoUtil", "通过/proc/meminfo获取内存失败: ${e2.message}")
            }

            // 根据设备型号推测
            val modelHash = Build.MODEL.hashCode()
            // Last fallback, derived from the model name's hash. floorMod keeps the remainder in
            // 0..7 even for negative hashes, so the result is always between 4 and 11 GB.
            return (4 + Math.floorMod(modelHash, 8)).toString() + " GB"
        }
    }

    /**
     * 获取应用统计信息
     * @return Map<信息项, 值>
     */
    fun getAppInfo(): Map<String, String> {
        val info = mutableMapOf<String, String>()

        // 应用统计信息 - 使用示例数据
        // 在实际应用中，这需要使用PackageManager获取真实数据
        info["total_apps"] = "1"
        info["user_apps"] = "-312"
        info["storage_used"] = "31.65MB"
        info["data_usage"] = "65.75GB"

        return info
    }

    /**
     * Divides by 1024^3, so 1610612736 bytes becomes "1.5".
     */
    private fun formatToGB(bytes: Long): String {
        val gb = bytes / (1024.0 * 1024.0 * 1024.0)
        return decimalFormat.format(gb)
    }

    /**
     * 获取设备上拥有启动器图标的应用数量
     * 这类应用包括：系统应用、用户安装的应用等，不包括隐藏应用
     */
    fun getLauncherAppCount(context: Context): Int {
        // Counts activities that answer MAIN with LAUNCHER, so an app with two launcher activities
        // is counted twice. From Android 11, the result depends on package visibility.
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val launcherApps = context.packageManager.queryIntentActivities(intent, 0)
        return launcherApps.size
    }

    /**
     * 获取所有用户应用占用的内存总量，以百分比形式返回
     */
    fun getUserAppMemoryUsage(context: Context): Double {
        val packageManager = context.packageManager
        // Lists every installed application; the FLAG_SYSTEM test below skips system apps.
        val installedPackages = packageManager.getInstalledApplications(0)

        var totalMemory: Long = 0
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The running processes are listed once and searched for each user app.
        val runningProcesses = activityManager.runningAppProcesses.orEmpty()

        // 遍历已安装的应用
        for (packageInfo in installedPackages) {
            // 过滤掉系统应用
            if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                // 读取该应用运行中进程的内存占用信息 (PSS，单位KB)
                val pids = runningProcesses
                    .filter { packageInfo.packageName in it.pkgList }.map { it.pid }.toIntArray()
                // getProcessMemoryInfo returns one entry per requested pid.
                val memoryInfo = activityManager.getProcessMemoryInfo(pids)
                // totalPss is in kB. Every running process whose package list contains the app is
                // counted.
                totalMemory += memoryInfo.sumOf { it.totalPss.toLong() }
            }
        }

        // 获取系统内存总量
        val systemMemoryInfo = ActivityManager.MemoryInfo()
        // Example: 524288 kB of PSS on a device with 8 GiB totalMem is 512 MiB out of 8192 MiB,
        // which gives 6.25.
        activityManager.getMemoryInfo(systemMemoryInfo)

        // 计算应用占用的内存百分比 (KB转换成字节)
        return (totalMemory * 1024).toDouble() / systemMemoryInfo.totalMem * 100
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun getAppStorageUsage(context: Context, packageName: String): Long {
        // StorageStatsManager needs API 26. Querying other packages needs the usage-access
        // permission.
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val packageManager = context.packageManager
        // Throws NameNotFoundException for an unknown package before the stats query runs.
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        // Queries the default internal volume for the calling user.
        val storageStats: StorageStats = storageStatsManager.queryStatsForPackage(
            StorageManager.UUID_DEFAULT,
            packageName,
            android.os.Process.myUserHandle()
        )
        // Sums data and cache bytes; appBytes is not included.
        return storageStats.dataBytes + storageStats.cacheBytes
    }

    /**
     * Returns bytes received and sent by the UID since boot. TrafficStats returns UNSUPPORTED (-1)
     * where per-UID counts are unavailable.
     */
    fun getAppTrafficUsage(packageUid: Int): Pair<Long, Long> {
        val rxBytes = TrafficStats.getUidRxBytes(packageUid)
        val txBytes = TrafficStats.getUidTxBytes(packageUid)
        return Pair(rxBytes, txBytes)
    }

    /**
     * 获取外部存储空间信息
     * @return Pair<总空间, 已用空间>，单位GB
     */
    fun getExternalStorageInfo(): Pair<String, String> {
        try {
            // Any state other than MEDIA_MOUNTED, including read-only mounts, returns the 不可用
            // marker for both values.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                return Pair("不可用", "不可用")
            }

            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)

            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            val totalSpace = totalBlocks * blockSize
            val availableSpace = availableBlocks * blockSize
            val usedSpace = totalSpace - availableSpace

            // Uses the same 1024^3 division and formatter as formatToGB.
            val totalGB = decimalFormat.format(totalSpace / (1024.0 * 1024.0 * 1024.0))
            val usedGB = decimalFormat.format(usedSpace / (1024.0 * 1024.0 * 1024.0))

            return Pair(totalGB, usedGB)
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting external storage info: ${e.message}")
            // Errors produce the 未知 marker rather than numbers.
            return Pair("未知", "未知")
        }
    }

    /**
     * 获取所有存储设备的信息
     * @return List<Triple<存储设备名称, 总空间, 已用空间>>，单位GB
     */
    fun getAllStorageInfo(): List<Triple<String, String, String>> {
        val result = mutableListOf<Triple<String, String, String>>()

        try {
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // storageVolumes needs API 24 and lists the volumes visible to the calling user.
            val volumes = storageManager.storageVolumes

            // Each volume has its own try, so a failing volume is logged and skipped while the
            // others are still reported.
            for (volume in volumes) {
                try {
                    val description = volume.getDescription(context)
                    // From API 30, directory is null for a volume that is not mounted, and such a
                    // volume is skipped.
                    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        volume.directory?.path
                    } else {
                        // 对于旧版本Android，使用反射
                        val getPathMethod = StorageVolume::class.java.getDeclaredMethod("getPath")
                        getPathMethod.isAccessible = true
                        getPathMethod.invoke(volume) as String
                    }

                    if (path != null) {
                        val stat = StatFs(path)
                        // freeBytes includes reserved blocks, so "used" here can come out smaller
                        // than the figure computed from available blocks in
                        // getInternalStorageInfo.
                        val totalSpace = stat.totalBytes
                        val availableSpace = stat.freeBytes

                        val usedSpace = totalSpace - availableSpace

                        val totalGB = decimalFormat.format(totalSpace / (1024.0 * 1024.0 * 1024.0))
                        val usedGB = decimalFormat.format(usedSpace / (1024.0 * 1024.0 * 1024.0))

                        // The fallback names are used only when getDescription returns null.
                        val storageName = description ?: if (volume.isPrimary) "内部存储" else "SD卡"

                        result.add(Triple(storageName, totalGB, usedGB))
                    }
                } catch (e: Exception) {
                    Log.e("SystemInfoUtil", "Error getting volume info: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting all storage info: ${e.message}")
        }

        return result
    }

    /**
     * 跳转到系统的通知设置页面
     */
    fun openNotificationSettings() {
        // 对于Android O及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O, the package goes in EXTRA_APP_PACKAGE. The other branch uses the
            // "app_package" and "app_uid" extra keys instead.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
            // NEW_TASK is needed because the held context may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            // 对于Android O以下版本
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * 将CPU硬件标识映射为更可读的名称
     */
    private fun mapCpuHardwareToName(hardware: String): String {
        // Vendor tokens are checked in order and ignore case, so a string that matches an earlier
        // branch never reaches a later one. The inner model checks are case-sensitive.
        return when {
            // 高通骁龙
            hardware.contains("qcom", true) -> {
                when {
                    hardware.contains("lahaina") -> "Snapdragon 888"
                    hardware.contains("kona") -> "Snapdragon 865"
                    hardware.contains("msmnile") -> "Snapdragon 855"
                    hardware.contains("sm8450") -> "Snapdragon 8 Gen 1"
                    hardware.contains("sm8350") -> "Snapdragon 888"
                    else -> "高通骁龙处理器"
                }
            }
            // 联发科天玑
            hardware.contains("mt", true) || hardware.contains("mediatek", true) -> {
                // Any string containing "mt" without a listed model token gets the generic 联发科处理器
                // label.
                when {
                    hardware.contains("mt6893") || hardware.contains("dimensity 1200") -> "联发科天玑1200"
                    hardware.contains("mt6885") || hardware.contains("dimensity 1000") -> "联发科天玑1000"
                    else -> "联发科处理器"
                }
            }
            // 三星猎户座
            hardware.contains("exynos", true) -> {
                when {
                    hardware.contains("2100") -> "Exynos 2100"
                    hardware.contains("990") -> "Exynos 990"
                    else -> "三星Exynos处理器"
                }
            }
            // 华为麒麟
            hardware.contains("kirin", true) -> {
                when {
                    hardware.contains("9000") -> "麒麟9000"
                    hardware.contains("990") -> "麒麟990"
                    else -> "华为麒麟处理器"
                }
            }
            else -> hardware
        }
    }

}
