/*
 * Holds the answer to Api.getIndexRanking: a ranked list of users, the current user's own entry, a
 * popup and scroll-bar messages. The list and the own entry share the PersonalBean type, so both
 * are read through the same getters. Only giveup and isgive have setters, so these two values can
 * change on an entry after it is filled while all others stay as received.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getIndexRanking.
 */
public class HealthRankDateResponse {
    private List<PersonalBean> list;
    /**
     * Changing giveup or isgive here leaves the matching entry in list unchanged, and the reverse
     * also holds, unless both refer to the same object.
     */
    private PersonalBean personal;
    private PopupBean popup;
    private List<ScrollBarBean> scrollBar;

    public List<PersonalBean> getList() {
        return list;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public List<ScrollBarBean> getScrollBar() {
        return scrollBar;
    }

    public static class PersonalBean {
        private int giveup;
        private String healthnum;
        private int isgive;
        private String logo;
        private String nickname;
        private String rank;
        private String userid;

        public int getGiveup() {
            return giveup;
        }

        public void setGiveup(int giveup) {
            this.giveup = giveup;
        }

        public String getHealthnum() {
            return healthnum;
        }

        public int getIsgive() {
            return isgive;
        }

        public void setIsgive(int isgive) {
            this.isgive = isgive;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRank() {
            return rank;
        }

        public String getUserid() {
            return userid;
        }
    }

    public static class PopupBean {
        private String img;
        private String msg;
        private String name;
        private String renown;
        /**
         * Integer, so an absent type is null; comparing it with == against an int unboxes it and
         * throws when null.
         */
        private Integer type;

        public String getImg() {
            return img;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public String getRenown() {
            return renown;
        }

        public Integer getType() {
            return type;
        }
    }

    public static class ScrollBarBean {
        private String id;
        private String scrollmsg;

        public String getId() {
            return id;
        }

        public String getScrollmsg() {
            return scrollmsg;
        }
    }
}
