/*
 * Abstract 7-column grid for one month: initMonthWithDate fills the 42 days, the row count and the
 * selected index, onMeasure sets the height from the row count, and onDraw walks the visible rows
 * calling the subclass hooks for selection, mark and text. A tap passes the mode, intercept and
 * range checks before the selection goes to the delegate's listeners and the parent layout. Until
 * initMonthWithDate runs, mLineCount is 0, so the view measures zero tall and draws nothing.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * 一个月的日子格子（7列，6行或按需行数）。子类画选中、标记和文字。
 */
public abstract class MonthView extends BaseView {

    protected int mLineCount;
    /** 格子末尾下个月的天数 */
    protected int mNextDiff;
    protected int mYear;
    protected int mMonth;

    public MonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.mCurrentDate, mDelegate.getWeekStart());
        int startDiff = CalendarUtil.getMonthViewStartDiff(year, month, mDelegate.getWeekStart());
        int used = startDiff + CalendarUtil.getMonthDaysCount(year, month);
        mNextDiff = 42 - used;
        // Any mode other than MODE_ALL_MONTH uses only the rows needed: diff 3 plus 31 days is 34
        // cells, so (34+6)/7 = 5 rows and mNextDiff is 8.
        mLineCount = mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ALL_MONTH ? 6 : (used + 6) / 7;
        applySchemes();
        // indexOf matches by date, so a selected day shown here as a leading or trailing day is
        // highlighted too; the index is -1 when the selection is not in this grid.
        mCurrentItem = mItems.indexOf(mDelegate.mSelectedCalendar);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mLineCount * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        // Integer division leaves up to 6 pixels unused at the right edge.
        mItemWidth = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        onPreviewHook();
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                int position = i * 7 + j;
                Calendar calendar = mItems.get(position);
                if (mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH
                        && !calendar.isCurrentMonth()) {
                    // Hidden cells get no background, mark or text.
                    continue;
                }
                int x = j * mItemWidth + mDelegate.getCalendarPadding();
                int y = i * mItemHeight;
                onLoopStart(x, y);
                boolean isSelected = position == mCurrentItem;
                boolean hasScheme = calendar.hasScheme();
                if (hasScheme) {
                    // On a selected marked day the subclass draws the selection first, and its
                    // return value decides whether the mark is drawn too.
                    boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true, true);
                    if (drawScheme) {
                        mSchemePaint.setColor(calendar.getSchemeColor() != 0
                                ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false, true);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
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
        // In this mode leading and trailing days are not drawn, so they are not tappable either.
        if (mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
            return;
        }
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
        if (mDelegate.mInnerListener != null) {
            // MonthView does not store the selection itself; CalendarView's inner listener stores
            // it and rebuilds every page.
            mDelegate.mInnerListener.onMonthDateSelected(calendar, true);
        }
        if (mParentLayout != null) {
            mParentLayout.updateSelectPosition(mCurrentItem);
        }
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }

    /**
     * 每格画之前调用
     */
    protected void onLoopStart(int x, int y) {
    }

    /**
     * 画选中背景
     *
     * @return 有标记时是否还要再画标记
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
