package com.lorrero.dascom.module_device.activity;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.device_manager.BlePedometerSettingActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/**
 * D2: a new Bluetooth pedometer is found from "my devices", read and bound to the user; my devices
 * then lists it, opens its settings and lets it go.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNewDeviceTest {

    /** A TW313 pedometer: answers the register command with its model, the serial request with its number. */
    public static class Pedometer extends BleAir.Peripheral {
        /**
         * Bytes 0..4 are copied into the serial reply, so the array needs at least 5 bytes or
         * arraycopy throws.
         */
        final byte[] number;

        /**
         * The pedometer advertises PEDOMETER_SCAN_UUID under the name TW313. It receives on the
         * normal and config write characteristics and answers on their read ones.
         */
        public Pedometer(String mac, byte[] number) {
            super(BleAir.device(mac, "TW313"), WDKBTConstant.PEDOMETER_SCAN_UUID,
                    new UUID[]{WDKBTConstant.DS_NORMAL_READ_UUID, WDKBTConstant.DS_CONFIG_READ_UUID},
                    new UUID[]{WDKBTConstant.DS_NORMAL_WRITE_UUID, WDKBTConstant.DS_CONFIG_WRITE_UUID});
            this.number = number;
        }

        /**
         * Reads value[1] without a length check, so a write shorter than 2 bytes throws. Each
         * reply is a 20-byte frame starting 0x1A whose command byte is the request's plus one
         * (0x12 gives 0x13, 0x60 gives 0x61).
         */
        @Override
        protected void received(UUID characteristic, byte[] value) {
            byte[] reply = new byte[20];
            reply[0] = 0x1A;
            if (value[1] == 0x12) { // register: model in bytes 10..14, version in byte 18
                reply[1] = 0x13;
                System.arraycopy("TW313".getBytes(StandardCharsets.US_ASCII), 0, reply, 10, 5);
                reply[18] = 4;
            } else if (value[1] == 0x60) { // its number in bytes 12..16
                reply[1] = 0x61;
                System.arraycopy(number, 0, reply, 12, 5);
            } else {
                // Any other command gets no reply at all.
                return;
            }
            notifyLater(WDKBTConstant.DS_NORMAL_READ_UUID, reply);
        }
    }

    /** An advertisement with the pedometer service's 128-bit UUID (little-endian) and a name. */
    public static byte[] advertisement(UUID service, String name) {
        // Builds a 62-byte advertising record from two length-type-data structures; the unused
        // tail stays zero.
        byte[] record = new byte[62];
        // The length 17 covers the type byte plus the 16 UUID bytes. Type 0x07 is the complete
        // list of 128-bit service UUIDs.
        record[0] = 17;
        record[1] = 0x07;
        long lo = service.getLeastSignificantBits();
        long hi = service.getMostSignificantBits();
        // Writes little-endian: byte i of the low half goes to record[2+i] and byte i of the high
        // half to record[10+i]. So the UUID's last byte lands first, at record[2].
        for (int i = 0; i < 8; i++) {
            record[2 + i] = (byte) (lo >> (8 * i));
            record[10 + i] = (byte) (hi >> (8 * i));
        }
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        // The name's length byte counts the 0x09 type byte as well; for "TW313" it is 6, with the
        // name at 20..24. A name longer than 42 bytes would overrun the record and make arraycopy
        // throw.
        record[18] = (byte) (text.length + 1);
        record[19] = 0x09;
        System.arraycopy(text, 0, record, 20, text.length);
        return record;
    }

    /**
     * The add device screen the intent opens (its each step readable): its scan finds the TW313
     * pedometer, which is bound once its bind is confirmed. The screen, saying so.
     */
    public static AddNewDeviceActivity bind(Intent next, Pedometer pedometer) throws Exception {
        // The caller passes the intent its click just started; a null intent means the screen
        // never opened.
        assertNotNull("the add device screen is not opened", next);
        AddNewDeviceActivity screen = Robolectric.buildActivity(AddNewDeviceActivity.class, next).setup().get();
        ReadableScreen.assertTextsApart(screen);

        screen.findViewById(R.id.tv_scan_ble).performClick();
        // Moves the looper clock 900 ms so work posted by the scan button runs before the
        // advertisement is offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue("no scan running", BleAir.advertise(pedometer.device,
                advertisement(UUID.fromString("01021525-0138-4968-bd13-824f74be866c"), "TW313")));
        TextView content = screen.findViewById(R.id.tv_content);
        String found = String.format(screen.getString(R.string.connect_success), "TW313");
        // The connect_success text filled with the model is what the screen shows once it has read
        // the found pedometer. until waits up to about 8 s for it.
        assertTrue("not offered to bind", until(() -> found.equals(content.getText().toString())));
        ReadableScreen.assertTextsApart(screen);

        screen.findViewById(R.id.tv_bind).performClick();
        // Idling lets the confirmation dialog show before it is read and answered.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("确定将该设备绑定到当前账号吗？", question.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // Binding is finished only when the same content view switches to bind_success.
        String bound = screen.getString(R.string.bind_success);
        assertTrue(until(() -> bound.equals(content.getText().toString())));
        return screen;
    }

    @Test
    public void pedometerIsFoundAndBound() throws Exception {
        DeviceTests.loggedIn(1006, "binder");
        // Bluetooth must be on in BleAir before any scan or advertisement.
        BleAir.powerOn();
        Pedometer pedometer = new Pedometer("C0:11:22:33:44:06", new byte[]{1, 2, 3, 4, 6});
        // This is the serial the server row is expected to hold for this pedometer; the binding is
        // looked up by it.
        String serial = "068000003001002003004006";

        Activity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        devices.findViewById(R.id.ll_add_new_device).performClick();
        // The add-new-device click only records a started intent; bind builds the screen from it.
        AddNewDeviceActivity screen = bind(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), pedometer);
        JsonObject binding = BackendServer.shared().store().table("pedometerBindings").first(eq("deviceserial", serial));
        assertNotNull("not bound on the server", binding);
        assertEquals("1006", binding.get("userid").getAsString());
        // After binding, the local pedFlag is expected to be 1.
        assertEquals(1, LoginInfoSp.getInstance(screen).getPedFlag());
        // half a second later the screen's upload part starts reading the pedometer it bound
        assertTrue("the sync does not start", until(() -> screen.findViewById(R.id.ll_sync_data).getVisibility() == View.VISIBLE));

        // my devices lists it by its model and opens its settings, whose 解除绑定 takes it off
        ActivityController<DeviceActivity> list = DeviceTests.tapListed("TW313");
        // tapListed's click on the row started the settings screen; its intent is taken here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BlePedometerSettingActivity settings = Robolectric.buildActivity(BlePedometerSettingActivity.class, open).setup().get();
        ReadableScreen.assertTextsApart(settings);
        settings.findViewById(R.id.tv_unbind).performClick();
        // Idling lets the unbind dialog show before its buttons are used.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        // In this dialog the negative button is the one that unbinds; the bracelet test uses the
        // positive one to keep the device.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind_dialog_negative).performClick();
        // leftTheList pauses and resumes my devices so it is drawn again, then waits for the row
        // to disappear.
        assertTrue("still listed", DeviceTests.leftTheList(list, "TW313"));
        ReadableScreen.assertTextsApart(list.get());
    }
}
