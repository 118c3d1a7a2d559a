/*
 * Holds thirteen public string fields, all null until assigned, with no checks. Every value is
 * kept as text, so serverversion, timezone and servertime must be parsed before any numeric use.
 */
package com.lorrero.dascom.lib_http.response.device;

/**
 * 绑定枕头返回数据
 *
 */

public class BindPillow {

    /**
     * commond : AvatarGetBinding
     * devicename : PL10A
     * serverversion : 1
     * timezone : 28800
     * msg :
     * respMsg :
     * code : S0000
     */

    public String commond;
    public String devicename;
    public String deviceaddress;
    public String lastuploadtime;
    public String nickname;
    public String servertime;
    public String serverversion;
    public String timezone;
    public String userid;
    public String msg;
    public String respMsg;
    public String code;
    public String sequenceID;


    /**
     * Lists all thirteen fields in declaration order, each in single quotes, so a null field shows
     * as 'null', as in msg='null'.
     */
    @Override
    public String toString() {
        return "BindPillow{" +
                "commond='" + commond + '\'' +
                ", devicename='" + devicename + '\'' +
                ", deviceaddress='" + deviceaddress + '\'' +
                ", lastuploadtime='" + lastuploadtime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", servertime='" + servertime + '\'' +
                ", serverversion='" + serverversion + '\'' +
                ", timezone='" + timezone + '\'' +
                ", userid='" + userid + '\'' +
                ", msg='" + msg + '\'' +
                ", respMsg='" + respMsg + '\'' +
                ", code='" + code + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                '}';
    }





}
