/*
 * Requests Android runtime permissions for one feature at a time and reports a single all-granted
 * flag. Every request method either builds a fixed permission list or wraps the caller's array,
 * then hands it to the private request together with a Result adapter. request answers true at
 * once when XXPermissions reports none of the list as denied. Otherwise it needs an Activity,
 * found by unwrapping the context, and only then asks through PermissionInterceptor. The Android
 * release chooses between alternative permission lists for media images and Bluetooth.
 */
package com.lorrero.dascom.lib_base.permissionUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for the permissions a feature needs through XXPermissions and the app's
 * PermissionInterceptor (which explains them while the system asks), and says whether all were
 * granted. Permissions already granted are not asked for again.
 */
public class XxPermissionsUtil {

    /**
     * Created eagerly; the class has no other fields, so this one shared instance serves every
     * caller.
     */
    private static final XxPermissionsUtil INSTANCE = new XxPermissionsUtil();

    public interface PermissionCallback {
        void onSuccess(boolean allGranted);
    }

    /**
     * Used only by XxWatchCallPhonePermission, which calls onSuccess(true) when every permission
     * is granted and onFail in every other case, including when no Activity can be found.
     */
    public interface PermissionContactsCallback {
        void onSuccess(boolean allGranted);

        void onFail();
    }

    private XxPermissionsUtil() {
    }

    public static XxPermissionsUtil getInstance() {
        return INSTANCE;
    }

    /** The permissions given. */
    public void XxPermission(Context context, String[] permissions, PermissionCallback callback) {
        request(context, Arrays.asList(permissions), callback::onSuccess);
    }

    /** The camera. */
    public void XxPermissionCamera(Context context, PermissionCallback callback) {
        request(context, list(Manifest.permission.CAMERA), callback::onSuccess);
    }

    /** The camera and the pictures of the phone. */
    public void XxPermissionCamera(Context context, String[] permissions, PermissionCallback callback) {
        // list returns a resizable ArrayList, so addAll can append the media permissions; a bare
        // Arrays.asList list is fixed-size and would throw UnsupportedOperationException on
        // addAll.
        List<String> list = list(Manifest.permission.CAMERA);
        list.addAll(mediaImages());
        request(context, list, callback::onSuccess);
    }

    /** The pictures of the phone. */
    public void XxPermissionReadMediaImages(Context context, PermissionCallback callback) {
        request(context, mediaImages(), callback::onSuccess);
    }

    /** The pictures and files of the phone. */
    public void XxStoragePermission(Context context, String[] permissions, PermissionCallback callback) {
        request(context, mediaImages(), callback::onSuccess);
    }

    /** The phone's location. */
    public void XxPermissionLocation(Context context, String[] permissions, PermissionCallback callback) {
        request(context, list(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), callback::onSuccess);
    }

    /** Phone calls. */
    public void XxCallPhonePermission(Context context, String[] permissions, PermissionCallback callback) {
        request(context, list(Manifest.permission.CALL_PHONE), callback::onSuccess);
    }

    /** The contacts and phone calls. */
    public void XxContactsCallPhonePermission(Context context, String[] permissions, PermissionCallback callback) {
        request(context, list(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE), callback::onSuccess);
    }

    /** What the watch needs to show calls and messages: phone state, call log and contacts. */
    public void XxWatchCallPhonePermission(Context context, String[] permissions, PermissionContactsCallback callback) {
        // The three permissions are judged together: a single one left denied sends the caller to
        // onFail.
        request(context, list(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS), allGranted -> {
            if (allGranted) {
                callback.onSuccess(true);
            } else {
                callback.onFail();
            }
        });
    }

    /** Bluetooth devices (Android 12 and later; earlier the location stands for it). */
    public void XxBluetoothPermission(Context context, PermissionCallback callback) {
        // On SDK 31 (S) and later the scan and connect permissions are asked for; on earlier
        // releases only fine location is asked for.
        List<String> list = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? list(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                : list(Manifest.permission.ACCESS_FINE_LOCATION);
        request(context, list, callback::onSuccess);
    }

    /** The step counter (activity recognition). */
    public void XxPermissionsActivityRecognition(Context context, PermissionCallback callback) {
        request(context, list(Manifest.permission.ACTIVITY_RECOGNITION), callback::onSuccess);
    }

    /** Installing a downloaded update. */
    public void XxPermissionsCanRequestPackageInstalls(Context context, PermissionCallback callback) {
        request(context, list(Manifest.permission.REQUEST_INSTALL_PACKAGES), callback::onSuccess);
    }

    /**
     * On Android 13 (TIRAMISU) and later the image permission is asked for; earlier releases get
     * the external storage read and write pair.
     */
    private static List<String> mediaImages() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? list(Manifest.permission.READ_MEDIA_IMAGES)
                : list(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Copies the varargs into a new ArrayList so that callers may add to the result.
     */
    private static List<String> list(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * The single boolean shape lets every PermissionCallback be passed as a method reference such
     * as callback::onSuccess.
     */
    private interface Result {
        void onResult(boolean allGranted);
    }

    /**
     * Decides in three steps: already granted gives true without any dialog, no Activity gives
     * false without asking, otherwise the interceptor's callback supplies the answer.
     */
    private static void request(Context context, List<String> permissions, Result result) {
        if (XXPermissions.getDenied(context, permissions).isEmpty()) {
            result.onResult(true);
            return;
        }
        // A system permission request needs an Activity. An application or service context unwraps
        // to null and ends in false.
        Activity activity = activity(context);
        if (activity == null) {
            result.onResult(false);
            return;
        }
        // The interceptor gets its own copy, so the list it receives is not the one the caller
        // built.
        new PermissionInterceptor().launchPermissionRequest(activity, new ArrayList<>(permissions), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // allGranted is false when only part of the list was granted, so a partial grant
                // reads as failure.
                result.onResult(allGranted);
            }

            @Override
            public void onDenied(List<String> denied, boolean doNotAskAgain) {
                result.onResult(false);
            }
        });
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until an Activity appears. It stops
     * with null at the first context that is not a wrapper.
     */
    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
