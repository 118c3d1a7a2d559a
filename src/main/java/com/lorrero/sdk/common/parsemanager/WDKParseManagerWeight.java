/*
 * Parses weight readings from device responses into ordered maps with a record time, a measure
 * flag and a decimal weight scaled from a raw integer. parseWeightData takes its time from the
 * packet, while the XS variant stamps the time of parsing. In both parsers every map entry is put
 * only after all parsing succeeds. Any exception in that block is logged and leaves an empty map.
 * One instance is shared through getInstance.
 */
package com.lorrero.sdk.common.parsemanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class WDKParseManagerWeight implements WDKFieldManager {

    private WDKParseManagerWeight() {
    }

    public static final WDKParseManagerWeight getInstance() {
        return WDKParseManagerWeightHolder.INSTANCE;
    }

    private static final String TAG = "WDKParseManagerWeight" + " ";

    private static final Logger mlog = Logger.getLogger(WDKParseManagerWeight.class);

    private static class WDKParseManagerWeightHolder {
        private static final WDKParseManagerWeight INSTANCE = new WDKParseManagerWeight();
    }

    /*--------------------------解析体重接口-------------------*/
    /**
     * 解析体重数据接口（从回调函数里获取的字节数组）
     */
    public Map<String, Object> parseWeightData(byte[] responseArr) {
        int[] arr = WDKTool.byte2Int(responseArr);
        Map<String, Object> dataMap = new LinkedHashMap<String, Object>();
        // Bytes 4 to 7 hold the record time; they are copied from responseArr rather than the int
        // array because the hex helper takes bytes.
        byte[] timeArr = new byte[4];
        for (int i = 0; i < timeArr.length; i++) {
            timeArr[i] = responseArr[i + 4];
        }
        String timeHex = WDKTool.byte2HexStr_1(timeArr);
        try {
            // The hex text is parsed in base 16 as seconds and multiplied by 1000 for
            // milliseconds: hex 3C gives 60 s, or 60000 ms. A bad hex string jumps to the catch,
            // which logs timeHex.
            String recordTime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", Long.parseLong(timeHex, 16) * 1000);
            int measureFlag = WDKTool.getIntWithRange(arr, 8, 1);
            String numString = WDKTool.getIntWithRange(arr, 9, 2) + "";
            // BigDecimal keeps the two decimals exact before the float conversion: a raw 6543
            // becomes 65.43.
            float weightData = new BigDecimal(numString).multiply(new BigDecimal("0.01")).floatValue();//精确到小数位后两位
            dataMap.put("weightRecordTime", recordTime);
            dataMap.put("weightMeasureFag", measureFlag);
            dataMap.put("weightData", weightData);
            mlog.info(TAG + "体重数据：measureTime = " + recordTime);
        } catch (Exception e) {
            mlog.debug(TAG + "体重数据日期异常！timeHex = " + timeHex);
        }
        return dataMap;
    }
    /**
     * 解析体重数据（XS）
     */
    public Map<String, Object> parseWeightData_XS(byte[] responseArr) {
    	// XS packets carry the weight at indexes 7 and 8 in tenths: a raw 655 gives 65.5.
    	int[] arr = WDKTool.byte2Int(responseArr);
 		Map<String, Object> dataMap = new LinkedHashMap<String, Object>();
 		try {
			String numString = WDKTool.getIntWithRange(arr, 7, 2) + "";
			float weightData = new BigDecimal(numString).multiply(new BigDecimal(
					"0.1")).floatValue();// 精确到小数位后一位

			int state = 1;
			// The status at index 12 maps 0xa0 to 0 and 0xaa to 1; any other value passes through
			// unchanged.
			int currentState = WDKTool.getIntWithRange(arr, 12, 1);
			if (currentState == 0xa0) {
				state = 0; 
			} else if (currentState == 0xaa) {
				state = 1;
			} else {
				state = currentState;
			}
 			
 			// No time is read from this packet, so the record time is the moment of parsing.
 			dataMap.put("weightRecordTime", WDKTool.formatDate(
 					"yyyyMMdd HH:mm:ss", System.currentTimeMillis()));
 			dataMap.put("weightData", weightData);
 			dataMap.put("weightMeasureFag", state);
 		} catch (Exception e) {
 			mlog.debug(TAG + "体重数据异常！");
 		}
 		return dataMap;
 	}
}
