/*
 * Fills a screen with device details, most of them read straight from Build fields. Everything
 * runs on the main thread when initView calls loadDeviceInfo. The serial number and the kernel
 * version are each read in their own try block, so a failure in either one shows fallback text for
 * that field while the other fields still fill.
 */
package com.albevex.scene.homepage

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityDeviceInfoBinding

/**
 * 设备信息展示Activity
 * 展示手机系统基本信息和固件版本信息
 */
class DeviceInfoActivity : EngineToolbarActivity<ActivityDeviceInfoBinding>(R.layout.activity_device_info) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceInfoActivity::class.java))
        }
    }

    /**
     * The views are filled here, so the data is in place before initData runs.
     */
    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        setTitle("设备信息")
        loadDeviceInfo()
    }

    override fun initData() {
    }
    
    /**
     * 加载设备信息
     */
    private fun loadDeviceInfo() {
        // 系统基本信息
        binding.tvManufacturer.text = Build.MANUFACTURER
        binding.tvModel.text = Build.MODEL
        binding.tvAndroidVersion.text = Build.VERSION.RELEASE
        binding.tvSdkVersion.text = Build.VERSION.SDK_INT.toString()
        binding.tvSystemVersion.text = Build.DISPLAY
        
        // 序列号可能需要权限，先尝试获取
        try {
            // Build.getSerial is used from API 26, where it throws SecurityException without the
            // needed phone-state permission. That case is caught and shown as the permission
            // message, and older versions read the deprecated field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tvSerialNumber.text = Build.getSerial()
            } else {
                @Suppress("DEPRECATION")
                binding.tvSerialNumber.text = Build.SERIAL
            }
        } catch (e: Exception) {
            binding.tvSerialNumber.text = "需要权限"
        }
        
        // 固件版本信息
        binding.tvCpuModel.text = Build.HARDWARE
        
        // 基带版本
        binding.tvBasebandVersion.text = Build.getRadioVersion()

        // 内核版本
        try {
            // Only the first read, up to 1024 bytes, is shown; the process is then destroyed, which
            // closes its streams. Any exec or read failure shows a fallback text instead.
            val process = Runtime.getRuntime().exec("cat /proc/version")
            val inputStream = process.inputStream
            val buffer = ByteArray(1024)
            val read = inputStream.read(buffer)
            process.destroy()
            // read returns -1 when nothing is available, which shows the unknown text. Otherwise
            // the bytes are decoded as UTF-8 and shown unchanged, including any trailing newline.
            if (read > 0) {
                val version = String(buffer, 0, read, Charsets.UTF_8)
                binding.tvKernelVersion.text = version
            } else {
                binding.tvKernelVersion.text = "未知"
            }
        } catch (e: Exception) {
            binding.tvKernelVersion.text = "无法获取"
        }
    }
}
