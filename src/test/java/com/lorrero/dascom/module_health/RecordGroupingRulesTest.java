/*
 * Runs HeartRateFragment inside a real HeartRateActivity against heart rate rows seeded per test.
 * It then reads the day slots the fragment gave the week or month chart by reflection and compares
 * them with expected day starts and lowest-highest pairs. The week test also draws the chart onto
 * a recording Canvas to count its bars. The blood pressure test calls the meter callback's private
 * grader directly, with pairs chosen on each grade's edges.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.widget.healthdata.HeartMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.HeartWeekView;
import com.lorrero.dascom.lib_http.response.NewHeartDetailsResponse;
import com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer.SBloodDataCallback;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.dascom.module_health.version1.ui.HeartRateActivity;
import com.lorrero.dascom.module_health.version1.ui.HeartRateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the records are grouped and graded by: the heart rate's week and month views put the
 * readings on their days (HeartRateFragment's day slots) and the week chart draws each day with readings, and a blood pressure reading kept from a
 * meter while offline is graded by SBloodDataCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordGroupingRulesTest {

    private static long seconds(int year, int month, int day, int hour) {
        // Epoch seconds of a local hour, computed in the system zone like the expected day starts.
        return LocalDateTime.of(year, month, day, hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Opens the heart rate screen on the view (2 week, 3 month) of the period holding the time. */
    private static HeartRateFragment open(String view, long seconds) {
        // The activity is set up first, so its own content fragment is in fl_content before the
        // test's page replaces it.
        HeartRateActivity screen = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        // Waiting for that first fragment keeps the replace below from overlapping the activity's
        // own commit.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        HeartRateFragment page = HeartRateFragment.newInstance(view, "");
        // The top time is in milliseconds, hence the factor 1000. It is set before commitNow,
        // which attaches the page synchronously.
        page.setTopTime(seconds * 1000);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commitNow();
        return page;
    }

    /** The day slots the view was given: each slot's day start, then its lowest and highest. */
    private static List<String> slots(Object chart) {
        // data is a private field of the chart view. Each record carries a day start in seconds
        // and that day's lowest and highest reading.
        List<NewHeartDetailsResponse.ListBean> data = ReflectionHelpers.getField(chart, "data");
        List<String> out = new ArrayList<>();
        for (NewHeartDetailsResponse.ListBean day : data) {
            // For example, a day with readings 70 and 90 becomes "<day start> 70-90", and a day
            // without readings stays "<day start> 0-0".
            out.add(day.getRecordTime() + " " + day.getMin() + "-" + day.getMax());
        }
        return out;
    }

    @Test
    public void weekAcrossAMonthEndHasADayEachWithItsReadingsMerged() {
        int userId = HealthScreens.signIn();
        row("heartRate", userId, "recordtime", seconds(2024, 4, 30, 8), "value", 70);
        row("heartRate", userId, "recordtime", seconds(2024, 4, 30, 20), "value", 90);
        row("heartRate", userId, "recordtime", seconds(2024, 5, 2, 9), "value", 65);

        // The chosen time is mid-week, so the page opens on the Monday-to-Sunday week around it,
        // which crosses a month end.
        HeartRateFragment page = open("2", seconds(2024, 5, 1, 12));
        HeartWeekView week = page.binding.heartWeekView;
        // Seven slots mean the load has finished: there is one slot per weekday, even where no
        // reading exists.
        waitFor(() -> slots(week).size() == 7);
        assertEquals("2024年04月29日-05月05日", page.binding.tvCalendarTime.getText().toString());
        List<String> days = new ArrayList<>();
        int[][] dayOfMonth = {{4, 29}, {4, 30}, {5, 1}, {5, 2}, {5, 3}, {5, 4}, {5, 5}};
        // Two readings on the same day merge into one slot, 70-90. A lone reading gives equal
        // lowest and highest, 65-65.
        String[] values = {"0-0", "70-90", "0-0", "65-65", "0-0", "0-0", "0-0"};
        for (int i = 0; i < 7; i++) {
            days.add(seconds(2024, dayOfMonth[i][0], dayOfMonth[i][1], 0) + " " + values[i]);
        }
        assertEquals(days, slots(week));
        // the last day with readings is the one picked
        assertEquals(3, (int) ReflectionHelpers.getField(week, "currentPosition"));
        // The header spans the whole week: its lowest, 65, and highest, 90, come from different
        // days.
        assertEquals("65-90", page.binding.tvMinValue.getText() + "-" + page.binding.tvMaxValue.getText());
        // both days with readings are drawn, 05-02's single reading too
        List<RectF> bars = new ArrayList<>();
        // A fixed 720×400 measure and layout gives the chart a size before it draws.
        week.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        week.layout(0, 0, 720, 400);
        // This Canvas subclass records each rounded rectangle instead of rendering it. Zero-height
        // rectangles are dropped, so only real bars are counted.
        week.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                if (rect.height() > 0) bars.add(rect);
            }
        });
        // Two bars: one for the 70-90 day, and one of positive height for the single-reading day.
        assertEquals(2, bars.size());
        ReadableScreen.assertTextsApart(page.requireActivity());
    }

    @Test
    public void monthHasEachOfItsDaysAndNoneOfTheNext() {
        int userId = HealthScreens.signIn();
        row("heartRate", userId, "recordtime", seconds(2024, 2, 1, 7), "value", 60);
        row("heartRate", userId, "recordtime", seconds(2024, 2, 29, 10), "value", 80);
        row("heartRate", userId, "recordtime", seconds(2024, 3, 1, 10), "value", 100);

        // February of a leap year, so 29 slots. The reading on the next month's first day must
        // land in none of them.
        HeartRateFragment page = open("3", seconds(2024, 2, 15, 12));
        HeartMonthView month = page.binding.heartMonthView;
        waitFor(() -> slots(month).size() == 29);
        assertEquals("2024年02月", page.binding.tvCalendarTime.getText().toString());
        List<String> days = slots(month);
        assertEquals(seconds(2024, 2, 1, 0) + " 60-60", days.get(0));
        assertEquals(seconds(2024, 2, 2, 0) + " 0-0", days.get(1));
        assertEquals(seconds(2024, 2, 29, 0) + " 80-80", days.get(28));
        // The picked slot is index 28, the last day with readings. The header's highest, 80,
        // leaves out the next month's 100.
        assertEquals(28, (int) ReflectionHelpers.getField(month, "currentPosition"));
        assertEquals("80", page.binding.tvMaxValue.getText().toString());
    }

    /** SBloodDataCallback's grade of a reading it keeps in the local records (private: called by name). */
    private static String grade(int systolic, int diastolic) {
        SBloodDataCallback meter = new SBloodDataCallback(RuntimeEnvironment.getApplication(), new BleUploadFragment());
        // getBloodResultContent is private and takes two ints, so it is called by name with
        // explicit int parameter types.
        return ReflectionHelpers.callInstanceMethod(meter, "getBloodResultContent",
                ClassParameter.from(int.class, systolic), ClassParameter.from(int.class, diastolic));
    }

    @Test
    public void pressureKeptFromAMeterIsGradedFromTheHighestGradeDown() {
        // Either value alone lifts the grade: 185 systolic, or 110 diastolic with a systolic of
        // 130, both reach the top grade.
        assertEquals("三级高血压", grade(185, 95));
        assertEquals("三级高血压", grade(130, 110));
        // 165 and 179 systolic give the second grade with an ordinary diastolic.
        assertEquals("二级高血压", grade(165, 85));
        assertEquals("二级高血压", grade(179, 70));
        // A diastolic of 92 or 99 gives grade one even with a systolic as low as 100.
        assertEquals("一级高血压", grade(125, 92));
        assertEquals("一级高血压", grade(100, 99));
        // A systolic between 120 and 139 with a diastolic of 70 gives high normal.
        assertEquals("正常高值", grade(125, 70));
        assertEquals("正常高值", grade(139, 70));
        // 85/55 is graded low.
        assertEquals("低血压", grade(85, 55));
        assertEquals("正常血压", grade(110, 70));
        // at 119/79, just under both "high normal" limits, the pressure is normal
        assertEquals("正常血压", grade(119, 79));
    }
}
