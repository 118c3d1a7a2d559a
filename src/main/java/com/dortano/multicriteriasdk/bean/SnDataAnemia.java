/*
 * Carries one ferritin result as two text fields. It parcels them after the inherited base fields,
 * and reads them back in the same order writeToParcel writes them.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Ferritin reading and its unit text.
 */
public class SnDataAnemia extends BaseDetectionData {
    public String fer;
    public String uint;

    public SnDataAnemia() {
    }

    /**
     * super(in) must come first, then fer and uint, matching writeToParcel. A null string written
     * there reads back as null.
     */
    protected SnDataAnemia(Parcel in) {
        super(in);
        fer = in.readString();
        uint = in.readString();
    }

    /**
     * Android uses this field to rebuild the object through the protected constructor. newArray
     * gives an array of nulls.
     */
    public static final Creator<SnDataAnemia> CREATOR = new Creator<SnDataAnemia>() {
        @Override
        public SnDataAnemia createFromParcel(Parcel in) {
            return new SnDataAnemia(in);
        }

        @Override
        public SnDataAnemia[] newArray(int size) {
            return new SnDataAnemia[size];
        }
    };

    public String getFer() {
        return fer;
    }

    public void setFer(String fer) {
        this.fer = fer;
    }

    public String getUint() {
        return uint;
    }

    public void setUint(String uint) {
        this.uint = uint;
    }

    @Override
    public String toString() {
        return "SnDataAnemia{" +
                "fer='" + fer + '\'' +
                ", uint='" + uint + '\'' +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fer);
        dest.writeString(uint);
    }
}
