/*
 * Checks CalendarView's date range, paging and day picking. day() builds a Calendar with a scheme
 * colour, used as a marked day. The tests set a range and page back while recording month-change
 * callbacks. They also mark a day and tap cells of the first MonthView at centres computed from
 * its item width and height. Taps go through dispatchTouchEvent, and the looper is idled
 * afterwards so the select listener has already run before the checks.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The month calendar of an activity's sign-up period: range, paging, marked days, picking a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {

    /**
     * The test expects toString of such a day to be the digits year, month, day, e.g. "20230308";
     * that string is also the key for the scheme map.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.parseColor("#5fd791"));
        return calendar;
    }

    @Test
    public void pastRangeOpensOnItsLastMonthAndPagesBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarView calendarView = new CalendarView(activity);
        activity.setContentView(calendarView);
        List<String> months = new ArrayList<>();
        // Months are recorded unpadded, e.g. "2023-3".
        calendarView.setOnMonthChangeListener((year, month, fromUser) -> months.add(year + "-" + month));

        // The range runs 10 January to 20 March 2023, and the view is expected to open on the last
        // month, March.
        calendarView.setRange(2023, 1, 10, 2023, 3, 20);
        assertEquals(2023, calendarView.getCurYear());
        assertEquals(3, calendarView.getCurMonth());

        // After three calls the month is January, the first in the range, and the recorded list
        // holds March, February and January in that order.
        calendarView.scrollToPre(false);
        calendarView.scrollToPre(false);
        calendarView.scrollToPre(false);
        assertEquals(1, calendarView.getCurMonth());
        assertEquals("[2023-3, 2023-2, 2023-1]", months.toString());
    }

    @Test
    public void markedDaysAreShownAndADayInRangeCanBePicked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarView calendarView = new CalendarView(activity);
        activity.setContentView(calendarView);
        calendarView.setRange(2023, 3, 1, 2023, 3, 31);
        Map<String, Calendar> schemes = new HashMap<>();
        // The key is the same day's toString, matching how the month cell prints itself.
        schemes.put(day(2023, 3, 8).toString(), day(2023, 3, 8));
        calendarView.setSchemeDate(schemes);
        List<String> picked = new ArrayList<>();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                picked.add("out " + calendar);
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                picked.add(calendar.toString());
            }
        });
        // Idling lets the pager build its month views before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        MonthViewPager pager = calendarView.findViewById(R.id.vp_month);
        // With a one-month range the pager's first child is expected to be March.
        MonthView march = (MonthView) pager.getChildAt(0);
        // 1 March 2023 is a Wednesday: with Sunday first, the 8th is row 2, column 4
        Calendar eighth = march.mItems.get(10);
        // Index 10 is row 1 × 7 + column 3, zero-based: row 0 runs 26 February to 4 March, and row
        // 1 runs 5 to 11 March, so column 3 is the 8th.
        assertEquals("20230308", eighth.toString());
        assertTrue(eighth.hasScheme());

        // Column 3, row 1 is 8 March: marked and inside the range.
        tap(march, 3, 1);
        // Column 3, row 5 is 5 April (row 4 ends on 1 April, and row 5 runs 2 to 8 April), outside
        // the range, so the out-of-range callback is expected.
        tap(march, 3, 5);

        assertEquals("[20230308, out 20230405]", picked.toString());
        // The out-of-range tap does not move the selection, which stays on the 8th.
        assertEquals("20230308", calendarView.getSelectedCalendar().toString());
    }

    private static void tap(View view, int column, int row) {
        MonthView month = (MonthView) view;
        // Taps the cell centre; with 100-pixel cells, column 3 gives x = 350.
        float x = (column + 0.5f) * month.mItemWidth;
        float y = (row + 0.5f) * month.mItemHeight;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
