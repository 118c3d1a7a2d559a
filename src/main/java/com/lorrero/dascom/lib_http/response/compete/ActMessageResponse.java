/*
 * Holds a list of message entries, each with a nickname, a desc text and an isme marker, plus a
 * separate UsermsgBean with its own nickname and desc.
 */
package com.lorrero.dascom.lib_http.response.compete;

import java.util.List;

/**
 * Data of the answer to Api.getActMessage.
 */
public class ActMessageResponse {
    private List<ListBean> list;
    private UsermsgBean usermsg;

    public List<ListBean> getList() {
        return list;
    }

    public UsermsgBean getUsermsg() {
        return usermsg;
    }

    public static class ListBean {
        private String desc;
        /**
         * Integer, so it reads null when unassigned; comparing it with == against another Integer
         * checks identity, not value.
         */
        private Integer isme;
        private String nickname;

        public String getDesc() {
            return desc;
        }

        public Integer getIsme() {
            return isme;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class UsermsgBean {
        private String desc;
        private String nickname;

        public String getDesc() {
            return desc;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
