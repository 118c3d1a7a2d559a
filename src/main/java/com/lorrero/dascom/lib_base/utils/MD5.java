/*
 * Hashes the string's bytes, from getBytes() with the platform default charset, using MD5 and
 * returns the 32-character lowercase hex form. If MD5 is not available, the exception is printed
 * and then rethrown.
 */
package com.lorrero.dascom.lib_base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/***
 * MD5加码 生成32位md5码
 */
public class MD5 {
    /**生成MD5**/
    public static String md5s(String inputString) throws Exception {

        String encryptStr = new String();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(inputString.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 gives the unsigned value. Example: byte -1
                // becomes 255 and is written "ff".
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Pads values below 16 to two digits. Example: 5 is written "05", which keeps the
                // result at exactly 32 characters.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            encryptStr = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw e;
        }
        return encryptStr;
    }
}
