/*
 * Drives the Mine tab's screens under Robolectric against the shared BackendServer. Each test
 * seeds rows in its store, builds or follows the started activities and clicks their views, then
 * checks both what the screen shows and what the store holds afterwards. setUp gives every test a
 * fresh user and writes the login state the app reads: user id, access token and login flag.
 * Answers arrive from network threads, so waitFor turns the main looper in 20 ms steps against the
 * real clock until a condition holds, and settle waits out any loading dialog before the next test
 * begins.
 */
package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.LoginEndpoints;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.activity.WebPageActivity;
import com.lorrero.dascom.module_health.shop.ShopFindAndCoinsTest;
import com.lorrero.dascom.module_login.NavigationLog;
import com.lorrero.dascom.module_mine.activity.AboutActivity;
import com.lorrero.dascom.module_mine.activity.AccountCancelActivity;
import com.lorrero.dascom.module_mine.activity.BindingPhoneNumberActivity;
import com.lorrero.dascom.module_mine.activity.CertificateShowActivity;
import com.lorrero.dascom.module_mine.activity.ChangePasswordActivity;
import com.lorrero.dascom.module_mine.activity.HonorActivity;
import com.lorrero.dascom.module_mine.activity.InformationSafeActivity;
import com.lorrero.dascom.module_mine.activity.LevelActivity;
import com.lorrero.dascom.module_mine.activity.MedalDetailActivity;
import com.lorrero.dascom.module_mine.activity.MyMedalActivity;
import com.lorrero.dascom.module_mine.widget.MyMedalShareDialog;
import com.lorrero.dascom.module_mine.activity.PopularityActivity;
import com.lorrero.dascom.module_mine.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Pages of the Mine tab against the backend stand-in: the bound phone is changed by SMS code (J4);
 * the account of a WeChat user is deleted and the app goes back to the login screen, and that of a
 * password user only with its password, from the personal-information page (J5); About shows the
 * version and opens the privacy policy and the service agreement (J6); the password is changed from the settings (J4),
 * and the password rules; the honors: medals, certificates, the growth history (a medal's page shared), the levels reached (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    /**
     * Seeds user ids from a base plus a clock-derived offset, so a run's users differ from rows
     * that earlier runs left in the shared store; incrementAndGet then gives each test its own id
     * within the run.
     */
    private static final AtomicInteger IDS = new AtomicInteger(650000 + (int) (System.nanoTime() % 9000));

    /**
     * A process-wide server whose tables outlive a single test, which is why every query here
     * filters on this test's user.
     */
    private BackendServer backend;
    private Application app;
    /**
     * This test's id; it is the userid of seeded rows and part of the token and of derived values
     * such as the new phone number.
     */
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // Taken fresh per test, so rows written by one test never match another test's queries.
        user = IDS.incrementAndGet();
        // The account row the backend finds for this user; it carries the same token that is saved
        // below as the app's access token.
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        account.addProperty("accessToken", "token-" + user);
        backend.store().table("accounts").insert(account);
        // as the login leaves them
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        // Config.ACCESSTOKEN is a static field shared by every test in the process, so each setUp
        // overwrites the previous user's token here.
        Config.ACCESSTOKEN = "token-" + user;
        // The wechat deletion test reads this flag back and expects it cleared.
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        // Cleared so that NavigationLog.last only sees navigations made during this test.
        NavigationLog.clear();
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // Capped at 5 s, so a loading dialog that never closes cannot hang teardown; the loop then
        // just ends without failing.
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            // Runs posted main-thread work, such as response callbacks that hide the HUD.
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void wechatUsersAccountIsDeletedAndTheAppGoesBackToLogin() {
        // With login type 1 stored, the test below reaches the confirmations without entering any
        // password, unlike the password user's test.
        PreferenceHelper.put(app, "login_weixin_info", "LOGIN_TYPE", 1);
        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();

        // The taps follow the screen's order: first confirmation, the agreement checkbox, then the
        // final confirmation.
        cancel.findViewById(R.id.tv_sure_one).performClick();
        cancel.findViewById(R.id.ct_check).performClick();
        cancel.findViewById(R.id.tv_sure_two).performClick();
        // Reaching the login route is taken as the sign that the deletion request has been
        // answered.
        waitFor(() -> NavigationLog.last("/module_login/LoginActivity") != null);

        assertNull(backend.store().table("accounts").first(Store.Table.eq("userid", user)));
        // The default passed is true, so false proves the flag was written as false rather than
        // merely missing.
        assertFalse(PreferenceHelper.get(app, "login", "LOGIN_STATUE", true));
    }

    /**
     * J5 for a user signed in with a password: the settings' 个人信息保护 shows the list of the
     * personal information kept (a page whose entries open the app's own pages); the account is
     * deleted there with its password, and not with another.
     */
    @Test
    public void personalInformationIsListedAndTheAccountDeletedOnlyWithItsPassword() throws Exception {
        // Gives this user a password login, so the cancel screen has a password to check.
        MineJobsTest.signInAfresh(backend, app, user, "walk2026");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_information_safe).performClick();
        // ShopFindAndCoinsTest.next builds the activity that the previous click started.
        InformationSafeActivity safe = ShopFindAndCoinsTest.next(InformationSafeActivity.class);
        safe.findViewById(R.id.rl_personal_information_list).performClick();
        // The list page must route its entries into the app through control.toPageV2.
        assertTrue(loadedPage(UrlContanier.personal_information_list).contains("control.toPageV2('1')"));

        safe.findViewById(R.id.rl_cancel_account).performClick();
        AccountCancelActivity cancel = ShopFindAndCoinsTest.next(AccountCancelActivity.class);
        ((EditText) cancel.findViewById(R.id.et_passworld)).setText("walk2027");
        // A wrong password: the toast reports it and rl_sure_one stays GONE, so the confirmations
        // are never reached.
        cancel.findViewById(R.id.tv_sure_preview).performClick();
        // The toast uses a custom view, so its text is read from its tv_toast view.
        assertEquals("密码错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals(View.GONE, cancel.findViewById(R.id.rl_sure_one).getVisibility());
        ((EditText) cancel.findViewById(R.id.et_passworld)).setText("walk2026");
        cancel.findViewById(R.id.tv_sure_preview).performClick();
        cancel.findViewById(R.id.tv_sure_one).performClick();
        cancel.findViewById(R.id.ct_check).performClick();
        NavigationLog.clear(); // the launcher opened the sign-in screen before
        cancel.findViewById(R.id.tv_sure_two).performClick();
        waitFor(() -> NavigationLog.last("/module_login/LoginActivity") != null);
        // Only after the right password does the account row disappear.
        assertNull(backend.store().table("accounts").first(Store.Table.eq("userid", user)));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label is built from Config.CLIENTVERSION.
        assertEquals("版本: " + Config.CLIENTVERSION, ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.tv_privacy_policy).performClick();
        assertTrue(loadedPage(UrlContanier.privacy_policy).contains("<title>隐私政策</title>"));
        about.findViewById(R.id.tv_service_agreement).performClick();
        assertTrue(loadedPage(UrlContanier.service_agreement).contains("<title>服务协议</title>"));
        // 检查更新: the stand-in has no newer version, which the check says in words
        ShadowToast.reset();
        about.findViewById(R.id.versioncheckcell).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast layout belongs to the base library, hence its R class.
        TextView said = ShadowToast.getLatestToast().getView().findViewById(com.lorrero.dascom.lib_base.R.id.tv_toast);
        assertEquals("已是最新版本", said.getText().toString());
    }

    /** 检查更新 answered, the check leaves no thread of its own running. */
    @Test
    public void theVersionCheckLeavesNoThreadRunning() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowToast.reset();
        about.findViewById(R.id.versioncheckcell).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Passes once no live thread has a frame from a nested or anonymous class of
        // AboutActivity; if one lingers, waitFor fails after 15 s.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(frames -> java.util.Arrays.stream(frames)
                .anyMatch(f -> f.getClassName().startsWith(AboutActivity.class.getName() + "$"))));
    }

    /** The page the web page screen opened next loads: its address and the page the stand-in serves there. */
    private static String loadedPage(String address) throws Exception {
        // The web screen that the preceding click started.
        WebPageActivity page = ShopFindAndCoinsTest.next(WebPageActivity.class);
        // The shadow records the URL handed to the WebView instead of rendering it.
        String url = shadowOf((WebView) page.findViewById(com.lorrero.dascom.module_health.R.id.wv_webView)).getLastLoadedUrl();
        // startsWith allows query parameters after the address; the URL serves as the failure
        // message.
        assertTrue(url, url.startsWith(address));
        // The page is fetched again over HTTP so its content can be checked.
        return HealthScreens.fetch(url);
    }

    @Test
    public void boundPhoneIsChangedWithTheCodeSentToTheNewOne() {
        // For user 650001 this gives 13900650001, an eleven-digit number unique to the test.
        String phone = String.valueOf(13900000000L + user);
        // Opens the screen with a number already bound, passed in the bindingState extra.
        Intent intent = new Intent(app, BindingPhoneNumberActivity.class).putExtra("bindingState", "13800000000");
        BindingPhoneNumberActivity binding = Robolectric.buildActivity(BindingPhoneNumberActivity.class, intent).setup().get();
        binding.findViewById(R.id.btn_change_binding).performClick();
        ((EditText) binding.findViewById(R.id.et_photo_number)).setText("1390000");
        // A seven-digit number is refused with a toast before any request is sent.
        binding.findViewById(R.id.bt_yzm).performClick();
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.et_photo_number)).setText(phone);
        // Lets the work posted by the text change run before the screen's texts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(binding);
        binding.findViewById(R.id.bt_yzm).performClick();
        // Waits for the code row the backend writes and for the loading dialog to close, so the
        // answer has reached the screen.
        waitFor(() -> backend.store().table("sms").first(Store.Table.eq("mobile", phone)) != null && !SimpleHUD.isShowing());
        // The code is read from the store, as the user would read it from the message.
        String code = backend.store().table("sms").first(Store.Table.eq("mobile", phone)).get("code").getAsString();

        ((EditText) binding.findViewById(R.id.verification)).setText(code);
        // Submitting with the right code finishes the screen on success.
        binding.findViewById(R.id.tv_right).performClick();
        waitFor(binding::isFinishing);
        // The account's mobile now holds the new number.
        assertEquals(phone, backend.store().table("accounts").first(Store.Table.eq("userid", user)).get("mobile").getAsString());
    }

    @Test
    public void passwordIsChangedFromTheSettings() {
        // Stores the MD5 of the password, the form storedPassword compares against.
        password("walk2026");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_password).performClick();
        // Robolectric only records the intent, so the next screen is built from it by hand.
        Intent next = shadowOf(settings).getNextStartedActivity();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ReadableScreen.assertTextsApart(change);
        enter(change, "walk2026", "stride88", "stride88");
        // The screen finishes once the change is accepted.
        waitFor(change::isFinishing);
        // The stored hash is now that of the new password.
        assertEquals(LoginEndpoints.md5("stride88"), storedPassword());
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() {
        password("walk2026");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // A wrong old password passes the local checks, so the request is sent and the server
        // refuses it.
        enter(change, "walk2027", "stride88", "stride88");
        // The refusal appears in the HUD dialog's message rather than in a toast.
        waitFor(() -> SimpleHUD.isShowing() && "原密码不正确".contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.simplehud_message)).getText()));
        // The stored password is unchanged.
        assertEquals(LoginEndpoints.md5("walk2026"), storedPassword());
    }

    /** Empty, malformed, mismatched and too simple new passwords are refused before asking. */
    @Test
    public void passwordRulesAreCheckedBeforeAsking() {
        password("walk2026");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each case holds the old password, the new one, its repetition and the expected toast;
        // "walk!26" fails on the "!", while "123456" and "aaaaaa" are well formed but refused as
        // too simple.
        String[][] cases = {
                {"", "stride88", "stride88", "请输入原密码"},
                {"walk2026", "", "stride88", "请输入新密码"},
                {"walk2026", "walk!26", "walk!26", "请输入6-16位字母或数字"},
                {"walk2026", "stride88", "stride89", "两次输入不一致，请检查后输入"},
                {"walk2026", "123456", "123456", "密码过于简单，请重新输入"},
                {"walk2026", "aaaaaa", "aaaaaa", "密码过于简单，请重新输入"},
        };
        for (String[] c : cases) {
            enter(change, c[0], c[1], c[2]);
            // c[1] names the failing case in the assertion message.
            assertEquals(c[1], c[3], ShadowToast.getTextOfLatestToast());
        }
        // No loading dialog means none of the cases sent a request.
        assertFalse(SimpleHUD.isShowing());
        assertEquals(LoginEndpoints.md5("walk2026"), storedPassword());
    }

    /**
     * Sets the account's password hash directly in the store.
     */
    private void password(String password) {
        backend.store().table("accounts").update(Store.Table.eq("userid", user),
                a -> a.addProperty("password", LoginEndpoints.md5(password)));
    }

    private String storedPassword() {
        return backend.store().table("accounts").first(Store.Table.eq("userid", user)).get("password").getAsString();
    }

    /**
     * Fills the three fields, taps submit, then idles so that any posted toast or request start
     * has run before the caller checks.
     */
    private static void enter(ChangePasswordActivity change, String old, String fresh, String again) {
        ((EditText) change.findViewById(R.id.input_pwd)).setText(old);
        ((EditText) change.findViewById(R.id.new_pwd)).setText(fresh);
        ((EditText) change.findViewById(R.id.input_again)).setText(again);
        change.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * J10 from the Mine tab: the profile counts the medals got, the honors page counts medals and
     * certificates and 我的勋章 lists them; the level page shows the level the days of 10000 steps
     * reach and what is left to the next; the prestige page shows its rules and opens the page of its levels (晋升规则).
     */
    @Test
    public void honorsShowTheMedalsAndTheLevelsReached() throws Exception {
        // Two medals of the same group and one certificate, for the counts checked below.
        medal("m1", "连续行走7天", "growup", "坚持之星");
        medal("m2", "连续行走30天", "growup", "坚持之星");
        row("certificates", "userid", user, "mid", "c1", "lname", "健步走达人", "picurl", "", "imgname", "健步走达人证书", "pictype", "1");
        // the levels are the server's one set, whoever asks: an earlier run's set goes (its rule would be listed twice)
        backend.store().table("levels").delete(r -> true);
        backend.store().table("levelRules").delete(r -> true);
        // Type 1 levels span 0 to 2, 2 to 10 and 10 to 30 days.
        row("levels", "type", "1", "level", "1", "lname", "初出茅庐", "lowvalue", 0, "highvalue", 2);
        row("levels", "type", "1", "level", "2", "lname", "健步新星", "lowvalue", 2, "highvalue", 10);
        row("levels", "type", "1", "level", "3", "lname", "健走达人", "lowvalue", 10, "highvalue", 30);
        // Type 2 is the prestige set: one rule and one level.
        row("levelRules", "type", "2", "list", "desc2", "text", "每天登录得1声望");
        row("levels", "type", "2", "level", "1", "lname", "声名远扬", "lowvalue", 10, "highvalue", 100);
        // Three days of 12000 steps reach 10000, and the 9000-step day does not: 3 days fall in
        // level 2 (2 to 10), with 10 − 3 = 7 left, which gives the LV.2 and 7 checked below.
        for (int day = 1; day <= 3; day++) {
            row("steps", "userid", user, "date", "2026-11-0" + day, "stepnumber", 12000);
        }
        row("steps", "userid", user, "date", "2026-11-04", "stepnumber", 9000);

        BaseActivity host = MineJobsTest.mineTab();
        TextView achievement = host.findViewById(R.id.tv_mine_achievement);
        // The two medals give "2 个成就"; the certificate is not counted here.
        waitFor(() -> "2 个成就".contentEquals(achievement.getText()));
        host.findViewById(R.id.rl_my_honor).performClick();
        HonorActivity honors = ShopFindAndCoinsTest.next(HonorActivity.class);
        TextView medals = honors.findViewById(R.id.tv_medal_count);
        // Counts arrive from the network, so the medal count is awaited.
        waitFor(() -> "2".contentEquals(medals.getText()));
        ReadableScreen.assertTextsApart(honors);
        assertEquals("1", ((TextView) honors.findViewById(R.id.tv_certificate_count)).getText().toString());
        assertNotNull(FriendChatTest.find(honors.getWindow().getDecorView(), "张证书"));

        honors.findViewById(R.id.ll_my_medal).performClick();
        MyMedalActivity mine = ShopFindAndCoinsTest.next(MyMedalActivity.class);
        waitFor(() -> "2".contentEquals(((TextView) mine.findViewById(R.id.tv_count)).getText()));
        // The medal page shows the certificate count with a bullet prefix.
        assertEquals("•1", ((TextView) mine.findViewById(R.id.tv_count_certificate)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FriendChatTest.find(mine.getWindow().getDecorView(), "连续行走30天"));
        ReadableScreen.assertTextsApart(mine);
        // the medals' list and the growth history have the screen's width
        assertEquals(720, mine.findViewById(R.id.rv_mymeadal).getWidth());
        ((com.google.android.material.tabs.TabLayout) honors.findViewById(R.id.tl_title)).getTabAt(1).select();
        // Lets the tab switch lay out the growth history before its width is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(720, honors.findViewById(R.id.rv_growth_process).getWidth());
        // a medal of the growth history opens its page, which shares it as a picture
        ((View) FriendChatTest.find(honors.getWindow().getDecorView(), "连续行走30天").getParent()).performClick();
        // Tapping the growth row opens the medal's own detail page.
        MedalDetailActivity detail = ShopFindAndCoinsTest.next(MedalDetailActivity.class);
        waitFor(() -> "连续行走30天".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        ReadableScreen.assertTextsApart(detail);
        detail.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing shows MyMedalShareDialog as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyMedalShareDialog);
        // a certificate opens under its own name
        ((com.google.android.material.tabs.TabLayout) honors.findViewById(R.id.tl_title)).getTabAt(2).select();
        // Lets the certificate tab lay out before its row is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) FriendChatTest.find(honors.getWindow().getDecorView(), "健步走达人").getParent()).performClick();
        CertificateShowActivity certificate = ShopFindAndCoinsTest.next(CertificateShowActivity.class);
        // The certificate page shows its imgname, not its lname.
        waitFor(() -> FriendChatTest.find(certificate.getWindow().getDecorView(), "健步走达人证书") != null);
        ReadableScreen.assertTextsApart(certificate);

        honors.findViewById(R.id.relativeLayout2).performClick();
        // The second layout on the honors page opens the levels.
        LevelActivity level = ShopFindAndCoinsTest.next(LevelActivity.class);
        // LV.2, the level traced above for three qualifying days.
        assertEquals("LV.2", ((TextView) level.findViewById(R.id.tv_current_level)).getText().toString());
        waitFor(() -> "7经验值".contentEquals(((TextView) level.findViewById(R.id.tv_experience_middle)).getText()));
        ReadableScreen.assertTextsApart(level);

        honors.findViewById(R.id.relativeLayout3).performClick();
        PopularityActivity prestige = ShopFindAndCoinsTest.next(PopularityActivity.class);
        RecyclerView rules = prestige.findViewById(R.id.rv_desc);
        // One rule row was seeded, so the list settles at one item.
        waitFor(() -> rules.getAdapter().getItemCount() == 1);
        ReadableScreen.assertTextsApart(prestige);
        // 晋升规则 opens the page of the prestige levels
        prestige.findViewById(R.id.tv_promotionrule).performClick();
        AdvertisePagerActivity promotion = ShopFindAndCoinsTest.next(AdvertisePagerActivity.class);
        ReadableScreen.assertTextsApart(promotion);
        // The served page lists the prestige level with its low value of 10.
        assertTrue(HealthScreens.fetch(shadowOf((WebView) promotion.findViewById(R.id.webView)).getLastLoadedUrl()).contains("声名远扬 10声望"));
    }

    /** A row in a table of the stand-in: fields as name, value pairs. */
    private void row(String table, Object... fields) {
        // Fields alternate name and value; an odd count runs past the array at fields[i + 1], and
        // a name that is not a String fails the cast.
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            // toJsonTree keeps numbers as JSON numbers and strings as strings, so the stored rows
            // keep the types given.
            row.add((String) fields[i], new com.google.gson.Gson().toJsonTree(fields[i + 1]));
        }
        // Inserted into the named table of the shared store.
        backend.store().table(table).insert(row);
    }

    private void medal(String mid, String name, String kind, String group) {
        // Medal rows reuse the name for desc and getcond; gettime is stored as a string.
        row("medals", "userid", user, "mid", mid, "lname", name, "picurl", "", "desc", name, "getcond", name,
                "gettime", "1764547200", "kind", kind, "groupname", group);
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (answers
     * come from the network threads).
     */
    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 s of real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Moves the looper's clock 20 ms and runs what falls due, so delayed posts fire as
            // they would in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after each step, so a condition that is already true returns after a single
            // step.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The failure carries no detail about the condition.
                throw new AssertionError("timed out");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            // Matches the looper step, giving network threads real time to answer.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interruption fails the test rather than being swallowed.
            throw new AssertionError(e);
        }
    }
}
