package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PraiseInfo {
  @Id private Long id;
  private Long praiseId;
  private String nickname;
  private String ucavatar;
  private String userid;

  public String getUserid() {
    return userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public String getUcavatar() {
    return ucavatar;
  }

  public void setUcavatar(String ucavatar) {
    this.ucavatar = ucavatar;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public Long getPraiseId() {
    return praiseId;
  }

  public void setPraiseId(Long praiseId) {
    this.praiseId = praiseId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @Generated(hash = 1811287326)
  public PraiseInfo(Long id, Long praiseId, String nickname, String ucavatar, String userid) {
    this.id = id;
    this.praiseId = praiseId;
    this.nickname = nickname;
    this.ucavatar = ucavatar;
    this.userid = userid;
  }

  @Generated(hash = 961723538)
  public PraiseInfo() {
  }
}
