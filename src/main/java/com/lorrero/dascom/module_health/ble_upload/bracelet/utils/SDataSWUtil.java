/*
 * Turns measurement maps from a blood glucose device into GlucoseData records and reads the
 * current user's glucose device bindings from the "device_bind_ble.sp" preferences. Both lookups
 * keep only keys starting with the user id plus "_" whose String value contains "SW" or "C", then
 * split the key on "_". getSugarBindInfo returns the third key part for one given serial, and
 * getBindSugarSerial returns the set of serials taken from the second part.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseData;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SDataSWUtil extends SDataUtil implements WDKFieldManager {

    public SDataSWUtil() {
    }


    /**
     * 打包血糖数据
     *
     * @param data
     * @return
     */
    public static List<GlucoseData> packSugarData(List<Map<String, Object>> data, String deviceserial) {
        // Each input map adds one GlucoseData, in input order; a map with no known keys gives a
        // record with none of the three fields set. A null list throws NullPointerException.
        List<GlucoseData> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> map = data.get(i);
            GlucoseData gd = new GlucoseData();

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();

                // Unlisted keys are ignored. "recordTime" and "glucoseData" need String values,
                // and "ngsp" needs a Float, since casting an Object to float only unboxes a Float;
                // a boxed Double such as 6.5 throws ClassCastException, and a null value throws
                // NullPointerException.
                switch (k) {
                    case "recordTime": {
                        String rt = (String) v;
                        gd.setRecordTime(rt);
                        break;
                    }
                    case "glucoseData": {
                        String dt = (String) v;
                        gd.setGlucoseData(dt);
                        break;
                    }
                    case "ngsp": {
                        float ng = (float) v;
                        gd.setNgsp(ng);
                        break;
                    }
                }
            }

            list.add(gd);
        }
        return list;
    }

    /**
     * 获取配对血糖设备的绑定信息
     *
     * @param deviceserial
     * @return
     */
    public static List<String> getSugarBindInfo(String deviceserial) {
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
            // Stored values must be Strings; any other type throws ClassCastException.
            String value = (String) entry.getValue();
            if (TextUtils.isEmpty(key) || !key.startsWith(userInfoId + "_")) {
                continue;
            }
            // This is a substring test: a value qualifies if it holds "SW" or an uppercase "C"
            // anywhere, while lowercase "sw" alone does not.
            if (TextUtils.isEmpty(value) || !(value.contains("SW") || value.contains("C"))) {
                //血糖
                continue;
            }
            // Example: "12_G7_1" splits to ["12","G7","1"], and with deviceserial "G7" the list
            // gets "1". Keys with fewer than three parts are skipped, including "12_G7_", since
            // split drops trailing empty strings.
            String[] split = key.split("_");
            if (split == null || split.length <= 2) {
                continue;
            }
            String devices = split[1];
            if (TextUtils.isEmpty(devices)) {
                continue;
            }
            if (deviceserial.equals(devices)) {
                bindInfos.add(split[2]);
            }
        }

        return bindInfos;
    }

    /**
     * 获取所有绑定的血糖设备序列号
     *
     * @return
     */
    public static Set<String> getBindSugarSerial(){
        // The HashSet keeps one copy of a serial found in several keys; iteration order is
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
            if (TextUtils.isEmpty(value) || !(value.contains("SW") || value.contains("C"))) {
                //血糖
                continue;
            }
            String[] split = key.split("_");
            if (split == null || split.length <= 2) {
                continue;
            }
            // The serial part is added with no emptiness check, so key "12__1" puts an empty
            // string in the set.
            bindInfos.add(split[1]);
        }

        return bindInfos;
    }

}
