/*
 * Checks the permissions screen under Robolectric: each row pairs a label with a status text and
 * colour that follow the app's current grants, a row click opens the system app-details page, and
 * grants changed while away appear after a pause and resume. launch() starts the screen from
 * MineActivity by taking the intent that MyPermissionActivity.start records. rows() drains the
 * main looper, then reads the RecyclerView's laid-out children. Grants are set on the application
 * shadow before launch, or before the pause and resume that stand for a trip to the system
 * settings.
 */
package com.albevex.scene.mine

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.albevex.scene.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The permissions screen. */
@RunWith(RobolectricTestRunner::class)
class MyPermissionActivityTest {
    /**
     * The application whose shadow holds the permission grants that the screen reads.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    // Nothing in the app starts this screen yet; it is started from the settings screen here.
    private fun launch(): ActivityController<MyPermissionActivity> {
        val from = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        MyPermissionActivity.start(from)
        // Building from the recorded intent keeps whatever start() put on it, and setup() runs
        // create through resume so the list is filled.
        return Robolectric.buildActivity(MyPermissionActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    }

    /** Each shown row as label to (status text, status colour). */
    private fun rows(a: MyPermissionActivity): List<Pair<String, Pair<String, Int>>> {
        // Runs pending layout work first; without it the RecyclerView can report no children and
        // every lookup below comes back null.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = a.recyclerView
        // Only attached children are read, so the assertions cover just the rows laid out on
        // screen.
        return (0 until rv.childCount).map { i ->
            val row = rv.getChildAt(i)
            val status = row.findViewById<TextView>(R.id.tv_status)
            val name = row.findViewById<TextView>(R.id.tv_name)
            // Fails when a label was measured to zero width or wrapped onto a second line beside
            // its status.
            assertTrue("label beside its status", name.width > 0 && name.lineCount == 1)
            name.text.toString() to
                (status.text.toString() to status.currentTextColor)
        }
    }

    @Test
    fun rowsShowGrantStateAndOpenAppDetails() {
        // Only CAMERA is granted, so the camera row must show the granted text in teal and the
        // call row the other text in red.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = launch()
        val a = controller.get()
        assertEquals("权限设置", a.toolbarBinding.actionTitle.text.toString())
        val teal = ContextCompat.getColor(a, R.color.teal_200)
        val red = ContextCompat.getColor(a, R.color.red)
        // Keyed by label, so rows with the same label would collapse into one entry; the second
        // test compares the full ordered list instead.
        var shown = rows(a).toMap()
        assertEquals("已授权" to teal, shown["相机"])
        assertEquals("未授权" to red, shown["拨打电话和获取手机信息"])

        // The first laid-out row; a click leads to the app's details page, not to an in-app
        // permission request.
        a.recyclerView.getChildAt(0).performClick()
        val details = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:com.albevex.scene"), details.data)

        // Granted in the system settings, shown on return.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The call row only passes if the screen reads the grants again when it resumes, not only
        // when it is created.
        controller.pause().resume()
        shown = rows(a).toMap()
        assertEquals("已授权" to teal, shown["拨打电话和获取手机信息"])
    }

    @Test
    fun everyPermissionHasItsOwnLabelledRow() {
        // These two grants turn on exactly their own rows while the call row stays denied, so each
        // row must check its own permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS)
        // Drops the colour so that only the labels, their order and their status texts are
        // compared.
        val shown = rows(launch().get()).map { (label, state) -> label to state.first }
        assertEquals(
            listOf(
                "拨打电话和获取手机信息" to "未授权",
                "获取通话记录" to "未授权",
                "获取设备上的照片以及文件" to "未授权",
                "读取通话录音以及本地录音" to "未授权",
                "阅读电话状态" to "已授权",
                "处理外拨电话" to "已授权",
                "相机" to "未授权",
            ),
            shown,
        )
    }
}
