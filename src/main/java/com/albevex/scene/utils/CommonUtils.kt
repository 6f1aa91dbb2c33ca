package com.albevex.scene.utils

import com.albevex.scene.BuildConfig

/**
 * Each access reads BuildConfig, so it names the version this build was made as.
 */
object CommonUtils {
    /** The version name this build was made with. */
    val appVersionName: String get() = BuildConfig.VERSION_NAME
}
