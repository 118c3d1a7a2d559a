/*
 * Blood-pressure reading built on BaseDetectionData, adding low and high pressure, heart rate,
 * barometric pressure, a lock flag and a unit. Its parcel layout is the five base fields, then
 * low, high, heart rate, barometric pressure and unit. The Parcel constructor and writeToParcel
 * must keep that same sequence.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

import com.dortano.multicriteriasdk.entity.Unit;

public class SnDataBp extends BaseDetectionData {
    public int bloodMeasureLow;//舒张压(低压)
    public int bloodMeasureHigh;//收缩压(高压)
    public int checkHeartRate;//测出心跳数
    public boolean isLockData;//是否是加锁数据
    public int barometricPressure;//气压值
    public Unit unit;//单位

    /**
     * super(in) reads the five base fields first, so the ints read here start right after them in
     * the stream.
     */
    public SnDataBp(Parcel in) {
        super(in);
        bloodMeasureLow = in.readInt();
        bloodMeasureHigh = in.readInt();
        checkHeartRate = in.readInt();
        barometricPressure = in.readInt();
        unit = in.readParcelable(Unit.class.getClassLoader());
    }

    /**
     * The int fields default to 0 and the lock flag to false until the setters are called.
     */
    public SnDataBp() {
    }

    /**
     * Having its own CREATOR means a parceled SnDataBp comes back as this subclass:
     * writeParcelable records the concrete class, and readParcelable uses that class's CREATOR.
     */
    public static final Creator<SnDataBp> CREATOR = new Creator<SnDataBp>() {
        @Override
        public SnDataBp createFromParcel(Parcel in) {
            return new SnDataBp(in);
        }

        @Override
        public SnDataBp[] newArray(int size) {
            return new SnDataBp[size];
        }
    };

    public int getBarometricPressure() {
        return barometricPressure;
    }

    public int getBloodMeasureHigh() {
        return bloodMeasureHigh;
    }

    public int getBloodMeasureLow() {
        return bloodMeasureLow;
    }

    public int getCheckHeartRate() {
        return checkHeartRate;
    }

    public Unit getUnit() {
        return unit;
    }

    public boolean isLockData() {
        return isLockData;
    }

    public void setBarometricPressure(int barometricPressure) {
        this.barometricPressure = barometricPressure;
    }

    public void setBloodMeasureHigh(int bloodMeasureHigh) {
        this.bloodMeasureHigh = bloodMeasureHigh;
    }

    public void setBloodMeasureLow(int bloodMeasureLow) {
        this.bloodMeasureLow = bloodMeasureLow;
    }

    public void setCheckHeartRate(int checkHeartRate) {
        this.checkHeartRate = checkHeartRate;
    }

    public void setLockData(boolean lockData) {
        isLockData = lockData;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // The base fields are read directly because they are public in BaseDetectionData.
        return "SnDataBp{" +
                "bloodMeasureLow=" + bloodMeasureLow +
                ", bloodMeasureHigh=" + bloodMeasureHigh +
                ", checkHeartRate=" + checkHeartRate +
                ", unit=" + unit +
                ", testTime='" + testTime + '\'' +
                ", sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", temperature='" + temperature + '\'' +
                ", sampleType=" + sampleType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written first, matching the super(in) call in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(bloodMeasureLow);
        dest.writeInt(bloodMeasureHigh);
        dest.writeInt(checkHeartRate);
        dest.writeInt(barometricPressure);
        // The unit is written last, with writeParcelable, which also handles a null unit.
        dest.writeParcelable(unit, flags);
    }
}
