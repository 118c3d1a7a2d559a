/*
 * Bundles an int image value, a tips string and one task entry from HealthBehaviorIndexResponse,
 * all set by the constructor and replaceable through setters. toString prints all three,
 * delegating the task entry to its own toString.
 */
package com.lorrero.dascom.module_health.entity;

import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;

public class TodayTaskBean {
    private int image;
    private String tips;
    /**
     * Held by reference, so getTaskBean returns the same object that was passed in and changes to
     * it show through this bean.
     */
    private HealthBehaviorIndexResponse.HealthtaskBean.DataBean taskBean;

    public TodayTaskBean(int image, String tips, HealthBehaviorIndexResponse.HealthtaskBean.DataBean taskBean) {
        this.image = image;
        this.tips = tips;
        this.taskBean = taskBean;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public HealthBehaviorIndexResponse.HealthtaskBean.DataBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(HealthBehaviorIndexResponse.HealthtaskBean.DataBean taskBean) {
        this.taskBean = taskBean;
    }

    @Override
    public String toString() {
        return "TodayTaskBean{" +
                "image=" + image +
                ", tips='" + tips + '\'' +
                ", taskBean=" + taskBean +
                '}';
    }
}
