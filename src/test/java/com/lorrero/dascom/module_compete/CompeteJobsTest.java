/*
 * Runs the competition screens against the shared backend's store under Robolectric: each test
 * inserts competitions, steps, sign-ups, accounts and related rows, starts activities with the
 * intents the previous screen recorded, and asserts on both the views and the rows the app writes
 * back. Unique user and competition ids come from one atomic counter, because the store is shared
 * and keeps rows between tests. setUp logs in a fresh user and adds a default free competition,
 * which most sign-up tests use through aid. Asynchronous work is awaited with waitFor. clickPast
 * resets the app's double-click guard before buttons that enforce it. pickSpec, wheel and outside
 * walk view trees to reach pickers and ids that list rows reuse.
 */
package com.lorrero.dascom.module_compete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_http.response.MyActionResponse;
import com.lorrero.dascom.lib_http.response.NewActivePageResponse;
import com.lorrero.dascom.module_compete.activity.JoinTeamActivity;
import com.lorrero.dascom.module_compete.activity.MyActionListActivity;
import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;
import com.lorrero.dascom.module_compete.activity.RecommendSquareActivity;
import com.lorrero.dascom.lib_http.response.compete.CompeteRecommend;
import com.lorrero.dascom.module_compete.daycompete.SignUpActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.CompeteMessageActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import com.lorrero.dascom.module_compete.daycompete.SignUpResultActivity;
import com.lorrero.dascom.module_compete.daycompete.SignUpSureActivity;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import org.robolectric.shadows.ShadowDialog;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesSelTargetActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportInfoFormActivity;
import com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalSportInfoConfirmActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportMyInfoActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSouvenirActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSpecificationActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SelectStartTimeActivity;
import org.robolectric.shadows.ShadowToast;
import com.lorrero.dascom.module_health.activity.HealthActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The competition jobs against the backend stand-in: a competition it keeps is listed on the
 * Compete tab of the home screen and opens its page, the tab shows the activity news and its
 * square lists the competitions of a picked label (E1); my running competition, reached from
 * the tab's "in progress" count, shows my place and my unit team's by the steps the stand-in holds, and my team's slogan (E2, E8); a one-day
 * competition opened from the tab ranks its competitors by those steps, most first, with my place
 * below the list; a free
 * sign-up is stored and its result page offers a team, a paid one goes to the order page, which
 * lists the award's goods and keeps the order unpaid, and a team competition's first
 * goes to joining a team, and a competition's invite QR signs me up once a pedometer is bound (E4); a sports event's entry
 * goes from its intro page through the target and the souvenir (a package, its goods' colour and
 * size, which the picker asks for first) to the information form, is kept with the items
 * filled in (the region picked on its wheels) and shown as my entry, which offers inviting friends (the share sheet's 邀友加入; the friend's 万步通知 links to the event's entry page), and an event's
 * start dates are listed to pick from before the form, while a priced one waits as an
 * unpaid order that closing the pay sheet drops, and a free one with goods to send asks for the
 * delivery address, and an entry whose package specs and form did not load is not sent (E5).
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteJobsTest {

    /**
     * One counter for users, competitions and events across all tests in the JVM; each
     * incrementAndGet gives a fresh id. If the start value is 764321, setUp's user is 764322 and
     * its competition aid is 764323.
     */
    private static final AtomicInteger IDS = new AtomicInteger(760000 + (int) (System.nanoTime() % 9000));

    private BackendServer backend;
    private Application app;
    private int user;
    private String aid;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // A new user per test, so sign-ups and steps from earlier tests in the shared store never
        // match this user.
        user = IDS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        aid = String.valueOf(IDS.incrementAndGet());
        competition(aid, "健步走大赛" + aid, "0");
    }

    private void competition(String id, String name, String price) {
        // Competitions made through this overload get type "2"; team tests pass "1" explicitly.
        competition(id, name, price, "2");
    }

    /**
     * Builds a competition with one target (id "1") and one award (id "7") whose single good is
     * virtual. The price string decides the path: "0" gives a free sign-up, while "19.9" sends the
     * sign-up to the order page.
     */
    private void competition(String id, String name, String price, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("aid", id);
        c.addProperty("name", name);
        c.addProperty("title", name);
        c.addProperty("type", type);
        c.addProperty("state", "1");
        c.addProperty("startdate", "2026-01-01");
        JsonArray targets = new JsonArray();
        JsonObject target = new JsonObject();
        target.addProperty("id", "1");
        target.addProperty("tname", "每天一万步");
        targets.add(target);
        c.add("targets", targets);
        JsonArray awards = new JsonArray();
        JsonObject award = new JsonObject();
        award.addProperty("id", "7");
        award.addProperty("tname", "完赛奖牌");
        award.addProperty("price", price);
        JsonArray goods = new JsonArray();
        JsonObject good = new JsonObject();
        good.addProperty("sid", "71");
        good.addProperty("name", "电子奖状");
        good.addProperty("virtual", true);
        goods.add(good);
        award.add("goods", goods);
        awards.add(award);
        c.add("awards", awards);
        backend.store().table("competitions").insert(c);
    }

    /**
     * Each call adds another row for the same day, so repeated calls add up per user: 15000 and
     * then 1000 are shown as 16000 in the one-day ranking.
     */
    private void steps(int userid, int stepnumber) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("date", "2026-02-01");
        row.addProperty("stepnumber", stepnumber);
        backend.store().table("steps").insert(row);
    }

    /**
     * Sign-ups are stored as paid, so these users count as entered in the current aid.
     */
    private void signup(int userid) {
        JsonObject row = new JsonObject();
        row.addProperty("aid", aid);
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("paid", true);
        backend.store().table("signups").insert(row);
    }

    @Test
    public void competeTabListsTheCompetitionAndOpensIt() {
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        // The grid loads asynchronously after the tab switch, so the test waits until the
        // competition's aid appears among its items.
        waitFor(() -> position(home.findViewById(R.id.lv_vote), aid) >= 0);
        // my activities' three counts each stand over their word
        assertEquals("进行中 未开始 已结束", ((TextView) home.findViewById(R.id.in_progress_text)).getText() + " "
                + ((TextView) home.findViewById(R.id.to_begin_text)).getText() + " " + ((TextView) home.findViewById(R.id.finish_text)).getText());
        ReadableScreen.assertTextsApart(home);
        GridView recommend = home.findViewById(R.id.lv_vote);
        // GridView.performItemClick takes a null view and the adapter position, which is enough
        // for the item-click listener.
        recommend.performItemClick(null, position(recommend, aid), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The start is read from the application's shadow, not the home activity's, because that
        // is where the recorded intent shows up here.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OldCompeteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(aid, next.getStringExtra("aid"));
        // atype carries the competition's type as inserted, "2" for this default competition.
        assertEquals("2", next.getStringExtra("atype"));
    }

    @Test
    public void competeTabShowsTheNewsAndItsSquareListsTheCompetitionsOfALabel() {
        JsonObject news = new JsonObject();
        news.addProperty("aid", "n" + aid);
        news.addProperty("title", "健步走开幕" + aid);
        news.addProperty("url", "/NewPortal/article/" + aid + ".html");
        backend.store().table("activityNews").insert(news);
        String other = String.valueOf(IDS.incrementAndGet());
        // A second competition that is later given a label, so that filtering by that label must
        // drop the default one.
        competition(other, "马拉松" + other, "0");
        JsonObject label = new JsonObject();
        label.addProperty("id", other);
        label.addProperty("name", "跑步" + other);
        backend.store().table("recommendLabels").insert(label);
        // Only the second competition gets labelid, so the label's filtered list should hold
        // exactly one item.
        backend.store().table("competitions").update(row -> row.get("aid").getAsString().equals(other), row -> row.addProperty("labelid", other));

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        // The news list fills asynchronously; the test waits for the inserted title before
        // following the more link.
        waitFor(() -> titles(home.findViewById(R.id.lv_propaganda)).contains("健步走开幕" + aid));
        home.findViewById(R.id.tv_active_more).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendSquareActivity.class.getName(), next.getComponent().getClassName());
        RecommendSquareActivity square = Robolectric.buildActivity(RecommendSquareActivity.class, next).setup().get();
        GridView acts = square.findViewById(R.id.gv_recommend);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = square.findViewById(R.id.srf_layout);
        // It also waits for the refresh layout to be idle, so the label click does not run while
        // the first load is still refreshing.
        waitFor(() -> position(acts, aid) >= 0 && position(acts, other) >= 0
                && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        RecyclerView labels = square.findViewById(R.id.rv_flag);
        // The label's position is found through equals on a RecommendLabel built from the same id
        // and name, so the row clicked is the one whose data matches the inserted label.
        int at = square.getData().indexOf(new CompeteRecommend.RecommendLabel(other, "跑步" + other));
        CompeteRouteJobsTest.row(labels, at).findViewById(R.id.cb_text).performClick();
        // After the label click, the grid must shrink to just the labelled competition.
        waitFor(() -> acts.getAdapter().getCount() == 1);
        assertEquals(0, position(acts, other));
    }

    private static java.util.List<String> titles(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Null-safe in the loop condition: a missing list or adapter yields an empty list, so
        // waitFor keeps polling. Each item is cast to ArticleBean.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(((NewActivePageResponse.ArticleBean) list.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    @Test
    public void myRunningCompetitionShowsMyPlaceByTheStepsTheServerHolds() {
        aid = String.valueOf(IDS.incrementAndGet());
        // Type "1" makes this a team competition; aid is reassigned, so signup and the other
        // helpers refer to it.
        competition(aid, "团队赛" + aid, "0", "1");
        int rival = IDS.incrementAndGet();
        signup(user);
        signup(rival);
        steps(user, 8000);
        // The rival walks more (12000 against 8000), so the user's expected place is 2.
        steps(rival, 12000);
        // each in a unit team of it; mine has a slogan
        backend.store().table("competitions").update(row -> aid.equals(row.get("aid").getAsString()), row -> row.add("units", com.google.gson.JsonParser.parseString(
                "[{\"gid\":\"1\",\"gname\":\"快乐队\",\"desc\":\"天天一万步\"},{\"gid\":\"2\",\"gname\":\"追风队\"}]")));
        // Each pair is a user id and a team gid: the user in team 1, the rival in team 2, both
        // marked verified. Team 1 then totals 8000 against 12000, so the user's team also ranks 2.
        for (int[] m : new int[][]{{user, 1}, {rival, 2}}) {
            backend.store().table("unitMembers").insert(com.google.gson.JsonParser.parseString("{\"aid\":\"" + aid + "\",\"gid\":\"" + m[1] + "\",\"userid\":\"" + m[0] + "\",\"verified\":\"1\"}").getAsJsonObject());
        }
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        // The compete tab's counts are laid out before the in-progress row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.in_progress_rl).performClick();
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(MyActionListActivity.class.getName(), tab.getComponent().getClassName());
        MyActionListActivity mine = Robolectric.buildActivity(MyActionListActivity.class, tab).setup().get();
        // My activities load asynchronously; myAction returns -1 until the row for aid is present.
        waitFor(() -> myAction(mine) >= 0);
        ListView list = ((PullToRefreshListView)
                mine.findViewById(R.id.action_list_view)).getRefreshableView();
        list.performItemClick(null, myAction(mine), 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OldCompeteActivity.class.getName(), intent.getComponent().getClassName());
        OldCompeteActivity page = Robolectric.buildActivity(OldCompeteActivity.class, intent).setup().get();
        TextView rank = page.findViewById(R.id.tv_user_rank_num);
        // The page fills the rank after its request completes, so the test waits for the text
        // rather than reading it at once.
        waitFor(() -> "2".contentEquals(rank.getText()));
        assertEquals("8000步", ((TextView) page.findViewById(R.id.tv_user_rank_info)).getText().toString());
        // my team's place by its members' steps, and its slogan
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_group_rank_num)).getText().toString());
        assertEquals("我的团队口号：天天一万步", ((TextView) page.findViewById(R.id.tv_slogan)).getText().toString());
        assertTrue(page.findViewById(R.id.tv_slogan).isShown());
        ReadableScreen.assertTextsApart(page);
    }

    @Test
    public void oneDayCompetitionRanksItsCompetitorsByTheStepsTheServerHolds() {
        aid = String.valueOf(IDS.incrementAndGet());
        // A type "2" competition, for which the page shows a ranking list of competitors.
        competition(aid, "一天赛" + aid, "0", "2");
        int first = IDS.incrementAndGet(), second = IDS.incrementAndGet(), last = IDS.incrementAndGet();
        // signed up in another order than they rank, so the order shown is the ranking's
        for (int[] who : new int[][]{{last, 3000}, {user, 8000}, {first, 15000}, {second, 12000}}) {
            // Each competitor gets an account nickname, so the ranking rows can be checked by
            // name.
            account(who[0], "选手" + who[0]);
            signup(who[0]);
            steps(who[0], who[1]);
        }
        // A second steps row for the leader: the total shown is 15000 plus 1000, 16000.
        steps(first, 1000);
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        waitFor(() -> position(home.findViewById(R.id.lv_vote), aid) >= 0);
        GridView recommend = home.findViewById(R.id.lv_vote);
        recommend.performItemClick(null, position(recommend, aid), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OldCompeteActivity.class.getName(), next.getComponent().getClassName());
        OldCompeteActivity page = Robolectric.buildActivity(OldCompeteActivity.class, next).setup().get();
        ListView ranking = page.findViewById(R.id.lv_rank);
        // The list gets its adapter only after the ranking loads; all four competitors must be
        // present.
        waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_rank).getVisibility());
        String[][] shown = new String[4][];
        for (int i = 0; i < 4; i++) {
            // Rows are built from the adapter with a null convertView, so their texts come from
            // the data even if the list has not laid out its children.
            View row = ranking.getAdapter().getView(i, null, ranking);
            shown[i] = new String[]{text(row, R.id.tv_rank_num), text(row, R.id.tv_user_name), text(row, R.id.tv_my_step_num)};
        }
        assertArrayEquals(new String[][]{
                {"1", "选手" + first, "16000"},
                {"2", "选手" + second, "12000"},
                {"3", "选手" + user, "8000"},
                {"4", "选手" + last, "3000"}}, shown);
        // The user's own place is shown below the list: with 8000 steps the user is third, after
        // 16000 and 12000.
        assertEquals("第3名", text(page, R.id.tv_my_rank_num));
        ReadableScreen.assertTextsApart(page);
        assertEquals("选手" + user, text(page, R.id.tv_my_user_name));
        // tv_my_step_num also appears in every ranking row, so the user's own field is found
        // outside the list's subtree.
        assertEquals("8000", ((TextView) outside(page.getWindow().getDecorView(), R.id.tv_my_step_num, ranking)).getText().toString());
    }

    /** An account of the stand-in with its nickname. */
    static void account(int userid, String nickname) {
        // Inserts into the accounts table, which is where nickname lookups for a user id get their
        // name.
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userid));
        account.addProperty("nickname", nickname);
        BackendServer.shared().store().table("accounts").insert(account);
    }

    /**
     * Reads the text of a TextView by id within a view subtree, such as a list row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity page, int id) {
        // The same read from the whole activity's content.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The first view with the id that is not inside the given list (whose rows reuse it). */
    static View outside(View root, int id, View list) {
        // The list's subtree is skipped entirely, so ids reused by its rows are never returned.
        if (root == list) {
            return null;
        }
        // The search is depth first in child order, and the first view with the id wins; null when
        // none is found.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outside(((ViewGroup) root).getChildAt(i), id, list);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of my competition in the shown tab of my activities, or -1. */
    private int myAction(MyActionListActivity mine) {
        // Returns -1 until the list and its adapter exist, so waitFor can poll it safely.
        PullToRefreshListView pull = mine.findViewById(R.id.action_list_view);
        if (pull == null || pull.getRefreshableView().getAdapter() == null) {
            return -1;
        }
        android.widget.Adapter adapter = pull.getRefreshableView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // The instanceof check skips items of other types, and the row is matched by aid, not
            // by its title.
            if (item instanceof MyActionResponse.ListBean && aid.equals(((MyActionResponse.ListBean) item).getAid())) {
                return i;
            }
        }
        return -1;
    }

    private static int position(GridView recommend, String aid) {
        // A missing grid or adapter counts as not yet loaded and returns -1.
        if (recommend == null || recommend.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < recommend.getAdapter().getCount(); i++) {
            // Every item is cast to RecommendActBean, so this helper expects the grids that list
            // competitions.
            NewActivePageResponse.RecommendActBean bean = (NewActivePageResponse.RecommendActBean) recommend.getAdapter().getItem(i);
            if (aid.equals(bean.getAid())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void freeSignUpIsStored() {
        // appShare "1" marks the competition's entries as shareable, which the result page's
        // invitation button depends on.
        backend.store().table("competitions").update(row -> row.get("aid").getAsString().equals(aid), row -> row.addProperty("appShare", "1"));
        // mustbmval "2" takes the individual sign-up path; "1" in the team test goes to joining a
        // team instead.
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("aid", aid).putExtra("mustbmval", "2");
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        // The target list fills after the competition loads; submitting before that would have no
        // target to send.
        waitFor(() -> ((ListView) page.findViewById(R.id.lv_list)).getAdapter().getCount() > 0);
        ReadableScreen.assertTextsApart(page);
        page.findViewById(R.id.tv_submit).performClick();
        // Waits for both the stored row and the next started activity. peek leaves the intent
        // queued for the getNextStartedActivity call below.
        waitFor(() -> signupOf(user) != null && shadowOf(app).peekNextStartedActivity() != null);
        // The stored target is the competition's only target, whose id is "1".
        assertEquals("1", signupOf(user).get("targetid").getAsString());
        // the result page offers what the competition allows next: creating a team and, as its
        // entries may be shared, inviting
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SignUpResultActivity.class.getName(), next.getComponent().getClassName());
        SignUpResultActivity result = Robolectric.buildActivity(SignUpResultActivity.class, next).setup().get();
        ReadableScreen.assertTextsApart(result);
        // A team may be created but not applied for, and inviting is visible because of appShare.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_create_team).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tv_apply_for_team).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_invitation).getVisibility());

        // 邀请 opens the share sheet once the competition's logo has loaded: its two choices show their words
        java.io.ByteArrayOutputStream logo = new java.io.ByteArrayOutputStream();
        try {
            // A 40×40 RGB JPEG is written in memory with ImageIO, so the share sheet has a real
            // image to load.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", logo);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        JsonObject upload = new JsonObject();
        // The image is stored as Base64 content in the uploads table; the picture URL is built
        // from the backend's URL, the upload path and the row id the insert returns.
        upload.addProperty("content", java.util.Base64.getEncoder().encodeToString(logo.toByteArray()));
        String picture = backend.url() + "/upload/blog/" + backend.store().table("uploads").insert(upload).get("id").getAsString() + ".jpg";
        // The competition's shareLogo points at that upload; the invitation waits for this logo
        // before opening the sheet.
        backend.store().table("competitions").update(row -> row.get("aid").getAsString().equals(aid), row -> row.addProperty("shareLogo", picture));
        result.findViewById(R.id.tv_invitation).performClick();
        // The sheet is a BottomMenuDialog shown asynchronously once the logo has loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog && ShadowDialog.getLatestDialog().isShowing());
        // Lays the sheet out before its texts are checked for spacing.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
    }

    @Test
    public void freeSignUpOfACompetitionWithoutTargetsIsStored() {
        // Without targets, the page is expected to list its choices in the rv_list RecyclerView,
        // which the wait below reads instead of lv_list.
        backend.store().table("competitions").update(row -> row.get("aid").getAsString().equals(aid), row -> row.remove("targets"));
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("aid", aid).putExtra("mustbmval", "2");
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0);
        page.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> signupOf(user) != null && shadowOf(app).peekNextStartedActivity() != null);
        // A competition without targets stores an empty target id, not a missing field.
        assertEquals("", signupOf(user).get("targetid").getAsString());
        assertEquals(SignUpResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidSignUpGoesToTheOrderAndIsNotStoredYet() {
        String paid = String.valueOf(IDS.incrementAndGet());
        // A priced award ("19.9") sends the sign-up to the order page instead of storing it.
        competition(paid, "付费赛" + paid, "19.9");
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("aid", paid).putExtra("mustbmval", "2");
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) page.findViewById(R.id.lv_list)).getAdapter().getCount() > 0);
        page.findViewById(R.id.tv_submit).performClick();
        // Here the start is recorded on the activity's own shadow.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SignUpSureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("19.9", next.getStringExtra("price"));
        // No sign-up row exists until payment, only the order page's intent.
        assertNull(backend.store().table("signups").first(row -> row.get("aid").getAsString().equals(paid)));
        // the order page lists the award's goods; the order is kept unpaid, and paying leaves it so
        SignUpSureActivity sure = Robolectric.buildActivity(SignUpSureActivity.class, next).setup().get();
        ListView goods = sure.findViewById(R.id.listView);
        // The order page lists the award's goods: the competition has exactly one good.
        waitFor(() -> goods.getAdapter().getCount() == 1);
        sure.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog);
        BottomMenuDialog pay = (BottomMenuDialog) ShadowDialog.getLatestDialog();
        // The pay way is chosen before tv_pay, because the sheet pays with the selected way.
        pay.rl_ali.performClick();
        pay.tv_pay.performClick();
        // One virtual second lets the pay click's posted work run; the order must be stored and
        // still unpaid afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JsonObject order = backend.store().table("orders").first(row -> row.get("aid").getAsString().equals(paid));
        assertEquals(String.valueOf(user), order.get("userid").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void signUpForATeamCompetitionGoesToJoiningATeamFirst() {
        // mustbmval "1" together with canCreate "1" selects the team path.
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("aid", aid).putExtra("mustbmval", "1").putExtra("canCreate", "1");
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) page.findViewById(R.id.lv_list)).getAdapter().getCount() > 0);
        page.findViewById(R.id.tv_submit).performClick();
        // The submit's next step is posted, so the looper is idled before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinTeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tid"));
        // The team path stores nothing yet: no sign-up row exists for the user.
        assertNull(signupOf(user));
    }

    @Test
    public void inviteQrSignsMeUpOnceAPedometerIsBound() {
        // The scan screen checks these permissions on setup, so they are granted up front.
        shadowOf(app).grantPermissions(com.lorrero.dascom.lib_base.utils.PermissionUtils.request13Permissions);
        // fromActivity names the opener, which is how CaptureActivity is told where the scan came
        // from.
        com.lorrero.dascom.module_mine.activity.CaptureActivity scan = Robolectric.buildActivity(com.lorrero.dascom.module_mine.activity.CaptureActivity.class,
                new Intent(app, com.lorrero.dascom.module_mine.activity.CaptureActivity.class).putExtra("fromActivity", "SettingActivity")).setup().get();
        // The scanned text is the app's scan_description string followed by "**"-separated
        // key=value fields: type, userid, activeid (the competition id) and activename.
        scan.handleDecode(app.getString(com.lorrero.dascom.module_mine.R.string.scan_description) + " **type=2**userid=1**activeid=" + aid + "**activename=健步走大赛");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CompeteMessageActivity.class.getName(), next.getComponent().getClassName());
        CompeteMessageActivity page = Robolectric.buildActivity(CompeteMessageActivity.class, next).setup().get();
        TextView apply = page.findViewById(R.id.applybtn);
        apply.performClick();
        // With no device bound, applying shows an alert with this message instead of signing up.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "需要先绑定计步器才能报名哦！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Binding a device is a row in the devices table for the user; the next apply click passes
        // the check.
        JsonObject device = new JsonObject();
        device.addProperty("userid", String.valueOf(user));
        device.addProperty("devicemode", "DS101");
        backend.store().table("devices").insert(device);
        apply.performClick();
        // After the check passes, the button's text changes to the agree step, and a further click
        // confirms.
        waitFor(() -> "同意".contentEquals(apply.getText()));
        ReadableScreen.assertTextsApart(page);
        apply.performClick();
        // The third click stores the sign-up for the default competition.
        waitFor(() -> signupOf(user) != null);
    }

    @Test
    public void sportsEventEntryGoesFromTheIntroThroughTheTargetAndTheSouvenirToTheForm() {
        String event = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", event);
        c.addProperty("name", "城市马拉松" + event);
        JsonArray targets = new JsonArray();
        // Two event targets keyed by tid; the first, 31, is what the target step keeps when next
        // is pressed without a choice.
        for (String[] t : new String[][]{{"31", "迷你跑5公里"}, {"32", "半程马拉松"}}) {
            JsonObject target = new JsonObject();
            target.addProperty("tid", t[0]);
            target.addProperty("tname", t[1]);
            targets.add(target);
        }
        c.add("sportTargets", targets);
        c.addProperty("signupInfo", "1,5,6");
        // a free package whose T-shirt is picked by colour, then size, and a priced one
        JsonArray rewards = new JsonArray();
        // Each row gives package id, name, price, the id of its one good, and that good's title:
        // package 6 is free, package 7 costs 29.9.
        for (String[] r : new String[][]{{"6", "完赛礼包", "0", "61", "纪念T恤"}, {"7", "奖牌礼包", "29.9", "71", "完赛奖牌"}}) {
            JsonObject reward = new JsonObject();
            reward.addProperty("id", r[0]);
            reward.addProperty("name", r[1]);
            reward.addProperty("price", r[2]);
            JsonArray goods = new JsonArray();
            JsonObject good = new JsonObject();
            good.addProperty("id", r[3]);
            good.addProperty("sid", Integer.parseInt(r[3]));
            good.addProperty("title", r[4]);
            goods.add(good);
            reward.add("goods", goods);
            rewards.add(reward);
        }
        c.add("sportRewards", rewards);
        JsonArray specs = new JsonArray();
        // Spec rows for good 61: two type "1" colours, and two type "2" sizes whose mval ties them
        // to the red colour; good 71 has one spec. Picking red and then the second size yields M
        // or L, in that order.
        for (String[] v : new String[][]{{"61", "1", "颜色", "红", ""}, {"61", "1", "颜色", "蓝", ""}, {"61", "2", "尺码", "M", "红"},
                {"61", "2", "尺码", "L", "红"}, {"71", "1", "规格", "金色", ""}}) {
            JsonObject spec = new JsonObject();
            spec.addProperty("goodsid", v[0]);
            spec.addProperty("type", v[1]);
            spec.addProperty("dlname", v[2]);
            spec.addProperty("dlval", v[3]);
            spec.addProperty("mval", v[4]);
            spec.addProperty("gnum", 1);
            // sid counts from 600 by the array's current size, giving 600 to 604 in insertion
            // order.
            spec.addProperty("sid", specs.size() + 600);
            specs.add(spec);
        }
        c.add("goodsSpecs", specs);
        c.addProperty("appShare", "1");
        c.addProperty("shareStr", "1,2");
        c.add("shareExplain", com.google.gson.JsonParser.parseString("[\"邀请好友一起报名\"]"));
        backend.store().table("competitions").insert(c);
        JsonObject address = new JsonObject();
        address.addProperty("userid", String.valueOf(user));
        address.addProperty("name", "李雷");
        address.addProperty("addressDetail", "长安街1号");
        // A default delivery address for the user, which the form can use for a free package with
        // goods.
        address.addProperty("isDefault", 1);
        backend.store().table("shopAddresses").insert(address);

        String url = backend.url() + "/NewPortal/sport/intro.html?aid=" + event + "&userid=" + user;
        Intent intent = new Intent(app, SportEntriesActivity.class).putExtra("url", url).putExtra("aid", event);
        SportEntriesActivity intro = Robolectric.buildActivity(SportEntriesActivity.class, intent).setup().get();
        WebView web = intro.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The page adds a newEdition=1 parameter to the given URL before loading it; the assertion
        // message shows the URL actually loaded.
        assertTrue(loaded, loaded.startsWith(url) && loaded.contains("&newEdition=1"));
        ((SportEntriesActivity.JsInterface) shadowOf(web).getJavascriptInterface("control")).registerNow("1", "1", "");
        Intent pick = shadowOf(intro).getNextStartedActivity();
        assertEquals(SportEntriesSelTargetActivity.class.getName(), pick.getComponent().getClassName());

        SportEntriesSelTargetActivity target = Robolectric.buildActivity(SportEntriesSelTargetActivity.class, pick).setup().get();
        RecyclerView list = target.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Pressing next without picking keeps the first target, whose tid 31 is saved in the
        // SPORT_CONSTANT preferences.
        target.findViewById(R.id.tv_next).performClick();
        assertEquals("31", app.getSharedPreferences("SPORT_CONSTANT", 0).getString("SPORT_TARGET_ID", ""));
        Intent souvenir = shadowOf(target).getNextStartedActivity();
        assertEquals(SportSelSouvenirActivity.class.getName(), souvenir.getComponent().getClassName());

        // the free package's T-shirt wants its size before the form: colour red, then size L
        SportSelSouvenirActivity packages = Robolectric.buildActivity(SportSelSouvenirActivity.class, souvenir).setup().get();
        RecyclerView list2 = packages.findViewById(R.id.rv_data);
        // Two package rows, one per reward, must be laid out before the first is chosen.
        waitFor(() -> list2.getChildCount() == 2);
        list2.getChildAt(0).findViewById(R.id.rb_num_one).performClick();
        packages.findViewById(R.id.tv_next).performClick();
        // Going on with the T-shirt's specs still unpicked shows this toast and stays on the page.
        assertEquals("请选择商品规格", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        // Colour wheel index 0 is red, and size wheel index 1 is L among the sizes that belong to
        // red; the saved goods info below reflects this.
        pickSpec(list2, R.id.big_type_all, 0);
        pickSpec(list2, R.id.small_type_all, 1);
        packages.findViewById(R.id.tv_next).performClick();
        // The chosen package's id, 6, and its goods' specs are kept in preferences for the form.
        assertEquals(6, app.getSharedPreferences("SPORT_CONSTANT", 0).getInt("SPORT_REWARD_ID", 0));
        assertTrue(app.getSharedPreferences("SPORT_CONSTANT", 0).getString("SPORT_GOODS_INFO", "").contains("颜色:红|尺码:L"));
        Intent form = shadowOf(packages).getNextStartedActivity();
        assertEquals(SportInfoFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(event, form.getStringExtra("aid"));

        // the form asks for the items the event names; the free entry is kept with them
        SportInfoFormActivity info = Robolectric.buildActivity(SportInfoFormActivity.class, form).setup().get();
        // The form reads the kept target and package and shows their names once the event has
        // loaded.
        waitFor(() -> "迷你跑5公里".equals(text(info, R.id.tv_target)));
        assertEquals("完赛礼包", text(info, R.id.tv_souvenir));
        ReadableScreen.assertTextsApart(info);
        ((EditText) info.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) info.findViewById(R.id.et_mobile)).setText("13800000000");
        // the region is picked on the province, city and county wheels
        info.findViewById(R.id.tv_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        // Confirming without turning the wheels takes each wheel's first item, which gives the
        // region asserted next.
        CompetePagesJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市 北京市 东城区", text(info, R.id.tv_area));
        ReadableScreen.assertTextsApart(info);
        // The submit button is guarded against fast double clicks, so the guard is reset first.
        clickPast(info.findViewById(R.id.btn_sport));
        // The entry row and the next screen both come asynchronously; the free entry is stored
        // with no order.
        waitFor(() -> sportEntry(event) != null && shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("31", sportEntry(event).get("targetid").getAsString());
        assertEquals("6", sportEntry(event).get("rewardid").getAsString());
        assertTrue(sportEntry(event).get("info").getAsString().contains("13800000000"));
        // The stored info joins the region's parts with commas, while the form shows them with
        // spaces.
        assertTrue(sportEntry(event).get("info").getAsString().contains("北京市,北京市,东城区"));
        Intent back = shadowOf(info).getNextStartedActivity();
        assertEquals(SportEntriesActivity.class.getName(), back.getComponent().getClassName());

        // the event page's "my entry" link (control.querySportInfo) saves a picture of the page,
        // which is not drawn under Robolectric, then opens my entry as the test does here
        SportEntriesActivity entered = Robolectric.buildActivity(SportEntriesActivity.class, intent).setup().get();
        // Opened through the companion launcher, with the same intent the event page's link would
        // use.
        SportMyInfoActivity.Companion.launchActivity(entered, event);
        Intent mine = shadowOf(entered).getNextStartedActivity();
        assertEquals(SportMyInfoActivity.class.getName(), mine.getComponent().getClassName());
        SportMyInfoActivity my = Robolectric.buildActivity(SportMyInfoActivity.class, mine).setup().get();
        ListView items = my.findViewById(R.id.sign_up_list_view);
        // My entry shows the filled-in items as list rows; the count of three is what the event's
        // signup items produce.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        assertEquals("迷你跑5公里", text(my, R.id.tv_target));
        // the event is shared in the app: my entry offers inviting friends
        waitFor(() -> my.findViewById(R.id.ll_invite).getVisibility() == View.VISIBLE);
        ReadableScreen.assertTextsApart(my);
        // its share sheet's 邀友加入 channel (the second) picks friends; the invited friend's 万步通知 links to the event's entry
        clickPast(my.findViewById(R.id.ll_invite));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lorrero.dascom.lib_base.widget.ZoneShareMenuDialog);
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.other_channel_recycler)).getChildAt(1).findViewById(R.id.share_image).performClick();
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(com.lorrero.dascom.module_compete.activity.InviteFriendActivity.class.getName(), invite.getComponent().getClassName());
        // A fresh invited friend with a nickname, linked to the user by a friends row, so the
        // chooser lists exactly one friend.
        int invited = IDS.incrementAndGet();
        account(invited, "好友" + invited);
        JsonObject friend = new JsonObject();
        friend.addProperty("userid", String.valueOf(user));
        friend.addProperty("friendid", String.valueOf(invited));
        friend.addProperty("chum", false);
        friend.addProperty("isnewfriend", 0);
        friend.addProperty("addtime", "2026-01-02 08:00:00");
        backend.store().table("friends").insert(friend);
        com.lorrero.dascom.module_compete.activity.InviteFriendActivity chooser = Robolectric.buildActivity(com.lorrero.dascom.module_compete.activity.InviteFriendActivity.class, invite).setup().get();
        ListView friends = chooser.findViewById(R.id.lv_friend_list);
        // The chooser must have laid out its row, not only loaded its adapter, before the checkbox
        // is clicked.
        waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1 && friends.getChildCount() > 0);
        // Ticks the checkbox of every laid-out row; with a single friend this selects the invited
        // one.
        for (int i = 0; i < friends.getChildCount(); i++) {
            if (friends.getChildAt(i).findViewById(R.id.cb_select) != null) {
                friends.getChildAt(i).findViewById(R.id.cb_select).performClick();
            }
        }
        chooser.findViewById(R.id.tv_right).performClick();
        // Confirming opens a dialog whose send button posts the invitation; the chooser finishes
        // once it is sent.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_send) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        waitFor(chooser::isFinishing);
        // Switching the saved user id makes the notice screen load the invited friend's notices;
        // it is switched back after the link is checked.
        LoginInfoSp.getInstance(app).saveUserId(invited);
        com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity notices = Robolectric.buildActivity(com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity.class,
                new Intent(app, com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity.class).putExtra("pmType", "otherinvite")).setup().get();
        ListView notice = ((PullToRefreshListView) notices.findViewById(R.id.messageDetailRefresh)).getRefreshableView();
        waitFor(() -> notice.getChildCount() > 0 && notice.getChildAt(0).findViewById(R.id.notice_content) != null);
        TextView link = notice.getChildAt(0).findViewById(R.id.notice_content);
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        Intent accept = shadowOf(app).getNextStartedActivity();
        assertEquals(SportEntriesActivity.class.getName(), accept.getComponent().getClassName());
        assertEquals(event, accept.getStringExtra("aid"));
        // The link carries the inviter's id, so the entry is tied to who invited.
        assertEquals(String.valueOf(user), accept.getStringExtra("invituser"));
        LoginInfoSp.getInstance(app).saveUserId(user);
        // the event page's link to complete my entry (control.personalRegisterNow) opens the confirm page, its area yet to pick
        PersonalSportInfoConfirmActivity confirm = Robolectric.buildActivity(PersonalSportInfoConfirmActivity.class,
                new Intent(app, PersonalSportInfoConfirmActivity.class).putExtra("aid", event)).setup().get();
        // The region row appears once the page has loaded the event; the area starts as its
        // unpicked prompt.
        waitFor(() -> confirm.findViewById(R.id.ll_region).getVisibility() == View.VISIBLE);
        assertEquals("请选择所在地区", text(confirm, R.id.tv_area));
        ReadableScreen.assertTextsApart(confirm);
        confirm.findViewById(R.id.tv_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CompetePagesJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // This page joins the region's parts with two spaces, unlike the form's single space.
        assertEquals("北京市  北京市  东城区", text(confirm, R.id.tv_area));
        // the priced package submitted: the pay sheet shows its amount and pay ways; 确认支付 by 支付宝 leaves the order unpaid
        ((EditText) confirm.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) confirm.findViewById(R.id.et_mobile)).setText("13800000000");
        RecyclerView prizes = confirm.findViewById(R.id.prize_recyclerview);
        prizes.scrollToPosition(1); // swiped to 奖牌礼包
        waitFor(() -> prizes.findViewHolderForAdapterPosition(1) != null);
        // Selecting the second package, the priced one, makes submitting open the pay sheet.
        prizes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.prize_item_rl).performClick();
        clickPast(confirm.findViewById(R.id.btn_sport));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog && ShadowDialog.getLatestDialog().isShowing());
        BottomMenuDialog pay = (BottomMenuDialog) ShadowDialog.getLatestDialog();
        // The amount is shown with two decimals, so the stored "29.9" appears as 29.90.
        assertTrue(pay.tv_money.getText().toString().contains("29.90"));
        assertTrue(pay.rl_ali.isShown() && pay.rl_weixin.isShown());
        ReadableScreen.assertTextsApart(pay);
        pay.rl_ali.performClick();
        pay.tv_pay.performClick();
        // Waits for an order that carries the sign-up data; choosing a pay way and confirming
        // leaves that order unpaid.
        waitFor(() -> backend.store().table("orders").first(row -> row.get("aid").getAsString().equals(event) && row.has("signup")) != null);
        assertFalse(backend.store().table("orders").first(row -> row.get("aid").getAsString().equals(event)).get("paid").getAsBoolean());
        // an event with start dates: its start-time step lists them and keeps the one picked before the form
        backend.store().table("competitions").update(row -> row.get("aid").getAsString().equals(event),
                row -> row.add("startdates", com.google.gson.JsonParser.parseString("[\"2026-03-01\",\"2026-03-08\"]")));
        SelectStartTimeActivity time = Robolectric.buildActivity(SelectStartTimeActivity.class,
                new Intent(app, SelectStartTimeActivity.class).putExtra("aid", event)).setup().get();
        // the list is the fragment's, which the answer puts in
        waitFor(() -> time.findViewById(R.id.rv_list) != null && ((RecyclerView) time.findViewById(R.id.rv_list)).getChildCount() == 2);
        RecyclerView dates = time.findViewById(R.id.rv_list);
        ReadableScreen.assertTextsApart(time);
        // The second date is picked; confirming keeps it in SPORT_CONSTANT and moves on to the
        // form.
        dates.getChildAt(1).findViewById(R.id.ll_time).performClick();
        time.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("2026-03-08", app.getSharedPreferences("SPORT_CONSTANT", 0).getString("SPORT_SELECT_TIME", ""));
        assertEquals(SportInfoFormActivity.class.getName(), shadowOf(time).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pricedSportsEntryWaitsAsAnUnpaidOrderWhichClosingThePaySheetDrops() {
        String event = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", event);
        c.addProperty("name", "山地越野" + event);
        // One package, priced 39.9, with one medal as its good; no targets are set.
        c.addProperty("signupInfo", "1");
        JsonObject reward = new JsonObject();
        reward.addProperty("id", "5");
        reward.addProperty("name", "完赛礼包");
        reward.addProperty("price", "39.9");
        JsonArray goods = new JsonArray();
        JsonObject medal = new JsonObject();
        medal.addProperty("id", "8");
        medal.addProperty("sid", 8);
        medal.addProperty("title", "完赛奖牌");
        goods.add(medal);
        reward.add("goods", goods);
        JsonArray rewards = new JsonArray();
        rewards.add(reward);
        c.add("sportRewards", rewards);
        backend.store().table("competitions").insert(c);
        JsonObject address = new JsonObject();
        address.addProperty("userid", String.valueOf(user));
        address.addProperty("name", "李雷");
        address.addProperty("phoneNumber", "13800000000");
        address.addProperty("isDefault", 1);
        backend.store().table("shopAddresses").insert(address);
        // the package as the souvenir step leaves it picked
        app.getSharedPreferences("SPORT_CONSTANT", 0).edit().putInt("SPORT_REWARD_ID", 5).commit();

        // An empty status opens the form for a new entry, with the package taken from the
        // preference saved above.
        SportInfoFormActivity info = Robolectric.buildActivity(SportInfoFormActivity.class,
                new Intent(app, SportInfoFormActivity.class).putExtra("aid", event).putExtra("status", "")).setup().get();
        // The price appears once the event has loaded, which shows the kept package was found.
        waitFor(() -> "39.9".equals(text(info, R.id.tv_money_num)));
        ((EditText) info.findViewById(R.id.et_name)).setText("李雷");
        clickPast(info.findViewById(R.id.btn_sport));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog && ShadowDialog.getLatestDialog().isShowing());
        // Submitting a priced entry stores an unpaid order with the package's price and no sign-up
        // row.
        JsonObject order = backend.store().table("orders").first(row -> row.get("aid").getAsString().equals(event));
        assertEquals("39.9", order.get("price").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        assertNull(sportEntry(event));

        ((BottomMenuDialog) ShadowDialog.getLatestDialog()).iv_close.performClick();
        waitFor(() -> backend.store().table("orders").first(row -> row.get("aid").getAsString().equals(event)) == null);
    }

    @Test
    public void freeEntryWithGoodsToSendAsksForTheDeliveryAddress() {
        // The event id is kept between 989000 and 989999: the counter modulo 1000 is added to
        // 989000, so a counter value of 764330 gives 989330.
        String event = String.valueOf(989000 + IDS.incrementAndGet() % 1000);
        JsonObject c = new JsonObject();
        c.addProperty("aid", event);
        c.addProperty("name", "乡村健步行" + event);
        c.addProperty("signupInfo", "1");
        JsonObject reward = new JsonObject();
        reward.addProperty("id", "9");
        reward.addProperty("name", "完赛礼包");
        reward.addProperty("price", "0");
        // isfree "1" marks the package free, while its medal still has to be delivered.
        reward.addProperty("isfree", "1");
        JsonArray goods = new JsonArray();
        JsonObject medal = new JsonObject();
        medal.addProperty("id", "91");
        medal.addProperty("sid", 91);
        medal.addProperty("title", "完赛奖牌");
        goods.add(medal);
        reward.add("goods", goods);
        JsonArray rewards = new JsonArray();
        rewards.add(reward);
        c.add("sportRewards", rewards);
        backend.store().table("competitions").insert(c);

        // the free package's medal is sent, and the user keeps no address yet: the page asks for one
        PersonalSportInfoConfirmActivity confirm = Robolectric.buildActivity(PersonalSportInfoConfirmActivity.class,
                new Intent(app, PersonalSportInfoConfirmActivity.class).putExtra("aid", event)).setup().get();
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.prize_recyclerview)).getAdapter().getItemCount() > 0);
        // This user has no stored address, so the page shows the address row as something to fill.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.all_address_ll).getVisibility());
        confirm.findViewById(R.id.all_address_ll).performClick();
        // Clicking the row opens the address picker of the health shop module.
        assertEquals("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEntryWhosePagesDidNotLoadIsNotSent() {
        // an event the stand-in does not hold: neither the package's specs nor the form load
        String event = String.valueOf(IDS.incrementAndGet());
        // pid names a package that this event (which holds no rows) cannot supply, so the spec
        // page reports it missing.
        SportSelSpecificationActivity specs = Robolectric.buildActivity(SportSelSpecificationActivity.class,
                new Intent(app, SportSelSpecificationActivity.class).putExtra("aid", event).putExtra("pid", "5")).setup().get();
        // The error text comes from the backend's reply; the page shows it as a toast.
        waitFor(() -> "礼包不存在#1111".equals(ShadowToast.getTextOfLatestToast()));
        specs.findViewById(R.id.tv_submit).performClick();
        // Submitting without loaded specs starts nothing.
        assertNull(shadowOf(specs).getNextStartedActivity());
        SportInfoFormActivity info = Robolectric.buildActivity(SportInfoFormActivity.class,
                new Intent(app, SportInfoFormActivity.class).putExtra("aid", event).putExtra("status", "success")).setup().get();
        // The form's toast uses a custom view, so its text is read from tv_toast inside that view.
        waitFor(() -> ShadowToast.getLatestToast().getView() != null && "活动不存在#1111".equals(text(ShadowToast.getLatestToast().getView(), R.id.tv_toast)));
        clickPast(info.findViewById(R.id.btn_sport));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither a next screen nor a sign-up row follows from the form that did not load.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertNull(sportEntry(event));
    }

    /** Opens the spec of the first package's goods and picks the value at the index on its wheel. */
    private static void pickSpec(RecyclerView packages, int spec, int index) {
        // The dialog shown before is remembered, so the wait detects a new picker and not an
        // earlier one still recorded.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        RecyclerView goods = packages.getChildAt(0).findViewById(R.id.rv_list_goods);
        // The package's goods list must have its one row laid out before its spec button can be
        // clicked.
        waitFor(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).findViewById(spec).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker found in the sheet is set directly to the index, as a turn of the
        // wheel would be.
        wheel(sheet).setValue(index);
        CompetePagesJobsTest.click(sheet, "确定");
    }

    static android.widget.NumberPicker wheel(View root) {
        // Depth-first search that returns the first NumberPicker in child order, or null when the
        // tree has none.
        if (root instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) root;
        }
        // The instanceof check in the loop condition makes a leaf view end the search without a
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.widget.NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Looks up the current user's sign-up for the given event id, or null while none exists.
     */
    private JsonObject sportEntry(String event) {
        return backend.store().table("signups").first(row -> row.get("aid").getAsString().equals(event)
                && row.get("userid").getAsString().equals(String.valueOf(user)));
    }

    /** Clicks as a first click: the button ignores a click within a second of the app's last one. */
    static void clickPast(View button) {
        try {
            // The guard's last click time is a static field, so it is set through reflection with
            // a null target; zero makes the next click count as the first.
            java.lang.reflect.Field last = com.lorrero.dascom.lib_base.utils.DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    private JsonObject signupOf(int userid) {
        // Looks up the sign-up for the current aid and the given user, or null.
        return backend.store().table("signups").first(row -> row.get("aid").getAsString().equals(aid)
                && row.get("userid").getAsString().equals(String.valueOf(userid)));
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, 15 s from the call, and running past it fails with
        // "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round advances the main looper's clock by 20 ms and then sleeps 20 real ms, so
            // both posted delays and real background work, such as requests to the backend,
            // progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
