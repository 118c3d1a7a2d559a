/*
 * Keeps one static HashMap shared process-wide; getMapData returns null for an absent key and
 * setMapData replaces any earlier value for that key.
 */
package com.lorrero.dascom.entity;

import java.util.HashMap;
import java.util.Map;

public class UserStepDayData {
	/**
	 * 使用Map集合保存数据 以便需要时读取
	 */
	public static Map<String, String> mapData = new HashMap<String, String>();
	
	public static String getMapData(String key){
		return mapData.get(key);
	}
	
	public static void setMapData(String key,String value){
		mapData.put(key, value);
	}
	
	
}
