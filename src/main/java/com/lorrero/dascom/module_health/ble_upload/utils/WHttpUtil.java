/*
 * Sends weight, body-composition and temperature device requests. Each method fills a request
 * entity, or takes one from the caller, and puts it into a one-entry HashMap under a
 * request-specific key. It then wraps the map in a Task with a numeric code and starts an HttpApi
 * built from the caller's Context and Handler. Every method returns right after start() and gives
 * back nothing.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.module_health.ble_upload.temperature.TemperatureDevice;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class WHttpUtil {
	private static final String TAG = "WHttpUtil  ";
	private static final Logger mlog = Logger.getLogger(WHttpUtil.class);

	/**
	 * Asks for the bind state of a weight device by serial and model. The sequence ID is the
	 * current time in milliseconds, as a string.
	 */
	public static void bindUserQueryBW(Context context, Handler mhandler, WeightDevice mDevice) {
		WeightBindQuery binddata = new WeightBindQuery();
		binddata.setClientlanguage("china");
		binddata.setClientname("LorreroAndroid");
		binddata.setClientvison(Config.CLIENTVERSION);
		binddata.setSequenceID(System.currentTimeMillis()+"");
		binddata.setReqservicetype(1);
		binddata.setCommond("WeightQuery");
		binddata.setDeviceserial(mDevice.getDeviceSerial());
		binddata.setDeviceType(mDevice.getDeviceModel());
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bindquery", binddata);

		Task task = new Task(1109, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();
	}

	/**
	 * uploadWeightData
	 * 
	 * @param context
	 * @param mhandler
	 * @param wudata
	 */
	public static void uploadWeightData(Context context, Handler mhandler, WeightUploadData wudata,
			WeightDevice mWeightDevice) {
		// Fills the caller's wudata in place, so the same object carries the added client and
		// device fields after the call.
		wudata.setClientlanguage("china");
		wudata.setClientvison(Config.CLIENTVERSION);
		wudata.setCommond("WeightUploadData");
		wudata.setDeviceType(mWeightDevice.getDeviceModel());
		wudata.setDeviceserial(mWeightDevice.getDeviceSerial());
		wudata.setReqservicetype(1);
		wudata.setSequenceID(System.currentTimeMillis()+"");
		// Logging happens after every field is set, so the JSON shows the entity exactly as it
		// goes into the task map.
		mlog.info(TAG+"体重秤上传数据："+JsonUtil.GsonString(wudata));

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("WeightUploadData", wudata);

		Task task = new Task(1114, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();

	}

	/**
	 * uploadWeightDataNew
	 * 
	 * @param context
	 * @param mhandler
	 * @param wudata
	 */
	public static void uploadWeightDataNew(Context context, Handler mhandler, WeightUploadDataNew wudata,
			WeightDevice mWeightDevice) {
		// Differs from uploadWeightData only in the command name, request service type 0, task
		// code 2114 and its own map key.
		wudata.setClientlanguage("china");
		wudata.setClientvison(Config.CLIENTVERSION);
		wudata.setCommond("NewWeightUploadDatas");
		wudata.setDeviceType(mWeightDevice.getDeviceModel());
		wudata.setDeviceserial(mWeightDevice.getDeviceSerial());
		wudata.setReqservicetype(0);
		wudata.setSequenceID(System.currentTimeMillis()+"");
		mlog.info(TAG+"体重秤上传数据："+JsonUtil.GsonString(wudata));

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("NewWeightUploadDatas", wudata);

		Task task = new Task(2114, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();

	}
	
	/**
	 * 体成份称上传数据
	 * 
	 * @param wudata
	 */
	public static void uploadWeightTcfDataNew(Context context, Handler mhandler, TcfUploadData wudata) {
		// No client or device fields are filled here; wudata is logged and sent as the caller
		// built it.
		mlog.info(TAG+"体成份秤上传数据："+JsonUtil.GsonString(wudata));

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TcfUploadData", wudata);

		Task task = new Task(3115, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();

	}
	
	/**
	 * 上传体脂秤数据
	 * 
	 * @param wudata
	 */
	public static void uploadWeightTcDataNew(Context context, Handler mhandler, TcUploadData wudata) {
		// Works like the body-composition upload, but with task 3114 and the key "TcUploadData".
		mlog.info(TAG+"体脂肪秤上传数据："+JsonUtil.GsonString(wudata));

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TcUploadData", wudata);

		Task task = new Task(3114, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();

	}
	
	/**
	 * Builds a time-set request from the weight device's serial, model and time zone.
	 * Float.valueOf converts the time zone for the entity.
	 */
	public static void getSyncTimeSet(Context context, Handler mhandler, WeightDevice mWeightDevice) {
		TimeSet timeSet = new TimeSet();
		timeSet.setClientvison(Config.CLIENTVERSION);
		timeSet.setDeviceserial(mWeightDevice.getDeviceSerial());
		timeSet.setDeviceType(mWeightDevice.getDeviceModel());
		timeSet.setSequenceID(System.currentTimeMillis() + "");
		timeSet.setReqservicetype(1);
		timeSet.setCommond("timeSet");
		timeSet.setClientlanguage("chinese");
		timeSet.setTimeZone(Float.valueOf(mWeightDevice.getTimeZone()));
		timeSet.setIstimezone("NO");
		timeSet.setCountry("中国北京");
		timeSet.setMachinetype("weight");

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TimeSet", timeSet);
		Task task = new Task(1117, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();
	}
	
	/**
	 * Same request as the weight overload, but filled from the temperature device. The command,
	 * task code 1117 and fixed field values are identical.
	 */
	public static void getSyncTimeSet(Context context, Handler mhandler, TemperatureDevice mTemperatureDevice) {
		TimeSet timeSet = new TimeSet();
		timeSet.setClientvison(Config.CLIENTVERSION);
		timeSet.setDeviceserial(mTemperatureDevice.getDeviceSerial());
		timeSet.setDeviceType(mTemperatureDevice.getDeviceModel());
		timeSet.setSequenceID(System.currentTimeMillis() + "");
		timeSet.setReqservicetype(1);
		timeSet.setCommond("timeSet");
		timeSet.setClientlanguage("chinese");
		timeSet.setTimeZone(Float.valueOf(mTemperatureDevice.getTimeZone()));
		timeSet.setIstimezone("NO");
		timeSet.setCountry("中国北京");
		timeSet.setMachinetype("weight");

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TimeSet", timeSet);
		Task task = new Task(1117, map);
		HttpApi httpApi = new HttpApi(context, mhandler, task);
		httpApi.start();
	}
}
