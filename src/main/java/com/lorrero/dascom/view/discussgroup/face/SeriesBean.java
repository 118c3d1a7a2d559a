/*
 * Serializable holder for one series of faces: an id, a display name, a parent id, the sub-series
 * beneath it and its own faces. Every field starts null, and the setters keep the given lists by
 * reference rather than copying them.
 */
package com.lorrero.dascom.view.discussgroup.face;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeriesBean implements Serializable {

    private String seriesid;
    private String name;
    private String parentid;
    /**
     * Nested one level: each SubSeriesBean carries its own face list, apart from facelist below.
     */
    private List<SubSeriesBean> subSerieslist;
    private List<Face> facelist;

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public List<SubSeriesBean> getSubSerieslist() {
        return subSerieslist;
    }

    public void setSubSerieslist(List<SubSeriesBean> subSerieslist) {
        this.subSerieslist = subSerieslist;
    }

    public List<Face> getFacelist() {
        return facelist;
    }

    public void setFacelist(List<Face> facelist) {
        this.facelist = facelist;
    }

}
