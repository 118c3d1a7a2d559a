package com.lorrero.dascom.module_uploads.entity;

import android.hardware.usb.UsbDevice;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;

/**
 * A USB device found on the OTG port with the serial driver that can talk to it (null when none
 * can).
 */
public class DeviceEntry {
    public UsbDevice device;
    public UsbSerialDriver driver;

    public DeviceEntry(UsbDevice device, UsbSerialDriver driver) {
        this.device = device;
        this.driver = driver;
    }
}
