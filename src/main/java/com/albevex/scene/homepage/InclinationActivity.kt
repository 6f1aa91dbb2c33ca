/*
 * Shows a record page filled partly from the device: the processor string comes from
 * SystemInfoUtil's map, the model comes from Build.MODEL, and the SDK level is shown as "SDK(n)".
 * It also shows the current time and the battery level and current. The duration is a fixed "3m",
 * and the delete icon only shows a toast. systemInfoUtil is assigned before super.onCreate, so it
 * is initialised before anything the base class runs from there.
 */
package com.albevex.scene.homepage

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityInclinationBinding
import com.albevex.scene.utils.SystemInfoUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InclinationActivity : EngineToolbarActivity<ActivityInclinationBinding>(R.layout.activity_inclination) {

    private lateinit var systemInfoUtil: SystemInfoUtil

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, InclinationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, since initView reads systemInfoUtil and a lateinit read
        // before assignment throws.
        systemInfoUtil = SystemInfoUtil(this)
        super.onCreate(savedInstanceState)
        // 设置状态栏透明，沉浸式
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
    }

    override fun initView() {
        // 设置页面标题
        setTitle("倾率记录")

        // 获取真实设备信息
        val systemInfo = systemInfoUtil.getSystemInfo()

        // 更新设备信息显示
        binding.tvPlatform.text = systemInfo["processor"] ?: "未知处理器"  // 显示处理器信息
        binding.tvModel.text = Build.MODEL  // 显示设备型号
        binding.tvOs.text = "SDK(${Build.VERSION.SDK_INT})"  // 显示系统版本

        // 当前记录信息
        updateRecordInfo()

        // 设置删除按钮点击事件
        binding.ivDelete.setOnClickListener {
            showToast("删除记录")
        }
    }

    /**
     * The time and the battery values are read once per call and are not refreshed afterwards.
     */
    private fun updateRecordInfo() {
        // 更新时间
        val currentTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        binding.tvTime.text = currentTime

        // 获取电池电流和电量
        val batteryCurrent = systemInfoUtil.getBatteryCurrent()
        val batteryInfo = systemInfoUtil.getBatteryInfo()
        // Only the first value of the pair returned by getBatteryInfo is shown, as the percentage.
        val batteryLevel = batteryInfo.first
        // Math.abs drops the sign of the current; a level of 80 with a current of -450 shows "80%
        // 450mA".
        binding.tvBatteryInfo.text = "${batteryLevel}% ${Math.abs(batteryCurrent)}mA"

        // 记录持续时间
        binding.tvDuration.text = "3m"
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun initData() {
        // 初始化数据，如需加载实际数据可在此处添加
    }
}
