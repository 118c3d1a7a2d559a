package app.device;

/** The link a classic-Bluetooth driver writes to and closes. */
public interface DeviceCallback {
    void write(byte[] data);

    void close();
}
