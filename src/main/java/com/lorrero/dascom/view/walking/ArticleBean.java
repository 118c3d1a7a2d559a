/*
 * Serializable holder for one article: an _id, its content and its publish_time as a long. The
 * no-argument constructor leaves the strings null and the time 0, and the three-argument one sets
 * all fields at once. The getters and setters read and write the fields unchanged.
 */
package com.lorrero.dascom.view.walking;

import java.io.Serializable;

public class ArticleBean implements Serializable {

    public ArticleBean() {
    }

    public ArticleBean(String _id, String content, long publish_time) {
        this._id = _id;
        this.content = content;
        this.publish_time = publish_time;
    }


    private String _id;
    private String content;
    private long publish_time;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

}
