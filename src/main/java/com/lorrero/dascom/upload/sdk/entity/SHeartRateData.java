/*
 * Holds one heart rate reading with its record time, and orders readings newest first.
 */
package com.lorrero.dascom.upload.sdk.entity;

import java.io.Serializable;

/**
 * 心率单个点数据
 */

public class SHeartRateData implements Serializable,Comparable<SHeartRateData> {

    private int recordtime;//记录时间

	private int heartrate;//心率数据

	public int getRecordtime() {
		return recordtime;
	}

	public void setRecordtime(int recordtime) {
		this.recordtime = recordtime;
	}

	public int getHeartrate() {
		return heartrate;
	}

	public void setHeartrate(int heartrate) {
		this.heartrate = heartrate;
	}

	/**
	 * 按照时间倒序排列，时间晚的在前
	 * @param o
	 * @return
	 */
	@Override
	public int compareTo(SHeartRateData o) {
		// The arguments are swapped so that a later recordtime sorts first: 100 compared with 200
		// is positive, so 200 comes before 100. Integer.compare also avoids overflow from
		// subtraction.
		return Integer.compare(o.getRecordtime(), getRecordtime());
	}
}
