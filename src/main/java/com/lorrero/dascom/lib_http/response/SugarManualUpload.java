/*
 * Builds a request body from four values fixed by the constructor; with no getters, only
 * serialization by reflection reads them.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.manualAddSugar.
 */
public class SugarManualUpload {
    private int userId;
    /**
     * An int, so the value must fit in 32 bits: seconds since 1970 fit, milliseconds do not.
     */
    private int measureTime;
    private double sugar;
    private int measureInterval;

    public SugarManualUpload(int userId, int measureTime, double sugar, int measureInterval) {
        this.userId = userId;
        this.measureTime = measureTime;
        this.sugar = sugar;
        this.measureInterval = measureInterval;
    }
}
