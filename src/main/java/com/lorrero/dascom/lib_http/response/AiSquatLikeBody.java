/*
 * Holds four request values set together through its only constructor, with setters to change them
 * afterward.
 */
package com.lorrero.dascom.lib_http.response;

public class AiSquatLikeBody {
    private String liketype;
    private Integer userid;
    private Integer likeuid;
    private Integer actionType;


    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be built with all four values; null is allowed for each, since all are reference types.
     */
    public AiSquatLikeBody(String liketype, Integer userid, Integer likeuid,Integer actionType) {
        this.liketype = liketype;
        this.userid = userid;
        this.likeuid = likeuid;
        this.actionType = actionType;
    }

    public String getLiketype() {
        return liketype;
    }

    public void setLiketype(String liketype) {
        this.liketype = liketype;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getLikeuid() {
        return likeuid;
    }

    public void setLikeuid(Integer likeuid) {
        this.likeuid = likeuid;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }
}
