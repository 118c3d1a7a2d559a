/*
 * Checks TabLayoutView's scaling pulse on its measure tab and that the two week step charts draw.
 * The tab tests pause Robolectric's Choreographer so animation frames run only as idleFor advances
 * time. They step time in 100 ms slices and read the title's scaleX. The chart tests initialise
 * Utils with the activity and give each chart three days of step data. Each chart is then
 * measured, laid out and drawn into a bitmap at a fixed size, and passes if nothing throws.
 */
package com.lorrero.dascom.lib_base.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.healthdata.StepLineWeekView;
import com.lorrero.dascom.lib_base.widget.healthdata.StepWeekView;
import com.lorrero.dascom.lib_http.response.NewSportDailyResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The tab strip's pulsing measure tab and the week step charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabAndChartViewsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theMeasureTabPulsesWhenAnotherTabFollowsIt() {
        // the pulse runs without end: frames run only as time is advanced
        ShadowChoreographer.setPaused(true);
        TabLayoutView tabs = new TabLayoutView(activity);
        activity.setContentView(tabs);
        // The animator is switched on before setData creates the tabs.
        tabs.setOpenAnimator(true);
        tabs.setData(new String[]{"点击测量", "历史记录"}, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1, 0);
        // Here the measure tab comes first, with another tab after it; its title is found through
        // the tab item's own id.
        TextView measure = tabs.getChildAt(0).findViewById(R.id.hotel_tab_tv_title);

        // the pulse's first beat, 500 ms in, scales the title up
        for (int i = 0; i < 8; i++) {
            // Eight 100 ms slices make 800 ms, past the first beat at 500 ms; small slices give
            // the paused Choreographer a frame at each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // 1.2 is the expected enlarged scale, with 0.01 allowed for frame timing.
        assertEquals(1.2f, measure.getScaleX(), 0.01f);
    }

    @Test
    public void cancelStopsThePulseForGood() {
        ShadowChoreographer.setPaused(true);
        TabLayoutView tabs = new TabLayoutView(activity);
        activity.setContentView(tabs);
        tabs.setOpenAnimator(true);
        tabs.setData(new String[]{"历史记录", "点击测量"}, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1, 0);
        // With the measure tab second this time, its title is under child index 1.
        TextView measure = tabs.getChildAt(1).findViewById(R.id.hotel_tab_tv_title);
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // what the body-fat and body-composition screens do when they close
        tabs.cancel();
        // Records whatever scale the pulse had reached when cancelled, which need not be 1.
        float scale = measure.getScaleX();
        // Fifteen slices make 1.5 s, checked at each step, so a beat that restarts or keeps
        // running shows as a change in scale.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(scale, measure.getScaleX(), 0.01f);
        }
    }

    /**
     * Exact 720×360 specs and a matching layout give the chart a non-zero size before onDraw, and
     * a real ARGB bitmap backs the canvas.
     */
    private static void draw(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 360);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 360, Bitmap.Config.ARGB_8888)));
    }

    /** A week of which only Monday to Wednesday have come. */
    private static List<NewSportDailyResponse.ListBean> threeDays() {
        List<NewSportDailyResponse.ListBean> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NewSportDailyResponse.ListBean day = new NewSportDailyResponse.ListBean();
            day.setWalkDate(1765756800 + i * 86400); // from Monday 15 December 2025
            day.setTargetSteps(8000);
            // Steps come out as 6000, 7000 and 8000 against a target of 8000, so only the third
            // day reaches the target.
            day.setStepNumber(6000 + i * 1000);
            days.add(day);
        }
        return days;
    }

    @Test
    public void theWeekStepChartDrawsBeforeItsDataAndAWeekOfThreeDays() {
        com.lorrero.dascom.lib_base.utils.Utils.init(activity); // the app does this at start
        StepLineWeekView chart = new StepLineWeekView(activity);
        // drawn once before its data comes, then with it
        draw(chart);
        // The same data and arguments as the bar chart test below, applied after one draw has
        // already happened with no data.
        chart.setCurrentCount(threeDays(), 8000, 2);

        draw(chart);
    }

    @Test
    public void theWeekStepBarChartDrawsAWeekOfThreeDays() {
        com.lorrero.dascom.lib_base.utils.Utils.init(activity); // the app does this at start
        StepWeekView chart = new StepWeekView(activity);
        // The bar chart gets its data before its only draw.
        chart.setCurrentCount(threeDays(), 8000, 2);

        draw(chart);
    }
}
