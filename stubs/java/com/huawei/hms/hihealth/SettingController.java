// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// Health Kit authorisation: whether the user let this app read Huawei Health's data on Huawei
// Health's page (HuaweiHiHealth.answerAuthorization).
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    SettingController() {
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.forResult(HuaweiHiHealth.authorized);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return new HealthKitAuthResult(HuaweiHiHealth.authorized);
    }
}
