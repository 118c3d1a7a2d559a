/*
 * A plain holder for one per-type summary of friend messages; it has no greenDAO annotations, so
 * it is not stored as a table. Callers fill it through setters with the latest message's text,
 * sender, receiver and timestamps, plus the unread count for that type.
 */
package com.lorrero.dascom.lib_db.entity;

/**
 * 好友消息按类型的汇总（最新一条和未读条数）
 */
public class MessageBean {
    private String pmType;
    /**
     * The unread count is kept as a string, so arithmetic or comparison needs parsing first, for
     * example "12" to 12.
     */
    private String count;
    private String message;
    /**
     * Date line and local date are both strings, stored as given with no formatting here.
     */
    private String dateLine;
    private String fromUserHeadpicUrl;
    /**
     * Sender and receiver ids are ints, while their names and avatar link are strings.
     */
    private int fromUserId;
    private String fromUserName;
    private String localDate;
    private String oper1;
    private int status;
    private String subject;
    private int parentId;
    private String sendType;
    private int validate;
    private String toUserName;
    private int toUserId;

    public void setPmType(String pmType) {
        this.pmType = pmType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
    }

    public void setFromUserHeadpicUrl(String fromUserHeadpicUrl) {
        this.fromUserHeadpicUrl = fromUserHeadpicUrl;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setOper1(String oper1) {
        this.oper1 = oper1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
