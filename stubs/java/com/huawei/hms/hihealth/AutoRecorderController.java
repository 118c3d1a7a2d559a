// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// live step recording; without HMS Core it cannot start.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.options.OnSamplePointListener;

public class AutoRecorderController {
    AutoRecorderController() {
    }

    public Task<Void> startRecord(DataType dataType, OnSamplePointListener listener) {
        return Task.forException(ApiException.notAvailable());
    }

    public Task<Void> stopRecord(DataType dataType, OnSamplePointListener listener) {
        return Task.forException(ApiException.notAvailable());
    }
}
