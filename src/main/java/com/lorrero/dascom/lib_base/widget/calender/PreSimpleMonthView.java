/*
 * Draws a month grid of day cells and handles taps on them, while subclasses supply the actual
 * painting. onDraw recomputes the cell width and lets the subclass size its shapes through
 * onPreviewHook. It then walks mLineCount rows of seven cells and hands each one to draw, which
 * places the cell and calls onLoopStart, then onDrawScheme when the day has a scheme, then
 * onDrawText. onClick ignores days after today before running the usual selection checks. It then
 * records mCurrentItem and notifies the inner listener, the parent layout and the select listener,
 * in that order.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.DateUtil;

import java.util.Date;

public abstract class PreSimpleMonthView extends MonthView {


    public PreSimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no rows there are no items to read, so nothing is drawn.
        if (mLineCount == 0) {
            return;
        }
        // Seven equal columns share the width left after padding on both sides; for example a 1080
        // px view with 15 px padding gives (1080 - 30) / 7 = 150 px per cell, and integer division
        // drops any remainder.
        mItemWidth = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        // Runs after mItemWidth is set, so subclasses can size their radii from the current cell
        // size.
        onPreviewHook();
        int length = mLineCount * 7;
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                int position = i * 7 + j;
                Calendar calendar = mItems.get(position);
                // In current-month-only mode, drawing stops at the trailing cells counted by
                // mNextDiff and skips cells from other months, leaving them blank.
                if (mDelegate.getMonthViewShowMode()
                        == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH) {
                    //仅显示当前月份
                    if (position > mItems.size() - mNextDiff) return;
                    //如果不是当前月份的Calendar就不绘制
                    if (!calendar.isCurrentMonth()) {
                        continue;
                    }
                    draw(canvas, calendar, i, j, position);
                } else {
                    if (mDelegate.getMonthViewShowMode()
                            == CalendarViewDelegate.MODE_FIT_MONTH && position >= length) return;
                    draw(canvas, calendar, i, j, position);
                }
            }
        }
    }

    private void draw(Canvas canvas, Calendar calendar, int i, int j, int position) {
        // Columns are shifted right by the left padding, and rows stack at full mItemHeight, so
        // row 2 starts at 2 * mItemHeight.
        int x = j * mItemWidth + mDelegate.getCalendarPadding();
        int y = i * mItemHeight;
        onLoopStart(x, y);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            // A scheme color of 0 means the day has no color of its own, so the delegate's theme
            // color is used instead.
            int curSchemeColor = calendar.getSchemeColor() != 0
                    ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor();
            mSchemePaint.setColor(curSchemeColor);
            onDrawScheme(canvas, calendar, x, y);
        }
        // The selected flag passed here is always false, so no selection state is drawn on this
        // path.
        onDrawText(canvas, calendar, x, y, hasScheme, false);
    }

    @Override
    public void onClick(View view) {
        Log.e("日历","点击");
        if (!isClick) return;
        Calendar calendar = getIndex();
        if (calendar == null) return;

        String dateStr="";
        // Builds a yyyyMMdd digit string by zero-padding a month or day below 10; for example
        // month 3 and day 7 become "03" and "07", so the string compares numerically against today
        // written in the same form.
        if(calendar.getMonth()>9){
            if(calendar.getDay()>9){
                dateStr=dateStr+calendar.getYear()+calendar.getMonth()+calendar.getDay();
            }else{
                dateStr=dateStr+calendar.getYear()+calendar.getMonth()+"0"+calendar.getDay();
            }

        }else{
            if(calendar.getDay()>9){
                dateStr=dateStr+calendar.getYear()+"0"+calendar.getMonth()+calendar.getDay();
            }else{
                dateStr=dateStr+calendar.getYear()+"0"+calendar.getMonth()+"0"+calendar.getDay();
            }
        }
        // Today is formatted with dashes, which are then stripped to give yyyyMMdd; any tapped day
        // greater than it, that is in the future, is ignored.
        String date= DateUtil.getDateStr("yyyy-MM-dd", new Date()).replace("-","");
        if(Integer.parseInt(dateStr)>Integer.parseInt(date)){
            return;
        }
        if (mDelegate.getMonthViewShowMode() ==
                CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
            return;
        }
        // Intercepted days are reported to the intercept listener and are not selected.
        if (onCalendarIntercept(calendar)) {
            mDelegate.mCalendarInterceptListener
                    .onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            if (mDelegate.mCalendarSelectListener != null)
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        if (mDelegate.mInnerListener != null) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, true);
        }
        // A day of this month moves the parent's selection to its cell index; a day from an
        // adjacent month instead passes its week number, computed with the delegate's week start.
        if (mParentLayout != null) {
            if (calendar.isCurrentMonth()) {
                mParentLayout.updateSelectPosition(mItems.indexOf(calendar));
            } else {
                int week = CalendarUtil.getWeekFromDayInMonth(calendar, mDelegate.getWeekStart());
                mParentLayout.updateSelectWeek(week);
            }
        }
        if (mDelegate.mCalendarSelectListener != null)
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
    }

}
