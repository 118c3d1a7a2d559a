/*
 * Extends the TW338 heart meter device and lets the parent chain handle every packet first. It
 * then checks byte 1 for 0x0A, a case whose body is empty.
 */
package com.lorrero.sdk.device.pedo;

import com.lorrero.sdk.device.heart.WDKHeartMeterTW338;

import org.apache.log4j.Logger;

/**
 * Description:
 * 该类处理计步与手表不同的地方
 */
public class WDKPedoTW776 extends WDKHeartMeterTW338 {
	private static final String TAG = "WDKPedoTW776  ";
	private static final Logger mlog = Logger.getLogger(WDKPedoTW776.class);
	
	
	// ******************************* 数据处理区域 ***************************
	// --------------------------- 计步器接收数据 ---------------------------
	@Override
	public void receivedDeviceData(byte[] data) {
		super.receivedDeviceData(data);
	
		switch (data[1]) {
		
		case 0x0A:
			
			break;
	
		default:
			break;
		}
	}
}
