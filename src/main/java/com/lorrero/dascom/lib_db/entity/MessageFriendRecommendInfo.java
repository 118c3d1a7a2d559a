package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息-好友推荐消息表
 */
@Entity
public class MessageFriendRecommendInfo {
    @Id(autoincrement = true)
    private Long id;
    private int syncStatus; //是否已同步
    private int userId;
    /**
     * 昵称
     */
    private String muserName;

    /**
     * 备注昵称
     */
    private String mnickName;

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 备注昵称移动端
     */
    private String mobileName;

    /**
     * 是否关联
     * 1.已关联
     * 2.未关联
     */
    private int isMapping;

    /**
     * 是否客户
     * 1.是
     * 2.不是
     */
    private int isClient;

    /**
     * 是否是Vip
     * 0.不是
     * 1.是
     */
    private int isVip;

    private String logo;

    private String myUserId;
    /**
     * 分组类型/楼层
     * 微信为180
     * 分组为1
     * 其他楼层为2,3
     * 最新为 10 ..
     */
    private String userType;

    /**
     * userType 微信为181 分组为2，其他不为空
     */
    private String userTypeDes;

    /**
     * 逻辑适配 记录好友楼层变化时间戳
     */
    private String dateLine;

    /**
     * 是否已读
     */
    private int isRead;
    /**
     * 是否是好友
     * 0是
     * 1否
     */
    private int isFriend;

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getDateLine() {
        return dateLine;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
    }

    public String getUserTypeDes() {
        return userTypeDes;
    }

    public void setUserTypeDes(String userTypeDes) {
        this.userTypeDes = userTypeDes;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsClient() {
        return isClient;
    }

    public void setIsClient(int isClient) {
        this.isClient = isClient;
    }

    public int getIsMapping() {
        return isMapping;
    }

    public void setIsMapping(int isMapping) {
        this.isMapping = isMapping;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMnickName() {
        return mnickName;
    }

    public void setMnickName(String mnickName) {
        this.mnickName = mnickName;
    }

    public String getMuserName() {
        return muserName;
    }

    public void setMuserName(String muserName) {
        this.muserName = muserName;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 519687447)
    public MessageFriendRecommendInfo(Long id, int userId, String muserName,
                                      String mnickName, String mobile, String mobileName, int isMapping,
                                      int isClient, int isVip, String logo, String myUserId, String userType,
                                      String userTypeDes, String dateLine, int isRead, int isFriend,
                                      int syncStatus) {
        this.id = id;
        this.userId = userId;
        this.muserName = muserName;
        this.mnickName = mnickName;
        this.mobile = mobile;
        this.mobileName = mobileName;
        this.isMapping = isMapping;
        this.isClient = isClient;
        this.isVip = isVip;
        this.logo = logo;
        this.myUserId = myUserId;
        this.userType = userType;
        this.userTypeDes = userTypeDes;
        this.dateLine = dateLine;
        this.isRead = isRead;
        this.isFriend = isFriend;
        this.syncStatus = syncStatus;
    }

    @Generated(hash = 496031458)
    public MessageFriendRecommendInfo() {
    }

    public int getSyncStatus() {
        return this.syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }


}
