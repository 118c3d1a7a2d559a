/*
 * Turns Android permission strings into the Chinese display names the app shows. Related
 * permissions map to one name, such as the three storage permissions to "存储权限". permissionsToNames
 * maps each permission through name, skips unknown ones and repeats, and listToString joins what
 * is left. getPermissionString simply chains these two steps.
 */
package com.lorrero.dascom.lib_base.permissionUtil;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The names the app shows for permissions ("相机权限", "存储权限", ...); permissions of one group
 * share a name, which is listed once.
 */
public final class PermissionNameConvert {

    /**
     * Only static helpers, so no instances.
     */
    private PermissionNameConvert() {
    }

    /** The names of the permissions joined with "、" (e.g. "相机权限、存储权限"). */
    public static String getPermissionString(Activity activity, List<String> permissions) {
        // For example, CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE give "相机权限、存储权限".
        return listToString(activity, permissionsToNames(activity, permissions));
    }

    /** The names of the permissions, each once, in the order of the permissions. */
    public static List<String> permissionsToNames(Activity activity, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // A null list gives an empty list, and the joined text is then "".
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            String name = name(permission);
            // Skips permissions without a name, and skips a name already added, so the first
            // permission of a group sets its position.
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** The names joined with "、". */
    public static String listToString(Activity activity, List<String> names) {
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // The separator goes only between names, never before the first, so a single name has
            // no "、" at all.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    private static String name(String permission) {
        // A switch on a null String throws NullPointerException, so the list must not hold null
        // entries.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机权限";
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return "照片和视频权限";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return "存储权限";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位权限";
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return "后台定位权限";
            case Manifest.permission.POST_NOTIFICATIONS:
                return "发送通知权限";
            case Manifest.permission.ACTIVITY_RECOGNITION:
                return "运动健康权限";
            case Manifest.permission.BODY_SENSORS:
            case Manifest.permission.BODY_SENSORS_BACKGROUND:
                return "健身运动权限";
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return "安装应用权限";
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return "电话权限";
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
                return "通话记录权限";
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                return "蓝牙设备权限";
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return "通讯录权限";
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return "通知栏监听权限";
            case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                return "勿扰权限";
            // Permissions not listed here have no display name and are dropped by
            // permissionsToNames.
            default:
                return null;
        }
    }
}
