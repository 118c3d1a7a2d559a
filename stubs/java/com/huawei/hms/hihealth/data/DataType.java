// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// a kind of health data.
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA =
            new DataType("com.huawei.continuous.steps.delta", new Field("steps"));
    public static final DataType DT_CONTINUOUS_STEPS_TOTAL =
            new DataType("com.huawei.continuous.steps.total", new Field("steps"));

    private final String name;
    private final List<Field> fields;

    public DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
