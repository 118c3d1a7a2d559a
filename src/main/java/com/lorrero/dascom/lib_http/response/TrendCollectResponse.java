/*
 * Holds one post with author fields, images, content, a list of CommentsBean, a list of
 * FeedlistBean, a LabelBean and a RelationBean, and CommentsBean in turn nests lists of PraiseBean
 * and ReblogBean. Setters exist on apptype and Comments at the top and on ispraise, praisecount
 * and reblog in CommentsBean, so a caller can update those in place after the post is parsed. The
 * nested beans also have public constructors besides the no-argument ones, so callers can build
 * comments, praises and replies themselves.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * A blog post as the feed sends it. Contenturl and Comments begin with a capital letter as the
 * JSON keys do (see PhpWeightManage.Data).
 */
public class TrendCollectResponse {
    private String acttime;
    private String apptype;
    /**
     * bigimage and image are separate string lists; nothing here keeps them the same length or
     * order.
     */
    private List<String> bigimage;
    private String blogcircleid;
    /**
     * setComments swaps the whole list, so anyone still holding the list returned earlier by
     * getComments keeps the old one.
     */
    private List<CommentsBean> Comments;
    private String content;
    private String Contenturl;
    private List<FeedlistBean> feedlist;
    private String id;
    private List<String> image;
    /**
     * Text rather than a boolean, so callers compare strings; it has no setter, so its value stays
     * as parsed.
     */
    private String iscollect;
    /**
     * Null when not filled, as are relation and the lists; check before calling their getters.
     */
    private LabelBean label;
    private String nickname;
    private RelationBean relation;
    private String title;
    private String topic;
    private String ucavatar;
    private String usertype;

    public String getActtime() {
        return acttime;
    }

    public String getApptype() {
        return apptype;
    }

    /**
     * One of only two setters at the top level, with setComments; every other top-level field
     * keeps its parsed value.
     */
    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public List<String> getBigimage() {
        return bigimage;
    }

    public String getBlogcircleid() {
        return blogcircleid;
    }

    public List<CommentsBean> getComments() {
        return Comments;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to that list show through
     * getComments.
     */
    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }

    public String getContent() {
        return content;
    }

    public String getContenturl() {
        return Contenturl;
    }

    public List<FeedlistBean> getFeedlist() {
        return feedlist;
    }

    public String getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public String getIscollect() {
        return iscollect;
    }

    public LabelBean getLabel() {
        return label;
    }

    public String getNickname() {
        return nickname;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public String getUcavatar() {
        return ucavatar;
    }

    public String getUsertype() {
        return usertype;
    }

    public static class CommentsBean {
        /**
         * praisecount is text, so changing it means parsing, adding and formatting back, as "4"
         * becomes "5"; Integer.parseInt throws on a null or non-numeric value.
         */
        private String ispraise;
        /**
         * praise has no setter, so new entries go through the list returned by getPraise, which
         * works only if that list is non-null and mutable.
         */
        private List<PraiseBean> praise;
        private String praisecount;
        private List<ReblogBean> reblog;

        /**
         * Written out because the four-argument constructor removes Java's default one.
         */
        public CommentsBean() {
        }

        /**
         * Parameter order reblog, praisecount, ispraise, praise differs from the field order, and
         * the two String arguments sit side by side, so swapping them compiles.
         */
        public CommentsBean(List<ReblogBean> reblog, String praisecount, String ispraise, List<PraiseBean> praise) {
            this.reblog = reblog;
            this.praisecount = praisecount;
            this.ispraise = ispraise;
            this.praise = praise;
        }

        public String getIspraise() {
            return ispraise;
        }

        public void setIspraise(String ispraise) {
            this.ispraise = ispraise;
        }

        public List<PraiseBean> getPraise() {
            return praise;
        }

        public String getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(String praisecount) {
            this.praisecount = praisecount;
        }

        public List<ReblogBean> getReblog() {
            return reblog;
        }

        public void setReblog(List<ReblogBean> reblog) {
            this.reblog = reblog;
        }

        public static class PraiseBean {
            private String nickname;
            private String ucavatar;
            private String userid;

            /**
             * Written out because the three-argument constructor removes the default one.
             */
            public PraiseBean() {
            }

            /**
             * All three arguments are Strings in the order nickname, ucavatar, userid; the
             * compiler does not catch a swap.
             */
            public PraiseBean(String nickname, String ucavatar, String userid) {
                this.nickname = nickname;
                this.ucavatar = ucavatar;
                this.userid = userid;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class ReblogBean {
            private String commentid;
            private String content;
            private List<String> image;
            private String nickname;
            private String tonickname;
            /**
             * touserid and userid are both strings, so compare them with equals, not ==.
             */
            private String touserid;
            private String userid;
            private String edittime;
            private String ucavatar;
            private String ishide;

            public ReblogBean() {
            }

            /**
             * Ten arguments, nine of them Strings, in the order commentid, content, edittime,
             * image, nickname, tonickname, touserid, ucavatar, userid, ishide, which differs from
             * the field order; a swap between two String arguments compiles silently.
             */
            public ReblogBean(String commentid, String content, String edittime, List<String> image, String nickname, String tonickname, String touserid, String ucavatar, String userid, String ishide) {
                this.commentid = commentid;
                this.content = content;
                this.edittime = edittime;
                this.image = image;
                this.nickname = nickname;
                this.tonickname = tonickname;
                this.touserid = touserid;
                this.ucavatar = ucavatar;
                this.userid = userid;
                this.ishide = ishide;
            }

            public String getCommentid() {
                return commentid;
            }

            public String getContent() {
                return content;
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

            public String getTouserid() {
                return touserid;
            }

            public String getUserid() {
                return userid;
            }
        }
    }

    public static class FeedlistBean {
        private String articaltitle;
        private String blogid;
        /**
         * Lowercase contenturl, while the top-level field is Contenturl; the two are separate
         * fields filled from separate keys.
         */
        private String contenturl;
        private String desc;
        private List<String> image;
        private String picurl;

        public String getArticaltitle() {
            return articaltitle;
        }

        public String getBlogid() {
            return blogid;
        }

        public String getContenturl() {
            return contenturl;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getImage() {
            return image;
        }

        public String getPicurl() {
            return picurl;
        }
    }

    public static class LabelBean {
        /**
         * leader, level and prestige are all text; level and prestige need parsing before any
         * numeric comparison.
         */
        private String leader;
        private String level;
        private String prestige;

        public String getLeader() {
            return leader;
        }

        public String getLevel() {
            return level;
        }

        public String getPrestige() {
            return prestige;
        }
    }

    public static class RelationBean {
        /**
         * Six string fields with getters only; the whole bean is null when not filled, so check
         * getRelation before reading them.
         */
        private String rid;
        private String rimg;
        private String rlink;
        private String rtitle;
        private String rtype;
        private String rway;

        public String getRid() {
            return rid;
        }

        public String getRimg() {
            return rimg;
        }

        public String getRlink() {
            return rlink;
        }

        public String getRtitle() {
            return rtitle;
        }

        public String getRtype() {
            return rtype;
        }

        public String getRway() {
            return rway;
        }
    }
}
