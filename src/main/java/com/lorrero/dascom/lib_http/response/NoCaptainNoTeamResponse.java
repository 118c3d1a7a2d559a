/*
 * Carries a single boxed Integer, isjoin, that stays null until setIsjoin stores a value.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description : 是否有队长无队伍
 */
public class NoCaptainNoTeamResponse {
    private Integer isjoin;

    public Integer getIsjoin() {
        return isjoin;
    }

    public void setIsjoin(Integer isjoin) {
        this.isjoin = isjoin;
    }
}
