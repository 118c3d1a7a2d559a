/*
 * Seeds a failed track and five earlier uploaded ones in the per-user preference lists, opens the
 * track history through ARouter, taps upload, and checks both the server's stored row and how the
 * two lists change. A second test inserts a server row directly and checks that tapping its
 * picture opens the share page. The user id must be saved before seeding, because both lists are
 * keyed by it ("fail:<id>" and "success:<id>"). Uploads and server lists come back on other
 * threads, so both tests use waitFor, which advances the main looper until the screen shows the
 * result.
 */
package com.lorrero.dascom.module_health.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.LocalTrack;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.track.activity.HistoryTrackActivity;
import com.lorrero.dascom.module_health.track.activity.ShareTrackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job E18, retrying failed uploads: a finished track whose upload failed waits in the history's
 * "not uploaded" tab; its upload button sends it to the server, which keeps it, and the history
 * then moves it to the uploaded tracks, of which it keeps the five latest.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackUploadRetryTest {

    @Test
    public void failedTrackIsUploadedFromTheHistory() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // The id varies with nanoTime, 90000 plus a remainder below 10000, so a run rarely meets
        // rows that an earlier run left in the shared backend.
        int userId = 90000 + (int) (System.nanoTime() % 10000);
        LoginInfoSp.getInstance(app).saveUserId(userId);

        // a finished track as the share screen keeps it when its upload fails
        File picture = new File(app.getFilesDir(), "track.png");
        // A real 4x4 PNG at the track's picurl gives the upload a picture file to send; the server
        // row's "picture" flag is asserted true later.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<LocalTrack> uploaded = new ArrayList<>();
        // The five uploaded tracks are one day (86400000 ms) apart; i = 0 is the oldest at
        // 1600000000000, and i = 4 is the newest at 1600345600000.
        for (int i = 0; i < 5; i++) {
            LocalTrack earlier = new LocalTrack();
            earlier.setPictime(String.valueOf(1600000000000L + i * 86400000L));
            uploaded.add(earlier);
        }
        PreferenceHelper.put(app, "track_data", "success:" + userId, JsonUtil.GsonString(uploaded));
        LocalTrack track = new LocalTrack();
        track.setPictime("1700000000000");
        track.setDistance("1.25");
        track.setWalktime("00:15:00");
        track.setStepnumber("1800");
        track.setSpeed("120");
        track.setIsbinded("0");
        track.setScale("16");
        track.setTrackversion("1.0");
        track.setPicurl(picture.getPath());
        // The track is a list of stretches, each a list of latitude/longitude points; here there
        // is one stretch of two points.
        track.setTrack("[[{\"latitude\":39.9,\"longitude\":116.4},{\"latitude\":39.91,\"longitude\":116.4}]]");
        PreferenceHelper.put(app, "track_data", "fail:" + userId, JsonUtil.GsonString(Collections.singletonList(track)));

        // With Robolectric, the navigation only records an intent; the history is then built from
        // that intent so that it gets the route's extras.
        ARouter.getInstance().build("/module_health/activity/HistoryTrackActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        HistoryTrackActivity history = Robolectric.buildActivity(HistoryTrackActivity.class, intent).setup().get();
        // A failed track is waiting, so the history opens on the not-uploaded tab with that
        // track's distance shown.
        assertTrue(((RadioButton) history.findViewById(R.id.radioBtn_un_upload)).isChecked());
        assertEquals("未上传", ((RadioButton) history.findViewById(R.id.radioBtn_un_upload)).getText().toString());
        com.lorrero.dascom.ReadableScreen.assertTextsApart(history);
        assertEquals("1.25", ((TextView) history.findViewById(R.id.ctv_track_num)).getText().toString());

        // The upload answers off the main thread; the switch to the uploaded tab marks it as
        // finished.
        history.findViewById(R.id.iv_track_upload).performClick();
        Store.Table tracks = backend.store().table("tracks");
        waitFor(() -> ((RadioButton) history.findViewById(R.id.radioBtn_upload)).isChecked());

        JsonObject kept = tracks.first(Store.Table.eq("userid", String.valueOf(userId)));
        assertNotNull(kept);
        assertEquals("1.25", kept.get("distance").getAsString());
        // The server keeps the time in seconds: 1700000000000 / 1000 = 1700000000.
        assertEquals("1700000000", kept.get("timestamp").getAsString());
        assertTrue(kept.get("picture").getAsBoolean());
        // Once the track is uploaded, the failed list is empty and the uploaded list holds six
        // tracks trimmed to five: i = 0 is dropped, so index 0 is 1600086400000 (i = 1) and the
        // retried track is last.
        assertEquals(0, JsonUtil.GsonToLocalTrackList(PreferenceHelper.get(app, "track_data", "fail:" + userId, "")).size());
        List<LocalTrack> success = JsonUtil.GsonToLocalTrackList(PreferenceHelper.get(app, "track_data", "success:" + userId, ""));
        assertEquals(5, success.size());
        assertEquals("1600086400000", success.get(0).getPictime());
        assertEquals("1700000000000", success.get(4).getPictime());
    }

    /**
     * A kept track whose first stretch has no points (paused before the first fix): its picture in
     * the history's uploaded tracks opens its share page.
     */
    @Test
    public void aKeptTrackStartingWithAnEmptyStretchOpensItsSharePage() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // This test uses a fixed id, and its old server rows are deleted first, so the history
        // lists only the row inserted here.
        int userId = 998102;
        LoginInfoSp.getInstance(app).saveUserId(userId);
        backend.store().table("tracks").delete(Store.Table.eq("userid", String.valueOf(userId)));
        JsonObject kept = new JsonObject();
        kept.addProperty("userid", String.valueOf(userId));
        kept.addProperty("distance", "1.11");
        kept.addProperty("walktime", "00:12:00");
        kept.addProperty("stepnumber", "1500");
        kept.addProperty("speed", "125");
        kept.addProperty("timestamp", "1700000000");
        // The first stretch is empty and the second holds two points with lat/lng/speed keys,
        // which are not the latitude/longitude keys of the preference track.
        kept.addProperty("track", "[[],[{\"lat\":39.9,\"lng\":116.4,\"speed\":1.2},{\"lat\":39.91,\"lng\":116.4,\"speed\":1.2}]]");
        kept.addProperty("trackversion", "3.0");
        kept.addProperty("isbinded", "0");
        kept.addProperty("scale", "16");
        kept.addProperty("picture", false);
        backend.store().table("tracks").insert(kept);

        ARouter.getInstance().build("/module_health/activity/HistoryTrackActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        HistoryTrackActivity history = Robolectric.buildActivity(HistoryTrackActivity.class, intent).setup().get();
        // No failed track is stored, so the history opens on the uploaded tab; the server list
        // arrives later, hence the wait for "1.11".
        assertTrue(((RadioButton) history.findViewById(R.id.radioBtn_upload)).isChecked());
        waitFor(() -> "1.11".equals(((TextView) history.findViewById(R.id.ctv_track_num)).getText().toString()));

        // Tapping the gallery picture must start ShareTrackActivity, even though the track's first
        // stretch has no points; the share page then shows the stored distance.
        history.findViewById(R.id.iv_wall_gallery).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ShareTrackActivity.class.getName(), opened.getComponent().getClassName());
        ShareTrackActivity share = Robolectric.buildActivity(ShareTrackActivity.class, opened).setup().get();
        assertEquals("1.11", ((TextView) share.findViewById(R.id.ctv_track_dis)).getText().toString());
    }

    /**
     * The deadline is 30 s of wall time; each pass advances the main looper's clock by 50 ms,
     * running whatever falls due, then sleeps 10 ms so that worker threads can post their answers.
     * It throws AssertionError once the deadline passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
