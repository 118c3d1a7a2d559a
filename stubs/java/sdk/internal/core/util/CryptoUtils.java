// Stand-in for the vendor SDK's session crypto (sdk.internal.core.util.CryptoUtils): a fresh
// random 16-character key, and AES with it (AesUtils).
package sdk.internal.core.util;

import java.security.SecureRandom;

public class CryptoUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String encrypt(String text, String key) throws Exception {
        return AesUtils.encrypt(text, key);
    }
}
