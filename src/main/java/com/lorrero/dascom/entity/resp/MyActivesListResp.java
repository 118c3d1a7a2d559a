/*
 * One entry in the list of activities a user follows. It holds activity identity, name, type,
 * state and logos, plus the group the user is placed in. It also has start, end and server times
 * and the ids of related groups. Every field is a boxed Integer or a String with no initializer,
 * so anything not filled stays null, and the getters return it unchanged.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Title: MyActivesListResp
 * Description: MyActivesListResp 分活动版块展示我关注的群组
 */
public class MyActivesListResp {
    private Integer version;//当前活动数据版本号(与platforminfo里一致)
    private Integer quiet;//当前用户是否已设为静默群(0否1是)
    private Integer groupid;//分组id
    private String groupname;//分组名称
    /**
     * endtime and starttime are Integers, not Strings like the time fields of the other response
     * types. Their unit comes from the producer, and unboxing a null one in arithmetic throws
     * NullPointerException.
     */
    private Integer endtime;
    private String logo;
    private String activename;
    private Integer starttime;
    private String ilogo;//娱乐图标
    private String mlogo;//专业图标
    private Integer activetype;//娱乐和专业类型(0娱乐，1专业)
    /**
     * servertime is also an Integer, so comparing it with starttime and endtime works directly
     * once all three are non-null and share a unit.
     */
    private Integer servertime;
    private Integer invitestatus;//是否已加入活动群(0否，1是)
    private Integer weimgroupid;//微社区相关分区(1每日必赢，2谁与争锋)
    /**
     * activestate has no documented values here; the class passes through whatever the producer
     * sets.
     */
    private Integer activestate;
    /**
     * activeid is an Integer here, while SearchGroupReq carries it as a String and ActiveIntroReq
     * as an int, so moving ids between them needs conversion.
     */
    private Integer activeid;
    /**
     * weigroupid and weimgroupid are separate fields whose names differ by one letter; setting one
     * never changes the other.
     */
    private Integer weigroupid;
    /**
     * hx_groupid is the only id held as a String in this class, so it is never unboxed.
     */
    private String hx_groupid;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getQuiet() {
        return quiet;
    }

    public void setQuiet(Integer quiet) {
        this.quiet = quiet;
    }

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

    public Integer getEndtime() {
        return endtime;
    }

    public void setEndtime(Integer endtime) {
        this.endtime = endtime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public Integer getStarttime() {
        return starttime;
    }

    public void setStarttime(Integer starttime) {
        this.starttime = starttime;
    }

    public String getIlogo() {
        return ilogo;
    }

    public void setIlogo(String ilogo) {
        this.ilogo = ilogo;
    }

    public String getMlogo() {
        return mlogo;
    }

    public void setMlogo(String mlogo) {
        this.mlogo = mlogo;
    }

    public Integer getActivetype() {
        return activetype;
    }

    public void setActivetype(Integer activetype) {
        this.activetype = activetype;
    }

    public Integer getServertime() {
        return servertime;
    }

    public void setServertime(Integer servertime) {
        this.servertime = servertime;
    }

    public Integer getInvitestatus() {
        return invitestatus;
    }

    public void setInvitestatus(Integer invitestatus) {
        this.invitestatus = invitestatus;
    }

    public Integer getWeimgroupid() {
        return weimgroupid;
    }

    public void setWeimgroupid(Integer weimgroupid) {
        this.weimgroupid = weimgroupid;
    }

    public Integer getActivestate() {
        return activestate;
    }

    public void setActivestate(Integer activestate) {
        this.activestate = activestate;
    }

    public Integer getActiveid() {
        return activeid;
    }

    public void setActiveid(Integer activeid) {
        this.activeid = activeid;
    }

    public Integer getWeigroupid() {
        return weigroupid;
    }

    public void setWeigroupid(Integer weigroupid) {
        this.weigroupid = weigroupid;
    }

    public String getHx_groupid() {
        return hx_groupid;
    }

    public void setHx_groupid(String hx_groupid) {
        this.hx_groupid = hx_groupid;
    }
}
