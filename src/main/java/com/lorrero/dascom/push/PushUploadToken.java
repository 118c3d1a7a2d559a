/*
 * Uploads a push registration token for the logged-in user through a single shared instance.
 * UploadUserPushToken sends the user id, the token, status "1" and a ROM name to the server
 * through ApiImpl. Only when the request succeeds is the token saved to the "sp_push" preferences
 * under "push_token". The OPPO and Vivo registration callbacks call it.
 */
package com.lorrero.dascom.push;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.push.UploadUserPushToken;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.HashMap;

public class PushUploadToken {
    private static PushUploadToken pushUploadToken;

    private PushUploadToken() {

    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static PushUploadToken getInstance() {
        if (pushUploadToken == null) {
            pushUploadToken = new PushUploadToken();
        }
        return pushUploadToken;
    }

    public void UploadUserPushToken(final String token) {
        // The capacity of 4 matches the four entries put below.
        HashMap<String, Object> mHashMap = new HashMap<>(4);
        // The user id is read from the login preferences when the upload is made, not when the
        // token arrives.
        mHashMap.put("userid", LoginInfoSp.getInstance(Utils.getContext()).getUserId());
        mHashMap.put("token", token);
        mHashMap.put("status", "1");
        mHashMap.put("phonetype", getRomString());

        ApiImpl mApiImpl = new ApiImpl();

        mApiImpl.uploadUserPushToken(new BaseCallBack<UploadUserPushToken>(Utils.getContext(), false) {
            @Override
            public void onSuccess(UploadUserPushToken postResult) { //上传成功，保存token
                // The token is saved only on success, so a failed upload leaves any earlier saved
                // token in place.
                PreferenceHelper.put(Utils.getContext(), "sp_push", "push_token", token);
            }
        }, mHashMap);
    }

    public static final String HUAWEI = "HUAWEI";
    public static final String XIAOMI = "XIAOMI";
    public static final String VIVO = "VIVO";
    public static final String OPPO = "OPPO";


    /**
     * The ROM checks run in a fixed order and the first match wins. A device matching none of them
     * gets an empty string, which is then sent as phonetype.
     */
    public static String getRomString() {
        if (RomUtils.isHuawei()) {
            return HUAWEI;
        } else if (RomUtils.isXiaomi()) {
            return XIAOMI;
        } else if (RomUtils.isVivo()) {
            return VIVO;
        } else if (RomUtils.isOppo()) {
            return OPPO;
        } else {
            return "";
        }
    }
}
