/*
 * One entry in a user's friend list. It holds ids, sex, city, friend and remark names, head
 * picture, a rate string and a heading character. It also has new-friend, add-time and chum flags
 * and a friend_hx_id. Primitive fields default to 0 or false, and isnewfriend and addtime are
 * initialized, so an unset entry reports 0 and an empty add time rather than null.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Title: MyFriendListResp
 * Description: MyFriendListResp 获取我的好友列表
 */
public class MyFriendListResp {
    private int userid;//用户id
    private int fgid;//朋友百步id
    private int sex;//性别
    private String city;//所在城市
    private int friendid;//好友id
    private String friendname;//好友名字
    private String rate;//好友走运加成
    private String headpic;//头像URL
    private String remarkname;//备注名
    /**
     * headChar is stored as supplied; nothing here derives it from friendname or remarkname, so
     * any grouping by it relies on the producer filling it.
     */
    private String headChar;//首字母
    private int isnewfriend = 0;//是否是新加粉丝
    private String addtime = "";//加入时间
    /**
     * chum is a boolean read through isChum rather than getChum, so bean-based tools expose the
     * property as chum.
     */
    private boolean chum;//是否是好朋友
    private String friend_hx_id;// 好友环信id

    public boolean isChum() {
        return chum;
    }

    public void setChum(boolean chum) {
        this.chum = chum;
    }

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getFgid() {
        return fgid;
    }

    public void setFgid(int fgid) {
        this.fgid = fgid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getFriendid() {
        return friendid;
    }

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public String getFriendname() {
        return friendname;
    }

    public void setFriendname(String friendname) {
        this.friendname = friendname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public int getIsnewfriend() {
        return isnewfriend;
    }

    public void setIsnewfriend(int isnewfriend) {
        this.isnewfriend = isnewfriend;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getFriend_hx_id() {
        return friend_hx_id;
    }

    public void setFriend_hx_id(String friend_hx_id) {
        this.friend_hx_id = friend_hx_id;
    }
}
