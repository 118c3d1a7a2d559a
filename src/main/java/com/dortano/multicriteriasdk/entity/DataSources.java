/*
 * Carries where a reading came from (default, real-time or historical) plus a current and total
 * item count, and moves between Android components as a Parcelable. The int constructors derive
 * the label desc from value through initDataSources. The Parcel constructor instead restores desc
 * as written, so a label changed with setDesc survives a parcel round trip.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.dortano.multicriteriasdk.utils.NoProguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataSources implements Parcelable,NoProguard {
    //默认数据源
    public static final int DEFAULT = 1;
    //实时数据源
    public static final int REAL_TIME_DATA = 2;
    //历史数据
    public static final int HISTORICAL_DATA = 3;
    /**
     * Both counters start at 1, so the single-argument constructor describes item 1 of 1.
     */
    public int totalNumber = 1;
    public int currentNumber = 1;

    /**
     * SOURCE retention makes this a lint-time check only; the constructors and setValue accept any
     * int at run time.
     */
    @IntDef({
            DEFAULT,
            REAL_TIME_DATA,
            HISTORICAL_DATA
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataSourcesEnum {

    }


    public int value;
    public String desc;

    public DataSources(int value) {
        this.value = value;
        initDataSources();
    }

    public DataSources(int value, int currentNumber, int totalNumber) {
        this.value = value;
        this.currentNumber = currentNumber;
        this.totalNumber = totalNumber;
        initDataSources();
    }

    private void init(String desc) {
        this.desc = desc;
    }


    /**
     * Only the three known values set desc: DEFAULT gets an empty string and the other two a fixed
     * label. Any other value leaves desc null. setValue does not run this again, so after changing
     * value the old desc remains.
     */
    private void initDataSources() {
        switch (this.value) {
            case DEFAULT:
                init("");
                break;

            case REAL_TIME_DATA:
                init("即时数据");
                break;
            case HISTORICAL_DATA:
                init("历史数据");
                break;
        }
    }


    public int getCurrentNumber() {
        return currentNumber;
    }

    public String getDesc() {

        return desc;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getValue() {
        return value;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataSources> CREATOR = new Creator<DataSources>() {
        @Override
        public DataSources createFromParcel(Parcel in) {
            return new DataSources(in);
        }

        @Override
        public DataSources[] newArray(int size) {
            return new DataSources[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them: desc, value, currentNumber,
     * totalNumber. Changing one order without the other misaligns every field that follows.
     */
    public DataSources(Parcel in) {
        desc = in.readString();
        value = in.readInt();
        currentNumber = in.readInt();
        totalNumber = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeInt(value);
        dest.writeInt(currentNumber);
        dest.writeInt(totalNumber);
    }
}
