/*
 * Common measurement record that the device-specific data classes extend, carrying measurement
 * time, serial number, MAC, temperature and sample type. It is Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. Subclasses call super first in
 * both directions, so their own fields follow these five in the stream.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.utils.JsonInterface;

public class BaseDetectionData implements Parcelable, JsonInterface {
    public String testTime;
    public String sn;
    public String mac;
    public String temperature;
    public SampleType sampleType;

    /**
     * The read order must match writeToParcel: testTime, sn, mac, temperature, then sampleType.
     */
    public BaseDetectionData(Parcel in) {
        testTime = in.readString();
        sn = in.readString();
        mac = in.readString();
        temperature = in.readString();
        sampleType = in.readParcelable(SampleType.class.getClassLoader());
    }

    public BaseDetectionData() {

    }

    /**
     * Unparcels as the base type; subclasses define their own CREATOR so they come back as their
     * own class.
     */
    public static final Creator<BaseDetectionData> CREATOR = new Creator<BaseDetectionData>() {
        @Override
        public BaseDetectionData createFromParcel(Parcel in) {
            return new BaseDetectionData(in);
        }

        @Override
        public BaseDetectionData[] newArray(int size) {
            return new BaseDetectionData[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public SampleType getSampleType() {
        return sampleType;
    }

    public String getSn() {
        return sn;
    }

    /**
     * 设备采集到数据的温度
     */
    public String getTemperature() {
        return temperature;
    }

    /**
     * 测量时间
     */
    public String getTestTime() {
        return testTime;
    }

    public void setMac(String mac) {
        // Null or empty input is stored unchanged. Any other input has its colons removed, so
        // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        if (TextUtils.isEmpty(mac)) {
            this.mac = mac;
        } else {
            this.mac = mac.replaceAll(":", "");
        }
    }

    public void setSampleType(SampleType sampleType) {
        this.sampleType = sampleType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    @Override
    public String toString() {
        return "BaseDetectionData{" +
                "testTime='" + testTime + '\'' +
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
        // Subclasses append their fields after these, so adding or moving a field here shifts the
        // layout for every subclass on both the write and the read side.
        dest.writeString(testTime);
        dest.writeString(sn);
        dest.writeString(mac);
        dest.writeString(temperature);
        dest.writeParcelable(sampleType, flags);
    }
}
