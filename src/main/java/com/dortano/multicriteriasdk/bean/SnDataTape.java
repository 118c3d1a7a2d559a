/*
 * Pairs a text value with a Unit on top of the BaseDetectionData fields and carries both through a
 * Parcel. The Parcel constructor reads the base fields, then value, then unit, in the same order
 * writeToParcel writes them, and Android reaches that constructor through CREATOR.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.entity.Unit;

public class SnDataTape extends BaseDetectionData  {

    /**
     * Kept as a String, so the reading passes through exactly as the producer set it and no number
     * parsing happens in this class.
     */
    public String value;

    public Unit unit;

    public SnDataTape() {
    }

    public SnDataTape(Parcel in) {
        super(in);
        value = in.readString();
        // writeParcelable stored the class name ahead of the Unit, so this read also returns null
        // when null was written.
        unit = in.readParcelable(Unit.class.getClassLoader());

    }

    public static final Parcelable.Creator<SnDataTape> CREATOR = new Parcelable.Creator<SnDataTape>() {
        @Override
        public SnDataTape createFromParcel(Parcel in) {
            return new SnDataTape(in);
        }

        @Override
        public SnDataTape[] newArray(int size) {
            return new SnDataTape[size];
        }
    };

    public Unit getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.value);
        dest.writeParcelable(this.unit, flags);
    }
}
