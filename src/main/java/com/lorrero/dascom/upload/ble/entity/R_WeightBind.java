/*
 * Reply type that adds nothing to BaseWeight_Resp_data, so it carries exactly those string fields.
 */
package com.lorrero.dascom.upload.ble.entity;

public class R_WeightBind extends BaseWeight_Resp_data{
	
}
