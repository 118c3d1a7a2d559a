package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MyFriendsInfo {
  @Id private Long _id;
  private int friendid;
  private String headpic;
  private String rate;
  private int userid;
  private int fgid;
  private String friendname;
  private String filepath;
  private String remark;
  private int sex;
  private String city;
  private String headChar;
  private int isnewfriend;
  private String addtime;
  private String friend_hx_id;
  private int chum;

  public int getChum() {
    return chum;
  }

  public void setChum(int chum) {
    this.chum = chum;
  }

  public String getFriend_hx_id() {
    return friend_hx_id;
  }

  public void setFriend_hx_id(String friend_hx_id) {
    this.friend_hx_id = friend_hx_id;
  }

  public String getAddtime() {
    return addtime;
  }

  public void setAddtime(String addtime) {
    this.addtime = addtime;
  }

  public int getIsnewfriend() {
    return isnewfriend;
  }

  public void setIsnewfriend(int isnewfriend) {
    this.isnewfriend = isnewfriend;
  }

  public String getHeadChar() {
    return headChar;
  }

  public void setHeadChar(String headChar) {
    this.headChar = headChar;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getFilepath() {
    return filepath;
  }

  public void setFilepath(String filepath) {
    this.filepath = filepath;
  }

  public String getFriendname() {
    return friendname;
  }

  public void setFriendname(String friendname) {
    this.friendname = friendname;
  }

  public int getFgid() {
    return fgid;
  }

  public void setFgid(int fgid) {
    this.fgid = fgid;
  }

  public int getUserid() {
    return userid;
  }

  public void setUserid(int userid) {
    this.userid = userid;
  }

  public String getRate() {
    return rate;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public String getHeadpic() {
    return headpic;
  }

  public void setHeadpic(String headpic) {
    this.headpic = headpic;
  }

  public int getFriendid() {
    return friendid;
  }

  public void setFriendid(int friendid) {
    this.friendid = friendid;
  }

  public Long get_id() {
    return _id;
  }

  public void set_id(Long _id) {
    this._id = _id;
  }

  @Generated(hash = 307189271)
  public MyFriendsInfo(Long _id, int friendid, String headpic, String rate,
      int userid, int fgid, String friendname, String filepath, String remark,
      int sex, String city, String headChar, int isnewfriend, String addtime,
      String friend_hx_id, int chum) {
    this._id = _id;
    this.friendid = friendid;
    this.headpic = headpic;
    this.rate = rate;
    this.userid = userid;
    this.fgid = fgid;
    this.friendname = friendname;
    this.filepath = filepath;
    this.remark = remark;
    this.sex = sex;
    this.city = city;
    this.headChar = headChar;
    this.isnewfriend = isnewfriend;
    this.addtime = addtime;
    this.friend_hx_id = friend_hx_id;
    this.chum = chum;
  }

  @Generated(hash = 1935260177)
  public MyFriendsInfo() {
  }
}
