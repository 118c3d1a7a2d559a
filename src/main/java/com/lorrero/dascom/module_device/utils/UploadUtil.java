/*
 * Sends pedometer settings and user details to the server. Every method follows the same steps:
 * fill a request entity from PedometerDevice fields or the arguments, put it in a HashMap under
 * the key for that request, wrap the map in a Task with a Task constant, and start an HttpApi
 * built from the caller's Context and Handler. Each call is independent and keeps no state. The
 * device-based requests also stamp the client version, request service type 1 and a sequence ID
 * taken from the current time in milliseconds.
 */
package com.lorrero.dascom.module_device.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.SetCompRule;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.UserInfo;
import com.lorrero.dascom.module_device.entity.PedometerDevice;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * 上传数据的工具类
 */

public class UploadUtil {

    /**
     * Sends the morning and evening windows and goals to the server as task
     * Task.LORRERO_PEDO_CONFIG_PARAM_SYNC; the request runs through HttpApi and the result comes
     * back on the handler.
     */
    public static void syncMorningAndEvening(Context context, Handler handler, PedometerDevice bleDevice) {
        PedDataSync pedDataSync = new PedDataSync();
        pedDataSync.setCommond("PebDataSync");
        pedDataSync.setDeviceType(bleDevice.getDeviceMode());
        pedDataSync.setDeviceserial(bleDevice.getDeviceSerial());
        pedDataSync.setClientvison(Config.CLIENTVERSION);
        // The sequence ID is the current time in milliseconds, so two requests made in the same
        // millisecond share an ID.
        pedDataSync.setSequenceID("" + System.currentTimeMillis());
        pedDataSync.setReqservicetype(1);
        //格式化需要上传的数据
        int morningBegin = bleDevice.getMorningBegin();
        // End hours are sent as stored, which is one above the device's own end hour as read by
        // parseConfigParams.
        int morningEnd = bleDevice.getMorningEnd();
        int morningGoalStepNum = bleDevice.getMorningGoalStepNum();
        int eveningBegin = bleDevice.getEveningBegin();
        int eveningEnd = bleDevice.getEveningEnd();
        int eveningGoalStepNum = bleDevice.getEveningGoalStepNum();
        // Any value of 0 or below becomes an empty string. This includes a window starting at hour
        // 0, which is then sent the same as an unset value.
        String morningBeginStr = morningBegin > 0 ? morningBegin + "" : "";
        String morningEndStr = morningEnd > 0 ? morningEnd + "" : "";
        String morningGoalStepNumStr = morningGoalStepNum > 0 ? morningGoalStepNum + "" : "";
        String eveningBeginStr = eveningBegin > 0 ? eveningBegin + "" : "";
        String eveningEndStr = eveningEnd > 0 ? eveningEnd + "" : "";
        String eveningGoalStepNumStr = eveningGoalStepNum > 0 ? eveningGoalStepNum + "" : "";

        pedDataSync.setMorningBegin(morningBeginStr);
        pedDataSync.setMorningEnd(morningEndStr);
        pedDataSync.setMorningStepNum(morningGoalStepNumStr);
        pedDataSync.setEveningBegin(eveningBeginStr);
        pedDataSync.setEveningEnd(eveningEndStr);
        pedDataSync.setEveningStepNum(eveningGoalStepNumStr);
        HashMap<String, Object> mHashMap = new HashMap<String, Object>();
        mHashMap.put("pebDataSync", pedDataSync);
        Task task = new Task(Task.LORRERO_PEDO_CONFIG_PARAM_SYNC, mHashMap);
        HttpApi mHttpApi = new HttpApi(context, handler, task);
        //开始请求
        mHttpApi.start();
    }

    /**
     * 查询是否绑定设备
     *
     * @param context
     * @param handler
     * @param bleDevice
     */
    public static void pedometerBindQuery(Context context, Handler handler, PedometerDevice bleDevice) {
        //请求服务器关于是否是以绑定的设备
        BindQuery bindQury = new BindQuery();
        bindQury.setDeviceType(bleDevice.getDeviceMode());
        bindQury.setDeviceserial(bleDevice.getDeviceSerial());
        bindQury.setTimezone(bleDevice.getTimezone());
        bindQury.setWeight(bleDevice.getWeight());
        bindQury.setStepwith(bleDevice.getStepWidth());
        bindQury.setGoalStepNum(bleDevice.getGoalStepNum());
        bindQury.setClientvison(Config.CLIENTVERSION);
        bindQury.setSequenceID("" + System.currentTimeMillis());
        bindQury.setReqservicetype(1);
        bindQury.setCommond("BindQuery");
        String initTime = bleDevice.getInitTime();
        // A null init time falls back to a fixed default date string, so the request always
        // carries an init date.
        if (initTime != null) {
            bindQury.setInitDate(initTime);
        } else {
            bindQury.setInitDate("2015/01/01");
        }

        HashMap<String, Object> mHashMap = new HashMap<String, Object>();
        mHashMap.put("bindquery", bindQury);
        Task task = new Task(Task.LORRERO_GET_JBQ, mHashMap);
        HttpApi mHttpApi = new HttpApi(context, handler, task);
        // 开始请求
        mHttpApi.start();
    }

    /**
     * 上传用户信息
     *
     * @param context
     * @param handler
     */
    public static void notifyServerUserInfoReset(Context context, Handler handler, PedometerDevice bleDevice) {
        UserInfo userinfo = new UserInfo();
        userinfo.setCommond("UserInfo");
        userinfo.setDeviceType(bleDevice.getDeviceMode());
        userinfo.setDeviceserial(bleDevice.getDeviceSerial());
        userinfo.setReqservicetype(1);
        userinfo.setSequenceID(String.valueOf(System.currentTimeMillis()));
        userinfo.setGoalStepNum(bleDevice.getGoalStepNum());
        userinfo.setStepwith(bleDevice.getStepWidth());
        // Weight is converted to a String here, while pedometerBindQuery passes it as it is.
        userinfo.setWeight(String.valueOf(bleDevice.getWeight()));
        userinfo.setClientvison(Config.CLIENTVERSION);

        HashMap<String, Object> mHashMap = new HashMap<String, Object>();
        mHashMap.put("Info", userinfo);
        Task task = new Task(Task.LORRERO_USERINFO, mHashMap);
        HttpApi mHttpApi = new HttpApi(context, handler, task);
        //开始请求
        mHttpApi.start();
    }

    /**
     * 上传竞赛信息
     *
     * @param context
     * @param handler
     */
    public static void notifyServerCompRuleReset(Context context, Handler handler, PedometerDevice bleDevice) {
        SetCompRule setCompRule = new SetCompRule();
        setCompRule.setCommond("SetCompetionRule");
        setCompRule.setDeviceType(bleDevice.getDeviceMode());
        setCompRule.setDeviceserial(bleDevice.getDeviceSerial());
        setCompRule.setReqservicetype(1);
        setCompRule.setSequenceID(String.valueOf(System.currentTimeMillis()));
        setCompRule.setClientvison(Config.CLIENTVERSION);
        //规则格式: 小时,小时,...,小时#目标步数;小时,...,小时#目标步数
        StringBuffer stringBuffer = new StringBuffer();
        int zhaoSan_begintime = bleDevice.getMorningBegin();
        int zhaoSan_endtime = bleDevice.getMorningEnd();
        int zhaoSan_aimstep = bleDevice.getMorningGoalStepNum();
        int musi_begintime = bleDevice.getEveningBegin();
        int musi_endtime = bleDevice.getEveningEnd();
        int musi_aimstep = bleDevice.getEveningGoalStepNum();
        // The end hour is exclusive: with begin 6, end 9 and goal 3000 this loop appends "6,",
        // "7," and then "8#3000;". If begin is not below end nothing is appended, not even the ';'
        // separator.
        for (int i = zhaoSan_begintime; i < zhaoSan_endtime; i++) {
            if (i < (zhaoSan_endtime - 1)) {
                stringBuffer.append(i + ",");
            } else {
                stringBuffer.append(i + "#" + zhaoSan_aimstep + ";");
            }
        }

        // The evening part ends without ';': begin 18, end 20 and goal 2000 give "18,19#2000",
        // making the full rule "6,7,8#3000;18,19#2000".
        for (int i = musi_begintime; i < musi_endtime; i++) {
            if (i < (musi_endtime - 1)) {
                stringBuffer.append(i + ",");
            } else {
                stringBuffer.append(i + "#" + musi_aimstep);
            }
        }
        // Concatenating with "" turns the StringBuffer into its String contents.
        setCompRule.setRule(stringBuffer + "");

        HashMap<String, Object> mHashMap = new HashMap<String, Object>();
        mHashMap.put("SetCompetionRule", setCompRule);
        Task task = new Task(Task.LORRERO_SETCOMPRULE, mHashMap);
        HttpApi mHttpApi = new HttpApi(context, handler, task);
        //开始请求
        mHttpApi.start();
    }

    /**
     * 获取服务器的误差
     *
     * @param context
     * @param handler
     */
    public static void getServerTimeWithZone(Context context, Handler handler, PedometerDevice bleDevice, String isTimeZone) {
        TimeSet timeSet = new TimeSet();
        timeSet.setClientvison(Config.CLIENTVERSION);
        timeSet.setDeviceserial(bleDevice.getDeviceSerial());
        timeSet.setDeviceType(bleDevice.getDeviceMode());
        timeSet.setSequenceID("" + System.currentTimeMillis());
        timeSet.setReqservicetype(1);
        timeSet.setCommond("timeSet");
        // Language, country and machine type are fixed literals, not taken from the device or
        // locale; the timezone comes from the device and isTimeZone is passed on unchanged.
        timeSet.setClientlanguage("chinese");
        timeSet.setTimeZone(Float.valueOf(bleDevice.getTimezone()));
        timeSet.setIstimezone(isTimeZone);
        timeSet.setCountry("中国北京");
        timeSet.setMachinetype("Pedo");
        HashMap<String, Object> mHashMap = new HashMap<String, Object>();
        mHashMap.put("TimeSet", timeSet);
        Task task = new Task(Task.LORRERO_TIMESET, mHashMap);
        HttpApi mHttpApi = new HttpApi(context, handler, task);
        //开始请求
        mHttpApi.start();
    }

    /**
     * 上传用户的生日,与服务器同步
     *
     * @param context
     * @param handler
     */
    public static void notifyServerBirthdayReset(Context context, Handler handler, String strDate) {
        // Concatenating with "" makes the stored user ID a String.
        String userId = "" + LoginInfoSp.getInstance(context).getUserId();
        // The date string must follow the yyyy-MM-dd pattern. The millisecond result is divided by
        // 1000 and cast to int, so 1234567890123 ms is sent as "1234567890".
        long lBirth = DateUtil.parseDateStr2Millis("yyyy-MM-dd", strDate);
        lBirth = lBirth / 1000;
        String birth = "" + (int) lBirth;
        HttpApi mHttpApi;
        HashMap<String, Object> requestMap = new HashMap<>();
        // Unlike the other requests, this one sends a plain Hashtable keyed userid and birthday
        // under "request", with no client version or sequence ID.
        Hashtable mRequest = new Hashtable();
        mRequest.put("userid", userId);
        mRequest.put("birthday", birth);
        requestMap.put("request", mRequest);
        Task task = new Task(Task.LORRERO_SETTING_MYSELF_INFO, requestMap);
        mHttpApi = new HttpApi(context, handler, task);
        mHttpApi.start();
    }
}
