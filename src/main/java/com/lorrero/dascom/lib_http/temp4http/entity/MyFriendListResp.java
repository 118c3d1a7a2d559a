/*
 * Bean for one entry of a friend list response: user, group and friend IDs, sex, city, names, head
 * picture, rate text, remark, a head character, two boolean flags, a new-friend code and an add
 * time. The accessors store values unchanged. Only isnewfriend and addtime have explicit initial
 * values, so a fresh entry reads 0 and an empty string for them.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * 获取我的好友列表响应
 *
 */
public class MyFriendListResp {
    /**
     * Stored as primitive int, so absent IDs and sex read as 0 rather than null.
     */
    private int userid;//	长整形	N	用户ID
    private int fgid;//	长整形	N	分组ID
    private int sex;//	整数	N	性别
    private String city;//	String	Y	城市
    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }



    /**
     * Null until set; it is declared apart from the other fields but accessed the same way.
     */
    private String headChar;
    private int friendid;//	长整形	N	被加用户ID
    private String friendname;//	String	Y	用户昵称
    private String headpic;//	String	Y	头像图片
    private String rate;//	String	Y	目标步数
    private String remarkname;//	String	Y	备注
    /**
     * Exposed through isCheck/setCheck, so bean introspection names this property check rather
     * than isCheck; it starts false.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
    public boolean isChum() {
        return chum;
    }

    public void setChum(boolean chum) {
        this.chum = chum;
    }

    /**
     * Read by isChum and written by setChum above; it starts false, like isCheck.
     */
    private boolean chum;

    private int isnewfriend = 0; //是否是新朋友 0 老朋友   1 新朋友，默认为0
    /**
     * Starts as an empty string, so getAddtime returns "" rather than null unless null is set
     * explicitly.
     */
    private String addtime = "";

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

    /**
     * Null until set, and stored and read like the other string fields.
     */
    private  String friend_hx_id;

    public String getFriend_hx_id() {
        return friend_hx_id;
    }

    public void setFriend_hx_id(String friend_hx_id) {
        this.friend_hx_id = friend_hx_id;
    }
}
