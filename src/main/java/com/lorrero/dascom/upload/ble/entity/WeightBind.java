/*
 * Extends BaseWeight_DeviceInfo with five String properties for a binding request; the accessors
 * store and return values unchanged with no checks, so each is null until set.
 */
package com.lorrero.dascom.upload.ble.entity;

/**
 * @name:WeightBind
 * @description: 绑定体脂秤
 */
public class WeightBind extends BaseWeight_DeviceInfo {

    /**
     * Changing this value stops objects written under the old one from deserializing, whenever the
     * class is serialized.
     */
    private static final long serialVersionUID = -3004117021603213853L;
    private String initdate;// 初始化时间
    private String username;// 体重秤唯一标示
    private String password;
    private String bindtype;// 绑定类型

    private String usernum;

    public String getInitdate() {
        return initdate;
    }

    public void setInitdate(String initdate) {
        this.initdate = initdate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBindtype() {
        return bindtype;
    }

    public void setBindtype(String bindtype) {
        this.bindtype = bindtype;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }
}
