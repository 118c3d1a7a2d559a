package com.lorrero.dascom.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.db.BloodDB;
import com.lorrero.dascom.db.GlucoseDB;
import com.lorrero.dascom.db.HeartDB;
import com.lorrero.dascom.entity.BloodPressure;
import com.lorrero.dascom.entity.Glucose;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.activity.HeartTrendActivity;
import com.lorrero.dascom.home.customview.HeartMeasureView;
import com.lorrero.dascom.home.fragment.BloodFragment;
import com.lorrero.dascom.home.fragment.GlucoseFragment;
import com.lorrero.dascom.home.fragment.HeartFragment;
import com.lorrero.dascom.home.fragment.RecipeFragment;
import com.lorrero.dascom.home.fragment.TestReportFragment;
import com.lorrero.dascom.home.fragment.WeightFragment;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.BlePedometerAutoSyncTest;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.module_health.activity.HeartHintActivity;
import com.lorrero.dascom.upload.ble.utils.ShakeService;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

/**
 * M1's next screen: the older home's data pages show what the server holds for the user - today's
 * walk marked on the walking calendar, the newest glucose reading graded and the newest weight.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeDataPagesTest {
    private static final int USER = 5246;
    private ServiceController<MainService> service;
    private HeartBand band;
    private ActivityController<HomeActivity> heartHome;

    @Test
    public void dataPagesShowTheStoredReadings() throws Exception {
        Store store = BackendServer.shared().store();
        long now = System.currentTimeMillis() / 1000;
        store.table("steps").insert(row("date", LocalDate.now().toString(), "stepnumber", "8123"));
        store.table("bloodSugar").insert(row("recordtime", now - 3600, "data", "5.6", "tag", "2", "type", "1"));
        store.table("weight").insert(row("recordtime", now - 7200, "weight", "63.5", "fatPercent", "",
                "clothing_weight", "0", "type", "4", "devicename", "--"));
        store.table("bloodPressure").insert(row("recordtime", now - 1800, "highblood", "135", "lowblood", "85", "pulserate", "72", "sporttag", "0", "devicename", "--"));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(USER);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // as SetCityActivity opens it once the city is set
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_ViewPager);

        // the walking calendar (page 2) marks today, the day walked
        pager.setCurrentItem(2);
        View walk = page(activity, RecipeFragment.class);
        ViewFlipper month = walk.findViewById(R.id.flipper);
        waitFor(() -> marked(month) != null);
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), marked(month));

        // the glucose page (4): the fasting reading of 5.6 mmol/L, graded by the page
        pager.setCurrentItem(4);
        View glucose = page(activity, GlucoseFragment.class);
        TextView grade = glucose.findViewById(R.id.health_glucose_result);
        waitFor(() -> grade.getText().length() > 0);
        assertEquals("正常血糖", grade.getText().toString());
        assertEquals("空腹", ((TextView) glucose.findViewById(R.id.health_glucose_type_value)).getText().toString());
        assertTrue("the reading has no unit", shows(glucose, "mmol/L"));
        frames(activity);
        assertTrue("the reading or its chart is not on screen", grade.getGlobalVisibleRect(new Rect())
                && glucose.findViewById(R.id.rl_showGlucoseView).getHeight() > 0);

        // the weight page (5): the weighing of 63.5 kg
        pager.setCurrentItem(5);
        View weight = page(activity, WeightFragment.class);
        TextView kilos = weight.findViewById(R.id.tv_Weightvalue);
        waitFor(() -> weight.findViewById(R.id.rl_show_data).getVisibility() == View.VISIBLE);
        assertTrue(kilos.getText().toString(), kilos.getText().toString().startsWith("63.5"));
        assertTrue("the weight has no unit", shows(weight, "kg"));

        // 体检报告 (the title menu's seventh entry): the weighing kept
        activity.findViewById(R.id.iv_communicate).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 6, 6);
        WebView report = page(activity, TestReportFragment.class).findViewById(R.id.webView);
        assertTrue(HealthScreens.fetch(shadowOf(report).getLastLoadedUrl()).contains("体重 63.5kg"));

        // the blood-pressure page (3) names its two figures and shows the reading of 135/85 on screen, under its chart
        pager.setCurrentItem(3);
        View blood = page(activity, BloodFragment.class);
        assertTrue("the two pressures have no label", shows(blood, "高压/低压(mmHg)"));
        TextView high = blood.findViewById(R.id.tv_high_press);
        waitFor(() -> "135".contentEquals(high.getText()));
        frames(activity);
        assertTrue("the reading or its chart is not on screen", "135".contentEquals(high.getText())
                && high.getGlobalVisibleRect(new Rect()) && blood.findViewById(R.id.rl_show).getHeight() > 0);

        // with nothing kept (a user new in this run), the blood-pressure page says so
        int fresh = USER * 1000 + (int) (System.nanoTime() % 9000);
        LoginUser.getInstance(app).setUserid(fresh);
        HomeActivity empty = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((ViewPager) empty.findViewById(R.id.main_ViewPager)).setCurrentItem(3);
        View emptyBlood = page(empty, BloodFragment.class);
        TextView none = emptyBlood.findViewById(R.id.tv_normal_blood);
        waitFor(() -> "暂无数据".contentEquals(none.getText()));
        frames(empty);
        assertTrue("暂无数据 or its chart is not on screen", "暂无数据".contentEquals(none.getText())
                && none.getGlobalVisibleRect(new Rect()) && emptyBlood.findViewById(R.id.rl_show).getHeight() > 0);

        // once that user has two weighings kept, a drag of the weight chart one point (50dp) right shows the earlier
        store.table("weight").insert(row("userid", fresh, "recordtime", now - 90000, "weight", "61.0", "fatPercent", "",
                "clothing_weight", "0", "type", "4", "devicename", "--"));
        store.table("weight").insert(row("userid", fresh, "recordtime", now - 3600, "weight", "62.0", "fatPercent", "",
                "clothing_weight", "0", "type", "4", "devicename", "--"));
        HomeActivity two = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((ViewPager) two.findViewById(R.id.main_ViewPager)).setCurrentItem(5);
        View weighings = page(two, WeightFragment.class);
        TextView shown = weighings.findViewById(R.id.tv_Weightvalue);
        waitFor(() -> shown.getText().toString().startsWith("62.0"));
        frames(two);
        drag(two, weighings.findViewById(R.id.rl_showWeightView), 50 * app.getResources().getDisplayMetrics().density);
        waitFor(() -> shown.getText().toString().startsWith("61.0"));
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("61.0"));
    }

    /**
     * The blood-pressure page is switched to 晨起血压 while its first answer is still on its way (the
     * server is slow): the morning page shows no reading, the afternoon's 135/85 is not one of its.
     */
    @Test
    public void bloodPressureTypeSwitchedWhileLoading() throws Exception {
        int user = 930000 + (int) Math.floorMod(System.nanoTime(), 1000L);
        Store.Table pressures = BackendServer.shared().store().table("bloodPressure");
        long afternoon = LocalDate.now().minusDays(1).atTime(14, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        pressures.insert(row("userid", user, "recordtime", afternoon, "highblood", "135", "lowblood", "85", "pulserate", "72",
                "sporttag", "0", "devicename", "--"));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity;
        synchronized (pressures) { // the server reads the readings only once the page is switched
            activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(3);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.ll_title).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_morningBlood).performClick();
        }
        Fragment blood = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BloodFragment).findFirst().get();
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(blood, "downloading"));
        TextView none = blood.getView().findViewById(R.id.tv_normal_blood);
        TextView high = blood.getView().findViewById(R.id.tv_high_press);
        assertEquals("暂无数据 0", none.getText() + " " + high.getText());
    }

    /**
     * Offline, a drag of the blood-pressure chart back to its oldest reading shows the older one the phone kept
     * (110/70, ten days ago) next, before the two the server gave.
     */
    @Test
    public void bloodPressureOfflineLoadsOlderKeptReadings() throws Exception {
        int user = 934000 + (int) Math.floorMod(System.nanoTime(), 1000L);
        long now = System.currentTimeMillis() / 1000;
        Store.Table pressures = BackendServer.shared().store().table("bloodPressure");
        pressures.insert(row("userid", user, "recordtime", now - 3 * 86400, "highblood", "120", "lowblood", "80", "pulserate", "70",
                "sporttag", "0", "devicename", "--"));
        pressures.insert(row("userid", user, "recordtime", now - 86400, "highblood", "135", "lowblood", "85", "pulserate", "72",
                "sporttag", "0", "devicename", "--"));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(3);
        View blood = page(activity, BloodFragment.class);
        TextView high = blood.findViewById(R.id.tv_high_press);
        waitFor(() -> "135".contentEquals(high.getText()));
        BloodPressure kept = new BloodPressure();
        kept.setUserid(String.valueOf(user));
        kept.setType("0");
        kept.setHighblood("110");
        kept.setLowblood("70");
        kept.setPulserate("66");
        kept.setDate(String.valueOf(now - 10 * 86400));
        kept.setRecordtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((now - 10 * 86400) * 1000)));
        BloodDB.getInstenceDataBase(app).insert(kept);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        frames(activity);
        drag(activity, blood.findViewById(R.id.rl_show), 3 * 50 * app.getResources().getDisplayMetrics().density);
        waitFor(() -> "110".contentEquals(high.getText()));
        assertEquals("110", high.getText().toString());
    }

    /**
     * Offline, a drag of the 空腹 glucose chart back to its oldest reading shows the older one the phone kept
     * (3.5 mmol/L, ten days ago, 低血糖) next, before the two the server gave.
     */
    @Test
    public void glucoseOfflineLoadsOlderKeptReadings() throws Exception {
        int user = 936000 + (int) Math.floorMod(System.nanoTime(), 1000L);
        long now = System.currentTimeMillis() / 1000;
        Store.Table sugars = BackendServer.shared().store().table("bloodSugar");
        sugars.insert(row("userid", user, "recordtime", now - 3 * 86400, "data", "5.0", "tag", "2", "type", "1"));
        sugars.insert(row("userid", user, "recordtime", now - 86400, "data", "5.6", "tag", "2", "type", "1"));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(4);
        View glucose = page(activity, GlucoseFragment.class);
        TextView grade = glucose.findViewById(R.id.health_glucose_result);
        waitFor(() -> grade.getText().length() > 0);
        // as the title menu's 空腹 does (opening the menu fails here: GlucoseTypePop never sets its tv_base)
        ((GlucoseFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GlucoseFragment).findFirst().get()).updateInfo("空腹");
        Glucose kept = new Glucose();
        kept.setId("9" + user);
        kept.setUid(String.valueOf(user));
        kept.setGlucosedata("3.5");
        kept.setRecordetime(String.valueOf(now - 10 * 86400));
        kept.setTag("2");
        kept.setGlucoseresultcontent("低血糖");
        kept.setGlucosetype("1");
        GlucoseDB.getInstenceDataBase(app).insert(kept);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        frames(activity);
        drag(activity, glucose.findViewById(R.id.rl_showGlucoseView), 3 * 50 * app.getResources().getDisplayMetrics().density);
        waitFor(() -> "低血糖".contentEquals(grade.getText()));
        assertEquals("低血糖", grade.getText().toString());
    }

    /** On a phone whose language writes a comma for the decimal point (Deutsch), the glucose page grades its reading. */
    @Test
    public void glucosePageReadsInACommaLocale() throws Exception {
        int user = 931000 + (int) Math.floorMod(System.nanoTime(), 1000L);
        BackendServer.shared().store().table("bloodSugar").insert(row("userid", user,
                "recordtime", System.currentTimeMillis() / 1000 - 3600, "data", "5.6", "tag", "2", "type", "1"));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
            Intent intent = new Intent(app, HomeActivity.class);
            intent.putExtra("fromActivity", "SetCityActivity");
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(4);
            TextView grade = page(activity, GlucoseFragment.class).findViewById(R.id.health_glucose_result);
            waitFor(() -> grade.getText().length() > 0);
            assertEquals("正常血糖", grade.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * With more weighings than the weight page loads at once, a drag back to its oldest loads the
     * older one from the server; the page still shows the weighing it was dragged to.
     */
    @Test
    public void weightPageLoadsOlderWeighings() throws Exception {
        int user = 932000 + (int) Math.floorMod(System.nanoTime(), 1000L);
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i <= 30; i++) { // 60.0 kg the oldest, 63.0 kg the newest
            BackendServer.shared().store().table("weight").insert(row("userid", user, "recordtime", now - (31 - i) * 86400L,
                    "weight", String.valueOf((600 + i) / 10.0), "fatPercent", "", "clothing_weight", "0", "type", "4", "devicename", "--"));
        }
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(5);
        View weighings = page(activity, WeightFragment.class);
        TextView shown = weighings.findViewById(R.id.tv_Weightvalue);
        waitFor(() -> shown.getText().toString().startsWith("63.0"));
        frames(activity);
        drag(activity, weighings.findViewById(R.id.rl_showWeightView), 40 * 50 * app.getResources().getDisplayMetrics().density);
        Fragment weight = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeightFragment).findFirst().get();
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(weight, "mWeightDatas")).size() == 31);
        frames(activity);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("60.1"));
    }

    /**
     * The older home's 心率 page finds the TW338 of the user's device list, connects it
     * (立即连接), measures through the hint's 我知道了, then its 不再提示 (a failure, whose dial opens
     * the help), then with no hint; the band's values show in the dial and the list, and once the
     * band is let go (断开) the dial opens 心率趋势, whose bars have their height.
     */
    @Test
    public void heartPageMeasuresWithTheBoundBand() throws Exception {
        int user = 710000 + (int) Math.floorMod(System.nanoTime(), 9000L);
        // a pedometer listed before the band
        BackendServer.shared().store().table("devices").insert(row("userid", user, "devicemode", "TW313",
                "deviceserial", "TW313" + user, "usernum", 1, "bindtime", LocalDate.now()));
        BackendServer.shared().store().table("devices").insert(row("userid", user, "devicemode", "TW338",
                "deviceserial", BlePedometerAutoSyncTest.SERIAL, "usernum", 1, "bindtime", LocalDate.now()));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        BleAir.powerOn();
        band = new HeartBand();
        band.results.add(new int[]{120, 72, 0});
        band.results.add(new int[]{60, 90, 1});
        band.results.add(new int[]{0, 85, 0});
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // with Bluetooth LE at hand the home binds the shake service, which the phone runs
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ShakeService.class),
                Robolectric.buildService(ShakeService.class).create().get().onBind(new Intent(app, ShakeService.class)));
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        heartHome = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = heartHome.get();

        // 心率 (the title menu's second entry): once the home has downloaded the devices, the band can be connected
        home.findViewById(R.id.iv_communicate).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        View heart = page(home, HeartFragment.class);
        TextView hint = heart.findViewById(R.id.tv_hint);
        TextView button = heart.findViewById(R.id.btn_measure);
        waitFor(() -> "立即连接".contentEquals(button.getText()));
        assertEquals("设备未连接 立即连接", hint.getText() + " " + button.getText());

        button.performClick();
        waitFor(() -> heard(band));
        waitFor(() -> "开始测量".contentEquals(button.getText()));
        HeartMeasureView dial = heart.findViewById(R.id.heart_measure_view);
        RecyclerView list = heart.findViewById(R.id.recyclerView);
        button.performClick();
        int hints = hint(home, com.lorrero.dascom.module_health.R.id.tv_has_know);
        waitFor(() -> rows(list).contains("72") && "开始测量".contentEquals(button.getText()));
        frames(home);
        List<String> first = drawn(dial);
        button.performClick();
        hints += hint(home, com.lorrero.dascom.module_health.R.id.tv_not_hint);
        waitFor(() -> dial.getState() == HeartMeasureView.State.FAIL && "开始测量".contentEquals(button.getText()));
        frames(home);
        List<String> failed = drawn(dial);
        drag(home, dial, 0);
        Intent help = next(home, HeartHintActivity.class);
        button.performClick();
        hints += hint(home, com.lorrero.dascom.module_health.R.id.tv_has_know);
        waitFor(() -> rows(list).contains("85") && "开始测量".contentEquals(button.getText()));
        frames(home);
        List<String> second = drawn(dial);
        List<String> unreadDial = unread(dial);
        assertEquals("[85, 72] after 2 hints, 3 measurements", rows(list) + " after " + hints + " hints, " + band.measures + " measurements");
        assertTrue(dial.getWidth() + "x" + dial.getHeight() + " drew " + first + ", " + failed + ", " + second + "; its tap opened " + help,
                dial.getWidth() > 0 && dial.getWidth() == dial.getHeight() && dial.getGlobalVisibleRect(new Rect()) && first.contains("72")
                        && failed.contains("测量失败，查看帮助") && second.contains("85") && help != null && !help.getBooleanExtra("is_keep_quiet", true));

        // 断开, then the dial opens 心率趋势
        heart.findViewById(R.id.iv_disconnect).performClick();
        waitFor(() -> "立即连接".contentEquals(button.getText()));
        frames(home);
        drag(home, dial, 0);
        Intent trend = next(home, HeartTrendActivity.class);
        HeartTrendActivity trendPage = trend == null ? null : Robolectric.buildActivity(HeartTrendActivity.class, trend).setup().get();
        List<Integer> bars = trendPage == null ? List.of() : bars(trendPage);
        assertTrue("心率趋势's bars " + bars, !bars.isEmpty() && bars.stream().allMatch(h -> h > 0));
        // the newest reading's value and time show, under the mark of its bar
        TextView value = trendPage.findViewById(R.id.tv_heart_measure_value);
        TextView time = trendPage.findViewById(R.id.tv_measure_time);
        View mark = trendPage.findViewById(R.id.iv_indicator);
        assertTrue(value.getText() + " " + time.getText() + ", " + value.getWidth() + "/" + time.getWidth() + "/" + mark.getWidth() + " wide",
                "85".contentEquals(value.getText()) && time.length() > 0 && value.getGlobalVisibleRect(new Rect())
                        && time.getGlobalVisibleRect(new Rect()) && mark.getGlobalVisibleRect(new Rect()));
        // the dial's value, words and ring, and the bars (the marked one white), read on their ground
        assertEquals("[] []", unreadDial + " " + unread(trendPage.findViewById(R.id.recyclerView)));
    }

    /**
     * A reading measured while the server could not be reached is sent again when the 心率 page opens; once the
     * server has it, it no longer waits to be sent.
     */
    @Test
    public void heartPageResendsAWaitingReadingOnce() throws Exception {
        int user = 935000 + (int) Math.floorMod(System.nanoTime(), 1000L);
        String serial = "TW338" + user;
        long now = System.currentTimeMillis() / 1000;
        Store.Table rates = BackendServer.shared().store().table("heartRate");
        for (int i = 1; i <= HeartFragment.DATA_COUNT_2; i++) { // newer readings the server has; the page fetches these
            rates.insert(row("userid", user, "recordtime", now - 60 * i, "value", 70, "deviceType", "TW338", "deviceserial", serial));
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", serial);
        binding.addProperty("userid", String.valueOf(user));
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        new SharedPerferenceUtil(app, "DeviceManager.p").setParam(HeartFragment.DEVICE_SERIAL, serial);
        WDKDataManager.mDeviceSerial = serial; // the band the app last connected
        WDKDataManager.mDeviceModel = "TW338";
        Map<String, Object> waiting = new HashMap<>();
        waiting.put("heartMeasureTime", now - 2 * 86400);
        waiting.put("heartMeasureValue", 81);
        HeartDB.getInstance(app).saveHeartRateData(user, serial, waiting, 1);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        home.findViewById(R.id.iv_communicate).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        page(home, HeartFragment.class);
        waitFor(() -> rates.first(r -> r.get("value").getAsInt() == 81) != null);
        waitFor(() -> HeartDB.getInstance(app).queryHeartDataByState(user, serial, 1).isEmpty());
        assertEquals(0, HeartDB.getInstance(app).queryHeartDataByState(user, serial, 1).size());
    }

    /** 心率趋势: a reading's bar, once grown, stands at its share of the chart's height (72 of 150 bpm). */
    @Test
    public void heartTrendBarStandsAtItsReading() throws Exception {
        int user = 998400 + (int) Math.floorMod(System.nanoTime(), 100L);
        BackendServer.shared().store().table("devices").insert(row("userid", user, "devicemode", "TW338",
                "deviceserial", BlePedometerAutoSyncTest.SERIAL, "usernum", 1, "bindtime", LocalDate.now()));
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(user);
        BleAir.powerOn();
        band = new HeartBand();
        band.results.add(new int[]{120, 72, 0});
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ShakeService.class),
                Robolectric.buildService(ShakeService.class).create().get().onBind(new Intent(app, ShakeService.class)));
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        heartHome = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = heartHome.get();

        // 心率: connect the band, measure once, disconnect, then the dial opens 心率趋势
        home.findViewById(R.id.iv_communicate).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        View heart = page(home, HeartFragment.class);
        TextView button = heart.findViewById(R.id.btn_measure);
        waitFor(() -> "立即连接".contentEquals(button.getText()));
        button.performClick();
        waitFor(() -> heard(band));
        waitFor(() -> "开始测量".contentEquals(button.getText()));
        HeartMeasureView dial = heart.findViewById(R.id.heart_measure_view);
        RecyclerView list = heart.findViewById(R.id.recyclerView);
        button.performClick();
        hint(home, com.lorrero.dascom.module_health.R.id.tv_has_know);
        waitFor(() -> rows(list).contains("72") && "开始测量".contentEquals(button.getText()));
        heart.findViewById(R.id.iv_disconnect).performClick();
        waitFor(() -> "立即连接".contentEquals(button.getText()));
        frames(home);
        drag(home, dial, 0);
        Intent trend = next(home, HeartTrendActivity.class);
        HeartTrendActivity trendPage = trend == null ? null : Robolectric.buildActivity(HeartTrendActivity.class, trend).setup().get();
        List<Integer> heights = trendPage == null ? List.of() : bars(trendPage);

        // the bars grow a step a frame; after enough frames each stands still at its height
        RecyclerView chart = trendPage.findViewById(R.id.recyclerView);
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < chart.getChildCount(); i++) {
            View bar = chart.getChildAt(i).findViewById(R.id.columnar);
            RectF[] last = new RectF[1];
            Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                    last[0] = new RectF(rect);
                }
            };
            for (int frame = 0; frame < 200; frame++) {
                bar.draw(canvas);
            }
            if (last[0] != null) {
                drawn.add(Math.round(last[0].height()) + " of " + bar.getHeight());
            }
        }
        assertEquals(List.of(Math.round(heights.get(0) * 72 / 150f) + " of " + heights.get(0)), drawn);
    }

    /**
     * The bound TW338, which also measures (10720000): its results in turn, each {seconds ago,
     * value, heartClass}; switched off when the test ends (a later test's stale link reaches no band).
     */
    private static class HeartBand extends BlePedometerAutoSyncTest.Bracelet {
        final Queue<int[]> results = new ConcurrentLinkedQueue<>();
        volatile int measures;
        volatile boolean off;

        @Override
        protected synchronized void received(UUID characteristic, byte[] value) {
            if (off) {
                return;
            }
            if (value.length == 4 && value[1] == 0x72) {
                measures++;
                int[] r = results.remove();
                long t = System.currentTimeMillis() / 1000 - r[0];
                new Thread(() -> {
                    try {
                        Thread.sleep(30);
                        notify(WDKBTConstant.DS_NORMAL_READ_UUID, new byte[]{0x10, 0x72, 0, 0}); // begun
                        Thread.sleep(300);
                        notify(WDKBTConstant.DS_NORMAL_READ_UUID, new byte[]{0x10, 0x72, 6, 0,
                                (byte) (t >> 24), (byte) (t >> 16), (byte) (t >> 8), (byte) t, (byte) r[1], (byte) r[2]});
                    } catch (InterruptedException ignored) {
                    }
                }).start();
            } else {
                super.received(characteristic, value);
            }
        }
    }

    /**
     * The service ends its task loop, as the app's does when it stops: a later class's screens get no task of this one's;
     * the played band is let go.
     */
    @After
    public void tearDown() throws Exception {
        if (band != null) {
            // the band goes out of reach; the home is closed once the link's end has reached its page, so that page (still
            // subscribed to the app's events) fetches no device list when a later test's band connects
            band.off = true;
            BlePedometerAutoSyncTest.letGo(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                heartHome.pause().stop().destroy();
            });
        }
        service.destroy();
    }

    private static JsonObject row(Object... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(USER));
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
        }
        return row;
    }

    /** The view of the pager's page of that fragment class (ids such as tv_time repeat across pages). */
    private static View page(HomeActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static View find(HomeActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** A finger's drag from the middle of the view, dx to the right (0: a tap), through the screen's window as a user's reaches it. */
    private static void drag(HomeActivity activity, View view, float dx) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 50L * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started screen of that class (the home starts others too), or null. */
    private static Intent next(HomeActivity home, Class<?> type) {
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The hint 测量 opened, if any (1, else 0): a tap on its button, its answer handed back to the home. */
    private static int hint(HomeActivity home, int button) {
        Intent opened = next(home, HeartHintActivity.class);
        if (opened == null) {
            return 0;
        }
        HeartHintActivity hint = Robolectric.buildActivity(HeartHintActivity.class, opened).setup().get();
        hint.findViewById(button).performClick();
        shadowOf(home).receiveResult(opened, shadowOf(hint).getResultCode(), shadowOf(hint).getResultIntent());
        return 1;
    }

    /** The band's advertisement reaches the app's scan; false while none runs. */
    private static boolean heard(BleAir.Peripheral band) {
        try {
            return BleAir.advertise(band.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the view draws on its square, as the screen draws it (none while it has no size). */
    private static List<String> drawn(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                }
            });
        }
        return texts;
    }

    /**
     * What the view draws in a colour that does not read on the solid ground it is seen on (its own or its nearest
     * parent's background, else white): words under 4.5:1, rings, arcs and bars under 3:1.
     */
    private static List<String> unread(View view) {
        int found = Color.WHITE;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                found = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        int ground = found;
        List<String> unread = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                check(text, paint, 4.5);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                check("ring", paint, 3);
            }

            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                check("arc", paint, 3);
            }

            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                check("bar", paint, 3);
            }

            void check(String what, Paint paint, double least) {
                if (ColorUtils.calculateContrast(paint.getColor(), ground) < least) {
                    unread.add(what + " #" + Integer.toHexString(paint.getColor()) + " on #" + Integer.toHexString(ground));
                }
            }
        });
        return unread;
    }

    /** The values the list's rows show, top first. */
    private static List<String> rows(RecyclerView list) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_measure_value);
            if (value != null && value.isShown()) {
                values.add(value.getText().toString());
            }
        }
        return values;
    }

    /** The heights of 心率趋势's bars once its readings are loaded. */
    private static List<Integer> bars(HeartTrendActivity trend) throws InterruptedException {
        RecyclerView chart = trend.findViewById(R.id.recyclerView);
        List<Integer> heights = new ArrayList<>();
        waitFor(() -> {
            heights.clear();
            for (int i = 0; chart.isShown() && i < chart.getChildCount(); i++) {
                heights.add(chart.getChildAt(i).findViewById(R.id.columnar).getHeight());
            }
            return !heights.isEmpty() && heights.stream().allMatch(h -> h > 0);
        });
        return heights;
    }

    /** The screen's frames of a second, drawn as a device draws them: the pager slides to its page as they are. */
    private static void frames(HomeActivity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(canvas);
        }
    }

    /** The day of the shown month's one marked cell (its grid's cells as its adapter makes them), or null. */
    private static String marked(ViewFlipper month) {
        GridView days = month.getChildCount() == 0 ? null : (GridView) month.getChildAt(0); // the page puts its month's grid first
        String day = null;
        for (int i = 0; days != null && days.getAdapter() != null && i < days.getAdapter().getCount(); i++) {
            View cell = days.getAdapter().getView(i, null, days);
            if (cell.findViewById(R.id.alert_date_icon_id).getVisibility() == View.VISIBLE) {
                day = ((TextView) cell.findViewById(R.id.alert_date_text_id)).getText().toString();
            }
        }
        return day;
    }

    /** Whether a shown text under the view reads that. */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // the pages' pull-to-refresh starts after a delay on the main looper's clock; the answers come on other threads
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
