/*
 * Holds one gradient stop: a color string, parsed only on request, and its position.
 */
package com.lorrero.dascom.lib_base.theme

import android.graphics.Color

/**
 * 渐变颜色配置
 */
data class GradientColor(
    val color: String,
    val position: Float  // 0.0-1.0，表示渐变位置
) {
    fun toColorInt(): Int {
        return Color.parseColor(color)
    }
}
