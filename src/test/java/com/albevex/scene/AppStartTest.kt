/*
 * Launches MainActivity through Robolectric with the launcher's intent. It checks that the tab bar
 * has two titled tabs and that both bar and pager start on 概述. It then collects the visible text
 * and draws the whole window into a bitmap.
 */
package com.albevex.scene

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as the launcher does. Also the README's start command: it prints the main
 * screen's visible text and writes its picture to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun appStartsOnTheOverviewTab() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName("com.albevex.scene", MainActivity::class.java.name))
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Lets three seconds of posted main-thread work run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val tabs = activity.binding.ctLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("功能", tabs.getTitleView(0).text.toString())
        assertEquals("概述", tabs.getTitleView(1).text.toString())
        // Index 1, the 概述 tab, is the start page in both the tab bar and the pager.
        assertEquals(1, tabs.currentTab)
        assertEquals(1, activity.binding.vp2.currentItem)

        val root = activity.window.decorView
        val texts = ArrayList<String>()
        collectText(root, texts)
        println("Main screen text:\n" + texts.joinToString("\n"))
        assertTrue(texts.contains("概述"))

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. The target folder must already exist, or
        // outputStream throws.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun collectText(view: View, out: MutableList<String>) {
        // Skips views that are not shown or have no on-screen area, so text on pager pages off
        // screen is left out. The rest is collected depth-first in child order.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), out)
    }
}
