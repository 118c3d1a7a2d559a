/*
 * Records a downloaded training course for a user as a greenDAO row. The row links the course's
 * classId and name to a local auto id, a record time and a type.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已下载的训练课程
 */
@Entity
public class VideoClassBean {
    /**
     * The local key, separate from classId; nothing here makes classId unique, so the same course
     * can appear in several rows, one per userId for example.
     */
    @Id
    private Long id;
    private String classId;
    private String className;
    private String userId;
    /**
     * A long here, while TemperatureInfo and WeightInfo keep their times as String, so code that
     * mixes them must convert.
     */
    private long recordTime;
    /**
     * Free text with no allowed values fixed in this class.
     */
    private String type;

    public VideoClassBean(Long id, String classId, String className, String userId, long recordTime, String type) {
        this.id = id;
        this.classId = classId;
        this.className = className;
        this.userId = userId;
        this.recordTime = recordTime;
        this.type = type;
    }

    public VideoClassBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
