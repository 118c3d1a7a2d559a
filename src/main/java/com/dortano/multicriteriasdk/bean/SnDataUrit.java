/*
 * Holds one urine analysis result as fourteen item strings plus a response string. It parcels the
 * inherited base fields first and then its fifteen strings. The Parcel constructor and
 * writeToParcel must list them in the same order, because a mismatch would show only as values
 * landing in the wrong fields.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;

/**
 * Urine analysis reading: one grade text per test item, and the raw reply.
 */
public class SnDataUrit extends BaseDetectionData {
    /**
     * Each item is kept as text, with no parsing or range check here. Unset items are null.
     */
    public String leu;
    public String nit;
    public String uro;
    public String pro;
    public String ph;
    public String bld;
    public String sg;
    public String ket;
    public String bil;
    public String glu;
    public String vc;
    public String ma;
    public String ca;
    public String cr;
    /**
     * Set on its own beside the item fields; nothing here derives the items from it or the other
     * way round.
     */
    public String response;

    public SnDataUrit() {
    }

    /**
     * The order is the base part, then leu, nit, uro, pro, ph, bld, sg, ket, bil, glu, vc, ma, ca,
     * cr and response. A new field goes at the same position here and in writeToParcel.
     */
    protected SnDataUrit(Parcel in) {
        super(in);
        leu = in.readString();
        nit = in.readString();
        uro = in.readString();
        pro = in.readString();
        ph = in.readString();
        bld = in.readString();
        sg = in.readString();
        ket = in.readString();
        bil = in.readString();
        glu = in.readString();
        vc = in.readString();
        ma = in.readString();
        ca = in.readString();
        cr = in.readString();
        response = in.readString();
    }

    /**
     * Android uses this static field to rebuild a SnDataUrit. newArray allocates an array of
     * nulls.
     */
    public static final Creator<SnDataUrit> CREATOR = new Creator<SnDataUrit>() {
        @Override
        public SnDataUrit createFromParcel(Parcel in) {
            return new SnDataUrit(in);
        }

        @Override
        public SnDataUrit[] newArray(int size) {
            return new SnDataUrit[size];
        }
    };

    /**
     * The accessors are plain field reads and writes with no checks, and the public fields can
     * also be set directly.
     */
    public String getLeu() {
        return leu;
    }

    public void setLeu(String leu) {
        this.leu = leu;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getUro() {
        return uro;
    }

    public void setUro(String uro) {
        this.uro = uro;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getBld() {
        return bld;
    }

    public void setBld(String bld) {
        this.bld = bld;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getBil() {
        return bil;
    }

    public void setBil(String bil) {
        this.bil = bil;
    }

    public String getGlu() {
        return glu;
    }

    public void setGlu(String glu) {
        this.glu = glu;
    }

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }

    public String getMa() {
        return ma;
    }

    public void setMa(String ma) {
        this.ma = ma;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getCr() {
        return cr;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Prints all fifteen own fields and then the inherited testTime and mac. A null field
        // prints as 'null'.
        return "SnDataUrit{" +
                "leu='" + leu + '\'' +
                ", nit='" + nit + '\'' +
                ", uro='" + uro + '\'' +
                ", pro='" + pro + '\'' +
                ", ph='" + ph + '\'' +
                ", bld='" + bld + '\'' +
                ", sg='" + sg + '\'' +
                ", ket='" + ket + '\'' +
                ", bil='" + bil + '\'' +
                ", glu='" + glu + '\'' +
                ", vc='" + vc + '\'' +
                ", ma='" + ma + '\'' +
                ", ca='" + ca + '\'' +
                ", cr='" + cr + '\'' +
                ", response='" + response + '\'' +
                ", testTime='" + testTime + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base part first, then the fifteen strings in the order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(leu);
        dest.writeString(nit);
        dest.writeString(uro);
        dest.writeString(pro);
        dest.writeString(ph);
        dest.writeString(bld);
        dest.writeString(sg);
        dest.writeString(ket);
        dest.writeString(bil);
        dest.writeString(glu);
        dest.writeString(vc);
        dest.writeString(ma);
        dest.writeString(ca);
        dest.writeString(cr);
        dest.writeString(response);
    }
}
