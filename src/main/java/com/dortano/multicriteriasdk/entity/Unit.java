package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reading's unit: the code the device sends and its text. The text is the code itself where the SDK knows no other text for it.
 */
public class Unit implements Parcelable {
    public String value;
    public String desc;

    public Unit(String value) {
        this.value = value;
        this.desc = value;
    }

    protected Unit(Parcel in) {
        value = in.readString();
        desc = in.readString();
    }

    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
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
        return "Unit{" + "value='" + value + '\'' + ", desc='" + desc + '\'' + '}';
    }
}
