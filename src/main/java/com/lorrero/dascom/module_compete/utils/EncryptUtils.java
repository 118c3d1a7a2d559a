package com.lorrero.dascom.module_compete.utils;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs and encrypts the order and payment data of competition sign-ups. The data is written as
 * "{key=value;key=value;}"; its pairs sorted by name are signed with SHA-1, the sign is slipped
 * in as one more pair at a random pair boundary, and the whole is sent as JSON encrypted with
 * AES (ECB, PKCS#5 padding, Base64; the key's bytes padded with zeros or cut to 16).
 */
public class EncryptUtils {

    private static final Random RANDOM = new Random();

    private EncryptUtils() {
    }

    /** The "key=value" pairs of "{k=v;k=v;}", in their order; empty pieces are left out. */
    private static List<String> pairs(String data) {
        String body = data.trim();
        if (body.startsWith("{")) {
            body = body.substring(1);
        }
        if (body.endsWith("}")) {
            body = body.substring(0, body.length() - 1);
        }
        List<String> pairs = new ArrayList<>();
        for (String pair : body.split(";")) {
            if (!pair.isEmpty()) {
                pairs.add(pair);
            }
        }
        return pairs;
    }

    /** The pairs of "{k=v;k=v;}" sorted by their text and joined with "&", e.g. "a=1&b=2". */
    public static String getSortString(String data) {
        List<String> pairs = pairs(data);
        Collections.sort(pairs);
        StringBuilder sb = new StringBuilder();
        for (String pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair);
        }
        return sb.toString();
    }

    /** The upper-case hex SHA-1 of the UTF-8 text. */
    public static String encryptSHA1ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The index of one of the ";" that end the pairs of "{k=v;k=v;}", picked at random: text
     * inserted there as ";sign=..." becomes a pair of its own.
     */
    public static int getRandom(String data) {
        List<Integer> ends = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) == ';') {
                ends.add(i);
            }
        }
        if (ends.isEmpty()) {
            return Math.max(0, data.length() - 1);
        }
        return ends.get(RANDOM.nextInt(ends.size()));
    }

    /** "{k=v;k=v;}" as a JSON object of strings, e.g. {"k":"v"}. */
    public static String getStringToJson(String data) {
        JSONObject json = new JSONObject();
        try {
            for (String pair : pairs(data)) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    json.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private static SecretKeySpec key(String key) {
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }

    public static String encryptAES(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptAES(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(key));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
