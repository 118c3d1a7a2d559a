/*
 * Reply type that adds nothing to BasePedometer_Resp_data and inherits all its fields.
 */
package com.lorrero.dascom.upload.ble.entity;

public class R_UserInfo extends BasePedometer_Resp_data {
	
}
