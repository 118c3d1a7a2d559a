// Stand-in for Huawei HMS, which the registry does not serve:
// called with the error of a task that failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
