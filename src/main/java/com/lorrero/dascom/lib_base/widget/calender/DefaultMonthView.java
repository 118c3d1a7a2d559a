/*
 * Default month cell drawing: a filled circle behind the selected day, a small dot for marked
 * days, and a day number colored first by selection, then today, then month.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 没有指定月视图时用的样式：选中为实心圆，有标记的日子画标记色小圆点。
 */
public class DefaultMonthView extends MonthView {

    private int mRadius;

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Runs on each draw after the cell width is known; the integer division comes first, so a
        // 100px cell gives 100/5*2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mRadius, mSelectedPaint);
        // Returning false hides the mark dot on a selected marked day.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // With radius 40, the dot's center sits about 13px above the cell bottom and its radius is
        // about 6.7.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mRadius / 3f, mRadius / 6f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        String day = String.valueOf(calendar.getDay());
        float cx = x + mItemWidth / 2f;
        float baseLine = y + mTextBaseLine;
        if (isSelected) {
            canvas.drawText(day, cx, baseLine, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(day, cx, baseLine, mCurDayTextPaint);
        } else {
            canvas.drawText(day, cx, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
