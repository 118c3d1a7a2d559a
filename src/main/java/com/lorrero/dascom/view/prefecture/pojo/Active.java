/*
 * Serializable holder for one Active: a name, a url and a voteid, all strings that start null and
 * are kept exactly as set. It has no behaviour beyond its getters and setters.
 */
package com.lorrero.dascom.view.prefecture.pojo;

import java.io.Serializable;

public class Active implements Serializable {

    private String name;
    private String url;
    private String voteid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVoteid() {
        return voteid;
    }

    public void setVoteid(String voteid) {
        this.voteid = voteid;
    }

}
