/*
 * Response pairing an hx_id and hx_password with a wb_userid and wb_username for one user.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Title: GetEaseMobIDResp
 * Description: GetEaseMobIDResp 获取环信用户ID
 */
public class GetEaseMobIDResp {
    private String hx_id;
    private String hx_password;
    /**
     * wb_userid is an int defaulting to 0, while the other three are Strings defaulting to null,
     * so an unfilled response shows 0 and nulls.
     */
    private int wb_userid;
    private String wb_username;

    public int getWb_userid() {
        return wb_userid;
    }

    public void setWb_userid(int wb_userid) {
        this.wb_userid = wb_userid;
    }

    public String getWb_username() {
        return wb_username;
    }

    public void setWb_username(String wb_username) {
        this.wb_username = wb_username;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public String getHx_password() {
        return hx_password;
    }

    public void setHx_password(String hx_password) {
        this.hx_password = hx_password;
    }

}
