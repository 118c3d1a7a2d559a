/*
 * Gives a text view a fixed glass look at construction: a soft white glow shadow, 0.85 view alpha,
 * padding scaled by screen density and a background drawable. These calls run after the super
 * constructor, so they override the same settings given in XML.
 */
package com.lorrero.dascom.lib_base.theme

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.lorrero.dascom.lib_base.R

/**
 * 高级玻璃质感文字组件
 * 带背景框的玻璃质感设计
 */
class GlassTextAdvancedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // 设置玻璃质感阴影效果
        setShadowLayer(20f, 0f, 0f, Color.parseColor("#80FFFFFF"))
        
        // 设置透明度
        alpha = 0.85f
        
        // 设置内边距
        val density = resources.displayMetrics.density
        // Padding is 20 dp left and right and 10 dp top and bottom, in pixels; at density 2.0 this
        // gives 40 and 20 px, truncated by toInt.
        setPadding(
            (20 * density).toInt(),
            (10 * density).toInt(),
            (20 * density).toInt(),
            (10 * density).toInt()
        )
        
        // 设置背景(需要有背景drawable才能显示背景框)
        setBackgroundResource(R.drawable.glass_text_advanced_bg)
    }
}
