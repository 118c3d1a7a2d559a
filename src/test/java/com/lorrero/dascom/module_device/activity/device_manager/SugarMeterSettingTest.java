/*
 * Runs the SW326 glucose meter's settings and alarm screens under Robolectric against Meter, a
 * simulated Bluetooth LE meter. Meter joins the app's command packets into whole frames, answers
 * connect, type, number, clock, unit and alarm reads, and keeps the alarm table so that written
 * alarms are what the next read returns. The test waits for the delayed scan, advertises the
 * meter, checks the unit and next alarm, opens the alarm screen for result, sets the second alarm
 * through the wheel dialog, and checks both the list and the meter's bytes.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/**
 * D10: the glucose meter's settings screen connects to the bound SW326 and shows its unit and next
 * alarm; its alarm screen sets the first alarm on the meter.
 */
@RunWith(RobolectricTestRunner.class)
public class SugarMeterSettingTest {

    /** An SW326 meter answering the SDK's frames: [0x10, command, length, error, data...]. */
    static class Meter extends BleAir.Peripheral {
        /** six alarms: hour, minute, on */
        final byte[] alarms = {23, 50, 1, 12, 0, 0, 18, 0, 0, 20, 0, 0, 21, 0, 0, 22, 0, 0};

        Meter(String mac) {
            super(BleAir.device(mac, "SW326"), WDKBTConstant.GLUCOSE_SCAN_UUID,
                    new UUID[]{WDKBTConstant.DS_NORMAL_READ_UUID, WDKBTConstant.DS_CONFIG_READ_UUID},
                    new UUID[]{WDKBTConstant.DS_NORMAL_WRITE_UUID, WDKBTConstant.DS_CONFIG_WRITE_UUID});
        }

        /**
         * Holds a partial command between writes, and is null once a whole command has been
         * handled.
         */
        private byte[] pending;

        @Override
        protected void received(UUID characteristic, byte[] chunk) {
            // the app writes a long command in 20-byte packets: [0x10, command, length, sum, data...]
            byte[] value = pending == null ? chunk : concat(pending, chunk);
            // A command is whole at 4 bytes plus the length in byte 2. For example, a length of 30
            // needs 34 bytes, so a 20-byte first packet is kept and the next 14 bytes complete it.
            if (value.length < 4 + value[2]) {
                pending = value;
                return;
            }
            pending = null;
            // Commands not listed below get no answer.
            switch (value[1]) {
                case 0x03: // connect
                    answer(value[1]);
                    break;
                case 0x02: // type 6 (glucose) and model
                    byte[] model = "SW326".getBytes(StandardCharsets.US_ASCII);
                    answer(value[1], new byte[]{0, 6, model[0], model[1], model[2], model[3], model[4]});
                    break;
                case 0x01: // its number 068 000 000 031 ... in data bytes 1..12
                    answer(value[1], new byte[]{0, 68, 0, 0, 31, 0, 0, 0, 1, 2, 3, 4, 5});
                    break;
                case 0x1D: // its clock: 2026-12-13 12:00 local time, in epoch seconds
                    int seconds = (int) java.time.LocalDateTime.of(2026, 12, 13, 12, 0)
                            .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
                    // The seconds are computed in the system zone and sent as four bytes, most
                    // significant first.
                    answer(value[1], new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds});
                    break;
                case (byte) 0x85: // mmol/L (0), beeper on (0)
                    answer(value[1], new byte[]{0, 0});
                    break;
                case (byte) 0x87:
                    // A copy is sent, so the frame keeps the alarms as read even if a later 0x86
                    // write changes the array.
                    answer(value[1], alarms.clone());
                    break;
                case (byte) 0x86: // the six alarms after the length and sum
                    // The 18 bytes from offset 4 replace the table, so the next 0x87 read returns
                    // them, and that is how the reopened list sees the change.
                    System.arraycopy(value, 4, alarms, 0, alarms.length);
                    answer(value[1]);
                    break;
                default:
                    break;
            }
        }

        private static byte[] concat(byte[] a, byte[] b) {
            byte[] c = java.util.Arrays.copyOf(a, a.length + b.length);
            System.arraycopy(b, 0, c, a.length, b.length);
            return c;
        }

        /**
         * Byte 3, the error, is left at 0, and an answer with no data is a four-byte frame with
         * length 0.
         */
        private void answer(byte command, byte... data) {
            byte[] frame = new byte[4 + data.length];
            frame[0] = 0x10;
            frame[1] = command;
            frame[2] = (byte) data.length;
            System.arraycopy(data, 0, frame, 4, data.length);
            notifyLater(WDKBTConstant.DS_NORMAL_READ_UUID, frame);
        }
    }

    @Test
    public void firstAlarmIsSetOnTheMeter() throws Exception {
        DeviceTests.loggedIn(1012, "sugar");
        BleAir.powerOn();
        Meter meter = new Meter("C0:11:22:33:44:12");
        // The serial lines up with the number in the 0x01 answer, its twelve data bytes each
        // written as three decimal digits: 068 000 000 031 000 000 000 001 002 003 004 005.
        String serial = "068000000031000000000001002003004005";

        // as "my devices" opens a bound, not yet connected SW326
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SugarMeterSettingActivity.class)
                .putExtra("deviceType", 6)
                .putExtra("deviceMode", "SW326")
                .putExtra("deviceSerial", serial)
                .putExtra("userNum", "1")
                .putExtra("connected_state", false);
        SugarMeterSettingActivity settings = Robolectric.buildActivity(SugarMeterSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the scan starts 0.5 s + 0.8 s after the screen
        assertTrue("no scan running", BleAir.advertise(meter.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.GLUCOSE_SCAN_UUID, "SW326")));
        TextView alarm = settings.findViewById(R.id.item_sugar_alarm).findViewById(R.id.tv_right);
        // Only the first alarm has its on byte set to 1, so it is the next alarm shown, at 23:50.
        assertTrue("the alarms are not read", until(() -> "下次23:50响铃".equals(alarm.getText().toString())));
        assertEquals("mmol/L", ((TextView) settings.findViewById(R.id.item_sugar_unit).findViewById(R.id.tv_right)).getText().toString());
        ReadableScreen.assertTextsApart(settings);

        settings.findViewById(R.id.item_sugar_alarm).performClick();
        // The alarm screen is started for result, and its intent is taken from the settings
        // screen's shadow.
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull("the alarm screen is not opened", next);
        SugarAlarmSettingActivity alarms = Robolectric.buildActivity(SugarAlarmSettingActivity.class, next.intent).setup().get();
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        // The list is polled until it holds one row for each of the six alarms.
        assertTrue(until(() -> list.getChildCount() == 6));
        ReadableScreen.assertTextsApart(alarms);
        assertTrue("the title is not above the alarms", alarms.findViewById(R.id.title).getBottom() <= list.getTop());

        list.getChildAt(1).performClick(); // 12:00, off
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.setting_wheelView_year)).setCurrentItem(7);
        ((WheelView) dialog.findViewById(R.id.setting_wheelView_month)).setCurrentItem(30);
        // Wheel items 7 and 30 select 07:30, the time the row is then expected to show.
        dialog.findViewById(R.id.tv_confirm).performClick();

        // The wait for the row comes first, so the meter has received the write before its bytes
        // are compared. Bytes 3 to 5 are the second alarm, and saving it also switches it on.
        boolean shown = until(() -> "07:30".equals(((TextView) list.getChildAt(1).findViewById(R.id.textView)).getText().toString()));
        assertArrayEquals(new byte[]{7, 30, 1}, java.util.Arrays.copyOfRange(meter.alarms, 3, 6));
        assertTrue("the alarm list is not read again", shown);
    }
}
