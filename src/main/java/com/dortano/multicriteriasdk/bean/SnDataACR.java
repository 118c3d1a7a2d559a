/*
 * Holds one albumin/creatinine result as three text values and four range flags, and passes it
 * between Android components as a Parcelable. The protected Parcel constructor and writeToParcel
 * both handle the inherited base fields first and then the seven own fields in one fixed order,
 * because a Parcel is read back by position.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Urine albumin/creatinine reading. The low/high flags mark results outside the measuring range.
 */
public class SnDataACR extends BaseDetectionData {
    /**
     * The three results stay as text, and nothing here parses or checks them. Any of them may be
     * null.
     */
    public String acr;
    public String malb;
    public String ucr;
    public boolean acrbLow;
    public boolean acrbHi;
    public boolean malbLow;
    public boolean ucrLow;

    public SnDataACR() {
    }

    /**
     * Calls super(in) first because writeToParcel writes the base part first. The three strings
     * and then the four flags follow in the exact write order; swapping any two reads would shift
     * every later field.
     */
    protected SnDataACR(Parcel in) {
        super(in);
        acr = in.readString();
        malb = in.readString();
        ucr = in.readString();
        // Each flag travels as one byte. Any non-zero byte reads back as true, and writeToParcel
        // writes only 1 or 0.
        acrbLow = in.readByte() != 0;
        acrbHi = in.readByte() != 0;
        malbLow = in.readByte() != 0;
        ucrLow = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild a SnDataACR from a parcel. newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<SnDataACR> CREATOR = new Creator<SnDataACR>() {
        @Override
        public SnDataACR createFromParcel(Parcel in) {
            return new SnDataACR(in);
        }

        @Override
        public SnDataACR[] newArray(int size) {
            return new SnDataACR[size];
        }
    };

    public String getAcr() {
        return acr;
    }

    public void setAcr(String acr) {
        this.acr = acr;
    }

    public String getMalb() {
        return malb;
    }

    public void setMalb(String malb) {
        this.malb = malb;
    }

    public String getUcr() {
        return ucr;
    }

    public void setUcr(String ucr) {
        this.ucr = ucr;
    }

    public boolean isAcrbLow() {
        return acrbLow;
    }

    public void setAcrbLow(boolean acrbLow) {
        this.acrbLow = acrbLow;
    }

    public boolean isAcrbHi() {
        return acrbHi;
    }

    public void setAcrbHi(boolean acrbHi) {
        this.acrbHi = acrbHi;
    }

    public boolean isMalbLow() {
        return malbLow;
    }

    public void setMalbLow(boolean malbLow) {
        this.malbLow = malbLow;
    }

    public boolean isUcrLow() {
        return ucrLow;
    }

    public void setUcrLow(boolean ucrLow) {
        this.ucrLow = ucrLow;
    }

    @Override
    public String toString() {
        // Appends the inherited testTime and mac after the own fields. A null string prints as
        // 'null' inside the quotes.
        return "SnDataACR{" +
                "acr='" + acr + '\'' +
                ", malb='" + malb + '\'' +
                ", ucr='" + ucr + '\'' +
                ", acrbLow=" + acrbLow +
                ", acrbHi=" + acrbHi +
                ", malbLow=" + malbLow +
                ", ucrLow=" + ucrLow +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(acr);
        dest.writeString(malb);
        dest.writeString(ucr);
        dest.writeByte((byte) (acrbLow ? 1 : 0));
        dest.writeByte((byte) (acrbHi ? 1 : 0));
        dest.writeByte((byte) (malbLow ? 1 : 0));
        dest.writeByte((byte) (ucrLow ? 1 : 0));
    }
}
