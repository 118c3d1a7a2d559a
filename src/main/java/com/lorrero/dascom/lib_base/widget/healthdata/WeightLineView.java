/*
 * Draws a small line chart of a list of values. Each value becomes a dot spaced evenly across the
 * width, the dots are joined by a stroked line, and the area below the line is filled with a
 * vertical gradient. The size comes only from setCustomSize, which onMeasure reports. onMeasure
 * also converts the dp spacing values to pixels, so drawing relies on a measure pass having run
 * first. setCurrentCount replaces the data and triggers a redraw, and a single value is drawn as
 * one centred dot.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class WeightLineView extends View {
    public WeightLineView(Context context) {
        super(context);
        // Each constructor draws into a hardware layer, and onDetachedFromWindow drops that layer
        // again.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init();
    }

    public WeightLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init();
    }

    public WeightLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init();
    }

    /**
     * mPaint draws the dots, mLinePaint the connecting stroke, and fillPaint the gradient area
     * under the line.
     */
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint fillPaint;
    private int mWidth;
    private int mHeight;
    /**
     * In pixels after initData: ydif3 is the top offset of the highest value, mayHeight the
     * vertical span between highest and lowest, ydif2 the stroke width, and half of ydif the y of
     * a lone dot.
     */
    private float ydif2;
    private float ydif3;
    private float ydif;
    private float mayHeight;
    private ArrayList<Double> data = new ArrayList<>();
    private float outRadius;
    private float inRadius;

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    /**
     * Converts the dp sizes to pixels; it is called from onMeasure, so these fields stay 0 until
     * the view has been measured.
     */
    private void initData() {
        ydif = Utils.dp2Px(21);
        ydif2 = Utils.dp2Px(2);
        ydif3 = Utils.dp2Px(3);
        mayHeight = Utils.dp2Px(15);
        outRadius = Utils.dp2Px(3);
        inRadius = Utils.dp2Px(1);
    }

    /**
     * The measure specs from the parent are ignored, so the view is 0 by 0 until setCustomSize has
     * been called.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mWidth, mHeight);
        initData();
    }

    public void setCustomSize(int mWidth, int mHeight) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.requestLayout();
    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list do not
     * reach the chart until this is called again.
     */
    public void setCurrentCount(ArrayList<Double> list) {
        data.clear();
        data.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one value there is no range to scale against, so the dot sits at half of ydif (10.5
        // dp) and is horizontally centred.
        int dotRadius = (int) ydif;
        if (data.size() == 1) {
            mPaint.setColor(getResources().getColor(R.color.color_93bdfb, null));
            canvas.drawCircle(getWidth() / 2f, dotRadius / 2f, outRadius, mPaint);

            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, dotRadius / 2f, inRadius, mPaint);
        } else if (!data.isEmpty()) {
            int count = 0;
            Path path = new Path();
            Path line = new Path();
            int lengthY = 0;
            // Larger values are drawn higher: for data [60, 62, 61], max 62 and dis 2 give lengthY
            // 15 dp, 0 and 7.5 dp (truncated to whole pixels), each shifted down by ydif3.
            double max = Collections.max(data);
            double min = Collections.min(data);
            double dis = max - min;
            for (int i = 0; i < data.size(); i++) {
                double y = max - data.get(i);
                // When every value is equal, dis is 0; because y is also 0 for each point, this
                // branch keeps the division by dis from running.
                if (y == 0) {
                    lengthY = 0;
                } else {
                    lengthY = (int) ((y / dis) * mayHeight);
                }

                count = data.size() + 1;

                // Points sit at width*(i+1)/(n+1), so with 3 values and a width of 400 the x
                // positions are 100, 200 and 300, leaving equal margins at both ends.
                if (i == 0) {
                    path.moveTo((float) (getWidth() * (i + 1)) / count, lengthY + ydif3);
                } else {
                    path.lineTo((float) (getWidth() * (i + 1)) / count, lengthY + ydif3);
                }
            }
            // Drops from the last point to the bottom edge, runs back to the first point's x and
            // closes, so the filled shape is the area under the line.
            path.lineTo((float) (getWidth() * data.size()) / (data.size() + 1), getHeight());
            path.lineTo((float) (getWidth()) / (data.size() + 1), getHeight());
            path.close();
            canvasGradient(canvas, path);

            mLinePaint.setColor(getResources().getColor(R.color.color_93bdfb, null));
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(ydif2);
            // Rebuilds the same points as an open path, so the stroke does not trace the bottom
            // edge of the fill shape.
            for (int i = 0; i < data.size(); i++) {
                double y = max - data.get(i);
                if (y == 0) {
                    lengthY = 0;
                } else {
                    lengthY = (int) ((y / dis) * mayHeight);
                }
                count = data.size() + 1;
                if (i == 0) {
                    line.moveTo((float) (getWidth() * (i + 1)) / count, lengthY + ydif3);
                } else {
                    line.lineTo((float) (getWidth() * (i + 1)) / count, lengthY + ydif3);
                }
            }
            canvas.drawPath(line, mLinePaint);

            // Dots are drawn after the line so they sit on top of it: a coloured outer circle with
            // a smaller white circle in its centre.
            for (int i = 0; i < data.size(); i++) {
                double y = max - data.get(i);
                if (y == 0) {
                    lengthY = 0;
                } else {
                    lengthY = (int) ((y / dis) * mayHeight);
                }
                count = data.size() + 1;
                mPaint.setColor(getResources().getColor(R.color.color_93bdfb, null));
                canvas.drawCircle((float) (getWidth() * (i + 1)) / count, lengthY + ydif3, outRadius, mPaint);

                mPaint.setColor(Color.WHITE);
                canvas.drawCircle((float) (getWidth() * (i + 1)) / count, lengthY + ydif3, inRadius, mPaint);
            }
        }
    }

    /**
     * The gradient runs from the top of the view to its bottom. The second colour has a zero alpha
     * byte, so the fill fades toward the bottom.
     */
    private void canvasGradient(Canvas canvas, Path path) {
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0,
                getHeight(), new int[]{0xffcde1ff, 0x93bdfb}, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(mLinearGradient);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        setLayerType(View.LAYER_TYPE_NONE, null);
        super.onDetachedFromWindow();
    }
}
