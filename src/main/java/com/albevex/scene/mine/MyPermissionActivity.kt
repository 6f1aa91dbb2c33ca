/*
 * Lists the app's runtime permission states and sends the user to system settings to change them.
 * initView sets up the RecyclerView. Each onResume clears the list, rebuilds it from
 * checkAppPermissions and attaches a new MyPermissAdapter, so statuses refresh when the user comes
 * back from settings. Rows follow the order of the permissions array because mutableMapOf keeps
 * insertion order.
 */
package com.albevex.scene.mine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.albevex.scene.R
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityMyPermissBinding
import com.albevex.scene.mine.bean.MypermissBean

class MyPermissionActivity : EngineToolbarActivity<ActivityMyPermissBinding>(R.layout.activity_my_permiss) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPermissionActivity::class.java))
        }
    }

    /**
     * initAdapter reads this, so initView must have assigned it before onResume calls initAdapter.
     */
    lateinit var recyclerView: RecyclerView
    private val list = arrayListOf<MypermissBean>()

    /**
     * The permissions checked, one row each.
     */
    val permissions = arrayOf(
        Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_EXTERNAL_STORAGE
        , Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CAMERA
    )

    override fun initView() {
        statusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(this, true)
        setTitle(getString(R.string.permission_settings))
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initAdapter() {
        // The click ignores which row was tapped. Every row opens this app's details page in
        // system settings, using a package URI built from packageName.
        val adapter = MyPermissAdapter(list) { item ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
        recyclerView.adapter = adapter
    }

    fun checkAppPermissions(context: Context): Map<String, Boolean> {
        val permissionMap = mutableMapOf<String, Boolean>()
        // Labels for each checked permission. A permission added to the array but not here shows
        // its raw name. Two permissions that share a label would merge into one row, and the last
        // one checked would set its status.
        val map = mapOf(
            Manifest.permission.CALL_PHONE to "拨打电话和获取手机信息",
            Manifest.permission.READ_CALL_LOG to "获取通话记录",
            Manifest.permission.READ_EXTERNAL_STORAGE to "获取设备上的照片以及文件",
            Manifest.permission.RECORD_AUDIO to "读取通话录音以及本地录音",
            Manifest.permission.READ_PHONE_STATE to "阅读电话状态",
            Manifest.permission.PROCESS_OUTGOING_CALLS to "处理外拨电话",
            Manifest.permission.CAMERA to "相机"

        )
        // checkSelfPermission reports the current grant, so a permission that is denied or not
        // declared reads as false.
        permissions.forEach { permission ->
            val isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            // Keyed by label. Unmapped permissions fall back to their raw name.
            permissionMap[map[permission] ?: permission] = isGranted
        }
        return permissionMap
    }

    override fun onResume() {
        super.onResume()
        // Clearing before refilling stops rows from piling up across resumes.
        list.clear()
        checkAppPermissions(this).forEach { (k, v) ->
            list.add(MypermissBean(name = k, isStatus = v))
        }

        initAdapter()
    }

    override fun initData() {
    }

}
