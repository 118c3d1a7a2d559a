/*
 * Sets up user 1004 with pedflag 2 and a pedometer binding on the backend, then opens my devices.
 * It waits for that page's own step-source answer, opens the step mode screen, picks the pedometer
 * and confirms. The test then checks that the marks swap and that pedflag becomes 1 both locally
 * and on the server.
 */
package com.lorrero.dascom.module_device.activity;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B3: from "my devices", the step source is switched from the phone back to the user's pedometer. */
@RunWith(RobolectricTestRunner.class)
public class StepModeSwitchTest {

    @Test
    public void switchBackToThePedometer() throws Exception {
        Store store = BackendServer.shared().store();
        DeviceTests.loggedIn(1004, "walker");
        // pedflag 2 is what the step mode screen is expected to draw as the phone source.
        // Sensitivity 7 only serves as a marker that the device page's answer has been stored
        // locally.
        store.table("accounts").update(eq("userid", "1004"), a -> {
            a.addProperty("pedflag", 2);
            a.addProperty("appserialauth", 1);
            a.addProperty("sensitivity", 7);
        });
        // The binding gives the user a pedometer to switch back to.
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "TWSERIAL04");
        binding.addProperty("userid", "1004");
        store.table("pedometerBindings").insert(binding);

        Activity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // The device page's own step-source answer comes first, so that it cannot land after the switch.
        assertTrue(until(() -> LoginInfoSp.getInstance(devices).getSensitivity() == 7));
        View stepMode = devices.findViewById(R.id.layout_step_mode);
        Intent next = null;
        // Each round sleeps, idles the looper, clicks the step mode row and checks for a started
        // activity. It stops on the first intent or after 200 rounds.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            stepMode.performClick();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the step mode screen is not opened", next);
        StepModeSwitchActivity screen = Robolectric.buildActivity(StepModeSwitchActivity.class, next).setup().get();
        View appChecked = screen.findViewById(R.id.checkbox_App);
        View pedometerChecked = screen.findViewById(R.id.checkbox_Pedomet);
        // Both marks show until the server's step source is drawn.
        assertTrue(until(() -> appChecked.getVisibility() == View.VISIBLE
                && pedometerChecked.getVisibility() != View.VISIBLE));

        // Tapping the pedometer row opens a confirmation dialog; its confirm button applies the
        // switch.
        screen.findViewById(R.id.rl_Pedometer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertTrue(until(() -> pedometerChecked.getVisibility() == View.VISIBLE
                && appChecked.getVisibility() != View.VISIBLE));
        // The switch must reach both the local store and the server row.
        assertEquals(1, LoginInfoSp.getInstance(screen).getPedFlag());
        assertEquals(1, store.table("accounts").first(eq("userid", "1004")).get("pedflag").getAsInt());
        // The phone's mark is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, appChecked.getVisibility());
    }
}
