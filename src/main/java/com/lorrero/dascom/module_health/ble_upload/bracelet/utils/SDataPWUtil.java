/*
 * Turns measurement maps from a blood pressure device into BloodData records, and reads the
 * current user's device bindings from the "device_bind_ble.sp" preferences. Both lookup methods
 * run the same scan: get the logged-in user id, load every entry of that file, keep keys starting
 * with the id plus "_" whose String value contains "PW", then split the key on "_".
 * getBloodBindInfo returns the third key part for one given serial, and getBindBloodSerial returns
 * the second part, the serial, of every kept key.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodData;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SDataPWUtil extends SDataUtil implements WDKFieldManager {

    public SDataPWUtil() {

    }


    /**
     * 打包血压数据
     *
     * @param data
     * @param deviceserial
     * @return
     */
    public static List<BloodData> packBloodData(List<Map<String, Object>> data, String deviceserial) {
        // Each input map adds one BloodData, in input order, even a map with no known keys; such a
        // record carries only the device serial. A null list throws NullPointerException.
        List<BloodData> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> map = data.get(i);
            BloodData bd = new BloodData();
            bd.setDeviceserial(deviceserial);

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();

                // Unlisted keys are ignored, and a null key throws NullPointerException in the
                // String switch. The int cases unbox, so a value that is not an Integer throws
                // ClassCastException and a null value throws NullPointerException.
                switch (k) {
                    case "userNum": {
                        String un = (String) v;
                        bd.setUsernum(un);
                        break;
                    }
                    case "pulse": {
                        int pl = (int) v;
                        bd.setPulserate(pl);
                        break;
                    }
                    case "measureTime": {
                        String mt = (String) v;
                        bd.setRecordtime(mt);
                        break;
                    }
                    case "shrinkBlood": {
                        int sb = (int) v;
                        bd.setHighblood(sb);
                        break;
                    }
                    case "expandBlood": {
                        int bb = (int) v;
                        bd.setLowblood(bb);
                        break;
                    }
                    case "userMemoryNum": {
                        int um = (int) v;
                        bd.setBloodPackage(um);
                        break;
                    }
                }
            }

            list.add(bd);
        }
        return list;
    }

    /**
     * 获取配对血压设备的绑定信息
     *
     * @param deviceserial
     * @return
     */
    public static List<String> getBloodBindInfo(String deviceserial) {
        List<String> bindInfos = new ArrayList<>();
        // A null or empty serial returns an empty list without reading preferences.
        if (TextUtils.isEmpty(deviceserial)) {
            return bindInfos;
        }

        String userInfoId = "" + LoginInfoSp
                .getInstance(BaseApplication.getIns().getApplicationContext()).getUserId();

        Map<String, ?> contents = PreferenceHelper
                .getAll(BaseApplication.getIns().getApplicationContext(),
                        "device_bind_ble.sp");
        if (contents == null) {
            return bindInfos;
        }

        for (Map.Entry<String, ?> entry : contents.entrySet()) {
            String key = entry.getKey();
            // Stored values must be Strings; any other type throws ClassCastException here.
            String value = (String) entry.getValue();
            // Only keys of the current user count. The key must begin with the user id followed by
            // "_", so id 12 does not match a key starting "123_".
            if (TextUtils.isEmpty(key) || !key.startsWith(userInfoId + "_")) {
                continue;
            }
            if (TextUtils.isEmpty(value) || !value.contains("PW")) {
                //血压
                continue;
            }
            // Keys are read as userId_serial_info. Example: "12_A1B_3" splits to ["12","A1B","3"],
            // and with deviceserial "A1B" the list gets "3". Parts after the third are ignored.
            // "12_A1B" has two parts and is skipped, and so is "12_A1B_", because String.split
            // drops trailing empty strings.
            String[] split = key.split("_");
            if (split == null || split.length <= 2) {
                continue;
            }
            String devices = split[1];
            if (TextUtils.isEmpty(devices)) {
                continue;
            }
            // The match is exact and case-sensitive. Several keys with the same serial each add
            // their own entry.
            if (deviceserial.equals(devices)) {
                bindInfos.add(split[2]);
            }
        }

        return bindInfos;
    }

    /**
     * 获取所有绑定的血压设备序列号
     *
     * @return
     */
    public static Set<String> getBindBloodSerial(){
        // The HashSet keeps one copy of a serial found in several keys; its iteration order is
        // unspecified.
        Set<String> bindInfos = new HashSet<>();

        String userInfoId = "" + LoginInfoSp
                .getInstance(BaseApplication.getIns().getApplicationContext()).getUserId();

        Map<String, ?> contents = PreferenceHelper
                .getAll(BaseApplication.getIns().getApplicationContext(),
                        "device_bind_ble.sp");
        if (contents == null) {
            return bindInfos;
        }

        for (Map.Entry<String, ?> entry : contents.entrySet()) {
            String key = entry.getKey();
            String value = (String) entry.getValue();
            if (TextUtils.isEmpty(key) || !key.startsWith(userInfoId + "_")) {
                continue;
            }
            if (TextUtils.isEmpty(value) || !value.contains("PW")) {
                //血压
                continue;
            }
            String[] split = key.split("_");
            if (split == null || split.length <= 2) {
                continue;
            }
            // The serial part is added with no emptiness check, so key "12__3" puts an empty
            // string in the set.
            bindInfos.add(split[1]);
        }

        return bindInfos;
    }
}
