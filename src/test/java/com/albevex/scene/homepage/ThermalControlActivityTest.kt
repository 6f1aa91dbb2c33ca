/*
 * Tests the thermal file editor opened from its home tile. It covers the overflow popup, the file
 * chooser listing files found on the machine, the demo-mode save, the two info dialogs, and the
 * private loader with a readable and a missing file. start() checks that the tile's intent names
 * the editor before building it. choose() drives the latest popup menu directly and then idles, so
 * the chosen action's dialog or toast is present. Expected files and content come from the same
 * filesystem the screen reads, so the tests hold on any machine.
 */
package com.albevex.scene.homepage

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.albevex.scene.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThermalControlActivityTest {
    /**
     * Holds the loader test's files in a folder JUnit deletes after each test.
     */
    @get:Rule val tmp = TemporaryFolder()

    private fun start(): ThermalControlActivity {
        // The tile's intent is used to build the editor, so whatever it carries reaches the
        // screen.
        val intent = openFromHomeTile(R.id.ll_temperature_control)
        assertEquals(ThermalControlActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ThermalControlActivity::class.java, intent).setup().get()
    }

    private fun choose(itemId: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called with the item looked up by id, not through a simulated tap on the
        // popup.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
        idle()
    }

    /**
     * The cast assumes the screen builds its dialogs as android.app.AlertDialog.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun overflowOpensChosenFileAndSaveNeedsAChoice() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.actionRight.visibility)
        // The right action opens the same popup. With no file chosen yet, save only shows a toast.
        activity.actionRight.performClick()
        choose(R.id.action_save_changes)
        assertEquals("请先选择一个温控文件", ShadowToast.getTextOfLatestToast())

        // The files the screen should offer, by its rule, from what this machine holds.
        val found = listOf("/system/etc", "/vendor/etc").flatMap { dir ->
            File(dir).listFiles().orEmpty().filter { it.name.startsWith("thermal") && it.name.endsWith(".conf") }
        }.ifEmpty {
            // When neither folder has a thermal*.conf file, the expected list is these four fixed
            // paths, in this order.
            listOf("/system/etc/thermal_config.conf", "/vendor/etc/thermal-engine.conf",
                "/vendor/etc/thermal-normal.conf", "/vendor/etc/thermal-engine-normal.conf").map(::File)
        }
        shadowOf(activity).clickMenuItem(R.id.action_more)
        choose(R.id.action_open_file)
        val files = latestDialog()
        assertEquals("选择要编辑的温控文件", shadowOf(files).title)
        // Items are shown by file name only, in the same order as the files found.
        assertArrayEquals(found.map { it.name }.toTypedArray(), shadowOf(files).items.map { it.toString() }.toTypedArray())
        // Chooses the last offered file.
        shadowOf(files).clickOnItem(found.lastIndex)
        idle()
        val chosen = found.last()
        val content = activity.binding.etThermalContent.text.toString()
        val read = runCatching { chosen.readText() }.getOrNull()
        // A readable file is shown word for word. One that cannot be read is replaced by the
        // sample text, which starts with the file's name.
        if (read != null) assertEquals(read, content)
        else assertTrue(content.startsWith("# ${chosen.name}\n# 温控文件示例内容\n\n[THERMAL_ZONE_0]"))

        shadowOf(activity).clickMenuItem(R.id.action_more)
        choose(R.id.action_save_changes)
        val confirm = latestDialog()
        assertEquals("保存修改", shadowOf(confirm).title)
        // Confirming the save shows a toast that marks it as demo mode.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("修改已保存（演示模式）", ShadowToast.getTextOfLatestToast())

        shadowOf(activity).clickMenuItem(R.id.action_more)
        choose(R.id.action_app_settings)
        assertEquals("应用配置", shadowOf(latestDialog()).title)
        shadowOf(activity).clickMenuItem(R.id.action_more)
        choose(R.id.action_help)
        assertEquals("温控编辑帮助", shadowOf(latestDialog()).title)
    }

    @Test
    fun readableFileIsLoadedAndUnreadableFallsBackToSample() {
        val activity = start()
        // No path reaches a file the test controls, so the loader is called directly.
        val load = ThermalControlActivity::class.java.getDeclaredMethod("loadThermalFileContent", File::class.java)
            .apply { isAccessible = true }
        // A real file in the temporary folder, so its exact content can be compared.
        val real = tmp.newFile("thermal-test.conf").apply { writeText("[ZONE]\nset_point = 1\n") }
        load.invoke(activity, real)
        assertEquals("[ZONE]\nset_point = 1\n", activity.binding.etThermalContent.text.toString())
        assertEquals("已加载: thermal-test.conf", ShadowToast.getTextOfLatestToast())

        // A missing file gets the sample, which includes a set_point line, and a toast naming it
        // as sample content.
        load.invoke(activity, File(tmp.root, "thermal-missing.conf"))
        val sample = activity.binding.etThermalContent.text.toString()
        assertTrue(sample.startsWith("# thermal-missing.conf\n# 温控文件示例内容\n"))
        assertTrue(sample.contains("set_point      = 95000"))
        assertEquals("已加载示例内容: thermal-missing.conf", ShadowToast.getTextOfLatestToast())
    }
}
