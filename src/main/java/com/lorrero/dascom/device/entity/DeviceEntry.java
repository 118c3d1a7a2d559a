package com.lorrero.dascom.device.entity;

import android.hardware.usb.UsbDevice;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;

/**
 * A USB device found on the OTG port with the serial driver that can talk to it (null when none
 * can), as DeviceSettingActivity_1 keeps them.
 */
public class DeviceEntry {
    public UsbDevice device;
    public UsbSerialDriver driver;

    public DeviceEntry(UsbDevice device, UsbSerialDriver driver) {
        this.device = device;
        this.driver = driver;
    }
}
