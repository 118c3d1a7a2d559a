/*
 * Response row for one bound device: serial, name, type id, user-device id, bind date and last
 * upload time. All are Strings with plain accessors and no validation.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Description:DriverJBQ
 */
public class DriverJBQ {

    /**
     * Times are unparsed Strings whose format comes from whoever fills this object, so ordering
     * rows by lastuploadtime needs parsing unless that format sorts as text.
     */
    private String lastuploadtime;
    private String deviceserial;
    private String devicename;
    private String initdate;
    /**
     * userdeviceid and devicetypeid are ids kept as text, so numeric comparison or lookup by int
     * requires conversion first.
     */
    private String userdeviceid;
    private String devicetypeid;

    public String getUserdeviceid() {
        return userdeviceid;
    }

    public void setUserdeviceid(String userdeviceid) {
        this.userdeviceid = userdeviceid;
    }

    public String getDevicetypeid() {
        return devicetypeid;
    }

    public void setDevicetypeid(String devicetypeid) {
        this.devicetypeid = devicetypeid;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getLastuploadtime() {
        return lastuploadtime;
    }

    public void setLastuploadtime(String lastuploadtime) {
        this.lastuploadtime = lastuploadtime;
    }

    public String getInitdate() {
        return initdate;
    }

    public void setInitdate(String initdate) {
        this.initdate = initdate;
    }
}
