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
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseDetection;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.ai_sports.squat.SquatCountingTest;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatDetectionActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatMoreRecordActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatRankActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatRecordActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatReportActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job H1 (card 17, AI squat): the goal is set on the start screen, the phone is tilted upright,
 * the user stands side on in the frame and squats (the pose detector reports the points given);
 * the reps are counted, the training is saved to the backend stand-in and shows in the records,
 * their report and the month's records; the leaderboard ranks the day's best scores and takes likes.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSquatTest {
    private static final AtomicInteger USERS = new AtomicInteger(991000 + (int) (System.nanoTime() % 900));

    @Test
    public void squatsAreCountedSavedAndShownInTheRecords() {
        BackendServer backend = BackendServer.shared();
        int userId = HealthScreens.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the voice prompts play for 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(tilt);
        PoseDetection.setLandmarks(null);
        row("aiSportTargets", userId, "actionType", 1, "sets", 2, "reps", 8);

        // the card opens the start screen on the goal kept; the user makes it 1 group of 5
        ARouter.getInstance().build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                .withString("AI_SPORT_TYPE", "17").navigation();
        AiSquatStartActivity start = next(AiSquatStartActivity.class);
        TextView count = start.findViewById(R.id.target_count_num);
        waitFor(() -> "8".contentEquals(count.getText()));
        ReadableScreen.assertTextsApart(start);
        idleFor(500); // the second load (on resume) answers too
        start.findViewById(R.id.decrease_groups_btn).performClick();
        for (int i = 0; i < 3; i++) {
            start.findViewById(R.id.decrease_count_btn).performClick();
        }
        assertEquals("1", ((TextView) start.findViewById(R.id.target_groups_num)).getText().toString());
        start.findViewById(R.id.start_training_btn).performClick();
        AiSquatDetectionActivity squat = next(AiSquatDetectionActivity.class);
        waitFor(() -> "5".equals(text(backend.store().table("aiSportTargets").first(Store.Table.eq("userid", userId)), "reps")));

        // the phone stands at 75 degrees
        for (int i = 0; i < 12; i++) {
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(tilt).setTimestamp(System.nanoTime())
                            .setValues(new float[]{0f, 9.47f, 2.54f}).build());
        }
        TextView phase = squat.findViewById(R.id.tv_phase);
        assertEquals("姿态引导", phase.getText().toString());

        // standing side on: recognised, then 3-2-1
        PoseDetection.setLandmarks(SquatCountingTest.standing().getAllPoseLandmarks());
        waitAdvancing(() -> "运动中".contentEquals(phase.getText()));
        for (int rep = 0; rep < 5; rep++) {
            pose(SquatCountingTest.bottom());
            pose(SquatCountingTest.standing());
        }
        View done = squat.findViewById(R.id.all_complete_view);
        assertEquals("5", ((TextView) squat.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("5", ((TextView) done.findViewById(R.id.tv_squat_num)).getText().toString());

        done.findViewById(R.id.btn_save).performClick();
        waitAdvancing(() -> squat.findViewById(R.id.share_squat).getVisibility() == View.VISIBLE);
        JsonObject saved = backend.store().table("aiSportRecords").first(Store.Table.eq("userid", userId));
        assertEquals("5", text(saved, "squats"));
        assertEquals("1", text(saved, "sets"));

        // the records list the training; it opens the report
        start.findViewById(R.id.ll_record_details).performClick();
        AiSquatRecordActivity records = next(AiSquatRecordActivity.class);
        RecyclerView days = records.findViewById(R.id.recycler_view);
        waitFor(() -> days.getAdapter().getItemCount() == 1 && days.getChildCount() == 1);
        View item = days.getChildAt(0);
        ListView trainings = item.findViewById(R.id.record_list);
        View training = trainings.getAdapter().getView(0, null, trainings);
        assertEquals("1组，5个", ((TextView) training.findViewById(R.id.record_group_text)).getText().toString());
        training.findViewById(R.id.ll_record_item).performClick();
        AiSquatReportActivity report = next(AiSquatReportActivity.class);
        assertEquals("5", ((TextView) report.findViewById(R.id.tv_count_value)).getText().toString());
        assertEquals("完成第1次深蹲训练", ((TextView) report.findViewById(R.id.tv_complete_title)).getText().toString());

        // the month picked under the week lists the month's trainings
        records.findViewById(R.id.view_more_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AiSquatMoreRecordActivity month = next(AiSquatMoreRecordActivity.class);
        RecyclerView monthDays = month.findViewById(R.id.recycler_view);
        waitFor(() -> monthDays.getAdapter().getItemCount() == 1 && monthDays.getChildCount() == 1);
        ReadableScreen.assertTextsApart(month);
    }

    /**
     * H1's leaderboard (from the start screen): today's board ranks by the best score of the day
     * (a training of two days ago is left out); a like on another user is kept and counted.
     */
    @Test
    public void leaderboardRanksTodaysBestScoresAndTakesALike() {
        BackendServer backend = BackendServer.shared();
        long now = System.currentTimeMillis() / 1000;
        // the board ranks everybody's trainings of the day: a rerun starts it empty again (the first try's users tied at 9000)
        backend.store().table("aiSportRecords").delete(r -> true);
        int earlier = HealthScreens.signIn();
        row("aiSportRecords", earlier, "actionType", 1, "time", now - 2 * 86400, "squats", 30, "score", 9999);
        int other = HealthScreens.signIn();
        row("accounts", other, "nickname", "跑跑" + other);
        row("aiSportRecords", other, "actionType", 1, "time", now, "squats", 30, "score", 9000);
        int me = HealthScreens.signIn();
        row("aiSportRecords", me, "actionType", 1, "time", now - 60, "squats", 20, "score", 8000);
        row("aiSportRecords", me, "actionType", 1, "time", now, "squats", 10, "score", 3000);

        ARouter.getInstance().build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                .withString("AI_SPORT_TYPE", "17").navigation();
        AiSquatStartActivity start = next(AiSquatStartActivity.class);
        start.findViewById(R.id.ll_ranking_btn).performClick();
        AiSquatRankActivity rank = next(AiSquatRankActivity.class);
        RecyclerView board = rank.findViewById(R.id.recycler_view);
        waitFor(() -> board.getChildCount() >= 2);
        View first = board.getChildAt(0);
        assertEquals("跑跑" + other, ((TextView) first.findViewById(R.id.nickname_text)).getText().toString());
        assertEquals("9000", ((TextView) first.findViewById(R.id.score_text)).getText().toString());
        assertEquals("8000", ((TextView) board.getChildAt(1).findViewById(R.id.score_text)).getText().toString());
        // my card: second, with a medal, and my best score
        assertEquals(View.VISIBLE, rank.findViewById(R.id.my_rank_image).getVisibility());
        assertEquals("8000", ((TextView) rank.findViewById(R.id.my_score_text)).getText().toString());

        first.findViewById(R.id.like_button).performClick();
        waitFor(() -> "1".contentEquals(((TextView) board.getChildAt(0).findViewById(R.id.like_count_text)).getText()));
        JsonObject like = backend.store().table("aiSportLikes").first(Store.Table.eq("likeuid", other));
        assertEquals(String.valueOf(me), text(like, "userid"));
        assertEquals("day", text(like, "liketype"));
    }

    /** H1: a goal the user changed on the start screen stays when the user comes back from the leaderboard. */
    @Test
    public void aChangedGoalStaysAfterTheLeaderboard() {
        Application app = RuntimeEnvironment.getApplication();
        int userId = USERS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);
        row("aiSportTargets", userId, "actionType", 1, "sets", 2, "reps", 8);

        ARouter.getInstance().build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                .withString("AI_SPORT_TYPE", "17").navigation();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<AiSquatStartActivity> shown =
                Robolectric.buildActivity(AiSquatStartActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AiSquatStartActivity start = shown.get();
        TextView count = start.findViewById(R.id.target_count_num);
        TextView trainings = start.findViewById(R.id.training_count_value);
        waitFor(() -> "8".contentEquals(count.getText()) && "0".contentEquals(trainings.getText()));
        start.findViewById(R.id.decrease_count_btn).performClick();
        assertEquals("7", count.getText().toString());

        // the leaderboard opens; a training saved meanwhile shows when the start screen is back
        start.findViewById(R.id.ll_ranking_btn).performClick();
        AiSquatRankActivity rank = next(AiSquatRankActivity.class);
        shown.pause().stop();
        row("aiSportRecords", userId, "actionType", 1, "time", System.currentTimeMillis() / 1000, "squats", 8, "score", 80);
        rank.finish();
        shown.restart().start().resume();
        waitFor(() -> "1".contentEquals(trainings.getText()));
        assertEquals("7", count.getText().toString());
        assertEquals("2", ((TextView) start.findViewById(R.id.target_groups_num)).getText().toString());
    }

    /**
     * The detector sees the pose for half a second (five camera frames); the detector times the
     * reps by the wall clock, so that half second passes on it too.
     */
    private static void pose(Pose pose) {
        PoseDetection.setLandmarks(pose.getAllPoseLandmarks());
        for (int frame = 0; frame < 5; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idleFor(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String text(JsonObject row, String field) {
        return row == null || !row.has(field) ? null : row.get(field).getAsString();
    }
}
