/*
 * Holds four request values and offers two constructors, a short one and a full one.
 */
package com.lorrero.dascom.lib_http.response;

public class AiSquatRankBody {
    private Integer userid;
    private String ranktype;
    private Integer page;
    private Integer actionType;
    /**
     * Leaves ranktype and page null; for example, new AiSquatRankBody(5, 1) gives userid 5,
     * actionType 1, ranktype null and page null.
     */
    public AiSquatRankBody(Integer userid,  Integer actionType) {
        this.userid = userid;
        this.actionType = actionType;
    }

    /**
     * Sets all four fields; because constructors are declared, no no-argument constructor exists.
     */
    public AiSquatRankBody(Integer userid, String ranktype, Integer page,Integer actionType) {
        this.userid = userid;
        this.ranktype = ranktype;
        this.page = page;
        this.actionType= actionType;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getRanktype() {
        return ranktype;
    }

    public void setRanktype(String ranktype) {
        this.ranktype = ranktype;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }
}
