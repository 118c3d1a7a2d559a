/*
 * Glucose device message whose readings travel as a List of GlucoseData, stored and returned by
 * reference. Nothing here limits the list to one entry.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.util.List;

/**
 * 
* <p>Description:血糖数据的Single 如果数据包里有1条消息就用这个</p>
* <p>Company:lorrero.dascom.upload.otg.entity</p>
 */
public class UploadGlucoseDataS extends BaseGlucose_DeviceInfo{
	
	private List<GlucoseData> listGlucoseDatas;

	public List<GlucoseData> getListGlucoseDatas() {
		return listGlucoseDatas;
	}
	public void setListGlucoseDatas(List<GlucoseData> listGlucoseDatas) {
		this.listGlucoseDatas = listGlucoseDatas;
	}
	private static final long serialVersionUID = -4027775464077465887L;
}
