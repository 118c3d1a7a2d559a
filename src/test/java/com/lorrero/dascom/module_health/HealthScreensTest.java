/*
 * Drives the health screens inside Robolectric against the shared BackendServer. Each test signs
 * in a fresh user, inserts rows for that user into a backend table, and opens a screen by its
 * ARouter route or by building its activity directly. The test then waits for the screen's
 * answers, because responses arrive from network threads and are delivered on the main looper.
 * waitFor and sleep pace every wait. settle runs after each test so that no request left from one
 * test answers into the next.
 */
package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.activity.details.HealthQuestionnaireDetailActivity;
import com.lorrero.dascom.module_health.activity.details.HealthQuestionnaireListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Screens the health home opens, reached by their routes or intents, against the backend
 * stand-in: the step details of the day (B6), the personalised card list of the data centre (B8)
 * and a pushed health questionnaire, listed and opened as its form (G6).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    /**
     * Starts at 620000 plus an offset taken from the clock, and each setUp increments it. Ids
     * therefore differ between tests, and they differ from those HealthScreens hands out from
     * 600000 up, so rows already in the shared store belong to other users.
     */
    private static final AtomicInteger USERS = new AtomicInteger(620000 + (int) (System.nanoTime() % 9000));

    /**
     * Holds one server instance for the whole run, so inserted rows outlive the test that made
     * them; queries by a fresh user id keep the tests apart.
     */
    private BackendServer backend;
    private Application app;
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = USERS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // Gives up after 5 s without failing the test. It only stops waiting once the HUD is gone,
        // which means the last request has answered.
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void stepDetailsShowTodaysSteps() {
        JsonObject walk = new JsonObject();
        walk.addProperty("userid", String.valueOf(user));
        walk.addProperty("date", LocalDate.now().toString());
        walk.addProperty("stepnumber", 7531);
        // Adds a single step row for today; it is all this user has, so the day and month totals
        // below both come from it.
        backend.store().table("steps").insert(walk);

        Activity details = open("/module_health/activity/NewSportDetailsActivity");
        TextView steps = details.findViewById(R.id.daily_step_num);
        // Polls until the answer is bound instead of asserting at once, because the text is empty
        // until the network reply is handled on the main looper.
        waitFor(() -> "7531".equals(steps.getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_have_data).getVisibility());
        ReadableScreen.assertTextsApart(details);
        // each figure of the day shows with its label
        assertLabelled(details, R.id.tv_step_daily_num, "当日步数");
        assertLabelled(details, R.id.tv_step_target_num, "目标步数");
        assertLabelled(details, R.id.mileage_km_num, "里程(公里)");
        assertLabelled(details, R.id.consume_kcal_num, "消耗(千卡)");

        // B1: the switch's 月 shows the month, 日 the day again
        TextView month = details.findViewById(R.id.monthly_date);
        details.findViewById(R.id.select_month).performClick();
        // Waits for the month view to show and the day figure to hide before reading any month
        // value.
        waitFor(() -> month.isShown() && !steps.isShown());
        // the month's goal days read "of N days" for the month's length
        TextView days = details.findViewById(R.id.month_total_days);
        // In a 31-day month, for example, the text has to contain "31".
        waitFor(() -> days.getText().toString().contains(String.valueOf(LocalDate.now().lengthOfMonth())));
        ReadableScreen.assertTextsApart(details);
        // each figure of the month shows with its label
        assertLabelled(details, R.id.achieve_goal_days, "达标天数");
        // 7531 steps make no 万步 (10000 steps) day
        assertEquals("0", assertLabelled(details, R.id.tv_step_day, "万步天数"));
        assertLabelled(details, R.id.tv_continue_day_num, "连续万步天数");
        assertLabelled(details, R.id.tv_lorrero_rate_num, "万步率");
        // The month's total equals the one row inserted, since this user has no other rows.
        assertEquals("7531", assertLabelled(details, R.id.tv_all_step_num, "总步数"));
        assertLabelled(details, R.id.tv_day_step_num, "日均步数");
        assertLabelled(details, R.id.tv_7_day_num, "近7天万步天数");
        assertLabelled(details, R.id.tv_7_step_num, "近7天日均步数");
        assertLabelled(details, R.id.tv_7_rate_num, "近7天万步率");
        details.findViewById(R.id.select_day).performClick();
        waitFor(() -> steps.isShown() && !month.isShown());
    }

    /** B1: in a past week the chart takes a tap on any of its days, not only the day it opened on. */
    @Test
    public void aDayOfAPastWeekIsChosenByATap() {
        // Moves to the Monday of this week, one week back, then two days on. If today is a Sunday,
        // for example, with(MONDAY) goes back six days to this week's Monday, minus one week gives
        // the previous Monday, and plus two gives that week's Wednesday.
        LocalDate wednesday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).plusDays(2);
        JsonObject walk = new JsonObject();
        walk.addProperty("userid", String.valueOf(user));
        walk.addProperty("date", wednesday.toString());
        walk.addProperty("stepnumber", 4321);
        backend.store().table("steps").insert(walk);

        Activity details = open("/module_health/activity/NewSportDetailsActivity");
        TextView date = details.findViewById(R.id.daily_date);
        waitFor(() -> date.getText().length() > 0);
        String today = date.getText().toString();
        details.findViewById(R.id.daily_pre_date).performClick();
        // Captures the date first so the test can wait for the previous-week click to change it,
        // proving the chart now shows the past week.
        waitFor(() -> !today.contentEquals(date.getText()));
        // the week opens on its Monday; a tap on Wednesday's column shows that day
        View chart = details.findViewById(R.id.step_bar_chart);
        float dp = app.getResources().getDisplayMetrics().density;
        // Splits the span from 88 dp to the width minus 50 dp into six equal steps for seven
        // columns, taking step 2 (Wednesday). With a width of 1080 px and a density of 2: 176 +
        // (1080 - 100 - 176) / 6 * 2 = 176 + 268 = 444 px.
        float x = 88 * dp + (chart.getWidth() - 50 * dp - 88 * dp) / 6f * 2;
        float y = chart.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends a down and an up at the same point 50 ms apart, so the chart receives a tap rather
        // than a drag.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TextView steps = details.findViewById(R.id.daily_step_num);
        waitFor(() -> "4321".contentEquals(steps.getText()));
    }

    @Test
    public void hiddenCardIsLeftOutOfTheSavedOrder() {
        Activity cards = open("/module_health/version1/ui/HealthCardActivity");
        RecyclerView shown = cards.findViewById(R.id.rv_edit);
        waitFor(() -> shown.getAdapter().getItemCount() > 0);
        // Lays the list out at 1080 by 4000 px so that all cards are bound as children; a
        // RecyclerView only creates rows that fit.
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1080, 4000);
        View bloodPressure = null;
        for (int i = 0; i < shown.getChildCount(); i++) {
            View row = shown.getChildAt(i);
            if ("血压".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                // Keeps the last row whose name matches; getChildAt covers only rows laid out
                // above.
                bloodPressure = row;
            }
        }
        assertNotNull("cards laid out: " + shown.getChildCount(), bloodPressure);
        bloodPressure.findViewById(R.id.iv_delete).performClick();
        cards.findViewById(R.id.tv_right).performClick();

        // Waiting for the screen to finish after the save click ensures the order is read only
        // once the screen has closed.
        waitFor(cards::isFinishing);
        JsonObject saved = backend.store().table("healthCards").first(Store.Table.eq("userid", user));
        // The saved order is a comma-terminated list that no longer holds the deleted card.
        assertEquals("1,2,4,5,7,", saved.get("order").getAsString());
    }

    @Test
    public void pushedQuestionnaireIsListedAndOpensItsForm() throws Exception {
        JsonObject task = new JsonObject();
        task.addProperty("userid", String.valueOf(user));
        task.addProperty("taskid", "q" + user);
        task.addProperty("msg", "请填写本月的睡眠质量问卷");
        task.addProperty("url", backend.url() + "/h5/questionnaire/q" + user);
        task.addProperty("category", "0");
        task.addProperty("flag", "3");
        task.addProperty("time", "2025-03-10T09:15:00.000");
        backend.store().table("questionnaires").insert(task);

        // The list is built directly rather than by route, so no intent is needed.
        HealthQuestionnaireListActivity list = Robolectric.buildActivity(HealthQuestionnaireListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_recipe_history);
        waitFor(() -> row(rows, "请填写本月的睡眠质量问卷") != null);
        // Looks the row up again because row() builds a new view on each call.
        View row = row(rows, "请填写本月的睡眠质量问卷");
        assertEquals("去做问卷", ((TextView) row.findViewById(R.id.tv_questionnaire_item_detail)).getText().toString());
        // The stored time is shown with the month's leading zero, the seconds and the milliseconds
        // dropped.
        assertEquals("2025-3-10 09:15", ((TextView) row.findViewById(R.id.tv_questionnaire_time)).getText().toString());
        ReadableScreen.assertTextsApart(list);

        row.performClick();
        // Read without waiting: the click starts the form at once, so the intent is already
        // recorded.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthQuestionnaireDetailActivity.class.getName(), opened.getComponent().getClassName());
        HealthQuestionnaireDetailActivity form = Robolectric.buildActivity(HealthQuestionnaireDetailActivity.class, opened).setup().get();
        WebView page = form.findViewById(R.id.webview_base);
        // The form loads the task's url with "/clientversion/" and Config.CLIENTVERSION appended.
        assertEquals(backend.url() + "/h5/questionnaire/q" + user + "/clientversion/" + Config.CLIENTVERSION, shadowOf(page).getLastLoadedUrl());
        // Fetches that address through HealthScreens.fetch, which asserts a 200 answer, and checks
        // the page carries the task's message.
        assertTrue(HealthScreens.fetch(shadowOf(page).getLastLoadedUrl()).contains("请填写本月的睡眠质量问卷"));
    }

    /** The figure's text, after checking that it shows, with its label shown beside it (in its parent). */
    private static String assertLabelled(Activity screen, int figure, String label) {
        TextView value = screen.findViewById(figure);
        // The figure has to be shown with some text before its neighbours are checked.
        assertTrue(value.isShown() && value.getText().length() > 0);
        ViewGroup row = (ViewGroup) value.getParent();
        boolean shown = false;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // A sibling counts only if it is another shown TextView with a laid-out width and
            // exactly the label's text; the width test fails on views that were never laid out.
            shown |= child != value && child.isShown() && child.getWidth() > 0 && child instanceof TextView
                    && label.contentEquals(((TextView) child).getText());
        }
        assertTrue(label + " beside " + value.getText(), shown);
        // The text is returned so that callers can assert the figure's value too.
        return value.getText().toString();
    }

    /** The row of the list, as its adapter shows it, that holds the text, or null. */
    private static View row(ListView list, String text) {
        // Re-reads the adapter on each step and returns null when there is none; any header views
        // the adapter wraps are searched as well.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && holds(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        // Matches on substring, searching depth-first through every descendant.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen a route leads to, as the program navigates there. */
    private Activity open(String path) {
        // Robolectric records the intent the router starts; its component's class is then built
        // with that same intent.
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (answers
     * come from the network threads).
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles the main looper through 20 ms of its clock before each check, so even a
            // condition that already holds lets posted work run once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails after 15 s of real time; between checks it sleeps 20 ms so that network
            // threads can answer.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure rather than waiting on.
            throw new AssertionError(e);
        }
    }
}
