package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getHealthEstimateNum.
 */
public class HealthEstimateNumBean {
    private String num;
    private int related;

    public String getNum() {
        return num;
    }

    public int getRelated() {
        return related;
    }
}
