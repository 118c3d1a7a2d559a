package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reading's sample kind: the code the device sends (e.g. "0001" blood glucose, "0005" uric acid) and its text. The text is the code itself where the SDK knows no other text for it.
 */
public class SampleType implements Parcelable {
    public String value;
    public String desc;

    public SampleType(String value) {
        this.value = value;
        this.desc = value;
    }

    protected SampleType(Parcel in) {
        value = in.readString();
        desc = in.readString();
    }

    public static final Creator<SampleType> CREATOR = new Creator<SampleType>() {
        @Override
        public SampleType createFromParcel(Parcel in) {
            return new SampleType(in);
        }

        @Override
        public SampleType[] newArray(int size) {
            return new SampleType[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(desc);
    }

    @Override
    public String toString() {
        return "SampleType{" + "value='" + value + '\'' + ", desc='" + desc + '\'' + '}';
    }
}
