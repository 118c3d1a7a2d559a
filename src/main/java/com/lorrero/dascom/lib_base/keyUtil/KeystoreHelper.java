/*
 * Encrypts and decrypts short texts with an AES-GCM key kept in the Android key store, one key per
 * user id. Both directions get their key through key, which creates it on first use, so a user's
 * first encrypt also makes the key that later decrypts need.
 */
package com.lorrero.dascom.lib_base.keyUtil;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts a user's password for keeping on the phone with an AES key of that user in the
 * Android key store; the text is Base64 of the IV and the sealed bytes.
 */
public class KeystoreHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    private final Context context;

    public KeystoreHelper(Context context) {
        // Keeps the application context so a long-lived helper does not hold on to an Activity;
        // only its package name is used.
        this.context = context.getApplicationContext();
    }

    public String encrypt(String text, int userId) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the key store cipher picks a new random one on each call, and
            // getIV reads it back below.
            cipher.init(Cipher.ENCRYPT_MODE, key(userId));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            // The output is the IV followed by the ciphertext and its 16-byte tag. A 5-byte
            // password gives 12 + 5 + 16 = 33 bytes, or 44 Base64 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, a null text included, becomes null rather than an exception.
            return null;
        }
    }

    /** The text encrypt gave for the user; null when it cannot be opened. */
    public String decrypt(String encrypted, int userId) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Takes the IV from the first IV_LENGTH bytes and expects a 128-bit tag. Input that is
            // too short, another user's key, or changed bytes make init or doFinal throw, which
            // returns null.
            cipher.init(Cipher.DECRYPT_MODE, key(userId), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private SecretKey key(int userId) throws Exception {
        // For example, user 7 gets "<package>.password.7", so a text opens only with the key of
        // the user who sealed it.
        String alias = context.getPackageName() + ".password." + userId;
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(alias)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
