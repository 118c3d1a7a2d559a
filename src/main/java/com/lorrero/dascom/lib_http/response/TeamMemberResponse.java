/*
 * Describes one group: id and name, several flags and figures as strings, a list of opConf strings
 * and two member lists, aulist of AulistBean and ulist of UlistBean. AulistBean has setters on all
 * three fields and UlistBean on avatar, nickname and userid, so those can be rewritten after
 * parsing while the rest keep their parsed values. The two member types differ in user id type: a
 * String in AulistBean and an int in UlistBean.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.groupUsers.
 */
public class TeamMemberResponse {
    /**
     * anum and unum are strings; parse them before arithmetic, and nothing here ties them to the
     * sizes of aulist or ulist.
     */
    private String anum;
    private List<AulistBean> aulist;
    /**
     * canOper is a string, not a boolean, so callers compare its text.
     */
    private String canOper;
    private String groupid;
    private String groupname;
    private List<String> opConf;
    private String state;
    private List<UlistBean> ulist;
    private String unum;

    public String getAnum() {
        return anum;
    }

    public List<AulistBean> getAulist() {
        return aulist;
    }

    public String getCanOper() {
        return canOper;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public List<String> getOpConf() {
        return opConf;
    }

    public String getState() {
        return state;
    }

    public List<UlistBean> getUlist() {
        return ulist;
    }

    public String getUnum() {
        return unum;
    }

    public static class AulistBean {
        private String avatar;
        private String nickname;
        /**
         * A String here but an int in UlistBean; matching members across the two lists needs a
         * conversion, for example String.valueOf on the int.
         */
        private String userid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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
    }

    public static class UlistBean {
        private String avatar;
        private String groupid;
        private String groupname;
        /**
         * A String, although userid in this same class is an int.
         */
        private String inituserid;
        /**
         * Text rather than a boolean, so callers compare it with the exact string they expect.
         */
        private String isLeader;
        private String logo;
        private String nickname;
        /**
         * An int that reads 0 when not filled, so 0 cannot be told from a real id of 0 by this
         * field alone.
         */
        private int userid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getInituserid() {
            return inituserid;
        }

        public String getIsLeader() {
            return isLeader;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
