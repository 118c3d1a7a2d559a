/*
 * Holds five values behind getter and setter pairs, and toString renders all five on one line.
 */
package com.lorrero.dascom.lib_http.request;

public class PedometerInfoRequest {
    /*
    * deviceserial
    * phonemodel
    * systemtype
    * phonebrand
    * systemverstion
    * */
    private String deviceserial="";
    /**
     * String fields start as empty strings and systemtype starts as 0, so an unset request reads
     * as empty text rather than null; a setter given null still stores null.
     */
    private String phonemodel="";
    private int systemtype=0;
    private String phonebrand="";
    private String systemverstion="";

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getPhonemodel() {
        return phonemodel;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public int getSystemtype() {
        return systemtype;
    }

    public void setSystemtype(int systemtype) {
        this.systemtype = systemtype;
    }

    public String getPhonebrand() {
        return phonebrand;
    }

    public void setPhonebrand(String phonebrand) {
        this.phonebrand = phonebrand;
    }

    public String getSystemverstion() {
        return systemverstion;
    }

    public void setSystemverstion(String systemverstion) {
        this.systemverstion = systemverstion;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes but systemtype is not; with the defaults the result
        // is PedometerInfoRequest{deviceserial='', phonemodel='', systemtype=0, phonebrand='',
        // systemverstion=''}.
        return "PedometerInfoRequest{" +
                "deviceserial='" + deviceserial + '\'' +
                ", phonemodel='" + phonemodel + '\'' +
                ", systemtype=" + systemtype +
                ", phonebrand='" + phonebrand + '\'' +
                ", systemverstion='" + systemverstion + '\'' +
                '}';
    }
}
