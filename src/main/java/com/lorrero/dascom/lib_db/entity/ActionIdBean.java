/*
 * Persists one download record for a training-video action as a greenDAO entity. Each row ties a
 * resource id string to the numeric id of its course record, plus a user id and a type string. The
 * row holds plain values and loads no relations, so reaching the course means querying by actionId
 * separately.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 训练视频动作的下载记录，actionId 指向 VideoClassBean 的 id
 */
@Entity
public class ActionIdBean {
    /**
     * Leave this null on insert so the database assigns the key.
     */
    @Id
    private Long id;
    private String aId;//动作资源id
    private Long actionId;//所属课程记录id
    private String userId;
    private String type;

    public ActionIdBean(Long id, String aId, Long actionId, String userId, String type) {
        this.id = id;
        this.aId = aId;
        this.actionId = actionId;
        this.userId = userId;
        this.type = type;
    }

    public ActionIdBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAId() {
        return this.aId;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public Long getActionId() {
        return this.actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
