// Stand-in for the status-bar library com.drake.statusbar (not served by the registry): only the
// calls this app makes, written from them.
package com.drake.statusbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt

/** Colours the activity's status bar. */
fun Activity.statusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

@JvmName("setStatusBarColor")
fun statusBarColor(activity: Activity, @ColorInt color: Int) = activity.statusBarColor(color)

/** Dark status-bar icons (for a light bar) when [darkMode] is true, light ones otherwise. */
@Suppress("DEPRECATION")
fun Activity.darkMode(darkMode: Boolean = true) {
    val decor = window.decorView
    decor.systemUiVisibility = if (darkMode) {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

@JvmName("setDarkMode")
fun darkMode(activity: Activity, darkMode: Boolean = true) = activity.darkMode(darkMode)
