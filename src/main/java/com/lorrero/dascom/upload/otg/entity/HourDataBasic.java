/*
 * Holds a single hour of pedometer data as a date part, a time part, a count of entries and the
 * raw data string. It is comparable with HourData by a combined date-time key.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

/**
 * @ClassName: HourDataBasic
 * 
 * @Description: TODO(计步器小时数据基础实体)
 * 
 */

public class HourDataBasic implements Serializable, Comparable<HourData> {
    public String strDate; //日期部分
    public int    nDataNumber;//当前时段小时数据包含的数据个数
    public String strTime;//时间部分
    public String hourdata;//步数、无数据、双步、开关机情况等
 
    public HourDataBasic(int dataNumber, String walkdate, String time, String data) {
        nDataNumber=dataNumber;
        strDate=walkdate;
        strTime=time;
        hourdata=data;
    }
	public String getWalkdate() {
		// Joins the two parts with a dash: strDate 20130723 and strTime 09 give 20130723-09. A
		// null part becomes the text null.
		return strDate+"-"+strTime;
	}
	@Override
	public int compareTo(HourData hour) {
		// Ascending string order, unlike the newest-first ordering of DayData.
		return getWalkdate().compareTo(hour.getWalkdate());
	}
}
