/*
 * Builds a list of permission names from the groups given to permission(), then request() checks
 * each one with ContextCompat against the running Application and reports through the callback set
 * by callback(). The location group expands to fine and coarse location, and any other string is
 * used as a permission name. Nothing is asked of the user, and the result is delivered on the
 * caller's thread before request() returns.
 */
package drarebex.blelib.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks the permissions of the given groups and reports which are granted and which are not.
 * The app's screens ask the user for them before they start a scan; here they are only checked.
 */
public class PermissionUtils {
    private static final String GROUP_LOCATION = "android.permission-group.LOCATION";

    private final List<String> permissions = new ArrayList<>();
    private FullCallback callback;

    private PermissionUtils(String... groups) {
        for (String group : groups) {
            if (GROUP_LOCATION.equals(group)) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                permissions.add(group);
            }
        }
    }

    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        // The checks run even without a callback, but their result is then dropped, so callback()
        // must be set before request().
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            // The first list is always empty because no rationale state is read; every permission
            // that is not granted goes in the second list.
            callback.onDenied(Collections.<String>emptyList(), denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
