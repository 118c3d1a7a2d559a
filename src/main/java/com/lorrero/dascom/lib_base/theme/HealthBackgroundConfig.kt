/*
 * Carries one background choice (type, gradient id, color stops and image URI) and turns it into
 * JSON and back with Gson. Each SerializedName key equals its property name.
 */
package com.lorrero.dascom.lib_base.theme

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * 健康首页背景配置
 */
data class HealthBackgroundConfig(
    @SerializedName("type")
    val type: String,
    
    @SerializedName("gradientId")
    val gradientId: String,  // 渐变预设ID
    
    @SerializedName("gradientColors")
    val gradientColors: List<GradientColor>,
    
    @SerializedName("imageUri")
    val imageUri: String  // 图片URI
) {
    fun toJson(): String {
        return Gson().toJson(this)
    }
    
    companion object {
        /**
         * Any exception while parsing is caught and gives null, so a malformed string looks the
         * same to callers as no config.
         */
        fun fromJson(json: String): HealthBackgroundConfig? {
            return try {
                Gson().fromJson(json, HealthBackgroundConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
