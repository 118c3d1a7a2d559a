/*
 * Draws the text itself in two passes: a blurred, faint copy, then a sharper copy on top with
 * adjustable alpha. Two private paints copy the view's size, typeface and color. The setter
 * overrides keep them in step, and onDraw draws with them instead of TextView's own text drawing.
 */
package com.lorrero.dascom.lib_base.theme

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 玻璃质感文字组件
 * 以0.7透明度渲染文字，在文字外围添加10px模糊阴影边框
 */
class GlassTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val blurPaint = Paint()
    private val mainPaint = Paint()
    private var blurOpacity = 0.7f

    init {
        // 使用软件渲染层，确保模糊效果(BlurMaskFilter)能正常工作
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        
        // 配置模糊阴影画笔
        blurPaint.apply {
            isAntiAlias = true
            textSize = this@GlassTextView.textSize
            typeface = this@GlassTextView.typeface
            // 设置阴影颜色为半透明（70%透明度）
            color = currentTextColor
            alpha = (0.3f * 255).toInt() // 70%透明度 = 30%不透明度 = 76.5 ≈ 76
            // 设置10px的模糊阴影
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }

        // 配置主文字画笔
        mainPaint.apply {
            isAntiAlias = true
            textSize = this@GlassTextView.textSize
            typeface = this@GlassTextView.typeface
            color = currentTextColor
            // With the default 0.7 this alpha is (0.7 * 255).toInt() = 178.
            alpha = (blurOpacity * 255).toInt()
        }
    }

    /**
     * super.onDraw is never called, so TextView's own text, padding, gravity and line wrapping are
     * not drawn; the text is drawn as one line centered in the whole view, and the view's own
     * paint is used only to measure it.
     */
    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) {
            return
        }

        // 计算文字位置（居中对齐）
        val x = (width - paint.measureText(text)) / 2
        // Centers the baseline: ascent is negative, so with height 100, ascent -30 and descent 8
        // the baseline is (100 + 22) / 2 = 61.
        val y = (height - (paint.descent() + paint.ascent())) / 2

        // 先绘制模糊阴影（较大的模糊半径，形成边框效果）
        canvas.drawText(text, x, y, blurPaint)
        
        // 再绘制主文字（使用指定的透明度）
        canvas.drawText(text, x, y, mainPaint)
    }

    /**
     * 设置模糊透明度
     */
    fun setBlurOpacity(opacity: Float) {
        // Values outside 0..1 are clamped, so 1.5 gives alpha 255 and 0.5 gives 127; only the main
        // paint changes, and the blurred layer keeps its own alpha.
        blurOpacity = opacity.coerceIn(0f, 1f)
        mainPaint.alpha = (blurOpacity * 255).toInt()
        invalidate()
    }

    /**
     * textSize is read back from TextView after super runs, so both paints get the pixel size it
     * resolved.
     */
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        blurPaint.textSize = textSize
        mainPaint.textSize = textSize
        invalidate()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // The super constructor may call this before the paints exist.
        blurPaint?.textSize = textSize
        mainPaint?.textSize = textSize
        invalidate()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // The super constructor calls this before the paints exist.
        blurPaint?.typeface = typeface
        mainPaint?.typeface = typeface
        invalidate()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        blurPaint.color = color
        mainPaint.color = color
        invalidate()
    }
}
