package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Settings pages of the Mine tab: the account of a WeChat user is deleted at the backend stand-in
 * and the app goes back to the login screen (J5); About shows the version and opens the privacy
 * policy (J6).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndAboutTest {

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
