/*
 * Robolectric tests open LorreroTagModifyActivity for a reading that the test first stores, press
 * OK, then wait for the activity's success or failure broadcast. They then check the backend
 * "bloodSugar" row, the local GlucoseDB copy, the SimpleHUD overlay and that the activity
 * finishes. setUp logs in user 5150, which matches the userid of every inserted row and the
 * GlucoseDB query key. open() must fill the activity's static fields before setup(), because the
 * wheel position is asserted straight after it.
 */
package com.lorrero.dascom.view.wanbumyself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.db.GlucoseDB;
import com.lorrero.dascom.entity.Glucose;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.SimpleHUD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kankan.wheel.widget.WheelView;

/**
 * The blood-sugar chart's tag picker (GlucoseActivity opens the older LorreroTagModifyActivity):
 * it shows the reading's current meal time and sends the chosen one to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GlucoseTagModifyTest {

    private Application app;
    private Store.Table readings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        // The in-process backend table that each test seeds with a reading and later reads back to
        // see the tag the activity sent.
        readings = BackendServer.shared().store().table("bloodSugar");
    }

    /**
     * Polls up to 100 times. Each pass runs the main looper's pending work, scans every broadcast
     * sent so far and then sleeps 50 ms, so it gives up with null after roughly 5 s. A matching
     * broadcast from earlier in the same test also counts.
     */
    private Intent waitForBroadcast(String action) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (action.equals(sent.getAction())) {
                    return sent;
                }
            }
            // Gives work running off the main thread time to finish before the next scan.
            Thread.sleep(50);
        }
        return null;
    }

    private ActivityController<LorreroTagModifyActivity> open(long readingId, String currentTag) {
        // what GlucoseActivity sets for the reading the user picked
        LorreroTagModifyActivity.glucoseValueId = (int) readingId;
        LorreroTagModifyActivity.glucosetype = currentTag;
        LorreroTagModifyActivity.gluValueStr = "6.1";
        LorreroTagModifyActivity.dateTimeOneDay = "2026-12-01 08:30:00";
        return Robolectric.buildActivity(LorreroTagModifyActivity.class).setup();
    }

    @Test
    public void pickerShowsTheReadingsTagAndTheServerTakesIt() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("userid", "5150");
        row.addProperty("data", "6.1");
        row.addProperty("tag", "1");
        // insert returns the stored row with its assigned id, which is the id the activity is
        // later given.
        long id = readings.insert(row).get("id").getAsLong();
        // the same reading as kept on the phone, found by user and record time
        Glucose stored = new Glucose();
        stored.setId("" + id);
        stored.setUid("5150");
        // Converts the same string with the same pattern as the activity's date, so both sides
        // agree on the record time.
        stored.setRecordetime("" + DateUtils.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", "2026-12-01 08:30:00"));
        stored.setTag("1");
        GlucoseDB.getInstenceDataBase(app).insert(stored);

        // The reading is stored with tag "1", but the activity is told its current meal time is
        // 早餐后.
        ActivityController<LorreroTagModifyActivity> controller = open(id, "早餐后");
        WheelView wheel = controller.get().findViewById(R.id.city);
        // 早餐后 is expected to put the wheel at item 1.
        assertEquals(1, wheel.getCurrentItem());

        controller.get().findViewById(R.id.tv_ok).performClick();

        Intent done = waitForBroadcast(LorreroTagModifyActivity.SUCCESED_STRING);
        assertNotNull(done);
        assertEquals("早餐后", done.getStringExtra("data"));
        assertEquals("3", readings.first(r -> r.get("id").getAsLong() == id).get("tag").getAsString());
        assertEquals("3", GlucoseDB.getInstenceDataBase(app).query("5150", "" + id).get(0).getTag());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theSavingOverlayClosesOnceTheServerTakesTheTag() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("userid", "5150");
        row.addProperty("data", "5.4");
        row.addProperty("tag", "2");
        long id = readings.insert(row).get("id").getAsLong();

        ActivityController<LorreroTagModifyActivity> controller = open(id, "空腹");
        controller.get().findViewById(R.id.tv_ok).performClick();
        // The overlay is up straight after the click, before the server's answer has been handled.
        assertTrue(SimpleHUD.isShowing());

        assertNotNull(waitForBroadcast(LorreroTagModifyActivity.SUCCESED_STRING));
        assertTrue(controller.get().isFinishing());
        assertFalse("the saving overlay is still up", SimpleHUD.isShowing());
    }

    @Test
    public void unknownReadingIsReportedAsFailed() throws Exception {
        // No row with this id was inserted, so the server cannot take the change and the failure
        // broadcast is expected.
        ActivityController<LorreroTagModifyActivity> controller = open(987654, "夜间");
        assertEquals(6, ((WheelView) controller.get().findViewById(R.id.city)).getCurrentItem());

        controller.get().findViewById(R.id.tv_ok).performClick();

        assertNotNull(waitForBroadcast(LorreroTagModifyActivity.FAILE_STRING));
        assertTrue(controller.get().isFinishing());
    }
}
