/*
 * Holds two shared string constants, an AES key and a public key.
 */
package com.lorrero.dascom.module_compete.utils;

public final class Constant {
    public static final String AES_KEY = "YOUR_AES_KEY";   //AES秘钥
    public static final String PUBLIC_KAY = "YOUR_PUBLIC_KEY";   //公钥
}
