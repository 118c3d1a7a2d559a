// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// the answer to a read: one sample set per asked data type.
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.SampleSet;

import java.util.List;

public interface ReadReply {
    List<SampleSet> getSampleSets();
}
