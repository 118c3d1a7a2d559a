/*
 * Holds a list of HeartRateDataBean entries, each a pair of int values, heartrate and recordtime,
 * that read 0 when never set. Both values are ints, so unlike the string fields elsewhere no
 * parsing is needed.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class HeartDataResponse {

	private List<HeartRateDataBean> heartRateData;

	public List<HeartRateDataBean> getHeartRateData() {
		return heartRateData;
	}

	public void setHeartRateData(List<HeartRateDataBean> heartRateData) {
		this.heartRateData = heartRateData;
	}

	public static class HeartRateDataBean {

		private int heartrate;
		private int recordtime;

		public int getHeartrate() {
			return heartrate;
		}

		public void setHeartrate(int heartrate) {
			this.heartrate = heartrate;
		}

		public int getRecordtime() {
			return recordtime;
		}

		public void setRecordtime(int recordtime) {
			this.recordtime = recordtime;
		}
	}
}
