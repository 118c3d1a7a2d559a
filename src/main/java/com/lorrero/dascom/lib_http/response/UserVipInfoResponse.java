/*
 * VIP state of a user: the isVip flag, expireDate, remainDays, autoRenew and a list of permission
 * ids, all read through getters.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.userVipInfo.
 */
public class UserVipInfoResponse {
    /**
     * The boxed fields read null, not 0 or false, when never set. Because getIsVip returns a
     * Boolean, using it directly in an if unboxes it and throws NullPointerException when it is
     * null.
     */
    private Integer autoRenew;
    private String expireDate;
    private Boolean isVip;
    private List<PermissionsBean> permissions;
    private Integer remainDays;

    public Integer getAutoRenew() {
        return autoRenew;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Boolean getIsVip() {
        return isVip;
    }

    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public static class PermissionsBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
