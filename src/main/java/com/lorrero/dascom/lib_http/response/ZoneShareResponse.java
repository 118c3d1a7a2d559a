/*
 * Carries one share answer: six text fields and a list of explain lines, with no setters, so only
 * reflection can fill the private fields.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.zoneShareData, Api.signShareActity.
 */
public class ZoneShareResponse {
    private String codeimg;
    /**
     * Null until assigned; getExplain returns this same list, not a copy.
     */
    private List<String> explain;
    private String id;
    private String name;
    private String text;
    private String themepic;
    private String time;

    public String getCodeimg() {
        return codeimg;
    }

    public List<String> getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getThemepic() {
        return themepic;
    }

    public String getTime() {
        return time;
    }
}
