package com.lorrero.dascom.lib_http.temp4http.utils;

/**
 * Password checks of the account screens.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for a password too simple to accept: one character repeated, or a run of characters
     * that each go up (or each go down) by one, such as "123456" or "fedcba".
     */
    public static boolean testPwdComplexity(String pwd) {
        if (pwd == null || pwd.length() < 2) {
            return true;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < pwd.length(); i++) {
            int step = pwd.charAt(i) - pwd.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }
}
