package com.lorrero.dascom.module_health.consulting.response;

/**
 * A health manager the user has consulted, as the consultation session list keeps it (stored as
 * JSON by SharedPreferencesUtils): the expert's user id and photo.
 */
public class ManagerInfo {
    private int expertuid;
    private String photo;

    public int getExpertuid() {
        return expertuid;
    }

    public String getPhoto() {
        return photo;
    }
}
