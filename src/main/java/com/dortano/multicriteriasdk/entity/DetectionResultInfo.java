/*
 * Holds one ResutInfo per measured item, grouped as lipid and blood-pressure fields, glucose-type
 * fields, urine tests, further blood values, lung function with height and weight, and SpO2. Every
 * field is public and also has a getter and setter that read or write it without checks, so
 * callers may use either path. A field that is never assigned stays null, which is how an absent
 * result shows.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class DetectionResultInfo implements JsonInterface {
    /**
     * Nothing in this class computes one field from another, ratio-named fields such as TCHDLC
     * included; each must be assigned on its own.
     */
    public ResutInfo CHOL;
    public ResutInfo TG;
    public ResutInfo HDLC;
    public ResutInfo LDLC;
    public ResutInfo NONHDLC;
    public ResutInfo TCHDLC;
    public ResutInfo LDLCHDLC;
    public ResutInfo BP;

    public ResutInfo GLU;
    public ResutInfo T;
    public ResutInfo KET;

    //尿检
    public ResutInfo UGLU;
    /**
     * The urine block continues the same pattern as the blood fields: one independent ResutInfo
     * reference per item, null until set.
     */
    public ResutInfo CR;
    public ResutInfo UA;
    public ResutInfo WBC;
    public ResutInfo NIT;
    public ResutInfo BLD;
    public ResutInfo PRO;
    public ResutInfo URO;
    public ResutInfo P;
    public ResutInfo SG;
    public ResutInfo pH;

    public ResutInfo BIL;
    public ResutInfo UCr;
    public ResutInfo UKET;
    public ResutInfo MA;
    public ResutInfo HbA1c;
    public ResutInfo ACR;

    public ResutInfo HGB;
    public ResutInfo Ca;
    public ResutInfo MALB;
    public ResutInfo FER;

    // 蓝牙肺功
    public ResutInfo HEIGHT;
    /**
     * Body measurements are carried in the same ResutInfo form as the lung-function values beside
     * them.
     */
    public ResutInfo WEIGHT;
    public ResutInfo FEV1;
    public ResutInfo PEF;
    public ResutInfo FVC;
    public ResutInfo VC;
    public ResutInfo FEV1Rate;
    public ResutInfo PEFRate;
    public ResutInfo FEV1FVC;
    // 肺功预计值
    public ResutInfo fvcPredicted;

    //血氧参数
    public ResutInfo SPO2;


    /**
     * Getters and setters are ordered alphabetically by accessor name rather than by field order.
     * Each returns or replaces the stored reference as is, with no copying.
     */
    public ResutInfo getACR() {
        return ACR;
    }

    public ResutInfo getBIL() {
        return BIL;
    }

    public ResutInfo getBLD() {
        return BLD;
    }

    public ResutInfo getBP() {
        return BP;
    }

    public ResutInfo getCHOL() {
        return CHOL;
    }

    public ResutInfo getCR() {
        return CR;
    }

    public ResutInfo getCa() {
        return Ca;
    }

    public ResutInfo getFER() {
        return FER;
    }

    public ResutInfo getFEV1() {
        return FEV1;
    }

    public ResutInfo getFVC() {
        return FVC;
    }

    /**
     * Three accessor names differ from their fields: getFev1Rate reads FEV1Rate, getFev1fvcRate
     * reads FEV1FVC and getPefRate reads PEFRate. A search by field name will not find these
     * methods.
     */
    public ResutInfo getFev1Rate() {
        return FEV1Rate;
    }


    public ResutInfo getFev1fvcRate() {
        return FEV1FVC;
    }


    /**
     * fvcPredicted and pH are the only fields starting in lower case; this getter capitalises the
     * name as usual.
     */
    public ResutInfo getFvcPredicted() {
        return fvcPredicted;
    }

    public ResutInfo getGLU() {
        return GLU;
    }

    public ResutInfo getHDLC() {
        return HDLC;
    }

    public ResutInfo getHEIGHT() {
        return HEIGHT;
    }

    public ResutInfo getHGB() {
        return HGB;
    }

    public ResutInfo getHbA1c() {
        return HbA1c;
    }

    public ResutInfo getKET() {
        return KET;
    }

    public ResutInfo getLDLC() {
        return LDLC;
    }

    public ResutInfo getLDLCHDLC() {
        return LDLCHDLC;
    }

    public ResutInfo getMA() {
        return MA;
    }

    public ResutInfo getMALB() {
        return MALB;
    }

    public ResutInfo getNIT() {
        return NIT;
    }

    public ResutInfo getNONHDLC() {
        return NONHDLC;
    }

    public ResutInfo getP() {
        return P;
    }

    public ResutInfo getPEF() {
        return PEF;
    }

    public ResutInfo getPRO() {
        return PRO;
    }

    public ResutInfo getPefRate() {
        return PEFRate;
    }

    public ResutInfo getSG() {
        return SG;
    }

    public ResutInfo getSPO2() {
        return SPO2;
    }

    public ResutInfo getT() {
        return T;
    }

    public ResutInfo getTCHDLC() {
        return TCHDLC;
    }

    public ResutInfo getTG() {
        return TG;
    }

    public ResutInfo getUA() {
        return UA;
    }

    public ResutInfo getUCr() {
        return UCr;
    }

    public ResutInfo getUGLU() {
        return UGLU;
    }

    public ResutInfo getUKET() {
        return UKET;
    }

    public ResutInfo getURO() {
        return URO;
    }

    public ResutInfo getVC() {
        return VC;
    }

    public ResutInfo getWBC() {
        return WBC;
    }

    public ResutInfo getWEIGHT() {
        return WEIGHT;
    }

    /**
     * The accessor keeps the field's lower-case p instead of capitalising it, unlike the other
     * accessors.
     */
    public ResutInfo getpH() {
        return pH;
    }

    /**
     * Setters accept null, which puts a result back into the absent state.
     */
    public void setACR(ResutInfo ACR) {
        this.ACR = ACR;
    }

    public void setBIL(ResutInfo BIL) {
        this.BIL = BIL;
    }

    public void setBLD(ResutInfo BLD) {
        this.BLD = BLD;
    }

    public void setBP(ResutInfo BP) {
        this.BP = BP;
    }

    public void setCHOL(ResutInfo CHOL) {
        this.CHOL = CHOL;
    }

    public void setCR(ResutInfo CR) {
        this.CR = CR;
    }

    public void setCa(ResutInfo Ca) {
        this.Ca = Ca;
    }

    public void setFER(ResutInfo FER) {
        this.FER = FER;
    }

    public void setFEV1(ResutInfo FEV1) {
        this.FEV1 = FEV1;
    }

    public void setFVC(ResutInfo FVC) {
        this.FVC = FVC;
    }

    /**
     * Writes FEV1Rate; the setter follows the getter's name rather than the field's.
     */
    public void setFev1Rate(ResutInfo FEV1Rate) {
        this.FEV1Rate = FEV1Rate;
    }

    /**
     * Writes FEV1FVC, mirroring getFev1fvcRate.
     */
    public void setFev1fvcRate(ResutInfo FEV1FVC) {
        this.FEV1FVC = FEV1FVC;
    }


    public void setFvcPredicted(ResutInfo fvcPredicted) {
        this.fvcPredicted = fvcPredicted;
    }


    public void setGLU(ResutInfo GLU) {
        this.GLU = GLU;
    }

    public void setHDLC(ResutInfo HDLC) {
        this.HDLC = HDLC;
    }

    public void setHEIGHT(ResutInfo HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setHGB(ResutInfo HGB) {
        this.HGB = HGB;
    }

    public void setHbA1c(ResutInfo HbA1c) {
        this.HbA1c = HbA1c;
    }

    public void setKET(ResutInfo KET) {
        this.KET = KET;
    }

    public void setLDLC(ResutInfo LDLC) {
        this.LDLC = LDLC;
    }

    public void setLDLCHDLC(ResutInfo LDLCHDLC) {
        this.LDLCHDLC = LDLCHDLC;
    }

    public void setMA(ResutInfo MA) {
        this.MA = MA;
    }

    public void setMALB(ResutInfo MALB) {
        this.MALB = MALB;
    }

    public void setNIT(ResutInfo NIT) {
        this.NIT = NIT;
    }

    public void setNONHDLC(ResutInfo NONHDLC) {
        this.NONHDLC = NONHDLC;
    }

    public void setP(ResutInfo P) {
        this.P = P;
    }

    public void setPEF(ResutInfo PEF) {
        this.PEF = PEF;
    }

    public void setPRO(ResutInfo PRO) {
        this.PRO = PRO;
    }

    /**
     * Stores into PEFRate, mirroring getPefRate.
     */
    public void setPefRate(ResutInfo PEFRate) {
        this.PEFRate = PEFRate;
    }

    public void setSG(ResutInfo SG) {
        this.SG = SG;
    }

    public void setSPO2(ResutInfo SPO2) {
        this.SPO2 = SPO2;
    }

    public void setT(ResutInfo T) {
        this.T = T;
    }

    public void setTCHDLC(ResutInfo TCHDLC) {
        this.TCHDLC = TCHDLC;
    }

    public void setTG(ResutInfo TG) {
        this.TG = TG;
    }

    public void setUA(ResutInfo UA) {
        this.UA = UA;
    }

    public void setUCr(ResutInfo UCr) {
        this.UCr = UCr;
    }

    public void setUGLU(ResutInfo UGLU) {
        this.UGLU = UGLU;
    }

    public void setUKET(ResutInfo UKET) {
        this.UKET = UKET;
    }

    public void setURO(ResutInfo URO) {
        this.URO = URO;
    }

    public void setVC(ResutInfo VC) {
        this.VC = VC;
    }

    public void setWBC(ResutInfo WBC) {
        this.WBC = WBC;
    }

    public void setWEIGHT(ResutInfo WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public void setpH(ResutInfo pH) {
        this.pH = pH;
    }
}
