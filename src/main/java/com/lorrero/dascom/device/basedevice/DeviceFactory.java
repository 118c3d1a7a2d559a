/*
 * Maps one of four int constants to a newly built IDevice subclass, so each call returns a fresh
 * object.
 */
package com.lorrero.dascom.device.basedevice;

import android.util.Log;

import com.lorrero.dascom.device.device.PWOTGDevice;
import com.lorrero.dascom.device.device.SWOTGDevice;
import com.lorrero.dascom.device.device.TWBLEDevice;
import com.lorrero.dascom.device.device.TWOTGDevice;

public class DeviceFactory {

    public static final int TWOTG = 0;
    public static final int TWBLE = 1;
    public static final int PWOTG = 2;
    public static final int SWOTG = 3;

    public static IDevice CreateDevice(int devicetype) {
        IDevice device = null;

        if (devicetype == TWOTG) {
            device = new TWOTGDevice();
        } else if (devicetype == TWBLE) {
            device = new TWBLEDevice();
        } else if (devicetype == PWOTG) {
            device = new PWOTGDevice();
        } else if (devicetype == SWOTG) {
            device = new SWOTGDevice();
        } else {
            // Any other value is only logged, and null is returned, so callers must check the
            // result.
            Log.e("lorrero", "竟然出现了除去otg和ble之外的设备类型");
        }

        return device;
    }
}
