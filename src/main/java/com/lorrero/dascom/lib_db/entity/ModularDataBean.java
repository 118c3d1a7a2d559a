package com.lorrero.dascom.lib_db.entity;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ModularDataBean{
    @Id
    private Long id;
    private String taskID;
    private String taskName;
    private String dietText;
    private String imgUrl;
    private String isUpCf;
    @Convert(columnType = String.class, converter = TaskDataBeanConverter.class)
    private List<TaskDataBean> taskData;
    private String recipeUploadReq;//是否需要上传

    public String getRecipeUploadReq() {
        return recipeUploadReq;
    }

    public void setRecipeUploadReq(String recipeUploadReq) {
        this.recipeUploadReq = recipeUploadReq;
    }

    public List<TaskDataBean> getTaskData() {
        return taskData;
    }

    public void setTaskData(List<TaskDataBean> taskData) {
        this.taskData = taskData;
    }

    public String getIsUpCf() {
        return isUpCf;
    }

    public void setIsUpCf(String isUpCf) {
        this.isUpCf = isUpCf;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDietText() {
        return dietText;
    }

    public void setDietText(String dietText) {
        this.dietText = dietText;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 1405985530)
    public ModularDataBean(Long id, String taskID, String taskName, String dietText,
            String imgUrl, String isUpCf, List<TaskDataBean> taskData,
            String recipeUploadReq) {
        this.id = id;
        this.taskID = taskID;
        this.taskName = taskName;
        this.dietText = dietText;
        this.imgUrl = imgUrl;
        this.isUpCf = isUpCf;
        this.taskData = taskData;
        this.recipeUploadReq = recipeUploadReq;
    }

    @Generated(hash = 1293990568)
    public ModularDataBean() {
    }

}
