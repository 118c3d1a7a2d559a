/*
 * Drives the prescription screens under Robolectric by calling TrainIndexAndPlan.clickAppClock or
 * ARouter, then taking each screen the app starts with TrainScreens.next and building it from that
 * intent. Every wait goes through TrainScreens.waitFor, which idles the main looper in 50 ms steps
 * until a condition holds or the train.wait time (30000 ms by default) runs out, so asynchronous
 * loads and uploads finish before anything is asserted. Rows are put in the shared backend's
 * tables or in InfoShowDB before a screen opens. Tests that read rows sign in a fresh user id
 * first, so rows from other tests don't match. The two private helpers build the coach home's task
 * list and its state button, whose text alone picks what clickAppClock opens.
 */
package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.entity.resp.InfoShow;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_health.activity.details.RecipeActivity;
import com.lorrero.dascom.module_health.activity.details.RecipeDetailActivity;
import com.lorrero.dascom.module_health.activity.details.RecipeHistoryActivity;
import com.lorrero.dascom.module_health.track.locationservice.LocationService;
import com.lorrero.dascom.module_train.activity.HealthAssessmentActivity;
import com.lorrero.dascom.module_train.activity.RecipeSettingActivity;
import com.lorrero.dascom.module_train.activity.RecipeStartActivity;
import com.lorrero.dascom.module_train.activity.RecipeStateActivity;
import com.lorrero.dascom.module_train.utils.TrainIndexAndPlan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job G3: a walking prescription task of the coach home ("点击开始") opens the prescription screen
 * with its pace rule and length; starting it keeps the app locating in the background with the
 * prescription's notification; walked in pace to its end, its result is shown, uploaded and read
 * back by the task's result page; the prescriptions sent to the user are listed from the assessment
 * page and open their page, which puts an updated prescription on the phone's step counting.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeStartTest {

    /**
     * Each screen is reached only through what the previous one starts, so the steps must stay in
     * this order: start screen, settings, begin, walk, upload, then the result page.
     */
    @Test
    public void startedPrescriptionShowsItsRuleAndLocatesInTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // signIn saves a fresh user id through LoginInfoSp; the id comes from a counter that rises
        // by one per call.
        TrainScreens.backend();
        TrainScreens.signIn();
        // the user has already answered the location prompt with "don't ask again"
        PreferenceHelper.put(app, "track_data", "locationPermission", true);
        // A step counter is registered on the shadowed SensorManager so the walk below has a
        // sensor the screen can listen to and receive events from.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);

        // A plain set-up Activity is the context handed to clickAppClock; no coach home list is
        // built.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The button's text picks the branch: with 点击开始 the task from tasks() opens
        // RecipeStartActivity, whose rule and length come from its cfDetails, so 30分钟 100-120步/分
        // is shown as 100~120 and 30:00.
        TrainIndexAndPlan.getInstance().clickAppClock(home, 0, button(home, "点击开始"), tasks(), System.currentTimeMillis());

        // next waits until a started activity is queued, checks its class and builds it from that
        // intent, since Robolectric records the start without launching the screen.
        RecipeStartActivity recipe = next(RecipeStartActivity.class);
        assertEquals("处方任务1", ((TextView) recipe.findViewById(R.id.tv_recipe_name_training)).getText().toString());
        assertEquals("100~120", ((TextView) recipe.findViewById(R.id.tv_recipe_rule)).getText().toString());
        assertEquals("30:00", ((TextView) recipe.findViewById(R.id.tv_recipe_time)).getText().toString());

        // its settings: three minutes' rest between segments, saved
        recipe.findViewById(R.id.ib_setting).performClick();
        RecipeSettingActivity setting = next(RecipeSettingActivity.class);
        ReadableScreen.assertTextsApart(setting);
        setting.findViewById(R.id.rb_three_time).performClick();
        setting.findViewById(R.id.tv_save).performClick();
        // The rest time is read back from the health_train preferences with 0 as the default, so
        // the check fails if the save did not store it.
        assertEquals(3, (int) PreferenceHelper.get(app, "health_train", "recipe_setting_rest_time", 0));

        // Beginning the walk has to start the location service; its intent is then taken from the
        // application's queue of started services.
        recipe.findViewById(R.id.tv_begin).performClick();
        assertEquals("进行中...", ((TextView) recipe.findViewById(R.id.tv_ready)).getText().toString());
        Intent location = shadowOf(app).getNextStartedService();
        assertNotNull(location);
        assertEquals(LocationService.class.getName(), location.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // the queued intent and given one start command (flags 0, start id 1) to reach its
        // foreground notification.
        LocationService service = Robolectric.buildService(LocationService.class, location).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("健走处方进行...", notification.extras.getString(Notification.EXTRA_TEXT));

        // walking 110 steps a minute: once the pace is known the 30 minutes count down, to the end
        long start = System.currentTimeMillis();
        // Each run reports a cumulative step count of 500 plus 110 per minute of wall time since
        // start, for example 555 after 30 seconds; the nanoTime timestamp keeps the events in
        // rising order.
        Runnable walk = () -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                .setValues(new float[]{500 + (System.currentTimeMillis() - start) * 110f / 60000}).setTimestamp(System.nanoTime()).build());
        TextView left = recipe.findViewById(R.id.tv_recipe_time);
        // Steps are sent on every 50 ms poll until the remaining time leaves 30:00, which shows
        // the pace has been taken from the counter and the countdown has begun.
        waitFor(() -> {
            walk.run();
            return !"30:00".contentEquals(left.getText());
        });
        // Thirty one-minute idles of the main looper run the countdown's posted work through the
        // full 30 minutes, with a step event before each so the pace keeps arriving.
        for (int minute = 0; minute < 30; minute++) {
            walk.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        TextView uploaded = recipe.findViewById(R.id.tv_upload_success);
        // The result and its upload finish asynchronously, so the success text 数据上传成功 is polled
        // rather than read once.
        waitFor(() -> "数据上传成功".contentEquals(uploaded.getText()));
        ReadableScreen.assertTextsApart(recipe);
        assertTrue(recipe.findViewById(R.id.tv_confirm).getGlobalVisibleRect(new Rect())); // its 确定 on the screen
        // The shown value is kept so the result page opened next through the 已完成 branch can be
        // compared with it; waitFor is needed because that page fills its field only after
        // loading.
        String walked = ((TextView) recipe.findViewById(R.id.tv_yxbs_value)).getText().toString();
        TrainIndexAndPlan.getInstance().clickAppClock(home, 0, button(home, "已完成"), tasks(), System.currentTimeMillis());
        TextView kept = next(RecipeStateActivity.class).findViewById(R.id.tv_yxbs_value);
        waitFor(() -> walked.contentEquals(kept.getText()));
    }

    /** A finished task opens its result page as uploaded, a task not yet uploaded as to be uploaded. */
    @Test
    public void doneTaskOpensItsResultWithItsUploadState() {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // With 已完成 the intent is read raw instead of through next, to check its extras:
        // appUploadFlag 1, plus cfTime 30 and cfRule 100-120 derived from the task's cfDetails.
        TrainIndexAndPlan.getInstance().clickAppClock(home, 0, button(home, "已完成"), tasks(), System.currentTimeMillis());
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeStateActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(1, done.getIntExtra("appUploadFlag", 0));
        assertEquals(30, done.getIntExtra("cfTime", 0));
        assertEquals("100-120", done.getStringExtra("cfRule"));
        // with no result kept for the task, the page offers only its 确定, which closes it
        RecipeStateActivity result = Robolectric.buildActivity(RecipeStateActivity.class, done).setup().get();
        // One second of looper time lets the page's load settle before its texts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ReadableScreen.assertTextsApart(result);

        TrainIndexAndPlan.getInstance().clickAppClock(home, 0, button(home, "未上传"), tasks(), System.currentTimeMillis());
        // The same task with 未上传 opens the page with appUploadFlag 2 instead of 1.
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("appUploadFlag", 0));
    }

    /** The prescriptions sent to the user are listed from the assessment hub's prescription card, and open their page. */
    @Test
    public void prescriptionsSentAreListedAndOpened() {
        // A fresh user id means the history holds only the one row inserted here, which the count
        // of 1 below relies on.
        int userId = TrainScreens.signIn();
        LoginInfoSp account = LoginInfoSp.getInstance(RuntimeEnvironment.getApplication());
        account.saveSystemPermit(1); // the phone counts the steps
        account.savePedStatus(1);
        account.savePedFlag(2);
        account.saveAppSerialAuth(1);
        JsonObject sent = new JsonObject();
        sent.addProperty("userid", String.valueOf(userId));
        // createtime is given in seconds, not milliseconds.
        sent.addProperty("createtime", System.currentTimeMillis() / 1000);
        // The history row shows the message only up to its @, as the check on tv_recipe_content
        // expects.
        sent.addProperty("message", "每天快走30分钟@13800001111");
        // The detail page receives this value without its trailing ,1 as its itemurl extra.
        sent.addProperty("operatorParameters", "http://h5.fitcloud.example/recipe?walkingrecipesid=7&type=1&isup=1,1");
        TrainScreens.backend().store().table("prescriptions").insert(sent);

        ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        HealthAssessmentActivity hub = next(HealthAssessmentActivity.class);
        // The hub fills its prescription card after loading, so its title 运动处方 is awaited before
        // the card is clicked.
        waitFor(() -> "运动处方".contentEquals(((TextView) hub.findViewById(R.id.tv_recipe)).getText()));
        hub.findViewById(R.id.ll_recipe).performClick();
        RecipeActivity recipe = next(RecipeActivity.class);
        // On RecipeActivity the iv_share view is what opens the history screen, as next then
        // asserts.
        recipe.findViewById(com.lorrero.dascom.module_health.R.id.iv_share).performClick();
        RecipeHistoryActivity history = next(RecipeHistoryActivity.class);
        ListView list = history.findViewById(com.lorrero.dascom.module_health.R.id.lv_recipe_history);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter rather than from the laid-out list, so its
        // text and click listener are checked without layout or scrolling.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("每天快走30分钟", ((TextView) row.findViewById(com.lorrero.dascom.module_health.R.id.tv_recipe_content)).getText().toString());
        // Clicking the row starts RecipeDetailActivity; the intent is read raw so its itemurl
        // extra can be compared.
        row.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://h5.fitcloud.example/recipe?walkingrecipesid=7&type=1&isup=1", detail.getStringExtra("itemurl"));
        RecipeDetailActivity page = Robolectric.buildActivity(RecipeDetailActivity.class, detail).setup().get();
        ReadableScreen.assertTextsApart(page);
        // The update reports through a CommonDialog, whose tv_result_hint is read once the latest
        // dialog is one.
        page.findViewById(com.lorrero.dascom.module_health.R.id.tv_update_now).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("处方更新成功", ((CommonDialog) ShadowDialog.getLatestDialog()).tv_result_hint.getText().toString());
    }

    /** The older message tab's prescription history lists the prescriptions kept on the phone, read in the background. */
    @Test
    public void olderPrescriptionHistoryListsThoseKeptOnThePhone() {
        Application app = RuntimeEnvironment.getApplication();
        int userId = TrainScreens.signIn();
        // The user id is stored under login/userid in the preferences as well as through
        // LoginInfoSp.
        PreferenceHelper.put(app, "login", "userid", userId);
        InfoShow sent = new InfoShow();
        sent.setPmtype("cfyd");
        sent.setCreatetime("2026-12-01 08:00:00");
        sent.setMessage("每天快走30分钟@13800001111");
        // The saved row has the same message and operatorParameters shape as the backend row in
        // the test above.
        sent.setOperatorParameters("http://h5.fitcloud.example/recipe?walkingrecipesid=7&type=1&isup=1,1");
        InfoShowDB kept = new InfoShowDB(app);
        kept.save(userId, Collections.singletonList(sent));

        Activity history;
        // Holding the helper's monitor during setup keeps any read that locks the same helper from
        // finishing until the screen is built, so the list is filled only after it is drawn.
        synchronized (kept.dbhelper) { // the phone draws the screen before its reading is done
            history = Robolectric.buildActivity(com.lorrero.dascom.view.recipe.RecipeHistoryActivity.class).setup().get();
        }
        ListView list = history.findViewById(com.lorrero.dascom.R.id.lv_recipe_history);
        // The list fills once that background read completes, so its count is polled.
        waitFor(() -> list.getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("每天快走30分钟", ((TextView) row.findViewById(com.lorrero.dascom.R.id.tv_recipe_content)).getText().toString());
    }

    /** The coach home's walking prescription: one 30-minute task at 100 to 120 steps a minute. */
    private static List<TrainIndex.ModularDataBean.TaskDataBean> tasks() {
        // cfId 7 and cfDetails are the only fields set; the screens derive the 30 minutes and the
        // 100-120 rule from cfDetails, as the asserts on the start screen and the result intent
        // show.
        List<TrainIndex.ModularDataBean.TaskDataBean> tasks = new ArrayList<>();
        TrainIndex.ModularDataBean.TaskDataBean task = new TrainIndex.ModularDataBean.TaskDataBean();
        task.setCfId("7");
        task.setCfDetails("30分钟 100-120步/分");
        tasks.add(task);
        return tasks;
    }

    /** The task's state button as the coach home's list shows it. */
    private static TextView button(Activity home, String state) {
        // Only the text is set: clickAppClock gets this detached view, and the tests change
        // nothing else between its branches.
        TextView button = new TextView(home);
        button.setText(state);
        return button;
    }
}
