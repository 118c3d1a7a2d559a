/*
 * Robolectric tests of the health behaviour index and the watch's blood oxygen screen. Each test
 * signs in, seeds rows keyed by the returned user id with HealthScreens.row, opens a screen by its
 * ARouter path and takes the started activity with next. Figures load asynchronously, so
 * assertions first poll with waitFor or waitAdvancing, or idle the main looper, until the expected
 * text appears.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.items;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.widget.NewShareMenuPop;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.activity.HealthBehaviorIndexActivity;
import com.lorrero.dascom.module_health.activity.HealthKnowledgeActivity;
import com.lorrero.dascom.module_health.temp4graph.OxygenSaturationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The data centre's health behaviour index (job C12, card 1) and the watch's metrics (C11,
 * cards 13 to 16), from what the backend stand-in keeps for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthIndexAndWatchTest {

    /**
     * Epoch seconds of noon, in the system zone, the given number of days before today; noon keeps
     * each reading well inside its own calendar day.
     */
    private static long noonDaysAgo(int days) {
        return LocalDate.now().minusDays(days).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** C12: a week of walking, blood pressure and weighing gives the index, its grade and the advice, to share; more articles to read. */
    @Test
    public void behaviourIndexShowsTheWeeksScoreAndAdvice() {
        int userId = HealthScreens.signIn();
        // d runs 0 to 6, so each of the last seven days, today included, gets 12000 steps, 120/80
        // blood pressure and a 70.0 kg weighing.
        for (int d = 0; d < 7; d++) {
            row("steps", userId, "date", LocalDate.now().minusDays(d).toString(), "stepnumber", 12000);
            row("bloodPressure", userId, "recordtime", noonDaysAgo(d), "highblood", 120, "lowblood", 80);
            row("weight", userId, "recordtime", noonDaysAgo(d), "weight", "70.0");
        }

        // navigation() starts the activity; next then hands back that started instance so its
        // views can be read.
        ARouter.getInstance().build("/module_health/activity/HealthBehaviorIndexActivity").navigation();
        HealthBehaviorIndexActivity index = next(HealthBehaviorIndexActivity.class);
        TextView score = index.findViewById(R.id.health_index_score);
        // The score arrives after the screen opens, so the test polls for it. No diet rows are
        // seeded, and the expected advice names diet as the lowest item at 0 points.
        waitFor(() -> "50".contentEquals(score.getText()));
        assertEquals("较差", ((TextView) index.findViewById(R.id.health_index_evaluate)).getText().toString());
        assertEquals("近7天饮食得分最低（0分），请多加关注。",
                ((TextView) index.findViewById(R.id.suggestions_content)).getText().toString());
        assertEquals(index.getString(R.string.index_big_up), ((TextView) index.findViewById(R.id.compare_up)).getText().toString());
        // This week's score fills on its own, so it is waited for separately even though the
        // headline score has already shown.
        waitFor(() -> "50".contentEquals(((TextView) index.findViewById(R.id.now_week_score)).getText()));
        // Runs the work still posted to the main thread before the recommendation heading is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("推荐阅读", ((TextView) index.findViewById(R.id.recommend)).getText().toString());
        ReadableScreen.assertTextsApart(index);

        // sharing shows the captured page in the share dialog
        index.findViewById(R.id.img_right).performClick();
        // The share dialog opens only after the page is captured, so the test advances time until
        // the newest dialog is the share menu.
        HealthScreens.waitAdvancing(() -> ShadowDialog.getLatestDialog() instanceof NewShareMenuPop);
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(com.lorrero.dascom.lib_base.R.id.iv_cut)).getDrawable());

        // The article is added only now, so the knowledge screen must fetch it itself; the user id
        // in the title keeps it apart from other tests' articles.
        row("articles", userId, "type", "0", "aid", "a" + userId, "title", "健走入门" + userId, "url", "", "picurl", "", "posttime", "");
        index.findViewById(R.id.see_more).performClick();
        HealthKnowledgeActivity more = next(HealthKnowledgeActivity.class);
        ListView articles = ((PullToRefreshListView) more.findViewById(R.id.lv_health_knowledge)).getRefreshableView();
        // Polls the list's titles until the new article shows, since the list fills after the
        // screen opens.
        HealthScreens.waitAdvancing(() -> titles(articles).contains("健走入门" + userId));
        ReadableScreen.assertTextsApart(more);
    }

    /** The titles the article list shows. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // items(list) is re-checked on each pass and yields null before the adapter is set, so the
        // method then returns an empty list instead of failing.
        for (int i = 0; items(list) != null && i < items(list).getCount(); i++) {
            // A null convert view makes the adapter build a fresh row for position i, whose title
            // is then read.
            titles.add(((TextView) items(list).getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** C11: the watch's blood oxygen readings of today show with their highest, lowest and average. */
    @Test
    public void bloodOxygenOfTheWatchShowsTodaysReadings() {
        int userId = HealthScreens.signIn();
        // Readings at today + 60 s (95), + 120 s (99) and + 4000 s (98) give a high of 99, a low
        // of 95, and an average of 292 / 3 = 97.33, shown as 97. Only the 4000 s reading falls in
        // the newest hour (3600 to 7199 s), so 98 shows above the chart.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        row("oxygenSaturation", userId, "recordtime", today + 60, "value", 95);
        row("oxygenSaturation", userId, "recordtime", today + 120, "value", 99);
        row("oxygenSaturation", userId, "recordtime", today + 4000, "value", 98);

        ARouter.getInstance().build("/module_health/temp4graph/OxygenSaturationActivity").navigation();
        OxygenSaturationActivity oxygen = next(OxygenSaturationActivity.class);
        TextView high = oxygen.findViewById(R.id.oxygen_high_num);
        waitFor(() -> "99".contentEquals(high.getText()));
        assertEquals("95", ((TextView) oxygen.findViewById(R.id.oxygen_low_num)).getText().toString());
        assertEquals("97", ((TextView) oxygen.findViewById(R.id.oxygen_average_num)).getText().toString());
        // the newest hour's average above the chart
        assertEquals("98", ((TextView) oxygen.findViewById(R.id.custom_oxygen_num)).getText().toString());
        // Checks that the row holding the highest value also carries the average/highest/lowest
        // label.
        org.junit.Assert.assertTrue(com.lorrero.dascom.module_device.DeviceTests.shows((android.view.View) high.getParent(), "平均/最高/最低"));
        ReadableScreen.assertTextsApart(oxygen);
    }

    /** C11: the earlier-period arrow, tapped as soon as the week is picked and before its readings are in, leaves the page on the week. */
    @Test
    public void bloodOxygenArrowTappedBeforeTheWeekLoadsKeepsThePage() {
        int userId = HealthScreens.signIn();
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // With a single reading, the high reads 96 once the day's data has loaded, which marks the
        // page as ready.
        row("oxygenSaturation", userId, "recordtime", today + 60, "value", 96);

        ARouter.getInstance().build("/module_health/temp4graph/OxygenSaturationActivity").navigation();
        OxygenSaturationActivity oxygen = next(OxygenSaturationActivity.class);
        TextView date = oxygen.findViewById(R.id.oxygen_date);
        waitFor(() -> "96".contentEquals(((TextView) oxygen.findViewById(R.id.oxygen_high_num)).getText()));
        // Keeps the day label shown before the switch, so a change to it can be detected.
        String day = date.getText().toString();
        oxygen.findViewById(R.id.select_week).performClick();
        // The arrow is tapped at once after picking the week, with no wait, while the week's
        // readings are still loading.
        oxygen.findViewById(R.id.oxygen_pre_date).performClick();
        waitFor(() -> !day.contentEquals(date.getText()));
        // After the date moves, the statistics title must still be the week's.
        assertEquals(oxygen.getString(R.string.oxygen_week_statistics),
                ((TextView) oxygen.findViewById(R.id.tv_statistics_title)).getText().toString());
    }
}
