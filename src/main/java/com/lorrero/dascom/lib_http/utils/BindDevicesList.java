/*
 * Saves the user's bound devices into the "device_bind_ble.sp" preference file and looks them up
 * later. saveBindDevicesList clears that file, then writes entries for each device based on
 * substrings of its model. Keys are built from the user id, serial and user number or model.
 * getDeviceSerial scans all entries for a key containing both a given fragment and the current
 * user id.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BindDevicesList {

    /**
     * 解析已经绑定成功过的设备列表，
     * 通过这个列表，去刷新蓝牙设备是否绑定
     */
    public void saveBindDevicesList(Context activityContext, UserDeviceResponse jsonuserdevice) {
        // The user id is read before the null check, so it is fetched even when nothing gets
        // saved.
        int clientid = LoginInfoSp.getInstance(activityContext).getUserId();
        if (jsonuserdevice == null) {
            return;
        }
        List<UserDeviceResponse.DeviceBean> device = jsonuserdevice.getDevice();

        // Clearing first means devices missing from this response lose their stored entries.
        PreferenceHelper.clear(activityContext, "device_bind_ble.sp");
        for (int i = 0; i < device.size(); i++) {
            String devicemode = device.get(i).getDevicemode();
            String deviceserial = device.get(i).getDeviceserial();
            String bluetoothflag = device.get(i).getBluetoothflag();


            // Matching models write the same three fixed keys, so when several devices match, the
            // last one in the list wins.
            if (!TextUtils.isEmpty(devicemode) && (devicemode.contains("DS") || devicemode.contains("TW") || devicemode.contains("WSW-7"))) {

                PreferenceHelper.put(activityContext,
                        "device_bind_ble.sp",
                        "bind_ble_pedometer",
                        devicemode);

                PreferenceHelper.put(activityContext,
                        "device_bind_ble.sp",
                        "bind_ble_pedometer_serial",
                        deviceserial);

                PreferenceHelper.put(activityContext,
                        "device_bind_ble.sp",
                        "bindBlePedometerFlag",
                        bluetoothflag);
            }

            // "C" matches any model containing a capital C, so one model can meet both this test
            // and the first. With user 42, serial "A1B2" and usernum 3 the key is "42_A1B2_3", and
            // the stored value is the model.
            if (!TextUtils.isEmpty(devicemode) && !TextUtils.isEmpty(deviceserial) && (devicemode.contains("BW") || devicemode.contains("PW") || devicemode.contains("SW") || devicemode.contains("C") || devicemode.contains("MM1200"))) {
                String KEY = clientid + "_" + deviceserial + "_" + device.get(i).getUsernum();
                PreferenceHelper.put(activityContext,
                        "device_bind_ble.sp",
                        KEY,
                        devicemode);
            }
            // Here the key holds the model and the serial, for example "42_P200A_A1B2", and the
            // value is the serial itself.
            if (!TextUtils.isEmpty(devicemode) && !TextUtils.isEmpty(deviceserial) &&
                    devicemode.contains("P200A")) {
                PreferenceHelper.put(activityContext,
                        "device_bind_ble.sp",
                        clientid + "_" + devicemode + "_" + deviceserial,
                        deviceserial);
            }
        }


    }

    /**
     * 取得蓝牙计步器的设备号
     */
    public String getDeviceSerial(String macAddressFrag) {
        // The id is made a string so it can be tested with contains against each key.
        String numclientid = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext()).getUserId();

        Map sharedpesnname = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(), "device_bind_ble.sp");
        if (sharedpesnname != null) {
            Set<Map.Entry> vs = sharedpesnname.entrySet();
            for (Map.Entry v : vs) {
                String key = (String) v.getKey();
                String value = (String) v.getValue();

                // Both tests are substring matches, so a user id of 4 also matches keys containing
                // 42. The first match in the map's iteration order is returned.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && key.contains(macAddressFrag) && key.contains(numclientid)) {
                    return value;
                }
            }
        }
        // Returns an empty string, not null, when no key matches or the preference map is null.
        return "";
    }

}
