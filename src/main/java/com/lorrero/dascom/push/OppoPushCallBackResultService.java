/*
 * Receives the OPPO push SDK's result callbacks. A successful registration forwards a non-empty
 * registration id to PushUploadToken for upload. Unregister, push-time, status and error callbacks
 * only write debug log lines. In the status callbacks, a code and status of 0 together are logged
 * as normal, and any other pair is logged as an error.
 */
package com.lorrero.dascom.push;

import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.lorrero.dascom.lib_base.utils.LogUtils;

public class OppoPushCallBackResultService implements ICallBackResultService {

    /**
     * 注册回调
     *
     * @param responseCode
     * @param registerId
     */
    @Override
    public void onRegister(int responseCode, String registerId, String packageName, String miniPackageName) {
        StringBuilder builder = new StringBuilder("onRegister() :");
        builder.append("responseCode:").append(responseCode)
                .append(" registerID:").append(registerId)
                .append(" packageName:").append(packageName);

        // Only the registration id is logged here, and String.valueOf turns a null id into "null".
        LogUtils.pInfo(OppoPushCallBackResultService.class, String.valueOf(registerId));
        // An empty or null id is not uploaded, so a failed registration never replaces the stored
        // token.
        if (!TextUtils.isEmpty(registerId)) {
            PushUploadToken.getInstance().UploadUserPushToken(registerId);
        }
    }

    /**
     * 注销回调
     *
     * @param responseCode
     */
    @Override
    public void onUnRegister(int responseCode, String packageName, String miniPackageName) {
        StringBuilder builder = new StringBuilder("onRegister() :");
        builder.append("responseCode:").append(responseCode)
                .append(" packageName:").append(packageName)
                .append(" miniPackageName:").append(miniPackageName);

        LogUtils.d(builder.toString());
    }

    /**
     * 设置推送时间回调
     *
     * @param code
     * @param result
     */
    @Override
    public void onSetPushTime(int code, String result) {
        LogUtils.d("SetPushTime, code=" + code + ",result:" + result);
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        // Both values must be 0 to count as normal. For example, code 0 with status 1 is logged as
        // an error.
        if (code == 0 && status == 0) {
            LogUtils.d("Push状态正常, code=" + code + ",status=" + status);
        } else {
            LogUtils.d("Push状态错误, code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        // The same rule applies to the notification status: only code 0 with status 0 is logged as
        // normal.
        if (code == 0 && status == 0) {
            LogUtils.d("通知状态正常, code=" + code + ",status=" + status);
        } else {
            LogUtils.d("通知状态错误, code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onError(int errorCode, String message, String packageName, String miniPackageName) {
        // The error details are only logged and nothing is retried.
        StringBuilder builder = new StringBuilder("onRegister() :");
        builder.append("errorCode:").append(errorCode)
                .append(" message:").append(message)
                .append(" packageName:").append(packageName)
                .append(" miniPackageName:").append(miniPackageName);

        LogUtils.d(builder.toString());
    }
}
