package com.lorrero.dascom.lib_base.otg.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/** Finds the serial ports of a USB device the app may open. */
public class UsbSerialProber {

    /** A driver for each serial port of the device; empty when it has none or can't be opened. */
    public static List<UsbSerialDriver> probeSingleDevice(UsbManager manager, UsbDevice device) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        if (CdcAcmSerialDriver.findDataInterface(device) == null) {
            return drivers;
        }
        UsbDeviceConnection connection = manager.openDevice(device);
        if (connection != null) {
            drivers.add(new CdcAcmSerialDriver(device, connection));
        }
        return drivers;
    }
}
