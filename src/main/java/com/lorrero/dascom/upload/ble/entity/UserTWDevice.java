/*
 * Holds the properties of one paired step-counting device as a serializable bean, next to the
 * command strings, mode values and version numbers used when talking to it over BLE. Each command
 * is spelled as pairs of hex digits, the input CPort.hexStr2Byte turns into bytes before CBLEPort
 * sends them. The accessors store and return values unchanged with no checks, so each object field
 * stays null and each int id stays 0 until a setter runs.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserTWDevice implements Serializable {
    /**
     * Fixed stream version: altering it makes objects serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every command here is ten hex digits, which hexStr2Byte turns into five bytes, except
     * COMMAND_UPLOAD_DAY_DATA; each one starts with the pair 1A.
     */
    public static final String COMMAND_PARAM_CONFIG_AFFIRM = "1A30010000"; // 配置参数
    /**
     * Parses to exactly the five bytes CBLEPort.writePortDatas() sends from its fixed array, so
     * that call and writing this string through writePortDatas(String) put the same value on the
     * characteristic.
     */
    public static final String COMMAND_DEVICE_TYPE = "1A12010000"; // 设备的类型
    public static final String COMMAND_DEVICE_BATTERY_AFFIRM = "1A22010000"; // 查询电池电量
    public static final String COMMAND_DEVICE_DASCOM_AFFIRM = "1A38010000"; // 计步信息相关
    public static final String COMMAND_DEVICE_SAVE_DAY_DATA = "1A40010000"; // 保存24小时计步的一天数据
    public static final String COMMAND_DEVICE_SAVE_LASTESET_DATA = "1A42010000"; // 保存原来的计步数据的字节数组
    public static final String COMMAND_DEVICE_CURRENT_DAY_HOUR = "1A46010000"; // 查询当前时间的日和小时ID
    public static final String COMMAND_DEVICE_MODE = "1A34010000"; // 设备的模式-工作模式，配置模式
    public static final String COMMAND_DEVICE_DISCONNECT = "1A24010000"; // 断开链接
    /**
     * Sixteen hex digits, so it parses to eight bytes; that still fits inside one 20-byte chunk of
     * CBLEPort's byte-array writer.
     */
    public static final String COMMAND_UPLOAD_DAY_DATA = "1A52041C000F030A"; // 上传一天的数据
    public static final String COMMAND_DEVICE_CLEAR_FLASH_DATA = "1A44010000"; // 清除FLASH_DATA的数据
    public static final String COMMAND_DEVICE_LASTEST_DATA = "1A54010000"; // 上传最新的数据
    /**
     * The lowercase f is accepted, since hexStr2Byte handles a-f as well as A-F, so this parses
     * the same as an uppercase spelling.
     */
    public static final String COMMAND_DEVICE_DATE = "1Af0010000"; // 请求当前的数据

    public static final String Individual_identification_number = "1A60010000";// 送个人识别码到特定的设备上进行绑定

    public static final String COMMAND_RECIPE_PARAM_AFFIRM = "1A3C010000"; // 处方参数
    /**
     * These values match CPort.mode, where 1 makes CBLEPort write through the configuration
     * characteristic wCfg and any other value through mwrite.
     */
    public static final int BLE_NORMAL_MODE = 0; // 设备处于正常的工作模式
    public static final int BLE_CONFIG_MODE = 1; // 设备处于配置模式
    /**
     * versionCode is stored as a String, so it must be converted before it can be compared with
     * these int constants.
     */
    public static final int VERSION_BLE_3 = 3;
    public static final int VERSION_BLE_5 = 5;
    public static final int VERSION_BLE_7 = 7;
    public static final int CAPACITY = 744;
    private String deviceserial; // 设备序列号
    private String deviceType; // 设备类型
    /**
     * Held as text, unlike the int mode constants above, so comparing it with BLE_NORMAL_MODE or
     * BLE_CONFIG_MODE needs a conversion.
     */
    private String deviceMode; // 模式 0--正常模式，1--配置模式
    private String versionCode; // 软件版本号
    private String sensitivity; // 灵敏度
    /**
     * Serializing this device also serializes recipe and dataList, so RecipeOnPedo and BlePedoData
     * must be serializable for writeObject to succeed while they are set.
     */
    private RecipeOnPedo recipe; // 自定义的计步器上的处方内容

    private String recipeSwitch; // 处方开关，0--关闭，1--自定义处方处于随机模式，2--赵三处方处于随机模式
    private String zhaosanStartTime; // 赵三偏差化处方开始时间
    private String zhaosanEndTime; // 赵三偏差化处方结束时间
    private String zhaosanAim; // 偏差化目标步数
    private String misiStartTime; // 米思偏差化处方开始时间
    private String misiEndTime; // 米思偏差化处方结束时间
    private String misiAim; // 米思偏差化最大值

    private String deviceDate;
    /**
     * Starts null rather than empty, so readers need a null check; the getter returns this same
     * list, so changes made through it change the device's data.
     */
    private ArrayList<BlePedoData> dataList;
    private String lastuploadTime;// 最后一次上传数据的日期
    /**
     * Primitive ints default to 0, so an id of 0 cannot be told apart from one that was never set.
     */
    private int lastdayid;
    private int lasthourid;
    private String timezone;
    /**
     * Boxed and null until set: unboxing getStepwith() or getGoalStepNum() into an int before that
     * throws NullPointerException.
     */
    private Integer stepwith;
    private Integer goalStepNum;
    private String initDate;
    private String servertime;
    private String clientrecipeStatus; // 已下载的处方版本号
    private String url;
    private String weightStr;
    private String normalStepWidth; // 正常步幅

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    public RecipeOnPedo getRecipe() {
        return recipe;
    }

    public void setRecipe(RecipeOnPedo recipe) {
        this.recipe = recipe;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public ArrayList<BlePedoData> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BlePedoData> dataList) {
        this.dataList = dataList;
    }

    public String getLastuploadTime() {
        return lastuploadTime;
    }

    public void setLastuploadTime(String lastuploadTime) {
        this.lastuploadTime = lastuploadTime;
    }

    public int getLastdayid() {
        return lastdayid;
    }

    public void setLastdayid(int lastdayid) {
        this.lastdayid = lastdayid;
    }

    public int getLasthourid() {
        return lasthourid;
    }

    public void setLasthourid(int lasthourid) {
        this.lasthourid = lasthourid;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Integer getStepwith() {
        return stepwith;
    }

    public void setStepwith(Integer stepwith) {
        this.stepwith = stepwith;
    }

    public Integer getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(Integer goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public String getInitDate() {
        return initDate;
    }

    public void setInitDate(String initDate) {
        this.initDate = initDate;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getClientrecipeStatus() {
        return clientrecipeStatus;
    }

    public void setClientrecipeStatus(String clientrecipeStatus) {
        this.clientrecipeStatus = clientrecipeStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWeightStr() {
        return weightStr;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }

    public String getNormalStepWidth() {
        return normalStepWidth;
    }

    public void setNormalStepWidth(String normalStepWidth) {
        this.normalStepWidth = normalStepWidth;
    }

    public String getRecipeSwitch() {
        return recipeSwitch;
    }

    public void setRecipeSwitch(String recipeSwitch) {
        this.recipeSwitch = recipeSwitch;
    }

    /**
     * Declared among the accessors, but it is an instance field like the rest and is serialized
     * with them.
     */
    private String aimStepCount;

    public String getAimStepCount() {
        return aimStepCount;
    }

    public void setAimStepCount(String aimStepCount) {
        this.aimStepCount = aimStepCount;
    }

    public String getZhaosanStartTime() {
        return zhaosanStartTime;
    }

    public void setZhaosanStartTime(String zhaosanStartTime) {
        this.zhaosanStartTime = zhaosanStartTime;
    }

    public String getZhaosanEndTime() {
        return zhaosanEndTime;
    }

    public void setZhaosanEndTime(String zhaosanEndTime) {
        this.zhaosanEndTime = zhaosanEndTime;
    }

    public String getZhaosanAim() {
        return zhaosanAim;
    }

    public void setZhaosanAim(String zhaosanAim) {
        this.zhaosanAim = zhaosanAim;
    }

    public String getMisiStartTime() {
        return misiStartTime;
    }

    public void setMisiStartTime(String misiStartTime) {
        this.misiStartTime = misiStartTime;
    }

    public String getMisiEndTime() {
        return misiEndTime;
    }

    public void setMisiEndTime(String misiEndTime) {
        this.misiEndTime = misiEndTime;
    }

    public String getMisiAim() {
        return misiAim;
    }

    public void setMisiAim(String misiAim) {
        this.misiAim = misiAim;
    }

    public String getDeviceDate() {
        return deviceDate;
    }

    public void setDeviceDate(String deviceDate) {
        this.deviceDate = deviceDate;
    }

}
