// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// live step recording: while recording, the listener gets today's total each time Huawei Health
// counts steps (HuaweiHiHealth.addSteps).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.options.OnSamplePointListener;

public class AutoRecorderController {
    AutoRecorderController() {
    }

    public Task<Void> startRecord(DataType dataType, OnSamplePointListener listener) {
        HuaweiHiHealth.RECORDERS.add(listener);
        return Task.forResult(null);
    }

    public Task<Void> stopRecord(DataType dataType, OnSamplePointListener listener) {
        HuaweiHiHealth.RECORDERS.remove(listener);
        return Task.forResult(null);
    }
}
