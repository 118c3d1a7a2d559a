/*
 * Sends blood-pressure requests for the bracelet through HttpApi. Each method fills a request
 * entity with the device type and serial, the client version, the language "China", a command
 * name, request service type 1, and a sequence ID taken from the current time in milliseconds. It
 * then stores the entity in a map under a fixed key and starts an HttpApi built from a Task with a
 * fixed id, the context and the handler. The bind query takes the device identity from the static
 * WDKDataManager fields, while the upload takes it from its arguments.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadBloodDataM;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * @FileName: SHttpPWUtil
 * @Description: 血压模块
 */
public class SHttpPWUtil extends SHttpUtil {
    private static final Logger mlog = Logger.getLogger(SHttpPWUtil.class);
    private static final String TAG = "SHttpPWUtil  ";

    /**
     * 手环下血压绑定查询接口
     * @param handler    handler
     * @param context    context
     */
    public static void bloodBindQuery(Handler handler, Context context) {
        BaseBlood_DeviceInfo baseBlood_deviceInfo = new BaseBlood_DeviceInfo();
        baseBlood_deviceInfo.setDeviceType(WDKDataManager.mDeviceModel);
        baseBlood_deviceInfo.setDeviceserial(WDKDataManager.mDeviceSerial);
        baseBlood_deviceInfo.setClientlanguage("China");//语言
        baseBlood_deviceInfo.setClientvison(Config.CLIENTVERSION);//版本号
        baseBlood_deviceInfo.setCommond("BloodQuery");
        int reqservicetype = 1 ; //手环
        baseBlood_deviceInfo.setReqservicetype(reqservicetype);
        // The sequence ID is the call time in milliseconds, so two calls in the same millisecond
        // share it.
        String sequenceID = System.currentTimeMillis()+"";
        baseBlood_deviceInfo.setSequenceID(sequenceID);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bindquery",baseBlood_deviceInfo);

        // Fixed task id for the bind query, kept distinct from 1104 used by the upload.
        int taskID = 1111;
        Task task = new Task(taskID, map);
        HttpApi appTask = new HttpApi(context, handler, task);
        appTask.start();
    }

    /**
     * 血压上传
     * @param handler  handler
     * @param context  context
     * @param listbood  listbood
     * @param deviceType   deviceType
     * @param deviceSerial  deviceSerial
     */
    public static void uploadBloodData(Handler handler, Context context, List<BloodData> listbood,String deviceType,String deviceSerial) {
        UploadBloodDataM uploadBloodDataM = new UploadBloodDataM();
        uploadBloodDataM.setDeviceserial(deviceSerial);
        uploadBloodDataM.setDeviceType(deviceType);
        uploadBloodDataM.setClientlanguage("China");//语言
        uploadBloodDataM.setClientvison(Config.CLIENTVERSION);//版本号
        uploadBloodDataM.setCommond("BloodUploadData");
        int reqservicetype = 1; //手环
        uploadBloodDataM.setReqservicetype(reqservicetype);
        String sequenceID = System.currentTimeMillis()+"";
        uploadBloodDataM.setSequenceID(sequenceID);
        uploadBloodDataM.setListbood(listbood);//上传的血压数据

        // The whole payload, every reading included, is serialised here only for the log; the
        // request map carries the entity object itself.
        String json  =  JsonUtil.GsonString(uploadBloodDataM);
        mlog.info(TAG + "最终要上传的血压数据 json = " + json);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("BloodUploadData", uploadBloodDataM);

        int taskID = 1104;
        Task task = new Task(taskID, map);
        HttpApi appTask = new HttpApi(context, handler, task);
        appTask.start();
    }
}
