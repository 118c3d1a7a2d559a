package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.createUnitGroup, Api.quitGroup, Api.applyGroup, Api.sportInviteToShare and others.
 */
public class CreateTeamResponse {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
