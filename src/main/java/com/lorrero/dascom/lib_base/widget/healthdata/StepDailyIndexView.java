/*
 * Draws a 12dp-tall rounded progress bar: a light track across the full width, then a filled part
 * whose width is the share currentCount takes of maxCount. setMaxCount must be called before
 * setCurrentCount, because setCurrentCount clamps against the maximum at that moment and triggers
 * the redraw, and setMaxCount alone does not redraw.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

public class StepDailyIndexView extends View {

    private Paint mPaint;
    private float maxCount;
    private float currentCount;

    private int mWidth;
    private int mHeight;


    public StepDailyIndexView(Context context) {
        super(context);
        init();
    }

    public StepDailyIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepDailyIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setMaxCount(float max) {
        this.maxCount = max;
    }

    /**
     * Values above maxCount are clamped, so 12000 with a maximum of 10000 draws a full bar.
     */
    public void setCurrentCount(float current) {
        this.currentCount = current > maxCount ? maxCount : current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getResources().getColor(R.color.color_fde8d4,null));
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), dipToPx(12)), dipToPx(6), dipToPx(6), mPaint);
        // The ratio is currentCount over maxCount; with maxCount 0 it is NaN, which draws no
        // progress.
        float result = currentCount / maxCount;
        if (result != 0 && !Float.isNaN(result)) {
            mPaint.setColor(getResources().getColor(R.color.color_f58c28,null));
            // Below a ratio of 0.04 the fill is a 12dp half circle at the left end instead of a
            // bar; e.g. 300 of 10000 (0.03) shows the half circle, while 5000 of 10000 fills half
            // the width.
            if (result >= 0.04f) {
                canvas.drawRoundRect(new RectF(0, 0, result * getWidth(), dipToPx(12)), dipToPx(6), dipToPx(6), mPaint);
            } else {
                float width = dipToPx(12);
                float height = dipToPx(12);
                canvas.drawArc(new RectF(0, 0, width, height), 90, 180,true, mPaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the parent's size when bounded and is 0 when unspecified; height is 12dp
        // unless given exactly.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(12);
        } else {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Converts dp to px with the display metrics of Utils.getContext(), truncating toward zero, so
     * it needs no view instance.
     */
    public static int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip,
                Utils.getContext().getResources().getDisplayMetrics());
    }
}
