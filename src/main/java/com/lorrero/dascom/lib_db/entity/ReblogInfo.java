/*
 * Holds one reply to a comment as a greenDAO row. It has a key, a Long link to the parent row, the
 * reply's ids, text, edit time, names and avatar as strings, and a list of image strings. The list
 * is the one field that needs a converter: StringConverter packs it into a single String column on
 * write and unpacks it on read. The whole list is therefore replaced, never updated item by item.
 */
package com.lorrero.dascom.lib_db.entity;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 评论的回复，reblogId 指向 ConmmentsInfo 的 id
 */
@Entity
public class ReblogInfo {
    @Id
    private Long id;
    /**
     * reblogId is a plain Long column, not a greenDAO relation. Nothing here loads the parent, so
     * callers query by it themselves.
     */
    private Long reblogId;
    /**
     * commentid, touserid and userid are Strings while reblogId is a Long, so comparing ids across
     * these fields needs a conversion.
     */
    private String commentid;
    private String content;
    private String edittime;
    /**
     * columnType String means the list never gets its own table; StringConverter writes it into
     * this row.
     */
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> imageList;
    private String nickname;
    private String tonickname;
    private String touserid;
    private String ucavatar;
    private String userid;

    public ReblogInfo(Long id, Long reblogId, String commentid, String content, String edittime, List<String> imageList, String nickname, String tonickname, String touserid, String ucavatar, String userid) {
        this.id = id;
        this.reblogId = reblogId;
        this.commentid = commentid;
        this.content = content;
        this.edittime = edittime;
        this.imageList = imageList;
        this.nickname = nickname;
        this.tonickname = tonickname;
        this.touserid = touserid;
        this.ucavatar = ucavatar;
        this.userid = userid;
    }

    public ReblogInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReblogId() {
        return this.reblogId;
    }

    public void setReblogId(Long reblogId) {
        this.reblogId = reblogId;
    }

    public String getCommentid() {
        return this.commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdittime() {
        return this.edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    /**
     * Returns the held list itself. Changing it alters this object but reaches the database only
     * when the entity is written again.
     */
    public List<String> getImageList() {
        return this.imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTonickname() {
        return this.tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getTouserid() {
        return this.touserid;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public String getUcavatar() {
        return this.ucavatar;
    }

    public void setUcavatar(String ucavatar) {
        this.ucavatar = ucavatar;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
