/*
 * Holds nickname, headpic and an int userid, plus an isCheck boolean that starts false.
 */
package com.lorrero.dascom.lib_http.response.compete;

public class ActiveUsersResponse {

    /**
     * nickname : 群组一
     * userid : 0
     */

    public String nickname;
    public String headpic;
    public int userid;

    public boolean isCheck;
}
