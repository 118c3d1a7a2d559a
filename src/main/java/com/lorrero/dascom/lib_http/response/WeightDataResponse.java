/*
 * Pairs a list of WeightResponse records with a code string. Both are plain stored values, null
 * until set, and the getter returns the list object itself, not a copy.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;

/**
 *
 * @description:体重返回数据集合
 *
 */
public class WeightDataResponse {

    public ArrayList<WeightResponse> getWeightData() {
        return WeightData;
    }

    public void setWeightData(ArrayList<WeightResponse> weightData) {
        WeightData = weightData;
    }

    /**
     * The capitalised field is assigned without this. because the setter parameter weightData
     * differs from it in case.
     */
    private ArrayList<WeightResponse> WeightData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;
}
