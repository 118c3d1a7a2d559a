/*
 * Reports a print job's outcome as a flag and a message, parcelled after the inherited base
 * fields. The Parcel constructor and writeToParcel share one fixed order.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Outcome of a label print job: done or not, and the message shown for it.
 */
public class SnDataGPrint extends BaseDetectionData {
    public boolean status;
    public String msg;

    public SnDataGPrint() {
    }

    protected SnDataGPrint(Parcel in) {
        super(in);
        // The flag comes back from a single byte. writeToParcel writes 1 for true and 0 for false,
        // and any non-zero byte reads as true.
        status = in.readByte() != 0;
        msg = in.readString();
    }

    /**
     * Rebuilds instances through the protected constructor. newArray returns an array of nulls.
     */
    public static final Creator<SnDataGPrint> CREATOR = new Creator<SnDataGPrint>() {
        @Override
        public SnDataGPrint createFromParcel(Parcel in) {
            return new SnDataGPrint(in);
        }

        @Override
        public SnDataGPrint[] newArray(int size) {
            return new SnDataGPrint[size];
        }
    };

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "SnDataGPrint{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(msg);
    }
}
