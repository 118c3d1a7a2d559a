package com.lorrero.dascom.module_device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.activity.DeviceActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the device part's tests share: a logged-in account on the backend stand-in, waiting, and a
 * device's row in my devices.
 */
public final class DeviceTests {

    private DeviceTests() {
    }

    /** An account of the backend stand-in, logged in on the phone. */
    public static JsonObject loggedIn(int userid, String username) {
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userid));
        account.addProperty("username", username);
        account.addProperty("nickname", username);
        account.addProperty("sysytempermit", 1);
        BackendServer.shared().store().table("accounts").insert(account);
        LoginInfoSp sp = LoginInfoSp.getInstance(RuntimeEnvironment.getApplication());
        sp.saveUserId(userid);
        sp.saveUserName(username);
        sp.saveNickName(username);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
        BaseApplication.getIns().setAppLoginState(true);
        return account;
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds (or
     * about 8 s have passed); returns it.
     */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * My devices, as Mine opens it: once the device is listed by its name, the screen is readable,
     * its row shows the device's icon and state, and the row is tapped (its settings open). The
     * list's controller, to come back to it.
     */
    public static ActivityController<DeviceActivity> tapListed(String name) throws InterruptedException {
        ActivityController<DeviceActivity> devices = Robolectric.buildActivity(DeviceActivity.class).setup();
        RecyclerView list = devices.get().findViewById(R.id.recyclerView);
        Assert.assertTrue(name + " is not listed", until(() -> row(list, name) != null));
        ReadableScreen.assertTextsApart(devices.get());
        View row = row(list, name);
        Assert.assertNotNull(((ImageView) row.findViewById(R.id.iv_left)).getDrawable());
        Assert.assertTrue(((TextView) row.findViewById(R.id.tv_right)).getText().length() > 0);
        row.performClick();
        return devices;
    }

    /** Whether my devices, back in front, no longer lists the device once it has answered. */
    public static boolean leftTheList(ActivityController<DeviceActivity> devices, String name) throws InterruptedException {
        devices.pause().resume();
        RecyclerView list = devices.get().findViewById(R.id.recyclerView);
        return until(() -> row(list, name) == null);
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_left)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** True when a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
