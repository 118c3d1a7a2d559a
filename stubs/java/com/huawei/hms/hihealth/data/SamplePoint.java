// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// one recorded sample: its data type, start, end and the value of its field (steps).
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public class SamplePoint {
    private final DataType dataType;
    private final long startMillis;
    private final long endMillis;
    private final int value;

    public SamplePoint(DataType dataType, long startMillis, long endMillis, int value) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.value = value;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getFieldValue(Field field) {
        return () -> value;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
