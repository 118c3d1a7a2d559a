/*
 * Converts strings to numbers without throwing, returning a fixed fallback for empty or
 * unparseable input: -1 for the int methods and zero for the float, double and long methods.
 * isNumber is a separate regex test.
 */
package com.lorrero.dascom.lib_http.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 字符串数值解析工具类
 * */
public class DataParseUtil {

    /**
     * Returns -1 for null, empty or non-integer text, such as "12.0" or "abc", so -1 from the
     * server cannot be told apart from a failed parse.
     */
    public static Integer StringToInt(String num) {
        if (TextUtils.isEmpty(num)) {
            return -1;
        }

        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 将double类型，转换为四舍五入的int
     */
    public static Integer StringToIntRound(String num) {
        if (TextUtils.isEmpty(num)) {
            return -1;
        }

        try {
            // Rounds half up through Math.round: "2.5" gives 3 and "-2.5" gives -2. Unparseable
            // non-empty text gives 0 here, because StringToDouble already turns it into 0.0 before
            // rounding.
            return (int) Math.round(StringToDouble(num));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isNumber(String str) {
        // The pattern accepts signed integers ("+12", "007") and decimals whose fraction ends in a
        // non-zero digit ("0.5", "10.25"). It rejects "1.50", "3." and ".5". Because matches() is
        // used, the whole string must fit one alternative.
        Pattern pattern = Pattern.compile("(^[+-]?[0-9]+)|(^[-+]?[0-9]\\.[0-9]*[1-9]$)|(^[-+]?[1-9]+[0-9]*\\.[0-9]*[1-9]$)");
        Matcher match = pattern.matcher(str);

        return match.matches();
    }

    public static Float StringToFloat(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0.0f;
        }

        try {
            return Float.parseFloat(num);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    public static Double StringToDouble(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0.0;
        }

        try {
            return Double.parseDouble(num);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public static Long StringToLong(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0L;
        }

        try {
            return Long.parseLong(num);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
