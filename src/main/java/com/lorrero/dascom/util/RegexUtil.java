package com.lorrero.dascom.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds where each match of a pattern starts and ends in a text.
 */
public class RegexUtil {

    /** Each match as {start, end (exclusive)}. */
    public static List<int[]> getStartAndEndIndexbak(String text, Pattern pattern) {
        List<int[]> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            list.add(new int[]{matcher.start(), matcher.end()});
        }
        return list;
    }
}
