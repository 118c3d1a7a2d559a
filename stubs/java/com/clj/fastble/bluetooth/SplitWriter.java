// Stand-in for FastBLE's com.clj.fastble.bluetooth.SplitWriter (library not served): writes a
// value to a characteristic in packets of BleManager's split size, one after another.
package com.clj.fastble.bluetooth;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

public class SplitWriter {
    private BleBluetooth bleBluetooth;
    private String service;
    private String uuid;
    private boolean sendNextWhenLastSuccess;
    private long interval;
    private BleWriteCallback callback;
    private final List<byte[]> packets = new ArrayList<>();
    private int total;

    public void splitWrite(BleBluetooth bleBluetooth, String service, String uuid, byte[] data,
                           boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                           BleWriteCallback callback) {
        this.bleBluetooth = bleBluetooth;
        this.service = service;
        this.uuid = uuid;
        this.sendNextWhenLastSuccess = sendNextWhenLastSuccess;
        this.interval = intervalBetweenTwoPackage;
        this.callback = callback;
        packets.clear();
        packets.addAll(split(data, BleManager.getInstance().getSplitWriteNum()));
        total = packets.size();
        bleBluetooth.startWrite(this, uuid);
    }

    static List<byte[]> split(byte[] data, int count) {
        List<byte[]> out = new ArrayList<>();
        // FastBLE's SplitWriter throws IllegalArgumentException for a split count below 1, but
        // this stub instead falls back to packets of 20 bytes.
        if (count < 1) {
            count = 20;
        }
        for (int i = 0; i < data.length; i += count) {
            int n = Math.min(count, data.length - i);
            byte[] p = new byte[n];
            System.arraycopy(data, i, p, 0, n);
            out.add(p);
        }
        if (out.isEmpty()) {
            out.add(new byte[0]);
        }
        return out;
    }

    void writeNext() {
        if (packets.isEmpty()) {
            bleBluetooth.finishWrite(uuid, this);
            return;
        }
        byte[] packet = packets.get(0);
        if (!bleBluetooth.writePacket(service, uuid, packet)) {
            packets.clear();
            bleBluetooth.finishWrite(uuid, this);
            if (callback != null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            }
            return;
        }
        if (!sendNextWhenLastSuccess) {
            packets.remove(0);
            if (callback != null) {
                callback.onWriteSuccess(total - packets.size(), total, packet);
            }
            bleBluetooth.post(this::writeNext, interval);
        }
    }

    void onPacketWritten(boolean success) {
        if (!sendNextWhenLastSuccess || packets.isEmpty()) {
            return;
        }
        byte[] packet = packets.remove(0);
        if (!success) {
            packets.clear();
            bleBluetooth.finishWrite(uuid, this);
            if (callback != null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
            }
            return;
        }
        if (callback != null) {
            callback.onWriteSuccess(total - packets.size(), total, packet);
        }
        bleBluetooth.post(this::writeNext, interval);
    }
}
