/*
 * Fills the screen with one solid color at a time so a display can be checked, stepping through
 * nine fixed colors. onCreate hides the system bars and keeps the screen on. initView paints the
 * first color, then makes a tap step to the next color and a long press switch automatic mode on
 * or off. Taps and the timer both go through changeToNextColor, which moves a shared index and
 * repaints the background and a label. The label's text color is picked by brightness so it stays
 * readable. Automatic mode reposts a main-thread runnable every 2 seconds while its flag is set.
 */
package com.albevex.scene.homepage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.albevex.scene.R
import com.albevex.scene.base.EngineActivity
import com.albevex.scene.databinding.ActivityScreenTestBinding

class ScreenTestActivity : EngineActivity<ActivityScreenTestBinding>(R.layout.activity_screen_test) {
    
    /**
     * Position in colorList; the modulo in changeToNextColor keeps it within 0 to size - 1.
     */
    private var currentColorIndex = 0
    /**
     * Read by the tap listener and by the runnable: while true, taps are ignored and the runnable
     * keeps rescheduling itself.
     */
    private var isAutoTesting = false
    private val colorList = listOf(
        Color.WHITE,
        Color.BLACK,
        Color.RED,
        Color.GREEN,
        Color.BLUE,
        Color.YELLOW,
        Color.CYAN,
        Color.MAGENTA,
        Color.GRAY
    )
    /**
     * Bound to the main looper so the runnable updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    // 静态方法用于启动Activity
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ScreenTestActivity::class.java))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置全屏
        setFullScreen()
    }
    
    override fun initData() {
    }
    
    override fun initView() {
        // 设置初始颜色
        changeBackgroundColor(colorList[currentColorIndex])
        
        // 点击事件
        binding.fullscreenLayout.setOnClickListener {
            // Manual steps are blocked during automatic mode so they don't mix with the timed
            // changes.
            if (!isAutoTesting) {
                changeToNextColor()
            }
        }
        
        // 长按进入自动测试模式
        binding.fullscreenLayout.setOnLongClickListener {
            toggleAutoTest()
            // Returning true consumes the long press, so the click listener doesn't also advance
            // the color when the finger lifts.
            true
        }
    }
    
    // 设置全屏
    private fun setFullScreen() {
        // API 30 and later hide the bars through WindowInsetsController, and a swipe shows them
        // only for a moment; older versions use the immersive-sticky system UI flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }
        
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    
    // 切换到下一个颜色
    private fun changeToNextColor() {
        // Wraps at the end of the list: from index 8 (GRAY) the next index is (8 + 1) % 9 = 0,
        // which is WHITE.
        currentColorIndex = (currentColorIndex + 1) % colorList.size
        changeBackgroundColor(colorList[currentColorIndex])
    }
    
    // 改变背景颜色
    private fun changeBackgroundColor(color: Int) {
        binding.fullscreenLayout.setBackgroundColor(color)
        
        // 根据背景颜色设置文字颜色,确保可见性
        val textColor = if (isDarkColor(color)) Color.WHITE else Color.BLACK
        // Example: RED gives brightness 0.299, so it counts as dark and gets white text. GRAY (136
        // per channel) gives 136 / 255 ≈ 0.53, so it gets black text.
        binding.tvColorInfo.setTextColor(textColor)
        
        // 显示颜色名称
        binding.tvColorInfo.text = getColorName(color)
    }
    
    // 判断颜色是否为深色
    private fun isDarkColor(color: Int): Boolean {
        // 使用人眼对不同颜色的敏感度计算亮度
        val brightness = (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255
        // Dark means brightness is at most 0.5. Pure GREEN (0.587) counts as light, and pure BLUE
        // (0.114) counts as dark.
        return 1 - brightness >= 0.5
    }
    
    // 切换自动测试模式
    private fun toggleAutoTest() {
        isAutoTesting = !isAutoTesting
        
        if (isAutoTesting) {
            // post, not postDelayed, so the first change comes right away, and the runnable then
            // sets the 2-second rhythm.
            handler.post(autoChangeRunnable)
        } else {
            // Drops the pending delayed post; the flag check inside run also stops a run that was
            // already queued.
            handler.removeCallbacks(autoChangeRunnable)
        }
    }
    
    // 自动变换颜色的Runnable
    private val autoChangeRunnable = object : Runnable {
        override fun run() {
            // When the flag is off, the runnable neither changes the color nor reposts, so the
            // chain ends.
            if (isAutoTesting) {
                changeToNextColor()
                handler.postDelayed(this, 2000) // 每隔2秒切换一次
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // 清除任何正在进行的延迟任务
        handler.removeCallbacks(autoChangeRunnable)
    }
    
    // 获取颜色名称
    private fun getColorName(color: Int): String {
        // Compares raw ARGB ints, so only the exact constants in colorList get a name.
        return when (color) {
            Color.RED -> "红色 (RED)"
            Color.GREEN -> "绿色 (GREEN)"
            Color.BLUE -> "蓝色 (BLUE)"
            Color.YELLOW -> "黄色 (YELLOW)"
            Color.CYAN -> "青色 (CYAN)"
            Color.MAGENTA -> "洋红色 (MAGENTA)"
            Color.WHITE -> "白色 (WHITE)"
            Color.BLACK -> "黑色 (BLACK)"
            Color.GRAY -> "灰色 (GRAY)"
            else -> "未知颜色"
        }
    }
}
