// Stand-in for Huawei HMS, which the registry does not serve:
// called with the result of a task that succeeded.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
