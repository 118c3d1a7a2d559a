// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// the Health Kit entry point.
package com.huawei.hms.hihealth;

import android.content.Context;

public final class HuaweiHiHealth {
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
}
