/*
 * Exercises the watch management screens against the in-process backend store and the
 * StarmaxBleClient write hook. Each test first seeds what the screen reads at start: a
 * pedometerBindings row, the device_bind_ble.sp preferences and the signed-in user. It then builds
 * the activity under Robolectric and checks what the screen shows, writes back to the store or
 * sends to the watch. The first test walks the management screen's dialogs and settings in a fixed
 * order and ends with the unbind that removes the binding row. The reminder test counts frames of
 * one command, and the last test reads stored morning and evening windows.
 */
package com.lorrero.dascom.module_device.watch;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * D4: a watch bound by its QR code is connected by its management screen and takes the weight and
 * step goal set there, and is unbound (立即解绑); its morning and evening step windows, as stored with its binding, are shown.
 * D6: an event reminder is added to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchManagementTest {

    @After
    public void disconnect() {
        // Several tests set or wait on this static flag, so it is cleared after each one.
        BleConstant.isWatchConnected = false;
    }

    @Test
    public void watchBoundByQrTakesWeightAndStepGoal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DialPlateGalleryTest.signedIn(1031, "qrwatch");
        // Saved as "61.20" so the checks below show that the screen writes it back normalised:
        // shown as "61.2kg" and stored as "61.2".
        LoginInfoSp.getInstance(app).saveWeight("61.20"); // shown as kept; once set, as the screen writes it
        LoginInfoSp.getInstance(app).saveStepGoal(8000);
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "D0AABBCC0031");
        binding.addProperty("userid", "1031");
        // The binding row is seeded directly in the store, so the screen finds the watch already
        // bound to user 1031.
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        // as the QR bind keeps it: the serial without colons
        PreferenceHelper.put(app, "device_bind_ble.sp", "bind_ble_pedometer", "WSW-7");
        // The serial is kept without colons, matching the deviceserial of the seeded row; the
        // colon form of the same address is used only for the simulated watch.
        PreferenceHelper.put(app, "device_bind_ble.sp", "bind_ble_pedometer_serial", "D0AABBCC0031");
        DialPlateGalleryTest.watch("D0:AA:BB:CC:00:31");

        // The extras carry the same model and colon-free serial as the preferences; deviceType is
        // passed as given.
        Intent manage = new Intent(app, DeviceManagementActivity.class).putExtra("deviceType", 10)
                .putExtra("deviceMode", "WSW-7").putExtra("deviceSerial", "D0AABBCC0031");
        DeviceManagementActivity screen = Robolectric.buildActivity(DeviceManagementActivity.class, manage).setup().get();
        // Nothing in the test sets the flag after the screen is built, so true here means the
        // screen's own connect path ran.
        assertTrue("the bound watch is not connected", until(() -> BleConstant.isWatchConnected));
        ReadableScreen.assertTextsApart(screen);
        // the screen's title and the heading of the row that opens 应用设置
        assertEquals("手表管理", ((TextView) screen.findViewById(R.id.tv_manage_title)).getText().toString());
        assertEquals("应用设置", ((TextView) screen.findViewById(R.id.item_watch_setting)
                .findViewById(R.id.tv_setting_title)).getText().toString());
        // the explanations beside 健康目标 and 个人信息 read their words and close on 我知道了
        screen.findViewById(R.id.iv_goals_desc).performClick();
        android.app.Dialog goalsTold = ShadowDialog.getLatestDialog();
        assertEquals("日常目标说明", ((TextView) goalsTold.findViewById(R.id.tv_dialog_title)).getText().toString());
        goalsTold.findViewById(R.id.tv_known).performClick();
        assertFalse(goalsTold.isShowing());
        screen.findViewById(R.id.iv_basic_info_desc).performClick();
        android.app.Dialog infoTold = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) infoTold.findViewById(R.id.tv_description_content)).getText().toString().contains("同步到手表"));
        infoTold.findViewById(R.id.tv_known).performClick();
        assertFalse(infoTold.isShowing());
        // 音频蓝牙, not yet connected, asks whether to connect it
        screen.findViewById(R.id.rl_audio_bluetooth).performClick();
        android.app.Dialog audio = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) audio.findViewById(R.id.tv_description_blue_content)).getText().toString().contains("是否去连接"));
        audio.findViewById(R.id.tv_cancel_audio).performClick();
        assertFalse(audio.isShowing());
        // 恢复出厂设置's page asks again before the watch is reset; 取消 keeps it
        screen.findViewById(R.id.item_restore_setting).performClick();
        WatchRestoreFactoryActivity restore = Robolectric.buildActivity(WatchRestoreFactoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        restore.findViewById(R.id.tv_restore_factory).performClick();
        android.app.Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals("是否将手表恢复出厂设置？", ((TextView) reset.findViewById(R.id.tv_reset_tip)).getText().toString());
        reset.findViewById(R.id.tv_reset_cancel).performClick();
        assertFalse(reset.isShowing());
        // 解除绑定 asks first; 再想想 keeps the watch
        screen.findViewById(R.id.tv_unbind).performClick();
        android.app.Dialog unbind = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(unbind);
        // In this dialog the positive button keeps the watch. The dialog must close and no unbind
        // start, so the later unbind still finds the watch bound.
        unbind.findViewById(R.id.unbind_watch_positive).performClick();
        assertFalse(unbind.isShowing());

        screen.findViewById(R.id.item_weight_setting).performClick();
        // Confirming the weight dialog unchanged sends the kept 61.20. This is how the row text
        // and the store's weight column both come to hold the normalised 61.2.
        ShadowDialog.getLatestDialog().findViewById(R.id.body_sure).performClick();
        TextView weight = screen.findViewById(R.id.item_weight_setting).findViewById(R.id.tv_right);
        assertTrue("the weight is not set", until(() -> "61.2kg".equals(weight.getText().toString())));
        assertEquals("61.2", BackendServer.shared().store().table("pedometerBindings")
                .first(eq("deviceserial", "D0AABBCC0031")).get("weight").getAsString());

        screen.findViewById(R.id.item_step_target).performClick();
        android.app.Dialog goals = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(goals);
        // Equal tops mean 取消 and 确定 sit on one row of the goal dialog.
        assertEquals(goals.findViewById(R.id.tv_cancel).getTop(), goals.findViewById(R.id.tv_ok).getTop());
        ((WheelView) goals.findViewById(R.id.wv_time_slot)).setCurrentItem(9); // 12000, scrolled to
        // The chosen 12000 must reach three places: the row's text with 步 appended, the local step
        // goal and the goalStepNum column of the binding row.
        goals.findViewById(R.id.tv_ok).performClick();
        TextView stepGoal = screen.findViewById(R.id.item_step_target).findViewById(R.id.tv_right);
        assertTrue("the step goal is not set", until(() -> "12000步".equals(stepGoal.getText().toString())));
        assertEquals(12000, LoginInfoSp.getInstance(app).getStepGoal());
        assertEquals(12000, BackendServer.shared().store().table("pedometerBindings")
                .first(eq("deviceserial", "D0AABBCC0031")).get("goalStepNum").getAsInt());

        // 解除绑定, then 立即解绑: the watch lets go and the server drops its binding; this phone
        // counted steps for another account, so 启用APP计步 asks whether to count them here
        LoginInfoSp.getInstance(app).saveSystemPermit(1);
        // The Android ID names this phone. A pedometerBindings row for that ID under user 1032
        // makes the phone bound to another account, which is the case that must end the unbind
        // with the 启用APP计步 question.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "phone1031");
        JsonObject phone = new JsonObject();
        phone.addProperty("deviceserial", "phone1031");
        phone.addProperty("userid", "1032");
        BackendServer.shared().store().table("pedometerBindings").insert(phone);
        screen.findViewById(R.id.tv_unbind).performClick();
        // Here the negative button is 立即解绑, which starts WatchUnbindActivity for a result from the
        // management screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind_watch_negative).performClick();
        WatchUnbindActivity unbinding = Robolectric.buildActivity(WatchUnbindActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        TextView shown = unbinding.findViewById(R.id.tv_unbind_show);
        assertTrue("the watch is not unbound", until(() -> "解除绑定成功".equals(shown.getText().toString())));
        ReadableScreen.assertTextsApart(unbinding);
        // After success the watch's row must be gone from the store entirely, not just changed.
        assertTrue(BackendServer.shared().store().table("pedometerBindings").find(eq("deviceserial", "D0AABBCC0031")).isEmpty());
        // The question dialog comes after the unbind result, so the test waits until the latest
        // dialog is a BindDialog before reading its texts.
        assertTrue("not asked", until(() -> ShadowDialog.getLatestDialog() instanceof com.lorrero.dascom.module_device.view.BindDialog));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ask);
        assertEquals("启用APP计步", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(((TextView) ask.findViewById(R.id.dialog_content)).getText().toString().contains("是否在当前账号启用APP计步"));
    }

    /** D6: the event reminders' 添加 opens the form, whose rows say what they set; an event without words is not sent, one with words goes to the watch. */
    @Test
    public void eventReminderIsAddedToTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceTests.loggedIn(1033, "remind");
        // The write hook may be called off the test thread, so frames are kept in a thread-safe
        // list; only frames whose command byte is 0x3B are kept.
        java.util.List<byte[]> reminders = new java.util.concurrent.CopyOnWriteArrayList<>();
        BleConstant.isWatchConnected = true;
        com.calrano.bluetoothsdk.StarmaxBleClient.Companion.getInstance().setWrite(frame -> {
            if ((frame[1] & 0xFF) == 0x3B) reminders.add(frame);
        });
        WatchEventRemindActivity list = Robolectric.buildActivity(WatchEventRemindActivity.class).setup().get();
        // Opening the list writes one 0x3B frame to ask the watch for its reminders, so the count
        // starts at 1.
        assertTrue(until(() -> reminders.size() == 1)); // asked for the watch's reminders
        list.findViewById(R.id.rl_add_event).performClick();
        AddEditEventRemindActivity form = Robolectric.buildActivity(AddEditEventRemindActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(form);
        assertEquals("重复", ((TextView) ((android.view.ViewGroup) form.findViewById(R.id.rl_repeat)).getChildAt(0)).getText().toString());
        // Saving with no words must send nothing. If it did, the frame at index 1 would be the
        // empty one and the content check below would fail.
        form.findViewById(R.id.save_event).performClick();
        ((android.widget.EditText) form.findViewById(R.id.edit_event_content)).setText("吃药");
        form.findViewById(R.id.save_event).performClick();
        assertTrue(until(() -> reminders.size() == 2));
        java.util.HexFormat hex = java.util.HexFormat.of();
        // Both sides are turned into hex, so the UTF-16LE bytes of 吃药 are searched for inside the
        // raw frame.
        assertTrue(hex.formatHex(reminders.get(1)).contains(hex.formatHex("吃药".getBytes(java.nio.charset.StandardCharsets.UTF_16LE))));
    }

    @Test
    public void morningAndEveningWindowsAreShown() throws Exception {
        DeviceTests.loggedIn(1007, "early");
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "D0AABBCC0007");
        binding.addProperty("userid", "1007");
        binding.addProperty("morningBegin", "6");
        binding.addProperty("morningEnd", "8");
        binding.addProperty("morningStepNum", "3000");
        binding.addProperty("eveningBegin", "19");
        binding.addProperty("eveningEnd", "21");
        binding.addProperty("eveningStepNum", "4000");
        // Hours and step counts are stored as strings on the binding row, which is matched to the
        // screen by the serial put in preferences below.
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "device_bind_ble.sp", "bind_ble_pedometer_serial", "D0AABBCC0007");

        // as the watch's management screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MorningEveningSettingActivity.class);
        // The screen is built without extras; in this test the only link to the binding is the
        // serial in bind_ble_pedometer_serial.
        MorningEveningSettingActivity screen = Robolectric.buildActivity(MorningEveningSettingActivity.class, intent).setup().get();
        TextView morningTime = screen.findViewById(R.id.item_morning_time).findViewById(R.id.tv_right);
        TextView morningSteps = screen.findViewById(R.id.item_morning_step).findViewById(R.id.tv_right);
        TextView eveningTime = screen.findViewById(R.id.item_evening_time).findViewById(R.id.tv_right);
        TextView eveningSteps = screen.findViewById(R.id.item_evening_step).findViewById(R.id.tv_right);

        // The shown end is one hour past the stored end: morningEnd 8 appears as 9:00 and
        // eveningEnd 21 as 22:00. The begin hours appear as stored.
        assertTrue(until(() -> "6:00-9:00".equals(morningTime.getText().toString())));
        assertEquals("3000步", morningSteps.getText().toString());
        assertEquals("19:00-22:00", eveningTime.getText().toString());
        assertEquals("4000步", eveningSteps.getText().toString());
    }
}
