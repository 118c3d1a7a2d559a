package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.activity.HealthActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the Bluetooth meter tests share: the owner of a bound meter, on the health home. */
final class MeterOwner {

    private MeterOwner() {
    }

    /**
     * A new user (its phone counting its steps) to whom the backend stand-in has the meter bound
     * at user place 1, signed in; the health home has opened and kept the user's bound devices.
     * Returns the user id.
     */
    static int withBoundMeter(String model, String serial) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int userId = HealthScreens.signIn();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userId));
        account.addProperty("username", "meter" + userId);
        account.addProperty("accessToken", "token-" + userId);
        account.addProperty("pedflag", 2);
        BackendServer.shared().store().table("accounts").insert(account);
        // a meter's place is bound to one user: an earlier run's owner has let this meter go
        BackendServer.shared().store().table("devices").delete(Store.Table.eq("deviceserial", serial));
        HealthScreens.row("devices", userId, "devicemode", model, "deviceserial", serial, "usernum", "1", "bluetoothflag", "1");
        LoginInfoSp.getInstance(app).savePedFlag(2);
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }
        Robolectric.buildActivity(HealthActivity.class).setup();
        String key = userId + "_" + serial + "_1";
        assertTrue("the bound meter is not kept", DeviceTests.until(
                () -> model.equals(PreferenceHelper.get(app, "device_bind_ble.sp", key, ""))));
        return userId;
    }
}
