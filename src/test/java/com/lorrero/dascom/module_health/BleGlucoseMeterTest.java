package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DsMeter;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.activity.BloodSugarActivity;
import com.lorrero.dascom.module_health.activity.NewBleSugarUploadActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * C4: from the blood glucose screen the user uploads the bound SW326 meter's readings: the meter
 * is found, connected and read, its reading is kept by the backend stand-in, the meter's clock is
 * set to the server's, and the blood glucose screen shows the reading.
 */
@RunWith(RobolectricTestRunner.class)
public class BleGlucoseMeterTest {

    /** An SW326 holding one reading. */
    static class GlucoseMeter extends DsMeter {
        final long measured;

        GlucoseMeter(long measured) {
            // its number 068 000 000 031 000 000 000 000 001 002 003 004; its name, in hex, the
            // number's fourth byte and its last four
            super("C0:11:22:33:44:31", "DS1f01020304", WDKBTConstant.GLUCOSE_SCAN_UUID, 6, "SW326", (byte) 68, (byte) 0, (byte) 0, (byte) 31,
                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4);
            this.measured = measured;
        }

        GlucoseMeter(String mac, String name, long measured, byte... number) {
            super(mac, name, WDKBTConstant.GLUCOSE_SCAN_UUID, 6, "SW326", number);
            this.measured = measured;
        }

        @Override
        protected void command(byte command, byte[] data) {
            if (command != (byte) 0x80) {
                return;
            }
            // the readings, 14 bytes each: header, the time in seconds, 0, mmol/L x 10, meal tag, state, 0
            int[] reading = {0x10, 0x80, 10, 0, (int) (measured >> 24), (int) (measured >> 16), (int) (measured >> 8), (int) measured,
                    0, 0, 65, 1, 0, 0};
            int sum = 0;
            for (int b : reading) {
                sum += b & 0xFF;
            }
            // header: how many readings, their length, the sum of their bytes
            int[] head = {0x10, 0x80, 8, 0, 0, 1, 0, reading.length, sum >> 24, sum >> 16, sum >> 8, sum};
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            for (int b : head) {
                answer.write(b);
            }
            for (int b : reading) {
                answer.write(b);
            }
            send(answer.toByteArray(), 20);
        }
    }

    @Test
    public void readingOfTheBoundMeterIsUploadedAndShown() throws Exception {
        String serial = "068000000031000000000000001002003004";
        int userId = MeterOwner.withBoundMeter("SW326", serial);
        long measured = LocalDate.now().minusDays(1).atTime(12, 10).atZone(ZoneId.systemDefault()).toEpochSecond();
        GlucoseMeter meter = new GlucoseMeter(measured);
        BleAir.powerOn();

        ARouter.getInstance().build("/module_health/BloodSugarActivity").navigation();
        BloodSugarActivity sugar = next(BloodSugarActivity.class);
        sugar.findViewById(R.id.rl_add_auto).performClick();
        NewBleSugarUploadActivity upload = next(NewBleSugarUploadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the scan starts 0.8 s after
        assertTrue("no scan running", BleAir.advertise(meter.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.GLUCOSE_SCAN_UUID, "DS1f01020304")));

        TextView state = upload.findViewById(R.id.tv_state);
        assertTrue("the upload does not finish: " + state.getText(), until(() -> "上传完成！".contentEquals(state.getText())));
        ReadableScreen.assertTextsApart(upload);
        JsonObject row = BackendServer.shared().store().table("bloodSugar").first(Store.Table.eq("userid", String.valueOf(userId)));
        assertNotNull("no reading kept", row);
        assertEquals(measured, row.get("recordtime").getAsLong());
        assertEquals("6.5", row.get("data").getAsString());
        assertEquals("设备名称【SW326血糖仪】", ((TextView) upload.findViewById(R.id.tv_device_name)).getText().toString());
        assertTrue("the meter's clock is not set", Math.abs(meter.clock - System.currentTimeMillis() / 1000) < 60);

        upload.findViewById(R.id.tv_confirm).performClick();
        assertTrue(upload.isFinishing());
        ARouter.getInstance().build("/module_health/BloodSugarActivity").navigation();
        TextView value = next(BloodSugarActivity.class).findViewById(R.id.tv_sugar_value);
        assertTrue("the reading is not shown", until(() -> "6.5".contentEquals(value.getText())));
    }

    @Test
    public void refusedUploadStaysReportedAsFailed() throws Exception {
        // a meter of its own (named after its number's fourth byte and last four): the refused
        // reading, kept to be sent again, stays off the other test's meter
        String serial = "068000000031000000000000009092000001";
        MeterOwner.withBoundMeter("SW326", serial);
        long measured = LocalDate.now().minusDays(1).atTime(7, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
        // the meter is let go on the server while it is read, so its upload is refused
        GlucoseMeter meter = new GlucoseMeter("C0:11:22:33:44:32", "DS1f095c0001", measured, (byte) 68, (byte) 0, (byte) 0,
                (byte) 31, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 9, (byte) 92, (byte) 0, (byte) 1) {
            @Override
            protected void command(byte command, byte[] data) {
                if (command == (byte) 0x80) {
                    BackendServer.shared().store().table("devices").delete(Store.Table.eq("deviceserial", serial));
                }
                super.command(command, data);
            }
        };
        BleAir.powerOn();

        ARouter.getInstance().build("/module_health/BloodSugarActivity").navigation();
        next(BloodSugarActivity.class).findViewById(R.id.rl_add_auto).performClick();
        NewBleSugarUploadActivity upload = next(NewBleSugarUploadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("no scan running", BleAir.advertise(meter.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.GLUCOSE_SCAN_UUID, "DS1f095c0001")));

        TextView state = upload.findViewById(R.id.tv_state);
        assertTrue("the upload does not end: " + state.getText(), until(() -> "上传完成！".contentEquals(state.getText())));
        assertEquals("SW326数据上传失败", ((TextView) upload.findViewById(R.id.textView)).getText().toString());
    }
}
