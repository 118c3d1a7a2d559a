package com.lorrero.dascom.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' string helpers: the password check of lib_http's temp4http StringUtil, and
 * a picture list kept as one text.
 */
public class StringUtil {

    private static final String SEPARATOR = ",";

    /** True when the password is too simple, as lib_http's StringUtil judges it. */
    public static boolean testPwdComplexity(String pwd) {
        return com.lorrero.dascom.lib_http.temp4http.utils.StringUtil.testPwdComplexity(pwd);
    }

    /** The items joined by ","; "" for none. */
    public static String list2String(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String item : list) {
            if (text.length() > 0) {
                text.append(SEPARATOR);
            }
            text.append(item);
        }
        return text.toString();
    }

    /** The items of a text made by list2String. */
    public static ArrayList<String> string2List(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return list;
        }
        for (String item : text.split(SEPARATOR)) {
            list.add(item);
        }
        return list;
    }
}
