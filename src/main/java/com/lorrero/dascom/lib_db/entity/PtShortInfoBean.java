package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PtShortInfoBean {
  @Id
  private Long id;
  private String startTime;
  private String endTime;
  private String avgheart;
  private String avgbreath;

  @Generated(hash = 2543156)
  public PtShortInfoBean(Long id, String startTime, String endTime, String avgheart, String avgbreath) {
    this.id = id;
    this.startTime = startTime;
    this.endTime = endTime;
    this.avgheart = avgheart;
    this.avgbreath = avgbreath;
  }

  @Generated(hash = 1282625865)
  public PtShortInfoBean() {
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getAvgheart() {
    return avgheart;
  }

  public void setAvgheart(String avgheart) {
    this.avgheart = avgheart;
  }

  public String getAvgbreath() {
    return avgbreath;
  }

  public void setAvgbreath(String avgbreath) {
    this.avgbreath = avgbreath;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
