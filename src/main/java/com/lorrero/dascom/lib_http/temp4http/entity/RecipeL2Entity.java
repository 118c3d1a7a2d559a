/*
 * Describes one task inside a recipe's task list: how long it runs, its upper and lower frequency
 * bounds, a random range in seconds and a task number. Every value is a String, and nothing here
 * checks that minstrength is at most maxstrength, so a caller that needs that order must parse and
 * compare the two values.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 任务信息
 */
public class RecipeL2Entity implements Serializable {
    /**
     * Fixed at 1, like the other two recipe levels, so stored task objects keep deserializing
     * after fields change.
     */
    private static final long serialVersionUID = 1L;
    private String executedtime;       // 动作执行时长
    private String maxstrength;        // 任务最大频率
    private String minstrength;        // 频率最小值
    private String scopetime;          // 为随机小数的范围,单位：秒

    private String tasknumber;

    public String getExecutedtime() {
        return executedtime;
    }

    public void setExecutedtime(String executedtime) {
        this.executedtime = executedtime;
    }

    public String getMaxstrength() {
        return maxstrength;
    }

    public void setMaxstrength(String maxstrength) {
        this.maxstrength = maxstrength;
    }

    public String getMinstrength() {
        return minstrength;
    }

    public void setMinstrength(String minstrength) {
        this.minstrength = minstrength;
    }

    public String getScopetime() {
        return scopetime;
    }

    public void setScopetime(String scopetime) {
        this.scopetime = scopetime;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    /**
     * This text is what appears inside RecipeL1Entity.toString for each task in its list, so any
     * change here changes that output too.
     */
    @Override
    public String toString() {
        return "RecipeL2Entity{" +
                "executedtime='" + executedtime + '\'' +
                ", maxstrength='" + maxstrength + '\'' +
                ", minstrength='" + minstrength + '\'' +
                ", scopetime='" + scopetime + '\'' +
                ", tasknumber='" + tasknumber + '\'' +
                '}';
    }
}
