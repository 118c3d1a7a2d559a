/*
 * Holds one text, desc, that can travel inside a Parcel. writeToParcel writes only desc, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads that same single string
 * back.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** How a device is reached: low-energy or classic Bluetooth, advertising only, GPRS, or built in. */
public class SnBoothType implements Parcelable {
    public String desc;

    public SnBoothType(String desc) {
        this.desc = desc;
    }

    /**
     * Reads fields in the order writeToParcel writes them. A field added to one of the two methods
     * must be added at the same position in the other, or every later read is shifted.
     */
    protected SnBoothType(Parcel in) {
        desc = in.readString();
    }

    public static final Creator<SnBoothType> CREATOR = new Creator<SnBoothType>() {
        @Override
        public SnBoothType createFromParcel(Parcel in) {
            return new SnBoothType(in);
        }

        @Override
        public SnBoothType[] newArray(int size) {
            return new SnBoothType[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
    }

    @Override
    public String toString() {
        return "SnBoothType{desc='" + desc + "'}";
    }
}
