/*
 * One blocked user, as id, nickname and head picture link; userid is an int, so a missing id reads
 * as 0.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * One user of the user's blacklist (Api.getBlackList).
 */
public class BlackListResponse {
    private int userid;
    private String nickname;
    private String headpic;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }
}
