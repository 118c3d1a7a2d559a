/*
 * Holds one comment as six Strings and a WeiboList.RootTopics in to_topics, all behind plain
 * getters and setters that store and return references unchanged.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeiboComment implements Serializable {

    /**
     * Reuses the nested WeiboList.RootTopics type, so a field change there also changes the
     * serialized form of this class's to_topics.
     */
    private WeiboList.RootTopics to_topics;
    /**
     * userid and addtime are Strings here, while WeiboList keeps uid and addtime as Integer, so
     * copying between them needs conversion.
     */
    private String userid;
    private String username;
    private String nickname;
    private String content;
    private String face;
    private String addtime;

    public WeiboList.RootTopics getTo_topics() {
        return to_topics;
    }

    public void setTo_topics(WeiboList.RootTopics to_topics) {
        this.to_topics = to_topics;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

}
