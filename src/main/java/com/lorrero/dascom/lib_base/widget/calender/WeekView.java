/*
 * Abstract single-row view of the seven days around a date: initWeek cuts that row out of the same
 * 42-day month grid the month views use, and onDraw calls the subclass hooks for each cell. Taps
 * pass the intercept and range checks, then store the selection in the delegate directly and
 * report the row to the parent layout.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

/**
 * 一周7天一行的日子格子。子类画选中、标记和文字。
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
        // The list stays empty until initWeek, so onDraw has nothing to draw rather than failing.
        mItems = new ArrayList<>();
    }

    /**
     * 显示含calendar这一天的那一周
     */
    final void initWeek(Calendar calendar) {
        java.util.List<Calendar> month = CalendarUtil.initCalendarForMonthView(calendar.getYear(), calendar.getMonth(),
                mDelegate.mCurrentDate, mDelegate.getWeekStart());
        // The row is 0-based here; with diff 3, day 5 is row 1, so cells 7 to 13 are kept.
        int row = CalendarUtil.getWeekFromDayInMonth(calendar, mDelegate.getWeekStart()) - 1;
        // Copied because subList is a view backed by the month list.
        mItems = new ArrayList<>(month.subList(row * 7, row * 7 + 7));
        applySchemes();
        // -1 when the selected day is not in this week.
        mCurrentItem = mItems.indexOf(mDelegate.mSelectedCalendar);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One row of the inherited cell height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        mItemWidth = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = i * mItemWidth + mDelegate.getCalendarPadding();
            Calendar calendar = mItems.get(i);
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // On a selected marked day the subclass decides whether the mark is drawn after
                // the selection.
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, true);
                if (drawScheme) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0
                            ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public void onClick(View view) {
        if (!isClick) {
            return;
        }
        Calendar calendar = getIndex();
        if (calendar == null) {
            return;
        }
        // Unlike the month view there is no current-month filter here, so days from adjacent
        // months can be tapped.
        if (onCalendarIntercept(calendar)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        // Stored here directly, unlike MonthView, which relies on the inner listener; other pages
        // are not redrawn.
        mDelegate.mSelectedCalendar = calendar;
        if (mParentLayout != null) {
            mParentLayout.updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(calendar, mDelegate.getWeekStart()));
        }
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
