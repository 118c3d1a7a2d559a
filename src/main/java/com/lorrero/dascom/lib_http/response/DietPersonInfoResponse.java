/*
 * Carries a person's birth date as a long, height and sex as ints, and weight and level as
 * strings; the numeric fields read 0 when absent.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.dietPersonalInfo.
 */
public class DietPersonInfoResponse {
    private long birthDate;
    private int height;
    private String level;
    private int sex;
    private String weight;

    public long getBirthDate() {
        return birthDate;
    }

    public int getHeight() {
        return height;
    }

    public String getLevel() {
        return level;
    }

    public int getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }
}
