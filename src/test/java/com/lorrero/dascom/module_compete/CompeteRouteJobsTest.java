/*
 * Robolectric tests that drive the competition screens as a user would, against an in-process
 * backend whose store tables each test fills before it builds any page. setUp logs in a new user
 * and prepares a competition row, which each test extends and inserts itself. Pages are built from
 * the intents that earlier pages started, so one test follows a whole route across several
 * activities and dialogs. Results are read from the views and from the rows the pages wrote back
 * to the store. Shared helpers advance the main looper under a 15-second limit, bind list rows
 * directly, and reset the app's static double-click time so a scripted tap is not dropped.
 */
package com.lorrero.dascom.module_compete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.CityDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_community.VenueByCityTest;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.module_compete.activity.CompeteDetailActivity;
import com.lorrero.dascom.module_compete.activity.PKStartActivity;
import com.lorrero.dascom.module_compete.activity.PkActivity;
import com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkActivity;
import com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPKStartActivity;
import com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkMessageActivity;
import com.lorrero.dascom.module_compete.activity.PkHistoryActivity;
import com.lorrero.dascom.module_compete.activity.PkObjectActivity;
import com.lorrero.dascom.module_compete.compete_six.LotteryListActivity;
import com.lorrero.dascom.module_compete.compete_six.MessageBoardActivity;
import com.lorrero.dascom.module_compete.compete_six.PassingPointDetailActivity;
import com.lorrero.dascom.module_compete.compete_six.PassingPointListActivity;
import com.lorrero.dascom.module_compete.compete_six.SixMyPrizesActivity;
import com.lorrero.dascom.module_compete.activity.MyActionListActivity;
import com.lorrero.dascom.lib_http.response.MyActionResponse;
import com.lorrero.dascom.lib_http.response.compete.MyActProgress;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetail6Activity;
import com.lorrero.dascom.module_compete.newcompete.weight.WithCoverView;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_compete.newcompete.activity.LotteryAddressActivity;
import com.lorrero.dascom.module_compete.newcompete.activity.MyPrizeActivity;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteLotteryActivity;
import com.lorrero.dascom.newcompete.activity.NewCompeteArticleDetailActivity;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteAnswerActivity;
import com.lorrero.dascom.module_compete.temp4competetask.alarm.AlarmClockReceiver;
import com.lorrero.dascom.module_compete.temp4competetask.alarm.AlarmDialogActivity;
import com.lorrero.dascom.module_compete.temp4competetask.alarm.AlertManagerActivity;
import com.lorrero.dascom.module_compete.temp4competetask.activity.ShortCompeteTaskActivity;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListBaikeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The pages of a new-style competition against the backend stand-in: opened from my running
 * competitions, the v6 page loads its map, shows its share and its board entry opens my last
 * point's board, its 完赛进度 shows its six figures and the card of the point I reached opens that
 * point's page, which shows its lucky draw and takes my message; the passing points of its route unlock by my steps and an
 * unlocked point's board takes my message (E3, E4); its lotteries are listed and open the draw page for me, whose
 * article links open the older article screen, both showing their pages below the action bar, and whose address link
 * opens an empty address form that refuses a wrong phone number and keeps a right one, my prizes are listed on both prize pages and a prize's delivery address is changed, its area chosen on the city dialog (E10);
 * a quiz task is listed beside a walking task, which tells what it asks, and its start sheet's "开始答题" opens its questions, whose right answer,
 * submitted, passes the quiz, while one whose time runs out with nothing chosen sends nothing and asks for an answer,
 * and a prescription's measurement reminder turns on its alarms, whose time is changed on its dialog, 12:30 ringing at
 * noon (E9); a PK open to anyone is started and listed
 * among my PKs, while one against a named opponent is not started without one and, once one is
 * picked among the competitors, is listed in my PKs as waiting for that rival, who, asked on the
 * competition page's dialog, accepts it, and both sides' PKs then list it accepted; another
 * competitor's open PK is joined from the PK square; a friend's walking PK challenge is told on
 * the Community tab's walking PK tile, which opens the walking PK page that shows it once accepted
 * and whose PK消息 lists the news of my PKs (E16).
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteRouteJobsTest {

    /**
     * Source of every user, competition, event and PK id the tests create, so rows inserted by
     * different tests in this class never share an id. The start is 20000 plus System.nanoTime() %
     * 1000, a value between -999 and 999, so it changes from one class load to the next.
     */
    private static final AtomicInteger IDS = new AtomicInteger(20000 + (int) (System.nanoTime() % 1000));

    /**
     * The process-wide backend from BackendServer.shared(). Tests reach its tables through store()
     * to seed rows and to read what the pages sent.
     */
    private BackendServer backend;
    private Application app;
    /**
     * The logged-in user's numeric id, new for each test. Tests compare it as a string with the
     * store's "userid" fields.
     */
    private int user;
    /**
     * Id of this test's competition, kept as a string because the store rows and intent extras
     * hold it that way.
     */
    private String aid;
    /**
     * The competition row set up before each test. Tests add points, tasks, lotteries or a new
     * type to it before inserting it into the "competitions" table.
     */
    private JsonObject competition;

    /**
     * Runs before each test, so every test starts with a fresh login and a competition of its own.
     */
    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        // Stores the new user id and a token made from it, "token-" plus the id, before any
        // activity is built. A page created later in the test therefore starts already logged in
        // as this user.
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        // Sets the login flag in the "login" preferences, which is the flag the home screen's flow
        // reads in these tests.
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        // Drawn right after the user id, so user 20101 is paired with competition "20102".
        aid = String.valueOf(IDS.incrementAndGet());
        competition = new JsonObject();
        competition.addProperty("aid", aid);
        // Adding the aid to the name makes each competition's title unique. The lottery test
        // compares its page title with "重走长征路" + aid.
        competition.addProperty("name", "重走长征路" + aid);
        // Type "4" and state "1" are the defaults. Tests that need another page, such as the v6
        // map or the 5.0 map, overwrite the type before they insert the row.
        competition.addProperty("type", "4");
        competition.addProperty("state", "1");
        competition.addProperty("startdate", "2026-01-01");
    }

    /**
     * Follows the v6 map page from my running competitions to its entries, its progress dialog,
     * its point taps and cards, and then the message boards of its passing points.
     */
    @Test
    public void reachedPassingPointOpensItsBoardWhichKeepsMyMessage() throws Exception {
        // Two points on the route: 瑞金 unlocks at 5000 steps and 遵义 at 20000. point() labels them
        // "5公里" and "20公里".
        JsonArray points = new JsonArray();
        points.add(point("501", "瑞金", 5000));
        points.add(point("502", "遵义", 20000));
        // the v6 page's map: its picture, where the points are on it, its board entry and the
        // sports event signed up through it, which is shared in the app
        for (int i = 0; i < points.size(); i++) {
            // x is 40 + 120 * i, which puts the points at 40 and 160. With y at 60, both lie
            // inside the 200×120 map picture built below, so sourceToViewCoord maps each to a spot
            // on the view.
            points.get(i).getAsJsonObject().addProperty("appcoordx", String.valueOf(40 + 120 * i));
            points.get(i).getAsJsonObject().addProperty("appcoordy", "60");
            points.get(i).getAsJsonObject().addProperty("pointtype", "1");
        }
        // reaching 瑞金 brings its card, whose 查看详情 opens the point's page, which gives two
        // chances of its lucky draw
        points.get(0).getAsJsonObject().add("prize", com.google.gson.JsonParser.parseString("{\"type\":\"1\",\"awardname\":\"长征纪念章\",\"awardnum\":\"2\"}"));
        points.get(0).getAsJsonObject().addProperty("type", "1");
        competition.add("points", points);
        // Set after the points are in place. Type "6" replaces setUp's "4" so my running
        // competitions open NewCompeteDetail6Activity.
        competition.addProperty("type", "6");
        java.io.ByteArrayOutputStream map = new java.io.ByteArrayOutputStream();
        // A blank 200×120 JPEG made with ImageIO. It is stored below as Base64 text in mapPic, so
        // the page has a real image to decode as its map.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 120, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", map);
        competition.addProperty("mapPic", java.util.Base64.getEncoder().encodeToString(map.toByteArray()));
        // One left entry (id 4, 留言板) and one right entry (id 5, 完赛进度). The waits below expect
        // exactly one row in each list.
        competition.add("lgnrk", com.google.gson.JsonParser.parseString("[{\"id\":\"4\",\"name\":\"留言板\"}]"));
        competition.add("rgnrk", com.google.gson.JsonParser.parseString("[{\"id\":\"5\",\"name\":\"完赛进度\"}]"));
        String event = String.valueOf(IDS.incrementAndGet());
        // bmid names the sports event row inserted next. Because that row has appShare "1", the
        // page's right title is expected to read "分享".
        competition.addProperty("bmid", event);
        backend.store().table("competitions").insert(competition);
        JsonObject shared = new JsonObject();
        shared.addProperty("aid", event);
        shared.addProperty("appShare", "1");
        backend.store().table("competitions").insert(shared);
        signup();
        JsonObject steps = new JsonObject();
        steps.addProperty("userid", String.valueOf(user));
        steps.addProperty("date", "2026-02-01");
        // 8000 steps lies between the two points' 5000 and 20000, so 瑞金 is reached and 遵义 stays
        // locked. Every assertion about unlocking below depends on this one row.
        steps.addProperty("stepnumber", 8000);
        backend.store().table("steps").insert(steps);

        // from my running competitions the v6 page loads its map, entries and share (notifications
        // allowed, so the home asks for no permission while the page loads)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // Switching to the compete tab and idling lets the tab load before its in-progress entry
        // is tapped.
        home.findViewById(R.id.radioBtn_compete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.in_progress_rl).performClick();
        // The in-progress entry starts MyActionListActivity through the application. The page is
        // built from that intent so it reads the same extras.
        MyActionListActivity mine = Robolectric.buildActivity(MyActionListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView actions = ((PullToRefreshListView) mine.findViewById(R.id.action_list_view)).getRefreshableView();
        // Waits until the first item is a MyActionResponse.ListBean, not only until the adapter
        // has rows, because the click below treats row 0 as my competition.
        waitFor(() -> actions.getAdapter() != null && actions.getAdapter().getCount() > 0 && actions.getAdapter().getItem(0) instanceof MyActionResponse.ListBean);
        // Row 0 is this competition, the only one this new user signed up for.
        actions.performItemClick(null, 0, 0);
        Intent v6 = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCompeteDetail6Activity.class.getName(), v6.getComponent().getClassName());
        NewCompeteDetail6Activity page = Robolectric.buildActivity(NewCompeteDetail6Activity.class, v6).setup().get();
        RecyclerView entries = page.findViewById(R.id.rv_left_function);
        TextView share = page.findViewById(R.id.tv_right);
        // The page is ready only when its content is visible, the left entry list has its single
        // row and the share label reads "分享". All three come from the competition row seeded
        // above.
        waitFor(() -> page.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE && entries.getAdapter() != null
                && entries.getAdapter().getItemCount() == 1 && "分享".contentEquals(share.getText()));
        // row() binds a new view for the board entry, and its click uses the adapter's listener.
        // The board opens on "501", the last point my 8000 steps passed.
        row(entries, 0).performClick();
        assertEquals("501", shadowOf(page).getNextStartedActivity().getStringExtra("pointid"));

        // 完赛进度 shows its six figures
        RecyclerView right = page.findViewById(R.id.rv_right_function);
        // The right list fills on its own schedule, so the test waits for its one row before
        // clicking 完赛进度.
        waitFor(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 1);
        row(right, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lorrero.dascom.lib_base.widget.BottomMenuDialog);
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        RecyclerView figures = progress.findViewById(R.id.rv_data);
        // The dialog's figures are checked only once all six child views exist, because children 0
        // and 4 are read below.
        waitFor(() -> figures.getChildCount() == 6);
        assertEquals("总参与人数", ((TextView) figures.getChildAt(0).findViewById(R.id.tv_ms)).getText().toString());
        // its 已行进里程 opens the page of my mileage on the route in the app's web view
        figures.getChildAt(4).performClick();
        String mileage = shadowOf(app).getNextStartedActivity().getStringExtra("AdvUrl");
        assertTrue(mileage, mileage.endsWith("CompetitionInfoShow/detail?activeid=" + aid + "&userid=" + user));

        // mid-route, a finger on 瑞金, which I reached, opens its page (my team is not locked)
        WithCoverView mapView = page.findViewById(R.id.imageView);
        Canvas screen = new Canvas();
        // Each round draws the map onto a bare Canvas, because the view loads its picture only
        // while it is drawn. The loop ends when isReady() reports the picture is in.
        waitFor(() -> { // the map loads its picture as it is drawn
            mapView.draw(screen);
            return mapView.isReady();
        });
        tapPoint(mapView, 0);
        // The Optional turns a missing activity into the text "none opened", so a failed tap shows
        // as a clear mismatch instead of a NullPointerException.
        assertEquals("501", Optional.ofNullable(shadowOf(page).getNextStartedActivity()).map(i -> i.getStringExtra("pointid")).orElse("none opened"));
        // a finger on 遵义, which I did not reach, is told to walk on
        tapPoint(mapView, 1);
        // Reads the toast's own tv_toast view, because the app shows its message in a custom toast
        // layout.
        assertEquals("该节点未解锁，加油哦~", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());

        // the arrival card's 查看详情 opens the passing point's page, which takes my message
        waitFor(() -> arrivalCard() != null);
        arrivalCard().findViewById(R.id.btn_ckxq).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(PassingPointDetailActivity.class.getName(), detail.getComponent().getClassName());
        PassingPointDetailActivity point = Robolectric.buildActivity(PassingPointDetailActivity.class, detail).setup().get();
        waitFor(() -> "瑞金".contentEquals(((TextView) point.findViewById(R.id.passing_point_name)).getText()));
        // "5公里" is the distance label point() built from 5000 steps.
        assertEquals("5公里", ((TextView) point.findViewById(R.id.unlock_mileage_number)).getText().toString());
        assertEquals("幸运抽奖：长征纪念章 ×2", ((TextView) point.findViewById(R.id.reward_content)).getText().toString());
        // Checks that no two texts on the point's page overlap.
        ReadableScreen.assertTextsApart(point);
        // Tapping "want to leave a message", then the input field, brings up the input before text
        // is typed into it.
        point.findViewById(R.id.want_leave_message).performClick();
        point.findViewById(R.id.point_input_chat_edittext).performClick();
        ((EditText) point.findViewById(R.id.point_input_chat_edittext)).setText("瑞金见");
        point.findViewById(R.id.send_message_btn).performClick();
        ListView left = point.findViewById(R.id.leave_message_list);
        waitFor(() -> left.getAdapter().getCount() == 1);
        // The message is read back from the boardMessages table, which proves the page sent it for
        // this competition and did not only show it.
        assertEquals("瑞金见", backend.store().table("boardMessages").first(row -> row.get("aid").getAsString().equals(aid)).get("msg").getAsString());

        // The passing point list is opened straight from an intent that carries the aid, not
        // through the map page.
        Intent intent = new Intent(app, PassingPointListActivity.class).putExtra("aid", aid);
        PassingPointListActivity list = Robolectric.buildActivity(PassingPointListActivity.class, intent).setup().get();
        ListView points2 = list.findViewById(R.id.passing_point_list);
        waitFor(() -> points2.getAdapter() != null && points2.getAdapter().getCount() == 2);
        // Position 1 is 遵义, which 8000 steps did not reach, so tapping it starts nothing.
        points2.performItemClick(null, 1, 1);
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // Position 0 is 瑞金, which is unlocked. Tapping it opens its message board with pointid
        // "501".
        points2.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("pointid"));

        MessageBoardActivity board = Robolectric.buildActivity(MessageBoardActivity.class, next).setup().get();
        waitFor(() -> "瑞金".contentEquals(((TextView) board.findViewById(R.id.passing_point_name)).getText()));
        ((EditText) board.findViewById(R.id.input_chat_edittext)).setText("到瑞金了 ");
        board.findViewById(R.id.send_message_btn).performClick();
        ListView messages = board.findViewById(R.id.message_board_list_view);
        // Two messages are expected: "瑞金见" from the point page and this one, because both belong
        // to point 501 of the same competition.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 2);
        // Of the two rows for this competition, the one starting with "到" is this board's message.
        // Its pointid shows which point it was sent for.
        JsonObject stored = backend.store().table("boardMessages").first(row -> row.get("aid").getAsString().equals(aid) && row.get("msg").getAsString().startsWith("到"));
        assertEquals("到瑞金了", stored.get("msg").getAsString());
        assertEquals("501", stored.get("pointid").getAsString());

        // E3: the page's 完赛进度 as the app receives it: running, the km of my 8000 steps and of the
        // route's 20000 (70 cm a step); once the competition ended, ended
        assertEquals(java.util.List.of(3, "5.60", "14.00"), progress());
        // Ending the competition in the store (state "2") and asking again shows that actState
        // follows the stored state: it becomes 5.
        backend.store().table("competitions").update(Store.Table.eq("aid", aid), c -> c.addProperty("state", "2"));
        assertEquals(5, progress().get(0));
    }

    /**
     * A type "1", version "4" competition opens the older competition page. That page's 竞赛地图 leads
     * to the 5.0 route map, its ranking pages and its billboard.
     */
    @Test
    public void v5MapPageOpensMyRankingAndMyTeamsFromMyRunningCompetition() throws Exception {
        competition.addProperty("type", "1");
        competition.addProperty("version", "4");
        backend.store().table("competitions").insert(competition);
        signup();
        // Gives me the nickname "我" + user, which my ranking page is expected to show as its
        // title.
        CompeteJobsTest.account(user, "我" + user);
        // A team led by me. The groupUsers row below also makes me a member, so the team ranking
        // finds me in it.
        JsonObject team = new JsonObject();
        team.addProperty("gid", String.valueOf(IDS.incrementAndGet()));
        team.addProperty("aid", aid);
        team.addProperty("gname", "先锋队" + aid);
        team.addProperty("leader", String.valueOf(user));
        backend.store().table("groups").insert(team);
        JsonObject member = new JsonObject();
        member.addProperty("gid", team.get("gid").getAsString());
        member.addProperty("aid", aid);
        member.addProperty("userid", String.valueOf(user));
        backend.store().table("groupUsers").insert(member);
        // Two days of steps, 8000 and then 12000. Only the second reaches 10000, which makes the
        // 万步率 1 of 2, or "50", on both ranking pages.
        JsonObject steps = new JsonObject();
        steps.addProperty("userid", String.valueOf(user));
        steps.addProperty("date", "2026-02-01");
        steps.addProperty("stepnumber", 8000);
        backend.store().table("steps").insert(steps);
        // deepCopy keeps the user id and changes only the date and the step count, so the second
        // day belongs to the same user.
        JsonObject full = steps.deepCopy();
        full.addProperty("date", "2026-02-02");
        full.addProperty("stepnumber", 12000);
        backend.store().table("steps").insert(full);

        // my running competition's 竞赛地图 opens its 5.0 route map
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.in_progress_rl).performClick();
        MyActionListActivity mine = Robolectric.buildActivity(MyActionListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView actions = ((PullToRefreshListView) mine.findViewById(R.id.action_list_view)).getRefreshableView();
        waitFor(() -> actions.getAdapter() != null && actions.getAdapter().getCount() > 0 && actions.getAdapter().getItem(0) instanceof MyActionResponse.ListBean);
        actions.performItemClick(null, 0, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        com.lorrero.dascom.module_compete.activity.OldCompeteActivity competitionPage = Robolectric.buildActivity(com.lorrero.dascom.module_compete.activity.OldCompeteActivity.class, open).setup().get();
        TextView map = competitionPage.findViewById(R.id.tv_my_activity);
        // The text 竞赛地图 shows only after the page has loaded this competition's version. Clicking
        // earlier could start another page.
        waitFor(() -> "竞赛地图".contentEquals(map.getText()));
        competitionPage.findViewById(R.id.ll_my_activity).performClick();
        Intent detail = shadowOf(competitionPage).getNextStartedActivity();
        assertEquals(com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity.class.getName(), detail.getComponent().getClassName());
        com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity page = Robolectric.buildActivity(com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity.class, detail).setup().get();
        // Gives the map page two seconds of main looper time to lay out before its texts are
        // checked for overlap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ReadableScreen.assertTextsApart(page);

        // a tap on my marker or my team's opens its ranking (the intent the map builds): my place
        // and my team's, below the action bar
        String[][] shown = {{"user", "我" + user}, {"group", "先锋队" + aid}};
        // Each pair is an activityType and the title that page should show: my nickname for "user"
        // and the team name for "group".
        for (String[] which : shown) {
            Intent rank = new Intent(page, com.lorrero.dascom.module_compete.newcompete.activity.UserAndGroupDetailActivity.class)
                    .putExtra("activityType", which[0]).putExtra("activeid", aid);
            android.app.Activity ranking = Robolectric.buildActivity(com.lorrero.dascom.module_compete.newcompete.activity.UserAndGroupDetailActivity.class, rank).setup().get();
            TextView name = ranking.findViewById(R.id.tv_compete_name);
            waitFor(() -> which[1].contentEquals(name.getText()));
            // The user page gives my place in its first line and the group page gives my team's in
            // its third. With only me and my team in the competition, both are "1".
            int place = "user".equals(which[0]) ? R.id.tv_first_line_num : R.id.tv_third_line_num;
            assertEquals("1", ((TextView) ranking.findViewById(place)).getText().toString());
            // 万步率: one of the two days reached 10000 steps
            int rate = "user".equals(which[0]) ? R.id.tv_fourth_line_num : R.id.tv_fifth_line_num;
            assertEquals("50", ((TextView) ranking.findViewById(rate)).getText().toString());
            ReadableScreen.assertTextsApart(ranking);
        }

        // the page's 数据 card opens the billboard, whose title bar (关闭, share) stays at the top, above its H5 ranking
        competitionPage.findViewById(R.id.rl_compete_data).performClick();
        android.app.Activity board = Robolectric.buildActivity(com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.class,
                shadowOf(competitionPage).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(board);
        // The title bar must stay a short strip at the top, under 200 px, and not grow over the H5
        // ranking.
        assertTrue(board.findViewById(R.id.my_prize_title).getHeight() < 200);
        // a team's row opens its members' page, below its status bar
        WebView boardWeb = board.findViewById(R.id.new_compete_webView);
        ((com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.JsInteration) shadowOf(boardWeb).getJavascriptInterface("control"))
                .teamCompete("{\"title\":\"先锋队" + aid + "\",\"url\":\"" + backend.url() + "/NewPortal/App/Api/index.php/CompetitionInfoShow/teamMembers?aid=" + aid + "&gid=" + team.get("gid").getAsString() + "\"}");
        android.app.Activity members = Robolectric.buildActivity(com.lorrero.dascom.module_compete.newcompete.activity.CompeteTeamDetailActivity.class,
                shadowOf(board).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(members);
    }

    /**
     * A competition with one walking task. The billboard's menu item opens the task list, passing
     * along the tasks the billboard loaded.
     */
    @Test
    public void billboardMenusTaskItemOpensTheTaskListWithTheTasksItLoaded() {
        JsonArray tasks = new JsonArray();
        JsonObject task = new JsonObject();
        task.addProperty("taskid", "601");
        task.addProperty("taskname", "每日健走");
        task.addProperty("typeid", "1");
        task.addProperty("starttime", "2026.01.01");
        task.addProperty("closetime", "2026.12.31");
        task.addProperty("state", "1");
        task.addProperty("gettime", "2026-01-01 08:00:00");
        tasks.add(task);
        competition.add("tasks", tasks);
        backend.store().table("competitions").insert(competition);
        // The billboard is opened with the extras it reads: an empty logo, the name, version "3"
        // and the activeid.
        Intent open = new Intent(app, com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.class)
                .putExtra("logo", "").putExtra("activename", "重走长征路" + aid).putExtra("version", "3").putExtra("activeid", aid);
        android.app.Activity board = Robolectric.buildActivity(com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.class, open).setup().get();
        // the new task is marked unread once the task list has loaded
        waitFor(() -> board.findViewById(R.id.tv_unread_task_mark).getVisibility() == View.VISIBLE);
        // a tap on another competitor's row asks for that person; the tasks stay mine
        ((com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.JsInteration) shadowOf((WebView) board.findViewById(R.id.new_compete_webView))
                .getJavascriptInterface("control")).personInfo("{\"userid\":\"" + IDS.incrementAndGet() + "\",\"nickname\":\"队友\",\"headpic\":\"\"}");
        board.findViewById(R.id.iv_menu).performClick();
        // The menu is a popup window. Its task item is reached through Robolectric's latest popup,
        // not the activity's views.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_task).performClick();
        Intent taskPage = shadowOf(board).getNextStartedActivity();
        // userid travels as an int extra. The 0 default would only show if it were missing.
        assertEquals(user, taskPage.getIntExtra("userid", 0));
        // The task list arrives as a Serializable list of CompeteTaskListResp.DataBean.InfoBean,
        // the same objects the billboard parsed.
        java.util.List<?> list = (java.util.List<?>) taskPage.getSerializableExtra("tasklist");
        assertEquals("每日健走", ((CompeteTaskListResp.DataBean.InfoBean) list.get(0)).getTaskname());
        // SimpleHUD is used through static calls, so the HUD is closed here and not left showing
        // when the test ends.
        SimpleHUD.dismiss();
    }

    /**
     * The billboard's bridge methods run on a thread of their own, as the WebView calls them, and
     * must still have an effect on the main thread.
     */
    @Test
    public void billboardPagesLinksCalledFromTheBridgesOwnThreadAreFollowed() throws Exception {
        competition.addProperty("version", "4");
        backend.store().table("competitions").insert(competition);
        Intent open = new Intent(app, com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.class)
                .putExtra("logo", "").putExtra("activename", "重走长征路" + aid).putExtra("version", "4").putExtra("activeid", aid);
        android.app.Activity board = Robolectric.buildActivity(com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.class, open).setup().get();
        // The "control" JavaScript interface registered on the billboard's WebView is the object
        // the page's script calls.
        com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.JsInteration control = (com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.JsInteration)
                shadowOf((WebView) board.findViewById(R.id.new_compete_webView)).getJavascriptInterface("control");
        // the page's script calls the bridge on the WebView's thread of its own, not the main one;
        // its 小程序 link, WeChat not installed, says so
        SimpleHUD.dismiss();
        // join() waits until the bridge call returns. The main looper is idled afterwards so that
        // work the call posted to it gets run.
        Thread link = new Thread(() -> control.jumpWeChatProgram(""));
        link.start();
        link.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The HUD must be showing and its dialog's view tree must contain the WeChat-missing text.
        // DeviceTests.shows searches that decor view.
        assertTrue(SimpleHUD.isShowing() && DeviceTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未安装微信客户端"));
        SimpleHUD.dismiss();
        // its close link closes the board
        Thread close = new Thread(() -> control.finishPage(""));
        close.start();
        close.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(board.isFinishing());
    }

    /** Active6/myActProgress as NewCompeteDetail6Activity asks for it: actState, userDistance, totalDistance. */
    private java.util.List<Object> progress() {
        java.util.Map<String, Object> params = com.lorrero.dascom.lib_http.utils.HttpReqParaCommon.getBasePhpRequest(app);
        params.put("aid", aid);
        // A one-element array lets the callback hand its answer out of the anonymous class.
        // waitFor polls it until it is filled, or fails after 15 s.
        MyActProgress[] answer = {null};
        new com.lorrero.dascom.lib_http.impl.ApiImpl().myActProgress(new com.lorrero.dascom.lib_http.result.BaseCallBack<MyActProgress>(app) {
            @Override
            public void onSuccess(MyActProgress progress) {
                answer[0] = progress;
            }
        }, params);
        waitFor(() -> answer[0] != null);
        return java.util.List.of(answer[0].getActState(), answer[0].getUserDistance(), answer[0].getTotalDistance());
    }

    /**
     * Lists the competition's single lottery, opens its draw page for me, then follows the page's
     * WeChat link, its address form and an article link.
     */
    @Test
    public void lotteriesAreListedAndOpenTheDrawForMe() throws Exception {
        JsonArray lotteries = new JsonArray();
        JsonObject lottery = new JsonObject();
        lottery.addProperty("name", "完赛大抽奖");
        lottery.addProperty("imgurl", "");
        lottery.addProperty("timestamp", "2026-02-01");
        // The lottery URL is relative and carries the aid. The draw intent below has to keep this
        // prefix and add the user's parameters after it.
        lottery.addProperty("url", "/NewPortal/App/Api/index.php/Active6/lottery?aid=" + aid);
        lotteries.add(lottery);
        competition.add("lotteries", lotteries);
        backend.store().table("competitions").insert(competition);

        Intent intent = new Intent(app, LotteryListActivity.class).putExtra("aid", aid);
        LotteryListActivity list = Robolectric.buildActivity(LotteryListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.lottery_list);
        // Waits for both the adapter's count and a laid-out child, because the row's own views are
        // read and clicked next.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        ReadableScreen.assertTextsApart(list);
        assertEquals("重走长征路" + aid, ((TextView) list.findViewById(R.id.lottery_title)).getText().toString());
        assertEquals("完赛大抽奖", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.iv_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCompeteLotteryActivity.class.getName(), draw.getComponent().getClassName());
        String url = draw.getStringExtra("nextPageUrl");
        // The "&" right after the aid shows that the list appended parameters to the stored URL.
        // One of them is &userid= with my id between other parameters.
        assertTrue(url, url.startsWith("/NewPortal/App/Api/index.php/Active6/lottery?aid=" + aid + "&"));
        assertTrue(url, url.contains("&userid=" + user + "&"));

        // an article linked from the draw page opens in the older article screen
        NewCompeteLotteryActivity page = Robolectric.buildActivity(NewCompeteLotteryActivity.class, draw).setup().get();
        WebView web = page.findViewById(R.id.new_compete_webView);
        // The draw page loads the URL it was given, possibly with more parameters added, so only
        // the prefix is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url));
        belowActionBar(page, web);
        // its 小程序 link, called on the bridge's own thread with WeChat not installed, says so
        SimpleHUD.dismiss();
        Thread link = new Thread(() -> ((NewCompeteLotteryActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).jumpWeChatProgram(""));
        link.start();
        link.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SimpleHUD.isShowing() && DeviceTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未安装微信客户端"));
        SimpleHUD.dismiss();
        // the draw page's address link opens an empty address form: a wrong number is refused, a right one kept
        ((NewCompeteLotteryActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).openAddressPage(1, "", "L" + aid);
        LotteryAddressActivity form = Robolectric.buildActivity(LotteryAddressActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(form);
        // The form starts with the +86 prefix even though nothing is filled in yet.
        assertEquals("+86", ((TextView) form.findViewById(R.id.tv_mobile_prefix)).getText().toString());
        ((EditText) form.findViewById(R.id.et_username)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phonenum)).setText("12345");
        ((EditText) form.findViewById(R.id.et_address)).setText("人民路2号");
        // clickPast clears the app's last-click time first, so a tap made earlier in this JVM
        // cannot make this one count as a double click.
        clickPast(form.findViewById(R.id.rl_select_city));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CityDialog && ShadowDialog.getLatestDialog().isShowing());
        // VenueByCityTest.pick turns the dialog's wheels to the given province and city and
        // confirms the choice.
        VenueByCityTest.pick(ShadowDialog.getLatestDialog(), "河南省", "郑州市");
        // "12345" is not a valid mobile number, so saving is refused and the form stays open.
        form.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.et_phonenum)).setText("13800138000");
        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);
        assertEquals("郑州市", backend.store().table("lotteryAddresses").first(row -> row.get("name").getAsString().equals("王五")).get("city").getAsString());
        String article = UrlContanier.php_base + "NewPortal/App/Api/index.php/Article/detail?id=9";
        // The article URL, built on UrlContanier.php_base, is taken over by the web client (it
        // returns true) instead of loading in the draw page. The app starts the article screen
        // instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, article));
        Intent read = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCompeteArticleDetailActivity.class.getName(), read.getComponent().getClassName());
        NewCompeteArticleDetailActivity detail = Robolectric.buildActivity(NewCompeteArticleDetailActivity.class, read).setup().get();
        // The web view id is read from the app's own R class, com.lorrero.dascom.R.
        WebView articleView = detail.findViewById(com.lorrero.dascom.R.id.new_compete_webView);
        assertEquals(article, shadowOf(articleView).getLastLoadedUrl());
        belowActionBar(detail, articleView);
    }

    /** Whether a page's web view starts below the action bar. */
    private static void belowActionBar(android.app.Activity page, View web) {
        // Idling first lets layout finish, so the position read below is the final one.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = page.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar_container);
        int[] at = new int[2];
        web.getLocationOnScreen(at);
        // The message of the assertion is the web view's y on screen, so a failure shows where it
        // actually started.
        assertTrue(String.valueOf(at[1]), bar == null || !bar.isShown() || at[1] >= bar.getBottom());
    }

    /**
     * One prize for me in this competition, listed on both prize pages. An existing delivery
     * address is then edited to a new name and area.
     */
    @Test
    public void myPrizesAreListedAndAPrizeAddressIsChanged() {
        backend.store().table("competitions").insert(competition);
        JsonObject prize = new JsonObject();
        prize.addProperty("aid", aid);
        prize.addProperty("userid", String.valueOf(user));
        prize.addProperty("name", "运动手环");
        prize.addProperty("status", "1");
        backend.store().table("prizes").insert(prize);
        SixMyPrizesActivity six = Robolectric.buildActivity(SixMyPrizesActivity.class, new Intent(app, SixMyPrizesActivity.class).putExtra("aid", aid)).setup().get();
        ListView sixList = ((PullToRefreshListView) six.findViewById(R.id.my_prize_list)).getRefreshableView();
        // The SixMyPrizes list is a pull-to-refresh list with footer views, so footers are
        // subtracted before the single prize is counted.
        waitFor(() -> sixList.getAdapter() != null && sixList.getAdapter().getCount() - sixList.getFooterViewsCount() == 1);
        MyPrizeActivity mine = Robolectric.buildActivity(MyPrizeActivity.class, new Intent(app, MyPrizeActivity.class).putExtra("activeid", aid)).setup().get();
        ListView mineList = mine.findViewById(R.id.lv_my_prize);
        waitFor(() -> mineList.getAdapter() != null && mineList.getAdapter().getCount() == 1);
        ReadableScreen.assertTextsApart(mine);

        JsonObject address = new JsonObject();
        address.addProperty("uid", String.valueOf(user));
        address.addProperty("lotteryid", "L" + aid);
        address.addProperty("name", "张三");
        address.addProperty("telphone", "13800138000");
        address.addProperty("prefix", "86");
        address.addProperty("province", "河南省");
        address.addProperty("city", "郑州市");
        address.addProperty("address", "金水路1号");
        // The store's insert returns the row with its new "id". The edit intent passes that id as
        // addressId.
        String id = backend.store().table("lotteryAddresses").insert(address).get("id").getAsString();
        // Type 2 together with an addressId opens the form on an existing address, unlike the
        // empty form type 1 opens.
        Intent edit = new Intent(app, LotteryAddressActivity.class).putExtra("type", 2).putExtra("lotteryId", "L" + aid).putExtra("addressId", id);
        LotteryAddressActivity page = Robolectric.buildActivity(LotteryAddressActivity.class, edit).setup().get();
        EditText name = page.findViewById(R.id.et_username);
        // The form fills from the stored row after it loads, so the test waits for the name before
        // reading the other fields.
        waitFor(() -> "张三".contentEquals(name.getText()));
        assertEquals("+86", ((TextView) page.findViewById(R.id.tv_mobile_prefix)).getText().toString());
        // The area line is the province and city joined by a single space.
        assertEquals("河南省 郑州市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        ReadableScreen.assertTextsApart(page);
        // another area, chosen on the city dialog's wheels, is shown and kept with the new name
        clickPast(page.findViewById(R.id.rl_select_city));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CityDialog && ShadowDialog.getLatestDialog().isShowing());
        // A new province and city are picked on the wheels. The line updates at once, before
        // anything is saved.
        VenueByCityTest.pick(ShadowDialog.getLatestDialog(), "广东省", "深圳市");
        assertEquals("广东省 深圳市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        ReadableScreen.assertTextsApart(page);
        name.setText("李四");
        page.findViewById(R.id.bt_save).performClick();
        waitFor(page::isFinishing);
        // The row is found again by its id, which shows the save updated that same address and did
        // not add a new one.
        JsonObject kept = backend.store().table("lotteryAddresses").first(row -> row.get("id").getAsString().equals(id));
        assertEquals("李四", kept.get("name").getAsString());
        assertEquals("广东省 深圳市", kept.get("province").getAsString() + " " + kept.get("city").getAsString());
    }

    /**
     * A PK against a named opponent: refused with no opponent, then started once one is picked,
     * then accepted by that opponent on the competition page.
     */
    @Test
    public void pkAgainstANamedOpponentIsNotStartedWithoutOneAndWaitsForThePickedOne() {
        backend.store().table("competitions").insert(competition);
        signup();
        int rival = IDS.incrementAndGet();
        CompeteJobsTest.account(rival, "对手" + rival);
        CompeteJobsTest.account(user, "我" + user);
        // The rival is signed up to the same competition. This makes them the one row in the
        // picker's competitor list.
        backend.store().table("signups").insert(com.google.gson.JsonParser.parseString("{\"aid\":\"" + aid + "\",\"userid\":\"" + rival + "\"}").getAsJsonObject());
        long now = System.currentTimeMillis() / 1000;
        Intent intent = new Intent(app, PKStartActivity.class).putExtra("activeid", aid).putExtra("fromType", "1")
                .putExtra("startTime", String.valueOf(now));
        PKStartActivity start = Robolectric.buildActivity(PKStartActivity.class, intent).setup().get();
        ((RadioButton) start.findViewById(R.id.rb_assign)).setChecked(true);
        ReadableScreen.assertTextsApart(start);
        clickPast(start.findViewById(R.id.btn_start_pk));
        shadowOf(Looper.getMainLooper()).idle();
        // With no opponent picked, the start page stays open and no PK row exists for this
        // competition.
        assertFalse(start.isFinishing());
        assertNull(backend.store().table("pks").first(row -> row.get("aid").getAsString().equals(aid)));

        // the opponent is picked among the competitors; my PKs then show it waiting for the rival, not ended
        start.findViewById(R.id.rl_xzpkdx).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        PkObjectActivity picker = Robolectric.buildActivity(PkObjectActivity.class, pick).setup().get();
        RecyclerView users = picker.findViewById(R.id.rv_team_list);
        waitFor(() -> users.getChildCount() == 1);
        users.getChildAt(0).performClick();
        picker.findViewById(R.id.tv_next).performClick();
        // The picker's result code and intent are handed to the start page as the answer to the
        // pick request, as onActivityResult would deliver them.
        shadowOf(start).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("对手" + rival, ((TextView) start.findViewById(R.id.tv_xzpkdx)).getText().toString());
        // clickPast again, because the last click on this button was moments ago.
        clickPast(start.findViewById(R.id.btn_start_pk));
        waitFor(start::isFinishing);
        PkHistoryActivity history = Robolectric.buildActivity(PkHistoryActivity.class, new Intent(app, PkHistoryActivity.class).putExtra("activeid", aid).putExtra("fromType", "1")).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_history);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("对手" + rival, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_right_name)).getText().toString());
        // iv_ddjs marks a PK still waiting for the opponent. tv_bszt, the status text, is hidden
        // while it waits.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_ddjs).getVisibility());
        assertFalse(rows.getChildAt(0).findViewById(R.id.tv_bszt).isShown());
        ReadableScreen.assertTextsApart(history);

        // the rival, opening the competition page, is asked on a dialog; 接受挑战 starts the PK for both
        LoginInfoSp.getInstance(app).saveUserId(rival);
        Intent page = new Intent(app, CompeteDetailActivity.class).putExtra("aid", aid).putExtra("title", "").putExtra("atype", "4");
        // Built step by step and kept as a controller, so the page can be paused, stopped and
        // destroyed before the login switches back.
        org.robolectric.android.controller.ActivityController<CompeteDetailActivity> shown = Robolectric.buildActivity(CompeteDetailActivity.class, page).create().start().postCreate(null).resume();
        // Waits until the invitation dialog is up and its accept button has been laid out with a
        // width, so the click lands on a measured view.
        stepUntil(() -> invitation() != null && invitation().findViewById(R.id.tv_operate2).getWidth() > 0);
        android.app.Dialog ask = invitation();
        ReadableScreen.assertTextsApart(ask);
        // The invitation text begins with the challenger's nickname "我" + user, followed by
        // 向你发起了PK挑战.
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().startsWith("我" + user + "向你发起了PK挑战"));
        ask.findViewById(R.id.tv_operate2).performClick();
        // Accepting writes an "answer" field to the PK row, and "0" is the value it stores.
        // stepUntil runs tasks until that field appears.
        stepUntil(() -> backend.store().table("pks").first(row -> row.get("aid").getAsString().equals(aid)).has("answer"));
        assertEquals("0", backend.store().table("pks").first(row -> row.get("aid").getAsString().equals(aid)).get("answer").getAsString());
        shown.pause().stop().destroy();
        // Both sides, logged in one after the other, should see the same single PK in their
        // history with no waiting mark and the rival's name on the right.
        for (int side : new int[]{rival, user}) {
            LoginInfoSp.getInstance(app).saveUserId(side);
            PkHistoryActivity mine = Robolectric.buildActivity(PkHistoryActivity.class, new Intent(app, PkHistoryActivity.class).putExtra("activeid", aid).putExtra("fromType", "1")).setup().get();
            RecyclerView accepted = mine.findViewById(R.id.rv_history);
            waitFor(() -> accepted.getChildCount() == 1);
            assertEquals(View.GONE, accepted.getChildAt(0).findViewById(R.id.iv_ddjs).getVisibility());
            assertEquals("对手" + rival, ((TextView) accepted.getChildAt(0).findViewById(R.id.tv_right_name)).getText().toString());
        }
    }

    /** Runs the main looper's tasks one at a time, within 15 s, until the condition holds: a page whose bullets scroll never settles. */
    private static void stepUntil(BooleanSupplier condition) {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The deadline is on the wall clock, not the looper's time, so a page that keeps posting
        // work still fails after 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Nothing is pending when the looper is idle and the next scheduled task time is zero.
            // Only then does it wait instead of running a task.
            if (main.isIdle() && main.getNextScheduledTaskTime().isZero()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                main.runOneTask();
            }
        }
    }

    /** The dialog the competition page asks a PK's opponent on, once it is showing. */
    private static android.app.Dialog invitation() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_operate2) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * A quiz task and a walking task listed together. The quiz's start sheet opens its questions,
     * and the correct option, once submitted, is graded as passed.
     */
    @Test
    public void quizTaskIsListedAndOpensItsStartSheet() {
        JsonArray tasks = new JsonArray();
        JsonObject quiz = new JsonObject();
        quiz.addProperty("taskid", "71");
        quiz.addProperty("taskname", "健康知识问答");
        quiz.addProperty("typeid", "2");
        quiz.addProperty("state", "1");
        quiz.addProperty("status", "1");
        quiz.addProperty("starttime", "2026.01.01");
        quiz.addProperty("closetime", "2099.12.31");
        quiz.addProperty("endtime", "2099.12.31");
        quiz.addProperty("questionnum", "5");
        quiz.addProperty("permitnum", "2");
        quiz.addProperty("rewardtype", "0");
        quiz.addProperty("description", "答对三题得一朵小红花");
        JsonArray questions = new JsonArray();
        JsonObject question = new JsonObject();
        question.addProperty("examid", "901");
        question.addProperty("title", "每天建议步行多少步");
        question.addProperty("type", "1");
        // Each option is a [letter, text] pair. The answer ["C"] makes 一万, the third option, the
        // correct one.
        question.add("options", com.google.gson.JsonParser.parseString("[[\"A\",\"三千\"],[\"B\",\"六千\"],[\"C\",\"一万\"],[\"D\",\"三万\"]]"));
        question.add("answer", com.google.gson.JsonParser.parseString("[\"C\"]"));
        questions.add(question);
        quiz.add("questions", questions);
        tasks.add(quiz);
        JsonObject walk = new JsonObject();
        walk.addProperty("taskid", "72");
        walk.addProperty("taskname", "每日健走");
        walk.addProperty("typeid", "1");
        walk.addProperty("state", "1");
        walk.addProperty("status", "1");
        walk.addProperty("starttime", "2026.01.01");
        walk.addProperty("closetime", "2099.12.31");
        walk.addProperty("rewardtype", "0");
        tasks.add(walk);
        competition.add("tasks", tasks);
        backend.store().table("competitions").insert(competition);

        Intent intent = new Intent(app, ShortCompeteTaskActivity.class).putExtra("belongid", aid);
        ShortCompeteTaskActivity page = Robolectric.buildActivity(ShortCompeteTaskActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.short_refresh_listview)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // the walking task's row tells what it asks
        assertEquals("请在一段时间内按照要求进行连续健走", ((TextView) list.getChildAt(1).findViewById(R.id.tv_competiton_description)).getText().toString());
        ReadableScreen.assertTextsApart(page);
        // Row 0 is the quiz. Tapping it shows its start sheet, not a new activity.
        list.performItemClick(null, 0, 0);
        waitFor(() -> taskSheet() != null);
        android.app.Dialog sheet = taskSheet();
        assertEquals("健康知识问答", ((TextView) sheet.findViewById(R.id.tv_task_name)).getText().toString());
        // "开始答题" opens the questions; the right option, submitted, passes the quiz
        sheet.findViewById(R.id.btn_start_answer).performClick();
        // peek waits without taking the intent, and getNextStartedActivity then takes it to build
        // the answer page.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(CompeteAnswerActivity.class.getName(), answer.getComponent().getClassName());
        CompeteAnswerActivity quizPage = Robolectric.buildActivity(CompeteAnswerActivity.class, answer).setup().get();
        ListView options = quizPage.findViewById(R.id.lv_options);
        assertEquals(4, options.getAdapter().getCount());
        // The adapter builds the view for position 2, option C, and its ll_item click selects that
        // option for the submission.
        options.getAdapter().getView(2, null, options).findViewById(R.id.ll_item).performClick();
        quizPage.findViewById(R.id.tv_submit).performClick();
        // The graded row for my user appears once submit has reached the backend. One correct
        // answer out of one is a pass.
        waitFor(() -> backend.store().table("taskAnswers").first(row -> row.get("userid").getAsString().equals(String.valueOf(user))) != null);
        JsonObject graded = backend.store().table("taskAnswers").first(row -> row.get("userid").getAsString().equals(String.valueOf(user)));
        assertEquals(1, graded.get("correct").getAsInt());
        assertTrue(graded.get("passed").getAsBoolean());
    }

    /**
     * With data 402 the alarm page turns on tb_02 and tb_03 and leaves tb_01 and tb_04 off. The
     * time of row 2 is then changed on its dialog.
     */
    @Test
    public void measurementReminderOfAPrescriptionTurnsOnItsTwoBloodPressureAlarms() {
        Intent intent = new Intent(app, AlertManagerActivity.class).putExtra("data", 402);
        AlertManagerActivity page = Robolectric.buildActivity(AlertManagerActivity.class, intent).setup().get();
        assertFalse(((ToggleButton) page.findViewById(R.id.tb_01)).isChecked());
        assertTrue(((ToggleButton) page.findViewById(R.id.tb_02)).isChecked());
        assertTrue(((ToggleButton) page.findViewById(R.id.tb_03)).isChecked());
        assertFalse(((ToggleButton) page.findViewById(R.id.tb_04)).isChecked());
        // The row's second child is its time text, which starts at 08:30.
        assertEquals("08:30", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.alert_layout_2)).getChildAt(1)).getText().toString());
        // its row opens the time dialog; 08:45 picked there is shown in the row
        page.findViewById(R.id.alert_layout_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        ReadableScreen.assertTextsApart(time);
        ((com.lorrero.dascom.lib_base.widget.wheel.WheelView) time.findViewById(R.id.wheelView_day)).setCurrentItem(45);
        time.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08:45", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.alert_layout_2)).getChildAt(1)).getText().toString());
        ReadableScreen.assertTextsApart(page);
    }

    /**
     * A one-second quiz opened with nothing chosen: when the time runs out, it asks for an answer
     * and sends nothing.
     */
    @Test
    public void quizWhoseTimeRunsOutWithNothingChosenAsksForAnAnswerAndSendsNone() {
        CompeteTaskListResp.DataBean.InfoBean task = new CompeteTaskListResp.DataBean.InfoBean();
        task.setTaskid(String.valueOf(IDS.incrementAndGet()));
        task.setTaskname("健康知识问答");
        task.setTypeid("2");
        task.setState("1");
        CompeteTaskListBaikeResp.DataBean.QuestionBean question = new CompeteTaskListBaikeResp.DataBean.QuestionBean();
        question.setExamid("901");
        question.setTitle("每天建议步行多少步");
        question.setType("1");
        question.setOptiona("三千");
        question.setOptionb("一万");
        question.setSelect(new java.util.ArrayList<>());
        CompeteTaskListBaikeResp.DataBean quiz = new CompeteTaskListBaikeResp.DataBean();
        quiz.setQuestion(new java.util.ArrayList<>(java.util.List.of(question)));
        // timer "1" gives the quiz one second, which passes during waitFor before any option can
        // be picked.
        quiz.setTimer("1");
        // as the task list opens a short quiz's questions
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("answer_list", task);
        bundle.putSerializable("answer_baiKe", quiz);
        bundle.putInt("start_button_state", 1);
        bundle.putString("belongid", aid);
        bundle.putString("fromWhere", "shortBaiKeTask");
        Robolectric.buildActivity(CompeteAnswerActivity.class, new Intent(app, CompeteAnswerActivity.class).putExtra("answer_bundle", bundle)).setup();
        // its one second runs out before an option is chosen
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && "请至少回答一道题".contentEquals(
                ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText()));
        // No taskAnswers row exists for me, so the timeout did not submit an empty answer.
        assertNull(backend.store().table("taskAnswers").first(row -> row.get("userid").getAsString().equals(String.valueOf(user))));
    }

    /**
     * Sets row 2's time to 12:30 on the dialog and checks that the scheduled alarm fires at hour
     * 12, not at 00:30.
     */
    @Test
    public void alarmSetAtHalfPastTwelveRingsAtNoon() {
        Intent intent = new Intent(app, AlertManagerActivity.class).putExtra("data", 402);
        AlertManagerActivity page = Robolectric.buildActivity(AlertManagerActivity.class, intent).setup().get();
        page.findViewById(R.id.alert_layout_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        ((com.lorrero.dascom.lib_base.widget.wheel.WheelView) time.findViewById(R.id.wheelView_month)).setCurrentItem(12);
        ((com.lorrero.dascom.lib_base.widget.wheel.WheelView) time.findViewById(R.id.wheelView_day)).setCurrentItem(30);
        time.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12:30", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.alert_layout_2)).getChildAt(1)).getText().toString());
        // the row's alarm (request code 2) goes off at 12:30, not at half past midnight
        java.util.Calendar rings = java.util.Calendar.getInstance();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == 2) {
                rings.setTimeInMillis(alarm.triggerAtTime);
            }
        }
        // HOUR_OF_DAY is the 24-hour field, so an alarm at half past midnight would read "00:30"
        // here.
        assertEquals("12:30", String.format(java.util.Locale.US, "%02d:%02d", rings.get(java.util.Calendar.HOUR_OF_DAY), rings.get(java.util.Calendar.MINUTE)));
    }

    @Test
    public void morningBloodPressureAlarmRemindsOfItsMeasurementWhenItRings() {
        // logged in, as the home screen keeps it
        app.getSharedPreferences("userstate.pre", 0).edit().putString("userState", "1").commit();
        Robolectric.buildActivity(AlertManagerActivity.class, new Intent(app, AlertManagerActivity.class).putExtra("data", 402)).setup();
        // the 晨醒血压 alarm (request code 2, daily at 08:30) rings
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == 2) {
                // Delivers the alarm's saved intent to AlarmClockReceiver directly, which is what
                // happens when the alarm rings.
                new AlarmClockReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
            }
        }
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // create() is enough, because only the text set while the dialog activity is created is
        // read.
        AlarmDialogActivity dialog = Robolectric.buildActivity(AlarmDialogActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        assertEquals("“天天”提醒您: 该测晨醒血压啦", ((TextView) dialog.findViewById(R.id.alarm_dialog_text)).getText().toString());
    }

    /**
     * An open PK, with no named opponent, is started and then found in my PK history.
     */
    @Test
    public void openPkIsStartedAndListedInMyPks() {
        backend.store().table("competitions").insert(competition);
        signup();
        long now = System.currentTimeMillis() / 1000;
        Intent intent = new Intent(app, PKStartActivity.class).putExtra("activeid", aid).putExtra("fromType", "1")
                .putExtra("startTime", String.valueOf(now)).putExtra("beginTime", String.valueOf(now - 86400))
                .putExtra("endTime", String.valueOf(now + 30 * 86400));
        PKStartActivity start = Robolectric.buildActivity(PKStartActivity.class, intent).setup().get();
        ((RadioButton) start.findViewById(R.id.rb_unassign)).setChecked(true);
        clickPast(start.findViewById(R.id.btn_start_pk));
        waitFor(start::isFinishing);
        JsonObject pk = backend.store().table("pks").first(row -> row.get("aid").getAsString().equals(aid));
        assertEquals(String.valueOf(user), pk.get("userid").getAsString());
        // ispoint "1" marks an open PK. pk() below uses the same value when it has no opponent.
        assertEquals("1", pk.get("ispoint").getAsString());
        assertTrue(pk.get("starttime").getAsLong() <= now && pk.get("endtime").getAsLong() > now);

        Intent mine = new Intent(app, PkHistoryActivity.class).putExtra("activeid", aid).putExtra("fromType", "1");
        PkHistoryActivity history = Robolectric.buildActivity(PkHistoryActivity.class, mine).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_history);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // This test gives me no nickname, and the history row's left name reads my user id.
        assertEquals(String.valueOf(user), ((TextView) row(rows, 0).findViewById(R.id.tv_left_name)).getText().toString());
    }


    /**
     * A rival's open PK is shown in the PK square. Its join button makes me the opponent, and the
     * page then shows the PK as mine.
     */
    @Test
    public void openPkOfAnotherCompetitorIsJoinedFromThePkSquare() {
        backend.store().table("competitions").insert(competition);
        signup();
        int rival = IDS.incrementAndGet();
        CompeteJobsTest.account(rival, "对手" + rival);
        CompeteJobsTest.account(user, "我" + user);
        long now = System.currentTimeMillis() / 1000;
        // Starts an hour ago and runs a week. The empty opponent makes it an open PK of this
        // competition.
        String pkid = pk(String.valueOf(rival), "", now - 3600, now + 7 * 86400);

        // the competition page's "PK" section opens the PK square
        Intent intent = new Intent(app, PkActivity.class).putExtra("activeid", aid).putExtra("fromType", "1")
                .putExtra("startTime", String.valueOf(now)).putExtra("beginTime", String.valueOf(now - 86400))
                .putExtra("endTime", String.valueOf(now + 30 * 86400));
        PkActivity square = Robolectric.buildActivity(PkActivity.class, intent).setup().get();
        RecyclerView open = square.findViewById(R.id.rv_group_square);
        waitFor(() -> open.getAdapter().getItemCount() == 1);
        View row = row(open, 0);
        assertEquals("对手" + rival, ((TextView) row.findViewById(R.id.tv_left_name)).getText().toString());
        // tv_ljjr, the join button, is visible on another user's open PK.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_ljjr).getVisibility());
        ReadableScreen.assertTextsApart(square);
        // tapped once the list has settled: a refresh still closing takes no new one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.tv_ljjr).performClick();

        // the stand-in makes me the opponent; the page reloads and shows the PK as mine
        waitFor(() -> String.valueOf(user).equals(backend.store().table("pks").first(Store.Table.eq("id", pkid)).get("touserid").getAsString()));
        TextView opponent = square.findViewById(R.id.pk_mine_two).findViewById(R.id.tv_right_name);
        waitFor(() -> ("我" + user).contentEquals(opponent.getText()));
    }

    /**
     * A friend's walking PK challenge appears on the Community tab's walking PK tile, then on the
     * walking PK page with its news, and on its start page.
     */
    @Test
    public void walkingPkWithAFriendIsShownOnTheWalkingPkPage() {
        int friend = IDS.incrementAndGet();
        CompeteJobsTest.account(friend, "好友" + friend);
        CompeteJobsTest.account(user, "我" + user);
        long now = System.currentTimeMillis() / 1000;
        // an earlier PK against another friend runs today, with the steps of both sides
        int rival = IDS.incrementAndGet();
        CompeteJobsTest.account(rival, "对手" + rival);
        // A running PK between the rival and me from yesterday to tomorrow, accepted with answer
        // "0". Today's steps, 6000 for the rival and 8000 for me, fill its row.
        String running = pk(String.valueOf(rival), String.valueOf(user), now - 86400, now + 86400);
        backend.store().table("pks").update(Store.Table.eq("id", running), row -> row.addProperty("answer", "0"));
        for (int[] side : new int[][]{{rival, 6000}, {user, 8000}}) {
            JsonObject steps = new JsonObject();
            steps.addProperty("userid", String.valueOf(side[0]));
            steps.addProperty("date", java.time.LocalDate.now().toString());
            steps.addProperty("stepnumber", side[1]);
            backend.store().table("steps").insert(steps);
        }
        // The friend's challenge starts tomorrow, so it has not begun and no steps are shown for
        // it.
        pk(String.valueOf(friend), String.valueOf(user), now + 86400, now + 3 * 86400);
        // and the news of a PK I started, which the rival refused
        JsonObject news = new JsonObject();
        news.addProperty("userid", String.valueOf(user));
        news.addProperty("fromuser", String.valueOf(rival));
        news.addProperty("type", "1");
        news.addProperty("msg", "拒绝了你的PK挑战");
        news.addProperty("time", "2026-12-15 10:00");
        // ischeck "0" leaves the news unread, so it adds to the tile's count of 2.
        news.addProperty("ischeck", "0");
        backend.store().table("pkNews").insert(news);

        // the Community tab's walking PK tile tells of the friend's challenge, counts it with the news, and opens the walking PK page
        com.lorrero.dascom.lib_base.base.BaseActivity host = Robolectric.buildActivity(com.lorrero.dascom.lib_base.base.BaseActivity.class).setup().get();
        com.lorrero.dascom.module_community.CommunityFragment tab = new com.lorrero.dascom.module_community.CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView tip = tab.getView().findViewById(R.id.tv_walking_tip);
        waitFor(() -> ("好友" + friend + "向你发起了PK挑战").contentEquals(tip.getText()));
        assertEquals("2", ((TextView) tab.getView().findViewById(R.id.walking_unread_num)).getText().toString());
        ReadableScreen.assertTextsApart(host);
        tab.getView().findViewById(R.id.rl_walk_pk).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthWalkingPkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("unreadMessage"));
        // accepted, as the page's challenge dialog answers it
        backend.store().table("pks").update(row -> row.get("userid").getAsString().equals(String.valueOf(friend)),
                row -> row.addProperty("answer", "0"));
        HealthWalkingPkActivity page = Robolectric.buildActivity(HealthWalkingPkActivity.class, intent).setup().get();
        RecyclerView mine = page.findViewById(R.id.rv_pk_list);
        waitFor(() -> mine.getAdapter().getItemCount() == 2 && mine.getChildCount() == 2);
        ReadableScreen.assertTextsApart(page);
        // the list shows both PKs, newest first, with their sides' names, the steps and the days
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        String[][] rows = {{"好友" + friend, "", "我" + user, "", day.format(new java.util.Date((now + 86400) * 1000)) + "-" + day.format(new java.util.Date((now + 3 * 86400) * 1000))},
                {"对手" + rival, "6000", "我" + user, "8000", day.format(new java.util.Date((now - 86400) * 1000)) + "-" + day.format(new java.util.Date((now + 86400) * 1000))}};
        // The ids of the cells in the order of each expected row: left name, left steps, right
        // name, right steps, dates.
        int[] ids = {R.id.tv_left_name, R.id.tv_left_step, R.id.tv_right_name, R.id.tv_right_step, R.id.tv_pksj};
        for (int r = 0; r < 2; r++) {
            for (int i = 0; i < ids.length; i++) {
                if (!rows[r][i].isEmpty()) {  // a PK not started has no steps yet
                    TextView field = mine.getChildAt(r).findViewById(ids[i]);
                    assertTrue(field.isShown());
                    assertEquals(rows[r][i], field.getText().toString());
                }
            }
        }
        View header = page.findViewById(R.id.pk_mine_two);
        assertEquals("好友" + friend, ((TextView) header.findViewById(R.id.tv_left_name)).getText().toString());
        assertEquals("我" + user, ((TextView) header.findViewById(R.id.tv_right_name)).getText().toString());
        // The header shows the friend's PK, which starts tomorrow, so its status reads PK未开始.
        assertEquals("PK未开始", ((TextView) header.findViewById(R.id.tv_bszt)).getText().toString());
        // its PK消息 lists the news of my PKs
        header.findViewById(R.id.walking_pk_message).performClick();
        HealthWalkingPkMessageActivity messages = Robolectric.buildActivity(HealthWalkingPkMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView newsList = ((PullToRefreshListView) messages.findViewById(R.id.pk_message_refresh)).getRefreshableView();
        // The news list has one row, which is the rival's refusal seeded above.
        waitFor(() -> newsList.getChildCount() == 1);
        ReadableScreen.assertTextsApart(messages);
        assertEquals("对手" + rival, ((TextView) newsList.getChildAt(0).findViewById(R.id.pk_name)).getText().toString());
        assertEquals("拒绝了你的PK挑战", ((TextView) newsList.getChildAt(0).findViewById(R.id.message_content)).getText().toString());

        // its 发起PK opens the start page, which shows its choices and, with no coins picked for
        // the default regular PK, refuses to start one
        page.findViewById(R.id.launch_pk).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        HealthWalkingPKStartActivity start = Robolectric.buildActivity(HealthWalkingPKStartActivity.class, next).setup().get();
        // the stake's row names what the regular PK picks
        assertEquals("健康币", ((TextView) start.findViewById(R.id.selected_title)).getText().toString());
        ReadableScreen.assertTextsApart(start);
        // The date field opens a dialog that is only checked for readable text and then dismissed.
        start.findViewById(R.id.tv_date_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        // With no coins chosen, the start is refused with a toast, and no PK row with me as the
        // starter is written.
        clickPast(start.findViewById(R.id.btn_start_pk));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择健康币", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertTrue(backend.store().table("pks").find(row -> row.get("userid").getAsString().equals(String.valueOf(user))).isEmpty());
    }

    /** A PK of the stand-in (aid "" for a walking PK between friends); its id. */
    private String pk(String starter, String opponent, long start, long end) {
        JsonObject pk = new JsonObject();
        pk.addProperty("aid", opponent.isEmpty() ? aid : "");
        pk.addProperty("userid", starter);
        pk.addProperty("touserid", opponent);
        pk.addProperty("ispoint", opponent.isEmpty() ? "1" : "0");
        pk.addProperty("starttime", start);
        pk.addProperty("endtime", end);
        return backend.store().table("pks").insert(pk).get("id").getAsString();
    }

    /** The view of one row of a list, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A finger on the map's point (by its place on the route), and the page's answer to it. */
    private static void tapPoint(WithCoverView map, int place) {
        PointF at = map.sourceToViewCoord(map.pointFs.get(place));
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The card the v6 page shows for the point I reached, once it is showing. */
    private static android.app.Dialog arrivalCard() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof com.lorrero.dascom.module_compete.newcompete.weight.CityInfoPrizeDialog) {
                return dialog;
            }
        }
        return null;
    }

    /** The task sheet the task list shows, once it is showing. */
    private static android.app.Dialog taskSheet() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_task_name) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Clicks as a first click: the button ignores a click within a second of the last one, a time
     * the app keeps for the whole process, and so across the tests of this JVM, whose clocks each
     * start anew.
     */
    private static void clickPast(View button) {
        try {
            java.lang.reflect.Field last = DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    /**
     * distance is steps divided by 1000 in integer arithmetic, with "公里" added. 5000 gives "5公里";
     * 1500 would give "1公里".
     */
    private JsonObject point(String id, String name, int steps) {
        JsonObject p = new JsonObject();
        p.addProperty("pointid", id);
        p.addProperty("pointname", name);
        p.addProperty("distance", steps / 1000 + "公里");
        p.addProperty("steps", steps);
        return p;
    }

    /**
     * Signs me up to this test's competition and marks the signup as paid.
     */
    private void signup() {
        JsonObject row = new JsonObject();
        row.addProperty("aid", aid);
        row.addProperty("userid", String.valueOf(user));
        row.addProperty("paid", true);
        backend.store().table("signups").insert(row);
    }

    /**
     * Each round advances the main looper by 20 ms of its own time, checks the condition, and then
     * sleeps 20 ms of real time so background work such as HTTP replies can arrive. It fails after
     * 15 s on the wall clock.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked before the deadline in each round, so a condition met in
            // the last round still passes.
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
