package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.module_mine.activity.CollectionDetailActivity;
import com.lorrero.dascom.module_mine.activity.HealthCoinActivity;
import com.lorrero.dascom.module_mine.adapter.CalendarAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Pages the Mine tab opens, against the backend stand-in: the collected posts and articles, an
 * article opened and uncollected on its page (J9),
 * a common little red flower spent on a missed day, and the health coins with those about to
 * expire and the page of their rules (J11).
 */
@RunWith(RobolectricTestRunner.class)
public class MineRewardsTest {

    private static final AtomicInteger IDS = new AtomicInteger(660000 + (int) (System.nanoTime() % 9000));

    /** A day of the month shown: yesterday, or today on the first of the month. */
    private static final LocalDate DAY = LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().minusDays(1) : LocalDate.now();

    private BackendServer backend;
    private Application app;
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        account.addProperty("accessToken", "token-" + user);
        account.addProperty("flowers", 2);
        backend.store().table("accounts").insert(account);
        JsonObject coins = new JsonObject(); // the user's balance
        coins.addProperty("userid", String.valueOf(user));
        coins.addProperty("coin", 25);
        backend.store().table("coins").insert(coins);
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        Config.ACCESSTOKEN = "token-" + user;
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        // the singleton keeps the app of the test that first used it (a started app has its own): its requests send this run's user
        ReflectionHelpers.setField(CollectEssayUtil.getInstance(), "context", app);
        // the app's 3 s click throttle counts from an earlier test's tap (a started app has none): the collect tap is taken
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime2", 0L);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void collectedPostsAndArticlesAreListedAndAnArticleOpens() {
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(user));
        post.addProperty("userid", "1");
        post.addProperty("nickname", "健走达人");
        post.addProperty("content", "今天走了两万步");
        post.addProperty("apptype", "1");
        post.addProperty("acttime", String.valueOf(System.currentTimeMillis() / 1000));
        post.add("praise", new com.google.gson.JsonArray());
        post.add("reblog", new com.google.gson.JsonArray());
        com.google.gson.JsonArray collectors = new com.google.gson.JsonArray();
        collectors.add(String.valueOf(user));
        post.add("collectors", collectors);
        backend.store().table("posts").insert(post);
        JsonObject article = new JsonObject();
        article.addProperty("aid", "a" + user);
        article.addProperty("title", "冬季健走要点");
        article.addProperty("url", "http://articles.example/a" + user);
        article.addProperty("picurl", "");
        article.addProperty("description", "注意保暖");
        backend.store().table("articles").insert(article);
        JsonObject collected = new JsonObject();
        collected.addProperty("userid", String.valueOf(user));
        collected.addProperty("aid", "a" + user);
        collected.addProperty("posttime", "2026-12-01");
        backend.store().table("articleCollections").insert(collected);

        Activity collections = open(R.id.ttv_mine_collection);
        View screen = collections.getWindow().getDecorView();
        waitFor(() -> find(screen, "健走达人") != null && find(screen, "今天走了两万步") != null);

        ((View) find(screen, "文章").getParent()).performClick();
        waitFor(() -> find(screen, "冬季健走要点") != null);

        ((View) find(screen, "冬季健走要点").getParent().getParent()).performClick(); // the row
        Intent detail = shadowOf(collections).getNextStartedActivity();
        assertEquals(CollectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://articles.example/a" + user, detail.getStringExtra("url"));

        // on the article's page, the collected article is uncollected
        Activity page = start(detail);
        ImageView collect = page.findViewById(R.id.iv_collect);
        waitFor(() -> collect.getDrawable() != null
                && shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_essay_collect_already);
        collect.performClick();
        waitFor(() -> backend.store().table("articleCollections").first(Store.Table.eq("userid", user)) == null);
    }

    /** Ten collected articles, one full page: scrolled to their end, they stay listed when no more come. */
    @Test
    public void tenCollectedArticlesStayListedWhenScrolledToTheirEnd() {
        for (int i = 1; i <= 10; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("aid", "a" + user + "-" + i);
            article.addProperty("title", "健走文章" + i);
            article.addProperty("url", "http://articles.example/a" + user + "-" + i);
            article.addProperty("picurl", "");
            article.addProperty("description", "第" + i + "篇");
            backend.store().table("articles").insert(article);
            JsonObject collected = new JsonObject();
            collected.addProperty("userid", String.valueOf(user));
            collected.addProperty("aid", "a" + user + "-" + i);
            collected.addProperty("posttime", "2026-12-01");
            backend.store().table("articleCollections").insert(collected);
        }
        Activity collections = open(R.id.ttv_mine_collection);
        View screen = collections.getWindow().getDecorView();
        ((View) find(screen, "文章").getParent()).performClick();
        PullToRefreshListView essays = collections.findViewById(R.id.lv_collect_essay);
        ListView list = essays.getRefreshableView();
        waitFor(() -> find(screen, "健走文章10") != null && !SimpleHUD.isShowing());

        // scrolled to their end
        waitFor(() -> {
            list.scrollListBy(list.getHeight());
            return list.getLastVisiblePosition() == list.getAdapter().getCount() - 1;
        });
        essays.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> !essays.isPullLoading() && !SimpleHUD.isShowing());
        assertEquals(View.VISIBLE, essays.getVisibility());
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aCommonFlowerMakesUpAMissedDay() {
        Activity calendar = pickDay(DAY);
        calendar.findViewById(R.id.tv_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        waitFor(() -> backend.store().table("flowerDays").first(Store.Table.eq("userid", user)) != null && !SimpleHUD.isShowing());

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("补救数据成功", ((TextView) result.findViewById(R.id.tv_result_hint)).getText().toString());
        assertEquals(DAY.toString(), backend.store().table("flowerDays").first(Store.Table.eq("userid", user)).get("date").getAsString());
        assertEquals(1, backend.store().table("accounts").first(Store.Table.eq("userid", user)).get("flowers").getAsInt());
    }

    @Test
    public void aDayWithStepsNeedsNoFlower() {
        JsonObject steps = new JsonObject();
        steps.addProperty("userid", String.valueOf(user));
        steps.addProperty("date", DAY.toString());
        steps.addProperty("stepnumber", 8000);
        backend.store().table("steps").insert(steps);

        Activity calendar = pickDay(DAY);
        waitFor(() -> "该日数据满满，不需要补了".equals(ShadowToast.getTextOfLatestToast()));
        // the day is not taken: the button does not turn to "选好了"
        assertFalse("选好了".contentEquals(((TextView) calendar.findViewById(R.id.tv_select)).getText()));
        assertEquals("请选择日期", ((TextView) calendar.findViewById(R.id.tv_select)).getText().toString());
        // the walked day shows its mark
        GridView grid = (GridView) ((ViewFlipper) calendar.findViewById(R.id.flipper)).getChildAt(0);
        int position = CalendarAdapter.lastMonthPos + DAY.getDayOfMonth() - 1;
        ImageView mark = grid.getAdapter().getView(position, null, grid).findViewById(R.id.alert_date_icon_id);
        assertTrue(mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null);
    }

    /** On the first visit to the flowers, a common flower chosen to spend goes on with the user's count of them. */
    @Test
    public void aFirstVisitPassesOnTheFlowerCount() {
        Activity flowers = open(R.id.ll_flower);
        TextView count = flowers.findViewById(R.id.tv_flowerNumber);
        waitFor(() -> " 2朵".contentEquals(count.getText()) && !SimpleHUD.isShowing());
        flowers.findViewById(R.id.rl_use_flower).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok).performClick();
        assertEquals(2, shadowOf(flowers).getNextStartedActivityForResult().intent.getIntExtra("flowerNum", -1));
    }

    /**
     * The Mine tab's flowers, a common flower chosen to spend, and the day picked on the
     * calendar that opens; returns the calendar.
     */
    private Activity pickDay(LocalDate day) {
        Activity flowers = open(R.id.ll_flower);
        TextView count = flowers.findViewById(R.id.tv_flowerNumber);
        waitFor(() -> " 2朵".contentEquals(count.getText()));
        ReadableScreen.assertTextsApart(flowers);
        // the page's title and the names of its two counts
        for (String word : new String[]{"我的红花", "通用小红花", "限时小红花"}) {
            assertNotNull(word, find(flowers.getWindow().getDecorView(), word));
        }
        // the 100-day and 365-day bars show one at a time, when their end is tapped
        assertFalse(flowers.findViewById(R.id.progress_left).isShown() || flowers.findViewById(R.id.progress_right).isShown());

        flowers.findViewById(R.id.rl_use_flower).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a tile for each of the two flowers, side by side
        GridView tiles = ShadowDialog.getLatestDialog().findViewById(R.id.gv_flower);
        assertTrue(tiles.getChildCount() == 2 && tiles.getChildAt(1).getTop() == tiles.getChildAt(0).getTop());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok).performClick();
        Activity calendar = start(shadowOf(flowers).getNextStartedActivityForResult().intent);
        waitFor(() -> !SimpleHUD.isShowing());

        GridView grid = (GridView) ((ViewFlipper) calendar.findViewById(R.id.flipper)).getChildAt(0);
        int position = CalendarAdapter.lastMonthPos + day.getDayOfMonth() - 1;
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return calendar;
    }

    @Test
    public void healthCoinsShowTheRecordsAndThoseAboutToExpire() throws Exception {
        coinRecord("签到奖励", "10", LocalDate.now().plusDays(5).toString());
        coinRecord("健步走奖励", "15", LocalDate.now().plusDays(200).toString());

        Activity coins = open(R.id.ll_healthy_coin);
        assertEquals("25", ((TextView) coins.findViewById(R.id.tv_count)).getText().toString());
        TextView notice = coins.findViewById(R.id.tv_notice);
        waitFor(() -> "您有10个健康币即将过期，请尽快使用".contentEquals(notice.getText())
                && find(coins.getWindow().getDecorView(), "签到奖励") != null);
        assertEquals(View.VISIBLE, coins.findViewById(R.id.rl_layout_notice).getVisibility());
        ReadableScreen.assertTextsApart(coins);
        // 规则 opens the page of the coin rules
        coins.findViewById(R.id.health_coin_rule).performClick();
        Activity rules = start(shadowOf(app).getNextStartedActivity());
        ReadableScreen.assertTextsApart(rules);
        assertTrue(HealthScreens.fetch(shadowOf((WebView) rules.findViewById(R.id.wv_webView)).getLastLoadedUrl()).contains("健康币规则"));
    }

    @Test
    public void aUserWithNoCoinRecordIsToldSo() {
        Activity coins = open(R.id.ll_healthy_coin);
        waitFor(() -> coins.findViewById(R.id.lv_full_detail).getVisibility() == View.GONE);
        assertNotNull(find(coins.getWindow().getDecorView(), "您暂时还没有获得健康币"));
    }

    /** Coins that come to expire while the coin page is left for its rules are listed under 即将过期 on return. */
    @Test
    public void coinsAboutToExpireAreListedWhenTheCoinPageComesBack() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        TextView balance = host.findViewById(R.id.tv_health_coin);
        waitFor(() -> "25".contentEquals(balance.getText()) && !SimpleHUD.isShowing());
        host.findViewById(R.id.ll_healthy_coin).performClick();
        ActivityController<HealthCoinActivity> page = Robolectric.buildActivity(HealthCoinActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Activity coins = page.get();
        ((View) find(coins.getWindow().getDecorView(), "即将过期").getParent()).performClick();
        View expiring = coins.findViewById(R.id.lv_coin_expire);
        waitFor(() -> expiring.getVisibility() == View.GONE && !SimpleHUD.isShowing());

        coinRecord("签到奖励", "10", LocalDate.now().plusDays(5).toString());
        coins.findViewById(R.id.health_coin_rule).performClick();
        page.pause().stop().restart().start().resume();
        waitFor(() -> expiring.getVisibility() == View.VISIBLE && find(expiring, "签到奖励") != null);
    }

    private void coinRecord(String reason, String num, String expire) {
        JsonObject r = new JsonObject();
        r.addProperty("userid", String.valueOf(user));
        r.addProperty("reason", reason);
        r.addProperty("num", num);
        r.addProperty("type", "1");
        r.addProperty("isused", "0");
        r.addProperty("time", LocalDate.now().toString());
        r.addProperty("expire", expire);
        backend.store().table("coinRecords").insert(r);
    }

    /** The Mine tab, once its summary and VIP state are in, and the screen its entry {@code id} starts. */
    private Activity open(int id) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        TextView coins = host.findViewById(R.id.tv_health_coin);
        // and its VIP request's loading gone: a later answer would close the next screen's loading
        waitFor(() -> "25".contentEquals(coins.getText()) && !SimpleHUD.isShowing());
        host.findViewById(id).performClick();
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** The screen the intent names, started with it. */
    private static Activity start(Intent intent) {
        assertNotNull(intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text view in the tree showing exactly text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (answers
     * come from the network threads).
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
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
            throw new AssertionError(e);
        }
    }
}
