/*
 * Carries a single numeric test result, optional low and high flags, a Unit and a version string
 * on top of the BaseDetectionData fields, and moves them through a Parcel. The Parcel constructor
 * and writeToParcel handle the fields in the same sequence: base fields, testResult, isLo, isHI,
 * unit. toString switches between two layouts depending on whether unit is set.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.entity.Unit;

public class SnDataPch extends BaseDetectionData {

    public float testResult;

    /**
     * Boxed Booleans allow null as a third state besides true and false, and writeValue/readValue
     * carry that null across a Parcel.
     */
    public Boolean isLo;
    public Boolean isHI;

    public Unit unit;

    public String version;

    public SnDataPch() {
    }

    public SnDataPch(Parcel in) {
        super(in);
        testResult = in.readFloat();
        // readValue returns Object, hence the cast. A null written by writeValue comes back as
        // null, not false.
        isLo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isHI = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unit = in.readParcelable(Unit.class.getClassLoader());

    }

    public static final Parcelable.Creator<SnDataPch> CREATOR = new Parcelable.Creator<SnDataPch>() {
        @Override
        public SnDataPch createFromParcel(Parcel in) {
            return new SnDataPch(in);
        }

        @Override
        public SnDataPch[] newArray(int size) {
            return new SnDataPch[size];
        }
    };

    public Boolean getHI() {
        return isHI;
    }

    public Boolean getLo() {
        return isLo;
    }

    public float getTestResult() {
        return testResult;
    }

    public Unit getUnit() {
        return unit;
    }

    public String getVersion() {
        return version;
    }

    public void setHI(Boolean HI) {
        isHI = HI;
    }

    public void setLo(Boolean lo) {
        isLo = lo;
    }

    public void setTestResult(float testResult) {
        this.testResult = testResult;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        String string = null;
        // With no unit only the version is printed: an instance holding just version "1.2" gives
        // SnDataPch{version=1.2}. Otherwise every measurement and base field is listed.
        if (unit==null){
            string =  "SnDataPch{" +
                    "version=" + version+'}';
        }else {
            string = "SnDataPch{" +
                    "testResult=" + testResult +
                    ", isLo=" + isLo +
                    ", isHI=" + isHI +
                    ", unit=" + unit.toString() +
                    ", testTime='" + testTime + '\'' +
                    ", sn='" + sn + '\'' +
                    ", mac='" + mac + '\'' +
                    ", temperature='" + temperature + '\'' +
                    ", sampleType=" + sampleType.toString() +
                    '}';
        }
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to match super(in) in the Parcel constructor; the four writes below
        // then follow its read order.
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.testResult);
        // writeValue stores a type tag before the value, which is what lets a null Boolean pass
        // through.
        dest.writeValue(this.isLo);
        dest.writeValue(this.isHI);
        dest.writeParcelable(this.unit, flags);
    }
}
