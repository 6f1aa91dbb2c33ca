/*
 * Keeps app-wide settings as properties delegated to serial(...), so every read and write goes
 * through that delegate, which supplies the default shown in each declaration.
 */
package com.albevex.scene

import com.drake.serialize.serialize.serial

object SerialConfig {
    var isTokenExpired: Boolean by serial(false) //token是否过期
    var AdFlag: Int by serial(0)
    var versionCode: String by serial("") //版本号
    var pathUrl: String by serial("") //更新地址
    var versionNote: String by serial("") //更新内容
    /**
     * AdFirstNum and adNum each start at 3 until a value is written.
     */
    var AdFirstNum: Int by serial(3) //广告展示次数
    var ADID: String by serial("") //广告id
    var SPLASH_AD: String by serial("") //开屏广告
    var REWARD_AD: String by serial("") //激励广告
    var FEED_AD: String by serial("") //feed广告
    var SCREEN_AD: String by serial("") //插屏广告
    var adNum: Int by serial(3) //广告次数
}
