/*
 * Declares the port operations CPort implements and the type codes CPort keeps in portType, with
 * INVALID_TYPE meaning no port. BT_LE is the only type CBLEPort.getInstance accepts and equals
 * MAX_PORT_TYPE, the highest code.
 */
package com.lorrero.dascom.upload.ble.port;

public interface IPort {
    public static final int INVALID_TYPE = 0;
    public static final int USB_CDC = 1;
    public static final int USB_HID = 2;
    public static final int BT_LE = 3;
    public static final int MAX_PORT_TYPE = 3;

    int getPortType();

    boolean open();

    void close();

    boolean connect();

    boolean selectDev(int i);

    void disconnect();
    
    String getDevName();

    int portIn(byte[] out, int off, int len, int timeout);

    int portOut(byte[] out, int off, int len, int timeout);    
    int readPortDatas(byte[] out);
    int readPortDatas(byte[] out, int off, int len);

    int writePortDatas(byte[] out, int off, int len);
    void writePortDatas(String cmd);
    
    //add for ble
    void writePortDatas();
    
}
