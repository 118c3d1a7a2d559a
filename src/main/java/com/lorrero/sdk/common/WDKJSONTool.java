/*
 * Formats JSON text with indentation and turns Java objects into JSON text by reflection.
 * serialize(Object) writes strings, numbers and booleans directly and hands every other value to a
 * JSONStringer. There the private serialize picks a writer by runtime type: null, bean, array,
 * collection, map, or a plain value as fallback. Each container writer calls back into that
 * dispatcher, so nested values land in the same stringer in visiting order. The is* predicates
 * drive the choice, and isObject means anything not single, array, collection or map.
 */
package com.lorrero.sdk.common;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class WDKJSONTool {
    private static final String TAG = "WDKJSONTool  ";
    private static final Logger mlog = Logger.getLogger(WDKJSONTool.class);
	
	/**
	 * 格式化json串,按json格式输出json串,
	 * 包括补齐空格换行和缩进
	 */
	public static String formatJson(String json){
		// Only text starting with { or [ is reparsed and re-indented with 4 spaces; a parse error
		// or any other text returns the input unchanged, and json must not be null since only
		// JSONException is caught.
		try {
			if(json.startsWith("{")){
				JSONObject tmpJson = new JSONObject(json);
				return tmpJson.toString(4);
			}
			else if(json.startsWith("[")){
				JSONArray jsonArray = new JSONArray(json);
				return jsonArray.toString(4);
			}
		} catch (JSONException e) {}
		return json;
	}
	
	/**
	 * 序列化对象
	 */
	public static String serialize(Object object) throws Exception{
		String tmpJson = null;
		if(object == null){
			return tmpJson;
		}
		Class<?> type = object.getClass();
		if(isString(type)){
			// quote wraps the text in double quotes and escapes it, and a char becomes a
			// one-character string, so 'a' yields "a" with its quotes.
			tmpJson = JSONObject.quote(String.valueOf(object));
		}
		else if(isNumber(type)){
			tmpJson = String.valueOf(object);
		}
		else if(isBoolean(type)){
			tmpJson = String.valueOf(object);
		}
		else{//暂不提供不同类型相互转换
			JSONStringer stringer = new JSONStringer();
			serialize(stringer,object);
			tmpJson = stringer.toString();
		}
		return tmpJson;
	}
	private static void serialize(JSONStringer jsonStringer, Object object) throws Exception{
	    // Java null and JSONObject.NULL both come out as JSON null.
	    if(isNull(object)){
	    	try {
                jsonStringer.value(null);
            } catch (JSONException e) {
                e.printStackTrace();
                mlog.error(TAG + e);
            }
	    }
	    else{
	    	Class<?> type = object.getClass();
			// isObject excludes single types, so a string, number or boolean nested inside a
			// container falls through to the final value branch.
			if(isObject(type)){
				serializeObject(jsonStringer,object);
			}
			else if(isArray(type)){
				serializeArray(jsonStringer,object);
			}
			else if(isCollection(type)){
				serializeCollect(jsonStringer,(Collection<?>)object);
			}
			else if(isMap(type)){
				serializeMap(jsonStringer,(Map<?,?>)object);
			}
			else{
				try {
	                jsonStringer.value(object);
	            } catch (JSONException e) {
	                e.printStackTrace();
	                mlog.error(TAG + e);
	            }
			}
	    }
	}

    /**
     * Keys come from public no-argument methods named is* or get* (getClass excluded), with the
     * prefix dropped and the next letter lowercased, so getDeviceName gives deviceName and isValid
     * gives valid. If both forms yield one key, the first in getMethods order wins. The TreeMap
     * then writes keys in alphabetical order. Exceptions are logged and rethrown, so one throwing
     * getter aborts the outer serialize call.
     */
    private static void serializeObject(JSONStringer jsonStringer, Object object) throws Exception {
        try {
            jsonStringer.object();
            Method[] ms;
            ms = object.getClass().getMethods();
            TreeMap<String, Method> methodMap = new TreeMap<String, Method>();
            for (int i = 0; i < ms.length; i++) {
                if (ms[i].getParameterTypes().length != 0) {
                    continue;
                }
                if (ms[i].getName().length()>2 && ms[i].getName().startsWith("is")) {
                    // for boolean attribute
                    String tempStr = ms[i].getName().substring(2);
                    tempStr = tempStr.substring(0, 1).toLowerCase() + tempStr.substring(1);
                    if (!methodMap.containsKey(tempStr)) {
                        methodMap.put(tempStr, ms[i]);
                    }
                } else if (ms[i].getName().length()>3 && ms[i].getName().startsWith("get")
                        && !ms[i].getName().equalsIgnoreCase("getClass")) {
                    String tempStr = ms[i].getName().substring(3);
                    tempStr = tempStr.substring(0, 1).toLowerCase() + tempStr.substring(1);
                    if (!methodMap.containsKey(tempStr)) {
                        methodMap.put(tempStr, ms[i]);
                    }
                }
            }
            Set<String> allFieldName = methodMap.keySet();
            for (String field : allFieldName) {
                jsonStringer.key(field);
                Object obj = methodMap.get(field).invoke(object);
                serialize(jsonStringer, obj);
            }
            jsonStringer.endObject();
        } catch (Exception e) {
            mlog.error(TAG + e);
            throw e;
        }
    }

	/**
	 * Array.get boxes primitive elements, so an int[] writes each item as a number through the
	 * value branch; errors here are logged but not rethrown.
	 */
	private static void serializeArray(JSONStringer jsonStringer, Object object) {
		try {
			jsonStringer.array();
			for(int i=0;i<Array.getLength(object);i++){
				serialize(jsonStringer,Array.get(object, i));
			}
			jsonStringer.endArray();
		} catch (Exception e) {
			e.printStackTrace();
			mlog.error(TAG + e);
		}
	}
	/**
	 * Elements are written in iterator order, so output order follows the collection's own
	 * ordering.
	 */
	private static void serializeCollect(JSONStringer jsonStringer, Collection<?> object) {
		try {
			jsonStringer.array();
			Iterator<?> itr = object.iterator();
			while(itr.hasNext()){              
		        serialize(jsonStringer,itr.next()); 
		    }
			jsonStringer.endArray();
		} catch (Exception e) {
			e.printStackTrace();
			mlog.error(TAG + e);
		}
	}
	@SuppressWarnings("unchecked")
	private static void serializeMap(JSONStringer jsonStringer, Map<?,?> object) {
		// Keys are written with toString(), so a null key throws and is only logged, not rethrown.
		try {
			jsonStringer.object();
			Iterator<?> itr = object.keySet().iterator();
			while(itr.hasNext()){              
				Object key = itr.next();
		        jsonStringer.key(key.toString()); 
		        serialize(jsonStringer,((Map<Object,?>)object).get(key)); 
		    }
			jsonStringer.endObject();
		} catch (Exception e) {
			e.printStackTrace();
			mlog.error(TAG + e);
		}
	}
	
	/**
	 * char and Character count as strings, so they are quoted rather than written as numbers.
	 */
	private static boolean isString(Class<?> type){
		return null != type
				&& (String.class.isAssignableFrom(type)
					|| (char.class.isAssignableFrom(type))
					|| (Character.class.isAssignableFrom(type))
				);
	}
	/**
	 * getClass never returns a primitive class, so at runtime matches come from Number.class, such
	 * as Integer or BigDecimal.
	 */
	private static boolean isNumber(Class<?> type){
		return null != type
				&& (byte.class.isAssignableFrom(type)
					|| (short.class.isAssignableFrom(type))
					|| (int.class.isAssignableFrom(type))
					|| (long.class.isAssignableFrom(type))
					|| (float.class.isAssignableFrom(type))
					|| (double.class.isAssignableFrom(type))
					|| (Number.class.isAssignableFrom(type))
				);
	}
	private static boolean isBoolean(Class<?> type){
		return null != type
				&& (boolean.class.isAssignableFrom(type)
					|| (Boolean.class.isAssignableFrom(type))
				);
	}
	private static boolean isNull(Object object){
	    // JSONObject.NULL is the sentinel that org.json uses for JSON null.
	    return object == null || JSONObject.NULL.equals(object);
	}

	/**
	 * 判断为JSON::JSONObject
	 */
	private static boolean isObject(Class<?> type){
		return null != type
				&& !isSingle(type)
				&& !isArray(type)
				&& !isCollection(type)
				&& !isMap(type)
				;
	}
	private static boolean isSingle(Class<?> type){
		return isBoolean(type)
				|| isNumber(type)
				|| isString(type)
				;
	}
	private static boolean isArray(Class<?> type){
		return null != type
				&& type.isArray();
	}
	private static boolean isCollection(Class<?> type){
		return null != type
				&& Collection.class.isAssignableFrom(type);
	}
	private static boolean isMap(Class<?> type){
		return null != type
				&& Map.class.isAssignableFrom(type);
	}
	
}
