package com.lorrero.dascom.lib_base.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON objects as maps (as home.util.ParserUtil reads them).
 */
public class ParserUtil {

    /**
     * The keys and values of a JSON object ({"name":"admin","retries":"3"}); null when the text is
     * not a JSON object.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                valueMap.put(key, jsonObject.get(key));
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
