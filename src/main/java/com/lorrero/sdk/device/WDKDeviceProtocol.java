package com.lorrero.sdk.device;

import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.List;
import java.util.Map;

/**
 * 设备协议接口  <p>目前有：设备协议接口、计步仪协议接口、心率仪协议接口、血压计协议接口、电子称协议接口、血糖仪协议接口
 */
public interface WDKDeviceProtocol {

    /**连接设备*/
    void connectDevice(); // 有返回

    /**设备断开连接*/
    void disconnect();

    /**获取设备序列号*/
    void readDeviceSerial();

    /**获取设备状态*/
    void readDeviceState();

    /**获取设备类型和型号*/
    void readDeviceTypeAndModel();

    /**获取设备版本号*/
    void readDeviceVersion();

    /**获取设备时间*/
    void readDeviceTime(); // 有返回值

    /**
     * 设置设备时间
     * @param type
     * @param time
     */
    void modifyDeviceTime(int type,String time); // 有返回值

    /**进入读取数据界面时进度条更新*/
    void updateProgress();

    /***
     *  计步仪协议接口
     */
    interface WDKPedoMeterProtocol{
        /**读取当前计步仪计步包ID*/
        void readCurrPackageId();
        /**读取计步仪招三秒设置*/
        void readZhaosanMusi(WDKEnumManger.DeviceType deviceType);
        /**修改招三秒设置*/
        void modifyZhaosanMusi(Map<String, Object> params);
        /**读取计步仪用户信息*/
        void readUserProperty();
        /**设置计步信息*/
        void modifyUserProperty(Map<String, Object> params);
        /**
         * 读取计步仪配方开关
         * @param deviceType
         */
        void readRecipeSwitch(WDKEnumManger.DeviceType deviceType);
        /**修改计步仪参方开关*/
        void modifyRecipeSwitch(int state);
        /**读取配方配置*/
        void readRecipeConfig(WDKEnumManger.DeviceType deviceType);
        /**设置配方参数*/
        void modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame recipeConfigFrame,Map<String, Object> params);

    }

    /**
     * 血压计协议接口
     */
    interface WDKBloodMeterProtocol {
        /**读取血压计存储信息*/
        void readBloodMemoryInfo();
        /**读取血压计数据*/
        void readBloodData(int flip);
    }

    /**
     * 血糖仪协议接口
     */
    interface WDKGlucoseMeterProtocol{
        /**读取记录*/
        void readGlucoseData();
        /**读取警告*/
        void readGlucoseAlarm();
        /**设置警告*/
        void setGlucoseAlarm(List<Map<String, Object>> alarmsData);
        /**读取单位和蜂鸣器设置*/
        void readGlucoseUnitAndBeep();
        /**设置单位及蜂鸣器*/
        void setGlucoseUnitAndBeep(WDKEnumManger.GlucoseUnit glucoseUnit, WDKEnumManger.GlucoseBeep glucoseBeep);
        /**设置主从模式*/
        void setMasterMode();
        /**普通模式*/
        void setNormalMode();
        /**NGSP模式
         * @param deviceModel 设备模式 加载/不加载
         * @param ngspModel 设备模式*/
        void setNgspTime(long deviceModel, int ngspModel);

        /**获取NGSP数据*/
        void getNgspData(long readCount,long noFilter, int ngspModel);

    }

    /**
     * 心率仪协议接口
     */
    interface WDKHeartMeterProtocol{
        /**查询工作模式*/
        void queryWorkMode();
        /**读取最新的hour数据(包括rri)*/
        void readHeartData(int flip);
        /**读取最新的day数据*/
        void readRecipeData(int flip);
        /**读取最新的hour汇总数据*/
        void readHourData(int flip);
        /**读取最新的day汇总数据*/
        void readDayData(int flip);
        /**读取指定范围的hour数据(包括rri)*/
        void readHeartDataByZone(int start, int count);
        /**读取指定范围的sport数据(包括rri)*/
        void readSportDataByZone(int start, int count);
        /**读取指定范围的sleep数据(包括rri)*/
        void readSleepDataByZone(int start, int count);
        /**读取指定范围的hour汇总数据*/
        void readHourDataByZone(int start, int count);
        /**读取指定范围的day汇总数据*/
        void readDayDataByZone(int start, int count);
        /**读取指定范围的method汇总数据*/
        void readRecipeDataByZone(int start, int count);
        /**设置工作模式*/
        void settingWorkMode(WDKEnumManger.WorkMode workMode);
        /**查询提醒状态*/
        void readRemindState(WDKEnumManger.RemindType remindType);
        /**设置提醒状态*/
        void setRemindState(WDKEnumManger.RemindType type, WDKEnumManger.SwitchState open_Flag, int intervalWeek, int intervalMonth);

        /**设置确认码*/
        void setConfirmCode(String confirmCode);
        /**保存数据(bTimeflag判定是否时间同步)*/
        void saveData(WDKEnumManger.DeviceType deviceTypex, WDKEnumManger.SaveDataType bTimeFlag);

        /**读闹钟*/
        void readAlarm(int timeFlag, int alarmIndex);
        /**设置闹钟*/
        void setAlarm(Map<String, Object> alarmIndex);

        /**开启心跳频率*/
        void startHeartMeasure();
        /**关闭心跳频率*/
        void stopHeartMeasure();
        /**读取静坐提醒*/
        void readSitLongRemind();
        /**设置静坐提醒长时*/
        void setSitLongRemindDuration(int duration);

        /**读取辅助界面*/
        void readAssistInterface();
        /**设置辅助界面*/
        void setAssistInterface(WDKEnumManger.ScreenOrientation screenOrientation, List<Integer> pages, boolean alarmMsg);

        /**升级数据流*/
        void preUpgrade();

        /**
         * 读取抬腕亮度
         */
        void readRaiseLight();
        /**
         * 设置抬腕亮度
         */
        void setRaiseLight(WDKEnumManger.RaiseWristSwitch raiseWristSwitch);
        /**
         * 读取睡眠检测
         */
        void readSleepDetect();
        /**
         * 设置睡眠检测
         */
        void setSleepDetect(int hour,int min);

        /**
         * 读取睡眠检测开关
         */
        void readSleepDetectState();
        /**
         * 设置睡眠检测开关
         */
        void setSleepDetectState(WDKEnumManger.SwitchState sleepDetect);

        /**
         * 设置传感器敏感度
         */
        void setSensorSensitivity(int sensitivity);

        /**
         * 读取传感器敏感度
         */
        void readSensorSensitivity();


    }

    /**
     * 体重仪协议接口
     */
    interface WDKWeightScaleProtocol {

    }

}
