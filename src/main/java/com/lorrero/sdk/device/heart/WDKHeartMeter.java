/*
 * Adds band settings and replies on top of WDKPedoMeter. Each setter asks the shared
 * WDKCommandManagerHeart for a command string and writes it with mWDKBTManager. Plain reads send
 * fixed hex strings instead. Replies reach receivedDeviceData, which lets the parent handle the
 * frame first and then dispatches on the second byte to the matching mWDKDataCallback method.
 * Alarm reads keep state: readAlarm empties mAlarmDatas, reply frames append to it, and clear()
 * resets it together with the parent state.
 */
package com.lorrero.sdk.device.heart;

import com.lorrero.sdk.common.WDKCmdsCollection;
import com.lorrero.sdk.common.commandmanager.WDKCommandManagerHeart;
import com.lorrero.sdk.common.parsemanager.WDKParseManagerHeart;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.WDKDeviceProtocol;
import com.lorrero.sdk.device.pedo.WDKPedoMeter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class WDKHeartMeter extends WDKPedoMeter implements WDKDeviceProtocol.WDKHeartMeterProtocol,WDKCmdsCollection {
    private static final Logger mlog = Logger
            .getLogger(WDKHeartMeter.class);
    private static final String TAG = "WDKHeartMeter  ";
    //闹钟数据集合
    private List<Map<String, Object>> mAlarmDatas = new ArrayList<>();

    /**
     * Both helpers come from getInstance, so all command building and alarm parsing goes through
     * the same instances.
     */
    protected WDKCommandManagerHeart mCommandManagerHeart = WDKCommandManagerHeart.getInstance();
    protected WDKParseManagerHeart mParseManagerHeart = WDKParseManagerHeart.getInstance();


    /**
     * The command depends on remindType, so the manager builds it rather than using a fixed
     * string.
     */
    @Override
    public void readRemindState(WDKEnumManger.RemindType remindType) {
        String command = mCommandManagerHeart.readRemindStateCmd(remindType);
        mWDKBTManager.writeCommand(command);
    }

    @Override
    public void setRemindState(WDKEnumManger.RemindType remindType, WDKEnumManger.SwitchState switchState,
                               int startHour, int endHour) {
        String command = mCommandManagerHeart.getRemindStateCmd(remindType, switchState, startHour, endHour);
        mWDKBTManager.writeCommand(command);
    }

    /**
     * In each fixed read string, the second byte is the code its reply carries in originData[1].
     * Here 0x75 comes back as case 117.
     */
    @Override
    public void readSitLongRemind() {
        mWDKBTManager.writeCommand("10750000");
    }

    @Override
    public void setSitLongRemindDuration(int duration) {
        String command = mCommandManagerHeart.getSitLongRemindDurationCmd(duration);
        mWDKBTManager.writeCommand(command);
    }

    /**
     * Sends the same string as preUpgrade, so both replies arrive as case 109 (0x6d) and are told
     * apart there by frame length.
     */
    @Override
    public void readAssistInterface() {
        mWDKBTManager.writeCommand("106d0000");
    }

    @Override
    public void setAssistInterface(WDKEnumManger.ScreenOrientation screenOrientation, List<Integer> itemList, boolean switchState) {
        String command = mCommandManagerHeart.getAssistInterfaceCmd(screenOrientation, itemList, switchState);
        mWDKBTManager.writeCommand(command);
    }

    /**
     * 0x82 is above 127, so its reply is matched as the signed byte -126.
     */
    @Override
    public void readSleepDetectState() {
        mWDKBTManager.writeCommand("10820000");
    }

    @Override
    public void setSleepDetectState(WDKEnumManger.SwitchState switchState) {
        String command = mCommandManagerHeart.getSleepDetectStateCmd(switchState);
        mWDKBTManager.writeCommand(command);
    }

    @Override
    public void readSleepDetect() {
        mWDKBTManager.writeCommand("10840000");
    }

    @Override
    public void setSleepDetect(int startTime, int endTime) {
        String command = mCommandManagerHeart.getSleepDetectCmd(startTime, endTime);
        mWDKBTManager.writeCommand(command);
    }

    @Override
    public void readRaiseLight() {
        mWDKBTManager.writeCommand("10800000");
    }

    @Override
    public void setRaiseLight(WDKEnumManger.RaiseWristSwitch raiseWristSwitch) {
        String command = mCommandManagerHeart.getSetRaiseLightCmd(raiseWristSwitch);
        mWDKBTManager.writeCommand(command);
    }

    /**
     * Emptying mAlarmDatas first makes replies to this request accumulate from zero. Without it, a
     * second read would report the first read's alarms again.
     */
    @Override
    public void readAlarm(int startIndex, int endIndex) {
        mAlarmDatas.clear();
        String command = mCommandManagerHeart.getAlarmReadCmd(startIndex, endIndex);
        mWDKBTManager.writeCommand(command);
    }

    @Override
    public void setAlarm(Map<String, Object> alarmMap) {
        String command = mCommandManagerHeart.getAlarmSettingCmd(alarmMap);
        mWDKBTManager.writeCommand(command);
    }

    @Override
    public void setConfirmCode(String confirmCode) {
        String command = mCommandManagerHeart.getConfirmCodeCmd(confirmCode);
        mWDKBTManager.writeCommand(command);
    }

    /**
     * The reply to 0x12 is handled as case 18, which reports originData[4].
     */
    @Override
    public void queryWorkMode() {
        mWDKBTManager.writeCommand("10120000");
    }

    @Override
    public void settingWorkMode(WDKEnumManger.WorkMode workMode) {
        String command = mCommandManagerHeart.getSettingWorkModeCmd(workMode);
        mWDKBTManager.writeCommand(command);
    }

    @Override
    public void preUpgrade() {
        mWDKBTManager.writeCommand("106d0000");
    }

    /**
     * The reply to 0x63 is handled as case 99, which also stores the value in the static
     * WDKDataManager.mSensorSensitivity.
     */
    @Override
    public void readSensorSensitivity() {
        mWDKBTManager.writeCommand("10630000");
    }

    @Override
    public void setSensorSensitivity(int sensitivity) {
        mWDKBTManager.writeCommand(mCommandManagerHeart.getSensorSensitivityCmd(sensitivity));
    }


    @Override
    public void startHeartMeasure() {

    }

    @Override
    public void stopHeartMeasure() {

    }

    @Override
    public void readHeartData(int day) {

    }

    @Override
    public void readHeartDataByZone(int startDay, int endDay) {

    }

    @Override
    public void readSportDataByZone(int startDay, int endDay) {

    }



    @Override
    public void readHourData(int day) {

    }

    @Override
    public void readDayData(int day) {

    }

    @Override
    public void readDayDataByZone(int startDay, int endDay) {

    }





    @Override
    public void readHourDataByZone(int startDay, int endDay) {

    }


    @Override
    public void readRecipeData(int day) {

    }

    @Override
    public void readRecipeDataByZone(int startDay, int endDay) {

    }


    @Override
    public void readSleepDataByZone(int startDay, int endDay) {

    }





    /**
     * Java bytes are signed, so codes 0x80 to 0x85 appear as cases -128 to -123. The frame needs
     * at least two bytes for the switch, and each case reads fixed offsets beyond that; only cases
     * 99 and 100 check the length first.
     */
    @Override
    public void receivedDeviceData(byte[] originData) {
        super.receivedDeviceData(originData);

        switch (originData[1]){
            //工作模式查询
            case 18:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onQueryWorkMode(originData[4]);
                break;
            //设置工作模式
            case 19:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSettingWorkMode(originData[3]);
                break;
            //预升级
            case 109:
                // A 4-byte reply is the pre-upgrade result. Anything longer is parsed as the
                // assist-interface list, with originData[5] passed alongside.
                if (originData.length == 4) {
                    if (mWDKDataCallback != null)
                        mWDKDataCallback.onPreUpgrade(originData[3]);
                }else {
                    List<Integer> interfaceList = mParseManagerHeart.parseAssistInterface(originData);
                    if (mWDKDataCallback != null)
                        mWDKDataCallback.onReadAssistInterface(originData[5],interfaceList);
                }
                break;
            //设置辅助界面
            case 108:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetAssistInterface(originData[5]);
                break;
            //久坐提醒
            case 118:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetSitLongRemindDuration(originData[3]);
                break;
            case 117:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onReadSitLongRemind(originData[4]);
                break;

            case 116:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetRemindState(originData[4],originData[5]);
                break;
            case 115:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onReadRemindState(originData[4],originData[5],originData[6],originData[7]);
                break;
            case -125:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetSleepDetectState(originData[3]);
                break;
            case -126:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onReadSleepDetectState(originData[4]);
                break;
            case -123:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetSleepDetect(originData[3]);
                break;
            case -124:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onReadSleepDetect(originData[4],originData[5]);
                break;
            case -127:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetRaiseLight(originData[3]);
                break;
            case -128:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onReadRaiseLight(originData[4]);
                break;
            case 120:
                // Each byte array from preAlarmData becomes one alarm map. The whole accumulated
                // list is reported after every frame, so a multi-frame read delivers a growing
                // list.
                List<byte[]> list = WDKParseManagerHeart.preAlarmData(originData);
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> alarmMap = mParseManagerHeart.parseAlarm(list.get(i));
                    mAlarmDatas.add(alarmMap);
                }
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onReadAlarm(mAlarmDatas);
                break;
            case 121:
                if (mWDKDataCallback != null)
                    mWDKDataCallback.onSetAlarm(originData[3]);
                break;
            case 99:
                // The static sensitivity is saved only when a callback is set and index 4 exists.
                // Without a callback the value is not stored.
                if (mWDKDataCallback != null && originData.length >= 5) {
                    WDKDataManager.mSensorSensitivity = originData[4];
                    mWDKDataCallback.onReadSensorSensitivity(originData[4]);
                }
                break;
            case 100:
                if (mWDKDataCallback != null && originData.length >= 4) {
                    mWDKDataCallback.onSetSensorSensitivity(originData[3]);
                }
                break;
        }
    }






    @Override
    public void saveData(WDKEnumManger.DeviceType deviceType, WDKEnumManger.SaveDataType saveDataType) {

    }



    /**
     * Resets the parent state, then drops the collected alarm maps so the next alarm read starts
     * from an empty list.
     */
    @Override
    public void clear() {
        super.clear();
        mAlarmDatas.clear();
    }
}
