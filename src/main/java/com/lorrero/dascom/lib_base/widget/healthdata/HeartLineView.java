/*
 * Draws a compact live heart-rate line over a red gradient fill. Readings are scaled so the
 * highest sits at the top and the lowest 29dp down, spread evenly across the width, and the fill
 * is closed to the bottom edge. The size comes only from setCustomSize, which onMeasure applies as
 * given. setCurrentCount copies the readings and redraws, and a hardware layer set at construction
 * is dropped on detach.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

//实时心率折线
public class HeartLineView extends View {
    /**
     * Owned copy of the readings; setCurrentCount replaces its contents.
     */
    private ArrayList<Integer> data = new ArrayList();
    private Paint mLinePaint, fillPaint;

    public HeartLineView(Context context) {
        super(context);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init();
    }

    public HeartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init();
    }

    public HeartLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init();
    }

    private float dp29;
    private float dp1;
    private Path fillPath;
    /**
     * Size from setCustomSize. Both fields stay 0 until it is called, so until then the view
     * measures as empty.
     */
    private int mWidth;
    private int mHeight;
    private Path path;

    private void init() {
        this.mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    private void initData() {
        dp29 = Utils.dp2Px(29);
        dp1 = Utils.dp2Px(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs.
        setMeasuredDimension(mWidth, mHeight);
        initData();
    }

    public void setCustomSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        requestLayout();
    }

    public void setCurrentCount(ArrayList<Integer> data) {
        this.data.clear();
        this.data.addAll(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!data.isEmpty()) {
            Path fillPath = new Path();
            Path linePath = new Path();
            int maxNumber = Collections.max(data);
            int minNumber = Collections.min(data);
            // 数据点的范围
            int range = maxNumber - minNumber;
            // Example: readings 60, 80 and 100 give a range of 40, so 100 goes to y = 0, 80 to
            // half of 29dp and 60 to 29dp. When all readings are equal, fromMax is always 0, so
            // the zero range is never divided by.
            for (int i = 0; i < data.size(); i++) {
                int numberToHeight;
                int value = data.get(i); // 取出某个点的值；
                int fromMax = maxNumber - value;
                if (fromMax == 0) {
                    numberToHeight = 0;
                } else {
                    double ratio = (double) fromMax / range;
                    numberToHeight = (int) (dp29 * ratio);
                }
                int lastDrawPoint = data.size() - 1;//点的总下标
                // x spreads by index from 0 to the width. Because index 0 only moves the pen, a
                // single reading never divides by lastDrawPoint = 0.
                if (i == 0) {
                    fillPath.moveTo(0, numberToHeight);
                } else {
                    fillPath.lineTo(getWidth() * i / (float) lastDrawPoint, numberToHeight);//渐变
                }
            }
            // Closing through the bottom-right and bottom-left corners fills everything below the
            // line.
            fillPath.lineTo(getWidth(), getHeight());
            fillPath.lineTo(0, getHeight());
            fillPath.close();
            canvasGradient(canvas, fillPath);

            this.mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69, null));
            this.mLinePaint.setStyle(Paint.Style.STROKE);
            this.mLinePaint.setStrokeWidth(dp1);
            // The stroke path repeats the mapping above, without the closing edges.
            for (int i = 0; i < data.size(); i++) {
                int numberToHeight;
                int value = data.get(i); // 取出某个点的值；
                int fromMax = maxNumber - value;
                if (fromMax == 0) {
                    numberToHeight = 0;
                } else {
                    double ratio = (double) fromMax / range;
                    numberToHeight = (int) (dp29 * ratio);
                }
                int lastDrawPoint = data.size() - 1;//点的总下标
                if (i == 0) {
                    linePath.moveTo(0, numberToHeight);
                } else {
                    linePath.lineTo(getWidth() * i / (float) lastDrawPoint, numberToHeight);//绘制折线
                }
            }

            canvas.drawPath(linePath, mLinePaint);
        }
    }

    //渐变背景
    private void canvasGradient(Canvas canvas, Path fillPath) {
        // Gradient over the full height: opaque at the top and fully transparent from 90% down.
        LinearGradient gradient = null;
        gradient = new LinearGradient(0, 0, 0, this.getHeight(), new int[]{
                0xfffe6c69,
                0x80fc8275,
                0x00f99881},
                new float[]{0, .4f, .9f},
                Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the hardware layer set in the constructors before the view detaches.
        this.setLayerType(View.LAYER_TYPE_NONE, null);
        super.onDetachedFromWindow();
    }
}
