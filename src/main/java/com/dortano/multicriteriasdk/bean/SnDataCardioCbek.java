/*
 * Lipid-panel and glucose reading built on BaseDetectionData; every value is stored as a string.
 * The parcel layout is the base fields, then testTime again, then six values, then the unit. The
 * Parcel constructor reads exactly what writeToParcel writes. mDataSources, ldlcHdlc and nonHdlc
 * are filled only through their setters and are not part of the parcel layout.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.Unit;

/**
 * 总胆固醇（CHOL)
 * 甘油三酯（TRIG）
 * 高密度脂蛋白胆固醇（HDL-C）
 * 低密度脂蛋白胆固醇（LDL-C）
 * 血糖（GLU）
 */
public class SnDataCardioCbek extends BaseDetectionData {
    /**
     * 总胆固醇
     */
    public String valueChol;
    /**
     * 甘油三酯（TRIG）
     */
    public String valueTrig;
    /**
     * 高密度脂蛋白胆固醇
     */
    public String valueHdlChol;
    //低密度脂蛋白胆固醇
    public String valueCalcLdl;
    //胆固醇/高密度脂蛋白
    public String valueTcHdl;
    /**
     * 血糖（GLU）
     */
    public String glucose;
    /**
     * Source of the reading. Its accessors are named getDataSources and setDataSources, without
     * the m prefix.
     */
    public DataSources mDataSources;
    public Unit cardioCbekUnit;
    public String ldlcHdlc;
    public String nonHdlc;

    /**
     * Having its own CREATOR lets a parceled record come back as this subclass, not as the base
     * type.
     */
    public static final Creator<SnDataCardioCbek> CREATOR = new Creator<SnDataCardioCbek>() {
        @Override
        public SnDataCardioCbek createFromParcel(Parcel in) {
            return new SnDataCardioCbek(in);
        }

        @Override
        public SnDataCardioCbek[] newArray(int size) {
            return new SnDataCardioCbek[size];
        }
    };

    public SnDataCardioCbek(Parcel in) {
        // super(in) already reads testTime among the base fields. The read below must stay because
        // writeToParcel writes testTime a second time; dropping either side would shift every
        // value after it by one slot.
        super(in);
        testTime = in.readString();
        valueChol = in.readString();
        valueTrig = in.readString();
        valueHdlChol = in.readString();
        valueCalcLdl = in.readString();
        valueTcHdl = in.readString();
        glucose = in.readString();
        // The unit is read last, with Unit's class loader, matching the final write.
        cardioCbekUnit = in.readParcelable(Unit.class.getClassLoader());
    }

    public SnDataCardioCbek() {

    }

    public Unit getCardioCbekUnit() {
        return cardioCbekUnit;
    }

    public DataSources getDataSources() {
        return mDataSources;
    }

    public String getGlucose() {
        return glucose;
    }

    public String getLdlcHdlc() {
        return ldlcHdlc;
    }

    public String getNonHdlc() {
        return nonHdlc;
    }

    public String getValueCalcLdl() {
        return valueCalcLdl;
    }

    public String getValueChol() {
        return valueChol;
    }

    public String getValueHdlChol() {
        return valueHdlChol;
    }

    public String getValueTcHdl() {
        return valueTcHdl;
    }

    public String getValueTrig() {
        return valueTrig;
    }

    public void setCardioCbekUnit(Unit cardioCbekUnit) {
        this.cardioCbekUnit = cardioCbekUnit;
    }

    public void setDataSources(DataSources dataSources) {
        mDataSources = dataSources;
    }

    public void setGlucose(String glucose) {
        this.glucose = glucose;
    }

    public void setLdlcHdlc(String ldlcHdlc) {
        this.ldlcHdlc = ldlcHdlc;
    }

    public void setNonHdlc(String nonHdlc) {
        this.nonHdlc = nonHdlc;
    }

    public void setValueCalcLdl(String valueCalcLdl) {
        this.valueCalcLdl = valueCalcLdl;
    }

    public void setValueChol(String valueChol) {
        this.valueChol = valueChol;
    }

    public void setValueHdlChol(String valueHdlChol) {
        this.valueHdlChol = valueHdlChol;
    }

    public void setValueTcHdl(String valueTcHdl) {
        this.valueTcHdl = valueTcHdl;
    }

    public void setValueTrig(String valueTrig) {
        this.valueTrig = valueTrig;
    }

    @Override
    public String toString() {
        // The output starts with testTime and lists it again among the base fields; the ldlcHdlc
        // and nonHdlc values are shown even though they are not parceled.
        return "SnDataCardioCbek{testTime='" + testTime + '\'' +
                ", valueChol='" + valueChol +
                "', valueTrig='" + valueTrig +
                "', valueHdlChol='" + valueHdlChol +
                "', valueCalcLdl='" + valueCalcLdl +
                "', valueTcHdl='" + valueTcHdl +
                "', glucose='" + glucose +
                "', ldlcHdlc='" + ldlcHdlc +
                "', nonHdlc='" + nonHdlc +
                "', cardioCbekUnit=" + cardioCbekUnit +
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
    public void writeToParcel(Parcel dest, int i) {
        // The base fields go first, then testTime, the six values and the unit, in the same order
        // the Parcel constructor reads them.
        super.writeToParcel(dest, i);
        dest.writeString(testTime);
        dest.writeString(valueChol);
        dest.writeString(valueTrig);
        dest.writeString(valueHdlChol);
        dest.writeString(valueCalcLdl);
        dest.writeString(valueTcHdl);
        dest.writeString(glucose);
        dest.writeParcelable(cardioCbekUnit, i);
    }
}
