/*
 * Wraps a list of comment entries, each a ListBean of Strings plus a list of image strings.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getReblogs.
 */
public class ReblogsResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Besides being filled from data, a ListBean can be built directly with the nine-argument
     * constructor.
     */
    public static class ListBean {
        private String commentid;
        private String content;
        private String edittime;
        private List<String> image;
        private String nickname;
        private String tonickname;
        private String ucavatar;
        private String userid;
        private String touserid;

        /**
         * Declaring the nine-argument constructor removes Java's implicit no-argument one, so this
         * empty constructor keeps new ListBean() possible and leaves every field null.
         */
        public ListBean() {
        }

        /**
         * Arguments are positional and touserid comes before ucavatar, the reverse of the field
         * order above, so swapping them silently stores each value in the other field; image is
         * stored as the given list reference.
         */
        public ListBean(String commentid, String content, String edittime, List<String> image, String nickname, String tonickname, String touserid, String ucavatar, String userid) {
            this.commentid = commentid;
            this.content = content;
            this.edittime = edittime;
            this.image = image;
            this.nickname = nickname;
            this.tonickname = tonickname;
            this.touserid = touserid;
            this.ucavatar = ucavatar;
            this.userid = userid;
        }

        public String getCommentid() {
            return commentid;
        }

        public String getContent() {
            return content;
        }

        public String getEdittime() {
            return edittime;
        }

        public List<String> getImage() {
            return image;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTonickname() {
            return tonickname;
        }

        public String getUcavatar() {
            return ucavatar;
        }

        public String getUserid() {
            return userid;
        }
    }
}
