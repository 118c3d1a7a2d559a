/*
 * Follows the flow of WDKWeightScale on the WDKDevice_XS base. Packets marked 0x80 at byte 6 are
 * parsed with parseWeightData_XS and handed to the data callback.
 */
package com.lorrero.sdk.device.weight;

import com.lorrero.sdk.common.parsemanager.WDKParseManagerWeight;
import com.lorrero.sdk.device.WDKDeviceProtocol;
import com.lorrero.sdk.device.WDKDevice_XS;

import java.util.Map;

public class WDKWeightScale_XS extends WDKDevice_XS implements WDKDeviceProtocol.WDKWeightScaleProtocol {

	// ******************************** 数据接收处理区域 *********************************
	// 数据解析类
	private WDKParseManagerWeight mParseManagerWeight = WDKParseManagerWeight.getInstance() ;
	
	@Override  
	public void receivedDeviceData(byte[] data) {
		super.receivedDeviceData(data);
		
		if (data[6] == (byte) 0x80) {
			// 解析数据
			Map<String, Object> weightMap = mParseManagerWeight.parseWeightData_XS(data);
			// Unlike WDKWeightScale, the map is reported even when it is empty.
			if (null != mWDKDataCallback) {
				//接口回调
				mWDKDataCallback.onWeightData(weightMap);
			}
		}
	}
}
