/*
 * Drives the club screens in Robolectric against a local HTTP backend whose tables the tests seed
 * and read directly. setUp clears EventBus's static default bus, takes two fresh ids from a shared
 * counter (a member and a launcher), logs the member in and inserts one reviewed activity launched
 * by the other. Each test builds a screen, taps a view, takes the intent Robolectric recorded and
 * builds the next screen from it. Answers arrive on network threads, so waitFor runs the main
 * looper in short real-time steps until a view shows the expected text, and row and holds find a
 * list row by rendering each adapter view. settle runs after each test so that a pending request
 * ends before the next test starts.
 */
package com.lorrero.dascom.module_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_community.activity.ClubActivity;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubActivitySearchResult;
import com.lorrero.dascom.module_community.club.activity.ClubBroadcastDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMoreActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMoreBillboardActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMyActivity;
import com.lorrero.dascom.module_community.club.fragment.ClubAttendFragment;
import com.lorrero.dascom.module_community.club.activity.ClubRuleActivity;
import com.lorrero.dascom.module_community.club.activity.ClubCheckActivity;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.dascom.standin.BackendRedirect;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Offline club activities against the backend stand-in: an activity is listed on the club page
 * and opens its page (F9); a member joins it with the page's 报名 button (the stand-in keeps the
 * join, the page then shows the member's check-in entry); a member checks in on site by scanning the code on the launcher's
 * phone (F11, J13); a search lists only the activities whose title holds its words (F9); a live
 * photo of an activity and the members who check in most show on the club page's live grid and
 * billboard, and on the full billboard, whose menu switches to the prestige board; the rules icon
 * opens the rules page; a leader finds the activity they launched under 我的活动 (F9).
 */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

    /**
     * Each setUp takes two consecutive ids, so tests in one run never share a member. The
     * clock-based start keeps a new run from reusing the ids, and therefore the rows, that an
     * earlier run left in the backend's tables.
     */
    private static final AtomicInteger IDS = new AtomicInteger(640000 + (int) (System.nanoTime() % 9000));

    /**
     * The process-wide server, so its tables keep rows across tests and runs; each test clears
     * only what would skew its own checks.
     */
    private BackendServer backend;
    private Application app;
    /**
     * The logged-in member; the id also goes into the activity's title and clubaid, so this test's
     * rows can be told apart from others in the shared tables.
     */
    private int user;
    /**
     * Put in as the activity's inituserid; it is second on the check-in board and acts as the
     * leader in the my-activities test.
     */
    private int launcher;
    /**
     * Derived from the member id, e.g. member 640123 gives "ca640123", so each test's activity key
     * is unique.
     */
    private String clubaid;

    @Before
    public void setUp() {
        // as in a newly started app: EventBus's default bus is static, and in Robolectric's shared
        // sandbox it still holds the screens of earlier tests, which a post, a like or a follow
        // would reach and set loading in this test's main looper
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        launcher = IDS.incrementAndGet();
        clubaid = "ca" + user;
        // Logs the member in before any screen is built; tests that need another viewer overwrite
        // the saved id themselves.
        LoginInfoSp.getInstance(app).saveUserId(user);
        // Seconds since the epoch, the unit the starttime and endtime strings carry.
        long now = System.currentTimeMillis() / 1000;
        JsonObject activity = new JsonObject();
        activity.addProperty("clubaid", clubaid);
        activity.addProperty("activetitle", "湖边健步走 " + user);
        activity.addProperty("activetime", "周六 08:00");
        activity.addProperty("activedress", "东湖绿道");
        activity.addProperty("address", "东湖绿道南门");
        activity.addProperty("picurl", "");
        activity.addProperty("imgurl", "");
        activity.addProperty("tagname", "健步走");
        activity.addProperty("racestate", "3");
        activity.addProperty("inituserid", String.valueOf(launcher));
        // Starts ten minutes ago and ends an hour from now, so the activity is under way whenever
        // a test checks in.
        activity.addProperty("starttime", String.valueOf(now - 600));
        activity.addProperty("endtime", String.valueOf(now + 3600));
        activity.addProperty("lat", "30.55");
        activity.addProperty("lng", "114.37");
        activity.addProperty("opensign", "1");
        activity.addProperty("signtimedesc", "08:00-09:00");
        // passed in review: GetClubActive lists only those
        activity.addProperty("activestatus", "2");
        // Inserted only after every field is set; the tests read it back by its clubaid.
        backend.store().table("clubActivities").insert(activity);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // Waits at most five seconds; if the loading indicator is still up after that, the next
        // test starts anyway.
        long end = System.currentTimeMillis() + 5000;
        // A showing SimpleHUD is taken as a request still in flight; idling the looper lets the
        // answer's callback run and dismiss it.
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void activityIsListedAndOpensItsPage() {
        // setup() runs create, start and resume, which is what sends the list request.
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        ListView activities = club.findViewById(R.id.lv_activity);
        // The row exists only once the answer has been posted to the main looper and the adapter
        // filled.
        waitFor(() -> row(activities, "湖边健步走 " + user) >= 0);

        // The row is found by its text, not by a fixed position, because activities from other
        // tests and runs are listed too.
        shadowOf(activities).performItemClick(row(activities, "湖边健步走 " + user));
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail screen from it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(clubaid, opened.getStringExtra("clubaid"));
        ClubActivityDetailActivity page = Robolectric.buildActivity(ClubActivityDetailActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.club_apply_webView);
        // The detail page's address is keyed by the activity's clubaid.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/club/active/" + clubaid));
    }

    @Test
    public void activityListEmptiedOnRefreshShowsNoOldRow() {
        // Viewed as another member; the same number marks the rows changed below, so the restore
        // touches only those.
        LoginInfoSp.getInstance(app).saveUserId(980001);
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        ListView activities = club.findViewById(R.id.lv_activity);
        waitFor(() -> row(activities, "湖边健步走 " + user) >= 0);

        // the activities leave the list (review withdrawn); the club page refreshes
        backend.store().table("clubActivities").update(a -> "2".equals(a.get("activestatus").getAsString()), a -> a.addProperty("activestatus", "2-980001"));
        try {
            // Refreshes through the screen's own request method rather than a pull gesture.
            club.getClubActivityData();
            // the old row, whose tap would read the new empty list, is no longer offered
            waitFor(() -> row(activities, "湖边健步走 " + user) < 0);
        } finally {
            // Runs even when the wait fails, putting every reviewed activity back on the list for
            // the other tests and later runs.
            backend.store().table("clubActivities").update(a -> "2-980001".equals(a.get("activestatus").getAsString()), a -> a.addProperty("activestatus", "2"));
        }
    }

    @Test
    public void memberJoinsWithTheActivityPagesButtonAndThePageShowsIt() throws Exception {
        ClubActivityDetailActivity page = openFromTheList();
        View checkIn = page.findViewById(R.id.iv_club_check);
        // Before joining, the check-in entry is hidden.
        assertEquals(View.GONE, checkIn.getVisibility());

        // the page's 报名 button, as its script runs it: the request with the user the bridge
        // names, then control.signups()
        WebView web = page.findViewById(R.id.club_apply_webView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The HTML is fetched from the address the WebView loaded, after BackendRedirect.rewrite,
        // so the test can read the button's script.
        String html = fetch(new URL(BackendRedirect.rewrite(loaded)));
        // Group 1 is the request path the 报名 button builds before appending the bridge's user id.
        Matcher button = Pattern.compile("fetch\\('([^']*)'\\+control\\.toH5UserId\\(\\)\\)\\.then\\(function\\(\\)\\{control\\.signups\\(\\)\\}\\)\">报名<").matcher(html);
        // On failure the message is the whole page, to show what the button looked like.
        assertTrue(html, button.find());
        ClubActivityDetailActivity.JsInteration control = (ClubActivityDetailActivity.JsInteration) shadowOf(web).getJavascriptInterface("control");
        // The path is resolved against the page's address with the bridge's id appended, sending
        // the same request the script sends.
        fetch(new URL(new URL(BackendRedirect.rewrite(loaded)), button.group(1) + control.toH5UserId()));
        // Called on the test thread after the request returns, in the order of the script's then.
        control.signups();
        assertEquals(View.VISIBLE, checkIn.getVisibility());
        JsonObject joined = backend.store().table("clubJoins").first(Store.Table.eq("clubaid", clubaid).and(Store.Table.eq("userid", user)));
        assertNotNull(joined);
        // "0" means joined but not yet checked in.
        assertEquals("0", joined.get("signed").getAsString());

        // opened again from the list, the page shows the member's check-in entry, which knows them
        View again = openFromTheList().findViewById(R.id.iv_club_check);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubCheckActivity.class.getName(), check.getComponent().getClassName());
        Button checkButton = Robolectric.buildActivity(ClubCheckActivity.class, check).setup().get().findViewById(R.id.btn_check);
        // The check-in button reads 签到 only once the page has found this member's join.
        waitFor(() -> "签到".contentEquals(checkButton.getText()));
    }

    @Test
    public void pageScriptsReachTheScreensFromTheBridgesOwnThread() throws Exception {
        // a page's script calls the bridge on the WebView's thread of its own, not the main one;
        // the permissions granted, 上传照片 opens the picture menu (on the activity's page once
        // the first call has found the permissions)
        shadowOf(app).grantPermissions(PermissionUtils.request13Permissions);
        ClubActivityDetailActivity page = openFromTheList();
        View checkIn = page.findViewById(R.id.iv_club_check);
        ClubActivityDetailActivity.JsInteration control = (ClubActivityDetailActivity.JsInteration) shadowOf((WebView) page.findViewById(R.id.club_apply_webView)).getJavascriptInterface("control");
        // The looper is drained after each call, so the visibility assertions see what the call
        // posted.
        fromTheBridge(control::signups);
        assertEquals(View.VISIBLE, checkIn.getVisibility());
        fromTheBridge(control::quxiaobm);
        assertEquals(View.GONE, checkIn.getVisibility());
        // Called twice; only the dialog left after the second call is checked.
        fromTheBridge(control::selectPhoto);
        fromTheBridge(control::selectPhoto);
        // The tv_photolib view marks the dialog as the picture menu.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib) != null);
        // Dismissed so that the next check sees the live page's own dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // The live page is given an address on the local backend.
        Intent live = new Intent(app, ClubBroadcastDetailActivity.class).putExtra("liveid", clubaid).putExtra("nextPageUrl", backend.url() + "/club/live/" + clubaid);
        WebView liveWeb = Robolectric.buildActivity(ClubBroadcastDetailActivity.class, live).setup().get().findViewById(R.id.club_broadcast_detail_webView);
        ClubBroadcastDetailActivity.JsInteration liveControl = (ClubBroadcastDetailActivity.JsInteration) shadowOf(liveWeb).getJavascriptInterface("control");
        fromTheBridge(liveControl::selectPhoto);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib) != null);
        // a 小程序 link on the activity's, the live and the rules page, WeChat not installed, says so
        Intent rule = new Intent(app, ClubRuleActivity.class).putExtra("ruleurl", backend.url() + "/h5/clubRule/index.html");
        WebView ruleWeb = Robolectric.buildActivity(ClubRuleActivity.class, rule).setup().get().findViewById(R.id.club_rule_webView);
        ClubRuleActivity.JsInteration ruleControl = (ClubRuleActivity.JsInteration) shadowOf(ruleWeb).getJavascriptInterface("control");
        // The same check runs through each of the three bridges, with an empty argument.
        for (Runnable link : new Runnable[]{() -> control.jumpWeChatProgram(""), () -> liveControl.jumpWeChatProgram(""), () -> ruleControl.jumpWeChatProgram("")}) {
            // Cleared first so isShowing reflects only this call.
            SimpleHUD.dismiss();
            fromTheBridge(link);
            // DeviceTests.shows searches the dialog's view tree for the not-installed notice.
            assertTrue(SimpleHUD.isShowing() && DeviceTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未安装微信客户端"));
        }
        // Leaves no HUD for settle to wait on.
        SimpleHUD.dismiss();
    }

    /** Runs the bridge call on a thread of its own, as the WebView does, then the main looper; fails on what the call threw there. */
    static void fromTheBridge(Runnable call) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local of the enclosing method.
        Throwable[] thrown = {null};
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                // Every Throwable is kept, assertion errors included; uncaught, it would end only
                // the bridge thread and the test would still pass.
                thrown[0] = t;
            }
        });
        bridge.start();
        // Joined before idling, so everything the call posted is already queued on the main
        // looper.
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge call threw", thrown[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's page, opened from its row on the club page. */
    private ClubActivityDetailActivity openFromTheList() {
        // The same steps as the listing test, returning the built detail screen for further
        // checks.
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        ListView activities = club.findViewById(R.id.lv_activity);
        waitFor(() -> row(activities, "湖边健步走 " + user) >= 0);
        shadowOf(activities).performItemClick(row(activities, "湖边健步走 " + user));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ClubActivityDetailActivity.class, opened).setup().get();
    }

    /** What the stand-in answers at the address. */
    static String fetch(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // Decoded as UTF-8, since the pages hold Chinese text that the callers search for.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void memberChecksInByScanningTheLaunchersCode() {
        JsonObject join = new JsonObject();
        join.addProperty("clubaid", clubaid);
        join.addProperty("userid", String.valueOf(user));
        join.addProperty("signed", "0");
        // The join is seeded directly, not yet checked in.
        backend.store().table("clubJoins").insert(join);
        // Granted beforehand, so the click goes to the scanner instead of asking for the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        Intent intent = new Intent(app, ClubCheckActivity.class).putExtra("clubaid", clubaid);
        ClubCheckActivity check = Robolectric.buildActivity(ClubCheckActivity.class, intent).setup().get();
        Button button = check.findViewById(R.id.btn_check);
        // The button reads 签到 once the page has loaded the seeded join.
        waitFor(() -> "签到".contentEquals(button.getText()));
        button.performClick();
        // Runs the work the click posted before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // the scanner reads the code the launcher's check-in page shows (ClubCheckActivity.createZXing)
        capture.handleDecode(app.getString(com.lorrero.dascom.module_mine.R.string.scan_description)
                + " **type=7**activeid=" + clubaid + "**tips=activityCode**timestamp=" + System.currentTimeMillis() / 1000);
        // The check-in page relabels its button only after the scanner's check-in request has been
        // answered.
        waitFor(() -> "已签到".contentEquals(button.getText()));
        ReadableScreen.assertTextsApart(check);
        // Only this test's join has this clubaid, so the first match is the member's.
        JsonObject signed = backend.store().table("clubJoins").first(Store.Table.eq("clubaid", clubaid));
        assertEquals("1", signed.get("signed").getAsString());
        // The scanner closes itself once it has handled the code.
        assertTrue(capture.isFinishing());
    }

    @Test
    public void checkInPageOpenedByTheScanSendsTheScannedCheckIn() {
        // A member other than setUp's; the saved id is overwritten so the page acts for this
        // member.
        int member = 986001;
        LoginInfoSp.getInstance(app).saveUserId(member);
        JsonObject join = new JsonObject();
        join.addProperty("clubaid", clubaid);
        join.addProperty("userid", String.valueOf(member));
        join.addProperty("signed", "0");
        backend.store().table("clubJoins").insert(join);

        // as the scan page opens it for a member who scanned the launcher's code elsewhere
        // (CaptureActivity.ClubActivityIsJoin)
        Intent intent = new Intent(app, ClubCheckActivity.class).putExtra("clubaid", clubaid)
                .putExtra("fromActivity", "CaptureActivity").putExtra("sendResult", true)
                .putExtra("qrtime", System.currentTimeMillis() / 1000);
        ClubCheckActivity check = Robolectric.buildActivity(ClubCheckActivity.class, intent).setup().get();
        Button button = check.findViewById(R.id.btn_check);
        // No click is needed: opened with these extras, the page sends the check-in by itself.
        waitFor(() -> "已签到".contentEquals(button.getText()));
        JsonObject signed = backend.store().table("clubJoins").first(Store.Table.eq("clubaid", clubaid).and(Store.Table.eq("userid", member)));
        assertEquals("1", signed.get("signed").getAsString());
    }

    @Test
    public void searchListsOnlyTheActivitiesWhoseTitleHoldsTheWords() {
        // A copy of the seeded activity under a new key and title; its tag still reads 健步走, so the
        // search has to match titles, not tags.
        JsonObject other = backend.store().table("clubActivities").first(Store.Table.eq("clubaid", clubaid));
        other.remove("id");
        other.addProperty("clubaid", "ride" + user);
        other.addProperty("activetitle", "山间骑行 " + user);
        backend.store().table("clubActivities").insert(other);
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        // The more-activities row opens the full list, where the search field is.
        club.findViewById(R.id.rl_more_activity).performClick();
        ClubMoreActivity more = Robolectric.buildActivity(ClubMoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TextView) more.findViewById(R.id.input_activity_search)).setText("健步走");
        // The search icon starts the results screen carrying the typed words.
        more.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubActivitySearchResult.class.getName(), search.getComponent().getClassName());

        ClubActivitySearchResult found = Robolectric.buildActivity(ClubActivitySearchResult.class, search).setup().get();
        ListView list = ((PullToRefreshListView) found.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> row(list, "湖边健步走 " + user) >= 0);
        // -1 means no row holds the ride's title, even though its tag holds the searched words.
        assertEquals(-1, row(list, "山间骑行 " + user));
    }

    @Test
    public void livePhotoAndTheMembersWhoCheckInMostShowOnTheClubPageAndItsBillboard() throws Exception {
        // the boards rank every member the stand-in holds: an earlier try of this test left its two members on top
        backend.store().table("clubJoins").delete(Store.Table.eq("signed", "1"));
        // Removes every club standing, so prestige comes only from the rows this test adds below.
        backend.store().table("clubUsers").delete(r -> true);
        // Seventeen checked-in joins, each for a different clubaid: i from 0 to 8 gives the member
        // 9, and i from 9 to 16 gives the launcher 8, hence the scores 9 and 8 below.
        for (int i = 0; i < 17; i++) {
            JsonObject signed = new JsonObject();
            signed.addProperty("clubaid", clubaid + "-" + i);
            signed.addProperty("userid", String.valueOf(i < 9 ? user : launcher));
            signed.addProperty("signed", "1");
            backend.store().table("clubJoins").insert(signed);
        }
        // a photo sent from the activity's live page
        java.io.File picture = java.io.File.createTempFile("live", ".jpg");
        // A 40 by 30 black JPEG, a real image file for the upload to send.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // An empty page address, so the live page shows its no-content notice.
        Intent live = new Intent(app, ClubBroadcastDetailActivity.class).putExtra("liveid", clubaid).putExtra("nextPageUrl", "");
        ClubBroadcastDetailActivity livePage = Robolectric.buildActivity(ClubBroadcastDetailActivity.class, live).setup().get();
        // with no page address the live page says so
        TextView noLive = livePage.findViewById(R.id.default_background_gray_text);
        assertTrue(noLive.isShown());
        assertEquals("暂无直播内容", noLive.getText().toString());
        // Uploads through the screen's method with the file's path, skipping the picture menu.
        livePage.uploadPicData(picture.getAbsolutePath());
        // Waits until the backend has stored the photo under this activity.
        waitFor(() -> backend.store().table("clubPhotos").first(Store.Table.eq("clubaid", clubaid)) != null);

        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        GridView grid = club.findViewById(R.id.gv_broadcast);
        TextView first = club.findViewById(R.id.club_first_name);
        // The grid row is titled with the activity, and first place is named 用户 followed by the
        // member's id.
        waitFor(() -> row(grid, "湖边健步走 " + user) >= 0 && ("用户" + user).contentEquals(first.getText()));
        // The member's 9 check-ins put them on top.
        assertEquals("9", ((TextView) club.findViewById(R.id.club_first_score)).getText().toString());
        assertEquals("第1名", ((TextView) club.findViewById(R.id.club_first_rank)).getText().toString());
        shadowOf(grid).performItemClick(row(grid, "湖边健步走 " + user));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(clubaid, opened.getStringExtra("liveid"));
        // The address the live tile passes on serves a page that names the activity.
        assertTrue(fetch(new URL(BackendRedirect.rewrite(opened.getStringExtra("nextPageUrl")))).contains("湖边健步走 " + user));

        // the full billboard (更多), then the prestige board picked from its title's menu
        club.findViewById(R.id.rl_more_billboard).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubMoreBillboardActivity.class.getName(), more.getComponent().getClassName());
        ClubMoreBillboardActivity board = Robolectric.buildActivity(ClubMoreBillboardActivity.class, more).setup().get();
        TextView boardFirst = board.findViewById(R.id.club_first_name);
        TextView boardSecond = board.findViewById(R.id.club_second_name);
        TextView firstScore = board.findViewById(R.id.club_first_score);
        TextView secondScore = board.findViewById(R.id.club_second_score);
        waitFor(() -> ("用户" + user).contentEquals(boardFirst.getText()) && ("用户" + launcher).contentEquals(boardSecond.getText()));
        assertEquals("9", firstScore.getText().toString());
        assertEquals("8", secondScore.getText().toString());
        // the podium's places
        assertEquals("第1名", ((TextView) board.findViewById(R.id.club_first_rank)).getText().toString());
        // Second place is on screen, not only filled in.
        assertTrue(board.findViewById(R.id.club_second_rank).isShown());
        // Prestige reverses the check-in order, launcher 500 against the member's 300, so the
        // switch of boards shows in the names.
        for (int who : new int[]{launcher, user}) {
            JsonObject standing = new JsonObject();
            standing.addProperty("userid", String.valueOf(who));
            standing.addProperty("memberstatus", "1");
            standing.addProperty("prestige", who == user ? "300" : "500");
            backend.store().table("clubUsers").insert(standing);
        }
        // Tapping the title opens the menu of boards.
        board.findViewById(R.id.title).performClick();
        ListView boards = board.findViewById(R.id.lv_billboard_style);
        // The menu holds two boards; the second entry is the prestige board.
        waitFor(() -> boards.getChildCount() == 2);
        shadowOf(boards).performItemClick(1);
        // First place on the new board reads 500 once the prestige answer has arrived.
        waitFor(() -> "500".contentEquals(firstScore.getText()));
        assertEquals("用户" + launcher, boardFirst.getText().toString());
        assertEquals("用户" + user, boardSecond.getText().toString());
        assertEquals("300", secondScore.getText().toString());
        assertEquals("会员声望排行", ((TextView) board.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void leaderSeesTheActivityTheyLaunchedUnderMyActivities() {
        JsonObject leader = new JsonObject();
        leader.addProperty("userid", String.valueOf(launcher));
        leader.addProperty("leaderlevel", "11");
        // The launcher becomes a leader with level "11", the value the started intent must carry.
        backend.store().table("clubUsers").insert(leader);
        JsonObject other = backend.store().table("clubActivities").first(Store.Table.eq("clubaid", clubaid));
        other.remove("id");
        other.addProperty("clubaid", "ride" + user);
        other.addProperty("activetitle", "山间骑行 " + user);
        // This second activity is launched by the member, so it must not show under the launcher's
        // launched activities.
        other.addProperty("inituserid", String.valueOf(user));
        backend.store().table("clubActivities").insert(other);
        JsonObject join = new JsonObject();
        join.addProperty("clubaid", "ride" + user);
        join.addProperty("userid", String.valueOf(launcher));
        // The launcher joins the ride, which should appear under their joined activities.
        backend.store().table("clubJoins").insert(join);
        // From here on the screens act for the launcher.
        LoginInfoSp.getInstance(app).saveUserId(launcher);
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        Intent[] opened = {null};
        // 我的活动 opens the leader's tabs once the club standing has come
        waitFor(() -> {
            // Clicked each round because, until the standing arrives, the click opens nothing or
            // opens without the level; each round also takes the recorded intent.
            club.findViewById(R.id.tv_my_activity).performClick();
            opened[0] = shadowOf(app).getNextStartedActivity();
            return opened[0] != null && "11".equals(opened[0].getStringExtra("leaderlevel"));
        });
        ClubMyActivity mine = Robolectric.buildActivity(ClubMyActivity.class, opened[0]).setup().get();
        ListView launched = ((PullToRefreshListView) mine.findViewById(R.id.content).findViewById(R.id.pull_2refresh)).getRefreshableView();
        // The launched tab lists the activity setUp gave the launcher.
        waitFor(() -> row(launched, "湖边健步走 " + user) >= 0);
        // The joined tab carries a label.
        assertTrue(((TextView) mine.findViewById(R.id.radioBtn_attend)).getText().length() > 0);
        ReadableScreen.assertTextsApart(mine);
        // 参加的 lists the activity they joined, without its empty notice
        mine.findViewById(R.id.radioBtn_attend).performClick();
        // Lets the tab switch's fragment transaction finish before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The joined tab's fragment is found by its type, not by position.
        View attend = mine.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClubAttendFragment).findFirst().get().getView();
        ListView joined = ((PullToRefreshListView) attend.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> row(joined, "山间骑行 " + user) >= 0);
        // With a row listed, the empty notice stays hidden.
        assertEquals(View.GONE, attend.findViewById(R.id.default_background_gray_text).getVisibility());
    }

    @Test
    public void rulesIconOpensTheRulesPage() throws Exception {
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        View rules = club.findViewById(R.id.iv_rule);
        Intent[] opened = {null};
        // the icon does nothing until the member's club standing, which names the page, has come
        waitFor(() -> {
            // Clicked each round until a start is recorded, since the icon waits on the standing.
            rules.performClick();
            opened[0] = shadowOf(app).getNextStartedActivity();
            return opened[0] != null;
        });
        assertEquals(ClubRuleActivity.class.getName(), opened[0].getComponent().getClassName());
        ClubRuleActivity page = Robolectric.buildActivity(ClubRuleActivity.class, opened[0]).setup().get();
        WebView web = page.findViewById(R.id.club_rule_webView);
        // The page loads exactly the address the club page passed in the intent.
        assertEquals(opened[0].getStringExtra("ruleurl"), shadowOf(web).getLastLoadedUrl());
        String html = fetch(new URL(BackendRedirect.rewrite(shadowOf(web).getLastLoadedUrl())));
        // The rules page has its title and calls the bridge, so the bridge must be installed.
        assertTrue(html, html.contains("<title>规则说明</title>") && html.contains("control.jumpWeChatProgram("));
        assertTrue(shadowOf(web).getJavascriptInterface("control") instanceof ClubRuleActivity.JsInteration);
    }

    @Test
    public void linkToAnotherSiteOnAClubPageOpensInTheBrowser() {
        // on each page a link within the app's site stays in the page; one to another site opens
        // in the browser, away from the page's bridge
        Intent rule = new Intent(app, ClubRuleActivity.class).putExtra("ruleurl", backend.url() + "/h5/clubRule/index.html");
        WebView web = Robolectric.buildActivity(ClubRuleActivity.class, rule).setup().get().findViewById(R.id.club_rule_webView);
        // False means the WebView keeps loading an address on the app's own site.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.url() + "/h5/clubRule/index.html"));
        // True means the page's client took over an outside link instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/walk"));
        // The outside address goes to the started intent's data, for the browser to open.
        assertEquals(Uri.parse("https://news.example.org/walk"), shadowOf(app).getNextStartedActivity().getData());
        Intent live = new Intent(app, ClubBroadcastDetailActivity.class).putExtra("liveid", clubaid).putExtra("nextPageUrl", backend.url() + "/club/live/" + clubaid);
        web = Robolectric.buildActivity(ClubBroadcastDetailActivity.class, live).setup().get().findViewById(R.id.club_broadcast_detail_webView);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.url() + "/club/live/" + clubaid));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/walk"));
        assertEquals(Uri.parse("https://news.example.org/walk"), shadowOf(app).getNextStartedActivity().getData());
        // The activity's page is checked with its own loaded address as the inside link.
        web = openFromTheList().findViewById(R.id.club_apply_webView);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl()));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/liveDetail?status=1"));
        assertEquals(Uri.parse("https://news.example.org/liveDetail?status=1"), shadowOf(app).getNextStartedActivity().getData());
    }

    /** The position of the list's row, as its adapter shows it, that holds the text, or -1. */
    private static int row(android.widget.AbsListView list, String text) {
        // The adapter is re-read each round, and a null adapter gives -1; views are built with no
        // recycled view, so rows off screen count too.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (holds(list.getAdapter().getView(i, null, list), text)) {
                // Returns the first matching position, which is the position performItemClick
                // expects.
                return i;
            }
        }
        return -1;
    }

    private static boolean holds(View view, String text) {
        // Matches text that contains the string, so a title followed by other words still counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searched depth first through every child.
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
        // Gives up after fifteen seconds of real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the looper's clock by 20 ms and runs what is due, so delayed posts fire as
            // they would in the app.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real pause lets network threads make progress between checks.
            sleep();
        }
    }

    private static void sleep() {
        try {
            // Twenty milliseconds, matching the looper step above; an interrupt fails the test
            // instead of being ignored.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
