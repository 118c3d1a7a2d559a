/*
 * Keeps two float results and parcels them after the inherited base fields, in the same order for
 * writing and reading.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Glucose or uric acid reading of the iCare meter.
 */
public class SnDataIcare extends BaseDetectionData {
    /**
     * These are primitive floats, so an unset result is 0.0f rather than null, and it crosses the
     * parcel as 0.0f.
     */
    public float glucose;
    public float uaResult;

    public SnDataIcare() {
    }

    /**
     * super(in) comes first, then glucose and uaResult, exactly as writeToParcel writes them.
     * Reading the two floats in the other order would silently swap the results.
     */
    protected SnDataIcare(Parcel in) {
        super(in);
        glucose = in.readFloat();
        uaResult = in.readFloat();
    }

    public static final Creator<SnDataIcare> CREATOR = new Creator<SnDataIcare>() {
        @Override
        public SnDataIcare createFromParcel(Parcel in) {
            return new SnDataIcare(in);
        }

        @Override
        public SnDataIcare[] newArray(int size) {
            return new SnDataIcare[size];
        }
    };

    public float getGlucose() {
        return glucose;
    }

    public void setGlucose(float glucose) {
        this.glucose = glucose;
    }

    public float getUaResult() {
        return uaResult;
    }

    public void setUaResult(float uaResult) {
        this.uaResult = uaResult;
    }

    @Override
    public String toString() {
        return "SnDataIcare{" +
                "glucose=" + glucose +
                ", uaResult=" + uaResult +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(glucose);
        dest.writeFloat(uaResult);
    }
}
