/*
 * Serializable holder for one sub-series inside a SeriesBean: its id, its name and the faces it
 * contains. Fields start null, and setFacelist keeps the caller's list itself, so later edits to
 * that list show through here.
 */
package com.lorrero.dascom.view.discussgroup.face;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubSeriesBean implements Serializable {

    private String subSeriesid;
    private String name;
    private List<Face> facelist;

    public String getSubSeriesid() {
        return subSeriesid;
    }

    public void setSubSeriesid(String subSeriesid) {
        this.subSeriesid = subSeriesid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Face> getFacelist() {
        return facelist;
    }

    public void setFacelist(List<Face> facelist) {
        this.facelist = facelist;
    }

}
