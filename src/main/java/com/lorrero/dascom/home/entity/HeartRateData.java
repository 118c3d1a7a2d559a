package com.lorrero.dascom.home.entity;

import java.io.Serializable;

/**
 * 心率数据实体类
 */
public class HeartRateData implements Comparable<HeartRateData>, Serializable {
	/**
	 * Two pulse records with the same packageId make up one heart rate record.
	 */
	private int packageId;// 数据包ID（用于将两条脉搏数据归为一条心率数据）
	private long recordTime;// 记录时间
	/**
	 * Starts at 0, so a record whose rate was never set reads 0.
	 */
	private int heartRate = 0;// 心率数据
	private int heartClass;// 心率区间状况。心率区间状况参照服务器提供的健康教练值数据。
	private boolean isFirstShow;// 是否是首次显示

	public int getPackageId() {
		return packageId;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public long getRecordTime() {
		return recordTime;
	}

	/**
	 * 设置记录时间
	 * 
	 * @param recordTime
	 */
	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	public int getHeartClass() {
		return heartClass;
	}

	public void setHeartClass(int heartClass) {
		this.heartClass = heartClass;
	}

	public boolean isFirstShow() {
		return isFirstShow;
	}

	/**
	 * 设置是否第一次显示心率
	 * 
	 * @param isFirstShow
	 */
	public void setFirstShow(boolean isFirstShow) {
		this.isFirstShow = isFirstShow;
	}

	// 按记录时间倒序排列
	@Override
	public int compareTo(HeartRateData another) {
		// Sorts the latest recordTime first. Equal times return 0, so two records with the same
		// time compare as equal.
		return this.getRecordTime() < another.getRecordTime() ? 1
				: (this.getRecordTime() > another.getRecordTime() ? -1 : 0);
	}

}
