// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// live samples.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.SamplePoint;

public interface OnSamplePointListener {
    void onSamplePoint(SamplePoint samplePoint);

    void onException(int code, String message);
}
