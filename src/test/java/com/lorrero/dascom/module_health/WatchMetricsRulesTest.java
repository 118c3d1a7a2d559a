/*
 * Opens three of the watch's metric pages through ARouter and checks which containers are visible
 * once loading ends. Whether the empty states carry the watch guide depends only on the model
 * stored under bind_ble_pedometer in device_bind_ble.sp, which the test writes straight into
 * preferences. The last test seeds one workout row, opens its details from the list, and checks
 * the hidden heart views and the "--" figures.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.items;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static com.lorrero.dascom.module_health.HealthScreens.waitAdvancing;
import static com.lorrero.dascom.module_health.shop.ShopJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.temp4graph.MetActivity;
import com.lorrero.dascom.module_health.temp4graph.SportsRecordActivity;
import com.lorrero.dascom.module_health.temp4graph.SportsRecordDetailsActivity;
import com.lorrero.dascom.module_health.temp4graph.StressAndEmotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The rules the watch's metric pages (C11) rest on: without readings each page shows its empty
 * state, which guides to the watch only when a WSW-7 watch is bound; a workout without heart rate
 * or distance hides the heart chart and shows "--".
 */
@RunWith(RobolectricTestRunner.class)
public class WatchMetricsRulesTest {

    /** Signs a user in with the backend stand-in running (no rows of theirs make it start). */
    private static int signIn() {
        BackendServer.shared();
        return HealthScreens.signIn();
    }

    private static <T extends Activity> T open(String path, Class<T> type) {
        // navigation() only starts the activity; next returns the instance just started, so the
        // test can read its views.
        ARouter.getInstance().build(path).navigation();
        return next(type);
    }

    private static int shown(Activity screen, int id) {
        // Returns a View visibility constant. An id missing from the screen makes findViewById
        // return null, and the call then throws.
        return screen.findViewById(id).getVisibility();
    }

    /** No readings, no watch: empty states without the watch guide (and without banners, none being offered). */
    @Test
    public void withoutReadingsThePagesShowTheirEmptyState() {
        signIn();
        SportsRecordActivity workouts = open("/module_health/temp4graph/SportsRecordActivity", SportsRecordActivity.class);
        // The list turning GONE marks the end of loading. The empty text and the hidden watch and
        // recommendation rows are checked after that.
        waitAdvancing(() -> shown(workouts, R.id.sports_record_listView) == View.GONE);
        assertEquals(View.VISIBLE, shown(workouts, R.id.tv_no_data));
        assertEquals(View.GONE, shown(workouts, R.id.rl_curr_use_watch));
        assertEquals(View.GONE, shown(workouts, R.id.rl_select_recommend));

        StressAndEmotionActivity stress = open("/module_health/temp4graph/StressAndEmotionActivity", StressAndEmotionActivity.class);
        waitFor(() -> shown(stress, R.id.rl_have_data) == View.GONE);
        assertEquals(View.VISIBLE, shown(stress, R.id.rl_no_data));
        assertTrue(shows(stress.findViewById(R.id.rl_no_data), "暂无数据"));
        // With no watch the emotion container holds exactly one child and no in_use_watch view.
        ViewGroup stressInfo = stress.findViewById(R.id.rl_emotion_container);
        assertEquals(1, stressInfo.getChildCount());
        assertNull(stressInfo.findViewById(R.id.in_use_watch));

        MetActivity met = open("/module_health/temp4graph/MetActivity", MetActivity.class);
        waitFor(() -> shown(met, R.id.ll_have_data) == View.GONE);
        assertEquals(View.VISIBLE, shown(met, R.id.rl_no_data));
        assertTrue(shows(met.findViewById(R.id.rl_no_data), "暂无数据"));
        // On the MET page the guide is looked up as iv_use_watch inside rl_met_container.
        assertNull(((ViewGroup) met.findViewById(R.id.rl_met_container)).findViewById(R.id.iv_use_watch));
    }

    /** No readings with a WSW-7 watch bound: each page guides to using the watch. */
    @Test
    public void withABoundWatchTheEmptyPagesGuideToIt() {
        signIn();
        // the bound device as the health home keeps it from the user's device list
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "device_bind_ble.sp", "bind_ble_pedometer", "WSW-7");

        // Same pages as the first test. Only the stored model differs, so the guides that now
        // appear come from it.
        SportsRecordActivity workouts = open("/module_health/temp4graph/SportsRecordActivity", SportsRecordActivity.class);
        waitAdvancing(() -> shown(workouts, R.id.sports_record_listView) == View.GONE);
        // rl_curr_use_watch now shows, while recommendations stay hidden.
        assertEquals(View.VISIBLE, shown(workouts, R.id.rl_curr_use_watch));
        assertEquals(View.GONE, shown(workouts, R.id.rl_select_recommend));

        StressAndEmotionActivity stress = open("/module_health/temp4graph/StressAndEmotionActivity", StressAndEmotionActivity.class);
        waitFor(() -> shown(stress, R.id.rl_have_data) == View.GONE);
        assertNotNull(((ViewGroup) stress.findViewById(R.id.rl_emotion_container)).findViewById(R.id.in_use_watch));

        MetActivity met = open("/module_health/temp4graph/MetActivity", MetActivity.class);
        waitFor(() -> shown(met, R.id.ll_have_data) == View.GONE);
        assertNotNull(((ViewGroup) met.findViewById(R.id.rl_met_container)).findViewById(R.id.iv_use_watch));
    }

    /** A workout the watch kept without heart rates or distance: no heart chart, "--" for the missing figures. */
    @Test
    public void aWorkoutWithoutHeartRateHidesItsHeartChart() {
        int userId = signIn();
        // Local day start plus 600 s puts the workout ten minutes into today, whatever hour the
        // test runs.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // The row has distance "0" and no heart rate fields, while calorie "60" is a real figure.
        row("motion", userId, "recordtime", today + 600, "name", "健走", "exerciseTime", 900, "calorie", "60", "distance", "0");

        SportsRecordActivity workouts = open("/module_health/temp4graph/SportsRecordActivity", SportsRecordActivity.class);
        ListView list = workouts.findViewById(R.id.sports_record_listView);
        // items(list) gives the list's adapter. A count of 1 means the seeded row has arrived.
        waitAdvancing(() -> items(list).getCount() == 1);
        // performItemClick needs a view, so one is built from the adapter for position 0. The
        // click opens the details page.
        list.performItemClick(items(list).getView(0, null, list), 0, 0);
        SportsRecordDetailsActivity details = next(SportsRecordDetailsActivity.class);
        waitFor(() -> "健走".contentEquals(((TextView) details.findViewById(R.id.record_details_title)).getText()));
        assertEquals(View.GONE, shown(details, R.id.ll_record_heart_num));
        assertEquals(View.GONE, shown(details, R.id.record_heart_chart));
        GridView figures = details.findViewById(R.id.record_details_grid);
        // Each grid cell is built fresh from the adapter. Cells 0 and 2 show "--" and cell 1 shows
        // the 60 calories.
        assertEquals("--", ((TextView) figures.getAdapter().getView(0, null, figures).findViewById(R.id.tv_record_num)).getText().toString());
        assertEquals("60", ((TextView) figures.getAdapter().getView(1, null, figures).findViewById(R.id.tv_record_num)).getText().toString());
        assertEquals("--", ((TextView) figures.getAdapter().getView(2, null, figures).findViewById(R.id.tv_record_num)).getText().toString());
    }
}
