/*
 * Holds one home-page popup message as a greenDAO row: a key, a type, the message text, its
 * parameters and a creation time, all strings apart from the key. It is built either through the
 * full constructor or field by field with the setters.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页弹窗消息
 */
@Entity
public class MessageDialogBean {
    @Id
    private Long id;
    private String type;
    private String message;
    private String operParams;
    private String createTime;

    /**
     * Sets all five fields at once in declared order. A null id marks a row not yet inserted.
     */
    public MessageDialogBean(Long id, String type, String message, String operParams, String createTime) {
        this.id = id;
        this.type = type;
        this.message = message;
        this.operParams = operParams;
        this.createTime = createTime;
    }

    public MessageDialogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperParams() {
        return this.operParams;
    }

    public void setOperParams(String operParams) {
        this.operParams = operParams;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
