/*
 * Builds an authentication request whose public fields are all filled once in the constructor and
 * later turned into JSON through JsonInterface. The constructor makes a nonce, a timestamp and a
 * fresh random key. It encrypts that key with CryptoConfig.KEY into aesKey, encrypts a new salt
 * with the random key, and finally signs every field together with the plain salt. The order
 * matters: getSign reads nonce, timestamp, aesKey and the encrypted salt, so those must be
 * assigned before it runs.
 */
package com.dortano.multicriteriasdk.auth;

import sdk.internal.core.CryptoConfig;
import sdk.internal.core.util.AesUtils;
import sdk.internal.core.util.CryptoUtils;
import sdk.internal.core.util.HashUtils;
import sdk.internal.core.util.UrlUtils;

import com.dortano.multicriteriasdk.utils.JsonInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AuthRequest implements JsonInterface {
    public static final String TAG = "AuthRequest";
    //登录类型
    public final String terminalType = "1";
    public String nonce;
    public String appKey;
    public String appIdentifier;
    public String appSignature;
    public String timestamp;
    public String aesKey;
    public String salt;
    public String sign;

    /**
     * Any exception from key generation, encryption or hashing is caught and dropped, so fields
     * not yet assigned at that point stay null.
     */
    public AuthRequest(String appKey, String appIdentifier, String appSignature) {
        try {
            //随机唯一字符串,生成nonce
            this.nonce = UUID.randomUUID().toString().replaceAll("-", "");
            this.appKey = appKey;
            this.appIdentifier = appIdentifier;
            this.appSignature = appSignature;
            //获取时间戳
            this.timestamp = System.currentTimeMillis() + "";
            //生成秘钥
            String keyStr = CryptoUtils.generateKey();
            //使用秘钥加密秘钥
            this.aesKey = AesUtils.encrypt(keyStr, CryptoConfig.KEY);
            String saltSrc = getSalt();
            //使用秘钥加密salt
            this.salt = CryptoUtils.encrypt(saltSrc, keyStr);
            // The signature uses the plain salt, while the request itself carries only the
            // encrypted salt.
            this.sign = getSign(saltSrc);
        } catch (Exception e) {
        }
    }

    private String getRandomNonce() {
        Random ne = new Random();
        // Returns one uppercase letter: nextInt(26) gives 0..25, and adding 65 maps that onto
        // 'A'..'Z'.
        return (char) (ne.nextInt(26) + 65) + "";
    }

    private String getSalt() {
        // The salt is one random letter followed by the current time in milliseconds, for example
        // "Q" plus "1700000000000".
        return getRandomNonce() + System.currentTimeMillis();
    }

    private String getSign(String salt) {
        Map<String, String> params = new HashMap<>();
        params.put("terminalType", terminalType);
        params.put("appKey", appKey);
        params.put("appIdentifier", appIdentifier);
        params.put("appSignature", appSignature);
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("aesKey", aesKey);
        params.put("salt", this.salt);

        String query = UrlUtils.buildQuery(params);
        // The hash input is the query built from all eight fields, followed by "&salt=" and the
        // plain salt.
        return HashUtils.hash(query + "&salt=" + salt);
    }
}
