/*
 * Two Robolectric tests check that data the app could not send is kept in its local database and
 * uploaded once HealthActivity is set up. setUp clears the UploadCacheDataUtil singleton and
 * registers ViewManager's fragments once per process, before either test builds a screen. The
 * temperature test makes the send fail by redirecting the backend property while
 * TemperatureActivity uploads. The bracelet test seeds unsent DayDataInfo rows, the backend rows
 * and the preferences that describe a bound TW338. Both then wait for BackendServer's store to
 * hold the rows and for the local query to come back empty.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.TabLayoutView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.temp4graph.TemperatureActivity;
import com.lorrero.dascom.module_health.utils.UploadCacheDataUtil;
import com.lorrero.dascom.standin.BackendRedirect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Job L2: what was measured or walked while the backend could not be reached is kept on the phone
 * and sent when the health tab shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedUploadTest {

    @Before
    public void setUp() throws Exception {
        // The uploader is created once per process with the Context of the Application of that
        // time; each test here has an Application of its own.
        Field instance = UploadCacheDataUtil.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; clearing it lets the next use build the
        // uploader again.
        instance.set(null, null);
        // ViewManager outlives a single test, so the fragments are added only while it has none; a
        // second test in the same process adds no duplicates.
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            // The health module's own setup runs after slots 0 and 1 exist and before slot 3 is
            // added.
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }
    }

    @Test
    public void temperatureTakenOfflineIsUploadedWhenTheHealthTabResumes() {
        Application app = RuntimeEnvironment.getApplication();
        // signIn returns an int, but DBManager's temperature query and the store's eq both take
        // the id as text.
        String userId = String.valueOf(HealthScreens.signIn());
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        BackendServer backend = BackendServer.shared();
        // The recordtime is in epoch seconds, ten minutes (600 s) back, and the backend row is
        // later matched on this exact value.
        String time = String.valueOf(System.currentTimeMillis() / 1000 - 600);

        // The activity is only created, never started or resumed.
        ActivityController<TemperatureActivity> screen = Robolectric.buildActivity(TemperatureActivity.class).create();
        // the tab's "点击测量" pulse restarts itself while that title shows, for ever on
        // Robolectric's clock, so the screen is not shown and other titles stop the pulse
        ((TabLayoutView) screen.get().findViewById(R.id.tl_layout_view)).updateTitleInfo(0, "历史记录", "历史记录");
        // The current redirect is saved so the finally block can put it back; later backend calls
        // in this test depend on that.
        String online = System.getProperty(BackendRedirect.PROPERTY);
        System.setProperty(BackendRedirect.PROPERTY, "http://127.0.0.1:9");
        try {
            screen.get().uploadHwData(time, "37.2");
            // The failed send leaves exactly one cached reading in the local temperature query.
            waitFor(() -> DBManager.getInstance(app).queryTemperature(userId, "1").size() == 1);
        } finally {
            System.setProperty(BackendRedirect.PROPERTY, online);
        }
        // The temperature screen is destroyed before the health tab is set up.
        screen.destroy();

        // setup() runs create, start and resume; the resume is what this test expects to send the
        // cached reading.
        Robolectric.buildActivity(HealthActivity.class).setup();
        // The row is matched on both user and recordtime, so another run's reading for a different
        // time can't satisfy the wait.
        waitFor(() -> backend.store().table("temperature").first(eq("userid", userId).and(eq("recordtime", time))) != null);
        assertTrue("37.2".equals(backend.store().table("temperature").first(eq("userid", userId)).get("temperature").getAsString()));
        // Once the upload succeeds, the cached row is gone from the local query.
        waitFor(() -> DBManager.getInstance(app).queryTemperature(userId, "1").isEmpty());
    }

    /** A bracelet's days whose upload failed (kept with state 1) are sent on the tab's resume and marked sent. */
    @Test
    public void braceletDaysKeptOfflineAreUploadedWhenTheHealthTabResumes() {
        Application app = RuntimeEnvironment.getApplication();
        int userId = HealthScreens.signIn();
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        // The serial is derived from the user id, so rows from other runs in the shared store
        // don't match.
        String serial = "TW" + userId;
        HealthScreens.row("devices", userId, "devicemode", "TW338", "deviceserial", serial, "bluetoothflag", "1");
        HealthScreens.row("pedometerBindings", userId, "deviceserial", serial);
        PreferenceHelper.put(app, "device_bind_ble.sp", "bind_ble_pedometer_serial", serial);
        PreferenceHelper.put(app, "health.sp", userId + "_cache_device_model_" + serial, "TW338");
        PreferenceHelper.put(app, "health.sp", userId + "_cache_day_package_id_" + serial, "2");
        PreferenceHelper.put(app, "health.sp", userId + "_cache_hour_package_id_" + serial, "50");
        PreferenceHelper.put(app, "health.sp", userId + "_cache_data_has_upload_" + serial, true);
        // BASIC_ISO_DATE gives yyyyMMdd, the format the walkdate fields are compared in.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Two days are seeded: i = 0 is today with 4000 steps, i = 1 is yesterday with 4001, both
        // with state 1.
        for (int i = 0; i < 2; i++) {
            DayDataInfo day = new DayDataInfo();
            day.setState(1);
            day.setUserId(userId);
            day.setDeviceSerial(serial);
            day.setStepNumber(4000 + i);
            day.setWalkdate(LocalDate.now().minusDays(i).format(DateTimeFormatter.BASIC_ISO_DATE));
            DBManager.getInstance(app).insertDayData(day);
        }

        Robolectric.buildActivity(HealthActivity.class).setup();
        Store.Table days = BackendServer.shared().store().table("pedometerDays");
        // Both days must reach the backend's pedometerDays table under this serial.
        HealthScreens.waitAdvancing(() -> days.find(eq("deviceserial", serial)).size() == 2);
        // Today's row is the i = 0 one, so it carries 4000 steps.
        assertEquals(4000, days.first(eq("deviceserial", serial).and(eq("walkdate", today))).get("stepNumber").getAsInt());
        // The state-1 query over today and the 31 days before it empties once both days are marked
        // sent.
        HealthScreens.waitAdvancing(() -> DBManager.getInstance(app).queryDayData(userId, serial, 1, today, 31).isEmpty());
    }
}
