package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * @Desc : 血糖数据
 */
public class GlucoseData implements Serializable,Comparable<GlucoseData>  {
    private String glucoseData;

    private String recordTime;

    /**
     * Primitive float, so it defaults to 0 when never set.
     */
    private float ngsp;

    public String getGlucoseData() {
        return glucoseData;
    }

    public void setGlucoseData(String glucoseData) {
        this.glucoseData = glucoseData;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public float getNgsp() {
        return ngsp;
    }

    public void setNgsp(float ngsp) {
        this.ngsp = ngsp;
    }

    /**
     * Orders by recordTime, latest first; equal recordTime values compare as 0. recordTime must be non-null
     * on both sides and use one text format so string order follows time order.
     */
    @Override
    public int compareTo(GlucoseData glucoseData) {
        return glucoseData.getRecordTime().compareTo(this.getRecordTime());

    }

    @Override
    public String toString() {
        return "GlucoseData{" +
                "glucoseData='" + glucoseData + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", ngsp='" + ngsp + '\'' +
                '}';
    }
}
