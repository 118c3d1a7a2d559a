package com.lorrero.dascom.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds each match of a pattern in a text, with where it starts and ends.
 */
public class RegexUtil {

    /** Each match as a map: "phrase" (the text), "startIndex" and "endIndex" (exclusive). */
    public static List<Map<String, Object>> getStartAndEndIndexbak(String text, Pattern pattern) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            Map<String, Object> map = new HashMap<>();
            map.put("phrase", matcher.group());
            map.put("startIndex", matcher.start());
            map.put("endIndex", matcher.end());
            list.add(map);
        }
        return list;
    }
}
