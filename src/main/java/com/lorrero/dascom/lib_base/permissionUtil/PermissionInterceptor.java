/*
 * Hooks into XXPermissions requests to explain why permissions are needed and why requests fail.
 * Before a request, it picks an explanation string from the names of the still-denied permissions.
 * In portrait with no missing special permission, it starts the request at once and shows the text
 * in a delayed popup; otherwise it first asks in a dialog. Grant and denial results go to the
 * caller's callback, followed by a toast, or by a dialog leading to system settings for permanent
 * denials. The instance keeps the current text, a request-in-progress flag and one reusable popup,
 * and finishPermissionRequest clears the flag and hides the popup.
 */
package com.lorrero.dascom.lib_base.permissionUtil;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 权限的拦截处理
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    // 主线程 Handler
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 申请权限弹窗
     */
    private PopupWindow mPermissionPopup;
    /**
     * True from launchPermissionRequest until finishPermissionRequest. The delayed popup checks it
     * so the popup is not shown after the request has ended.
     */
    private boolean mRequestFlag;
    /**
     * Explanation text for the current request. If the denied permissions match none of the names
     * tested below, it keeps the previous request's text, or stays null on first use.
     */
    private String message;

    @Override
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable final OnPermissionCallback callback) {
        mRequestFlag = true;
        // Only the permissions still denied decide the explanation text; the full allPermissions
        // list is still what gets requested.
        List<String> permissionsDenied = XXPermissions.getDenied(activity, allPermissions);

        // Each branch compares the whole joined name string of the denied list with one literal,
        // so a combination or order not listed here matches nothing. Background location and
        // ordinary location share one text.
        if (("相机权限、照片和视频权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.camera_use_instruction);
        } else if (("相机权限、存储权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.camera_storage_use_instruction);
        } else if (("相机权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.first_camera_use_instruction);
        } else if (("照片和视频权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.video_pic_use_instruction);
        } else if (("存储权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.storage_use_instruction);
        } else if (("后台定位权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.location_use_instruction);
        } else if (("定位权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.location_use_instruction);
        } else if (("发送通知权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.notification_use_instruction);
        } else if (("运动健康权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.activity_recognition_instruction);
        } else if (("健身运动权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.activity_recognition_instruction_1);
        } else if (("安装应用权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.activity_request_package_installs);
        } else if (("电话权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.call_phone_text);
        } else if (("通话记录权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.call_phone_text_1);
        } else if (("蓝牙设备权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.bluetooth_text);
        } else if (("通讯录权限、电话权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.contacts_text);
        } else if (("通知栏监听权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.notify_listener);
        } else if (("勿扰权限").equals(PermissionNameConvert.getPermissionString(activity, permissionsDenied))) {
            message = activity.getResources().getString(R.string.policy_text);
        }
        LogUtils.d("message:" + PermissionNameConvert.getPermissionString(activity, permissionsDenied));

        // The decor view is captured now because the delayed popup is anchored to it.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // 当前是否为竖屏模式
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // 是否包含一些特殊权限
        for (String permission : allPermissions) {
            // An ungranted special permission, one granted on a settings page, switches to the
            // dialog flow by clearing portrait. Ordinary or already granted permissions do not
            // affect the choice.
            if (!XXPermissions.isSpecial(permission)) {
                continue;
            }
            // 有些特殊权限需要在设置界面授权，如果是这种特殊权限而且还没有拿到，则改用对话框说明
            if (!XXPermissions.isGranted(activity, permission)) {
                // Android 11 以下的 MANAGE_EXTERNAL_STORAGE 不按特殊权限处理
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && TextUtils.equals(Permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    continue;
                }
                portrait = false;
                break;
            }
        }

        // 经过一番判断，最终确定使用 Activity 来接管权限申请的请求
        if (portrait) {
            // The request starts at once, and the explanation is shown as a popup at the top of
            // the screen.
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
            // 延迟显示权限申请说明，申请结束前一直显示
            HANDLER.postDelayed(() -> {
                // The popup appears after 300 ms only if the request is still running. A request
                // that finishes sooner has already cleared mRequestFlag, so no popup appears.
                if (!mRequestFlag) {
                    // 没申请权限或者已经申请完了
                    return;
                }
                // isDestroyed exists only from API 17, so older versions check isFinishing alone.
                if (!activity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())) {
                    // 弹出沉浸式权限申请说明的提示框
                    showPopupWindow(activity, decorView, message);
                }
            }, 300);
        } else {
            // The non-cancelable dialog shows the same text first. Confirming starts the request.
            // Declining sends the still-denied permissions to the callback with doNotAskAgain
            // false, without requesting anything.
            new AlertDialog.Builder(activity).setTitle(R.string.common_permission_description).setMessage(message).setCancelable(false).setPositiveButton(R.string.common_permission_granted, (dialog, which) -> {
                        dialog.dismiss();
                        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PermissionInterceptor.this, callback);
                    }).
                    setNegativeButton(R.string.common_permission_denied, (dialog, which) -> {
                        dialog.dismiss();
                        if (callback == null) {
                            return;
                        }
                        callback.onDenied(permissionsDenied, false);
                    }).show();
        }
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean allGranted, @Nullable OnPermissionCallback callback) {
        // With no callback, the grant result is dropped.
        if (callback == null) {
            return;
        }
        // 权限授予回调（如果所有的权限都授予了则 allGranted 为 true，反之则为 false）
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean doNotAskAgain, @Nullable OnPermissionCallback callback) {
        // The callback is told about the denial before any toast or dialog is shown.
        if (callback != null) {
            // 权限拒绝回调（如果没有授予的权限里面有一个是被永久拒绝的，则 doNotAskAgain 就会为 true，反之则为 false）
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        // Permanently denied permissions can only be granted in system settings, so this branch
        // ends in a dialog that opens them.
        if (doNotAskAgain) {
            //如果只有ACCESS_MEDIA_LOCATION 一个权限被拒绝，则只弹 Toast 提示
            if (deniedPermissions.size() == 1 && Permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                String toast = activity.getResources().getString(R.string.common_permission_media_location_hint_fail);
                ToastUtils.showToastBlackBg(toast);
                return;
            }
            // 弹 Dialog 提示用户去设置中授权
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
        } else {
            // 如果申请的是后台权限失败了，就需要弹 Toast 提示用户失败的原因
            if (deniedPermissions.size() == 1) {
                // A single denied background permission gets a toast that names the settings
                // option for background access, taken from getBackgroundPermissionOptionLabel.
                String permission = deniedPermissions.get(0);
                String backgroundPermissionOptionLabel = getBackgroundPermissionOptionLabel(activity);
                if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                    String toast = activity.getResources().getString(R.string.common_permission_background_location_fail_hint, backgroundPermissionOptionLabel);
                    ToastUtils.showToastBlackBg(toast);
                    return;
                } else if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                    String toast = activity.getResources().getString(R.string.common_permission_background_sensors_fail_hint, backgroundPermissionOptionLabel);
                    ToastUtils.showToastBlackBg(toast);
                    return;
                }
            }

            // 获取权限的名称
            List<String> permissionsName = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
            // Toast 显示失败的权限
            String toast;
            if (!permissionsName.isEmpty()) {
                // 部分权限未授予
                toast = activity.getString(R.string.common_permission_fail_assign_hint, PermissionNameConvert.listToString(activity, permissionsName));
            } else {
                toast = activity.getString(R.string.common_permission_fail_hint);
            }
            ToastUtils.showToastBlackBg(toast);
        }
    }

    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipRequest, @Nullable OnPermissionCallback callback) {
        // Clearing the flag first stops a popup still waiting on its 300 ms delay, and a popup
        // already showing is dismissed.
        mRequestFlag = false;
        dismissPopupWindow();
    }

    /**
     * 动态显示隐私声明
     */
    private void showPopupWindow(Activity activity, ViewGroup decorView, String message) {
        // The popup is built once per interceptor and reused, and only its message text changes
        // between requests. A null message shows empty text.
        if (mPermissionPopup == null) {
            // 初始化 PopupWindow
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, decorView, false);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            // 设置宽高
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置动画
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            // 设置背景颜色
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(0));
            // 设置触摸
            mPermissionPopup.setTouchable(true);
            // 设置点击外部可关闭
            mPermissionPopup.setOutsideTouchable(true);
        }
        // 设置消息内容
        TextView messageView = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        messageView.setText(message);
        // Shown at full width, anchored to the top edge of the decor view.
        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    private void dismissPopupWindow() {
        // Returns quietly when no popup was ever built or it is already hidden.
        if (mPermissionPopup == null) {
            return;
        }
        if (!mPermissionPopup.isShowing()) {
            return;
        }
        mPermissionPopup.dismiss();
    }

    /**
     * 显示授权对话框
     */
    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        // No dialog is shown for an activity that is finishing or destroyed; the callback has
        // already received the denial.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }

        // A background-specific text is used when the single denied permission is background
        // location or background body sensors. Otherwise the text lists the denied names, or falls
        // back to a generic text when no name is known.
        String content = null;
        List<String> permissionsName = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        if (!permissionsName.isEmpty()) {
            if (deniedPermissions.size() == 1) {
                String permission = deniedPermissions.get(0);
                if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                    // 请求后台定位权限失败了
                    content = activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, getBackgroundPermissionOptionLabel(activity));
                } else if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                    // 请求后台传感器权限失败了
                    content = activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, getBackgroundPermissionOptionLabel(activity));
                }
            }

            if (TextUtils.isEmpty(content)) {
                content = activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionNameConvert.listToString(activity, permissionsName));
            }
        } else {
            content = activity.getString(R.string.common_permission_manual_fail_hint);
        }

        // The dialog is shown before its window size and custom layout are applied, and
        // setContentView then replaces the built-in alert layout. Tapping outside or pressing back
        // dismisses it without any further callback.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        View view = View.inflate(activity, R.layout.again_empower_layout, null);
        alertDialog.setContentView(view);
        TextView titleTv = view.findViewById(R.id.empower_title);
        TextView tipContentTv = view.findViewById(R.id.tip_content);
        TextView goEmpowerTv = view.findViewById(R.id.go_empower);
        tipContentTv.setText(content);
        goEmpowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Opens the settings page for the denied permissions. If they come back granted,
                // the callback receives every requested permission with allGranted true. onDenied
                // is empty, so the caller hears nothing more in that case.
                XXPermissions.startPermissionActivity(activity, deniedPermissions, new OnPermissionPageCallback() {
                    @Override
                    public void onGranted() {
                        if (callback == null) {
                            return;
                        }
                        callback.onGranted(allPermissions, true);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });
    }

    /**
     * 获取后台权限的字段名字
     */
    private String getBackgroundPermissionOptionLabel(Context context) {
        // The system's label is used from API 30 on. Earlier versions, or an empty label, fall
        // back to the app's default string.
        String backgroundPermissionOptionLabel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundPermissionOptionLabel = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        if (TextUtils.isEmpty(backgroundPermissionOptionLabel)) {
            backgroundPermissionOptionLabel = context.getString(R.string.common_permission_background_default_option_label);
        }
        return backgroundPermissionOptionLabel;
    }
}
