/*
 * Seeds a user's step preferences with a last sensor total and the current time, registers a
 * shadow step counter, starts StepService and feeds it one event with a higher total. The
 * difference is expected in the day's entry in step_count_num. The service's ongoing notification
 * is then inflated into a blank activity to check its label.
 */
package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.temp4step.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Job B2: the step service counts the phone's step sensor: the steps since the last reading are
 * added to the day's count of the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    @Test
    public void stepsSinceTheLastSensorReadingAreAddedToTheDay() {
        Application app = RuntimeEnvironment.getApplication();
        // Each run takes a user id between 900000 and 909999 from the nano clock, so its keys in
        // the shared preference files stay apart from other runs.
        int userId = 900000 + (int) (System.nanoTime() % 10000);
        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveUserId(userId);
        // the phone counts the steps: white-listed, step status on, step source the phone
        sp.saveSystemPermit(1);
        sp.savePedStatus(1);
        sp.savePedFlag(2);
        sp.saveAppSerialAuth(1);
        // "userId&" holds the last sensor total, 5200, and "userId#" the time it was read. The
        // event below sends 5350, so 150 steps are expected.
        PreferenceHelper.put(app, "local_step_cache_data", userId + "&", 5200);
        PreferenceHelper.put(app, "local_step_cache_data", userId + "#",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The counter is added to the shadow manager before the service is created, so it is
        // present when the service looks for it.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(counter);

        // startCommand(0, 1) passes no flags and start id 1. Idling the looper then runs the work
        // the service posted while starting.
        Robolectric.buildService(StepService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A step counter reports a running total, so 5350 - 5200 = 150 new steps.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setTimestamp(System.nanoTime()).setValues(new float[]{5350f}).build());

        Calendar day = Calendar.getInstance();
        // the hours 0 and 1 count to the day before (as its hours 24 and 25)
        if (day.get(Calendar.HOUR_OF_DAY) < 2) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The key is the day in yyyyMMdd followed directly by the user id, for example the day's
        // eight digits then 900123.
        String dayKey = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime()) + userId;
        assertEquals(150, (int) PreferenceHelper.get(app, "step_count_num", dayKey, 0));

        // the ongoing notification says what its number counts
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1234);
        // The notification with id 1234 has its RemoteViews applied inside a plain activity, so
        // its label can be found by id and laid out for the overlap check.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(shown.contentView.apply(screen, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日步数", ((TextView) screen.findViewById(R.id.tv_today_step_flag)).getText().toString());
        ReadableScreen.assertTextsApart(screen);
    }
}
