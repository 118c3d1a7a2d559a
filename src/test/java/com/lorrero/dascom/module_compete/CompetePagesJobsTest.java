/*
 * Robolectric tests that drive the competition screens against a shared backend's store: each test
 * writes the rows a screen reads, builds the activity with Robolectric, waits for the list or text
 * to fill, then follows clicks, script-bridge calls and started intents to the next screen. setUp
 * logs in a fresh user id taken from a shared counter, so rows keyed by user, group or competition
 * id stay apart from rows other tests or earlier runs left in the same store. The private helpers
 * find views by their text, check vertical order and turn picker wheels; waitFor and row come from
 * CompeteRouteJobsTest, and wheel and clickPast from CompeteJobsTest.
 */
package com.lorrero.dascom.module_compete;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_compete.CompeteRouteJobsTest.row;
import static com.lorrero.dascom.module_compete.CompeteRouteJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_compete.activity.AdvertDetailActivity;
import com.lorrero.dascom.module_compete.activity.ApplyActionActivity;
import com.lorrero.dascom.module_compete.activity.ApplyRecordActivity;
import com.lorrero.dascom.module_compete.activity.ApplyRecordDetailActivity;
import com.lorrero.dascom.module_compete.activity.ArticleDetailedInfoActivity;
import com.lorrero.dascom.module_compete.activity.ArticleMoreActivity;
import com.lorrero.dascom.module_compete.activity.CreditShopActivity;
import com.lorrero.dascom.module_compete.activity.MoreTrendsActivity;
import com.lorrero.dascom.module_compete.activity.MoreVoteActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.DiscussActivity;
import com.lorrero.dascom.module_compete.activity.CompeteMedalActivity;
import com.lorrero.dascom.module_compete.activity.SwitchPrefectureActivity;
import com.lorrero.dascom.module_compete.compete_zone.MoreActivitiesActivity;
import com.lorrero.dascom.module_compete.activity.NoticeActivity;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.lorrero.dascom.module_compete.activity.NewContributeActivity;
import com.lorrero.dascom.module_compete.activity.PicPublishedActivity;
import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;
import com.lorrero.dascom.module_compete.compete_zone.CompeteSpecialZoneActivity;
import com.lorrero.dascom.module_compete.newcompete.activity.SignUpListActivity;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.OneStairsActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.RegionActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.RegionJavascriptInterface;
import com.lorrero.dascom.module_compete.compete_six.SixPrizeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Competition pages that list what the backend stand-in keeps: a section's news opens an article,
 * a competition's news list opens from its page, as does its notice (E12), and its task list
 * from its task trend (E9); a competition's
 * votes open the entry page, whose form refuses an entry without a theme and keeps one with a picked picture, and whose comment page keeps a comment (E11); its page opens its credit shop (E13);
 * my competition zone opens its page and, from it, a sub-zone's page and a result's detail page (E14); a special zone's sign-up list
 * counts each event's entrants and opens its entry, and my zone opens from the Compete tab on its
 * dashboard with its competition and its events' rows, whose 更多 lists its competitions and whose medal tile opens my medals and whose 交流广场 tile its exchange square with the posts, and the tab lists my zones to switch to (E15); an application to hold a custom event, from the
 * Compete tab's card and its introduction page, is sent
 * under the theme picked, with a paid service and the unit's area picked, and shown in review; my applications show their review state and open
 * their detail (E17).
 */
@RunWith(RobolectricTestRunner.class)
public class CompetePagesJobsTest {

    /**
     * Seeds the id counter from the clock so ids differ from run to run, e.g. a nanoTime ending in
     * 437 seeds 30437 and the first incrementAndGet returns 30438. Since nanoTime may be negative,
     * the seed lies between 29001 and 30999. Every test draws its user, competition, zone and
     * application ids from this one counter, so no two ids in a run repeat.
     */
    private static final AtomicInteger IDS = new AtomicInteger(30000 + (int) (System.nanoTime() % 1000));

    /**
     * Shared backend whose store() tables the tests fill and then read back after the screens send
     * their requests; url() is the base the screens load pages from.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Id of the user logged in for the current test; rows the screens must treat as mine carry it
     * as their userid.
     */
    private int user;

    /**
     * Runs before each test: a new user id, a token built from it and the login flag make the
     * screens act as that logged-in user.
     */
    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        // The user id and access token are saved before any activity is built, since the screens
        // read them when they first request data.
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
    }

    /**
     * An article row filed under a new group id and section 3 must show as the only row of that
     * section's list, and clicking it must start the article page with the row's url and its title
     * as the share text.
     */
    @Test
    public void sectionNewsOpensTheArticle() {
        // A fresh group id keeps rows inserted by other runs out of this list, so a count of
        // exactly 1 means the row just inserted.
        String gid = String.valueOf(IDS.incrementAndGet());
        JsonObject article = new JsonObject();
        article.addProperty("aid", "88");
        article.addProperty("gid", gid);
        article.addProperty("sid", "3");
        article.addProperty("title", "健步走大赛开幕");
        article.addProperty("url", "/NewPortal/article/88.html");
        article.addProperty("picurl", "");
        backend.store().table("articles").insert(article);

        Intent intent = new Intent(app, ArticleMoreActivity.class).putExtra("title", "赛事宣传").putExtra("gid", gid).putExtra("sid", "3");
        ArticleMoreActivity page = Robolectric.buildActivity(ArticleMoreActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.refresh_list_view)).getRefreshableView();
        // The list fills after the data comes back, so the click waits until the adapter exists
        // and holds the single row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        ReadableScreen.assertTextsApart(page);
        list.performItemClick(null, 0, 0);
        // The click starts the next page through the activity; reading the started intent checks
        // where it goes without building that page.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticleDetailedInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/NewPortal/article/88.html", next.getStringExtra("url"));
        assertEquals("健步走大赛开幕", next.getStringExtra("ShareInfo"));
    }

    /**
     * When the article's web page asks to go full screen, the chrome client's onShowCustomView
     * must place the given view where it is shown; the empty callback stands for the page's exit
     * hook.
     */
    @Test
    public void anArticleShowsAVideoFullScreen() {
        Intent intent = new Intent(app, ArticleDetailedInfoActivity.class).putExtra("url", "/NewPortal/article/88.html").putExtra("title", "健步走大赛开幕");
        ArticleDetailedInfoActivity article = Robolectric.buildActivity(ArticleDetailedInfoActivity.class, intent).setup().get();
        View video = new View(article);
        shadowOf((WebView) article.findViewById(R.id.webView)).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
    }

    /**
     * A task list with a walking task and a photo task must show each row's own name and
     * description, also when a row view is reused for the other task.
     */
    @Test
    public void aPhotoTaskRowOnTheTaskListTellsItsOwnTask() {
        String aid = "997501";
        // The competition id is fixed here, so the competition and its two tasks are inserted only
        // when no earlier run left them; inserting again would add a second row with the same id.
        if (backend.store().table("competitions").first(row -> row.get("aid").getAsString().equals(aid)) == null) {
            JsonObject c = new JsonObject();
            c.addProperty("aid", aid);
            c.addProperty("name", "健走赛" + aid);
            c.addProperty("type", "1");
            c.addProperty("state", "1");
            JsonArray tasks = new JsonArray();
            // Each array holds task id, name, type id, start date and description; the walk has an
            // empty description, while the photo task has type 3 and the earlier start date.
            for (String[] t : new String[][]{{"997511", "每日健走", "1", "2026.03.01", ""}, {"997512", "晒出健走照片", "3", "2026.01.01", "上传一张健走途中的照片"}}) {
                JsonObject task = new JsonObject();
                task.addProperty("taskid", t[0]);
                task.addProperty("taskname", t[1]);
                task.addProperty("typeid", t[2]);
                task.addProperty("starttime", t[3]);
                task.addProperty("closetime", "2026.12.31");
                task.addProperty("state", "1");
                task.addProperty("description", t[4]);
                task.addProperty("rewardtype", "1");
                task.addProperty("rewardnum", "10");
                tasks.add(task);
            }
            c.add("tasks", tasks);
            backend.store().table("competitions").insert(c);
        }

        CompeteTaskActivity taskList = Robolectric.buildActivity(CompeteTaskActivity.class,
                new Intent(app, CompeteTaskActivity.class).putExtra("belongid", aid)).setup().get();
        ListView rows = ((PullToRefreshListView) taskList.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // The adapter counts the list's footer too, so subtracting the footer views leaves the two
        // task rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getFooterViewsCount() == 2);
        // Idling the main looper lets the rows lay out, so getChildAt returns the row views on
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the walk is listed first (it starts later), the photo task below it with its own words
        View walk = rows.getChildAt(0);
        View photo = rows.getChildAt(1);
        assertEquals("每日健走", ((TextView) walk.findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("晒出健走照片", ((TextView) photo.findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("上传一张健走途中的照片", ((TextView) photo.findViewById(R.id.tv_competiton_description)).getText().toString());
        // the walk's row, scrolled away and used again for the photo task, tells the photo task
        View again = rows.getAdapter().getView(1, walk, rows);
        assertEquals("上传一张健走途中的照片", ((TextView) again.findViewById(R.id.tv_competiton_description)).getText().toString());
        assertNull(((TextView) again.findViewById(R.id.tv_task_name)).getCompoundDrawables()[0]);
    }

    /**
     * A competition with a notice, two tasks, my signup and one trend: its page shows the trends
     * block, the trend list opens the task list, and the marquee opens the notice page below its
     * title.
     */
    @Test
    public void competitionPageShowsItsNewsAndNoticeOnTheirOwnPages() {
        String aid = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", aid);
        c.addProperty("name", "健走赛" + aid);
        c.addProperty("type", "1");
        c.addProperty("state", "1");
        c.addProperty("notice", "周六上午集合");
        JsonArray tasks = new JsonArray();
        // Task arrays hold id, name, type, start date and state; the quiz task has state 0 and the
        // later start date, so it is the one listed first and the one not started yet.
        for (String[] t : new String[][]{{"501", "每日健走", "1", "2026.01.01", "1"}, {"502", "健康知识问答", "2", "2026.03.01", "0"}}) {
            JsonObject task = new JsonObject();
            task.addProperty("taskid", t[0]);
            task.addProperty("taskname", t[1]);
            task.addProperty("typeid", t[2]);
            task.addProperty("starttime", t[3]);
            task.addProperty("closetime", "2026.12.31");
            task.addProperty("state", t[4]);
            task.addProperty("rewardtype", "1");
            task.addProperty("rewardnum", "10");
            tasks.add(task);
        }
        c.add("tasks", tasks);
        backend.store().table("competitions").insert(c);
        // Signing the user up is what gives the page a rank; the rank text showing 1 is the sign
        // that the page has loaded its data.
        JsonObject signup = new JsonObject();
        signup.addProperty("aid", aid);
        signup.addProperty("userid", String.valueOf(user));
        backend.store().table("signups").insert(signup);
        JsonObject trend = new JsonObject();
        trend.addProperty("aid", aid);
        trend.addProperty("title", "第一站已开放");
        trend.addProperty("type", "1");
        backend.store().table("trends").insert(trend);

        Intent intent = new Intent(app, OldCompeteActivity.class).putExtra("aid", aid).putExtra("atype", "1");
        OldCompeteActivity page = Robolectric.buildActivity(OldCompeteActivity.class, intent).setup().get();
        waitFor(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_user_rank_num)).getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_trends).getVisibility());
        page.findViewById(R.id.rl_trends_title).performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(MoreTrendsActivity.class.getName(), more.getComponent().getClassName());
        MoreTrendsActivity trends = Robolectric.buildActivity(MoreTrendsActivity.class, more).setup().get();
        ListView list = ((PullToRefreshListView) trends.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent taskPage = shadowOf(trends).getNextStartedActivity();
        assertEquals(CompeteTaskActivity.class.getName(), taskPage.getComponent().getClassName());
        // the task list shows the competition's tasks, the one starting later first; one not
        // started yet opens without its start button
        CompeteTaskActivity taskList = Robolectric.buildActivity(CompeteTaskActivity.class, taskPage).setup().get();
        ListView rows = ((PullToRefreshListView) taskList.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getFooterViewsCount() == 2);
        assertEquals("健康知识问答", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("每日健走", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals(View.GONE, taskList.findViewById(R.id.tv_no_any_task).getVisibility());
        // both rows show whole, the second ending inside the list
        assertTrue(rows.getChildCount() >= 2 && rows.getChildAt(1).getBottom() <= rows.getHeight());
        ReadableScreen.assertTextsApart(taskList);
        // Clicking the quiz task, not started yet, opens a dialog whose start-answer button is
        // hidden.
        rows.performItemClick(null, 0, 0);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_answer).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        // a competition with no task says so on its task list
        CompeteTaskActivity none = Robolectric.buildActivity(CompeteTaskActivity.class,
                new Intent(taskPage).putExtra("belongid", String.valueOf(IDS.incrementAndGet()))).setup().get();
        TextView noTask = none.findViewById(R.id.tv_no_any_task);
        waitFor(noTask::isShown);
        assertEquals("暂无任务", noTask.getText().toString());
        ReadableScreen.assertTextsApart(none);

        page.findViewById(R.id.rl_marquee).performClick();
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("周六上午集合", ((TextView) notice.findViewById(R.id.tv_notice)).getText().toString());
        // below its title, not under the status bar
        ReadableScreen.assertTextsApart(notice);
        // getLocationOnScreen fills x then y, so index 1 is the top; the notice text must start at
        // or below the title's bottom edge.
        int[] text = new int[2], title = new int[2];
        notice.findViewById(R.id.tv_notice).getLocationOnScreen(text);
        notice.findViewById(R.id.tv_center).getLocationOnScreen(title);
        assertTrue(text[1] >= title[1] + notice.findViewById(R.id.tv_center).getHeight());
    }

    /**
     * A competition's vote list opens the entry page; from it the entry form refuses a submit
     * without a theme, keeps an entry with a picked picture, and the comment page keeps a comment.
     */
    @Test
    public void competitionVotesOpenTheEntryPage() throws Exception {
        String aid = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", aid);
        c.addProperty("name", "摄影赛" + aid);
        JsonArray votes = new JsonArray();
        JsonObject vote = new JsonObject();
        vote.addProperty("voteid", "61");
        vote.addProperty("name", "最美步道摄影");
        vote.addProperty("votetype", "3");
        vote.addProperty("url", "/NewPortal/vote/61");
        vote.addProperty("votelogo", "");
        vote.addProperty("background", "");
        vote.addProperty("shareLogo", "");
        // The vote row carries empty logo, background and share-logo fields alongside its url and
        // type 3.
        vote.addProperty("timestamp", "2026-02-01");
        votes.add(vote);
        c.add("votes", votes);
        backend.store().table("competitions").insert(c);

        Intent intent = new Intent(app, MoreVoteActivity.class).putExtra("activeid", aid);
        MoreVoteActivity page = Robolectric.buildActivity(MoreVoteActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_2refresh)).getRefreshableView();
        // the list's adapter also counts its "load more" footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        ReadableScreen.assertTextsApart(page);
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewContributeActivity.class.getName(), next.getComponent().getClassName());
        // The list appends a version path to the vote's url before starting the entry page, and
        // passes the vote id and vote type as separate extras.
        assertEquals("/NewPortal/vote/61/version/5.0.0", next.getStringExtra("url"));
        assertEquals("61", next.getStringExtra("activeId"));
        assertEquals("3", next.getStringExtra("type"));
        // the entry page loads the vote; its "contribute" opens the entry form, which wants a theme
        NewContributeActivity entry = Robolectric.buildActivity(NewContributeActivity.class, next).setup().get();
        WebView web = entry.findViewById(R.id.wv_webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("/NewPortal/vote/61/version/5.0.0"));
        // Calls the page's script bridge directly, as the page's script would; the argument is
        // handed to voteContribute as the script would pass it.
        entry.new JsInteration().voteContribute("2");
        Intent form = shadowOf(entry).getNextStartedActivity();
        assertEquals(PicPublishedActivity.class.getName(), form.getComponent().getClassName());
        PicPublishedActivity publish = Robolectric.buildActivity(PicPublishedActivity.class, form).setup().get();
        publish.findViewById(R.id.tv_submit).performClick();
        // With the theme empty the form shows the toast asking for a theme and stays open.
        assertEquals("请输入作品主题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // the add tile's 相册 opens the media picker; the picture picked there is uploaded and the entry kept
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        android.widget.GridView pictures = publish.findViewById(R.id.no_scroll_grid_view);
        // The last grid tile is the add tile, so its position is the adapter's count minus one.
        pictures.performItemClick(null, pictures.getAdapter().getCount() - 1, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        Intent media = shadowOf(publish).getNextStartedActivity();
        // A real 200 by 120 PNG file is written so that the form has a picture file to read and
        // upload.
        java.io.File pic = java.io.File.createTempFile("entry", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picker's result as the picker would: an image result type and a list holding
        // the file's uri.
        shadowOf(publish).receiveResult(media, android.app.Activity.RESULT_OK, new Intent().putExtra("Result_Type", "Image")
                .putParcelableArrayListExtra("Result_Media", new java.util.ArrayList<>(java.util.List.of(android.net.Uri.fromFile(pic)))));
        ((EditText) publish.findViewById(R.id.edit_theme)).setText("晨曦步道");
        // Submit is clicked again on every check until the form finishes, since the picture's
        // upload may not be done when submit is first clicked.
        waitFor(() -> {
            publish.findViewById(R.id.tv_submit).performClick();
            return publish.isFinishing();
        });
        // The stored entry for vote 61 must carry the theme typed into the form as its title.
        assertEquals("晨曦步道", backend.store().table("voteEntries").first(row -> row.get("vid").getAsString().equals("61")).get("title").getAsString());
        // the vote page's comment link opens the comment page, which keeps my comment and closes
        entry.new JsInteration().voteInfo("{\"vid\":\"61\",\"cid\":\"5\"}");
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(discuss);
        ((android.widget.EditText) discuss.findViewById(R.id.et_input)).setText("拍得真好");
        discuss.findViewById(R.id.tv_send).performClick();
        waitFor(discuss::isFinishing);
        assertEquals("拍得真好", backend.store().table("voteComments").first(row -> row.get("vid").getAsString().equals("61")).get("content").getAsString());
    }

    /**
     * The entry page's mini-program link must show the app-not-installed message when the app is
     * absent.
     */
    @Test
    public void theEntryPagesMiniProgramLinkSaysWeChatIsNotInstalled() throws Exception {
        Intent intent = new Intent(app, NewContributeActivity.class).putExtra("url", "/NewPortal/vote/61").putExtra("activeId", "61").putExtra("type", "3");
        WebView web = Robolectric.buildActivity(NewContributeActivity.class, intent).setup().get().findViewById(R.id.wv_webView);
        NewContributeActivity.JsInteration control = (NewContributeActivity.JsInteration) shadowOf(web).getJavascriptInterface("control");
        // Any HUD left open by an earlier test is closed first so the check below sees the one
        // this call opens.
        SimpleHUD.dismiss();
        // the page's script calls the bridge on the WebView's thread of its own, not the main one
        Thread bridge = new Thread(() -> control.jumpWeChatProgram(""));
        bridge.start();
        // Joining waits until the bridge call has run on its thread; the main looper is then idled
        // so the UI work it posted runs before the check.
        bridge.join();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(SimpleHUD.isShowing() && DeviceTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未安装微信客户端"));
        SimpleHUD.dismiss();
    }

    /**
     * My zone page loads my zone's address with the version path added, opens a sub-zone page from
     * its bridge, and opens a result's detail page.
     */
    @Test
    public void myZoneOpensItsPageAndASubZone() throws Exception {
        String groupid = String.valueOf(IDS.incrementAndGet());
        JsonObject zone = new JsonObject();
        zone.addProperty("userid", String.valueOf(user));
        zone.addProperty("groupid", groupid);
        zone.addProperty("groupname", "郑州专区");
        // The zone's address is built on the backend's url so the zone page loads from that
        // backend.
        zone.addProperty("groupurl", backend.url() + "/NewLorrero/zone/" + groupid);
        backend.store().table("zoneMembers").insert(zone);

        Intent intent = new Intent(app, RegionActivity.class).putExtra("belong", groupid);
        RegionActivity page = Robolectric.buildActivity(RegionActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.fragment_region_webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page finds the zone's address from my memberships by the group id in belong, then
        // appends the version path.
        assertEquals(backend.url() + "/NewLorrero/zone/" + groupid + "/gversion/5.0.0", shadowOf(web).getLastLoadedUrl());
        ((RegionJavascriptInterface) shadowOf(web).getJavascriptInterface("control"))
                .Prefecture("{\"name\":\"金水区\",\"url\":\"/NewLorrero/zone/" + groupid + "/sub/1\",\"groupid\":\"" + groupid + "\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OneStairsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/NewLorrero/zone/" + groupid + "/sub/1/gversion/5.0.0", next.getStringExtra("url"));
        OneStairsActivity sub = Robolectric.buildActivity(OneStairsActivity.class, next).setup().get();
        assertEquals("金水区", ((TextView) sub.findViewById(R.id.tv_center)).getText().toString());
        ReadableScreen.assertTextsApart(sub);
        assertTrue(shadowOf((WebView) sub.findViewById(R.id.one_WebView)).getLastLoadedUrl().startsWith("/NewLorrero/zone/" + groupid + "/sub/1"));
        // its result link opens the detail page, which reads below its title
        Thread.sleep(600);
        ((RegionJavascriptInterface) shadowOf(web).getJavascriptInterface("control"))
                .comResult("{\"name\":\"比赛结果\",\"url\":\"/NewLorrero/zone/" + groupid + "/result\"}");
        // This start is read from the application, not from the page, as the bridge starts the
        // detail page that way.
        android.app.Activity result = Robolectric.buildActivity(com.lorrero.dascom.module_compete.temp4region.activity.RegionDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(result);
    }

    /**
     * With two zone memberships, opening the zone page by the second zone's address alone must tie
     * the page to the second zone.
     */
    @Test
    public void myZoneOpenedByItsAddressKnowsItsZone() throws Exception {
        String[] groupids = {String.valueOf(IDS.incrementAndGet()), String.valueOf(IDS.incrementAndGet())};
        for (String groupid : groupids) {
            JsonObject zone = new JsonObject();
            zone.addProperty("userid", String.valueOf(user));
            zone.addProperty("groupid", groupid);
            zone.addProperty("groupname", "专区" + groupid);
            zone.addProperty("groupurl", backend.url() + "/NewLorrero/zone/" + groupid);
            backend.store().table("zoneMembers").insert(zone);
        }
        // the second zone's home link opens the zone page by its address alone
        String url = backend.url() + "/NewLorrero/zone/" + groupids[1];
        RegionActivity page = Robolectric.buildActivity(RegionActivity.class, new Intent(app, RegionActivity.class).putExtra("url", url)).setup().get();
        WebView web = page.findViewById(R.id.fragment_region_webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(url + "/gversion/5.0.0", shadowOf(web).getLastLoadedUrl());
        Thread.sleep(600);
        ((RegionJavascriptInterface) shadowOf(web).getJavascriptInterface("control")).moreVote("{}");
        // moreVote with an empty object starts a page whose gid extra must be the second zone's
        // group id.
        assertEquals(groupids[1], shadowOf(app).getNextStartedActivity().getStringExtra("gid"));
    }

    /**
     * An activity item whose vote type is 1 is not a vote, so activeInfo must start no activity.
     */
    @Test
    public void anActivityOnMyZonePageThatIsNoVoteOpensNothing() throws Exception {
        String groupid = String.valueOf(IDS.incrementAndGet());
        RegionActivity page = Robolectric.buildActivity(RegionActivity.class, new Intent(app, RegionActivity.class).putExtra("belong", groupid)).setup().get();
        WebView web = page.findViewById(R.id.fragment_region_webView);
        // Has the shadow application check that started activities resolve, so a start made by the
        // bridge would not pass unnoticed.
        shadowOf(app).checkActivities(true);
        Thread.sleep(600);
        ((RegionJavascriptInterface) shadowOf(web).getJavascriptInterface("control")).activeInfo("{\"votetype\":\"1\",\"name\":\"健步走\",\"url\":\"/NewLorrero/active/7\",\"inteface\":\"\",\"activeId\":\"7\",\"sharelogo\":\"\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The zone page, the zone detail page and the prize detail page each expose a bridge whose
     * mini-program link must show the app-not-installed message.
     */
    @Test
    public void zoneAndPrizePagesMiniProgramLinksSayWeChatIsNotInstalled() throws Exception {
        RegionActivity zone = Robolectric.buildActivity(RegionActivity.class, new Intent(app, RegionActivity.class).putExtra("belong", String.valueOf(IDS.incrementAndGet()))).setup().get();
        RegionJavascriptInterface zoneControl = (RegionJavascriptInterface) shadowOf((WebView) zone.findViewById(R.id.fragment_region_webView)).getJavascriptInterface("control");
        Intent detail = new Intent(app, com.lorrero.dascom.module_compete.temp4region.activity.RegionDetailActivity.class).putExtra("title", "比赛结果").putExtra("url", "/NewLorrero/zone/1/result");
        WebView detailWeb = Robolectric.buildActivity(com.lorrero.dascom.module_compete.temp4region.activity.RegionDetailActivity.class, detail).setup().get().findViewById(R.id.wv_webView);
        com.lorrero.dascom.module_compete.temp4region.activity.RegionDetailActivity.JsInteration detailControl = (com.lorrero.dascom.module_compete.temp4region.activity.RegionDetailActivity.JsInteration) shadowOf(detailWeb).getJavascriptInterface("control");
        Intent prize = new Intent(app, SixPrizeDetailActivity.class).putExtra("aid", "6").putExtra("pointid", "1").putExtra("awardid", "2");
        WebView prizeWeb = Robolectric.buildActivity(SixPrizeDetailActivity.class, prize).setup().get().findViewById(R.id.club_apply_webView);
        SixPrizeDetailActivity.JsInteration prizeControl = (SixPrizeDetailActivity.JsInteration) shadowOf(prizeWeb).getJavascriptInterface("control");
        // The same checks run for each of the three bridges in turn, closing the previous HUD
        // before each call.
        for (Runnable link : new Runnable[]{() -> zoneControl.jumpWeChatProgram(""), () -> detailControl.jumpWeChatProgram(""), () -> prizeControl.jumpWeChatProgram("")}) {
            SimpleHUD.dismiss();
            // the page's script calls the bridge on the WebView's thread of its own, not the main one
            Thread bridge = new Thread(link);
            bridge.start();
            bridge.join();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(SimpleHUD.isShowing() && DeviceTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未安装微信客户端"));
        }
        SimpleHUD.dismiss();
    }

    /**
     * The zone page's web client must keep links on its own hosts in the WebView and hand a link
     * to another site to the browser.
     */
    @Test
    public void aLinkOnMyZonePageToAnotherSiteOpensInTheBrowser() {
        String groupid = String.valueOf(IDS.incrementAndGet());
        String zoneUrl = "https://wap.fitcloud.example/NewLorrero/zone/" + groupid + "/gversion/5.0.0";
        Intent intent = new Intent(app, RegionActivity.class).putExtra("belong", groupid).putExtra("url", zoneUrl);
        RegionActivity page = Robolectric.buildActivity(RegionActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.fragment_region_webView);
        // A false return means the WebView loads the link itself; the link here uses another host
        // under the same domain as the zone.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wapjava.fitcloud.example/NewLorrero/zone/" + groupid + "/news"));
        // A true return means the client handled the link, here by starting a view intent for it,
        // checked just below.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://site.example/offer.html"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://site.example/offer.html", outside.getDataString());
    }

    @Test
    public void competeTabOpensMyZoneDashboardWithItsCompetitionAndEvents() {
        String zqid = String.valueOf(IDS.incrementAndGet());
        String aid = String.valueOf(IDS.incrementAndGet());
        JsonObject area = new JsonObject();
        area.addProperty("areaId", zqid);
        area.addProperty("newHenan", "1");
        area.addProperty("aid", aid);
        // The area's icons list a medal tile (type 4) then an exchange-square tile (type 3); the
        // test clicks tile 0 for medals and tile 1 for the square below.
        area.add("icon", com.google.gson.JsonParser.parseString("[{\"type\":\"4\",\"name\":\"我的勋章\"},{\"type\":\"3\",\"name\":\"交流广场\"}]"));
        backend.store().table("areas").insert(area);
        JsonObject medal = new JsonObject();
        medal.addProperty("zqid", zqid);
        medal.addProperty("userid", String.valueOf(user));
        medal.addProperty("name", "健步达人");
        backend.store().table("medals").insert(medal);
        JsonObject member = new JsonObject();
        member.addProperty("userid", String.valueOf(user));
        member.addProperty("areaId", zqid);
        // The membership row is what makes the Compete tab treat the user as a member of this
        // zone.
        backend.store().table("areaMembers").insert(member);
        JsonObject c = new JsonObject();
        c.addProperty("aid", aid);
        c.addProperty("zqid", zqid);
        c.addProperty("name", "郑州健步行" + aid);
        // This competition is in progress (state 1); the second one has state 2, so the more
        // page's first row must show the in-progress state text.
        c.addProperty("type", "6");
        c.addProperty("state", "1");
        backend.store().table("competitions").insert(c);
        JsonObject other = new JsonObject();
        other.addProperty("aid", String.valueOf(IDS.incrementAndGet()));
        other.addProperty("zqid", zqid);
        other.addProperty("name", "郑州马拉松");
        other.addProperty("state", "2");
        backend.store().table("competitions").insert(other);

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        // with a zone, the tab swaps its "my activities" title for the zone's entry
        waitFor(() -> home.findViewById(R.id.my_action_text) != null && home.findViewById(R.id.my_action_text).getVisibility() == View.GONE);
        home.findViewById(R.id.tv_enter_active).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Started intents without a component are skipped; the first one may be the permission
        // request the home screen made.
        while (next.getComponent() == null) {  // the notification permission the home screen asked for
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CompeteSpecialZoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(zqid, next.getStringExtra("zqid"));
        CompeteSpecialZoneActivity zone = Robolectric.buildActivity(CompeteSpecialZoneActivity.class, next).setup().get();
        TextView name = zone.findViewById(R.id.zone_compete_name);
        waitFor(() -> ("郑州健步行" + aid).contentEquals(name.getText()));
        // the zone's events are shown as rows
        RecyclerView events = zone.findViewById(R.id.sign_up_list);
        // Both competitions of the zone must show as rows, in insertion order.
        waitFor(() -> events.getChildCount() == 2);
        assertEquals("郑州健步行" + aid, ((TextView) events.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("郑州马拉松", ((TextView) events.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // the progress block's 更多 stands beside its title
        assertTrue(showsText(zone.findViewById(R.id.rl_activity_progress_text), "活动进度"));
        ReadableScreen.assertTextsApart(zone);
        // its 更多 of the progress lists the zone's competitions with their states, below its title
        zone.findViewById(R.id.more_activity_progress).performClick();
        MoreActivitiesActivity more = Robolectric.buildActivity(MoreActivitiesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView all = more.findViewById(R.id.more_list);
        waitFor(() -> all.getChildCount() == 2);
        assertEquals("进行中", ((TextView) all.getChildAt(0).findViewById(R.id.activity_state)).getText().toString());
        assertTrue(below(more.findViewById(R.id.more_title), all));
        ReadableScreen.assertTextsApart(more);
        // its medal tile opens my medals of the zone, shown below the page's title
        android.widget.GridView tiles = zone.findViewById(R.id.zone_grid_view);
        tiles.performItemClick(null, 0, 0);
        CompeteMedalActivity medals = Robolectric.buildActivity(CompeteMedalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View banner = medals.findViewById(R.id.banner);
        waitFor(() -> showsText(banner, "健步达人"));
        assertTrue(below(medals.findViewById(R.id.title), banner));
        ReadableScreen.assertTextsApart(medals);
        // its 交流广场 tile opens the exchange square, which lists the posts
        JsonObject post = new JsonObject();
        post.addProperty("userid", String.valueOf(user));
        post.addProperty("content", "专区晨练打卡" + zqid);
        post.addProperty("auth", "1");
        post.addProperty("apptype", "1");
        post.addProperty("topic", "[]");
        // The post time is in seconds, taken from the current milliseconds.
        post.addProperty("acttime", String.valueOf(System.currentTimeMillis() / 1000));
        for (String list : new String[]{"image", "bigimage", "praise", "reblog", "collectors"}) {
            post.add(list, new JsonArray());
        }
        backend.store().table("posts").insert(post);
        tiles.performItemClick(null, 1, 0);
        android.app.Activity square = Robolectric.buildActivity(com.lorrero.dascom.module_community.activity.CommunicationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> showsText(square.getWindow().getDecorView(), "专区晨练打卡" + zqid));
        ReadableScreen.assertTextsApart(square);
        // the tab's 切换专区 lists my zones below its title
        home.findViewById(R.id.tv_switch_prefecture).performClick();
        SwitchPrefectureActivity switcher = Robolectric.buildActivity(SwitchPrefectureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView zones = switcher.findViewById(R.id.rv_list);
        waitFor(() -> zones.getChildCount() == 1);
        assertTrue(below(switcher.findViewById(R.id.top_title), zones));
        ReadableScreen.assertTextsApart(switcher);
    }

    /**
     * True when upper's bottom edge, its screen top plus its height, is at or above lower's screen
     * top; e.g. a title at y 50 and 40 high lies above a list starting at y 90.
     */
    private static boolean below(View upper, View lower) {
        int[] a = new int[2], b = new int[2];
        upper.getLocationOnScreen(a);
        lower.getLocationOnScreen(b);
        return a[1] + upper.getHeight() <= b[1];
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given text; views not shown do
     * not count, so hidden copies of a text are passed over.
     */
    private static boolean showsText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        // The loop condition also stops at once when root is not a ViewGroup, so leaves end the
        // search without a cast.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (showsText(((android.view.ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A special zone's sign-up list must count three entrants on its competition's row, and
     * clicking the row must open that competition's entries page.
     */
    @Test
    public void zoneSignUpListCountsTheEntrantsAndOpensTheEntry() {
        String zqid = String.valueOf(IDS.incrementAndGet());
        String aid = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", aid);
        c.addProperty("zqid", zqid);
        c.addProperty("name", "专区健步行" + aid);
        c.addProperty("state", "1");
        c.addProperty("url", "/NewPortal/sport/intro.html?aid=" + aid);
        backend.store().table("competitions").insert(c);
        // Each signup gets a fresh user id, so the three count as three different entrants.
        for (int i = 0; i < 3; i++) {
            JsonObject signup = new JsonObject();
            signup.addProperty("aid", aid);
            signup.addProperty("userid", String.valueOf(IDS.incrementAndGet()));
            backend.store().table("signups").insert(signup);
        }

        Intent intent = new Intent(app, SignUpListActivity.class).putExtra("zqid", zqid);
        SignUpListActivity page = Robolectric.buildActivity(SignUpListActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("已参与人数：3人", ((TextView) row.findViewById(R.id.tv_join)).getText().toString());
        ReadableScreen.assertTextsApart(page);
        row.performClick();
        // Idling the main looper runs the click's posted work so the start can be read from the
        // application.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SportEntriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(aid, next.getStringExtra("aid"));
    }


    /**
     * The custom-event card and its introduction page lead to the application form, which sends
     * the theme, scale, paid service, area and dates given, shows the application in review, and
     * sends changes made through its modify link.
     */
    @Test
    public void eventApplicationIsSentUnderTheFirstThemeAndShownInReview() throws Exception {
        JsonObject rule = new JsonObject();
        rule.addProperty("activeday", "30");
        rule.addProperty("persontype", "100-200人");
        rule.addProperty("scale", "3");
        backend.store().table("activityRules").insert(rule);
        // the form takes the first theme the server lists (on a rerun, the first try's, alike)
        String ruleId = backend.store().table("activityRules").first(row -> true).get("id").getAsString();
        // The store gets an entrance row before the Compete tab is opened; the tab's custom-event
        // card is then awaited until it shows.
        backend.store().table("customEntrances").insert(new JsonObject());

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_compete).performClick();
        waitFor(() -> home.findViewById(R.id.ll_action_customized) != null
                && home.findViewById(R.id.ll_action_customized).getVisibility() == View.VISIBLE);
        ReadableScreen.assertTextsApart(home);
        home.findViewById(R.id.ll_action_customized).performClick();
        Intent intro = shadowOf(app).getNextStartedActivity();
        while (intro.getComponent() == null) {  // the notification permission the home screen asked for
            intro = shadowOf(app).getNextStartedActivity();
        }
        AdvertDetailActivity page = Robolectric.buildActivity(AdvertDetailActivity.class, intro).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // the introduction page's "apply" link calls the app's bridge (no JavaScript runs here)
        assertTrue(HealthScreens.fetch(shadowOf(web).getLastLoadedUrl()).contains("control.customize()"));
        ((CommonJsInteration) shadowOf(web).getJavascriptInterface("control")).customize();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyActionActivity.class.getName(), open.getComponent().getClassName());
        ApplyActionActivity form = Robolectric.buildActivity(ApplyActionActivity.class, open).setup().get();
        // The scale text filled with the theme's person range marks the theme as loaded; the end
        // time's hint names the theme's 30 days.
        waitFor(() -> "100-200人".contentEquals(((TextView) form.findViewById(R.id.tv_active_scale)).getText()));
        assertEquals("默认活动时长30天", ((TextView) form.findViewById(R.id.tv_active_finish_time)).getHint().toString());
        ReadableScreen.assertTextsApart(form);
        // The name holds the user id, so the application sent in this run is the only one found by
        // it.
        String activename = "单位健步走" + user;  // the run's own name: the application is looked up by it
        ((EditText) form.findViewById(R.id.create_active_name)).setText(activename);
        form.findViewById(R.id.tv_active_start_time).performClick();
        // Confirming the date picker as it opens sets a start within 7 days, which brings up the
        // tip.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // a start within 7 days is told in a tip that its button closes
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(tip);
        tip.findViewById(R.id.tv_sure).performClick();
        assertFalse(tip.isShowing());
        // The start date shown, read after the tip, is what the sent begin time is checked
        // against.
        String start = ((TextView) form.findViewById(R.id.tv_active_start_time)).getText().toString();
        // a paid service asks for the unit: its area, picked on the province and city wheels, then the rest
        form.findViewById(R.id.theme_map_rl).performClick();
        CompeteJobsTest.clickPast(form.findViewById(R.id.tv_action_area));
        android.app.Dialog areas = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(areas);
        // Turns the first wheel to position 15 and the second to 2; the area text must then read
        // as the three-part area asserted below.
        turn(areas.getWindow().getDecorView(), 0, 15);
        turn(areas.getWindow().getDecorView(), 1, 2);
        click(areas.getWindow().getDecorView(), "确定");
        assertEquals("河南省 洛阳市 老城区", ((TextView) form.findViewById(R.id.tv_action_area)).getText().toString());
        ((EditText) form.findViewById(R.id.et_company_name)).setText("健康科技公司");
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("李雷");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13800000000");
        assertTrue(form.findViewById(R.id.tv_commit).isClickable());
        ReadableScreen.assertTextsApart(form);
        form.findViewById(R.id.tv_commit).performClick();

        waitFor(() -> backend.store().table("customApplications").first(eq("activename", activename)) != null);
        JsonObject sent = backend.store().table("customApplications").first(eq("activename", activename));
        assertEquals(String.valueOf(user), sent.get("userid").getAsString());
        assertEquals(ruleId, sent.get("ruleid").getAsString());
        assertEquals("3", sent.get("scale").getAsString());
        assertEquals("1", sent.get("addservice").getAsString());
        assertEquals("河南省 洛阳市 老城区", sent.get("unitregion").getAsString());
        // The shown start date is turned into seconds; the end is the start plus the theme's 30
        // days, 30 × 86400 = 2,592,000 seconds later.
        long begin = DateUtil.commonChangeUnixDate("yyyy-MM-dd", start);
        assertEquals(begin, sent.get("begintime").getAsLong());
        assertEquals(begin + 30 * 86400, sent.get("endtime").getAsLong());

        // After sending, the form shows a dialog whose confirm button opens the application's
        // detail page.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(ApplyRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        ApplyRecordDetailActivity record = Robolectric.buildActivity(ApplyRecordDetailActivity.class, detail).setup().get();
        assertEquals(app.getString(R.string.review_text), ((TextView) record.findViewById(R.id.review_status_detail)).getText().toString());
        ReadableScreen.assertTextsApart(record);
        // its 修改申请 opens the application as sent, to be changed
        CompeteJobsTest.clickPast(record.findViewById(R.id.modify_apply_info));
        ApplyActionActivity again = Robolectric.buildActivity(ApplyActionActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        waitFor(() -> "健康科技公司".contentEquals(((TextView) again.findViewById(R.id.et_company_name)).getText()));
        ReadableScreen.assertTextsApart(again);
        again.findViewById(R.id.tv_commit).performClick();  // the form opens to changes; its button then sends them
        ((EditText) again.findViewById(R.id.et_contact_name)).setText("韩梅梅");
        assertTrue(again.findViewById(R.id.tv_commit).isClickable());
        ReadableScreen.assertTextsApart(again);
        again.findViewById(R.id.tv_commit).performClick();
        // The change is sent to the same application, found again by its name, with the new
        // contact name.
        waitFor(() -> "韩梅梅".equals(backend.store().table("customApplications").first(eq("activename", activename)).get("name").getAsString()));
    }

    /**
     * An application made under a theme other than the first must keep that theme's id and scale
     * when changed, not fall back to the form's default theme.
     */
    @Test
    public void anApplicationUnderALaterThemeIsChangedWithThatThemesScale() {
        // A new user id is saved so the form reads only the application inserted here.
        user = IDS.incrementAndGet();
        String laterRule = String.valueOf(IDS.incrementAndGet());
        String application = String.valueOf(IDS.incrementAndGet());
        LoginInfoSp.getInstance(app).saveUserId(user);
        // A first theme is inserted only when the table is empty, with a fixed id, so the later
        // theme is never the default the form picks.
        if (backend.store().table("activityRules").first(row -> true) == null) {  // a first theme, as the form's default
            JsonObject first = new JsonObject();
            first.addProperty("id", "987100");
            first.addProperty("activeday", "30");
            first.addProperty("persontype", "100-200人");
            first.addProperty("scale", "3");
            backend.store().table("activityRules").insert(first);
        }
        JsonObject later = new JsonObject();
        later.addProperty("id", laterRule);
        later.addProperty("activeday", "60");
        later.addProperty("persontype", "500人以上");
        later.addProperty("scale", "5");
        backend.store().table("activityRules").insert(later);
        JsonObject sent = new JsonObject();
        sent.addProperty("id", application);
        sent.addProperty("userid", String.valueOf(user));
        sent.addProperty("status", "0");
        sent.addProperty("company", "步行协会");
        sent.addProperty("unitregion", "河南省 洛阳市 老城区");
        sent.addProperty("name", "李雷");
        sent.addProperty("phone", "13800000000");
        sent.addProperty("activename", "协会健步走");
        sent.addProperty("scale", "5");
        // Begin and end times are stored as seconds in strings, as the form reads them.
        sent.addProperty("begintime", "1893427200");
        sent.addProperty("endtime", "1898611200");
        sent.addProperty("ruleid", laterRule);
        sent.addProperty("addservice", "");
        sent.addProperty("explain", "");
        backend.store().table("customApplications").insert(sent);

        // The edit flag and record id open the form on the stored application instead of a blank
        // one.
        Intent open = new Intent(app, ApplyActionActivity.class).putExtra("edit_or_modify", "1").putExtra("recordId", application);
        ApplyActionActivity form = Robolectric.buildActivity(ApplyActionActivity.class, open).setup().get();
        waitFor(() -> "步行协会".contentEquals(((TextView) form.findViewById(R.id.et_company_name)).getText()));
        // The scale shown is the later theme's person range, proving the form took the
        // application's theme.
        assertEquals("500人以上", ((TextView) form.findViewById(R.id.tv_active_scale)).getText().toString());
        form.findViewById(R.id.tv_commit).performClick();  // the form opens to changes; its button then sends them
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("韩梅梅");
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "韩梅梅".equals(backend.store().table("customApplications").first(eq("id", application)).get("name").getAsString()));
        JsonObject changed = backend.store().table("customApplications").first(eq("id", application));
        // The changed application still points at the later theme and keeps its scale of 5.
        assertEquals(laterRule, changed.get("ruleid").getAsString());
        assertEquals("5", changed.get("scale").getAsString());
    }

    /** Turns a picker's wheel (by its place in the row) to the value as a finger does, telling its listener. */
    private static void turn(View picker, int wheel, int value) throws Exception {
        // The view that CompeteJobsTest.wheel finds sits among the wheels, so its parent's child
        // at the given place is the wheel to turn.
        View first = CompeteJobsTest.wheel(picker);
        // NumberPicker's hidden setValueInternal is called by reflection with notify true, so the
        // value change listener fires as on a finger's turn; setValue would not tell the listener.
        java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(((android.view.ViewGroup) first.getParent()).getChildAt(wheel), value, true);
    }

    /** Clicks the view under root that shows the text. */
    static void click(View root, String text) {
        // Every matching view under root is clicked, not just the first, since the search goes on
        // through all children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                click(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Two applications, one passed (status 1) and one not passed (status 2) with a reason, must
     * show their review states, and the not-passed one must open its detail with both.
     */
    @Test
    public void myEventApplicationsShowTheirReviewAndOpenTheDetail() {
        application("步行协会", "1", "");
        application("健身俱乐部", "2", "规模填写不完整");

        ApplyRecordActivity page = Robolectric.buildActivity(ApplyRecordActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waiting on both the adapter count and the child count makes sure the two rows are laid
        // out before getChildAt is used.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        TextView company = list.getChildAt(0).findViewById(R.id.tv_company_name);
        // The application inserted second is listed first.
        assertEquals("健身俱乐部", company.getText().toString());
        assertEquals(app.getString(R.string.no_passed_text),
                ((TextView) list.getChildAt(0).findViewById(R.id.review_status)).getText().toString());
        assertEquals(app.getString(R.string.passed_text),
                ((TextView) list.getChildAt(1).findViewById(R.id.review_status)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail page gets the review status and the reason from the row's status and reason
        // fields.
        assertEquals("2", next.getStringExtra("reviewStatus"));
        assertEquals("规模填写不完整", next.getStringExtra("reviewContent"));
    }

    /**
     * A competition with a credit shop address shows the shop block on its page, and its icon
     * opens the shop page loading that address.
     */
    @Test
    public void competitionPageOpensItsCreditShop() {
        String aid = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", aid);
        c.addProperty("name", "积分赛" + aid);
        c.addProperty("type", "1");
        c.addProperty("state", "1");
        // The shop address is built on the backend's url and carries the competition id.
        c.addProperty("creditShopUrl", backend.url() + "/NewPortal/shop/index.html?aid=" + aid);
        backend.store().table("competitions").insert(c);
        JsonObject signup = new JsonObject();
        signup.addProperty("aid", aid);
        signup.addProperty("userid", String.valueOf(user));
        backend.store().table("signups").insert(signup);

        Intent intent = new Intent(app, OldCompeteActivity.class).putExtra("aid", aid).putExtra("atype", "1");
        OldCompeteActivity page = Robolectric.buildActivity(OldCompeteActivity.class, intent).setup().get();
        waitFor(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_user_rank_num)).getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_credit_shop).getVisibility());
        page.findViewById(R.id.iv_credit_shop).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CreditShopActivity.class.getName(), next.getComponent().getClassName());
        CreditShopActivity shop = Robolectric.buildActivity(CreditShopActivity.class, next).setup().get();
        String loaded = shadowOf((WebView) shop.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded address must start with the stored one, so anything the shop page appends
        // after it still passes.
        assertTrue(loaded, loaded.startsWith(backend.url() + "/NewPortal/shop/index.html?aid=" + aid));
    }

    /**
     * Inserts an application of the current user with the given company, status and review reason;
     * the reason goes in the field named concent, and both rows share one timestamp.
     */
    private void application(String company, String status, String reason) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(user));
        row.addProperty("company", company);
        row.addProperty("status", status);
        row.addProperty("concent", reason);
        row.addProperty("timestamp", "1767225600");
        backend.store().table("customApplications").insert(row);
    }
}
