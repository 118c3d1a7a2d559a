/*
 * Builds request objects for a step-counter device and its server, and passes each one to a
 * background HTTP call. Each method except downloadUserDevices fills an entity with the client
 * version "4.3.1", the device serial and model from WDKDataManager, a millisecond timestamp as
 * sequence ID and a command string. It then puts the entity in a HashMap under a fixed key, wraps
 * that in a Task with a numeric code, and starts HttpApi with the caller's Context and Handler.
 * bindUserQueryTW also copies its request fields into static Config fields through initConfigBind.
 */
package com.lorrero.dascom.upload.sdk.net;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.entity.DownloadRecipe;
import com.lorrero.dascom.upload.ble.entity.PedDataSync;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeSyncEntity;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.SetRecipeDate;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.upload.sdk.entity.HeartRateDataReq;
import com.lorrero.dascom.upload.sdk.entity.SHeartRateData;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.HashMap;
import java.util.List;

public class SDKHttpUtil implements WDKFieldManager{
    
    /**
     * 绑定查询
     * @param context
     * @param handler
     */
    public static synchronized void bindUserQueryTW(Context context ,Handler handler){
    	// Being static synchronized, this method locks on the class object, as do the other
    	// synchronized methods here, so their request building never overlaps; the lock covers
    	// only building the request and calling start.
    	BindQuery bQuery = new BindQuery();
    	bQuery.setClientvison("4.3.1");
    	// The sequence ID is the current time in milliseconds as a decimal string, so two requests
    	// built within the same millisecond share an ID.
    	bQuery.setSequenceID(System.currentTimeMillis()+"");
    	bQuery.setCommond("BindQuery");
    	bQuery.setInitDate("2015/01/01");
    	bQuery.setReqservicetype(2);
    	bQuery.setTimezone(8);
    	// The three user values are cast to Integer from the shared property map, so a value of
    	// another type stored under these keys throws ClassCastException.
    	bQuery.setWeight((Integer)WDKDataManager.mUserProperty.get("weight"));
    	bQuery.setStepwith((Integer)WDKDataManager.mUserProperty.get("stepWidth"));
    	bQuery.setGoalStepNum((Integer)WDKDataManager.mUserProperty.get("goalStepNum"));
    	bQuery.setDeviceserial(WDKDataManager.mDeviceSerial);
    	bQuery.setDeviceType(WDKDataManager.mDeviceModel);
    	// This call must come after every setter above, because initConfigBind reads those fields
    	// back out of the request.
    	initConfigBind(bQuery);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("bindquery", bQuery);
		Task task = new Task(1101, param);
		HttpApi httpApi = new HttpApi(context, handler, task);
		httpApi.start();
    }
    /**
     * 初始化绑定的配置信息，用于回调接口中的结构体
     */
    public static void initConfigBind(BindQuery bQuery){
		// These static Config fields are overwritten on each bind query, so they always hold the
		// values of the most recent one, for example reqservicetype 2 and initDate "2015/01/01".
		Config.clientvison = bQuery.getClientvison();
		Config.deviceserial = bQuery.getDeviceserial();
		Config.deviceType = bQuery.getDeviceType();
		Config.sequenceID = bQuery.getSequenceID();
		Config.reqservicetype = bQuery.getReqservicetype();
		Config.initDate= bQuery.getInitDate();  //服务器最近一次更新时间
    }
    
	 /**
     * 通知服务器下载计步控制信息
     * @param context
     * @param handler
     */
    public static void downloadPedoConfig(Context context ,Handler handler){
    	PedDataSync pdSync = new PedDataSync();
    	pdSync.setCommond("PebDataSync");
    	pdSync.setDeviceType(WDKDataManager.mDeviceModel);
    	pdSync.setDeviceserial(WDKDataManager.mDeviceSerial);
    	pdSync.setClientvison("4.3.1");
    	pdSync.setSequenceID(System.currentTimeMillis()+"");
    	pdSync.setReqservicetype(0);
    	// Each value is read with toString, so all six keys must be present in mZhaosanMusi; a
    	// missing key yields null and throws NullPointerException before any request is sent.
    	pdSync.setMorningBegin(WDKDataManager.mZhaosanMusi.get("zhaosanStartTime").toString());
    	pdSync.setMorningEnd(WDKDataManager.mZhaosanMusi.get("zhaosanEndTime").toString());
    	pdSync.setMorningStepNum(WDKDataManager.mZhaosanMusi.get("zhaosanGoalStepNum").toString());
    	pdSync.setEveningBegin(WDKDataManager.mZhaosanMusi.get("musiStartTime").toString());
    	pdSync.setEveningEnd(WDKDataManager.mZhaosanMusi.get("musiEndTime").toString());
    	pdSync.setEveningStepNum(WDKDataManager.mZhaosanMusi.get("musiGoalStepNum").toString());
    	
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("pebDataSync", pdSync);
        Task task = new Task(1108,param);
        HttpApi httpApi = new HttpApi(context, handler, task);
        httpApi.start(); 
    }
    /**
	 * 上传食谱功能开关状态
	 */
    public static void uploadstatus(Context context ,Handler handler,String serverRecipeSwitch){
	    SetRecipeDate recipe = new SetRecipeDate();
	    // The switch state is passed through as the caller's string without checks.
	    recipe.setRecipefunstatus(serverRecipeSwitch);
	    recipe.setClientvison("4.3.1");
	    recipe.setCommond("setRecipeFunStatus");
	    recipe.setDeviceserial(WDKDataManager.mDeviceSerial);
	    recipe.setDeviceType(WDKDataManager.mDeviceModel);
	    recipe.setReqservicetype(1);
	    recipe.setSequenceID(System.currentTimeMillis()+"");
	      HashMap<String, Object> param = new HashMap<String, Object>();
	      param.put("recipedata", recipe);
	      Task task = new Task(1157, param);
	      HttpApi httpApi = new HttpApi(context, handler, task);
	      httpApi.start(); 
	}
    
  /**
     * 上传活动日记数据
     * @param context
     * @param handler
     * @param upload
     */
    public static synchronized void  uploadData(Context context ,Handler handler,UploadData upload){
    	
    	// The caller's object is modified in place: any client version, device, sequence, command,
    	// language or package values it carried are replaced here.
    	upload.setClientvison("4.3.1");
    	upload.setDeviceserial(WDKDataManager.mDeviceSerial);
    	upload.setDeviceType(WDKDataManager.mDeviceModel);
    	upload.setSequenceID(System.currentTimeMillis()+"");
    	upload.setReqservicetype(1);
    	upload.setCommond("newUploadData");
    	upload.setClientlanguage("chinese");
    	// The current day and hour package counters are sent as decimal strings, so a counter of 5
    	// becomes "5".
    	upload.setDayPackage(WDKDataManager.mCurrDayPackageId+"");
    	upload.setHourPackage(WDKDataManager.mCurrHourPackageId+"");
    	
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("newUploadData", upload);
        Task task = new Task(1102,param);
        HttpApi httpApi = new HttpApi(context, handler, task);
        httpApi.start(); 
    }
    /**
     * 下载食谱
     * @param context
     * @param handler
     */
    public static synchronized void downloadRecipePedo(Context context ,Handler handler){
    	DownloadRecipe downRecipe = new DownloadRecipe();
    	downRecipe.setCommond("recipeDownLoad");
    	downRecipe.setDeviceType(WDKDataManager.mDeviceModel);
    	downRecipe.setDeviceserial(WDKDataManager.mDeviceSerial);
    	downRecipe.setClientvison("4.3.1");
    	downRecipe.setSequenceID(System.currentTimeMillis()+"");
    	downRecipe.setReqservicetype(1);
    	
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("recipeDownLoad", downRecipe);
        Task task = new Task(1106,param);
        HttpApi httpApi = new HttpApi(context, handler, task);
        httpApi.start(); 
   }
    /**
     * 通知同步食谱
     * @param context
     * @param handler
     * @param recipeOnServer
     */
    public static synchronized void notifyServerRecipeSync(Context context ,Handler handler,RecipeLOEntity recipeOnServer){
    	RecipeSyncEntity recipeSync = new RecipeSyncEntity();
    	recipeSync.setClientvison("4.3.1");
    	recipeSync.setCommond("RecipeSync");
    	recipeSync.setDeviceType(WDKDataManager.mDeviceModel);
    	recipeSync.setDeviceserial(WDKDataManager.mDeviceSerial);
    	recipeSync.setSequenceID(System.currentTimeMillis()+"");
    	// Unlike the other requests, the service type is set here as the string "1" rather than an
    	// int.
    	recipeSync.setReqservicetype(1+"");
    	// Only the first recipe in the server list is used. An empty list throws
    	// IndexOutOfBoundsException, and a null list throws NullPointerException.
    	recipeSync.setRecipenumber(recipeOnServer.getListrecipe().get(0).getRecipenumber());
    	
    	 HashMap<String, Object> param = new HashMap<String, Object>();
         param.put("RecipeSync", recipeSync);
         Task task = new Task(1107,param);
         HttpApi httpApi = new HttpApi(context, handler, task);
         httpApi.start();
    }
    
    /**
     * 上传心率数据
     * @param context
     * @param handler
     * @param list
     */
    public static synchronized void uploadHeartRateData(Context context ,Handler handler,List<SHeartRateData> list,int currPackageId){
    	
    	HeartRateDataReq upload = new HeartRateDataReq();
    	upload.setClientvison("4.3.1");
    	upload.setDeviceserial(WDKDataManager.mDeviceSerial);
    	upload.setDeviceType(WDKDataManager.mDeviceModel);
    	upload.setSequenceID(System.currentTimeMillis()+"");
    	upload.setReqservicetype(2);
    	upload.setCommond("UploadHeartRate");
    	upload.setClientlanguage("chinese");
    	// The package ID comes from the caller rather than from WDKDataManager. The list is stored
    	// by reference, so changing it before the request is serialized could change what is sent.
    	upload.setHeartRatePackage(currPackageId+"");
    	upload.setHeartRateData(list);
    	
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("UploadHeartRate", upload);
        Task task = new Task(1201,param);
        HttpApi httpApi = new HttpApi(context, handler, task);
        httpApi.start(); 
    }
    /**
     * 获取用户设备列表
     */
    public static void downloadUserDevices(Context context ,Handler handler,int userid){ 
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("userid", userid);
        // Only the boxed user ID goes into the map, under task code 3333; no device or version
        // fields are added.
        Task tul = new Task(3333,hashmap);             
        // This request runs through HttpRunnable on ThreadFactorys instead of HttpApi.start, and
        // it is not synchronized like the upload methods.
        ThreadFactorys.start(new HttpRunnable(context,handler,tul));
    }
}
