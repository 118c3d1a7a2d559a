// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// the outcome of the Health Kit sign-in page.
package com.huawei.hms.hihealth.result;

public class HealthKitAuthResult {
    private final boolean success;

    public HealthKitAuthResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
