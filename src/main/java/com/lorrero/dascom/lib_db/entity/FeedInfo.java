/*
 * Mutable holder for one feed item: an id pair, body text, an interaction summary, a picture URL,
 * a list of image URLs and a title. Both constructors and all accessors assign or return
 * references as given, with no copying and no checks.
 */
package com.lorrero.dascom.lib_db.entity;

import java.util.List;

public class FeedInfo {
    /**
     * id and feedId are separate Long values, each set on its own; nothing here keeps them
     * related.
     */
    private Long id;
    private Long feedId;
    private String desc; //内容
    private String modelReturn; //点赞评论，互动数量
    private String picurl; //链接返回的图片url
    /**
     * The list reference is stored and returned as-is. A change a caller makes to the list it
     * passed in, or to the list it got back, therefore shows up in this object. The field stays
     * null until set.
     */
    private List<String> imageList;
    private String articaltitle;

    public String getArticaltitle() {
        return articaltitle;
    }

    public void setArticaltitle(String articaltitle) {
        this.articaltitle = articaltitle;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getModelReturn() {
        return modelReturn;
    }

    public void setModelReturn(String modelReturn) {
        this.modelReturn = modelReturn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public FeedInfo(Long id, Long feedId, String desc, String modelReturn, String picurl, List<String> imageList, String articaltitle) {
        this.id = id;
        this.feedId = feedId;
        this.desc = desc;
        this.modelReturn = modelReturn;
        this.picurl = picurl;
        this.imageList = imageList;
        this.articaltitle = articaltitle;
    }

    public FeedInfo() {
    }
}
