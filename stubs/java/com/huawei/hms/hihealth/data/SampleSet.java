// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// a set of samples.
package com.huawei.hms.hihealth.data;

import java.util.List;

public interface SampleSet {
    List<SamplePoint> getSamplePoints();
}
