/*
 * Gathers the parts of a club page answer into one bean: the club's recommended items, a dynamic
 * summary, an isadmin flag, a rank list, the sign-in state and a topic list. Each part is a nested
 * class, and every leaf value is a string, so callers must parse flags and counts or compare them
 * as text. Only SignInBean has setters, so the sign-in state is the one part a caller can change
 * after the answer is mapped. Any part the answer omits stays null.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.blogClubRankList.
 */
public class BlogClubRankResponse {
    private ClubBean club;
    private DynamicBean dynamic;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String isadmin;
    private List<RankBean> rank;
    private SignInBean signIn;
    private List<TopicBean> topic;

    public ClubBean getClub() {
        return club;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public SignInBean getSignIn() {
        return signIn;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    /**
     * The club part: info is a list of recommended entries, and advace3 and orderAd sit beside it
     * as plain strings.
     */
    public static class ClubBean {
        private String advace3;
        private List<InfoBean> info;
        private String orderAd;

        public String getAdvace3() {
            return advace3;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public String getOrderAd() {
            return orderAd;
        }

        /**
         * One recommended entry; jumptype, isshare and the share fields are strings, so any choice
         * made on them is a text compare.
         */
        public static class InfoBean {
            private String accessUrl;
            private String goodsId;
            private String isshare;
            private String jumptype;
            private String operateid;
            private String recommendImg;
            private String recommendTitle;
            private String recommendUrl;
            private String shareImg;
            private String shareInfo;
            private String shareUrl;

            public String getAccessUrl() {
                return accessUrl;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getIsshare() {
                return isshare;
            }

            public String getJumptype() {
                return jumptype;
            }

            public String getOperateid() {
                return operateid;
            }

            public String getRecommendImg() {
                return recommendImg;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public String getRecommendUrl() {
                return recommendUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getShareInfo() {
                return shareInfo;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }

    /**
     * Holds first, num and type, the same three strings that begin each RankBean.
     */
    public static class DynamicBean {
        private String first;
        private String num;
        private String type;

        public String getFirst() {
            return first;
        }

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One rank row: the three fields it shares with DynamicBean, plus imgUrl, trends and walkdate,
     * all strings.
     */
    public static class RankBean {
        private String first;
        private String imgUrl;
        private String num;
        private String trends;
        private String type;
        private String walkdate;

        public String getFirst() {
            return first;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNum() {
            return num;
        }

        public String getTrends() {
            return trends;
        }

        public String getType() {
            return type;
        }

        public String getWalkdate() {
            return walkdate;
        }
    }

    /**
     * The only part with setters, so status and text can be overwritten in place on the held
     * answer without mapping a new one.
     */
    public static class SignInBean {
        private String status;
        private String text;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One topic; joinnum and watchnum are kept as strings, so any arithmetic on them needs
     * parsing, and ishot is a text flag.
     */
    public static class TopicBean {
        private String id;
        private String img;
        private String ishot;
        private String joinnum;
        private String topicname;
        private String watchnum;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIshot() {
            return ishot;
        }

        public String getJoinnum() {
            return joinnum;
        }

        public String getTopicname() {
            return topicname;
        }

        public String getWatchnum() {
            return watchnum;
        }
    }
}
