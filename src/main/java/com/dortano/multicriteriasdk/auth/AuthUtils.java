/*
 * Reads and checks SDK authorization. Stored auth data is AES-decrypted with CryptoConfig.KEY and
 * parsed from JSON into AuthInfo. The manifest app key is decrypted the same way into AppSignWrap,
 * whose sign is compared with the running app's signature. isAuthValid passes when a non-empty
 * stored access token exists, and otherwise falls back to the signature checks. Decryption or
 * parse failures become null and count as not authorized.
 */
package com.dortano.multicriteriasdk.auth;

import android.text.TextUtils;

import sdk.internal.core.CryptoConfig;
import sdk.internal.core.util.AesUtils;
import sdk.internal.core.util.AppInfo;
import sdk.internal.core.util.JsonUtils;
import sdk.internal.core.util.Storage;
import sdk.internal.core.util.StringUtils;

import com.dortano.multicriteriasdk.utils.JsonInterface;
import com.dortano.multicriteriasdk.utils.LogUtils;

public class AuthUtils {
    public static AuthInfo loadAuthInfo() {
        // The stored value is ciphertext; parseAuthInfo decrypts it and maps it to an object.
        String accessAesToken = Storage.getInstance().getAuthData();
        return parseAuthInfo(accessAesToken);
    }

    /**
     * 【公共校验】校验签名是否合法
     */
    public static boolean isAppSignValid() {
        // The manifest meta-data value is ciphertext that holds the JSON of an AppSignWrap.
        String localAccessKey = AppInfo.getMetaData("DORTANO_APPKEY");
        String sign = AppInfo.getSignature();
        AppSignWrap appSignWrap = parseEncrypted(localAccessKey, AppSignWrap.class);
        if (appSignWrap != null) {
            // Letter case is ignored, so the two signature strings match whether they are written
            // in upper or lower case.
            if (sign.equalsIgnoreCase(appSignWrap.getSign())) {
                return true;
            } else {
                LogUtils.d("app sign is not match");
                return false;
            }
        } else {
            LogUtils.i("decode localAccessKey fail");
            return false;
        }
    }

    /**
     * 【公共校验】校验签名是否合法
     */
    public static boolean isTrustedSign() {
        String sign = AppInfo.getSignature();
        // Two fixed signature values are accepted at once; only if neither matches is the manifest
        // app key decrypted and compared.
        if ("A5EBAB0AFEE126ADA670435250BA58D60D038036".equals(sign)) {
            return true;
        } else if ("A374C703D4D86CEDD6A78EEA466A1E1D3D837E55".equals(sign)) {
            return true;
        } else if (isAppSignValid()) {
            return true;
        }
        return false;
    }

    public static String getAccessToken() {
        // Starts as "" so that callers get an empty string, not null, when no stored auth data can
        // be decrypted and parsed.
        String result = "";
        AuthInfo authInfo = loadAuthInfo();
        if (authInfo != null) {
            result = authInfo.getSdkAccessToken();
        }
        return result;
    }


    public static boolean isAuthValid() {
        AuthInfo authInfo = loadAuthInfo();
        // Short-circuits: the signature checks run only when no non-empty token is stored.
        return (authInfo != null && !StringUtils.isEmpty(authInfo.getSdkAccessToken())) || isTrustedSign();
    }

    /**
     * Returns null when decryption yields empty text or throws, so every caller must check for
     * null.
     */
    public static AuthInfo parseAuthInfo(String accessAesToken) {
        try {
            String accessToken = AesUtils.decrypt(accessAesToken, CryptoConfig.KEY);
            if (!TextUtils.isEmpty(accessToken)) {
                return JsonUtils.fromJson(accessToken, AuthInfo.class);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * JSON shape of the decrypted stored auth data; only the access token is read from it.
     */
    public static class AuthInfo implements JsonInterface {
        public String sdkAccessToken;

        public String getSdkAccessToken() {
            return sdkAccessToken;
        }

        public void setSdkAccessToken(String sdkAccessToken) {
            this.sdkAccessToken = sdkAccessToken;
        }

        @Override
        public String toString() {
            return "AuthInfo{" +
                    "sdkAccessToken='" + sdkAccessToken + '\'' +
                    '}';
        }
    }

    /**
     * JSON shape of the decrypted manifest app key; its sign is compared with the app's own
     * signature.
     */
    public static class AppSignWrap implements JsonInterface {
        public String sign;

        public AppSignWrap(String sign) {
            this.sign = sign;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * Follows the same decrypt-then-parse path as parseAuthInfo for any target class, with the
     * same null result on empty text or on any exception.
     */
    public static <M> M parseEncrypted(String cipherText, Class<M> cls) {
        try {
            String accessToken = AesUtils.decrypt(cipherText, CryptoConfig.KEY);
            if (!TextUtils.isEmpty(accessToken)) {
                return JsonUtils.fromJson(accessToken, cls);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
