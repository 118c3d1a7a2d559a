// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// health data reads, answered from the step samples Huawei Health holds (HuaweiHiHealth.addSteps).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DataController {
    DataController() {
    }

    /** Today's steps as one sample from midnight. */
    public Task<SampleSet> readTodaySummation(DataType dataType) {
        long today = HuaweiHiHealth.dayStart(System.currentTimeMillis(), 0);
        SamplePoint sum = new SamplePoint(dataType, today, System.currentTimeMillis(),
                HuaweiHiHealth.sum(today, HuaweiHiHealth.dayStart(today, 1)));
        return Task.forResult(() -> Collections.singletonList(sum));
    }

    /** One sample a day (yyyyMMdd, both ends included) for each day that has steps. */
    public Task<SampleSet> readDailySummation(DataType dataType, int startDay, int endDay) {
        List<SamplePoint> days = new ArrayList<>();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            long end = format.parse(String.valueOf(endDay)).getTime();
            for (long day = format.parse(String.valueOf(startDay)).getTime(); day <= end; day = HuaweiHiHealth.dayStart(day, 1)) {
                long next = HuaweiHiHealth.dayStart(day, 1);
                int steps = HuaweiHiHealth.sum(day, next);
                if (steps > 0) {
                    days.add(new SamplePoint(dataType, day, next - 1, steps));
                }
            }
        } catch (ParseException e) {
            return Task.forException(e);
        }
        return Task.forResult(() -> days);
    }

    /** The samples that start in the asked time range, one set per asked type. */
    public Task<ReadReply> read(ReadOptions options) {
        List<SampleSet> sets = new ArrayList<>();
        for (DataType type : options.getDataTypes()) {
            List<SamplePoint> points = new ArrayList<>();
            for (SamplePoint point : HuaweiHiHealth.STEPS) {
                long start = point.getStartTime(TimeUnit.MILLISECONDS);
                if (start >= options.getStartTime(TimeUnit.MILLISECONDS) && start < options.getEndTime(TimeUnit.MILLISECONDS)) {
                    points.add(new SamplePoint(type, start, point.getEndTime(TimeUnit.MILLISECONDS), HuaweiHiHealth.steps(point)));
                }
            }
            sets.add(() -> points);
        }
        return Task.forResult(() -> sets);
    }
}
