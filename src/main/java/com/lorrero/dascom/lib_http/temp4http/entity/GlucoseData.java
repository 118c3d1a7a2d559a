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
     * Never returns 0, so equal recordTime values are still ordered; recordTime must be non-null
     * on both sides and use one text format so string order follows time order.
     */
    @Override
    public int compareTo(GlucoseData glucoseData) {
        if(this.getRecordTime().compareTo(glucoseData.getRecordTime()) < 0){
            return 1;
        }
        return -1;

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
