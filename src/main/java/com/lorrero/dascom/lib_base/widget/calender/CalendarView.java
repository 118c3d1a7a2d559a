/*
 * Month calendar widget: a week-name bar above a pager with one month per page, sized to the
 * delegate's allowed range. All state lives in one CalendarViewDelegate shared with the pager and
 * each month view; public setters write into it and then rebuild or redraw the pages. A tap in a
 * month view reaches this class through mInnerListener, which stores the selection and redraws
 * every attached page. Page changes update mCurYear and mCurMonth and notify the month-change
 * listener.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.lib_base.databinding.CvLayoutCalendarViewBinding;

import java.util.Map;

/**
 * 月历：顶部星期栏，下面按月左右翻页；可限定可选日期范围、给日子加标记、点选日子。
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /**
         * @param fromUser 由手指翻页（否则由代码翻页）
         */
        void onMonthChange(int year, int month, boolean fromUser);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final CalendarViewDelegate mDelegate;
    private final MonthViewPager mMonthPager;
    private int mCurYear;
    private int mCurMonth;
    /**
     * True from the start of a finger drag until the next page selection or idle state; it marks
     * page changes as user-driven.
     */
    private boolean mDragging;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context);
        CvLayoutCalendarViewBinding binding = CvLayoutCalendarViewBinding.inflate(
                android.view.LayoutInflater.from(context), this);
        addWeekBar(context);
        mMonthPager = binding.vpMonth;
        // Stores the tapped day as the shared selection and rebuilds all attached month views, so
        // the highlight appears on every page showing that date and leaves the others.
        mDelegate.mInnerListener = (calendar, isClick) -> {
            mDelegate.mSelectedCalendar = calendar;
            mMonthPager.updateMonthViews();
        };
        mMonthPager.setup(mDelegate);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Only a finger drag enters DRAGGING; setCurrentItem calls from code do not,
                    // so their onPageSelected reports fromUser false.
                    mDragging = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mDragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                onMonthShown(position, mDragging);
                // Reset so a later programmatic page change is not counted as a drag.
                mDragging = false;
            }
        });
        scrollToCurrent();
    }

    private void addWeekBar(Context context) {
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(LinearLayout.HORIZONTAL);
        for (String day : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(day);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setTextColor(0xFF999999);
            // Width 0 with weight 1 splits the bar into 7 equal columns.
            weekBar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // 40dp in pixels, e.g. 120 at density 3.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        // Index 0 puts the bar first among this frame's children, ahead of the inflated content.
        addView(weekBar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void onMonthShown(int position, boolean fromUser) {
        int[] yearMonth = mMonthPager.yearMonthOf(position);
        mCurYear = yearMonth[0];
        mCurMonth = yearMonth[1];
        if (mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(mCurYear, mCurMonth, fromUser);
        }
    }

    /**
     * 显示中的年份
     */
    public int getCurYear() {
        return mCurYear;
    }

    /**
     * 显示中的月份（1-12）
     */
    public int getCurMonth() {
        return mCurMonth;
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    /**
     * 可选的日期范围，月份1-12
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.minYear = minYear;
        mDelegate.minYearMonth = minYearMonth;
        mDelegate.minYearDay = minYearDay;
        mDelegate.maxYear = maxYear;
        mDelegate.maxYearMonth = maxYearMonth;
        mDelegate.maxYearDay = maxYearDay;
        // Installs a new adapter so the page count and the page-to-month mapping follow the new
        // range; positions computed before this are stale.
        mMonthPager.setup(mDelegate);
        scrollToCurrent();
    }

    /**
     * 翻到今天所在的月（不在范围内时翻到最近的一端）
     */
    public void scrollToCurrent() {
        Calendar today = mDelegate.mCurrentDate;
        int position = mMonthPager.positionOf(today.getYear(), today.getMonth());
        // positionOf is negative or past the end when today is outside the range; clamping picks
        // the first or last month.
        position = Math.max(0, Math.min(mDelegate.getMonthCount() - 1, position));
        if (mMonthPager.getCurrentItem() == position) {
            // ViewPager does not report onPageSelected when the item is unchanged, so the month
            // fields and the listener are updated here directly.
            onMonthShown(position, false);
        } else {
            mMonthPager.setCurrentItem(position, false);
        }
    }

    public void scrollToPre(boolean smoothScroll) {
        // ViewPager clamps the index, so at the first or last month the page stays put and no
        // change is reported.
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, smoothScroll);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    /**
     * 标记的日子，键为Calendar.toString()（yyyyMMdd）
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        // Rebuilds the attached pages so the ones already on screen reflect the new map.
        mMonthPager.updateMonthViews();
    }

    /**
     * @param curDayTextColor          今天的文字颜色
     * @param curMonthTextColor        本月日子的文字颜色
     * @param otherMonthTextColor      前后月日子的文字颜色
     * @param curMonthLunarTextColor   本月农历文字颜色（本日历不显示农历）
     * @param otherMonthLunarTextColor 前后月农历文字颜色（本日历不显示农历）
     */
    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        mDelegate.curDayTextColor = curDayTextColor;
        mDelegate.curMonthTextColor = curMonthTextColor;
        mDelegate.otherMonthTextColor = otherMonthTextColor;
        // Only the three day colors are stored; the rebuild applies them to the attached pages.
        mMonthPager.updateMonthViews();
    }
}
