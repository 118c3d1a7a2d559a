/*
 * Carries one int flag, isfriend; as a primitive it reads 0 until set, and the setter does no
 * range check.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class IsFriendResp implements Serializable {

    private int isfriend;

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

}
