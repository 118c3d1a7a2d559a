/*
 * Models a post with a nested post: the outer class keeps its own fields, a list of ImageList and
 * one RootTopics, while RootTopics repeats most post fields with a list of To_Topics_ImageList and
 * has no RootTopics of its own, so nesting stops at one level. Every member stores or returns
 * exactly the reference it is given, with no checks.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One post of a competition or team microblog, as the weibo API lists it; a repost carries the
 * post it reposts in root_topics. The image lists are read as ImageList (own images) and
 * To_Topics_ImageList (images of the reposted post).
 */
public class WeiboList implements Serializable {

    private String tid;
    /** The poster's user id; the microblog screens read it as an Integer, as the cached posts hold it. */
    private Integer uid;
    private String username;
    private String nickname;
    private String face;
    private String content;
    /**
     * replys and forwards are Strings, so arithmetic needs parsing first: Integer.parseInt("4") +
     * 1 gives 5, while a null or non-numeric value throws NumberFormatException.
     */
    private String replys;
    private String forwards;
    /** Unix seconds; the microblog screens read it as an Integer, as the cached posts hold it. */
    private Integer addtime;
    private String imageid;
    private String tousername;
    private String from_html;
    private String roottid;
    /**
     * The setter keeps the caller's list instance and the getter returns it, so adding through
     * either reference changes this post; the field is null, not empty, until set.
     */
    private List<ImageList> image_list;
    /**
     * Null when no nested post is set; since RootTopics has no such field itself, nothing deeper
     * can be attached.
     */
    private RootTopics root_topics;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Returns the boxed value, which is null until set; assigning it to an int, as in int id =
     * post.getUid(), throws NullPointerException in that case.
     */
    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplys() {
        return replys;
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }

    public String getForwards() {
        return forwards;
    }

    public void setForwards(String forwards) {
        this.forwards = forwards;
    }

    /**
     * To turn these seconds into milliseconds, multiply in long arithmetic: 1500000000 * 1000L
     * gives 1500000000000, whereas int arithmetic 1500000000 * 1000 overflows to a wrong value.
     */
    public Integer getAddtime() {
        return addtime;
    }

    public void setAddtime(Integer addtime) {
        this.addtime = addtime;
    }

    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public String getFrom_html() {
        return from_html;
    }

    public void setFrom_html(String from_html) {
        this.from_html = from_html;
    }

    public String getRoottid() {
        return roottid;
    }

    public void setRoottid(String roottid) {
        this.roottid = roottid;
    }

    public List<ImageList> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageList> image_list) {
        this.image_list = image_list;
    }

    public RootTopics getRoot_topics() {
        return root_topics;
    }

    public void setRoot_topics(RootTopics root_topics) {
        this.root_topics = root_topics;
    }

    /** The reposted post of a repost. */
    public static class RootTopics implements Serializable {
        /**
         * As a static nested class, RootTopics holds no hidden reference to a WeiboList, so
         * WeiboComment can hold one alone, and serializing it writes no outer post.
         */
        private String tid;
        /**
         * uid is a String here but an Integer in the outer class, so copying it across needs
         * conversion: Integer.valueOf("42") gives 42 and String.valueOf(42) gives "42".
         */
        private String uid;
        private String username;
        private String nickname;
        private String face;
        private String content;
        private String replys;
        private String forwards;
        private String addtime;
        private String imageid;
        /**
         * The element type differs from the outer List<ImageList> although both classes have the
         * same five fields, so one list can't be assigned to the other; moving images across needs
         * a field-by-field copy.
         */
        private List<To_Topics_ImageList> image_list;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplys() {
            return replys;
        }

        public void setReplys(String replys) {
            this.replys = replys;
        }

        public String getForwards() {
            return forwards;
        }

        public void setForwards(String forwards) {
            this.forwards = forwards;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public List<To_Topics_ImageList> getImage_list() {
            return image_list;
        }

        public void setImage_list(List<To_Topics_ImageList> image_list) {
            this.image_list = image_list;
        }

    }
}
