// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// one field of a data type.
package com.huawei.hms.hihealth.data;

public class Field {
    private final String name;

    public Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
