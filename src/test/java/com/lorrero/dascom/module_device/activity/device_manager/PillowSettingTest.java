/*
 * Runs the P200A pillow's settings and upgrade screens under Robolectric, with a simulated
 * Bluetooth LE peripheral. The settings test waits for the delayed scan, advertises the pillow's
 * name, and lets Pillow answer each command frame until the battery and version appear. The
 * upgrade test binds a real DeviceUpgradeService instance and checks that the scan button starts a
 * scan. After each test, the shared P200A helper is disconnected.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.utils.P200AHelperUtils;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.service.DeviceUpgradeService;
import com.pelrerex.sdk.p200a.PillowFrames;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

/** D10 (pillow): the pillow's settings screen finds the pillow, logs in and shows its battery and version. */
@RunWith(RobolectricTestRunner.class)
public class PillowSettingTest {
    /**
     * The same name is the Bluetooth device name, the advertised name and the deviceSerial extra,
     * so the screen matches the pillow by it.
     */
    private static final String NAME = "P200A00009";

    /** A P200A pillow: joins the frames written to it and answers login, product info, battery and version. */
    static class Pillow extends BleAir.Peripheral {
        static final UUID NOTIFY = UUID.fromString("0000aa02-0000-1000-8000-00805f9b34fb");
        /**
         * Collects written chunks until a whole frame has arrived, because a frame can span
         * several writes.
         */
        private final ByteArrayOutputStream written = new ByteArrayOutputStream();

        Pillow(String mac) {
            super(BleAir.device(mac, NAME), UUID.fromString("0000aa00-0000-1000-8000-00805f9b34fb"),
                    new UUID[]{NOTIFY}, new UUID[]{UUID.fromString("0000aa01-0000-1000-8000-00805f9b34fb")});
        }

        @Override
        protected synchronized void received(UUID characteristic, byte[] value) {
            written.write(value, 0, value.length);
            byte[] bytes = written.toByteArray();
            // Bytes 2 and 3 hold the frame length, big-endian. For example, 0x00 0x14 means 20
            // bytes, so a 12-byte first write returns early and the next 8 bytes complete it. With
            // fewer than 4 bytes the length is unknown, and MAX_VALUE keeps waiting.
            int length = bytes.length < 4 ? Integer.MAX_VALUE : ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
            if (bytes.length < length) {
                return;
            }
            // The whole buffer is cleared before answering, so the next command starts empty, and
            // any bytes past the stated length are dropped with it.
            written.reset();
            int msgType = bytes[8];
            // Every reply payload begins with two zero bytes, and a message type not listed below
            // gets only these two.
            ByteBuffer reply = ByteBuffer.allocate(32).put((byte) 0).put((byte) 0);
            if (msgType == 27) { // product info: id, hardware B.2, software 1.16
                // The 9-character id is zero-padded to 13 bytes and followed by four bytes, giving
                // a payload of 2 + 13 + 4 = 19 bytes.
                reply.put(Arrays.copyOf("P200A0009".getBytes(StandardCharsets.US_ASCII), 13)).put(new byte[]{'B', 2, 1, 16});
            } else if (msgType == 28) { // battery: not charging, 64 %
                reply.put(new byte[]{0, 64});
            } else if (msgType == 20) { // firmware version 1.16
                reply.put(new byte[]{1, 16});
            }
            // The answer takes 3 as its first argument, echoes byte 6, the message type and bytes
            // 9 and 10 read big-endian, and trims the payload to the bytes actually put.
            byte[] frame = PillowFrames.frame(3, bytes[6], msgType, ((bytes[9] & 0xff) << 8) | (bytes[10] & 0xff),
                    Arrays.copyOf(reply.array(), reply.position()));
            notifyLater(NOTIFY, frame);
        }
    }

    @After
    public void disconnect() {
        // Disconnects the shared helper so that a connection from one test does not carry into the
        // next.
        P200AHelperUtils.getP200AHelper().disconnect();
    }

    @Test
    public void batteryAndVersionOfThePillowAreShown() throws Exception {
        DeviceTests.loggedIn(1031, "sleeper");
        BleAir.powerOn();
        Pillow pillow = new Pillow("C4:7F:51:00:20:09");

        // as "my devices" opens a bound P200A
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PillowSettingActivity.class)
                .putExtra("deviceType", 9)
                .putExtra("deviceMode", "P200A")
                .putExtra("deviceSerial", NAME)
                .putExtra("userNum", "1")
                .putExtra("connected_state", false);
        PillowSettingActivity screen = Robolectric.buildActivity(PillowSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the scan starts 0.8 s after the screen
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        // The first AD element sits at offset 0 with length 11 (10 name bytes plus the type) and
        // type 0x09, the complete local name. The second sits at offset 12, type 0xFF, and carries
        // the name again. The rest stays zero, and a zero length ends the record.
        byte[] record = new byte[62];
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09;
        System.arraycopy(name, 0, record, 2, name.length);
        record[12] = (byte) (name.length + 1);
        record[13] = (byte) 0xFF;
        System.arraycopy(name, 0, record, 14, name.length);
        // advertise returns false when no scan is running, hence the message.
        assertTrue("no scan running", BleAir.advertise(pillow.device, record));

        TextView power = screen.findViewById(R.id.item_power).findViewById(R.id.tv_right);
        TextView version = screen.findViewById(R.id.item_upgrade).findViewById(R.id.tv_right);
        assertTrue("the version is not read", until(() -> "1.16".equals(version.getText().toString())));
        // The battery is checked without waiting, so it must already read 64% by the time the
        // version shows.
        assertEquals("64%", power.getText().toString());
        ReadableScreen.assertTextsApart(screen);
    }

    /** The upgrade screen's 扫描设备 starts the scan for the device (it had no upgrade service: no button, no scan). */
    @Test
    public void upgradeScreenScansForTheDevice() throws Exception {
        DeviceTests.loggedIn(1032, "sleeper");
        BleAir.powerOn();
        Application app = RuntimeEnvironment.getApplication();
        // The service's binder is registered so that the upgrade screen's bindService call
        // receives this instance.
        DeviceUpgradeService service = Robolectric.buildService(DeviceUpgradeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceUpgradeService.class),
                service.onBind(new Intent(app, DeviceUpgradeService.class)));
        PillowUpgradeActivity screen = Robolectric.buildActivity(PillowUpgradeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = screen.findViewById(R.id.textView);
        assertEquals(screen.getString(R.string.scan_ble_device), button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the scan starts 0.8 s after the call
        // A scan callback registered on the shadow scanner means that a scan is running.
        assertFalse("no scan running", shadowOf(BleAir.adapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}
