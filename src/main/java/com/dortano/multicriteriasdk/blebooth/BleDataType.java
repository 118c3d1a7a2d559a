package com.dortano.multicriteriasdk.blebooth;

/** Where a connection's data came from: 1 for a characteristic notification or indication. */
public class BleDataType {
    public final int type;

    public BleDataType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BleDataType{type=" + type + '}';
    }
}
