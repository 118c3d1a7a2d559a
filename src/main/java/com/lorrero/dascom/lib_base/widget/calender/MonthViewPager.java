/*
 * Month pager whose adapter creates one month view per month in the delegate's range, by
 * reflection on the configured class. Page index and year/month convert both ways through the
 * range minimum, and updateMonthViews rebuilds every attached page from the shared delegate.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 按月左右翻页，每页一个月视图，页数为可选范围内的月数。
 */
public class MonthViewPager extends ViewPager {

    private CalendarViewDelegate mDelegate;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        // Each call creates a fresh adapter, so a changed range resets the page count.
        setAdapter(new MonthAdapter());
    }

    /**
     * 第position页是哪一年哪一月：{年, 月}
     */
    int[] yearMonthOf(int position) {
        int months = mDelegate.minYearMonth - 1 + position;
        // Example: minYearMonth 11 and position 3 give months 13, so the year is minYear+1 and the
        // month is 2.
        return new int[]{mDelegate.minYear + months / 12, months % 12 + 1};
    }

    int positionOf(int year, int month) {
        // Inverse of yearMonthOf; results outside 0 to getMonthCount()-1 are possible, and
        // CalendarView clamps them.
        return (year - mDelegate.minYear) * 12 + month - mDelegate.minYearMonth;
    }

    /**
     * 标记、颜色或选中的日子变了，重画已有的月视图
     */
    void updateMonthViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MonthView) {
                MonthView view = (MonthView) child;
                view.updateStyle();
                // Re-reads the view's own year and month, recomputing its days and selected index
                // from the delegate.
                view.initMonthWithDate(view.mYear, view.mMonth);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always six rows tall whatever the show mode, and 0 before setup.
        int height = mDelegate == null ? 0 : 6 * mDelegate.getCalendarItemHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDelegate.getMonthCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view;
            try {
                view = mDelegate.monthViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("month view " + mDelegate.monthViewClass, e);
            }
            view.setup(mDelegate);
            // The selection position is reported only when this pager sits directly in a
            // CalendarView inside a CalendarLayout.
            if (getParent() instanceof CalendarView && getParent().getParent() instanceof CalendarLayout) {
                view.mParentLayout = (CalendarLayout) getParent().getParent();
            }
            int[] yearMonth = yearMonthOf(position);
            view.initMonthWithDate(yearMonth[0], yearMonth[1]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes a data-set change drop and recreate every page instead of
            // reusing it.
            return POSITION_NONE;
        }
    }
}
