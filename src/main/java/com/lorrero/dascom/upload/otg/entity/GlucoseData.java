package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

/**
 * @ClassName: GlucoseData
 * 
 * @Description: TODO(血糖仪数据实体)
 * 
 */

public class GlucoseData implements Serializable,Comparable<GlucoseData>  {
	private String glucoseData;//血糖数据
	private String recordTime;//测量时间
	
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

	/**
	 * Orders records newest first by string order of recordTime. Equal times give 0.
	 * Throws on a null recordTime.
	 */
	@Override
	public int compareTo(GlucoseData GlucoseUploadData) {
		return GlucoseUploadData.getRecordTime().compareTo(getRecordTime());
	}

	
	
}
