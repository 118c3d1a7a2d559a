/*
 * Holds one weight record with every field as a String and implements Comparable on recordtime, so
 * sorting a list of them puts the record with the greatest recordtime at its head.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class WeightData implements Comparable<WeightData> {
    private String age;
    private String BMI;
    private String BMR;
    private String height;
    private String recordtime;
    private String sex;
    private String usernum;
    private String weight;

    /** Later records sort first, like WeightDataNew. */
    @Override
    public int compareTo(WeightData wd) {
        // Compares recordtime as text, character by character, so both records need a non-null
        // recordtime. For example, "5" against "3" gives cmp > 0 and returns -1, while "10"
        // against "9" gives cmp < 0 and returns 1.
        int cmp = recordtime.compareTo(wd.getRecordtime());
        if (cmp < 0) {
            // Flips the sign, so the record with the smaller recordtime goes after wd.
            return 1;
        }
        if (cmp == 0) {
            return 0;
        }
        return -1;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public void setBMR(String BMR) {
        this.BMR = BMR;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
