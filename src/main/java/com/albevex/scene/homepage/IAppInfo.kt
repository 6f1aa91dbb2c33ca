package com.albevex.scene.homepage

/**
 * Contract for supplying an app's display name and package name.
 */
interface IAppInfo {
    /**
     * 获取应用名称
     * @return 应用名称
     */
    fun getAppName(): String
    
    /**
     * 获取应用包名
     * @return 应用包名
     */
    fun getPackageName(): String
}
