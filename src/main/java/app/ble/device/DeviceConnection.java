/*
 * Contract for one device connection: a connect and stop lifecycle, the service, notify and
 * indicate UUID arrays a connection subscribes with, a set of status callbacks, and
 * parseNotification, which turns raw characteristic bytes into T. The nested Factory keeps the
 * owning manager and device and builds a connection on demand.
 */
package app.ble.device;

import com.dortano.multicriteriasdk.entity.SNDevice;

import java.io.File;
import java.util.UUID;

public interface DeviceConnection<T> {

    public static abstract class Factory {
        public BleDeviceManager parent;
        public SNDevice deviceBrand;

        public abstract DeviceConnection<?> createConnection();

        public Factory(BleDeviceManager deviceManager, SNDevice deviceBrand) {
            this.parent = deviceManager;
            this.deviceBrand = deviceBrand;
        }

        @Override
        public String toString() {
            // Gives Factory{} followed directly by the concrete subclass's full name, with no
            // separator.
            return "Factory{}" + getClass().getName();
        }
    }

    void connectThenStart(SNDevice deviceBrand);

    void disconnect();

    UUID[] getIndicateUuids();

    UUID[] getNotifyUuids();

    UUID[] getServiceUuids();

    void onConnected();

    void onElapsed(long time);

    void onError(String str);

    void onFinished();

    void onLogFile(File file);

    void onMessage(String str);

    void onPause();

    void onResult(Object command);

    void onWarning(String str);

    @Deprecated
    void onStateChanged(boolean z);

    void onReady();

    void onStatusCode(String str, int i2);

    T parseNotification(UUID uuid, byte[] data);

    void stop();
}
