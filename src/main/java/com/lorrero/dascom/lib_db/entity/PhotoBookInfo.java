package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PhotoBookInfo {
  @Id private Long _id;
  private int userid;
  private String musername;
  private String mnickname;
  private String mobile;
  private String mobilename;
  private int ismapping;
  private int isclient;
  private int isvip;
  private String logo;
  private String myuserid;
  private String usertype;
  private String usertypedes;
  private int chum;

  public int getChum() {
    return chum;
  }

  public void setChum(int chum) {
    this.chum = chum;
  }

  public String getUsertypedes() {
    return usertypedes;
  }

  public void setUsertypedes(String usertypedes) {
    this.usertypedes = usertypedes;
  }

  public String getUsertype() {
    return usertype;
  }

  public void setUsertype(String usertype) {
    this.usertype = usertype;
  }

  public String getMyuserid() {
    return myuserid;
  }

  public void setMyuserid(String myuserid) {
    this.myuserid = myuserid;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public int getIsvip() {
    return isvip;
  }

  public void setIsvip(int isvip) {
    this.isvip = isvip;
  }

  public int getIsclient() {
    return isclient;
  }

  public void setIsclient(int isclient) {
    this.isclient = isclient;
  }

  public int getIsmapping() {
    return ismapping;
  }

  public void setIsmapping(int ismapping) {
    this.ismapping = ismapping;
  }

  public String getMobilename() {
    return mobilename;
  }

  public void setMobilename(String mobilename) {
    this.mobilename = mobilename;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getMnickname() {
    return mnickname;
  }

  public void setMnickname(String mnickname) {
    this.mnickname = mnickname;
  }

  public String getMusername() {
    return musername;
  }

  public void setMusername(String musername) {
    this.musername = musername;
  }

  public int getUserid() {
    return userid;
  }

  public void setUserid(int userid) {
    this.userid = userid;
  }

  public Long get_id() {
    return _id;
  }

  public void set_id(Long _id) {
    this._id = _id;
  }

  @Generated(hash = 115533680)
  public PhotoBookInfo(Long _id, int userid, String musername, String mnickname,
      String mobile, String mobilename, int ismapping, int isclient, int isvip,
      String logo, String myuserid, String usertype, String usertypedes,
      int chum) {
    this._id = _id;
    this.userid = userid;
    this.musername = musername;
    this.mnickname = mnickname;
    this.mobile = mobile;
    this.mobilename = mobilename;
    this.ismapping = ismapping;
    this.isclient = isclient;
    this.isvip = isvip;
    this.logo = logo;
    this.myuserid = myuserid;
    this.usertype = usertype;
    this.usertypedes = usertypedes;
    this.chum = chum;
  }

  @Generated(hash = 354301779)
  public PhotoBookInfo() {
  }
}
