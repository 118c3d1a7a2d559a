/*
 * Describes one first-level recipe (exercise plan): its cycle, name, interval, creation time,
 * sequence number, first start time, state, max speed and an ArrayList of RecipeL2Entity tasks.
 * RecipeLOEntity holds a list of these objects, and each one holds its own task list, so together
 * they form a three-level tree. Because all three classes and ArrayList implement Serializable,
 * the tree can be serialized in one pass. Every scalar value is a String, so callers must parse
 * any codes or times themselves.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一层食谱信息
 */
public class RecipeL1Entity implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Cycle codes are Strings, so matching must compare text such as "14", not the number 14.
     */
    private String recipecyle;  //运动周期，0：每天运动，14：每两天运动，1：每周一次，2：每月一次

    private String recipename;      //食谱名

    private String intervaltime;  //动作间的时间间隔,单位分秒（jshort)
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; null until
     * set.
     */
    private ArrayList<RecipeL2Entity> listtask;
    private String makedtime;       //食谱生成时间

    /**
     * Kept as a String even though the field note says the value is negative; a numeric comparison
     * needs parsing, for example Integer.parseInt("-3") gives -3.
     */
    private String recipenumber;    //运动序列号,由手环生成，负数
    private String starttime;       //任务执行时间(时分)第一次
    /**
     * State codes are also text, so a check such as "3".equals(getState()) avoids a null
     * dereference.
     */
    private String state;           //运动序列状态,0：以生成，1：已配置，2：未执行（不展示），3：执行完毕数据存储完成，4：客户端同步完成

    private String maxspeed;

    public String getRecipecyle() {
        return recipecyle;
    }

    public void setRecipecyle(String recipecyle) {
        this.recipecyle = recipecyle;
    }

    public String getRecipename() {
        return recipename;
    }

    public void setRecipename(String recipename) {
        this.recipename = recipename;
    }

    public String getIntervaltime() {
        return intervaltime;
    }

    public void setIntervaltime(String intervaltime) {
        this.intervaltime = intervaltime;
    }

    public ArrayList<RecipeL2Entity> getListtask() {
        return listtask;
    }

    public void setListtask(ArrayList<RecipeL2Entity> listtask) {
        this.listtask = listtask;
    }

    public String getMakedtime() {
        return makedtime;
    }

    public void setMakedtime(String makedtime) {
        this.makedtime = makedtime;
    }

    public String getRecipenumber() {
        return recipenumber;
    }

    public void setRecipenumber(String recipenumber) {
        this.recipenumber = recipenumber;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMaxspeed() {
        return maxspeed;
    }

    public void setMaxspeed(String maxspeed) {
        this.maxspeed = maxspeed;
    }

    /**
     * Prints intervaltime first, out of declaration order, and shows each task through
     * RecipeL2Entity.toString.
     */
    @Override
    public String toString() {
        return "RecipeL1Entity{" +
                "intervaltime='" + intervaltime + '\'' +
                ", listtask=" + listtask +
                ", recipecyle='" + recipecyle + '\'' +
                ", recipename='" + recipename + '\'' +
                ", makedtime='" + makedtime + '\'' +
                ", recipenumber='" + recipenumber + '\'' +
                ", starttime='" + starttime + '\'' +
                ", state='" + state + '\'' +
                ", maxspeed='" + maxspeed + '\'' +
                '}';
    }
}
