/*
 * Holds one notification message as a greenDAO row. The long constructor rebuilds a row with every
 * column filled in, and the no-argument constructor plus the setters build one field by field.
 * Nothing here checks or links the fields. The type, display, time and questionnaire values are
 * kept as free strings, and the user and status values as plain ints.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 通知消息
 */
@Entity
public class MessageCurrenInfo {
    /**
     * Boxed Long primary key. Because it is a Long rather than a long, it can stay null on a new
     * object so the database picks the key on insert.
     */
    @Id
    private Long id;
    private String pmType;//消息类型
    private String pmTypeShow;
    private String imageUrl;
    private String subject;
    private String message;
    private String createTime;
    private String operatorParameters;
    /**
     * userId and status are primitive ints, so a message that never had them set carries 0, not
     * null. Callers cannot tell an unset value from a real 0.
     */
    private int userId;
    private int status;
    private String oper2;
    private String questionNaireId;
    private String questionNaireState;

    /**
     * Takes every persisted field in the order the fields are declared. Swapping two adjacent
     * String arguments still compiles, so keep call sites in this order.
     */
    public MessageCurrenInfo(Long id, String pmType, String pmTypeShow, String imageUrl, String subject, String message, String createTime, String operatorParameters, int userId, int status, String oper2, String questionNaireId, String questionNaireState) {
        this.id = id;
        this.pmType = pmType;
        this.pmTypeShow = pmTypeShow;
        this.imageUrl = imageUrl;
        this.subject = subject;
        this.message = message;
        this.createTime = createTime;
        this.operatorParameters = operatorParameters;
        this.userId = userId;
        this.status = status;
        this.oper2 = oper2;
        this.questionNaireId = questionNaireId;
        this.questionNaireState = questionNaireState;
    }

    /**
     * Leaves every reference null and userId and status at 0.
     */
    public MessageCurrenInfo() {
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

    public String getPmTypeShow() {
        return this.pmTypeShow;
    }

    public void setPmTypeShow(String pmTypeShow) {
        this.pmTypeShow = pmTypeShow;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOperatorParameters() {
        return this.operatorParameters;
    }

    public void setOperatorParameters(String operatorParameters) {
        this.operatorParameters = operatorParameters;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOper2() {
        return this.oper2;
    }

    public void setOper2(String oper2) {
        this.oper2 = oper2;
    }

    public String getQuestionNaireId() {
        return this.questionNaireId;
    }

    public void setQuestionNaireId(String questionNaireId) {
        this.questionNaireId = questionNaireId;
    }

    public String getQuestionNaireState() {
        return this.questionNaireState;
    }

    public void setQuestionNaireState(String questionNaireState) {
        this.questionNaireState = questionNaireState;
    }
}
