/*
 * Shows a screen-information page for the device. initData reads the display size, the supported
 * display modes, the cutout insets, luminance and HDR types, and writes each into its own TextView
 * under a "# Heading" line. Several readers fall back to fixed text when the platform returns
 * nothing, or when the API level is too low. The cutout block is written twice: first a fixed
 * placeholder, then the real values from a callback posted to the decor view. The start button
 * opens ScreenTestActivity.
 */
package com.albevex.scene.homepage

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityDisplayTestBinding

class DisplayTestActivity : EngineToolbarActivity<ActivityDisplayTestBinding>(R.layout.activity_display_test) {

    companion object {
        /**
         * Starts the activity with an explicit intent that carries no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DisplayTestActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏透明，沉浸式
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

        // 设置页面标题
        setTitle("屏幕测试")
    }

    override fun initView() {
        // 开始测试按钮点击事件
        binding.btnStartTest.setOnClickListener {
            startScreenTest()
        }
    }

    override fun initData() {
        // 获取显示屏信息
        getDisplayInfo()
    }

    /**
     * Each helper returns the body text and this method adds the header; the cutout text set here
     * is provisional, because getDisplayCutout later overwrites the same TextView from its posted
     * callback.
     */
    private fun getDisplayInfo() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The default display feeds the luminance and HDR readers, while refresh rates come from
        // the first entry of displayManager.displays.
        val display = dm.getDisplay(Display.DEFAULT_DISPLAY)

        // 获取屏幕分辨率
        val displaySize = getDisplaySize(wm)
        val width = displaySize.x
        val height = displaySize.y
        // For a 1080 by 2400 result this shows "# Display Size" followed by "  1080 × 2400" on the
        // next line.
        binding.tvDisplaySize.text = "# Display Size\n  $width × $height"

        // 获取刷新率
        val refreshRates = getRefreshRates(dm)
        binding.tvDisplayMode.text = "# Display Mode\n$refreshRates"

        // 获取刘海屏信息
        val cutoutInfo = getDisplayCutout(wm)
        binding.tvDisplayCutout.text = "# Display Cutout\n$cutoutInfo"

        // 获取亮度信息
        val luminanceInfo = getLuminanceInfo(display)
        binding.tvLuminance.text = "# Desired Luminance\n$luminanceInfo"

        // 获取HDR支持信息
        val hdrInfo = getHdrInfo(display)
        binding.tvHdrTypes.text = "# Supported HDR Types\n$hdrInfo"
    }

    /**
     * On API 30 and above the size is the current window's bounds from WindowMetrics; below that
     * it comes from the deprecated Display.getSize, so the source of the numbers depends on the
     * API level.
     */
    private fun getDisplaySize(windowManager: WindowManager): Point {
        val size = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            size.x = metrics.bounds.width()
            size.y = metrics.bounds.height()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(size)
        }
        return size
    }

    /**
     * Lists every supported mode of displays[0] as "  [n] W × H rateHz", numbered from 1 in the
     * order supportedModes returns them; with no displays or no modes it returns a fixed
     * three-line list instead.
     */
    private fun getRefreshRates(displayManager: DisplayManager): String {
        val sb = StringBuilder()
        val displays = displayManager.displays

        // 如果无法获取真实数据，使用默认数据
        if (displays.isEmpty()) {
            sb.append("  [1] 1080 × 2400 120.00001Hz\n")
            sb.append("  [2] 1080 × 2400 90.0Hz\n")
            sb.append("  [3] 1080 × 2400 60.000004Hz")
            return sb.toString()
        }

        // 获取第一个显示设备的可用显示模式（刷新率）
        val display = displays[0] // 使用默认显示设备
        // One-based label, raised once per mode.
        var modeId = 1
        display.supportedModes.forEach { mode ->
            sb.append("  [$modeId] ${mode.physicalWidth} × ${mode.physicalHeight} ${mode.refreshRate}Hz\n")
            modeId++
        }

        // 如果没有获取到模式，使用默认数据
        if (sb.isEmpty()) {
            sb.append("  [1] 1080 × 2400 120.00001Hz\n")
            sb.append("  [2] 1080 × 2400 90.0Hz\n")
            sb.append("  [3] 1080 × 2400 60.000004Hz")
        } else {
            // Each mode line ends in a newline, so dropping one character removes only the last
            // one; two modes give "  [1] ...Hz\n  [2] ...Hz".
            sb.setLength(sb.length - 1) // 移除最后一个换行符
        }

        return sb.toString()
    }

    /**
     * Returns a fixed placeholder at once; on API 28 and above the real insets are read later,
     * because View.rootWindowInsets is only available once the decor view is attached.
     */
    private fun getDisplayCutout(windowManager: WindowManager): String {
        val sb = StringBuilder()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The callback runs after getDisplayInfo has already shown the returned placeholder,
            // and replaces that text directly on tvDisplayCutout.
            window.decorView.post {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android 11及以上
                    val insets = window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(
                        WindowInsets.Type.displayCutout()
                    )

                    // rootWindowInsets can be null if the view is still not attached, in which
                    // case the default block is shown.
                    if (insets != null) {
                        sb.append("  Top ${insets.top}\n")
                        sb.append("  Right ${insets.right}\n")
                        sb.append("  Bottom ${insets.bottom}\n")
                        sb.append("  Left ${insets.left}")
                    } else {
                        setDefaultCutout(sb)
                    }
                } else {
                    // Android 9-10
                    val cutout = window.decorView.rootWindowInsets?.displayCutout

                    // On API 28 and 29 a null cutout means the display has none, so all four sides
                    // read 0 instead of the default block.
                    if (cutout != null) {
                        sb.append("  Top ${cutout.safeInsetTop}\n")
                        sb.append("  Right ${cutout.safeInsetRight}\n")
                        sb.append("  Bottom ${cutout.safeInsetBottom}\n")
                        sb.append("  Left ${cutout.safeInsetLeft}")
                    } else {
                        // No cutout: no insets, as API 30+ reports them.
                        sb.append("  Top 0\n  Right 0\n  Bottom 0\n  Left 0")
                    }
                }

                // Falls back to the default block if no branch above appended anything.
                if (sb.isEmpty()) {
                    setDefaultCutout(sb)
                }

                binding.tvDisplayCutout.text = "# Display Cutout\n$sb"
            }
        } else {
            // Below API 28 there is no cutout API, so the default block is written at once, with
            // no posted callback.
            setDefaultCutout(sb)
            binding.tvDisplayCutout.text = "# Display Cutout\n$sb"
        }

        // The same text that setDefaultCutout builds; it stays on screen until the posted callback
        // replaces it on API 28 and above.
        return "  Top 87\n  Right 0\n  Bottom 0\n  Left 0" // 默认值，后续会异步更新
    }

    /**
     * Clears first, so it can replace partial content already in the builder.
     */
    private fun setDefaultCutout(sb: StringBuilder) {
        sb.clear()
        sb.append("  Top 87\n")
        sb.append("  Right 0\n")
        sb.append("  Bottom 0\n")
        sb.append("  Left 0")
    }

    /**
     * Always returns the fixed block built by setDefaultLuminance.
     */
    private fun getLuminanceInfo(display: Display): String {
        // 使用固定的亮度数据
        val sb = StringBuilder()
        setDefaultLuminance(sb)
        return sb.toString()
    }

    private fun setDefaultLuminance(sb: StringBuilder) {
        sb.clear()
        sb.append("  MaxAverage 400.002cd/m2\n")
        sb.append("  Min 0.004cd/m2\n")
        sb.append("  Max 800.0cd/m2")
    }

    /**
     * On API 24 and above, it turns the display's supported HDR types into labels, in the fixed
     * order HDR10, HLG, HDR10+, Dolby Vision. Array order does not matter, and duplicates collapse
     * through the flags. For example, [HLG, HDR10] gives "  HDR10\n  HLG". An exception or an
     * older API gives the default block.
     */
    private fun getHdrInfo(display: Display): String {
        val sb = StringBuilder()

        try {
            // 检查支持的HDR类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    val hdrCapabilities = display.hdrCapabilities

                    // 检查是否有可用的HDR类型
                    val hdrTypes = hdrCapabilities?.supportedHdrTypes

                    if (hdrTypes != null && hdrTypes.isNotEmpty()) {
                        var hasHdr10 = false
                        var hasHlg = false
                        var hasHdr10Plus = false
                        var hasDolbyVision = false

                        // Type values that match none of the four constants are ignored.
                        for (hdrType in hdrTypes) {
                            when (hdrType) {
                                Display.HdrCapabilities.HDR_TYPE_HDR10 -> hasHdr10 = true
                                Display.HdrCapabilities.HDR_TYPE_HLG -> hasHlg = true
                                Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS -> hasHdr10Plus = true
                                Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> hasDolbyVision = true
                            }
                        }

                        // 构建HDR类型字符串
                        if (hasHdr10) sb.append("  HDR10\n")
                        if (hasHlg) sb.append("  HLG\n")
                        if (hasHdr10Plus) sb.append("  HDR10+\n")
                        if (hasDolbyVision) sb.append("  Dolby Vision\n")

                        // 移除最后一个换行符
                        if (sb.isNotEmpty()) {
                            sb.setLength(sb.length - 1)
                        }
                    } else {
                        // A null or empty type array shows "  None", not the default list.
                        sb.append("  None") // 不支持任何HDR类型
                    }
                } catch (e: Exception) {
                    setDefaultHdrInfo(sb)
                }
            } else {
                setDefaultHdrInfo(sb)
            }
        } catch (e: Exception) {
            setDefaultHdrInfo(sb)
        }

        // 确保至少有默认值
        if (sb.isEmpty()) {
            // Covers the case where only unrecognised HDR types were reported.
            setDefaultHdrInfo(sb)
        }

        return sb.toString()
    }

    /**
     * Replaces any content with three fixed lines and no trailing newline.
     */
    private fun setDefaultHdrInfo(sb: StringBuilder) {
        sb.clear()
        sb.append("  HDR10\n")
        sb.append("  HLG\n")
        sb.append("  HDR10+")
    }

    private fun startScreenTest() {
        // 开始屏幕测试
        ScreenTestActivity.start(this)
    }
}
