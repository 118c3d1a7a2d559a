/*
 * Response bean for a blood-pressure device binding query, carrying a command word, result code,
 * sequence ID, server version, timezone and a list of BloodQueryVO entries, all exactly as passed
 * to the setters.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

/**
 * 血压设备首次绑定查询配置表
 */

public class PW_BindQuer {
    private String commond;              //消息命令字
    private String resultCode;         // 结果码
    private String sequenceID;         //数据唯一ID
    private String serverversion;  //APP 账户绑定成功更新用户血压设备版本号
    /**
     * The setter keeps the caller's list reference without copying, and the getter returns that
     * same list, so edits through either side are shared.
     */
    private List<BloodQueryVO> bloodQueryList;  //数据列表 查询 bloodQueryVO
    private String  timezone;

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }

    public List<BloodQueryVO> getBloodQueryList() {
        return bloodQueryList;
    }

    public void setBloodQueryList(List<BloodQueryVO> bloodQueryList) {
        this.bloodQueryList = bloodQueryList;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Prints every field; bloodQueryList appears through the list's own toString, so its element
     * text depends on BloodQueryVO.toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "PW_BindQuer{" +
                "commond='" + commond + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", serverversion='" + serverversion + '\'' +
                ", bloodQueryList=" + bloodQueryList +
                ", timezone='" + timezone + '\'' +
                '}';
    }
}
