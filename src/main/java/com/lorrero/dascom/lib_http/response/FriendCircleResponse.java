/*
 * Models a feed page as a tree of beans: the top level holds a circle id, a text field and a list
 * of ListBean posts, and each post nests comment blocks (Praise and Reblog entries), forwarded
 * FeedlistBean items, a Label and a Relation. Every class in the tree implements Serializable, so
 * the whole page can be written out as one object graph; that also needs each list object held at
 * run time to be serializable. No class declares serialVersionUID, so Java derives one from each
 * class's shape, and adding or removing a field makes earlier serialized forms unreadable.
 */
package com.lorrero.dascom.lib_http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the answer to Api.getBlogMessage, Api.getFriendCircleData, Api.getFriendCircleData1, Api.deleteForward and others.
 */
public class FriendCircleResponse implements Serializable {
    private String circleid;
    /**
     * Null until set; the class never creates an empty list, so callers must check before
     * iterating.
     */
    private List<ListBean> list;
    private String orderAd;

    public String getCircleid() {
        return circleid;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing posts changes
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getOrderAd() {
        return orderAd;
    }

    /**
     * A blog post as the feed sends it. Contenturl and Comments begin with a capital letter as the
     * JSON keys do (see PhpWeightManage.Data).
     */
    public static class ListBean implements Serializable {
        /**
         * Kept as received text; nothing here parses it, so its format is whatever was stored.
         */
        private String acttime;
        private String apptype;
        /**
         * bigimage and image are two independent lists; nothing in the class keeps them the same
         * length, so pairing them by index must check both sizes.
         */
        private List<String> bigimage;
        private String blogcircleid;
        /**
         * Each CommentsBean block carries ispraise, a Praise list, praisecount and a Reblog list,
         * rather than the list being a flat run of replies.
         */
        private List<CommentsBean> Comments;
        private String content;
        private String Contenturl;
        private List<FeedlistBean> feedlist;
        private String feedtype;
        private String id;
        private List<String> image;
        private String iscollect;
        /**
         * A single nested object, null when absent; neither getter substitutes an empty Label or
         * Relation.
         */
        private Label label;
        private String nickname;
        private String oneself;
        private Relation relation;
        private String status;
        private String title;
        private String topic;
        private String ucavatar;
        private String userid;
        private String userstate;
        private String usertype;

        public String getActtime() {
            return acttime;
        }

        /**
         * Every ListBean setter is a plain assignment with no check and no copy, so a list passed
         * in stays shared with the caller and null is stored as given.
         */
        public void setActtime(String acttime) {
            this.acttime = acttime;
        }

        public String getApptype() {
            return apptype;
        }

        public void setApptype(String apptype) {
            this.apptype = apptype;
        }

        public List<String> getBigimage() {
            return bigimage;
        }

        public void setBigimage(List<String> bigimage) {
            this.bigimage = bigimage;
        }

        public String getBlogcircleid() {
            return blogcircleid;
        }

        public void setBlogcircleid(String blogcircleid) {
            this.blogcircleid = blogcircleid;
        }

        public List<CommentsBean> getComments() {
            return Comments;
        }

        /**
         * The parameter has the same capitalised name as the field, so the this. prefix is what
         * makes the assignment reach the field; setContenturl depends on it the same way.
         */
        public void setComments(List<CommentsBean> Comments) {
            this.Comments = Comments;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContenturl() {
            return Contenturl;
        }

        public void setContenturl(String Contenturl) {
            this.Contenturl = Contenturl;
        }

        public List<FeedlistBean> getFeedlist() {
            return feedlist;
        }

        public void setFeedlist(List<FeedlistBean> feedlist) {
            this.feedlist = feedlist;
        }

        public String getFeedtype() {
            return feedtype;
        }

        public void setFeedtype(String feedtype) {
            this.feedtype = feedtype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
        }

        public Label getLabel() {
            return label;
        }

        public void setLabel(Label label) {
            this.label = label;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOneself() {
            return oneself;
        }

        public void setOneself(String oneself) {
            this.oneself = oneself;
        }

        public Relation getRelation() {
            return relation;
        }

        public void setRelation(Relation relation) {
            this.relation = relation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopic() {
            return topic;
        }

        public String getUcavatar() {
            return ucavatar;
        }

        public void setUcavatar(String ucavatar) {
            this.ucavatar = ucavatar;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserstate() {
            return userstate;
        }

        public void setUserstate(String userstate) {
            this.userstate = userstate;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        /**
         * One block of reactions under a post. praisecount is text kept apart from the praise
         * list, so the shown count and the list size can differ, and nothing here reconciles them.
         */
        public static class CommentsBean implements Serializable {
            private String ispraise;
            private List<Praise> praise;
            private String praisecount;
            private List<Reblog> reblog;

            public String getIspraise() {
                return ispraise;
            }

            public void setIspraise(String ispraise) {
                this.ispraise = ispraise;
            }

            public List<Praise> getPraise() {
                return praise;
            }

            public void setPraise(List<Praise> praise) {
                this.praise = praise;
            }

            public String getPraisecount() {
                return praisecount;
            }

            public void setPraisecount(String praisecount) {
                this.praisecount = praisecount;
            }

            public List<Reblog> getReblog() {
                return reblog;
            }

            public void setReblog(List<Reblog> reblog) {
                this.reblog = reblog;
            }

            /**
             * One entry in the praise list; it has no setters, so its values are fixed once built.
             */
            public static class Praise implements Serializable {
                private String nickname;
                private String ucavatar;
                private String userid;

                /**
                 * Declaring the three-argument constructor removes Java's default one, so without
                 * this line new Praise() would not compile and any tool that builds beans through
                 * a no-argument constructor could not create it.
                 */
                public Praise() {
                }

                /**
                 * All three parameters are Strings in the order nickname, ucavatar, userid, so
                 * swapped arguments compile silently and land in the wrong fields.
                 */
                public Praise(String nickname, String ucavatar, String userid) {
                    this.nickname = nickname;
                    this.ucavatar = ucavatar;
                    this.userid = userid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getUcavatar() {
                    return ucavatar;
                }

                public String getUserid() {
                    return userid;
                }
            }

            /**
             * One reply entry; it pairs userid and nickname with a second user reference, touserid
             * and tonickname, and has no setters.
             */
            public static class Reblog implements Serializable {
                private String commentid;
                private String content;
                private String edittime;
                private List<String> image;
                private String nickname;
                private String tonickname;
                private String touserid;
                private String ucavatar;
                private String userid;

                /**
                 * Needed for the same reason as Praise's: the nine-argument constructor below
                 * would otherwise remove the default one.
                 */
                public Reblog() {
                }

                /**
                 * Nine parameters in field order, eight of them Strings, so swapping a pair such
                 * as nickname and tonickname compiles without error; callers must keep this exact
                 * order. The image list is stored as passed, not copied.
                 */
                public Reblog(String commentid, String content, String edittime, List<String> image, String nickname, String tonickname, String touserid, String ucavatar, String userid) {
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

                public String getTouserid() {
                    return touserid;
                }

                public String getUcavatar() {
                    return ucavatar;
                }

                public String getUserid() {
                    return userid;
                }
            }
        }

        /**
         * A forwarded item inside a post. Its contenturl is lower case, unlike ListBean's
         * Contenturl, so the two spellings are separate fields.
         */
        public static class FeedlistBean implements Serializable {
            private String articaltitle;
            private String blogid;
            private String contenturl;
            private String desc;
            private String forwardtype;
            private List<String> image;
            private String modelReturn;
            private String picurl;

            public String getArticaltitle() {
                return articaltitle;
            }

            public void setArticaltitle(String articaltitle) {
                this.articaltitle = articaltitle;
            }

            public String getBlogid() {
                return blogid;
            }

            public void setBlogid(String blogid) {
                this.blogid = blogid;
            }

            public String getContenturl() {
                return contenturl;
            }

            public void setContenturl(String contenturl) {
                this.contenturl = contenturl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setForwardtype(String forwardtype) {
                this.forwardtype = forwardtype;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public String getModelReturn() {
                return modelReturn;
            }

            public void setModelReturn(String modelReturn) {
                this.modelReturn = modelReturn;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
        }

        /**
         * Three text values; level and prestige are Strings, so ordering them numerically needs
         * parsing first, since as text "10" sorts before "9".
         */
        public static class Label implements Serializable {
            private String leader;
            private String level;
            private String prestige;

            public String getLeader() {
                return leader;
            }

            public void setLeader(String leader) {
                this.leader = leader;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getPrestige() {
                return prestige;
            }

            public void setPrestige(String prestige) {
                this.prestige = prestige;
            }
        }

        /**
         * Six text fields describing a linked item; rtype and rway have no fixed set of values in
         * this class, so any branching on them lives in callers.
         */
        public static class Relation implements Serializable {
            private String rid;
            private String rimg;
            private String rlink;
            private String rtitle;
            private String rtype;
            private String rway;

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getRimg() {
                return rimg;
            }

            public void setRimg(String rimg) {
                this.rimg = rimg;
            }

            public String getRlink() {
                return rlink;
            }

            public void setRlink(String rlink) {
                this.rlink = rlink;
            }

            public String getRtitle() {
                return rtitle;
            }

            public void setRtitle(String rtitle) {
                this.rtitle = rtitle;
            }

            public String getRtype() {
                return rtype;
            }

            public void setRtype(String rtype) {
                this.rtype = rtype;
            }

            public String getRway() {
                return rway;
            }
        }
    }
}
