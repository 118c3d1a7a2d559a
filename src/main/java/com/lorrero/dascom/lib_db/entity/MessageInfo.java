/*
 * Holds one friend message as a greenDAO row. Sender and receiver each appear as an id, a name and
 * a head picture URL, with the text, subject, two time strings and several state values alongside.
 * The class is plain data. Which side is the local user, and how status or validate change, is
 * decided by the code that fills it through the constructor or the setters.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 好友消息
 */
@Entity
public class MessageInfo {
    /**
     * Boxed Long key, null until the row is first stored.
     */
    @Id
    private Long id;
    private String pmType;
    private String subject;
    private String message;
    /**
     * Both user ids are primitive ints, so an unset side reads back as 0.
     */
    private int fromUserId;
    private String fromUserName;
    private String fromUserHeadpicUrl;
    private int toUserId;
    private String toUserName;
    private String toUserHeadpicUrl;
    /**
     * Two separate time strings are kept, dateLine and localDate. This class never compares,
     * parses or derives one from the other.
     */
    private String dateLine;
    private String localDate;
    private String sendType;
    /**
     * parentId is a plain int, not a relation: nothing here loads the row it names, and an unset
     * value reads as 0.
     */
    private int parentId;
    private String oper1;
    private int status;//1未读
    /**
     * validate is stored as an int and never checked in this class.
     */
    private int validate;

    /**
     * Fills all seventeen fields in declared order. Five int slots and many adjacent String slots
     * mean a swapped argument still compiles, so match each position to its field.
     */
    public MessageInfo(Long id, String pmType, String subject, String message, int fromUserId, String fromUserName, String fromUserHeadpicUrl, int toUserId, String toUserName, String toUserHeadpicUrl, String dateLine, String localDate, String sendType, int parentId, String oper1, int status, int validate) {
        this.id = id;
        this.pmType = pmType;
        this.subject = subject;
        this.message = message;
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.fromUserHeadpicUrl = fromUserHeadpicUrl;
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.toUserHeadpicUrl = toUserHeadpicUrl;
        this.dateLine = dateLine;
        this.localDate = localDate;
        this.sendType = sendType;
        this.parentId = parentId;
        this.oper1 = oper1;
        this.status = status;
        this.validate = validate;
    }

    /**
     * Leaves strings null and every int, status included, at 0.
     */
    public MessageInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPmType() {
        return this.pmType;
    }

    public void setPmType(String pmType) {
        this.pmType = pmType;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFromUserId() {
        return this.fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return this.fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserHeadpicUrl() {
        return this.fromUserHeadpicUrl;
    }

    public void setFromUserHeadpicUrl(String fromUserHeadpicUrl) {
        this.fromUserHeadpicUrl = fromUserHeadpicUrl;
    }

    public int getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return this.toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserHeadpicUrl() {
        return this.toUserHeadpicUrl;
    }

    public void setToUserHeadpicUrl(String toUserHeadpicUrl) {
        this.toUserHeadpicUrl = toUserHeadpicUrl;
    }

    public String getDateLine() {
        return this.dateLine;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
    }

    public String getLocalDate() {
        return this.localDate;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public String getSendType() {
        return this.sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getOper1() {
        return this.oper1;
    }

    public void setOper1(String oper1) {
        this.oper1 = oper1;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Takes any int with no range check, so values other than the one the field comment names are
     * stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getValidate() {
        return this.validate;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }
}
