// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// one recorded sample (never handed out here).
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public interface SamplePoint {
    DataType getDataType();

    Value getFieldValue(Field field);

    long getStartTime(TimeUnit unit);

    long getEndTime(TimeUnit unit);
}
