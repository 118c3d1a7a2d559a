package com.lorrero.dascom.lib_base.otg.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/** A serial port on a USB device that the app opened through UsbManager. */
public abstract class UsbSerialDriver {
    protected final UsbDevice mDevice;
    protected final UsbDeviceConnection mConnection;

    protected UsbSerialDriver(UsbDevice device, UsbDeviceConnection connection) {
        this.mDevice = device;
        this.mConnection = connection;
    }

    public UsbDevice getDevice() {
        return mDevice;
    }

    public abstract void open() throws IOException;

    public abstract void close() throws IOException;

    /** Reads what has arrived into dest, waiting at most timeoutMillis; the count read, 0 for none. */
    public abstract int read(byte[] dest, int timeoutMillis) throws IOException;

    /** Writes all of src, waiting at most timeoutMillis for each packet; the count written. */
    public abstract int write(byte[] src, int timeoutMillis) throws IOException;

    /**
     * @param stopBits 1 or 2
     * @param parity   0 none, 1 odd, 2 even
     */
    public abstract void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;
}
