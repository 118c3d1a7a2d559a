/*
 * Plain holder for sixteen String fields: personal details such as name, gender, birth, ethnicity
 * and address, plus card, issue, period, signature, time tag, process and type fields. Each is
 * exposed both as a public field and through a getter and setter. The class implements
 * JsonInterface and has no logic of its own beyond toString, which prints every field.
 */
package com.dortano.multicriteriasdk.bean;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class XTCareBean implements JsonInterface {
    /**
     * SignStr and TimeTag start with a capital letter, unlike the other fields. setSignStr and
     * setTimeTag still assign them, and toString prints them under these exact names.
     */
    public String SignStr;
    public String TimeTag;
    public String address;
    public String authority;
    public String birth;
    public String cardNo;
    public String enname;
    public String ethnicity;
    public String gender;
    public String name;
    public String numberofissue;
    public String passnumber;
    public String period;
    public String photoSign;
    public String procId;
    public String type;

    /**
     * The procId accessors behave like all the others: the value is stored and returned unchanged,
     * with no checks on null or format.
     */
    public String getProcId() {
        return procId;
    }

    public void setProcId(String procId) {
        this.procId = procId;
    }

    public String getAddress() {
        return address;
    }

    public String getAuthority() {
        return authority;
    }

    public String getBirth() {
        return birth;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getEnname() {
        return enname;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getNumberofissue() {
        return numberofissue;
    }

    public String getPassnumber() {
        return passnumber;
    }

    public String getPeriod() {
        return period;
    }

    public String getPhotoSign() {
        return photoSign;
    }

    public String getSignStr() {
        return SignStr;
    }

    public String getTimeTag() {
        return TimeTag;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberofissue(String numberofissue) {
        this.numberofissue = numberofissue;
    }

    public void setPassnumber(String passnumber) {
        this.passnumber = passnumber;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPhotoSign(String photoSign) {
        this.photoSign = photoSign;
    }

    public void setSignStr(String signStr) {
        this.SignStr = signStr;
    }

    public void setTimeTag(String timeTag) {
        this.TimeTag = timeTag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Concatenates all sixteen fields, including cardNo, passnumber and photoSign, so any log that
     * prints this object shows the whole record. An unset field appears as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "XTCareBean{" +
                "type='" + type + '\'' +
                ", SignStr='" + SignStr + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", ethnicity='" + ethnicity + '\'' +
                ", address='" + address + '\'' +
                ", numberofissue='" + numberofissue + '\'' +
                ", passnumber='" + passnumber + '\'' +
                ", gender='" + gender + '\'' +
                ", birth='" + birth + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", authority='" + authority + '\'' +
                ", period='" + period + '\'' +
                ", TimeTag='" + TimeTag + '\'' +
                ", procId='" + procId + '\'' +
                ", photoSign='" + photoSign + '\'' +
                '}';
    }
}
