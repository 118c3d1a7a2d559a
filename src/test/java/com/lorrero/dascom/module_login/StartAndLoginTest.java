/*
 * Drives the start screens and the login, register, password-reset and WeChat screens under
 * Robolectric against the shared BackendServer. Screens are reached one at a time: start() takes
 * the next intent the app started and builds that activity, and NavigationLog records the ARouter
 * paths and extras, such as the token passed to home. Accounts and SMS codes are created and read
 * straight from the backend's store tables, so each test uses a fresh phone number. Network
 * answers arrive on other threads, so waitFor runs the main looper until the expected screen,
 * toast or row appears.
 */
package com.lorrero.dascom.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.ShareSDK;

import com.caltario.http.HttpUtil;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.LoginEndpoints;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_login.activity.ADActivity;
import com.lorrero.dascom.module_login.activity.ForgetPasswordActivity;
import com.lorrero.dascom.module_login.activity.GuideActivity;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.module_login.activity.PhoneCheckActivity;
import com.lorrero.dascom.module_login.activity.RegisterActivity;
import com.lorrero.dascom.module_login.activity.SplashActivity;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_mine.activity.SettingActivity;

import org.apache.http.NameValuePair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * The program's start and its login screens (jobs A1 to A5), from the launcher on, against the
 * backend stand-in; signing out from the settings and in again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * The route path that every successful login must navigate to; its extras carry the token.
     */
    private static final String HOME = "/module_health/HealthActivity";
    private static final String PASSWORD = "walk1234";
    /**
     * The static counter starts at 13800000000 plus nanoTime mod 1000000, and each newPhone() adds
     * one, so phones are distinct within a run and mostly differ between runs.
     */
    private static final AtomicLong PHONES = new AtomicLong(13800000000L + System.nanoTime() % 1000000L);

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // The log is static, so it is cleared before each test; otherwise last() could return a
        // navigation made by an earlier test.
        NavigationLog.clear();
    }

    @Test
    public void launcherShowsTheGuideOnceThenTheLoginScreen() {
        // The launcher intent from the manifest must resolve to the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash layout must have content, and the splash screen finishes once it has started
        // the next screen.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildCount() > 0);
        assertTrue(splash.isFinishing());

        // On the first start, the splash screen opens the guide; tapping its image starts the
        // login screen.
        GuideActivity guide = start(GuideActivity.class);
        guide.findViewById(R.id.iv_guide).performClick();
        LoginActivity login = start(LoginActivity.class);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        ReadableScreen.assertTextsApart(login);

        // the guide is shown on the first start only
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredUserLogsInSeesTheBoundPhoneInTheSettingsSignsOutAndInAgain() throws Exception {
        String phone = newPhone();
        registerAtBackend(phone);
        LoginActivity login = loginScreen();

        logIn(login, phone, PASSWORD);
        // Login answers on a network thread, so waitFor runs the looper until the home route is
        // recorded.
        waitFor(() -> NavigationLog.last(HOME) != null);

        JsonObject account = backend.store().table("accounts").first(Store.Table.eq("mobile", phone));
        // The token in the home route's extras must equal the accessToken the backend stored for
        // this phone's account.
        assertEquals(account.get("accessToken").getAsString(), NavigationLog.last(HOME).extras.getString("token"));
        assertEquals(account.get("userid").getAsInt(), LoginInfoSp.getInstance(app).getUserId());
        assertTrue(PreferenceHelper.get(app, "login", "LOGIN_STATUE", false));
        // Home is built from its started intent so that it runs its own start-up before the
        // settings screen opens.
        Robolectric.buildActivity(HealthActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView bound = settings.findViewById(R.id.tv_binding_state);
        // The settings screen loads the binding state asynchronously; the label is the expected
        // prefix followed by the phone.
        waitFor(() -> bound.getText().length() > 0);
        assertEquals("已绑定" + phone, bound.getText().toString());
        // This drains every queued started intent, so that start(LoginActivity.class) after
        // sign-out takes the login screen rather than one that the home screen opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home opened itself
        }
        NavigationLog.clear();
        // Signing out takes two taps: tv_logout opens a dialog whose tv_logoff confirms it.
        // LOGIN_STATUE is then read with a default of true, so false proves that it was written.
        settings.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logoff).performClick();
        waitFor(() -> NavigationLog.last("/module_login/LoginActivity") != null);
        assertFalse(PreferenceHelper.get(app, "login", "LOGIN_STATUE", true));

        // The second login starts ADActivity before home; building ADActivity lets it go on to the
        // home route.
        logIn(start(LoginActivity.class), phone, PASSWORD);
        // after the first login the open-screen advert comes first; it has none and goes on
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        start(ADActivity.class);
        waitFor(() -> NavigationLog.last(HOME) != null);
        // The account is read again, so the comparison uses the token that the backend holds after
        // this second login.
        account = backend.store().table("accounts").first(Store.Table.eq("mobile", phone));
        assertEquals(account.get("accessToken").getAsString(), NavigationLog.last(HOME).extras.getString("token"));
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutAsking() throws Exception {
        String phone = newPhone();
        registerAtBackend(phone);
        LoginActivity login = loginScreen();

        // The toasts are checked right after the click, with no looper run, so the refusal has to
        // come without a server round trip; the account still has no accessToken afterwards.
        logIn(login, "", PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn(login, phone, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        JsonObject account = backend.store().table("accounts").first(Store.Table.eq("mobile", phone));
        assertFalse(account.has("accessToken"));
        assertNull(NavigationLog.last(HOME));
    }

    @Test
    public void storedLoginStartsStraightIntoHome() {
        LoginInfoSp.getInstance(app).saveAccessToken("stored-token");
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        PreferenceHelper.put(app, "login", "loginFirst", "no");

        // With a stored login, the splash screen navigates to home during setup, passes the stored
        // token, and never routes to the login screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("stored-token", NavigationLog.last(HOME).extras.getString("token"));
        assertNull(NavigationLog.last("/module_login/LoginActivity"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newUserRegistersWithSmsCodeAndComesBackToLogin() throws Exception {
        String phone = newPhone();
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_reg).performClick();
        // Registration is started for a result, so its intent is taken from
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, forResult.intent).setup().get();

        ((EditText) register.findViewById(R.id.reg_mobile)).setText(phone);
        // setProgress does not call onStopTrackingTouch, so the test calls the slider's listener
        // itself; the HUD shown during the check must go away before the code is requested.
        SeekBar slider = register.findViewById(R.id.sb);
        slider.setProgress(100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        waitFor(() -> !SimpleHUD.isShowing());
        String code = codeSentOnTap(phone, register.findViewById(R.id.btn_yzm));

        // a code other than the one sent is refused
        ((EditText) register.findViewById(R.id.verification)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) register.findViewById(R.id.reg_account)).setText("walker" + phone.substring(7));
        ((EditText) register.findViewById(R.id.setting_password)).setText(PASSWORD);
        ((EditText) register.findViewById(R.id.confirm_password)).setText(PASSWORD);
        register.findViewById(R.id.rb_easy).performClick();
        register.findViewById(R.id.btn_next).performClick();
        // the refusal's toast comes once the answer is read; a toast of the code's sending may come before it
        waitFor(() -> !SimpleHUD.isShowing() && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null && "验证码错误".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lorrero.dascom.lib_base.R.id.tv_toast)).getText()));
        // After the wrong code, no account row exists for the phone.
        assertNull(backend.store().table("accounts").first(Store.Table.eq("mobile", phone)));

        ((EditText) register.findViewById(R.id.verification)).setText(code);
        register.findViewById(R.id.btn_next).performClick();
        // The register screen finishes once the backend accepts the code; the stored password is
        // the md5 of the plain one.
        waitFor(register::isFinishing);

        JsonObject account = backend.store().table("accounts").first(Store.Table.eq("mobile", phone));
        assertEquals("walker" + phone.substring(7), account.get("username").getAsString());
        assertEquals(LoginEndpoints.md5(PASSWORD), account.get("password").getAsString());
        // The register screen's result is handed to the login screen, which fills its username
        // field with the new name, "walker" plus the last four digits.
        shadowOf(login).receiveResult(forResult.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("walker" + phone.substring(7), ((EditText) login.findViewById(R.id.et_username)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String phone = newPhone();
        registerAtBackend(phone);
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The reset screen is started with a plain startActivity, not for a result.
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);

        ((EditText) forget.findViewById(R.id.et_photo_num)).setText(phone);
        SeekBar slider = forget.findViewById(R.id.seekBar);
        slider.setProgress(100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        waitFor(() -> !SimpleHUD.isShowing());
        String code = codeSentOnTap(phone, forget.findViewById(R.id.tv_Verification_Code));
        ((EditText) forget.findViewById(R.id.et_Verification_Code)).setText(code);
        forget.findViewById(R.id.tv_sure).performClick();
        waitFor(forget::isFinishing);

        JsonObject account = backend.store().table("accounts").first(Store.Table.eq("mobile", phone));
        // The backend texts the new password; replaceAll("\\D", "") keeps only its digits, which
        // must differ from the old password and hash to the stored value.
        JsonObject sent = backend.store().table("sms").first(row -> phone.equals(row.get("mobile").getAsString())
                && row.get("text").getAsString().startsWith("您的新密码是"));
        String newPassword = sent.get("text").getAsString().replaceAll("\\D", "");
        assertFalse(PASSWORD.equals(newPassword));
        assertEquals(LoginEndpoints.md5(newPassword), account.get("password").getAsString());
        waitFor(SimpleHUD::isShowing);
    }

    @Test
    public void wrongPasswordShowsTheServersAnswerAndStaysOnLogin() throws Exception {
        String phone = newPhone();
        registerAtBackend(phone);
        LoginActivity login = loginScreen();

        logIn(login, phone, PASSWORD + "x");
        waitFor(() -> !SimpleHUD.isShowing());

        TextView shown = ShadowToast.getLatestToast().getView().findViewById(com.lorrero.dascom.lib_base.R.id.tv_toast);
        assertEquals("用户名或密码错误", shown.getText().toString());
        assertFalse(backend.store().table("accounts").first(Store.Table.eq("mobile", phone)).has("accessToken"));
        assertNull(NavigationLog.last(HOME));
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneWithTwoAccountsLogsInToThePickedOne() throws Exception {
        String phone = newPhone();
        // Two accounts share one phone: one is named by the phone itself, the other "walker" plus
        // phone.substring(7), e.g. 13800123456 gives walker3456.
        registerAtBackend(phone, phone);
        registerAtBackend("walker" + phone.substring(7), phone);
        LoginActivity login = loginScreen();

        logIn(login, phone, PASSWORD);
        // Logging in by phone shows an AlertDialog with both accounts; item 1 must be the walker
        // account, since the assertions check that account's token and user id.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView accounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, accounts.getAdapter().getCount());
        shadowOf(accounts).performItemClick(1);
        waitFor(() -> NavigationLog.last(HOME) != null);

        JsonObject picked = backend.store().table("accounts").first(Store.Table.eq("username", "walker" + phone.substring(7)));
        assertEquals(picked.get("accessToken").getAsString(), NavigationLog.last(HOME).extras.getString("token"));
        assertEquals(picked.get("userid").getAsInt(), LoginInfoSp.getInstance(app).getUserId());
    }

    @Test
    public void wechatUserBindsThePhoneBySmsCodeAndReachesHome() throws Exception {
        String phone = newPhone();
        registerAtBackend(phone);
        // An installed com.tencent.mm package makes WeChat look present; ShareSDK is reset, then
        // set to answer COMPLETE with an authorized user whose openid is "wx" plus the phone.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ShareSDK.reset();
        ShareSDK.answerWith(ShareSDK.COMPLETE);
        ShareSDK.setAuthorizedUser("{\"openid\":\"wx" + phone + "\",\"unionid\":\"un" + phone + "\",\"nickname\":\"walker\"}");
        LoginActivity login = loginScreen();

        ((CheckBox) login.findViewById(R.id.rb_easy)).setChecked(true);
        // The WeChat login has no phone bound yet, so it opens PhoneCheckActivity to bind one by
        // SMS code.
        login.findViewById(R.id.iv_weixin_login).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        PhoneCheckActivity check = start(PhoneCheckActivity.class);
        ((EditText) check.findViewById(R.id.reg_mobile)).setText(phone);
        SeekBar slider = check.findViewById(R.id.sb);
        slider.setProgress(100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        waitFor(() -> !SimpleHUD.isShowing());
        // the code is typed once the screen has the answer to its request: the server texts the
        // code before it answers, and an answer that comes in after the code was sent is taken
        // for the answer to the code (PhoneCheckActivity keeps the code sent last in a field)
        String code = codeSentOnTap(phone, check.findViewById(R.id.btn_mes));
        waitFor(() -> !SimpleHUD.isShowing());
        ((EditText) check.findViewById(R.id.et_mesPassword)).setText(code);
        check.findViewById(R.id.btn_next).performClick();
        waitFor(() -> NavigationLog.last(HOME) != null);

        JsonObject account = backend.store().table("accounts").first(Store.Table.eq("mobile", phone));
        assertEquals(account.get("accessToken").getAsString(), NavigationLog.last(HOME).extras.getString("token"));
        // Binding links the WeChat user row to the phone's account through the same userid.
        assertEquals(account.get("userid").getAsString(),
                backend.store().table("wechatUsers").first(Store.Table.eq("openId", "wx" + phone)).get("userid").getAsString());
        // The login type is read with default 0; after a WeChat login it must be 1.
        assertEquals(1, (int) PreferenceHelper.get(app, "login_weixin_info", "LOGIN_TYPE", 0));
    }

    /** The older services' shared client goes on after an answer other than 200 (sign-in comes after the home's calls). */
    @Test
    public void olderServicesClientGoesOnAfterAnUnansweredRequest() throws Exception {
        // Both posts to an unknown service return null; the second shows that the shared client
        // still works after a non-200 answer.
        List<NameValuePair> none = new ArrayList<>();
        assertNull(HttpUtil.httpPost(backend.url() + "/NEW_WAE_phone/NoSuchService", none, "UTF-8"));
        assertNull(HttpUtil.httpPost(backend.url() + "/NEW_WAE_phone/NoSuchService", none, "UTF-8"));
    }

    /** The login screen as the launcher reaches it once the guide was seen. */
    private LoginActivity loginScreen() {
        // loginFirst "no" makes the splash screen skip the guide and start the login screen
        // directly.
        PreferenceHelper.put(app, "login", "loginFirst", "no");
        Robolectric.buildActivity(SplashActivity.class).setup();
        return start(LoginActivity.class);
    }

    private void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.rb_easy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The activity the program started last, created and shown. */
    private <T extends Activity> T start(Class<T> type) {
        // Takes the next started intent and asserts its class, so a missing screen or the wrong
        // one fails here rather than later.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** A user registered at the backend before the test, as the register screen does. */
    private void registerAtBackend(String phone) throws Exception {
        registerAtBackend(phone, phone);
    }

    private void registerAtBackend(String username, String phone) throws Exception {
        // Requesting a code first makes the backend store one in the sms table, and registration
        // then quotes it as authCode; the JSON body is form-encoded under ReqMessageBody.
        post("/NewPortal/App/Api/index.php/AppV5/sendvercode", "mobile=" + phone);
        String body = "{\"username\":\"" + username + "\",\"mobile\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"authCode\":\"" + smsCode(phone) + "\"}";
        post("/phoneServer/Login_Reguser_Service/RegisterByPwd", "ReqMessageBody=" + URLEncoder.encode(body, "UTF-8"));
    }

    private void post(String path, String form) throws Exception {
        // A plain HttpURLConnection post; any answer other than 200 fails the test, and the input
        // stream is closed once the status has been read.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    /** The SMS code the stand-in sent to the phone last, as its user reads it. */
    private String smsCode(String phone) {
        // The last code row for the phone is taken; with none, get(-1) throws.
        List<JsonObject> sent = codes(phone);
        return sent.get(sent.size() - 1).get("code").getAsString();
    }

    private List<JsonObject> codes(String phone) {
        // Only rows with a "code" field count, so the new-password texts of the reset test are
        // left out.
        return backend.store().table("sms").find(row -> phone.equals(row.get("mobile").getAsString()) && row.has("code"));
    }

    /** The SMS code a tap on the button has the stand-in send. */
    private String codeSentOnTap(String phone, View button) {
        // Counting the codes before the tap means a code sent during registration is not mistaken
        // for the new one.
        int before = codes(phone).size();
        button.performClick();
        waitFor(() -> codes(phone).size() > before);
        return smsCode(phone);
    }

    /** Runs the main looper until the condition holds (answers come from the network threads). */
    private static void waitFor(BooleanSupplier condition) {
        // Each pass runs every task that is due on the main looper before testing the condition,
        // then sleeps 20 ms so network threads can progress, with a 15 s deadline; an interrupt
        // becomes an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
