/*
 * Plain holder for seven string values of a query result, among them the last data ID, the last
 * upload time, the server time and the time zone, with getters, setters and a toString. It is not
 * Serializable, and every field, numeric-looking ones included, is a String that stays null until
 * set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BloodQueryVO {
    private String  lastdataid;
    private String lastuploadtime;
    private String nickname;
    private String servertime;
    /**
     * A String here, while BindQuery keeps its time zone as an int, so a value moved between them
     * needs converting.
     */
    private String timezone;
    private String usernum;
    private String userid;

    public String getLastdataid() {
        return lastdataid;
    }

    public void setLastdataid(String lastdataid) {
        this.lastdataid = lastdataid;
    }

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

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order; an unset field appears as null in quotes.
        return "BloodQueryVO{" +
                "lastdataid='" + lastdataid + '\'' +
                ", lastuploadtime='" + lastuploadtime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", servertime='" + servertime + '\'' +
                ", timezone='" + timezone + '\'' +
                ", usernum='" + usernum + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
