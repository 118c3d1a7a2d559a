/*
 * Checks with the server whether the user has accepted the disclaimer for a given aid and type,
 * and reports the answer through DisclaimerCallback. If the server says it was accepted, the
 * callback gets true at once. Otherwise a DisclaimerDialog built from the returned info is shown,
 * and the callback receives the dialog's agreement state when it is dismissed or when Back is
 * pressed.
 */
package com.lorrero.dascom.module_compete.utils;

import android.app.Activity;
import android.view.KeyEvent;

import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.IsConfirmDisclDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.view.DisclaimerDialog;

import java.util.Map;

public class CommonRequestData {

    public static void isConfirmDiscl(Activity context, String aid, String type, DisclaimerCallback callback) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(context);
        params.put("aid", aid);
        params.put("type", type);
        ApiImpl api = new ApiImpl();
        api.isConfirmDiscl(new CallBack<IsConfirmDisclDataResponse>(context) {
            @Override
            public void onNext(IsConfirmDisclDataResponse t) {
                super.onNext(t);
                // Only the string "1" counts as accepted. Calling equals on the literal means a
                // null flag simply falls through to showing the dialog.
                if ("1".equals(t.getIsAgree())) {
                    if (callback != null) {
                        callback.onCallback(true);
                    }
                } else {
                    disclaimer(context, aid, type, t.getInfo(), callback);
                }
            }
        }, params);
    }

    private static void disclaimer(Activity context, String aid, String type, IsConfirmDisclDataResponse.InfoBean infoBean, DisclaimerCallback callback) {
        DisclaimerDialog dialog = new DisclaimerDialog(context, aid, type, infoBean);
        dialog.setOnDismissCallback(() -> {
            if (callback != null) {
                callback.onCallback(dialog.isClickAgree());
            }
        });
        // Back reports the agreement state, closes the dialog and finishes the host activity. It
        // returns true to consume the key. Other keys return false, so their default handling
        // still runs.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (callback != null) {
                    callback.onCallback(dialog.isClickAgree());
                }
                dialogInterface.dismiss();
                context.finish();
                return true;
            }
            return false;
        });
        // With outside touches ignored, the dialog closes only through its own dismissal or the
        // Back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface DisclaimerCallback {
        void onCallback(boolean isAgree);
    }
}
