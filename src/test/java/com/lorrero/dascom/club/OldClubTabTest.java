package com.lorrero.dascom.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.club.activity.ClubCheckActivity;
import com.lorrero.dascom.club.activity.ClubMyActivity;
import com.lorrero.dascom.club.activity.ClubSearchAreaActivity;
import com.lorrero.dascom.club.activity.NearByPathActivity;
import com.lorrero.dascom.club.fragment.ClubAttendFragment;
import com.lorrero.dascom.club.fragment.ClubNearbyPathFragment;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.activity.ManuscriptActivity;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.myself.wheel.CityDialog;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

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
 * The older home's 俱乐部 tab opens 我的活动 and 附近 (their fragment containers had been plain
 * views, and opening either crashed), each with its tabs and back arrow readable, against the
 * backend stand-in: 我的活动 lists the activity the user launched, 附近 the two activities near the
 * phone's fix (a row opens the activity's page, whose 签到 page shows the activity and its members)
 * and 附近场地 the walking place there, and the tab's 公益 activity opens its page, whose vote entry
 * shows its page and counts.
 */
@RunWith(RobolectricTestRunner.class)
public class OldClubTabTest {

    private static final AtomicInteger IDS = new AtomicInteger(750000 + (int) (System.nanoTime() % 9000));

    @Test
    public void myActivitiesAndNearbyOpenReadably() {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        // two activities near this run's place: a 公益 vote the user launched, and a walk
        double lat = 20 + (user % 1000) / 100.0;
        backend.store().table("clubActivities").insert(activity("gy" + user, "公益投稿 " + user, "2", String.valueOf(user), lat));
        backend.store().table("clubActivities").insert(activity("hb" + user, "湖边健步走 " + user, "3", "0", lat + 0.001));
        // and a walking place there
        JsonObject place = new JsonObject();
        place.addProperty("placename", "湖畔步道 " + user);
        place.addProperty("address", "东湖绿道北门");
        place.addProperty("lat", String.valueOf(lat));
        place.addProperty("lng", "114.0");
        backend.store().table("clubPlaces").insert(place);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tv_my_activity).performClick();
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(ClubMyActivity.class.getName(), mine.getComponent().getClassName());
        // a club leader's 我的活动 shows the 发起的/参加的 tabs over its fragment container
        mine.putExtra("leaderlevel", "11");
        Activity my = Robolectric.buildActivity(ClubMyActivity.class, mine).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(my.findViewById(R.id.radioBtn_launch).isShown());
        ListView launched = ((PullToRefreshListView) my.findViewById(R.id.content).findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> row(launched, "公益投稿 " + user) >= 0);
        ReadableScreen.assertTextsApart(my);

        home.findViewById(R.id.iv_nearby).performClick();
        Intent nearby = shadowOf(home).getNextStartedActivity();
        assertEquals(NearByPathActivity.class.getName(), nearby.getComponent().getClassName());
        Intent detail;
        LocationClient.setLocation(new BDLocation(lat, 114.0, 10));
        try {
            Activity near = Robolectric.buildActivity(NearByPathActivity.class, nearby).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(near.findViewById(R.id.radioBtn_nearby_path).isShown());
            ListView activities = ((PullToRefreshListView) near.findViewById(R.id.content).findViewById(R.id.pull_2refresh)).getRefreshableView();
            waitFor(() -> row(activities, "公益投稿 " + user) >= 0 && row(activities, "湖边健步走 " + user) >= 0);
            ReadableScreen.assertTextsApart(near);
            // a 附近 row opens the activity's page
            activities.performItemClick(null, row(activities, "公益投稿 " + user), 0);
            detail = shadowOf(near).getNextStartedActivity();
            // the 附近场地 tab lists the walking place near the phone's fix
            near.findViewById(R.id.radioBtn_nearby_path).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView places = ((PullToRefreshListView) ((NearByPathActivity) near).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ClubNearbyPathFragment).findFirst().get().getView().findViewById(R.id.pull_2refresh)).getRefreshableView();
            waitFor(() -> row(places, "湖畔步道 " + user) >= 0);
        } finally {
            LocationClient.setLocation(null);
        }
        // the activity's page opens its 签到 page, which shows the activity's name and its launcher among the members
        assertEquals(ClubActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity activityPage = Robolectric.buildActivity(ClubActivityDetailActivity.class, detail).setup().get();
        activityPage.findViewById(R.id.iv_club_check).performClick();
        Activity check = Robolectric.buildActivity(ClubCheckActivity.class, shadowOf(activityPage).getNextStartedActivity()).setup().get();
        GridView members = check.findViewById(R.id.gv_member);
        waitFor(() -> ("公益投稿 " + user).contentEquals(((TextView) check.findViewById(R.id.tv_address_name)).getText())
                && row(members, "用户" + user) >= 0);
        ReadableScreen.assertTextsApart(check);

        // the tab's 公益 activity opens its page, whose vote entry (the page's votedetail) opens the entry page
        ListView tabActivities = home.findViewById(R.id.lv_activity);
        waitFor(() -> row(tabActivities, "公益投稿 " + user) >= 0);
        tabActivities.performItemClick(null, row(tabActivities, "公益投稿 " + user), 0);
        Intent contribute = shadowOf(home).getNextStartedActivity();
        assertEquals(ContributeActivity.class.getName(), contribute.getComponent().getClassName());
        ContributeActivity page = Robolectric.buildActivity(ContributeActivity.class, contribute).setup().get();
        page.new JsInteration().votedetail("{\"vid\":\"gy" + user + "\",\"cid\":\"1\",\"votenum\":\"12\",\"topiccount\":\"3\",\"url\":\""
                + contribute.getStringExtra("nextPageUrl") + "\"}");
        Activity entry = Robolectric.buildActivity(ManuscriptActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView entryPage = entry.findViewById(R.id.commont_WebView);
        // the space the screen gives the page (Robolectric's WebView takes no frame of its own)
        assertTrue(entryPage.getMeasuredWidth() > 0 && entryPage.getMeasuredHeight() > 0
                && "12".contentEquals(((TextView) entry.findViewById(R.id.tv_zan)).getText()) && entry.findViewById(R.id.tv_zan).getWidth() > 0
                && "3".contentEquals(((TextView) entry.findViewById(R.id.tv_comment)).getText()) && entry.findViewById(R.id.tv_comment).getWidth() > 0);
        ReadableScreen.assertTextsApart(entry);
    }

    @Test
    public void leaderOpensTheActivityTheyLaunchedAndItsMembersShowWhole() {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        int other = IDS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        JsonObject leader = new JsonObject();
        leader.addProperty("userid", String.valueOf(user));
        leader.addProperty("leaderlevel", "11");
        backend.store().table("clubUsers").insert(leader);
        // the leader's passed activity, which another member joined, and another's, which the leader joined
        JsonObject own = activity("my" + user, "晨走 " + user, "3", String.valueOf(user), -10);
        own.addProperty("activestatus", "2");
        backend.store().table("clubActivities").insert(own);
        backend.store().table("clubActivities").insert(activity("ot" + user, "夜跑 " + user, "3", String.valueOf(other), -10));
        for (String[] j : new String[][]{{"my" + user, String.valueOf(other)}, {"ot" + user, String.valueOf(user)}}) {
            JsonObject join = new JsonObject();
            join.addProperty("clubaid", j[0]);
            join.addProperty("userid", j[1]);
            backend.store().table("clubJoins").insert(join);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("fromActivity", "SetCityActivity")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] mine = {null};
        // 我的活动 opens the leader's tabs once the club standing has come
        waitFor(() -> {
            home.findViewById(R.id.tv_my_activity).performClick();
            mine[0] = shadowOf(home).getNextStartedActivity();
            return mine[0] != null && "11".equals(mine[0].getStringExtra("leaderlevel"));
        });
        ClubMyActivity my = Robolectric.buildActivity(ClubMyActivity.class, mine[0]).setup().get();
        View launchedPull = my.findViewById(R.id.content).findViewById(R.id.pull_2refresh);
        ListView launched = ((PullToRefreshListView) launchedPull).getRefreshableView();
        waitFor(() -> onScreen(launched, "晨走 " + user) != null);
        // the list takes the page's height, and its blank first row shows no coin headings
        assertEquals(my.findViewById(R.id.content).getHeight(), launchedPull.getHeight());
        assertNull(onScreen(launched, "说明"));
        // a finger on one's own passed activity opens it
        View row = onScreen(launched, "晨走 " + user);
        launched.performItemClick(row, launched.getPositionForView(row), 0);
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals(ClubActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity activityPage = Robolectric.buildActivity(ClubActivityDetailActivity.class, detail).setup().get();
        activityPage.findViewById(R.id.iv_club_check).performClick();
        Activity check = Robolectric.buildActivity(ClubCheckActivity.class, shadowOf(activityPage).getNextStartedActivity()).setup().get();
        GridView members = check.findViewById(R.id.gv_member);
        waitFor(() -> onScreen(members, "用户" + user) != null && onScreen(members, "用户" + other) != null);
        // each member (none has a picture) shows one picture's size, the name whole below it
        View last = onScreen(members, "用户" + other);
        View header = last.findViewById(R.id.iv_header);
        assertTrue(header.getWidth() > 0 && header.getWidth() == header.getHeight() && header.getBackground() != null
                && last.findViewById(R.id.tv_name).getTop() >= header.getBottom() && last.getBottom() <= members.getHeight());
        // 参加的 lists the activity joined, without its empty notice
        my.findViewById(R.id.radioBtn_attend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View attend = my.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClubAttendFragment).findFirst().get().getView();
        ListView joined = ((PullToRefreshListView) attend.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> onScreen(joined, "夜跑 " + user) != null);
        assertFalse(attend.findViewById(R.id.default_background_gray_text).isShown());
    }

    @Test
    public void memberOpensTheAreaCityWheelAndTheMembershipForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        JsonObject member = new JsonObject();
        member.addProperty("userid", String.valueOf(user));
        member.addProperty("memberlevel", "1");
        member.addProperty("leaderlevel", "0");
        member.addProperty("memberstatus", "0");
        BackendServer.shared().store().table("clubUsers").insert(member);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("fromActivity", "SetCityActivity")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> home.findViewById(R.id.club_insider).isShown());
        // 申请认证会员 opens the page the stand-in serves
        home.findViewById(R.id.tv_apply_insider).performClick();
        assertTrue(HealthScreens.fetch(shadowOf(home).getNextStartedActivity().getStringExtra("nextUrl")).contains("<title>申请认证会员</title>"));
        // 查询健走场地's city icon opens the city wheel, whose choice is taken
        home.findViewById(R.id.rl_search_area).performClick();
        Activity search = Robolectric.buildActivity(ClubSearchAreaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        search.findViewById(R.id.iv_club_right).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tv_ok).performClick();
        assertTrue(wheel instanceof CityDialog && !wheel.isShowing());
    }

    /** The row of the list, among the views on screen, that shows the text, or null. */
    private static View onScreen(AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DeviceTests.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** An offline club activity of the stand-in's store at the place given. */
    private static JsonObject activity(String clubaid, String title, String racestate, String launcher, double lat) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject activity = new JsonObject();
        activity.addProperty("clubaid", clubaid);
        activity.addProperty("activetitle", title);
        activity.addProperty("activetime", "周六 08:00");
        activity.addProperty("activedress", "东湖绿道");
        activity.addProperty("address", "东湖绿道南门");
        activity.addProperty("picurl", "");
        activity.addProperty("imgurl", "");
        activity.addProperty("tagname", "健步走");
        activity.addProperty("racestate", racestate);
        activity.addProperty("inituserid", launcher);
        // started an hour ago: the club pages list the latest three, and ClubJobsTest's, run later, start later
        activity.addProperty("starttime", String.valueOf(now - 3600));
        activity.addProperty("endtime", String.valueOf(now + 3600));
        activity.addProperty("lat", String.valueOf(lat));
        activity.addProperty("lng", "114.0");
        activity.addProperty("opensign", "1");
        activity.addProperty("signtimedesc", "08:00-09:00");
        return activity;
    }

    private static int row(AbsListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (DeviceTests.shows(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
