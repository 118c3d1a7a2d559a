/*
 * Holds one spirometer record as twenty strings, with no parsing or unit handling here. The
 * protected constructor reads, and writeToParcel writes, the inherited base fields and then all
 * twenty own fields in one fixed order, so the two lists must stay in step field for field.
 * Callers that need numbers parse the strings themselves.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Lung function reading of the hand-held spirometer, every field as the device sends it.
 */
public class SnDataHxJ extends BaseDetectionData {
    /**
     * Every field is null until set. Null survives the parcel round trip because writeString and
     * readString carry it.
     */
    public String type;
    public String imei;
    public String protocolVersion;
    public String channeling;
    public String length;
    public String sum;
    public String num;
    public String data;
    /**
     * gender, age, height and weight are text like the results below, and no unit or range is
     * checked here.
     */
    public String gender;
    public String age;
    public String height;
    public String weight;
    /**
     * The results are strings, so an empty or non-numeric value is kept as it is. It only fails
     * where a caller parses it.
     */
    public String pefValue;
    public String fev1Value;
    public String fvcValue;
    public String mef75Value;
    public String mef50Value;
    public String mef25Value;
    public String mmefValue;
    public String reserve;

    public SnDataHxJ() {
    }

    /**
     * Reads in the order writeToParcel writes: the base part, then type, imei, protocolVersion,
     * channeling, length, sum, num, data, gender, age, height, weight, the seven results and
     * reserve. A new field must go at the same position in both methods, or every later string
     * lands in the wrong field.
     */
    protected SnDataHxJ(Parcel in) {
        super(in);
        type = in.readString();
        imei = in.readString();
        protocolVersion = in.readString();
        channeling = in.readString();
        length = in.readString();
        sum = in.readString();
        num = in.readString();
        data = in.readString();
        gender = in.readString();
        age = in.readString();
        height = in.readString();
        weight = in.readString();
        pefValue = in.readString();
        fev1Value = in.readString();
        fvcValue = in.readString();
        mef75Value = in.readString();
        mef50Value = in.readString();
        mef25Value = in.readString();
        mmefValue = in.readString();
        // reserve is read last because writeToParcel writes it last.
        reserve = in.readString();
    }

    /**
     * Android uses this static field to rebuild a SnDataHxJ from a parcel. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<SnDataHxJ> CREATOR = new Creator<SnDataHxJ>() {
        @Override
        public SnDataHxJ createFromParcel(Parcel in) {
            return new SnDataHxJ(in);
        }

        @Override
        public SnDataHxJ[] newArray(int size) {
            return new SnDataHxJ[size];
        }
    };

    /**
     * The getters and setters are plain field access with no copying or checks, and the public
     * fields can also be changed directly.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getChanneling() {
        return channeling;
    }

    public void setChanneling(String channeling) {
        this.channeling = channeling;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPefValue() {
        return pefValue;
    }

    public void setPefValue(String pefValue) {
        this.pefValue = pefValue;
    }

    public String getFev1Value() {
        return fev1Value;
    }

    public void setFev1Value(String fev1Value) {
        this.fev1Value = fev1Value;
    }

    public String getFvcValue() {
        return fvcValue;
    }

    public void setFvcValue(String fvcValue) {
        this.fvcValue = fvcValue;
    }

    public String getMef75Value() {
        return mef75Value;
    }

    public void setMef75Value(String mef75Value) {
        this.mef75Value = mef75Value;
    }

    public String getMef50Value() {
        return mef50Value;
    }

    public void setMef50Value(String mef50Value) {
        this.mef50Value = mef50Value;
    }

    public String getMef25Value() {
        return mef25Value;
    }

    public void setMef25Value(String mef25Value) {
        this.mef25Value = mef25Value;
    }

    public String getMmefValue() {
        return mmefValue;
    }

    public void setMmefValue(String mmefValue) {
        this.mmefValue = mmefValue;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    @Override
    public String toString() {
        // Lists every own field and then the inherited testTime and mac. Null fields print as
        // 'null' inside quotes.
        return "SnDataHxJ{" +
                "type='" + type + '\'' +
                ", imei='" + imei + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                ", channeling='" + channeling + '\'' +
                ", length='" + length + '\'' +
                ", sum='" + sum + '\'' +
                ", num='" + num + '\'' +
                ", data='" + data + '\'' +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", pefValue='" + pefValue + '\'' +
                ", fev1Value='" + fev1Value + '\'' +
                ", fvcValue='" + fvcValue + '\'' +
                ", mef75Value='" + mef75Value + '\'' +
                ", mef50Value='" + mef50Value + '\'' +
                ", mef25Value='" + mef25Value + '\'' +
                ", mmefValue='" + mmefValue + '\'' +
                ", reserve='" + reserve + '\'' +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base part first, then the twenty strings in the order the Parcel constructor
        // expects.
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(imei);
        dest.writeString(protocolVersion);
        dest.writeString(channeling);
        dest.writeString(length);
        dest.writeString(sum);
        dest.writeString(num);
        dest.writeString(data);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(pefValue);
        dest.writeString(fev1Value);
        dest.writeString(fvcValue);
        dest.writeString(mef75Value);
        dest.writeString(mef50Value);
        dest.writeString(mef25Value);
        dest.writeString(mmefValue);
        dest.writeString(reserve);
    }
}
