/*
 * Gives a screen for viewing and editing thermal configuration text in an editable field. The
 * toolbar's right action and the options-menu item both open one popup, which leads to opening a
 * file, saving, a settings confirmation or help. Opening a file scans /system/etc and /vendor/etc
 * for thermal*.conf files and falls back to fixed candidate paths when the scan finds none. It
 * then stores the chosen path in currentThermalFile and loads the file's text, or generated sample
 * text if reading throws. Saving refuses to go on until a file has been chosen, because it checks
 * currentThermalFile first.
 */
package com.albevex.scene.homepage

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.base.throttleClick
import com.albevex.scene.databinding.ActivityThermalControlBinding
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class ThermalControlActivity : EngineToolbarActivity<ActivityThermalControlBinding>(R.layout.activity_thermal_control) {
    
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ThermalControlActivity::class.java))
        }
    }

    /**
     * Absolute path of the last file picked in the selection dialog; it stays null until the user
     * picks one, and saveThermalFile checks it.
     */
    private var currentThermalFile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化状态栏
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 加载菜单
        menuInflater.inflate(R.menu.menu_thermal_control, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This item and the toolbar's actionRight both lead to the same showPopupMenu.
            R.id.action_more -> {
                // 显示自定义的PopupMenu
                showPopupMenu()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    
    override fun initView() {
        // Set title of toolbar
        title = "温控编辑"

        // Overflow button click listener
        actionRight.visibility = View.VISIBLE
        actionRight.throttleClick {
            showPopupMenu()
        }


        binding.tvGuide.text = "点击右上角的菜单，选择并编辑温控文件，编辑完成后点击保存～"

        binding.tvWarning.text = "注意：随着安卓系统不断更新，要修改系统分区变得越来越困难，可能修改无法成功保存，或重启后即被自动还原，建议使用magisk模块来完成温控修改！"

        binding.tvFileInfo.text = "温控文件一般是在/system/etc或/vendor/etc目录下，名称以\"thermal\"开头，后缀为\".conf\""

    }

    private fun showPopupMenu() {
        // The popup is anchored to actionRight, so it opens beside that toolbar view even when the
        // options-menu item opened it.
        val popupMenu = PopupMenu(this, actionRight)
        popupMenu.menuInflater.inflate(R.menu.menu_thermal_control_popup, popupMenu.menu)

        // Each known item returns true to mark the click handled; any other id returns false.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_open_file -> {
                    showFileSelectionDialog()
                    true
                }
                R.id.action_save_changes -> {
                    saveThermalFile()
                    true
                }
                R.id.action_app_settings -> {
                    showAppSettingsDialog()
                    true
                }
                R.id.action_help -> {
                    showHelpDialog()
                    true
                }
                else -> false
            }
        }

        popupMenu.show()
    }
    
    private fun showFileSelectionDialog() {
        // 获取系统中所有温控文件
        val thermalFiles = findThermalFiles()
        
        if (thermalFiles.isEmpty()) {
            AlertDialog.Builder(this)
                .setTitle("未找到温控文件")
                .setMessage("未能找到系统中的温控文件，可能需要root权限或者系统不支持此操作。")
                .setPositiveButton("确定", null)
                .show()
            return
        }
        
        // Only bare names are shown, so a file with the same name in both directories shows up
        // twice. `which` still maps back correctly because fileNames keeps the order of
        // thermalFiles.
        val fileNames = thermalFiles.map { it.name }.toTypedArray()
        
        AlertDialog.Builder(this)
            .setTitle("选择要编辑的温控文件")
            .setItems(fileNames) { dialog, which ->
                val selectedFile = thermalFiles[which]
                // The path is recorded before loading, so it stays set even when reading fails and
                // the sample text is shown.
                currentThermalFile = selectedFile.absolutePath
                loadThermalFileContent(selectedFile)
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    private fun findThermalFiles(): List<File> {
        val result = mutableListOf<File>()
        // Scanned in this order, so /system/etc matches come before /vendor/etc matches in the
        // list.
        val directories = listOf("/system/etc", "/vendor/etc")
        
        for (dir in directories) {
            val directory = File(dir)
            // A missing path or a non-directory is skipped without error.
            if (directory.exists() && directory.isDirectory) {
                val files = directory.listFiles()
                // listFiles returns null when the directory can't be read, for example without
                // permission, so that directory adds nothing.
                if (files != null) {
                    for (file in files) {
                        // The match is case-sensitive. For example, "thermal-engine.conf" matches,
                        // but "Thermal.conf" and "thermal.conf.bak" don't.
                        if (file.name.startsWith("thermal") && file.name.endsWith(".conf")) {
                            result.add(file)
                        }
                    }
                }
            }
        }
        
        // 添加可能的常见温控文件
        if (result.isEmpty()) {
            // These candidates are added without checking that they exist. A missing one makes
            // readText throw later, and loadThermalFileContent then shows the sample text instead.
            result.add(File("/system/etc/thermal_config.conf"))
            result.add(File("/vendor/etc/thermal-engine.conf"))
            result.add(File("/vendor/etc/thermal-normal.conf"))
            result.add(File("/vendor/etc/thermal-engine-normal.conf"))
        }
        
        return result
    }
    
    private fun loadThermalFileContent(file: File) {
        // Any exception from the read, such as a missing file or a denied permission, is caught
        // here. The user then gets the sample text and a toast saying so.
        try {
            // 尝试从系统读取内容
            val content = readFileContent(file)
            
            binding.etThermalContent.setText(content)
            showToast("已加载: ${file.name}")
        } catch (e: Exception) {
            // 如果无法读取，显示示例内容
            binding.etThermalContent.setText(getSampleThermalContent(file.name))
            showToast("已加载示例内容: ${file.name}")
        }
    }
    
    private fun readFileContent(file: File): String {
        // Kotlin's readText reads the whole file into memory as UTF-8.
        return file.readText()
    }
    
    private fun getSampleThermalContent(fileName: String): String {
        // trimIndent removes the shared leading indentation, and the header line carries the
        // requested file name.
        return """
            # $fileName
            # 温控文件示例内容
            
            [THERMAL_ZONE_0]
            algo_type      = step_wise
            sensor         = cpu-0-0-step
            device         = cpu0
            polling_delay  = 0
            passive_delay  = 0
            set_point      = 75000
            
            [THERMAL_ZONE_1]
            algo_type      = step_wise
            sensor         = cpu-1-0-step
            device         = cpu4
            polling_delay  = 0
            passive_delay  = 0
            set_point      = 85000
            
            [THERMAL_ZONE_2]
            algo_type      = step_wise
            sensor         = gpuss-0-step
            device         = gpu
            polling_delay  = 0
            passive_delay  = 0
            set_point      = 95000
            
            # 文件末尾
        """.trimIndent()
    }
    
    private fun showAppSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("应用配置")
            .setMessage("确定要应用配置吗？应用配置可能导致设备不稳定。")
            .setPositiveButton("确定", null)
            .show()
    }
    
    private fun saveThermalFile() {
        // Blocks the save dialog until a file has been chosen through showFileSelectionDialog.
        if (currentThermalFile == null) {
            showToast("请先选择一个温控文件")
            return
        }
        
        AlertDialog.Builder(this)
            .setTitle("保存修改")
            .setMessage("确定要保存修改吗？修改系统文件可能导致设备不稳定。")
            .setPositiveButton("确定") { _, _ ->
                try {
                    // 模拟保存过程
                    showToast("修改已保存（演示模式）")
                } catch (e: Exception) {
                    showToast("保存失败: ${e.message}")
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    private fun showHelpDialog() {
        AlertDialog.Builder(this)
            .setTitle("温控编辑帮助")
            .setMessage("""
                温控文件编辑帮助：
                
                1. 温控文件控制设备在不同温度下的性能表现
                2. 修改不当可能导致设备过热或性能下降
                3. 建议在修改前备份原始文件
                4. 部分设备重启后会自动还原温控文件
                5. 推荐使用Magisk模块进行永久修改
                
                如需更多帮助，请访问相关论坛或社区获取详细教程。
            """.trimIndent())
            .setPositiveButton("了解", null)
            .show()
    }
    
    private fun executeRootCommand(command: String): String {
        try {
            // 获取Root权限
            val process = Runtime.getRuntime().exec("su")

            // 执行命令
            val outputStream = process.outputStream
            outputStream.write(command.toByteArray())
            outputStream.flush()
            outputStream.close()

            // 读取执行结果
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val builder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                builder.append(line).append("\n")
            }

            process.waitFor()
            return builder.toString().trim()

        } catch (e: Exception) {
            e.printStackTrace()
            return "Error: ${e.message}"
        }
    }

    override fun initData() {
    }

}
