/*
 * Carries one identity card reading as text fields plus two ints, parcelled after the inherited
 * base fields. The Parcel constructor and writeToParcel share one field order that mixes string
 * and int calls, so each type must line up position for position.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Identity card read by a card reader. sex is 1 for male, 2 for female.
 */
public class SnDataIdCard extends BaseDetectionData {
    public String name;
    /**
     * A plain int with no check: any value, including 0 when unset, is stored and parcelled as it
     * is.
     */
    public int sex;
    public String idCard;
    public String address;
    /**
     * age and birthday are set separately. Nothing here derives one from the other or keeps them
     * in step.
     */
    public int age;
    public String birthday;

    public SnDataIdCard() {
    }

    /**
     * The order is the base part, then name, sex, idCard, address, age and birthday. Reading an
     * int where a string was written would misread every later field.
     */
    protected SnDataIdCard(Parcel in) {
        super(in);
        name = in.readString();
        sex = in.readInt();
        idCard = in.readString();
        address = in.readString();
        age = in.readInt();
        birthday = in.readString();
    }

    /**
     * Android rebuilds instances through this field. newArray returns an array of nulls.
     */
    public static final Creator<SnDataIdCard> CREATOR = new Creator<SnDataIdCard>() {
        @Override
        public SnDataIdCard createFromParcel(Parcel in) {
            return new SnDataIdCard(in);
        }

        @Override
        public SnDataIdCard[] newArray(int size) {
            return new SnDataIdCard[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        return "SnDataIdCard{" +
                "name='" + name + '\'' +
                ", sex=" + sex +
                ", idCard='" + idCard + '\'' +
                ", address='" + address + '\'' +
                ", age=" + age +
                ", birthday='" + birthday + '\'' +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(idCard);
        dest.writeString(address);
        dest.writeInt(age);
        dest.writeString(birthday);
    }
}
