/*
 * Drives ApiImpl calls against a BackendServer shared by the whole class, reading and seeding its
 * Store tables directly to set up state and to see what a call kept. Outcome extends CallBack, so
 * the app's own handling still runs. It records items, the error and completion, and await spins
 * the main looper until the call is done. Helpers register through an SMS code, log in, and build
 * userid/token params. Each test takes a new phone number from an atomic counter so accounts don't
 * collide in the shared store. Later tests cover failure handling: a wrong password's toast, an
 * expired token leading back to login, and an unreachable backend.
 */
package com.lorrero.dascom.lib_http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_http.request.LoginRequest;
import com.lorrero.dascom.lib_http.request.PedometerInfoRequest;
import com.lorrero.dascom.lib_http.request.RegisterRequest;
import com.lorrero.dascom.lib_http.response.AdvertisingInfo;
import com.lorrero.dascom.lib_http.response.GetVerResponse;
import com.lorrero.dascom.lib_http.response.LoginResponse;
import com.lorrero.dascom.lib_http.response.LogoffResponse;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.RegisterResponse;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.response.UserInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.result.LoginCallBack;
import com.lorrero.dascom.module_login.NavigationLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start chain's calls, each through ApiImpl to the backend stand-in and back into the app's
 * beans, and the failures CallBack turns into messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiImplStartChainTest {
    /**
     * Static so numbers stay unique across every test in the run, whatever the order.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * Assigned once before any test; its store keeps what earlier tests wrote.
     */
    private static BackendServer server;

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.shared();
    }

    /** What a call handed its CallBack, once it has finished. */
    static class Outcome<T> extends CallBack<T> {
        final List<T> items = new ArrayList<>();
        Throwable error;
        boolean done;

        Outcome(Context context) {
            super(context);
        }

        @Override
        public void onNext(T t) {
            // super runs first so CallBack's own handling happens as in the app, then the item is
            // kept.
            super.onNext(t);
            items.add(t);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
            // An error also marks the call done, so await returns on failure as well as on
            // completion.
            done = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            done = true;
        }

        /**
         * Polls for up to 15 s, idling the main looper so callbacks posted there run and sleeping
         * 10 ms between passes; one last idle flushes anything posted after done, and if time ran
         * out the assertion fails.
         */
        Outcome<T> await() {
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the call did not finish", done);
            return this;
        }
    }

    private static String newPhone() {
        // "139" plus the counter padded to eight digits, so the first call gives "13900000001".
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    private String register(String phone, String password) {
        return register(phone, phone, password);
    }

    /** Registers as the register screen does: the SMS code sent to the phone, then the account. */
    private String register(String username, String phone, String password) {
        // The code is requested first because registering needs it.
        Map<String, Object> codeRequest = new HashMap<>();
        codeRequest.put("mobile", phone);
        Outcome<GetVerResponse> sent = new Outcome<>(context);
        new ApiImpl().sendVerificationCode(sent, codeRequest);
        assertNull(sent.await().error);
        RegisterRequest request = new RegisterRequest();
        request.setUsername(username);
        request.setMobile(phone);
        request.setPassword(password);
        // A phone can have several codes stored (the two-account test registers twice on one
        // phone), so the last one found is used.
        List<JsonObject> codes = server.store().table("sms").find(Store.Table.eq("mobile", phone));
        request.setAuthCode(codes.get(codes.size() - 1).get("code").getAsString());
        Outcome<RegisterResponse> outcome = new Outcome<>(context);
        new ApiImpl().Register(outcome, request);
        assertNull(outcome.await().error);
        // The userid is read back from the accounts table by username, not from the response.
        return server.store().table("accounts").first(Store.Table.eq("username", username)).get("userid").getAsString();
    }

    private LoginResponse login(String phone, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(phone);
        request.setPassword(password);
        Outcome<LoginResponse> outcome = new Outcome<>(context);
        new ApiImpl().login(outcome, request);
        assertNull(outcome.await().error);
        // The first item the call emitted.
        return outcome.items.get(0);
    }

    private Map<String, Object> phpRequest(String userid, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("accessToken", token);
        return params;
    }

    @Test
    public void registerKeepsTheAccountAndLoginGivesItsToken() {
        String phone = newPhone();
        String userid = register(phone, "walk1234");

        LoginResponse response = login(phone, "walk1234");

        JsonObject account = server.store().table("accounts").first(Store.Table.eq("userid", userid));
        assertEquals(account.get("accessToken").getAsString(), response.getAccessToken());
    }

    @Test
    public void loginWithSeveralAccountsOnOnePhoneHandsTheAccountListToLoginCallBack() {
        String phone = newPhone();
        register(phone, "walk1234");
        // The second account shares the phone but has the username phone + "b".
        register(phone + "b", phone, "walk1234");
        // Clears earlier toasts so the count below covers only this login.
        ShadowToast.reset();
        final Throwable[] failure = new Throwable[1];
        LoginRequest request = new LoginRequest();
        request.setUsername(phone);
        request.setPassword("walk1234");

        new ApiImpl().login(new LoginCallBack<LoginResponse>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                failure[0] = e;
            }
        }, request);
        long end = System.currentTimeMillis() + 15000;
        // Idles the main looper without sleeping until onError has run or 15 s pass.
        while (failure[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The message is expected to split on '#', with the code "2003" at index 1 and text
        // containing "userList" at index 2.
        String[] parts = failure[0].getMessage().split("#");
        assertEquals("2003", parts[1]);
        assertTrue(parts[2].contains("userList"));
        // No toast is expected for this case.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void userInfoReadsWhatRegisterKept() {
        String phone = newPhone();
        String userid = register(phone, "walk1234");
        String token = login(phone, "walk1234").getAccessToken();
        Outcome<UserInfoResponse> outcome = new Outcome<>(context);

        new ApiImpl().getUserInfo(outcome, phpRequest(userid, token), userid);

        assertEquals(phone, outcome.await().items.get(0).getMobile());
    }

    @Test
    public void pedometerInfoKeepsThePhoneAndAnswersItsSettings() {
        String phone = newPhone();
        String userid = register(phone, "walk1234");
        // pedflag is set straight in the store so the check can see it come back through the call.
        server.store().table("accounts").update(Store.Table.eq("userid", userid), a -> a.addProperty("pedflag", 1));
        PedometerInfoRequest request = new PedometerInfoRequest();
        request.setPhonemodel("Pixel 8");
        Outcome<PedometerInfoResponse> outcome = new Outcome<>(context);

        new ApiImpl().getPedometerInfo(outcome, request, userid);

        assertEquals(1, outcome.await().items.get(0).getPedflag());
        // The request's phone model is expected to be kept on the account under phone_phonemodel.
        assertEquals("Pixel 8", server.store().table("accounts").first(Store.Table.eq("userid", userid))
                .get("phone_phonemodel").getAsString());
    }

    @Test
    public void userDeviceListsTheDevicesBoundToTheUser() {
        String phone = newPhone();
        String userid = register(phone, "walk1234");
        JsonObject device = new JsonObject();
        device.addProperty("userid", userid);
        device.addProperty("deviceserial", "PD-0042");
        // Writes the device row straight into the store, tied to the user's id.
        server.store().table("devices").insert(device);
        Outcome<UserDeviceResponse> outcome = new Outcome<>(context);

        new ApiImpl().getUserDevice(outcome, phpRequest(userid, login(phone, "walk1234").getAccessToken()));

        assertEquals("PD-0042", outcome.await().items.get(0).getDevice().get(0).getDeviceserial());
    }

    @Test
    public void advertisingInfoAnswersTheAdKeptForThePosition() {
        JsonObject ad = new JsonObject();
        // "7" matches the position argument passed to advertisingInfo below.
        ad.addProperty("positionType", "7");
        ad.addProperty("url", "http://127.0.0.1/ad.png");
        server.store().table("ads").insert(ad);
        Outcome<AdvertisingInfo> outcome = new Outcome<>(context);

        new ApiImpl().advertisingInfo(outcome, "1", "7");

        assertEquals("http://127.0.0.1/ad.png", outcome.await().items.get(0).getUrl());
    }

    @Test
    public void logoffEndsTheSessionAndAnOldTokenLogsTheAppOut() {
        String phone = newPhone();
        String userid = register(phone, "walk1234");
        String token = login(phone, "walk1234").getAccessToken();
        Map<String, Object> params = new HashMap<>();
        params.put("devicetoken", "");
        params.put("userid", userid);
        Outcome<LogoffResponse> logoff = new Outcome<>(context);
        new ApiImpl().doLoginOff(logoff, params);
        // The account's username is its phone here, so logoff is expected to answer with that
        // name.
        assertEquals(phone, logoff.await().items.get(0).getAuthName());

        // Cleared so that last() below sees only navigation caused by this call.
        NavigationLog.clear();
        Outcome<UserInfoResponse> outcome = new Outcome<>(context);
        // Reuses the token from before logoff.
        new ApiImpl().getUserInfo(outcome, phpRequest(userid, token), userid);

        // The error message is expected to end with the code 1003.
        assertTrue(outcome.await().error.getMessage().endsWith("#1003"));
        assertEquals("登录信息过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // CallBack.logOff: back to the login screen
        assertNotNull(NavigationLog.last("/module_login/LoginActivity"));
    }

    @Test
    public void aServerErrorCodeIsShownAsItsMessage() {
        String phone = newPhone();
        register(phone, "walk1234");
        LoginRequest request = new LoginRequest();
        request.setUsername(phone);
        // The account exists, so only the password is wrong.
        request.setPassword("wrong");
        Outcome<LoginResponse> outcome = new Outcome<>(context);

        new ApiImpl().login(outcome, request);

        assertNotNull(outcome.await().error);
        // shown in the black custom toast (ToastUtils.showToastBlackBg)
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("用户名或密码错误", shown.getText().toString());
    }

    @Test
    public void noConnectionSaysTheNetworkIsUnavailable() {
        // Kept so the setting can be put back for later tests.
        String backend = System.getProperty(BackendServer.SETTING);
        // Port 1 on the loopback address, where the connection is expected to be refused.
        System.setProperty(BackendServer.SETTING, "http://127.0.0.1:1");
        try {
            Outcome<AdvertisingInfo> outcome = new Outcome<>(context);
            new ApiImpl().advertisingInfo(outcome, "1", "7");
            assertNotNull(outcome.await().error);
        } finally {
            System.setProperty(BackendServer.SETTING, backend);
        }
        // Checked after the restore; the toast comes from CallBack's handling of the connection
        // failure.
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }
}
