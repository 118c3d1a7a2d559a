package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.LoginEndpoints;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_login.NavigationLog;
import com.lorrero.dascom.module_mine.activity.AboutActivity;
import com.lorrero.dascom.module_mine.activity.AccountCancelActivity;
import com.lorrero.dascom.module_mine.activity.BindingPhoneNumberActivity;
import com.lorrero.dascom.module_mine.activity.ChangePasswordActivity;
import com.lorrero.dascom.module_mine.activity.HonorActivity;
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
 * the account of a WeChat user is deleted and the app goes back to the login screen (J5); About
 * shows the version and opens the privacy policy (J6); the password is changed from the settings (J4),
 * and the password rules; the honors page counts the user's medals and certificates (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    private static final AtomicInteger IDS = new AtomicInteger(650000 + (int) (System.nanoTime() % 10000));

    private BackendServer backend;
    private Application app;
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        account.addProperty("accessToken", "token-" + user);
        backend.store().table("accounts").insert(account);
        // as the login leaves them
        LoginInfoSp.getInstance(app).saveUserId(user);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        Config.ACCESSTOKEN = "token-" + user;
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        NavigationLog.clear();
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void wechatUsersAccountIsDeletedAndTheAppGoesBackToLogin() {
        PreferenceHelper.put(app, "login_weixin_info", "LOGIN_TYPE", 1);
        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();

        cancel.findViewById(R.id.tv_sure_one).performClick();
        cancel.findViewById(R.id.ct_check).performClick();
        cancel.findViewById(R.id.tv_sure_two).performClick();
        waitFor(() -> NavigationLog.last("/module_login/LoginActivity") != null);

        assertNull(backend.store().table("accounts").first(Store.Table.eq("userid", user)));
        assertFalse(PreferenceHelper.get(app, "login", "LOGIN_STATUE", true));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本: " + Config.CLIENTVERSION, ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.tv_privacy_policy).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals("com.lorrero.dascom.module_health.activity.WebPageActivity", page.getComponent().getClassName());
        assertEquals(UrlContanier.privacy_policy, page.getStringExtra("param_url"));
    }

    @Test
    public void boundPhoneIsChangedWithTheCodeSentToTheNewOne() {
        String phone = String.valueOf(13900000000L + user);
        Intent intent = new Intent(app, BindingPhoneNumberActivity.class).putExtra("bindingState", "13800000000");
        BindingPhoneNumberActivity binding = Robolectric.buildActivity(BindingPhoneNumberActivity.class, intent).setup().get();
        binding.findViewById(R.id.btn_change_binding).performClick();
        ((EditText) binding.findViewById(R.id.et_photo_number)).setText(phone);
        binding.findViewById(R.id.bt_yzm).performClick();
        waitFor(() -> backend.store().table("sms").first(Store.Table.eq("mobile", phone)) != null && !SimpleHUD.isShowing());
        String code = backend.store().table("sms").first(Store.Table.eq("mobile", phone)).get("code").getAsString();

        ((EditText) binding.findViewById(R.id.verification)).setText(code);
        binding.findViewById(R.id.tv_right).performClick();
        waitFor(binding::isFinishing);
        assertEquals(phone, backend.store().table("accounts").first(Store.Table.eq("userid", user)).get("mobile").getAsString());
    }

    @Test
    public void passwordIsChangedFromTheSettings() {
        password("walk2026");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_password).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        enter(change, "walk2026", "stride88", "stride88");
        waitFor(change::isFinishing);
        assertEquals(LoginEndpoints.md5("stride88"), storedPassword());
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() {
        password("walk2026");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        enter(change, "walk2027", "stride88", "stride88");
        waitFor(() -> SimpleHUD.isShowing() && "原密码不正确".contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.simplehud_message)).getText()));
        assertEquals(LoginEndpoints.md5("walk2026"), storedPassword());
    }

    /** Empty, malformed, mismatched and too simple new passwords are refused before asking. */
    @Test
    public void passwordRulesAreCheckedBeforeAsking() {
        password("walk2026");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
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
            assertEquals(c[1], c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(SimpleHUD.isShowing());
        assertEquals(LoginEndpoints.md5("walk2026"), storedPassword());
    }

    private void password(String password) {
        backend.store().table("accounts").update(Store.Table.eq("userid", user),
                a -> a.addProperty("password", LoginEndpoints.md5(password)));
    }

    private String storedPassword() {
        return backend.store().table("accounts").first(Store.Table.eq("userid", user)).get("password").getAsString();
    }

    private static void enter(ChangePasswordActivity change, String old, String fresh, String again) {
        ((EditText) change.findViewById(R.id.input_pwd)).setText(old);
        ((EditText) change.findViewById(R.id.new_pwd)).setText(fresh);
        ((EditText) change.findViewById(R.id.input_again)).setText(again);
        change.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void honorsCountTheMedalsAndCertificates() {
        medal("m1", "连续行走7天", "growup", "坚持之星");
        medal("m2", "连续行走30天", "growup", "坚持之星");
        JsonObject certificate = new JsonObject();
        certificate.addProperty("userid", String.valueOf(user));
        certificate.addProperty("mid", "c1");
        certificate.addProperty("lname", "健步走达人");
        certificate.addProperty("picurl", "");
        certificate.addProperty("imgname", "健步走达人证书");
        certificate.addProperty("pictype", "1");
        backend.store().table("certificates").insert(certificate);

        HonorActivity honors = Robolectric.buildActivity(HonorActivity.class).setup().get();
        TextView medals = honors.findViewById(R.id.tv_medal_count);
        waitFor(() -> "2".contentEquals(medals.getText()));
        assertEquals("1", ((TextView) honors.findViewById(R.id.tv_certificate_count)).getText().toString());
    }

    private void medal(String mid, String name, String kind, String group) {
        JsonObject medal = new JsonObject();
        medal.addProperty("userid", String.valueOf(user));
        medal.addProperty("mid", mid);
        medal.addProperty("lname", name);
        medal.addProperty("picurl", "");
        medal.addProperty("desc", name);
        medal.addProperty("getcond", name);
        medal.addProperty("gettime", "2026-12-01");
        medal.addProperty("kind", kind);
        medal.addProperty("groupname", group);
        backend.store().table("medals").insert(medal);
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (answers
     * come from the network threads).
     */
    private static void waitFor(BooleanSupplier condition) {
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
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
