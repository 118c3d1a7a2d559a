/*
 * Vertical layout that records the selected day's cell index in the month grid and its row; both
 * stay -1 until a month or week view reports a selection.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 包住日历和它下面内容的布局，记下选中的日子在月视图里的格子和周行。
 */
public class CalendarLayout extends LinearLayout {

    private int mSelectPosition = -1;
    private int mSelectWeek = -1;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @param position 选中日子在月视图里的格子位置
     */
    public void updateSelectPosition(int position) {
        mSelectPosition = position;
        // Rows are 7 cells wide and 1-based: cell 15 gives 15/7+1 = 3.
        mSelectWeek = position / 7 + 1;
    }

    /**
     * @param week 选中日子在所在月视图里的第几行（从1开始）
     */
    public void updateSelectWeek(int week) {
        // Week views know the row but not the cell, so mSelectPosition keeps its earlier value.
        mSelectWeek = week;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public int getSelectWeek() {
        return mSelectWeek;
    }
}
