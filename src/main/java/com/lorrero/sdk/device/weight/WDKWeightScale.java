/*
 * Receives body scale packets. After the base device handles a packet, one with 0x84 in byte 1 is
 * parsed into a weight map by WDKParseManagerWeight and passed to the data callback.
 */
package com.lorrero.sdk.device.weight;

import com.lorrero.sdk.common.parsemanager.WDKParseManagerWeight;
import com.lorrero.sdk.device.WDKDevice;
import com.lorrero.sdk.device.WDKDeviceProtocol;

import java.util.Map;

/**
 * Description:
 * 该类是体脂秤体重设备类
 * 主要功能：实现接收体脂秤的身体测量相关的上报包。
 * 
 */
public class WDKWeightScale extends WDKDevice implements WDKDeviceProtocol.WDKWeightScaleProtocol {
	
	// ******************************** 数据接收处理区域 *********************************
	// 数据解析类
	private WDKParseManagerWeight mParseManagerWeight = WDKParseManagerWeight.getInstance() ;
	
	// 接收数据
	@Override
	public void receivedDeviceData(byte[] data) {
		super.receivedDeviceData(data);
		
		if (data[1] == (byte) 0x84) {   //体重测量数据
			// 解析数据
			Map<String, Object> weightMap = mParseManagerWeight.parseWeightData(data);
			// An empty parsed map is not reported, so the callback only receives maps with at
			// least one entry.
			if (null != mWDKDataCallback && weightMap.size() > 0) {
				//接口回调
				mWDKDataCallback.onWeightData(weightMap);
			}
		}
	}
}
