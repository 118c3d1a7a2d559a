/*
 * Serializable bean holding a member's display data. Six properties are Strings that start null,
 * and ismanager is an int flag that starts at 0. The setters store values without parsing or
 * checking them.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class CardMember implements Serializable {

    private String nickname;
    private String username;
    /**
     * rate is kept as text, so any numeric use needs parsing by the caller.
     */
    private String rate;
    /**
     * timestamp is also text and is stored exactly as it is given.
     */
    private String timestamp;
    private String logo;
    private int ismanager;
    private String remarkname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsmanager() {
        return ismanager;
    }

    public void setIsmanager(int ismanager) {
        this.ismanager = ismanager;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

}
