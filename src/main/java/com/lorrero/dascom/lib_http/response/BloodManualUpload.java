/*
 * Has no getters; its fields are set once, through the constructor.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.manualAddBlood.
 */
public class BloodManualUpload {
    private int userId;
    private int measureTime;
    /**
     * sbp, dbp and pulse are boxed, so each may be passed as null, unlike the int userId and
     * measureTime.
     */
    private Integer sbp;
    private Integer dbp;
    private Integer pulse;

    public BloodManualUpload(int userId, int measureTime, Integer sbp, Integer dbp, Integer pulse) {
        this.userId = userId;
        this.measureTime = measureTime;
        this.sbp = sbp;
        this.dbp = dbp;
        this.pulse = pulse;
    }
}
