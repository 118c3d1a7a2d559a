/*
 * Holds a scale reading over the shared BaseDetectionData fields: weight and height as text, an
 * integer impedance and heart rate, a lock flag and its data source. It passes between components
 * as a Parcelable. Data leaves through writeToParcel and comes back through CREATOR and the Parcel
 * constructor, which must take the same fields in the same order. The accessors only read and
 * assign the public fields.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.entity.DataSources;

public class SnDataWeight extends BaseDetectionData {

    /**
     * 体重
     */
    public String weight;
    /**
     * 身高
     */
    public String height;

    /**
     * 是否锁定为数据
     */
    public boolean isLockData;

    /**
     * 阻抗数据
     */
    public int resistance;

    /**
     * 心率数据
     */
    public int heartRate;

    /**
     * 数据来源
     */
    public DataSources mDataSources;

    public SnDataWeight() {
    }

    /**
     * Mirrors writeToParcel: base fields, two strings, one flag byte, two ints, then the
     * DataSources Parcelable. Any non-zero flag byte becomes true for isLockData.
     */
    public SnDataWeight(Parcel in) {
        super(in);
        weight = in.readString();
        height = in.readString();
        isLockData = in.readByte() != 0;
        resistance = in.readInt();
        heartRate = in.readInt();
        // The DataSources class loader resolves the class name that writeParcelable stored; a null
        // source is read back as null.
        mDataSources = in.readParcelable(DataSources.class.getClassLoader());
    }

    public static final Parcelable.Creator<SnDataWeight> CREATOR = new Parcelable.Creator<SnDataWeight>() {
        @Override
        public SnDataWeight createFromParcel(Parcel in) {
            return new SnDataWeight(in);
        }

        @Override
        public SnDataWeight[] newArray(int size) {
            return new SnDataWeight[size];
        }
    };

    public DataSources getDataSources() {
        return mDataSources;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getHeight() {
        return height;
    }

    public int getResistance() {
        return resistance;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isLockData() {
        return isLockData;
    }

    public void setDataSources(DataSources dataSources) {
        mDataSources = dataSources;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeight(String height) {
        this.height = height;
    }


    public void setLockData(boolean lockData) {
        isLockData = lockData;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }


    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // The text " kg" and " cm" is appended to the stored strings, so weight "65.3" and height
        // "170" print as 65.3 kg and 170 cm. A null weight prints as "null kg".
        return "SnDataWeight{" +
                "weight='" + weight +" kg" + '\'' +
                "Height='" +height+" cm" + '\'' +
                "isLockData='" +isLockData + '\'' +
                "resistance='" +resistance + '\'' +
                "heartRate='" +heartRate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: base fields, then this class's fields in the
     * same order. Adding a field means adding its read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.weight);
        dest.writeString(this.height);
        // The boolean travels as a single byte, 1 or 0, which the constructor turns back into true
        // or false with != 0.
        dest.writeByte(this.isLockData ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resistance);
        dest.writeInt(this.heartRate);
        // The data source goes last, so it must also be read last in the Parcel constructor.
        dest.writeParcelable(this.mDataSources, flags);
    }
}
