// Stand-in for XXPermissions (com.hjq.permissions, v13+ API), which the registry does not serve:
// told which permissions were granted, and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
