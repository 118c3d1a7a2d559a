/*
 * Builds the server requests for bound BLE devices (bind queries, time sync, user info and
 * competition rule resets, rule and recipe download, recipe sync, the recipe switch, data upload
 * and the friend list) and sends each one. Most senders fill a request entity with the client
 * version from Config.getVerName, the device serial and type, a command name and a SequenceID from
 * the current time in milliseconds, put it in a HashMap under a fixed key, wrap it in a Task with
 * a numeric code and start an HttpApi with the caller's Handler. uploadData instead runs an
 * HttpRunnable through ThreadFactorys, and getFriendList queues its Task on MainService. Both bind
 * queries also write device fields into static Config fields.
 */
package com.lorrero.dascom.upload.ble.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.upload.ble.entity.DownloadRecipe;
import com.lorrero.dascom.upload.ble.entity.PedDataSync;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeSyncEntity;
import com.lorrero.dascom.upload.ble.entity.UserBWDevice;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.entity.WeightBindQuery;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.SetCompRule;
import com.lorrero.dascom.upload.otg.entity.SetRecipeDate;
import com.lorrero.dascom.upload.otg.entity.TimeSet;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.upload.otg.entity.UserInfo;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;

/**
 * @Description: 蓝牙设备相关的服务器请求
 */
public class HttpBLEUtil {
	private static final String TAG = "ble: HttpBLEUtil";

	/**
	 * @Description: 绑定
	 * @param: @param device
	 * @param: @param context
	 * @return: void
	 */
	public static void bindUserQueryBW(UserBWDevice device, Context context, Handler handler) {
		WeightBindQuery bQuery = new WeightBindQuery();
		// Client language goes as "china" here, while the time-set and upload requests send
		// "chinese".
		bQuery.setClientlanguage("china");
		bQuery.setClientname("LorreroAndroid");
		bQuery.setClientvison(Config.getVerName(context) + "");
		// SequenceID is the current millisecond clock as text, as in every sender here except
		// getFriendList; two requests built in the same millisecond share a value.
		bQuery.setSequenceID(System.currentTimeMillis() + "");
		bQuery.setReqservicetype(1);
		bQuery.setCommond("WeightQuery");
		bQuery.setDeviceserial(device.getDeviceSerial());
		bQuery.setDeviceType(device.getDeviceType());
		// Only serial and type reach Config, through the private overload; the other Config fields
		// set by the TW bind keep their earlier values.
		initConfigBind(device.getDeviceSerial(), device.getDeviceType());
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("bindquery", bQuery);
		Task task = new Task(1109, param);
		new HttpApi(context, handler, task).start();	
	}

	/**
	 * @Description：绑定后同步服务器时间
	 * @param: @param context
	 * @param: @param device
	 * @return:
	 */
	public static void getSyncTimeSet(Context context, Handler handler, UserBWDevice device) {
		TimeSet timeSet = new TimeSet();
		timeSet.setClientvison(Config.getVerName(context) + "");
		timeSet.setDeviceserial(device.getDeviceSerial());
		timeSet.setDeviceType(device.getDeviceType());
		timeSet.setSequenceID(System.currentTimeMillis() + "");
		timeSet.setReqservicetype(1);
		timeSet.setCommond("timeSet");
		timeSet.setClientlanguage("chinese");
		timeSet.setTimeZone(Float.valueOf(device.getTimezone()));
		// The time zone flag is always YES and the country a fixed string on this path, unlike
		// getServTimeWithZone, which takes the flag from the caller.
		timeSet.setIstimezone("YES");
		timeSet.setCountry("中国北京");
		// Machine type is fixed to "weight" on this path; getServTimeWithZone fixes "Pedo" and
		// getServTimeWithZone1 picks it from the device type.
		timeSet.setMachinetype("weight");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TimeSet", timeSet);
		Task task_settime = new Task(1117, map);
		new HttpApi(context, handler, task_settime).start();
	}
	
	/**
	 * @Description: 重置 绑定用户信息
	 * @param: @param context
	 * @param: @param device
	 * @return: void
	 */
	public static void notifyServerUserInfoReset(Context context, Handler handler, UserTWDevice device) {
		UserInfo userinfo = new UserInfo();
		userinfo.setCommond("UserInfo");
		userinfo.setDeviceType(device.getDeviceType());
		userinfo.setDeviceserial(device.getDeviceserial());
		userinfo.setReqservicetype(1);
		userinfo.setSequenceID(String.valueOf(System.currentTimeMillis()));
		// Goal and step width are passed as stored on the device, while notifyServerUserInfoReset1
		// multiplies its goal by 1000.
		userinfo.setGoalStepNum(device.getGoalStepNum());
		userinfo.setStepwith(device.getStepwith());
		// The weight string may have a decimal part such as "65.5"; the fractional part is
		// dropped.
		userinfo.setWeight(Double.valueOf(device.getWeightStr()).intValue());
		userinfo.setClientvison(Config.getVerName(context));
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("Info", userinfo);
		// Both user-info senders use Task code 1118 and the map key Info, differing only in where
		// the values come from.
		Task task = new Task(1118, map);
		new HttpApi(context, handler, task).start();		
	}
	
	/**
	 * @Description: 重置 绑定用户信息（设备管理）
	 * @param: @param context
	 * @param: @param device
	 * @return: void
	 */
	public static void notifyServerUserInfoReset1(Context context, Handler handler, DeviceManagerEntity device) {
		UserInfo userinfo = new UserInfo();
		userinfo.setCommond("UserInfo");
		// Type and serial come from the nested bind object, so getBind() must not return null.
		userinfo.setDeviceType(device.getBind().getDeviceType());
		userinfo.setDeviceserial(device.getBind().getDeviceserial());
		userinfo.setReqservicetype(1);
		userinfo.setSequenceID(String.valueOf(System.currentTimeMillis()));
		// 目标步数以千步为单位保存
		userinfo.setGoalStepNum(device.getGoalStepNum() * 1000);
		userinfo.setStepwith(device.getSteplength());
		userinfo.setWeight(device.getWeight());
		userinfo.setClientvison(Config.getVerName(context));
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("Info", userinfo);
		Task task = new Task(1118, map);
		new HttpApi(context, handler, task).start();
	}

	/**
	 * @Description: 重置规则  发送给服务器端
	 * @param: @param context
	 * @param: @param device
	 * @return: void
	 */
	public static void notifyServerCompRuleReset(Context context, Handler handler, UserTWDevice device) {
		SetCompRule compRule = new SetCompRule();
		compRule.setCommond("SetCompetionRule");
		compRule.setDeviceType(device.getDeviceType());
		compRule.setDeviceserial(device.getDeviceserial());
		compRule.setReqservicetype(1);
		compRule.setSequenceID(String.valueOf(System.currentTimeMillis()));
		compRule.setClientvison(Config.getVerName(context));
		
		// The rule lists every whole value from start up to but not including end, comma
		// separated, with the last value followed by # and the aim; the morning section ends with
		// ; and the evening section follows it.
		StringBuffer rule = new StringBuffer();					
		Integer morningStart=Integer.valueOf(device.getZhaosanStartTime());// 早上开始时间
		Integer morningEnd=Integer.valueOf(device.getZhaosanEndTime());// 早上结束时间
		String morningAim=device.getZhaosanAim();// 早上目标
		Integer eveningStart=Integer.valueOf(device.getMisiStartTime());// 晚上开始时间
		Integer eveningEnd=Integer.valueOf(device.getMisiEndTime());// 晚上结束时间
		String eveningAim=device.getMisiAim();// 晚上目标
		// 重新设置规则			
		for (int i = morningStart; i < morningEnd; i++) {
			// Only end - 1 gets the aim; e.g. morning 6 to 9 with aim 3000 and evening 19 to 21
			// with aim 2000 give "6,7,8#3000;19,20#2000", and an end not above its start adds
			// nothing for that section.
			if (i < morningEnd - 1) {
				rule.append(i + ",");
			} else {
				rule.append(i + "#" + morningAim + ";");
			}
		}
		for (int i = eveningStart; i < eveningEnd; i++) {
			if (i < eveningEnd - 1) {
				rule.append(i + ",");
			} else {
				// No separator follows the evening aim, so the rule string ends with it.
				rule.append(i + "#" + eveningAim);
			}
		}			
		compRule.setRule("" + rule);
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("SetCompetionRule", compRule);
		Task task = new Task(1119, map);
		new HttpApi(context, handler, task).start();
	}

	/**
	 * @Description: 重置规则  发送给服务器端（设备管理）
	 * @param: @param context
	 * @param: @param device
	 * @return: void
	 */
	public static void notifyServerCompRuleReset1(Context context, Handler handler, DeviceManagerEntity device) {
		SetCompRule compRule = new SetCompRule();
		compRule.setCommond("SetCompetionRule");
		compRule.setDeviceType(device.getBind().getDeviceType());
		compRule.setDeviceserial(device.getBind().getDeviceserial());
		compRule.setReqservicetype(1);
		compRule.setSequenceID(String.valueOf(System.currentTimeMillis()));
		compRule.setClientvison(Config.getVerName(context));
		
		StringBuffer rule = new StringBuffer();
		// Times come from two-element lists, index 0 the start and index 1 the end, instead of the
		// separate fields used in notifyServerCompRuleReset.
		Integer morningStart=device.getMorningtime().get(0);// 早上开始时间
		Integer morningEnd=device.getMorningtime().get(1);// 早上结束时间
		// Aims are made strings by concatenation so they fit the rule text.
		String morningAim="" + device.getMorningstep();// 早上目标
		Integer eveningStart=device.getEveningtime().get(0);// 晚上开始时间
		Integer eveningEnd=device.getEveningtime().get(1);// 晚上结束时间
		String eveningAim="" + device.getEveningstep();// 晚上目标
		// 重新设置规则
		for (int i = morningStart; i < morningEnd; i++) {
			// Same format as notifyServerCompRuleReset, so equal times and aims give an identical
			// rule string.
			if (i < morningEnd - 1) {
				rule.append(i + ",");
			} else {
				rule.append(i + "#" + morningAim + ";");
			}
		}
		for (int i = eveningStart; i < eveningEnd; i++) {
			if (i < eveningEnd - 1) {
				rule.append(i + ",");
			} else {
				rule.append(i + "#" + eveningAim);
			}
		}
		compRule.setRule("" + rule);
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("SetCompetionRule", compRule);
		Task task = new Task(1119, map);
		new HttpApi(context, handler, task).start();
	}

	/**
	 * @Description: 给服务器发送带时区的时间
	 * @param: @param context
	 * @param: @param device
	 * @param: @param timeZoneFlag YES/NO
	 * @return: void
	 */
	public static void getServTimeWithZone(Context context, Handler handler, UserTWDevice device, String timeZoneFlag) {
		TimeSet timeSet = new TimeSet();
		timeSet.setClientvison(Config.getVerName(context) + "");
		timeSet.setDeviceserial(device.getDeviceserial());
		timeSet.setDeviceType(device.getDeviceType());
		timeSet.setSequenceID(System.currentTimeMillis() + "");
		timeSet.setReqservicetype(1);
		timeSet.setCommond("timeSet");
		timeSet.setClientlanguage("chinese");
		timeSet.setTimeZone(Float.valueOf(device.getTimezone()));
		// The flag goes to the server as given, with no check.
		timeSet.setIstimezone(timeZoneFlag);
		timeSet.setCountry("中国北京");
		timeSet.setMachinetype("Pedo");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TimeSet", timeSet);
		Task task_settime = new Task(1117, map);
		new HttpApi(context, handler, task_settime).start();
	}

	/**
	 * @Description: 发送带时区的时间，按设备型号设置机器类型
	 * @param: @param context
	 * @param: @param device
	 * @param: @param timeZoneFlag
	 * @return: void
	 */
	public static void getServTimeWithZone1(Context context, Handler handler, DeviceManagerEntity device,
			String timeZoneFlag) {
		TimeSet timeSet = new TimeSet();
		timeSet.setClientvison(Config.getVerName(context) + "");
		timeSet.setDeviceserial(device.getBind().getDeviceserial());
		timeSet.setDeviceType(device.getBind().getDeviceType());
		timeSet.setSequenceID(System.currentTimeMillis() + "");
		timeSet.setReqservicetype(1);
		timeSet.setCommond("timeSet");
		timeSet.setClientlanguage("chinese");
		timeSet.setTimeZone(Float.valueOf(device.getTimezone()));
		timeSet.setIstimezone(timeZoneFlag);
		timeSet.setCountry("中国北京");
		// Checks run in order PW, TW, SW and the first substring found wins, e.g. a type holding
		// both TW and SW gets "Pedo"; a type with none of them leaves the machine type unset.
		if (timeSet.getDeviceType().contains("PW")) {
			timeSet.setMachinetype("sphy");
		} else if (timeSet.getDeviceType().contains("TW")) {
			timeSet.setMachinetype("Pedo");
		} else if (timeSet.getDeviceType().contains("SW")) {
			timeSet.setMachinetype("gluc");
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("TimeSet", timeSet);
		Task task_settime = new Task(1117, map);
		new HttpApi(context, handler, task_settime).start();
	}

	/**
	 * @Description： 获取好友列表
	 * @param: @param context
	 * @return: void
	 */
	public static void getFriendList(Context context) {
		// The cast means context must be an Activity or a ClassCastException is thrown; the
		// activity is registered with MainService before the task is queued.
		MainService.addActivity((Activity) context);
		MyFriendListReq friendReq = new MyFriendListReq();
		friendReq.setFgid(-1);
		friendReq.setUserid(LoginUser.getInstance(context).getUserid());
		// startnum 0 and endnum 100 bound the range of friends asked for.
		friendReq.setStartnum(0);
		friendReq.setEndnum(100);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("friendListReq", friendReq);
		param.put("fromActivity", "BLEUploadActivity");
		Task task = new Task(12, param);
		// Unlike the other senders, no Handler is taken and no HttpApi is started; the Task is
		// handed to MainService.addTask.
		MainService.addTask(task);
	}
	
	/**
	 * @Description: 绑定用户查询
	 * @param: @param device
	 * @param: @param mContext
	 * @return: void
	 */
	public static synchronized void bindUserQueryTW(UserTWDevice device, Context mContext, Handler handler) {
		// Being static synchronized, the method holds the HttpBLEUtil class lock, the same lock as
		// downloadRecipePedo and notifyServerRecipeSync, but only while it builds and starts the
		// request.
		BindQuery bQuery = new BindQuery();
		// Timezone and InitDate are fixed values here, not taken from the device.
		bQuery.setTimezone(8);
		bQuery.setClientvison(Config.getVerName(mContext) + "");
		bQuery.setSequenceID(System.currentTimeMillis() + "");
		bQuery.setReqservicetype(1);
		bQuery.setCommond("BindQuery");
		bQuery.setInitDate("2015/01/01");
		// Double.valueOf keeps the weight's fraction, whereas notifyServerUserInfoReset drops it
		// with intValue.
		bQuery.setWeight(Double.valueOf(device.getWeightStr()));
		bQuery.setStepwith(Integer.valueOf(device.getNormalStepWidth()));
		bQuery.setGoalStepNum(Integer.valueOf(device.getAimStepCount()));
		bQuery.setDeviceserial(device.getDeviceserial());
		bQuery.setDeviceType(device.getDeviceType());
		// Config is updated before sending, so it holds this bind's values even if the request
		// later fails.
		initConfigBind(bQuery);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("bindquery", bQuery);
		Task task = new Task(1101, param);
		new HttpApi(mContext, handler, task).start();
	}
	
	/**
	 * Copies six request fields into static Config, overwriting whatever an earlier bind left
	 * there.
	 */
	public static void initConfigBind(BindQuery bQuery) {
		Config.clientvison = bQuery.getClientvison();
		Config.deviceserial = bQuery.getDeviceserial();
		Config.deviceType = bQuery.getDeviceType();
		Config.sequenceID = bQuery.getSequenceID();
		Config.reqservicetype = bQuery.getReqservicetype();
		Config.initDate = bQuery.getInitDate();
	}

	/**
	 * @Description：只设置全局配置的设备序列号和设备型号
	 * @param: @param serial
	 * @param: @param devicetype
	 * @return: void
	 */
	private static void initConfigBind(String serial, String devicetype) {
		// clientvison, sequenceID, reqservicetype and initDate in Config are left untouched.
		Config.deviceserial = serial;
		Config.deviceType = devicetype;
	}
	
	/**
	 * @Description: 发送服务器拉规则指令
	 * @param: @param device
	 * @param: @param context
	 * @return: void
	 */
	public static void downloadPedoConfig(UserTWDevice device, Context context, Handler handler) {
		PedDataSync pdSync = new PedDataSync();
		pdSync.setCommond("PebDataSync");
		pdSync.setDeviceType(device.getDeviceType());
		pdSync.setDeviceserial(device.getDeviceserial());
		pdSync.setClientvison(Config.getVerName(context) + "");
		pdSync.setSequenceID(System.currentTimeMillis() + "");
		// Request service type is 0 here; every other sender that sets it uses 1,
		// notifyServerRecipeSync as the string "1".
		pdSync.setReqservicetype(0);
		// Morning and evening values travel as separate fields, not as the combined rule string
		// built in notifyServerCompRuleReset.
		pdSync.setMorningBegin(device.getZhaosanStartTime());
		pdSync.setMorningEnd(device.getZhaosanEndTime());
		pdSync.setMorningStepNum(device.getZhaosanAim());
		pdSync.setEveningBegin(device.getMisiStartTime());
		pdSync.setEveningEnd(device.getMisiEndTime());
		pdSync.setEveningStepNum(device.getMisiAim());
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("pebDataSync", pdSync);
		Task task = new Task(1108, param);
		new HttpApi(context, handler, task).start();
	}
	
	/**
	 * @Description:下载处方
	 * @param: @param device
	 * @return: void
	 */
	public static synchronized void downloadRecipePedo(UserTWDevice device, Context context, Handler handler) {
		LogHelper.i(TAG, "开始下载处方------");
		DownloadRecipe downRecipe = new DownloadRecipe();
		downRecipe.setCommond("recipeDownLoad");
		downRecipe.setDeviceType(device.getDeviceType());
		downRecipe.setDeviceserial(device.getDeviceserial());
		downRecipe.setClientvison(Config.getVerName(context) + "");
		downRecipe.setSequenceID(System.currentTimeMillis() + "");
		downRecipe.setReqservicetype(1);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("recipeDownLoad", downRecipe);
		Task task = new Task(1106, param);
		new HttpApi(context, handler, task).start();
	}
	
	/**
	 * @Description: 通知服务器处方已同步
	 * @param: @param device
	 * @param: @param recipeOnServer
	 * @param: @param context
	 * @return: void
	 */
	public static synchronized void notifyServerRecipeSync(UserTWDevice device,
			RecipeLOEntity recipeOnServer, Context context, Handler handler) {
		LogHelper.i(TAG, "开始通知服务器端---处方更新-----");
		RecipeSyncEntity recipeSync = new RecipeSyncEntity();
		recipeSync.setClientvison(Config.getVerName(context));
		recipeSync.setCommond("RecipeSync");
		recipeSync.setDeviceType(device.getDeviceType());
		recipeSync.setDeviceserial(device.getDeviceserial());
		recipeSync.setSequenceID(System.currentTimeMillis() + "");
		recipeSync.setReqservicetype("1");
		// Only the first recipe's number is sent, so the server's recipe list must hold at least
		// one entry.
		recipeSync.setRecipenumber(recipeOnServer.getListrecipe().get(0).getRecipenumber());
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("RecipeSync", recipeSync);
		Task task = new Task(1107, param);
		new HttpApi(context, handler, task).start();
	}
	
	/**
	 * @Description: 上传处方功能的开关状态
	 * @param: @param device
	 * @param: @param status
	 * @param context
	 * @return: void
	 */
	public static void uploadstatus(UserTWDevice device, int status, Context context, Handler handler) {
		SetRecipeDate recipe = new SetRecipeDate();
		// The status is sent as its decimal string, e.g. 1 becomes "1".
		recipe.setRecipefunstatus(status + "");
		recipe.setClientvison(Config.getVerName(context) + "");
		recipe.setCommond("setRecipeFunStatus");
		recipe.setDeviceserial(device.getDeviceserial());
		recipe.setDeviceType(device.getDeviceType());
		recipe.setReqservicetype(1);
		recipe.setSequenceID(System.currentTimeMillis() + "");
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("recipedata", recipe);	
		Task t = new Task(1157, param);
		new HttpApi(context, handler, t).start();
	}
	
	/**
	 * @Description: 数据利用二进制打包上传
	 * @param: @param upload
	 * @param: @param dayPackage
	 * @param: @param hourPackage
	 * @param: @param device
	 * @param: @param context
	 * @return: void
	 */
	public static void uploadData(UploadData upload, int dayPackage, int hourPackage, UserTWDevice device, Context context, Handler handler) {
		// Only header fields and the two package counts are set on the caller's object; everything
		// else in upload is sent as the caller left it.
		upload.setClientvison(Config.getVerName(context) + "");
		upload.setDeviceserial(device.getDeviceserial());
		upload.setDeviceType(device.getDeviceType());
		upload.setSequenceID(System.currentTimeMillis() + "");
		upload.setReqservicetype(1);
		upload.setCommond("newUploadData");
		upload.setClientlanguage("chinese");
		// Package counts go as decimal strings, e.g. 3 and 24 become "3" and "24".
		upload.setDayPackage(dayPackage + "");
		upload.setHourPackage(hourPackage + "");
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("newUploadData", upload);
		// Unlike the other senders, the task runs as an HttpRunnable started by ThreadFactorys,
		// not through an HttpApi.
		Task task = new Task(1102, param);
		// 启动线程异步
		ThreadFactorys.start(new HttpRunnable(context, handler, task));
	}

}
