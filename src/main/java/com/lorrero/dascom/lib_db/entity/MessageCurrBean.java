/*
 * A plain holder, without greenDAO annotations, for one per-type summary of notification messages.
 * It carries the newest message, its creation time, image and questionnaire fields, and the unread
 * count, all filled through its setters.
 */
package com.lorrero.dascom.lib_db.entity;

/**
 * 通知消息按类型的汇总（最新一条和未读条数）
 */
public class MessageCurrBean {
    private String pmType;
    private String createTime;
    private String message;
    /**
     * Count is a string, so parse it before doing arithmetic; for example, "3" + 1 in Java yields
     * "31".
     */
    private String count;
    private String imageUrl;
    private String oper2;
    private String operatorParameters;
    /**
     * A separate display value stored next to pmType; neither is derived from the other here.
     */
    private String pmTypeShow;
    private String questionNaireId;
    private String questionNaireState;
    /**
     * Status and userId are primitive ints, so they read 0 until set.
     */
    private int status;
    private String subject;
    private int userId;

    public void setPmType(String pmType) {
        this.pmType = pmType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOper2(String oper2) {
        this.oper2 = oper2;
    }

    public void setOperatorParameters(String operatorParameters) {
        this.operatorParameters = operatorParameters;
    }

    public void setPmTypeShow(String pmTypeShow) {
        this.pmTypeShow = pmTypeShow;
    }

    public void setQuestionNaireId(String questionNaireId) {
        this.questionNaireId = questionNaireId;
    }

    public void setQuestionNaireState(String questionNaireState) {
        this.questionNaireState = questionNaireState;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
