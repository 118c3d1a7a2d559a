/*
 * Extends the glucose base response with the pairing-query details: the last upload time,
 * nickname, server time, time zone and user id. The time values stay Strings because, according to
 * the field notes, they may hold a millisecond count, the -1 marker or a 17-character absolute
 * time. A reader must therefore work out which form arrived before converting it. userid is 0 when
 * never set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * 血糖配对信息查询
 */
public class R_GlucoseBindQuery extends BaseGlucose_RespInfo{
    //上次上传血糖数据的时间 ：长整形-毫秒数;-1:表达可以上传全部数据，nullORIIIIYYYYMMDDHHMISS17位绝对时间
    private String lastuploadtime;
    //当前用户的昵称：无格式限制
    private String nickname;
    //服务器当前时间:毫秒数，long;nullORIIIIYYYYMMDDHHMISS17位绝对时间
    private String servertime;
    //用户所在服务器的时区：Asia/Shanghai;-1:null
    private String timezone;
    //用户的ID：即绑定的手环的PAIRNO;-1:null
    private int userid;

    public String getLastuploadtime() {
        return lastuploadtime;
    }

    public void setLastuploadtime(String lastuploadtime) {
        this.lastuploadtime = lastuploadtime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Builds its text from this class's five fields only, so none of the base class fields appear
     * in the returned String.
     */
    @Override
    public String toString() {
        super.toString();
        return "R_GlucoseBindQuery{" +
                "lastuploadtime='" + lastuploadtime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", servertime='" + servertime + '\'' +
                ", timezone='" + timezone + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
