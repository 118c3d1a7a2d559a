/*
 * Weight record with BMI, BMR, height, weight, recordtime and Timestamp, all held as Strings. It
 * is built either with the empty constructor and the setters or with the full constructor.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * One weight record. The server sends the time as "Timestamp" (see HttpApi).
 */
public class WeightResponse {
    /**
     * BMI, BMR and Timestamp keep capitalised names with no renaming annotation, so any mapping by
     * field name uses exactly these spellings; getTimestamp and setTimestamp reach the field
     * Timestamp.
     */
    private String BMI;
    private String BMR;
    private String height;
    private String id;
    private String recordtime;
    private String Timestamp;
    private String userid;
    private String weight;

    public WeightResponse() {
    }

    /**
     * The parameter order differs from the field order. Because all eight parameters are Strings,
     * swapped arguments still compile; passing height before weight, for example, stores a height
     * of "175" as the weight.
     */
    public WeightResponse(String id, String userid, String recordtime, String BMI, String BMR, String weight, String height, String Timestamp) {
        this.id = id;
        this.userid = userid;
        this.recordtime = recordtime;
        this.BMI = BMI;
        this.BMR = BMR;
        this.weight = weight;
        this.height = height;
        this.Timestamp = Timestamp;
    }

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getBMR() {
        return BMR;
    }

    public void setBMR(String BMR) {
        this.BMR = BMR;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
