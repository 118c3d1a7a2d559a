/*
 * Group search request holding an activity id and a group name; activeid is a String here, unlike
 * the int used by ActiveIntroReq.
 */
package com.lorrero.dascom.entity.req;

/**
 * Title: SearchGroupReq
 * Description:SearchGroupReq 搜索群组
 */
public class SearchGroupReq {
    private String activeid;
    private String groupname;


    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}
