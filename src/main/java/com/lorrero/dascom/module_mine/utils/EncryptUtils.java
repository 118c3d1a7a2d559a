package com.lorrero.dascom.module_mine.utils;

/**
 * Decrypts the payment data the server sends for a VIP order: the AES helper of the competition
 * sign-up payments (module_compete.utils.EncryptUtils).
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    public static String decryptAES(String data, String key) {
        return com.lorrero.dascom.module_compete.utils.EncryptUtils.decryptAES(data, key);
    }
}
