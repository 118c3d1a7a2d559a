/*
 * Sends blood-glucose requests for the bracelet through HttpApi. Both methods stamp a request
 * entity with the client version, device serial and type, a millisecond timestamp as sequence ID,
 * request service type 2, a command name and the language "chinese". They store the entity under a
 * fixed map key and start an HttpApi with a Task whose id is fixed per request: 1113 for the bind
 * query and 1105 for the upload. The bind query reads the device identity from the static
 * WDKDataManager fields, while the upload uses the serial and type passed in.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadGlucoseDataS;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * @FileName: SHttpSWUtil
 * @Description: 血糖模块 http
 */
public class SHttpSWUtil extends SHttpUtil {
    private static final Logger mlog = Logger.getLogger(SHttpSWUtil.class);
    private static final String TAG = "SHttpSWUtil" + " ";

    /**
     * 血糖绑定查询
     * @param handler
     * @param context
     */
    public static void sugarBindQuery(Handler handler, Context context) {
        BaseGlucose_DeviceInfo baseGlucose_deviceInfo = new BaseGlucose_DeviceInfo();
        baseGlucose_deviceInfo.setClientvison(Config.CLIENTVERSION);// 版本号
        baseGlucose_deviceInfo.setDeviceserial(WDKDataManager.mDeviceSerial);
        baseGlucose_deviceInfo.setDeviceType(WDKDataManager.mDeviceModel);
        // The sequence ID is the call time in milliseconds, so two queries in the same millisecond
        // share it.
        baseGlucose_deviceInfo.setSequenceID(System.currentTimeMillis() + "");
        int reqservicetype = 2; //手环传2
        baseGlucose_deviceInfo.setReqservicetype(reqservicetype);
        baseGlucose_deviceInfo.setCommond("GlucoseBindQuery");
        baseGlucose_deviceInfo.setClientlanguage("chinese");//语言

        Map<String, Object> map = new HashMap<>();
        map.put("GlucoseBindQuery", baseGlucose_deviceInfo);

        int taskID = 1113;
        Task task = new Task(taskID, map);
        HttpApi appTask = new HttpApi(context, handler, task);
        appTask.start();
    }

    /**
     * 上传血糖数据
     * @param handler
     * @param context
     * @param glucodatas
     * @param deviceType
     * @param deviceSerial
     */
    public static void uploadSugarData(Handler handler, Context context, List<GlucoseData> glucodatas,String deviceType,String deviceSerial) {
        UploadGlucoseDataS uploadGlucoseDataS = new UploadGlucoseDataS();
        uploadGlucoseDataS.setClientvison(Config.CLIENTVERSION);
        uploadGlucoseDataS.setDeviceserial(deviceSerial);//血糖仪序列号
        uploadGlucoseDataS.setDeviceType(deviceType);
        uploadGlucoseDataS.setSequenceID(System.currentTimeMillis() + "");
        // Same service type 2 as the bind query, unlike the value 1 used by the blood-pressure
        // requests.
        int reqservicetype = 2;
        uploadGlucoseDataS.setReqservicetype(reqservicetype);
        uploadGlucoseDataS.setCommond("GlucoseUploadData");
        uploadGlucoseDataS.setClientlanguage("chinese");//语言


        uploadGlucoseDataS.setListGlucoseDatas(glucodatas);

        // The full list of readings is serialised here only for the log; the request map carries
        // the entity object itself.
        String json  =  JsonUtil.GsonString(uploadGlucoseDataS);
        mlog.info(TAG + "最终要上传的血糖数据 json = " + json);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("uploadGlucoseDataS", uploadGlucoseDataS);

        int taskID = 1105;
        Task uploadData = new Task(taskID, stringObjectMap);
        HttpApi uploadDataHttp = new HttpApi(context, handler, uploadData);
        uploadDataHttp.start();
    }
}
