/*
 * Mutable holder for one competition task as seen by one user. It carries the task's identity, who
 * published it and who submitted it, several time strings, completion and reward details, and a
 * read flag. Every value is a String except the Long _id and the int isreadtask. The 25-argument
 * constructor copies each argument into its field in declared order. The no-argument constructor
 * leaves the String and Long fields null and isreadtask at 0, and the accessors pass values
 * through unchanged with no validation.
 */
package com.lorrero.dascom.lib_db.entity;

public class CompeteTaskInfo {
    /**
     * The leading underscore carries into the accessor names get_id and set_id, so any code that
     * builds accessor names from field names by the usual getter pattern must allow for it. Being
     * a boxed Long, it may be null.
     */
    private Long _id;
    private String taskid;//目标任务id
    private String userid;//目标提交用户id
    /**
     * starttime, gettime, endtime, closetime and timestamp are independent Strings with no parsing
     * and no ordering check between them. An endtime earlier than starttime, for example, is
     * stored exactly as given.
     */
    private String starttime;//开始任务时间
    private String gettime;//领取任务时间
    private String endtime;//任务时间截止时间
    private String state;//目标任务完成状态
    private String completion;//目标任务完成情况
    /**
     * donenum and rewardnum are counts held as text, so any arithmetic needs parsing first. Using
     * + on the String concatenates instead: "9" + 1 yields "91", not 10.
     */
    private String donenum;
    private String donedate;
    private String timestamp;//竞赛的时间戳
    private String taskuserid;//竞赛的发布人用户id
    private String taskname;//竞赛名称
    private String rewardnum;
    private String description;//竞赛的描述
    private String closetime;//竞赛的结束时间
    private String belongid;
    private String rewardtype;
    private String typeid;
    private String rownum;
    private String ustyle;//任务类型
    private String jilijuli;
    private String shareurl;
    private String itemid;//所属日程id

    /**
     * Primitive int, so it can never be null and reads 0 on a fresh object. The class gives no
     * meaning to any particular value and accepts any int.
     */
    private int isreadtask;//是否已经查看过

    public int getIsreadtask() {
        return isreadtask;
    }

    /**
     * Stores any int without a range check, including negatives.
     */
    public void setIsreadtask(int isreadtask) {
        this.isreadtask = isreadtask;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getJilijuli() {
        return jilijuli;
    }

    public void setJilijuli(String jilijuli) {
        this.jilijuli = jilijuli;
    }

    public String getUstyle() {
        return ustyle;
    }

    public void setUstyle(String ustyle) {
        this.ustyle = ustyle;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(String rewardtype) {
        this.rewardtype = rewardtype;
    }

    public String getBelongid() {
        return belongid;
    }

    public void setBelongid(String belongid) {
        this.belongid = belongid;
    }

    public String getClosetime() {
        return closetime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRewardnum() {
        return rewardnum;
    }

    public void setRewardnum(String rewardnum) {
        this.rewardnum = rewardnum;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getTaskuserid() {
        return taskuserid;
    }

    public void setTaskuserid(String taskuserid) {
        this.taskuserid = taskuserid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDonedate() {
        return donedate;
    }

    public void setDonedate(String donedate) {
        this.donedate = donedate;
    }

    public String getDonenum() {
        return donenum;
    }

    public void setDonenum(String donenum) {
        this.donenum = donenum;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
    /**
     * The parameters follow the field declaration order exactly, and 23 of them share the String
     * type. A misordered call therefore compiles and lands values in the wrong fields. Only the
     * trailing int isreadtask is type-checked against its neighbours.
     */
    public CompeteTaskInfo(Long _id, String taskid, String userid,
            String starttime, String gettime, String endtime, String state,
            String completion, String donenum, String donedate, String timestamp,
            String taskuserid, String taskname, String rewardnum,
            String description, String closetime, String belongid,
            String rewardtype, String typeid, String rownum, String ustyle,
            String jilijuli, String shareurl, String itemid, int isreadtask) {
        this._id = _id;
        this.taskid = taskid;
        this.userid = userid;
        this.starttime = starttime;
        this.gettime = gettime;
        this.endtime = endtime;
        this.state = state;
        this.completion = completion;
        this.donenum = donenum;
        this.donedate = donedate;
        this.timestamp = timestamp;
        this.taskuserid = taskuserid;
        this.taskname = taskname;
        this.rewardnum = rewardnum;
        this.description = description;
        this.closetime = closetime;
        this.belongid = belongid;
        this.rewardtype = rewardtype;
        this.typeid = typeid;
        this.rownum = rownum;
        this.ustyle = ustyle;
        this.jilijuli = jilijuli;
        this.shareurl = shareurl;
        this.itemid = itemid;
        this.isreadtask = isreadtask;
    }
    /**
     * Leaves isreadtask at 0 and every other field null.
     */
    public CompeteTaskInfo() {
    }
}
