package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static com.lorrero.dascom.module_health.HealthScreens.waitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.mlkit.vision.pose.PoseDetection;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.ai_sports.plank.AiPlankDetectionActivity;
import com.lorrero.dascom.module_health.ai_sports.push_up.AiPushUpDetectionActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job H1 (card 18, AI push-up): the phone lies on its side, the user holds the ready pose side on
 * in the 480x640 frame (x up from the floor, the body along y) and does push-ups (the pose detector
 * reports the points given); the reps are counted and the training is saved to the backend
 * stand-in as type 2. Job H1 (card 19, AI plank): the same, the user holds a forearm plank; the
 * seconds the body is held in line are timed up to the goal and the training is saved as type 3.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPushUpPlankTest {
    private static final AtomicInteger USERS = new AtomicInteger(991000 + (int) (System.nanoTime() % 900));

    /** Arms straight, wrists under the shoulders, body in a line from shoulders to ankles. */
    static List<PoseLandmark> up() {
        return body(140, 80, 120, 20, 95, 65);
    }

    /** Chest down to the floor, elbows bent to about 23 degrees, body still in a line. */
    static List<PoseLandmark> down() {
        return body(40, 50, 160, 20, 40, 40);
    }

    /** Heights of shoulder, elbow (and where along), wrist, hip and knee; ankles at 40, head to feet along y. */
    private static List<PoseLandmark> body(float shoulder, float elbow, float elbowY, float wrist, float hip, float knee) {
        List<PoseLandmark> points = new ArrayList<>();
        points.add(new PoseLandmark(PoseLandmark.NOSE, new PointF(shoulder + 10, 80), 0.9f));
        pair(points, PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER, shoulder, 120);
        pair(points, PoseLandmark.LEFT_ELBOW, PoseLandmark.RIGHT_ELBOW, elbow, elbowY);
        pair(points, PoseLandmark.LEFT_WRIST, PoseLandmark.RIGHT_WRIST, wrist, 120);
        pair(points, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP, hip, 300);
        pair(points, PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE, knee, 420);
        pair(points, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE, 40, 520);
        return points;
    }

    /**
     * Forearm plank side on: elbows under the shoulders bent to 90 degrees, forearms along the
     * floor towards the head, ankles at 40; the hips at the given height (62: in line with
     * shoulders and ankles), the knees between hips and ankles.
     */
    static List<PoseLandmark> plank(float hip) {
        List<PoseLandmark> points = new ArrayList<>();
        points.add(new PoseLandmark(PoseLandmark.NOSE, new PointF(90, 80), 0.9f));
        pair(points, PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER, 80, 120);
        pair(points, PoseLandmark.LEFT_ELBOW, PoseLandmark.RIGHT_ELBOW, 20, 120);
        pair(points, PoseLandmark.LEFT_WRIST, PoseLandmark.RIGHT_WRIST, 20, 60);
        pair(points, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP, hip, 300);
        pair(points, PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE, hip + (40 - hip) * 120 / 220, 420);
        pair(points, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE, 40, 520);
        return points;
    }

    private static void pair(List<PoseLandmark> points, int left, int right, float x, float y) {
        points.add(new PoseLandmark(left, new PointF(x, y), 0.9f));
        points.add(new PoseLandmark(right, new PointF(x, y + 2), 0.9f));
    }

    @Test
    public void pushUpsAreCountedAndSavedAsType2() {
        BackendServer backend = BackendServer.shared();
        int userId = HealthScreens.signIn();
        // the card opens the start screen on the goal kept: 1 group of 2
        AiPushUpDetectionActivity pushUp = startPushUps(userId, 1, 2);
        TextView phase = pushUp.findViewById(R.id.tv_phase);

        // the ready pose is matched, then 3-2-1
        PoseDetection.setLandmarks(up());
        waitAdvancing(() -> "运动中".contentEquals(phase.getText()));
        pose(up());
        for (int rep = 0; rep < 2; rep++) {
            pose(down());
            pose(up());
        }
        View done = pushUp.findViewById(R.id.all_complete_view);
        waitAdvancing(() -> done.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) pushUp.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("2", ((TextView) done.findViewById(R.id.tv_squat_num)).getText().toString());

        done.findViewById(R.id.btn_save).performClick();
        waitAdvancing(() -> pushUp.findViewById(R.id.share_push_up).getVisibility() == View.VISIBLE);
        JsonObject saved = backend.store().table("aiSportRecords").first(Store.Table.eq("userid", userId));
        assertEquals("2", text(saved, "actionType"));
        assertEquals("2", text(saved, "squats"));
        assertEquals("1", text(saved, "sets"));
    }

    /**
     * Keeps a push-up goal of sets groups of reps, opens the start screen from the card, starts and
     * lays the phone on its side at 75 degrees; returns the screen once it matches the pose.
     */
    private AiPushUpDetectionActivity startPushUps(int userId, int sets, int reps) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(tilt);
        PoseDetection.setLandmarks(null);
        row("aiSportTargets", userId, "actionType", 2, "sets", sets, "reps", reps);
        ARouter.getInstance().build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                .withString("AI_SPORT_TYPE", "18").navigation();
        AiSquatStartActivity start = next(AiSquatStartActivity.class);
        TextView count = start.findViewById(R.id.target_count_num);
        waitFor(() -> String.valueOf(reps).contentEquals(count.getText()));
        idleFor(500);
        start.findViewById(R.id.start_training_btn).performClick();
        AiPushUpDetectionActivity pushUp = next(AiPushUpDetectionActivity.class);
        TextView phase = pushUp.findViewById(R.id.tv_phase);
        waitAdvancing(() -> "角度校准".contentEquals(phase.getText()));
        for (int i = 0; i < 12; i++) {
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(tilt).setTimestamp(System.nanoTime())
                            .setValues(new float[]{9.47f, 0f, 2.54f}).build());
        }
        waitAdvancing(() -> "姿势匹配".contentEquals(phase.getText()));
        return pushUp;
    }

    /** Between two groups of push-ups the user opens the exit prompt from the rest and closes it with back: the rest runs out. */
    @Test
    public void backOnTheExitPromptDuringThePushUpRestLetsTheRestRunOut() {
        int userId = HealthScreens.signIn();
        AiPushUpDetectionActivity pushUp = startPushUps(userId, 2, 1);
        TextView phase = pushUp.findViewById(R.id.tv_phase);
        try {
            PoseDetection.setLandmarks(up());
            waitAdvancing(() -> "运动中".contentEquals(phase.getText()));
            pose(up());
            pose(down());
            pose(up());
            View rest = pushUp.findViewById(R.id.group_complete_view);
            waitAdvancing(() -> rest.getVisibility() == View.VISIBLE);
            rest.findViewById(R.id.iv_close).performClick();
            pushUp.onBackPressed();
            waitAdvancing(() -> rest.getVisibility() == View.GONE);
        } finally {
            PoseDetection.setLandmarks(null);
        }
    }

    /** H1: the share card of a saved push-up training shows the push-ups done. */
    @Test
    public void theShareCardShowsThePushUpsDone() {
        Application app = RuntimeEnvironment.getApplication();
        int userId = USERS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(tilt);
        PoseDetection.setLandmarks(null);
        row("aiSportTargets", userId, "actionType", 2, "sets", 1, "reps", 2);
        try {
            ARouter.getInstance().build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                    .withString("AI_SPORT_TYPE", "18").navigation();
            AiSquatStartActivity start = next(AiSquatStartActivity.class);
            TextView count = start.findViewById(R.id.target_count_num);
            waitFor(() -> "2".contentEquals(count.getText()));
            idleFor(500);
            start.findViewById(R.id.start_training_btn).performClick();
            AiPushUpDetectionActivity pushUp = next(AiPushUpDetectionActivity.class);
            TextView phase = pushUp.findViewById(R.id.tv_phase);
            waitAdvancing(() -> "角度校准".contentEquals(phase.getText()));
            for (int i = 0; i < 12; i++) {
                shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                        SensorEventBuilder.newBuilder().setSensor(tilt).setTimestamp(System.nanoTime())
                                .setValues(new float[]{9.47f, 0f, 2.54f}).build());
            }
            waitAdvancing(() -> "姿势匹配".contentEquals(phase.getText()));
            PoseDetection.setLandmarks(up());
            waitAdvancing(() -> "运动中".contentEquals(phase.getText()));
            pose(up());
            for (int rep = 0; rep < 2; rep++) {
                pose(down());
                pose(up());
            }
            View done = pushUp.findViewById(R.id.all_complete_view);
            waitAdvancing(() -> done.getVisibility() == View.VISIBLE);
            done.findViewById(R.id.btn_save).performClick();
            View saved = pushUp.findViewById(R.id.share_push_up);
            waitAdvancing(() -> saved.getVisibility() == View.VISIBLE);

            saved.findViewById(R.id.btn_share_squat).performClick();
            waitAdvancing(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_count_value)).getText().toString());
        } finally {
            PoseDetection.setLandmarks(null);
        }
    }

    @Test
    public void plankIsTimedToTheGoalAndSavedAsType3() {
        BackendServer backend = BackendServer.shared();
        int userId = HealthScreens.signIn();
        try {
            AiPlankDetectionActivity plank = startPlank(userId);

            // the seconds held run on the screen up to the goal
            TextView timer = plank.findViewById(R.id.tv_timer);
            waitAdvancing(() -> "00:05".contentEquals(timer.getText()));
            View done = plank.findViewById(R.id.all_complete_view);
            waitAdvancing(() -> done.getVisibility() == View.VISIBLE);
            assertEquals("00:00:10", value(done, R.id.item_duration));
            assertEquals("1", value(done, R.id.item_group_count));
            // 10 points (body straight, elbows at 90 degrees) at the 5th and at the 10th second
            assertEquals("20", value(done, R.id.item_score));

            done.findViewById(R.id.btn_save).performClick();
            waitAdvancing(() -> plank.findViewById(R.id.share_plank).getVisibility() == View.VISIBLE);
            JsonObject saved = backend.store().table("aiSportRecords").first(Store.Table.eq("userid", userId));
            assertEquals("3", text(saved, "actionType"));
            assertEquals("10", text(saved, "seconds"));
            assertEquals("1", text(saved, "sets"));
            assertEquals("10", text(saved, "reps"));
            assertEquals("20", text(saved, "score"));
        } finally {
            PoseDetection.setLandmarks(null);
        }
    }

    /** H1's plank rule: while the hips sag out of the line the held time stands still; only held seconds count. */
    @Test
    public void plankTimerStandsStillWhileTheHipsSag() {
        BackendServer backend = BackendServer.shared();
        int userId = HealthScreens.signIn();
        try {
            AiPlankDetectionActivity plank = startPlank(userId);
            TextView timer = plank.findViewById(R.id.tv_timer);
            waitAdvancing(() -> "00:03".contentEquals(timer.getText()));

            // the hips drop to the floor (the line bends to about 156 degrees) for four seconds
            PoseDetection.setLandmarks(plank(20));
            idleFor(1000);
            String held = timer.getText().toString();
            idleFor(3000);
            assertEquals(held, timer.getText().toString());
            View done = plank.findViewById(R.id.all_complete_view);
            assertEquals(View.GONE, done.getVisibility());

            // back in line the time runs on to the goal
            PoseDetection.setLandmarks(plank(62));
            waitAdvancing(() -> done.getVisibility() == View.VISIBLE);
            assertEquals("00:00:10", value(done, R.id.item_duration));
            done.findViewById(R.id.btn_save).performClick();
            waitAdvancing(() -> plank.findViewById(R.id.share_plank).getVisibility() == View.VISIBLE);
            JsonObject saved = backend.store().table("aiSportRecords").first(Store.Table.eq("userid", userId));
            assertEquals("10", text(saved, "seconds"));
        } finally {
            PoseDetection.setLandmarks(null);
        }
    }

    /** The user opens the exit prompt mid-plank and closes it with back: the timing goes on to the goal. */
    @Test
    public void backOnTheExitPromptResumesThePlank() {
        int userId = HealthScreens.signIn();
        try {
            AiPlankDetectionActivity plank = startPlank(userId);
            TextView timer = plank.findViewById(R.id.tv_timer);
            waitAdvancing(() -> "00:02".contentEquals(timer.getText()));
            plank.findViewById(R.id.tv_quit).performClick();
            plank.onBackPressed();
            assertEquals(View.GONE, plank.findViewById(R.id.exit_confirm_view).getVisibility());
            View done = plank.findViewById(R.id.all_complete_view);
            waitAdvancing(() -> done.getVisibility() == View.VISIBLE);
        } finally {
            PoseDetection.setLandmarks(null);
        }
    }

    /** Between two groups the user opens the exit prompt from the rest and closes it with back: the rest runs out. */
    @Test
    public void backOnTheExitPromptDuringTheRestLetsTheRestRunOut() {
        int userId = HealthScreens.signIn();
        try {
            // a goal of 2 groups of 10 seconds, kept before the one startPlank keeps
            row("aiSportTargets", userId, "actionType", 3, "sets", 2, "reps", 10);
            AiPlankDetectionActivity plank = startPlank(userId);
            View rest = plank.findViewById(R.id.group_complete_view);
            waitAdvancing(() -> rest.getVisibility() == View.VISIBLE);
            rest.findViewById(R.id.iv_close).performClick();
            plank.onBackPressed();
            waitAdvancing(() -> rest.getVisibility() == View.GONE);
        } finally {
            PoseDetection.setLandmarks(null);
        }
    }

    /**
     * Opens card 19 on a kept goal of 1 group of 10 seconds, lays the phone on its side and holds
     * the plank in line until it is matched and the 3-2-1 is over.
     */
    private static AiPlankDetectionActivity startPlank(int userId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(tilt);
        PoseDetection.setLandmarks(null);
        row("aiSportTargets", userId, "actionType", 3, "sets", 1, "reps", 10);

        ARouter.getInstance().build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                .withString("AI_SPORT_TYPE", "19").navigation();
        AiSquatStartActivity start = next(AiSquatStartActivity.class);
        TextView seconds = start.findViewById(R.id.target_count_num);
        waitFor(() -> "10".contentEquals(seconds.getText()));
        idleFor(500);
        start.findViewById(R.id.start_training_btn).performClick();
        AiPlankDetectionActivity plank = next(AiPlankDetectionActivity.class);
        TextView phase = plank.findViewById(R.id.tv_phase);

        // the phone lies on its side at 75 degrees
        waitAdvancing(() -> "角度校准".contentEquals(phase.getText()));
        for (int i = 0; i < 12; i++) {
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(tilt).setTimestamp(System.nanoTime())
                            .setValues(new float[]{9.47f, 0f, 2.54f}).build());
        }
        waitAdvancing(() -> "姿势匹配".contentEquals(phase.getText()));

        // the plank is matched, then 3-2-1
        PoseDetection.setLandmarks(plank(62));
        waitAdvancing(() -> "运动中".contentEquals(phase.getText()));
        return plank;
    }

    private static String value(View complete, int item) {
        return ((TextView) complete.findViewById(item).findViewById(R.id.tv_value)).getText().toString();
    }

    /** The detector sees the pose for half a second (five camera frames), on the wall clock too. */
    private static void pose(List<PoseLandmark> landmarks) {
        PoseDetection.setLandmarks(landmarks);
        idleFor(500);
    }

    private static void idleFor(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String text(JsonObject row, String field) {
        return row == null || !row.has(field) ? null : row.get(field).getAsString();
    }
}
