/*
 * Carries one device record: deviceserial, devicename, usernum, bindstatus, the username, initdate
 * and inittime, an extrainfo string and a connection flag. Every field except the flag is a
 * String, including usernum and bindstatus, so callers compare them as text. connectstatus is a
 * primitive boolean that starts false, so a device reads as not connected until
 * setConnectstatus(true) is called. Its getter follows the JavaBeans isX naming for booleans,
 * which bean-based mappers use to find the property.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class Devicer implements Serializable {

    private String deviceserial;
    private String devicename;
    private String usernum;
    private String bindstatus;
    private String username;
    private String initdate;
    private String extrainfo;
    private String inittime;
    private boolean connectstatus;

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

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getBindstatus() {
        return bindstatus;
    }

    public void setBindstatus(String bindstatus) {
        this.bindstatus = bindstatus;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInitdate() {
        return initdate;
    }

    public void setInitdate(String initdate) {
        this.initdate = initdate;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public String getInittime() {
        return inittime;
    }

    public void setInittime(String inittime) {
        this.inittime = inittime;
    }

    public boolean isConnectstatus() {
        return connectstatus;
    }

    public void setConnectstatus(boolean connectstatus) {
        this.connectstatus = connectstatus;
    }

}
