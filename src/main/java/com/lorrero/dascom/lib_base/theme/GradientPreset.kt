/*
 * Describes a named gradient as an id, a display name and an ordered list of color stops, and
 * keeps six fixed presets in one shared list. Every preset has exactly three stops at positions 0,
 * 0.5 and 1, which gives a start, a middle and an end color.
 */
package com.lorrero.dascom.lib_base.theme

/**
 * 主题预设渐变配置
 */
data class GradientPreset(
    val id: String,
    val name: String,
    val colors: List<GradientColor>
) {
    /**
     * The list is built once, when the companion is first used, and is read-only. The six ids are
     * all different, so a search by id finds at most one preset. Colors stay strings until
     * toColorInt parses them, so a bad value would only fail at that point.
     */
    companion object {
        // 预定义的渐变预设列表
        val GRADIENT_PRESETS = listOf(
            GradientPreset(
                id = "pure_blue",
                name = "纯净蓝",
                colors = listOf(
                    GradientColor("#B8E0FF", 0f),
                    GradientColor("#D0E8FF", 0.5f),
                    GradientColor("#E8F4FF", 1f)
                )
            ),
            GradientPreset(
                id = "green_blue",
                name = "青绿渐变",
                colors = listOf(
                    GradientColor("#A8FFD8", 0f),
                    GradientColor("#A8D8FF", 0.5f),
                    GradientColor("#D4B8FF", 1f)
                )
            ),
            GradientPreset(
                id = "orange_pink",
                name = "橙粉渐变",
                colors = listOf(
                    GradientColor("#FFD8A8", 0f),
                    GradientColor("#FFB8D0", 0.5f),
                    GradientColor("#D4B8FF", 1f)
                )
            ),
            GradientPreset(
                id = "blue_purple",
                name = "蓝紫渐变",
                colors = listOf(
                    GradientColor("#A8D8FF", 0f),
                    GradientColor("#D4B8FF", 0.5f),
                    GradientColor("#FFB8D0", 1f)
                )
            ),
            GradientPreset(
                id = "warm_sunset",
                name = "暖阳",
                colors = listOf(
                    GradientColor("#FFE0B8", 0f),
                    GradientColor("#FFD0C0", 0.5f),
                    GradientColor("#FFC8D8", 1f)
                )
            ),
            GradientPreset(
                id = "mint_fresh",
                name = "薄荷清新",
                colors = listOf(
                    GradientColor("#C8FFE0", 0f),
                    GradientColor("#D8FFE8", 0.5f),
                    GradientColor("#E8FFF0", 1f)
                )
            )
        )
    }
}
