/*
 * Serializable bean carrying a uid and a major value as Strings. The constructor sets both
 * together, and the setters can change them afterwards, so it can travel in an Intent or Bundle.
 */
package com.lorrero.dascom.discovery.entity;

import java.io.Serializable;

public class IbeaconRequestEntity implements Serializable {

    private String uid;
    private String major;

    public IbeaconRequestEntity(String uid, String major) {
        this.uid = uid;
        this.major = major;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

}
