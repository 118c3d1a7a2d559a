/*
 * Read-only record of one recommended activity: its name, id, logo, recommendation wording and
 * url, all Strings with no setters. Each getter returns null for a field left unset.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.activitiesRecommendList.
 */
public class ActivitiesRecommendResponse {
    private String activityname;
    private String aid;
    private String logo;
    private String recword;
    private String url;

    public String getActivityname() {
        return activityname;
    }

    public String getAid() {
        return aid;
    }

    public String getLogo() {
        return logo;
    }

    public String getRecword() {
        return recword;
    }

    public String getUrl() {
        return url;
    }
}
