// Stand-in for the HeyTap (OPPO) push SDK, which the registry does not serve:
// the answers to registration and status queries.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId, String packageName, String miniPackageName);

    void onUnRegister(int responseCode, String packageName, String miniPackageName);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int errorCode, String message, String packageName, String miniPackageName);
}
