// Stand-in for XXPermissions (com.hjq.permissions, v13+ API), which the registry does not serve:
// told, on coming back from the settings page, whether the permissions are now all granted.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
