/*
 * Runs the height meter flow under Robolectric: a scan advertisement built by advertisement() is
 * handed to the running scan through BleAir, and the measuring screen shows the height. Saving
 * writes a row to the shared backend store, and the history screen then lists it. Each test takes
 * a new user id from USERS, polls with until(), and idles the main looper before advertising so
 * that the scan the connect tap starts is running.
 */
package com.lorrero.dascom.module_health.activity;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.HeightHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** C8: from the height history, a height meter's reading is measured over Bluetooth, saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class HeightMeasureTest {
    /**
     * Starts from an offset taken from the clock so ids vary between runs, and incrementAndGet
     * gives each test its own user.
     */
    private static final AtomicInteger USERS = new AtomicInteger(910000 + (int) (System.nanoTime() % 9000));

    /**
     * The meter's 62-byte advertisement: flags and name, then its manufacturer data: maker 8004,
     * model 4010, its MAC, the height in tenths of a centimetre and the "measurement done" flag.
     */
    static byte[] advertisement(int tenths) {
        // 62-byte record; bytes not written below stay zero.
        byte[] record = new byte[62];
        byte[] head = {2, 0x01, 0x06, 7, 0x09, 'I', 'H', '-', 'T', '1', 18, (byte) 0xFF};
        System.arraycopy(head, 0, record, 0, head.length);
        byte[] data = {(byte) 0x80, 0x04, 0, 0x40, 0x10, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0,
                (byte) (tenths >> 8), (byte) tenths, 0, 0, 0x01};
        // The manufacturer data starts at offset 12, right after the 12-byte head; the height is
        // stored high byte first, so 1725 becomes 6 then (byte) 189.
        System.arraycopy(data, 0, record, 12, data.length);
        return record;
    }

    @Test
    public void measuredHeightIsSavedAndListed() throws Exception {
        int userid = USERS.incrementAndGet();
        // Signs in a new user so the history starts empty for this test.
        DeviceTests.loggedIn(userid, "tall");
        BleAir.powerOn();
        HeightHistoryActivity history = Robolectric.buildActivity(HeightHistoryActivity.class).setup().get();
        // the history loads by itself: none yet
        assertTrue(until(() -> history.findViewById(R.id.rl_data).getVisibility() == View.GONE));
        history.findViewById(R.id.tv_measure).performClick();
        // Robolectric does not launch the started activity, so the intent from the tap is taken
        // and its screen is built by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HeightMeasureActivity screen = Robolectric.buildActivity(HeightMeasureActivity.class, next).setup().get();

        screen.findViewById(R.id.tv_connect).performClick();
        // Gives the connect tap 900 ms of looper time to start the scan; advertise returns false
        // when no scan is running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        BluetoothDevice meter = BleAir.device("11:22:33:44:55:66", "IH-T1");
        assertTrue("no scan running", BleAir.advertise(meter, advertisement(1725)));
        TextView height = screen.findViewById(R.id.tv_height);
        // 1725 tenths of a centimetre is shown as 172.5.
        assertTrue(until(() -> "172.5".equals(height.getText().toString())));

        screen.findViewById(R.id.tv_save).performClick();
        View saved = screen.findViewById(R.id.ll_upload_success);
        assertTrue(until(() -> saved.getVisibility() == View.VISIBLE));
        // The row is looked up by the user id stored as a string, and exactly one must exist.
        List<JsonObject> rows = BackendServer.shared().store().table("height").find(eq("userid", String.valueOf(userid)));
        assertEquals(1, rows.size());
        assertEquals("172.5", rows.get(0).get("height").getAsString());

        screen.findViewById(R.id.tv_detail).performClick();
        // The detail tap closes the measuring screen and returns to the history.
        assertTrue(screen.isFinishing());
        // the history, told of the save, loads it
        HeightHistoryAdapter listed = (HeightHistoryAdapter) ((RecyclerView) history.findViewById(R.id.rv_list)).getAdapter();
        assertTrue("listed: " + listed.getData(), until(() -> !listed.getData().isEmpty()
                && "172.5".equals(listed.getData().get(0).getHeight())));
        // a reading takes its own row's height, not the whole list's
        RecyclerView list = history.findViewById(R.id.rv_list);
        assertTrue(until(() -> list.getChildCount() > 0));
        // Once laid out, the first row must take less than half the list's height.
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 2);
        ReadableScreen.assertTextsApart(history);
    }

    /** Back over a reading not yet saved asks first; staying, the user can measure again. */
    @Test
    public void staysOnBackAndMeasuresAgain() throws Exception {
        DeviceTests.loggedIn(USERS.incrementAndGet(), "again");
        BleAir.powerOn();
        // Built without an intent, straight onto the measuring screen.
        HeightMeasureActivity screen = Robolectric.buildActivity(HeightMeasureActivity.class).setup().get();
        screen.findViewById(R.id.tv_connect).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        BluetoothDevice meter = BleAir.device("11:22:33:44:55:66", "IH-T1");
        assertTrue("no scan running", BleAir.advertise(meter, advertisement(1680)));
        TextView height = screen.findViewById(R.id.tv_height);
        assertTrue(until(() -> "168.0".equals(height.getText().toString())));

        // Back with an unsaved reading opens a dialog; its tv_start button keeps the user on the
        // screen.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        // the first retake still measures as the first reading did; the second waits out its 5 seconds
        screen.findViewById(R.id.tv_again).performClick();
        screen.findViewById(R.id.tv_again).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // After the retake the old height is cleared to -- and the scan is still running for a new
        // reading.
        assertEquals("--", height.getText().toString());
        assertTrue("no scan running", BleAir.advertise(meter, advertisement(1680)));
    }
}
