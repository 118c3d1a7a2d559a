/*
 * Drives a USB CDC-ACM serial port through one UsbDeviceConnection. open must run first: it finds
 * and claims the interfaces and fills the two bulk endpoints that read and write need. Until then,
 * and after close, both throw "port not open". Class requests go through control, addressed to the
 * communication interface when one exists and otherwise to the data interface.
 */
package com.lorrero.dascom.lib_base.otg.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Arrays;

/**
 * A USB CDC-ACM serial port (the USB standard serial class): data goes over the bulk endpoints
 * of the data interface, the line settings by the class request SET_LINE_CODING.
 */
public class CdcAcmSerialDriver extends UsbSerialDriver {
    static final int SET_LINE_CODING = 0x20;
    static final int SET_CONTROL_LINE_STATE = 0x22;
    /**
     * bmRequestType 0x21 means host to device, class request, interface recipient.
     */
    static final int REQUEST_TYPE_CLASS_INTERFACE_OUT = 0x21;

    private UsbInterface controlInterface;
    private UsbInterface dataInterface;
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;

    public CdcAcmSerialDriver(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }

    /** The interface with one bulk IN and one bulk OUT endpoint, or null. */
    static UsbInterface findDataInterface(UsbDevice device) {
        // The first match in interface order wins. UsbSerialProber also calls this, so a device
        // without such an interface gets no driver at all.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            if (bulk(intf, UsbConstants.USB_DIR_IN) != null && bulk(intf, UsbConstants.USB_DIR_OUT) != null) {
                return intf;
            }
        }
        return null;
    }

    static UsbEndpoint bulk(UsbInterface intf, int direction) {
        for (int e = 0; e < intf.getEndpointCount(); e++) {
            UsbEndpoint ep = intf.getEndpoint(e);
            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == direction) {
                return ep;
            }
        }
        return null;
    }

    @Override
    public void open() throws IOException {
        dataInterface = findDataInterface(mDevice);
        if (dataInterface == null) {
            throw new IOException("no serial data interface");
        }
        // Every communication-class interface is claimed. The last one found stays in
        // controlInterface and becomes the index for control requests.
        for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
            if (mDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                controlInterface = mDevice.getInterface(i);
                mConnection.claimInterface(controlInterface, true);
            }
        }
        // Claiming with force set detaches any kernel driver; if the data interface can't be
        // claimed, open fails.
        if (!mConnection.claimInterface(dataInterface, true)) {
            throw new IOException("could not claim the data interface");
        }
        readEndpoint = bulk(dataInterface, UsbConstants.USB_DIR_IN);
        writeEndpoint = bulk(dataInterface, UsbConstants.USB_DIR_OUT);
        // DTR and RTS on
        control(SET_CONTROL_LINE_STATE, 0x03, null);
    }

    @Override
    public void close() throws IOException {
        if (dataInterface != null) {
            mConnection.releaseInterface(dataInterface);
        }
        if (controlInterface != null) {
            mConnection.releaseInterface(controlInterface);
        }
        mConnection.close();
        readEndpoint = null;
        writeEndpoint = null;
    }

    @Override
    public int read(byte[] dest, int timeoutMillis) throws IOException {
        if (readEndpoint == null) {
            throw new IOException("port not open");
        }
        // A negative result, as on a timeout, is turned into 0, so callers see a timeout as
        // "nothing arrived".
        int n = mConnection.bulkTransfer(readEndpoint, dest, dest.length, timeoutMillis);
        return Math.max(n, 0);
    }

    @Override
    public int write(byte[] src, int timeoutMillis) throws IOException {
        if (writeEndpoint == null) {
            throw new IOException("port not open");
        }
        // Writes in packets of the endpoint's maximum size. For example, 150 bytes with 64-byte
        // packets go out as 64, 64 and 22. Each step advances by the count actually sent, and a
        // zero or negative count stops with the offset reached.
        int packet = Math.max(writeEndpoint.getMaxPacketSize(), 1);
        int offset = 0;
        while (offset < src.length) {
            byte[] chunk = Arrays.copyOfRange(src, offset, Math.min(src.length, offset + packet));
            int n = mConnection.bulkTransfer(writeEndpoint, chunk, chunk.length, timeoutMillis);
            if (n <= 0) {
                throw new IOException("write failed after " + offset + " bytes");
            }
            offset += n;
        }
        return offset;
    }

    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        // CDC bCharFormat uses 0 for one stop bit and 2 for two stop bits. Any other stopBits
        // value is sent as one.
        byte stop = (byte) (stopBits == 2 ? 2 : 0);
        // The 7-byte line coding starts with the rate in little-endian order: 9600 (0x2580)
        // becomes 0x80, 0x25, 0x00, 0x00, followed by the stop bits, parity and data bits.
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                stop, (byte) parity, (byte) dataBits};
        control(SET_LINE_CODING, 0, coding);
    }

    private void control(int request, int value, byte[] data) throws IOException {
        // Before open sets an interface, both are null here, so this call needs open to have run.
        int index = controlInterface != null ? controlInterface.getId() : dataInterface.getId();
        int n = mConnection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE_OUT, request, value, index,
                data, data == null ? 0 : data.length, 1000);
        if (n < 0) {
            throw new IOException("control request " + request + " failed");
        }
    }
}
