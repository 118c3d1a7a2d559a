package com.lorrero.dascom.module_mine.entity;

import java.util.List;

/**
 * One entry of a feedback's detail timeline: the user's own feedback (type 0, with its pictures)
 * or the reply to it (type 1).
 */
public class FeedbackDetailBean {
    private int type;
    private String content;
    private String time;
    private List<String> images;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
