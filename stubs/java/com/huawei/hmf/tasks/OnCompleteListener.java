// Stand-in for Huawei HMS, which the registry does not serve:
// called when a task ends either way.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
