package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MessageNewTypeInfo {
    @Id
    private Long id;
    private String pmType;//消息类型
    private String pmTypeShow;
    private String imageUrl;
    private String subject;
    private String message;
    private String createTime;
    private String operatorParameters;
    private int userId;
    private int status;
    private String oper2;//扩展字段
    private String questionNaireId;
    private String questionNaireState;


    public String getQuestionNaireState() {
        return questionNaireState;
    }

    public void setQuestionNaireState(String questionNaireState) {
        this.questionNaireState = questionNaireState;
    }

    public String getQuestionNaireId() {
        return questionNaireId;
    }

    public void setQuestionNaireId(String questionNaireId) {
        this.questionNaireId = questionNaireId;
    }

    public String getOper2() {
        return oper2;
    }

    public void setOper2(String oper2) {
        this.oper2 = oper2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOperatorParameters() {
        return operatorParameters;
    }

    //消息参数
    public void setOperatorParameters(String operatorParameters) {
        this.operatorParameters = operatorParameters;
    }

    //创建一条消息的时间
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    //摘要
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    //标题
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    //配图地址
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPmTypeShow() {
        return pmTypeShow;
    }

    public void setPmTypeShow(String pmTypeShow) {
        this.pmTypeShow = pmTypeShow;
    }

    //消息类型
    public String getPmType() {
        return pmType;
    }

    public void setPmType(String pmType) {
        this.pmType = pmType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 1902397057)
    public MessageNewTypeInfo(Long id, String pmType, String pmTypeShow, String imageUrl, String subject,
                              String message, String createTime, String operatorParameters, int userId,
                              int status, String oper2, String questionNaireId, String questionNaireState) {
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

    @Generated(hash = 1195752360)
    public MessageNewTypeInfo() {
    }

}
