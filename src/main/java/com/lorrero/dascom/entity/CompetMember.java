/*
 * Serializable bean of three String properties for a member's nickname, group name and logo. Each
 * is null until its setter runs.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class CompetMember implements Serializable {

    private String nickname;
    private String groupname;
    private String logo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
