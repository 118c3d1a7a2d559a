/*
 * Ranking result holding the current user's entry and a list of other entries. Unlike the other
 * results, both entry types have setters for likes and zan, so those two counts can change after
 * loading while the rest stay read-only. The two entry types share the same fields and differ only
 * in the type of userid.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.aiSquatRanking.
 */
public class AiSquatRankResponse {
    private MyrankBean myrank;
    private List<RanklistBean> ranklist;

    public MyrankBean getMyrank() {
        return myrank;
    }

    public List<RanklistBean> getRanklist() {
        return ranklist;
    }

    /**
     * userid is a String here but an Integer in RanklistBean, so matching myrank against list
     * entries needs a conversion; equals across the two types returns false even for the same id.
     */
    public static class MyrankBean {
        private String avatar;
        private Integer likes;
        private String name;
        private Integer score;
        private String userid;
        private Integer userrank;
        private Integer zan;

        public String getAvatar() {
            return avatar;
        }

        public Integer getLikes() {
            return likes;
        }

        /**
         * Changes the count only in this object; nothing here sends the new value anywhere.
         */
        public void setLikes(Integer likes) {
            this.likes = likes;
        }

        public String getName() {
            return name;
        }

        public Integer getScore() {
            return score;
        }

        public String getUserid() {
            return userid;
        }

        public Integer getUserrank() {
            return userrank;
        }

        public Integer getZan() {
            return zan;
        }

        public void setZan(Integer zan) {
            this.zan = zan;
        }
    }

    /**
     * Same shape as MyrankBean but with an Integer userid; likes and zan can be changed here as
     * well.
     */
    public static class RanklistBean {
        private String avatar;
        private Integer likes;
        private String name;
        private Integer score;
        private Integer userid;
        private Integer userrank;
        private Integer zan;

        public String getAvatar() {
            return avatar;
        }

        public Integer getLikes() {
            return likes;
        }

        public void setLikes(Integer likes) {
            this.likes = likes;
        }

        public String getName() {
            return name;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getUserid() {
            return userid;
        }

        public Integer getUserrank() {
            return userrank;
        }

        public Integer getZan() {
            return zan;
        }

        /**
         * The boxed parameter accepts null, which getZan then returns unchanged.
         */
        public void setZan(Integer zan) {
            this.zan = zan;
        }
    }
}
