/*
 * Draws the month grid cells for a sign-up calendar. Days with a scheme get a filled dot behind
 * the date, and days strictly between SignUpTime's start and end times get a hollow green ring.
 * All other days are drawn in the other-month paint. Radii are recomputed from the cell size in
 * onPreviewHook, which PreSimpleMonthView.onDraw calls before any cell is drawn, and today's date
 * is shown as "今".
 */
package com.lorrero.dascom.lib_base.widget.calender.calendarviewproject.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lorrero.dascom.lib_base.widget.calender.Calendar;
import com.lorrero.dascom.lib_base.widget.calender.PreSimpleMonthView;

public class SignUpMonthView extends PreSimpleMonthView {


    /**
     * 选中指示器半径
     */
    private int mRadius;
    /**
     * 标记圆点大小
     */
    private int mCircleRadius;

    /**
     * 圆形的画笔 空心
     */
    protected Paint mSchemePaintBg;

    public SignUpMonthView(Context context) {
        super(context);
        /*设置画笔样式*/
        mSchemePaintBg = new Paint();
        mSchemePaintBg.setAntiAlias(true);
        mSchemePaintBg.setStyle(Paint.Style.STROKE);
        mSchemePaintBg.setStrokeWidth(2);
        mSchemePaintBg.setTextAlign(Paint.Align.CENTER);
        mSchemePaintBg.setFakeBoldText(true);
        mSchemePaintBg.setColor(Color.parseColor("#5fd791"));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division comes before doubling, so a 150 px short side gives a 60 px selection
        // radius and a 50 px dot radius.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mCircleRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        // Scheme dots are filled, while the hollow ring uses mSchemePaintBg instead.
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制标记圆点
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mCircleRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The row offset y is added to the baseline so the text lands in this cell's row.
        final float baseLine = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        //有标记的日期
        if (hasScheme) {
            canvas.drawText(getDayText(calendar), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);


        } else if(calendar.getTimeInMillis()>SignUpTime.Companion.getStartTime()
                && calendar.getTimeInMillis()<SignUpTime.Companion.getEndTime()){
            //在时间段内的日期，画空心圆
            canvas.drawText(getDayText(calendar), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawCircle(cx,y + mItemHeight/2,mCircleRadius,mSchemePaintBg);

        } else{
            //其余日期
            canvas.drawText(getDayText(calendar), cx, baseLine, mOtherMonthTextPaint);
        }

    }

    /**
     * 判断是不是当天，是的话显示今
     */
    private String getDayText(Calendar calendar) {
        return calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
    }

    /**
     * Nothing needs resetting per cell.
     */
    @Override
    protected void onLoopStart(int x, int y) {

    }
}
