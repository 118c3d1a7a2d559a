/*
 * Holds one hourly record: a packet number, date and time strings, and the hour's data string. It
 * orders itself against HourData records by a "date-time" text key.
 */
package com.lorrero.dascom.module_uploads.entity;

import com.lorrero.dascom.lib_http.temp4http.entity.HourData;

import java.io.Serializable;

public class HourDataBasic implements Serializable, Comparable<HourData> {
    public String hourdata;// 每小时数据
    public String strDate;
    public String strTime;
    public int nDataNumber;

    public HourDataBasic(int nDataNumber,String strDate,String strTime,String hourdata){
        this.nDataNumber=nDataNumber;
        this.strDate =strDate;
        this.strTime=strTime;
        this.hourdata=hourdata;
    }
    /**
     * The key is built by joining the date and time with '-', so date "D" and time "T" give "D-T".
     */
    public String getWalkdate() {
        return strDate+"-"+strTime;
    }

    public int getHourPackageId() {
        return nDataNumber;
    }

    public String getHourData() {
        return hourdata;
    }

    @Override
    public int compareTo(HourData b) {
        if (getWalkdate().compareTo(b.getWalkdate()) == 0) {
            return 0;
        }
        return getWalkdate().compareTo(b.getWalkdate());
    }
}
