/*
 * Seeds the shared backend with an account and one device row for user 1003 and saves that id as
 * the local login. It then opens DeviceActivity and polls until the device's name appears in a
 * visible text view. Finally it runs ReadableScreen.assertTextsApart on the screen.
 */
package com.lorrero.dascom.module_device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.activity.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D1: "my devices" (the route Mine opens) lists the devices the server has bound to the user. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Depth-first search. Visibility is tested only on the text view itself, not on its parents,
     * so a visible text view inside a hidden group still counts.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().toString().contains(text)) {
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

    @Test
    public void boundDeviceIsListed() throws Exception {
        // Both rows carry userid 1003, the same id saved as the login below, so the device list
        // fetched for that user includes this row.
        BackendServer backend = BackendServer.shared();
        JsonObject account = new JsonObject();
        account.addProperty("userid", "1003");
        backend.store().table("accounts").insert(account);
        JsonObject device = new JsonObject();
        device.addProperty("userid", "1003");
        device.addProperty("devicemode", "TW720");
        device.addProperty("devicename", "有线计步器");
        device.addProperty("deviceserial", "TW0001");
        device.addProperty("bindtime", "2026-12-01");
        device.addProperty("usernum", "1");
        device.addProperty("bluetoothflag", "0");
        backend.store().table("devices").insert(device);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(1003);

        Activity screen = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        View content = screen.findViewById(android.R.id.content);
        // Polls at most 200 rounds of 20 ms (about 4 s). Each round sleeps so background work can
        // progress, then idles the main looper so posted results reach the views.
        for (int i = 0; i < 200 && !shows(content, "有线计步器"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails only if the name is still not shown when the polling ends.
        assertTrue(shows(content, "有线计步器"));
        ReadableScreen.assertTextsApart(screen);
    }
}
