package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;

/**
 * Data of the answer to Api.getClubActivityMemberData: how many members, and one page of them.
 * The screens keep it as JSON and read "usercount" and "info" (userid, username, logo; the older club's
 * screens nickname, userlogo) as texts.
 */
public class ClubActivityMemberDataResponse {
    private String usercount;
    private List<InfoBean> info;

    public static class InfoBean {
        private String userid;
        private String username;
        private String logo;
        private String nickname;
        private String userlogo;
    }
}
