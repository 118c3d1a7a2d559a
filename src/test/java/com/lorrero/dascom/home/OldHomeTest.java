package com.lorrero.dascom.home;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.club.OldClubTabTest;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.myself.activity.PersonApplication;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.device.activity.AppDeviceSettingActivity;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_1;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_2;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_3;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.home.activity.SixStairsActivity;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.tabfragment.DeviceFragment;
import com.lorrero.dascom.home.tabfragment.HomeFragment;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.upload.sdk.SDKBLEUploadActivity;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.view.personal.ModifyRemarkActivity;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older home screen: it opens on the home (data) tab, and its blood pressure page and the avatar
 * page's screens open; its 设备 tab lists the user's bound devices and opens L3's SDK upload screen
 * and a device's settings, whose 解除绑定 unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    /** Users no other test has, new in each run: the one stand-in of the JVM keeps a run's sign-in, friends and devices. */
    private static final AtomicInteger USERS = new AtomicInteger(51500 + (int) (System.nanoTime() % 1000) * 8);
    /** Users of the App stepping settings' case, a range of their own. */
    private static final AtomicInteger APP_USERS = new AtomicInteger(770000);

    @Test
    public void opensOnTheHomeTab() throws Exception {
        BackendServer.shared(); // the avatar page's sign-in asks the stand-in
        Application app = RuntimeEnvironment.getApplication();
        String me = String.valueOf(USERS.incrementAndGet());
        LoginUser.getInstance(app).setUserid(Integer.parseInt(me));
        // as SetCityActivity opens it after the city is set
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioBtn_home)).isChecked());
        assertEquals(false, activity.isFinishing());
        ReadableScreen.assertTextsApart(activity);

        // the title menu's blood pressure page (its number views are module_health's RiseNumberTextView)
        ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.tv_high_press));
        // the title menu's 体检报告, with no reading kept
        activity.findViewById(R.id.iv_communicate).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 6, 6);
        assertTrue(HealthScreens.fetch(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl()).contains("暂无体检数据"));

        // the avatar page's 个人信息 and 我的好友, 更多's 意见反馈 and 关于 open readably (each stopped at open)
        activity.findViewById(R.id.iv_CircleHead).performClick();
        ActivityController<PersonApplication> personPage = Robolectric.buildActivity(PersonApplication.class, shadowOf(activity).getNextStartedActivity()).setup();
        Activity person = personPage.get();
        // 签到 gets its word from the server's sign-in state; a tap signs in once and says so
        Button sign = person.findViewById(R.id.tv_SignIn);
        TextView cover = person.findViewById(R.id.tv_ad); // the cover advert's name comes with its own answer
        assertTrue(DeviceTests.until(() -> "签到".equals(sign.getText().toString()) && cover.length() > 0));
        ReadableScreen.assertTextsApart(person);
        assertTrue(DeviceTests.shows(person.findViewById(R.id.fl_money), "健康币"));
        // back on the page (its sign-state coin kept), 健康币 before 签到 opens with the balance
        personPage.pause().resume();
        assertEquals("0", ((TextView) open(person, R.id.fl_money).findViewById(R.id.tv_count)).getText().toString());
        sign.performClick();
        assertTrue(DeviceTests.until(() -> "已签到".equals(sign.getText().toString()) && !sign.isEnabled()));
        assertEquals("签到成功+1健康币", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.shared().store().table("signs").find(eq("userid", me)).size());
        // 健康币: the balance and, under the heading row, the coin records the stand-in keeps, the check-in's first
        for (String[] r : new String[][]{{"兑换商品", "20", "2"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("userid", me);
            record.addProperty("reason", r[0]);
            record.addProperty("num", r[1]);
            record.addProperty("type", r[2]);
            record.addProperty("time", "2026-12-01");
            BackendServer.shared().store().table("coinRecords").insert(record);
        }
        Activity coins = open(person, R.id.fl_money);
        ListView records = coins.findViewById(R.id.listview);
        assertTrue(DeviceTests.until(() -> records.getCount() == 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(records.getChildAt(2).getGlobalVisibleRect(new Rect()));
        assertTrue(DeviceTests.shows(records.getChildAt(1), "签到奖励") && DeviceTests.shows(records.getChildAt(2), "兑换商品"));
        assertEquals(BackendServer.shared().store().table("coins").first(eq("userid", me)).get("coin").getAsString(),
                ((TextView) coins.findViewById(R.id.tv_count)).getText().toString());
        ReadableScreen.assertTextsApart(coins);
        // the Mine tab's 健康币 shows the same one balance, and its page the check-in's record
        JsonObject account = new JsonObject();
        account.addProperty("userid", me);
        BackendServer.shared().store().table("accounts").insert(account);
        LoginInfoSp.getInstance(app).saveUserId(Integer.parseInt(me));
        BaseActivity mine = Robolectric.buildActivity(BaseActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        TextView balance = mine.findViewById(R.id.tv_health_coin);
        // (and its loading gone: a later answer would close the next screen's)
        assertTrue(DeviceTests.until(() -> "1".contentEquals(balance.getText()) && !SimpleHUD.isShowing()));
        Activity mineCoins = open(mine, R.id.ll_healthy_coin);
        assertEquals("1", ((TextView) mineCoins.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(DeviceTests.until(() -> DeviceTests.shows(mineCoins.findViewById(android.R.id.content), "签到奖励")));
        ReadableScreen.assertTextsApart(open(person, R.id.iv_head));
        ReadableScreen.assertTextsApart(open(person, R.id.rl_friends));
        Activity more = open(person, R.id.rl_more);
        ReadableScreen.assertTextsApart(open(more, R.id.rl_feedback));
        ReadableScreen.assertTextsApart(open(more, R.id.rl_about));
    }

    /** The avatar page's cover row names the cover advert the server holds for the screen, at the first visit. */
    @Test
    public void aZonePageLinkToAnotherSiteOpensInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, SixStairsActivity.class).putExtra("name", "专区")
                .putExtra("url", "https://wap.fitcloud.example/NewLorrero/zone/1");
        SixStairsActivity page = Robolectric.buildActivity(SixStairsActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.six_WebView);
        assertFalse(web.getSettings().getAllowFileAccess());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wapjava.fitcloud.example/NewLorrero/zone/2"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://site.example/offer.html"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://site.example/offer.html", outside.getDataString());
    }

    @Test
    public void theAvatarPagesCoverRowNamesTheServersCover() throws Exception {
        Store store = BackendServer.shared().store();
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(997301);
        if (store.table("coverAdverts").first(eq("namepre", "PHONE_INDEX_S6")) == null) {
            JsonObject cover = new JsonObject(); // a phone-size screen's
            cover.addProperty("namepre", "PHONE_INDEX_S6");
            cover.addProperty("url", "");
            cover.addProperty("timestamp", "1");
            cover.addProperty("address", "");
            cover.addProperty("comname", "健步走封面");
            store.table("coverAdverts").insert(cover);
        }
        String name = store.table("coverAdverts").first(eq("namepre", "PHONE_INDEX_S6")).get("comname").getAsString();
        Intent intent = new Intent(app, HomeActivity.class).putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Activity person = open(home, R.id.iv_CircleHead);
        TextView cover = person.findViewById(R.id.tv_ad);
        assertTrue(DeviceTests.until(() -> name.contentEquals(cover.getText())));
    }

    /** 更多's 使用帮助 stays open while the volume is turned down; back closes it. */
    @Test
    public void theHelpPageStaysOpenOnAVolumeKey() throws Exception {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(997300);
        Intent intent = new Intent(app, HomeActivity.class).putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Activity help = open(open(open(home, R.id.iv_CircleHead), R.id.rl_more), R.id.rl_useHelp);
        help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(help.isFinishing());
        help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(help.isFinishing());
    }

    /**
     * The avatar page's 我的好友 lists a friend, whose page's 备注名 opens 修改备注: a too long remark
     * is refused with its reason; the remark saved there is kept by the server and shown as the friend's name.
     */
    @Test
    public void aFriendsRemarkIsKeptAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = BackendServer.shared().store();
        String me = String.valueOf(USERS.incrementAndGet()), zhou = String.valueOf(USERS.incrementAndGet());
        for (String[] pair : new String[][]{{me, zhou}, {zhou, me}}) {
            JsonObject account = new JsonObject();
            account.addProperty("userid", pair[0]);
            account.addProperty("nickname", me.equals(pair[0]) ? "走友" : "周建国");
            store.table("accounts").insert(account);
            JsonObject friend = new JsonObject(); // as accepting a friend request keeps it
            friend.addProperty("userid", pair[0]);
            friend.addProperty("friendid", pair[1]);
            friend.addProperty("remarkname", "");
            friend.addProperty("chum", false);
            friend.addProperty("isnewfriend", 0);
            friend.addProperty("addtime", "2026-12-01 08:00:00");
            store.table("friends").insert(friend);
        }
        LoginUser.getInstance(app).setUserid(Integer.parseInt(me));
        // the service starts with the queue and the screens of a newly started app: the older homes that
        // earlier classes opened queued friend lists that no running service took, and its tasks would
        // find the first of those homes (another user's) as their HomeActivity
        MainService.tasks.clear();
        MainService.appActivities.clear();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        try {
            Intent intent = new Intent(app, HomeActivity.class).putExtra("fromActivity", "SetCityActivity");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            Activity friends = open(open(home, R.id.iv_CircleHead), R.id.rl_friends);
            TalkListView list = friends.findViewById(R.id.lvContact);
            list.refresh(); // pulled down: the friends the server holds
            assertTrue(DeviceTests.until(() -> DeviceTests.shows(list, "周建国") && list.findViewById(R.id.animationiamge).getVisibility() == View.GONE));
            int row = 0;
            while (!DeviceTests.shows(list.getChildAt(row), "周建国")) {
                row++;
            }
            list.getChildAt(row).performClick();
            Intent opened = shadowOf(friends).getNextStartedActivityForResult().intent;
            PersonalMaterialActivity page = Robolectric.buildActivity(PersonalMaterialActivity.class, opened).setup().get();
            page.findViewById(R.id.tv_send).performClick();
            ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
            ModifyRemarkActivity modify = Robolectric.buildActivity(ModifyRemarkActivity.class, edit.intent).setup().get();
            ReadableScreen.assertTextsApart(modify);
            // a remark of more than 15 bytes is refused with the reason
            ((EditText) modify.findViewById(R.id.input)).setText("我的老朋友周建国同志");
            modify.findViewById(R.id.tv_send).performClick();
            assertEquals("备注名只能由汉字、字母或数字组成，最多7个汉字或15个字母", ShadowToast.getTextOfLatestToast());
            ((EditText) modify.findViewById(R.id.input)).setText("老周");
            modify.findViewById(R.id.tv_send).performClick();
            assertTrue(DeviceTests.until(modify::isFinishing));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals("老周", store.table("friends").first(eq("userid", me)).get("remarkname").getAsString());

            shadowOf(page).receiveResult(edit.intent, 30, shadowOf(modify).getResultIntent());
            assertEquals("老周", ((TextView) page.findViewById(R.id.title2)).getText().toString());
            ReadableScreen.assertTextsApart(page);
            // back on 我的好友, the friend is listed by the remark
            shadowOf(friends).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            boolean listed = DeviceTests.until(() -> DeviceTests.shows(list, "老周")); // at the list's next frame
            // on failure, what the page's database holds for the user tells a rewritten row from a list not redrawn
            assertTrue("kept here: " + new FriendDB(app).queryFriend(Integer.parseInt(me)), listed);
            ReadableScreen.assertTextsApart(friends);
        } finally {
            service.destroy();
        }
    }

    /** Users of the friends list's search case (part 4's range). */
    private static final AtomicInteger SEARCH_USERS = new AtomicInteger(997400);

    /**
     * On 我的好友, a name typed into the search that matches no friend leaves the full list shown;
     * a remark set on a friend tapped there is shown as the friend's name.
     */
    @Test
    public void aRemarkSetAfterASearchThatFindsNoFriendIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = BackendServer.shared().store();
        String me = String.valueOf(SEARCH_USERS.incrementAndGet()), zhou = String.valueOf(SEARCH_USERS.incrementAndGet());
        for (String[] pair : new String[][]{{me, zhou}, {zhou, me}}) {
            JsonObject account = new JsonObject();
            account.addProperty("userid", pair[0]);
            account.addProperty("nickname", me.equals(pair[0]) ? "走友" : "周建国");
            store.table("accounts").insert(account);
            JsonObject friend = new JsonObject(); // as accepting a friend request keeps it
            friend.addProperty("userid", pair[0]);
            friend.addProperty("friendid", pair[1]);
            friend.addProperty("remarkname", "");
            friend.addProperty("chum", false);
            friend.addProperty("isnewfriend", 0);
            friend.addProperty("addtime", "2026-12-01 08:00:00");
            store.table("friends").insert(friend);
        }
        LoginUser.getInstance(app).setUserid(Integer.parseInt(me));
        MainService.tasks.clear();
        MainService.appActivities.clear();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        try {
            Intent intent = new Intent(app, HomeActivity.class).putExtra("fromActivity", "SetCityActivity");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            Activity friends = open(open(home, R.id.iv_CircleHead), R.id.rl_friends);
            TalkListView list = friends.findViewById(R.id.lvContact);
            list.refresh(); // pulled down: the friends the server holds
            assertTrue(DeviceTests.until(() -> DeviceTests.shows(list, "周建国") && list.findViewById(R.id.animationiamge).getVisibility() == View.GONE));
            // a name no friend has: the list stays as it was
            ((EditText) friends.findViewById(R.id.searchname)).setText("李四");
            shadowOf(Looper.getMainLooper()).idle();
            int row = 0;
            while (!DeviceTests.shows(list.getChildAt(row), "周建国")) {
                row++;
            }
            list.getChildAt(row).performClick();
            Intent opened = shadowOf(friends).getNextStartedActivityForResult().intent;
            PersonalMaterialActivity page = Robolectric.buildActivity(PersonalMaterialActivity.class, opened).setup().get();
            page.findViewById(R.id.tv_send).performClick();
            ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
            ModifyRemarkActivity modify = Robolectric.buildActivity(ModifyRemarkActivity.class, edit.intent).setup().get();
            ((EditText) modify.findViewById(R.id.input)).setText("老周");
            modify.findViewById(R.id.tv_send).performClick();
            assertTrue(DeviceTests.until(modify::isFinishing));
            shadowOf(page).receiveResult(edit.intent, 30, shadowOf(modify).getResultIntent());

            // back on 我的好友, the friend is listed by the remark
            shadowOf(friends).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertTrue(DeviceTests.until(() -> DeviceTests.shows(list, "老周")));
        } finally {
            service.destroy();
        }
    }

    /** Taps the view and opens the screen that the tap starts. */
    public static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void teamAndClubTabsShowTheirScreensReadably() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int me = USERS.incrementAndGet();
        String aid = "89" + me;
        JsonObject competition = new JsonObject();
        competition.addProperty("aid", aid);
        competition.addProperty("name", "秀赛" + aid);
        competition.addProperty("state", "1");
        competition.addProperty("type", "1"); // its page shows its sections, 参赛团队 its one unit team
        competition.add("units", com.google.gson.JsonParser.parseString("[{\"gid\":\"" + me + "\",\"gname\":\"快走队" + me + "\"}]"));
        BackendServer.shared().store().table("competitions").insert(competition);
        JsonObject signup = new JsonObject();
        signup.addProperty("aid", aid);
        signup.addProperty("userid", String.valueOf(me));
        BackendServer.shared().store().table("signups").insert(signup);
        LoginUser.getInstance(app).setUserid(me);
        LoginInfoSp.getInstance(app).saveUserId(me); // the competition page asks as the signed-in user
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 团队: the 地区/秀赛 tab row above the pager, which takes the height left
        activity.findViewById(R.id.radioBtn_compete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tv_Compete).isShown());
        assertTrue(activity.findViewById(R.id.viewpager).getHeight() > activity.findViewById(R.id.rl_prefecture).getHeight() * 4);
        ReadableScreen.assertTextsApart(activity);

        // 秀赛: the row of the user's competition opens its page
        activity.findViewById(R.id.tv_Compete).performClick();
        ListView rows = ((PullToRefreshListView) activity.findViewById(R.id.frag_compete_pull_lv)).getRefreshableView();
        DeviceTests.until(() -> DeviceTests.shows(rows, "秀赛" + aid));
        // its 竞赛 menu shows the four categories, one under another
        activity.findViewById(R.id.frag_compete_title_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        String words = "";
        for (int i = 0; i < menu.getChildCount(); i++) {
            words += menu.getChildAt(i).getWidth() > 0 ? ((Button) menu.getChildAt(i)).getText() + " " : "";
        }
        assertEquals("全部 未开始 已开始 已结束 ", words);
        // 全部 picked on 全部 lists each competition once
        int listed = rows.getCount();
        menu.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        menu.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listed, rows.getCount());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity page = Robolectric.buildActivity(CompeteDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(DeviceTests.until(() -> ("秀赛" + aid).contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText())));
        assertTrue(DeviceTests.until(() -> "进行中".contentEquals(((TextView) page.findViewById(R.id.tv_state)).getText())));
        // 参赛团队: the team opens its page, and the title the list of the competition's teams, which holds it
        android.widget.GridView cells = page.findViewById(R.id.gv_team);
        DeviceTests.until(() -> OldClubTabTest.onScreen(cells, "快走队" + me) >= 0);
        OldClubTabTest.tap(cells, "快走队" + me);
        Activity team = Robolectric.buildActivity(com.lorrero.dascom.module_compete.activity.UnitTeamDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(DeviceTests.until(() -> ("快走队" + me).contentEquals(((TextView) team.findViewById(R.id.tv_team_name)).getText())));
        ListView teams = ((PullToRefreshListView) open(page, R.id.rl_billboard_title).findViewById(R.id.pull_2refresh)).getRefreshableView();
        assertTrue(DeviceTests.until(() -> DeviceTests.shows(teams, "快走队" + me)));

        // 俱乐部: the pull-to-refresh scroll with the search row and 我的活动
        activity.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tv_my_activity).isShown());
        ReadableScreen.assertTextsApart(activity);
    }

    /** The older home's device tab for a user with one device of this model bound. */
    private HomeActivity deviceTabWith(int userid, String model) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userid));
        account.addProperty("username", "oldhome" + userid);
        BackendServer.shared().store().table("accounts").insert(account);
        JsonObject device = new JsonObject();
        device.addProperty("userid", String.valueOf(userid));
        device.addProperty("devicemode", model);
        device.addProperty("deviceserial", "TW" + userid);
        device.addProperty("bindtime", "2026-12-01");
        device.addProperty("usernum", "1");
        BackendServer.shared().store().table("devices").insert(device);
        LoginUser.getInstance(app).setUserid(userid);
        LoginUser.getInstance(app).setUsername("oldhome" + userid);
        HomeActivity activity = deviceTab();
        ListView devices = activity.findViewById(R.id.lv_binding_device);
        assertTrue(DeviceTests.until(() -> devices.getCount() == 1));
        return activity;
    }

    /** The older home with its 设备 tab tapped, once the tab's first device request has answered. */
    private static HomeActivity deviceTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.radioBtn_myself).performClick();
        // the pull view starts its refresh (the device request) after its header's scroll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DeviceFragment);
        PullToRefreshScrollView pull = activity.findViewById(R.id.pullscroll);
        assertTrue(DeviceTests.until(() -> !pull.isPullRefreshing()));
        return activity;
    }

    @Test
    public void aBandsRowOpensItsSettingsWithTheBandRows() throws Exception {
        HomeActivity activity = deviceTabWith(USERS.incrementAndGet(), "TW338");
        ListView devices = activity.findViewById(R.id.lv_binding_device);
        devices.getChildAt(0).findViewById(R.id.item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceSettingActivity_3.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(DeviceSettingActivity_3.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.findViewById(R.id.device_alarm).isShown());
        ReadableScreen.assertTextsApart(settings);
    }

    /**
     * The phone's own counting (a DS101 row, App stepping on) opens its settings: a daily goal
     * changed with no network is not sent, and the weight changed next is sent with the goal shown.
     */
    @Test
    public void aGoalNotSentIsNotSentWithTheNextChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int pedflag = UserUtils.getUserPedflag();
        UserUtils.saveUserPedflag(2); // App stepping, for this case only
        try {
            PreferenceHelper.put(app, "userPre.pre", "mApserialauth", 1);
            int me = APP_USERS.incrementAndGet();
            // the phone's counter, kept at sign-in
            StepDB.getStepDBInstence(app).dealMime(new UserPedInfo("TW" + me, "phone", 1, 5f, 1));
            HomeActivity activity = deviceTabWith(me, "DS101");
            ListView devices = activity.findViewById(R.id.lv_binding_device);
            devices.getChildAt(0).findViewById(R.id.item).performClick();
            Activity settings = Robolectric.buildActivity(AppDeviceSettingActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String goal = ((TextView) settings.findViewById(R.id.device_setting_dayly_aimstep_content)).getText().toString();

            // 每日目标步数 25000 with no network
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            settings.findViewById(R.id.device_setting_dayly_aimstep).performClick();
            Dialog pick = ShadowDialog.getLatestDialog();
            ((WheelView) pick.findViewById(R.id.setting_wheelView_year)).setCurrentItem(2);
            ((WheelView) pick.findViewById(R.id.setting_wheelView_month)).setCurrentItem(5);
            pick.findViewById(R.id.device_setting_tv_ok).performClick();
            shadowOf(connectivity).setActiveNetworkInfo(network);

            // 最佳体重 75 is sent, with the goal still shown
            settings.findViewById(R.id.device_setting_weight).performClick();
            pick = ShadowDialog.getLatestDialog();
            ((WheelView) pick.findViewById(R.id.setting_wheelView_year)).setCurrentItem(0);
            ((WheelView) pick.findViewById(R.id.setting_wheelView_month)).setCurrentItem(7);
            ((WheelView) pick.findViewById(R.id.setting_wheelView_day)).setCurrentItem(5);
            pick.findViewById(R.id.device_setting_tv_ok).performClick();
            Store.Table rows = BackendServer.shared().store().table("devices");
            assertTrue(DeviceTests.until(() -> rows.first(eq("deviceserial", "TW" + me)).has("weight")));
            JsonObject kept = rows.first(eq("deviceserial", "TW" + me));
            assertEquals(75, kept.get("weight").getAsInt());
            assertEquals(goal, kept.get("goalStepNum").getAsInt() + " 步");
        } finally {
            UserUtils.saveUserPedflag(pedflag);
        }
    }

    /** A blood pressure meter's (PW326) row, named 血压计, opens its settings: the title 设备管理 on top, above 解除绑定. */
    @Test
    public void aBloodPressureMetersRowOpensItsSettingsTitleFirst() throws Exception {
        HomeActivity activity = deviceTabWith(USERS.incrementAndGet(), "PW326");
        ListView devices = activity.findViewById(R.id.lv_binding_device);
        assertEquals("血压计", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        devices.getChildAt(0).findViewById(R.id.item).performClick();
        Activity settings = Robolectric.buildActivity(DeviceSettingActivity_2.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备管理", ((TextView) settings.findViewById(R.id.title2)).getText().toString());
        assertTrue(settings.findViewById(R.id.title2).getBottom() <= settings.findViewById(R.id.btn_device_unbind).getTop());
        ReadableScreen.assertTextsApart(settings);
    }

    /**
     * The 设备 tab's 添加新设备 binds a pedometer, which the tab (pulled down) then lists; its row
     * opens its settings, whose 解除绑定 asks with its message and unbinds it.
     */
    @Test
    public void deviceTabListsDevicesAndOpensTheUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int me = USERS.incrementAndGet();
        DeviceTests.loggedIn(me, "oldhome" + me);
        LoginUser.getInstance(app).setUserid(me);
        LoginUser.getInstance(app).setUsername("oldhome" + me);
        HomeActivity activity = deviceTab();
        ListView devices = activity.findViewById(R.id.lv_binding_device);
        BleAir.powerOn();

        // 上传数据 (the title's right icon) opens the SDK upload screen where BLE works
        activity.findViewById(R.id.iv_icon_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDKBLEUploadActivity.class.getName(), next.getComponent().getClassName());

        // 添加新设备 opens the add device screen, which finds a pedometer and binds it
        activity.findViewById(R.id.tv_add_new_device).performClick();
        AddNewDeviceTest.bind(shadowOf(activity).getNextStartedActivity(),
                new AddNewDeviceTest.Pedometer("C0:11:22:33:51:51", new byte[]{5, 1, 5, (byte) (me / 100 % 100), (byte) (me % 100)}));
        ((PullToRefreshScrollView) activity.findViewById(R.id.pullscroll)).doPullRefreshing(true, 0);
        assertTrue("not listed", DeviceTests.until(() -> DeviceTests.shows(devices, "TW313")));
        ReadableScreen.assertTextsApart(activity);

        // the row opens its settings, whose 解除绑定 asks with its message and unbinds it
        devices.getChildAt(0).findViewById(R.id.item).performClick();
        Activity settings = Robolectric.buildActivity(DeviceSettingActivity_1.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // loaded from the server: the goal is shown; 出生日期 is the TW338's row only
        assertTrue(DeviceTests.until(() -> ((TextView) settings.findViewById(R.id.device_setting_dayly_aimstep_content)).length() > 0));
        assertFalse(settings.findViewById(R.id.device_setting_birthday).isShown());
        ReadableScreen.assertTextsApart(settings);
        settings.findViewById(R.id.btn_device_unbind).performClick();
        Dialog unbind = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(unbind);
        assertTrue(unbind.findViewById(R.id.unbind_dialog_title).isShown());
        unbind.findViewById(R.id.unbind_dialog_negative).performClick();
        assertTrue(DeviceTests.until(() -> devices.getCount() == 0));
        assertTrue(BackendServer.shared().store().table("devices").find(eq("userid", String.valueOf(me))).isEmpty());
    }
}
