/*
 * Turns a USB connection-type code into a new device handler: TW_OTG, PW_OTG and SW_OTG each
 * select their own OTGDevice subclass, which is returned through the IDevice type.
 */
package com.lorrero.dascom.module_device.biz.otg.listener;

import android.util.Log;

import com.lorrero.dascom.module_device.biz.otg.impl.PWOTGDevice;
import com.lorrero.dascom.module_device.biz.otg.impl.SWOTGDevice;
import com.lorrero.dascom.module_device.biz.otg.impl.TWOTGDevice;
import com.lorrero.dascom.module_device.common.DeviceConst;

public class DeviceFactory implements DeviceConst {

    public static IDevice CreateDevice(int type) {
        OTGDevice device = null;
        switch (type) {
            case TW_OTG:
                device = new TWOTGDevice();
                break;
            case PW_OTG:
                device = new PWOTGDevice();
                break;
            case SW_OTG:
                device = new SWOTGDevice();
                break;
            // Any other code, for example DEVICE_WEIGHT (4), is only logged and null is returned,
            // so callers need a null check on the result.
            default:
                Log.e("lorrero", "竟然出现了除去otg和ble之外的设备类型");
                break;
        }
        return device;
    }
}
