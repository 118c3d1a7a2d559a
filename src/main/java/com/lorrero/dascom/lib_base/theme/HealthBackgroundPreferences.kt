/*
 * Stores one HealthBackgroundConfig as a JSON string under a single key in a private
 * SharedPreferences file, reads it back through fromJson, and can remove it. Each call opens the
 * preferences again from the Context it is given.
 */
package com.lorrero.dascom.lib_base.theme

import android.content.Context
import android.content.SharedPreferences

/**
 * 健康首页背景偏好设置
 * 使用SharedPreferences存储用户的背景选择
 */
object HealthBackgroundPreferences {
    private const val PREF_NAME = "health_background_config"
    private const val KEY_HEALTH_BG_CONFIG = "health_bg_config"
    
    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
    
    /**
     * 保存健康背景配置
     */
    fun setHealthBgConfig(context: Context, config: HealthBackgroundConfig) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // read right after sees the new value.
        getPreferences(context).edit()
            .putString(KEY_HEALTH_BG_CONFIG, config.toJson())
            .apply()
    }
    
    /**
     * 获取健康背景配置
     */
    fun getHealthBgConfig(context: Context): HealthBackgroundConfig? {
        val json = getPreferences(context).getString(KEY_HEALTH_BG_CONFIG, null)
        // Returns null both when no value is stored and when the stored JSON fails to parse.
        return json?.let { HealthBackgroundConfig.fromJson(it) }
    }
    
    /**
     * 清除健康背景配置
     */
    fun clearHealthBgConfig(context: Context) {
        getPreferences(context).edit()
            .remove(KEY_HEALTH_BG_CONFIG)
            .apply()
    }
}
