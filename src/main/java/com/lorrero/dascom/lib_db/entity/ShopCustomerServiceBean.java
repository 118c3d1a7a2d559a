/*
 * Holds one shop customer-service chat message as a greenDAO row. It carries sender and receiver
 * ids, display data, media URLs, a title, price and data id, and a set of think, like, cai and
 * messageAiId fields. Twenty-seven fields are persisted and filled by the long constructor, and
 * ShopCustomerServiceBeanConverter writes the list of data strings as one JSON column. Two more
 * fields, isUserExpand and loading, are transient: they live only on the in-memory object and come
 * back null whenever a row is rebuilt through the constructor.
 */
package com.lorrero.dascom.lib_db.entity;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 商城客服消息
 */
@Entity
public class ShopCustomerServiceBean {
    /**
     * Boxed Long key that may be null before insert. messageId below is a separate String and
     * plays no part in the primary key.
     */
    @Id
    private Long id;
    private String messageId;
    /**
     * messageStatus, type, userid, toUserid, role and count are primitive ints, so each defaults
     * to 0 and cannot be stored as null.
     */
    private int messageStatus;
    private int type;
    private String msg;
    private int userid;
    private int toUserid;
    private String nickname;
    private String icon;
    private int role;
    /**
     * timestamp is a primitive long, so an unset message carries 0. Its unit is not fixed here.
     */
    private long timestamp;
    private String url;
    private String original;
    private String thumbnail;
    private String goodImgUrl;
    /**
     * Persisted through ShopCustomerServiceBeanConverter as one JSON string. Null stays null, and
     * an empty list becomes an empty JSON array that reads back as an empty list.
     */
    @Convert(converter = ShopCustomerServiceBeanConverter.class, columnType = String.class)
    private List<String> dataList;
    private String title;
    private String price;
    private String dataId;
    private int count;
    private String thinkMessage;
    private String thinkTime;
    private String thinkState;
    /**
     * like, cai and isComplete are kept as Strings, not booleans, and this class gives their
     * values no meaning.
     */
    private String like;
    private String cai;
    private String messageAiId;
    private String isComplete;
    /**
     * Transient: it is not a column and not in the full constructor, so a freshly loaded row
     * always has null here until a caller sets it.
     */
    @Transient
    private String isUserExpand;
    /**
     * Also transient, under the same rule: it exists only on the in-memory object and is lost on
     * reload.
     */
    @Transient
    private String loading;

    /**
     * Takes the twenty-seven persisted fields in declared order and leaves both transient fields
     * null. Long runs of adjacent String slots mean a misordered argument still compiles.
     */
    public ShopCustomerServiceBean(Long id, String messageId, int messageStatus, int type, String msg, int userid, int toUserid, String nickname, String icon, int role, long timestamp, String url, String original, String thumbnail, String goodImgUrl, List<String> dataList, String title, String price, String dataId, int count, String thinkMessage, String thinkTime, String thinkState, String like, String cai, String messageAiId, String isComplete) {
        this.id = id;
        this.messageId = messageId;
        this.messageStatus = messageStatus;
        this.type = type;
        this.msg = msg;
        this.userid = userid;
        this.toUserid = toUserid;
        this.nickname = nickname;
        this.icon = icon;
        this.role = role;
        this.timestamp = timestamp;
        this.url = url;
        this.original = original;
        this.thumbnail = thumbnail;
        this.goodImgUrl = goodImgUrl;
        this.dataList = dataList;
        this.title = title;
        this.price = price;
        this.dataId = dataId;
        this.count = count;
        this.thinkMessage = thinkMessage;
        this.thinkTime = thinkTime;
        this.thinkState = thinkState;
        this.like = like;
        this.cai = cai;
        this.messageAiId = messageAiId;
        this.isComplete = isComplete;
    }

    /**
     * Starts with every reference null and every numeric field at 0.
     */
    public ShopCustomerServiceBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageStatus() {
        return this.messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUserid() {
        return this.userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getToUserid() {
        return this.toUserid;
    }

    public void setToUserid(int toUserid) {
        this.toUserid = toUserid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginal() {
        return this.original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getGoodImgUrl() {
        return this.goodImgUrl;
    }

    public void setGoodImgUrl(String goodImgUrl) {
        this.goodImgUrl = goodImgUrl;
    }

    /**
     * Returns the stored list itself, not a copy. Edits change this object and reach the database
     * only on the next write.
     */
    public List<String> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDataId() {
        return this.dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getThinkMessage() {
        return this.thinkMessage;
    }

    public void setThinkMessage(String thinkMessage) {
        this.thinkMessage = thinkMessage;
    }

    public String getThinkTime() {
        return this.thinkTime;
    }

    public void setThinkTime(String thinkTime) {
        this.thinkTime = thinkTime;
    }

    public String getThinkState() {
        return this.thinkState;
    }

    public void setThinkState(String thinkState) {
        this.thinkState = thinkState;
    }

    public String getLike() {
        return this.like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getCai() {
        return this.cai;
    }

    public void setCai(String cai) {
        this.cai = cai;
    }

    public String getMessageAiId() {
        return this.messageAiId;
    }

    public void setMessageAiId(String messageAiId) {
        this.messageAiId = messageAiId;
    }

    public String getIsComplete() {
        return this.isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Reads the transient value, which is never taken from or written to the database.
     */
    public String getIsUserExpand() {
        return this.isUserExpand;
    }

    public void setIsUserExpand(String isUserExpand) {
        this.isUserExpand = isUserExpand;
    }

    /**
     * Likewise kept only in memory, and null after any load through the constructor.
     */
    public String getLoading() {
        return this.loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }
}
