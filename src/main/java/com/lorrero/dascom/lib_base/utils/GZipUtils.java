/*
 * Gzip-compresses a string and returns the compressed bytes as single-line Base64, or null for
 * empty input or an I/O failure.
 */
package com.lorrero.dascom.lib_base.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class GZipUtils {
    /**
     * GZIP压缩，结果以Base64字符串返回
     *
     * @param sourceString
     * @return 压缩后的Base64字符串，输入为空或出错时为null
     */
    public static String compress(String sourceString) throws Exception {
        String gzipString = null;
        // Null or empty input returns null rather than the encoding of an empty gzip archive.
        if (TextUtils.isEmpty(sourceString)) {
            return gzipString;
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            //创建一个新的 GZIPOutputStream
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            // getBytes() uses the platform default charset, so decoding must use the same charset.
            gzip.write(sourceString.getBytes());
            // Closing before reading the buffer is required because close writes the remaining
            // deflate data and the gzip trailer; reading earlier would give a truncated archive.
            gzip.close();
            byte[] sourceBytes = out.toByteArray();
            out.flush();
            out.close();
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            gzipString = android.util.Base64.encodeToString(sourceBytes, android.util.Base64.NO_WRAP);
        } catch (UnsupportedEncodingException unex) {
            unex.printStackTrace();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }

        return gzipString;
    }
}
