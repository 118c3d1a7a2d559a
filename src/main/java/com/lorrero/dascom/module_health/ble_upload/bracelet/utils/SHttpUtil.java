/*
 * Builds request entities for the bracelet's server calls and starts them. Each method fills an
 * entity with the client version, the device serial and model (mostly read from the static fields
 * of WDKDataManager), a sequence ID made from the current time in milliseconds, a command string
 * and a service type. It then puts the entity into a HashMap under a fixed key, wraps that in a
 * Task with a numeric code and starts an HttpApi with the caller's context and handler. Query and
 * configuration requests use service type 1 and uploads use 2. setAssistSuccess instead posts a
 * call to the Api interface onto the handler.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.BraceletStatus;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.DownloadRecipe;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataReq;
import com.lorrero.dascom.lib_http.temp4http.entity.PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeLOEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.lib_http.temp4http.entity.SetRecipeDate;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepData;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepDataReq;
import com.lorrero.dascom.lib_http.temp4http.entity.SportData;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 功能描述: Http工具类
 */
public class SHttpUtil implements WDKFieldManager {
	/**
	 * The trailing spaces keep the tag apart from the message text it is prefixed to in log lines.
	 */
	private static final String TAG = "SHttpUtil  ";
	private static final Logger mlog = Logger.getLogger(SHttpUtil.class);
	/***
	 * 用户第一次绑定，查询用户绑定信息
	 * @param context
	 * @param handler
	 */
	public static synchronized void bindUserQueryTW(Context context, Handler handler) {
		// This method locks on the SHttpUtil class, as do uploadData, downloadRecipePedo,
		// notifyServerRecipeSync, uploadHeartRateData and uploadSleepData, so no two of these
		// build requests at the same time; downloadPedoConfig, uploadstatus, syncServerTime and
		// setAssistSuccess take no lock.
		BindQuery bindquery = new BindQuery();
		bindquery.setClientvison(Config.CLIENTVERSION);
		bindquery.setSequenceID(System.currentTimeMillis()+"");
		bindquery.setCommond("BindQuery");
		bindquery.setInitDate("2015/01/01");
		bindquery.setReqservicetype(1);
		bindquery.setTimezone(0);
		// The weight, stepWidth and goalStepNum entries of mUserProperty must be Integer values: a
		// missing entry makes the unboxing throw NullPointerException, and another type makes the
		// cast throw ClassCastException. Weight is widened to double, so 70 becomes 70.0.
		bindquery.setWeight((double)((Integer) WDKDataManager.mUserProperty.get("weight")).intValue());
		bindquery.setStepwith(((Integer) WDKDataManager.mUserProperty.get("stepWidth")).intValue());
		bindquery.setGoalStepNum(((Integer) WDKDataManager.mUserProperty.get("goalStepNum")).intValue());
		bindquery.setDeviceserial(WDKDataManager.mDeviceSerial);
		bindquery.setDeviceType(WDKDataManager.mDeviceModel);
		// The entity travels under the key "bindquery" with task code 1101; each method pairs its
		// own key with its own code.
		HashMap<String, Object> params = new HashMap<>();
		params.put("bindquery", bindquery);
		Task task = new Task(1101, params);
		new HttpApi(context, handler, task).start();
	}
	/***
	 * 下载计步器招三晚五的功能
	 * @param context
	 */
	public static void downloadPedoConfig(Context context, Handler handler) {
		PedDataSync pedData = new PedDataSync();
		pedData.setCommond("PebDataSync");
		pedData.setDeviceType(WDKDataManager.mDeviceModel);
		pedData.setDeviceserial(WDKDataManager.mDeviceSerial);
		pedData.setClientvison(Config.CLIENTVERSION);
		pedData.setSequenceID(System.currentTimeMillis()+"");
		pedData.setReqservicetype(1);
		// All six values are read with toString(), so each morning and evening start, end and
		// goal-step entry must be present in mZhaosanMusi, or a NullPointerException is thrown
		// before any request starts.
		pedData.setMorningBegin(WDKDataManager.mZhaosanMusi.get("zhaosanStartTime").toString());
		pedData.setMorningEnd(WDKDataManager.mZhaosanMusi.get("zhaosanEndTime").toString());
		pedData.setMorningStepNum(WDKDataManager.mZhaosanMusi.get("zhaosanGoalStepNum").toString());
		pedData.setEveningBegin(WDKDataManager.mZhaosanMusi.get("musiStartTime").toString());
		pedData.setEveningEnd(WDKDataManager.mZhaosanMusi.get("musiEndTime").toString());
		pedData.setEveningStepNum(WDKDataManager.mZhaosanMusi.get("musiGoalStepNum").toString());
		HashMap<String, Object> params = new HashMap<>();
		params.put("pebDataSync", pedData);
		Task task = new Task(1108, params);
		new HttpApi(context, handler, task).start();
	}

	/**
	 * Sends the given recipe function status string unchanged under the command setRecipeFunStatus
	 * with service type 1.
	 */
	public static void uploadstatus(Context context, Handler handler,String recipeFunStatus) {
		SetRecipeDate date = new SetRecipeDate();
		date.setRecipefunstatus(recipeFunStatus);
		date.setClientvison(Config.CLIENTVERSION);
		date.setCommond("setRecipeFunStatus");
		date.setDeviceserial(WDKDataManager.mDeviceSerial);
		date.setDeviceType(WDKDataManager.mDeviceModel);
		date.setReqservicetype(1);
		date.setSequenceID(System.currentTimeMillis()+"");
		HashMap<String, Object> params = new HashMap<>();
		params.put("recipedata", date);
		Task task = new Task(1157, params);
		new HttpApi(context, handler, task).start();
	}

	/***
	 * 数据上传新接口
	 */
	public static synchronized void uploadData(Context context, Handler handler, UploadData uploadData) {
		// The caller's UploadData object is changed in place: its identification, command,
		// language and package fields are overwritten before it is serialised, so earlier values
		// in those fields are lost.
		uploadData.setClientvison(Config.CLIENTVERSION);
		uploadData.setDeviceserial(WDKDataManager.mDeviceSerial);
		uploadData.setDeviceType(WDKDataManager.mDeviceModel);
		uploadData.setSequenceID(System.currentTimeMillis()+"");
		uploadData.setReqservicetype(2);
		uploadData.setCommond("newUploadData");
		uploadData.setClientlanguage("chinese");
		// The current day and hour package IDs are sent as decimal strings, so 5 becomes "5".
		uploadData.setDayPackage(WDKDataManager.mCurrDayPackageId+"");
		uploadData.setHourPackage(WDKDataManager.mCurrHourPackageId+"");
		// This JSON is used only for the log line, together with the login nickname; HttpApi
		// receives the entity object itself.
		String requestJson = JsonUtil.GsonString(uploadData);
		String nickname = LoginInfoSp.getInstance(context).getNickName();
		mlog.info(TAG + "数据上传  requestJson " + nickname + " = " + requestJson);
		HashMap<String, Object> params = new HashMap<>();
		params.put("newUploadData", uploadData);
		Task task = new Task(1102, params);
		new HttpApi(context, handler, task).start();
	}

	/**
	 * 向服务器下载计步器配方
	 *
	 * @param context
	 */
	public static synchronized void downloadRecipePedo(Context context,Handler handler) {
		DownloadRecipe downloadRecipe = new DownloadRecipe();
		downloadRecipe.setCommond("recipeDownLoad");
		downloadRecipe.setDeviceType(WDKDataManager.mDeviceModel);
		downloadRecipe.setDeviceserial(WDKDataManager.mDeviceSerial);
		downloadRecipe.setClientvison(Config.CLIENTVERSION);
		downloadRecipe.setSequenceID(System.currentTimeMillis()+"");
		downloadRecipe.setReqservicetype(1);
		HashMap<String, Object> params = new HashMap<>();
		params.put("recipeDownLoad", downloadRecipe);
		Task task = new Task(1106, params);
		new HttpApi(context, handler, task).start();
	}

	/***
	 * 配方同步请求
	 */
	public static synchronized void notifyServerRecipeSync(Context context, Handler handler, RecipeLOEntity recipdownsuccess) {
		RecipeSyncEntity recipeSync = new RecipeSyncEntity();
		recipeSync.setClientvison(Config.CLIENTVERSION);
		recipeSync.setCommond("RecipeSync");
		recipeSync.setDeviceType(WDKDataManager.mDeviceModel);
		recipeSync.setDeviceserial(WDKDataManager.mDeviceSerial);
		recipeSync.setSequenceID(System.currentTimeMillis()+"");
		recipeSync.setReqservicetype("1");
		// Only the recipe number of the first entry in the downloaded list is reported, so the
		// list must be non-null and non-empty, or get(0) throws before the request starts.
		recipeSync.setRecipenumber(recipdownsuccess.getListrecipe().get(0).getRecipenumber());
		HashMap<String, Object> params = new HashMap<>();
		params.put("RecipeSync", recipeSync);
		Task task = new Task(1107, params);
		new HttpApi(context, handler, task).start();

	}

	/***
	 * 心率数据上传
	 */
	public static synchronized void uploadHeartRateData(Context context, Handler handler, List<SHeartRateData> heartRateData,
														int heartRatePackageId, List<SportData> sportDatas,
														int sportPackageId, String deviceType, String deviceSerial) {
		HeartRateDataReq heartRateDataReq = new HeartRateDataReq();
		heartRateDataReq.setClientvison(Config.CLIENTVERSION);
		// Unlike most requests here, the device serial and model come from the parameters rather
		// than from WDKDataManager, so the caller decides which device the data belongs to.
		heartRateDataReq.setDeviceserial(deviceSerial);
		heartRateDataReq.setDeviceType(deviceType);
		heartRateDataReq.setSequenceID(System.currentTimeMillis() +"");
		heartRateDataReq.setReqservicetype(2);
		heartRateDataReq.setCommond("UploadData");
		heartRateDataReq.setClientlanguage("chinese");
		// Both package IDs are sent as strings, so 12 becomes "12".
		heartRateDataReq.setHeartRatePackage(String.valueOf(heartRatePackageId));
		heartRateDataReq.setHeartRateData(heartRateData);
		heartRateDataReq.setSportDataPackage(String.valueOf(sportPackageId));
		heartRateDataReq.setSprotData(sportDatas);
		String requestJson = JsonUtil.GsonString(heartRateDataReq);
		mlog.info(TAG + "心率数据上传 requestJson = " + requestJson);
		HashMap<String, Object> params = new HashMap<>();
		params.put("UploadData", heartRateDataReq);
		Task task = new Task(1201, params);
		new HttpApi(context, handler, task).start();
	}

	/***
	 * 睡眠数据上传
	 */
	public static synchronized void uploadSleepData(Context context, Handler handler, List<SleepData> sleepDatas,
													String mDeviceModel, String mDeviceSerial) {
		SleepDataReq sleepDataReq = new SleepDataReq();
		sleepDataReq.setClientvison(Config.CLIENTVERSION);
		// These mDeviceModel and mDeviceSerial are the method's parameters, not the WDKDataManager
		// fields of the same names.
		sleepDataReq.setDeviceserial(mDeviceSerial);
		sleepDataReq.setDeviceType(mDeviceModel);
		sleepDataReq.setSequenceID(System.currentTimeMillis()+"");
		sleepDataReq.setReqservicetype(2);
		sleepDataReq.setCommond("UploadSleepData");
		sleepDataReq.setClientlanguage("chinese");
		sleepDataReq.setSleepData(sleepDatas);
		HashMap<String, Object> params = new HashMap<>();
		params.put("UploadSleepData", sleepDataReq);
		Task task = new Task(1203, params);
		new HttpApi(context, handler, task).start();
	}

	/**
	 * 同步服务器时间接口
	 */
	public static void syncServerTime(Context context, Handler handler, int timeZone) {
		TimeSet timeset = new TimeSet();
		timeset.setClientvison(Config.CLIENTVERSION);
		timeset.setDeviceserial(WDKDataManager.mDeviceSerial);
		timeset.setDeviceType(WDKDataManager.mDeviceModel);
		timeset.setSequenceID(System.currentTimeMillis()+"");
		timeset.setReqservicetype(1);
		timeset.setCommond("timeSet");
		timeset.setClientlanguage("chinese");
		// Only the time zone comes from the caller; the istimezone flag and the country are fixed
		// values.
		timeset.setTimeZone(timeZone);
		timeset.setIstimezone("NO");
		timeset.setCountry("中国北京");
		// The checks run in order and the first match wins. "TW776" gives "Pedo", a model
		// containing "PW" gives "sphy", and one containing "SW", "C" or "MM1200" gives "gluc". A
		// model containing both "TW" and "C" still gets "Pedo". A null model, or one that matches
		// none of these, leaves the machine type unset.
		if (WDKDataManager.mDeviceModel != null) {
			if (WDKDataManager.mDeviceModel.contains("TW")) {
				timeset.setMachinetype("Pedo");
			} else if (WDKDataManager.mDeviceModel.contains("PW")) {
				timeset.setMachinetype("sphy");
			} else if (WDKDataManager.mDeviceModel.contains("SW") || WDKDataManager.mDeviceModel.contains("C") || WDKDataManager.mDeviceModel.contains("MM1200")) {
				timeset.setMachinetype("gluc");
			}
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("TimeSet", timeset);
		Task task = new Task(1117, params);
		new HttpApi(context, handler, task).start();
	}

	public static void setAssistSuccess(final Context context, Handler handler) {
		// The request is built and sent inside the posted Runnable, so it runs on the thread of
		// the handler's Looper rather than on the caller's thread. Calling post on a null handler
		// throws before anything is sent.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Api api = new ApiImpl();
				// The common request parameters go to setBraceletStatus as a raw Map, along with
				// the login user ID converted to a string.
				Map basePhpRequest = HttpReqParaCommon.getBasePhpRequest(context);
				api.setBraceletStatus(new CallBack<List<BraceletStatus>>(context) {
					@Override
					public void onComplete() {
						super.onComplete();
						mlog.info(TAG + "assist success ");
					}
				}, LoginInfoSp.getInstance(context).getUserId() + "", basePhpRequest);
			}
		});
	}
}
