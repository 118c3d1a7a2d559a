/*
 * Checks three watch metric screens (workouts with their details, stress and emotion, metabolism)
 * and the heart chart of a workout's details. Each test signs in, seeds backend rows with row()
 * using epoch-second record times counted from the local start of the year or day, and opens the
 * screen through ARouter. It then takes the started activity with next() and waits until the
 * loaded text appears. Finally it compares the shown strings with values derived from the seeded
 * rows, and ReadableScreen.assertTextsApart checks each screen's layout.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.items;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static com.lorrero.dascom.module_health.HealthScreens.waitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.temp4graph.MetActivity;
import com.lorrero.dascom.module_health.temp4graph.SportsRecordActivity;
import com.lorrero.dascom.module_health.temp4graph.SportsRecordDetailsActivity;
import com.lorrero.dascom.module_health.temp4graph.StressAndEmotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The watch's metrics (job C11) from the data centre's cards 13, 14 and 16: workouts, stress and
 * emotion, metabolism, from the rows the backend stand-in keeps for the user (the app never
 * uploads them itself).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchMetricsTest {

    /**
     * Converts a local date-time to epoch seconds in the JVM's default zone, the unit of the
     * seeded recordtime column; for example, today + 60 below is 00:01 local time today.
     */
    private static long seconds(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Reads the text of the TextView with this id inside a list or grid item view; a missing id or
     * a view that is not a TextView throws and fails the test.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The same lookup on a whole activity.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Card 13: the year's workouts, newest first, with the year's totals; a workout opens on its details. */
    @Test
    public void workoutsListTheYearAndOpenOnTheirDetails() {
        int userId = HealthScreens.signIn();
        // 00:00 local on the first day of the current year; both workouts are placed on that day
        // so they fall in the year the list shows.
        LocalDateTime newYear = LocalDate.now().withDayOfYear(1).atStartOfDay();
        row("motion", userId, "recordtime", seconds(newYear.plusHours(7).plusMinutes(30)), "name", "跑步",
                "exerciseTime", 1800, "calorie", "250", "distance", "5.2", "heart", "120,140,160");
        row("motion", userId, "recordtime", seconds(newYear.plusHours(18)), "name", "骑行",
                "exerciseTime", 3725, "calorie", "310");

        ARouter.getInstance().build("/module_health/temp4graph/SportsRecordActivity").navigation();
        SportsRecordActivity workouts = next(SportsRecordActivity.class);
        ListView list = workouts.findViewById(R.id.sports_record_listView);
        // Polls until both seeded rows have reached the list's adapter.
        waitAdvancing(() -> items(list).getCount() == 2);
        assertEquals(newYear.getYear() + "年", text(workouts, R.id.record_curr_year));
        // Year totals: 1800 + 3725 = 5525 s, which is 92 min 5 s, shown as 1 h 32 min without the
        // seconds; the kcal total is 250 + 310 = 560.
        assertEquals("1小时32分钟", text(workouts, R.id.tv_sports_duration));
        assertEquals("2", text(workouts, R.id.tv_sports_num));
        assertEquals("560", text(workouts, R.id.tv_sports_kcal));
        ReadableScreen.assertTextsApart(workouts);
        // Newest first: the 18:00 row (骑行) is item 0 and the 07:30 row (跑步) is item 1.
        View cycling = items(list).getView(0, null, list);
        assertEquals("骑行", text(cycling, R.id.sports_type_title));
        // 3725 s is 1 h 2 min 5 s; an item under an hour omits the hour, as 1800 s shows 30:00
        // below.
        assertEquals("01:02:05", text(cycling, R.id.sports_item_duration));
        // The 18:00 row was seeded without a heart field.
        assertEquals("--", text(cycling, R.id.sports_item_heart));
        View running = items(list).getView(1, null, list);
        assertEquals("跑步", text(running, R.id.sports_type_title));
        assertEquals("30:00", text(running, R.id.sports_item_duration));
        assertEquals("250", text(running, R.id.sports_item_kcal));
        // The item shows the mean of the heart list 120, 140, 160.
        assertEquals("140", text(running, R.id.sports_item_heart));

        // Position 1 is the 07:30 item, as ordered above.
        list.performItemClick(running, 1, 1);
        SportsRecordDetailsActivity details = next(SportsRecordDetailsActivity.class);
        waitFor(() -> "跑步".contentEquals(((TextView) details.findViewById(R.id.record_details_title)).getText()));
        assertEquals(newYear.getYear() + "/01/01 07:30", text(details, R.id.record_details_time));
        // Unlike the list item, the details screen prints the hour part too, so 1800 s reads
        // 00:30:00.
        assertEquals("00:30:00", text(details, R.id.record_details_duration));
        assertEquals("140", text(details, R.id.record_heart_num));
        // Max and min are taken from the same heart list, 120, 140, 160.
        assertEquals("160", text(details, R.id.heart_max_num));
        assertEquals("120", text(details, R.id.heart_min_num));
        GridView figures = details.findViewById(R.id.record_details_grid);
        // The first grid cell holds the seeded distance of 5.2.
        View distance = figures.getAdapter().getView(0, null, figures);
        assertEquals("距离", text(distance, R.id.record_title));
        assertEquals("5.2", text(distance, R.id.tv_record_num));
        assertEquals("公里", text(distance, R.id.tv_record_unit));
    }

    /** Card 14: today's stress by the hour with its grade and emotion; the week's tab counts the readings by grade. */
    @Test
    public void stressShowsTodayAndTheWeeksGrades() {
        int userId = HealthScreens.signIn();
        // Epoch seconds at today's local midnight; the readings below are offsets from it.
        long today = seconds(LocalDate.now().atStartOfDay());
        row("stress", userId, "recordtime", today + 60, "value", 40);
        row("stress", userId, "recordtime", today + 120, "value", 50);
        // The readings at 00:01 and 00:02 share the hour 00:00-01:00; the reading of 85 falls in
        // 02:00-03:00, the newest hour with data.
        row("stress", userId, "recordtime", today + 2 * 3600 + 60, "value", 85);

        ARouter.getInstance().build("/module_health/temp4graph/StressAndEmotionActivity").navigation();
        StressAndEmotionActivity stress = next(StressAndEmotionActivity.class);
        // Day average (40 + 50 + 85) / 3 = 58.33, shown as 58.
        waitFor(() -> "58".contentEquals(((TextView) stress.findViewById(R.id.tv_emotion_day_avg)).getText()));
        assertEquals("正常", text(stress, R.id.tv_emotion_day_state));
        assertEquals("85", text(stress, R.id.tv_emotion_day_max));
        assertEquals("40", text(stress, R.id.tv_emotion_day_min));
        assertEquals("正常", text(stress, R.id.tv_emotion_day_desc));
        // the newest hour above the chart
        assertEquals("85", text(stress, R.id.custom_emotion_num));
        assertEquals("偏高", text(stress, R.id.custom_emotion_state));
        assertEquals("02:00-03:00", text(stress, R.id.emotion_select_time));
        ReadableScreen.assertTextsApart(stress);

        stress.findViewById(R.id.select_week).performClick();
        ListView grades = stress.findViewById(R.id.emotion_state_list);
        waitFor(() -> grades.getAdapter() != null);
        // All three readings are from today, so the week's average is the same 58 and the chart's
        // range reads min-max, 40-85.
        assertEquals("58", text(stress, R.id.tv_emotion_we_mon_avg));
        assertEquals("40-85", text(stress, R.id.custom_emotion_num));
        View high = grades.getAdapter().getView(0, null, grades);
        assertEquals("1", text(high, R.id.emotion_statistics_num));
        // Grades by count: item 0 holds 1 of the 3 readings, giving 33 (%); item 2 holds 2 of 3,
        // which is 66.7, rounded to 67.
        assertEquals("33", text(high, R.id.emotion_statistics_percent));
        View normal = grades.getAdapter().getView(2, null, grades);
        assertEquals("2", text(normal, R.id.emotion_statistics_num));
        assertEquals("67", text(normal, R.id.emotion_statistics_percent));
        ReadableScreen.assertTextsApart(stress);
    }

    /** Card 16: this week's metabolism and its newest day; the left arrow goes to the week of the reading before. */
    @Test
    public void metabolismShowsTheWeekAndTheWeekBefore() {
        int userId = HealthScreens.signIn();
        LocalDateTime today = LocalDate.now().atStartOfDay();
        // Eight days back always lies in an earlier seven-day week than today, whatever the
        // weekday.
        LocalDateTime earlier = today.minusDays(8);
        row("met", userId, "recordtime", seconds(today) + 60, "value", 300);
        // Today's two readings are summed for the day: 300 + 200 = 500.
        row("met", userId, "recordtime", seconds(today) + 3600, "value", 200);
        row("met", userId, "recordtime", seconds(earlier) + 60, "value", 120);

        ARouter.getInstance().build("/module_health/temp4graph/MetActivity").navigation();
        MetActivity met = next(MetActivity.class);
        waitFor(() -> "500".contentEquals(((TextView) met.findViewById(R.id.met_num)).getText()));
        assertEquals("500", text(met, R.id.day_met_data));
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), text(met, R.id.tv_day_date));
        ReadableScreen.assertTextsApart(met);

        met.findViewById(R.id.met_pre_date).performClick();
        waitFor(() -> "120".contentEquals(((TextView) met.findViewById(R.id.met_num)).getText()));
        assertEquals("120", text(met, R.id.day_met_data));
        assertEquals(earlier.format(DateTimeFormatter.ofPattern("MM-dd")), text(met, R.id.tv_day_date));
    }

    /** A workout whose heart rates hold one reading after a gap: the chart's dot sits at that reading, between the 180 and 140 lines. */
    @Test
    public void workoutWithOneHeartReadingDrawsItsDotAtThatReading() {
        // Signs in by writing a fixed user id and token straight into LoginInfoSp.
        int userId = 965001;
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(userId);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveAccessToken("token-" + userId);
        long today = seconds(LocalDate.now().atStartOfDay());
        // Heart list 0,0,150,0 has a single non-zero reading, so the max shows 150 and exactly one
        // dot is expected.
        row("motion", userId, "recordtime", today + 600, "name", "跑步",
                "exerciseTime", 1200, "calorie", "150", "distance", "3.0", "heart", "0,0,150,0");

        ARouter.getInstance().build("/module_health/temp4graph/SportsRecordActivity").navigation();
        SportsRecordActivity workouts = next(SportsRecordActivity.class);
        ListView list = workouts.findViewById(R.id.sports_record_listView);
        waitAdvancing(() -> items(list).getCount() == 1);
        list.performItemClick(items(list).getView(0, null, list), 0, 0);
        SportsRecordDetailsActivity details = next(SportsRecordDetailsActivity.class);
        waitFor(() -> "150".contentEquals(((TextView) details.findViewById(R.id.heart_max_num)).getText()));
        View chart = details.findViewById(R.id.record_heart_chart);
        // The chart is drawn directly onto a recording canvas, so it is first measured and laid
        // out at 720 x 400 to give it a size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 400);
        List<Float> lines = new ArrayList<>();
        List<Float> dots = new ArrayList<>();
        // Canvas subclass that only records the startY of each line and the cy of each circle, so
        // their positions can be compared.
        chart.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(startY);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(cy);
            }
        });
        assertEquals(1, dots.size());
        // the grid lines come first: 180 at the top, then 140
        assertTrue(dots.get(0) + " between " + lines, dots.get(0) > lines.get(0) && dots.get(0) < lines.get(1));
    }
}
