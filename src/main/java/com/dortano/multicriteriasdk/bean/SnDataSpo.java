/*
 * Holds an oxygen saturation result and a pulse rate, both as text, and parcels them after the
 * inherited base fields.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Pulse oximeter reading: oxygen saturation, pulse rate and temperature as text.
 */
public class SnDataSpo extends BaseDetectionData {
    /**
     * These two are the only own fields. Both stay null until set and are not parsed here.
     */
    public String spo2Result;
    public String pulseRate;

    public SnDataSpo() {
    }

    /**
     * super(in) comes first, then spo2Result and pulseRate, matching writeToParcel. Both are
     * strings, so swapping the reads would swap the values without any error.
     */
    protected SnDataSpo(Parcel in) {
        super(in);
        spo2Result = in.readString();
        pulseRate = in.readString();
    }

    public static final Creator<SnDataSpo> CREATOR = new Creator<SnDataSpo>() {
        @Override
        public SnDataSpo createFromParcel(Parcel in) {
            return new SnDataSpo(in);
        }

        @Override
        public SnDataSpo[] newArray(int size) {
            return new SnDataSpo[size];
        }
    };

    public String getSpo2Result() {
        return spo2Result;
    }

    public void setSpo2Result(String spo2Result) {
        this.spo2Result = spo2Result;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

    @Override
    public String toString() {
        return "SnDataSpo{" +
                "spo2Result='" + spo2Result + '\'' +
                ", pulseRate='" + pulseRate + '\'' +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(spo2Result);
        dest.writeString(pulseRate);
    }
}
