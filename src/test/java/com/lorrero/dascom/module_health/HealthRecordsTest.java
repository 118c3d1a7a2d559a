package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.items;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.activity.BloodFatActivity;
import com.lorrero.dascom.module_health.activity.BloodfatUricacidActivity;
import com.lorrero.dascom.module_health.activity.BloodSugarActivity;
import com.lorrero.dascom.module_health.activity.HistoryRecordActivity;
import com.lorrero.dascom.module_health.activity.SettingClothingWeightActivity;
import com.lorrero.dascom.module_health.activity.NewSleepMonitorUploadActivity;
import com.lorrero.dascom.module_health.activity.SugarHistoryRecordActivity;
import com.lorrero.dascom.module_health.activity.SleepEvaluateActivity;
import com.lorrero.dascom.module_health.activity.SleepImproveActivity;
import com.lorrero.dascom.module_health.activity.SleepPillowActivity;
import com.lorrero.dascom.module_health.activity.SleepRecordActivity;
import com.lorrero.dascom.module_health.activity.WeightFatActivity;
import com.lorrero.dascom.module_health.temp4graph.TemperatureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The health records opened from the data centre's cards (jobs C3, C5, C7, C9, C10): each screen shows the
 * user's readings the backend stand-in keeps (and the weight history deletes one picked there).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {

    @Before
    public void setUp() {
        // the temperature screen's "measure" tab pulses without end: frames run only as time is advanced
        ShadowChoreographer.setPaused(true);
    }

    /** Swipes the chart 60 px to the right in 100 ms and lets go: it glides on further than one frame's step. */
    private static void assertGlidesOnAfterAFling(View chart) throws InterruptedException {
        float x = chart.getWidth() / 2f;
        float y = chart.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // the chart times the swipe by the wall clock
        Thread.sleep(100);
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + 60, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 60, y, 0));
        float released = ReflectionHelpers.<Float>getField(chart, "startOriganalX");
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // about 600 px/s: one frame moves at most 66 px (under 1000 px/s), the glide as it slows about 290 px
        assertTrue(ReflectionHelpers.<Float>getField(chart, "startOriganalX") - released > 70);
    }

    private static long hoursAgo(int hours) {
        return System.currentTimeMillis() / 1000 - hours * 3600L;
    }

    /** C3: the glucose card opens on the newest reading with its meal time and grade. */
    @Test
    public void glucoseScreenShowsTheNewestReadingGraded() {
        int userId = HealthScreens.signIn();
        row("bloodSugar", userId, "recordtime", hoursAgo(30), "data", "5.2", "tag", "2", "type", "1");
        row("bloodSugar", userId, "recordtime", hoursAgo(2), "data", "7.0", "tag", "2", "type", "1");

        ARouter.getInstance().build("/module_health/BloodSugarActivity").navigation();
        BloodSugarActivity sugar = next(BloodSugarActivity.class);
        TextView value = sugar.findViewById(R.id.tv_sugar_value);
        waitFor(() -> "7.0".contentEquals(value.getText()));
        assertEquals("空腹", ((TextView) sugar.findViewById(R.id.tv_sugar_meat)).getText().toString());
        assertEquals("偏高", ((TextView) sugar.findViewById(R.id.tv_sugar_level)).getText().toString());
        assertEquals("糖化上传", ((TextView) sugar.findViewById(R.id.tv_upload_saccharify)).getText().toString());
        HealthScreens.waitAdvancing(() -> sugar.findViewById(R.id.tv_add_manual).getWidth() > 0);
        ReadableScreen.assertTextsApart(sugar);
        // the history lists both readings, with its manage button worded
        sugar.findViewById(R.id.iv_history).performClick();
        SugarHistoryRecordActivity history = next(SugarHistoryRecordActivity.class);
        HealthScreens.waitAdvancing(() -> history.findViewById(R.id.tv_manage_record).getWidth() > 0);
        ReadableScreen.assertTextsApart(history);
    }

    /** C3: a tap on the border of the chart's last slot selects nothing, and the chart is still drawn. */
    @Test
    public void glucoseChartTappedPastItsLastReadingStillDraws() {
        int userId = HealthScreens.signIn();
        for (int i = 0; i < 7; i++) {
            row("bloodSugar", userId, "recordtime", hoursAgo(2 + 24 * i), "data", "5.2", "tag", "2", "type", "1");
        }
        ARouter.getInstance().build("/module_health/BloodSugarActivity").navigation();
        BloodSugarActivity sugar = next(BloodSugarActivity.class);
        View chart = sugar.findViewById(R.id.bloodSugarView);
        HealthScreens.waitAdvancing(() -> chart.getWidth() > 0 && "5.2".contentEquals(((TextView) sugar.findViewById(R.id.tv_sugar_value)).getText()));
        // as a phone draws it (the bare canvas draws nothing; a bitmap's cannot take icons partly off it)
        Canvas canvas = new Canvas();
        chart.draw(canvas);
        // swiped to the oldest reading, then tapped 24 dp from the chart's left edge, left of its last slot
        float x = 24 * sugar.getResources().getDisplayMetrics().density;
        float y = chart.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 600, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 1100, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 1100, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now + 100, now + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now + 100, now + 150, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        chart.draw(canvas);
        assertEquals("5.2", ((TextView) sugar.findViewById(R.id.tv_sugar_value)).getText().toString());
    }

    /** C10: the temperature card opens on the history, newest first, in degrees Celsius; each measurement saved is listed once. */
    @Test
    public void temperatureHistoryListsTheReadings() throws Exception {
        int userId = HealthScreens.signIn();
        BleAir.powerOn();
        row("temperature", userId, "recordtime", hoursAgo(26), "temperature", "36.6");
        row("temperature", userId, "recordtime", hoursAgo(1), "temperature", "37.8");

        ARouter.getInstance().build("/module_health/temp4graph/TemperatureActivity").navigation();
        TemperatureActivity temperature = next(TemperatureActivity.class);
        ListView list = ((PullToRefreshListView) temperature.findViewById(R.id.ptr_list)).getRefreshableView();
        waitFor(() -> items(list) != null && items(list).getCount() == 2);
        TextView newest = items(list).getView(0, null, list).findViewById(R.id.tv_temp);
        assertEquals("37.8℃", newest.getText().toString());

        // the measure tab's background pulses behind its word, which stays
        ViewGroup tabs = temperature.findViewById(R.id.tl_layout_view);
        TextView measure = tabs.getChildAt(1).findViewById(R.id.hotel_tab_tv_title);
        assertEquals("点击测量", measure.getText().toString());
        List<Float> pulse = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            assertEquals(1f, measure.getAlpha(), 0f);
            pulse.add(tabs.getChildAt(1).findViewById(R.id.tv_bg).getAlpha());
        }
        assertTrue("the background pulses: " + pulse, pulse.contains(0f) && pulse.contains(1f));
        ReadableScreen.assertTextsApart(temperature);

        // the thermometer tab measures once its page is attached: it looks for the thermometer
        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, temperature.findViewById(R.id.rl_connect).getVisibility());
        ReadableScreen.assertTextsApart(temperature);
        ListView history = measureAndSave(temperature, 3690);
        // a thermometer measures for minutes: the next reading is of a later second
        long first = BackendServer.shared().store().table("temperature")
                .first(eq("userid", String.valueOf(userId)).and(eq("temperature", "36.9"))).get("recordtime").getAsLong();
        waitFor(() -> temperatures(history).indexOf("36.9℃") == 0 && System.currentTimeMillis() / 1000 > first);
        assertEquals(List.of("36.9℃", "37.8℃", "36.6℃"), temperatures(history));
        tabs.getChildAt(1).performClick();
        ListView again = measureAndSave(temperature, 3710);
        waitFor(() -> temperatures(again).indexOf("37.1℃") == 0);
        assertEquals(List.of("37.1℃", "36.9℃", "37.8℃", "36.6℃"), temperatures(again));
    }

    /** A thermometer sends the temperature; its forecast, offered after three minutes, is saved; the history shows again. */
    private static ListView measureAndSave(TemperatureActivity screen, int hundredths) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        byte[] record = AddNewDeviceTest.advertisement(UUID.fromString("04021525-0138-4968-bd13-824f74be866c"), "HW620");
        byte[] data = {9, (byte) 0xFF, 0, 0, 0, 0, 0, 0, (byte) (hundredths >> 8), (byte) hundredths};
        System.arraycopy(data, 0, record, 25, data.length);
        assertTrue("no scan running", BleAir.advertise(BleAir.device("11:22:33:44:55:77", "HW620"), record));
        View save = screen.findViewById(R.id.tv_save);
        for (int i = 0; i < 40 && save.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // frames go on while the answers travel, as on a phone
        long end = System.currentTimeMillis() + 15000;
        while (screen.findViewById(R.id.ptr_list) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return ((PullToRefreshListView) screen.findViewById(R.id.ptr_list)).getRefreshableView();
    }

    private static List<String> temperatures(ListView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; items(list) != null && i < items(list).getCount(); i++) {
            shown.add(((TextView) items(list).getView(i, null, list).findViewById(R.id.tv_temp)).getText().toString());
        }
        return shown;
    }

    /** C5: the weight card opens on the newest weighing with its body fat and BMI band. */
    @Test
    public void weightScreenShowsTheNewestWeighingWithItsBmi() {
        int userId = HealthScreens.signIn();
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveHeight(170);
        row("weight", userId, "recordtime", hoursAgo(50), "weight", "72.0", "clothing_weight", "0", "fatPercent", "25.0",
                "type", "2", "devicename", "--");
        row("weight", userId, "recordtime", hoursAgo(3), "weight", "68.8", "clothing_weight", "0", "fatPercent", "22.4",
                "type", "2", "devicename", "--");

        ARouter.getInstance().build("/module_health/WeightFatActivity").navigation();
        WeightFatActivity weight = next(WeightFatActivity.class);
        TextView value = weight.findViewById(R.id.tv_weight_value);
        waitFor(() -> "68.8kg".contentEquals(value.getText()));
        assertEquals("22.4%", ((TextView) weight.findViewById(R.id.tv_fat_value)).getText().toString());
        assertEquals("23.8", ((TextView) weight.findViewById(R.id.tv_bmi_value)).getText().toString());
        assertEquals("标准", ((TextView) weight.findViewById(R.id.tv_bmi_grade)).getText().toString());
        // the clothing weight's wheel spans its dialog, its centre (2.0 kg) under the picked value
        weight.findViewById(R.id.tv_clothing).performClick();
        next(SettingClothingWeightActivity.class).findViewById(R.id.weight_setting).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        HealthScreens.waitAdvancing(() -> wheel.findViewById(R.id.wwv_style).getWidth() > 0);
        ReadableScreen.assertTextsApart(wheel);
        assertEquals(wheel.getWindow().getDecorView().getWidth(), wheel.findViewById(R.id.wwv_style).getWidth());
        // the history deletes the weighing picked there from the backend
        weight.findViewById(R.id.iv_history).performClick();
        HistoryRecordActivity history = next(HistoryRecordActivity.class);
        HealthScreens.waitAdvancing(() -> history.findViewById(R.id.cb_select_history) != null);
        history.findViewById(R.id.tv_manage_record).performClick();
        history.findViewById(R.id.cb_select_history).performClick();
        history.findViewById(R.id.tv_manage_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        waitFor(() -> BackendServer.shared().store().table("weight").find(eq("userid", String.valueOf(userId))).size() == 1);
        ReadableScreen.assertTextsApart(history);
    }

    /** C5: a swipe let go at speed keeps the weight chart gliding on, not stopping after one step. */
    @Test
    public void weightChartGlidesOnAfterAFling() throws Exception {
        assertGlidesOnAfterAFling(openWeightChart(java.util.Collections.nCopies(12, "68.8").toArray(new String[0])));
    }

    /**
     * C5: the weight chart, filled before its first layout, draws its weighings on the screen, not left of it, from
     * older ones on the left to the newest, picked one on the right.
     */
    @Test
    public void weightChartDrawsItsWeighingsOnScreenTheNewestOnTheRight() {
        View chart = openWeightChart("68.8", "70.2", "71.6");
        Bitmap marker = ReflectionHelpers.getField(chart, "weightBitmap");
        java.util.TreeMap<Float, Float> topByLeft = new java.util.TreeMap<>();
        chart.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                if (bitmap == marker && left >= 0 && left < chart.getWidth()) {
                    topByLeft.put(left, top);
                }
            }
        });
        // a lighter weighing's marker stands lower: from left to right they go 71.6, 70.2, 68.8 kg
        List<Float> tops = new ArrayList<>(topByLeft.values());
        assertEquals("marker tops from the left: " + tops, 3, tops.size());
        assertTrue("marker tops from the left: " + tops, tops.get(0) < tops.get(1) && tops.get(1) < tops.get(2));
    }

    /** Signs in with weighings a day apart, newest first, and opens the weight screen; answers its chart, laid out. */
    private View openWeightChart(String... newestFirst) {
        int userId = HealthScreens.signIn();
        for (int i = 0; i < newestFirst.length; i++) {
            row("weight", userId, "recordtime", hoursAgo(3 + 24 * i), "weight", newestFirst[i], "clothing_weight", "0",
                    "fatPercent", "22.4", "type", "2", "devicename", "--");
        }
        ARouter.getInstance().build("/module_health/WeightFatActivity").navigation();
        WeightFatActivity weight = next(WeightFatActivity.class);
        View chart = weight.findViewById(R.id.weight_fat_view);
        HealthScreens.waitAdvancing(() -> chart.getWidth() > 0
                && (newestFirst[0] + "kg").contentEquals(((TextView) weight.findViewById(R.id.tv_weight_value)).getText()));
        return chart;
    }

    /** C10: a weighing picked in the history and then let go is not deleted by the next delete. */
    @Test
    public void weightHistoryDeletesNoPickLetGo() {
        int userId = HealthScreens.signIn();
        row("weight", userId, "recordtime", hoursAgo(3), "weight", "68.8", "clothing_weight", "0", "fatPercent", "22.4",
                "type", "2", "devicename", "--");
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        HealthScreens.waitAdvancing(() -> history.findViewById(R.id.cb_select_history) != null);
        history.findViewById(R.id.tv_manage_record).performClick();
        history.findViewById(R.id.cb_select_history).performClick();
        history.findViewById(R.id.tv_right).performClick();
        history.findViewById(R.id.tv_manage_record).performClick();
        history.findViewById(R.id.tv_manage_record).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("请选择要删除的数据", toast.getText().toString());
    }

    /** C9: the blood lipid card opens on the newest record, each item graded. */
    @Test
    public void bloodLipidsShowTheNewestRecordGraded() {
        int userId = HealthScreens.signIn();
        row("bloodLipids", userId, "recordtime", hoursAgo(400), "tc", "4.60", "tg", "1.10", "hdl", "1.40", "ldl", "2.50");
        row("bloodLipids", userId, "recordtime", hoursAgo(5), "tc", "6.50", "tg", "1.20", "hdl", "0.90", "ldl", "3.60");

        ARouter.getInstance().build("/module_health/activity/BloodFatActivity").navigation();
        BloodFatActivity lipids = next(BloodFatActivity.class);
        ListView list = lipids.findViewById(R.id.fat_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertLipid(list, 0, "总胆固醇", "6.50", "升高");
        assertLipid(list, 1, "甘油三酯", "1.20", "正常");
        assertLipid(list, 2, "高密度脂蛋白胆固醇", "0.90", "偏低");
        assertLipid(list, 3, "低密度脂蛋白胆固醇", "3.60", "边缘升高");
        // frames run only as time is advanced (setUp): one frame lays the screen out as a phone draws it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        ReadableScreen.assertTextsApart(lipids);
    }

    /** C9: a lipid item opens its page, where a video goes full screen. */
    @Test
    public void aLipidItemsPageShowsAVideoFullScreen() {
        int userId = HealthScreens.signIn();
        row("bloodLipids", userId, "recordtime", hoursAgo(5), "tc", "6.50", "tg", "1.20", "hdl", "0.90", "ldl", "3.60");
        ARouter.getInstance().build("/module_health/activity/BloodFatActivity").navigation();
        BloodFatActivity lipids = next(BloodFatActivity.class);
        ListView list = lipids.findViewById(R.id.fat_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        list.performItemClick(null, 0, 0);
        BloodfatUricacidActivity page = next(BloodfatUricacidActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.fat_acid_webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        View video = new View(page);
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
    }

    private static void assertLipid(ListView list, int position, String name, String value, String state) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.fat_name)).getText().toString());
        assertEquals(value, ((TextView) row.findViewById(R.id.fat_number)).getText().toString());
        assertEquals(state, ((TextView) row.findViewById(R.id.fat_status)).getText().toString());
    }

    /** C7: the sleep card opens on the newest night the pillow uploaded, its evaluation, the history, the tips and the upload. */
    @Test
    public void sleepScreenShowsTheNewestNight() {
        int userId = HealthScreens.signIn();
        long lastNight = LocalDate.now().minusDays(1).atTime(23, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        row("sleep", userId, "recordtime", lastNight - 86400, "type", "2", "minutes", 455);
        row("sleep", userId, "recordtime", lastNight, "type", "2", "minutes", 400);

        ARouter.getInstance().build("/module_health/activity/SleepPillowActivity").navigation();
        SleepPillowActivity sleep = next(SleepPillowActivity.class);
        TextView hours = sleep.findViewById(R.id.tv_sleep_hour);
        waitFor(() -> "6".contentEquals(hours.getText()));
        assertEquals("40", ((TextView) sleep.findViewById(R.id.tv_sleep_minute)).getText().toString());
        // 80 minutes short of 8 hours: 100 - 80 / 3
        TextView score = sleep.findViewById(R.id.tv_sleep_value);
        waitFor(() -> "74".contentEquals(score.getText()));

        sleep.findViewById(R.id.iv_sleep_evaluate).performClick();
        SleepEvaluateActivity evaluate = next(SleepEvaluateActivity.class);
        assertEquals("良", ((TextView) evaluate.findViewById(R.id.tv_sleep_level)).getText().toString());
        RecyclerView issues = evaluate.findViewById(R.id.rv_issue_analyze);
        waitFor(() -> issues.getAdapter() != null && issues.getAdapter().getItemCount() == 1);

        sleep.findViewById(R.id.iv_history).performClick();
        SleepRecordActivity history = next(SleepRecordActivity.class);
        ListView nights = ((PullToRefreshListView) history.findViewById(R.id.pull_2refresh)).getRefreshableView();
        HealthScreens.waitAdvancing(() -> items(nights) != null && items(nights).getCount() == 2);

        // the improvement tips list the store's articles, or say there are none
        sleep.findViewById(R.id.tv_sleep_improve).performClick();
        SleepImproveActivity tips = next(SleepImproveActivity.class);
        ListView articles = ((PullToRefreshListView) tips.findViewById(R.id.lv_sleep_improve)).getRefreshableView();
        HealthScreens.waitAdvancing(() -> items(articles) != null);
        assertEquals("改善睡眠", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        ReadableScreen.assertTextsApart(tips);

        // the upload looks for the user's pillow: with none bound, the page says so and offers to leave
        BleAir.powerOn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        sleep.findViewById(R.id.tv_data_upload).performClick();
        NewSleepMonitorUploadActivity upload = Robolectric.buildActivity(NewSleepMonitorUploadActivity.class,
                shadowOf(sleep).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(upload.getString(R.string.base_ble_no_devices), ((TextView) upload.findViewById(R.id.tv_state)).getText().toString());
        HealthScreens.waitAdvancing(() -> upload.findViewById(R.id.tv_confirm).getHeight() > 0);
        ReadableScreen.assertTextsApart(upload);
    }

    /** C7: a swipe let go at speed keeps the sleep chart gliding on, not stopping after one step. */
    @Test
    public void sleepChartGlidesOnAfterAFling() throws Exception {
        int userId = HealthScreens.signIn();
        long lastNight = LocalDate.now().minusDays(1).atTime(23, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        for (int i = 0; i < 12; i++) {
            row("sleep", userId, "recordtime", lastNight - 86400L * i, "type", "2", "minutes", 400);
        }
        ARouter.getInstance().build("/module_health/activity/SleepPillowActivity").navigation();
        SleepPillowActivity sleep = next(SleepPillowActivity.class);
        View chart = sleep.findViewById(R.id.sleepPillowView);
        HealthScreens.waitAdvancing(() -> chart.getWidth() > 0 && "6".contentEquals(((TextView) sleep.findViewById(R.id.tv_sleep_hour)).getText()));
        assertGlidesOnAfterAFling(chart);
    }

    /** C7: the sleep history, its last night deleted, says there is none. */
    @Test
    public void sleepHistoryWithItsLastNightDeletedSaysThereIsNone() {
        int userId = HealthScreens.signIn();
        row("sleep", userId, "recordtime", hoursAgo(30), "type", "2", "minutes", 420);
        SleepRecordActivity history = Robolectric.buildActivity(SleepRecordActivity.class).setup().get();
        HealthScreens.waitAdvancing(() -> history.findViewById(R.id.cb_select_history) != null);
        history.findViewById(R.id.tv_manage_record).performClick();
        history.findViewById(R.id.cb_select_history).performClick();
        history.findViewById(R.id.tv_manage_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        View none = history.findViewById(R.id.default_background_gray_text);
        HealthScreens.waitAdvancing(none::isShown);
        assertEquals(View.GONE, history.findViewById(R.id.pull_2refresh).getVisibility());
    }
}
