package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//睡眠
@Entity
public class SleepArrBean {
  @Id
  private Long id;
  private String rate;
  private String lightlen;//浅睡
  private String inlen;//中睡
  private String deeplen;//深睡
  private String wakelen;//清醒
  private String ligtper;
  private String inper;
  private String deepper;
  private String wakeper;


  public SleepArrBean(Long id, String rate, String lightlen, String inlen, String deeplen,
      String wakelen, String ligtper, String inper, String deepper, String wakeper) {
    this.id=id;
    this.rate = rate;
    this.lightlen = lightlen;
    this.inlen = inlen;
    this.deeplen = deeplen;
    this.wakelen = wakelen;
    this.ligtper = ligtper;
    this.inper = inper;
    this.deepper = deepper;
    this.wakeper = wakeper;
  }

  @Generated(hash = 959625718)
  public SleepArrBean() {
  }

  public String getRate() {
    return rate;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public String getLightlen() {
    return lightlen;
  }

  public void setLightlen(String lightlen) {
    this.lightlen = lightlen;
  }

  public String getInlen() {
    return inlen;
  }

  public void setInlen(String inlen) {
    this.inlen = inlen;
  }

  public String getDeeplen() {
    return deeplen;
  }

  public void setDeeplen(String deeplen) {
    this.deeplen = deeplen;
  }

  public String getWakelen() {
    return wakelen;
  }

  public void setWakelen(String wakelen) {
    this.wakelen = wakelen;
  }

  public String getLigtper() {
    return ligtper;
  }

  public void setLigtper(String ligtper) {
    this.ligtper = ligtper;
  }

  public String getInper() {
    return inper;
  }

  public void setInper(String inper) {
    this.inper = inper;
  }

  public String getDeepper() {
    return deepper;
  }

  public void setDeepper(String deepper) {
    this.deepper = deepper;
  }

  public String getWakeper() {
    return wakeper;
  }

  public void setWakeper(String wakeper) {
    this.wakeper = wakeper;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
