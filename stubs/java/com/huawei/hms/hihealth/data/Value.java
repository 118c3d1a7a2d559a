// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// the value of one field of a sample point.
package com.huawei.hms.hihealth.data;

public interface Value {
    int asIntValue();
}
