// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// health data reads; without HMS Core every read fails.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

public class DataController {
    DataController() {
    }

    public Task<SampleSet> readTodaySummation(DataType dataType) {
        return Task.forException(ApiException.notAvailable());
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startDay, int endDay) {
        return Task.forException(ApiException.notAvailable());
    }

    public Task<ReadReply> read(ReadOptions options) {
        return Task.forException(ApiException.notAvailable());
    }
}
