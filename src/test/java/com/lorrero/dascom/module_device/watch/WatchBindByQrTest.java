/*
 * Drives a watch bind from end to end under Robolectric. The health home's menu opens the scanner,
 * a decoded QR text opens the bind screen, and a simulated Bluetooth watch answers the pairing
 * frames the app writes. The nested Watch reacts to each write in received and replies with
 * notifyLater, using WatchSosContactTest.watchFrame for the frame layout. The test then checks the
 * server's pedometerBindings table and each screen in turn. Its steps must run in order, since
 * each screen is built from the Intent the previous one started, and disconnect clears the shared
 * static connection flag afterwards.
 */
package com.lorrero.dascom.module_device.watch;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.DeviceActivity;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.shop.ShopFindAndCoinsTest;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/**
 * D3: a watch whose QR code is scanned is paired over Bluetooth and bound to the account; my
 * devices then lists it, opens its management and lets it go.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchBindByQrTest {

    /**
     * The watch: answers the pairing command (0x01) with "paired" (0x81, status 0, paired 1), any
     * other command with "done" (status 0).
     */
    static class Watch extends BleAir.Peripheral {
        /**
         * Set on the notification path and read by the test thread, hence volatile; once true it
         * stays true because received only ORs into it.
         */
        volatile boolean askedToPair;

        Watch(String mac) {
            // The advertised name is the model plus the last four hex digits of the colon-free
            // address: "D0:AA:BB:CC:00:13" becomes "D0AABBCC0013", whose substring from index 8 is
            // "0013", giving "WSW-7-0013".
            super(BleAir.device(mac, "WSW-7-" + mac.replace(":", "").substring(8)), WDKBTConstant.WATCH_SERVICE_UUID,
                    new UUID[]{WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID}, new UUID[]{WDKBTConstant.WATCH_WRITE_CHARACTERISTIC_UUID});
        }

        @Override
        protected void received(UUID characteristic, byte[] value) {
            // Only frames that start with the 0xDA marker and carry a command byte are answered;
            // shorter or other writes get no reply.
            if (value.length > 1 && value[0] == (byte) 0xDA) {
                boolean pair = value[1] == 0x01;
                askedToPair |= pair;
                // The reply command is the request's with the high bit set, so 0x01 is answered as
                // 0x81. A pairing reply carries status 0 and paired 1; every other reply carries
                // status 0 alone.
                notifyLater(WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID,
                        WatchSosContactTest.watchFrame(0x80 | value[1], pair ? new byte[]{0, 1} : new byte[]{0}));
            }
        }
    }

    @After
    public void disconnect() {
        // The connection flag is static and outlives the test, so it is reset to keep later tests
        // from starting connected.
        BleConstant.isWatchConnected = false;
    }

    @Test
    public void scannedWatchIsPairedAndBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // User id 1013 is what the binding row is later expected to hold in its userid column.
        DialPlateGalleryTest.signedIn(1013, "wristy"); // with the profile the management screen sends the watch
        BleAir.powerOn();
        shadowOf(app).grantPermissions(PermissionUtils.request13Permissions); // the camera and the phone's pictures
        Watch watch = new Watch("D0:AA:BB:CC:00:13");

        // the health home's menu (its top right button) offers 扫一扫, which opens the scanner; the
        // scanner reads the code printed on the watch
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(com.lorrero.dascom.module_health.R.id.iv_function).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        ReadableScreen.assertTextsApart(menu);
        ListView items = menu.getContentView().findViewById(com.lorrero.dascom.module_health.R.id.function_list);
        int row = 0;
        // Steps through the menu's rows until one shows 扫一扫, so the test does not depend on that
        // row's position.
        while (!DeviceTests.shows(items.getChildAt(row), "扫一扫")) {
            row++;
        }
        items.performItemClick(items.getChildAt(row), row, row);
        CaptureActivity capture = ShopFindAndCoinsTest.next(CaptureActivity.class);
        // The decoded text starts with the serial without colons; the bind screen must show it
        // back with colons, as checked below.
        capture.handleDecode("D0AABBCC0013 WSW-7");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the bind screen is not opened", next);
        assertEquals(AddWatchActivity.class.getName(), next.getComponent().getClassName());
        AddWatchActivity screen = Robolectric.buildActivity(AddWatchActivity.class, next).setup().get();
        TextView mac = screen.findViewById(R.id.tv_MAC_address);
        assertTrue(mac.getText().toString().contains("D0:AA:BB:CC:00:13"));
        ReadableScreen.assertTextsApart(screen);

        // with the phone's Bluetooth off, 确认 asks to turn it on; 取消 leaves the page as it was
        shadowOf(BleAir.adapter()).setState(android.bluetooth.BluetoothAdapter.STATE_OFF);
        // With the adapter reported off, the first 确认 must open the turn-on prompt instead of
        // pairing. The state is switched back on only after 取消, so the second 确认 goes ahead.
        screen.findViewById(R.id.tv_sure).performClick();
        Dialog off = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) off.findViewById(R.id.tv_open_bluetooth_tip)).getText().toString().contains("是否打开"));
        off.findViewById(R.id.tv_open_bluetooth_cancel).performClick();
        assertFalse(off.isShowing());
        shadowOf(BleAir.adapter()).setState(android.bluetooth.BluetoothAdapter.STATE_ON);

        screen.findViewById(R.id.tv_sure).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the tip dialog lay out before its texts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(tip);
        assertTrue(((TextView) tip.findViewById(R.id.tv_check_answer)).getText().toString().contains("使用手表计步"));
        tip.findViewById(R.id.tv_continue).performClick();

        // The server row is the sign that binding finished. Only after it appears are the pairing
        // request, the user id and the screen's tip checked.
        assertTrue("not bound on the server", until(() ->
                BackendServer.shared().store().table("pedometerBindings").first(eq("deviceserial", "D0AABBCC0013")) != null));
        assertTrue(watch.askedToPair);
        JsonObject binding = BackendServer.shared().store().table("pedometerBindings").first(eq("deviceserial", "D0AABBCC0013"));
        assertEquals("1013", binding.get("userid").getAsString());
        assertEquals("配对成功", ((TextView) screen.findViewById(R.id.tv_pairing_tip)).getText().toString());
        assertTrue("the settings sync does not start", until(() -> screen.findViewById(R.id.rl_data_sync).getVisibility() == View.VISIBLE));

        // my devices lists it by its model and opens its management, whose 解除绑定 takes it off
        ActivityController<DeviceActivity> list = DeviceTests.tapListed("WSW-7");
        DeviceManagementActivity manage = Robolectric.buildActivity(DeviceManagementActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(manage);
        manage.findViewById(R.id.tv_unbind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        // In this dialog the negative button goes on to unbind. It starts WatchUnbindActivity for
        // a result, which is why the Intent is taken from the management screen's
        // started-for-result record.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind_watch_negative).performClick();
        WatchUnbindActivity unbind = Robolectric.buildActivity(WatchUnbindActivity.class,
                shadowOf(manage).getNextStartedActivityForResult().intent).setup().get();
        TextView result = unbind.findViewById(R.id.tv_unbind_show);
        assertTrue(until(() -> "解除绑定成功".equals(result.getText().toString())));
        ReadableScreen.assertTextsApart(unbind);
        // The controller returned by tapListed is reused, so the same my devices screen is checked
        // for the watch's removal.
        assertTrue("still listed", DeviceTests.leftTheList(list, "WSW-7"));
        ReadableScreen.assertTextsApart(list.get());
    }
}
