/*
 * Serializable bean of six values, five strings and the int relationship, each set and read
 * through its own accessor with no checks or conversion.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    private String username;
    private String nickname;
    /**
     * Unlike ChangPasswordEntity and Flower, this bean keeps userid as text, so callers compare or
     * convert it as a String.
     */
    private String userid;
    private int relationship;
    private String logo;
    private String hx_id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

}
