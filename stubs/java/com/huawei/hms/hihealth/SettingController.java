// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// Health Kit authorisation; without HMS Core it is never granted.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    SettingController() {
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.forException(ApiException.notAvailable());
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return new HealthKitAuthResult(false);
    }
}
