/*
 * Holds one text flag, read through its only getter; the class has no setter.
 */
package com.lorrero.dascom.lib_http.response.train;

public class AddCampCourse {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
