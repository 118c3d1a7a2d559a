package com.lorrero.dascom.module_device.activity.device_manager;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_device.activity.DeviceActivity;
import com.lorrero.dascom.module_health.version1.ui.HeartRateActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/**
 * D8: a TW338 bound through 添加设备 is listed in my devices, whose tap opens its settings screen:
 * it connects to the bracelet, shows its sedentary reminder (on its 久坐提醒 screen too), its sleep
 * screen moves the sleep window on the bracelet, its alarm screen lists the bracelet's alarms and turns one off, its 界面设置 shows 朝朝步数 on it,
 * the heart rate card (C6) measures a heart rate with it, and 解除绑定 takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletSettingTest {

    /**
     * A TW338 bracelet answering the SDK's frames: [0x10, command, length, error, data...]; other
     * parts' tests extend it with the commands their screens send.
     */
    public static class Bracelet extends BleAir.Peripheral {
        final byte[] number = {0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 8};
        int sleepStart = 22;
        int sleepEnd = 6;
        volatile byte[] sleepWindowSet;
        volatile byte[] alarmSet;
        volatile byte[] screenItems;
        volatile int modelsAsked;

        public Bracelet(String mac) {
            super(BleAir.device(mac, "TW338"), WDKBTConstant.HEART_SCAN_UUID,
                    new UUID[]{WDKBTConstant.DS_NORMAL_READ_UUID, WDKBTConstant.DS_CONFIG_READ_UUID},
                    new UUID[]{WDKBTConstant.DS_NORMAL_WRITE_UUID, WDKBTConstant.DS_CONFIG_WRITE_UUID});
        }

        @Override
        protected void received(UUID characteristic, byte[] value) {
            switch (value[1]) {
                case 0x03: // connect
                case (byte) 0x83: // sleep detection on/off
                    answer(value[1]);
                    break;
                case 0x02: // type 2 (heart meter) and model
                    modelsAsked++;
                    byte[] model = "TW338".getBytes(StandardCharsets.US_ASCII);
                    answer(value[1], new byte[]{0, 2, model[0], model[1], model[2], model[3], model[4]});
                    break;
                case 0x01: // its number in data bytes 1..12
                    byte[] serial = new byte[13];
                    System.arraycopy(number, 0, serial, 1, 12);
                    answer(value[1], serial);
                    break;
                case 0x14: // version 0.1.2.0: before 0.1.3.0, bound without a code on its screen
                    answer(value[1], new byte[]{0, 1, 2, 0});
                    break;
                case 0x73: // sedentary reminder: type, on, from 9 to 18
                    answer(value[1], new byte[]{value[4], 1, 9, 18});
                    break;
                case 0x75: // sedentary reminder after 2 x 30 minutes
                    answer(value[1], new byte[]{2});
                    break;
                case (byte) 0x82: // sleep detection is on
                    answer(value[1], new byte[]{1});
                    break;
                case (byte) 0x84:
                    answer(value[1], new byte[]{(byte) sleepStart, (byte) sleepEnd});
                    break;
                case (byte) 0x85: // new window: sum, start hour, end hour
                    sleepStart = value[4];
                    sleepEnd = value[5];
                    sleepWindowSet = new byte[]{value[4], value[5]};
                    answer(value[1]);
                    break;
                case 0x6C: // screen items: orientation, switch, the labels shown; status 0
                    screenItems = java.util.Arrays.copyOfRange(value, 4, value.length);
                    answer(value[1], new byte[]{0, 0});
                    break;
                case 0x79: // one alarm set: number, on, repeat, hour, minute, type
                    alarmSet = java.util.Arrays.copyOfRange(value, 4, 10);
                    answer(value[1]);
                    break;
                case 0x78: // the ten alarms, 10 bytes each: number 1 on, every day, 7:30, wake up (5)
                    byte[] alarms = new byte[100];
                    for (int i = 0; i < 100; i += 10) {
                        alarms[i] = 0x10;
                        alarms[i + 1] = 0x78;
                        alarms[i + 2] = 6;
                        alarms[i + 4] = (byte) (i / 10);
                    }
                    System.arraycopy(new byte[]{1, (byte) 0xFF, 7, 30, 5}, 0, alarms, 15, 5);
                    notifyLater(WDKBTConstant.DS_NORMAL_READ_UUID, alarms);
                    break;
                case 0x72: // heart rate measurement begun, then 77 measured a moment later
                    answer(value[1]);
                    new Thread(() -> {
                        try { Thread.sleep(300); } catch (InterruptedException ignored) { }
                        long t = System.currentTimeMillis() / 1000;
                        answer((byte) 0x72, (byte) (t >> 24), (byte) (t >> 16), (byte) (t >> 8), (byte) t, (byte) 77, (byte) 0);
                    }).start();
                    break;
                default: // the rest of the settings screen's reads go unanswered
                    break;
            }
        }

        protected void answer(byte command, byte... data) {
            byte[] frame = new byte[4 + data.length];
            frame[0] = 0x10;
            frame[1] = command;
            frame[2] = (byte) data.length;
            System.arraycopy(data, 0, frame, 4, data.length);
            notifyLater(WDKBTConstant.DS_NORMAL_READ_UUID, frame);
        }
    }

    @Test
    public void sleepWindowIsMovedOnTheBracelet() throws Exception {
        DeviceTests.loggedIn(1011, "sleeper");
        // a bracelet nobody has bound: a try that stopped before 解除绑定 left it bound to this user
        BackendServer.shared().store().table("pedometerBindings").delete(Store.Table.eq("userid", 1011));
        BleAir.powerOn();
        Bracelet bracelet = new Bracelet("C0:11:22:33:44:11");

        // my devices' 绑定设备 opens 添加设备, which finds the TW338 and binds it
        ActivityController<DeviceActivity> first = Robolectric.buildActivity(DeviceActivity.class).setup();
        first.get().findViewById(R.id.ll_add_new_device).performClick();
        ActivityController<AddNewDeviceActivity> adding = Robolectric.buildActivity(AddNewDeviceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AddNewDeviceActivity add = adding.get();
        add.findViewById(R.id.tv_scan_ble).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue("no scan running", BleAir.advertise(bracelet.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338")));
        TextView content = add.findViewById(R.id.tv_content);
        assertTrue("not offered to bind", until(() -> add.findViewById(R.id.tv_bind).isShown()));
        add.findViewById(R.id.tv_bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertTrue("not bound", until(() -> add.getString(R.string.bind_success).equals(content.getText().toString())));
        ReadableScreen.assertTextsApart(add);
        add.onBackPressed();
        adding.pause().stop().destroy();
        first.pause().stop().destroy();

        // my devices lists it and opens its settings, which connect to it
        ActivityController<DeviceActivity> list = DeviceTests.tapListed("TW338");
        BraceletPedometerSettingActivity settings = Robolectric.buildActivity(BraceletPedometerSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the scan starts 0.5 s + 0.8 s after the screen
        assertTrue("no scan running", BleAir.advertise(bracelet.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338")));
        TextView sitLong = settings.findViewById(R.id.item_sit_long_remind).findViewById(R.id.tv_right);
        assertTrue("the reminder is not read", until(() -> "60分钟".equals(sitLong.getText().toString())));
        ReadableScreen.assertTextsApart(settings);
        // the pillow's battery and version rows (which only the pillow's screen shows) are no empty rows here
        assertEquals(View.GONE, settings.findViewById(R.id.item_power).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.item_upgrade).getVisibility());
        // 解除绑定 asks first; 取消 keeps the bracelet
        settings.findViewById(R.id.tv_unbind).performClick();
        Dialog unbind = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(unbind);
        unbind.findViewById(R.id.unbind_dialog_positive).performClick();
        assertFalse(unbind.isShowing());

        // 久坐提醒 opens its screen, which shows the reminder read from the bracelet
        settings.findViewById(R.id.item_sit_long_remind).performClick();
        SitLongRemindActivity remind = Robolectric.buildActivity(SitLongRemindActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        TextView interval = remind.findViewById(R.id.tv_interval_duration_value);
        assertTrue(until(() -> "60分钟".equals(interval.getText().toString())));
        ReadableScreen.assertTextsApart(remind);
        remind.findViewById(R.id.iv_back).performClick();

        settings.findViewById(R.id.item_sleep_detect).performClick();
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull("the sleep screen is not opened", next);
        SleepDetectActivity sleep = Robolectric.buildActivity(SleepDetectActivity.class, next.intent).setup().get();
        TextView window = sleep.findViewById(R.id.tv_detect_time_value);
        assertTrue(until(() -> "22:00-次日7:00".equals(window.getText().toString())));
        ReadableScreen.assertTextsApart(sleep);

        sleep.findViewById(R.id.rl_detect_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.setting_wheelView_year)).setCurrentItem(5); // 23:00
        ((WheelView) dialog.findViewById(R.id.setting_wheelView_month)).setCurrentItem(2); // 6:00
        dialog.findViewById(R.id.tv_confirm).performClick();

        assertTrue(until(() -> "23:00-次日6:00".equals(window.getText().toString())));
        assertArrayEquals(new byte[]{23, 5}, bracelet.sleepWindowSet);

        // 闹钟 lists the bracelet's alarm
        settings.findViewById(R.id.item_alarm).performClick();
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        assertTrue("the alarm is not listed", until(() -> DeviceTests.shows(alarms.findViewById(R.id.lv_alarm), "07:30")));
        ReadableScreen.assertTextsApart(alarms);
        // its switch turns the 7:30 wake-up alarm (number 1, every day) off on the bracelet
        ((android.widget.ListView) alarms.findViewById(R.id.lv_alarm)).getChildAt(1).findViewById(R.id.sw_state).performClick();
        assertTrue("the alarm is not set", until(() -> bracelet.alarmSet != null));
        assertArrayEquals(new byte[]{1, 0, (byte) 0xFF, 7, 30, 5}, bracelet.alarmSet);
        alarms.onBackPressed();

        // 界面设置: switching 朝朝步数 (label 5) on shows it on the bracelet, and the switch is kept
        int asked = bracelet.modelsAsked;
        settings.findViewById(R.id.item_interface_setting).performClick();
        InterfaceSettingActivity items = Robolectric.buildActivity(InterfaceSettingActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        assertTrue("not connected again", until(() -> bracelet.modelsAsked > asked)); // the screen connects anew
        Thread.sleep(300); // and takes the answer before it sends anything
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(items);
        ((android.widget.ListView) items.findViewById(R.id.lv_setting)).getChildAt(0).findViewById(R.id.switch1).performClick();
        assertTrue("the screen items are not sent", until(() -> bracelet.screenItems != null));
        assertEquals(5, bracelet.screenItems[2]);
        assertTrue(until(() -> (boolean) PreferenceHelper.get(items, "device_manager.sp", "1011zzStepNum", false)));
        items.onBackPressed();

        // C6: the heart rate card offers the bound band; 立即连接 connects it, 立即测量 reads 77 and keeps it
        ARouter.getInstance().build("/module_health/version1/ui/HeartRateActivity").navigation();
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<HeartRateActivity> heart = Robolectric.buildActivity(HeartRateActivity.class, card).setup();
        assertTrue(until(() -> heart.get().findViewById(com.lorrero.dascom.module_health.R.id.tv_measure) != null));
        TextView measure = heart.get().findViewById(com.lorrero.dascom.module_health.R.id.tv_measure);
        assertEquals("立即连接", measure.getText().toString());
        measure.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue("no scan running", BleAir.advertise(bracelet.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338")));
        assertTrue("not connected", until(() -> "立即测量".contentEquals(measure.getText())));
        measure.performClick();
        assertTrue("not shown", until(() -> {  // once kept, the page of the user's data shows it
            TextView max = heart.get().findViewById(com.lorrero.dascom.module_health.R.id.tv_max_value);
            return max != null && "77".contentEquals(max.getText());
        }));
        assertTrue("not kept", until(() -> BackendServer.shared().store().table("heartRate")
                .first(Store.Table.eq("userid", 1011).and(Store.Table.eq("value", 77))) != null));
        ReadableScreen.assertTextsApart(heart.get());
        heart.pause().stop().destroy();

        // 解除绑定 lets it go: my devices no longer lists it
        settings.findViewById(R.id.tv_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind_dialog_negative).performClick();
        assertTrue("still listed", DeviceTests.leftTheList(list, "TW338"));
        ReadableScreen.assertTextsApart(list.get());
    }
}
