/*
 * Draws a pill-shaped download button: a rounded background, a progress fill covering mProgress
 * percent of the width, and a status label centred over both. Colours, labels and text size come
 * from XML attributes. The constructor reads them before it builds the paints. start(), pause()
 * and setProgress() move status between the four companion constants, and onDraw picks the label
 * and decides whether to draw the fill from that status. status starts at STATUS_PREPARE.
 */
package com.lorrero.dascom.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorrero.dascom.lib_base.R

class DownLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private var bgColor = 0
    private var pauseColor = 0
    private var progressColor = 0

    //文字颜色设置
    private var mTextColor = 0
    private lateinit var mPaint: Paint
    lateinit private var mTextPaint: Paint

    //文字
    var text: String? = "点击下载"
    var text_prepare: String? = ""
    var text_complete: String? = ""
    var text_load: String? = ""

    //进度
    var mProgress: Int = 0
    private var status = STATUS_PREPARE
    /**
     * Java callers reach this setter as setWidth. onMeasure overwrites the value with the measured
     * width, so a value set earlier does not last past the next layout.
     */
    @set:JvmName("setWidth")
    var width_2 = 120f
    @set:JvmName("setHeight")
    var height_2 = 50f
    var mTextSize = 18f

    //构造
    init {
        // init must run first because initPaint copies mTextColor and mTextSize into the text
        // paint.
        init(attrs)
        initPaint()
    }

    fun init(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DownloadView)
        if (ta != null) {
            bgColor = ta.getColor(R.styleable.DownloadView_downloadview_bgColor, Color.BLUE)
            progressColor =
                ta.getColor(R.styleable.DownloadView_downloadview_progressColor, Color.GREEN)
            pauseColor = ta.getColor(R.styleable.DownloadView_downloadview_pauseColor, Color.RED)
            mTextColor = ta.getColor(R.styleable.DownloadView_downloadview_textColor, Color.WHITE)
            // getString returns null for an attribute that is not set. onDraw then skips the
            // label.
            text = ta.getString(R.styleable.DownloadView_downloadview_text)
            text_prepare = ta.getString(R.styleable.DownloadView_downloadview_prepare_text)
            text_complete = ta.getString(R.styleable.DownloadView_downloadview_complete_text)
            text_load = ta.getString(R.styleable.DownloadView_downloadview_download_text)
            mTextSize = ta.getDimension(R.styleable.DownloadView_downloadview_text_size, mTextSize)
            ta.recycle()
        }
    }

    fun initPaint() {
        mPaint = Paint()
        mPaint.color = mProgress
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mTextPaint = Paint()
        mTextPaint.color = mTextColor
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = mTextSize
    }

    /**
     * True only after start() or setProgress() below 100, until pause() or a progress of exactly
     * 100.
     */
    fun isLoading(): Boolean {
        return status == STATUS_DOWNLOAD
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec size is taken whatever the mode, so under wrap_content the view fills all the
        // space the parent offers.
        width_2 = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height_2 = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width_2.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height_2.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景
        mPaint.color = bgColor
        var rectF = RectF(0f, 0f, width_2, height_2)
        canvas.drawRoundRect(rectF, 100f, 100f, mPaint)
        // 根据状态绘制进度条
        when (status) {

            STATUS_COMPLETE -> {
                // Every branch rewrites text on each draw, so text set from outside shows only
                // until the next redraw.
                this.text = text_complete

                // For example, a width of 300 with mProgress 40 gives 300 × 0.4 = 120 px of fill.
                val progress = width_2 * (mProgress / 100.0f)

                canvas.save()
                // 画进度条
                mPaint.color = progressColor
                // The code clips a full-size rounded rect instead of drawing a narrower one, so
                // the fill keeps the rounded left end.
                canvas.clipRect(0f, 0f, progress, height_2)

                rectF = RectF(0f, 0f, width_2, height_2)
                canvas.drawRoundRect(rectF, 100f, 100f, mPaint)
                canvas.restore()
            }

            STATUS_DOWNLOAD -> {
                this.text = text_load

                val progress = width_2 * (mProgress / 100.0f)

                canvas.save()
                // 画进度条
                mPaint.color = progressColor
                canvas.clipRect(0f, 0f, progress, height_2)

                rectF = RectF(0f, 0f, width_2, height_2)
                canvas.drawRoundRect(rectF, 100f, 100f, mPaint)
                canvas.restore()
            }

            STATUS_PAUSE -> {
                // In the paused state the view draws no fill, only the background and this fixed
                // label.
                this.text = "暂停下载"
            }

            STATUS_PREPARE -> {
                this.text = text_prepare
            }
        }
        //计算文字基线
        val fontMetrics = mTextPaint.fontMetrics
        // ascent is negative, so this centres the text's height around the middle. With height 50,
        // ascent -14 and descent 4, the baseline is 25 + 9 - 4 = 30.
        val baseline =
            height_2 / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent


        //在中间绘制文字
        if (null != text) {
            canvas.drawText(text!!, width_2 / 2, baseline, mTextPaint)
        }
    }

    /**
     * Only status changes here, and nothing redraws the view. The new label appears at the next
     * draw.
     */
    fun start() {
        if (status == STATUS_PREPARE || status == STATUS_PAUSE) {
            status = STATUS_DOWNLOAD
        }
    }

    fun pause() {
        if (status == STATUS_DOWNLOAD) {
            status = STATUS_PAUSE
        }
        invalidate()
    }


    fun setProgress(progress: Int) {

        // Any progress update forces the download state, even after pause().
        status = STATUS_DOWNLOAD
        mProgress = progress;

        // Only exactly 100 counts as complete. Larger values stay in the download state, with the
        // clip wider than the view.
        if (progress == 100) {
            status = STATUS_COMPLETE
        }
        invalidate()
    }

    companion object {
        //准备
        const val STATUS_PREPARE = 1

        //下载中
        const val STATUS_DOWNLOAD = 2

        //暂停
        const val STATUS_PAUSE = 3

        //完成
        const val STATUS_COMPLETE = 4
    }
}
