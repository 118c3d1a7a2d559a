package app.sdk.core.classic;

import android.content.Context;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.UUID;

import app.util.HexUtils;

/**
 * Drivers of meters on a classic-Bluetooth (serial) link: they take their bytes as
 * onBytesReceived, their link as setSender, their SN frames as parseResponse, and offer the
 * meter commands (time, history, clearing).
 */
public abstract class BaseDevice extends app.device.BaseDevice {

    public BaseDevice(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void onDataReceived(byte[] data) {
        onBytesReceived(data);
    }

    @Override
    public void setConnection(app.device.DeviceCallback callback) {
        if (callback instanceof DeviceCallback) {
            setSender((DeviceCallback) callback);
        }
    }

    @Override
    public DeviceDetectionData parseFrame(byte[] frame, byte[] raw) {
        return parseResponse(frame, raw);
    }

    /** The serial service the link opens. */
    public abstract UUID getServiceUuid();

    public abstract void setSender(DeviceCallback sender);

    public abstract void onBytesReceived(byte[] data);

    public abstract void sendObject(Object object);

    public abstract void syncTime(long timeInMillis);

    public abstract void requestHistoryFlag(boolean delete);

    public abstract void requestHistory(String mac);

    public abstract void clearRecords(String mac);

    public abstract void clearHistory();

    public abstract DeviceDetectionData parseResponse(byte[] frame, byte[] raw);

    /**
     * An SN command as hex: "534E", the length byte, the machine code, the command and its data,
     * then the low byte of the sum of the length byte and what follows it.
     */
    public String buildCommand(String machineCode, String command, String data) {
        String body = machineCode + command + data;
        String length = HexUtils.intToHex(HexUtils.hexToBytes(body + "00").length);
        int sum = 0;
        for (byte b : HexUtils.hexToBytes(length + body)) {
            sum += b;
        }
        String check = HexUtils.intToHex(sum);
        return ("534E" + length + body + check.substring(check.length() - 2)).toUpperCase();
    }
}
