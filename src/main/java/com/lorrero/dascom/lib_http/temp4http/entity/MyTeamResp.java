/*
 * Serializable bean describing a group: identity and names, an activity name and description, a
 * creation date and initiating user, type, join mode and visibility codes, links to parent and top
 * ancestor groups, an activity ID, a logo, ordering fields, a family tag and a qun ID. Every field
 * is an object type, so any of them can be null when the source omits it. Accessors pass values
 * straight through, and the grouptype, jointype and visibility codes are not checked here, so
 * unknown numbers are kept as given.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 我的团队群组信息实体类
 *
 */
public class MyTeamResp implements Serializable {
    /**
     * An explicit serialVersionUID keeps serialized instances readable across builds while the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 7719989996774381753L;
    private Integer groupid;//Integer不为空	小组唯一ID
    private String groupname;//String(100)	名称
    private String activename;//Stirng(100)	活动名
    private String description;//Stirng(255)	活动描述
    /**
     * getInitdate returns the same mutable Date object that was set, so changing it through either
     * reference changes this group's value.
     */
    private Date initdate;//数据库时间	初始时间
    private Integer inituserid;//Integer	发起人ID
    /**
     * Compare boxed Integer codes with equals and after a null check: == between two Integer
     * values compares references outside the small cached range, and unboxing null throws
     * NullPointerException.
     */
    private Integer grouptype;//Integer	小组类型 0表示企业组 1表示家庭组 2表示粉丝群 3表示圈子
    private Integer jointype;//Integer	加入方式 0表示申请制 1表示邀请制  2 暂定 3表示公开
    private Integer visibility;//Integer	小组属性  1 私密 2 公开
    private Integer level;//级别

    /**
     * The parent and ancestor fields refer to other groups only by number; this class holds no
     * MyTeamResp links, so walking the hierarchy needs a lookup by ID.
     */
    private Integer parentgroupid;//父id
    private Integer forefathergroupid;//forefathergroupid
    private Integer activeid;//活动id
    private String logo;//头像

    /**
     * No accessor interprets recommendlevel or groupsort; both are carried as given and read null
     * until set.
     */
    private Integer recommendlevel;
    private Integer groupsort;
    private  String familyid;//家庭成员标识，例如爸爸、妈妈
    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getInitdate() {
        return initdate;
    }

    public void setInitdate(Date initdate) {
        this.initdate = initdate;
    }

    public Integer getInituserid() {
        return inituserid;
    }

    public void setInituserid(Integer inituserid) {
        this.inituserid = inituserid;
    }

    public Integer getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(Integer grouptype) {
        this.grouptype = grouptype;
    }

    public Integer getJointype() {
        return jointype;
    }

    public void setJointype(Integer jointype) {
        this.jointype = jointype;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public Integer getParentgroupid() {
        return parentgroupid;
    }

    public void setParentgroupid(Integer parentgroupid) {
        this.parentgroupid = parentgroupid;
    }

    public Integer getForefathergroupid() {
        return forefathergroupid;
    }

    public void setForefathergroupid(Integer forefathergroupid) {
        this.forefathergroupid = forefathergroupid;
    }

    public Integer getActiveid() {
        return activeid;
    }

    public void setActiveid(Integer activeid) {
        this.activeid = activeid;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getRecommendlevel() {
        return recommendlevel;
    }

    public void setRecommendlevel(Integer recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public Integer getGroupsort() {
        return groupsort;
    }

    public void setGroupsort(Integer groupsort) {
        this.groupsort = groupsort;
    }
    public String getFamilyid() {
        return familyid;
    }
    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    /**
     * Declared after the other fields but stored and read the same way; it is null until set.
     */
    private Integer qunid;

    public Integer getQunid() {
        return qunid;
    }

    public void setQunid(Integer qunid) {
        this.qunid = qunid;
    }
}
