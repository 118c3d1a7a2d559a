package com.lorrero.dascom.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.club.activity.ClubActivitySearchResult;
import com.lorrero.dascom.club.activity.ClubApplyAuthenticationActivity;
import com.lorrero.dascom.club.activity.ClubBroadcastDetailActivity;
import com.lorrero.dascom.club.activity.ClubCheckActivity;
import com.lorrero.dascom.club.activity.ClubMemberActivity;
import com.lorrero.dascom.club.activity.ClubMoreBillboardActivity;
import com.lorrero.dascom.club.activity.ClubMyActivity;
import com.lorrero.dascom.club.activity.ClubSearchAreaActivity;
import com.lorrero.dascom.club.activity.ClubTrackActivity;
import com.lorrero.dascom.club.activity.NearByPathActivity;
import com.lorrero.dascom.club.fragment.ClubAttendFragment;
import com.lorrero.dascom.club.fragment.ClubNearbyPathFragment;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.activity.ManuscriptActivity;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.myself.wheel.CityDialog;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The older home's 俱乐部 tab opens 我的活动 and 附近 (their fragment containers had been plain
 * views, and opening either crashed), each with its tabs and back arrow readable, against the
 * backend stand-in: 我的活动 lists the activity the user launched, 附近 the two activities near the
 * phone's fix (a row opens the activity's page, whose 签到 page shows the activity and its members)
 * and 附近场地 the walking place there.
 */
@RunWith(RobolectricTestRunner.class)
public class OldClubTabTest {

    private static final AtomicInteger IDS = new AtomicInteger(750000 + (int) (System.nanoTime() % 9000));
    /** Ids, in a range of their own, of the cases that check the apply tap and the older activity search. */
    private static final AtomicInteger LATER_IDS = new AtomicInteger(920000 + (int) Math.floorMod(System.nanoTime(), 9000L));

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
        HomeActivity home = clubTab(app);

        home.findViewById(R.id.tv_my_activity).performClick();
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(ClubMyActivity.class.getName(), mine.getComponent().getClassName());
        // a club leader's 我的活动 shows the 发起的/参加的 tabs over its fragment container
        mine.putExtra("leaderlevel", "11");
        Activity my = Robolectric.buildActivity(ClubMyActivity.class, mine).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(my.findViewById(R.id.radioBtn_launch).isShown());
        ListView launched = ((PullToRefreshListView) my.findViewById(R.id.content).findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> onScreen(launched, "公益投稿 " + user) >= 0);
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
            waitFor(() -> onScreen(activities, "公益投稿 " + user) >= 0 && onScreen(activities, "湖边健步走 " + user) >= 0);
            ReadableScreen.assertTextsApart(near);
            // a 附近 row opens the activity's page
            tap(activities, "公益投稿 " + user);
            detail = shadowOf(near).getNextStartedActivity();
            // the 附近场地 tab lists the walking place near the phone's fix
            near.findViewById(R.id.radioBtn_nearby_path).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView places = ((PullToRefreshListView) ((NearByPathActivity) near).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ClubNearbyPathFragment).findFirst().get().getView().findViewById(R.id.pull_2refresh)).getRefreshableView();
            waitFor(() -> onScreen(places, "湖畔步道 " + user) >= 0);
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
                && onScreen(members, "用户" + user) >= 0);
        ReadableScreen.assertTextsApart(check);
        // a tap on the back arrow's upper left goes back (刷新 stands at the right once the page hides its spinner)
        View back = check.findViewById(R.id.back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            check.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + back.getHeight() / 4f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.isFinishing());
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
        backend.store().table("clubActivities").insert(own);
        backend.store().table("clubActivities").insert(activity("ot" + user, "夜跑 " + user, "3", String.valueOf(other), -10));
        for (String[] j : new String[][]{{"my" + user, String.valueOf(other)}, {"ot" + user, String.valueOf(user)}}) {
            JsonObject join = new JsonObject();
            join.addProperty("clubaid", j[0]);
            join.addProperty("userid", j[1]);
            backend.store().table("clubJoins").insert(join);
        }
        HomeActivity home = clubTab(app);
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
        waitFor(() -> onScreen(launched, "晨走 " + user) >= 0);
        // the list takes the page's height, and its blank first row shows no coin headings
        assertEquals(my.findViewById(R.id.content).getHeight(), launchedPull.getHeight());
        assertEquals(-1, onScreen(launched, "说明"));
        // a finger on one's own passed activity opens it
        tap(launched, "晨走 " + user);
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals(ClubActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity activityPage = Robolectric.buildActivity(ClubActivityDetailActivity.class, detail).setup().get();
        activityPage.findViewById(R.id.iv_club_check).performClick();
        Activity check = Robolectric.buildActivity(ClubCheckActivity.class, shadowOf(activityPage).getNextStartedActivity()).setup().get();
        GridView members = check.findViewById(R.id.gv_member);
        waitFor(() -> onScreen(members, "用户" + user) >= 0 && onScreen(members, "用户" + other) >= 0);
        // each member (none has a picture) shows one picture's size, the name whole below it
        View last = members.getChildAt(onScreen(members, "用户" + other) - members.getFirstVisiblePosition());
        View header = last.findViewById(R.id.iv_header);
        assertTrue(header.getWidth() > 0 && header.getWidth() == header.getHeight() && header.getBackground() != null
                && last.findViewById(R.id.tv_name).getTop() >= header.getBottom() && last.getBottom() <= members.getHeight());
        // 活动成员 (the page of all members) lists both
        check.findViewById(R.id.rl_all_chart_info).performClick();
        Activity all = Robolectric.buildActivity(ClubMemberActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        ListView everyone = ((PullToRefreshListView) all.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> onScreen(everyone, "用户" + user) >= 0 && onScreen(everyone, "用户" + other) >= 0);
        // its title, 全部成员(n), stands above the list
        assertTrue(all.findViewById(R.id.title).getBottom() <= all.findViewById(R.id.pull_2refresh).getTop());
        // 参加的 lists the activity joined, without its empty notice
        my.findViewById(R.id.radioBtn_attend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View attend = my.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClubAttendFragment).findFirst().get().getView();
        ListView joined = ((PullToRefreshListView) attend.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> onScreen(joined, "夜跑 " + user) >= 0);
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
        HomeActivity home = clubTab(app);
        waitFor(() -> home.findViewById(R.id.club_insider).isShown());
        // 申请认证会员's form (without 上传照片: the app gives its page no upload type), sent, certifies the member: the tab, reloaded, offers it no more
        assertFalse(submitForm(home, "").contains("上传照片"));
        waitFor(() -> !home.findViewById(R.id.tv_apply_insider).isShown());
        // 查询健走场地's city icon opens the city wheel, whose choice is taken
        home.findViewById(R.id.rl_search_area).performClick();
        Activity search = Robolectric.buildActivity(ClubSearchAreaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        search.findViewById(R.id.iv_club_right).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tv_ok).performClick();
        assertTrue(wheel instanceof CityDialog && !wheel.isShowing());
    }

    @Test
    public void olderClubSearchLivePhotoCheckInAndBoardAnswer() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        int member = IDS.incrementAndGet();
        double lat = 20 + (user % 1000) / 100.0;
        // a walk the user launched, check-in not open yet, which a member joined and which has a live photo
        String clubaid = "cw" + user;
        JsonObject walk = activity(clubaid, "晨间健步走 " + user, "3", String.valueOf(user), lat);
        walk.addProperty("opensign", "0");
        backend.store().table("clubActivities").insert(walk);
        JsonObject joined = new JsonObject();
        joined.addProperty("clubaid", clubaid);
        joined.addProperty("userid", String.valueOf(member));
        joined.addProperty("signed", "0");
        backend.store().table("clubJoins").insert(joined);
        File picture = File.createTempFile("live", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        JsonObject photo = new JsonObject();
        photo.addProperty("userid", String.valueOf(user));
        photo.addProperty("type", "3");
        photo.addProperty("clubaid", clubaid);
        photo.addProperty("content", Base64.getEncoder().encodeToString(Files.readAllBytes(picture.toPath())));
        backend.store().table("clubPhotos").insert(photo);
        JsonObject place = new JsonObject();
        place.addProperty("placename", "林荫步道 " + user);
        place.addProperty("address", "南湖公园东门");
        backend.store().table("clubPlaces").insert(place);
        LoginUser.getInstance(app).setUserid(user);
        HomeActivity home = clubTab(app);

        // 查询健走场地 (which lists the places on opening): a word of no place lists none; a word of the place lists it
        home.findViewById(R.id.rl_search_area).performClick();
        Activity search = Robolectric.buildActivity(ClubSearchAreaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        PullToRefreshListView found = search.findViewById(R.id.pull_2refresh);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !found.isPullRefreshing());
        ((TextView) search.findViewById(R.id.et_search_area)).setText("无此场地 " + user);
        search.findViewById(R.id.iv_search_area).performClick();
        waitFor(() -> search.findViewById(R.id.default_background_gray_text).isShown());
        assertTrue(DeviceTests.shows(search.findViewById(R.id.default_background_gray_text), "没有找到相关场地"));
        assertEquals(-1, onScreen(found.getRefreshableView(), "林荫步道 " + user));
        ((TextView) search.findViewById(R.id.et_search_area)).setText("林荫步道 " + user);
        search.findViewById(R.id.iv_search_area).performClick();
        waitFor(() -> onScreen(found.getRefreshableView(), "林荫步道 " + user) >= 0);

        // the live page's 上传照片 (its bridge's selectPhoto, then 相册) keeps the picture picked
        GridView live = home.findViewById(R.id.gv_broadcast);
        waitFor(() -> onScreen(live, "晨间健步走 " + user) >= 0);
        tap(live, "晨间健步走 " + user);
        ClubBroadcastDetailActivity livePage = Robolectric.buildActivity(ClubBroadcastDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView liveWeb = livePage.findViewById(R.id.club_broadcast_detail_webView);
        String liveUrl = shadowOf(liveWeb).getLastLoadedUrl();
        assertTrue(HealthScreens.fetch(liveUrl).contains("control.selectPhoto()\">上传照片"));
        ((ClubBroadcastDetailActivity.JsInteration) shadowOf(liveWeb).getJavascriptInterface("control")).selectPhoto();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(livePage).getNextStartedActivityForResult();
        shadowOf(livePage).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result", new ArrayList<>(List.of(Uri.fromFile(picture)))));
        waitFor(() -> backend.store().table("clubPhotos").find(Store.Table.eq("clubaid", clubaid)).size() == 2);
        // the app then calls the page's refreshView, which loads the page again, the new photo on it
        waitFor(() -> "javascript:refreshView()".equals(shadowOf(liveWeb).getLastLoadedUrl()));
        String reloaded = HealthScreens.fetch(liveUrl);
        assertTrue(reloaded.contains("function refreshView(){location.reload()}") && reloaded.split("<img").length == 3);

        // 签到: the launcher opens check-in on site, then the member checks in
        ListView tabActivities = home.findViewById(R.id.lv_activity);
        waitFor(() -> onScreen(tabActivities, "晨间健步走 " + user) >= 0);
        tap(tabActivities, "晨间健步走 " + user);
        Activity activityPage = Robolectric.buildActivity(ClubActivityDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        activityPage.findViewById(R.id.iv_club_check).performClick();
        Intent check = shadowOf(activityPage).getNextStartedActivity();
        try {
            for (String[] who : new String[][]{{String.valueOf(user), "开启签到", "已开启签到"}, {String.valueOf(member), "签到", "已签到"}}) {
                LoginUser.getInstance(app).setUserid(Integer.parseInt(who[0]));
                // opened 22 km off site (fixes before and once the page knows the place), the page says so and its button takes no tap
                LocationClient.setLocation(new BDLocation(lat + 0.2, 114.0, 10));
                Activity checkPage = Robolectric.buildActivity(ClubCheckActivity.class, check).setup().get();
                Button button = checkPage.findViewById(R.id.btn_check);
                waitFor(() -> ("晨间健步走 " + user).contentEquals(((TextView) checkPage.findViewById(R.id.tv_address_name)).getText()));
                LocationClient.setLocation(new BDLocation(lat + 0.2, 114.0, 10));
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue("还未到达活动地点".contentEquals(((TextView) checkPage.findViewById(R.id.tv_address_prompt)).getText()) && !button.isEnabled());
                // a fix once the page knows the activity's place and the user's part
                LocationClient.setLocation(new BDLocation(lat, 114.0, 10));
                waitFor(() -> button.isEnabled() && who[1].contentEquals(button.getText()));
                button.performClick();
                waitFor(() -> who[2].contentEquals(button.getText()));
            }
        } finally {
            LocationClient.setLocation(null);
            LoginUser.getInstance(app).setUserid(user);
        }
        assertEquals("1", backend.store().table("clubJoins").first(Store.Table.eq("clubaid", clubaid)
                .and(Store.Table.eq("userid", String.valueOf(member)))).get("signed").getAsString());

        // the tab, pulled down, shows its board; 更多 shows the member who checked in
        View more = home.findViewById(R.id.rl_more_billboard);
        View tab = more;
        while (!(tab instanceof PullToRefreshBase)) {
            tab = (View) tab.getParent();
        }
        ((PullToRefreshBase<?>) tab).doPullRefreshing(false, 0);
        waitFor(more::isShown);
        more.performClick();
        Activity board = Robolectric.buildActivity(ClubMoreBillboardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> DeviceTests.shows(board.getWindow().getDecorView(), "用户" + member));
    }

    @Test
    public void olderTrackPageShowsTheActivitysPlaceAndStartsARecord() {
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        double lat = 20 + (user % 1000) / 100.0;
        JsonObject walk = activity("tr" + user, "环湖健步走 " + user, "3", String.valueOf(user), lat);
        walk.addProperty("activedress", "西湖步道 " + user);
        BackendServer.shared().store().table("clubActivities").insert(walk);
        LoginUser.getInstance(app).setUserid(user);
        HomeActivity home = clubTab(app);
        home.findViewById(R.id.iv_nearby).performClick();
        Intent nearby = shadowOf(home).getNextStartedActivity();
        LocationClient.setLocation(new BDLocation(lat, 114.0, 10));
        try {
            // 附近's row of the user's own activity opens its page, whose 轨迹 icon opens the track page
            Activity near = Robolectric.buildActivity(NearByPathActivity.class, nearby).setup().get();
            ListView activities = ((PullToRefreshListView) near.findViewById(R.id.content).findViewById(R.id.pull_2refresh)).getRefreshableView();
            waitFor(() -> onScreen(activities, "环湖健步走 " + user) >= 0);
            tap(activities, "环湖健步走 " + user);
            Activity activityPage = Robolectric.buildActivity(ClubActivityDetailActivity.class, shadowOf(near).getNextStartedActivity()).setup().get();
            activityPage.findViewById(R.id.iv_track).performClick();
            Activity track = Robolectric.buildActivity(ClubTrackActivity.class, shadowOf(activityPage).getNextStartedActivity()).setup().get();
            TextView start = track.findViewById(R.id.tv_start_track);
            waitFor(() -> ("西湖步道 " + user).contentEquals(((TextView) track.findViewById(R.id.tv_address_name)).getText()));
            // on site, while the activity runs, 开始记录 takes a tap, and the time check lets the record start
            LocationClient.setLocation(new BDLocation(lat, 114.0, 10));
            waitFor(start::isClickable);
            start.performClick();
            waitFor(() -> track.findViewById(R.id.ll_pause).isShown());
            assertEquals(View.GONE, start.getVisibility());
        } finally {
            LocationClient.setLocation(null);
        }
    }

    @Test
    public void activitiesALeaderLaunchesAreListedOncePassedAndOpenAsActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        JsonObject leader = new JsonObject();
        leader.addProperty("userid", String.valueOf(user));
        leader.addProperty("memberlevel", "1");
        leader.addProperty("leaderlevel", "11");
        BackendServer.shared().store().table("clubUsers").insert(leader);
        HomeActivity home = clubTab(app);
        waitFor(() -> "发起活动".contentEquals(((TextView) home.findViewById(R.id.tv_apply_insider)).getText()));
        // 发起活动 with no name is refused: the page stays, with the answer's word, and nothing is kept
        assertTrue(submitForm(home, "&activetitle=").contains("<p id=\"msg\">请填写活动名称</p>")
                && BackendServer.shared().store().table("clubActivities").first(Store.Table.eq("inituserid", String.valueOf(user))) == null);
        // 发起活动 twice, at a walking venue from this minute on for an hour; the review passes the first
        // (activestatus "2", as the store keeps it), the second waits
        double lat = 20 + (user % 1000) / 100.0;
        JsonObject place = new JsonObject();
        place.addProperty("placename", "夜走场地 " + user);
        place.addProperty("lat", String.valueOf(lat));
        place.addProperty("lng", "114.0");
        BackendServer.shared().store().table("clubPlaces").insert(place);
        LocalDateTime now = LocalDateTime.now();
        String when = "&activetime=" + URLEncoder.encode(now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "-"
                + now.plusHours(1).format(DateTimeFormatter.ofPattern("HH:mm")), "UTF-8") + "&address=" + URLEncoder.encode("夜走场地 " + user, "UTF-8");
        submitForm(home, "&activetitle=" + URLEncoder.encode("夜走甲" + user, "UTF-8") + when);
        submitForm(home, "&activetitle=" + URLEncoder.encode("夜走乙" + user, "UTF-8") + when);
        BackendServer.shared().store().table("clubActivities").update(Store.Table.eq("activetitle", "夜走甲" + user), a -> a.addProperty("activestatus", "2"));
        // another member's 线下活动 lists the passed one (newer, the waiting one would show above it) and opens it as an activity
        LoginUser.getInstance(app).setUserid(IDS.incrementAndGet());
        ListView listed = clubTab(app).findViewById(R.id.lv_activity);
        waitFor(() -> onScreen(listed, "夜走甲" + user) >= 0);
        assertEquals(-1, onScreen(listed, "夜走乙" + user));
        tap(listed, "夜走甲" + user);
        assertEquals(ClubActivityDetailActivity.class.getName(), shadowOf((Activity) listed.getContext()).getNextStartedActivity().getComponent().getClassName());
        // the launcher's 签到 page of it, on site within its hours, offers 开启签到
        LoginUser.getInstance(app).setUserid(user);
        ListView own = clubTab(app).findViewById(R.id.lv_activity);
        waitFor(() -> onScreen(own, "夜走甲" + user) >= 0);
        tap(own, "夜走甲" + user);
        Activity page = Robolectric.buildActivity(ClubActivityDetailActivity.class, shadowOf((Activity) own.getContext()).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.iv_club_check).performClick();
        LocationClient.setLocation(new BDLocation(lat, 114.0, 10));
        try {
            Button open = Robolectric.buildActivity(ClubCheckActivity.class, shadowOf(page).getNextStartedActivity()).setup().get().findViewById(R.id.btn_check);
            waitFor(() -> open.isEnabled() && "开启签到".contentEquals(open.getText()));
        } finally {
            LocationClient.setLocation(null);
        }
    }

    @Test
    public void publicWelfarePageListsItsEntriesTakesOneAndAVote() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        int author = IDS.incrementAndGet();
        String clubaid = "pw" + user;
        backend.store().table("clubActivities").insert(activity(clubaid, "公益捐步 " + user, "2", String.valueOf(author), 30));
        JsonObject entry = new JsonObject();
        entry.addProperty("vid", clubaid);
        entry.addProperty("userid", String.valueOf(author));
        entry.addProperty("title", "晨跑捐步 " + user);
        entry.addProperty("description", "每天一万步");
        backend.store().table("voteEntries").insert(entry);
        LoginUser.getInstance(app).setUserid(user);
        HomeActivity home = clubTab(app);
        ListView tabActivities = home.findViewById(R.id.lv_activity);
        waitFor(() -> onScreen(tabActivities, "公益捐步 " + user) >= 0);
        tap(tabActivities, "公益捐步 " + user);
        ContributeActivity page = Robolectric.buildActivity(ContributeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // the page lists the entry, which opens its page through the bridge's votedetail
        WebView web = page.findViewById(R.id.wv_webView);
        String html = HealthScreens.fetch(shadowOf(web).getLastLoadedUrl());
        Matcher listed = Pattern.compile("control\\.votedetail\\(JSON\\.stringify\\((\\{[^)]*\\})\\)\\)\">晨跑捐步 " + user + "<").matcher(html);
        assertTrue(html, listed.find());
        ((ContributeActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).votedetail(listed.group(1));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ManuscriptActivity.class.getName(), opened.getComponent().getClassName());

        // 投稿 opens the entry form
        page.findViewById(R.id.text_contribute).performClick();
        Intent[] form = new Intent[1];
        waitFor(() -> (form[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(PublishedActivity.class.getName(), form[0].getComponent().getClassName());

        // on the entry's page, each count has its word, and 赞 raises the votes
        Activity entryPage = Robolectric.buildActivity(ManuscriptActivity.class, opened).setup().get();
        TextView votes = entryPage.findViewById(R.id.tv_zan);
        assertTrue(DeviceTests.shows(entryPage.findViewById(R.id.fragment_head), "赞") && DeviceTests.shows(entryPage.findViewById(R.id.fragment_head), "评论")
                && entryPage.findViewById(R.id.commont_WebView).getMeasuredHeight() > 0);
        votes.performClick();
        waitFor(() -> "1".contentEquals(votes.getText()));
        ReadableScreen.assertTextsApart(entryPage);
    }

    @Test
    public void memberWhoJoinedNothingSignsUpOnTheOlderActivityPage() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        String clubaid = "su" + user;
        backend.store().table("clubActivities").insert(activity(clubaid, "周末徒步 " + user, "3", String.valueOf(IDS.incrementAndGet()), 30));
        LoginUser.getInstance(app).setUserid(user);
        HomeActivity home = clubTab(app);
        // 我的活动 of a member who joined nothing says so
        home.findViewById(R.id.tv_my_activity).performClick();
        Activity my = Robolectric.buildActivity(ClubMyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View none = my.findViewById(R.id.default_background_gray_text);
        waitFor(none::isShown);
        assertTrue(DeviceTests.shows(none, "您还未参加任何活动"));
        // the tab's activity opens the older page, whose 报名 link signs the member up
        ListView tabActivities = home.findViewById(R.id.lv_activity);
        waitFor(() -> onScreen(tabActivities, "周末徒步 " + user) >= 0);
        tap(tabActivities, "周末徒步 " + user);
        Activity page = Robolectric.buildActivity(ClubActivityDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.club_apply_webView)).getLastLoadedUrl();
        Matcher signUp = Pattern.compile("href=\"([^\"]*)\">报名<").matcher(HealthScreens.fetch(url));
        signUp.find();
        String joined = HealthScreens.fetch(new URL(new URL(url), signUp.group(1)).toString());
        assertTrue(joined.contains("已报名") && backend.store().table("clubJoins").first(Store.Table.eq("clubaid", clubaid)
                .and(Store.Table.eq("userid", String.valueOf(user)))) != null);
    }

    @Test
    public void applyTappedBeforeTheClubStandingCameKeepsTheAppUp() {
        Application app = RuntimeEnvironment.getApplication();
        int user = LATER_IDS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        JsonObject member = new JsonObject();
        member.addProperty("userid", String.valueOf(user));
        member.addProperty("memberlevel", "1");
        member.addProperty("leaderlevel", "0");
        member.addProperty("memberstatus", "0");
        BackendServer.shared().store().table("clubUsers").insert(member);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the tab opened, 申请认证会员 tapped before the club standing has come: the app stays up, nothing opens yet
        home.findViewById(R.id.radioBtn_discovery).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        View apply = home.findViewById(R.id.tv_apply_insider);
        assertTrue(apply.isShown());
        apply.performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // once it has come, the tap opens the form
        waitFor(() -> home.findViewById(R.id.club_insider).isShown());
        apply.performClick();
        assertEquals(ClubApplyAuthenticationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderActivitySearchOfNoActivityLeavesNoneOfTheLastRows() {
        Application app = RuntimeEnvironment.getApplication();
        int user = LATER_IDS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        BackendServer.shared().store().table("clubActivities").insert(activity("sr" + user, "晨练搜索" + user, "3", String.valueOf(user), 30));
        // 更多活动's search for the activity's name lists it
        Intent intent = new Intent(app, ClubActivitySearchResult.class).putExtra("searchCount", "晨练搜索" + user);
        Activity result = Robolectric.buildActivity(ClubActivitySearchResult.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) result.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> onScreen(list, "晨练搜索" + user) >= 0);
        // a word of no activity, searched there, says so and leaves none of those rows to tap
        TextView box = result.findViewById(R.id.search_activity);
        shadowOf(result).setCurrentFocus(box);
        box.setText("无此活动" + user);
        result.findViewById(R.id.search).performClick();
        waitFor(() -> result.findViewById(R.id.default_background_gray_text).isShown());
        assertEquals(-1, onScreen(list, "晨练搜索" + user));
    }

    @Test
    public void olderPagesOpenThePictureMenuTheirScriptAsksForFromTheBridgesOwnThread() throws Exception {
        // a page's script calls the bridge on the WebView's thread of its own, not the main one
        Application app = RuntimeEnvironment.getApplication();
        String url = BackendServer.shared().url() + "/club/live/x";
        WebView activity = Robolectric.buildActivity(ClubActivityDetailActivity.class, new Intent(app, ClubActivityDetailActivity.class).putExtra("nextPageUrl", url)).setup().get().findViewById(R.id.club_apply_webView);
        WebView live = Robolectric.buildActivity(ClubBroadcastDetailActivity.class, new Intent(app, ClubBroadcastDetailActivity.class).putExtra("nextPageUrl", url)).setup().get().findViewById(R.id.club_broadcast_detail_webView);
        WebView apply = Robolectric.buildActivity(ClubApplyAuthenticationActivity.class, new Intent(app, ClubApplyAuthenticationActivity.class).putExtra("nextUrl", url).putExtra("sentTitle", "申请成为领队")).setup().get().findViewById(R.id.club_apply_webView);
        for (Runnable asks : new Runnable[]{((ClubActivityDetailActivity.JsInteration) shadowOf(activity).getJavascriptInterface("control"))::selectPhoto,
                ((ClubBroadcastDetailActivity.JsInteration) shadowOf(live).getJavascriptInterface("control"))::selectPhoto,
                ((ClubApplyAuthenticationActivity.JsInteration) shadowOf(apply).getJavascriptInterface("control"))::selectHeadPic}) {
            Dialog before = ShadowDialog.getLatestDialog();
            Thread bridge = new Thread(asks);
            bridge.start();
            bridge.join();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(menu != before && menu.isShowing() && menu.findViewById(R.id.tv_photolib) != null);
            menu.dismiss();
        }
    }

    /** The older home's 俱乐部 tab, for the user signed in. */
    private static HomeActivity clubTab(Application app) {
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The tab's 申请认证会员 / 发起活动 form sent as its 提交 sends it (to its route, with the userid of the
     * page's address and the inputs given), then, as its script does with the answer, closed through the
     * bridge, its result handed to the tab, or, on the answer's refusal, left open with the answer's
     * message in the element the script names; returns the form's page as then shown.
     */
    private static String submitForm(HomeActivity home, String inputs) throws Exception {
        home.findViewById(R.id.tv_apply_insider).performClick();
        ShadowActivity.IntentForResult form = shadowOf(home).getNextStartedActivityForResult();
        ClubApplyAuthenticationActivity page = Robolectric.buildActivity(ClubApplyAuthenticationActivity.class, form.intent).setup().get();
        WebView web = page.findViewById(R.id.club_apply_webView);
        String url = shadowOf(web).getLastLoadedUrl();
        String html = HealthScreens.fetch(url);
        Matcher send = Pattern.compile("fetch\\('([^']*)'\\+new URLSearchParams\\(location\\.search\\)\\.get\\('userid'\\)\\+q\\)(.*?)\">提交<").matcher(html);
        assertTrue(send.find());
        JsonObject answer = JsonParser.parseString(HealthScreens.fetch(new URL(new URL(url), send.group(1) + Uri.parse(url).getQueryParameter("userid") + inputs).toString())).getAsJsonObject();
        Matcher shows = Pattern.compile("if\\(r\\.resultCode=='(\\w+)'\\)control\\.commitAuthentication\\(\\);else document\\.getElementById\\('(\\w+)'\\)\\.textContent=r\\.respMsg").matcher(send.group(2));
        if (shows.find() && !shows.group(1).equals(answer.get("resultCode").getAsString())) {
            return html.replace("id=\"" + shows.group(2) + "\">", "id=\"" + shows.group(2) + "\">" + answer.get("respMsg").getAsString());
        }
        ((ClubApplyAuthenticationActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).commitAuthentication();
        shadowOf(home).receiveResult(form.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return html;
    }

    /** The position of the list's row on screen that shows the text (-1: none, or the list not shown). */
    public static int onScreen(AbsListView list, String text) {
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            if (DeviceTests.shows(list.getChildAt(i), text)) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        return -1;
    }

    /** A tap on the list's row on screen that shows the text. */
    public static void tap(AbsListView list, String text) {
        int position = onScreen(list, text);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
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
        // passed in review: 线下活动 (GetClubActive) lists only those
        activity.addProperty("activestatus", "2");
        return activity;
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
