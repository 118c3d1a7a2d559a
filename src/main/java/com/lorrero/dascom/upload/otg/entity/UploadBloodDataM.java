/*
 * Blood pressure device message carrying a list of BloodData records. The getter returns and the
 * setter stores the same list reference, so changes through either side are shared.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.util.List;

/**
 * 
* <p>Description:上传的血压数据包(Multiple)</p>
* <p>Company:lorrero.dascom.upload.otg.entity</p>
 */
public class UploadBloodDataM extends BaseBlood_DeviceInfo{
	
	private List<BloodData> listbood;

	public List<BloodData> getListbood() {
		return listbood;
	}

	public void setListbood(List<BloodData> listbood) {
		this.listbood = listbood;
	}

	private static final long serialVersionUID = -4027775464077465887L;
}
