/*
 * Aggregates ranking data into four fields: two lists of per-user rank entries, one popup record
 * and a list of scroll messages, each type held in a static nested class with plain accessors. The
 * outer object only stores references. No method sorts, merges or filters the lists, so any order
 * comes from whoever fills them. toString concatenates the four fields, which calls toString on
 * each list and its elements. All fields start null, and no nested class declares a constructor,
 * so each uses the default one.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class StepFriendRankResponse
{
    /**
     * TopUserRankBean and ResUserRankBean declare the same nine fields but are distinct types. A
     * list of one therefore cannot be assigned to the other without copying each entry.
     */
    private List<TopUserRankBean> topUserRank;
    private List<ResUserRankBean> resUserRank;
    /**
     * A single object rather than a list. When it is not set it is null, which toString prints as
     * popup=null.
     */
    private PopupBean popup;
    private List<ScrollBarBean> scrollBar;

    public List<TopUserRankBean> getTopUserRank() {
        return topUserRank;
    }

    public void setTopUserRank(List<TopUserRankBean> topUserRank) {
        this.topUserRank = topUserRank;
    }

    public List<ResUserRankBean> getResUserRank() {
        return resUserRank;
    }

    public void setResUserRank(List<ResUserRankBean> resUserRank) {
        this.resUserRank = resUserRank;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public void setPopup(PopupBean popup) {
        this.popup = popup;
    }

    public List<ScrollBarBean> getScrollBar() {
        return scrollBar;
    }

    public void setScrollBar(List<ScrollBarBean> scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null. For common List implementations
        // such as ArrayList, a list prints as its elements' toString output inside brackets.
        // ScrollBarBean and TopUserRankBean keep Object's default toString, so their entries print
        // as class name plus hash code, while ResUserRankBean and PopupBean entries print their
        // fields.
        return "StepFriendRankResponse{" +
                "topUserRank=" + topUserRank +
                ", resUserRank=" + resUserRank +
                ", popup=" + popup +
                ", scrollBar=" + scrollBar +
                '}';
    }


    /**
     * Entry type with the same fields as ResUserRankBean but no toString override, so printing one
     * gives Object's default text.
     */
    public static class TopUserRankBean
    {
        private Integer userid;
        private Integer ustyle;
        private String nickname;
        /**
         * stepnumber and stepnum are separate Integer fields. Each setter touches only its own
         * field, so nothing here keeps the two in step.
         */
        private Integer stepnumber;
        private Integer ranknum;
        private String avatar;
        private Integer stepnum;
        private Integer praisenum;
        /**
         * praiseflag and praisenum are independent, so setting one leaves the other unchanged. A
         * caller that needs them to agree must update both itself.
         */
        private Integer praiseflag;

        public Integer getUserid() {
            return userid;
        }

        public void setUserid(Integer userid) {
            this.userid = userid;
        }

        public Integer getUstyle() {
            return ustyle;
        }

        public void setUstyle(Integer ustyle) {
            this.ustyle = ustyle;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getStepnumber() {
            return stepnumber;
        }

        public void setStepnumber(Integer stepnumber) {
            this.stepnumber = stepnumber;
        }

        public Integer getRanknum() {
            return ranknum;
        }

        public void setRanknum(Integer ranknum) {
            this.ranknum = ranknum;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getStepnum() {
            return stepnum;
        }

        public void setStepnum(Integer stepnum) {
            this.stepnum = stepnum;
        }

        public Integer getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(Integer praisenum) {
            this.praisenum = praisenum;
        }

        public Integer getPraiseflag() {
            return praiseflag;
        }

        public void setPraiseflag(Integer praiseflag) {
            this.praiseflag = praiseflag;
        }

    }

    /**
     * Field for field the same as TopUserRankBean, but with a toString that lists all nine values.
     */
    public static class ResUserRankBean
    {
        private Integer userid;
        private Integer ustyle;
        private String nickname;
        private Integer stepnumber;
        private Integer ranknum;
        private String avatar;
        private Integer stepnum;
        private Integer praisenum;
        private Integer praiseflag;

        public Integer getUserid() {
            return userid;
        }

        public void setUserid(Integer userid) {
            this.userid = userid;
        }

        public Integer getUstyle() {
            return ustyle;
        }

        public void setUstyle(Integer ustyle) {
            this.ustyle = ustyle;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getStepnumber() {
            return stepnumber;
        }

        public void setStepnumber(Integer stepnumber) {
            this.stepnumber = stepnumber;
        }

        public Integer getRanknum() {
            return ranknum;
        }

        public void setRanknum(Integer ranknum) {
            this.ranknum = ranknum;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getStepnum() {
            return stepnum;
        }

        public void setStepnum(Integer stepnum) {
            this.stepnum = stepnum;
        }

        public Integer getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(Integer praisenum) {
            this.praisenum = praisenum;
        }

        public Integer getPraiseflag() {
            return praiseflag;
        }

        public void setPraiseflag(Integer praiseflag) {
            this.praiseflag = praiseflag;
        }

        /**
         * Strings are wrapped in single quotes and Integers are not. For example, userid 5,
         * nickname x and the rest null print as ResUserRankBean{userid=5, ustyle=null,
         * nickname='x', ...}.
         */
        @Override
        public String toString() {
            return "ResUserRankBean{" +
                    "userid=" + userid +
                    ", ustyle=" + ustyle +
                    ", nickname='" + nickname + '\'' +
                    ", stepnumber=" + stepnumber +
                    ", ranknum=" + ranknum +
                    ", avatar='" + avatar + '\'' +
                    ", stepnum=" + stepnum +
                    ", praisenum=" + praisenum +
                    ", praiseflag=" + praiseflag +
                    '}';
        }
    }

    /**
     * Popup record with two Integer and four String fields; its toString prints all six.
     */
    public static class PopupBean
    {
        private Integer id ;
        private Integer type ;
        private String msg ;
        private String img ;
        private String name ;
        private String renown ;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRenown() {
            return renown;
        }

        public void setRenown(String renown) {
            this.renown = renown;
        }

        @Override
        public String toString() {
            // msg, img and name appear in quotes, while renown, also a String, is printed without
            // them, so renown "5" shows as renown=5.
            return "PopupBean{" +
                    "id=" + id +
                    ", type=" + type +
                    ", msg='" + msg + '\'' +
                    ", img='" + img + '\'' +
                    ", name='" + name + '\'' +
                    ", renown=" + renown +
                    '}';
        }
    }

    /**
     * Minimal record of an Integer id and message text, with no toString override.
     */
    public static class ScrollBarBean
    {
        private Integer id ;
        private String scrollmsg ;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getScrollmsg() {
            return scrollmsg;
        }

        public void setScrollmsg(String scrollmsg) {
            this.scrollmsg = scrollmsg;
        }

    }
}
