/*
 * Carries one user id as a serializable request value; the id is a nullable Integer, so an unset
 * id stays null.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class UserStatDataReq implements Serializable {

    private Integer userid;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

}
