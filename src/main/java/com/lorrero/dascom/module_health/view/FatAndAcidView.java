/*
 * Draws a horizontal gauge: a rounded bar split into three equal thirds (low, normal and high
 * colours), with a ringed marker placed along it according to currentCount. onMeasure fixes the
 * size and then calls initData, which derives every drawing dimension from mHeight and mWidth, so
 * onDraw relies on a measure pass having run first. onDraw paints the bar, then hands the marker
 * to genderType with a gender-specific pair of normal limits; genderType maps the value to a 0–3
 * position across the thirds. setGender and setCurrentCount only store their value and invalidate,
 * so the next onDraw picks them up.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.HealthUtils;

public class FatAndAcidView extends View {
    /**
     * Raw value to plot; genderType maps it to a bar position against the gender's limits, and a
     * negative value draws no marker.
     */
    private float currentCount;//直接输入当前值

    /**
     * Only 1 and 2 select a pair of limits in onDraw; any other value leaves the bar without a
     * marker.
     */
    private int gender = 1;//默认男：1，女：2

    private float dp8,dp28,dp39,dp18,dp21;
    private float inRadius;//内圆半径
    private float outRadius;//外圆半径

    private float viewHeight;//view 高度只部分高度
    /**
     * The bar spans outRadius to outRadius + length, leaving outRadius free at each end so the
     * marker circle is not clipped at position 0 or 3.
     */
    private float length;//画图的宽度
    private float lengthSingle;//绘图分成三个单元后的单位宽度


    public FatAndAcidView(Context context) {
        super(context);
        init();
    }

    public FatAndAcidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FatAndAcidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Paint mPaint;//画笔对象
    private int mHeight,mWidth;

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
    }

    public void setGender(int gender) {
        this.gender = gender;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        mPaint.setColor(getResources().getColor(R.color.color_F5C86E));
        // The bar runs vertically from 7dp to mHeight - 6dp, so its thickness equals viewHeight;
        // this square of side viewHeight at the left end holds the left cap (90° to 270°), filled
        // because the paint keeps its default fill style.
        RectF rectF = new RectF(outRadius, dp21, outRadius + viewHeight, mHeight - dp18);
        canvas.drawArc(rectF,  90F,  180F,false, mPaint);//半圆形

        mPaint.setColor(getResources().getColor(R.color.color_F5C86E));//低体脂
        // The low third starts one pixel left of the cap's centre so it overlaps the arc and
        // leaves no seam between them.
        canvas.drawRoundRect(new RectF(outRadius + viewHeight /2 -1, dp21, outRadius + length/3, mHeight - dp18),0,0, mPaint);

        mPaint.setColor(getResources().getColor(R.color.weight_type_two));//正常
        canvas.drawRoundRect(new RectF(outRadius + length/3, dp21, outRadius + length*2/3, mHeight - dp18),0,0, mPaint);//正常


        mPaint.setColor(getResources().getColor(R.color.color_f99881));//高体脂
        // The high third stops at the right cap's centre, outRadius + length - viewHeight/2, where
        // the arc below takes over.
        canvas.drawRoundRect(new RectF(outRadius + length*2/3,dp21, outRadius + length - viewHeight/2, mHeight - dp18),0,0, mPaint);

        mPaint.setColor(getResources().getColor(R.color.color_f99881));//高体脂
        rectF = new RectF(outRadius + length - viewHeight, dp21, outRadius + length, mHeight - dp18);
        // The right cap sweeps from 270° through 0° to 90°, mirroring the left one so the bar ends
        // at outRadius + length.
        canvas.drawArc(rectF,  270F, 180F, false, mPaint);//半圆形

        // Each branch passes (upper, lower); the low and high thirds both scale by lower, and the
        // normal third scales by upper - lower.
        if(1 == gender) {//男士
            genderType(canvas,416,149);
        }else if(2 == gender) {//女士
            genderType(canvas,357,89);
        }
    }

    /**
     * 判断类型进行画小球和填色
     * @param canvas
     * @param upper 正常上限
     * @param lower 正常下限
     */
    public void genderType(Canvas canvas,int upper,int lower) {
        // Position 0–1 in the low third is count / lower; with the male lower limit of 149, a
        // count of 74.5 gives 0.5, halfway across the first third.
        if (currentCount >= 0 && currentCount < lower) {
            float positionK = currentCount / lower;
            // The marker is a white disc of outRadius with a coloured disc of inRadius drawn over
            // it, so the order matters; the ring is always 3dp wide, since (h - 5dp)/2 - (h -
            // 11dp)/2 = 3dp.
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(outRadius + lengthSingle * positionK, dp21 +viewHeight /2, outRadius, mPaint);//原点有个圆型
            mPaint.setColor(getResources().getColor(R.color.color_F5C86E));
            canvas.drawCircle(outRadius + lengthSingle * positionK, dp21 + viewHeight /2, inRadius, mPaint);//原点内圆
        } else if (currentCount >= lower && currentCount <= upper) {
            mPaint.setColor(Color.WHITE);
            // Position 1–2: with male limits 149 and 416, a count of 282.5 gives 1 + 133.5 / 267 =
            // 1.5, the middle of the bar.
            float positionW = 1 + (currentCount - lower) / (upper - lower);
            canvas.drawCircle(outRadius + lengthSingle * positionW, dp21 +viewHeight /2, outRadius, mPaint);//原点有个圆型
            mPaint.setColor(getResources().getColor(R.color.weight_type_two));
            canvas.drawCircle(outRadius + lengthSingle * positionW, dp21 + viewHeight /2, inRadius, mPaint);//原点内圆
        } else if (currentCount > upper && currentCount <= upper + lower) {
            mPaint.setColor(Color.WHITE);
            // The high third reuses lower as its span, so it ends at upper + lower; a male count
            // of 490.5 gives 2 + 74.5 / 149 = 2.5.
            float positionF = 2 + (currentCount - upper) / lower;
            canvas.drawCircle(outRadius + lengthSingle * positionF, dp21 +viewHeight /2, outRadius, mPaint);//原点有个圆型
            mPaint.setColor(getResources().getColor(R.color.color_f99881));
            canvas.drawCircle(outRadius + lengthSingle * positionF, dp21 + viewHeight /2, inRadius, mPaint);//原点内圆
        } else if(currentCount > upper + lower){
            // Values past upper + lower are pinned to the right end, position 3: for example, any
            // male count over 565 or any female count over 446.
            float clampedCount = upper + lower;
            mPaint.setColor(Color.WHITE);
            float positionF = 2 + (clampedCount - upper) / lower;
            canvas.drawCircle(outRadius + lengthSingle * positionF, dp21 +viewHeight /2, outRadius, mPaint);//原点有个圆型
            mPaint.setColor(getResources().getColor(R.color.color_f99881));
            canvas.drawCircle(outRadius + lengthSingle * positionF, dp21 + viewHeight /2, inRadius, mPaint);//原点内圆
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);

        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST){//EXACTLY或AT_MOST时使用给定宽度
            mWidth = widthSize;
        }else{
            mWidth = 0;
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED){//AT_MOST或UNSPECIFIED时使用默认高度20dp，避免控件充满剩余空间
            mHeight = HealthUtils.dipToPx(getContext(), 20);
        }else{
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
        // initData must follow the size update because every drawing dimension comes from mHeight
        // and mWidth; it reruns on each measure pass.
        initData();
    }
    /**
     * 根据View大小初始化一些数据
     */
    private void initData(){
        dp21 = HealthUtils.dipToPx(getContext(), 7);
        dp18 = HealthUtils.dipToPx(getContext(), 6);
        dp39 = HealthUtils.dipToPx(getContext(), 13);
        dp8 = HealthUtils.dipToPx(getContext(), 5);//外圆小圆距离
        dp28 = HealthUtils.dipToPx(getContext(), 11);//内圆距离
        // Fields named dp21, dp18 and so on hold pixel values of 7, 6, 13, 5 and 11 dp, not
        // the dp in their names. At 20dp height the bar is 20 - 13 = 7dp tall.
        viewHeight = mHeight - dp39;//绘图部分

        // At 20dp height, outRadius is 7.5dp and inRadius is 4.5dp, so the marker, centred at 7 +
        // 3.5 = 10.5dp, spans 3dp to 18dp and fits inside the view.
        outRadius = (mHeight - dp8)/2;//外圆宽度
        inRadius = (mHeight - dp28)/2;//内圆宽度

        length = mWidth - 2*outRadius;//画圈距离总长度
        // One third of length; genderType multiplies it by a 0–3 position to place the marker.
        lengthSingle = (mWidth - 2*outRadius)/3;//每份的距离
    }
}
