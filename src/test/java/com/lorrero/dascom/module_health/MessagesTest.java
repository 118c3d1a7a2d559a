/*
 * Drives the message screens through Robolectric against a backend reached with
 * BackendServer.shared(). Each test seeds rows in the backend's store tables or in the phone's
 * database, builds an activity, then polls with waitFor until list rows, badges or store rows
 * reach the expected state. setUp gives every test a fresh user id and token, so the assertions,
 * which filter by that id, never see another test's rows. The helpers search adapter rows
 * recursively for text, find the badge beside a tab, and skip started activities until one of a
 * given class. settle drains requests still in flight after each test.
 */
package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MessageInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.activity.MessageCenterActivity;
import com.lorrero.dascom.module_health.activity.MessageSettingActivity;
import com.lorrero.dascom.module_health.activity.details.LorreroConcertActivity;
import com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import q.rorbin.badgeview.QBadgeView;

/**
 * The messages of the health menu against the backend stand-in: the message centre lists the
 * newest notice of each kind with the unread count on its tab and marks all read (K1); a kind's
 * notices are read in its own list, muted and cleared from its settings (K2); the care messages
 * kept on the phone are listed and marked read (K4).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The counter starts at 610000 plus System.nanoTime() % 9000, and that remainder can be
     * negative, so the start falls between 601001 and 618999. Every user and friend id comes from
     * incrementAndGet, so ids never repeat within a run and seldom match rows left by an earlier
     * run.
     */
    private static final AtomicInteger USERS = new AtomicInteger(610000 + (int) (System.nanoTime() % 9000));

    private BackendServer backend;
    private Application app;
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // The token is "token-" followed by this id, which is the value the link test expects to
        // find after "?wbp=".
        user = USERS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // The wait is capped at 5 seconds. While the progress HUD is showing, the main looper is
        // idled so that late answers are delivered now rather than into the next test.
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void messageCentreShowsTheNewestNoticeOfEachKindAndMarksAllRead() {
        // The notice helper stores its unread argument as isread, so 1 marks a row unread. Only
        // the system notice is unread, which is why tab 0's badge later reads exactly 1. Seconds
        // ago of 100 and 200 make the system notice the newer one.
        notice("wbxt", "万步通知", "系统将于今晚升级", 1, 100);
        notice("wbsc", "商城通知", "您的订单已发货", 0, 200);
        // 互动消息: a friend's request and a friend's chat, both unread
        int friend = USERS.incrementAndGet();
        JsonObject request = new JsonObject();
        request.addProperty("fromuserid", String.valueOf(friend));
        request.addProperty("touserid", String.valueOf(user));
        request.addProperty("pmtype", "validate");
        request.addProperty("pmid", friend);
        request.addProperty("fromusername", "晨跑搭子");
        request.addProperty("fromuserheadpicurl", "");
        request.addProperty("message", "一起走吧");
        // The dateline is in epoch seconds, here 50 s ago and sent as a string. The chat below
        // uses 40 s ago and sends it as a number.
        request.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000 - 50));
        request.addProperty("status", 0);
        backend.store().table("friendNotices").insert(request);
        JsonObject chat = new JsonObject();
        chat.addProperty("userid", String.valueOf(friend));
        chat.addProperty("touserid", String.valueOf(user));
        // The chat row carries its text Base64-encoded from UTF-8 bytes.
        chat.addProperty("message", java.util.Base64.getEncoder().encodeToString("明早公园见".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        chat.addProperty("dateline", System.currentTimeMillis() / 1000 - 40);
        backend.store().table("friendChats").insert(chat);

        // the shop's service sent an order, kept on the phone as its chat keeps it
        ShopCustomerServiceBean shop = new ShopCustomerServiceBean();
        shop.setToUserid(user);
        shop.setType(11);
        shop.setTimestamp(System.currentTimeMillis());
        DBManager.getInstance(app).insertShopCustomerData(shop);

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        PullToRefreshListView notices = centre.findViewById(R.id.noticeRefresh);
        ListView list = notices.getRefreshableView();
        // At least 2 rows are expected, one for each seeded kind.
        waitFor(() -> list.getAdapter().getCount() >= 2);
        assertTrue(shows(list, "系统将于今晚升级"));
        assertTrue(shows(list, "您的订单已发货"));
        ListView interactions = ((PullToRefreshListView) centre.findViewById(R.id.interactionRefresh)).getRefreshableView();
        waitFor(() -> shows(interactions, "在线客服") && shows(interactions, "[订单]"));
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        assertEquals(1, badge(tabs.getTabAt(0).view).getBadgeNumber());
        // The interactions badge is polled rather than asserted at once because its count arrives
        // separately from the notices list.
        waitFor(() -> badge(tabs.getTabAt(1).view).getBadgeNumber() == 2);

        centre.findViewById(R.id.tv_all_read).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Idling lays out the dialog before its texts are checked for overlap.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ask);
        // The confirmation dialog must not contain the mute switch that the settings screen uses.
        assertNull(ask.findViewById(R.id.switch_rank));
        ask.findViewById(R.id.tv_operate2).performClick();
        // Confirming has succeeded once the store holds no row for this user with isread = 1.
        waitFor(() -> backend.store().table("messages").find(Store.Table.eq("userid", user).and(Store.Table.eq("isread", 1))).isEmpty());
        // both tabs' badges go, 互动消息's too
        waitFor(() -> badge(tabs.getTabAt(0).view).getBadgeNumber() == 0 && badge(tabs.getTabAt(1).view).getBadgeNumber() == 0);
        ReadableScreen.assertTextsApart(centre);
    }

    @Test
    public void noticesOfAKindAreReadMutedAndClearedFromItsSettings() {
        notice("hdjs", "活动通知", "周末徒步活动开始报名", 1, 100);
        // The ten older notices are 101 to 110 seconds old, so they sort after the first one.
        // Eleven rows make one full page of ten plus a single row on the next page.
        for (int i = 1; i <= 10; i++) {
            notice("hdjs", "活动通知", "较早的活动通知" + i, 0, 100 + i);
        }
        Intent intent = new Intent(app, LorreroNoticeActivity.class).putExtra("pmType", "hdjs").putExtra("pmTypeShow", "活动通知");
        LorreroNoticeActivity kind = Robolectric.buildActivity(LorreroNoticeActivity.class, intent).setup().get();
        PullToRefreshListView refresh = kind.findViewById(R.id.messageDetailRefresh);
        ListView list = refresh.getRefreshableView();
        waitFor(() -> shows(list, "周末徒步活动开始报名"));
        // scrolled to its end, the list loads the next ten (its pages count from 0): the eleventh, once
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> shows(list, "较早的活动通知10"));
        // Header and footer views are subtracted so that only notices are counted: 10 + 1 = 11.
        assertEquals(11, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        ReadableScreen.assertTextsApart(kind);
        // a row of the list (no 更多 icon) shows its kind, its time at the right, not over the icon
        View row = list.getChildAt(0);
        // The loop walks the visible children until it reaches one with a title, skipping rows
        // such as a header.
        for (int i = 1; row.findViewById(R.id.notice_title) == null; i++) {
            row = list.getChildAt(i);
        }
        assertTrue(row.findViewById(R.id.notice_title).getWidth() > 0);
        // The time's left edge must lie right of the title's left edge, so the time does not sit
        // on top of the title.
        assertTrue(row.findViewById(R.id.notice_time).getLeft() > row.findViewById(R.id.notice_title).getLeft());

        kind.findViewById(R.id.iv_setting).performClick();
        // The settings screen is built from the intent the shadow recorded, because Robolectric
        // does not launch started activities itself.
        Intent opened = shadowOf(app).getNextStartedActivity();
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class, opened).setup().get();
        ((Switch) settings.findViewById(R.id.switch_rank)).setChecked(true);
        // Muting has succeeded once the disturb table holds a row for this user and the kind
        // "hdjs".
        waitFor(() -> backend.store().table("disturb").first(Store.Table.eq("userid", user).and(Store.Table.eq("pmType", "hdjs"))) != null);

        settings.findViewById(R.id.rl_clear_message).performClick();
        // tv_operate2 is the dialog's confirm button, the same one used to mark everything read
        // above.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_operate2).performClick();
        waitFor(() -> backend.store().table("messages").find(Store.Table.eq("userid", user)).isEmpty());
        // with nothing left, the message centre's notices say so
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView none = centre.findViewById(R.id.tv_no_message);
        // After all notices are cleared, a freshly built centre must show its empty-state text.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", none.getText().toString());
        ReadableScreen.assertTextsApart(centre);
    }

    @Test
    public void careMessagesKeptOnThePhoneAreListedAndMarkedRead() {
        MessageInfo care = new MessageInfo();
        care.setToUserId(user);
        care.setFromUserId(42);
        care.setFromUserName("万步小助手");
        care.setFromUserHeadpicUrl("");
        care.setPmType("concert");
        care.setSubject("关怀");
        care.setMessage("最近步数少了，记得多走走哦");
        care.setDateLine("2026-12-01 09:00:00");
        // The message is stored with status 1. Opening the screen must change it to 0, which the
        // last assertion reads back.
        care.setStatus(1);
        care.setOper1("");
        DBManager.getInstance(app).insertFriendMessage(care);

        LorreroConcertActivity screen = Robolectric.buildActivity(LorreroConcertActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.recommendsfriends);
        assertTrue(shows(list, "最近步数少了，记得多走走哦"));
        ReadableScreen.assertTextsApart(screen);
        // a friend's care message offers the sender's page
        assertTrue(shows(list, "查看资料"));
        // Of the rows this query returns, the first is checked, and it is the only care message
        // seeded.
        Map<String, Object> kept = DBManager.getInstance(app).querySystemMsg(user, "concert", 20).get(0);
        assertEquals(0, kept.get("status"));
    }

    /** 互动消息: a friend's message whose emoji marker is left open is listed with its text. */
    @Test
    public void aFriendsMessageWithAnOpenEmojiMarkerIsListed() {
        int friend = USERS.incrementAndGet();
        JsonObject message = new JsonObject();
        message.addProperty("fromuserid", String.valueOf(friend));
        message.addProperty("touserid", String.valueOf(user));
        message.addProperty("pmtype", "friend");
        message.addProperty("pmid", friend);
        message.addProperty("fromusername", "晨跑搭子");
        message.addProperty("fromuserheadpicurl", "");
        // "<dzh>" opens an emoji marker that is never closed. The test only requires the text
        // before it to be listed.
        message.addProperty("message", "周六一起去爬山吧<dzh>");
        message.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000 - 50));
        message.addProperty("status", 0);
        backend.store().table("friendNotices").insert(message);

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView interactions = ((PullToRefreshListView) centre.findViewById(R.id.interactionRefresh)).getRefreshableView();
        waitFor(() -> shows(interactions, "周六一起去爬山吧"));
    }

    /** K2: a notice's sign-up link, the event's aid last in it, opens that event's sign-up. */
    @Test
    public void aNoticesSignUpLinkOpensTheEventsSignUp() {
        // The aid is "7" followed by the user id, for example 7610123 for user 610123, so every
        // test run has a distinct event.
        String aid = "7" + user;
        notice("hdjs", "活动通知", "周末徒步<a href=\"" + UrlContanier.php_base + "h5/SignUp/SignUp.html?aid=" + aid + "\">立即报名</a>", 1, 100);
        Intent intent = new Intent(app, LorreroNoticeActivity.class).putExtra("pmType", "hdjs").putExtra("pmTypeShow", "活动通知");
        LorreroNoticeActivity kind = Robolectric.buildActivity(LorreroNoticeActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) kind.findViewById(R.id.messageDetailRefresh)).getRefreshableView();
        waitFor(() -> shows(list, "立即报名"));
        TextView content = null;
        // Each adapter row is inflated in turn until one contains a notice_content view holding
        // the link text.
        for (int i = 0; content == null; i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(R.id.notice_content);
            content = text != null && text.getText().toString().contains("立即报名") ? text : null;
        }
        Spanned link = (Spanned) content.getText();
        // Clicking the first clickable span stands in for tapping the link.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(content);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started first, so they are skipped until the sign-up
        // screen appears.
        while (!opened.getComponent().getClassName().endsWith(".SportEntriesActivity")) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(aid, opened.getStringExtra("aid"));
    }

    /** K2: a notice's link to the app's own page opens it with the user's token; a link to another site, a sign-up one too, without. */
    @Test
    public void aNoticesLinkCarriesTheTokenOnlyToTheAppsOwnPages() {
        String own = UrlContanier.php_base + "h5/news/8801.html", other = "https://site.example/news/8801.html";
        String signUp = "https://site.example/h5/SignUp/SignUp.html?aid=9" + user;
        // This single notice holds three links: one to the app's own base URL, one to another
        // site, and a sign-up page on that other site.
        notice("hdjs", "活动通知", "<a href=\"" + own + "\">本站</a> <a href=\"" + other + "\">他站</a> <a href=\"" + signUp + "\">报名</a>", 1, 100);
        Intent intent = new Intent(app, LorreroNoticeActivity.class).putExtra("pmType", "hdjs").putExtra("pmTypeShow", "活动通知");
        LorreroNoticeActivity kind = Robolectric.buildActivity(LorreroNoticeActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) kind.findViewById(R.id.messageDetailRefresh)).getRefreshableView();
        waitFor(() -> shows(list, "他站"));
        TextView content = null;
        for (int i = 0; content == null; i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(R.id.notice_content);
            content = text != null && text.getText().toString().contains("他站") ? text : null;
        }
        Spanned links = (Spanned) content.getText();
        // Each span is clicked in turn, and the intent it started is popped straight away, so
        // every intent is matched to the span that produced it.
        for (ClickableSpan link : links.getSpans(0, links.length(), ClickableSpan.class)) {
            link.onClick(content);
            String text = links.subSequence(links.getSpanStart(link), links.getSpanEnd(link)).toString();
            if (text.equals("报名")) {
                // The sign-up link opens the sign-up screen with "?wbp=" appended but left empty,
                // meaning no token is added.
                assertEquals(signUp + "?wbp=", opened("SportEntriesActivity").getStringExtra("url"));
                continue;
            }
            // For user 610123, the own page is expected as …8801.html?wbp=token-610123610123, the
            // token followed by the user id. The other site's URL must arrive unchanged.
            String expected = text.equals("本站") ? own + "?wbp=token-" + user + user : other;
            assertEquals(expected, opened("AdvertisePagerActivity").getStringExtra("AdvUrl"));
        }
    }

    /** The next screen started of that class, skipping others. */
    private Intent opened(String screen) {
        // getNextStartedActivity removes each intent as it is read, so skipped screens are
        // consumed and not seen again.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (!next.getComponent().getClassName().endsWith("." + screen)) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private void notice(String type, String typeName, String text, int unread, long secondsAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(user));
        row.addProperty("pmtype", type);
        row.addProperty("pmtypeshow", typeName);
        row.addProperty("subject", typeName);
        row.addProperty("message", text);
        // createtime is in epoch seconds, counted back from now by secondsAgo.
        row.addProperty("createtime", System.currentTimeMillis() / 1000 - secondsAgo);
        row.addProperty("isread", unread);
        backend.store().table("messages").insert(row);
    }

    /**
     * The badge is attached as a sibling of the tab view inside the tab's parent, so the parent's
     * children are searched. If no badge is found, the test fails.
     */
    private static QBadgeView badge(View tab) {
        ViewGroup frame = (ViewGroup) tab.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                return (QBadgeView) frame.getChildAt(i);
            }
        }
        throw new AssertionError("no badge");
    }

    /** Whether a row of the list, as its adapter shows it, holds the text. */
    private static boolean shows(ListView list, String text) {
        // getView(i, null, list) inflates every row afresh, so rows scrolled out of view are
        // searched too, not only the visible children.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (holds(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The search is depth-first and matches on contains, so a longer text that includes the target
     * also counts.
     */
    private static boolean holds(View view, String text) {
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

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (answers
     * come from the network threads).
     */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 seconds. Each pass advances the looper's clock by 20 ms, checks the
        // condition, and then sleeps 20 ms of real time so the network threads can make progress.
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
            // An interrupt during the pause fails the test instead of being swallowed.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
