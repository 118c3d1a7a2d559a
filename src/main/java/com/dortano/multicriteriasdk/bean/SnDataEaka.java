/*
 * Holds one reading from a multi-value test on top of the shared BaseDetectionData fields: a
 * glucose value and three further result values, a Unit for each, a data source, two flags and a
 * serial number. It travels between Android components as a Parcelable. CREATOR and the Parcel
 * constructor rebuild what writeToParcel wrote, and they stay in step only because both handle the
 * fields in one fixed order: base fields first, then four floats, five Parcelables, two flag bytes
 * and an int. The getters and setters only read and assign the public fields, so callers may use
 * either style.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.Unit;

public class SnDataEaka extends BaseDetectionData {


    /* 血糖*/
    public float glucose;

    /**
     * 隐血结果
     */
    public float uaResult;

    /**
     * 酮体结果
     */
    public float ketResult;

    /**
     * 血红蛋白结果
     */
    public float hgbResult;
    /**
     *	数据来源
     */
    public DataSources mDataSources;
    public Unit hgbUnit;


    /**
     *	血红蛋白单位
     */
    public Unit hgbResultUnit;
    /**
     *	葡萄糖单位
     */
    public Unit glucoseUnit;
    /**
     *	尿液隐血单位
     */
    public Unit uaResultUnit;
    /**
     *	尿液酮体单位
     */
    public Unit ketResultUnit;
    /**
     *	营养状态
     */
    public String nutritionalStatus;
    /**
     *	序列号
     */
    public int serialNumber;
    /**
     * Lo and HI are plain flags assigned by whoever builds the object; nothing in this class
     * derives them from glucose or the other result values.
     */
    public boolean Lo;
    public boolean HI;

    public SnDataEaka() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, after super(in) has taken the base class's
     * share. A Parcel carries no field names, so reading out of step shifts every later value;
     * swapping the first two float reads, for example, would silently exchange glucose and
     * uaResult.
     */
    public SnDataEaka(Parcel in) {
        super(in);
        glucose = in.readFloat();
        uaResult = in.readFloat();
        ketResult = in.readFloat();
        hgbResult = in.readFloat();
        // readParcelable first reads the class name stored by writeParcelable and resolves it
        // through the given loader, so a null written on the other side comes back here as null.
        mDataSources = in.readParcelable(Unit.class.getClassLoader());
        // same order as writeToParcel
        glucoseUnit = in.readParcelable(Unit.class.getClassLoader());
        hgbResultUnit = in.readParcelable(Unit.class.getClassLoader());
        uaResultUnit = in.readParcelable(Unit.class.getClassLoader());
        ketResultUnit = in.readParcelable(Unit.class.getClassLoader());
        // Each flag travels as one byte, and any non-zero byte reads back as true, matching the 1
        // or 0 written in writeToParcel.
        Lo = in.readByte() != 0;
        HI = in.readByte() != 0;
        serialNumber = in.readInt();

    }

    /**
     * Android calls createFromParcel to rebuild an instance when unparcelling. newArray only
     * allocates the array, so every slot starts null.
     */
    public static final Parcelable.Creator<SnDataEaka> CREATOR = new Parcelable.Creator<SnDataEaka>() {
        @Override
        public SnDataEaka createFromParcel(Parcel in) {
            return new SnDataEaka(in);
        }

        @Override
        public SnDataEaka[] newArray(int size) {
            return new SnDataEaka[size];
        }
    };

    public DataSources getDataSources() {
        return mDataSources;
    }

    public float getGlucose() {
        return glucose;
    }

    public Unit getGlucoseUnit() {
        return glucoseUnit;
    }

    public float getHgbResult() {
        return hgbResult;
    }

    public Unit getHgbResultUnit() {
        return hgbResultUnit;
    }

    public Unit getHgbUnit() {
        return hgbUnit;
    }

    public float getKetResult() {
        return ketResult;
    }

    public Unit getKetResultUnit() {
        return ketResultUnit;
    }

    public String getNutritionalStatus() {
        return nutritionalStatus;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public float getUaResult() {
        return uaResult;
    }

    public Unit getUaResultUnit() {
        return uaResultUnit;
    }

    public boolean isHI() {
        return HI;
    }

    public boolean isLo() {
        return Lo;
    }

    public void setDataSources(DataSources dataSources) {
        mDataSources = dataSources;
    }

    public void setGlucose(float glucose) {
        this.glucose = glucose;
    }

    public void setGlucoseUnit(Unit glucoseUnit) {
        this.glucoseUnit = glucoseUnit;
    }

    public void setHI(boolean HI) {
        this.HI = HI;
    }

    public void setHgbResult(float hgbResult) {
        this.hgbResult = hgbResult;
    }

    public void setHgbResultUnit(Unit hgbResultUnit) {
        this.hgbResultUnit = hgbResultUnit;
    }

    public void setHgbUnit(Unit hgbUnit) {
        this.hgbUnit = hgbUnit;
    }

    public void setKetResult(float ketResult) {
        this.ketResult = ketResult;
    }

    public void setKetResultUnit(Unit ketResultUnit) {
        this.ketResultUnit = ketResultUnit;
    }

    public void setLo(boolean lo) {
        Lo = lo;
    }

    public void setNutritionalStatus(String nutritionalStatus) {
        this.nutritionalStatus = nutritionalStatus;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUaResult(float uaResult) {
        this.uaResult = uaResult;
    }

    public void setUaResultUnit(Unit uaResultUnit) {
        this.uaResultUnit = uaResultUnit;
    }

    /**
     * Prints this class's measurement fields first and the inherited BaseDetectionData fields
     * after them, on one line for logging.
     */
    @Override
    public String toString() {
        return "SnDataEaka{" +
                "glucose=" + glucose +
                ", mDataSources=" + mDataSources +
                ", uaResult=" + uaResult +
                ", ketResult=" + ketResult +
                ", glucoseUnit=" + glucoseUnit +
                ", uaResultUnit=" + uaResultUnit +
                ", ketResultUnit=" + ketResultUnit +
                ", serialNumber=" + serialNumber +
                ", Lo=" + Lo +
                ", HI=" + HI +
                ", testTime='" + testTime + '\'' +
                ", sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", temperature='" + temperature + '\'' +
                ", sampleType='" + sampleType + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so that its fields sit at the front of the Parcel, where
        // super(in) in the Parcel constructor expects them.
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.glucose);
        dest.writeFloat(this.uaResult);
        dest.writeFloat(this.ketResult);
        dest.writeFloat(this.hgbResult);
        // writeParcelable accepts null, so each of these five references may be null here and is
        // still read back in the same slot.
        dest.writeParcelable(this.mDataSources, flags);
        dest.writeParcelable(this.glucoseUnit, flags);
        dest.writeParcelable(this.hgbResultUnit, flags);
        dest.writeParcelable(this.uaResultUnit, flags);
        dest.writeParcelable(this.ketResultUnit, flags);
        dest.writeByte(this.Lo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HI ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serialNumber);

    }
}
