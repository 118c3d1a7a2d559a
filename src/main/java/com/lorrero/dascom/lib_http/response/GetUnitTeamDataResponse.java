/*
 * Wraps one ResultBean describing a group: its GroupinfoBean (name and logo), level, two member
 * counts, join type, a list of GroupListBean rows, a list of PowersBean entries and a UserinfoBean
 * nickname. Every field is text except powerid, so counts need parsing before arithmetic.
 * getResult returns null until a value is set, so callers reach each field only through a null
 * check, and every getter returns its stored value or list as is.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getUnitListTeamDataRequest.
 */
public class GetUnitTeamDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String description;
        private GroupinfoBean groupinfo;
        private String groupLevel;
        private List<GroupListBean> groupList;
        /**
         * groupUserNum and groupUserNoNum are two independent strings; nothing here keeps them
         * consistent, and summing them means parsing each, e.g. "12" and "3" give 15 only after
         * conversion.
         */
        private String groupUserNoNum;
        private String groupUserNum;
        private String jointype;
        /**
         * Each PowersBean pairs a text description with an int powerid, so callers can test the id
         * without parsing.
         */
        private List<PowersBean> powers;
        private UserinfoBean userinfo;

        public String getDescription() {
            return description;
        }

        public GroupinfoBean getGroupinfo() {
            return groupinfo;
        }

        public String getGroupLevel() {
            return groupLevel;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public String getGroupUserNoNum() {
            return groupUserNoNum;
        }

        public String getGroupUserNum() {
            return groupUserNum;
        }

        public String getJointype() {
            return jointype;
        }

        public List<PowersBean> getPowers() {
            return powers;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class GroupListBean {
            private String gid;
            private String gname;

            public String getGid() {
                return gid;
            }

            public String getGname() {
                return gname;
            }
        }

        public static class GroupinfoBean {
            private String groupname;
            private String logo;

            public String getGroupname() {
                return groupname;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class PowersBean {
            private String powerdesc;
            /**
             * Primitive int, so an absent powerid reads as 0; a caller testing for a specific id
             * cannot tell 0 from missing.
             */
            private int powerid;

            public String getPowerdesc() {
                return powerdesc;
            }

            public int getPowerid() {
                return powerid;
            }
        }

        public static class UserinfoBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
