/*
 * Sorts Bluetooth health devices into blood-pressure, glucose and weight kinds, either from a
 * scanned type string and serial or from the logged-in user's entries in the "device_bind_ble.sp"
 * preference file. Bound entries are read as keys of the form userId_deviceId with a type string
 * as the value. Each lookup filters by the user-id prefix, then by a type substring in the value
 * ("PW", "SW", "BW"). Blood-pressure and glucose lookups also compare the three characters at
 * indexes 9 to 11 of the device id with their enum's flags. Storage is reached through
 * BaseApplication's context, so the application instance must already exist.
 */
package com.lorrero.dascom.lib_base.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取健康设备的简单信息
 */
public class HealthDeviceUtil {
    /**
     * Matched with contains, not equals, so any type string or stored value holding "PW" anywhere
     * passes this part of a check.
     */
    private static final String BLOODPW="PW";

    /**
     * 血压机的类型
     */
    enum Ble_Blood{
        /**
         * Each constant's argument is the three-character code that characters 9 to 11 of a device
         * id must equal for the id to count as this kind.
         */
        PW316("036"),
        PW326("037"),
        PW668("040");

        String mFlag;
        Ble_Blood(String falg) {
            mFlag = falg;
        }

        public String getFlag() {
            return mFlag;
        }

        /**
         * Returns the code rather than the constant name, so the lookups can compare toString()
         * directly with the substring cut from a device id.
         */
        @Override public String toString() {
            return mFlag;
        }
    }

    /**
     * 验证扫码的是否为血压设备
     * @param deviceType 通过扫码获取到的设备类型
     * @param deviceId 通过扫码获取到的设备编号
     */
    public static boolean isBleBlood(String deviceType, String deviceId){
        // The two ints act as booleans, and the result is true only when both tests pass. Example:
        // type "PW326" and a 12-character id with "037" at indexes 9 to 11 give true. The same
        // type with an 11-character id gives false.
        int flag1 = 0;
        int flag2 = 0;
        if(!TextUtils.isEmpty(deviceType)){
            flag1 = deviceType.contains(BLOODPW)?1:0;
        }

        // The length check keeps substring(9, 12) from throwing. Any characters after index 11 are
        // ignored.
        if(!TextUtils.isEmpty(deviceId) && deviceId.length()>=12){
            String flag = deviceId.substring(9, 12);
            Ble_Blood[] bloods = Ble_Blood.values();
            for(int i = 0;i<bloods.length;i++){
                if(bloods[i].toString().equals(flag)){
                    flag2=1;
                    break;
                }
            }
        }
        return flag1!=0 && flag2!=0;
    }

    /**
     * 判断是否已经绑定了指定编号的血压设备
     */
    public static boolean hasBindBleBloodDevice(){
        // Prepending "" turns the int id into a string. The "_" added in the prefix test keeps
        // user 12 from matching keys of user 123.
        String userId = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext())
            .getUserId();
        Map<String, String> allWearValue = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(),
            "device_bind_ble.sp");
        if(allWearValue==null)
            return false;
        for (Map.Entry<String, String> entry: allWearValue.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            if(!TextUtils.isEmpty(key)){
                // Only keys that begin with the user id followed by "_" belong to the current user.
                if(key.startsWith(userId + "_")){

                    if(!TextUtils.isEmpty(value)){
                        if(!value.contains(BLOODPW)){
                            continue;
                        }

                        // The device id is the second "_"-separated segment of the key, so for
                        // "12_A_B" only "A" is checked.
                        String[] keyArray = key.split("_");
                        if(keyArray.length>=2){
                            String deviceId = keyArray[1];
                            if(!TextUtils.isEmpty(deviceId) && deviceId.length()>=12){
                                String flag = deviceId.substring(9, 12);
                                Ble_Blood[] bloods = Ble_Blood.values();
                                for(int i = 0;i<bloods.length;i++){
                                    if(bloods[i].toString().equals(flag)){
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Lists the device id of every bound entry for the current user that has "PW" in its value and
     * a matching code. An empty list means none was found or the preference map was null.
     */
    public static List<String> getAllPWDeviceSerial(){
        List<String> stringList = new ArrayList<>();
        String userId = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext())
            .getUserId();
        Map<String, String> allWearValue = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(),
            "device_bind_ble.sp");
        if(allWearValue==null)
            return stringList;
        for (Map.Entry<String, String> entry: allWearValue.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            if(!TextUtils.isEmpty(key)){
                if(key.startsWith(userId + "_")){

                    if(!TextUtils.isEmpty(value)){
                        if((!value.contains(BLOODPW)) ){
                            continue;
                        }
                        String[] keyArray = key.split("_");
                        if(keyArray.length>=2){
                            String deviceId = keyArray[1];
                            if(!TextUtils.isEmpty(deviceId) && deviceId.length()>=12){
                                String flag = deviceId.substring(9, 12);
                                Ble_Blood[] bloods = Ble_Blood.values();
                                for(int i = 0;i<bloods.length;i++){
                                    if(bloods[i].toString().equals(flag)){
                                        stringList.add(deviceId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return stringList;
    }



       /**
     * 血糖机的类型
     */
    enum Ble_Glucose{
        SW326("031"),
        SW327("032"),
        SW328("023"),
        SW336("033"),
        SW337("034"),
        SW338("028");

        String mFlag;
        Ble_Glucose(String falg) {
            mFlag = falg;
        }

        public String getFlag() {
            return mFlag;
        }

        @Override public String toString() {
            return mFlag;
        }
    }

    /**
     * Like BLOODPW, this is a substring test on the type or stored value.
     */
    private static final String GLUCOSESW="SW";


    /**
     * Works the same way as isBleBlood, with "SW" and the Ble_Glucose codes.
     */
    public static boolean isBleGlucose(String deviceType, String deviceId){
        int flag1 = 0;
        int flag2 = 0;
        if(!TextUtils.isEmpty(deviceType)){
            flag1 = deviceType.contains(GLUCOSESW)?1:0;
        }

        if(!TextUtils.isEmpty(deviceId) && deviceId.length()>=12){
            String flag = deviceId.substring(9, 12);
            Ble_Glucose[] bloods = Ble_Glucose.values();
            for(int i = 0;i<bloods.length;i++){
                if(bloods[i].toString().equals(flag)){
                    flag2=1;
                    break;
                }
            }
        }
        return flag1!=0 && flag2!=0;
    }

    /**
     * 判断是否已经绑定了指定编号的血糖设备
     */
    public static boolean hasBindBleSugarDevice(){
        // Checks more than getAllSWDeviceSerial does. Beyond "SW" entries with a matching serial
        // code, it also accepts entries whose value and key both contain "C", and entries whose
        // value contains "MM1200". So it can return true while that list is empty.
        String userId = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext())
            .getUserId();

        Map<String, String> allWearValue = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(),
            "device_bind_ble.sp");
        if(allWearValue==null)
            return false;
        for (Map.Entry<String, String> entry: allWearValue.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            if(!TextUtils.isEmpty(key)){
                if(key.startsWith(userId + "_")){
                    if(!TextUtils.isEmpty(value)){
                        // The branches are exclusive. A value with "SW" whose serial code fails is
                        // never tried against the "C" or "MM1200" tests, and the loop moves on to
                        // the next entry.
                        if(value.contains(GLUCOSESW)){
                            String[] keyArray = key.split("_");
                            if(keyArray.length>=2){
                                String deviceId = keyArray[1];
                                if(!TextUtils.isEmpty(deviceId) && deviceId.length()>=12){
                                    String flag = deviceId.substring(9, 12);
                                    Ble_Glucose[] bloods = Ble_Glucose.values();
                                    for(int i = 0;i<bloods.length;i++){
                                        if(bloods[i].toString().equals(flag)){
                                            return true;
                                        }
                                    }
                                }
                            }
                        }else if(value.contains("C")){
                            // Reached only for values without "SW". The key must contain "C" as
                            // well; no serial code is checked.
                            if(key.contains("C")){
                                return true;
                            }
                        }else if(value.contains("MM1200")){
                            // Reached only for values holding neither "SW" nor "C". The value
                            // alone decides.
                            return true;
                        }

                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns ids only from "SW" entries with a matching code. The "C" and "MM1200" entries that
     * hasBindBleSugarDevice accepts are not included.
     */
    public static List<String> getAllSWDeviceSerial(){
        List<String> stringList = new ArrayList<>();
        String userId = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext())
            .getUserId();
        Map<String, String> allWearValue = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(),
            "device_bind_ble.sp");
        if(allWearValue==null)
            return stringList;
        for (Map.Entry<String, String> entry: allWearValue.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            if(!TextUtils.isEmpty(key)){
                if(key.startsWith(userId + "_")){
                    if(!TextUtils.isEmpty(value)){
                        if(!value.contains(GLUCOSESW)){
                            continue;
                        }
                        String[] keyArray = key.split("_");
                        if(keyArray.length>=2){
                            String deviceId = keyArray[1];
                            if(!TextUtils.isEmpty(deviceId) && deviceId.length()>=12){
                                String flag = deviceId.substring(9, 12);
                                Ble_Glucose[] bloods = Ble_Glucose.values();
                                for(int i = 0;i<bloods.length;i++){
                                    if(bloods[i].toString().equals(flag)){
                                        stringList.add(deviceId);
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return stringList;
    }

    /**
     * 判断是否已经绑定了体脂秤设备
     */
    public static boolean hasBindBleWeightDevice(){
        // Only the value is tested. No serial code is checked for weight devices.
        String userId = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext())
            .getUserId();
        Map<String, String> allWearValue = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(),
            "device_bind_ble.sp");
        if(allWearValue==null)
            return false;
        for (Map.Entry<String, String> entry: allWearValue.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            if(!TextUtils.isEmpty(key)){
                if(key.startsWith(userId + "_")){

                    if(!TextUtils.isEmpty(value)){
                        if(value.contains("BW")){
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads a different file, "deviceLocalRecord.sp", with no user filter, and returns the stored
     * values rather than the keys. Empty values are skipped.
     */
    public static List<String> getAllBWDeviceSerial(){
        List<String> stringList = new ArrayList<>();
        Map<String, String> allWearValue = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(),
            "deviceLocalRecord.sp");
        if(allWearValue==null)
            return stringList;
        for (Map.Entry<String, String> entry: allWearValue.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            if(!TextUtils.isEmpty(value)){
                stringList.add(value);
            }
        }
        return stringList;
    }


}
