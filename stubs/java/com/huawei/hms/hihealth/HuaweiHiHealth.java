// Stand-in for Huawei Health Kit (HMS), which the registry does not serve, and for the Huawei
// Health app on the phone whose data it hands out: the Health Kit entry point, and what Huawei
// Health holds: the step samples given with addSteps (each its start, end and steps) and the
// user's answer on Huawei Health's page that lets this app read them (answerAuthorization; none
// until given). reset() empties both.
package com.huawei.hms.hihealth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.options.OnSamplePointListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HuaweiHiHealth {
    static final List<SamplePoint> STEPS = new ArrayList<>();
    static final List<OnSamplePointListener> RECORDERS = new ArrayList<>();
    static boolean authorized;

    private HuaweiHiHealth() {
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context) {
        return new DataController();
    }

    public static AutoRecorderController getAutoRecorderController(Context context) {
        return new AutoRecorderController();
    }

    /** Huawei Health counted these steps; a live recording gets today's new total. */
    public static void addSteps(long startMillis, long endMillis, int steps) {
        STEPS.add(new SamplePoint(DataType.DT_CONTINUOUS_STEPS_DELTA, startMillis, endMillis, steps));
        SamplePoint total = new SamplePoint(DataType.DT_CONTINUOUS_STEPS_TOTAL, startMillis, endMillis,
                sum(dayStart(System.currentTimeMillis(), 0), dayStart(System.currentTimeMillis(), 1)));
        for (OnSamplePointListener listener : new ArrayList<>(RECORDERS)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSamplePoint(total));
        }
    }

    /** The user's answer on Huawei Health's page: whether this app may read its data. */
    public static void answerAuthorization(boolean allowed) {
        authorized = allowed;
    }

    public static void reset() {
        STEPS.clear();
        RECORDERS.clear();
        authorized = false;
    }

    /** The steps of the samples that start in [fromMillis, toMillis). */
    static int sum(long fromMillis, long toMillis) {
        int steps = 0;
        for (SamplePoint point : STEPS) {
            long start = point.getStartTime(TimeUnit.MILLISECONDS);
            if (start >= fromMillis && start < toMillis) {
                steps += steps(point);
            }
        }
        return steps;
    }

    static int steps(SamplePoint point) {
        return point.getFieldValue(point.getDataType().getFields().get(0)).asIntValue();
    }

    /** Local midnight of the day of the given time, moved by the given days. */
    static long dayStart(long millis, int days) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis();
    }
}
