/*
 * Stores one health-consultation chat message per row as a greenDAO entity, with no relations.
 * Each row holds sender and receiver ids, the sender's display info, message text or media links,
 * a timestamp, and the consultation and expert it belongs to. All numeric fields are primitives,
 * so a message built with the no-arg constructor reads 0 for each until set.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 健康咨询聊天记录
 */
@Entity
public class HealthConsultChatInfo {
    @Id
    private Long id;
    /**
     * A string id kept alongside the local key; nothing here marks it unique, so the same message
     * saved twice yields two rows.
     */
    private String messageId;
    /**
     * This is a plain int, and no status codes are defined in this class.
     */
    private int messageStatus;
    private int type;
    private String msg;
    private int userid;
    private int toUserid;
    private String nickname;
    private String icon;
    /**
     * Any other value, including the default 0, matches neither side.
     */
    private int role;//1-用户 2-服务中心
    /**
     * Stored as a raw long; this class does not set its unit.
     */
    private long timestamp;
    /**
     * The three link strings are kept as given, and none is derived from another here.
     */
    private String url;
    private String original;
    private String thumbnail;
    /**
     * The consultation and expert ids are ints, so they read 0 when unset.
     */
    private int advisoryId;
    private int expertUid;

    /**
     * Sets all 16 columns in declaration order; pass a null id for a new row.
     */
    public HealthConsultChatInfo(Long id, String messageId, int messageStatus, int type, String msg, int userid, int toUserid, String nickname, String icon, int role, long timestamp, String url, String original, String thumbnail, int advisoryId, int expertUid) {
        this.id = id;
        this.messageId = messageId;
        this.messageStatus = messageStatus;
        this.type = type;
        this.msg = msg;
        this.userid = userid;
        this.toUserid = toUserid;
        this.nickname = nickname;
        this.icon = icon;
        this.role = role;
        this.timestamp = timestamp;
        this.url = url;
        this.original = original;
        this.thumbnail = thumbnail;
        this.advisoryId = advisoryId;
        this.expertUid = expertUid;
    }

    /**
     * Leaves strings null and numbers 0, so callers must set role explicitly.
     */
    public HealthConsultChatInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageStatus() {
        return this.messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUserid() {
        return this.userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getToUserid() {
        return this.toUserid;
    }

    public void setToUserid(int toUserid) {
        this.toUserid = toUserid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginal() {
        return this.original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getAdvisoryId() {
        return this.advisoryId;
    }

    public void setAdvisoryId(int advisoryId) {
        this.advisoryId = advisoryId;
    }

    public int getExpertUid() {
        return this.expertUid;
    }

    public void setExpertUid(int expertUid) {
        this.expertUid = expertUid;
    }
}
