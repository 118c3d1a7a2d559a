/*
 * Runs the pedometer and step settings screens under Robolectric, against the shared in-memory
 * backend store and the login preferences, seeding rows and preference values first and then
 * opening each screen with the extras the device list passes. The WeChat test picks a step goal on
 * a wheel and checks the label, the preferences and the backend row. The two phone-counting tests
 * read a kept binding back onto the screen, or open the weight wheels when no weight is kept. The
 * unbind test cancels once, then unbinds, and polls the store and preferences before it opens my
 * devices and then the remaining meter's settings.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.DeviceActivity;
import com.lorrero.dascom.module_device.common.DeviceVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * D9: a wired pedometer is unbound from its settings screen (as the device list opens it) and leaves
 * my devices, where a meter's row opens its settings (title bar on top); the phone's counting shows the settings kept with its binding (and, with no weight kept, opens its weight wheels); the WeChat mini-program's daily step goal is picked and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class PedometerUnbindTest {

    @Test
    public void weChatStepGoalIsKept() throws Exception {
        // Each test logs in its own user id and uses its own serials, which keeps the rows it
        // seeds in the shared backend store apart from the other tests' rows.
        DeviceTests.loggedIn(1040, "wxwalker");
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).savePedFlag(3);
        // The starting goal of 8000 differs from the 10000 picked below, so the final checks can
        // only pass if the pick was saved.
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveStepGoal(8000);
        JsonObject device = new JsonObject(); // as binding the mini-program lists it
        device.addProperty("userid", "1040");
        device.addProperty("devicemode", "WX100");
        device.addProperty("deviceserial", "1040");
        // This devices row, keyed by serial 1040, is the one whose goalStepNum the last assertion
        // reads back.
        BackendServer.shared().store().table("devices").insert(device);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatManagementActivity.class)
                .putExtra("deviceType", 11).putExtra("deviceMode", "WX100").putExtra("deviceSerial", "1040");
        WechatManagementActivity screen = Robolectric.buildActivity(WechatManagementActivity.class, intent).setup().get();
        ReadableScreen.assertTextsApart(screen);
        // Tapping the goal row opens the wheel dialog, which is then taken as the latest dialog
        // shown.
        screen.findViewById(R.id.wx_goal_step_num).performClick();
        Dialog goals = ShadowDialog.getLatestDialog();
        ((WheelView) goals.findViewById(R.id.wv_time_slot)).setCurrentItem(7); // 10000, scrolled to
        goals.findViewById(R.id.tv_ok).performClick();

        TextView goal = screen.findViewById(R.id.wx_goal_step_num).findViewById(R.id.tv_right);
        // The label changes asynchronously, so it is polled with until before the preferences and
        // the backend row are checked directly.
        assertTrue("the goal is not kept", DeviceTests.until(() -> "10000步".equals(goal.getText().toString())));
        assertEquals(10000, LoginInfoSp.getInstance(screen).getStepGoal());
        assertEquals(10000, BackendServer.shared().store().table("devices").first(eq("deviceserial", "1040")).get("goalStepNum").getAsInt());
    }

    /** The phone's counting (App计步) shows the goal, weight, stride and morning window kept with its binding. */
    @Test
    public void appCounterShowsItsSettings() throws Exception {
        DeviceTests.loggedIn(1041, "phonewalker");
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "DS0001041");
        binding.addProperty("userid", "1041");
        binding.addProperty("goalStepNum", 9000);
        binding.addProperty("weight", 60);
        binding.addProperty("stepwith", 70);
        binding.addProperty("morningBegin", "6");
        binding.addProperty("morningEnd", "8");
        binding.addProperty("morningStepNum", "3000");
        // The screen finds this binding by the serial DS0001041 passed in the intent, and fills
        // its rows from the goal, weight, stride and morning fields.
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPedometerSettingActivity.class)
                .putExtra("deviceType", 1).putExtra("deviceMode", "DS101").putExtra("deviceSerial", "DS0001041").putExtra("userNum", "1");
        AppPedometerSettingActivity screen = Robolectric.buildActivity(AppPedometerSettingActivity.class, intent).setup().get();
        TextView goal = screen.findViewById(R.id.item_goal_step_num).findViewById(R.id.tv_right);
        // The phone-counting label has a space before 步, unlike the WeChat label "10000步".
        assertTrue("the goal is not shown", DeviceTests.until(() -> "9000 步".equals(goal.getText().toString())));
        assertEquals("06:00-09:00", ((TextView) screen.findViewById(R.id.item_morning).findViewById(R.id.item_execute_time).findViewById(R.id.tv_right)).getText().toString());
        ReadableScreen.assertTextsApart(screen);
        // The title bar's bottom edge must not reach below the top of the first row, so the title
        // does not overlap the settings.
        assertTrue(screen.findViewById(R.id.title).getBottom() <= screen.findViewById(R.id.item_device_info).getTop());
    }

    /** The phone's counting with no weight kept yet (shown "0 Kg"), as a connected device, opens its weight wheels. */
    @Test
    public void appCounterWithoutWeightOpensItsWeightWheels() throws Exception {
        DeviceTests.loggedIn(1042, "newwalker");
        String serial = "DS" + System.currentTimeMillis(); // new in each run
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", serial);
        binding.addProperty("userid", "1042");
        // The binding has only its serial and user, with no weight field, which is why the screen
        // is expected to show "0 Kg".
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPedometerSettingActivity.class)
                .putExtra("deviceType", 1).putExtra("deviceMode", "DS101").putExtra("deviceSerial", serial).putExtra("userNum", "1")
                .putExtra("connected_state", true);
        try {
            AppPedometerSettingActivity screen = Robolectric.buildActivity(AppPedometerSettingActivity.class, intent).setup().get();
            TextView weight = screen.findViewById(R.id.item_weight).findViewById(R.id.tv_right);
            assertTrue("no weight shown", DeviceTests.until(() -> "0 Kg".equals(weight.getText().toString())));
            screen.findViewById(R.id.item_weight).performClick();
            // After the tap, the weight wheel dialog must still be showing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The static connected flag is put back to false even when an assertion fails.
            DeviceVar.isDeviceConnected = false;
        }
    }

    @Test
    public void pedometerIsUnbound() throws Exception {
        BackendServer backend = BackendServer.shared();
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "TWSERIAL01");
        binding.addProperty("userid", "1002");
        backend.store().table("pedometerBindings").insert(binding);
        JsonObject account = new JsonObject();
        account.addProperty("userid", "1002");
        account.addProperty("pedflag", 1); // counting on the pedometer, as binding it set
        // The sensitivity of 5 is checked later in my devices to show that the account was read
        // back from the server.
        account.addProperty("sensitivity", 5);
        backend.store().table("accounts").insert(account);
        // my devices lists the pedometer and a blood pressure meter, as binding them added them
        backend.store().table("devices").insert(listed("TW720", "有线计步器", "TWSERIAL01"));
        backend.store().table("devices").insert(listed("PW668", "血压计", "PWSERIAL01"));
        // The local user id and step mode match the seeded account, so the unbind has a local
        // pedflag of 1 to reset to 0.
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(1002);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).savePedFlag(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtgPedometerSettingActivity.class)
                .putExtra("deviceType", 3)
                .putExtra("deviceMode", "TW720")
                .putExtra("deviceSerial", "TWSERIAL01")
                .putExtra("userNum", "1");
        OtgPedometerSettingActivity screen = Robolectric.buildActivity(OtgPedometerSettingActivity.class, intent).setup().get();
        ReadableScreen.assertTextsApart(screen);
        // 取消 first: the dialog closes and the pedometer stays bound
        screen.findViewById(R.id.tv_unbind).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(dialog);
        // On this dialog, the view with id unbind_dialog_positive carries 取消 and
        // unbind_dialog_negative carries 解除绑定, and the test taps them by those ids.
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.unbind_dialog_positive)).getText().toString());
        dialog.findViewById(R.id.unbind_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling must leave the binding row in the store.
        assertFalse(backend.store().table("pedometerBindings").find(eq("deviceserial", "TWSERIAL01")).isEmpty());
        screen.findViewById(R.id.tv_unbind).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("解除绑定", ((TextView) dialog.findViewById(R.id.unbind_dialog_negative)).getText().toString());
        dialog.findViewById(R.id.unbind_dialog_negative).performClick();

        // The unbinding completes asynchronously. The loop polls for the row to go for up to 200
        // rounds of 20 ms, about 4 s, and idles the main looper each round so that posted
        // callbacks can run.
        for (int i = 0; i < 200 && !backend.store().table("pedometerBindings").find(eq("deviceserial", "TWSERIAL01")).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Resetting the local step mode can land after the row is removed, so it gets its own wait
        // of up to 50 rounds, about 1 s.
        for (int i = 0; i < 50 && LoginInfoSp.getInstance(screen).getPedFlag() != 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(backend.store().table("pedometerBindings").find(eq("deviceserial", "TWSERIAL01")).isEmpty());
        assertEquals(0, LoginInfoSp.getInstance(screen).getPedFlag());
        // The screen closes after a delay, so 1.6 s of main-looper time passes before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(screen.isFinishing());

        // my devices, opened again, lists the meter but no longer the pedometer, and counts on nothing
        // (the step mode it reads back from the server)
        assertEquals(0, backend.store().table("accounts").first(eq("userid", "1002")).get("pedflag").getAsInt());
        Activity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        View content = devices.findViewById(android.R.id.content);
        // The wait ends only once the meter row shows and the sensitivity of 5 has been read back,
        // so the reload is finished before the negative checks run. Without it, those checks could
        // pass on a screen that is still empty.
        assertTrue(DeviceTests.until(() -> DeviceTests.shows(content, "血压计") && LoginInfoSp.getInstance(devices).getSensitivity() == 5));
        assertFalse(DeviceTests.shows(content, "有线计步器"));
        // With the step mode at 0, the 计步方式 row reads 未选择 instead of 实体设备计步.
        assertTrue(DeviceTests.shows(content, "未选择"));
        assertTrue(DeviceTests.shows(content, "计步方式"));
        assertFalse(DeviceTests.shows(content, "实体设备计步"));

        // the meter's row opens its settings, their title bar on top
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DeviceTests.tapListed("血压计");
        MeterSettingActivity meter = Robolectric.buildActivity(MeterSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(meter);
        assertTrue(meter.findViewById(R.id.title).getBottom() <= meter.findViewById(R.id.item_device_info).getTop());
    }

    /**
     * Builds a devices row for user 1002 as binding adds it: user number "1", bluetoothflag "0",
     * and the given model, name and serial.
     */
    private static JsonObject listed(String model, String name, String serial) {
        JsonObject device = new JsonObject();
        device.addProperty("userid", "1002");
        device.addProperty("devicemode", model);
        device.addProperty("devicename", name);
        device.addProperty("deviceserial", serial);
        device.addProperty("bindtime", "2026-12-01");
        device.addProperty("usernum", "1");
        device.addProperty("bluetoothflag", "0");
        return device;
    }
}
