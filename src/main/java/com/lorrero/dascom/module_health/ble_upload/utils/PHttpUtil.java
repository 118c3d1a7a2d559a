/*
 * Builds and starts the pedometer's server requests, with one static method per command. Each
 * method fills a request entity with the client version, the device serial and model, a sequence
 * ID and a command name. It puts the entity in a map under a fixed key, wraps the map in a Task
 * with a numeric id, and starts an HttpApi with the caller's Context and Handler. Nothing is
 * returned, so callers supply a Handler for HttpApi to use. Three of the methods are static
 * synchronized and share the class lock, so their request building never overlaps.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.DownloadRecipe;
import com.lorrero.dascom.lib_http.temp4http.entity.PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeLOEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.SetRecipeDate;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

//计步器网络请求
public class PHttpUtil {
    private static final String TAG = "PHttpUtil  ";
    private static final Logger mlog = Logger.getLogger(PHttpUtil.class);

    //外设出厂状态查询(台湾)
    public static synchronized void bindUserQueryTW(Context context, Handler mHandler, PedometerDevice device) {
        BindQuery post_data = new BindQuery();
        post_data.setTimezone(0);
        post_data.setClientvison(Config.CLIENTVERSION);
        // The sequence ID is the decimal text of System.currentTimeMillis, so two requests built
        // in the same millisecond carry the same ID.
        post_data.setSequenceID("" + System.currentTimeMillis());
        post_data.setReqservicetype(1);
        post_data.setCommond("BindQuery");
        post_data.setInitDate("2015/01/01");//初始日期，以"/"分割
        // Weight, step width and daily goal are copied from the device object as it is now, so
        // they must be set on the device before this call.
        post_data.setWeight(device.getWeight());
        post_data.setStepwith(device.getStepWidth());
        post_data.setGoalStepNum(device.getGoalStepNum());
        post_data.setDeviceserial(device.getDeviceSerial());
        post_data.setDeviceType(device.getDeviceMode());//机型型号

        // Every method follows the same pattern: a fresh map with one entry, whose key and task id
        // differ per command. Keep the key and the id together when copying it.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bindquery", post_data);
        Task task = new Task(1101, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }

    //计步参数同步
    public static void downloadPedoConfig(Context context, Handler mHandler, PedometerDevice device) {
        PedDataSync post_data = new PedDataSync();
        post_data.setCommond("PebDataSync");
        post_data.setDeviceType(device.getDeviceMode());
        post_data.setDeviceserial(device.getDeviceSerial());
        post_data.setClientvison(Config.CLIENTVERSION);
        post_data.setSequenceID("" + System.currentTimeMillis());
        post_data.setReqservicetype(1);
        // The morning and evening windows and goals are sent as decimal strings by concatenating
        // with an empty string; for example, a morning begin of 6 becomes "6".
        post_data.setMorningBegin("" + device.getMorningBegin());
        post_data.setMorningEnd("" + device.getMorningEnd());
        post_data.setMorningStepNum("" + device.getMorningGoalStepNum());
        post_data.setEveningBegin("" + device.getEveningBegin());
        post_data.setEveningEnd("" + device.getEveningEnd());
        post_data.setEveningStepNum("" + device.getEveningGoalStepNum());

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pebDataSync", post_data);
        Task task = new Task(1108, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }


    public static void uploadstatus(Context context, Handler mHandler, PedometerDevice device) {
        SetRecipeDate post_data = new SetRecipeDate();
        // The recipe switch value is sent as its string form, in the same way as the time window
        // fields above.
        post_data.setRecipefunstatus("" + device.getRecipeSwitch());
        post_data.setClientvison(Config.CLIENTVERSION);
        post_data.setCommond("setRecipeFunStatus");
        post_data.setDeviceserial(device.getDeviceSerial());

        post_data.setDeviceType(device.getDeviceMode());
        post_data.setReqservicetype(1);
        post_data.setSequenceID("" + System.currentTimeMillis());

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("recipedata", post_data);
        Task task = new Task(1157, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }

/*=================特定任务=================*/

    /**
     * 计步数据上传
     */
    public static void uploadData(Context context, Handler mHandler, UploadData post_data, PedometerDevice device, String daypackage, String hourpackage) {
        // post_data is supplied by the caller and changed in place. An example is the UploadData
        // returned in slot 0 by PedoUtil_TW533.parseDataListLevel2. The day and hour packages are
        // stored exactly as passed in.
        post_data.setClientvison(Config.CLIENTVERSION);
        post_data.setDeviceserial(device.getDeviceSerial());
        post_data.setDeviceType(device.getDeviceMode());
        post_data.setSequenceID("" + System.currentTimeMillis());
        // The request service type is 2 here, while the other requests in this class use 1.
        post_data.setReqservicetype(2);
        post_data.setCommond("newUploadData");
        post_data.setClientlanguage("chinese");
        post_data.setDayPackage(daypackage);
        post_data.setHourPackage(hourpackage);
        // This JSON is built only for the log line; the Task carries the entity object itself.
        String requestJson = JsonUtil.GsonString(post_data);
        mlog.info(TAG + "数据上传 requestJson = " + requestJson);

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("newUploadData", post_data);
        Task task = new Task(1102, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }

    /**
     * 下载处方
     */
    public static synchronized void downloadRecipePedo(Context context, Handler mHandler, PedometerDevice device) {
        DownloadRecipe postData = new DownloadRecipe();
        postData.setCommond("recipeDownLoad");
        postData.setDeviceType(device.getDeviceMode());
        postData.setDeviceserial(device.getDeviceSerial());
        postData.setClientvison(Config.CLIENTVERSION);
        postData.setSequenceID("" + System.currentTimeMillis());
        postData.setReqservicetype(1);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("recipeDownLoad", postData);
        Task task = new Task(1106, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }

    /**
     * 处方同步
     */
    public static synchronized void notifyServerRecipeSync(Context context, Handler mHandler, RecipeLOEntity recipeEntity, PedometerDevice device) {
        RecipeSyncEntity post_data = new RecipeSyncEntity();
        post_data.setClientvison(Config.CLIENTVERSION);
        post_data.setCommond("RecipeSync");
        post_data.setDeviceType(device.getDeviceMode());
        post_data.setDeviceserial(device.getDeviceSerial());
        post_data.setSequenceID("" + System.currentTimeMillis());
        post_data.setReqservicetype("1");
        // Only the first recipe's number is sent. An empty list makes list.get(0) throw
        // IndexOutOfBoundsException before any request is started.
        List<RecipeL1Entity> list = recipeEntity.getListrecipe();
        post_data.setRecipenumber(list.get(0).getRecipenumber());
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("RecipeSync", post_data);
        Task task = new Task(1107, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }

    public static void syncServerTime(Context context, Handler mHandler, PedometerDevice device) {
        TimeSet postData = new TimeSet();
        postData.setClientvison(Config.CLIENTVERSION);
        postData.setDeviceserial(device.getDeviceSerial());
        postData.setDeviceType(device.getDeviceMode());
        postData.setSequenceID("" + System.currentTimeMillis());
        postData.setReqservicetype(1);
        postData.setCommond("timeSet");
        postData.setClientlanguage("chinese");
        // The time zone comes from the device, while the zone flag, the country and the machine
        // type are fixed text.
        postData.setTimeZone(device.getTimezone());
        postData.setIstimezone("NO");
        postData.setCountry("中国北京");
        postData.setMachinetype("Pedo");

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("TimeSet", postData);
        Task task = new Task(1117, map);
        HttpApi httpApi = new HttpApi(context, mHandler, task);
        httpApi.start();
    }
}
