/*
 * Draws one week row for the sign-up calendar. The selected day gets a circle in the selection
 * paint, scheme days get an outline circle of the same size, and the day number, or "今" for today,
 * is drawn over them. There is no row offset because the week is a single line.
 */
package com.lorrero.dascom.lib_base.widget.calender.calendarviewproject.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lorrero.dascom.lib_base.widget.calender.Calendar;
import com.lorrero.dascom.lib_base.widget.calender.WeekView;

public class SignUpWeekView extends WeekView {

    /**
     * 选中指示器半径
     */
    private int mRadius;

    public SignUpWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Selection and scheme circles share this radius; a 150 px short side gives 150 / 5 * 2 =
        // 60.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The outline style makes scheme days a ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //绘制标记空心圆
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float baseLine = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Selected text takes priority over scheme styling. The current-month check in the next
        // two branches picks the same paint either way, so days from adjacent months look the same
        // as this month's.
        if (isSelected) {
            canvas.drawText(getDayText(calendar), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(getDayText(calendar), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(getDayText(calendar), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    /**
     * 判断是不是当天，是的话显示今
     */
    private String getDayText(Calendar calendar) {
        return calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
    }
}
