/*
 * Simulates a bound BLE bracelet to drive the aerobic walk test from the assessment hub through
 * timing, data read and upload, then checks what the backend stored. WalkBracelet answers the
 * app's commands by command byte, remembers the sport time and work mode sent to it, and streams a
 * frame built by sportData in 20-byte notifications; bytes writes numbers big-endian. The @Before
 * step starts the backend, signs in, powers BLE on and stores the bound serial, and each test sets
 * the bracelet's sportData before the screen asks for it. Polling through waitFor, with advertises
 * answering the app's scans, keeps the test thread in step with the app and the bracelet.
 */
package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_device.activity.device_manager.BraceletSettingTest;
import com.lorrero.dascom.module_health.activity.AerobicCapacityActivity;
import com.lorrero.dascom.module_train.activity.HealthAssessmentActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Job G2's aerobic capacity walk test: from the assessment hub the capacity screen connects the
 * bound TW338, puts it in exercise mode for 18 minutes, then reads its sport data, checks it and
 * uploads it; data that does not belong to this test is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AerobicWalkTest {
    /**
     * Stored as the bound pedometer serial before every test.
     */
    private static final String SERIAL = "000000000000000000001002003004005008";
    /** The bracelet's clock when the test starts, in seconds. */
    private static final long DEVICE_TIME = 1_700_000_000L;

    /** A TW338 that also keeps the sport time and work mode set on it and hands out its sport data. */
    static class WalkBracelet extends BraceletSettingTest.Bracelet {
        /**
         * Volatile because waitFor polls these fields on the test thread while the bracelet's
         * handler writes them; sportMinutes and workMode hold value[3] of the last matching
         * command.
         */
        volatile int sportMinutes;
        volatile boolean sportTimeRead;
        volatile int workMode;
        /**
         * Set by each test before the app requests it; the 0x65 case reads it once per request.
         */
        volatile byte[] sportData;

        WalkBracelet() {
            // Passes a fixed MAC address to the base bracelet.
            super("C0:11:22:33:44:38");
        }

        @Override
        protected void received(UUID characteristic, byte[] value) {
            // Branches on value[1], the command byte; commands not listed here go to the base
            // bracelet's handling.
            switch (value[1]) {
                case 0x14: // firmware 0.1.5.6, the first that records the walk test
                    answer(value[1], (byte) 0, (byte) 1, (byte) 5, (byte) 6);
                    break;
                case 0x1D: // its clock, seconds since 1970
                    answer(value[1], bytes(DEVICE_TIME, 4));
                    break;
                case (byte) 0x87: // sport time, minutes
                    // The minutes arrive in value[3]; the walk test expects 18.
                    sportMinutes = value[3];
                    answer(value[1]);
                    break;
                case (byte) 0x86:
                    // Records that the app read the sport time back and replies with the minutes
                    // stored by the last 0x87 command.
                    sportTimeRead = true;
                    answer(value[1], (byte) sportMinutes);
                    break;
                case 0x13: // work mode
                    workMode = value[3];
                    answer(value[1]);
                    break;
                case 0x65: // the recorded sport data, in 20-byte notifications
                    // Copied into a local so the sending thread uses the frame present at request
                    // time; a new thread lets received return before notifications flow. A
                    // 644-byte frame goes out as 33 notifications: 32 of 20 bytes and a last one
                    // of 4.
                    byte[] data = sportData;
                    new Thread(() -> {
                        for (int i = 0; i < data.length; i += 20) {
                            notify(WDKBTConstant.DS_NORMAL_READ_UUID, Arrays.copyOfRange(data, i, Math.min(data.length, i + 20)));
                        }
                    }).start();
                    break;
                default:
                    super.received(characteristic, value);
                    break;
            }
        }
    }

    /**
     * The sport data frame: start time (s), segment count, step count, then per segment 9 bytes
     * with the segment id at 4-5, the heart rate at 6 and the speed at 7-8.
     */
    static byte[] sportData(long start, int steps, int segments) {
        // Header plus fields take 14 bytes and each segment 9, so 70 segments give 14 + 630 = 644
        // bytes.
        byte[] frame = new byte[14 + segments * 9];
        frame[0] = 0x10;
        frame[1] = 0x65;
        // Byte 2 holds the frame length minus 4, cast to a byte.
        frame[2] = (byte) (frame.length - 4);
        System.arraycopy(bytes(start, 4), 0, frame, 4, 4);
        System.arraycopy(bytes(segments, 2), 0, frame, 8, 2);
        System.arraycopy(bytes(steps, 4), 0, frame, 10, 4);
        for (int i = 0; i < segments; i++) {
            // Segment i starts at 14 + 9i; for i = 69 that is offset 635, holding id 70, heart
            // rate 100 + 69 % 30 = 109 and speed 369, the values checked on the last uploaded
            // segment.
            int at = 14 + i * 9;
            System.arraycopy(bytes(i + 1, 2), 0, frame, at + 4, 2);
            frame[at + 6] = (byte) (100 + i % 30);
            System.arraycopy(bytes(300 + i, 2), 0, frame, at + 7, 2);
        }
        return frame;
    }

    /**
     * Writes the lowest length bytes of value, most significant first; bytes(258, 2) gives {1, 2},
     * and bytes above length are dropped.
     */
    private static byte[] bytes(long value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[length - 1 - i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    private BackendServer backend;
    private int userId;
    private WalkBracelet bracelet;

    @Before
    public void boundBracelet() {
        backend = TrainScreens.backend();
        userId = TrainScreens.signIn();
        BleAir.powerOn();
        bracelet = new WalkBracelet();
        // Sets the pedometer flag and writes SERIAL under bind_ble_pedometer_serial in
        // device_bind_ble.sp before any screen opens.
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).savePedFlag(1);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "device_bind_ble.sp", "bind_ble_pedometer_serial", SERIAL);
    }

    @Test
    public void walkTestIsTimedReadAndUploaded() throws Exception {
        // Start time equal to the bracelet's clock, 2100 steps and 70 segments: a frame the app
        // accepts.
        bracelet.sportData = sportData(DEVICE_TIME, 2100, 70);
        ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        HealthAssessmentActivity hub = next(HealthAssessmentActivity.class);
        hub.findViewById(R.id.ll_aerobic_test).performClick();
        AerobicCapacityActivity test = next(AerobicCapacityActivity.class);

        // Keeps offering the advertisement until an app scan takes it.
        waitFor(() -> advertises());
        View start = view(test, com.lorrero.dascom.module_health.R.id.tv_start);
        // Waits for the start button and for the app's read of the sport time, after which the
        // bracelet must hold 18 minutes.
        waitFor(() -> start.getVisibility() == View.VISIBLE && bracelet.sportTimeRead);
        assertEquals(18, bracelet.sportMinutes);
        start.performClick();
        TextView minutes = view(test, com.lorrero.dascom.module_health.R.id.tv_minutes);
        // After the tap the bracelet must be in work mode 0x08 and the countdown must read 17.
        waitFor(() -> bracelet.workMode == 0x08 && "17".contentEquals(minutes.getText()));

        // Advances the main looper clock by the whole countdown so its timer finishes without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AerobicCapacityActivity.millisInFuture));
        TextView upload = view(test, com.lorrero.dascom.module_health.R.id.tv_confirm);
        waitFor(() -> text(test, com.lorrero.dascom.module_health.R.string.health_click_upload).contentEquals(upload.getText()));
        upload.performClick();
        // advertisesAgain always returns false, so the wait ends only on the success text, while
        // each poll re-advertises in case the app scans again.
        waitFor(() -> shows(test, com.lorrero.dascom.module_health.R.string.health_upload_success) || advertisesAgain());

        // Exactly one row is stored for the user, carrying the frame's steps, start time, device
        // type and all 70 segments.
        List<JsonObject> kept = tests();
        assertEquals(1, kept.size());
        assertEquals(2100, kept.get(0).get("stepnumber").getAsInt());
        assertEquals(DEVICE_TIME, kept.get(0).get("starttime").getAsLong());
        assertEquals("TW338", kept.get(0).get("deviceType").getAsString());
        JsonArray segments = kept.get(0).getAsJsonArray("segmentDatas");
        assertEquals(70, segments.size());
        JsonObject last = segments.get(69).getAsJsonObject();
        assertEquals(70, last.get("segmentId").getAsInt());
        assertEquals(100 + 69 % 30, last.get("heartrate").getAsInt());
        assertEquals(369, last.get("speed").getAsInt());
    }

    @Test
    public void dataStartedAwayFromTheTestIsRefused() throws Exception {
        // Start time 11 s after the bracelet's clock: the screen must show its data error and
        // nothing is stored.
        bracelet.sportData = sportData(DEVICE_TIME + 11, 2100, 70);
        Activity test = endedTest();
        assertTrue(shows(test, com.lorrero.dascom.module_health.R.string.health_data_error));
        assertEquals(0, tests().size());
    }

    @Test
    public void segmentCountOutsideBothRangesIsRefused() throws Exception {
        // Same start time but 100 segments and 3000 steps: the data is refused and nothing is
        // stored.
        bracelet.sportData = sportData(DEVICE_TIME, 3000, 100);
        Activity test = endedTest();
        assertTrue(shows(test, com.lorrero.dascom.module_health.R.string.health_data_error));
        assertEquals(0, tests().size());
    }

    /**
     * The capacity screen reopened after its 18 minutes have passed, as the app left them (start
     * time and the bracelet's clock kept); its upload button reads the bracelet, and the test
     * waits until the page after the read shows.
     */
    private Activity endedTest() {
        // Back-dates the start by the whole countdown plus one minute, so the screen opens with
        // its time already over.
        long started = System.currentTimeMillis() - AerobicCapacityActivity.millisInFuture - 60_000L;
        PreferenceHelper.putSpData("lorrero_sp", "health_current_start_time" + userId, started);
        // The bracelet's clock is stored in milliseconds, DEVICE_TIME × 1000.
        PreferenceHelper.putSpData("lorrero_sp", "health_device_time", DEVICE_TIME * 1000L);
        ARouter.getInstance().build("/module_health/activity/AerobicCapacityActivity").navigation();
        AerobicCapacityActivity test = next(AerobicCapacityActivity.class);
        TextView upload = view(test, com.lorrero.dascom.module_health.R.id.tv_confirm);
        waitFor(() -> text(test, com.lorrero.dascom.module_health.R.string.health_click_upload).contentEquals(upload.getText()));
        upload.performClick();
        // The upload first connects to the bracelet, so its scan must be answered here.
        waitFor(() -> advertises());
        TextView shown = view(test, com.lorrero.dascom.module_health.R.id.tv_text_show);
        // Waits until the status text has moved past both the uploading and connecting messages,
        // so the outcome of the read is showing.
        waitFor(() -> !text(test, com.lorrero.dascom.module_health.R.string.health_uploading).contentEquals(shown.getText())
                && !text(test, com.lorrero.dascom.module_health.R.string.health_connect_bracelet).contentEquals(shown.getText()));
        return test;
    }

    /** The bracelet advertises to the app's scan; false while none runs. */
    private boolean advertises() {
        // Any exception from BleAir.advertise becomes an AssertionError, so the lambdas passed to
        // waitFor need not declare it.
        try {
            return BleAir.advertise(bracelet.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** When the link dropped while the test ran, the upload scans for the bracelet again. */
    private boolean advertisesAgain() {
        // The advertising result is dropped and false returned, so a wait never ends through this
        // call alone.
        advertises();
        return false;
    }

    private List<JsonObject> tests() {
        // Rows in the backend's aerobicTests table belonging to the signed-in user.
        return backend.store().table("aerobicTests").find(Store.Table.eq("userid", userId));
    }

    /**
     * Generic so callers get the view type they assign to without a cast.
     */
    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return activity.getString(id);
    }

    private static boolean shows(Activity activity, int id) {
        TextView shown = activity.findViewById(com.lorrero.dascom.module_health.R.id.tv_text_show);
        // True only when the status text is visible and equals the string with the given resource
        // id.
        return shown.getVisibility() == View.VISIBLE && text(activity, id).contentEquals(shown.getText());
    }
}
