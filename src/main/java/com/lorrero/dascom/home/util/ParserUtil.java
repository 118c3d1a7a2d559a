/*
 * Parses JSON strings with org.json. One method turns a weight response into WeightData with one
 * WeightDataInfo per array element. The other copies a JSON object's top-level keys into a Map.
 * Neither method keeps state.
 */
package com.lorrero.dascom.home.util;

import com.lorrero.dascom.home.entity.WeightData;
import com.lorrero.dascom.home.entity.WeightDataInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体重数据
 *
 *
 */
public class ParserUtil {

	/**
	 * 将json解析为java对象
	 * @param weightjson 体重数据的json字符串
	 * @return 解析后的体重数据
	 * @throws JSONException
	 */
	public static WeightData parseWeightJson(String weightjson) throws JSONException {
		
			WeightData weightData = new WeightData();
			JSONObject weiObject = new JSONObject(weightjson);
			// getString throws JSONException when "code" is missing, so every valid input must
			// carry it.
			String resultCode =weiObject.getString("code");	
			weightData.setCode(resultCode);
			// For any other code, the returned WeightData carries only the code, and its list is
			// never set.
			if(resultCode != null && resultCode.equals("0000")){
				JSONArray dataArray = weiObject.getJSONArray("WeightData");	
				ArrayList<WeightDataInfo> list = new ArrayList<WeightDataInfo>();
				// Every element must have all eight keys read below; one missing key throws
				// JSONException out of the method.
				for(int i=0;i<dataArray.length();i++){
					JSONObject obj = dataArray.getJSONObject(i);
					WeightDataInfo info = new WeightDataInfo();
					info.setId(obj.getString("id"));
					info.setUserid(obj.getString("userid"));
					info.setRecordtime(obj.getString("recordtime"));
					info.setBMI(obj.getString("BMI"));
					info.setBMR(obj.getString("BMR"));
					info.setWeight(obj.getString("weight"));
					info.setHeight(obj.getString("height"));
					info.setTimestamp(obj.getString("Timestamp"));
					
					list.add(info);
				}
				weightData.setWeightData(list);
			}
			return weightData;
	}
	
	
	
	 /**
	  * 将json格式的字符串解析成Map对象 <li> 
	  * json格式：{"name":"admin","retries":"3fff"} 
	  */
	 public static Map<String, Object> getMapForJson(String jsonStr){
	 JSONObject jsonObject ;
	 try {
		 // Invalid or null input is caught below, and the method returns null and not an empty
		 // map.
		 jsonObject = new JSONObject(jsonStr);
	
	 Iterator<String> keyIter= jsonObject.keys();
	 String key;
	 Object value ;
	 Map<String, Object> valueMap = new HashMap<String, Object>();
	 while(keyIter.hasNext()){
	 key = keyIter.next();
	 // Values keep their org.json types: nested objects and arrays stay JSONObject and JSONArray,
	 // and numbers stay Number.
	 value = jsonObject.get(key);
	 valueMap.put(key, value);
	 }
	 
	 return valueMap;
	 } catch (Exception e) {
	 e.printStackTrace();
	 }
	 return null;
	
	 }
	



}
