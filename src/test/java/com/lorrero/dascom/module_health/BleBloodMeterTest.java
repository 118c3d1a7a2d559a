package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DsMeter;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.activity.NewBleBloodUploadActivity;
import com.lorrero.dascom.module_health.temp4graph.NewBloodActivity;
import com.lorrero.dascom.module_health.view.NewBloodManageActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * C2: from the blood pressure screen the user uploads the bound PW326 meter's memory: the meter
 * is found, connected and read, its reading is kept by the backend stand-in, the meter's clock is
 * set to the server's, and the blood pressure screen shows the reading.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBloodMeterTest {

    /** A PW326 holding one reading of user place 1 among its 90 memory places. */
    static class BloodMeter extends DsMeter {
        final long measured;

        BloodMeter(long measured) {
            // its number 068 000 000 037 000 000 001 002; its name the number's last five bytes in hex
            super("C0:11:22:33:44:26", "DS2500000102", WDKBTConstant.BLOOD_SCAN_UUID, 5, "PW326", (byte) 68, (byte) 0, (byte) 0, (byte) 37,
                    (byte) 0, (byte) 0, (byte) 1, (byte) 2);
            this.measured = measured;
        }

        @Override
        protected void command(byte command, byte[] data) {
            if (command == (byte) 0x8A) { // memory: place 1 holds one reading
                answer(0x8A, 1, 1, 0, 0);
            } else if (command == (byte) 0x8B && data[0] == 1) {
                // every memory place, 16 bytes: header, place, systolic, diastolic, pulse, three flags,
                // the time in seconds, the time zone; an empty place has the time ff ff ff ff
                ByteArrayOutputStream places = new ByteArrayOutputStream();
                for (int place = 1; place <= 90; place++) {
                    long t = place == 1 ? measured : 0xFFFFFFFFL;
                    int[] record = {0x10, 0x8B, 12, 0, place, 128, 82, 71, 0, 0, 1,
                            (int) (t >> 24), (int) (t >> 16), (int) (t >> 8), (int) t, 8};
                    for (int b : record) {
                        places.write(b);
                    }
                }
                send(places.toByteArray(), 16);
            }
        }
    }

    @Test
    public void readingOfTheBoundMeterIsUploadedAndShown() throws Exception {
        String serial = "068000000037000000001002";
        int userId = MeterOwner.withBoundMeter("PW326", serial);
        long measured = LocalDate.now().minusDays(1).atTime(7, 30, 1).atZone(ZoneId.systemDefault()).toEpochSecond();
        // the meter marks a place without a reading by time bytes 38, 43, 13 or 80 in their places
        while ((measured >> 16 & 0xFF) == 0x43 || (measured >> 8 & 0xFF) == 0x13 || (measured & 0xFF) == 0x80) {
            measured -= 3601;
        }
        BloodMeter meter = new BloodMeter(measured);
        BleAir.powerOn();

        ActivityController<NewBloodActivity> screen = Robolectric.buildActivity(NewBloodActivity.class).setup();
        screen.get().findViewById(R.id.tv_data_upload).performClick();
        NewBleBloodUploadActivity upload = next(NewBleBloodUploadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the scan starts 0.8 s after
        assertTrue("no scan running", BleAir.advertise(meter.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.BLOOD_SCAN_UUID, "DS2500000102")));

        TextView state = upload.findViewById(R.id.tv_state);
        assertTrue("the upload does not finish: " + state.getText(), until(() -> "上传完成！".contentEquals(state.getText())));
        ReadableScreen.assertTextsApart(upload);
        JsonObject row = BackendServer.shared().store().table("bloodPressure").first(Store.Table.eq("userid", String.valueOf(userId)));
        assertNotNull("no reading kept", row);
        assertEquals(measured, row.get("recordtime").getAsLong());
        assertEquals(128, row.get("highblood").getAsInt());
        assertEquals(82, row.get("lowblood").getAsInt());
        assertEquals(71, row.get("pulserate").getAsInt());
        assertEquals("设备名称【PW326血压计】", ((TextView) upload.findViewById(R.id.tv_device_name)).getText().toString());
        assertTrue("the meter's clock is not set", Math.abs(meter.clock - System.currentTimeMillis() / 1000) < 60);

        upload.findViewById(R.id.tv_confirm).performClick();
        assertTrue(upload.isFinishing());
        screen.pause().resume();
        TextView value = screen.get().findViewById(R.id.tv_blood_value);
        assertTrue("the reading is not shown", until(() -> "128/82".contentEquals(value.getText())));
        // the meter's reading names its source; 血压管理 opens its page, which reads
        assertEquals("数据来源：PW326", ((TextView) screen.get().findViewById(R.id.tv_sjly)).getText().toString());
        ReadableScreen.assertTextsApart(screen.get());
        screen.get().findViewById(R.id.tv_sugar_manage).performClick();
        NewBloodManageActivity manage = next(NewBloodManageActivity.class);
        assertEquals("暂无血压管理方案", ((TextView) manage.findViewById(R.id.textView8)).getText().toString());
        ReadableScreen.assertTextsApart(manage);
    }

    @Test
    public void readingWhoseTimeHasOneEmptyMarkByteIsUploaded() throws Exception {
        int userId = MeterOwner.withBoundMeter("PW326", "068000000037000000001002");
        // a reading taken at a second whose last time byte is 80, one of the four bytes that mark
        // an empty place only all together
        long measured = LocalDate.now().minusDays(1).atTime(7, 30, 1).atZone(ZoneId.systemDefault()).toEpochSecond() & ~0xFFL | 0x80;
        BloodMeter meter = new BloodMeter(measured);
        BleAir.powerOn();

        ActivityController<NewBloodActivity> screen = Robolectric.buildActivity(NewBloodActivity.class).setup();
        screen.get().findViewById(R.id.tv_data_upload).performClick();
        NewBleBloodUploadActivity upload = next(NewBleBloodUploadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the scan starts 0.8 s after
        assertTrue("no scan running", BleAir.advertise(meter.device,
                AddNewDeviceTest.advertisement(WDKBTConstant.BLOOD_SCAN_UUID, "DS2500000102")));

        TextView state = upload.findViewById(R.id.tv_state);
        assertTrue("the upload does not finish: " + state.getText(), until(() -> "上传完成！".contentEquals(state.getText())));
        JsonObject row = BackendServer.shared().store().table("bloodPressure").first(Store.Table.eq("userid", String.valueOf(userId)));
        assertNotNull("the reading is not kept", row);
        assertEquals(measured, row.get("recordtime").getAsLong());
        assertEquals(128, row.get("highblood").getAsInt());
    }
}
