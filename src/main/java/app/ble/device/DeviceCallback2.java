package app.ble.device;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.blebooth.EasyBleException;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.UUID;

/**
 * A device connection as BleDeviceManager drives it: DeviceConnection, with the other names the
 * drivers give its hooks. A driver overrides whichever name it uses and the others lead to it:
 * <ul>
 * <li>a notification: parseNotification, parseNotify, parseData(UUID, byte[]), parseFrame(UUID,
 * byte[]), parseReceivedBytes, onCharacteristicChanged;</li>
 * <li>a frame put together by SN_ReceiveLib (see onFrame): parseData, parseFrame or parsePacket
 * with (frame, raw bytes);</li>
 * <li>a command to send: onResult, sendCommand, onCommand, onData, sendPayload;</li>
 * <li>the service, notify and indicate uuids: getServiceUuids / serviceUuids, getNotifyUuids /
 * getCharacteristicUuids, getIndicateUuids / indicateUuids;</li>
 * <li>disconnect2 is disconnect.</li>
 * </ul>
 */
public interface DeviceCallback2<T> extends DeviceConnection<T> {

    /** Builds the connection of one device for one manager. */
    abstract class DeviceFactory2 extends DeviceConnection.Factory {
        public final SNDevice device;

        public DeviceFactory2(BleDeviceManager parent, SNDevice device) {
            super(parent, device);
            this.device = device;
        }

        @Override
        public abstract DeviceCallback2<?> createConnection();

        public DeviceCallback2<?> build() {
            return createConnection();
        }
    }

    /** Writes bytes to a characteristic of the connected device. */
    void writeData(UUID characteristic, byte[] data);

    default void write(UUID characteristic, byte[] data) {
        writeData(characteristic, data);
    }

    @Override
    default T parseNotification(UUID characteristic, byte[] data) {
        return parseNotify(characteristic, data);
    }

    default T parseNotify(UUID characteristic, byte[] data) {
        return parseData(characteristic, data);
    }

    default T parseData(UUID characteristic, byte[] data) {
        return parseFrame(characteristic, data);
    }

    default T parseFrame(UUID characteristic, byte[] data) {
        return parseReceivedBytes(characteristic, data);
    }

    default T parseReceivedBytes(UUID characteristic, byte[] data) {
        return onCharacteristicChanged(characteristic, data);
    }

    default T onCharacteristicChanged(UUID characteristic, byte[] data) {
        return null;
    }

    /** One SN frame an SN_ReceiveLib put together from this connection's bytes. */
    default DeviceDetectionData onFrame(byte[] frame, byte[] raw) {
        DeviceDetectionData data = parseData(frame, raw);
        if (data == null) {
            data = parseFrame(frame, raw);
        }
        if (data == null) {
            data = parsePacket(frame, raw);
        }
        return data;
    }

    default DeviceDetectionData parseData(byte[] frame, byte[] raw) {
        return null;
    }

    default DeviceDetectionData parseFrame(byte[] frame, byte[] raw) {
        return null;
    }

    default DeviceDetectionData parsePacket(byte[] frame, byte[] raw) {
        return null;
    }

    @Override
    default void onResult(Object command) {
        sendCommand(command);
    }

    default void sendCommand(Object command) {
        onCommand(command);
    }

    default void onCommand(Object command) {
        onData(command);
    }

    default void onData(Object command) {
        sendPayload(command);
    }

    default void sendPayload(Object command) throws EasyBleException {
    }

    @Override
    default UUID[] getServiceUuids() {
        return serviceUuids();
    }

    default UUID[] serviceUuids() {
        return new UUID[0];
    }

    @Override
    default UUID[] getNotifyUuids() {
        return getCharacteristicUuids();
    }

    default UUID[] getCharacteristicUuids() {
        return new UUID[0];
    }

    @Override
    default UUID[] getIndicateUuids() {
        return indicateUuids();
    }

    default UUID[] indicateUuids() {
        return new UUID[0];
    }

    default UUID[] writeUuids() {
        return getWriteUuids();
    }

    default UUID[] getWriteUuids() {
        return new UUID[0];
    }

    default UUID[] readUuids() {
        return new UUID[0];
    }

    default UUID[] getDescriptorUuids() {
        return new UUID[0];
    }

    default void disconnect2() {
        disconnect();
    }

    /** Asks the device for its stored records; param names which (a driver may ignore it). */
    default void fetchHistoryData(String param) {
    }

    default void setDeviceTime(long time) {
        onElapsed(time);
    }

    default void sendInitCommand() {
    }

    default void sendQueryCommand(String response) {
    }

    default void sendStartCommand(String response) {
    }

    default void sendStatusCommand(boolean init) {
    }
}
