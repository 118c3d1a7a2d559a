/*
 * Holds pharmacy, inspector, patient and device identifiers as plain strings. Each getter and
 * setter only reads or writes its public field.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class PharmacyInfo implements JsonInterface {
    public String pharmacyName;
    public String patientName;
    public String inspectorPhone;
    public String patientPhone;
    public String patientSex;
    /**
     * Birthday, height and weight are kept as unparsed text. Nothing here checks format or units,
     * so a caller needing a date or a number must parse it itself.
     */
    public String patientBirthday;
    /**
     * Both field names drop the final t of "patient", and their accessors keep that spelling
     * (getPatienHeight, setPatienWeight).
     */
    public String patienHeight;
    public String patienWeight;
    public String pharmacyLicenseNumber;
    public String deviceSN;

    /**
     * Every getter returns the field as stored, which is null until the matching setter or a
     * direct assignment gives it a value.
     */
    public String getDeviceSN() {
        return deviceSN;
    }

    public String getInspectorPhone() {
        return inspectorPhone;
    }

    public String getPatienHeight() {
        return patienHeight;
    }

    public String getPatienWeight() {
        return patienWeight;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPharmacyLicenseNumber() {
        return pharmacyLicenseNumber;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setInspectorPhone(String inspectorPhone) {
        this.inspectorPhone = inspectorPhone;
    }

    public void setPatienHeight(String patienHeight) {
        this.patienHeight = patienHeight;
    }

    public void setPatienWeight(String patienWeight) {
        this.patienWeight = patienWeight;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPharmacyLicenseNumber(String pharmacyLicenseNumber) {
        this.pharmacyLicenseNumber = pharmacyLicenseNumber;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }
}
