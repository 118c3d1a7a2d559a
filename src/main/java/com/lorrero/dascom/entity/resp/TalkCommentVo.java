/*
 * Holds one comment on a talk, with every field a String, the ids and post time included. Nothing
 * is parsed or checked on set or get, and TalkVo collects these objects in its reblog_con list.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class TalkCommentVo implements Serializable {

    /**
     * The ids are strings, so any ordering done on them is textual: "10" sorts before "9", and
     * "007" does not equal "7".
     */
    private String blogid;
    private String content;
    /**
     * The post time is stored as given, with no format enforced, so sorting or comparing it
     * depends on the text the sender supplied.
     */
    private String posttime;
    private String url;
    private String nickname;
    private String username;
    private String userid;
    private String commentid;

    public String getBlogid() {
        return blogid;
    }

    public void setBlogid(String blogid) {
        this.blogid = blogid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

}
