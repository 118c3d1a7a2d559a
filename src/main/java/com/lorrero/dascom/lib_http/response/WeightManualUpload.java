/*
 * Request body for one manually entered weight record, set only through the constructor. userId
 * and measureTime are ints, while weight and bodyFat are doubles.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.manualAddWeight.
 */
public class WeightManualUpload {
    private int userId;
    private int measureTime;
    private double weight;
    private double bodyFat;

    public WeightManualUpload(int userId, int measureTime, double weight, double bodyFat) {
        this.userId = userId;
        this.measureTime = measureTime;
        this.weight = weight;
        this.bodyFat = bodyFat;
    }
}
