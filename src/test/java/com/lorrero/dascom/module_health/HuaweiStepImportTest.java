package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.StepInfo;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.temp4step.service.StepService;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.view.SportView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;


/**
 * B4: on a Huawei phone (EMUI 10) whose app has counted the steps since three days ago, Huawei
 * Health holds steps of yesterday and today. The user taps the step-source icon of the health tab
 * and allows reading Huawei Health's steps: the HUAWEI ID signs in, Huawei Health's page asks
 * whether the app may read its data and the user allows it there; a sync then imports both days:
 * the ring shows today's steps and both days are kept with their hours and uploaded (the phone is
 * bound to the user as its step source). Refused on Huawei
 * Health's page, the app keeps counting itself and offers the import again.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiStepImportTest {

    private static final String ASK = "允许我们获取华为运动的步数信息可以使我们更方便的获得查询朝暮时间段的步数";
    private static final long HOUR = 3600000L;

    private Application app;
    private int userId;
    private long today;
    private HealthActivity home;

    @Before
    public void setUp() {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.1.0");
        BackendServer.shared();
        // as in a newly started app: the static throttles of the sync (30 s) and the hours' save (3 s) still hold an earlier test's
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastLongClickTime", 0L);
        ReflectionHelpers.setStaticField(HealthUtils.class, "lastSaveTime", 0L);
        app = RuntimeEnvironment.getApplication();
        userId = HealthScreens.signIn();
        LoginInfoSp.getInstance(app).saveWeight("60");
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        phoneCountsSteps();
        // this phone (its Android id) is the user's step source on the server too
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone" + userId);
        HealthScreens.row("pedometerBindings", userId, "deviceserial", "phone" + userId, "deviceType", "DS101");
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis();
        // the phone became the step source three days ago; asked then and said no
        PreferenceHelper.put(app, "step_info", "hw_ask_day" + userId, day(today - 72 * HOUR));
        PreferenceHelper.put(app, "step_info", "hw_first_ask" + userId, true);
        PreferenceHelper.put(app, "step_runtime", "IGNORE", false);
        PreferenceHelper.put(app, "step_runtime", "INSTALL_TAG", true);
        HuaweiHiHealth.reset();
        HuaweiHiHealth.addSteps(today - 15 * HOUR, today - 14 * HOUR, 4321);
        HuaweiHiHealth.addSteps(today + 7 * HOUR, today + 8 * HOUR, 2345);
        // Huawei Health is installed: its page for the apps that may read its data
        ResolveInfo page = new ResolveInfo();
        page.activityInfo = new ActivityInfo();
        page.activityInfo.packageName = "com.huawei.health";
        page.activityInfo.name = "com.huawei.health.HealthKitAuthActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("huaweischeme://healthapp/achievement?module=kit")), page);
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }
        home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        waitFor(() -> sportView() != null);
    }

    @Test
    public void allowedOnHuaweiHealthTheSyncImportsTwoDaysOfSteps() {
        answerOnHuaweiHealthsPage(true);

        home.findViewById(R.id.rl_sync_data).performClick();
        // the ring shows the pedometer's day, which before 2 a.m. is still yesterday
        String shown = DateUtil.getSpecialDay().equals(day(today)) ? "2345" : "4321";
        waitFor(() -> shown.equals(sportView().getStepNum()));
        DBManager db = DBManager.getInstance(app);
        waitFor(() -> db.queryStepModle(String.valueOf(userId), day(today - 24 * HOUR), day(today)).size() == 2);
        List<StepInfo> kept = db.queryStepModle(String.valueOf(userId), day(today - 24 * HOUR), day(today));
        // newest first, each day with its hours
        assertEquals(2345, kept.get(0).getStepNum());
        assertEquals("2345", kept.get(0).getHour26().get(7));
        assertEquals(4321, kept.get(1).getStepNum());
        assertEquals("4321", kept.get(1).getHour26().get(9));
        // and uploaded: the server keeps both days once as the user's steps, which the health pages,
        // the step ranking and the competitions read
        Store.Table steps = BackendServer.shared().store().table("steps");
        HealthScreens.waitAdvancing(() -> steps.find(Store.Table.eq("userid", String.valueOf(userId))).size() == 2);
        assertEquals(2345, steps.first(Store.Table.eq("userid", String.valueOf(userId)).and(Store.Table.eq("date", isoDay(today)))).get("stepnumber").getAsInt());
        assertEquals(4321, steps.first(Store.Table.eq("userid", String.valueOf(userId)).and(Store.Table.eq("date", isoDay(today - 24 * HOUR)))).get("stepnumber").getAsInt());
    }

    @Test
    public void refusedOnHuaweiHealthTheAppKeepsCountingAndAsksAgain() {
        answerOnHuaweiHealthsPage(false);

        ImageView source = home.findViewById(R.id.iv_device_show);
        assertEquals(R.drawable.icon_new_app_hw_step, shadowOf(source.getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.rl_device_show).performClick();
        assertEquals(ASK, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_text)).getText().toString());
    }

    /** Taps the step-source icon, allows the import, and answers Huawei Health's page as given. */
    private void answerOnHuaweiHealthsPage(boolean allowed) {
        home.findViewById(R.id.rl_device_show).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(ASK, ((TextView) ask.findViewById(R.id.tv_show_text)).getText().toString());
        ask.findViewById(R.id.tv_1).performClick(); // 允许
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("huaweischeme://healthapp/achievement?module=kit", page.intent.getDataString());
        HuaweiHiHealth.answerAuthorization(allowed);
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step source is this phone (app counting); binding the step service gets the real one. */
    static void phoneCountsSteps() {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveSystemPermit(1);
        sp.savePedStatus(1);
        sp.savePedFlag(2);
        sp.saveAppSerialAuth(1);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                service.onBind(new Intent(app, StepService.class)));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(millis);
    }

    private static String isoDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(millis);
    }

    private SportView sportView() {
        return home.findViewById(R.id.sport_view);
    }
}
