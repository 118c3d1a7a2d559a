/*
 * Holds the id and name of one plan as strings. The id stays text, "111" in the sample, and is
 * null until set.
 */
package com.lorrero.dascom.lib_http.response;

public class MakePlansResponse {

    /**
     * customizedId : 111
     * customizedName : 自定义
     */

    private String customizedId;
    private String customizedName;

    public String getCustomizedId() {
        return customizedId;
    }

    public void setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
    }

    public String getCustomizedName() {
        return customizedName;
    }

    public void setCustomizedName(String customizedName) {
        this.customizedName = customizedName;
    }
}
