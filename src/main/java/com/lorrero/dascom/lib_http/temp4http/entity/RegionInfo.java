/*
 * Describes one activity entry in an activity list: ids, name, logo, recommendation level, user
 * counts, how users join, the group id to open and a page address, each with a plain getter and
 * setter.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * content: 活动列表实体类
 */

public class RegionInfo implements Serializable {
    /**
     * groupid is an int while parentgroupid is a String, so matching one entry's groupid 12
     * against another's parentgroupid "12" needs a conversion such as String.valueOf or
     * Integer.parseInt.
     */
    private int groupid;//活动的id
    private String groupname;//活动名称
    private String logo;//活动图标
    private String parentgroupid;//群的父id
    private String recommendlevel;//推荐等级
    /**
     * Both counts are primitive ints that read 0 until set, so a ratio such as activenum / usernum
     * must guard against usernum being 0.
     */
    private int usernum;//小区总用户数
    private int activenum;//参与活动的用户数
    private String type;//参与方式 0 报名 1 邀请
    /**
     * Compare this string with equals("0"), not ==, since it is a String rather than a number.
     */
    private String qunid;//群id 0 无报名群跳转到报名界面
    private String groupurl;//H5地址


    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getParentgroupid() {
        return parentgroupid;
    }

    public void setParentgroupid(String parentgroupid) {
        this.parentgroupid = parentgroupid;
    }

    public String getRecommendlevel() {
        return recommendlevel;
    }

    public void setRecommendlevel(String recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public int getUsernum() {
        return usernum;
    }

    public void setUsernum(int usernum) {
        this.usernum = usernum;
    }

    public int getActivenum() {
        return activenum;
    }

    public void setActivenum(int activenum) {
        this.activenum = activenum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQunid() {
        return qunid;
    }

    public void setQunid(String qunid) {
        this.qunid = qunid;
    }

    public String getGroupurl() {
        return groupurl;
    }

    public void setGroupurl(String groupurl) {
        this.groupurl = groupurl;
    }
}
