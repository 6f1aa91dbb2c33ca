/*
 * Checks the app's binding mapper. Each listed layout must inflate into its matching BindingImpl
 * with every view field filled, and its root tag must map back to its id. It also checks how the
 * mapper answers wrong tags, untagged views, unknown layouts, unknown tags and unknown ids.
 */
package com.albevex.scene

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only layouts named here are checked; one added to the app without being listed is skipped.
     */
    private val layouts = ("activity_about_us activity_adb activity_app_management activity_charge_statistics " +
        "activity_contact activity_device_info activity_display_test activity_first activity_inclination " +
        "activity_main activity_major activity_mine activity_my_permiss activity_power_consumption " +
        "activity_processor_info activity_screen_test activity_splash activity_thermal_control activity_upgrade " +
        "activity_webview fragment_class fragment_homepage fragment_inclination_record fragment_item_home " +
        "fragment_mine item_home_fragment layout_engine_toolbar").split(" ")

    @Test
    fun everyListedLayoutInflatesToItsBindingWithAllViews() {
        // The app theme is applied so theme attributes in the layouts resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val mapper = DataBinderMapperImpl()
        for (name in layouts) {
            val id = R.layout::class.java.getField(name).getInt(null)
            // Through the runtime's androidx.databinding.DataBinderMapperImpl, which must know this app's mapper.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), id, FrameLayout(context), false)
            // Builds the expected class name, so fragment_class becomes FragmentClassBindingImpl.
            val impl = name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, "com.albevex.scene.databinding.$impl", binding.javaClass.name)
            // Every public View field must be non-null, which fails when a view id in the layout
            // was not found while binding.
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
            // Root tags take the form layout/<name>_0, and the mapper must turn that back into the
            // layout id.
            assertEquals(name, id, mapper.getLayoutId("layout/${name}_0"))
        }
    }

    @Test
    fun wrongTagThrowsAndUnknownIdsAnswerEmpty() {
        val mapper = DataBinderMapperImpl()
        val mine = View(app).apply { tag = "layout/activity_mine_0" }
        // A view tagged for another layout throws IllegalArgumentException. An untagged view also
        // throws. A layout id outside the app gives null.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, mine, R.layout.activity_main) }
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(app), R.layout.activity_main) }
        assertNull(mapper.getDataBinder(null, mine, android.R.layout.simple_list_item_1))
        assertEquals(0, mapper.getLayoutId(null))
        // Null and unknown tags, here a _1 suffix, give 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_mine_1"))
        // Id 2 has no name, so it maps to null.
        assertEquals(listOf("_all", "m", null), listOf(BR._all, BR.m, 2).map { mapper.convertBrIdToString(it) })
    }
}
