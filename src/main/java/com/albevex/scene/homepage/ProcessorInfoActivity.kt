/*
 * Shows the processor model, core count, overall CPU usage, and per-core usage and frequency in
 * eight fixed rows, refreshed once a second while the screen is in the foreground. initView fills
 * the static fields once. onResume starts a self-rescheduling refresh on the main-thread handler,
 * and onPause and onDestroy clear every pending message to stop it. Both the usage and the
 * frequency lists come from one SystemInfoUtil instance.
 */
package com.albevex.scene.homepage

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityProcessorInfoBinding
import com.albevex.scene.utils.SystemInfoUtil
import java.text.DecimalFormat

class ProcessorInfoActivity : EngineToolbarActivity<ActivityProcessorInfoBinding>(R.layout.activity_processor_info) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between the end of one refresh and the start of the next.
     */
    private val updateInterval = 1000L // 1秒更新一次
    private val decimalFormat = DecimalFormat("#.##")
    // One instance keeps the previous /proc/stat sample that each usage reading is measured from.
    private val systemInfoUtil by lazy { SystemInfoUtil(this) }

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        title = "处理器信息"
        
        // 获取处理器基本信息
        val systemInfo = systemInfoUtil.getSystemInfo()
        // A missing processor entry shows the placeholder instead.
        binding.tvProcessorModel.text = systemInfo["processor"] ?: "未知"
        binding.tvCoreCount.text = "${Runtime.getRuntime().availableProcessors()} 核心"
    }

    override fun initData() {
        // 数据初始化在startCpuMonitoring中完成
    }
    
    private fun startCpuMonitoring() {
        // 初始化更新
        updateCpuInfo()
    }
    
    private fun updateCpuInfo() {
        try {
            // 获取CPU使用率
            val cpuUsageList = systemInfoUtil.getCpuUsage()
            val cpuFrequencies = systemInfoUtil.getCpuFrequencies()
            
            // 计算平均CPU使用率 (over the device's cores, not the rows padded to eight)
            val avgCpuUsage = cpuUsageList.take(Runtime.getRuntime().availableProcessors()).average().toInt()
            binding.tvCpuUsage.text = "${avgCpuUsage}%"
            // The rows below are filled by index, 0 through 7, whatever the core count; an index
            // absent from either list shows as 0 through updateCpuCoreInfo.
            binding.progressCpu.progress = avgCpuUsage
            
            // 更新每个核心的使用率和频率
            updateCpuCoreInfo(0, binding.tvCore1Usage, binding.tvCore1Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(1, binding.tvCore2Usage, binding.tvCore2Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(2, binding.tvCore3Usage, binding.tvCore3Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(3, binding.tvCore4Usage, binding.tvCore4Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(4, binding.tvCore5Usage, binding.tvCore5Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(5, binding.tvCore6Usage, binding.tvCore6Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(6, binding.tvCore7Usage, binding.tvCore7Freq, cpuUsageList, cpuFrequencies)
            updateCpuCoreInfo(7, binding.tvCore8Usage, binding.tvCore8Freq, cpuUsageList, cpuFrequencies)
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // 继续定时更新
        handler.postDelayed({
            // The next refresh is posted even when reading failed, so one bad sample does not stop
            // the loop; only the handler clearing in onPause or onDestroy ends it.
            updateCpuInfo()
        }, updateInterval)
    }
    
    /**
     * getOrElse returns 0 for an index past the end of a list, so a shorter list leaves the
     * remaining rows at 0% and 0MHz.
     */
    private fun updateCpuCoreInfo(coreIndex: Int, tvUsage: TextView, tvFreq: TextView, 
                                 usageList: List<Int>, freqList: List<Int>) {
        // 更新核心使用率
        val usage = usageList.getOrElse(coreIndex) { 0 }
        tvUsage.text = "${usage}%"
        
        // 更新核心频率
        val freq = freqList.getOrElse(coreIndex) { 0 }
        tvFreq.text = "${freq}MHz"
    }
    
    /**
     * Passing null removes every pending callback and message, so no refresh runs while paused;
     * onResume restarts the loop with an immediate update.
     */
    override fun onPause() {
        super.onPause()
        // 暂停更新
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // 启动CPU使用率和频率监测
        startCpuMonitoring()
    }
    
    /**
     * Clears in the same way as onPause, so nothing stays queued on the main looper once the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止定时更新
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, ProcessorInfoActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
