/*
 * Holds four int values named for joining an activity or a group and for creating a group or a
 * level.
 */
package com.lorrero.dascom.lib_http.response;

public class GetPermissionResponse {
    /**
     * Each int starts at 0 and is stored without checks, so 0 is also what an unset value reads
     * as.
     */
    private int joinActive;
    private int joinGroup;
    private int createGroup;
    private int createLevel;

    public int getJoinActive() {
        return joinActive;
    }

    public void setJoinActive(int joinActive) {
        this.joinActive = joinActive;
    }

    public int getJoinGroup() {
        return joinGroup;
    }

    public void setJoinGroup(int joinGroup) {
        this.joinGroup = joinGroup;
    }

    public int getCreateGroup() {
        return createGroup;
    }

    public void setCreateGroup(int createGroup) {
        this.createGroup = createGroup;
    }

    public int getCreateLevel() {
        return createLevel;
    }

    public void setCreateLevel(int createLevel) {
        this.createLevel = createLevel;
    }
}
